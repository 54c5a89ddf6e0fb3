/*
 * Bottom sheet that lists department categories and hands the chosen one's id back through a
 * callback. The categories live in one list that the adapter reads directly. setData refills that
 * list in place and, once the view exists, tells the adapter to redraw. A tap reports the id of
 * that row's category to the listener passed to the constructor.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.FilterBottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravador.efforts.Models.DepartmentsResponse.Category;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.DepartmentsListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the departments; choosing one reports its id to the listener.
 */
public class FilterBottomsheet extends BottomSheetDialogFragment {

    public interface FilterInerface {
        void done(int departmentId);
    }

    private final FilterInerface listener;
    /**
     * Shared by reference with the adapter, so it is changed in place with clear and addAll and
     * never replaced; a new list object would leave the adapter showing the old rows.
     */
    private final List<Category> departments = new ArrayList<>();
    private DepartmentsListAdapter adapter;

    public FilterBottomsheet(FilterInerface listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_filter, container, false);
        ListView lv_departments = view.findViewById(R.id.lv_departments);
        // The adapter is built in onCreateView, so it stays null until the view exists, which is
        // what setData checks.
        adapter = new DepartmentsListAdapter(getContext(), departments);
        lv_departments.setAdapter(adapter);
        // position indexes the same list the adapter shows, so the reported id matches the tapped
        // row.
        lv_departments.setOnItemClickListener((parent, row, position, id) ->
                listener.done(departments.get(position).getId()));
        return view;
    }

    /**
     * May come before the sheet's view exists; the list is shown once it does.
     */
    public void setData(List<Category> categories) {
        departments.clear();
        departments.addAll(categories);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
