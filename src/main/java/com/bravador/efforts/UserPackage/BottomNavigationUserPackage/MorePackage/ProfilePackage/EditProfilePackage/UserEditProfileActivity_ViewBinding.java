/*
 * Binds the edit-profile activity's views by id and routes their clicks: the address text goes to
 * openAddress, and the add-image and save views go to onViewClicked. The clickable views are kept
 * so that unbind can detach their listeners after clearing the target's fields.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserEditProfileActivity_ViewBinding extends ParentActivity_ViewBinding {
  private UserEditProfileActivity target;

  private View tvUserAddressView;

  private View addUserImageView;

  private View btnSaveView;

  public UserEditProfileActivity_ViewBinding(UserEditProfileActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditProfileActivity_ViewBinding(final UserEditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.civ_userImage = Utils.findRequiredViewAsType(source, R.id.civ_userImage, "field 'civ_userImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
    target.txtPersonalData = Utils.findRequiredViewAsType(source, R.id.txtPersonalData, "field 'txtPersonalData'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtUserEmail = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmail'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edtUserPhone, "field 'edtUserPhone'", EditText.class);
    View view;
    // tv_UserAddress is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    target.tv_UserAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_UserAddress, "field 'tv_UserAddress' and method 'openAddress'"), R.id.tv_UserAddress, "field 'tv_UserAddress'", TextView.class);
    tvUserAddressView = view;
    // Debouncing drops taps that arrive before the previous click is handled; together with
    // MapStarted, this keeps the map from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddress();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The add-image and save views have no fields; both go to the same handler, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_addUserImage, "method 'onViewClicked'");
    addUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditProfileActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_userImage = null;
    target.txtUserName = null;
    target.txtUserEmail = null;
    target.txtPersonalData = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.edtUserEmail = null;
    target.edtUserPhone = null;
    target.tv_UserAddress = null;
    target.iv_back = null;

    // Detaching the listeners drops their hold on the activity.
    tvUserAddressView.setOnClickListener(null);
    tvUserAddressView = null;
    addUserImageView.setOnClickListener(null);
    addUserImageView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
