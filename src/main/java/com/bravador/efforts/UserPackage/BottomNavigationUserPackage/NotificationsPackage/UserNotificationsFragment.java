/*
 * Shows the user's notifications, loading them page by page, opening an order or chat screen on a
 * tap, and deleting one after a swipe and a confirm dialog. setupUI must run before any data is
 * requested, because it creates the presenter, the adapter and the list they share. Paging state
 * lives in the inherited mPaginate, which the presenter advances after each successful page. The
 * Loading flag ties each load-more to a user drag. The swiped row's position waits in
 * selectedPosition until the dialog is answered, and the delete result then either removes that
 * row or redraws it.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.NotificationsResponse.Notification;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class UserNotificationsFragment extends ParentFragment implements INotificationListView {
    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Same list object handed to the adapter, so taps read the items the adapter has appended.
     */
    List<Notification> notificationList;
    UserNotificationAdapter notificationsAdapter;
    UserNotificationsPresenter userNotificationsPresenter;
    /**
     * Set when the user starts dragging and cleared after one load-more request, so scroll events
     * from layout alone fetch no pages.
     */
    boolean Loading = false;
    /**
     * Position of the last swiped row, read by the dialog buttons; -1 until a swipe happens.
     */
    int selectedPosition = -1;
    @BindView(R.id.view_login)
    View view_login;
    LinearLayoutManager mLinearLayoutManager;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        setupUI();

        // Notifications are fetched only for a logged-in user; otherwise the login prompt is shown
        // and the list stays empty.
        if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
            getDataAfterInternetCheck();
        }else {
            view_login.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeClientActivity)getActivity()).switchBottomMenu(getString(R.string.notification));

    }

    @Override
    public void setupUI() {
        // The presenter is created first because the retry listener and the first load both call
        // it.
        userNotificationsPresenter = new UserNotificationsPresenter(this);
        super.setupUI();
        onRetryClick();
        // The dialog is built before the button listeners below and made non-cancelable, so it
        // closes only through buttons that either delete the row or restore it.
        initConfirmDeleteDialog();
        mConfirmDeleteDialog.setCancelable(false);

        ParentClass.handleActionBar(tv_title, getString(R.string.notification));


        notificationList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        notificationsAdapter = new UserNotificationAdapter(notificationList, getContext());

        rvNotifications.setHasFixedSize(true);
        rvNotifications.setLayoutManager(mLinearLayoutManager);
        rvNotifications.setAdapter(notificationsAdapter);



        rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is 0 on layout passes and positive when scrolling toward the end; upward
                // scrolls are ignored.
                if (dy >= 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached and pages remain
                    if (Loading && (visibleItemCount + firstVisibleItem >= totalItemCount)
                            && mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                        // Example: 6 visible rows starting at position 14 of 20 gives 6 + 14 >=
                        // 20, so the next page loads. On page 3 of 3 it still loads, and the
                        // presenter's page increase then stops further loads.
                        userNotificationsPresenter.getNotifications(token,language,mPaginate,true);
                        // Cleared right after the request, so the same drag cannot enqueue a
                        // second page.
                        Loading = false;

                    }
                }
            }
        });



        notificationsAdapter.OpenNotificationPage(new UserNotificationAdapter.RecycleNotificationClickInterface() {
            @Override
            public void OnItemClickNotificationListener(int position) {
                // The status string picks the target: accepted and finished orders open order
                // details with different flags, chat and new_message open the chat, and any other
                // status shows the message as a toast.
                String status = notificationList.get(position).getStatus();
                Log.d("OOO", "OnItemClickNotificationListener: " + status);

                if (status.equals("order_accepted")) {
                    Intent intent = new Intent(getActivity(), UserCurrentOrderDetailsActivity.class);
                    // The order id is passed as a decimal string under id, with IsFinished false
                    // and state current.
                    intent.putExtra("id", String.valueOf(notificationList.get(position).getOrderId().intValue()));
                    intent.putExtra("IsFinished", false);
                    intent.putExtra("state", "current");
                    startActivity(intent);

                } else if (status.equals("order_finished")) {
                    int id = notificationList.get(position).getOrderId();
                    Intent intent = new Intent(getActivity(), UserCurrentOrderDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(id));
                    intent.putExtra("IsFinished", true);
                    intent.putExtra("state", "finished");
                    startActivity(intent);
                } else if (status.equals("chat")||status.equals("new_message")) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // The chat is keyed by the sender's id as a string, and the user name is
                    // passed along with it.
                    intent.putExtra("id", String.valueOf(notificationList.get(position).getSender_id()));
                    intent.putExtra("name", notificationList.get(position).getUserName());
                    startActivity(intent);

                } else {
                    String msg = notificationList.get(position).getMsg();
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

                }
            }
        });

        swipeNotificationsActions();

        btn_confirmDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDeleteDialog.dismiss();
                // Deletes the item at the swiped position by its server id, and passes the
                // position so the result is applied to the same row.
                userNotificationsPresenter.delete(token,language,notificationsAdapter.notificationList.get(selectedPosition).getId(), selectedPosition);
            }
        });


        btn_cancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDeleteDialog.dismiss();
                // ItemTouchHelper leaves a swiped row moved aside; notifying a change redraws it
                // in place when the delete is cancelled.
                notificationsAdapter.notifyItemChanged(selectedPosition);
            }
        });

        iv_cancelDeleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDeleteDialog.dismiss();
                notificationsAdapter.notifyItemChanged(selectedPosition);

                }
        });

    }





    @Override
    public void OnNotificationListResponse(List<Notification> notificationList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // The parameter hides the field of the same name and holds only the new page; when
        // ParentClass.isEmptyList, given v_empty, reports it empty, nothing is appended.
        if (!ParentClass.isEmptyList(notificationList.toArray(), v_empty)) {
            notificationsAdapter.addmore(notificationList);
        }
    }

    /**
     * These overrides only forward to ParentFragment, so the inherited behaviour fulfils
     * INotificationListView.
     */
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
    public void getErrorMessage(String msg, Throwable t) {
        super.getErrorMessage(msg, t);
    }

    public void onRetryClick() {
        // The retry action of the parent's no-connection view repeats the data load.
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }

    public void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(getContext(), v_noInternet)) {
            // Uses the full-screen progress, and the page requested is whatever mPaginate
            // currently holds.
            userNotificationsPresenter.getNotifications(token,language,mPaginate,false);
        }
    }


    private void swipeNotificationsActions() {

        // No drag directions are enabled, and swipes are enabled both left and right.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0,
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {


                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        try {
                            final int swipedPosition = viewHolder.getAdapterPosition();
                            // Both directions only remember the row and ask for confirmation; the
                            // row is removed only after the server confirms.
                            if (direction == ItemTouchHelper.RIGHT) {
                                selectedPosition = swipedPosition;
                                mConfirmDeleteDialog.show();
                            } else {
                                selectedPosition = swipedPosition;
                                mConfirmDeleteDialog.show();
                            }
                        } catch (Exception ex) {
                            Log.e("SWIPE", ex.getMessage());
                        }
                    }

                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                        // Paints a red background, a delete icon and a white delete label under
                        // the row for either direction, before the default drawing moves the row.
                        new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                                .addSwipeLeftBackgroundColor(ContextCompat.getColor(getContext(), R.color.Red))
                                .addSwipeLeftActionIcon(R.drawable.icon_delete)
                                .addSwipeRightBackgroundColor(ContextCompat.getColor(getContext(), R.color.Red))
                                .addSwipeRightActionIcon(R.drawable.icon_delete)
                                .addSwipeRightLabel(getString(R.string.delete))
                                .setSwipeRightLabelColor(Color.WHITE)
                                .addSwipeLeftLabel(getString(R.string.delete))
                                .setSwipeLeftLabelColor(Color.WHITE)
                                .create()
                                .decorate();

                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }

                    @Override
                    public boolean onMove( RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder,  RecyclerView.ViewHolder target) {
                        // Reordering is not supported, so move requests are refused.
                        return false;
                    }
                };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvNotifications);
    }

    @Override
    public void onNotificationDelte(boolean isDeleted, int position) {
        // Hides the loading dialog the presenter showed when the delete began.
        hideLoadingDialog();

        if (isDeleted) {
            // On success the row leaves the list and the adapter; on failure it is redrawn
            // unswiped.
            notificationsAdapter.remove(position);
        } else {
            notificationsAdapter.notifyItemChanged(position);
        }
    }
}
