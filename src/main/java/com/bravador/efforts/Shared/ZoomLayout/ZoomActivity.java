/*
 * Shows one image in a zoomable PhotoView. Picasso loads the "url" extra as a remote address, or
 * as a local file path when "isOffline" is true. Both paths show image_loading while loading and
 * no_image on failure. A null or empty url loads nothing and leaves the view blank.
 */
package com.bravador.efforts.Shared.ZoomLayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ZoomActivity extends AppCompatActivity {
    private boolean isOffline = false;
    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        ButterKnife.bind(this);
        // Defaults to false, so a missing extra means the url is loaded as a remote address.
        isOffline = getIntent().getBooleanExtra("isOffline", false);
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.equals("") && !isOffline) {
            Picasso
                    .get()
                    .load(url)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(photoView);
        } else if (url != null && !url.equals("") && isOffline) {
            File f = new File(url);
            Picasso.get().load(f)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(photoView);
        }
    }
}
