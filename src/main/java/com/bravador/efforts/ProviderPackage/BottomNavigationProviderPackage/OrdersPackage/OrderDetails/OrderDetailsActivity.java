/*
 * onCreate binds the views, shows only the buttons that fit the status extra, then asks
 * OrderDetailsPresenter for the order once a connection check passes. The presenter calls back
 * OnOrderResponse to fill the fields, the service list and the first transaction, or
 * OnOrderUpdated after an accept, refuse or finish succeeds. The token and language fields,
 * inherited from ParentActivity, go with every request. The no-internet view's retry reruns the
 * same check and load.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse.Data;
import com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse.Transaction;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter.ServiceDetailsAdapter;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

/**
 * One order of the provider (extras "id", "status" new/current/finished and, from a list,
 * "position"). A new order can be accepted or refused and a current one finished; the order then
 * leaves its list, so the screen returns RESULT_OK with "position".
 */
public class OrderDetailsActivity extends ParentActivity {

    View container, ll_transaction, btn_accept, btn_refuse, btn_finish;
    TextView tv_status, tv_paymentWay, tv_address, tv_clientName, tv_transactionValue;
    ImageView iv_transaction;
    RecyclerView rv_services;

    /**
     * Order id from the "id" extra; 0 when the extra is missing, and then sent to the server as it
     * is.
     */
    int id;
    private OrderDetailsPresenter mOrderDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_order_details);
        v_actionbar = findViewById(R.id.v_actionbar);
        v_loading = findViewById(R.id.v_loading);
        v_connectionProblem = findViewById(R.id.v_noInternet);
        container = findViewById(R.id.container);
        tv_status = findViewById(R.id.tv_status);
        tv_paymentWay = findViewById(R.id.tv_paymentWay);
        tv_address = findViewById(R.id.tv_address);
        tv_clientName = findViewById(R.id.tv_clientName);
        rv_services = findViewById(R.id.rv_services);
        ll_transaction = findViewById(R.id.ll_transaction);
        tv_transactionValue = findViewById(R.id.tv_transactionValue);
        iv_transaction = findViewById(R.id.iv_transaction);
        btn_accept = findViewById(R.id.btn_accept);
        btn_refuse = findViewById(R.id.btn_refuse);
        btn_finish = findViewById(R.id.btn_finish);

        ParentClass.handleActionBar(v_actionbar, getString(R.string.orderDetails));
        v_actionbar.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        id = getIntent().getIntExtra("id", 0);
        String status = getIntent().getStringExtra("status");
        // Only a new order can be accepted or refused and only a current one finished; a finished
        // or missing status hides all three. Example: status "current" shows btn_finish alone.
        btn_accept.setVisibility("new".equals(status) ? View.VISIBLE : View.GONE);
        btn_refuse.setVisibility("new".equals(status) ? View.VISIBLE : View.GONE);
        btn_finish.setVisibility("current".equals(status) ? View.VISIBLE : View.GONE);

        setupUI();
        // The presenter is made before the listeners and the first load, since all of them call
        // into it.
        mOrderDetailsPresenter = new OrderDetailsPresenter(this);
        setRetryClickListener(this::getDataAfterInternetCheck);
        // Each button passes its action word to updateOrder, which picks the matching server call
        // from it.
        btn_accept.setOnClickListener(v -> mOrderDetailsPresenter.updateOrder(token, language, "accept", id));
        btn_refuse.setOnClickListener(v -> mOrderDetailsPresenter.updateOrder(token, language, "refuse", id));
        btn_finish.setOnClickListener(v -> mOrderDetailsPresenter.updateOrder(token, language, "finish", id));
        getDataAfterInternetCheck();
    }

    /**
     * Loads only when ParentClass.isConnected passes; it is handed v_connectionProblem for the
     * no-internet case.
     */
    void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(this, v_connectionProblem))
            mOrderDetailsPresenter.getOrder(token, language, id);
    }

    @Override
    public void showProgressDialog() {
        // The content stays hidden while the order loads, so half-filled fields are never seen;
        // hideProgressDialog shows it again.
        container.setVisibility(View.GONE);
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        container.setVisibility(View.VISIBLE);
        super.hideProgressDialog();
    }

    public void OnOrderResponse(Data data) {
        // Hiding the progress first brings the content container back before the fields are
        // filled.
        hideProgressDialog();
        tv_status.setText(data.getStatus());
        // Any payment_way other than "online", null included, reads as payment on receipt.
        tv_paymentWay.setText(getString("online".equals(data.getPayment_way()) ? R.string.electronic_payment : R.string.paiement_when_recieving));
        tv_address.setText(data.getAddress());
        tv_clientName.setText(data.getClientName());
        // A new layout manager and adapter are set on each response, so a repeated load replaces
        // the list rather than adding to it.
        rv_services.setLayoutManager(new LinearLayoutManager(this));
        rv_services.setNestedScrollingEnabled(false);
        rv_services.setAdapter(new ServiceDetailsAdapter(data.getServices()));

        // No transactions hides the block, and the image click listener is not set either.
        if (data.getTransactions() == null || data.getTransactions().isEmpty()) {
            ll_transaction.setVisibility(View.GONE);
            return;
        }
        // Only the first transaction is shown, even when more exist.
        Transaction transaction = data.getTransactions().get(0);
        ll_transaction.setVisibility(View.VISIBLE);
        // Value, a space, then the currency text; a value of 150 shows as 150 followed by
        // R.string.SR.
        tv_transactionValue.setText(transaction.getValue() + " " + getString(R.string.SR));
        // An empty image URL skips the Picasso load.
        if (!transaction.getTransactionImage().equals(""))
            Picasso.get().load(transaction.getTransactionImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_transaction);
        // Tapping opens ZoomActivity on the same URL, even when it was empty and nothing loaded.
        iv_transaction.setOnClickListener(v -> {
            Intent intent = new Intent(this, ZoomActivity.class);
            intent.putExtra("url", transaction.getTransactionImage());
            startActivity(intent);
        });
    }

    /**
     * The order left the list it was opened from.
     */
    public void OnOrderUpdated() {
        Intent result = new Intent();
        // Hands back the list position the screen was opened with, 0 if none, so the list can drop
        // that row; setResult comes before finish so the caller receives it.
        result.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, result);
        finish();
    }
}
