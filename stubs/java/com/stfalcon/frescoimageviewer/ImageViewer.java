// Stand-in for stfalcon's frescoimageviewer: Builder(context, images).show() opens a full-screen
// dialog paging through the images (addresses made by the formatter), loaded with Picasso; zooming
// uses PhotoView, and a vertical fling closes the dialog when swipe-to-dismiss is allowed.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageViewer {

    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private Formatter<T> formatter = String::valueOf;
        private boolean hideStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public Builder<T> allowZooming(boolean allowZooming) {
            this.zooming = allowZooming;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allowSwipeToDismiss) {
            this.swipeToDismiss = allowSwipeToDismiss;
            return this;
        }

        public ImageViewer show() {
            Dialog dialog = new Dialog(context, hideStatusBar
                    ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
            GestureDetector flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    // The dialog closes at once, without the library's drag and fade, when a fling
                    // is over twice as fast vertically as sideways: vy 3000 with vx 1000 closes
                    // it, vx 2000 does not.
                    if (swipeToDismiss && Math.abs(vy) > 2 * Math.abs(vx)) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
            ViewPager pager = new ViewPager(context);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Images are loaded with Picasso into a PhotoView or ImageView, unlike the
                    // library, which loads them with Fresco into its own zoomable view.
                    ImageView image = zooming ? new PhotoView(context) : new ImageView(context);
                    image.setClickable(true);
                    image.setOnTouchListener((v, event) -> {
                        if (!(v instanceof PhotoView) || ((PhotoView) v).getScale() == 1f) {
                            flings.onTouchEvent(event);
                        }
                        return false;
                    });
                    String address = formatter.format(images.get(position));
                    if (address != null && !address.isEmpty()) {
                        Picasso.get().load(address).into(image);
                    }
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            dialog.setContentView(pager);
            dialog.show();
            // The returned ImageViewer holds no reference to the dialog, so it cannot close the
            // dialog.
            return new ImageViewer();
        }
    }
}
