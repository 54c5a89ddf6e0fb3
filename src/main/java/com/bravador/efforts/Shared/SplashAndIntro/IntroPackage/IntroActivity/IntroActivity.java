/*
 * Runs the first-launch intro. It asks the server for the intro texts, builds one pager page for
 * each non-empty text, and lets the user page through them. Next moves one page on. On the last
 * page, or before any pages exist, Next ends the intro the same way Skip does. Ending the intro
 * clears the first-time flag in SharedPrefManager, starts MainActivity and closes this screen.
 */
package com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.IntroActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.ModelPackage.IntroResponse.Data;
import com.bravador.efforts.ModelPackage.IntroResponse.IntroResponse;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.MainPackage.MainActivity;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.Adapter.ViewPagerAdapter;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.FirstIntro.FirstFragment;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First run: pages through the app's advantages from the server, then leads on to the role choice
 * and records that the first run is over.
 */
public class IntroActivity extends AppCompatActivity {
    ViewPager introPager;
    TabLayout introTabs;
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        introPager = findViewById(R.id.introPager);
        introTabs = findViewById(R.id.introTabs);
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(v -> {
            // With no adapter yet, because data is loading or failed, the test is false and Next
            // ends the intro. Example: with three pages and current item 2, 2 < 2 is false, so the
            // intro ends.
            if (introPager.getAdapter() != null && introPager.getCurrentItem() < introPager.getAdapter().getCount() - 1)
                introPager.setCurrentItem(introPager.getCurrentItem() + 1);
            else
                finishIntro();
        });
        findViewById(R.id.btnSkip).setOnClickListener(v -> finishIntro());
        // Listeners are set before the request, so Skip works while the data is still loading.
        getIntroData();
    }

    private void getIntroData() {
        ParentClass.showWaiting(this);
        ApiUtils.getSharedNetwork().getIntroData(ParentClass.getLocalization(this)).enqueue(new Callback<IntroResponse>() {
            @Override
            public void onResponse(Call<IntroResponse> call, Response<IntroResponse> response) {
                // The waiting dialog closes on every answer before the outcome is checked; on
                // failure handleException closes it.
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        showAdvantages(response.body().getData());
                    else
                        Toast.makeText(IntroActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(IntroActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IntroResponse> call, Throwable t) {
                ParentClass.handleException(IntroActivity.this, t);
            }
        });
    }

    /**
     * One page for each advantage; FirstFragment shows the first advantage of the data it gets.
     */
    private void showAdvantages(Data data) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Only adv1 to adv3 are read, in that order, and null or empty ones are skipped. Example:
        // adv1 and adv3 filled give two pages, in that order.
        for (String advantage : new String[]{data.getAdv1(), data.getAdv2(), data.getAdv3()}) {
            if (TextUtils.isEmpty(advantage))
                continue;
            // A fresh Data holds only this text, in adv1. FirstFragment shows the first advantage
            // of the data it gets, so every page shows its own text.
            Data page = new Data();
            page.setAdv1(advantage);
            Bundle arguments = new Bundle();
            arguments.putSerializable("intro", page);
            FirstFragment fragment = new FirstFragment();
            fragment.setArguments(arguments);
            // Every title is empty, so the tabs linked below show no text.
            adapter.addFragment(fragment, "");
        }
        introPager.setAdapter(adapter);
        // Called after setAdapter, so one tab is built for each page.
        introTabs.setupWithViewPager(introPager);
    }

    private void finishIntro() {
        // The flag is stored before MainActivity starts, both when the pages are finished and when
        // they are skipped.
        SharedPrefManager.getInstance(this).setFirstTime(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
