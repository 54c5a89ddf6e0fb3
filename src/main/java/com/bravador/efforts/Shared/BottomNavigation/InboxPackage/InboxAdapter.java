/*
 * Shows inbox conversations in a RecyclerView: each row gets the other user's name, the last
 * message, a read or unread background, and an avatar loaded with Picasso. The adapter works
 * directly on the list it is given, so addInboxList and remove change that same list, which
 * InboxFragment also reads by position. Taps on a row or its avatar reach an
 * InboxListClickListener as adapter positions.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.InboxListResponse.Inbox;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxListViewHolder> {
    /**
     * Held by reference, not copied, and changed in place.
     */
    List<Inbox> mInboxList;
    /**
     * Must be set through setOnClickListener before any tap, because the tap handlers call it
     * without a null check.
     */
    InboxListClickListener mClickListener;
    public InboxAdapter(List<Inbox>inboxList) {
        mInboxList = inboxList;
    }

    public void setOnClickListener(InboxListClickListener clickListener) {
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public InboxListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_inbox_list_item, parent, false);
        return new InboxListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxListViewHolder holder, int position) {
        holder.bind(mInboxList.get(position));
    }

    @Override
    public int getItemCount() {
        return mInboxList.size();
    }

    public void addInboxList(List<Inbox> list) {
        int startIndex = mInboxList.size();
        // An empty list gets a full refresh; otherwise only the new range is announced. For
        // example, 10 rows plus a page of 10 inserts positions 10 to 19.
        if (mInboxList.size() == 0) {
            mInboxList.addAll(list);
            notifyDataSetChanged();
        } else {
            mInboxList.addAll(list);
            notifyItemRangeInserted(startIndex, list.size());
        }
    }

    public void remove(int position) {
        try {
            // An out-of-range position throws inside the try and is only logged, and the list is
            // left unchanged.
            mInboxList.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            Log.e("remove", e.getMessage());
        }
    }

    public class InboxListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_lastMessage)
        TextView tv_lastMessage;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;

        public InboxListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can be NO_POSITION while the row is being changed, and the
                // listener decides how to handle that.
                int position = getAdapterPosition();
                mClickListener.OnItemClickListener(position);
            });

            iv_image.setOnClickListener(v -> {
                int position = getAdapterPosition();
                mClickListener.OnImageClick(position);
            });
        }

        public void bind(Inbox inbox) {
            tv_Name.setText(inbox.getUserName());
            tv_lastMessage.setText(inbox.getMessage());
            if (inbox.getRead())
                constraintLayout.setBackground(tv_lastMessage.getContext().getResources().getDrawable(R.drawable.shape_inbox_read));
            else
                constraintLayout.setBackground(tv_lastMessage.getContext().getResources().getDrawable(R.drawable.shape_inbox_unread));


            // Picasso rejects an empty path, so an empty image is replaced by a fixed non-empty
            // string. The Inbox object itself is changed, so later reads such as the zoom screen's
            // url get that string too.
            if (inbox.getUserImage().equals(""))
                inbox.setUserImage("544454");
            Picasso.get().load(inbox.getUserImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_image);


        }
    }

    public interface InboxListClickListener {
        void OnImageClick(int position);

        void OnItemClickListener(int position);
    }
}
