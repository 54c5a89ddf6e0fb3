/*
 * Robolectric tests of the client's orders section. They cover three tabs listing current, pending
 * and finished orders, paging of ten, an order's details with cancel and rating, the bank transfer
 * receipt upload, and chat from a row. users() must run first: it registers a provider with one
 * service, signs a client in and fills the fields that order and move read. order places an order
 * through the app's API, and move drives it with the provider's calls until it reaches the wanted
 * status. orders navigates to the section, loaded waits for a tab's rows and open taps the first
 * row. The receipt tests share uploadDialog and pickImage to reach a dialog with an image chosen.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.ClientApi;
import backend.ProviderApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The client's orders: the three tabs, an order's details, cancel, rating, the transfer receipt, chat. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the receipt's preview decodes a real image file
public class ClientOrdersTest extends AppTest {

    /** The service's name as the app shows it (Arabic, its language until the user switches). */
    private static final String SERVICE = "إصلاح الأنابيب";
    /**
     * Set by users(); order, move and the other helpers read them, so calling them before users()
     * leaves them null or zero.
     */
    private Data provider, client;
    /**
     * Backend ids read from the store, not from the Data objects.
     */
    private int providerId, service;

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws IOException {
        users();
        // One order per status, yet each tab is loaded with a count of 1. So the refused order
        // must show in none of them, and each other status in one tab only.
        order("cash", "pending");
        order("cash", "accepted");
        order("cash", "finished");
        order("cash", "refused");
        HomeClientActivity home = orders();
        for (int tab : new int[]{R.id.rvCurrentOrders, R.id.rvPendingOrders, R.id.rvFinishedOrders}) {
            RecyclerView rv = loaded(home, tab, 1);
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Sami", text(row, R.id.providerName));
            assertEquals(SERVICE, text(row, R.id.ServicesProvided));
            // The row's price only has to contain 150, the price given in users(), so currency or
            // formatting around it can change.
            assertTrue(text(row, R.id.price).contains("150"));
        }
    }

    @Test
    public void aTabLoadsTheNextPageWhenDraggedToItsEnd() throws IOException {
        users();
        // Eleven orders fill the first page of ten, so the drag to the end must fetch the
        // eleventh.
        for (int i = 0; i < 11; i++)
            order("cash", "pending");
        RecyclerView rv = loaded(orders(), R.id.rvPendingOrders, 10);
        dragUp(rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aSecondDragWhileTheNextPageLoadsAsksForItOnce() throws IOException {
        users();
        // Every tab gets eleven orders, so each has a second page. A count of 11 after two drags
        // shows the single extra order was added once, not once per drag.
        for (String status : new String[]{"accepted", "pending", "finished"})
            for (int i = 0; i < 11; i++)
                order("cash", status);
        HomeClientActivity home = orders();
        for (int tab : new int[]{R.id.rvCurrentOrders, R.id.rvPendingOrders, R.id.rvFinishedOrders}) {
            RecyclerView rv = loaded(home, tab, 10);
            dragTwiceOnASlowServer(rv);
            assertEquals(11, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void aClientWithoutOrdersSeesTheEmptyView() throws IOException {
        users();
        HomeClientActivity home = orders();
        // The last tab's list must exist before any page is checked. Each tab's empty view is
        // found through its list's parent, since the three pages have the same view ids.
        waitUntil(() -> home.findViewById(R.id.rvFinishedOrders) != null);
        for (int tab : new int[]{R.id.rvCurrentOrders, R.id.rvPendingOrders, R.id.rvFinishedOrders}) {
            View page = (View) home.findViewById(tab).getParent();
            waitUntil(() -> page.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aGuestIsAskedToSignIn() {
        // No signIn here, so the user is a guest; the first-time flag is cleared so launching goes
        // straight to the home screen.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = orders();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contain).getVisibility());
    }

    @Test
    public void aRowOpensTheOrderWithItsServicesAndTransfer() throws IOException {
        users();
        // This order goes through the app's online-payment call, with the store's first bank
        // account, a name and an image part, so it carries a transfer. Moving it to accepted puts
        // it in the current tab.
        ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "en", "Olaya St", "24.7", "46.6", providerId,
                new int[]{service}, "online", Backend.store().<ProviderApi.BankAccount>list("bank_accounts").get(0).id, "Huda",
                MultipartBody.Part.createFormData("transaction_image", "r.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}))).execute();
        move(lastOrder(), "accepted");
        UserCurrentOrderDetailsActivity details = open(orders(), R.id.rvCurrentOrders);

        assertEquals("accepted", text(details, R.id.orderStatus));
        assertEquals(details.getString(R.string.electronic_payment), text(details, R.id.tv_paymentWay));
        assertEquals("Olaya St", text(details, R.id.address));
        View row = ((RecyclerView) details.findViewById(R.id.rv_orderDetails)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(SERVICE, text(row, R.id.tv_service_name));
        assertTrue(text(row, R.id.tv_providername).endsWith("Sami"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.Li_ransaction).getVisibility());
        assertTrue(text(details, R.id.tv_transvalue).startsWith("150"));
        // An accepted order hides both cancel and upload, even though it is paid online.
        assertEquals(View.GONE, details.findViewById(R.id.btncancel).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnuploadimage).getVisibility());
    }

    @Test
    public void cancelTakesAPendingOrderOffItsList() throws IOException {
        users();
        order("cash", "pending");
        UserCurrentOrderDetailsActivity details = open(orders(), R.id.rvPendingOrders);
        // Only a pending order shows cancel here; upload stays hidden for a cash order.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btncancel).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnuploadimage).getVisibility());

        click(details, R.id.btncancel);
        // Cancel finishes the details screen, and home comes next with the pending tab empty. Both
        // the store's status and the adapter count are checked.
        waitUntil(details::isFinishing);
        assertEquals("canceled", lastOrder().status);
        HomeClientActivity home = next(details, HomeClientActivity.class);
        View page = (View) home.findViewById(R.id.rvPendingOrders).getParent();
        waitUntil(() -> page.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvPendingOrders)).getAdapter().getItemCount());
    }

    @Test
    public void ratingAServiceOfAFinishedOrderShowsTheNewRating() throws IOException {
        users();
        order("cash", "finished");
        UserCurrentOrderDetailsActivity details = open(orders(), R.id.rvFinishedOrders);
        assertEquals(View.GONE, details.findViewById(R.id.btncancel).getVisibility());
        RecyclerView rv = details.findViewById(R.id.rv_orderDetails);
        // The rate button sits on the first service row of a finished order.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRate));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rateProvider)).setRating(4);
        ((EditText) dialog.findViewById(R.id.addComment)).setText("Quick and clean");
        click(dialog.findViewById(R.id.confirm));
        waitUntil(() -> !dialog.isShowing());
        // The store's first rating must hold the value 4 and this order's service id. The row's
        // bar must then show 4 as well.
        ClientApi.Rating rating = Backend.store().<ClientApi.Rating>list("ratings").get(0);
        assertEquals(4f, rating.value, 0);
        assertEquals(service, rating.serviceId);
        assertEquals(4f, ((RatingBar) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ratingBar)).getRating(), 0);
    }

    @Test
    public void anUploadedReceiptShowsInTheDetails() throws IOException {
        // uploadDialog leaves the dialog open with its bank spinner loaded with five entries.
        UserCurrentOrderDetailsActivity details = uploadDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText("150");
        pickImage(details, dialog);
        ((Spinner) dialog.findViewById(R.id.sp_allBanks)).setSelection(2);
        click(dialog.findViewById(R.id.confirm));
        // The upload is asynchronous, so the test waits until the order has a transaction.
        waitUntil(() -> !lastOrder().transactions.isEmpty());
        assertEquals(2, (int) lastOrder().transactions.get(0).bankId);

        // the screen loads again and shows the transfer
        UserCurrentOrderDetailsActivity shown = reloaded();
        // After the upload, the first details instance is destroyed and a new one is resumed.
        // reloaded finds that new instance.
        assertTrue(details.isDestroyed());
        waitUntil(() -> shown.findViewById(R.id.Li_ransaction).getVisibility() == View.VISIBLE && text(shown, R.id.tv_transvalue).startsWith("150"));
        // Once a transfer exists, the upload button is hidden again.
        assertEquals(View.GONE, shown.findViewById(R.id.btnuploadimage).getVisibility());
        click(shown, R.id.iv_transation);
        Intent zoom = shadowOf(shown).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom URL must equal the image stored with the transaction.
        assertEquals(lastOrder().transactions.get(0).image, zoom.getStringExtra("url"));
    }

    @Test
    public void aReceiptNeedsAnAmount() throws IOException {
        uploadDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty amount sets an error on that field and leaves the dialog open.
        click(dialog.findViewById(R.id.confirm));
        EditText value = dialog.findViewById(R.id.et_value);
        assertEquals(value.getContext().getString(R.string.required_field), value.getError().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aReceiptNeedsAnImage() throws IOException {
        UserCurrentOrderDetailsActivity details = uploadDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText("150");
        // With an amount but no image, the required-transaction toast shows and the dialog stays
        // open.
        click(dialog.findViewById(R.id.confirm));
        assertEquals(details.getString(R.string.transaction_is_required), lastToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aReceiptNeedsABank() throws IOException {
        UserCurrentOrderDetailsActivity details = uploadDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText("150");
        pickImage(details, dialog);
        // With an amount and image but no spinner selection, the choose-bank toast shows and no
        // transaction is stored.
        click(dialog.findViewById(R.id.confirm));
        assertEquals(details.getString(R.string.choose_bank_account), lastToast());
        assertTrue(lastOrder().transactions.isEmpty());
    }

    @Test
    public void aRowOfEachTabOpensTheChatWithItsProvider() throws IOException {
        users();
        order("cash", "pending");
        order("cash", "accepted");
        order("cash", "finished");
        HomeClientActivity home = orders();
        for (int tab : new int[]{R.id.rvCurrentOrders, R.id.rvPendingOrders, R.id.rvFinishedOrders}) {
            // Each tab's first row has its own chat button. It must open the chat with the
            // provider's id as a string and the provider's name.
            click(loaded(home, tab, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearChat));
            ChatActivity chat = next(home, ChatActivity.class);
            assertEquals(String.valueOf(providerId), chat.getIntent().getStringExtra("id"));
            assertEquals("Sami", chat.getIntent().getStringExtra("name"));
        }
    }

    /** A provider with one service, and a signed-in client, both registered through the app. */
    private void users() throws IOException {
        // The provider's id is read from the store by phone. The service is added with price "150"
        // in department "1", and rows and details later look for that price.
        provider = provider("Sami", "0511111111");
        providerId = Backend.store().userByPhone("0511111111").id;
        ApiUtils.getProviderMoreNetwork().addService(bearer(provider), "en", SERVICE, "إصلاح التسريبات", "Pipe repair",
                "Fixing leaks", "150", "1").execute();
        // The only service in the store, so index 0 is this one.
        service = Backend.store().<ProviderApi.Service>list("services").get(0).id;
        client = client("Huda", "0522222222");
        signIn(client);
    }

    /** An order the client places through the app's call without a receipt, moved by the provider to status. */
    private void order(String payment, String status) throws IOException {
        // This overload takes coordinates as doubles and sends no receipt; "online" orders placed
        // this way have no transfer.
        ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "en", "Olaya St", 24.7, 46.6, providerId,
                new int[]{service}, payment).execute();
        move(lastOrder(), status);
    }

    private void move(ClientApi.Order order, String status) throws IOException {
        // Refused calls refuse only, accepted calls accept, and finished calls accept then finish.
        // Pending makes no call. The final assert checks that the order now has the wanted status;
        // any other string makes no call and fails unless the order already has it.
        if (status.equals("refused"))
            ApiUtils.getProviderBottomNavigationProviderNetwork().refuseOrder(bearer(provider), "en", order.id).execute();
        if (status.equals("accepted") || status.equals("finished"))
            ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(bearer(provider), "en", order.id).execute();
        if (status.equals("finished"))
            ApiUtils.getProviderBottomNavigationProviderNetwork().finishOrder(bearer(provider), "en", order.id).execute();
        assertEquals(status, order.status);
    }

    /**
     * The most recently placed order. With no orders, get(-1) throws.
     */
    private static ClientApi.Order lastOrder() {
        List<ClientApi.Order> orders = Backend.store().list("orders");
        return orders.get(orders.size() - 1);
    }

    /** From the launcher to More, then orders. */
    private static HomeClientActivity orders() {
        // Tapping More and then its orders entry opens the tabs.
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.More);
        click(home, R.id.tv_orders);
        return home;
    }

    /**
     * The tab's list may be created later, so the helper first waits for it to exist. It then
     * waits for exactly count items with position 0 bound, so callers can read row 0 safely.
     */
    private static RecyclerView loaded(Activity activity, int tab, int count) {
        waitUntil(() -> activity.findViewById(tab) != null);
        RecyclerView rv = activity.findViewById(tab);
        waitUntil(() -> rv.getAdapter().getItemCount() == count && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    /** The first row of that tab, tapped, and its details loaded. */
    private static UserCurrentOrderDetailsActivity open(HomeClientActivity home, int tab) {
        // The loading view going to GONE marks the details as loaded.
        click(loaded(home, tab, 1).findViewHolderForAdapterPosition(0).itemView);
        UserCurrentOrderDetailsActivity details = next(home, UserCurrentOrderDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        return details;
    }

    /**
     * An accepted online order without a receipt (the app sends its online orders with one; this one comes
     * through its plain order call, which the server takes), its details open, the upload dialog shown with the banks.
     */
    private UserCurrentOrderDetailsActivity uploadDialog() throws IOException {
        // An accepted order reaches the current tab, which offers the upload. The transaction
        // section must start hidden, since this order has no transfer.
        users();
        order("online", "accepted");
        UserCurrentOrderDetailsActivity details = open(orders(), R.id.rvCurrentOrders);
        assertEquals(View.GONE, details.findViewById(R.id.Li_ransaction).getVisibility());
        click(details, R.id.btnuploadimage);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_allBanks) != null);
        // The spinner must hold five entries before any test picks one.
        assertEquals(5, ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sp_allBanks)).getCount());
        return details;
    }

    /** The dialog's image, then gallery in the sheet, then an image the gallery hands back. */
    private static void pickImage(UserCurrentOrderDetailsActivity details, Dialog dialog) throws IOException {
        // Storage permission is granted before the image tap, and the bottom sheet tagged
        // cameraGalleryBottomsheet is expected to appear.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.iv_transation));
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet");
        click(sheet.getView().findViewById(R.id.tv_gallery));
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        // Choosing gallery must start a pick intent for a result, which the test answers below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File file = new File(details.getCacheDir(), "receipt.png");
        // An 8x8 PNG is written to the cache so the preview has a real file to decode. It is
        // returned to the pick request with RESULT_OK, and the sheet must then be dismissed.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertFalse(sheet.isAdded());
    }

    /** The details screen the app shows again after the upload. */
    private static UserCurrentOrderDetailsActivity reloaded() {
        // The new details instance is found among the resumed activities. If none is resumed, the
        // test fails with an AssertionError.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (a instanceof UserCurrentOrderDetailsActivity)
                return (UserCurrentOrderDetailsActivity) a;
        throw new AssertionError("the details are not shown");
    }

}
