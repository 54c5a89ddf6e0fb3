/*
 * A spinner adapter that shows a BankData list it shares with the caller, drawing each entry and
 * its drop-down row from the same single-text layout. addBankList appends banks and refreshes the
 * spinner.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.efforts.ModelPackage.AllBanksResponse.BankData;
import com.bravador.efforts.R;

import java.util.List;

public class BankListAdapter extends ArrayAdapter {

    List<BankData> mBankList;

    public BankListAdapter(Context context, List<BankData> mBankList) {
        // Layout id 0 is never used, because both view methods below inflate their own layout and
        // getCount and getItem read mBankList.
        super(context,0);
        this.mBankList = mBankList;
    }

    @Override
    public int getCount() {
        // Counts the caller's list, so the placeholder at index 0 counts as an entry.
        return mBankList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on each call rather than reusing convertView.
        View v = View.inflate(getContext(), R.layout.view_bank_list_item,null);
        TextView tv_bankName = v.findViewById(R.id.tv_bankName);

        tv_bankName.setText(mBankList.get(position).getName());
        return v;
    }

    public void addBankList(List<BankData> mList){
        this.mBankList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(getContext(), R.layout.view_bank_list_item,null);
        TextView tv_bankName = v.findViewById(R.id.tv_bankName);
        tv_bankName.setText(mBankList.get(position).getName());
        return v;
    }
}
