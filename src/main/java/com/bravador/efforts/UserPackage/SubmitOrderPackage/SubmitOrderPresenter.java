/*
 * Holds the order being built on SubmitOrderActivity and sends it. getData reads the selected
 * services from the intent, shows them through ServicesAdapter and keeps total in step with the
 * adapter's price reports. initView preloads the saved address and coordinates, and
 * choosePaymentWay records the payment way. validate checks the order and either hands it to
 * ProviderBankAccountsActivity or calls submitOrder, which posts it and returns home on success.
 * serviceList is the same list the adapter deletes from, so validate sees only the rows still
 * shown.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bravador.efforts.ModelPackage.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.efforts.ModelPackage.UserSelectedServices.SelectedServices;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.UserPackage.ProviderBankAccounts.ProviderBankAccountsActivity;
import com.bravador.efforts.UserPackage.ProviderBankAccounts.clientData;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderPresenter implements SubmitOrderViewPresenter {

    private SubmitOrderActivity context;
    public List<Service> serviceList;
    public Double lat, lng;
    public String address, paymentWay;
    /**
     * Running sum of the prices reported by the adapter; added when the listener is set,
     * subtracted on delete.
     */
    public double total;
    private SelectedServices data;
    /**
     * Stays true until choosePaymentWay runs once, and blocks validate until then.
     */
    private boolean isSelect = true;
    private int providerId;
    private int[] selectedService;

    SubmitOrderPresenter(SubmitOrderActivity context) {
        this.context = context;
        serviceList = new ArrayList<>();
    }

    @Override
    public void initView() {
        if (SharedPrefManager.getInstance(context).getUserData().getAddress() != null) {
            // The address and both coordinates are taken only when all three are saved, so a
            // partial saved location leaves the fields null.
            if (SharedPrefManager.getInstance(context).getUserData().getLat() != null && SharedPrefManager.getInstance(context).getUserData().get_long() != null) {
                context.address.setText(SharedPrefManager.getInstance(context).getUserData().getAddress());

                address = SharedPrefManager.getInstance(context).getUserData().getAddress();
                lat = Double.valueOf(SharedPrefManager.getInstance(context).getUserData().getLat());
                lng = Double.valueOf(SharedPrefManager.getInstance(context).getUserData().get_long());
            }
            Log.d("OOO", lat + "         " + lng);
        }
    }

    @Override
    public void getData() {
        Bundle bundle = context.getIntent().getExtras();
        // With no extras nothing is shown and serviceList stays the empty list from the
        // constructor, so validate reports that there are no services.
        if (bundle != null) {
            data = (SelectedServices) bundle.get("selected_services");
            serviceList = data.getSelectedServices();
            ServicesAdapter servicesAdapter = new ServicesAdapter(serviceList, data.getProviderName());
            context.rvOrderDetails.setHasFixedSize(false);
            context.rvOrderDetails.setAdapter(servicesAdapter);

            servicesAdapter.notifyDataSetChanged();

            // Setting the listener reports every service's price at once.
            servicesAdapter.setOnItemChangeListener((price, isAdded) -> {
                if (isAdded) {
                    // Prices arrive as text: with prices "10" and "25.5" the total reaches 35.5
                    // when the listener is set, and deleting the "10" row drops it to 25.5.
                    total += Double.valueOf(price);
                    context.totalPayment.setText(String.format("%s %s", total, context.getResources().getString(R.string.sar)));
                } else {
                    total -= Double.valueOf(price);
                    context.totalPayment.setText(String.format("%s %s", total, context.getResources().getString(R.string.sar)));
                }
            });
        }
    }

    @Override
    public void validate(boolean addTransaction, SubmitOrderActivity activity) {
        // Checked first, so an empty order asks for services before asking for a payment way.
        if (serviceList.size() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.choose_services_first), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isSelect) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_payment_way), Toast.LENGTH_SHORT).show();
            return;
        }

        // The ids are copied in list order; two services with ids 4 and 9 give {4, 9}.
        selectedService = new int[serviceList.size()];

        for (int i = 0; i < serviceList.size(); i++) {
            selectedService[i] = serviceList.get(i).getId();
        }
        Log.d("OOO", Integer.valueOf(data.getProviderId()) + "\t" + selectedService[0] + "\t" + selectedService.length + "\t" + address + "\t" + lat + "\t" + lng + "\t" + paymentWay);

        // Online payment passes the full order to the bank accounts screen instead of sending it
        // now; the provider id text is trimmed and parsed, and non-numeric text throws
        // NumberFormatException.
        if (addTransaction) {
            Intent intent = new Intent(activity, ProviderBankAccountsActivity.class);
            intent.putExtra("clientData", new clientData(address, String.valueOf(lat), String.valueOf(lng), paymentWay, Integer.valueOf(data.getProviderId().trim()), selectedService));
            activity.startActivity(intent);
        } else {
            submitOrder(address, lat, lng, Integer.valueOf(data.getProviderId().trim()), selectedService, paymentWay);

        }

    }

    @Override
    public void submitOrder(String address, Double lat, Double lng, int providerId, int[] selectedService, String paymentWay) {

        Log.d("debug",
                "localization: " + ParentClass.getLocalization(context) + "\n" +
                        "address: " + address + "\n" +
                        "provider_id: " + providerId + "\n" +
                        "service_id[]: " + selectedService[0] + "\n"+
                        "lat: " + lat + "\n"+
                        "long: " + lng + "\n"+
                        "payment_way: " + paymentWay + "\n"
        );

        // The location is only sent when it is complete
        if (lat == null || lng == null || address == null) {
            address = null;
            lat = null;
            lng = null;
        }

        // The waiting dialog is shown before the call and dismissed in both callbacks.
        ParentClass.showWaiting(context);

        // The saved token is sent as a bearer token, along with the current localization.
        ApiUtils.getBottomNavigationNetwork().makeOrder(
                "Bearer "+ SharedPrefManager.getInstance(context).getUserData().getToken(),
                ParentClass.getLocalization(context),
                address,
                lat,
                lng,
                providerId,
                selectedService,
                paymentWay
        ).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                ParentClass.dismissDialog();

                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry a false value; in that case the
                    // server's message is shown and the user stays on this screen.
                    if (response.body().getValue()) {
                        Toast.makeText(context, context.getResources().getString(R.string.your_request_has_been_sent_successfully), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, HomeClientActivity.class);
                        intent.putExtra("isOrder", true);

                        context.startActivity(intent);
                        // finishAffinity closes this screen and the ones beneath it in the task,
                        // so the home screen just started is left on top.
                        context.finishAffinity();
                    } else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                // A network or parsing failure is passed to ParentClass.handleException before the
                // dialog closes.
                ParentClass.handleException(context, t);
                ParentClass.dismissDialog();
            }
        });
    }

    @Override
    public void choosePaymentWay(boolean online) {
        // Any choice clears isSelect, which lets validate proceed.
        isSelect = false;

        if (online) {
            // The string "online" or "cash" is what submitOrder sends as the payment way; the
            // chosen row gets the green check and the other row the plain one.
            paymentWay = "online";
            context.imgCheckOnline.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_green));
            context.imgCheckRec.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check1));
        } else {
            paymentWay = "cash";
            context.imgCheckRec.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_green));
            context.imgCheckOnline.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check1));
        }
    }
}
