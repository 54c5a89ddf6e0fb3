/*
 * Lets the user change name, email, phone, password, address and photo, then sends the edits
 * through UserEditProfilePresenter. onCreate binds the views and runs setupUI, which builds the
 * auth header, language and presenter; it then loads the stored user, which comes back in
 * onUserData. The map screen (request 100) and the gallery (GALLERY_REQUEST) return through
 * onActivityResult into selectedLatLng, the address text and currentImage, and editProfile
 * validates and reads these. A non-null response is saved to SharedPrefManager and the screen
 * closes.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MultipartBody;

public class UserEditProfileActivity extends ParentActivity implements IUserEditProfileView {
    /**
     * Created in setupUI, which onCreate calls before using it.
     */
    UserEditProfilePresenter mUserEditProfilePresenter;

    private static final String TAG = "UserEditProfileActivity";
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private static final int GALLERY_REQUEST = 412;

    /**
     * Upload part for a newly picked photo; it stays null until the gallery returns, and whether
     * it is set decides the updateImage flag in editProfile.
     */
    private MultipartBody.Part currentImage;
    private Data currentUserData;
    private boolean mStorageGranted;
    /**
     * True while the map screen is open, so repeated taps on the address do not start it twice.
     */
    private boolean MapStarted;
    /**
     * Location picked on the map; while it is null, editProfile sends lat and lng as null.
     */
    LatLng selectedLatLng;

    @BindView(R.id.civ_userImage)
    CircleImageView civ_userImage;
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
    /**
     * The asterisks drawProfileData put in the password field.
     */
    private String passwordMask = "";
    @BindView(R.id.edtUserEmail)
    EditText edtUserEmail;
    @BindView(R.id.edtUserPhone)
    EditText edtUserPhone;

    @BindView(R.id.tv_UserAddress)
    TextView tv_UserAddress;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        ButterKnife.bind(this);
        setupUI();
        // Runs after setupUI so the presenter already exists.
        mUserEditProfilePresenter.getUserData(this);
    }

    @Override
    public void setupUI() {
        // token and language are inherited fields; the header puts "Bearer " before the stored
        // token, e.g. a stored "abc" gives "Bearer abc".
        token = "Bearer " + SharedPrefManager.getInstance(this).getUserData().getToken();
        language = ParentClass.getLocalization(this);

        ParentClass.handleActionBar(v_actionbar,
                getString(R.string.edit_profile));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUserEditProfilePresenter = new UserEditProfilePresenter(this);
        initLoadingDialog();
    }

    @Override
    public void onUserData(Data data) {
        // A null Data leaves the fields as the layout made them.
        if (data != null)
            drawProfileData(data);
    }

    private void drawProfileData(Data currentUserData) {
        this.currentUserData = currentUserData;
        txtUserName.setText(currentUserData.getName());
        txtUserEmail.setText(this.currentUserData.getEmail());
        // When the image string is null or empty, the layout's own picture stays; otherwise Picasso loads
        // the URL with loading and error images.
        if (!TextUtils.isEmpty(this.currentUserData.getImage())) {
            Picasso.get()
                    .load(this.currentUserData.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(civ_userImage);
        }
        edtUserName.setText(this.currentUserData.getName());
        edtUserEmail.setText(this.currentUserData.getEmail());
        edtUserEmail.setText(this.currentUserData.getEmail());
        edtUserPhone.setText(this.currentUserData.getPhone());
        tv_UserAddress.setText(this.currentUserData.getAddress());
        // One asterisk per stored password character, e.g. "abc1" gives "****"; nothing when the
        // password is null.
        passwordMask = "";
        if (this.currentUserData.getPassword() != null) {
            for (int i = 0; i < this.currentUserData.getPassword().length(); i++) {
                passwordMask += "*";
            }
        }
        edtPassword.setText(passwordMask);
    }

    @Override
    public void onEditUserDataResponse(Data data) {
        // On success the new Data replaces the stored user, and finishing lets the profile
        // fragment's onResume redraw it; a null response keeps the screen open.
        if (data != null) {
            SharedPrefManager.getInstance(this).setUserData(data);
            finish();
        }
    }

    @Override
    public void changePhoto() {
        // When the permission check fails, this method does nothing further.
        if (ParentClass.hasStoragePermission(this)) {
            chooseImageGallery();
        }
    }

    //    choose image from gallery
    public void chooseImageGallery() {
        // ACTION_PICK on the external images store; the chosen URI comes back in onActivityResult
        // under GALLERY_REQUEST.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(galleryIntent, this.getResources().getString(R.string.choose_photo)), GALLERY_REQUEST);
    }

    /**
     * Checks name, then address, then phone, stopping at the first empty one. The edit texts get
     * an inline error and focus, while the address, a TextView filled from the map, gets a toast.
     * Email and password may be empty.
     */
    private boolean isAllDataComplete() {
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            edtUserName.setError(getString(R.string.fill_data_first));
            edtUserName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(tv_UserAddress.getText().toString())) {
            Toast.makeText(this, getString(R.string.select_address_first), Toast.LENGTH_SHORT).show();
            return false;
        }
        // An empty phone falls through to the final return false.
        if (TextUtils.isEmpty(edtUserPhone.getText().toString())) {
            edtUserPhone.setError(getString(R.string.fill_data_first));
            edtUserPhone.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Sends only when validation passes. The four calls differ only in whether lat and lng come
     * from selectedLatLng or are null, and in updateImage, which is true exactly when currentImage
     * is set. In every call an empty email, or a password that is empty or still the mask, is
     * passed as null.
     */
    private void editProfile() {
        if (isAllDataComplete()) {
            // An untouched password field holds only the mask, and then no password is sent.
            String password = edtPassword.getText().toString().equals("") || edtPassword.getText().toString().equals(passwordMask) ? null : edtPassword.getText().toString();
            if (currentImage != null) {
                if (selectedLatLng == null)
                    mUserEditProfilePresenter.editUserData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString().equals("") ? null : edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            null,
                            null,
                            tv_UserAddress.getText().toString(),
                            password,
                            currentImage, true);
                else
                    mUserEditProfilePresenter.editUserData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString().equals("") ? null : edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            selectedLatLng.latitude,
                            selectedLatLng.longitude,
                            tv_UserAddress.getText().toString(),
                            password,
                            currentImage, true);
            } else {
                if (selectedLatLng == null)
                    mUserEditProfilePresenter.editUserData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString().equals("") ? null : edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            null,
                            null,
                            tv_UserAddress.getText().toString(),
                            password,
                            currentImage, false);
                else
                    mUserEditProfilePresenter.editUserData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString().equals("") ? null : edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            selectedLatLng.latitude,
                            selectedLatLng.longitude,
                            tv_UserAddress.getText().toString(),
                            password,
                            currentImage, false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reset first, so any path that does not reach the all-granted case leaves it false.
        mStorageGranted = false;

        switch (requestCode) {
            // Only request code 400 is handled; any other code leaves the flag false.
            case MyCameraUtility.GALLERY_PERMISSION_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // A single denied permission is enough to stop.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Storage Permissions Granted");
                    mStorageGranted = true;
                    // 400 is the storage request changePhoto makes for the gallery.
                    switch (requestCode) {
                        case MyCameraUtility.GALLERY_PERMISSION_REQUEST: {
                            chooseImageGallery();
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    Log.v(TAG, "Storage Permissions not Granted");
                    mStorageGranted = false;
                }
            }
        }
    }

    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_addUserImage, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addUserImage:
                changePhoto();
                break;
            case R.id.btnSave:
                editProfile();
                break;
        }
    }

    @OnClick(R.id.tv_UserAddress)
    void openAddress() {
        if (!MapStarted) {
            MapStarted = true;
            // Request code 100 is matched in onActivityResult to read the picked location.
            startActivityForResult(new Intent(this, MapsActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is read; a cancelled pick changes nothing
        // except MapStarted.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                // Missing extras fall back to 0, giving the point 0,0.
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                String address = data.getStringExtra("address");
                selectedLatLng = new LatLng(lat, lng);
                tv_UserAddress.setText(address);
            } else if (requestCode == GALLERY_REQUEST) {
                // Builds the upload part from the picked URI and shows the same URI in the avatar
                // at once, before any upload.
                currentImage = FileUtility.getMultiPart(this, data.getData(), "image", "image");
                civ_userImage.setImageURI(data.getData());
            }
        }
        // Cleared for every result, including cancels, so the map can be opened again.
        MapStarted = false;
    }
}
