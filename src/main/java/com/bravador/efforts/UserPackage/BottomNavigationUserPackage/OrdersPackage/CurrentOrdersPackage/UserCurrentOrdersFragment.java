/*
 * Lists the user's current orders in a two-column grid, loaded one page at a time through
 * UserCurrentOrdersPresenter, and asks for the next page when the user drags to the end.
 * onCreateView binds the views and runs setupUI, which builds the presenter, adapter and scroll
 * listener. It then requests the first page if the device is connected. Each answer arrives in
 * OnResponse, which appends the orders, or in getErrorMessage. Adapter and presenter are static
 * fields, so delteid reaches the adapter of the most recently set up fragment. Tapping an order
 * opens its details screen, and the chat action opens a chat with its provider.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.Models.UserOrdersResponse.Order;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.OrderAdapter;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class UserCurrentOrdersFragment extends ParentFragment implements ICurrentOrdersView {
    public static UserCurrentOrdersPresenter userCurrentOrdersPresenter;
    static OrderAdapter adapter;
    public static String current= "current";
    List<Order> orderList;
    GridLayoutManager mLinearLayoutManager;
    @BindView(R.id.rvCurrentOrders)RecyclerView rvCurrentOrders;
    /**
     * Set when the user starts a drag and cleared once a next-page request goes out, so only a
     * drag, not a layout pass, can trigger loading.
     */
    private boolean Loading = false;
    /**
     * True from a next-page request until its answer, so a drag meanwhile asks for no page again.
     */
    private boolean Waiting = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_current_orders, container, false);
        ButterKnife.bind(this, v);
        setupUI();
        getDataAfterInternetCheck();
        return v;
    }

    @Override
    public void setupUI() {
        // Built before super.setupUI and before any request, because the scroll listener and
        // getDataAfterInternetCheck both call through it.
        userCurrentOrdersPresenter = new UserCurrentOrdersPresenter(this);
        super.setupUI();
        onRetryClick();
        // The click handlers below read orders from this list by adapter position.
        orderList=new ArrayList<>();
        mLinearLayoutManager=new GridLayoutManager(getContext(),2);
        adapter=new OrderAdapter(orderList,getString(R.string.current));
        rvCurrentOrders.setHasFixedSize(true);
        rvCurrentOrders.setLayoutManager(mLinearLayoutManager);
        rvCurrentOrders.setAdapter(adapter);
        rvCurrentOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls are skipped; dy of 0 still passes.
                if(dy >= 0){
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // For example, with 4 children shown from first position 16 in a list of 20, 4
                    // + 16 reaches 20, so a page is requested if the user has dragged and no
                    // request is pending.
                    if(Loading && !Waiting && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // The presenter calls increasePage on mPaginate after each successful
                        // answer and stores the server's page total. A request goes out only while
                        // getCurrentPage does not exceed getTotal_pages.
                        if(mPaginate.getCurrentPage()<=mPaginate.getTotal_pages()){
                            userCurrentOrdersPresenter.getorders(token,language,mPaginate,true);
                            Loading = false;
                            Waiting = true;
                        }
                    }
                }
            }
        });
        OrdersClicks();
    }

    @Override
    public void OnResponse(List<Order> orders) {
        // Cleared first, so the next drag to the end can request another page even if this answer
        // holds no orders.
        Waiting = false;
        hideProgressDialog();
        hideLoadMoreProgress();
        // Orders are appended only when ParentClass.isEmptyList, which is also given the
        // empty-state view v_empty, reports the page as not empty.
        if(!ParentClass.isEmptyList(orders.toArray(),v_empty))
            adapter.addmore(orders);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showLoadMoreProgress() {
        super.showLoadMoreProgress();
    }

    @Override
    public void hideLoadMoreProgress() {
        super.hideLoadMoreProgress();
    }

    @Override
    public void getErrorMessage(String error, Throwable t) {
        // Cleared on failure as well; otherwise no later page could be requested after one failed
        // load.
        Waiting = false;
        super.getErrorMessage(error, t);
    }

    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                // Repeats the connectivity check and reload with mPaginate as it stands. Since the
                // page only advances on success, a retry asks for the same page again.
                getDataAfterInternetCheck();
            }
        });
    }

    public void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(getContext(),v_noInternet)) {
            rvCurrentOrders.setVisibility(View.VISIBLE);
            // Passing false shows the full-screen progress rather than the load-more one.
            userCurrentOrdersPresenter.getorders(token,language,mPaginate,false);
        } else
            rvCurrentOrders.setVisibility(View.GONE);
    }

    public void OrdersClicks() {
        adapter.OrderClicks(new OrderAdapter.OnItemClickOrderListener() {

            @Override
            public void OnItemClickOrderListener(int position) {
                Intent intent =new Intent(getActivity(),UserCurrentOrderDetailsActivity.class);
                // The details screen gets the order id as a string extra, state "current" and
                // IsFinished false.
                intent.putExtra("id",String.valueOf(orderList.get(position).getId()));
                intent.putExtra("IsFinished",false);
                intent.putExtra("state",current);
                startActivity(intent);
            }

            @Override
            public void OpenChat(int position) {
                Intent intent=new Intent(getActivity(),ChatActivity.class);
                // The chat screen gets the provider's id, as a string, and the provider's name,
                // not the order's.
                intent.putExtra("id",String.valueOf(orderList.get(position).getProvider_id()));
                intent.putExtra("name",orderList.get(position).getProvider_name());
                getActivity().startActivity(intent);
            }
        });
    }

    public static void delteid(int id){
        // Acts on the static adapter, so it works only after some fragment has run setupUI.
        adapter.delete(id);
    }
}
