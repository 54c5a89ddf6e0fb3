/*
 * Robolectric tests that drive the chat screen end to end against the backend store. Each test
 * seeds messages with send, whose first argument is the sender, then opens ChatActivity as the
 * client and acts on its views. It checks both the activity's mMessageList and the store's
 * "messages" list. Sent text and images first appear as offline (pending) entries and later turn
 * into confirmed ones, so tests poll with waitUntil instead of asserting at once. The private
 * helpers at the end open the gallery picker, wait for the first page, write a small PNG and fake
 * a downward drag that loads older history.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.ModelPackage.ChatMessageListResponse.Message;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatAppTest;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.MyCameraUtility;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;
import backend.ChatApi;

public class ChatTest extends ChatAppTest {

    @Test
    public void historyShowsBothSidesAndPagesInOlderMessages() {
        // Odd i is sent by the provider and even i by the client, so m1, m3 and so on land on the
        // "other" side and m2, m4 and so on on the "me" side.
        for (int i = 1; i <= 11; i++)
            send(i % 2 == 0 ? client : provider, i % 2 == 0 ? provider : client, "m" + i);
        sendImage(provider, client);
        ChatActivity chat = openChat();
        RecyclerView rv = chat.findViewById(R.id.rv_chatMessageList);
        List<Message> shown = messages(chat);
        // Twelve messages exist (m1 to m11 plus the image), and the first page holds the newest
        // ten, so m1 and m2 are left out and m3 comes first.
        assertEquals(10, shown.size());
        assertEquals("m3", shown.get(0).getMessage());
        assertEquals("other", shown.get(0).getType());
        assertEquals("me", shown.get(1).getType());

        Message image = shown.get(9);
        assertEquals("image", image.getMessage_type());
        // The image is the newest entry, position 9 of the page, and tapping its picture must
        // start ZoomActivity with the image's text as the "url" extra.
        click(rv.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.iv_imageMessage));
        Intent zoom = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(image.getMessage(), zoom.getStringExtra("url"));

        // Dragging toward the top asks for the older page, and m1 and m2 are added in front, which
        // makes m1 index 0 of twelve.
        dragDown(rv);
        waitUntil(() -> shown.size() == 12);
        assertEquals("m1", shown.get(0).getMessage());
    }

    @Test
    public void sentTextShowsPendingThenConfirmed() {
        send(provider, client, "Hello");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        EditText field = chat.findViewById(R.id.edt_MessageBody);
        field.setText("Are you free?");
        chat.findViewById(R.id.rl_sendMessage).performClick(); // the looper waits: the confirmation can't arrive yet
        // Index 0 is the seeded "Hello", so the new own message sits at index 1 while it is still
        // unconfirmed.
        Message pending = shown.get(1);
        assertTrue(pending.isOffline());
        assertEquals("Are you free?", pending.getMessage());
        // Sending clears the input field even before the server answers.
        assertEquals("", field.getText().toString());
        // Forces a measure and layout pass with the current size, because the newly added row has
        // no bound view holder yet and findViewHolderForAdapterPosition(1) would return null.
        RecyclerView rv = chat.findViewById(R.id.rv_chatMessageList);
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        TextView date = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_messageDate);
        assertEquals(chat.getString(R.string.sending), date.getText().toString());

        // Confirmation updates the pending entry in place, so the list still holds two messages
        // and not three.
        waitUntil(() -> !shown.get(1).isOffline());
        assertEquals(2, shown.size());
        assertEquals("me", shown.get(1).getType());
        assertEquals("Are you free?", Backend.store().<ChatApi.Message>list("messages").get(1).body);
    }

    @Test
    public void galleryImageIsPostedPendingThenConfirmed() throws Exception {
        send(provider, client, "Send me a photo");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        Intent picker = pickFromGallery(chat);
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The gallery result carries a file URI to a fresh PNG in the cache directory, just as a
        // picker would return one.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(chat.getCacheDir()))));
        assertTrue(shown.get(1).isOffline());
        assertEquals("image", shown.get(1).getMessage_type());
        waitUntil(() -> !shown.get(1).isOffline());
        // Once confirmed, the entry's text equals the body the store saved for the image.
        assertEquals(Backend.store().<ChatApi.Message>list("messages").get(1).body, shown.get(1).getMessage());
        assertEquals("image", Backend.store().<ChatApi.Message>list("messages").get(1).type);
    }

    @Test
    public void cameraPhotoIsPosted() throws Exception {
        send(provider, client, "Send me a photo");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        // Granting storage and camera up front lets the camera option start the capture intent
        // without a permission round trip.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        cameraApp(chat);
        click(chat, R.id.iv_sendImageView);
        click(chat.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet").getView().findViewById(R.id.tv_camera));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // MyCameraUtility.currentPhotoPath is the file the capture intent targets. The PNG is
        // renamed onto it to stand in for what a camera app writes.
        File shot = new File(MyCameraUtility.currentPhotoPath);
        photo(shot.getParentFile()).renameTo(shot);

        // The camera returns no data intent, so the chat has to read the photo from the saved
        // path, and that path becomes the pending message's text.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(shot.getPath(), shown.get(1).getMessage());
        waitUntil(() -> !shown.get(1).isOffline());
        assertEquals("image", Backend.store().<ChatApi.Message>list("messages").get(1).type);
    }

    @Test
    public void emojiButtonTypesTheChosenEmoji() {
        send(provider, client, "Hello");
        ChatActivity chat = openChat();
        EditText field = chat.findViewById(R.id.edt_MessageBody);
        field.setText("Hi ");
        // The caret is placed after "Hi ", so the chosen emoji is inserted at offset 3 and ends up
        // at the end of the text.
        field.setSelection(3);
        click(chat, R.id.imgAddEmoji);
        PopupWindow popup = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = (GridView) popup.getContentView();
        // Clicks the first cell of the emoji grid, with the view built by the grid's own adapter.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("Hi \uD83D\uDE00", field.getText().toString());
    }

    @Test
    public void emptyFieldSendsNothing() {
        send(provider, client, "Hello");
        ChatActivity chat = openChat();
        click(chat, R.id.rl_sendMessage);
        // Waits long enough for any send request to finish, so both the screen and the store can
        // be checked to still hold only the seeded message.
        idleFor(500);
        assertEquals(1, messages(chat).size());
        assertEquals(1, Backend.store().list("messages").size());
    }

    @Test
    public void messageFromTheOtherPersonArrivesLive() {
        send(client, provider, "Hello");
        ChatActivity chat = openChat();
        // This message is sent after the chat is already open, so it must show up without the
        // screen being reopened.
        send(provider, client, "Hi Sara, yes");
        List<Message> shown = messages(chat);
        waitUntil(() -> shown.size() == 2);
        assertEquals("Hi Sara, yes", shown.get(1).getMessage());
        assertEquals("other", shown.get(1).getType());
        assertFalse(shown.get(1).isOffline());
    }

    @Test
    public void replyArrivingWhileTheOwnMessageIsPendingIsAddedAfterIt() {
        send(provider, client, "Hello");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        send(provider, client, "Are you there?"); // reaches the screen after Sara's tap, before her confirmation
        type(chat, R.id.edt_MessageBody, "Yes");
        chat.findViewById(R.id.rl_sendMessage).performClick();
        // Sara's own "Yes" keeps index 1 even though the provider's reply reached the screen
        // before her confirmation did, and the reply is added after it at index 2.
        waitUntil(() -> shown.size() == 3 && !shown.get(1).isOffline());
        assertEquals("Yes", shown.get(1).getMessage());
        assertEquals("Are you there?", shown.get(2).getMessage());
        assertEquals("other", shown.get(2).getType());
    }

    @Test
    public void textArrivingWhileAnImageIsPendingIsAdded() throws Exception {
        send(provider, client, "Send me a photo");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        Intent picker = pickFromGallery(chat);
        // The provider's text is sent between opening the picker and returning the photo, so it
        // arrives while the image is still pending.
        send(provider, client, "Thanks");
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(chat.getCacheDir()))));
        waitUntil(() -> shown.size() == 3 && !shown.get(1).isOffline());
        assertEquals("image", shown.get(1).getMessage_type());
        assertEquals("Thanks", shown.get(2).getMessage());
    }

    @Test
    public void imageConfirmationReplacesThePendingImageNotAPendingText() throws Exception {
        send(provider, client, "Send me a photo");
        ChatActivity chat = openChat();
        List<Message> shown = messages(chat);
        type(chat, R.id.edt_MessageBody, "  "); // the server refuses a blank text: its bubble stays pending
        click(chat, R.id.rl_sendMessage);
        Intent picker = pickFromGallery(chat);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(chat.getCacheDir()))));
        // Waits until either pending entry is confirmed. The asserts then require that it was the
        // image at index 2 and that the blank text at index 1 kept its content.
        waitUntil(() -> !shown.get(1).isOffline() || !shown.get(2).isOffline());
        assertEquals("  ", shown.get(1).getMessage());
        assertEquals("image", shown.get(2).getMessage_type());
        assertFalse(shown.get(2).isOffline());
    }

    /** Gallery chosen in the image sheet, storage granted: the picker the chat waits on. */
    private static Intent pickFromGallery(ChatActivity chat) {
        // Opens the image sheet, which is added under the tag "cameraGalleryBottomsheet", and
        // picks its gallery option.
        click(chat, R.id.iv_sendImageView);
        click(chat.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet").getView().findViewById(R.id.tv_gallery));
        // Grants exactly the permissions the activity asked for. It then reports them back with
        // request code 400 and three results of 0, which is PERMISSION_GRANTED, so the activity
        // goes on to start the picker.
        String[] asked = shadowOf(chat).getLastRequestedPermission().requestedPermissions;
        shadowOf(chat.getApplication()).grantPermissions(asked);
        chat.onRequestPermissionsResult(400, asked, new int[]{0, 0, 0});
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    /**
     * Waits until the adapter shows at least one row and then returns the activity's mMessageList
     * field itself. Later waitUntil checks therefore see new and updated entries for as long as
     * the activity changes that same list.
     */
    private static List<Message> messages(ChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.rv_chatMessageList);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        return chat.mMessageList;
    }

    /** A small PNG, as the gallery or the camera leaves it. */
    private static File photo(File dir) throws Exception {
        File f = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 ARGB bitmap is written as PNG. PNG is lossless, so the quality value of
            // 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A finger drags the list down, towards the oldest messages. */
    private static void dragDown(RecyclerView rv) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10 and moves 30 px every 10 ms over 40 steps, lifting at y
        // 1210 after 410 ms. That pulls the content downward, which scrolls toward the start of
        // the list where the oldest messages are.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 40; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + i * 30, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, 100, 1210, 0));
        idleFor(500);
    }
}
