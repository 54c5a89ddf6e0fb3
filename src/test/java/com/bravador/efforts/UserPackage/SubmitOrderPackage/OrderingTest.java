/*
 * Robolectric tests for the ordering flow, which covers picking services on a provider's page,
 * reviewing and totalling the order, changing the address on the map, and paying cash or online
 * with a transfer receipt. Before each test, providerAndClient creates a provider with three
 * services priced 120, 80 and 200, then registers, verifies and signs in a client with a stored
 * address. Helpers chain together: providerDetails opens the first provider card, order ticks rows
 * and opens SubmitOrderActivity, accounts chooses online payment, and receiptScreen picks the
 * first bank account. Results are checked on screen and in the Backend store.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.ModelPackage.ProviderOrdersResponse.Order;
import com.bravador.efforts.ModelPackage.UserSelectedServices.SelectedServices;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum.ServiceActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.UserServiceDetailsActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction.AddTransactionActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.UserOrdersFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.UserPackage.ProviderBankAccounts.ProviderBankAccountsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.ClientApi;
import backend.ProviderApi;

/** On a tall screen, where the provider's three services all show; the receipt's preview decodes a real image. */
@Config(qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderingTest extends AppTest {

    /**
     * Kept from setup so tests can call the provider's APIs with its token.
     */
    private Data provider;

    /** A provider with three services; a client with a stored address, signed in on the device. */
    @Before
    public void providerAndClient() throws IOException {
        provider = provider("Fixit", "0511111111");
        // Name and price per service; later row indexes follow this order, so row 0 is Pipes at
        // 120, row 1 Taps at 80 and row 2 Heater at 200.
        String[][] services = {{"Pipes", "120"}, {"Taps", "80"}, {"Heater", "200"}};
        for (String[] s : services)
            ApiUtils.getProviderMoreNetwork().addService("Bearer " + provider.getToken(), "en",
                    s[0], s[0] + " work", s[0], s[0] + " work", s[1], "1").execute();
        // The client registers with the address text and coordinates later expected on orders,
        // then verifies with the code the store generated for that phone.
        Data client = ApiUtils.getAuthNetwork().registerClient("Sara", null, "0522222222", PASSWORD,
                "Olaya St, Riyadh", 24.7, 46.6, "fcm", 1).execute().body().getData();
        ApiUtils.getAuthNetwork().verfyPhoneCode("Bearer " + client.getToken(), "en",
                Backend.store().userByPhone("0522222222").verificationCode).execute();
        // The local copy is marked verified to match the server before it is signed in.
        client.setIs_verified(true);
        signIn(client);
    }

    /** From the start, the provider's card on the home screen opens their details. */
    private static UserServiceDetailsActivity providerDetails() {
        HomeClientActivity home = launch(HomeClientActivity.class);
        RecyclerView providers = home.findViewById(R.id.rv_providers);
        // Provider cards load asynchronously; the details screen is returned only once the third
        // service row is bound.
        waitUntil(() -> row(providers, 0) != null);
        click(row(providers, 0));
        UserServiceDetailsActivity details = next(home, UserServiceDetailsActivity.class);
        waitUntil(() -> row(details.findViewById(R.id.rvProviderServices), 2) != null);
        return details;
    }

    private static View row(RecyclerView list, int position) {
        // Idles briefly so pending layout runs, then returns null for a missing list or a position
        // with no bound holder, which lets callers poll it inside waitUntil.
        idleFor(20);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Ticks these rows of the provider's services and taps Complete order. */
    private static SubmitOrderActivity order(int... rows) {
        UserServiceDetailsActivity details = providerDetails();
        RecyclerView services = details.findViewById(R.id.rvProviderServices);
        // Rows are ticked in the given order, and the selection keeps that order: order(2, 0)
        // yields Heater and then Pipes.
        for (int r : rows)
            click(row(services, r).findViewById(R.id.check));
        click(details, R.id.completeOrder);
        return next(details, SubmitOrderActivity.class);
    }

    @Test
    public void tickedServicesOpenTheOrder() {
        SubmitOrderActivity submit = order(2, 0);
        SelectedServices selected = (SelectedServices) submit.getIntent().getSerializableExtra("selected_services");
        assertEquals(String.valueOf(Backend.store().userByPhone("0511111111").id), selected.getProviderId());
        assertEquals("Fixit", selected.getProviderName());
        assertEquals("Heater", selected.getSelectedServices().get(0).getName());
        assertEquals("Pipes", selected.getSelectedServices().get(1).getName());
    }

    @Test
    public void nothingTickedIsRefused() {
        UserServiceDetailsActivity details = providerDetails();
        click(details, R.id.completeOrder);
        assertEquals(details.getString(R.string.pleaseChooseServiceFirst), lastToast());
        // With nothing ticked, a toast refuses and no activity is started.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void oneServicesPageOrdersThatService() {
        UserServiceDetailsActivity details = providerDetails();
        // Tapping a row itself, not its check box, opens that service's own page, where Complete
        // order sends just that one service.
        click(row(details.findViewById(R.id.rvProviderServices), 1));
        ServiceActivity service = next(details, ServiceActivity.class);
        click(service, R.id.completeOrder);
        SelectedServices selected = (SelectedServices) next(service, SubmitOrderActivity.class)
                .getIntent().getSerializableExtra("selected_services");
        assertEquals(1, selected.getSelectedServices().size());
        assertEquals("Taps", selected.getSelectedServices().get(0).getName());
    }

    @Test
    public void reviewSumsTheServicesAndChangesTheAddress() {
        SubmitOrderActivity submit = order(0, 1, 2);
        RecyclerView rows = submit.findViewById(R.id.rvOrderDetails);
        waitUntil(() -> row(rows, 2) != null);
        // Each row shows its price as given, 80 for Taps, while the total is formatted as a
        // double: 120 + 80 + 200 = 400.0. Deleting Heater leaves 200.0 and two rows.
        assertEquals("80 " + submit.getString(R.string.sar), ((TextView) row(rows, 1).findViewById(R.id.servicePrice)).getText().toString());
        assertEquals("400.0 " + submit.getString(R.string.sar), text(submit, R.id.totalPayment));
        click(row(rows, 2).findViewById(R.id.btnDelete));
        assertEquals("200.0 " + submit.getString(R.string.sar), text(submit, R.id.totalPayment));
        assertEquals(2, rows.getAdapter().getItemCount());

        assertEquals("Olaya St, Riyadh", text(submit, R.id.address));
        click(submit, R.id.btnChange);
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, request.intent).setup().get();
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // A synthetic ACTION_UP at 60 percent across and 40 percent down the map view picks a
        // point. Confirm then sets the maps result, which is fed back to the submit screen by
        // hand.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() * 0.6f, map.getHeight() * 0.4f, 0));
        click(maps, R.id.btn_confirmLocation);
        shadowOf(submit).receiveResult(request.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        // The shown address must equal the address the map returned and differ from the stored
        // one.
        assertEquals(shadowOf(maps).getResultIntent().getStringExtra("address"), text(submit, R.id.address));
        assertNotEquals("Olaya St, Riyadh", text(submit, R.id.address));
    }

    /** On a dense screen the list's fixed pixel height shows a row at a time. */
    @Test
    @Config(qualifiers = "+xxxhdpi")
    public void theTotalCountsEachServiceOnceWhileRowsScroll() {
        SubmitOrderActivity submit = order(0, 1, 2);
        RecyclerView rows = submit.findViewById(R.id.rvOrderDetails);
        waitUntil(() -> row(rows, 0) != null);
        // Scrolls one list height at a time, down twice and back up twice; the total must stay
        // 400.0 at every step, so re-bound rows never add their price again.
        for (int down : new int[]{0, 1, 1, -1, -1}) {
            rows.scrollBy(0, down * rows.getHeight());
            idleFor(20);
            assertEquals("400.0 " + submit.getString(R.string.sar), text(submit, R.id.totalPayment));
        }
    }

    @Test
    public void noServiceLeftIsRefused() {
        SubmitOrderActivity submit = order(1);
        RecyclerView rows = submit.findViewById(R.id.rvOrderDetails);
        waitUntil(() -> row(rows, 0) != null);
        // The only row is deleted and cash is chosen, so the refusal can come only from the empty
        // service list.
        click(row(rows, 0).findViewById(R.id.btnDelete));
        click(submit, R.id.linPayRecieve);
        click(submit, R.id.submitOrder);
        assertEquals(submit.getString(R.string.choose_services_first), lastToast());
    }

    @Test
    public void noPaymentWayIsRefused() {
        SubmitOrderActivity submit = order(1);
        click(submit, R.id.submitOrder);
        assertEquals(submit.getString(R.string.select_payment_way), lastToast());
        // Submitting without a payment way shows a toast and creates no order in the store.
        assertTrue(Backend.store().<ClientApi.Order>list("orders").isEmpty());
    }

    @Test
    public void cashOrderReachesTheProvidersNewOrders() throws IOException {
        SubmitOrderActivity submit = order(0, 2);
        click(submit, R.id.linPayRecieve);
        click(submit, R.id.submitOrder);
        // Success starts HomeClientActivity with isOrder true, and that activity opens on the
        // orders fragment.
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        assertEquals(submit.getString(R.string.your_request_has_been_sent_successfully), lastToast());
        HomeClientActivity home = next(submit, HomeClientActivity.class);
        assertTrue(home.getIntent().getBooleanExtra("isOrder", false));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.clientContainer) instanceof UserOrdersFragment);

        ClientApi.Order o = Backend.store().<ClientApi.Order>list("orders").get(0);
        assertEquals("cash", o.paymentType);
        assertEquals("Olaya St, Riyadh", o.address);
        // Rows 0 and 2 cost 120 + 200 = 320, and the stored order keeps the client's registered
        // address.
        assertEquals(320, o.total, 0);
        List<Order> news = ApiUtils.getProviderBottomNavigationProviderNetwork()
                .getOrders("Bearer " + provider.getToken(), "en", "pending", 1).execute().body().getData().getOrders();
        assertEquals(1, news.size());
        assertEquals("Sara", news.get(0).getClientName());
    }

    /** Pay online, Next: the provider's accounts. */
    private static ProviderBankAccountsActivity accounts() {
        SubmitOrderActivity submit = order(1);
        click(submit, R.id.linPayOnline);
        // Choosing online payment turns the submit button's label into Next.
        assertEquals(submit.getString(R.string.next), text(submit, R.id.submitOrder));
        click(submit, R.id.submitOrder);
        return next(submit, ProviderBankAccountsActivity.class);
    }

    /** The first account chosen: the receipt screen. */
    private static AddTransactionActivity receiptScreen() {
        ProviderBankAccountsActivity accounts = accounts();
        RecyclerView list = accounts.findViewById(R.id.rvBankAccounts);
        waitUntil(() -> row(list, 0) != null);
        // The first bank account row shows a stored account that setup did not add; its number is
        // checked before it is chosen.
        assertEquals("SA44200000012345", ((TextView) row(list, 0).findViewById(R.id.tv_accountNumber)).getText().toString());
        click(row(list, 0));
        return next(accounts, AddTransactionActivity.class);
    }

    @Test
    public void onlineOrderCarriesTheReceipt() throws IOException {
        AddTransactionActivity receipt = receiptScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(receipt, R.id.li_add_image);
        // The image button opens a bottom sheet tagged cameraGalleryBottomsheet; choosing gallery
        // starts an activity for result.
        View sheet = receipt.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet").getView();
        assertEquals(receipt.getString(R.string.image_options), ((TextView) sheet.findViewById(R.id.tv_sheetTitle)).getText().toString());
        click(sheet.findViewById(R.id.tv_gallery));
        ShadowActivity.IntentForResult request = shadowOf(receipt).getNextStartedActivityForResult();
        shadowOf(receipt).getNextStartedActivity(); // the chooser is among the started ones too
        File file = new File(receipt.getCacheDir(), "receipt.png");
        // Writes a real 8 by 8 PNG to the cache directory, which the native graphics mode lets the
        // receipt preview decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(receipt).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ((TextView) receipt.findViewById(R.id.edt_transaction)).setText("Sara Ali");
        click(receipt, R.id.btn_add_transaction);
        waitUntil(() -> shadowOf(receipt).peekNextStartedActivity() != null);
        assertEquals(receipt.getString(R.string.your_request_has_been_sent_successfully), lastToast());
        assertTrue(next(receipt, HomeClientActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.clientContainer) instanceof UserOrdersFragment);

        ClientApi.Order o = Backend.store().<ClientApi.Order>list("orders").get(0);
        assertEquals("online", o.paymentType);
        assertEquals("Sara Ali", o.senderName);
        ClientApi.Transaction t = o.transactions.get(0);
        // The transaction's value is the order total for Taps alone, 80, and its bank id is the
        // chosen account's id.
        assertEquals(80, t.value, 0);
        assertEquals(Backend.store().<ProviderApi.BankAccount>list("bank_accounts").get(0).id, (int) t.bankId);
        // The uploaded receipt's URL must serve non-empty bytes.
        assertTrue(new URL(t.image).openStream().readAllBytes().length > 0);
    }

    @Test
    public void providerWithoutAccountsShowsEmpty() throws IOException {
        int account = Backend.store().<ProviderApi.BankAccount>list("bank_accounts").get(0).id;
        // Deletes the first stored account; the accounts screen must then finish loading onto its
        // empty view.
        ApiUtils.getProviderMoreNetwork().deleteBankAccount("Bearer " + provider.getToken(), "en", account, null).execute();
        ProviderBankAccountsActivity accounts = accounts();
        waitUntil(() -> accounts.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void receiptNeedsANameAndAnImage() {
        AddTransactionActivity receipt = receiptScreen();
        // With no name and no image, tapping add sets required_field on the name field, toasts
        // image_required and creates no order.
        click(receipt, R.id.btn_add_transaction);
        assertEquals(receipt.getString(R.string.required_field), ((TextView) receipt.findViewById(R.id.edt_transaction)).getError().toString());
        assertEquals(receipt.getString(R.string.image_required), lastToast());
        assertTrue(Backend.store().<ClientApi.Order>list("orders").isEmpty());
    }
}
