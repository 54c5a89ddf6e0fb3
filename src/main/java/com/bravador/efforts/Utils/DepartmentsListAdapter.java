/*
 * Backs a list or spinner with category entries, showing each one's name in a one-text row. The
 * list passed in is held by reference, so addBankList and deleteall change the caller's list too.
 */
package com.bravador.efforts.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.efforts.Models.DepartmentsResponse.Category;
import com.bravador.efforts.R;

import java.util.ArrayList;
import java.util.List;

public class DepartmentsListAdapter extends ArrayAdapter {

    /**
     * The constructor replaces this field with its argument, so this initial empty list is
     * discarded.
     */
    List<Category> mCategorys = new ArrayList<>();
    public DepartmentsListAdapter(Context context, List<Category> categories) {
        super(context, 0);
        this.mCategorys = categories;
    }

    @Override
    public int getCount() {
        return mCategorys.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategorys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on each call and fills tv_bankName with the name of the category at
        // position; getDropDownView builds its rows the same way.
        convertView = LayoutInflater.from(getContext()).
                inflate(R.layout.view_bank_list_item, null);
        TextView Tv_bankName = convertView.findViewById(R.id.tv_bankName);

        Tv_bankName.setText(mCategorys.get(position).getName());
        return  convertView ;
    }
    /**
     * Appends to the held list and then redraws, so the existing rows stay and the new ones follow
     * them.
     */
    public void addBankList(List<Category> mCategorys){
        this.mCategorys.addAll(mCategorys);
        notifyDataSetChanged();
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(getContext()).
                inflate(R.layout.view_bank_list_item, null);
        TextView Tv_bankName = convertView.findViewById(R.id.tv_bankName);

        Tv_bankName.setText(mCategorys.get(position).getName());
        return  convertView ;
    }
    /**
     * Empties the held list but does not call notifyDataSetChanged; a later addBankList call
     * redraws the list with only the new entries.
     */
    public void deleteall(){
        mCategorys.clear();
    }
}
