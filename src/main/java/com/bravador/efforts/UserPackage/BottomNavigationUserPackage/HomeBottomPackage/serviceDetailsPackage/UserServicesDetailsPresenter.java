/*
 * Fetches one provider's service details with Retrofit and reports back to the activity passed to
 * the constructor. getSericeDetails enqueues the call asynchronously. An HTTP success whose body
 * value is true sends the Data to onResponseCome; otherwise a toast shows the body's msg or the
 * HTTP message. A network failure goes to getErrorMessage.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage;

import android.widget.Toast;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.UserServiceDetailsResponse;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserServicesDetailsPresenter {
    private UserServiceDetailsActivity context;
    String language;
    String token;

    UserServicesDetailsPresenter(UserServiceDetailsActivity context) {
        this.context = context;
        language = ParentClass.getLocalization(context);
    }

    public void getSericeDetails(String providerId) {
        // The localization is read again at call time, so a language change after construction is
        // still sent with the request.
        ApiUtils.getBottomNavigationNetwork()
                .getServiceDetails(ParentClass.getLocalization(context),providerId)
                .enqueue(new Callback<UserServiceDetailsResponse>() {
                    // Retrofit delivers these callbacks on Android's main thread, so they may
                    // touch the activity's views directly.
                    @Override
                    public void onResponse(Call<UserServiceDetailsResponse> call, Response<UserServiceDetailsResponse> response) {
                        // Only 2xx responses count as successful here; other status codes fall
                        // through to the toast with the HTTP message.
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                context.onResponseCome(response.body().getData());
                            }else {
                                Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<UserServiceDetailsResponse> call, Throwable t) {
                        context.getErrorMessage(t);
                        Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
