/*
 * Inbox screen shared by the client and provider home activities: it lists conversations page by
 * page, opens a chat or the avatar on tap, and deletes a conversation on swipe. Requests go
 * through InboxPresenter, which answers through the IInboxView callbacks, and results land in
 * mInboxList, the same list the adapter shows. Each resume resets the paging state inherited from
 * ParentFragment and reloads from page 1 when the user is logged in. A drag arms load-more, which
 * fires once the last row is in view; a provider host also gets a LiveData-driven notification
 * badge.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.InboxListResponse.Inbox;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class InboxFragment extends ParentFragment implements IInboxView {
    InboxPresenter mInboxPresenter;
    @BindView(R.id.rvInbox)
    RecyclerView rvInbox;
    @BindView(R.id.tvNotificationsCount)
    TextView tvNotificationsCount;
    @BindView(R.id.iv_notification)
    ImageView iv_notification;
    @BindView(R.id.view_login)
    View view_login;
    LinearLayoutManager mLinearLayoutManager;
    List<Inbox> mInboxList;
    /**
     * Set when the user starts dragging and cleared after a load-more request, so one drag sends
     * at most one request.
     */
    private boolean Loading;
    InboxAdapter mInboxAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // The host is chosen by its simple class name; any host not named HomeClientActivity is
        // cast to HomeProviderActivity.
        if(getActivity().getClass().getSimpleName().equals("HomeClientActivity"))
            ((HomeClientActivity)getActivity()).switchBottomMenu(getString(R.string.chat));
        else
            ((HomeProviderActivity)getActivity()).switchBottomMenu(getString(R.string.chat));

        // Each resume drops the current rows and page counters and asks for page 1 again.
        // notifyDataSetChanged follows the clear because the adapter shares the list and must not
        // keep showing removed rows. Logged-out users see the login view instead, and nothing is
        // requested.
        if(SharedPrefManager.getInstance(getContext()).getLoginStatus()){
            mPaginate.setCurrentPage(1);
            mPaginate.setTotal_pages(0);
            mInboxList.clear();
            mInboxAdapter.notifyDataSetChanged();
            getDataAfterInternetCheck();

        }else
        view_login.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        // Views must be bound before setupUI, which uses them.
        ButterKnife.bind(this, view);
        setupUI();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Registers a retry handler with ParentFragment, so pressing retry runs
        // getDataAfterInternetCheck again.
        onRetryClick();
        ParentClass.handleActionBarWithNotification(this,v_actionbar,getString(R.string.conversations));

        // Created before initRecycleView because the scroll and swipe handlers call it.
        mInboxPresenter = new InboxPresenter(this);
        initRecycleView();
        handleOnRvItemClicks();
        // Only a provider host gets the notification badge and its count request; other hosts hide
        // both the icon and the count.
        if (getActivity() instanceof HomeProviderActivity) {
            observeNotificationsMessagesCount();
            checkNotificationsMessageCount();
        } else {
            iv_notification.setVisibility(View.GONE);
            tvNotificationsCount.setVisibility(View.GONE);
        }


    }

    @Override
    public void onInboxDelete(boolean done, int index, String message) {
        hideLoadingDialog();
        // On failure, notifyItemChanged redraws the swiped row, which had slid away, back in
        // place, and the server message is shown.
        if (done)
            mInboxAdapter.remove(index);
        else {
            mInboxAdapter.notifyItemChanged(index);
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    private void initRecycleView() {
        // This list goes to the adapter by reference, so the fragment's position lookups and the
        // adapter's rows refer to the same items.
        mInboxList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mInboxAdapter = new InboxAdapter(mInboxList);
        rvInbox.setHasFixedSize(true);
        rvInbox.setLayoutManager(mLinearLayoutManager);
        rvInbox.setAdapter(mInboxAdapter);
        rvInbox.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // The condition passes for every dy of 0 or more, so only upward scrolls are
                // ignored.
                if (dy > 0 || dy >= 0) {
                    int visibleOrderCount = mLinearLayoutManager.getChildCount();
                    int totalOrderCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleOrderCount = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (Loading) {
                        // Example: 5 rows visible from position 15 of 20 gives 5 + 15 >= 20, so
                        // the next page is requested while currentPage <= total_pages. Right after
                        // onResume these are 1 and 0, so no load-more fires until the counters
                        // change.
                        if ((visibleOrderCount + pastVisibleOrderCount) >= totalOrderCount && mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                            mInboxPresenter.getInboxList(token, language, mPaginate, false);
                            Loading = false;
                        }
                    }
                }
            }
        });

        // SwipeToDelete
        swipeInboxActions();
    }

    private void handleOnRvItemClicks() {
        mInboxAdapter.setOnClickListener(new InboxAdapter.InboxListClickListener() {
            @Override
            public void OnImageClick(int position) {
                if (position == RecyclerView.NO_POSITION)
                    return;
                openUserImage(position);

            }

            @Override
            public void OnItemClickListener(int position) {
                // A row being removed or rebound has no position; its tap opens nothing.
                if (position == RecyclerView.NO_POSITION)
                    return;
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // ChatActivity gets the other user's id as a string, plus their name.
                intent.putExtra("id", String.valueOf(mInboxList.get(position).getUserId()));
                intent.putExtra("name", mInboxList.get(position).getUserName());
                getActivity().startActivity(intent);
            }
        });


    }


    private void openUserImage(int position) {
        Intent i = new Intent(getActivity(), ZoomActivity.class);
        // Passes the image string the adapter may have written back into the Inbox.
        i.putExtra("url", mInboxList.get(position).getUserImage());
        startActivity(i);

    }



    public void getDataAfterInternetCheck() {
        // Sends the request only when ParentClass.isConnected reports a connection; v_noInternet
        // is passed to it for the offline state.
        if (ParentClass.isConnected(getContext(), v_noInternet))
            mInboxPresenter.getInboxList(token, language, mPaginate, false);
    }

    @Override
    public void onInboxListResponse(List<Inbox> inboxList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // The progress views are hidden first. A page is appended only when
        // ParentClass.isEmptyList, given v_empty, finds it non-empty.
        if (!ParentClass.isEmptyList(inboxList.toArray(), v_empty))
            mInboxAdapter.addInboxList(inboxList);
    }


    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();

            }
        });
    }


    public void checkNotificationsMessageCount() {
        mInboxPresenter.getMeesageNotificaionCount(token, language);

    }

    public void observeNotificationsMessagesCount() {
        // The fragment is the lifecycle owner, so counts are delivered only while the fragment is
        // active.
        mInboxPresenter.getMeesageNotificaionCountResbonse().observe(this, new Observer<NotificationMessagesCount>() {
            @Override
            public void onChanged(NotificationMessagesCount notificationMessagesCount) {
                // A count of 0 or less hides the badge; a positive count such as 3 is shown as
                // "3".
                if (notificationMessagesCount.getNotificationsCount() > 0) {
                    tvNotificationsCount.setVisibility(View.VISIBLE);
                    tvNotificationsCount.setText(notificationMessagesCount.getNotificationsCount().toString());
                } else
                    tvNotificationsCount.setVisibility(View.GONE);
            }

        });

    }

    private void swipeInboxActions() {
        ItemTouchHelper.SimpleCallback itemTouchHelperCallBack = new ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                try {
                    // The position is read at swipe time and sent with the id so the reply can
                    // find the row; an out-of-range position is logged and the row redrawn.
                    int position = viewHolder.getAdapterPosition();
                    // Both directions send the same delete. The row stays slid away until
                    // onInboxDelete removes it or redraws it.
                    if (direction == ItemTouchHelper.RIGHT)
                        mInboxPresenter.delete(token, language, mInboxList.get(position).getId(), position);
                    else
                        mInboxPresenter.delete(token, language, mInboxList.get(position).getId(), position);

                } catch (Exception e) {
                    // A failed lookup redraws every row so the swiped item comes back.
                    mInboxAdapter.notifyDataSetChanged();
                    Log.e("SWIPE", e.getMessage());
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The red background, icon and label are painted first, then super draws the
                // moving row on top of them.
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
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(rvInbox);

    }
}
