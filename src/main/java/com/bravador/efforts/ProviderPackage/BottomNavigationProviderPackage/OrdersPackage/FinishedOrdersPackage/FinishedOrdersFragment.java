/*
 * Shows the provider's finished orders as a list. The layout is inflated and its views bound, and
 * then a presenter fills the list and loads more pages as the user scrolls. No activity result is
 * handled here, because the presenter opens order details without asking for one.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.FinishedOrdersPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment;

public class FinishedOrdersFragment extends ParentFragment {

    private FinishedOrdersPresenter mFinishedOrdersPresenter;

    @BindView(R.id.rvFinishedOrders)
    RecyclerView rvFinishedOrders;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finished_orders, container, false);
        // Binding comes first because the presenter's constructor uses rvFinishedOrders.
        ButterKnife.bind(this, view);
        mFinishedOrdersPresenter = new FinishedOrdersPresenter(this);
        return view;
    }
}
