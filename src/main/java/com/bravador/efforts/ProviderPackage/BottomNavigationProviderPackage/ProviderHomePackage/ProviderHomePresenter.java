/*
 * The constructor builds the grid, adapter and scroll listener, then fetches page 1 when
 * connected. Scrolling to the end requests the next page while mLoading is false and page has not
 * passed totalPage; each successful reply appends to orderList, advances page and refreshes
 * totalPage. Tapping an order opens OrderDetailsActivity for a result, and the fragment then
 * removes that row through mOrderAdapter, which it reads directly.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.ProviderHomePackage;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bravador.efforts.ModelPackage.ProviderOrdersResponse.Order;
import com.bravador.efforts.ModelPackage.ProviderOrdersResponse.ProviderOrdersResponse;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter.OrderAdapter;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the "pending" (new) orders page by page into a two-column staggered grid, like the
 * current orders. page is the next page to request.
 */
public class ProviderHomePresenter {

    /**
     * Request code the fragment checks in onActivityResult.
     */
    static final int DETAILS_REQUEST = 2;

    private ProviderHomeFragment context;
    /**
     * Filled page by page; cleared only when page 1 arrives.
     */
    private List<Order> orderList = new ArrayList<>();
    OrderAdapter mOrderAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * totalPage stays 0 until the first reply, so no scroll can ask for more before then: page 1
     * <= 0 fails.
     */
    private int page = 1, totalPage;
    /**
     * Set by the scroll listener before a request and cleared on any reply, so a burst of scroll
     * events sends a single request.
     */
    private boolean mLoading = false;

    ProviderHomePresenter(ProviderHomeFragment context) {
        this.context = context;
        initView();
        // Without a connection nothing is requested here.
        if (ParentClass.isConnected(context.getActivity(), context.v_noInternet))
            getOrders();
    }

    private void initView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        context.rvNewOrders.setLayoutManager(layoutManager);
        context.rvNewOrders.setHasFixedSize(true);
        mOrderAdapter = new OrderAdapter(orderList, "pending");
        context.rvNewOrders.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((order, position) -> {
            Intent intent = new Intent(context.getActivity(), OrderDetailsActivity.class);
            intent.putExtra("id", order.getId());
            // Marks it new so the details screen shows accept and refuse; position comes back in
            // the result.
            intent.putExtra("status", "new");
            intent.putExtra("position", position);
            context.startActivityForResult(intent, DETAILS_REQUEST);
        });
        context.rvNewOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A staggered grid reports one last visible position per span, and the largest
                // counts; spans at 7 and 8 give 8.
                int lastVisibleItem = 0;
                for (int position : layoutManager.findLastVisibleItemPositions(null))
                    lastVisibleItem = Math.max(lastVisibleItem, position);
                // Example: 10 items loaded, page 2, totalPage 3; seeing item 9 requests page 2,
                // page then becomes 3, and once it reaches 4 no more requests go out.
                if (!mLoading && lastVisibleItem >= layoutManager.getItemCount() - 1 && page <= totalPage) {
                    mLoading = true;
                    getOrders();
                }
            }
        });
    }

    private void getOrders() {
        // Later pages use the bottom progress; the first page uses the full loader.
        if (page > 1)
            context.showLoadMoreProgress();
        else
            context.showProgressDialog();

        // The bearer token comes from the stored user, so a signed-in user must be saved; the
        // status "pending" and page number select the slice.
        ApiUtils.getProviderBottomNavigationProviderNetwork().getOrders("Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), ParentClass.getLocalization(context.requireContext()), "pending", page)
                .enqueue(new Callback<ProviderOrdersResponse>() {
                    @Override
                    public void onResponse(Call<ProviderOrdersResponse> call, Response<ProviderOrdersResponse> response) {
                        // Loaders are hidden and mLoading reset whatever the answer; page does not
                        // advance on failure, so the next scroll retries the same page.
                        context.hideProgressDialog();
                        context.hideLoadMoreProgress();
                        mLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                // page 1 means a fresh load, so any old rows go; page advances
                                // only on success.
                                if (page == 1) orderList.clear();
                                page++;
                                orderList.addAll(response.body().getData().getOrders());
                                mOrderAdapter.notifyDataSetChanged();
                                // Checked after every page, so ParentClass.isEmptyList sees the
                                // whole list, not just this page.
                                ParentClass.isEmptyList(orderList.toArray(), context.v_empty);
                                // totalPage is read from each reply, so a changed count on the
                                // server takes effect on the next scroll.
                                totalPage = response.body().getData().getPaginate().getTotal_pages();
                            } else {
                                Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProviderOrdersResponse> call, Throwable t) {
                        context.hideProgressDialog();
                        context.hideLoadMoreProgress();
                        mLoading = false;
                        // Failures go to ParentClass.handleException with the fragment's context.
                        ParentClass.handleException(context.getContext(), t);
                    }
                });
    }
}
