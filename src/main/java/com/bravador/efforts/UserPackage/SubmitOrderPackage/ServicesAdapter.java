/*
 * Shows the chosen services as rows of name, description, provider name and price, and lets the
 * user delete rows. Prices flow out through onItemChangeListener: setOnItemChangeListener reports
 * each listed price as added, and each delete reports the removed price before the row leaves the
 * list. The list passed in is kept by reference, so deletions shrink the caller's list as well.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    private List<Service> servicesList;
    private onItemChangeListener listener;
    private Context context;
    private String Name;

    /**
     * Name is the single provider name shown on every row.
     */
    ServicesAdapter(List<Service> servicesList, String Name) {
        this.servicesList = servicesList;
        this.Name = Name;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is stored here because onBindViewHolder needs its resources for the price
        // suffix, and RecyclerView creates a holder before binding it.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.serviceName.setText(servicesList.get(position).getName());
        holder.serviceDescription.setText(servicesList.get(position).getDescription());
        holder.providerName.setText(Name);
        // A price of "40" becomes "40" followed by a space and the R.string.sar text.
        holder.servicePrice.setText(String.format("%s %s", servicesList.get(position).getPrice(), context.getResources().getString(R.string.sar)));

        holder.btnDelete.setOnClickListener(view -> {
            // The price is read and reported first, because after the remove below, position would
            // point at the next service.
            listener.onItemChange(servicesList.get(position).getPrice(), false);

            servicesList.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are rebound so their delete handlers use their new, lower
            // positions.
            notifyItemRangeChanged(position, servicesList.size() - position);
        });

    }


    @Override
    public int getItemCount() {
        return servicesList.size();
    }

    /**
     * Adds each listed price to the total once, here rather than as rows bind, so rows not yet
     * shown count and rows shown again don't count twice.
     */
    public void setOnItemChangeListener(onItemChangeListener listener) {
        this.listener = listener;
        for (Service service : servicesList)
            listener.onItemChange(service.getPrice(), true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serviceName)
        TextView serviceName;
        @BindView(R.id.serviceDescription)
        TextView serviceDescription;
        @BindView(R.id.providerName)
        TextView providerName;
        @BindView(R.id.servicePrice)
        TextView servicePrice;
        @BindView(R.id.btnDelete)
        ImageView btnDelete;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemChangeListener {
        void onItemChange(String price, boolean isAdded);
    }
}
