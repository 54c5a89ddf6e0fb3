/*
 * Shows the provider's current orders as a list. The layout is inflated and bound, and then a
 * presenter fills the list and loads more pages as the user scrolls. When the order details screen
 * started with request code 2 returns RESULT_OK, the order at the returned position is removed
 * from the adapter.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.CurrentOrdersPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment;

public class CurrentOrdersFragment extends ParentFragment {


    @BindView(R.id.rvCurrentOrders)
    RecyclerView rvCurrentOrders;

    private CurrentOrdersPresenter mCurrentOrdersPresenter;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_orders, container, false);
        // Binding has to happen before the presenter is built, because the presenter's constructor
        // reads rvCurrentOrders.
        ButterKnife.bind(this, view);
        mCurrentOrdersPresenter = new CurrentOrdersPresenter(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the one the presenter passes to startActivityForResult when an order
        // is clicked.
        if (resultCode == Activity.RESULT_OK && requestCode == 2){
            int position = data.getIntExtra("position",0);
            mCurrentOrdersPresenter.mOrderAdapter.removeItemFromList(position);
        }

    }

}
