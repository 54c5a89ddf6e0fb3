/*
 * Backs the first provider registration screen and works through the fragment's form views.
 * SelectPhotoDialog opens the camera or the gallery with request code CAMERA or GALLERY, and the
 * picker's result is passed to getBitMap. getBitMap keeps the decoded photo in identityImage and
 * shows a small thumbnail on the identity image field. validate reads the fields and stops at the
 * first one that is missing. Once every field passes, it builds a Data provider and replaces
 * authProviderContainer with the second step. address, lat and lng are public so they can be set
 * from outside, and validate requires address to be non-empty.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.SecondRegister.SecondProviderRegisterFragment;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ReplaceFragment;

import java.io.File;
import java.io.IOException;

/**
 * First provider registration step: checks the fields, takes the identity photo from the camera
 * or the gallery, and passes the provider on to the second step as the "data" argument. The
 * photo is required here but not sent (the register request has no image).
 */
public class FirstProviderRegisterPresenter implements FirstProviderRegisterViewPresenter {

    /**
     * Request codes; the pickers are started from the fragment so its onActivityResult gets them.
     */
    public static final int CAMERA = MyCameraUtility.CAMERA_REQUEST;
    public static final int GALLERY = MyCameraUtility.GALLERY_REQUEST;

    /**
     * The fragment serves as the Context: strings, resources, the activity and the form views all
     * come through it. Every call here therefore needs the fragment attached, since
     * requireActivity throws IllegalStateException otherwise.
     */
    private FirstProviderRegisterFragment context;
    /**
     * Set only by getBitMap after a successful decode and null until then, which validate reports
     * as an error on the identity image field.
     */
    private Bitmap identityImage;
    /**
     * Public and not set anywhere in this class; of the three, validate reads only address.
     */
    public double lat;
    public double lng;
    public String address;

    public FirstProviderRegisterPresenter(FirstProviderRegisterFragment context) {
        this.context = context;
    }

    @Override
    public void SelectPhotoDialog() {
        // Item order matters because the click handler maps by index: 0 opens the camera, 1 opens
        // the gallery, and any other index, here 2 (cancel), dismisses the dialog.
        CharSequence[] items = {context.getString(R.string.take_photo),
                context.getString(R.string.choose_gallery),
                context.getString(R.string.cancel_dialog)};
        new AlertDialog.Builder(context.requireActivity())
                .setTitle(context.getString(R.string.add_photo))
                .setItems(items, (dialog, item) -> {
                    // The gallery is opened with ACTION_PICK over external image content, wrapped
                    // in a chooser. Its result carries the picked image's Uri in getData, which
                    // getBitMap decodes.
                    if (item == 0)
                        takePhoto();
                    else if (item == 1)
                        context.startActivityForResult(Intent.createChooser(
                                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                context.getString(R.string.choose_photo)), GALLERY);
                    else
                        dialog.dismiss();
                })
                .show();
    }

    /**
     * Without the camera permission it is asked for, and the user chooses again once it is granted.
     */
    private void takePhoto() {
        // The permission request reuses the CAMERA code, so the fragment's permission callback
        // sees the same number as a camera result.
        if (ContextCompat.checkSelfPermission(context.requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            context.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);
            return;
        }
        try {
            // The file must exist before the camera starts, because with EXTRA_OUTPUT the camera
            // writes the image to it instead of returning it in the result.
            File photo = MyCameraUtility.createImageFile(context.requireActivity());
            // FileProvider turns the file into a content Uri that the camera app can write to. The
            // authority string must match the provider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context.requireActivity(), "com.bravador.efforts.fileprovider", photo);
            context.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            // Covers both a failure to create the file and a device with no app that handles
            // ACTION_IMAGE_CAPTURE.
            Toast.makeText(context.getActivity(), context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getBitMap(int type, Intent data) {
        Bitmap bitmap = null;
        if (type == CAMERA) {
            // createImageFile kept the path of the file the camera wrote to.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 4 decodes a quarter of the width and height, so a 4000×3000 photo
            // becomes 1000×750, sixteen times fewer pixels.
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(MyCameraUtility.currentPhotoPath, options);
        } else if (data != null && data.getData() != null) {
            // A gallery result with no data or no Uri leaves bitmap null and falls through to the
            // error toast below.
            bitmap = MyCameraUtility.getBitmap(context.getActivity(), data.getData());
        }
        // A failed decode keeps any earlier identityImage and thumbnail as they were.
        if (bitmap == null) {
            Toast.makeText(context.getActivity(), context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        identityImage = bitmap;
        // The thumbnail is scaled to a size×size square, so a non-square photo is stretched in it.
        int size = ParentClass.getPxValue(40, context.getActivity());
        context.inputRegIdentityImage.setText(R.string.identity_image_selected);
        // Relative placement puts the thumbnail at the end side of the field, which flips in
        // right-to-left layouts.
        context.inputRegIdentityImage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, size, size, true)), null);
    }

    @Override
    public void validate() {
        String name = context.inputName.getText().toString().trim();
        String password = context.inputRegPassword.getText().toString().trim();
        String idNumber = context.inputRegIdNumber.getText().toString().trim();
        String phone = context.inputRegPhone.getText().toString().trim();
        String required = context.getResources().getString(R.string.required_field);

        // Only the first failing field gets an error per call, in the order name, password, photo,
        // id number, phone, address. Errors set by earlier calls are not cleared here.
        if (TextUtils.isEmpty(name)) {
            context.inputLayoutName.setError(required);
        } else if (TextUtils.isEmpty(password)) {
            context.inputLayoutRegPassword.setError(required);
        } else if (identityImage == null) {
            context.inputLayoutRegIdentityImage.setError(required);
        } else if (TextUtils.isEmpty(idNumber)) {
            context.inputLayoutRegIdNumber.setError(required);
        } else if (TextUtils.isEmpty(phone)) {
            context.inputLayoutRegPhone.setError(required);
        } else if (TextUtils.isEmpty(address)) {
            context.inputLayoutRegAddress.setError(required);
        } else {
            // Data must be Serializable for putSerializable to accept it; the second step reads it
            // back under the same "data" key.
            Data provider = new Data();
            provider.setName(name);
            provider.setPassword(password);
            provider.setIdNumber(idNumber);
            provider.setPhone(phone);
            provider.setAddress(address);

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", provider);
            SecondProviderRegisterFragment fragment = new SecondProviderRegisterFragment();
            fragment.setArguments(bundle);
            // Replaces what authProviderContainer shows, under the tag "SecondRegister".
            ReplaceFragment.getInstance(context.getActivity()).replaceFragment(fragment, R.id.authProviderContainer, "SecondRegister");
        }
    }
}
