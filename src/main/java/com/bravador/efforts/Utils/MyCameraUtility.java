/*
 * Gets a photo either from the camera or from the gallery, with the permission checks each path
 * needs. The two chooser entry points route a tap through hasCameraPermission or
 * hasStoragePermission. When access is missing they only request it and stop; when it is granted
 * they start the camera or picker activity for a result under CAMERA_REQUEST or GALLERY_REQUEST.
 * takePhoto has the camera write into a file from createImageFile, whose path is kept in the
 * static currentPhotoPath. fixRotate and rotateImage straighten a decoded bitmap by its EXIF
 * orientation.
 */
package com.bravador.efforts.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.BottomSheetDialog.CameraGalleryBottomsheet;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCameraUtility {
    private static final String TAG = "MyCameraUtility";
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

    /**
     * Request codes handed to startActivityForResult and requestPermissions; the activity's result
     * callbacks receive them back to tell which action finished.
     */
    public static final int CAMERA_REQUEST = 600;
    public static final int GALLERY_REQUEST = 700;
    public static final int CAMERA_PERMISSION_REQUEST = 500;
    public static final int GALLERY_PERMISSION_REQUEST = 400;

    /**
     * Set by each createImageFile call, so it always names the most recently created capture file.
     */
    public static String currentPhotoPath;

    /**
     * Holds the sheet last shown so its click callbacks can dismiss it; a second call replaces it.
     */
    public static CameraGalleryBottomsheet cameraGalleryBottomsheet;


    /**
     * Both buttons dismiss the sheet whether or not permission was granted. The gallery button
     * also needs camera permission, because it goes through hasCameraPermission.
     */
    public static void showImageOptionsBottomSheet(final Activity activity , FragmentManager fragmentManager, final boolean multipleImages) {
        CameraGalleryBottomsheet.CameraGalleryInterface cameraGalleryInterface=new CameraGalleryBottomsheet.CameraGalleryInterface() {
            @Override
            public void OnCameraClick() {
                if (hasCameraPermission(activity, CAMERA_PERMISSION_REQUEST)) {
                    takePhoto(activity);

                }
                cameraGalleryBottomsheet.dismiss();
            }

            @Override
            public void OnGalleryClick() {
                if (hasCameraPermission(activity, GALLERY_PERMISSION_REQUEST)) {
                    chooseImageFromGallary(activity, multipleImages);

                }
                cameraGalleryBottomsheet.dismiss();

            }


        };
        cameraGalleryBottomsheet = new CameraGalleryBottomsheet(cameraGalleryInterface);
        cameraGalleryBottomsheet.setStyle(R.style.AppModalStyle,R.style.AppBottomSheetDialogTheme);
        cameraGalleryBottomsheet.show(fragmentManager,"cameraGalleryBottomsheet");
            cameraGalleryBottomsheet.setTitle(activity.getString(R.string.image_options));
    }


    public static void showImageOptionsDialog(final Activity activity) {
        // Items are matched by comparing their labels with the same string resources rather than
        // by index, so the labels must stay distinct.
        final CharSequence[] items = {activity.getResources().getString(R.string.take_photo),
                activity.getResources().getString(R.string.choose_gallery),
                activity.getResources().getString(R.string.cancel_dialog)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(activity.getResources().getString(R.string.take_photo))) {

                    if (hasCameraPermission(activity, CAMERA_PERMISSION_REQUEST)) {
                        takePhoto(activity);

                    }


                } else if (items[item].equals(activity.getResources().getString(R.string.choose_gallery))) {

                    // This gallery path needs only the storage permissions and always picks a
                    // single image.
                    if (hasStoragePermission(activity, GALLERY_PERMISSION_REQUEST)) {

                        chooseImageFromGallary(activity, false);

                    }
                } else if (items[item].equals(activity.getResources().getString(R.string.cancel_dialog))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The IOException from createImageFile is swallowed, so when the file cannot be made the tap
     * has no visible effect.
     */
    public static void takePhoto(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
// Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(activity);
            } catch (IOException ex) {
// Error occurred while creating the File

            }
// Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app gets a content Uri from the FileProvider with this authority
                // rather than a raw file path, and the authority must match the provider declared
                // for the app. With EXTRA_OUTPUT set, the full-size photo lands in photoFile,
                // whose path is in currentPhotoPath.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.bravador.efforts.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    public static void chooseImageFromGallary(Activity activity,boolean multipleImages) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With multipleImages, the album picker (at most 7 images) is started instead of the chooser.
        if(multipleImages){
            intent = new Intent(activity,AlbumSelectActivity.class);
            intent.putExtra("limit", 7);

            activity.startActivityForResult(intent,GALLERY_REQUEST);
            return;
        }
        // The single-image path wraps ACTION_PICK in a chooser titled by choose_photo; both paths
        // report back under GALLERY_REQUEST.
        activity.startActivityForResult(
                Intent.createChooser(intent, activity.getResources().getString(R.string.choose_photo))
                , GALLERY_REQUEST);


    }

    /**
     * Creates an empty file in the app-specific external Pictures directory. createTempFile puts
     * random digits between the JPEG_ timestamp prefix and .jpg, so two calls in the same second
     * still get different names.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Returns null when the content resolver cannot read the Uri, so callers must check the result
     * before using it.
     */
    public static Bitmap getBitmap(Context context, Uri fileUri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileUri);

        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "getting bitmap from uri exception : " + e.getMessage());
        }
        return bitmap;

    }


    /**
     * Returns true only when read storage, write storage and camera are all granted. Otherwise it
     * asks for all three under requestCode and returns false at once, before the user answers.
     */
    public static boolean hasCameraPermission(final Activity activity, final int requestCode) {
        Log.v(TAG, "Checking For Permissions");
        String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA_PERMISSION};
        int permission_storageread = ActivityCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE);
        int permission_storagewrite = ActivityCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE);
        int permission_camera = ActivityCompat.checkSelfPermission(activity, CAMERA_PERMISSION);
        if (permission_storageread != PackageManager.PERMISSION_GRANTED ||
                permission_storagewrite != PackageManager.PERMISSION_GRANTED ||
                permission_camera != PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Not Found and asking for them");
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
            return false;
        }
        Log.v(TAG, "Permissions Found");
        return true;
    }

    /**
     * Works like hasCameraPermission but checks and requests only the two storage permissions.
     */
    public static boolean hasStoragePermission(final Activity activity, final int requestCode) {
        Log.v(TAG, "Checking For Permissions");
        String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        int permission_storageread = ActivityCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE);
        int permission_storagewrite = ActivityCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE);
        if (permission_storageread != PackageManager.PERMISSION_GRANTED ||
                permission_storagewrite != PackageManager.PERMISSION_GRANTED
        ) {
            Log.v(TAG, "Not Found and asking for them");
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
            return false;
        }
        Log.v(TAG, "Permissions Found");
        return true;
    }
    /**
     * Reads the EXIF orientation from the file at path and returns a bitmap turned to match, so
     * ROTATE_90 turns a 4000 by 3000 bitmap into one 3000 by 4000. NORMAL, UNDEFINED and the
     * flipped or transposed values return the bitmap unchanged. Throws IOException when the EXIF
     * data cannot be read.
     */
    public static Bitmap fixRotate(String path, Bitmap bitmap) throws IOException {
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation){
            case ExifInterface.ORIENTATION_NORMAL:
                Log.v("kkkkk","360");
                return bitmap;
            case  ExifInterface.ORIENTATION_ROTATE_90:
                Log.v("kkkkk","90");

                return rotateImage(90,bitmap);
            case ExifInterface.ORIENTATION_ROTATE_270:
                Log.v("kkkkk","270");
                return rotateImage(270,bitmap);
            case ExifInterface.ORIENTATION_ROTATE_180:
                Log.v("kkkkk","180");
                return rotateImage(180,bitmap);
            default:
                return bitmap;
        }
    }
    /**
     * Returns a bitmap rotated clockwise by degrees and sized to fit the turned image, with
     * filtering on to smooth the resampled pixels.
     */
    public static Bitmap rotateImage(float degrees, Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
