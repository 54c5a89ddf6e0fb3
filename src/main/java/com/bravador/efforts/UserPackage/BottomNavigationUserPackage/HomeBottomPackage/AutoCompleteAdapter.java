/*
 * Supplies suggestions for an auto-complete text box from a fixed list of strings. Each row shows
 * one string, and the filter narrows the shown rows to those containing the typed text, ignoring
 * case. The constructor keeps a full copy that the filter always searches, while publishing a
 * result replaces the adapter's shown items.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravador.efforts.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<String> {
    private List<String> autoCompleteList;

    public AutoCompleteAdapter(@NonNull Context context, @NonNull List<String> objects) {
        // Layout id 0 is passed up because getView inflates its own row layout.
        super(context, 0, objects);
        // This copy is kept apart from the adapter's own items, which publishResults clears and
        // refills, so every pass searches the full original set.
        autoCompleteList=new ArrayList<>(objects);
    }

    @Nullable
    @Override
    public Filter getFilter() {
        return autoCompleteFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView==null) {
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row_layout,parent,false);
        }
        TextView tv_name= convertView.findViewById(R.id.text_view_name);
        String autoCompleteItem=getItem(position);
        if (autoCompleteItem!=null){
            tv_name.setText(autoCompleteItem);
        }

        return convertView;
    }
    private Filter autoCompleteFilter= new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results= new FilterResults();
            List<String> autoCompleteSuggestion= new ArrayList<>();
            // Empty or null input restores every item.
            if (constraint==null || constraint.length()==0){
                autoCompleteSuggestion.addAll(autoCompleteList);
            }else {
                // The input is lowercased then trimmed, so " Ab " becomes "ab" and matches
                // "Cabin"; input of only spaces becomes empty and matches every item.
                String filterPattern=constraint.toString().toLowerCase().trim();
                for (String item:autoCompleteList){
                    if (item.toLowerCase().contains(filterPattern)){
                        autoCompleteSuggestion.add(item);
                    }
                }
            }
            results.values=autoCompleteSuggestion;
            results.count=autoCompleteSuggestion.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            addAll((List)results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Puts the chosen item's own text into the box.
            return (String) resultValue;
        }
    };
}
