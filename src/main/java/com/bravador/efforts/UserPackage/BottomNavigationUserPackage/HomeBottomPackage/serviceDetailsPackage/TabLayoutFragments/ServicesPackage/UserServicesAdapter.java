/*
 * A RecyclerView adapter that lists services as rows with a name, a price, a description and a
 * checkbox. Ticking or unticking a box updates the static ChecksPostions list, which
 * UserServicesFragment.completeOrder reads to choose which services to order. Tapping a row calls
 * the listener registered through OpenServicePage with that row's adapter position.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServicesPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;

import java.util.ArrayList;
import java.util.List;

public class UserServicesAdapter extends RecyclerView.Adapter<UserServicesAdapter.ItemViewHolder> {
   /**
    * Static, so the fragment can read it without holding the adapter. Each new adapter replaces it
    * with an empty list. It holds adapter positions, not service ids.
    */
   public static  List<Integer> ChecksPostions;
    Context context;
    List<Service> serviceList;
    /**
     * Null until OpenServicePage is called, so that call must come before any row is tapped.
     */
    RecycleServiceClickInterface clickListener;

    public UserServicesAdapter(List<Service> serviceList, Context context) {
        this.serviceList = serviceList;
        this.context = context;
        ChecksPostions = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_service_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    public void OpenServicePage(RecycleServiceClickInterface clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(serviceList.get(position));
        // A reused row shows the tick of the position it now shows.
        holder.check.setChecked(ChecksPostions.contains(position));
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    /**
     * Appends to the same list the adapter was built with, then redraws every row.
     */
    public void addmore(List<Service> list) {
        serviceList.addAll(list);
        notifyDataSetChanged();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.check)
        CheckBox check;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so it matches the row's current place in the
            // list.
            itemView.setOnClickListener(v -> clickListener.OnItemClickServiceListener(getAdapterPosition()));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking rows 0 and then 2 leaves the list as [0, 2]; that order is the
                        // order in which the fragment picks services. A position is held once,
                        // though binding ticks a ticked position's box again.
                        if (!ChecksPostions.contains(getAdapterPosition()))
                            ChecksPostions.add(getAdapterPosition());

                    } else {
                        for (int i = 0; i < ChecksPostions.size(); i++) {
                            // Compares the stored Integer with the boxed current position and
                            // removes the matching entry.
                            if (ChecksPostions.get(i).equals(getAdapterPosition())) {
                                ChecksPostions.remove(i);
                            }
                        }

                    }
                }
            });
        }

        public void bind(Service service) {

            tv_name.setText(service.getName());
            // Shows the price as "<localized price label>: <price>".
            tv_price.setText(String.format("%s: %s", context.getString(R.string.price), service.getPrice()));
            tv_description.setText(String.format("%s", service.getDescription()));
        }

    }

    /**
     * Implemented by UserServicesFragment to open the detail screen for the tapped row.
     */
    public interface RecycleServiceClickInterface {
        void OnItemClickServiceListener(int pos);
    }

}
