/*
 * Presenter behind the client home fragment. It issues the providers, autocomplete and departments
 * requests through Retrofit and calls the fragment back with the results or with getErrorMessage.
 * Paging state is not kept here but in the Paginate the caller passes in; getProviders resets it,
 * reads it and advances it. The departments call first hands the list to the fragment and then
 * opens the filter sheet only when that list has entries. The notifications count goes the other
 * way, into a LiveData the fragment can observe.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.efforts.ModelPackage.AutoCompleteResponse.AutoCompleteResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.ModelPackage.UserHomeResponse.UserHomeResponse;
import com.bravador.efforts.Models.DepartmentsResponse.DepartmentsResponse;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the providers page by page (optionally searched and filtered by department), the search
 * suggestions, the departments of the filter sheet and the unread notifications count.
 */
public class UserHomePresenter implements UserHomeInterface {

    /**
     * Path argument passed to both forms of the providers request.
     */
    private static final String PROVIDERS_URL = "client/home";

    private UserHomeFragment context;
    /**
     * Public and mutable, but in this class only getMeesageNotificaionCount sets it.
     */
    public MutableLiveData<NotificationMessagesCount> data = new MutableLiveData<>();

    UserHomePresenter(UserHomeFragment context) {
        this.context = context;
    }

    /**
     * A fresh load (not isLoadMore) starts again from page 1; each answered page advances the
     * paginate, so the next request asks for the following page.
     */
    @Override
    public void getProviders(String token, String language, Paginate paginate, boolean isLoadMore, String query, String CapabilityId) {
        if (isLoadMore) {
            context.showLoadMoreProgress();
        } else {
            // Reset before the request is built, so a fresh load asks for page 1 even when earlier
            // loads reached page 3.
            paginate.setCurrentPage(1);
            context.showProgressDialog();
        }
        // A null query picks the form with no search term. An empty string is not null, so it is
        // sent as a search term.
        Call<UserHomeResponse> call = query == null
                ? ApiUtils.getBottomNavigationNetwork().getProviders(token, language, PROVIDERS_URL, paginate.getCurrentPage(), CapabilityId)
                : ApiUtils.getBottomNavigationNetwork().getProviders(token, language, PROVIDERS_URL, paginate.getCurrentPage(), query, CapabilityId);
        call.enqueue(new Callback<UserHomeResponse>() {
            @Override
            public void onResponse(Call<UserHomeResponse> call, Response<UserHomeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        // Advanced only on a successful answer, so after a failure the next call
                        // asks for the same page again. Example: page 1 succeeds, the paginate
                        // moves to 2, and the next load-more asks for page 2.
                        paginate.increasePage();
                        // Taken from each answer, overwriting any total from earlier pages.
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        // Fresh and load-more results reach the same callback; isLoadMore is not
                        // passed on to it.
                        context.OnHomeResponse(response.body().getData().getProviders(), response.body().getData().getIs_provider());
                    } else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<UserHomeResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }

    @Override
    public void getAutoComplete(String token, String language, String keyworkd) {
        ApiUtils.getBottomNavigationNetwork().getAutoComplete(token, language, keyworkd).enqueue(new Callback<AutoCompleteResponse>() {
            @Override
            public void onResponse(Call<AutoCompleteResponse> call, Response<AutoCompleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.onSearch(response.body().getData());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<AutoCompleteResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }

    /**
     * Delivers the departments and then opens the filter sheet with them.
     */
    @Override
    public void getDepartments(String language) {
        ApiUtils.getBottomNavigationNetwork().getDepartments(language).enqueue(new Callback<DepartmentsResponse>() {
            @Override
            public void onResponse(Call<DepartmentsResponse> call, Response<DepartmentsResponse> response) {
                // Runs on every answer, before the outcome is checked; the failure path does not
                // call it here.
                context.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // A false value goes no further: neither callback nor error message is called.
                    if (response.body().getValue()) {
                        context.onDepartmentsResponse(response.body().getData().getCategories());
                        // Read after onDepartmentsResponse has run, so the check sees the list
                        // just delivered.
                        if (context.departmentsLis != null && !context.departmentsLis.isEmpty())
                            context.onFilterClick();
                    }
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<DepartmentsResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }

    public void getMeesageNotificaionCount(String token, String lang) {
        ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(token, lang).enqueue(new Callback<NotificationMessagesCount>() {
            @Override
            public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {
                // Retrofit delivers Android callbacks on the main thread, which allows setValue. A
                // failed call or a false status leaves the LiveData unchanged and reports nothing.
                if (response.isSuccessful() && response.body().getStatus())
                    data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<NotificationMessagesCount> call, Throwable t) {
            }
        });
    }

    /**
     * Returns the same object as the public field, typed as read-only LiveData.
     */
    public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse() {
        return data;
    }
}
