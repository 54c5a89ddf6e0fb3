/*
 * Binds UserServiceDetailsActivity's fields to views looked up by id under a root view. It also
 * wires the no-internet view and the consultation button to onRetryClick and consultation through
 * debouncing click listeners. The one-argument constructor uses the window's decor view as that
 * root. unbind reverses the work: it nulls the view fields, removes both click listeners and drops
 * the target, so a second call throws.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UserServiceDetailsActivity target;

    /**
     * The two views that received click listeners, kept so unbind can clear them.
     */
    private View vNoInternetView;
    private View consultationView;

    public UserServiceDetailsActivity_ViewBinding(UserServiceDetailsActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public UserServiceDetailsActivity_ViewBinding(final UserServiceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field or method for the exception Utils raises when the
        // id is not in the layout.
        target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
        // This one view serves both as a field and as the retry click target.
        view = Utils.findRequiredView(source, R.id.v_noInternet, "field 'v_noInternet' and method 'onRetryClick'");
        target.v_noInternet = view;
        vNoInternetView = view;
        // Debouncing drops rapid repeat taps, so a burst of clicks triggers a single retry
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        // Also casts to the given class and fails if the view found is of another type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RtlViewPager.class);
        target.result_tabs = Utils.findRequiredViewAsType(source, R.id.result_tabs, "field 'result_tabs'", TabLayout.class);
        target.v_serverError = Utils.findRequiredView(source, R.id.v_serverError, "field 'v_serverError'");
        target.providerImage = Utils.findRequiredViewAsType(source, R.id.providerImage, "field 'providerImage'", CircleImageView.class);
        target.providerName = Utils.findRequiredViewAsType(source, R.id.providerName, "field 'providerName'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.ServicesProvided = Utils.findRequiredViewAsType(source, R.id.ServicesProvided, "field 'ServicesProvided'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The consultation view is not stored on the activity, only in this binding so unbind can
        // release its listener.
        view = Utils.findRequiredView(source, R.id.consultation, "method 'consultation'");
        consultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.consultation();
            }
        });
    }

    @Override
    public void unbind() {
        UserServiceDetailsActivity target = this.target;
        // A second unbind throws here instead of running on an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_loading = null;
        target.v_noInternet = null;
        target.container = null;
        target.viewpager = null;
        target.result_tabs = null;
        target.v_serverError = null;
        target.providerImage = null;
        target.providerName = null;
        target.description = null;
        target.address = null;
        target.ServicesProvided = null;
        target.iv_back = null;
        target.tv_title = null;

        // Clearing the listeners stops these views from holding references to the activity after
        // unbind.
        vNoInternetView.setOnClickListener(null);
        vNoInternetView = null;
        consultationView.setOnClickListener(null);
        consultationView = null;
    }
}
