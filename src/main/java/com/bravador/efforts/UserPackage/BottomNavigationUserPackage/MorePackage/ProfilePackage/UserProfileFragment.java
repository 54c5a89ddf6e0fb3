/*
 * Shows the signed-in user's stored profile read-only, and opens either the editor or a
 * full-screen photo viewer. onCreateView binds the views and runs setupUI, which creates the
 * presenter and asks it for data. The presenter calls back onUserData, which fills the views and
 * keeps the Data in currentUserData. onResume asks again, so after UserEditProfileActivity saves
 * new data to SharedPrefManager and finishes, coming back here redraws it.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage.UserEditProfileActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class UserProfileFragment extends ParentFragment implements IUserProfileView {
    /**
     * Created in setupUI, which runs from onCreateView, so it exists before onResume first uses
     * it.
     */
    private UserProfilePresenter mUserProfilePresenter;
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

    /**
     * The last Data drawn; openUserImage reads its image URL, so the viewer relies on onUserData
     * having run first.
     */
    private Data currentUserData;

    public UserProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_user, container, false);
        // Binding must happen before setupUI, because drawing the data writes into the bound
        // views.
        ButterKnife.bind(this, view);
        setupUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from preferences on every resume, so edits saved by the edit screen appear when
        // the user returns.
        mUserProfilePresenter.getUserData(getContext());
    }

    @OnClick({R.id.imgEdit, R.id.userImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgEdit:
                Intent intent = new Intent(getActivity(), UserEditProfileActivity.class);
                // Request code 1; no result is read here, and the refresh comes from onResume
                // instead.
                startActivityForResult(intent, 1);
                break;
            case R.id.userImage:
                openUserImage();
                break;
        }
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.my_profile));
        mUserProfilePresenter = new UserProfilePresenter(this);
        mUserProfilePresenter.getUserData(getContext());
    }

    @Override
    public void onUserData(Data data) {
        if (data != null)
            drawProfileData(data);
    }

    private void drawProfileData(Data currentUserData) {
        this.currentUserData = currentUserData;
        txtUserName.setText(currentUserData.getName());
        txtUserEmail.setText(this.currentUserData.getEmail());
        // A null or empty image string means no photo, so the app logo is shown instead of loading a URL;
        // Picasso shows image_loading while fetching and no_image if the load fails.
        if (!TextUtils.isEmpty(this.currentUserData.getImage())) {
            Picasso.get()
                    .load(this.currentUserData.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(userImage);
        } else {
            userImage.setImageResource(R.drawable.ic_logo);
        }
        edtUserName.setText(this.currentUserData.getName());
        edtUserEmail.setText(this.currentUserData.getEmail());
        edtUserEmail.setText(this.currentUserData.getEmail());
        edtUserPhone.setText(this.currentUserData.getPhone());
        edtUserAddress.setText(this.currentUserData.getAddress());
        // Shows one asterisk per stored password character, e.g. a stored "abc1" gives "****"; a
        // null password leaves the field empty.
        String passwordMask = "";
        if (this.currentUserData.getPassword() != null) {
            for (int i = 0; i < this.currentUserData.getPassword().length(); i++) {
                passwordMask += "*";
            }
        }
        edtPassword.setText(passwordMask);
    }
    @Override
    public void openUserImage() {
        // The viewer takes a list, here holding the single profile image URL.
        ArrayList<String> images = new ArrayList<>();
        images.add(currentUserData.getImage());
        // The viewer draws with Fresco, so Fresco is set up before the viewer is built;
        // requireNonNull throws if the fragment is not attached to an activity.
        Fresco.initialize(Objects.requireNonNull(getActivity()));
        // The formatter returns each list entry unchanged as the image address; the viewer allows
        // zooming and can be swiped away.
        new ImageViewer.Builder<>(getActivity(), images)
                .setFormatter(string -> string)
                .hideStatusBar(false)
                .allowZooming(true)
                .allowSwipeToDismiss(true)
                .show();
    }
}
