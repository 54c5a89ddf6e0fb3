/*
 * Lists a provider's orders in a RecyclerView. Each row shows the client's image and name, the
 * order's services joined by dashes, and a rating that is hidden for current and pending orders.
 * Tapping the row's chat area opens ChatActivity for that client. Tapping anywhere else on the row
 * goes to an optional OnItemClickListener. The adapter works directly on the list passed to its
 * constructor, so removeItemFromList changes the caller's list as well.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.ProviderOrdersResponse.Order;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {


    private List<Order> orderList;
    /**
     * Decides whether the rating bar is shown: it is hidden when this is "current" or "pending"
     * and shown for any other value.
     */
    private String status;

    public OrderAdapter(List<Order> orderList, String status) {
        this.orderList = orderList;
        this.status = status;

    }

    private OnItemClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder, so it is only set after the first row is
     * created. onBindViewHolder uses it for drawables and for starting the chat screen.
     */
    private Context context;

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_order, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, final int position) {
        // An empty image address skips Picasso and shows the no_image drawable straight away. Any
        // other address is loaded at 400x400, with a loading placeholder and no_image shown if the
        // load fails.
        if (!(orderList.get(position).getClientImage()).equals("")) {
            Picasso.get().load(orderList.get(position).getClientImage())
                    .placeholder(R.drawable.image_loading)
                    .resize(400, 400)
                    .error(R.drawable.no_image)
                    .into(holder.providerImage);
        } else {
            holder.providerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));

        }

        holder.providerName.setText(orderList.get(position).getClientName());
        String services = "";
        // Each service is prefixed with a dash. For example, ["Cleaning", "Plumbing"] builds
        // "-Cleaning-Plumbing", and substring(1) below turns that into "Cleaning-Plumbing".
        for (int i = 0; i < orderList.get(position).getServices().size(); i++) {
            Log.d("OOO", orderList.get(position).getServices().get(i));
            services = services + "-" + orderList.get(position).getServices().get(i);

        }
        // With no services the text is cleared, so a recycled row does not show the previous
        // order's services.
        if(!(services.equals("")))
            holder.ServicesProvided.setText(services.substring(1));
        else
            holder.ServicesProvided.setText("");

        // Visibility is set in both branches because rows are recycled; without the VISIBLE
        // branch, a finished order could reuse a row whose bar was hidden.
        if (status.equals("current") || status.equals("pending"))
            holder.rateBar.setVisibility(View.GONE);
        else {
            holder.rateBar.setVisibility(View.VISIBLE);
            holder.rateBar.setRating(orderList.get(position).getRate());
        }
        Log.d("ffffffff", services);


        // The chat screen receives the client id as a string under "id" and the client name under
        // "name".
        holder.linearChat.setOnClickListener(view -> {
            Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("id", String.valueOf(orderList.get(position).getClient_id()));
                intent.putExtra("name", orderList.get(position).getClientName());
                context.startActivity(intent);
        });

    }

    /**
     * Expects a position from 0 to size-1; List.remove throws otherwise. For example, removing
     * position 1 from five orders notifies removal at 1 and then a change for the range (1, 3).
     */
    public void removeItemFromList(int position) {
        orderList.remove(position);
        notifyItemRemoved(position);
        // the items after the removed one shift up, so only their bindings change
        notifyItemRangeChanged(position, orderList.size() - position);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Receives the tapped order together with its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(Order item, int Position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Non-static, so the click handler can read the adapter's listener and orderList.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.providerImage)
        CircleImageView providerImage;
        @BindView(R.id.providerName)
        TextView providerName;
        @BindView(R.id.ServicesProvided)
        TextView ServicesProvided;
        @BindView(R.id.rateBar)
        RatingBar rateBar;
        @BindView(R.id.linearChat)
        LinearLayout linearChat;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // The position is read at tap time rather than at bind time. NO_POSITION appears
                // while the holder is being removed or the list is waiting for layout, and such
                // taps are ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(orderList.get(position), position);
                }
            });

        }
    }
}
