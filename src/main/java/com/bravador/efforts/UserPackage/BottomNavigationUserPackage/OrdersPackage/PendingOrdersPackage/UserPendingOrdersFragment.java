/*
 * Shows the user's pending orders in a two-column grid and pages more in as the user scrolls to
 * the end. onCreateView binds the views, builds the presenter, adapter and scroll listener, then
 * asks for the first page when online. The presenter fetches a page, moves the shared mPaginate
 * on, and calls back OnResponse or getErrorMessage; Loading and Waiting keep a drag from asking
 * for another next page while one is pending. Presenter and adapter are static, so the static
 * delteid works on whichever fragment ran setupUI last.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.PendingOrdersPackage;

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

public class UserPendingOrdersFragment extends ParentFragment implements IPendingOrdersView{

    @BindView(R.id.rvPendingOrders)
    RecyclerView rvPendingOrders;

    /**
     * Backing list handed to the adapter when it is built; both click handlers look orders up in
     * it by adapter position.
     */
    List<Order> orderList;

    GridLayoutManager mLinearLayoutManager;

    /**
     * Set on each user drag and cleared when a next-page request is sent, so every request needs a
     * fresh drag after the previous one.
     */
    private boolean Loading = false;
    /**
     * True from a next-page request until its answer, so a drag meanwhile asks for no page again.
     */
    private boolean Waiting = false;

    /**
     * Static and replaced on every setupUI, so it refers to the fragment whose setupUI ran last.
     */
    public static UserPendingOrdersPresenter userPendingOrdersPresenter;

    /**
     * Static so delteid can reach it without a fragment reference; it stays null until the first
     * setupUI runs.
     */
    static OrderAdapter adapter;

    /**
     * Binding must come before setupUI, which touches rvPendingOrders, and setupUI must come
     * before the first fetch, which needs the presenter and the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_orders, container, false);
        ButterKnife.bind(this, view);
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }


    /**
     * The presenter is built first, then ParentFragment sets up, the retry action is registered,
     * and list, adapter, paging and clicks are wired; the adapter must exist before OrdersClicks
     * registers its listener on it.
     */
    @Override
    public void setupUI() {
        userPendingOrdersPresenter = new UserPendingOrdersPresenter(this);
        super.setupUI();
        onRetryClick();

        orderList = new ArrayList<>();

        mLinearLayoutManager = new GridLayoutManager(getContext(), 2);

        adapter = new OrderAdapter(orderList, getString(R.string.current));


        rvPendingOrders.setHasFixedSize(true);
        rvPendingOrders.setLayoutManager(mLinearLayoutManager);
        rvPendingOrders.setAdapter(adapter);

        // load the next page once the user has dragged to the end of the list
        rvPendingOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Only downward or zero-distance scrolls can trigger paging; scrolling back up
                // never asks for a page.
                if (dy >= 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (Loading && !Waiting) {
                        // The end is reached when first visible position plus visible child count
                        // meets the item count, e.g. 12 items, first visible 8, 4 children gives
                        // 12 >= 12. The page check stops requests once the presenter has moved the
                        // current page past the total it last received.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                                && mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                            userPendingOrdersPresenter.getorders(token, language, mPaginate, true);
                            Loading = false;
                            Waiting = true;
                        }
                    }
                }
            }
        });

        OrdersClicks();

    }

    /**
     * Reached after a successful page: clears Waiting so a later drag can page again, hides both
     * progress indicators, and appends the page only when ParentClass.isEmptyList, also handed
     * v_empty, reports it non-empty. The parameter is the new page, not the field.
     */
    @Override
    public void OnResponse(List<Order> orderList) {
        Waiting = false;
       hideProgressDialog();
        hideLoadMoreProgress();
        if (!ParentClass.isEmptyList(orderList.toArray(), v_empty)) {
            adapter.addmore(orderList);
        }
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

    /**
     * Clears Waiting on any presenter error so a later drag can ask for the same page again, then
     * lets ParentFragment report it.
     */
    @Override
    public void getErrorMessage(String meg, Throwable t) {
        Waiting = false;
        super.getErrorMessage(meg, t);
    }

    /**
     * Registers with ParentFragment a retry action that reruns the connectivity check and, when
     * online, the fetch of the page mPaginate points at.
     */
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }

    /**
     * When ParentClass.isConnected passes, also handed v_noInternet, the list is shown and the
     * current page fetched with the full progress dialog; otherwise the list is hidden and nothing
     * is fetched.
     */
    public void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(getContext(), v_noInternet)) {
            rvPendingOrders.setVisibility(View.VISIBLE);
            userPendingOrdersPresenter.getorders(token, language, mPaginate, false);
        } else {
            rvPendingOrders.setVisibility(View.GONE);
        }
    }

    public void OrdersClicks() {
        adapter.OrderClicks(new OrderAdapter.OnItemClickOrderListener() {
            @Override
            public void OnItemClickOrderListener(int position) {
                // Opens the shared order-details screen with the order id as a string, IsFinished
                // false and state "pending".
                Intent intent = new Intent(getActivity(), UserCurrentOrderDetailsActivity.class);
                intent.putExtra("id",String.valueOf(orderList.get(position).getId()));
                intent.putExtra("IsFinished",false);
                intent.putExtra("state","pending");

                startActivity(intent);
            }

            @Override
            public void OpenChat(int position) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The provider id is put as getProvider_id returns it, with the provider name, for
                // ChatActivity.
                intent.putExtra("id",  orderList.get(position).getProvider_id());
                intent.putExtra("name",orderList.get(position).getProvider_name());
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * Removes the order through the static adapter's delete; before any setupUI has run the
     * adapter is null and this throws NullPointerException.
     */
    public static void delteid( int id) {

        adapter.delete(id);
    }



}
