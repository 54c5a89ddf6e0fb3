/*
 * Runs the finished-orders grid. It builds a two-column staggered list, loads page 1 of "finished"
 * orders when the device is connected, and requests the next page each time scrolling reaches the
 * last item. page, totalPage and mLoading are shared between the scroll listener and the network
 * callback. The listener sets mLoading before it asks for a page; the callback clears it and, on
 * success, advances page and records totalPage. The constructor calls initView first because the
 * other steps need its adapter and layout manager. Clicking an order opens its details with no
 * result expected.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.FinishedOrdersPackage;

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

public class FinishedOrdersPresenter implements FinishedOrdersInterface {

    /**
     * The fragment whose bound views and progress helpers are used; rvFinishedOrders must already
     * be bound when the presenter is constructed.
     */
    private FinishedOrdersFragment context;

    /**
     * Backing list that mOrderAdapter reads. It is filled in place and followed by
     * notifyDataSetChanged.
     */
    private List<Order> orderList;
    private OrderAdapter mOrderAdapter;

    private StaggeredGridLayoutManager layoutManager;
    private int breDy = 0;
    /**
     * page is the next page to fetch. totalPage comes from the server's paginate data and stays 0
     * until a request succeeds.
     */
    private int page = 1, totalPage;
    /**
     * Set by the scroll listener before it requests a page and cleared by either callback, so only
     * one scroll-triggered request is pending at a time.
     */
    private boolean mLoading = false;

    FinishedOrdersPresenter(FinishedOrdersFragment context) {
        this.context = context;
        initView();
        if (ParentClass.isConnected(context.getActivity(), context.v_noInternet))
            getOrders();
        listViewScroll();
    }

    @Override
    public void initView() {
        orderList = new ArrayList<>();
        // Two vertical spans, so the last-visible lookup yields one position per column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        context.rvFinishedOrders.setLayoutManager(layoutManager);
        context.rvFinishedOrders.setHasFixedSize(true);

        mOrderAdapter = new OrderAdapter(orderList, "finished");
        context.rvFinishedOrders.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((order, position) ->{
            Intent intent = new Intent(context.getActivity(), OrderDetailsActivity.class);
            intent.putExtra("id", order.getId());
            intent.putExtra("status", "finished");
            intent.putExtra("position", position);
            // Unlike the current-orders list, this uses startActivity, so no row is removed when
            // the details screen closes.
            context.startActivity(intent);
        });
    }



    @Override
    public void getOrders() {
        // Later pages show only the load-more indicator; page 1 shows the full progress dialog.
        if (page>1)
            context.showLoadMoreProgress();
        else
            context.showProgressDialog();
        // Requests "finished" orders for the current page, using the stored token as a Bearer
        // header and the app's language setting.
        ApiUtils.getProviderBottomNavigationProviderNetwork().getOrders("Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), ParentClass.getLocalization(Objects.requireNonNull(context.getContext())), "finished", page)
                .enqueue(new Callback<ProviderOrdersResponse>() {
                    @Override
                    public void onResponse(Call<ProviderOrdersResponse> call, Response<ProviderOrdersResponse> response) {
                        context.hideProgressDialog();
                        context.hideLoadMoreProgress();
                        // Any answer ends the request, so the next scroll can ask again.
                        mLoading = false;
                        if (response.isSuccessful()) {

                            if (response.body().getValue()) {
                                // Page 1 replaces the list contents, so a reload starts fresh;
                                // later pages are added after the rows already shown.
                                if (page == 1) orderList.clear();
                                page++;
                                orderList.addAll(response.body().getData().getOrders());
                                mOrderAdapter.notifyDataSetChanged();
                                ParentClass.isEmptyList(response.body().getData().getOrders().toArray(), context.v_empty);
                                // After page++ a value of 2 means page 1 has just loaded, and only
                                // then does the list scroll back to the first item.
                                if (page == 2)
                                    context.rvFinishedOrders.smoothScrollToPosition(0);
                                // totalPage stays 0 until the first success, which keeps page <=
                                // totalPage false.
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
        context.rvFinishedOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // null asks the layout manager to create the result array, with one slot per span.
                int[] into = layoutManager.findLastVisibleItemPositions(null);
                int lastVisibleItem = getLastVisibleItem(into);
                int totalItemCount = recyclerView.getChildCount();
                int lastItem = layoutManager.getItemCount();

                // Example: with 6 items loaded, lastVisibleItem 5 meets lastItem - 1 = 5; with
                // page 2 and totalPage 2, page 2 is fetched. Afterwards page is 3, which exceeds
                // 2, so no further requests start.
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
        // Finds the highest position across the columns, for example [4, 3] gives 4. An empty
        // array leaves 0.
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
