package com.bravador.efforts.Utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Swaps fragments in an activity's container, adding each to the back stack, and keeps the titles
 * in the same order so the home activities can pop back to the previous tab.
 */
public class ReplaceFragment {
    private static final Map<FragmentActivity, ReplaceFragment> instances = new WeakHashMap<>();

    private final FragmentActivity activity;
    private final List<String> fragments = new ArrayList<>();

    private ReplaceFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    public static synchronized ReplaceFragment getInstance(Context context) {
        FragmentActivity activity = (FragmentActivity) context;
        ReplaceFragment instance = instances.get(activity);
        if (instance == null) {
            instance = new ReplaceFragment(activity);
            instances.put(activity, instance);
        }
        return instance;
    }

    public void replaceFragment(Fragment fragment, int container, String title) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(container, fragment, title)
                .addToBackStack(title)
                .commit();
        fragments.add(title);
    }

    public List<String> getFragments() {
        return fragments;
    }
}
