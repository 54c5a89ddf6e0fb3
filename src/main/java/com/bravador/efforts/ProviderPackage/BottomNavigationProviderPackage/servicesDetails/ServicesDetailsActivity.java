/*
 * Shows one service's photo album and user comments. setupUI builds the presenter and starts the
 * request for the intent's id, which is 0 if absent. It then creates both adapters. The reply
 * arrives later through OnServiceDetais, which appends the album and ratings to those adapters.
 * Tapping an album tile opens ZoomActivity with that image's URL.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.ParentActivity;

import java.util.ArrayList;

public class ServicesDetailsActivity extends ParentActivity implements IServiceDetailsView {


    @BindView(R.id.rvProviderComments)
    RecyclerView rvProviderComments;
    @BindView(R.id.rvPhotoAlbum)
    RecyclerView rvPhotoAlbum;



    serviceDetailsPrsenter prsenter;
    UserCommentsAdapter userCommentsAdapter;
    AlbumListAdapter albumListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_fragment);
        // Must run before setupUI so the RecyclerView fields exist when the adapters are attached.
        ButterKnife.bind(this);
        setupUI();
    }

    @Override
     public void setupUI() {
        super.setupUI();
        prsenter = new serviceDetailsPrsenter(this);
        // The request starts before the adapters exist. This works only because enqueue delivers
        // the reply asynchronously, after setupUI has finished.
        prsenter.getServiceDetails(token,language,getIntent().getIntExtra("id",0));
        setupCommentsRv();
        setupAlbumRv();
        albumListAdapter.setOnClickListener(new AlbumListAdapter.AlbumListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                Intent intent = new Intent(ServicesDetailsActivity.this, ZoomActivity.class);
                // Uses the listener's position as an index into the adapter's backing list.
                intent.putExtra("url", albumListAdapter.mAlbumList.get(position).getImage());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.tvTitleBack)
    void  BackPressed(){
        onBackPressed();
    }

    private void setupCommentsRv() {
        userCommentsAdapter = new UserCommentsAdapter(new ArrayList<>(),this);
        rvProviderComments.setAdapter(userCommentsAdapter);
        rvProviderComments.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupAlbumRv() {
        albumListAdapter = new AlbumListAdapter(new ArrayList<>(), false);
        rvPhotoAlbum.setAdapter(albumListAdapter);
        // Lays the album tiles out in a grid of three columns.
        rvPhotoAlbum.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void OnServiceDetais(Data data) {
        albumListAdapter.addAlbumList(data.getAlbum(),rvPhotoAlbum);
        userCommentsAdapter.addmore(data.getRates());
    }

}
