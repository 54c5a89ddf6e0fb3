/*
 * Runs the password reset reached from the client login. The phone screen asks the server for a
 * code. The code screen checks it against the reset code the store holds, then shows the
 * new-password fields and finishes once the change is accepted. The first test then signs in with
 * the new password on the login screen that stayed behind the reset screens. The second test goes
 * through each refusal and checks that the stored password is unchanged.
 */
package com.bravador.efforts.AuthPackage.ForgetPasswordPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bravador.efforts.AuthPackage.AuthTest;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterCode.EnterCodeActivity;
import com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterPhone.EnterPhoneActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;

import org.junit.Test;

import backend.Backend;

public class ForgetPasswordTest extends AuthTest {

    private static final String PHONE = "0550000003";

    @Test
    public void aNewPasswordSetWithTheTextedCodeSignsIn() {
        client("Sara", PHONE);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relLogin);
        click(auth, R.id.forgetPassword);
        EnterPhoneActivity enterPhone = next(auth, EnterPhoneActivity.class);
        // With an empty phone, sending is refused on the device with a required-field error.
        click(enterPhone, R.id.btnSendCode);
        assertEquals(enterPhone.getString(R.string.required_field), error(enterPhone, R.id.input_layout_phone));
        type(enterPhone, R.id.input_phone, PHONE);
        click(enterPhone, R.id.btnSendCode);
        // The phone screen finishes only after the code request succeeds. It toasts the
        // text-message notice with the phone appended.
        waitUntil(enterPhone::isFinishing);
        assertEquals(enterPhone.getString(R.string.you_will_receive_text) + PHONE, lastToast());

        EnterCodeActivity enterCode = next(enterPhone, EnterCodeActivity.class);
        // The code is read from the store, the same value the server holds for this phone.
        type(enterCode, R.id.input_code, Backend.store().userByPhone(PHONE).resetCode);
        click(enterCode, R.id.btnCheckCode);
        View passwords = enterCode.findViewById(R.id.linPassword);
        // The password fields stay hidden until the server accepts the code, so the test waits on
        // their visibility.
        waitUntil(() -> passwords.getVisibility() == View.VISIBLE);
        type(enterCode, R.id.input_new_password, "newpass");
        type(enterCode, R.id.input_confirm_password, "newpass");
        click(enterCode, R.id.btnChangePassword);
        waitUntil(enterCode::isFinishing);

        // The login fragment under the finished reset screens still takes input. Signing in there
        // with the new password must reach the home.
        type(auth, R.id.input_phone, PHONE);
        type(auth, R.id.input_password, "newpass");
        click(auth, R.id.btnLogin);
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        next(auth, HomeClientActivity.class);
        // The new password must not appear in the string form of the store's request list.
        assertFalse(Backend.store().<String>list("requests").toString().contains("newpass"));
    }

    @Test
    public void aWrongCodeEmptyOrMismatchedPasswordsAreRefused() {
        client("Sara", PHONE);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relLogin);
        click(auth, R.id.forgetPassword);
        EnterPhoneActivity enterPhone = next(auth, EnterPhoneActivity.class);
        type(enterPhone, R.id.input_phone, PHONE);
        click(enterPhone, R.id.btnSendCode);
        waitUntil(enterPhone::isFinishing);
        EnterCodeActivity enterCode = next(enterPhone, EnterCodeActivity.class);
        String required = enterCode.getString(R.string.required_field);

        // An empty code is refused on the device, a wrong one is refused by the server with the
        // Arabic toast, and only the stored code shows the password fields.
        click(enterCode, R.id.btnCheckCode);
        assertEquals(required, error(enterCode, R.id.input_layout_code));
        type(enterCode, R.id.input_code, "wrong");
        click(enterCode, R.id.btnCheckCode);
        waitUntil(() -> "رمز الاستعادة غير صحيح".equals(lastToast()));
        type(enterCode, R.id.input_code, Backend.store().userByPhone(PHONE).resetCode);
        click(enterCode, R.id.btnCheckCode);
        waitUntil(() -> enterCode.findViewById(R.id.linPassword).getVisibility() == View.VISIBLE);

        // First an empty new password, then an empty confirmation, then a mismatch each put an
        // error on their own layout.
        click(enterCode, R.id.btnChangePassword);
        assertEquals(required, error(enterCode, R.id.input_layout_new_password));
        type(enterCode, R.id.input_new_password, "newpass");
        click(enterCode, R.id.btnChangePassword);
        assertEquals(required, error(enterCode, R.id.input_layout_confirm_password));
        type(enterCode, R.id.input_confirm_password, "other1");
        click(enterCode, R.id.btnChangePassword);
        assertEquals(enterCode.getString(R.string.passwords_do_not_match), error(enterCode, R.id.input_layout_confirm_password));
        // After half a second the screen is still open and the store keeps PASSWORD, so no change
        // request succeeded.
        idleFor(500);
        assertFalse(enterCode.isFinishing());
        assertEquals(PASSWORD, Backend.store().userByPhone(PHONE).password);
    }
}
