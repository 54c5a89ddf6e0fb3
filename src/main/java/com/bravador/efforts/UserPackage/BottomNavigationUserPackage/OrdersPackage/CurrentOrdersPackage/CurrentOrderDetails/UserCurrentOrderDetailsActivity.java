/*
 * Shows one order's details to the client and lets them cancel it, rate its services or upload a
 * bank-transfer receipt. onCreate reads the order id and flags from the intent, and checkInternet
 * asks the presenter for the details, which come back through the ICurrentOrderView callbacks
 * (OnResponse, getErrorMessage, onServiceRated). OnResponse stores the server status in state, and
 * both visibility helpers read it, so it must be set before they run. The upload path runs from
 * the upload button to a loading dialog, then presenter.getAllBanks, then onGetAllBanksResponse,
 * which builds the transfer dialog. Its image comes in through the camera/gallery sheet and
 * onActivityResult into ImageUri, and the dialog's confirm hands that image to
 * presenter.UploadTransaction.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.AllBanksResponse.BankData;
import com.bravador.efforts.ModelPackage.OrderDetailsResponse.Data;
import com.bravador.efforts.ModelPackage.OrderDetailsResponse.Detail;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage.BankListAdapter;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.BottomSheetDialog.CameraGalleryBottomsheet;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserCurrentOrderDetailsActivity extends AppCompatActivity implements ICurrentOrderView, CameraGalleryBottomsheet.CameraGalleryInterface {

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_noInternet)
    View v_noInternet;
    @BindView(R.id.v_serverError)
    View v_serverError;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.deliveryWay)
    TextView deliveryWay;
    @BindView(R.id.btncancel)
    Button btncancel;
    @BindView(R.id.btnrate)
    Button btnrate;
    @BindView(R.id.rv_orderDetails)
    RecyclerView rv_orderDetails;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    /**
     * Created with this activity as its view, so every network result is delivered back to the
     * callbacks below.
     */
    UserCurrentOrderDetailsPresenter presenter;
    CameraGalleryBottomsheet cameraGalleryBottomsheet;
    /**
     * Order id from the "id" extra; every presenter call receives it, and the rating path parses
     * it with Integer.valueOf.
     */
    String id;
    /**
     * Set from the intent only for unfinished orders; OnResponse then replaces it with the server
     * status.
     */
    String state;
    boolean IsFinished;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tv_paymentWay)
    TextView tv_paymentWay;
    /**
     * Request code for the gallery pick intent; onActivityResult compares against it to tell a
     * gallery result apart.
     */
    final int GalleryrequestCode = 0;
    final int CameraCode = 500;

    /**
     * The receipt image from gallery or camera; the upload confirm refuses to send while it is
     * null.
     */
    public Uri ImageUri;
    @BindView(R.id.tv_transvalue)
    TextView tv_transvalue;
    @BindView(R.id.iv_transation)
    ImageView iv_transation;
    @BindView(R.id.Li_ransaction)
    LinearLayout Li_ransaction;
    @BindView(R.id.btnuploadimage)
    Button btnuploadimage;
    @BindView(R.id.linearrateText)
    LinearLayout linearrateText;
    @BindView(R.id.tv_rate)
    TextView tv_rate;

    /**
     * Non-cancelable dialog shown while the bank list loads; a new one is built on each upload tap
     * and dismissed in onGetAllBanksResponse.
     */
    Dialog LoadingDialog;


    CurrentOrderDetailsAdapter currentOrderDetailsAdapter;
    /**
     * Rows shown by the adapter; OnResponse appends with addAll and never clears it.
     */
    List<Detail> serviceList = new ArrayList<>();
    Dialog RattingDialog;
    private String Providerid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_current_order_details);
        ButterKnife.bind(this);
        tv_title.setText(getString(R.string.orderDetails));

        presenter = new UserCurrentOrderDetailsPresenter(this);
        id = getIntent().getStringExtra("id");
        // When IsFinished is true the "state" extra is not read, so state stays null until
        // OnResponse assigns it.
        IsFinished = getIntent().getExtras().getBoolean("IsFinished");
        if(!IsFinished)
        {
            state = getIntent().getStringExtra("state");
        }
        // Starts the first load, or shows the no-internet view if offline.
        checkInternet();

    }

    /**
     * A finished order hides cancel and leaves btnrate at whatever visibility it had; pending and
     * every other status show cancel and hide rate. For example, "accepted" gives cancel visible
     * and rate hidden.
     */
    private void checkForBtnsVisbilty() {
        Log.d("OOOO",state);
        if(state.equals("finished"))
        {
            btncancel.setVisibility(View.GONE);
        }
        else if (state.equals("pending"))
        {
            btncancel.setVisibility(View.VISIBLE);
            btnrate.setVisibility(View.GONE);

        }
        else {
            btnrate.setVisibility(View.GONE);
            btncancel.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void OnResponse(Data data) {
        hideProgressDialog();
        // Assigned before the two helpers below, which branch on this value.
        state=data.getStatus();
        checkForBtnsVisbilty();
        // Runs after checkForBtnsVisbilty, so its hiding of cancel when a transaction exists
        // overrides the VISIBLE set just before.
        HandelVisbilty(data);
        orderStatus.setText(data.getStatus());
        // Only the exact string "online" selects the electronic-payment label; any other value
        // shows pay-on-receipt.
        if (data.getPayment_way().equals("online")){
            tv_paymentWay.setText(getString(R.string.electronic_payment));
        }
        else {
            tv_paymentWay.setText(getString(R.string.paiement_when_recieving));
        }
        address.setText(data.getAddress());
        // The rating dialog's confirm reads providerID and parses it back to an int.
        providerID = String.valueOf(data.getProviderId());
        serviceList.addAll(data.getDetails());
        // The adapter receives the same list object plus the current status.
        currentOrderDetailsAdapter = new CurrentOrderDetailsAdapter(serviceList, state, this);
        linearLayoutManager = new LinearLayoutManager(this);
        currentOrderDetailsAdapter.setproviderdata(data.getProvider_name(), data.getProvider_phone());
        rv_orderDetails.setLayoutManager(linearLayoutManager);
        rv_orderDetails.setAdapter(currentOrderDetailsAdapter);
        deliveryWay.setText(data.getDeliverWay());

        name=data.getClientName();
        Providerid=String.valueOf(data.getProviderId());
        // WRAP_CONTENT lets the list of a one-service order shrink to its single row.
        if (data.getDetails().size()==1)
            rv_orderDetails.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The adapter reports a row position; the service id and name are looked up in serviceList
        // at that index to open the rating dialog.
        currentOrderDetailsAdapter.RateService(pos ->
                initRattingDialog(pos,serviceList.get(pos).getServiceId(),serviceList.get(pos).getServiceName()));
    }

    private void HandelVisbilty(Data data) {
        Log.d("OOOO", data.getUser_rate() + "");
        // A non-null user rating replaces the rate button with the stored rating text.
        if (data.getUser_rate() != null) {
            btnrate.setVisibility(View.GONE);
            linearrateText.setVisibility(View.VISIBLE);
            tv_rate.setText(String.format("%s", data.getUser_rate()));
        }
        // Only the first transaction is shown, as its value followed by the currency string.
        if (data.getTransactions().size() > 0) {
            tv_transvalue.setText(data.getTransactions().get(0).getValue() + " " + getApplicationContext().getString(R.string.SR));
            // The image is fetched only for a non-empty URL and is scaled to 50x50, with
            // placeholder and error drawables.
            if (!data.getTransactions().get(0).getTransactionImage().equals("")) {
                Picasso.get().load(data.getTransactions().get(0).getTransactionImage()).resize(50, 50).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_transation);
            }

            // Tapping the thumbnail opens ZoomActivity with the first transaction's image URL
            // under "url".
            iv_transation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomActivity.class);
                    intent.putExtra("url", data.getTransactions().get(0).getTransactionImage());
                    startActivity(intent);
                }
            });
            // An existing transaction removes the option to cancel.
            btncancel.setVisibility(View.GONE);
        }
        else
            Li_ransaction.setVisibility(View.GONE);

        boolean visibilty = (data.getPayment_way().equals("online") && data.getTransactions().size() == 0 && !state.equals("finished"));

        Log.d("OOO", "HandelVisbilty: " + visibilty);
        Log.d("OOO", "HandelVisbilty: " + data.getPayment_way() + "\n" + data.getTransactions().size());
        // The upload button is shown only for an online payment with no transaction whose state is
        // exactly "accepted"; otherwise it keeps its layout visibility. For example, online with
        // zero transactions in "pending" does not show it.
        if (data.getPayment_way().equals("online") && data.getTransactions().size() == 0 && !state.equals("finished")){
            if (state.equals("accepted"))
                btnuploadimage.setVisibility(View.VISIBLE);}

    }










    /**
     * Swaps the content for the loading view; hideProgressDialog reverses the swap.
     */
    @Override
    public void showProgressDialog() {
        container.setVisibility(View.GONE);
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        container.setVisibility(View.VISIBLE);
        v_loading.setVisibility(View.GONE);
    }

    /**
     * Shows the no-internet view; tapping it goes through HandleClicks back to checkInternet for a
     * retry.
     */
    @Override
    public void showConnectionProblem() {
        container.setVisibility(View.VISIBLE);
        v_noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConnectionProblem() {
        v_noInternet.setVisibility(View.GONE);
    }

    /**
     * The server-error view replaces both the content and the loader; the message and throwable
     * are not displayed.
     */
    @Override
    public void getErrorMessage(String message, Throwable t) {
        v_serverError.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        v_loading.setVisibility(View.GONE);

    }

    @OnClick({R.id.iv_back, R.id.v_noInternet, R.id.btncancel, R.id.btnuploadimage, R.id.btnrate})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.v_noInternet:
                checkInternet();
                break;
            case R.id.btncancel:
                presenter.CancelOrder(id);
                break;
            case R.id.btnuploadimage:
                // The non-cancelable loader blocks the screen until the bank list arrives and
                // onGetAllBanksResponse dismisses it.
                initLoadingDialog();
                LoadingDialog.show();
                presenter.getAllBanks();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests details only when a connection is available; otherwise it only shows the
     * no-internet view and waits for a tap.
     */
    public void checkInternet() {
        if (ParentClass.isInternetAvailable(getApplicationContext())) {
            hideConnectionProblem();
            showProgressDialog();
            presenter.getOrderDetails(id);


        } else {
            showConnectionProblem();
        }
    }

    void initLoadingDialog() {
        LoadingDialog = new Dialog(UserCurrentOrderDetailsActivity.this, R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        LoadingDialog.setCancelable(false);

    }

    /**
     * Builds a fresh rating dialog on each call, titled with the rate string followed by the
     * service name. Confirm sends the rating with the row position so onServiceRated can update
     * that row; cancel dismisses the dialog.
     */
    void initRattingDialog(int position, int serviceId,String serviceName) {
        RattingDialog = new Dialog(UserCurrentOrderDetailsActivity.this, R.style.NewDialog1);
        RattingDialog.setContentView(R.layout.rate_provider_dialog);
        RattingDialog.setCancelable(true);
        RattingDialog.setCanceledOnTouchOutside(true);
        Button confirm = RattingDialog.findViewById(R.id.confirm);
        Button cancel = RattingDialog.findViewById(R.id.cancel);
        RatingBar rateProvider = RattingDialog.findViewById(R.id.rateProvider);
        EditText addComment =  RattingDialog.findViewById(R.id.addComment);
        TextView txtTitle =  RattingDialog.findViewById(R.id.txtTitle);
        txtTitle.setText(String.format("%s %s",getResources().getString(R.string.rate_serviceee),serviceName));
        RattingDialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The RatingBar value is sent as a float, and the comment may be empty.
                float rate = rateProvider.getRating();
                String comment = addComment.getText().toString();
                presenter.rateService(serviceId,Integer.valueOf(providerID), Integer.valueOf(id),rate,comment,position);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RattingDialog.dismiss();

            }
        });

    }







    /**
     * State of the upload dialog; onActivityResult writes into uploadimage, so the dialog must
     * have been built before a pick result arrives.
     */
    Dialog UploadTransactionDialog;
    ImageView  uploadimage;
    Spinner sp_allBanks;
    BankListAdapter mBankListAdapter;
    String providerID;

    void initUploadTransactionDialog(final List<BankData> banks) {
        UploadTransactionDialog = new Dialog(UserCurrentOrderDetailsActivity.this, R.style.NewDialog1);
        UploadTransactionDialog.setContentView(R.layout.upload_image_dialog);
        UploadTransactionDialog.setCancelable(true);
        UploadTransactionDialog.setCanceledOnTouchOutside(true);
        uploadimage =  UploadTransactionDialog.findViewById(R.id.iv_transation);
        EditText et_value = UploadTransactionDialog.findViewById(R.id.et_value);
        Button UploadImage = UploadTransactionDialog.findViewById(R.id.confirm);
        Button cancel = UploadTransactionDialog.findViewById(R.id.cancel);
        sp_allBanks = UploadTransactionDialog.findViewById(R.id.sp_allBanks);
        // Inserts a placeholder with id -1 at index 0 of the passed list, so spinner positions map
        // directly to banks indices and position 0 acts as the prompt.
        banks.add(0, new BankData(-1, getResources().getString(R.string.choose_bank_account)));
        mBankListAdapter = new BankListAdapter(UserCurrentOrderDetailsActivity.this, banks);
        sp_allBanks.setAdapter(mBankListAdapter);
        UploadTransactionDialog.show();
        sp_allBanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Checks, in order, a non-empty value, a chosen image and a real bank, and stops at the
        // first failure. For example, value "150" with an image chosen but the spinner at position
        // 0 reads id -1 and shows the choose-bank toast.
        UploadImage.setOnClickListener(v -> {

            String Value = et_value.getText().toString();
            if (TextUtils.isEmpty(Value)) {
                et_value.setError(getResources().getString(R.string.required_field));
                return;
            }

            if (ImageUri == null) {
                Toast.makeText(UserCurrentOrderDetailsActivity.this, getResources().getString(R.string.transaction_is_required), Toast.LENGTH_SHORT).show();
                return;

            }
            if (banks.get(sp_allBanks.getSelectedItemPosition()).getId() == -1) {
                Toast.makeText(UserCurrentOrderDetailsActivity.this, getResources().getString(R.string.choose_bank_account), Toast.LENGTH_SHORT).show();
                return;
            }
            // The selected bank's id is sent as a string together with the image, the typed value
            // and the order id.
            presenter.UploadTransaction(ImageUri, Value, String.valueOf(banks.get(sp_allBanks.getSelectedItemPosition()).getId()), id);
        });

        cancel.setOnClickListener(v -> UploadTransactionDialog.dismiss());
        // Opens the camera/gallery sheet; its choice returns through OnCameraClick or
        // OnGalleryClick.
        uploadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraGalleryBottomsheet = new CameraGalleryBottomsheet(UserCurrentOrderDetailsActivity.this);
                cameraGalleryBottomsheet.setStyle(R.style.AppModalStyle, R.style.AppBottomSheetDialogTheme);
                cameraGalleryBottomsheet.show(getSupportFragmentManager(), "cameraGalleryBottomsheet");
            }
        });


    }

    /**
     * A gallery result uses the returned content URI. A capture result, with
     * MyCameraUtility.CAMERA_REQUEST, builds a file URI from MyCameraUtility.currentPhotoPath. Both
     * preview the image in the dialog and close the sheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == GalleryrequestCode) {
            ImageUri = data.getData();
            uploadimage.setImageURI(ImageUri);
            cameraGalleryBottomsheet.dismiss();
        } else if (resultCode == RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
            // camera capture result
            if (!MyCameraUtility.currentPhotoPath.equals("")) {
                File file = new File(MyCameraUtility.currentPhotoPath);
                ImageUri = Uri.fromFile(file);
                uploadimage.setImageURI(ImageUri);
                cameraGalleryBottomsheet.dismiss();
            } else Toast.makeText(this, "empty path", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called once the bank list arrives; it closes the loader and opens the upload dialog with
     * that list.
     */
    public void onGetAllBanksResponse(List<BankData> data) {
        LoadingDialog.dismiss();
        initUploadTransactionDialog(data);
    }

    /**
     * Without camera permission this only requests it, so the user must tap camera again after
     * granting it.
     */
    @Override
    public void OnCameraClick() {
        if (isCameraPermissionGranted()) {
            MyCameraUtility.takePhoto(this);
        }
    }

    /**
     * The picker result returns under GalleryrequestCode; without permission nothing opens until
     * the user taps again.
     */
    @Override
    public void OnGalleryClick() {
        if (isStoargePermissionGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GalleryrequestCode);
            cameraGalleryBottomsheet.dismiss();
        }

    }

    /**
     * On API 23 and above this checks the runtime permission and, if it is denied, requests it
     * with code 1 and returns false; below 23 it returns true.
     */
    public boolean isStoargePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    /**
     * Same flow as the storage check, for the camera permission.
     */
    public boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Passes the new rating to the adapter so that row reflects it.
     */
    @Override
    public void onServiceRated(float rate , int position) {
        currentOrderDetailsAdapter.setServiceRate(rate , position);
    }
}
