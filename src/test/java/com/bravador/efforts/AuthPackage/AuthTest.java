package com.bravador.efforts.AuthPackage;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.MainPackage.MainActivity;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.IntroActivity.IntroActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The access screens as a first run reaches them: intro, role choice, then the client's or the provider's. */
public abstract class AuthTest extends AppTest {

    protected static <T extends AppCompatActivity> T accessScreen(Class<T> type) {
        IntroActivity intro = launch(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.introPager);
        waitUntil(() -> pager.getAdapter() != null);
        for (int i = 0; i < 3; i++)
            click(intro, R.id.btnNext);
        MainActivity main = next(intro, MainActivity.class);
        click(main, type == AuthUserActivity.class ? R.id.relUser : R.id.relProvider);
        click(main, R.id.btnNext);
        return next(main, type);
    }

    /** The fragment shown in the access screen's container. */
    protected static Fragment shown(AppCompatActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(auth instanceof AuthProviderActivity
                ? R.id.authProviderContainer : R.id.authUserContainer);
    }

    /** The error a TextInputLayout shows, or null. */
    protected static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for the screen that the access screen starts, the verification screen, builds it and gives the intent that started it. */
    protected static Intent verification(Activity auth) {
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent intent = shadowOf(auth).peekNextStartedActivity();
        next(auth, VerficationCodeActivity.class);
        return intent;
    }

    /** The user signs in on that access screen, which turns before the answer arrives: it opens nothing. */
    protected static void signInWhileTurning(Class<? extends AppCompatActivity> type, String phone) {
        AppCompatActivity auth = accessScreen(type);
        click(auth, R.id.relLogin);
        type(auth, R.id.input_phone, phone);
        type(auth, R.id.input_password, PASSWORD);
        auth.findViewById(R.id.btnLogin).performClick();
        auth.recreate();
        settle();
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** A user registered on the server who has not entered the verification code. */
    protected static Data unverifiedClient(String name, String phone) throws IOException {
        return ApiUtils.getAuthNetwork().registerNoAddressNoemail(name, phone, PASSWORD, "fcm", 1).execute().body().getData();
    }

    /** Answers the map screen the host started: a tap on the map, then confirm. */
    protected static void pickPlace(Activity host) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, request.intent).setup().get();
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() * 0.6f, map.getHeight() * 0.4f, 0));
        click(maps, R.id.btn_confirmLocation);
        shadowOf(host).receiveResult(request.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
    }

    /** Chooses "gallery" in the photo dialog and answers the picker with a small image file. */
    protected static void pickImage(Activity host) throws IOException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        File file = new File(host.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
