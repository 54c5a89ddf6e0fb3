/*
 * RecyclerView adapter that draws one row per Notification from a list it shares with its caller.
 * addmore grows that list and remove shrinks it. Each ItemViewHolder fills in the message and time
 * text. It also forwards taps, by current adapter position, to the listener set through
 * OpenNotificationPage, which must be set before any row is tapped.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import android.content.Context;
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

import com.bravador.efforts.ModelPackage.NotificationsResponse.Notification;
import com.bravador.efforts.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemViewHolder> {

    /**
     * Kept by reference rather than copied, so additions and removals made here are seen by
     * whoever passed the list in, and the other way round.
     */
    List<Notification> notificationList;
    Context context;
    RecycleNotificationClickInterface clickListener;

    public NotificationAdapter(List<Notification> notificationList, Context context) {
        this.notificationList = notificationList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ItemViewHolder holder, int position) {
        // position indexes straight into notificationList, so the list must not change without a
        // matching notify call.
        holder.bind(notificationList.get(position));
    }

    public void OpenNotificationPage(RecycleNotificationClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Appends after the existing rows and redraws every row, not only the new range.
     */
    public void addmore(List<Notification> ll) {
        this.notificationList.addAll(ll);
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved lets the later rows animate up one slot. A position outside the list
     * throws inside the try and is only logged under the tag remove.
     */
    public void remove(int position) {
        try {
            this.notificationList.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            Log.e("remove", e.getMessage());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notificationIcon)
        ImageView notificationIcon;
        @BindView(R.id.txtNotificationBody)
        TextView txtNotificationBody;
        @BindView(R.id.txtNotificationTime)
        TextView txtNotificationTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reflects removals made since this row was bound, so the
                    // listener receives the row's current index into notificationList.
                    int position = getAdapterPosition();
                    clickListener.OnItemClickNotificationListener(position);
                }
            });
        }


        public void bind(Notification notification) {
            txtNotificationBody.setText(notification.getMsg());
            txtNotificationTime.setText(notification.getTime());

        }
    }

    public interface RecycleNotificationClickInterface {
        void OnItemClickNotificationListener(int position);
    }
}
