/*
 * Hosts the order summary screen: it binds its views, then hands loading and submission to
 * SubmitOrderPresenter, which reads and writes those bound views directly. Clicks are routed
 * through onViewClicked. The back arrow closes the screen, the change button opens MapsActivity to
 * pick a delivery location, the two payment rows set the payment way, and the submit button asks
 * the presenter to validate and send. The chosen location comes back in onActivityResult and is
 * written into the presenter's public fields.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.R;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Utils.MaxHeightRecyclerView;

public class SubmitOrderActivity extends AppCompatActivity {

    @BindView(R.id.totalPayment)
    TextView totalPayment;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.rvOrderDetails)
    MaxHeightRecyclerView rvOrderDetails;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.deliveryWay)
    TextView deliveryWay;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btnChange)
    TextView btnChange;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.paymentWay)
    TextView paymentWay;
    @BindView(R.id.linPayOnline)
    RelativeLayout linPayOnline;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.linPayRecieve)
    RelativeLayout linPayRecieve;
    @BindView(R.id.submitOrder)
    Button submitOrder;
    @BindView(R.id.imgCheckOnline)
    ImageView imgCheckOnline;
    @BindView(R.id.imgCheckRec)
    ImageView imgCheckRec;
    private SubmitOrderPresenter mSubmitOrderPresenter;

    /**
     * Set while MapsActivity is open so repeated taps on the change button start it only once; it
     * is cleared on any activity result.
     */
    boolean MapStarted = false;
    /**
     * True after the online payment row is chosen; validate then opens the bank accounts screen
     * instead of sending the order.
     */
    boolean addTransaction = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        // Binding comes before the presenter because initView and getData write to the bound
        // views; initView sets the saved address first, then getData fills the list and the total.
        ButterKnife.bind(this);

        mSubmitOrderPresenter = new SubmitOrderPresenter(this);
        mSubmitOrderPresenter.initView();
        mSubmitOrderPresenter.getData();

    }

    @OnClick({R.id.ivBack, R.id.btnChange, R.id.linPayOnline, R.id.linPayRecieve, R.id.submitOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnChange:
                if (!MapStarted) {
                    MapStarted = true;
                    Intent intent = new Intent(SubmitOrderActivity.this, MapsActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.linPayOnline:
                mSubmitOrderPresenter.choosePaymentWay(true);
                addTransaction = true;
                // The button reads "next" for online payment, since validate then opens another
                // screen, and shows the submit label for cash.
                submitOrder.setText(getString(R.string.next));
                break;
            case R.id.linPayRecieve:
                mSubmitOrderPresenter.choosePaymentWay(false);
                addTransaction = false;
                submitOrder.setText(getString(R.string.submit_order));
                break;
            case R.id.submitOrder:
                mSubmitOrderPresenter.validate(addTransaction, SubmitOrderActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Missing coordinates default to 0, and these values replace the saved ones that
                // initView read.
                mSubmitOrderPresenter.lat = data.getDoubleExtra("lat", 0);
                mSubmitOrderPresenter.lng = data.getDoubleExtra("lng", 0);
                mSubmitOrderPresenter.address = data.getStringExtra("address");

                address.setText(mSubmitOrderPresenter.address);
            }
        }
        // Reset outside the checks so that a cancelled map still lets the button open it again.
        MapStarted = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array, as for a cancelled request, only logs; otherwise the first
            // granted permission opens MapsActivity.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(SubmitOrderActivity.this, MapsActivity.class);
                        startActivityForResult(intent, 1);
                        return;
                    }
                }
            } else {
                Log.v("TAG", "Storage Permissions not Granted");
            }
        }
    }
}
