/*
 * Shows a one-to-one chat as a RecyclerView list, choosing the current-user or other-user row
 * layout by each message's type and filling both through one shared holder that shows either text
 * or an image. The adapter keeps older messages toward index 0: addMessageList prepends an earlier
 * page, addMessage appends a new message, and updateLastMessage swaps a pending offline message
 * for its confirmed version. A message whose time is "-1" is shown with the sending label instead
 * of a relative time.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.bravador.efforts.ModelPackage.ChatMessageListResponse.Message;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyBaseViewHolder> {

    static final int ME_TYPE = 0;
    static final int OTHER_TYPE = 1;

    /**
     * The constructor keeps the caller's list itself, not a copy, so every add or replace done
     * here is also seen by the caller through that same list.
     */
    List<Message> mMessageList;


    public ChatAdapter(List<Message> mMessageList) {
        this.mMessageList = mMessageList;


    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "me" gets OTHER_TYPE and the other-user layout; a null type would
        // throw here.
        if (mMessageList.get(position).getType().equals("me"))
            return ME_TYPE;
        else
            return OTHER_TYPE;
    }

    @NonNull
    @Override
    public MyBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == OTHER_TYPE) {
            return new ViewHolderReceiver(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_message_list_item_other_user,
                    parent, false));
        } else {
            return new ViewHolderSender(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_message_list_item_current_user,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder holder, int position) {
        holder.bind(mMessageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    /**
     * Both row types use this holder, so the sender and receiver layouts must each carry all four
     * bound view ids.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_messageText)
        TextView tv_messageText;

        @BindView(R.id.tv_messageDate)
        RelativeTimeTextView tv_messageDate;

        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;

        @BindView(R.id.iv_imageMessage)
        ImageView iv_imageMessage;

        public MyBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping a row toggles its date, but bind() hides the date again for text and shows
            // it for images, so the toggle lasts only until the row is rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (tv_messageDate.getVisibility() == View.VISIBLE)
                        tv_messageDate.setVisibility(View.GONE);
                    else
                        tv_messageDate.setVisibility(View.VISIBLE);
                }
            });
        }

        void bind(Message message) {


            // "-1" marks a message not yet confirmed by the server; any other value must be a
            // whole number or parseLong throws NumberFormatException.
            if (!message.getTime().equals("-1"))
                tv_messageDate.setReferenceTime(Long.parseLong(message.getTime()));
            else
                tv_messageDate.setText(tv_messageDate.getContext().getString(R.string.sending));

            // Picasso rejects an empty path, so an empty user image is replaced with a fixed
            // non-empty value first; the change is written into the message held in the list.
            if (message.getUser_image().equals("")) {
                message.setUser_image("544454");
            }

            Picasso.get()
                    .load(message.getUser_image())
                    .placeholder(R.drawable.image_loading)
                    .resize(ParentClass.getPxValue(70, iv_imageMessage.getContext()),
                            ParentClass.getPxValue(70, iv_imageMessage.getContext()))
                    .error(R.drawable.no_image)
                    .into(iv_userImage);

            // Text rows hide both the image and the date; every type other than "text" is shown as
            // an image whose location is held in the message text.
            if (message.getMessage_type().equals("text")) {
                iv_imageMessage.setVisibility(View.GONE);
                tv_messageDate.setVisibility(View.GONE);
                tv_messageText.setVisibility(View.VISIBLE);
                tv_messageText.setText(message.getMessage());
            } else {
                tv_messageText.setVisibility(View.GONE);

                tv_messageDate.setVisibility(View.VISIBLE);
                iv_imageMessage.setVisibility(View.VISIBLE);

                // Offline messages are loaded from a local File built from the message text; the
                // rest pass the text to Picasso as a path string.
                if (message.isOffline()) {
                    Picasso.get()
                            .load(new File(message.getMessage()))
                            .resize(ParentClass.getPxValue(150, iv_imageMessage.getContext()),
                                    ParentClass.getPxValue(150, iv_imageMessage.getContext()))
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.no_image)
                            .into(iv_imageMessage);
                } else {
                    Picasso.get()
                            .load(message.getMessage())
                            .resize(ParentClass.getPxValue(150, iv_imageMessage.getContext()),
                                    ParentClass.getPxValue(150, iv_imageMessage.getContext()))
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.no_image)
                            .into(iv_imageMessage);
                }

                // The zoom screen gets the message text and offline flag to load the same image;
                // the message is fetched by getAdapterPosition() at click time, so it follows the
                // row after a page is inserted above it.
                iv_imageMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(iv_imageMessage.getContext(), ZoomActivity.class);
                        intent.putExtra("url", mMessageList.get(getAdapterPosition()).getMessage());
                        intent.putExtra("isOffline",mMessageList.get(getAdapterPosition()).isOffline());
                        iv_userImage.getContext().startActivity(intent);

                    }
                });
            }
        }
    }

    class ViewHolderSender extends MyBaseViewHolder {
        ViewHolderSender(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class ViewHolderReceiver extends MyBaseViewHolder {
        ViewHolderReceiver(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addMessageList(List<Message> list, RecyclerView recyclerView) {

        // The page is reversed in place, which also changes the caller's list, so that after
        // prepending it keeps the adapter's order of older messages first and the newest at the
        // end.
        Collections.reverse(list);

        // For a first page of 20 messages the list becomes those 20, the whole view refreshes and
        // it jumps to index 19, the newest; later pages are inserted above with no scroll, so the
        // visible rows just shift down by the page size.
        if (mMessageList.size() == 0) {

            mMessageList.addAll(0, list);
            notifyDataSetChanged();
            recyclerView.scrollToPosition(list.size() - 1);

        } else {
            mMessageList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void addMessage(Message message, RecyclerView recyclerView) {
        // New messages go to the end, the newest position, and the view scrolls there smoothly
        // only when a RecyclerView is passed.
        mMessageList.add(message);
        notifyItemInserted(mMessageList.size() - 1);

        if (recyclerView != null)
            recyclerView.smoothScrollToPosition(mMessageList.size() - 1);
    }

    // Replaces a pending offline message of the given type with the given message
    public void updateLastMessage(Message message, String type) {

        // Collects the offline messages of the given type, oldest first.
        List<Message> tempList = new ArrayList<>();

        for (int x = 0; x < mMessageList.size(); x++) {
            if (mMessageList.get(x).isOffline() && mMessageList.get(x).getMessage_type().equals(type))
                tempList.add(mMessageList.get(x));
        }


        int position = 0;

        // Checks neighbouring pairs by side ("me" or "other"), which never equals the given type, so
        // position stays 0 and the oldest pending message of the type is the one replaced.
        for (int i = 0; i < tempList.size() - 1; i++) {
            if (tempList.get(i).isOffline() && tempList.get(i).getType().equals(type))
                if (Long.parseLong(tempList.get(i).getTime()) < Long.parseLong(tempList.get(i + 1).getTime())) {
                    position = i;
                } else {
                    position = i + 1;
                }
        }


        // With no pending message of the type, nothing changes and the given message is not added.
        if (tempList.size() > 0) {

            Message last_message = tempList.get(position);

            for (int x = 0; x < mMessageList.size(); x++) {
                // The loop does not stop at the first match, so every row sharing the chosen id is
                // replaced and redrawn.
                if (last_message.getId() == (mMessageList.get(x).getId())) {
                    mMessageList.set(x, message);
                    notifyItemChanged(x);
                    Log.v("hhhh", "position :" + x + " message " + mMessageList.get(x).getId());
                }
            }
        }
    }


}
