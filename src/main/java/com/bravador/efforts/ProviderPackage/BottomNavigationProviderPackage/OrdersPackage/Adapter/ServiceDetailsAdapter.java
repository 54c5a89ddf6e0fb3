/*
 * Shows an order's services in a RecyclerView. Each row inflated from
 * view_provider_service_details displays one Service's name, description and rating. Binding reads
 * only the list given to the constructor, and the row count is that list's size. There is no click
 * handling and no way to change the list.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse.Service;
import com.bravador.efforts.R;

import java.util.List;

public class ServiceDetailsAdapter extends RecyclerView.Adapter<ServiceDetailsAdapter.ViewHolder> {


    private List<Service> servicesList;
    private Context context;

    public ServiceDetailsAdapter(List<Service> servicesList) {
        this.servicesList = servicesList;
    }

    @Override
    public ServiceDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_service_details, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceDetailsAdapter.ViewHolder holder, final int position) {
        holder.serviceName.setText(servicesList.get(position).getName());
        holder.serviceDescription.setText(servicesList.get(position).getDescription());
        // The rate goes through Float.valueOf before reaching RatingBar.setRating, which takes a
        // float.
        holder.ratingBar.setRating(Float.valueOf(servicesList.get(position).getRate()));

    }

    @Override
    public int getItemCount() {
        return servicesList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serviceName)
        TextView serviceName;
        @BindView(R.id.serviceDescription)
        TextView serviceDescription;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
