/*
 * Connects UserMoreFragment to its layout. The constructor looks up each required view by id in
 * the inflated source view and assigns the four annotated TextView fields on the fragment. It also
 * attaches a debouncing click listener to ten views, each forwarding to onViewClicked. Every
 * clickable view is kept in a field here so unbind can detach its listener later. unbind clears
 * the fragment's fields and those listeners, then hands over to ParentFragment_ViewBinding; a
 * second unbind throws.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserMoreFragment_ViewBinding extends ParentFragment_ViewBinding {
    /**
     * Held so unbind can null the fragment's fields; unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private UserMoreFragment target;

    /**
     * Views that carry listeners, kept only so unbind can remove those listeners; eight of them
     * have no matching field on the fragment.
     */
    private View tvLogoutView;
    private View tvContactUsView;
    private View llUserDataLayoutView;
    private View tvAboutUsView;
    private View tvTermsView;
    private View switchlanguageView;
    private View txtWalletView;
    private View txtBankAccountsView;
    private View tvOrders2View;
    private View tvOrdersView;

    public UserMoreFragment_ViewBinding(UserMoreFragment target, View source) {
        // The parent binding runs first and binds whatever ParentFragment declares.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so a broken layout shows up at bind time.
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
        View view;
        // tv_logout and tv_contactUs are both fields and click targets, so each view is found
        // once, cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        tvLogoutView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contactUs, "field 'tv_contactUs' and method 'onViewClicked'");
        target.tv_contactUs = Utils.castView(view, R.id.tv_contactUs, "field 'tv_contactUs'", TextView.class);
        tvContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining eight views are looked up only for their click handler; the fragment keeps
        // no reference to them.
        view = Utils.findRequiredView(source, R.id.ll_userDataLayout, "method 'onViewClicked'");
        llUserDataLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'onViewClicked'");
        tvAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
        tvTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Switchlanguage, "method 'onViewClicked'");
        switchlanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtWallet, "method 'onViewClicked'");
        txtWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtBankAccounts, "method 'onViewClicked'");
        txtBankAccountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders2, "method 'onViewClicked'");
        tvOrders2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders, "method 'onViewClicked'");
        tvOrdersView = view;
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
        // The target is cleared first, so a second unbind fails fast here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding views after its view has been
        // destroyed.
        target.txtUserName = null;
        target.txtUserEmail = null;
        target.tv_logout = null;
        target.tv_contactUs = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures the target fragment.
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvContactUsView.setOnClickListener(null);
        tvContactUsView = null;
        llUserDataLayoutView.setOnClickListener(null);
        llUserDataLayoutView = null;
        tvAboutUsView.setOnClickListener(null);
        tvAboutUsView = null;
        tvTermsView.setOnClickListener(null);
        tvTermsView = null;
        switchlanguageView.setOnClickListener(null);
        switchlanguageView = null;
        txtWalletView.setOnClickListener(null);
        txtWalletView = null;
        txtBankAccountsView.setOnClickListener(null);
        txtBankAccountsView = null;
        tvOrders2View.setOnClickListener(null);
        tvOrders2View = null;
        tvOrdersView.setOnClickListener(null);
        tvOrdersView = null;

        // The parent's bindings are released last, the reverse of the constructor, where they were
        // made first.
        super.unbind();
    }
}
