/*
 * Screen where a provider edits their profile fields, profile picture and an album of photos and
 * YouTube videos. onCreate binds the views and runs setupUI, which builds the presenter, album
 * grid and dialogs, then asks the presenter for the provider's data. The presenter answers through
 * the IProviderEditProfileView callbacks. New album items stay local with negative ids until Save,
 * when editProfile turns them into multipart parts and video keys for a single update call.
 * Results from the image, album and location pickers come back through onActivityResult and are
 * held in fields until Save.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.google.android.gms.maps.model.LatLng;
import com.bravador.efforts.Models.AuthResponse.Album;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.AlbumListAdapter;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.YouTube.YouTubeActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ProviderEditProfileActivity extends ParentActivity implements IProviderEditProfileView {
    private static final String TAG = "ProviderEditProfileActi";
    private static final int GALLERY_REQUEST = 412;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created in setupUI, which onCreate runs before the first presenter call, so it is never null
     * once onCreate has finished.
     */
    ProviderEditProfilePresenter mEditProfilePresenter;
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
    @BindView(R.id.tv_UserAddress)
    TextView tv_UserAddress;
    @BindView(R.id.rvPhotoAlbum)
    RecyclerView rvPhotoAlbum;
    @BindView(R.id.iv_userImage)
    CircleImageView iv_userImage;
    EditText edt_youtubeVideoLink;
    ImageView iv_cancelDialog;
    Button btn_cancelDialog;
    Button btn_confirm;
    /**
     * Holds the item picked for deletion between deleteAlbumItem and onItemDeletedResponse, so
     * that the server's answer can remove the right entry.
     */
    Album deletedItem;
    /**
     * Counts down for each locally added album item, giving them ids -1, -2, -3 and so on.
     * editProfile relies on a negative id to tell unsaved items apart.
     */
    int dummyAlbumId = -1;
    /**
     * Stays null unless a location result comes back, and editProfile then sends null coordinates.
     */
    LatLng selectedLatLng;
    GridLayoutManager mGridLayoutManager;
    AlbumListAdapter mPhotoAlbumAdapter;
    Dialog mAddVideoDialog;
    private Data currentUserData;
    private List<Album> mAlbumList;
    /**
     * Multipart part for a newly picked profile picture. It stays null until the gallery returns a
     * result, and a non-null value makes editProfile send editPhoto as true.
     */
    private MultipartBody.Part currentImage;
    private List<MultipartBody.Part> imageList;
    private List<String> videoList;
    /**
     * The asterisks drawProfileData put in the password field. While the field still holds them,
     * editProfile sends no password, so the stored one is kept.
     */
    private String passwordMask = "";
    private boolean MapStarted;
    private boolean mStorageGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_edit_profile);
        ButterKnife.bind(this);
        setupUI();

        //  GET USER PROFILE
        mEditProfilePresenter.getProviderData(this);
    }

    @Override
    public void setupUI() {
        //  INIT COMMON DATA
        token = "Bearer " + SharedPrefManager.getInstance(this).getUserData().getToken();
        language = ParentClass.getLocalization(this);
        //  HANDLE ACTION BAR TITLE
        ParentClass.handleActionBar(v_actionbar, getString(R.string.edit_profile));
        iv_back.setOnClickListener(view -> finish());

        //  INIT PRESENTER
        mEditProfilePresenter = new ProviderEditProfilePresenter(this);
        //  INIT USER IMAGES RECYCLE VIEW
        setupRecycleView();
        //  HANDLE ON RECYCLE VIEW ITEMS CLICKS
        handleOnRvItemClicks();

        //  INIT LOADING
        initLoadingDialog();

        //  INIT ADD VIDEO DIALOG
        initAddVideoDialog();

        // The confirm dialog is shared through ParentActivity, so its message and title are set
        // here for the album-delete use.
        initConfirmDeleteDialog();

        tv_cancelMessage.setText(getString(R.string.delete_album_message));
        tv_dialog_title.setText(getString(R.string.delete_album_item));

    }


    private void setupRecycleView() {
        // This list is handed to the adapter when the adapter is built. drawProfileData and the
        // click handlers read and add to this same instance.
        mAlbumList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mPhotoAlbumAdapter = new AlbumListAdapter(mAlbumList, true);
        rvPhotoAlbum.setHasFixedSize(true);
        rvPhotoAlbum.setLayoutManager(mGridLayoutManager);
        rvPhotoAlbum.setAdapter(mPhotoAlbumAdapter);
    }

    private void handleOnRvItemClicks() {
        mPhotoAlbumAdapter.setOnClickListener(new AlbumListAdapter.AlbumListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // An item whose type is not "image" is treated as a YouTube video, and its image
                // field holds the video key.
                if (mAlbumList.get(position).getType().equals("image"))
                    openImageList(position);
                else
                    openYoutube(position);
            }

            @Override
            public void OnDeleteItemClick(int position) {
                showConfirmingDialog();

                // Each delete tap replaces the confirm button's listener, so confirming always
                // deletes the position from the most recent tap.
                btn_confirmDelete.setOnClickListener(view -> deleteAlbumItem(position));

            }

            @Override
            public void OnPlayVideoClick(int position) {

            }
        });
    }

    private void initAddVideoDialog() {
        mAddVideoDialog = new Dialog(this, R.style.NewDialog1);
        mAddVideoDialog.setContentView(R.layout.view_dialog_add_video);
        mAddVideoDialog.setCancelable(true);
        iv_cancelDialog = mAddVideoDialog.findViewById(R.id.iv_cancelDialog);
        btn_cancelDialog = mAddVideoDialog.findViewById(R.id.btn_cancelDialog);
        btn_confirm = mAddVideoDialog.findViewById(R.id.btn_confirm);
        edt_youtubeVideoLink = mAddVideoDialog.findViewById(R.id.edt_youtubeVideoLink);

        btn_cancelDialog.setOnClickListener(view -> mAddVideoDialog.dismiss());
        iv_cancelDialog.setOnClickListener(view -> mAddVideoDialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            // An empty link is rejected with a toast and the dialog stays open. Any other text is
            // reduced to a video key and added as an offline item with the next negative id.
            if (!edt_youtubeVideoLink.getText().toString().equals("")) {
                Album newAlbum = new Album();
                newAlbum.setId(dummyAlbumId--);
                newAlbum.setType("video");
                newAlbum.setOffline(true);
                newAlbum.setImage(ParentClass.getYoutubeVideoKey(edt_youtubeVideoLink.getText().toString()));
                mPhotoAlbumAdapter.addAlbumItem(newAlbum, rvPhotoAlbum);
                mAddVideoDialog.dismiss();
            } else {
                Toast.makeText(ProviderEditProfileActivity.this, getString(R.string.fill_data_first), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProviderData(Data data) {
        if (data != null) {
            drawProfileData(data);
        }
    }

    @SuppressLint("SetTextI18n")
    private void drawProfileData(Data data) {
        currentUserData = data;

        txtUserName.setText(data.getName());
        txtUserEmail.setText(currentUserData.getEmail());
        // Picasso is skipped when the image string is null or empty, so the view keeps its
        // current drawable.
        if (!TextUtils.isEmpty(currentUserData.getImage()))
            Picasso.get().load(currentUserData.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_userImage);

        if (currentUserData.getAlbum() != null) {
            if (currentUserData.getAlbum().size() > 0) {
                // Server album items are appended to mAlbumList directly. A second call would add
                // them again, because the list is never cleared here.
                mAlbumList.addAll(currentUserData.getAlbum());
            }
        }

        edtUserName.setText(currentUserData.getName());
        edtUserEmail.setText(currentUserData.getEmail());
        edtUserEmail.setText(currentUserData.getEmail());
        edtUserPhone.setText(currentUserData.getPhone());
        tv_UserAddress.setText(currentUserData.getAddress());

        //  SHOW PASSWORD MASKED WITH ONE STAR PER CHARACTER
        String passwordAsterisks = "";
        // A five-character password becomes "*****". The real characters are never placed in the
        // field.
        if (currentUserData.getPassword() != null)
            for (int i = 0; i < currentUserData.getPassword().length(); i++) {
                passwordAsterisks = passwordAsterisks + "*";
            }
        edtPassword.setText(passwordAsterisks);
        passwordMask = passwordAsterisks;


    }

    @Override
    public void onEditUserDataResponse(Data data) {
        if (data != null) {
            // The saved profile replaces the one in SharedPrefManager before the screen closes. A
            // null result leaves the screen open.
            SharedPrefManager.getInstance(this).setUserData(data);
            this.finish();
        }
    }

    @Override
    public void onItemDeletedResponse(boolean result) {
        hideLoadingDialog();
        // The item is removed from the grid only when the server reports success. The matching
        // entry is also removed from the album list held by SharedPrefManager's user data.
        if (result) {
            mPhotoAlbumAdapter.removeAlbumItem(deletedItem, rvPhotoAlbum);
            Data user = SharedPrefManager.getInstance(this).getUserData();
            List<Album> albumList = user.getAlbum();
            for (int i = 0; i < albumList.size(); i++) {
                if (deletedItem.getId().equals(albumList.get(i).getId()))
                    albumList.remove(i);
            }
            SharedPrefManager.getInstance(this).setUserData(user);

        }
    }

    @Override
    public void changePhoto() {
        // The gallery opens only when ParentClass reports that storage permission is already held.
        // Otherwise nothing happens here.
        if (ParentClass.hasStoragePermission(this))
            chooseImageGallery();
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void chooseImageGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        String pickTitle = getResources().getString(R.string.choose_photo);
        // The result comes back to onActivityResult under GALLERY_REQUEST.
        startActivityForResult(Intent.createChooser(photoPickerIntent, pickTitle), GALLERY_REQUEST);
    }

    private boolean isAllDataComplete() {
        boolean isAllDataComplete = false;

        // Each empty field gets an error and takes focus, and any of them makes the result false.
        // The phone check runs last, so it keeps focus when the name and phone are both empty.
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            edtUserName.setError(getString(R.string.fill_data_first));
            edtUserName.requestFocus();
        }

        if (TextUtils.isEmpty(tv_UserAddress.getText().toString()))
            Toast.makeText(this, getString(R.string.select_address_first), Toast.LENGTH_SHORT).show();

        if (TextUtils.isEmpty(edtUserPhone.getText().toString())) {
            edtUserPhone.setError(getString(R.string.fill_data_first));
            edtUserPhone.requestFocus();
        } else
            isAllDataComplete = !TextUtils.isEmpty(edtUserName.getText().toString()) && !TextUtils.isEmpty(tv_UserAddress.getText().toString());

        return isAllDataComplete;
    }

    private void deleteAlbumItem(int position) {
        deletedItem = mAlbumList.get(position);

        // Offline items have never been uploaded, so they are only removed from the grid. Saved
        // items need a server call, and their removal waits for onItemDeletedResponse.
        if (deletedItem.isOffline())
            mPhotoAlbumAdapter.removeAlbumItem(deletedItem, rvPhotoAlbum);
        else
            mEditProfilePresenter.deleteAlbumId(token, language, deletedItem.getId());

        // The dialog closes right after the request is sent, and the loading dialog is hidden
        // later in onItemDeletedResponse.
        hideConfirmingDialog();
    }

    private void editProfile() {
        if (isAllDataComplete()) {
            //  COLLECT NEW OFFLINE VIDEOS AND PHOTOS
            videoList = new ArrayList<>();
            imageList = new ArrayList<>();

            // Only items with negative ids are new. Videos contribute their key string, and images
            // become "file[]" parts named after their list index: with two saved items followed by
            // one new image, the new part is named "file2".
            if (mAlbumList != null && mAlbumList.size() > 0) {
                for (int i = 0; i < mAlbumList.size(); i++) {
                    if (mAlbumList.get(i).getId() < 0 && mAlbumList.get(i).getType().equals("video"))
                        videoList.add(mAlbumList.get(i).getImage());
                    else if (mAlbumList.get(i).getId() < 0 && mAlbumList.get(i).getType().equals("image")) {
                        Uri imageUri = Uri.fromFile(new File(mAlbumList.get(i).getImage()));
                        imageList.add(FileUtility.getMultiPart(this, imageUri, "file[]", "file" + i));
                    }
                }
            }

            // An untouched password field holds only the mask, and then no password is sent.
            String password = edtPassword.getText().toString().equals(passwordMask) ? null : edtPassword.getText().toString();
            // editPhoto is true when there is a new profile picture or at least one new album
            // image. Inside each case the only difference is whether coordinates are sent or null.
            if (currentImage != null || imageList.size() > 0) {
                boolean editPhoto = true;
                if (selectedLatLng == null)
                    mEditProfilePresenter.editProviderProfileData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            null,
                            null,
                            tv_UserAddress.getText().toString(),
                            password,
                            imageList,
                            videoList, currentImage, editPhoto);
                else
                    mEditProfilePresenter.editProviderProfileData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            selectedLatLng.latitude,
                            selectedLatLng.longitude,
                            tv_UserAddress.getText().toString(),
                            password,
                            imageList,
                            videoList, currentImage, editPhoto);
            } else {
                boolean editPhoto = false;
                if (selectedLatLng == null)
                    mEditProfilePresenter.editProviderProfileData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            null,
                            null,
                            tv_UserAddress.getText().toString(),
                            password,
                            imageList,
                            videoList, currentImage, editPhoto);
                else
                    mEditProfilePresenter.editProviderProfileData(token, language,
                            edtUserName.getText().toString(),
                            edtUserEmail.getText().toString(),
                            edtUserPhone.getText().toString(),
                            selectedLatLng.latitude,
                            selectedLatLng.longitude,
                            tv_UserAddress.getText().toString(),
                            password,
                            imageList,
                            videoList, currentImage, editPhoto);
            }

        }
    }


    @OnClick({R.id.iv_addUserImage, R.id.ll_addVideo, R.id.ll_addImage, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                editProfile();
                break;
            case R.id.iv_addUserImage:
                changePhoto();
                break;
            case R.id.ll_addImage:
                selectAlbumPhotos();
                break;
            case R.id.ll_addVideo:
                // The link field is cleared before the shared add-video dialog is reused, so an
                // old link is not added again.
                edt_youtubeVideoLink.getText().clear();
                mAddVideoDialog.show();
                break;
        }

    }

    private void selectAlbumPhotos() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // The picker is limited to five images, and its result returns under request code 2000.
        intent.putExtra("limit", 5);
        startActivityForResult(intent, 2000);
    }

    public void openImageList(int position) {
        Intent intent;
        intent = new Intent(this, ZoomActivity.class);
        intent.putExtra("url", mAlbumList.get(position).getImage());
        // The offline flag lets ZoomActivity tell a local file path from a server image.
        intent.putExtra("isOffline", mAlbumList.get(position).isOffline());
        startActivity(intent);
    }

    private void openYoutube(int position) {
        Intent intent;
        intent = new Intent(this, YouTubeActivity.class);
        intent.putExtra("url", mAlbumList.get(position).getImage());
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the gallery permission request is handled. Any denied result, or an empty result
        // array, leaves mStorageGranted false.
        mStorageGranted = false;

        if (requestCode == MyCameraUtility.GALLERY_PERMISSION_REQUEST) {
            if (grantResults.length > 0) {

                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        mStorageGranted = false;
                        return;
                    }
                }

                Log.v(TAG, "Storage Permissions Granted");
                mStorageGranted = true;
                chooseImageGallery();

            } else {
                Log.v(TAG, "Storage Permissions not Granted");
                mStorageGranted = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == GALLERY_REQUEST) {
                    //  HANDLE USER IMAGE
                    currentImage = FileUtility.getMultiPart(this, data.getData(), "image", "image");
                    iv_userImage.setImageURI(data.getData());
                } else if (requestCode == 2000) {
                    //  HANDLE USER PHOTOS ALBUM
                    List<Album> addedImagesList = new ArrayList<>();
                    // Each selected image's local path becomes an offline album item with the next
                    // negative id. All of them are added to the grid in one call.
                    for (int i = 0; i < data.getParcelableArrayListExtra("images").size(); i++) {
                        Album addedAlbum = new Album();
                        addedAlbum.setId(dummyAlbumId--);
                        addedAlbum.setType("image");
                        addedAlbum.setOffline(true);
                        addedAlbum.setImage(data.<Image>getParcelableArrayListExtra("images").get(i).path);
                        addedImagesList.add(addedAlbum);
                    }
                    mPhotoAlbumAdapter.addAlbumList(addedImagesList, rvPhotoAlbum);

                } else if (requestCode == 100) {
                    //  GET BACK SELECTED LOCATION
                    double lat = data.getDoubleExtra("lat", 0.0);
                    double lng = data.getDoubleExtra("lng", 0.0);

                    String selectedAddress = data.getStringExtra("address");
                    selectedLatLng = new LatLng(lat, lng);
                    tv_UserAddress.setText(selectedAddress);
                }
            }
        }
        // MapStarted is reset for every result, including cancelled ones and results with no data.
        MapStarted = false;
    }
}
