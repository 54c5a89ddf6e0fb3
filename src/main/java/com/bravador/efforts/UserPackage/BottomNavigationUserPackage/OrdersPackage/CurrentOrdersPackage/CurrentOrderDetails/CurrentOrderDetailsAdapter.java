/*
 * Shows an order's service lines in a RecyclerView, one row per Detail, with the service name,
 * description, price, provider name and phone, and a rating bar. Provider name and phone are
 * shared by all rows and come from setproviderdata, so they need to be set before rows bind. The
 * status passed to the constructor decides whether each row shows its rate button. A tap on that
 * button reports the row's adapter position to the listener given through RateService.
 * setServiceRate then writes the chosen rate into the list and redraws that one row.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.OrderDetailsResponse.Detail;
import com.bravador.efforts.R;

import java.util.List;

public class CurrentOrderDetailsAdapter extends RecyclerView.Adapter<CurrentOrderDetailsAdapter.ItemViewHolder> {
    private OnRateClickListener listener;
    /**
     * Stored once for the adapter, not per item, so every row shows the same provider name and
     * phone.
     */
    private String provider_name,provider_phone;
    Context context;
    List<Detail> detailList;
    private String status ;
    RecycleNotificationClickInterface clickListener;

    public CurrentOrderDetailsAdapter(List<Detail> detailList,String status,Context context) {
        this.detailList=detailList;
        this.context=context;
        this.status=status;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_current_servise_listitem, parent, false);
        return new ItemViewHolder(view);
    }
    public void OpenNotificationPage(RecycleNotificationClickInterface clickListener){
        this.clickListener=clickListener;
    }
    public void RateService(OnRateClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
            holder.bind(detailList.get(position));
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public void addmore(List<Detail> detailList) {
        // Appends to the same list object given to the constructor, so the caller's list grows
        // too. notifyDataSetChanged redraws all rows, not only the new ones.
        this.detailList.addAll(detailList);
        notifyDataSetChanged();
    }
    public void setproviderdata(String name,String phone){
        provider_name=name;
        provider_phone=phone;
    }

    /**
     * The new rate replaces the stored one, as it does on the server.
     */
    public void setServiceRate(float rate, int pos) {
        // pos is the adapter position that the rate button reported; a position outside the list
        // makes get throw.
        detailList.get(pos).setServiceRate(rate);
        notifyItemChanged(pos);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.btnRate)
        Button btnRate;
        @BindView(R.id.tv_service_name)
        TextView tv_service_name;
        @BindView(R.id.tv_descriptions)
        TextView tv_descriptions;
        @BindView(R.id.tv_providername)
        TextView tv_providername;
        @BindView(R.id.tv_providePhone)
        TextView tv_providePhone;
        @BindView(R.id.tv_price)
        TextView tv_price;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter position is read at click time, not when the holder is created, so it
            // stays right after the holder is reused for another row.
            btnRate.setOnClickListener(view -> listener.OnRateClickListener(getAdapterPosition()));
        }
        public void bind(Detail detail) {
            tv_descriptions.setText(detail.getServiceDescription());
            // For example, with a service price of 50 the text is the price label, then ": 50 ",
            // then the currency string.
            tv_price.setText(tv_price.getContext().getString(R.string.price) +": " +detail.getServicePrice()+" "+context.getString(R.string.SR));
            tv_service_name.setText(detail.getServiceName());
            tv_providername.setText(tv_providername.getContext().getString(R.string.providedby)+ provider_name);
            tv_providePhone.setText(tv_providername.getContext().getString(R.string.phone)+ " : "+ provider_phone);
            ratingBar.setRating(detail.getServiceRate());
            // Only the exact status "finished" shows the button; any other value hides it.
            // Visibility is set on every bind because holders are reused.
            if(status.equals("finished"))
            btnRate.setVisibility(View.VISIBLE);
            else btnRate.setVisibility(View.GONE);
        }
    }
    public interface OnRateClickListener {
         void OnRateClickListener(int pos);
    }
    public interface RecycleNotificationClickInterface {
        void OnItemClickNotificationListener(String provider_name,String provider_phone, int position);
    }
}
