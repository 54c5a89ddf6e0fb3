package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import com.bravador.efforts.ModelPackage.Paginate;

public interface UserHomeInterface {
    /**
     * isLoadMore tells a next-page request apart from a fresh load; query and CapabilityId may be
     * null when no search or filter applies.
     */
    void getProviders(String token, String language, Paginate paginate, boolean isLoadMore, String query, String CapabilityId); //method for getting providers

    void getAutoComplete(String token, String language, String keyworkd); //method for getting the autocomplete

    void getDepartments(String language); // method for getting the departments
}
