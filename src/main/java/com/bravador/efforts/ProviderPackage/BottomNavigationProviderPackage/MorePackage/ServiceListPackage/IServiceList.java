/*
 * Contract for the service-list presenter: paged loading of a provider's services, adding, editing
 * and deleting them, loading departments and removing album items. Every method except
 * getDepartments takes an auth token.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import com.bravador.efforts.ModelPackage.Paginate;

import java.util.List;

import okhttp3.MultipartBody;

public interface IServiceList {

    void getServiceList(String token, String language, Paginate paginate, boolean loadMore);

    void addNewService(String token, String language, String arName, String arDescription, String enName, String enDescription, String price, String departmentId, List<MultipartBody.Part> images);

    /**
     * serviceId is the service's server id, not its position in the list.
     */
    void deleteService(String token, String language, int serviceId);

    /**
     * Takes the same fields as addNewService, plus the server id of the service to change.
     */
    void editService(String token, String language, int serviceId, String arName, String arDescription, String enName, String enDescription, String price, String departmentId, List<MultipartBody.Part> images);

    void getDepartments(String language);

    void deleteAlbumId(String token, String language, int id);
}
