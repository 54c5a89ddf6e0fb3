/*
 * Shows a provider's bank accounts and hands the tapped one on to AddTransactionActivity. onCreate
 * binds views and then runs setupUI, which must come first because it creates the presenter and
 * reads the providerId that the fetch uses. The presenter answers through the view callbacks, and
 * the results are appended to the list that the adapter shares with this activity.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction.AddTransactionActivity;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;

import java.util.ArrayList;
import java.util.List;

public class ProviderBankAccountsActivity extends ParentActivity implements IProviderBankAccountsView {

    ProviderBankAccountsListAdapter mBankAccountsListAdapter;
    LinearLayoutManager mLinearLayoutManager;
    List<Account> mAccountList;
    clientData clientData;
    ProviderBankAccountsPresenter mPresenter;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rvBankAccounts)
    RecyclerView rvBankAccounts;

    private int providerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_bank_accounts);
        ButterKnife.bind(this);

        setupUI();

        getDataAfterInternetCheck();
    }

    @Override
    public void setupUI() {
        super.setupUI();

        mPresenter = new ProviderBankAccountsPresenter(this);

        Intent intent = getIntent();
        // The launching screen must supply a clientData extra under this key; if it is missing,
        // the cast yields null and the next line throws.
        clientData = (clientData) intent.getSerializableExtra("clientData");
        providerId = clientData.getProviderId();

        ivBack.setOnClickListener(v -> finish());

        mAccountList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The adapter keeps this same list instance, so mAccountList.get(position) in the click
        // handler matches the row that was tapped.
        mBankAccountsListAdapter = new ProviderBankAccountsListAdapter(mAccountList);
        rvBankAccounts.setHasFixedSize(true);
        rvBankAccounts.setLayoutManager(mLinearLayoutManager);
        rvBankAccounts.setAdapter(mBankAccountsListAdapter);

        handleRvOnItemClicks();
    }

    private void handleRvOnItemClicks() {
        mBankAccountsListAdapter.setOnClickListener((position) -> {
            Intent intent = new Intent(ProviderBankAccountsActivity.this, AddTransactionActivity.class);
            // The shared clientData object is updated in place, so each tap overwrites bankId
            // before the object is sent on.
            clientData.setBankId(mAccountList.get(position).getId());
            intent.putExtra("clientData", clientData);
            startActivity(intent);
        });
    }

    public void getDataAfterInternetCheck(){
        // token, language and v_connectionProblem are inherited from ParentActivity; no request is
        // made when the check returns false.
        if (ParentClass.isConnected(this, v_connectionProblem))
            mPresenter.getProviderBankAccounts(token, language, providerId);
    }

    @Override
    public void onGetProviderBankAccountResponse(List<Account> accountList) {
        if (!ParentClass.isEmptyList(accountList.toArray(), v_empty))
            mBankAccountsListAdapter.addBankAccountList(accountList);
    }
}
