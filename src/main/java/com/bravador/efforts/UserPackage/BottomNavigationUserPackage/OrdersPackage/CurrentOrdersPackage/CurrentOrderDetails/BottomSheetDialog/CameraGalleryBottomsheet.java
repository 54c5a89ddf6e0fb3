/*
 * Bottom sheet with two choices, camera and gallery, each forwarded to the listener given to the
 * constructor. A title can be set at any time. It is kept in a field and applied when the view is
 * built, or applied at once if the view already exists.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.BottomSheetDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravador.efforts.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks whether an image comes from the camera or the gallery.
 */
public class CameraGalleryBottomsheet extends BottomSheetDialogFragment {

    public interface CameraGalleryInterface {
        void OnCameraClick();

        void OnGalleryClick();
    }

    private final CameraGalleryInterface listener;
    /**
     * Kept so a title set before onCreateView is not lost.
     */
    private String title;
    private TextView tv_sheetTitle;

    public CameraGalleryBottomsheet(CameraGalleryInterface listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_camera_gallery, container, false);
        tv_sheetTitle = view.findViewById(R.id.tv_sheetTitle);
        // Without a title the layout's own text stays.
        if (title != null)
            tv_sheetTitle.setText(title);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> listener.OnCameraClick());
        view.findViewById(R.id.tv_gallery).setOnClickListener(v -> listener.OnGalleryClick());
        return view;
    }

    /**
     * May come right after show(), before the sheet's view exists.
     */
    public void setTitle(String title) {
        this.title = title;
        // The view is null before onCreateView, so the title is only stored then.
        if (tv_sheetTitle != null)
            tv_sheetTitle.setText(title);
    }
}
