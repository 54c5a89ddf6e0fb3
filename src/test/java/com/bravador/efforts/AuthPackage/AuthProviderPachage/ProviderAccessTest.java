/*
 * Drives the provider side of the access screen in Robolectric against the backend: the guest
 * visit, login, empty-field checks, sending unverified providers to verification, and the two-step
 * registration with bank accounts. Each test taps and types on views by id, then checks the
 * toasts, the started intents, the saved preferences and the backend store. stepOne fills the
 * first form, and stepTwoRegisters builds on it to move to step two and register, so the
 * registration tests share that path.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage.ProviderChooseAccessMethodFragment;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage.ProviderLoginFragment;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister.FirstProviderRegisterFragment;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.SecondRegister.SecondProviderRegisterFragment;
import com.bravador.efforts.AuthPackage.AuthTest;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;

import java.util.List;
import java.util.function.Consumer;

import backend.Backend;
import backend.ProviderApi;
import backend.Store;

public class ProviderAccessTest extends AuthTest {

    /**
     * One phone serves every test; the backend is emptied before each one, so registering it again
     * does not clash.
     */
    private static final String PHONE = "0550000004";

    @Test
    public void visitOpensTheProviderHomeAsAGuest() {
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        assertTrue(shown(auth) instanceof ProviderChooseAccessMethodFragment);
        click(auth, R.id.btnVisit);
        HomeProviderActivity home = next(auth, HomeProviderActivity.class);
        // The access screen finishes, so back from the home does not return to it.
        assertTrue(auth.isFinishing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.providerContainer) instanceof UserHomeFragment);
        click(home, R.id.Orders);
        // A guest opening Orders gets the login prompt instead of a list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_login).getVisibility());
    }

    @Test
    public void aProviderSignsInButAClientIsRefused() {
        // A client with the same password but another phone is refused on the provider screen: the
        // wrong_data toast appears and no login is saved.
        client("Sara", "0550000009");
        provider("Omar", PHONE);
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        click(auth, R.id.relLogin);
        assertTrue(shown(auth) instanceof ProviderLoginFragment);
        type(auth, R.id.input_phone, "0550000009");
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.btnLogin);
        // The server answers on another thread, so the looper is pumped until the toast appears.
        waitUntil(() -> lastToast() != null);
        assertEquals(auth.getString(R.string.wrong_data), lastToast());
        assertFalse(SharedPrefManager.getInstance(auth).getLoginStatus());

        type(auth, R.id.input_phone, PHONE);
        click(auth, R.id.btnLogin);
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // The home itself isn't built: its list shows this provider through Picasso, not set up here yet.
        assertEquals(HomeProviderActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        SharedPrefManager prefs = SharedPrefManager.getInstance(auth);
        // getIsUser false marks the saved session as a provider's.
        assertTrue(prefs.getLoginStatus() && !prefs.getIsUser());
        // The saved token is the one the server issued for this phone.
        assertEquals(Backend.store().userByPhone(PHONE).token, prefs.getUserData().getToken());
    }

    @Test
    public void turningTheScreenWhileSigningInLeavesTheLoginScreen() {
        provider("Omar", PHONE);
        signInWhileTurning(AuthProviderActivity.class, PHONE);
    }

    @Test
    public void emptyPhoneOrPasswordIsRequired() {
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        click(auth, R.id.relLogin);
        // With both fields empty, only the phone error is checked, because the phone is validated
        // before the password.
        click(auth, R.id.btnLogin);
        assertEquals(auth.getString(R.string.required_field), error(auth, R.id.input_layout_phone));
        type(auth, R.id.input_phone, PHONE);
        click(auth, R.id.btnLogin);
        assertEquals(auth.getString(R.string.required_field), error(auth, R.id.input_layout_password));
        // Half a second with no started activity shows that validation stopped the request.
        idleFor(500);
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void anUnverifiedProviderIsSentToVerification() throws Exception {
        // Registering through the API without the code step leaves the account unverified.
        ApiUtils.getAuthNetwork().registerProvider("Omar", PHONE, PASSWORD, "Riyadh", "fcm", 1, "1234567890",
                "[{\"bank_id\":1,\"account\":\"SA44200000012345\"}]").execute();
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        click(auth, R.id.relLogin);
        type(auth, R.id.input_phone, PHONE);
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.btnLogin);
        // The intent returned here carries the verification type and the phone.
        Intent intent = verification(auth);
        assertEquals(VerficationCodeActivity.Provider, intent.getStringExtra("type"));
        assertEquals(PHONE, intent.getStringExtra("phone"));
    }

    /** Step 1 filled in as a user does: fields, identity image from the gallery, address from the map. */
    private static AuthProviderActivity stepOne() throws Exception {
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        click(auth, R.id.relRegister);
        assertTrue(shown(auth) instanceof FirstProviderRegisterFragment);
        type(auth, R.id.input_name, "Omar");
        type(auth, R.id.input_reg_password, PASSWORD);
        type(auth, R.id.input_reg_id_number, "1234567890");
        type(auth, R.id.input_reg_phone, PHONE);
        click(auth, R.id.input_reg_identity_image);
        pickImage(auth);
        click(auth, R.id.input_reg_address);
        pickPlace(auth);
        return auth;
    }

    @Test
    public void stepOnePassesTheProviderToStepTwo() throws Exception {
        AuthProviderActivity auth = stepOne();
        // After a gallery pick, the field's text becomes the identity_image_selected string.
        assertEquals(auth.getString(R.string.identity_image_selected), ((TextView) auth.findViewById(R.id.input_reg_identity_image)).getText().toString());
        String address = ((TextView) auth.findViewById(R.id.input_reg_address)).getText().toString();
        click(auth, R.id.btnNext);
        assertTrue(shown(auth) instanceof SecondProviderRegisterFragment);
        // Back returns to step one, and Next is tapped again. The data checked below therefore
        // shows that step one kept its fields across the back stack.
        auth.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        click(auth, R.id.btnNext);

        // Step two receives the provider as the serializable "data" argument.
        Data data = (Data) shown(auth).requireArguments().getSerializable("data");
        assertEquals("Omar", data.getName());
        assertEquals(PASSWORD, data.getPassword());
        assertEquals("1234567890", data.getIdNumber());
        assertEquals(PHONE, data.getPhone());
        assertEquals(address, data.getAddress());
    }

    @Test
    public void stepOneRefusesAMissingField() throws Exception {
        AuthProviderActivity auth = accessScreen(AuthProviderActivity.class);
        click(auth, R.id.relRegister);
        String required = auth.getString(R.string.required_field);
        // Each pair is an input id and its layout id; 0 marks a field with no text input (image,
        // address). The order matters: each Next shows the error of the first missing field. For
        // example, the first tap flags the name, the name is filled, and the next tap flags the
        // password.
        int[][] steps = {{R.id.input_name, R.id.input_layout_name}, {R.id.input_reg_password, R.id.input_layout_reg_password},
                {0, R.id.input_layout_reg_identity_image}, {R.id.input_reg_id_number, R.id.input_layout_reg_id_number},
                {R.id.input_reg_phone, R.id.input_layout_reg_phone}, {0, R.id.input_layout_reg_address}};
        for (int[] step : steps) {
            click(auth, R.id.btnNext);
            assertEquals(required, error(auth, step[1]));
            if (step[1] == R.id.input_layout_reg_identity_image) {
                click(auth, R.id.input_reg_identity_image);
                pickImage(auth);
            } else if (step[0] != 0) {
                // The same digits fill any text field, serving as name, password, ID number or
                // phone.
                type(auth, step[0], "1234567890");
            }
        }
        // The address is never picked, so the last Next still leaves the form on step one.
        assertTrue(shown(auth) instanceof FirstProviderRegisterFragment);
    }

    private static Spinner banks(AuthProviderActivity auth) {
        Spinner spinner = auth.findViewById(R.id.spinner);
        // The bank list loads from the server, so the test waits until the adapter holds five
        // entries.
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 5);
        return spinner;
    }

    /** Step 2 with the accounts that {@code accounts} enters, terms ticked, Register: the provider goes on to verification. */
    private static List<ProviderApi.BankAccount> stepTwoRegisters(Consumer<AuthProviderActivity> accounts) throws Exception {
        AuthProviderActivity auth = stepOne();
        click(auth, R.id.btnNext);
        accounts.accept(auth);
        click(auth, R.id.checkAccept);
        click(auth, R.id.btnRegister);
        Intent intent = verification(auth);
        assertEquals(VerficationCodeActivity.Provider, intent.getStringExtra("type"));
        assertEquals(PHONE, intent.getStringExtra("phone"));

        Store.User user = Backend.store().userByPhone(PHONE);
        assertEquals("provider", user.role);
        assertEquals("1234567890", user.idNumber);
        SharedPrefManager prefs = SharedPrefManager.getInstance(auth);
        // Registration saves a provider login even before verification.
        assertTrue(prefs.getLoginStatus() && !prefs.getIsUser());
        return Backend.store().list("bank_accounts");
    }

    @Test
    public void stepTwoRegistersTheProviderWithItsBankAccount() throws Exception {
        List<ProviderApi.BankAccount> accounts = stepTwoRegisters(auth -> {
            // Position 3 is selected here, and the account stored at 700 has bank id 3.
            banks(auth).setSelection(3);
            type(auth, R.id.input_reg_account_number, "SA333");
            // With the terms still unticked, Register only shows the toast. The number is then
            // changed, and the stored account carries the changed number.
            click(auth, R.id.btnRegister);
            assertEquals(auth.getString(R.string.you_must_accept_on), lastToast());
            type(auth, R.id.input_reg_account_number, "SA3333");
        });
        assertEquals(1, accounts.size());
        assertTrue(accounts.get(0).bankId == 3 && accounts.get(0).account.equals("SA3333"));
    }

    @Test
    public void stepTwoRegistersEachAddedAccountWithItsBank() throws Exception {
        List<ProviderApi.BankAccount> accounts = stepTwoRegisters(auth -> {
            for (int bank = 1; bank <= 2; bank++) {
                banks(auth).setSelection(bank);
                type(auth, R.id.input_reg_account_number, "SA" + bank);
                // Each Add stores the account for the selected bank: bank 1 with "SA1", then bank
                // 2 with "SA2".
                click(auth, R.id.btnAddAccount);
            }
        });
        // Exactly two accounts are stored, so Register after the adds does not store a third from
        // the field.
        assertEquals(2, accounts.size());
        for (ProviderApi.BankAccount account : accounts) {
            assertEquals("SA" + account.bankId, account.account);
        }
    }

    @Test
    public void stepTwoRefusesAnAccountWithoutBankOrNumberAndUntickedTerms() throws Exception {
        AuthProviderActivity auth = stepOne();
        click(auth, R.id.btnNext);
        Spinner spinner = banks(auth);
        click(auth, R.id.btnAddAccount);
        // Add with no bank chosen shows the choose_bank toast.
        assertEquals(auth.getString(R.string.choose_bank), lastToast());
        spinner.setSelection(2);
        click(auth, R.id.btnAddAccount);
        // With a bank chosen but no number, the field error is shown instead.
        assertEquals(auth.getString(R.string.required_field), error(auth, R.id.input_layout_reg_account_number));
        type(auth, R.id.input_reg_account_number, "SA2222");
        click(auth, R.id.btnRegister);
        assertEquals(auth.getString(R.string.you_must_accept_on), lastToast());
        idleFor(500);
        // None of the refusals reached the server, since no user exists for the phone.
        assertNull(Backend.store().userByPhone(PHONE));
    }
}
