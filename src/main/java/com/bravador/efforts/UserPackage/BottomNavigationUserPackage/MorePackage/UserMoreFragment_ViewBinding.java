package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

/**
 * Binds UserMoreFragment's view fields and routes clicks on its menu rows to onViewClicked. unbind
 * must release exactly what the constructor set.
 */
public class UserMoreFragment_ViewBinding extends ParentFragment_ViewBinding {
    private UserMoreFragment target;

    private View view7f0a029d;
    private View view7f0a0291;
    private View view7f0a0174;
    private View view7f0a028a;
    private View view7f0a02b3;
    private View view7f0a0011;
    private View view7f0a02cf;
    private View view7f0a02ba;
    private View view7f0a02a2;
    private View view7f0a02a1;

    public UserMoreFragment_ViewBinding(UserMoreFragment target, View source) {
        // The superclass binds ParentFragment's own fields first.
        super(target, source);

        this.target = target;

        // findRequiredView fails with an exception naming the field if the layout lacks the id, so
        // the layout must contain every id bound here.
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
        View view;
        // tv_logout and tv_contactUs are both stored as fields and wired to the click handler, so
        // each needs a cast and a listener.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        view7f0a029d = view;
        // DebouncingOnClickListener drops clicks that come in rapid succession, which keeps double
        // taps from running a transaction or the logout request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contactUs, "field 'tv_contactUs' and method 'onViewClicked'");
        target.tv_contactUs = Utils.castView(view, R.id.tv_contactUs, "field 'tv_contactUs'", TextView.class);
        view7f0a0291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks get a listener and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_userDataLayout, "method 'onViewClicked'");
        view7f0a0174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'onViewClicked'");
        view7f0a028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
        view7f0a02b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Switchlanguage, "method 'onViewClicked'");
        view7f0a0011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtWallet, "method 'onViewClicked'");
        view7f0a02cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtBankAccounts, "method 'onViewClicked'");
        view7f0a02ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders2, "method 'onViewClicked'");
        view7f0a02a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders, "method 'onViewClicked'");
        view7f0a02a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserMoreFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy. Code
        // using these fields after unbind sees null.
        target.txtUserName = null;
        target.txtUserEmail = null;
        target.tv_logout = null;
        target.tv_contactUs = null;

        // Listeners are removed so the views no longer reference the fragment through the click
        // callbacks.
        view7f0a029d.setOnClickListener(null);
        view7f0a029d = null;
        view7f0a0291.setOnClickListener(null);
        view7f0a0291 = null;
        view7f0a0174.setOnClickListener(null);
        view7f0a0174 = null;
        view7f0a028a.setOnClickListener(null);
        view7f0a028a = null;
        view7f0a02b3.setOnClickListener(null);
        view7f0a02b3 = null;
        view7f0a0011.setOnClickListener(null);
        view7f0a0011 = null;
        view7f0a02cf.setOnClickListener(null);
        view7f0a02cf = null;
        view7f0a02ba.setOnClickListener(null);
        view7f0a02ba = null;
        view7f0a02a2.setOnClickListener(null);
        view7f0a02a2 = null;
        view7f0a02a1.setOnClickListener(null);
        view7f0a02a1 = null;

        // The superclass is released last, reversing the constructor's order.
        super.unbind();
    }
}
