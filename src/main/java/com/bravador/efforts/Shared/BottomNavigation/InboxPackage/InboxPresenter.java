/*
 * Bridges the inbox screen and the network layer: each call starts an asynchronous request through
 * `ApiUtils` and reports the outcome back to the `IInboxView` given to the constructor.
 * `getInboxList` also advances the shared `Paginate` object the caller passes in, so repeated
 * calls walk through the pages. The message-count request reports differently: it publishes into a
 * `LiveData` that observers read through `getMeesageNotificaionCountResbonse`, instead of calling
 * the view. Deletion echoes the list position back so the view knows which row the result belongs
 * to.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.InboxListResponse.InboxListResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxPresenter implements IInbox {
    IInboxView mView;
    /**
     * Holds the latest count response. It is written only by `getMeesageNotificaionCount` and
     * exposed read-only by `getMeesageNotificaionCountResbonse`, so observers never see failed or
     * unsuccessful results.
     */
    private MutableLiveData<NotificationMessagesCount> data = new MutableLiveData<>();
    private static final String TAG = "InboxPresenter";
    public InboxPresenter(IInboxView view) {
        Log.v(TAG,"InboxPresenter created");
        mView = view;
    }

    /**
     * With `isLoadMore` true the small load-more indicator is used, for a request past the first page;
     * otherwise the full progress dialog is used. The page sent is whatever `paginate` currently
     * holds.
     */
    @Override
    public void getInboxList(String token, String localization, final Paginate paginate, boolean isLoadMore) {
        Log.v(TAG,"Requesting inbox list data");
        if (isLoadMore)
            mView.showLoadMoreProgress();
        else
            mView.showProgressDialog();

        ApiUtils.getSharedNetwork().getInboxList(token, localization,paginate.getCurrentPage()).enqueue(new Callback<InboxListResponse>() {
            @Override
            public void onResponse(Call<InboxListResponse> call, Response<InboxListResponse> response) {
                Log.v(TAG,"inbox list response arrived");
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry a business failure, so the body's value flag
                    // decides between data and error.
                    if (response.body().getValue()) {
                        // The page advances only on success, so a failed request can be retried
                        // with the same page number. With current page 1 and a reply of 3 total
                        // pages, the next call asks for page 2.
                        paginate.increasePage();
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        mView.onInboxListResponse(response.body().getData().getInbox());
                    } else {
                        // Server-side rejection: the body's message is passed with a null
                        // throwable.
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    // Non-2xx HTTP reply: only the HTTP status message is passed.
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<InboxListResponse> call, Throwable t) {
                Log.v(TAG,"inbox list response exception :" +t.getMessage());
                // Network or parsing failure: no message, only the throwable, so the view must
                // handle both argument shapes.
                mView.getErrorMessage(null, t);
            }
        });

    }
    /**
     * Starts the count request. The result arrives only through the `LiveData` returned by
     * `getMeesageNotificaionCountResbonse`, never through the view.
     */
    public void getMeesageNotificaionCount(String token, String local) {
        ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(token, local).enqueue(new Callback<NotificationMessagesCount>() {
            @Override
            public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {
                // Only a 2xx reply whose status flag is true updates the `LiveData`; every other
                // outcome, including `onFailure`, leaves the last value in place.
                if (response.isSuccessful())
                    if (response.body().getStatus()){
                        data.setValue(response.body());
                    }
            }

            @Override
            public void onFailure(Call<NotificationMessagesCount> call, Throwable t) {

            }
        });

    }
    public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse() {
        return data;
    }


    /**
     * Shows the loading dialog, then reports every outcome through `onInboxDelete` with the same
     * `position` the caller supplied.
     */
    @Override
    public void delete(String token, String local, int chatId, final int position) {
        mView.showLoadingDialog();
        ApiUtils.getBottomNavigationNetwork().deleteChat(token, local, chatId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        // Success is reported with an empty message; failures carry the server
                        // text, the HTTP message or the throwable's message.
                        mView.onInboxDelete(true, position, "");
                    } else {
                        mView.onInboxDelete(false, position, response.body().getMsg());
                    }
                } else {
                    mView.onInboxDelete(false, position, response.message());
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                mView.onInboxDelete(false, position, t.getMessage());
            }
        });

    }
}
