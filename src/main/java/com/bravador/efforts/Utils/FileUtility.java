/*
 * Turns an image into an OkHttp multipart form part for upload. The image is compressed to JPEG at
 * quality 30, written to the app's internal files directory as fileName plus .jpg, and wrapped as
 * a part under the form field apiKey. One overload reads the image from a content Uri and
 * straightens it by its EXIF orientation first; the other takes a Bitmap already in memory.
 * Reusing a fileName overwrites the earlier file, since FileOutputStream truncates it.
 */
package com.bravador.efforts.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtility {
    private static final String TAG = "FileUtility";
    static String currentPhotoPath;
    public FileUtility() {
    }
    /**
     * Decodes the Uri through the content resolver, then rotates it with
     * MyCameraUtility.fixRotate, using the Uri's encoded path as the EXIF source. An IOException
     * from either step is only logged.
     */
    public static MultipartBody.Part getMultiPart(final Context context, Uri fileUri, String apiKey, String fileName) {
        MultipartBody.Part body;
        Bitmap bitmap=  null;
        try {
             bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileUri);

            bitmap = MyCameraUtility.fixRotate(fileUri.getEncodedPath(), bitmap);
        } catch (IOException e) {
            Log.v(TAG,"bitmap exception: "+e.getMessage());
        }
        File directory  = context.getApplicationContext().getFilesDir();
        File mypath = new File(directory,fileName+".jpg");

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            Log.i(TAG, ""+ bitmap.getByteCount());

            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e(TAG, "Error writing bitmap "+e.getMessage());
            // A failed write skips the close above.
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }
        // This part is labelled multipart/form-data, while the Bitmap overload uses image/jpg.
        // OkHttp reads the file's contents when the request is written.
        RequestBody requestBody=RequestBody.create(MediaType.parse("multipart/form-data"), mypath);
        body=MultipartBody.Part.createFormData(apiKey,mypath.getName(),requestBody);
        return body;
    }
    /**
     * Skips decoding and rotation, so the bitmap is written exactly as given.
     */
    public static MultipartBody.Part getMultiPart(final Context context, Bitmap bitmap, String apiKey, String fileName) {
        MultipartBody.Part body;

        File directory  = context.getApplicationContext().getFilesDir();
        File mypath = new File(directory,fileName+".jpg");

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            Log.i(TAG, ""+ bitmap.getByteCount());

            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e(TAG, "Error writing bitmap"+e.getMessage());
            // A failed write skips the close above.
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("image/jpg"), mypath);
        body=MultipartBody.Part.createFormData(apiKey,mypath.getName(),requestBody);
        return body;
    }
}
