/*
 * Shows notifications in a RecyclerView, filling each row with the message and time, and reports
 * row taps by adapter position to a listener. The list it is given is kept as the same object, so
 * callers holding that list see what this adapter appends or removes. Positions passed to the
 * listener therefore index straight into it. Pages are appended with addmore and single rows are
 * dropped with remove.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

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

public class UserNotificationAdapter extends RecyclerView.Adapter<UserNotificationAdapter.ItemViewHolder> {
    /**
     * Same object the constructor received; rows are read from it by position.
     */
    List<Notification> notificationList;
    Context context;
    RecycleNotificationClickInterface clickListener;

    public UserNotificationAdapter(List<Notification> notificationList, Context context) {
        this.notificationList = notificationList;
        this.context = context;
    }

    @NonNull
    @Override
    public UserNotificationAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Stores the tap listener, which must be set before any row is tapped because the click
     * handler calls it without a check.
     */
    public void OpenNotificationPage(RecycleNotificationClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull UserNotificationAdapter.ItemViewHolder holder, int position) {
        holder.bind(notificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public void addmore(List<Notification> notifications) {
        notificationList.addAll(notifications);
        // A full refresh follows the append, so every visible row is rebound, not only the new
        // range.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // An out-of-range position throws inside the try; it is logged, and the list and display
        // are left as they were.
        try {
            notificationList.remove(position);
            notifyItemRemoved(position);
        } catch (Exception ex) {
            Log.e("remove", ex.getMessage());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notificationIcon)
        ImageView notificationIcon;
        @BindView(R.id.txtNotificationBody)
        TextView txtNotificationBody;
        @BindView(R.id.txtNotificationTime)
        TextView txtNotificationTime;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    clickListener.OnItemClickNotificationListener(position);
                }
            });
        }

        /**
         * Only the two text views are set, and the icon keeps whatever the layout gives it.
         */
        public void bind(Notification notification) {
            txtNotificationBody.setText(notification.getMsg());
            txtNotificationTime.setText(notification.getTime());
        }
    }


    public interface RecycleNotificationClickInterface {
        void OnItemClickNotificationListener(int position);
    }
}
