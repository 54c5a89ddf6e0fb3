/*
 * Shows a provider's services as RecyclerView rows and keeps the rows in step with changes the
 * screen makes to the list. The adapter works on the list passed to its constructor, so adds,
 * removals and replacements made here also change the caller's list, and each one is followed by
 * the matching notify call. Rows bind their views with ButterKnife and report taps on the row,
 * edit and delete areas to one listener by adapter position.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.ServiceListResponse.Service;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceListViewHolder> {

    /**
     * Must be set through setOnClickListener before any row is tapped, because the three click
     * handlers call it directly.
     */
    ServiceListClickListener mClickListener;
    List<Service> mServiceList;

    public ServiceListAdapter(List<Service> mServiceList) {

        this.mServiceList = mServiceList;
    }

    public void setOnClickListener(ServiceListClickListener mOnItemClicked) {

        mClickListener = mOnItemClicked;

    }

    @Override
    public ServiceListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_service_list_item, viewGroup, false);

        return new ServiceListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ServiceListViewHolder serviceListViewHolder, int i) {

        serviceListViewHolder.bind(mServiceList.get(i));

    }

    @Override
    public int getItemCount() {

        return mServiceList.size();

    }


    /**
     * When the list is empty, a full refresh is used; otherwise only the new range is announced.
     * Example: 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addServiceList(List<Service> services) {

        int oldSize = mServiceList.size();
        if (mServiceList.size() == 0) {

            this.mServiceList.addAll(services);
            notifyDataSetChanged();

        } else {

            this.mServiceList.addAll(services);
            notifyItemRangeInserted(oldSize, services.size());
        }

    }

    public void addNewService(Service service) {

        mServiceList.add(service);
        // The appended item sits at the last index, which is size minus one.
        notifyItemInserted(mServiceList.size() - 1);

    }

    /**
     * Rows are matched by server id, not by position, so the passed object need not be the one
     * held in the list.
     */
    public void deleteService(Service service) {

        for (int i = 0; i < mServiceList.size(); i++) {

            if (mServiceList.get(i).getId() == service.getId()) {

                mServiceList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void editService(Service service) {

        // getAlbums must be non-null here, since this log line reads its size before any row is
        // touched.
        Log.d("OOOP", "Album  :  " + service.getAlbums().size());
        for (int i = 0; i < mServiceList.size(); i++) {

            if (mServiceList.get(i).getId() == service.getId()) {

                mServiceList.set(i, service);
                notifyItemChanged(i);
            }
        }
    }

    public class ServiceListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_serviceName)
        TextView tv_serviceName;
        @BindView(R.id.tv_serviceDescription)
        TextView tv_serviceDescription;
        @BindView(R.id.tv_servicePrice)
        TextView tv_servicePrice;
        @BindView(R.id.rb_serviceRating)
        RatingBar rb_serviceRating;
        @BindView(R.id.rv_edit)
        RelativeLayout rv_edit;
        @BindView(R.id.rv_delete)
        RelativeLayout rv_delete;

        public ServiceListViewHolder(View serviceView) {

            super(serviceView);
            ButterKnife.bind(this, serviceView);

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value reaches the listener unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int pos = getAdapterPosition();

                    mClickListener.OnItemClickListener(pos);
                }
            });

            rv_edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int pos = getAdapterPosition();
                    mClickListener.OnEditClick(pos);
                }
            });

            rv_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int pos = getAdapterPosition();
                    mClickListener.OnDeleteClick(pos);
                }
            });
        }

        public void bind(Service service) {

            // Only the en locale shows English text, falling back to the Arabic name or
            // description when the English one is null; any other locale shows Arabic. Example:
            // under en, with en_name null and ar_name set, the row shows ar_name.
            if (ParentClass.getLocalization(rv_delete.getContext()).equals("en")) {

                tv_serviceName.setText(service.getEn_name() == null ? service.getAr_name() : service.getEn_name());
                tv_serviceDescription.setText(service.getEn_description() == null ? service.getAr_description() : service.getEn_description());

            } else {

                tv_serviceName.setText(service.getAr_name());
                tv_serviceDescription.setText(service.getAr_description());

            }

            // The price line joins the price_dotted text, the raw price, a space and the sar text.
            tv_servicePrice.setText(tv_servicePrice.getContext().getString(R.string.price_dotted)
                    + service.getPrice() + " " + tv_servicePrice.getContext().getString(R.string.sar));

            // A service without a rating shows an empty bar, so a recycled row does not keep the
            // previous item's rating.
            if (service.getHasRate())
                rb_serviceRating.setRating(Float.valueOf(String.valueOf(service.getRate())));
            else
                rb_serviceRating.setRating(0);
        }

    }

    /**
     * Every callback gets the row's adapter position, not a service id.
     */
    public interface ServiceListClickListener {

        void OnItemClickListener(int pos);

        void OnEditClick(int pos);

        void OnDeleteClick(int pos);
    }
}
