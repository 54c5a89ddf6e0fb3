/*
 * A RecyclerView adapter that shows bank accounts from a list it shares with the caller and passes
 * row taps and delete-icon taps back through a listener interface. Additions and removals change
 * the shared list in place and then notify the view.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;
import com.bravador.efforts.R;

import java.util.List;

public class BankAccountsListAdapter extends RecyclerView.Adapter<BankAccountsListAdapter.BankAccountsListViewHolder> {

    /**
     * The caller's list object itself, not a copy; BankAccountsFragment reads the same list by
     * position.
     */
    List<Account> mBankAccountList;
    BankAccountListClickListener mClickListener;

    public BankAccountsListAdapter(List<Account> mBankAccountList) {
        this.mBankAccountList = mBankAccountList;
    }

    public void setOnClickListener (BankAccountListClickListener mClickListener)
    {
        this.mClickListener = mClickListener;
    }

    @Override
    public BankAccountsListAdapter.BankAccountsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View mView = layoutInflater.inflate(R.layout.view_bank_account_list_item,parent,false);
        return new BankAccountsListViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(BankAccountsListAdapter.BankAccountsListViewHolder holder, int position) {
        holder.bind(mBankAccountList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBankAccountList.size();
    }

    public void addBankAccountList(List<Account> mAccountList)
    {
        mBankAccountList.addAll(mAccountList);
        // Redraws every row, since the appended items can be of any number.
        notifyDataSetChanged();
    }

    public void addNewAccount(Account selectedAccount){
        mBankAccountList.add(selectedAccount);
        notifyDataSetChanged();
    }

    public void deleteAccount(Account selectedAccount){
        for (int i=0; i<mBankAccountList.size(); i++){
            // Compares ids with ==, which works for primitive ids; every matching row is removed,
            // not only the first.
            if (mBankAccountList.get(i).getId()==selectedAccount.getId()){
                mBankAccountList.remove(i);
                notifyItemRemoved(i);
                // Steps back after a removal so the item that moved into index i is checked too;
                // example: ids [5,5,7] removing 5 removes index 0 twice and ends with [7].
                i--;
            }
        }
    }

    public class BankAccountsListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_bankName)
        TextView tv_bankName;
        @BindView(R.id.tv_accountNumber)
        TextView tv_accountNumber;
        @BindView(R.id.iv_deleteBankAccount)
        ImageView iv_deleteBankAccount;

        public BankAccountsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current adapter position at click time, so it stays
                    // correct after earlier rows are removed.
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });

            iv_deleteBankAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mClickListener.OnDeleteClick(position);
                }
            });
        }
        /**
         * Fills the row from the account's bank name and account number.
         */
        public void bind (Account mAccountItem){
            tv_bankName.setText(mAccountItem.getBankName());
            tv_accountNumber.setText(mAccountItem.getAccountNum());
        }
    }

    public interface BankAccountListClickListener
    {
        public void OnItemClickListener(int position);
        public void OnDeleteClick(int position);
    }
}
