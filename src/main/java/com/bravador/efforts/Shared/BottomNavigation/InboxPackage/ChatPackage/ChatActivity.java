/*
 * Runs a one-to-one chat screen: it loads the message history page by page, sends text and images,
 * and listens on a Pusher channel for live messages. The first history response, even an empty
 * one, supplies a channel name. It is set once into a `LiveData` whose observer subscribes to
 * Pusher. Sent messages appear at once as local "offline" bubbles and are kept on two stacks. When
 * a live event of this user's arrives while a bubble of its kind is pending, it replaces that
 * bubble instead of adding a new row.
 * Images come from a gallery or camera flow that ends in `onActivityResult`, which hands the Uri
 * to `sendImageToServer`.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravador.efforts.ModelPackage.ChatMessageListResponse.Message;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.MyCameraUtility;
import com.bravador.efforts.Utils.ParentActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.ChannelEventListener;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import okhttp3.MultipartBody;

public class ChatActivity extends ParentActivity implements IChatView {
    private static final String TAG = "ChatActivity";
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rv_chatMessageList)
    RecyclerView rv_chatMessageList;
    @BindView(R.id.imgAddEmoji)
    ImageView imgAddEmoji;
    @BindView(R.id.edt_MessageBody)
    EmojiconEditText edt_MessageBody;
    @BindView(R.id.ll_msgLayout)
    LinearLayout ll_msgLayout;
    @BindView(R.id.iv_sendImageView)
    ImageView iv_sendImageView;

    private ChatPresenter mChatPresenter;
    ChatAdapter mChatAdapter;
    List<Message> mMessageList;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when the user starts dragging and cleared when a page request fires, so one drag
     * triggers at most one older-page request.
     */
    private boolean Loading;
    private int selectedUserId = -1;
    /**
     * Counts down from -1, so each local bubble gets a distinct negative id (-1, -2, …).
     */
    private int dummyMessageId = -1;

    private boolean mStorageGranted;
    /**
     * Pending local bubbles by kind. A non-empty stack of the event's kind tells the live-event
     * handler to replace this user's own message rather than append it.
     */
    Stack<Message> offlineTextMessages;
    Stack<Message> offlineImageMessages;
    Pusher pusher;
    Channel channel;
    PusherOptions options;
    /**
     * Carries the channel name from the first history response to the observer that subscribes to
     * Pusher.
     */
    MutableLiveData<String> channelName;
    public static final String PUSHER_API_KEY = "YOUR_PUSHER_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setupUI();
        // `setupUI` must run first, because it creates the presenter and reads the user id that
        // the first request uses.
        getDataAfterInternetCheck();
    }

    @Override
    protected void onDestroy() {
        // The chat server connection lives as long as the screen.
        if (pusher != null)
            pusher.disconnect();
        super.onDestroy();
    }

    @Override
    public void setupUI() {
        super.setupUI();
        onRetryClick();
        Bundle bundle = getIntent().getExtras();
        String userName = bundle.getString("name");
        String userId = bundle.getString("id");
        // The "id" extra is required: a missing extra or a non-numeric id stops `onCreate` here.
        selectedUserId = Integer.parseInt(userId);

        if (userName != null)
            ParentClass.handleActionBar(v_actionbar, userName);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mChatPresenter = new ChatPresenter(this);
        initRecycleView();
        setupEmojLayout();
        // The observer is bound to this activity's lifecycle, so it fires only while the screen is
        // started.
        channelName = new MutableLiveData<>();
        channelName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                if (name != null) {
                    subscribeToChannel(pusher, channel, options, name);
                }
            }
        });

        // The stacks are created last in setup but before any message can be sent or received.
        offlineTextMessages = new Stack<>();
        offlineImageMessages = new Stack<>();
    }

    private void initRecycleView() {
        mMessageList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mChatAdapter = new ChatAdapter(mMessageList);
        rv_chatMessageList.setHasFixedSize(true);
        rv_chatMessageList.setLayoutManager(mLinearLayoutManager);
        rv_chatMessageList.setAdapter(mChatAdapter);
        /* * NOTE: * ------- The condition below will only call paginate request if scroll is happening the other condition will help to avoid paginate if recylerview is scrolling
         * for the first time or scroll is null*/
        rv_chatMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only a real user drag arms pagination, so programmatic scrolls such as the initial
            // jump after loading do not request older pages.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy < 0 means scrolling toward the top. Older messages are requested only when
                // the first row is fully visible during an armed drag.
                if (dy < 0 && Loading &&
                        (mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                ) {
                    Loading = false;
                    // Pages are requested while the current page does not exceed the total. For
                    // example, current 3 and total 3 still loads, and current 4 stops.
                    if (mPaginate.getCurrentPage() <= mPaginate.getTotal_pages())
                        mChatPresenter.getChatMessageList(token, language, mPaginate, true, selectedUserId);
                }
            }
        });
    }

    private void getDataAfterInternetCheck() {
        if (ParentClass.isConnected(this, v_connectionProblem)) {
            // Without a connection nothing is requested; the retry listener set in `onRetryClick`
            // calls this again.
            mChatPresenter.getChatMessageList(token, language, mPaginate, false, selectedUserId);
        }
    }

    @Override
    public void onChatMessageListResponse(List<Message> messages, String name) {
        hideProgressDialog();
        hideLoadMoreProgress();
        if (!ParentClass.isEmptyList(messages.toArray(), v_empty)) {
            mChatAdapter.addMessageList(messages, rv_chatMessageList);
        }
        // The channel name is taken only from the first page, an empty one of a new chat too, so
        // loading older pages never triggers a second subscription.
        if (channelName.getValue() == null) {
            channelName.setValue(name);
        }
    }

    /**
     * The passed client, channel and options are not used. A new Pusher client for the chat server
     * in the settings (pusher_host, pusher_port) is built, subscribed to the channel and bound to
     * "ChatEvent", and it and its options are stored in the fields.
     */
    @Override
    public void subscribeToChannel(Pusher pusher, Channel channel, PusherOptions options, final String channelName) {

        this.options = new PusherOptions();
        this.options.setHost(getString(R.string.pusher_host)).setWsPort(getResources().getInteger(R.integer.pusher_port)).setEncrypted(false);
        this.pusher = new Pusher(PUSHER_API_KEY, this.options);
        Channel chatChannel = this.pusher.subscribe(channelName);
        chatChannel.bind("ChatEvent", new ChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String subscribedChannelName) {
                Log.v(TAG, "subscribed to channel: " + channelName);
            }

            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                Log.v("hhhh", "New Message Arrived data: " + data);
                final Message message_data = new Gson().fromJson(data, Message.class);

                // Messages from the chat partner render on the "other" side; everything else,
                // including echoes of this user's own sends, renders as "me".
                if (message_data.getSender_id() == selectedUserId) // list chat messages
                    message_data.setType("other");
                else
                    message_data.setType("me");
                // The adapter and the pending stacks are changed only on the UI thread, as the
                // send path also does.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // a pending offline message is replaced by the confirmed one; the
                        // partner's messages are always appended
                        if (message_data.getType().equals("me") && (message_data.getMessage_type().equals("text") ? offlineTextMessages : offlineImageMessages).size() > 0) {
                            // The event's `message_type` picks which stack to pop and which kind
                            // of last bubble the adapter replaces.
                            if (message_data.getMessage_type().equals("text")) {
                                offlineTextMessages.pop();
                                mChatAdapter.updateLastMessage(message_data, "text");
                            } else {
                                offlineImageMessages.pop();
                                mChatAdapter.updateLastMessage(message_data, "image");
                            }
                            // A confirmed message that replaced a bubble must not also be
                            // appended, or it would show twice.
                            return;
                        }
                        mChatAdapter.addMessage(message_data, rv_chatMessageList);
                    }
                });
            }
        });
        // Connecting after binding means no "ChatEvent" can arrive before its listener exists.
        this.pusher.connect();
    }

    @Override
    public void onMessageSentResponse(boolean success) {

    }

    private void setupEmojLayout() {
        EmojIconActions emojIconActions = new EmojIconActions(this, ll_msgLayout, edt_MessageBody, imgAddEmoji);
        emojIconActions.ShowEmojIcon();

        emojIconActions.setUseSystemEmoji(true);
        edt_MessageBody.setUseSystemDefault(true);
        // The image button is hidden while the keyboard is open and shown again when it closes.
        emojIconActions.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                iv_sendImageView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardClose() {
                iv_sendImageView.setVisibility(View.VISIBLE);
            }
        });
        // Reaches the emoji popup through reflection and sets its private `pendingOpen` flag to
        // false. If the field names are absent, the error is only logged and setup continues.
        Field field;
        try {
            field = emojIconActions.getClass().getDeclaredField("popup");
            field.setAccessible(true);
            EmojiconsPopup emojiconsPopup = (EmojiconsPopup) field.get(emojIconActions);
            field = emojiconsPopup.getClass().getDeclaredField("pendingOpen");
            field.setAccessible(true);
            field.set(emojiconsPopup, false);
        } catch (IllegalAccessException | NoSuchFieldException exception) {
            exception.printStackTrace();
            Log.i(TAG, exception.getLocalizedMessage());
        }

    }

    @OnClick(R.id.iv_sendImageView)
    void sendImageClick() {
        MyCameraUtility.showImageOptionsBottomSheet(this, getSupportFragmentManager(), false);
    }

    @OnClick(R.id.rl_sendMessage)
    void sendTextClick() {
        String text = edt_MessageBody.getText().toString();
        // Empty input is ignored, so no request is sent and no bubble is added.
        if (!text.equals("")) {
            Log.e("chatLog", "id" + selectedUserId);
            mChatPresenter.sendTextMessage(token, language, text, selectedUserId);
            // The bubble is added right after the request is queued, so it is on the stack before
            // the server's live event can arrive.
            insertOfflineMessage(text, "text");
            edt_MessageBody.getText().clear();
        }
    }

    public void sendImageToServer(Uri path, Boolean fromCamera) {
        MultipartBody.Part single = FileUtility.getMultiPart(this, path, "message", "message");
        mChatPresenter.sendImageMessage(token, language, single, selectedUserId);
        // A camera photo's bubble holds the full file path, while a gallery pick holds only the
        // Uri's last path segment.
        if (fromCamera)
            insertOfflineMessage(path.getPath(), "image");
        else
            insertOfflineMessage(path.getLastPathSegment(), "image");
    }

    private void insertOfflineMessage(String message, String type) {
        Message offlineMessage = new Message();
        // Post-decrement: the first bubble gets -1 and the counter moves to -2.
        offlineMessage.setId(dummyMessageId--);
        offlineMessage.setOffline(true);
        // A time of "-1", together with the offline flag, marks the bubble as not yet confirmed by
        // the server.
        offlineMessage.setTime("-1");
        offlineMessage.setMessage_type(type);
        offlineMessage.setType("me");
        offlineMessage.setUser_image(SharedPrefManager.getInstance(ChatActivity.this).getUserData().getImage());
        offlineMessage.setMessage(message);
        mChatAdapter.addMessage(offlineMessage, rv_chatMessageList);
        if (type.equals("text"))
            offlineTextMessages.push(offlineMessage);
        else
            offlineImageMessages.push(offlineMessage);
        // Hides the empty-state view, which may still be showing when the first message goes out
        // on a new chat.
        v_empty.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first, so any path that does not fully grant leaves the flag false.
        mStorageGranted = false;
        switch (requestCode) {
            case MyCameraUtility.GALLERY_PERMISSION_REQUEST:
                if (grantResults.length > 0) {
                    // A single denied permission returns at once and skips the picker. An empty
                    // result array, as on a cancelled dialog, also leaves the flag false.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Gallery Permissions Granted");
                    mStorageGranted = true;
                    MyCameraUtility.chooseImageFromGallary(this, false);

                } else {
                    Log.v(TAG, "Gallery Permissions not Granted");
                    mStorageGranted = false;
                }
                break;
            case MyCameraUtility.CAMERA_PERMISSION_REQUEST:
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Camera Permissions Granted");
                    mStorageGranted = true;
                    MyCameraUtility.takePhoto(this);

                } else {
                    Log.v(TAG, "Camera Permissions not Granted");
                    mStorageGranted = false;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery request delivers a content Uri in the intent. The camera request carries no
        // data, so the path stored in `MyCameraUtility.currentPhotoPath` is used.
        if (resultCode == RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST) {
            if (data != null && data.getData() != null) {
                sendImageToServer(data.getData(), false);
            }
        } else if (resultCode == RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
            // An empty stored path means no photo file is known; the user sees a toast and nothing
            // is sent.
            if (!MyCameraUtility.currentPhotoPath.equals("")) {
                sendImageToServer(Uri.fromFile(new File(MyCameraUtility.currentPhotoPath)), true);
            } else {
                Toast.makeText(this, "empty path", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //    .....................................   ON RETRY CONNECTION ...................................
    public void onRetryClick() {
        // Registers with the parent's connection-problem view, so a retry repeats the connectivity
        // check and the first history request.
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }
}
