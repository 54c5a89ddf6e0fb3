package com.bravador.efforts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Remote.RetrofitClient;
import com.bravador.efforts.Shared.SplashAndIntro.Splash.SplashActivity;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;
import retrofit2.Call;

/** Base of the job tests: the app runs in Robolectric against the backend stand-in, emptied before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
        device();
    }

    /**
     * What a device gives the app and Robolectric doesn't: the manifest's content providers (Picasso
     * takes its context from its own), the native library folder that Fresco's SoLoader reads, and
     * FileProvider's roots read from this test's folders, not kept from an earlier test's.
     */
    static void device() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravador.efforts.com.squareup.picasso");
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every call the app made to the server has been answered. */
    protected static void settle() {
        OkHttpClient http = (OkHttpClient) RetrofitClient.getClient().callFactory();
        waitUntil(() -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until it has). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger on the list at (x, y) moves by (dx, dy) and lifts; then the looper runs a second (a swipe's animation). */
    protected static void drag(RecyclerView list, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * dx / 10, y + i * dy / 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idleFor(1000);
    }

    /** A camera app on the device, answering the app's photo captures. */
    protected static void cameraApp(Activity activity) {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capturing);
    }

    /** A finger dragging the list up, as a user scrolls toward its end. */
    protected static void dragUp(RecyclerView list) {
        drag(list, list.getWidth() / 2f, list.getHeight() - 5, 0, -list.getHeight() + 10);
    }

    /** The last row just out of sight, two short drags toward it while the server holds its answers, then the answers. */
    protected static void dragTwiceOnASlowServer(RecyclerView list) {
        list.scrollBy(0, list.computeVerticalScrollRange() - 2 * list.getHeight());
        synchronized (Backend.LOCK) {
            for (int i = 0; i < 2; i++)
                drag(list, list.getWidth() / 2f, list.getHeight() - 5, 0, -list.getHeight() / 3f);
        }
        settle();
    }

    /** A finger drags the row across the list. */
    protected static void swipe(RecyclerView list, View row) {
        drag(list, 5, row.getTop() + row.getHeight() / 2f, list.getWidth() - 10, 0);
    }

    /** The activity `from` started last, which must be of the given type, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String bearer(Data user) {
        return "Bearer " + user.getToken();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app from its launcher, past the splash, to the screen the splash opens. */
    protected static <T extends Activity> T launch(Class<T> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        return next(splash, expected);
    }

    /** A client registered and verified on the server, as a user of the app would be. */
    protected static Data client(String name, String phone) {
        return verified(ApiUtils.getAuthNetwork().registerNoAddressNoemail(name, phone, PASSWORD, "fcm", 1), phone);
    }

    /** A provider registered and verified on the server, with one bank account. */
    protected static Data provider(String name, String phone) {
        return verified(ApiUtils.getAuthNetwork().registerProvider(name, phone, PASSWORD, "Riyadh", "fcm", 1,
                "1234567890", "[{\"bank_id\":1,\"account\":\"SA44200000012345\"}]"), phone);
    }

    protected static final String PASSWORD = "secret1";

    private static Data verified(Call<AuthResponse> register, String phone) {
        try {
            Data user = register.execute().body().getData();
            String code = Backend.store().userByPhone(phone).verificationCode;
            ApiUtils.getAuthNetwork().verfyPhoneCode("Bearer " + user.getToken(), "en", code).execute();
            user.setIs_verified(true);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device as the app leaves it after this user signed in (and past the first run). */
    protected static void signIn(Data user) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setFirstTime(false);
        prefs.setUserData(user);
        prefs.setLoginStatus(true);
        prefs.setIsUser(!"provider".equals(user.getRole()));
    }
}
