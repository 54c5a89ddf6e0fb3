/*
 * Inflates the layout, binds its list, loading, empty and no-internet views, and hands them to
 * ProviderHomePresenter, whose constructor sets up the grid and starts the first load. When a
 * details screen returns, the order it acted on is removed from the adapter.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.ProviderHomePackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment;

/**
 * The "new" orders tab: the provider's pending orders, in the current tab's layout; an order
 * accepted or refused on its details screen leaves the list.
 */
public class ProviderHomeFragment extends ParentFragment {

    RecyclerView rvNewOrders;

    private ProviderHomePresenter mProviderHomePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_orders, container, false);
        rvNewOrders = view.findViewById(R.id.rvCurrentOrders);
        v_loading = view.findViewById(R.id.v_loading);
        progress_bar = view.findViewById(R.id.progress_bar);
        v_empty = view.findViewById(R.id.v_empty);
        v_noInternet = view.findViewById(R.id.v_noInternet);
        // The views must be bound before the presenter is made, since its constructor uses
        // rvNewOrders and v_noInternet at once.
        mProviderHomePresenter = new ProviderHomePresenter(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with this request code removes a row; a back press from details returns
        // RESULT_CANCELED and leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == ProviderHomePresenter.DETAILS_REQUEST) {
            mProviderHomePresenter.mOrderAdapter.removeItemFromList(data.getIntExtra("position", 0));
            // Removing the last order shows the empty view without a reload.
            if (mProviderHomePresenter.mOrderAdapter.getItemCount() == 0)
                v_empty.setVisibility(View.VISIBLE);
        }
    }
}
