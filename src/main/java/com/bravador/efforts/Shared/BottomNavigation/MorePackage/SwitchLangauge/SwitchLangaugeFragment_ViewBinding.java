/*
 * ButterKnife binding for the language fragment. The constructor fills the spinner and title
 * fields and attaches click listeners to the save button and back icon, and both listeners forward
 * to HandleClicks. unbind reverses all of this once.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.SwitchLangauge;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class SwitchLangaugeFragment_ViewBinding implements Unbinder {
    /**
     * target becomes null on unbind, which marks the bindings as cleared.
     */
    private SwitchLangaugeFragment target;

    private View btnSaveView;

    private View ivBackView;

    public SwitchLangaugeFragment_ViewBinding(final SwitchLangaugeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, and the error message names the field.
        target.spinnerLangage = Utils.findRequiredViewAsType(source, R.id.spinnerLangage, "field 'spinnerLangage'", Spinner.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'HandleClicks'");
        btnSaveView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap on save starts one splash screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.HandleClicks(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.HandleClicks(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchLangaugeFragment target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerLangage = null;
        target.tv_title = null;

        // Detaching the listeners means the views no longer reach the fragment through the
        // anonymous listener classes.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
