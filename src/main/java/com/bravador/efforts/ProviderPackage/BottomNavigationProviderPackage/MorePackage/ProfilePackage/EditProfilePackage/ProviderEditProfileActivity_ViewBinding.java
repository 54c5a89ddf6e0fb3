/*
 * ButterKnife binding for ProviderEditProfileActivity. It finds each annotated view by id, stores
 * it in the matching activity field, and attaches debouncing click listeners to the four action
 * views, all forwarding to onViewClicked. It keeps the clickable views in fields so that unbind
 * can detach their listeners and release every reference.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderEditProfileActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind. A null value here marks the bindings as
     * already cleared.
     */
    private ProviderEditProfileActivity target;

    private View ivAddUserImageView;
    private View llAddVideoView;
    private View llAddImageView;
    private View btnSaveView;

    @UiThread
    public ProviderEditProfileActivity_ViewBinding(ProviderEditProfileActivity target) {
        // With no root view given, the activity window's decor view is used as the root for all id
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProviderEditProfileActivity_ViewBinding(final ProviderEditProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or has another type,
        // so the layout must supply every bound view.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
        target.txtPersonalData = Utils.findRequiredViewAsType(source, R.id.txtPersonalData, "field 'txtPersonalData'", TextView.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        target.edtUserEmail = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmail'", EditText.class);
        target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edtUserPhone, "field 'edtUserPhone'", EditText.class);
        target.tv_UserAddress = Utils.findRequiredViewAsType(source, R.id.tv_UserAddress, "field 'tv_UserAddress'", TextView.class);
        target.rvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.rvPhotoAlbum, "field 'rvPhotoAlbum'", RecyclerView.class);
        target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", CircleImageView.class);
        // Each clickable view is stored in its own field before its listener is set, so unbind can
        // later detach exactly those listeners.
        view = Utils.findRequiredView(source, R.id.iv_addUserImage, "method 'onViewClicked'");
        ivAddUserImageView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // Save does not start two edits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addVideo, "method 'onViewClicked'");
        llAddVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addImage, "method 'onViewClicked'");
        llAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProviderEditProfileActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.txtUserName = null;
        target.txtUserEmail = null;
        target.txtPersonalData = null;
        target.edtUserName = null;
        target.edtPassword = null;
        target.edtUserEmail = null;
        target.edtUserPhone = null;
        target.tv_UserAddress = null;
        target.rvPhotoAlbum = null;
        target.iv_userImage = null;

        // Listeners are removed as well as references, so the views no longer call into the
        // released activity.
        ivAddUserImageView.setOnClickListener(null);
        ivAddUserImageView = null;
        llAddVideoView.setOnClickListener(null);
        llAddVideoView = null;
        llAddImageView.setOnClickListener(null);
        llAddImageView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        // The parent binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
