/*
 * Shows one service's photo album and rating comments, with a button that starts an order for that
 * single service. onCreate binds the views, then setupUI creates the presenter and empty lists,
 * and then getData reads the intent extras and asks the presenter for the service details. The
 * presenter answers through onServiceResponse, which copies the response items into Album and Rate
 * objects and hands them to two fragments in Bundles, or through onServiceFailed, which shows the
 * server-error view. The order button wraps the service and the provider id and name in a
 * SelectedServices and opens SubmitOrderActivity.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.AlbumItem;
import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.Data;
import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.RatesItem;
import com.bravador.efforts.ModelPackage.UserSelectedServices.SelectedServices;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Album;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Rate;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage.UserAlbumFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage.UserCommentsFragment;
import com.bravador.efforts.UserPackage.SubmitOrderPackage.SubmitOrderActivity;
import com.bravador.efforts.Utils.ISUserLogin;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends ParentActivity implements ServiceView {


    /**
     * Created in setupUI. It must exist before getData or onRetryClick send a request.
     */
    private ServicePresenter mServicePresenter;
    /**
     * Rating comments built by onServiceResponse and passed to UserCommentsFragment. Each response
     * appends to this list; it is never cleared.
     */
    private List<Rate> comments;
    /**
     * Album entries built by onServiceResponse and passed to UserAlbumFragment under the key
     * "album".
     */
    private List<Album> album;
    /**
     * Read from the "service" extra. Its id is the request parameter, and it is the only item
     * ordered from this screen.
     */
    private Service service;

    /**
     * Read from the "providerId" and "providerName" extras and only forwarded into
     * SelectedServices when ordering.
     */
    private String ProviderID;
    private String ProviderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        // Must run before getData, because getData uses the presenter and the lists that setupUI
        // creates.
        setupUI();

        getData();
    }


    @Override
    public void setupUI() {
        super.setupUI();
        setRetryClickListener(this::onRetryClick);
        mServicePresenter = new ServicePresenter(this);
        comments = new ArrayList<>();
        album = new ArrayList<>();


    }


    /**
     * With no extras, nothing is read and no request is sent. The auth header is "Bearer "
     * followed by the stored user token.
     */
    private void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            service = (Service) bundle.get("service");
            ProviderID = bundle.getString("providerId");
            ProviderName = bundle.getString("providerName");
            // The request is sent only when isConnected returns true. Otherwise the user can try
            // again through the v_noInternet view, which calls onRetryClick.
            if (ParentClass.isConnected(this, v_connectionProblem))
                mServicePresenter.getService("Bearer " + SharedPrefManager.getInstance(this).getUserData().getToken(),
                        ParentClass.getLocalization(this),
                        service.getId());
        }

    }

    ///Replace Fragments
    private void replaceFragment(Fragment fragment, int fragmentContainer, String tag) {
        // Delegates to the ReplaceFragment singleton, using the container id and tag given by the
        // caller.
        ReplaceFragment.getInstance(this).replaceFragment
                (fragment, fragmentContainer, tag);
    }


    //////////////Listener/////////////////
    @OnClick(R.id.v_noInternet)
    public void onRetryClick() {
        // Repeats the request from getData and relies on getData having already set service.
        if (ParentClass.isConnected(this, v_connectionProblem))
            mServicePresenter.getService("Bearer " + SharedPrefManager.getInstance(this).getUserData().getToken(),
                    ParentClass.getLocalization(this),
                    service.getId());
    }

    @OnClick(R.id.btnBack)
    public void onBackClicked() {
        // The back button and the system back key both just finish this activity.
        finish();
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onServiceResponse(Data data) {
        // Each album item becomes an Album with its id, its image and the fixed type "image". For
        // example, two album items give two Album entries.
        for (int i = 0; i < data.getAlbum().size(); i++) {
            album.add(new Album(data.getAlbum().get(i).getId(),
                    data.getAlbum().get(i).getImage(),
                    "image"));
        }
        // Each rate item becomes a Rate with its value, note, user name and user image, in
        // response order.
        for (int i = 0; i < data.getRates().size(); i++) {
            comments.add(new Rate(data.getRates().get(i).getValue(),
                    data.getRates().get(i).getNote(),
                    data.getRates().get(i).getUserName(),
                    data.getRates().get(i).getUser_image()));
        }

        ////Replace Album Fragment
        UserAlbumFragment userAlbumFragment = new UserAlbumFragment();
        Bundle albumBundle = new Bundle();
        // The cast works because the list is a java.util.ArrayList, which implements Serializable.
        albumBundle.putSerializable("album", (Serializable) album);
        userAlbumFragment.setArguments(albumBundle);
        // Fills the album container and then the comments container, with the tags "Album" and
        // "Comments".
        replaceFragment(userAlbumFragment, R.id.albumContainer, "Album");


        UserCommentsFragment commentsFragment = new UserCommentsFragment();
        Bundle commentBundle = new Bundle();
        // UserCommentsFragment must read this list back under the key "Rate".
        commentBundle.putSerializable("Rate", (Serializable) comments);
        commentsFragment.setArguments(commentBundle);
        replaceFragment(commentsFragment, R.id.commentsContainer, "Comments");
    }

    @Override
    public void onServiceFailed() {
        // The presenter calls this only when the network call itself fails. It hides the loading
        // dialog and shows the server-error view.
        hideLoadingDialog();
        v_serverError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.completeOrder)
    public void onViewClicked() {
        // The order screen opens only when isUserLogin returns true.
        if (ISUserLogin.isUserLogin(this)) {
            List<Service> list = new ArrayList<>();
            list.add(service);

            Intent intent = new Intent(this, SubmitOrderActivity.class);
            // A one-element list, so an order from this screen always holds exactly this service.
            intent.putExtra("selected_services", new SelectedServices(list, ProviderID, ProviderName));
            startActivity(intent);
        }
    }
}
