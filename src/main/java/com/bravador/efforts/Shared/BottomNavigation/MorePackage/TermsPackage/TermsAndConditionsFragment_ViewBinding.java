/*
 * Binds txtTerms on top of the bindings made by ParentFragment_ViewBinding. unbind clears its own
 * field before delegating to the parent, and a second call throws.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class TermsAndConditionsFragment_ViewBinding extends ParentFragment_ViewBinding {
    private TermsAndConditionsFragment target;

    public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
        // The parent binds its views first, so the inherited fields are set before txtTerms.
        super(target, source);
        this.target = target;

        target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsAndConditionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTerms = null;

        super.unbind();
    }
}
