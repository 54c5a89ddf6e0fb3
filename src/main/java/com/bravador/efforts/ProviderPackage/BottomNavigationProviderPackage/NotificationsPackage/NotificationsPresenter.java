/*
 * Sends the notification list and delete requests through Retrofit and reports each outcome to
 * NotificationsFragment. Each request first shows progress on the fragment, then enqueues the
 * call. The callback reports one of four outcomes: success, a server refusal (value false, with
 * the body's msg), an HTTP error (with the response message), or a network failure (with the
 * throwable). Paging state lives in the Paginate object passed in, and this class advances it only
 * after a successful page.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.NotificationsResponse.NotificationsResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsPresenter implements NotificationsViewPresenter {

    private NotificationsFragment context;

    NotificationsPresenter(NotificationsFragment context) {
        this.context = context;
    }

    @Override
    public void getNotifications(String token, String lang, Paginate paginate, boolean showLoadMore) {
        if (showLoadMore)
            context.showLoadMoreProgress();
        else
            context.showProgressDialog();
        // Asks for the page that paginate currently points at.
        ApiUtils.getBottomNavigationNetwork().getNotifications(token, lang, paginate.getCurrentPage()).enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                if (response.isSuccessful())
                    if (response.body().getValue()) {
                        // Advancing before delivering the rows means the next scroll request asks
                        // for the following page. total_pages is refreshed from every successful
                        // response.
                        paginate.increasePage();
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        context.OnNotificationListResponse(response.body().getData().getNotifications());
                    } else
                        context.getErrorMessage(response.body().getMsg(), null);
                else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }

    @Override
    public void delete(String token, String lang, String id, final int position) {
        context.showLoadingDialog();
        // Every outcome ends in onNotificationDelte, so the fragment hides its loading dialog and
        // settles the swiped row in each case. Failures report an error message first.
        ApiUtils.getBottomNavigationNetwork().deleteNotification(token,lang,id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful())
                    if (response.body().getValue()) {
                        context.onNotificationDelte(true,position);
                    } else {
                        context.getErrorMessage(response.body().getMsg(), null);
                        context.onNotificationDelte(false,position);
                    }
                else
                {
                    context.getErrorMessage(response.message(), null);
                    context.onNotificationDelte(false,position);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
                context.onNotificationDelte(false,position);
            }
        });
    }
}
