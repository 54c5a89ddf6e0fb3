/*
 * Connects ProviderProfileFragment's annotated fields and its onViewClicked handler to views in
 * the inflated layout, on top of the bindings its parent binding sets up. userImage is both a
 * field and a click target, while imgEdit only gets a listener. Both Views are kept in private
 * fields so that unbind can remove their listeners. unbind must be called at most once; it clears
 * fields and listeners before delegating to the parent.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderProfileFragment_ViewBinding extends ParentFragment_ViewBinding {
  private ProviderProfileFragment target;

  private View userImageView;

  private View imgEditView;

  public ProviderProfileFragment_ViewBinding(final ProviderProfileFragment target, View source) {
    // The parent binding runs first, so fields declared in ParentFragment are bound before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Looked up once and cast to CircleImageView; the same View is kept for the click listener, so
    // no second lookup is needed.
    target.userImage = Utils.castView(view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onViewClicked'"), R.id.userImage, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    // Both click targets use a debouncing listener that forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
    target.txtPersonalData = Utils.findRequiredViewAsType(source, R.id.txtPersonalData, "field 'txtPersonalData'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtUserEmail = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmail'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edtUserPhone, "field 'edtUserPhone'", EditText.class);
    target.edtUserAddress = Utils.findRequiredViewAsType(source, R.id.edtUserAddress, "field 'edtUserAddress'", EditText.class);
    target.personalDataLayout = Utils.findRequiredViewAsType(source, R.id.personalDataLayout, "field 'personalDataLayout'", LinearLayout.class);
    // imgEdit has no field in the fragment, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.imgEdit, "method 'onViewClicked'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProviderProfileFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.txtUserName = null;
    target.txtUserEmail = null;
    target.txtPersonalData = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.edtUserEmail = null;
    target.edtUserPhone = null;
    target.edtUserAddress = null;
    target.personalDataLayout = null;

    userImageView.setOnClickListener(null);
    userImageView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;

    // The parent's unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
