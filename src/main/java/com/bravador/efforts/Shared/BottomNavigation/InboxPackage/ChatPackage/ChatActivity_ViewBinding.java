/*
 * Wires `ChatActivity` to its layout: the constructor looks up each annotated view by id, assigns
 * it to the activity's field, and attaches click listeners that call `sendImageClick` and
 * `sendTextClick`. `unbind` reverses this by clearing the fields and listeners, then calls the
 * parent binding's `unbind`. It may run only once per binding.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class ChatActivity_ViewBinding extends ParentActivity_ViewBinding {
    private ChatActivity target;

    private View sendImageClickView;
    private View sendTextClickView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // With no view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups fail with an exception naming the field if the layout lacks the id or
        // the view has another type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rv_chatMessageList = Utils.findRequiredViewAsType(source, R.id.rv_chatMessageList, "field 'rv_chatMessageList'", RecyclerView.class);
        target.imgAddEmoji = Utils.findRequiredViewAsType(source, R.id.imgAddEmoji, "field 'imgAddEmoji'", ImageView.class);
        target.edt_MessageBody = Utils.findRequiredViewAsType(source, R.id.edt_MessageBody, "field 'edt_MessageBody'", EmojiconEditText.class);
        target.ll_msgLayout = Utils.findRequiredViewAsType(source, R.id.ll_msgLayout, "field 'll_msgLayout'", LinearLayout.class);
        View view;
        // One view serves both as a field and as a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_sendImageView, "field 'iv_sendImageView' and method 'sendImageClick'");
        target.iv_sendImageView = Utils.castView(view, R.id.iv_sendImageView, "field 'iv_sendImageView'", ImageView.class);
        sendImageClickView = view;

        // The debouncing listener drops clicks that arrive too quickly after one another, which
        // stops rapid taps from sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendImageClick();
            }
        });
        // `rl_sendMessage` is only a click target, with no field, so the view is kept here only so
        // `unbind` can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_sendMessage, "method 'sendTextClick'");
        sendTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A null target means `unbind` already ran, so a second call fails loudly instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_back = null;
        target.rv_chatMessageList = null;
        target.imgAddEmoji = null;
        target.edt_MessageBody = null;
        target.ll_msgLayout = null;
        target.iv_sendImageView = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it.
        sendImageClickView.setOnClickListener(null);
        sendImageClickView = null;
        sendTextClickView.setOnClickListener(null);
        sendTextClickView = null;

        super.unbind();
    }
}
