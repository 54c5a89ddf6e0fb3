/*
 * Shows the provider's saved bank accounts in a list and lets the user add or delete accounts
 * through dialogs, with a presenter doing the network work and calling back into this fragment.
 * setupUI builds the adapters, the add-account dialog and the bank spinner, and only then does
 * getDataAfterInternetCheck ask the presenter for the accounts and for all banks. The add and
 * delete flows share selectedAccount: each sets it before calling the presenter, and the matching
 * response callback reads it to update the adapter. mAccountList and mBankList are the same list
 * objects the two adapters hold, so each adapter's additions and removals show up here too.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.AllBanksResponse.BankData;
import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;
import com.bravador.efforts.Models.AddBankResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class BankAccountsFragment extends ParentFragment implements IBankAccountsView {
    @BindView(R.id.rv_bankAccountsList)
    RecyclerView rv_bankAccountsList;


    //Data Fields
    View view;
    /**
     * Index into mBankList of the bank chosen in the spinner, or -1 when nothing is chosen; index
     * 0 is the placeholder and is never stored here.
     */
    int selectedPosition=-1;
    String selectedAccountNumber;
    /**
     * Holds the account of the most recently started add or delete; the add and delete response
     * callbacks read whatever is held here when they run.
     */
    Account selectedAccount;

    //Objects Fields
    BankAccountsPresenter mBankAccountsPresenter;
    /**
     * Passed to BankAccountsListAdapter as its backing list, so deleteBankAccount's get(position)
     * and the scroll target in onAddBankAccountResponse match the rows on screen.
     */
    List<Account> mAccountList;
    /**
     * Backs BankListAdapter; entry 0 is the placeholder added in setupUI, and real banks are
     * appended after it.
     */
    List<BankData> mBankList;
    LinearLayoutManager mLinearLayoutManager;
    BankAccountsListAdapter mBankAccountsListAdapter;
    BankListAdapter mBankListAdapter;

    //Views Fields
    Dialog AddNewAccountDialog;
    Spinner sp_allBanks;
    EditText edt_accountNumber;
    Button btn_cancel,btn_confirm;
    ImageView iv_cancelDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bank_accounts, container, false);
        // Must run before setupUI, which uses rv_bankAccountsList and the action bar view set up
        // by the binding.
        ButterKnife.bind(this,view);
        setupUI();
        // Runs after setupUI because the response callbacks write into the adapters created there.
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this,v_actionbar,getString(R.string.bank_accounts));
        mBankAccountsPresenter =new BankAccountsPresenter(this);
        // Registers the retry handler so that a retry re-runs getDataAfterInternetCheck.
        onRetryClick();

        mAccountList=new ArrayList<>();
        mLinearLayoutManager=new LinearLayoutManager(getContext());
        mBankAccountsListAdapter =new BankAccountsListAdapter(mAccountList);
        rv_bankAccountsList.setHasFixedSize(true);
        rv_bankAccountsList.setLayoutManager(mLinearLayoutManager);
        rv_bankAccountsList.setAdapter(mBankAccountsListAdapter);
        handleRvOnItemClicks();

        initLoadingDialog();
        initConfirmDeleteDialog();
        // Has to run before the spinner setup below, because it is what assigns sp_allBanks.
        initAddNewAccountDialog();

        // Placeholder entry shown first in the banks spinner
        mBankList = new ArrayList<>();
        BankData mDialogBankData = new BankData();
        // Position 0 maps to selectedPosition -1 in the spinner listener, so this id is never sent
        // in an add request.
        mDialogBankData.setId(-100);
        mDialogBankData.setName("Choose Bank ");
        mBankList.add(mDialogBankData);
        mBankListAdapter = new BankListAdapter(getContext(),mBankList);
        sp_allBanks.setAdapter(mBankListAdapter);
        handleOnBanksSpinnerItemSelected();

    }

    /**
     * Builds the add-account dialog once; each later open reuses it and the view fields found in
     * it.
     */
    private void initAddNewAccountDialog() {
        AddNewAccountDialog = new Dialog(getContext(), R.style.NewDialog1);
        AddNewAccountDialog.setContentView(R.layout.view_dialog_add_bank_account);
        AddNewAccountDialog.setCancelable(true);
        sp_allBanks = AddNewAccountDialog.findViewById(R.id.sp_allBanks);
        edt_accountNumber = AddNewAccountDialog.findViewById(R.id.edt_accountNumber);
        btn_cancel = AddNewAccountDialog.findViewById(R.id.btn_cancel);
        btn_confirm = AddNewAccountDialog.findViewById(R.id.btn_confirm);
        iv_cancelDialog = AddNewAccountDialog.findViewById(R.id.iv_cancelDialog);

        iv_cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewAccountDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewAccountDialog.dismiss();
            }
        });
    }

    /**
     * A row tap does nothing; the delete icon opens the confirmation dialog for that row.
     */
    private void handleRvOnItemClicks() {
        mBankAccountsListAdapter.setOnClickListener(new BankAccountsListAdapter.BankAccountListClickListener() {
            @Override
            public void OnItemClickListener(int position) {

            }

            @Override
            public void OnDeleteClick(int position) {
                mConfirmDeleteDialog.show();
                // Replaced on every delete tap, so the confirm button only ever deletes the most
                // recently tapped position.
                btn_confirmDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteBankAccount(position);
                    }
                });
            }
        });
    }
    /**
     * Example: choosing the third spinner entry gives position 2, so selectedPosition becomes 2
     * and mBankList.get(2) supplies the bank id and name on confirm.
     */
    private void handleOnBanksSpinnerItemSelected() {
        sp_allBanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the placeholder, clears the choice, so confirm asks for a bank again.
                if (mBankList!= null && mBankList.size()>0 ){
                    if (position!=0){
                        selectedPosition = position;
                    } else
                        selectedPosition = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void getDataAfterInternetCheck() {
        if(ParentClass.isConnected(getContext(),v_noInternet))
        {
            // Starts two independent asynchronous requests; only the accounts request shows the
            // progress dialog, which is hidden in onGetProviderBankAccountResponse.
            mBankAccountsPresenter.getProviderBankAccounts(token,language);
            mBankAccountsPresenter.getAllBanks(token,language);
        }
    }

    @Override
    public void onGetProviderBankAccountResponse(List<Account> mAccounts) {
        hideProgressDialog();
        // The accounts are appended only when the list is not empty; they go into mAccountList
        // through the adapter.
        if (!ParentClass.isEmptyList(mAccounts.toArray(),v_empty))
        {
            mBankAccountsListAdapter.addBankAccountList(mAccounts);
        }
    }

    @Override
    public void onGetAllBanksResponse(List<BankData> mBanks) {
        // Passes null instead of an empty-state view, so an empty bank list only leaves the
        // spinner with the placeholder.
        if (!ParentClass.isEmptyList(mBanks.toArray(),null))
        {
            mBankListAdapter.addBankList(mBanks);
        }
    }

    @Override
    public void onAddBankAccountResponse(Data data, boolean newAccount) {
        hideLoadingDialog();
        if (newAccount)
        {
            // Replaces the bank id put into selectedAccount when confirm was pressed with the id
            // returned by the server.
            selectedAccount.setId(data.getId());
            mBankAccountsListAdapter.addNewAccount(selectedAccount);
            // Called again with v_empty now that the list has gained an item; its return value is
            // not used.
            ParentClass.isEmptyList(mAccountList.toArray(),v_empty);
            // The list has at least one item after the add, so size()-1 is the new last row.
            rv_bankAccountsList.smoothScrollToPosition(mAccountList.size()-1);
        }
    }

    @Override
    public void onDeleteBankAccountResponse(boolean delete) {
        if (delete){
            // The adapter removes every row whose id equals this account's id.
            mBankAccountsListAdapter.deleteAccount(selectedAccount);
        }
    }

    private void deleteBankAccount(int position){
        // The position comes from the row holder's getAdapterPosition.
        selectedAccount = mAccountList.get(position);
        Log.d("OOO",selectedAccount.getId()+"           "+selectedAccount.getAccountNum());
        mBankAccountsPresenter.deleteBankAccount(token,language,selectedAccount.getId(),selectedAccount.getAccountNum());
        // Dismisses as soon as the request is queued; the list only changes when
        // onDeleteBankAccountResponse reports success.
        mConfirmDeleteDialog.dismiss();
    }

    @OnClick(R.id.ll_add_newBankAccount)
    void addNewBankAccountClick(){
        addNewBankAccount();
    }

    private void addNewBankAccount() {
        // Reapplies the last spinner choice and clears the number field each time the dialog
        // opens.
        sp_allBanks.setSelection(selectedPosition);
        edt_accountNumber.getText().clear();
        AddNewAccountDialog.show();
        // Replaced each time the dialog opens, so only one confirm handler is active.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAccountNumber= edt_accountNumber.getText().toString();
                // Both a real bank and a non-empty number are required; for example, placeholder
                // selected (-1) or an empty field shows the fill-data toast and keeps the dialog
                // open.
                if (selectedPosition!=-1 && !selectedAccountNumber.equals("")){
                    // Retrofit's enqueue on Android delivers callbacks on the main thread, so
                    // selectedAccount is set below before onAddBankAccountResponse can run.
                    mBankAccountsPresenter.addBankAccount(token,language,mBankList.get(selectedPosition).getId(),selectedAccountNumber);
                    selectedAccount = new Account();
                    // A temporary id taken from the bank; onAddBankAccountResponse overwrites it
                    // with the server's id.
                    selectedAccount.setId(mBankList.get(selectedPosition).getId());
                    selectedAccount.setAccountNum(selectedAccountNumber);
                    selectedAccount.setBankName(mBankList.get(selectedPosition).getName());
                    AddNewAccountDialog.dismiss();
                }else {
                    Toast.makeText(getContext(), getString(R.string.fill_data_first), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Wires the parent's retry control to reload both lists.
     */
    public void onRetryClick(){
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }
}
