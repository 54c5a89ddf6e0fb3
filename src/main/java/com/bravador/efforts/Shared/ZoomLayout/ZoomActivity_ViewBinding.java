/*
 * Binds ZoomActivity's photo field: the constructor finds photo_view in the decor view and fails
 * if it is missing or not a PhotoView. unbind clears the field and the stored target.
 */
package com.bravador.efforts.Shared.ZoomLayout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravador.efforts.R;

public class ZoomActivity_ViewBinding implements Unbinder {
    private ZoomActivity target;

    public ZoomActivity_ViewBinding(ZoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZoomActivity_ViewBinding(ZoomActivity target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ZoomActivity target = this.target;
        // After the first unbind the target is null, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
    }
}
