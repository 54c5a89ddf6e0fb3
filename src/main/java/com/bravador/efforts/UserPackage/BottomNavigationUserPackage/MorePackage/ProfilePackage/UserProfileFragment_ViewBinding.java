/*
 * Binds the profile fragment's views by id and wires its two clickable views to onViewClicked,
 * then undoes all of it on unbind. The constructor fills each target field from the given root and
 * fails when a view is missing or has the wrong type. It keeps the clickable views so that unbind
 * can detach their listeners.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding extends ParentFragment_ViewBinding {
  private UserProfileFragment target;

  private View userImageView;

  private View imgEditView;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // userImage is both a field and a click source, so it is looked up once, cast, and kept in
    // userImageView for unbind.
    target.userImage = Utils.castView(view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onViewClicked'"), R.id.userImage, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled, so a double tap does not open two screens.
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
    // imgEdit has no field on the target; it is looked up only to attach the click handler.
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
    UserProfileFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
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

    // Removing the listeners drops their reference to the fragment, which they hold through
    // target.
    userImageView.setOnClickListener(null);
    userImageView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;

    super.unbind();
  }
}
