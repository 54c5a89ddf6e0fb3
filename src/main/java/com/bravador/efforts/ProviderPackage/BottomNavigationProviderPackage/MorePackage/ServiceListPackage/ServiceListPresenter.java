/*
 * Presenter for the provider's service screen: it pages through the service list, adds, edits and
 * deletes services, deletes album items, loads the department list and fetches notification and
 * message counts, each as an asynchronous Retrofit call. Most methods follow one pattern: show a
 * progress indicator on the view, enqueue the call, then route the result to a view callback. A
 * success callback fires only when the HTTP call succeeded and the body's value is true; a false
 * value passes the body's message to getErrorMessage, an HTTP error passes the response message,
 * and a transport failure passes the throwable. State kept between calls is the firstTime flag,
 * the caller's Paginate object, and the LiveData holding the latest notification count.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.ModelPackage.ServiceListResponse.ServiceListResponse;
import com.bravador.efforts.Models.DepartmentsResponse.DepartmentsResponse;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.Remote.ApiUtils;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceListPresenter implements IServiceList {

    private static final String TAG = "ServiceListPresenter";
    IServiceListView mView;
    /**
     * Cleared only inside the departments onResponse callback. Until a departments response
     * arrives, every getServiceList call requests departments again, so a failed departments call
     * is retried with the next list request.
     */
    boolean firstTime = true;
    public ServiceListPresenter(IServiceListView pView) {
        Log.v(TAG, "ServiceListPresenter Created");
        mView = pView;
    }

    @Override
    public void getServiceList(String token, String language, Paginate paginate, boolean isLoadMore) {
        // departments are loaded once, together with the first service list request
        if (firstTime)
                getDepartments(language);
        Log.v(TAG, "Requesting Service List");

        if (isLoadMore)
            mView.showLoadMoreProgress();
        else
            mView.showProgressDialog();

        ApiUtils.getProviderMoreNetwork().getServicesList(token, language, paginate.getCurrentPage()).enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
                Log.v(TAG, "Service List Response Arrived ");
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        // The page is advanced and total pages stored only on a true value, so
                        // after an error or failure the next call asks for the same page again.
                        paginate.increasePage();
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        // Only the services of the current page are delivered; building the
                        // combined list across pages is left to the view.
                        mView.OnServiceListResponse(response.body().getData().getServices());
                        Log.v(TAG, "Service List " + response.body().getData().getServices().size());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<ServiceListResponse> call, Throwable throwable) {
                Log.v(TAG, "Service List response exception :" + throwable.getMessage());
                mView.getErrorMessage(null, throwable);
            }
        });
    }

    @Override
    public void addNewService(String token, String language, String arName, String arDescription,
                              String enName, String enDescription, String price, String departmentId,
                              List<MultipartBody.Part> images) {

        Log.v(TAG, "Requesting Adding New Service");

        mView.showLoadingDialog();

        // the multipart endpoint is only used when there are images to upload
        Call<GeneralResponse> request;
        // images must be non-null; an empty list selects the plain form endpoint and any image
        // selects the multipart one, with the same text fields in both.
        if (images.size() == 0) {
            request = ApiUtils.getProviderMoreNetwork().addService(token, language, arName, arDescription,
                    enName, enDescription, price, departmentId);
        }
        else {
            request = ApiUtils.getProviderMoreNetwork().addServiceWithMuliPart(token, language, arName, arDescription,
                    enName, enDescription, price, departmentId, images);
        }
        request.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                Log.v(TAG, "Adding New Service Response Arrived");

                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.OnAddNewServiceResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                        // In the shown methods, only adding a service also calls onErrorResponse
                        // after the message when the server returns a false value; edit and delete
                        // report the message alone.
                        mView.onErrorResponse();
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable throwable) {
                Log.v(TAG, "Adding New Service response exception :" + throwable.getMessage());
                mView.getErrorMessage(null, throwable);
            }
        });
    }

    @Override
    public void editService(String token, String language, int service_id, String arName, String arDescription, String enName, String enDescription, String price, String departmentId, List<MultipartBody.Part> images) {

        Log.v(TAG, "Requesting Editing Service with id:" + service_id);

        mView.showLoadingDialog();

        // the multipart endpoint is only used when there are images to upload
        Call<GeneralResponse> request;
        if (images.size() == 0) {
            request = ApiUtils.getProviderMoreNetwork().editService(token, language, service_id, arName, arDescription,
                    enName, enDescription, price, departmentId);
        }
        else {
            request = ApiUtils.getProviderMoreNetwork().editServiceWithMultiPart(token, language, service_id, arName, arDescription,
                    enName, enDescription, price, departmentId, images);
        }
        request.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                Log.v(TAG, "Editing Service with  id: " + service_id + " Response Arrived");

                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.OnEditServiceResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable throwable) {
                Log.v(TAG, "Editing Service response exception :" + throwable.getMessage());
                mView.getErrorMessage(null, throwable);
            }
        });
    }

    @Override
    public void deleteService(String token, String language, int service_id) {

        Log.v(TAG, "Requesting Deleting Service with id:" + service_id);

        mView.showLoadingDialog();

        ApiUtils.getProviderMoreNetwork().deleteService(token, language, service_id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                Log.v(TAG, "Deleting Service with id: " + service_id + " response has been arrived");

                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.OnDeleteServiceResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable throwable) {
                Log.v(TAG, "Deleting Service response exception :" + throwable.getMessage());
                mView.getErrorMessage(null, throwable);
            }
        });
    }

    @Override
    public void getDepartments(String language) {
        mView.showLoadingDialog();
        ApiUtils.getBottomNavigationNetwork().getDepartments(language).enqueue(new Callback<DepartmentsResponse>() {
            @Override
            public void onResponse(Call<DepartmentsResponse> call, Response<DepartmentsResponse> response) {
                mView.hideLoadingDialog();
                // Set for any response, even an unsuccessful one, so only a transport failure
                // leaves departments to be requested again.
                firstTime = false;
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.onDepartmentsResponse(response.body().getData().getCategories());
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<DepartmentsResponse> call, Throwable t) {
                mView.hideLoadingDialog();
            }
        });
    }

    @Override
    public void deleteAlbumId(String token, String lang, int id) {
        Log.v(TAG, "Requesting delete album item  Data with id: "+id);
        mView.showLoadingDialog();

        ApiUtils.getProviderBottomNavigationProviderNetwork().deleteAlbumItem(token,lang,id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                Log.v(TAG,"delete album item  Data response Arrived");
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.onItemDeletedResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable throwable) {
                Log.v(TAG, "delete album item  Data exception: " + throwable.getMessage());
                mView.getErrorMessage(null, throwable);

            }
        });
    }

    /**
     * Holds the most recent count for observers. It changes only on a successful response whose
     * status is true, so after an error observers keep the previous value.
     */
    public MutableLiveData<NotificationMessagesCount> data= new MutableLiveData<>();

    /**
     * No progress indicator is shown and failures are ignored; the result arrives only through the
     * LiveData returned by getMeesageNotificaionCountResbonse.
     */
    public void getMeesageNotificaionCount(String token , String lang)
    {
        ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(token,lang).enqueue(new Callback<NotificationMessagesCount>() {
            @Override
            public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {
                if (response.isSuccessful()  && response.body().getStatus() ){
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationMessagesCount> call, Throwable throwable) {
            }
        });
    }

    /**
     * Returns the same object as the public data field, typed as read-only LiveData so observers
     * cannot set values through this reference.
     */
    public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse(){
        return data;
    }


}
