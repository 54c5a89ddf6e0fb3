/*
 * Lets the client attach an image and a text to an order and send them. onCreate binds the views,
 * then setupUI reads the "id" and "clientData" extras and creates the presenter. The image comes
 * from the gallery or the camera through the options sheet. A granted permission result relaunches
 * the picker, and onActivityResult stores and shows the image in selectedImage. The submit button
 * runs validation, which needs both a text and an image before the presenter uploads them. On
 * success the app returns to the home screen.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.UserPackage.ProviderBankAccounts.clientData;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentActivity;

import java.io.File;

import okhttp3.MultipartBody;

public class AddTransactionActivity extends ParentActivity implements IAddTransactionsView {
    private static final String TAG = "AddTransactionActivity";
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.edt_transaction)
    EditText edt_transaction;
    @BindView(R.id.li_add_image)
    LinearLayout li_add_image;
    /**
     * Null until a gallery or camera result arrives; validation refuses to submit while it is
     * null.
     */
    Uri selectedImage;
    /**
     * Set only by permission results, and true only when every requested permission was granted.
     */
    boolean mStorageGranted = false;
    /**
     * Read from the "id" extra, 0 when the extra is absent; passed to the presenter as orderId.
     */
    int id = 0;
    AddTransactionsPrsenter prsenter;
    /**
     * Deserialized from the "clientData" extra. The presenter calls its getters for address,
     * coordinates, provider, service, payment way and bank, so it has to be present before
     * submitting.
     */
    clientData client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transaction);
        ButterKnife.bind(this);
        setupUI();
    }

    @Override
    public void setupUI() {
        super.setupUI();
        id = getIntent().getIntExtra("id", 0);
        client = (clientData) getIntent().getSerializableExtra("clientData");
        // The presenter keeps this activity as its view, so its loading, success and error
        // callbacks come back here.
        prsenter = new AddTransactionsPrsenter(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 700: image picked from the gallery, 600: photo taken with the camera
        if (resultCode == RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST) {
            // Make sure the request was successful
            if (data != null && data.getData() != null) {
                // The gallery Uri is used as is; the camera branch instead builds a file Uri from
                // the saved photo path.
                selectedImage = data.getData();
                // Padding is cleared so the picture fills the view, and the add-image prompt is
                // hidden once an image is chosen.
                ivAddImage.setPadding(0, 0, 0, 0);
                ivAddImage.setImageURI(selectedImage);
                li_add_image.setVisibility(View.GONE);
            }
        } else if (resultCode == RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
            // The camera result holds no data here, so the photo is found through
            // MyCameraUtility.currentPhotoPath. An empty path means there is nothing to show: a
            // toast appears and selectedImage keeps its earlier value.
            if (!MyCameraUtility.currentPhotoPath.equals("")) {

                ivAddImage.setPadding(0, 0, 0, 0);
                Uri uri = Uri.fromFile(new File(MyCameraUtility.currentPhotoPath));
                selectedImage = uri;
                ivAddImage.setImageURI(uri);
                li_add_image.setVisibility(View.GONE);
            } else {

                Toast.makeText(this, "empty path", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Reset first, so a denied or unrecognised request code leaves it false.
        mStorageGranted = false;

        switch (requestCode) {
            // storage permission for the gallery
            case MyCameraUtility.GALLERY_PERMISSION_REQUEST:
                // An empty grantResults array, for example from an interrupted request, counts as
                // denied.
                if (grantResults.length > 0) {
                    // A single denied entry returns at once, so the picker opens only when all
                    // permissions were granted.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            this.mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Gallery Permissions Granted");
                    this.mStorageGranted = true;
                    // The gallery is opened here, straight after the grant, so the user does not
                    // have to tap again.
                    MyCameraUtility.chooseImageFromGallary(this, false);
                } else {
                    Log.v(TAG, "Gallery Permissions not Granted");
                    this.mStorageGranted = false;
                }
                break;
            // camera permission
            case MyCameraUtility.CAMERA_PERMISSION_REQUEST:
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            this.mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Camera Permissions Granted");
                    this.mStorageGranted = true;
                    // Same rule as the gallery case: the camera opens only after every permission
                    // was granted.
                    MyCameraUtility.takePhoto(this);
                } else {

                    Log.v(TAG, "Camera Permissions not Granted");
                    this.mStorageGranted = false;
                }
                break;

        }
    }

    @OnClick({R.id.ivAddImage, R.id.btn_add_transaction, R.id.li_add_image})
    public void handelClicks(View v) {
        // The image view and the prompt layout open the same sheet, so tapping a shown image lets
        // the user replace it.
        switch (v.getId()) {
            case R.id.ivAddImage:
                MyCameraUtility.showImageOptionsBottomSheet(this, getSupportFragmentManager(), false);

                break;
            case R.id.li_add_image:
                MyCameraUtility.showImageOptionsBottomSheet(this, getSupportFragmentManager(), false);

                break;

            case R.id.btn_add_transaction:
                validation();
                break;

        }
    }

    /**
     * Checks every input before sending and reports each problem together. For example, an empty
     * text with no image sets the field error and shows the toast, and both set isvalid to false.
     */
    private void validation() {
        boolean isvalid = true;
        {
            String transactionText = edt_transaction.getText().toString();
            if (transactionText.length() == 0) {
                edt_transaction.setError(getString(R.string.required_field));
                isvalid = false;
            }

        }
        if (selectedImage == null) {
            Toast.makeText(this, getString(R.string.image_required), Toast.LENGTH_LONG).show();
            isvalid = false;
        }
        if (isvalid) {
            // The image becomes a multipart part named "transaction_image". The text is read again
            // here because transactionText only exists inside the block above. token and language
            // come from ParentActivity.
            MultipartBody.Part img = FileUtility.getMultiPart(this, selectedImage, "transaction_image", "transaction_image");
            prsenter.AddTransaction(token, language, id, edt_transaction.getText().toString(), img, client);
        }
    }

    @Override
    public void onAddTransactionResponse(boolean response) {
        if (response) {
          Intent  intent = new Intent(getApplicationContext(), HomeClientActivity.class);
            intent.putExtra("isOrder", true);
            // With CLEAR_TOP, if HomeClientActivity is already in the back stack, the activities
            // above it, this one included, are finished, and the intent goes to that existing
            // instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            Toast.makeText(getApplicationContext(),getString(R.string.your_request_has_been_sent_successfully),Toast.LENGTH_LONG).show();

        }
    }
}
