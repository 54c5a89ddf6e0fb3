/*
 * Runs the notification list and delete requests for UserNotificationsFragment and turns each
 * reply into a call on that fragment. getNotifications asks for the page held by the Paginate
 * object and advances it only on success, so the fragment's scroll check sees a current page
 * count. delete shows a loading dialog, and each reply or failure ends by telling the fragment
 * whether the row at the given position was removed.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.NotificationsResponse.NotificationsResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNotificationsPresenter implements UserNotificationsViewPresenter {
    /**
     * The concrete fragment is held instead of the view interface, so its inherited loading dialog
     * can be shown.
     */
    private UserNotificationsFragment context;

    UserNotificationsPresenter(UserNotificationsFragment context) {
        this.context = context;
    }


    @Override
    public void getNotifications(String token,String lang,Paginate paginate,boolean loadMore) {
        // The flag picks the indicator: the load-more spinner for later pages, or the full
        // progress dialog for the first load.
        if (loadMore){
            context.showLoadMoreProgress();
        }else {
            context.showProgressDialog();
        }

        ApiUtils.getBottomNavigationNetwork().
                getNotifications(token,lang,paginate.getCurrentPage())
                .enqueue(new Callback<NotificationsResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                // The page advances only after a successful reply, so a failed
                                // page is requested again with the same number.
                                paginate.increasePage();
                                // The total is refreshed from each reply and bounds the fragment's
                                // load-more check.
                                paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                                context.OnNotificationListResponse(response.body().getData().getNotifications());


                            } else {
                                context.getErrorMessage(response.body().getMsg(), null);
                            }
                        } else {
                            context.getErrorMessage(response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                        context.getErrorMessage(null, t);

                    }
                });

    }

    @Override
    public void delete(String token,String lang,String id,int position) {
        context.showLoadingDialog();
        ApiUtils.getBottomNavigationNetwork()
                .deleteNotification(token,lang,id)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                context.onNotificationDelte(true, position);

                            } else {
                                // A rejected delete reports the server message and also tells the
                                // fragment the delete failed, so the swiped row is redrawn.
                                context.getErrorMessage(response.body().getMsg(), null);
                                context.onNotificationDelte(false, position);
                            }
                        } else {
                            context.getErrorMessage(response.message(), null);
                            context.onNotificationDelte(false, position);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        context.getErrorMessage(null, t);
                        context.onNotificationDelte(false, position);

                    }
                });

    }

}
