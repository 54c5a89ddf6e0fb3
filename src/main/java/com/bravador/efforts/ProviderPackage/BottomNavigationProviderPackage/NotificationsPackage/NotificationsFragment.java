/*
 * Lists the provider's notifications page by page. Tapping one opens the matching order or chat
 * screen, and swiping one deletes it after a confirmation dialog. onCreateView binds the views and
 * runs setupUI to build the presenter, the adapter and the listeners; only then does it ask for
 * the first page, because the fetch needs the presenter. NotificationsPresenter does the network
 * work and calls back into OnNotificationListResponse and onNotificationDelte. The fragment and
 * NotificationAdapter hold the same notificationList, and token, language, mPaginate and the
 * delete dialog are inherited from ParentFragment and shared by every request.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends ParentFragment implements INotificationListView {
    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tv_title)
    TextView tv_title;
    NotificationsPresenter userNotificationsPresenter;
    /**
     * Armed when the user starts dragging and disarmed once a next-page request is sent, so one
     * drag sends at most one request.
     */
    boolean Loading = false;
    NotificationAdapter notificationsAdapter;
    List<Notification> notificationList;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Row waiting for delete confirmation. The swipe callback writes it and the dialog buttons
     * read it.
     */
    int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void onResume() {
        // The cast means this fragment must be hosted by HomeProviderActivity, which is asked to
        // switch its bottom menu to the notifications entry.
        super.onResume();
        ((HomeProviderActivity) getActivity()).switchBottomMenu(getString(R.string.notification));
    }


    @Override
    public void setupUI() {
        // Created here so that getDataAfterInternetCheck, which onCreateView runs right after
        // setupUI, finds a presenter.
        userNotificationsPresenter = new NotificationsPresenter(this);
        super.setupUI();
        onRetryClick();
        initConfirmDeleteDialog();
        // Not cancelable, so the dialog closes only through the three handlers set below, and each
        // of them settles the swiped row.
        mConfirmDeleteDialog.setCancelable(false);
        ParentClass.handleActionBar(tv_title, getString(R.string.notification));
        // The same instance is handed to the adapter, so reads by position here match the rows on
        // screen.
        notificationList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        notificationsAdapter = new NotificationAdapter(notificationList, getContext());

        rvNotifications.setHasFixedSize(true);
        rvNotifications.setLayoutManager(mLinearLayoutManager);
        rvNotifications.setAdapter(notificationsAdapter);

        rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so this fires when a finger starts a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls never trigger loading.
                if (dy < 0)
                    return; //check for scroll up
                int visibleItemCount = mLinearLayoutManager.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                // Example: 5 rows visible starting at index 15 of 20 gives 5 + 15 = 20 >= 20, so
                // the end has been reached. The page check then allows a request while
                // getCurrentPage is at most getTotal_pages, so page 3 of 3 loads but page 4 of 3
                // does not.
                if (Loading)
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                        // Passing true shows the small bottom progress instead of the full dialog.
                        // The presenter advances mPaginate only after a successful page.
                        userNotificationsPresenter.getNotifications(token, language, mPaginate, true);
                        Loading = false;
                    }
            }
        });

        notificationsAdapter.OpenNotificationPage(new NotificationAdapter.RecycleNotificationClickInterface() {
            @Override
            public void OnItemClickNotificationListener(int position) {
                // The status string picks the destination. The order statuses open
                // OrderDetailsActivity with the order id and a status extra, the chat statuses
                // open ChatActivity with the sender id as a string and the user name, and any
                // other status only toasts the message.
                String Action = notificationList.get(position).getStatus();
                switch (Action) {
                    case "new_order": {
                        int orderId = notificationList.get(position).getOrderId();
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("status", "new");
                        startActivity(intent);
                        break;
                    }
                    case "new_rate": {
                        int orderId = notificationList.get(position).getOrderId();
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("status", "finished");
                        startActivity(intent);
                        break;
                    }
                    case "transformation_bank": {
                        int orderId = notificationList.get(position).getOrderId();
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("status", "current");
                        startActivity(intent);
                        break;
                    }
                    // Both chat statuses fall through to the same handler.
                    case "chat":
                    case "new_message": {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("id", String.valueOf(notificationList.get(position).getSender_id()));
                        intent.putExtra("name", notificationList.get(position).getUserName());
                        startActivity(intent);
                        break;
                    }
                    default:
                        String mg = notificationList.get(position).getMsg();
                        Toast.makeText(getContext(), mg, Toast.LENGTH_SHORT).show();
                        break;
                }
            }


        });
        swipeNotificationsActions();

        btn_confirmDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmDeleteDialog.dismiss();
                // Sends the server id of the row at selectedPosition together with that position,
                // so onNotificationDelte can later remove or restore the same row.
                userNotificationsPresenter.delete(token,language,notificationsAdapter.notificationList.get(selectedPosition).getId(),selectedPosition);
            }
        });

        btn_cancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmDeleteDialog.dismiss();
                // After a swipe the row stays slid away; notifying a change rebinds it and draws
                // it back in place.
                notificationsAdapter.notifyItemChanged(selectedPosition);
            }
        });

        iv_cancelDeleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmDeleteDialog.dismiss();
                // Same restore as the cancel button.
                notificationsAdapter.notifyItemChanged(selectedPosition);
            }
        });


    }

    @Override
    public void onNotificationDelte(boolean state, int position) {
        // Closes the loading dialog that the presenter opened in delete. It then removes the row
        // on success or redraws it in place on failure.
        hideLoadingDialog();
        if(state)
            notificationsAdapter.remove(position);
        else
            notificationsAdapter.notifyItemChanged(position);
    }

    @Override
    public void OnNotificationListResponse(List<Notification> notifications) {
        // Both progress views are hidden because the request may have shown either one, depending
        // on showLoadMore.
        hideProgressDialog();
        hideLoadMoreProgress();
        // Rows are appended only when ParentClass.isEmptyList, which is also given v_empty,
        // reports the page as non-empty.
        if (!ParentClass.isEmptyList(notifications.toArray(), v_empty)) {
            notificationsAdapter.addmore(notifications);
        }
    }

    @Override
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                // Retry reruns the connectivity check and the fetch of the current page.
                getDataAfterInternetCheck();
            }
        });
    }

    @Override
    public void getDataAfterInternetCheck() {
        // Nothing is requested without a connection, and v_noInternet is handed to isConnected.
        // Otherwise this asks for mPaginate's current page behind the full progress dialog.
        if (ParentClass.isConnected(getContext(), v_noInternet))
            userNotificationsPresenter.getNotifications(token, language, mPaginate, false);
    }


    private void swipeNotificationsActions() {
        // No drag directions are set and swiping works both ways; onMove returning false also
        // keeps rows from being reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                try {
                    int position = viewHolder.getAdapterPosition();
                    // Both directions do the same thing: remember the row and ask for
                    // confirmation.
                    if (direction == ItemTouchHelper.RIGHT) {
                        selectedPosition = position;
                        mConfirmDeleteDialog.show();
                    } else {
                        selectedPosition = position;
                        mConfirmDeleteDialog.show();
                    }
                } catch (Exception e) {
                    Log.e("SWIPE", e.getMessage());
                }
            }


            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints a red background, a delete icon and a white label behind the row in
                // either direction, then super moves the row itself by dX.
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
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvNotifications);
    }

}
