package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import com.bravador.efforts.ModelPackage.Paginate;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Service list operations for a provider; results arrive asynchronously through the view.
 */
public interface IServiceList {

    /**
     * When loadMore is true the caller expects the next page to be added to the current list.
     */
    void getServiceList(String userID, String serviceId, Paginate paginate, boolean loadMore);

    void addNewService(String userId, String serviceId, String name, String n_name, String description, String n_description, String price, String departmentId, List<MultipartBody.Part> images);

    /**
     * currentPos is the adapter position to update once the deletion is confirmed.
     */
    void deleteService(String userId, String service_id, int currentPos);

    void editService(String userId, String service_id, int currentPos, String name, String n_name, String description, String n_description, String price, String departmentId, List<MultipartBody.Part> images);

    void getDepartments(String language);

    void deleteAlbumId(String userId, String service_id, int id);
}
