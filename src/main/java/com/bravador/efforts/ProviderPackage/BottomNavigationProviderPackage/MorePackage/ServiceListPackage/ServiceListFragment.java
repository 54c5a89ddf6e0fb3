/*
 * Lists the provider's services in a paged RecyclerView and lets the user add, edit and delete
 * them through one shared dialog. Every request goes through ServiceListPresenter, and its
 * callbacks (OnServiceListResponse, OnAddNewServiceResponse, OnEditServiceResponse,
 * OnDeleteServiceResponse) update the list afterwards. The dialog and its views are built once in
 * setupUI. Each time the dialog opens, its confirm button gets a new listener, so whether it was
 * opened for add or for edit decides what confirm sends. Photos are held in mAlbumList. Server
 * photos are copied from the service being edited, while gallery picks and camera shots arrive
 * through onActivityResult as offline items with a file Uri and become multipart parts only when
 * confirm is pressed. The departments spinner is filled lazily from categoriesList once the
 * presenter has delivered it, and a notification badge follows a LiveData from the presenter.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.darsh.multipleimageselect.models.Image;
import com.bravador.efforts.ModelPackage.ServiceListResponse.Service;
import com.bravador.efforts.Models.AuthResponse.Album;
import com.bravador.efforts.Models.DepartmentsResponse.Category;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.AlbumListAdapter;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails.ServicesDetailsActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.DepartmentsListAdapter;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ServiceListFragment extends ParentFragment implements IServiceListView {

    /**
     * Root view from onCreateView, kept alongside the local variable of the same name.
     */
    View view;
    @BindView(R.id.rv_serviceList)
    RecyclerView rv_serviceList;
    ServiceListAdapter mServiceListAdapter;
    ServiceListPresenter mServiceListPresenter;
    /**
     * Created in setupUI and handed to ServiceListAdapter. Edit and delete read their positions
     * from this list, and add and edit success clear it before reloading.
     */
    List<Service> mServiceList;
    Dialog mAddServiceDialog;
    ImageView iv_cancelDialog, iv_serviceImage;
    EditText edt_serviceNameAr, edt_serviceDescriptionAr, edt_serviceNameEn, edt_serviceDescriptionEn, edt_servicePrice;
    Spinner sp_departments;
    Button btn_cancel, btn_confirm;
    DepartmentsListAdapter departmentsListAdapter;
    /**
     * -1 means no department chosen, either before any selection or when the placeholder at
     * spinner position 0 is picked. isAllDataValid rejects it.
     */
    int selectedDepartment_id = -1;
    /**
     * Guards spinnerData so the placeholder is inserted into categoriesList only once.
     */
    boolean firstTime = true;
    List<Category> categoriesList;
    TextView tv_dialog_title;
    /**
     * The service last opened for edit, built for add, or chosen for delete.
     * OnDeleteServiceResponse removes whatever this holds when the response arrives.
     */
    Service currentService;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when the user starts a touch scroll and cleared once a page is requested, so one drag
     * requests at most one new page.
     */
    private boolean Loading;
    private static final String TAG = "ServiceListFragment";
    private boolean mStorageGranted;
    @BindView(R.id.tvNotificationsCount)
    TextView tvNotificationsCount;
    AlbumListAdapter mPhotoAlbumAdapter;
    private List<Album> mAlbumList;
    /**
     * Multipart image parts sent with add or edit. They are rebuilt from mAlbumList on each
     * confirm.
     */
    private List<MultipartBody.Part> imageList;
    /**
     * The photo last confirmed for removal, kept so onItemDeletedResponse can act on the same
     * item.
     */
    private Album deletedItem;
    private Uri currentImage;
    /**
     * Counts down for each picked or taken photo, giving ids -1, -2 and so on, since the album
     * adapter removes items by id and a delete must remove only the tapped photo.
     */
    private int dummyAlbumId = -1;


    /**
     * The presenter is created inside setupUI, so setupUI must run before the service list and
     * notification count are requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        this.view = view;
        ButterKnife.bind(this,view);
        setupUI();
        getDataAfterInternetCheck();
        observeNotificationsMessagesCount();
        checkNotificationsMessageCount();
        return view;
    }

    /**
     * Order matters here: handleOnItemClicks needs mServiceListAdapter, and handleOnRvItemClicks
     * needs mPhotoAlbumAdapter, which only initAddEditServiceDialog creates.
     */
    @Override
    public void setupUI() {
        super.setupUI();
        onRetryClick();
        ParentClass.handleActionBarWithNotification(this,v_actionbar,getString(R.string.service_list));

        mServiceListPresenter = new ServiceListPresenter(this);
        mServiceList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mServiceListAdapter = new ServiceListAdapter(mServiceList);
        rv_serviceList.setHasFixedSize(true);
        rv_serviceList.setLayoutManager(mLinearLayoutManager);
        rv_serviceList.setAdapter(mServiceListAdapter);

        rv_serviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (dy < 0) never trigger paging.
                if (dy >= 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    // Loads the next page when a drag is in progress, the last item is on screen
                    // and the current page is not past total_pages. Example: 10 items, 5 children
                    // on screen and the first visible at position 5 gives 5 + 5 = 10 ≥ 10, so it
                    // loads. The last argument is true here and false for the first load.
                    if (Loading &&
                            (visibleItemCount + pastVisiblesItems) >= totalItemCount &&
                            mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                        {
                            mServiceListPresenter.getServiceList(token, language, mPaginate,true);
                            // Cleared right after the request so later onScrolled calls in the
                            // same drag don't ask for the page again.
                            Loading = false;
                        }

                    }
                }
            }
        });
        handleOnItemClicks();
        initAddEditServiceDialog();
        initLoadingDialog();
        initConfirmDeleteDialog();
        handleOnRvItemClicks();


    }

    /**
     * Only stores the list. The dialog is not opened here; the next add or edit tap runs
     * spinnerData and shows it.
     */
    @Override
    public void onDepartmentsResponse(List<Category> dataList) {
        categoriesList = dataList;
    }

    /**
     * Builds the single dialog reused by add and edit. Its views go into fields so addNewService
     * and OnEditClick can refill them. No confirm listener is set here; each opening binds one.
     */
    private void initAddEditServiceDialog() {
        mAddServiceDialog = new Dialog(getContext(), R.style.NewDialog1);
        mAddServiceDialog.setContentView(R.layout.view_dialog_add_edit_service);
        mAddServiceDialog.setCancelable(true);
        iv_cancelDialog = mAddServiceDialog.findViewById(R.id.iv_cancelDialog);
        sp_departments = mAddServiceDialog.findViewById(R.id.sp_department);
        tv_dialog_title = mAddServiceDialog.findViewById(R.id.tv_dialog_title);
        btn_cancel = mAddServiceDialog.findViewById(R.id.btn_cancel);
        btn_confirm = mAddServiceDialog.findViewById(R.id.btn_confirm);
        edt_serviceNameAr = mAddServiceDialog.findViewById(R.id.edt_serviceNameAr);
        edt_serviceDescriptionAr = mAddServiceDialog.findViewById(R.id.edt_serviceDescriptionAr);
        edt_serviceNameEn = mAddServiceDialog.findViewById(R.id.edt_serviceNameEn);
        edt_serviceDescriptionEn = mAddServiceDialog.findViewById(R.id.edt_serviceDescriptionEn);
        edt_servicePrice = mAddServiceDialog.findViewById(R.id.edt_servicePrice);
        iv_serviceImage = mAddServiceDialog.findViewById(R.id.iv_serviceImage);

        RecyclerView albumRecycle = mAddServiceDialog.findViewById(R.id.albumRecycle);
        albumRecycle.setHasFixedSize(false);

        // Parts list and album list start empty. mAlbumList is the list the album adapter was
        // given, and every later change is followed by notifyDataSetChanged.
        imageList = new ArrayList<>();


        mAlbumList = new ArrayList<>();
        mPhotoAlbumAdapter = new AlbumListAdapter(mAlbumList,true);
        albumRecycle.setHasFixedSize(true);
        albumRecycle.setAdapter(mPhotoAlbumAdapter);
        mPhotoAlbumAdapter.notifyDataSetChanged();


        iv_serviceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyCameraUtility.showImageOptionsBottomSheet(getActivity(),getActivity().getSupportFragmentManager(),true);
            }
        });


        iv_cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddServiceDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddServiceDialog.dismiss();
            }
        });
    }

    /**
     * Waits for categoriesList: until it is loaded this does nothing. Index 0 becomes a
     * "departments" placeholder with id -1, so spinner positions match categoriesList indexes.
     */
    public void spinnerData() {
        if (firstTime && categoriesList != null) {
            Category category = new Category();
            category.setId(-1);
            category.setName(getString(R.string.departments_));
            // This mutates categoriesList itself, which is why firstTime must stop a second
            // insertion at index 0.
            categoriesList.add(0, category);
            departmentsListAdapter = new DepartmentsListAdapter(getContext(), categoriesList);
            sp_departments.setAdapter(departmentsListAdapter);

            handleOnBanksSpinnerItemSelected();
            firstTime = false;
        }
    }

    /**
     * Listens on sp_departments. Spinner positions map straight to categoriesList indexes because
     * the placeholder sits at 0 in both.
     */
    private void handleOnBanksSpinnerItemSelected() {
        sp_departments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (categoriesList != null && categoriesList.size() > 0) {

                    // Position 0 is the placeholder, so choosing it resets selectedDepartment_id to
                    // -1 and confirm asks for a department again.
                    if (position == 0) {
                        selectedDepartment_id = -1;
                    } else {
                        selectedDepartment_id = categoriesList.get(position).getId();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests whatever page mPaginate currently points at, and only when a connection is present.
     * isConnected is also handed v_noInternet.
     */
    public void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(getContext(), v_noInternet)) {
            mServiceListPresenter.getServiceList(token, language, mPaginate, false);
        }
    }

    /**
     * Serves both the first load and load-more, so both the progress dialog and the load-more
     * indicator are hidden. An empty page leaves the list untouched and is passed with v_empty to
     * isEmptyList.
     */
    @Override
    public void OnServiceListResponse(List<Service> dataList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // check response data
        if (!ParentClass.isEmptyList(dataList.toArray(), v_empty)) {
            mServiceListAdapter.addServiceList(dataList);
        }
    }

    /**
     * On success the list is reloaded from page 1 rather than appending currentService, whose id
     * is the local -100. The image view is also reset for the next add.
     */
    @Override
    public void OnAddNewServiceResponse(boolean status) {
        hideLoadingDialog();
        if (status) {
            mServiceList.clear();
            mPaginate.setCurrentPage(1);
            mPaginate.setTotal_pages(0);

            getDataAfterInternetCheck();
            currentImage = null;
            iv_serviceImage.setImageResource(R.drawable.ic_add_small);
        }
    }

    /**
     * Like add, success clears the list and reloads from page 1, so the server's copy replaces the
     * locally updated currentService.
     */
    @Override
    public void OnEditServiceResponse(boolean status) {
        hideLoadingDialog();
        if (status) {
            mServiceList.clear();
            mPaginate.setCurrentPage(1);
            mPaginate.setTotal_pages(0);
            getDataAfterInternetCheck();
            currentImage = null;
            iv_serviceImage.setImageResource(R.drawable.ic_add_small);
        }
    }

    /**
     * Removes the service stored by deleteService. The empty check runs whether or not the delete
     * succeeded.
     */
    @Override
    public void OnDeleteServiceResponse(boolean status) {
        hideLoadingDialog();
        if (status) {
            mServiceListAdapter.deleteService(currentService);
        }
        ParentClass.isEmptyList(mServiceList.toArray(), v_empty);
    }

    private void handleOnItemClicks() {
        mServiceListAdapter.setOnClickListener(new ServiceListAdapter.ServiceListClickListener() {
            @Override
            public void OnItemClickListener(final int position) {
                // Opens details by the service's server id, read through the adapter's list.
                Integer serviceId = mServiceListAdapter.mServiceList.get(position).getId();
                Intent intent = new Intent(getActivity(), ServicesDetailsActivity.class);
                intent.putExtra("id",serviceId);
                startActivity(intent);
            }

            @Override
            public void OnDeleteClick(final int position) {
                showConfirmingDialog();
                btn_confirmDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteService(position);
                    }
                });


            }

            @Override
            public void OnEditClick(final int position) {
                // Fills the dialog from the chosen service before showing it.
                currentService = mServiceList.get(position);
                tv_dialog_title.setText(getString(R.string.edit_service));
                edt_serviceNameAr.setText(currentService.getAr_name());
                edt_serviceDescriptionAr.setText(currentService.getAr_description());
                edt_serviceNameEn.setText(currentService.getEn_name());
                edt_serviceDescriptionEn.setText(currentService.getEn_description());
                edt_servicePrice.setText(currentService.getPrice());
                edt_serviceNameAr.requestFocus();


                // Both lists are cleared so photos from the previous opening don't carry over.
                mAlbumList.clear();
                imageList.clear();

                // Server photos are copied as type "image", not offline, keeping their server ids.
                // Deleting one later calls deleteAlbumId, and tapping one opens the zoom view.
                for(int i =0;i<currentService.getAlbums().size();i++){
                    Album album = new Album();
                    album.setId(currentService.getAlbums().get(i).getId());
                    album.setType("image");
                    album.setOffline(false);
                    album.setImage(currentService.getAlbums().get(i).getImage());
                    mAlbumList.add(album);
                }
                mPhotoAlbumAdapter.notifyDataSetChanged();


                Log.d(TAG, "SIZE: " + (categoriesList == null ? 0 : categoriesList.size()));
                // Makes sure the spinner has its adapter before a selection is set below.
                spinnerData();

                // Selects the index whose category id equals the service's department id. With no
                // match, the spinner stays where it was.
                for (int i = 0; categoriesList != null && i < categoriesList.size(); i++) {
                    Log.d(TAG, "OnEditClick: " + currentService.getSelectedDepartment_id() + "    " + categoriesList.get(i).getId());

                    if (currentService.getSelectedDepartment_id() == categoriesList.get(i).getId()) {
                        sp_departments.setSelection(i);
                    }
                }


                showAddingAndEditingDialog();
                // Rebinds confirm to edit this position, replacing any add or earlier edit
                // listener.
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editService(position);
                    }
                });


            }
        });
    }

    /**
     * Stores the service first so OnDeleteServiceResponse knows which entry to remove from the
     * adapter.
     */
    private void deleteService(final int position) {
        currentService = mServiceList.get(position);
        mServiceListPresenter.deleteService(token, language, mServiceList.get(position).getId());
        hideConfirmingDialog();
    }

    /**
     * Nothing is sent unless every required field and a department are set. In that case the
     * dialog stays open with errors shown.
     */
    private void editService(final int position) {
        if (isAllDataValid()) {

            // Collected afresh on every confirm, so confirming again after an error sends each
            // image once.
            imageList.clear();
            for(int i = 0;i<mAlbumList.size();i++){
                // Only albums with a Uri (gallery picks and camera shots) become parts here.
                if(mAlbumList.get(i).getUri() !=null){
                    imageList.add(FileUtility.getMultiPart(getActivity(),mAlbumList.get(i).getUri(),"file[]","file"+i));

                }
            }

            Log.d("OOOP","Size : "+imageList.size());

            // The department id is sent as a string, for example "7" for the category with id 7.
            mServiceListPresenter.editService(token, language, mServiceList.get(position).getId(), edt_serviceNameAr.getText().toString(), edt_serviceDescriptionAr.getText().toString(),
                    edt_serviceNameEn.getText().toString(), edt_serviceDescriptionEn.getText().toString(),
                    edt_servicePrice.getText().toString(), String.valueOf(selectedDepartment_id),
                    imageList);

            // The local object is updated right after the request is sent, before any response. A
            // successful response then reloads the list anyway.
            currentService = mServiceList.get(position);
            currentService.setAr_name(edt_serviceNameAr.getText().toString());
            currentService.setAr_description(edt_serviceDescriptionAr.getText().toString());
            currentService.setEn_name(edt_serviceNameEn.getText().toString());
            currentService.setEn_description(edt_serviceDescriptionEn.getText().toString());
            currentService.setPrice(edt_servicePrice.getText().toString());
            currentService.setDepartmentID(selectedDepartment_id);


            hideAddingAndEditingDialog();



        }
    }

    /**
     * Clears every field and photo from the last opening so the dialog starts blank for a new
     * service.
     */
    private void addNewService() {
        tv_dialog_title.setText(getString(R.string.add_service));
        edt_serviceNameAr.getText().clear();
        edt_serviceDescriptionAr.getText().clear();
        edt_serviceNameEn.getText().clear();
        edt_serviceDescriptionEn.getText().clear();
        edt_servicePrice.getText().clear();
        iv_serviceImage.setImageResource(R.drawable.ic_add_small);
        edt_serviceNameAr.requestFocus();


        mAlbumList.clear();
        imageList.clear();

        mPhotoAlbumAdapter.notifyDataSetChanged();

        // Must run before the dialog is shown, so the spinner has its adapter and placeholder.
        spinnerData();
        showAddingAndEditingDialog();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDataValid()) {
                    currentService = new Service();
                    currentService.setAr_name(edt_serviceNameAr.getText().toString());
                    currentService.setAr_description(edt_serviceDescriptionAr.getText().toString());
                    currentService.setEn_name(edt_serviceNameEn.getText().toString());
                    currentService.setEn_description(edt_serviceDescriptionEn.getText().toString());
                    currentService.setPrice(edt_servicePrice.getText().toString());
                    // -100 marks the service as not yet known to the server. It is never added to
                    // the list; success reloads it instead.
                    currentService.setId(-100);
                    currentService.setHasRate(false);
                    currentService.setDepartmentID(selectedDepartment_id);

                    // Rebuilt on each confirm, so pressing confirm again after an error sends each
                    // picked photo once.
                    imageList.clear();
                    for(int i = 0;i<mAlbumList.size();i++){
                        // Offline items are the ones picked on this device, each with its file Uri.
                        if(mAlbumList.get(i).isOffline()){
                            imageList.add(FileUtility.getMultiPart(getActivity(),mAlbumList.get(i).getUri(),"file[]","file"+i));

                        }
                    }

                    Log.d("OOOP","Size : "+imageList.size());



                    mServiceListPresenter.addNewService(token, language, edt_serviceNameAr.getText().toString(), edt_serviceDescriptionAr.getText().toString(),
                            edt_serviceNameEn.getText().toString(), edt_serviceDescriptionEn.getText().toString(),
                            edt_servicePrice.getText().toString(), String.valueOf(selectedDepartment_id),
                            imageList);
                    hideAddingAndEditingDialog();
                }
            }
        });
    }

    /**
     * Checks every field instead of stopping at the first failure, so each empty field shows its
     * error and focus lands on the last one that failed. Example: empty Arabic name and empty
     * price set both errors, focus goes to price, and the result is false. The English fields are
     * not checked.
     */
    private boolean isAllDataValid() {
        boolean status = true;

        if (edt_serviceNameAr.getText().toString().isEmpty()) {
            edt_serviceNameAr.setError(getString(R.string.fill_data_first));
            edt_serviceNameAr.requestFocus();
            status = false;
        }
        if (edt_serviceDescriptionAr.getText().toString().isEmpty()) {
            edt_serviceDescriptionAr.setError(getString(R.string.fill_data_first));
            edt_serviceDescriptionAr.requestFocus();
            status = false;
        }
        if (edt_servicePrice.getText().toString().isEmpty()) {
            edt_servicePrice.setError(getString(R.string.fill_data_first));
            edt_servicePrice.requestFocus();
            status = false;
        }

        // Catches both no selection and the placeholder at position 0.
        if (selectedDepartment_id == -1) {
            Toast.makeText(getContext(), getString(R.string.choose_department_first), Toast.LENGTH_SHORT).show();
            status = false;
        }
        return status;
    }


    /**
     * When categories are not loaded yet, this requests them instead of showing the dialog, so
     * that tap opens nothing.
     */
    private void showAddingAndEditingDialog() {
        spinnerData();
        if (mAddServiceDialog != null) {
            if (categoriesList != null && categoriesList.size() > 0) {
                mAddServiceDialog.show();
            } else {
                mServiceListPresenter.getDepartments(language);
            }
        }
    }

    private void hideAddingAndEditingDialog() {
        if (mAddServiceDialog != null) {
            mAddServiceDialog.dismiss();
        }
    }

    @OnClick(R.id.btn_addService)
    void addServiceClick() {
        addNewService();

    }

    /**
     * Registers a retry action with the parent that repeats the connectivity check and list load.
     */
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }

    /**
     * Continues only if every requested permission was granted. Example: results [GRANTED, DENIED]
     * return at index 1 without opening the picker. An empty result array leaves mStorageGranted
     * false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mStorageGranted = false;
        switch (requestCode) {
            // gallery access
            case MyCameraUtility.GALLERY_PERMISSION_REQUEST: {
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = true;
                        } else {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Gallery Permissions Granted");

                    mStorageGranted = true;
                    // Opens the gallery with the same true flag passed from the image options
                    // sheet.
                    MyCameraUtility.chooseImageFromGallary(getActivity(),true);
                } else {
                    Log.v(TAG, "Gallery Permissions not Granted");

                    mStorageGranted = false;

                }

                break;
            }

            // camera access
            case MyCameraUtility.CAMERA_PERMISSION_REQUEST: {
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = true;
                        } else {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Camera Permissions Granted");

                    mStorageGranted = true;
                    // Opens the camera once every camera permission was granted.
                    MyCameraUtility.takePhoto(getActivity());

                } else {
                    Log.v(TAG, "Camera Permissions not Granted");

                    mStorageGranted = false;
                }

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;

        // 700: multiple images picked, 600: single photo taken
        if(resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST){

            if(data != null){

                // The picker returns Image entries, each carrying a file path that becomes a file
                // Uri.
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");

                for(int i =0;i<images.size();i++){
                    Album album = new Album();
                    // Each picked photo takes the next negative id, so removal by id never matches
                    // a server photo or another picked one.
                    album.setId(dummyAlbumId--);
                    album.setType("local");
                    album.setOffline(true);
                    album.setUri(Uri.fromFile(new File(images.get(i).path)));
                    mAlbumList.add(album);
                    mPhotoAlbumAdapter.notifyDataSetChanged();

                }

            }


        }else if (resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
                // An empty path means no photo file was recorded for this shot, so no album item
                // is added.
                if (!MyCameraUtility.currentPhotoPath.equals("")) {
                    bitmap = BitmapFactory.decodeFile(MyCameraUtility.currentPhotoPath, new BitmapFactory.Options());
                    try {
                        // Turns the bitmap upright from its EXIF tag. If reading the tag fails,
                        // the unrotated bitmap is kept.
                        bitmap = fixRotate(bitmap, MyCameraUtility.currentPhotoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Album album = new Album();
                    album.setId(dummyAlbumId--);
                    album.setType("local");
                    album.setBitmap(bitmap);
                    // The bitmap is kept for display, while the Uri is what add and edit turn into
                    // an upload part.
                    album.setUri(Uri.fromFile(new File(MyCameraUtility.currentPhotoPath)));
                    album.setOffline(true);
                    mAlbumList.add(album);
                    mPhotoAlbumAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getContext(), "empty path", Toast.LENGTH_SHORT).show();
                }
        }

    }
    /**
     * Writes the bitmap as a JPEG at quality 15 to "<imageName>.jpg" in the app's files directory.
     * It then wraps that file as a form part whose field name is also imageName. If writing fails,
     * a toast is shown but the part is still built from the same file.
     */
    public MultipartBody.Part getBitmapMultipart(Bitmap bitmap, String imageName) {
        File f = new File(Objects.requireNonNull(getActivity()).getFilesDir(), imageName + ".jpg");
        try {
            OutputStream os = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "select photo", Toast.LENGTH_SHORT).show();
            Log.e("Error writing bitmap", e.getMessage());
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), f);
        return MultipartBody.Part.createFormData(imageName, f.getName(), requestFile);

    }

    /**
     * Copies a content Uri's bytes to a temporary file and returns its path. The result is null
     * when the Uri has no authority or the copy fails.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getActivity().getContentResolver().openInputStream(uri);
                File photoFile = createTemporalFileFrom(inputStream);

                filePath = photoFile.getPath();

            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. A null stream gives a null file.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    /**
     * The name is fixed, so every copy overwrites the previous temporary file.
     */
    private File createTemporalFile() {
        return new File(getActivity().getExternalCacheDir(), "tempFile.jpg");
    }

    /**
     * Only the three rotation tags change the bitmap. Normal, undefined and mirrored orientations
     * return it as it is.
     */
    private Bitmap fixRotate(Bitmap bitmap, String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        return bitmap;
    }

    /**
     * Builds a new bitmap covering the whole source, rotated by angle degrees with filtering on.
     */
    private Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    private void setupRecycleView() {
    }


    /**
     * Binds tap and delete for the photo strip inside the dialog.
     */
    private void handleOnRvItemClicks() {
        mPhotoAlbumAdapter.setOnClickListener(new AlbumListAdapter.AlbumListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only server photos (type "image") open the zoom view; tapping a local pick does
                // nothing.
                if(mAlbumList.get(position).getType().equals("image")){
                    openImageList(position);
                }
            }

            @Override
            public void OnPlayVideoClick(int position) {

            }

            @Override
            public void OnDeleteItemClick(int position) {
                showConfirmingDialog();
                // As with services, the confirm-delete button is rebound on each tap so only the
                // last tapped photo is removed.
                btn_confirmDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAlbumItem(position);
                    }
                });
            }
        });
    }
    /**
     * Passes the photo's image value and its offline flag to ZoomActivity.
     */
    public void openImageList(int position){
        Intent intent = new Intent(getContext(), ZoomActivity.class);
        intent.putExtra("url",mAlbumList.get(position).getImage());
        intent.putExtra("isOffline",mAlbumList.get(position).isOffline());
        startActivity(intent);
    }
    /**
     * The photo is removed from the strip at once. Only server photos (not offline) also send a
     * delete request with their server id, while local picks are simply dropped.
     */
    private void deleteAlbumItem(int position){
        deletedItem = mAlbumList.get(position);
        Log.d("OOOP",""+deletedItem.getId());
        mPhotoAlbumAdapter.removeAlbumItem(deletedItem,null);
        hideConfirmingDialog();
        if(!deletedItem.isOffline()){
            mServiceListPresenter.deleteAlbumId(token,language,deletedItem.getId());

        }

    }

    /**
     * Success removes deletedItem through the adapter again by its id.
     */
    @Override
    public void onItemDeletedResponse(boolean status) {
        hideLoadingDialog();
        if(status){
            mPhotoAlbumAdapter.removeAlbumItem(deletedItem,null);
        }
    }

    /**
     * Shows the dialog again after a failed request. Its fields still hold what the user typed,
     * because only addNewService and OnEditClick refill them.
     */
    @Override
    public void onErrorResponse() {
        mAddServiceDialog.show();
    }

    /**
     * Asks the presenter for the count. The result arrives through the LiveData observed below.
     */
    public void checkNotificationsMessageCount() {
        mServiceListPresenter.getMeesageNotificaionCount(token, language);
    }

    public void observeNotificationsMessagesCount(){
        // Tied to the view, so a view recreated on return from the back stack replaces the
        // observer instead of adding one.
        mServiceListPresenter.getMeesageNotificaionCountResbonse().observe(getViewLifecycleOwner(), new Observer<NotificationMessagesCount>() {
            @Override
            public void onChanged(NotificationMessagesCount responseData) {
                // A count above zero shows the badge with the number, for example "3". Zero hides
                // the badge.
                if(responseData.getNotificationsCount() > 0){
                    tvNotificationsCount.setVisibility(View.VISIBLE);
                    tvNotificationsCount.setText(responseData.getNotificationsCount().toString());

                }else{
                    tvNotificationsCount.setVisibility(View.GONE);
                }

            }
        });
    }

}
