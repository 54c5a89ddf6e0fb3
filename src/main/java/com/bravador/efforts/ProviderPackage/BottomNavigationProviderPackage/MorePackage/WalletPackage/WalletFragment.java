/*
 * Screen that shows the provider's wallet figures. onCreateView inflates the layout, binds the
 * four text views, runs setupUI (action bar, retry listener, presenter) and then requests data if
 * a connection is available. WalletPresenter answers through onWalletDataResponse, which hides
 * progress and fills the views unless the data is empty. token, language and the action bar,
 * no-internet and empty views come from ParentFragment.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.WalletResponse.WalletData;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

public class WalletFragment extends ParentFragment implements IWalletView {

    @BindView(R.id.tv_amountDue)
    TextView tv_amountDue;
    @BindView(R.id.tv_earnedAmount)
    TextView tv_earnedAmount;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_remainingPrice)
    TextView tv_remainingPrice;

    WalletPresenter mWalletPresenter;
View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this,view);

        // Must run before the data request, because the presenter is created in setupUI and
        // getDataAfterInternetCheck uses it.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();

        onRetryClick();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.wallet));
        mWalletPresenter = new WalletPresenter(WalletFragment.this);

    }

    public void getDataAfterInternetCheck() {
        // Requests data only when ParentClass.isConnected reports a connection; otherwise nothing
        // is sent, and the retry listener registered in setupUI calls this method again.
        if (ParentClass.isConnected(getContext(), v_noInternet ))
            mWalletPresenter.getWalletData(token, language);
    }

    @Override
    public void onWalletDataResponse(WalletData data) {
        hideProgressDialog();
        // ParentClass.isEmptyObject checks the data against v_empty; the text views are filled
        // only when it returns false.
        if (!ParentClass.isEmptyObject(data, v_empty)){
        drawWalletData(data);}
    }

    private void drawWalletData(WalletData data) {
       // The first two amounts get a space and the currency string appended; the total and delayed
       // amounts are shown as bare numbers.
       tv_amountDue.setText(String.valueOf(data.getSiteAmounts())+" "+getString(R.string.sar));
        tv_earnedAmount.setText(String.valueOf(data.getProviderAmounts())+" "+getString(R.string.sar));
        tv_totalPrice.setText(String.valueOf(data.getTotalTransactionsAmount()));
        tv_remainingPrice.setText(String.valueOf(data.getSiteDelayed()));
    }

    public void onRetryClick() {

        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }
}
