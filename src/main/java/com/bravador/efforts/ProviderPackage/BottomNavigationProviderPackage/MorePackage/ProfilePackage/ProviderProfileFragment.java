/*
 * Shows the stored user's profile: name, email, photo, contact fields and a masked password, plus
 * an album adapter whose taps open a YouTube or zoom screen. onCreateView binds the views and runs
 * setupUI, which builds the presenter and the adapter. onResume then asks the presenter for data,
 * which comes back through onProviderData and is drawn by drawProfileData. The data is fetched
 * again on every resume, so returning from the edit screen refreshes the fields. The fragment and
 * the adapter share one album list object, so positions from the adapter index directly into
 * mAlbumList.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.bravador.efforts.Models.AuthResponse.Album;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage.ProviderEditProfileActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.YouTube.YouTubeActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProviderProfileFragment extends ParentFragment implements IProviderProfileView {
    @BindView(R.id.userImage)
    CircleImageView userImage;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserEmail)
    TextView txtUserEmail;
    @BindView(R.id.txtPersonalData)
    TextView txtPersonalData;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtUserEmail)
    EditText edtUserEmail;
    @BindView(R.id.edtUserPhone)
    EditText edtUserPhone;
    @BindView(R.id.edtUserAddress)
    EditText edtUserAddress;
    @BindView(R.id.personalDataLayout)
    LinearLayout personalDataLayout;

    ProviderProfilePresenter mProviderProfilePresenter;
    /**
     * Set by drawProfileData and read by openProviderImage, so the image viewer needs profile data
     * to have arrived first.
     */
    Data currentUserData;

    List<Album> mAlbumList;
    AlbumListAdapter mPhotoAlbumAdapter;
    GridLayoutManager mGridLayoutManager;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_provider, container, false);
        ButterKnife.bind(this, view);
        // setupUI must run here, before onResume, because it creates the presenter that onResume
        // calls.
        setupUI();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is reloaded on every resume, not only the first one.
        mProviderProfilePresenter.getProviderData(getContext());
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.my_profile));
        mProviderProfilePresenter = new ProviderProfilePresenter(this);
        setupRecycleView();
        handleRvOnItemClicks();

    }

    private void setupRecycleView() {
        mAlbumList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Built with editable set to false, so rows hide the delete icon; it holds the same list
        // object as mAlbumList.
        mPhotoAlbumAdapter = new AlbumListAdapter(mAlbumList, false);
    }

    private void handleRvOnItemClicks() {
        mPhotoAlbumAdapter.setOnClickListener(new AlbumListAdapter.AlbumListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Videos open in YouTubeActivity and everything else opens in ZoomActivity; both
                // receive the album's image string as the "url" extra.
                if (mAlbumList.get(position).getType().equals("video"))
                    openYoutube(position);
                else
                    openImageList(position);
            }

            @Override
            public void OnPlayVideoClick(int position) {
                openYoutube(position);

            }

            // Left empty because, with editable set to false, the delete icon is hidden.
            @Override
            public void OnDeleteItemClick(int position) {

            }

        });
    }

    @OnClick({R.id.userImage, R.id.imgEdit})
    public void onViewClicked(View view) {
        // Both IDs are wired to this method by the binding class, and the switch routes by the
        // tapped view's ID.
        switch (view.getId()) {
            case R.id.userImage:
                openProviderImage();

                break;
            case R.id.imgEdit:
                // Edited values show up on return because onResume reloads the profile data.
                startActivityForResult(new Intent(getActivity(), ProviderEditProfileActivity.class), 1);
                break;
        }
    }

    @Override
    public void onProviderData(Data data) {
        // Null data is ignored, leaving whatever the fields showed before.
        if (data != null)
            drawProfileData(data);
    }

    @Override
    public void openProviderImage() {
        ArrayList<String> imageURL = new ArrayList<>();
        imageURL.add(currentUserData.getImage());
        // Fresco is initialized before the viewer is built, because the viewer renders through
        // Fresco; getActivity must be non-null here.
        Fresco.initialize(Objects.requireNonNull(getActivity()));
        // The viewer gets a one-item list, and the identity formatter passes the URL string
        // through unchanged.
        new ImageViewer.Builder<>(getActivity(), imageURL)
                .setFormatter(uriString -> uriString)
                .hideStatusBar(false)
                .allowZooming(true)
                .allowSwipeToDismiss(true)
                .show();
    }

    private void openYoutube(int position) {
        Intent intent = new Intent(getActivity(), YouTubeActivity.class);
        intent.putExtra("url", mAlbumList.get(position).getImage());
        startActivity(intent);
    }

    /**
     * A null or empty image shows the logo instead.
     */
    private void drawProfileData(Data data) {
        currentUserData = data;
        // The header texts and the editable fields below are filled from the same data object.
        txtUserName.setText(currentUserData.getName());
        txtUserEmail.setText(currentUserData.getEmail());
        if (!TextUtils.isEmpty(currentUserData.getImage())) {
            Picasso.get().load(currentUserData.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(userImage);
        } else {
            userImage.setImageResource(R.drawable.ic_logo);
        }
        edtUserName.setText(currentUserData.getName());
        edtUserEmail.setText(currentUserData.getEmail());
        edtUserEmail.setText(currentUserData.getEmail());
        edtUserPhone.setText(currentUserData.getPhone());
        edtUserAddress.setText(currentUserData.getAddress());
        // The password itself is never shown, only one asterisk per character: a 6-character
        // password becomes "******", and a null password leaves the field empty.
        String passwordAsterisks = "";
        if (!(currentUserData.getPassword()==null)) {
            for (int x = 0; x < currentUserData.getPassword().length(); x++) {
                passwordAsterisks = passwordAsterisks + "*";
            }
        }
        edtPassword.setText(passwordAsterisks);
    }


    public void openImageList(int position) {
        Intent intent = new Intent(getActivity(), ZoomActivity.class);
        intent.putExtra("url", mAlbumList.get(position).getImage());
        startActivity(intent);
    }
}
