/*
 * Factory for Retrofit service objects: each getter asks the client from
 * RetrofitClient.getClient() to create an implementation of one endpoint interface, such as the
 * auth, provider, user bottom-navigation or shared APIs. Nothing is cached here, so every call
 * builds a new proxy, and a caller making many requests can keep the object it gets back.
 */
package com.bravador.efforts.Remote;

import com.bravador.efforts.AuthPackage.AuthNetwork.AuthNetwork;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreNetwork;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.ProviderBottomNavigationProviderNetwork;
import com.bravador.efforts.Shared.Network.SharedNetwork;
import com.bravador.efforts.Shared.SharedMoreNetwork;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.UserBottomNavigationNetwork;

public class ApiUtils {
    public static AuthNetwork getAuthNetwork() {return RetrofitClient.getClient().create(AuthNetwork.class);}
    public static ProviderMoreNetwork getProviderMoreNetwork() { return RetrofitClient.getClient().create(ProviderMoreNetwork.class); }
    public static SharedMoreNetwork getSharedMoreNetwork() {return  RetrofitClient.getClient().create(SharedMoreNetwork.class);}
    /**
     * Returns the user bottom-navigation service, even though the method name leaves out User.
     */
    public static UserBottomNavigationNetwork getBottomNavigationNetwork() {return  RetrofitClient.getClient().create(UserBottomNavigationNetwork.class);}
    public static ProviderBottomNavigationProviderNetwork getProviderBottomNavigationProviderNetwork(){return RetrofitClient.getClient().create(ProviderBottomNavigationProviderNetwork.class);}
    public static SharedNetwork getSharedNetwork(){return RetrofitClient.getClient().create(SharedNetwork.class);}

}
