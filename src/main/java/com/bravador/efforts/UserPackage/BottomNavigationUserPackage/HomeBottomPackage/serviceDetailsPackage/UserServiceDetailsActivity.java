/*
 * Shows one service provider's details. onCreate reads the ProviderID extra, checks connectivity
 * and asks UserServicesDetailsPresenter to fetch the record, and the presenter calls back into
 * onResponseCome or getErrorMessage, or shows a toast. onResponseCome stores the Data in a field
 * that consultation and getFragmentList read later, so both depend on a successful response having
 * arrived. The content container stays hidden until DismissLoading runs. The loading, no-internet
 * and server-error views are switched by the UserServicesDetailsView callbacks, and the view pager
 * holds a single services tab built from the fetched service list.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Album;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Data;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Rate;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage.UserAlbumFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage.UserCommentsFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServicesPackage.UserServicesFragment;
import com.bravador.efforts.Utils.ISUserLogin;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserServiceDetailsActivity extends AppCompatActivity implements UserServicesDetailsView {

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_noInternet)
    View v_noInternet;
    @BindView(R.id.v_serverError)
    View v_serverError;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.viewpager)
    RtlViewPager viewpager;
    @BindView(R.id.result_tabs)
    TabLayout result_tabs;
    /**
     * Rebuilt, together with titles, on every successful response by setupViewPagerAdapter.
     */
    MyViewPagerAdapter viewPagerAdapter;
    List<String> titles;
    @BindView(R.id.providerImage)
    CircleImageView providerImage;
    @BindView(R.id.providerName)
    TextView providerName;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ServicesProvided)
    TextView ServicesProvided;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    UserServicesDetailsPresenter userServicesDetailsPresenter;
    private UserServicesFragment userServicesFragment;
    private UserCommentsFragment userCommentsFragment;
    private UserAlbumFragment userAlbumFragment;
    /**
     * Service list from the last response; it is cast to Serializable for the fragment arguments,
     * so the list object the model returns must be serializable or the cast throws.
     */
    private List<Service> servisesList;
    private List<Rate> comments;
    private List<Album> album;
    /**
     * Taken from the "ProviderID" intent extra and is null when the extra is absent; it is sent
     * both to the presenter and to the services tab as "id".
     */
    String ProviderID;
    /**
     * Null until the first successful onResponseCome.
     */
    Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        // Must run before any bound field is touched, because HnadleActionBar and the container
        // call just below use them.
        ButterKnife.bind(this);
        // Created before getDataAfterInternetCheck, which calls into it.
        userServicesDetailsPresenter = new UserServicesDetailsPresenter(this);
        HnadleActionBar();
        // Content stays hidden until a response arrives and DismissLoading shows it.
        container.setVisibility(View.GONE);
        ProviderID = getIntent().getStringExtra("ProviderID");
        getDataAfterInternetCheck();
    }

    private void HnadleActionBar() {
        tv_title.setText(getString(R.string.ServiceProviderDetails));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, which closes this screen.
                UserServiceDetailsActivity.super.onBackPressed();
            }
        });
    }

    @OnClick(R.id.consultation)
    public void consultation()
    {
        // When the login check reports false, the tap does nothing in this method.
        if(ISUserLogin.isUserLogin(this))
        {
            // Reads the provider record from the last response and turns the id into the string
            // extra ChatActivity receives under "id".
            String id=String.valueOf(data.getId());
            String name=data.getName();
            Intent in=new Intent(this,ChatActivity.class);
            in.putExtra("id",id);
            in.putExtra("name",name);
            startActivity(in);
        }

    }

    @Override
    public void onResponseCome(final Data data) {
        // Runs first, so the content container is visible while the images are still loading.
        DismissLoading();
        this.data=data;
        if (!data.getImage().equals("")){
            Picasso.get()
                    .load(data.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(providerImage);
        }

        // The listener captures the final parameter, so a tap zooms the image URL from this
        // response under the "url" extra.
        providerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), ZoomActivity.class);
                i.putExtra("url",data.getImage());
                startActivity(i);
            }
        });
        // A non-empty URL is loaded directly, while an empty one takes the else branch.
        if (data.getImage().length() > 0) {
            Picasso.get()
                    .load(data.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(providerImage);
        } else {
            // invalid path so Picasso falls back to the error image
            Picasso.get()
                    .load("00")
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(providerImage);
        }
        providerName.setText(data.getName());
        address.setText(data.getAddress());
        // For services named A, B and C this shows "A,B,C".
        ServicesProvided.setText(GetServices(data));
        comments = data.getRate();
        servisesList = data.getServices();
        description.setText(data.getDescription());
        album = data.getAlbum();
        // Must come after servisesList and data are set, because getFragmentList reads both.
        setupViewPagerAdapter();
    }

    @Override
    public void Loading() {
        // Paired with DismissLoading: one view shows while the other is hidden.
        container.setVisibility(View.GONE);
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissLoading() {
        v_loading.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProblem() {
        container.setVisibility(View.GONE);
        v_noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissConnectionProblem() {
        // Only hides the no-internet view; the container comes back through DismissLoading.
        v_noInternet.setVisibility(View.GONE);
    }

    private void setupViewPagerAdapter() {
        // Holds one title per fragment, in the same order as getFragmentList, because the tab
        // labels are matched to pages by position.
        titles = new ArrayList<>();
        titles.add(getString(R.string.services));
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titles);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setOffscreenPageLimit(3);
        // The tabs take their labels from the adapter's titles.
        result_tabs.setupWithViewPager(viewpager);

    }

    private List<Fragment> getFragmentList() {
        Bundle bundle = new Bundle();
        // The keys "servuces", "id" and "ProviderName" are the names under which the services
        // fragment gets its arguments.
        bundle.putSerializable("servuces", (Serializable) servisesList);
        bundle.putString("id", ProviderID);
        bundle.putString("ProviderName", data.getName());
        userServicesFragment = new UserServicesFragment();
        userServicesFragment.setArguments(bundle);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(userServicesFragment);
        return fragmentList;
    }

    @OnClick(R.id.v_noInternet)
    public void onRetryClick() {
        // Reruns the same check, so a retry while still offline just shows the no-internet view
        // again.
        getDataAfterInternetCheck();
    }

    public void getDataAfterInternetCheck()
    {
        // Online path: show the spinner and hide the content, clear the no-internet view, then
        // start the asynchronous request.
        if (ParentClass.isInternetAvailable(this)) {
            Loading();
            DismissConnectionProblem();
            userServicesDetailsPresenter.getSericeDetails(ProviderID);
        } else {
            ShowConnectionProblem();
        }
    }

    /**
     * Joins the service names with a bare comma and no trailing comma. An empty list gives "" and
     * a single service gives just its name.
     */
    public String GetServices(Data data)
    {
        String services="";
        for(int i=0;i<data.getServices().size();i++)
        {
            if(i==data.getServices().size()-1)
            {
                services+=data.getServices().get(i).getName();
            }else
                services+=data.getServices().get(i).getName()+',';
        }
        return services;
    }

    /**
     * Called from the presenter's failure callback; it shows the throwable's message and the
     * server-error view.
     */
    public void getErrorMessage(Throwable error) {
        Toast.makeText(this, error.getMessage(),Toast.LENGTH_SHORT).show();
        v_serverError.setVisibility(View.VISIBLE);
    }
}
