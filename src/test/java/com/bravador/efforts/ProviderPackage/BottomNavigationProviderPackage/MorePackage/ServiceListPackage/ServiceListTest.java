/*
 * Robolectric tests of the provider's service list screen. They cover the list's paging and
 * language, adding a service through the dialog with its checks, gallery and camera photos,
 * editing, deleting, and opening a service's details. Each test builds its data through the app's
 * network interfaces, starts the provider home, and waits until the services and the departments
 * have loaded before touching the dialog. Photos go through the real album picker and a simulated
 * camera app. Results are checked on screen and in the Backend store records, which the tests hold
 * by reference and read again after the app's requests.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreBase;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails.ServicesDetailsActivity;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.MyCameraUtility;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ProviderApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Native graphics: the album shows the picked files through ImageView.setImageURI, which decodes them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceListTest extends ProviderMoreBase {
    /** The provider's home, Services tab, once the list and the departments have arrived. */
    private static ServiceListFragment services(HomeProviderActivity home) {
        // R.id.Notifications is the bottom-bar item that shows this service list.
        click(home, R.id.Notifications);
        ServiceListFragment screen = (ServiceListFragment) shown(home);
        // Both conditions are needed: the add dialog depends on the departments having arrived,
        // and the loading view hides once the services are in.
        waitUntil(() -> screen.categoriesList != null && screen.v_loading.getVisibility() == View.GONE);
        return screen;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Takes an order of the service through accept and finish so that the client may rate it, then
     * rates it 4 with the given comment; the client is returned.
     */
    private static Data rated(Data provider, int service, String comment) {
        Data client = client("Huda", "0522222222");
        int order = order(client, provider, service);
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(bearer(provider), "ar", order));
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().finishOrder(bearer(provider), "ar", order));
        call(ApiUtils.getBottomNavigationNetwork().rateService(bearer(client), "ar", service, id(provider), order, 4, comment));
        return client;
    }

    @Test
    public void servicesPageInInTheAppsLanguage() {
        Data provider = provider("Sami", "0511111111");
        // Ten services priced 10 are added before the two that the test checks, so those two,
        // added last, fill the top of a first page of 10.
        for (int i = 1; i <= 10; i++)
            addService(provider, "خدمة " + i, "Service " + i, "10");
        int plumbing = addService(provider, "سباكة", "Plumbing", "150");
        // With a null English name, the row falls back to the Arabic name even though the app
        // language is English.
        addService(provider, "دهان", null, "80");
        // An empty comment still gives the plumbing service its rating of 4.
        rated(provider, plumbing, "");
        // The language is written into the app's preferences before the home starts, so the screen
        // renders in English.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.bravador.efforts", Context.MODE_PRIVATE)
                .edit().putString("language", "en").commit();

        HomeProviderActivity home = home(provider);
        ServiceListFragment screen = services(home);
        RecyclerView list = screen.rv_serviceList;
        // The list is newest first: the painting service, added last, is row 0 and plumbing is row
        // 1.
        View painting = row(list, 0), plumbingRow = row(list, 1);
        assertEquals("دهان", text(painting, R.id.tv_serviceName));
        assertEquals("Plumbing", text(plumbingRow, R.id.tv_serviceName));
        assertEquals("Plumbing description", text(plumbingRow, R.id.tv_serviceDescription));
        assertEquals(home.getString(R.string.price_dotted) + "150 " + home.getString(R.string.sar), text(plumbingRow, R.id.tv_servicePrice));
        assertEquals(4f, ((RatingBar) plumbingRow.findViewById(R.id.rb_serviceRating)).getRating(), 0f);
        // The badge appears after its own load and must read 2 for this data.
        waitUntil(() -> screen.tvNotificationsCount.getVisibility() == View.VISIBLE);
        assertEquals("2", screen.tvNotificationsCount.getText().toString());

        // The first page holds 10 of the 12 services.
        assertEquals(10, list.getAdapter().getItemCount());
        // Drags up at most five times, stopping once the paging progress bar shows that the next
        // page was requested.
        for (int i = 0; i < 5 && screen.progress_bar.getVisibility() != View.VISIBLE; i++)
            dragUp(list);
        // The second page brings the remaining 2 of the 12, so rows 2 to 11 are the ten unrated
        // services priced 10, each with rating 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        for (int i = 2; i < 12; i++)
            assertEquals(0f, ((RatingBar) row(list, i).findViewById(R.id.rb_serviceRating)).getRating(), 0f);
    }

    private static Dialog openAdd(ServiceListFragment screen) {
        // Once the departments are loaded, tapping add shows the dialog at once.
        click(screen.getView().findViewById(R.id.iv_iv_addService));
        assertTrue(screen.mAddServiceDialog.isShowing());
        return screen.mAddServiceDialog;
    }

    @Test
    public void addBeforeTheDepartmentsArrivedAsksForThemAndOpensOnTheNextTap() {
        HomeProviderActivity home = home(provider("Sami", "0511111111"));
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network keeps the departments from loading when the screen opens, so
        // the first tap on add finds none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home, R.id.Notifications);
        ServiceListFragment screen = (ServiceListFragment) shown(home);
        click(screen.getView().findViewById(R.id.iv_iv_addService));
        // The first tap shows no dialog and asks for the departments instead; once they arrive,
        // the next tap opens the dialog with 6 departments.
        assertFalse(screen.mAddServiceDialog.isShowing());
        waitUntil(() -> screen.categoriesList != null);
        assertEquals(6, ((Spinner) openAdd(screen).findViewById(R.id.sp_department)).getCount());
    }

    private static int storedServices() {
        return Backend.store().<ProviderApi.Service>list("services").size();
    }

    @Test
    public void addRefusesAMissingArabicNameDescriptionPriceOrDepartment() {
        HomeProviderActivity home = home(provider("Sami", "0511111111"));
        ServiceListFragment screen = services(home);
        Dialog dialog = openAdd(screen);
        // Confirming an empty form flags each of the three required fields with the same error and
        // toasts about the department.
        click(dialog.findViewById(R.id.btn_confirm));
        String fill = home.getString(R.string.fill_data_first);
        for (int field : new int[]{R.id.edt_serviceNameAr, R.id.edt_serviceDescriptionAr, R.id.edt_servicePrice})
            assertEquals(fill, ((EditText) dialog.findViewById(field)).getError().toString());
        assertEquals(home.getString(R.string.choose_department_first), lastToast());

        type(dialog, R.id.edt_serviceNameAr, "سباكة");
        type(dialog, R.id.edt_serviceDescriptionAr, "إصلاح");
        type(dialog, R.id.edt_servicePrice, "150");
        // Toasts are cleared so that the next check sees only the toast from this second confirm.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(home.getString(R.string.choose_department_first), lastToast());
        // Half a second of idle shows that nothing was sent: the dialog stays open and the store
        // stays empty.
        idleFor(500);
        assertTrue(dialog.isShowing());
        assertEquals(0, storedServices());
    }

    /** The image-options sheet of the dialog's add-image button, then one of its rows. */
    private static void imageFrom(HomeProviderActivity home, Dialog dialog, int row) {
        // The sheet is found by its fragment tag; row picks its camera or gallery entry.
        click(dialog.findViewById(R.id.iv_serviceImage));
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet");
        click(sheet.getView().findViewById(row));
    }

    /** The camera row of the image sheet: the camera app writes its shot where the app asked. */
    private static void cameraShot(HomeProviderActivity home, Dialog dialog) throws IOException {
        cameraApp(home);
        imageFrom(home, dialog, R.id.tv_camera);
        // The capture intent must name an output location. The test writes the image to
        // MyCameraUtility.currentPhotoPath, the path the app recorded, and returns RESULT_OK with
        // an empty intent because the image is already in that file.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Files.write(new File(MyCameraUtility.currentPhotoPath).toPath(), PNG);
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void addPostsTheServiceWithPhotosFromTheGalleryAndTheCamera() throws IOException {
        Data provider = provider("Sami", "0511111111");
        HomeProviderActivity home = home(provider);
        ServiceListFragment screen = services(home);
        Dialog dialog = openAdd(screen);
        type(dialog, R.id.edt_serviceNameAr, "سباكة");
        // A single space is not empty, so the dialog's own check lets it through.
        type(dialog, R.id.edt_serviceDescriptionAr, " ");
        type(dialog, R.id.edt_serviceNameEn, "Plumbing");
        type(dialog, R.id.edt_servicePrice, "150");
        Spinner departments = dialog.findViewById(R.id.sp_department);
        // There are 6 departments; position 2 is stored below as category id 2, so position and id
        // match for this data.
        assertEquals(6, departments.getCount());
        departments.setSelection(2);

        // Gallery: the first time, the app asks for the permissions, then opens the album picker.
        photosOnTheDevice(2);
        imageFrom(home, dialog, R.id.tv_gallery);
        // The requested permissions are granted in the shadow application, and the grant result is
        // then passed back to the activity by hand.
        String[] permissions = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        shadowOf(home).getNextStartedActivityForResult(); // the permission request
        // Passed with request code 400; an all-zero result array means every permission was
        // granted, since PERMISSION_GRANTED is 0.
        home.onRequestPermissionsResult(400, permissions, new int[permissions.length]);
        // The next started activity must be the album picker.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertNull(shadowOf(home).getNextStartedActivityForResult()); // and no chooser
        // pickAll ticks both photos written above, and its result goes back to the app as the
        // picker's answer.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, pickAll(pick, 2));

        // One camera shot gives 3 album entries, and deleting the first after the confirmation
        // leaves 2.
        cameraShot(home, dialog);
        RecyclerView album = dialog.findViewById(R.id.albumRecycle);
        assertEquals(3, album.getAdapter().getItemCount());
        click(row(album, 0).findViewById(R.id.iv_delete));
        confirmDelete();
        assertEquals(2, album.getAdapter().getItemCount());

        // The server refuses the blank description and the dialog opens again to mend it.
        click(dialog.findViewById(R.id.btn_confirm));
        // Waits for the dialog to show again after the server's refusal.
        waitUntil(dialog::isShowing);
        type(dialog, R.id.edt_serviceDescriptionAr, "إصلاح التسريبات");
        click(dialog.findViewById(R.id.btn_confirm));
        // Success shows as the single row in the list.
        waitUntil(() -> screen.rv_serviceList.getAdapter().getItemCount() == 1);
        View row = row(screen.rv_serviceList, 0);
        assertEquals("سباكة", text(row, R.id.tv_serviceName));
        // The stored record keeps the department chosen at position 2 and the two photos that
        // remain.
        ProviderApi.Service stored = Backend.store().<ProviderApi.Service>list("services").get(0);
        assertEquals(2, stored.categoryId);
        assertEquals(2, stored.album.size());
        // What clients see on the provider's details.
        Data client = client("Huda", "0522222222");
        // Clients get the English name through the provider-details call and the album size
        // through the per-service call made with a client token.
        assertEquals("Plumbing", call(ApiUtils.getBottomNavigationNetwork().getServiceDetails("en", String.valueOf(id(provider))))
                .getData().getServices().get(0).getName());
        assertEquals(2, call(ApiUtils.getBottomNavigationNetwork().getServiceDetails(bearer(client), "en", stored.id)).getData().getAlbum().size());
    }

    /** A service in department 3 with two photos, added by the provider. */
    private static ProviderApi.Service withPhotos(Data provider) {
        // Two image parts under the field name file[], sent with department "3"; each caller adds
        // no service before this, so the new service is entry 0 of the store.
        List<MultipartBody.Part> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            photos.add(MultipartBody.Part.createFormData("file[]", "p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), PNG)));
        call(ApiUtils.getProviderMoreNetwork().addServiceWithMuliPart(bearer(provider), "ar", "سباكة", "إصلاح", "Plumbing", "Repairs", "150", "3", photos));
        return Backend.store().<ProviderApi.Service>list("services").get(0);
    }

    private static void confirmDelete() {
        // Confirms the delete prompt in the most recently shown dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDelete));
    }

    @Test
    public void editFillsTheDialogDeletesAPhotoAddsAShotAndPutsTheChange() throws IOException {
        Data provider = provider("Sami", "0511111111");
        ProviderApi.Service service = withPhotos(provider);
        HomeProviderActivity home = home(provider);
        ServiceListFragment screen = services(home);
        click(row(screen.rv_serviceList, 0).findViewById(R.id.rv_edit));
        // Edit reuses the add dialog, retitled for editing and filled from the service.
        Dialog dialog = screen.mAddServiceDialog;
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.edit_service), text(dialog.getWindow().getDecorView(), R.id.tv_dialog_title));
        assertEquals("Plumbing", ((EditText) dialog.findViewById(R.id.edt_serviceNameEn)).getText().toString());
        assertEquals("150", ((EditText) dialog.findViewById(R.id.edt_servicePrice)).getText().toString());
        // Department 3 appears at spinner position 3, just as position 2 matched id 2 in the add
        // test.
        assertEquals(3, ((Spinner) dialog.findViewById(R.id.sp_department)).getSelectedItemPosition());
        RecyclerView album = dialog.findViewById(R.id.albumRecycle);
        assertEquals(2, album.getAdapter().getItemCount());

        click(row(album, 0).findViewById(R.id.iv_delete));
        confirmDelete();
        // Deleting a photo while editing reaches the server at once, so the test waits for the
        // stored album to drop to 1 before it changes the price.
        waitUntil(() -> service.album.size() == 1);
        assertEquals(1, album.getAdapter().getItemCount());

        // The permissions are granted up front, so the camera row does not stop for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        cameraShot(home, dialog);
        type(dialog, R.id.edt_servicePrice, "175");
        click(dialog.findViewById(R.id.btn_confirm));
        // Row 0 may not be bound yet, so the test waits until it exists and shows the new price.
        waitUntil(() -> {
            RecyclerView.ViewHolder shown = screen.rv_serviceList.findViewHolderForAdapterPosition(0);
            return shown != null && text(shown.itemView, R.id.tv_servicePrice).contains("175");
        });
        // The price is now 175, the album holds 2 (the one kept plus the new shot), and the
        // department is still 3.
        assertEquals(175, service.price, 0);
        assertEquals(2, service.album.size());
        assertEquals(3, service.categoryId);
    }

    @Test
    public void deleteRemovesTheServiceAfterConfirmation() {
        Data provider = provider("Sami", "0511111111");
        ProviderApi.Service service = withPhotos(provider);
        HomeProviderActivity home = home(provider);
        ServiceListFragment screen = services(home);
        click(row(screen.rv_serviceList, 0).findViewById(R.id.rv_delete));
        confirmDelete();
        // After confirmation the list empties, the store record is marked deleted, and the empty
        // view shows.
        waitUntil(() -> screen.rv_serviceList.getAdapter().getItemCount() == 0);
        assertTrue(service.deleted);
        assertEquals(View.VISIBLE, screen.v_empty.getVisibility());
    }

    @Test
    public void aServiceOpensItsAlbumAndComments() {
        Data provider = provider("Sami", "0511111111");
        ProviderApi.Service service = withPhotos(provider);
        // Rated with a comment so that the details screen has one comment row.
        rated(provider, service.id, "Great work");
        HomeProviderActivity home = home(provider);
        ServiceListFragment screen = services(home);
        click(row(screen.rv_serviceList, 0));
        ServicesDetailsActivity details = next(home, ServicesDetailsActivity.class);
        RecyclerView album = details.findViewById(R.id.rvPhotoAlbum), comments = details.findViewById(R.id.rvProviderComments);
        // The album and the comments load separately, so the wait covers both counts.
        waitUntil(() -> album.getAdapter().getItemCount() == 2 && comments.getAdapter().getItemCount() == 1);
        assertEquals("Huda", text(row(comments, 0), R.id.tv_name));
        assertEquals("Great work", text(row(comments, 0), R.id.comment));
        click(row(album, 1));
        // Tapping the second photo opens the zoom screen with that photo's stored url in the extra
        // named "url".
        assertEquals(service.album.get(1).url, next(details, ZoomActivity.class).getIntent().getStringExtra("url"));
    }
}
