/*
 * Shows service providers in a RecyclerView, in a grid or a list layout, and reports taps as the
 * tapped provider's id. The adapter holds the caller's provider list by reference, so clearing it
 * or appending pages changes that same list, and each change redraws all rows. The mode in Grid
 * decides the view type, which picks the row layout in onCreateViewHolder; the holder then fills
 * the row from one Provider. Taps call the listener set through OpenItemClick, so it should be set
 * before rows are shown.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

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

import com.bravador.efforts.ModelPackage.UserHomeResponse.Provider;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeProvidersAdapter extends RecyclerView.Adapter<HomeProvidersAdapter.ItemViewHolder> {

    /**
     * Layout mode: 2 gives grid rows, and any other value gives list rows.
     */
    public int Grid = 2 ;
    List<Provider> providers;
    Context context;
    RecycleProviderClickInterface clickListener;
    public HomeProvidersAdapter(List<Provider> providers,Context context) {
        this.providers = providers;
        this.context=context;
    }
    /**
     * Empties the list the caller passed in, not a copy.
     */
    public void deltedata(){
        this.providers.clear();
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=null ;
        // View type 2 uses the grid item layout, and any other type uses the list layout.
        if (viewType==2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_home_item, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_home_item_list, parent, false);
        }
        return new ItemViewHolder(view);
    }
    public void Changetype(int mode) {

        // Redrawing all rows makes them ask for view types again, so the rows are rebuilt in the
        // new layout.
        Grid=mode;
        notifyDataSetChanged();
    }
    public void OpenItemClick(RecycleProviderClickInterface listener) {
        this.clickListener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, so a mode switch changes all rows at once; for example,
        // Grid 5 maps to type 1.
        if (Grid==2) {
            return Grid;
        }else{
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bind(providers.get(position));


    }

    @Override
    public int getItemCount() {
        return providers.size();
    }
    /**
     * Appends a further page after the current rows and keeps the rows already loaded.
     */
    public void addmore(List<Provider> providers1) {
        providers.addAll(providers1);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_provider)
        CircleImageView iv_provider;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.tv_services)
        TextView tv_services;
        @BindView(R.id.iv_rate)
        ImageView iv_rate;
        @BindView(R.id.tv_phone)
        TextView tv_phone;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v-> {
                int position = getAdapterPosition();
                // No position while the list is being rebuilt; the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                // The id is looked up at tap time, so the tap reports whichever provider sits at
                // that position now.
                clickListener.OnItemClickProviderListener(providers.get(position).getId());

            });

        }

        public void bind(Provider provider) {
            // A non-empty image path is loaded into the circle image, resized to getPxValue(60) on
            // both sides, with a loading placeholder and a fallback image on failure.
            if (provider.getImage().length()>0){
                if (!provider.getImage().equals("")){
                    Picasso.get().load(provider.getImage()).resize(ParentClass.getPxValue(60,iv_provider.getContext()),ParentClass.getPxValue(60,iv_provider.getContext())).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_provider);
                }
            }else{
                // Invalid path so Picasso falls back to the error drawable
                Picasso.get().load("jiojn").resize(ParentClass.getPxValue(60,iv_provider.getContext()),ParentClass.getPxValue(60,iv_provider.getContext())).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_provider);
            }

            tv_name.setText(provider.getName());
            // The address follows the localized label, separated by one space.
            tv_location.setText(tv_location.getContext().getString(R.string.addresses)+" "+provider.getAddress());
            // The text starts with a space that follows the label, and names are joined by commas
            // with none after the last; for example, services A and B give " A,B", and no services
            // give " ".
            String servicesandcomma = " ";
            if (provider.getServices().size()>0){
                for (int i = 0; i < provider.getServices().size(); i++) {
                  if (i==provider.getServices().size()-1){
                      servicesandcomma+=provider.getServices().get(i).getName();
                  }else{
                      servicesandcomma+=(provider.getServices().get(i).getName()+",");
                  }
                }
            }
            tv_services.setText(tv_services.getContext().getString(R.string.services)+servicesandcomma);
            tv_phone.setText(provider.getPhone());
            // The star shows above 3.0 only; otherwise it is cleared, so a recycled view drops
            // the star of an earlier provider.
            if (provider.getAverage_rate()>3.0) {
                iv_rate.setImageResource(R.drawable.ic_star);
            }else{
                iv_rate.setImageDrawable(null);
            }

        }
    }

    public interface RecycleProviderClickInterface {
        /**
         * Receives the id of the tapped provider.
         */
        void OnItemClickProviderListener(int provider_id);

    }
}
