/*
 * Connects AddTransactionActivity's views to its fields and its clicks to handelClicks. It finds
 * the image view, the text field and the add-image layout in the given root view and assigns them
 * to the activity. Clicks on those two views and on the submit button all go to the same handler.
 * unbind undoes this, then lets the parent binding clear its own part.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

public class AddTransactionActivity_ViewBinding extends ParentActivity_ViewBinding {
  private AddTransactionActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The submit button has
   * no field on the activity, so only this reference holds it.
   */
  private View ivAddImageView;
  private View liAddImageView;
  private View btnAddTransactionView;

  @UiThread
  public AddTransactionActivity_ViewBinding(AddTransactionActivity target) {
    // The decor view is used as the root, so the whole window layout is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTransactionActivity_ViewBinding(final AddTransactionActivity target, View source) {
    // The parent binding runs first, so the fields ParentActivity declares are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'handelClicks'");
    target.ivAddImage = Utils.castView(view, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    // The debouncing listener ignores further clicks until the main thread moves on after the
    // current one. A fast double tap on submit therefore calls handelClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handelClicks(p0);
      }
    });
    target.edt_transaction = Utils.findRequiredViewAsType(source, R.id.edt_transaction, "field 'edt_transaction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.li_add_image, "field 'li_add_image' and method 'handelClicks'");
    target.li_add_image = Utils.castView(view, R.id.li_add_image, "field 'li_add_image'", LinearLayout.class);
    liAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handelClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_transaction, "method 'handelClicks'");
    btnAddTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handelClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTransactionActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddImage = null;
    target.edt_transaction = null;
    target.li_add_image = null;

    // The listeners are removed so the views no longer keep the activity reachable after
    // unbinding.
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    liAddImageView.setOnClickListener(null);
    liAddImageView = null;
    btnAddTransactionView.setOnClickListener(null);
    btnAddTransactionView = null;

    super.unbind();
  }
}
