/*
 * Shows orders in a RecyclerView, one row per Order, with the client image, provider name, the
 * services joined by dashes and the price. The list passed in is held and changed in place by
 * delete and addmore, and both redraw every row. Taps on a row, or on its chat area, send the row
 * position to the listener set through OrderClicks. That listener must be set before any row is
 * tapped.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.Models.UserOrdersResponse.Order;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private List<Order> orderList;
    private String status;
    private OnItemClickOrderListener listener;
    /**
     * Taken from the parent in onCreateViewHolder. A holder is always created before it is bound,
     * so onBindViewHolder can use it for string resources.
     */
    private Context context;

    public OrderAdapter(List<Order> orderList, String status) {
        this.orderList = orderList;
        this.status = status;
    }


    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_order, parent, false));
    }
    /**
     * Removes the order with the given id and redraws the whole list. An id that is not in the
     * list changes nothing.
     */
    public void delete(int id){
        for (int i=0;i<orderList.size();i++){
            if (orderList.get(i).getId() == id){
                orderList.remove(i);
                notifyDataSetChanged();

            }
        }
    }

    /**
     * Only stores the listener. Holders read it when a click happens, so setting it after rows
     * exist still works for them.
     */
    public void OrderClicks(OnItemClickOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, int position) {
        Log.d("OOO",""+orderList.get(position).getId());
        // getClientImage must not be null; an empty string takes the else branch, which still
        // loads through Picasso with the same placeholder and error drawables.
        if (orderList.get(position).getClientImage().length() > 0) {
            Picasso.get().load(orderList.get(position).getClientImage())
                    .placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.providerImage);
        } else {
            Picasso.get().load("00").placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.providerImage);
        }
        holder.providerName.setText(orderList.get(position).getProvider_name());
        String services = "";
        // For example, services ["A", "B"] builds "-A-B", and substring(1) then gives "A-B".
        for (int j = 0; j < orderList.get(position).getServices().size(); j++) {
            services = services + "-" + (orderList.get(position).getServices().get(j));
        }
        // With no services the text is cleared, so a recycled row drops another order's services.
        if (!services.equals("")) {
            holder.ServicesProvided.setText(services.substring(1));
        } else {
            holder.ServicesProvided.setText("");
        }
        // The price line is the label, the price and the currency string, separated by single
        // spaces.
        holder.price.setText(context.getString(R.string.servicePrice) + " " + orderList.get(position).getservices_price() + " " + context.getString(R.string.SR));

    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Appends a further page to the end of the same list.
     */
    public void addmore(List<Order> list) {
        orderList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickOrderListener {
        void OnItemClickOrderListener(int position);

        void OpenChat(int position);
    }

    /**
     * An inner class, so its click handlers can reach the adapter's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.providerImage)
        CircleImageView providerImage;
        @BindView(R.id.linearChat)
        LinearLayout linearChat;
        @BindView(R.id.providerName)
        TextView providerName;
        @BindView(R.id.ServicesProvided)
        TextView ServicesProvided;
        @BindView(R.id.price)
        TextView price;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getAdapterPosition() can be NO_POSITION (-1) while the row is being removed or laid
            // out; such a tap is dropped.
            view.setOnClickListener(view1 -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.OnItemClickOrderListener(getAdapterPosition());
            });
            linearChat.setOnClickListener(view1 -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.OpenChat(getAdapterPosition());
            });
        }
    }
}
