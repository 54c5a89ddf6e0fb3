/*
 * Runs the current-orders grid. It builds a two-column staggered list, loads page 1 of "accepted"
 * orders if the device is connected, and then fetches the next page whenever scrolling reaches the
 * last item. The scroll listener and the network callback share page, totalPage and mLoading. The
 * listener sets mLoading before it starts a request, and the callback clears it; on success the
 * callback also advances page and stores totalPage. The constructor calls initView first, because
 * getOrders and the scroll listener both use the adapter and layout manager it creates. Clicking
 * an order opens its details for a result.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.CurrentOrdersPackage;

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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentOrdersPresenter implements CurrentOrdersInterface {

    /**
     * The fragment whose views and progress helpers this presenter controls; its views must
     * already be bound when the presenter is built.
     */
    private CurrentOrdersFragment context;

    /**
     * Backing list shared with mOrderAdapter. It is changed in place, and notifyDataSetChanged
     * then makes the adapter show the change.
     */
    private List<Order> orderList;
    /**
     * Public so the fragment can remove a row once the details screen reports back.
     */
    public OrderAdapter mOrderAdapter;

    private StaggeredGridLayoutManager layoutManager;
    private int breDy = 0;
    /**
     * page is the next page to request. totalPage is the page count from the server and stays 0
     * until the first successful reply.
     */
    private int page = 1, totalPage;
    /**
     * True while a request started from the scroll listener is pending, so further onScrolled
     * calls do not start another one.
     */
    private boolean mLoading = false;
    CurrentOrdersPresenter(CurrentOrdersFragment context) {
        this.context = context;
        initView();
        if (ParentClass.isConnected(context.getActivity(), context.v_noInternet))
            getOrders();
        listViewScroll();
    }


    @Override
    public void initView() {
        orderList = new ArrayList<>();
        // Two spans, so findLastVisibleItemPositions returns one position per column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        context.rvCurrentOrders.setLayoutManager(layoutManager);
        context.rvCurrentOrders.setHasFixedSize(true);

        mOrderAdapter = new OrderAdapter(orderList, "current");
        context.rvCurrentOrders.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((order, position) ->{
            Intent intent = new Intent(context.getActivity(), OrderDetailsActivity.class);
            intent.putExtra("id", order.getId());
            intent.putExtra("status", "current");
            intent.putExtra("position", position);
            // CurrentOrdersFragment.onActivityResult checks for request code 2 before it removes
            // the row at the returned position.
            context.startActivityForResult(intent, 2);
        });
    }

    @Override
    public void getOrders() {

        // The first page shows the full progress dialog; later pages show the load-more indicator.
        if (page>1)
            context.showLoadMoreProgress();
        else
            context.showProgressDialog();

        // Requests "accepted" orders for the current page, sending the stored token as a Bearer
        // header together with the app's language.
        ApiUtils.getProviderBottomNavigationProviderNetwork().getOrders("Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), ParentClass.getLocalization(Objects.requireNonNull(context.getContext())), "accepted", page)
                .enqueue(new Callback<ProviderOrdersResponse>() {
                    @Override
                    public void onResponse(Call<ProviderOrdersResponse> call, Response<ProviderOrdersResponse> response) {
                        context.hideProgressDialog();
                        context.hideLoadMoreProgress();
                        // Any answer ends the request, so the next scroll can ask again.
                        mLoading = false;
                        if (response.isSuccessful()) {

                            if (response.body().getValue()) {
                                // A page-1 reply replaces the list so that a reload does not
                                // duplicate rows; later pages are appended.
                                if (page == 1) orderList.clear();
                                page++;
                                orderList.addAll(response.body().getData().getOrders());
                                mOrderAdapter.notifyDataSetChanged();
                                // page has just been advanced, so a value of 2 means page 1 was
                                // loaded, and only in that case does the list scroll back to the
                                // top.
                                if (page == 2)
                                    context.rvCurrentOrders.smoothScrollToPosition(0);
                                ParentClass.isEmptyList(response.body().getData().getOrders().toArray(), context.v_empty);
                                // totalPage is 0 until the first success, so page <= totalPage
                                // blocks load-more before then.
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
                        ParentClass.handleException(context.getContext(), t);
                    }
                });
    }

    @Override
    public void listViewScroll() {
        context.rvCurrentOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Passing null lets the layout manager create the array, with one entry per span.
                int[] into = layoutManager.findLastVisibleItemPositions(null);
                int lastVisibleItem = getLastVisibleItem(into);
                int totalItemCount = recyclerView.getChildCount();
                int lastItem = layoutManager.getItemCount();

                // Example: 10 items are loaded, lastVisibleItem is 9 (at least 10 - 1), page is 2
                // and totalPage is 3, so page 2 is requested. After page 3 arrives, page becomes
                // 4, which is greater than 3, and paging stops.
                if (!mLoading && lastVisibleItem >= (lastItem - 1) && page <= totalPage) {
                    mLoading = true;
                    if (dy < breDy) {
                        breDy = dy;
                    } else {
                        breDy = dy;
                    }
                    getOrders();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Returns the largest per-column position, so [7, 8] gives 8. An empty array gives 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
}
