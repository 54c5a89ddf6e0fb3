/*
 * Recycler adapter that lists bank accounts by bank name and account number and reports row taps
 * by position. It holds the caller's list rather than a copy, so the caller can index that list
 * with the reported position. Holders are built from view_provider_bank_account_list_item, and the
 * click listener must be set before any tap.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;
import com.bravador.efforts.R;

import java.util.List;

public class ProviderBankAccountsListAdapter extends RecyclerView.Adapter<ProviderBankAccountsListAdapter.BankAccountsListViewHolder> {

    BankAccountListClickListener mClickListener;
    List<Account> mBankAccountList;

    public ProviderBankAccountsListAdapter(List<Account> bankAccountList) {
        // Only the reference is stored, so later additions made through addBankAccountList are
        // visible to whoever passed the list in.
        mBankAccountList = bankAccountList;
    }

    public void setOnClickListener(BankAccountListClickListener clickListener) {
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public BankAccountsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_bank_account_list_item, parent, false);
        BankAccountsListViewHolder viewHolder = new BankAccountsListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BankAccountsListViewHolder holder, int position) {
        holder.bind(mBankAccountList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBankAccountList.size();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same accounts lists them twice;
     * the full refresh redraws every row.
     */
    public void addBankAccountList(List<Account> bankAccountList){
        mBankAccountList.addAll(bankAccountList);
        notifyDataSetChanged();
    }

    public class BankAccountsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bankName)
        TextView tv_bankName;

        @BindView(R.id.tv_accountNumber)
        TextView tv_accountNumber;

        public BankAccountsListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current index in the adapter, and that
                    // index is passed straight to the listener.
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });
        }

        public void bind(Account bankAccount){
            tv_bankName.setText(bankAccount.getBankName());
            tv_accountNumber.setText(bankAccount.getAccountNum());
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface BankAccountListClickListener {

        void OnItemClickListener(int position);

    }
}
