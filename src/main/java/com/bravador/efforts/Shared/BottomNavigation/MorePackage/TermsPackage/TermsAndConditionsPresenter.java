/*
 * Requests the terms through Retrofit's asynchronous enqueue and reports back to the view.
 * showProgressDialog is called before the request. Then exactly one of
 * OnTermsAndConditionsResponse or getErrorMessage is called when the call ends. Retrofit on
 * Android runs these callbacks on the main thread, so the view can update its widgets directly.
 * The presenter never hides the progress dialog itself; on success the fragment hides it in
 * OnTermsAndConditionsResponse.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage;

import android.util.Log;

import com.bravador.efforts.ModelPackage.TermsAndConditionsResponse.TermsAndConditionsResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsPresenter implements ITermsAndConditions {
    private static final String TAG = "TermsAndConditionsPrese";

    /**
     * The view is held for as long as a request is in flight, since the callbacks use it.
     */
    ITermsAndConditionsView mView;

    public TermsAndConditionsPresenter(ITermsAndConditionsView view) {
        Log.v(TAG, "TermsAndConditionsPresenter created");

        this.mView = view;
    }


    @Override
    public void getTermsAndConditions(String token, String lang) {
        Log.v(TAG, " Requesting TermsAndConditions");
        mView.showProgressDialog();

        ApiUtils.getSharedMoreNetwork().getTermsAndConditions(token, lang).enqueue(new Callback<TermsAndConditionsResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionsResponse> call, Response<TermsAndConditionsResponse> response) {
                Log.v(TAG, "TermsAndConditions response arrived");

                if (response.isSuccessful()) {
                    // An HTTP success can still carry a false value flag, and in that case the
                    // server's msg is passed on as the error.
                    if (response.body().getValue()) {

                        mView.OnTermsAndConditionsResponse(response.body().getData().getTerms());

                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);

                    }

                } else {
                    // For a non-2xx status, the HTTP reason phrase becomes the message, with no
                    // throwable.
                    mView.getErrorMessage(response.message(), null);

                }
            }

            @Override
            public void onFailure(Call<TermsAndConditionsResponse> call, Throwable t) {
                Log.v(TAG, "TermsAndConditions response exception: " + t.getMessage());
                // Network or conversion failures pass the throwable with a null message.
                mView.getErrorMessage(null, t);

            }
        });
    }
}
