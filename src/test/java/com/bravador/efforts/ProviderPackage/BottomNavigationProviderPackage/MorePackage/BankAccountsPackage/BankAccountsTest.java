/*
 * Exercises the provider's bank accounts under More: the list loaded from the store, the add
 * dialog whose bank spinner is filled from the server, and deletion after a confirm dialog. The
 * server is then asked for the provider's banks as a client would ask, to check that the change
 * shows outside the provider's own screen. The second test clears the stored accounts first to
 * reach the empty view.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreBase;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.ProviderApi;

public class BankAccountsTest extends ProviderMoreBase {

    /**
     * Reads a row by child index. This matches the adapter position only while every row is laid
     * out, which holds for the one or two rows these tests show.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void providerAddsAndDeletesAccounts() {
        Data provider = provider("Sami", "0511111111");
        HomeProviderActivity home = open(provider, R.id.txtBankAccounts);
        RecyclerView list = home.findViewById(R.id.rv_bankAccountsList);
        // The provider starts with exactly one stored account, whose number is checked next.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("SA44200000012345", row(list, 0, R.id.tv_accountNumber));

        click(home, R.id.ll_add_newBankAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner banks = dialog.findViewById(R.id.sp_allBanks);
        // The spinner is filled asynchronously with five banks, and the dialog is used only after
        // that.
        waitUntil(() -> banks.getCount() == 5);
        ((EditText) dialog.findViewById(R.id.edt_accountNumber)).setText("SA11");
        // With the spinner's initial selection, a number alone is refused with a toast and the
        // dialog stays open for the next try.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(home.getString(R.string.fill_data_first), lastToast());

        banks.setSelection(2);
        ((EditText) dialog.findViewById(R.id.edt_accountNumber)).setText("");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(home.getString(R.string.fill_data_first), lastToast());

        ((EditText) dialog.findViewById(R.id.edt_accountNumber)).setText("SA22");
        // With bank position 2 and a number, the account is added as the second row. It shows the
        // same bank name that the spinner's selected view displays.
        click(dialog.findViewById(R.id.btn_confirm));
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("SA22", row(list, 1, R.id.tv_accountNumber));
        assertEquals(((TextView) banks.getSelectedView().findViewById(R.id.tv_bankName)).getText().toString(), row(list, 1, R.id.tv_bankName));

        // Deleting the first row needs the confirm dialog. The remaining row then moves up to
        // position 0.
        click(list.getChildAt(0).findViewById(R.id.iv_deleteBankAccount));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDelete));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("SA22", row(list, 0, R.id.tv_accountNumber));
        // What a client paying online sees.
        List<?> accounts = call(ApiUtils.getBottomNavigationNetwork().getProviderBanks(bearer(client("Huda", "0522222222")), "ar", id(provider)))
                .getData().getAccounts();
        assertEquals(1, accounts.size());
    }

    @Test
    public void noAccountsShowsTheEmptyView() {
        Data provider = provider("Sami", "0511111111");
        // The stored accounts are cleared before the screen opens, so its load returns none.
        Backend.store().<ProviderApi.BankAccount>list("bank_accounts").clear();
        HomeProviderActivity home = open(provider, R.id.txtBankAccounts);
        BankAccountsFragment screen = (BankAccountsFragment) shown(home);
        // The screen is done once all five bank names are loaded and the loading view is gone.
        // Only then is the empty view checked.
        waitUntil(() -> screen.mBankList.size() == 5 && screen.v_loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.v_empty.getVisibility());
    }
}
