/*
 * Lets the user switch the app between English and Arabic. onCreateView preselects the spinner
 * from the stored localization. Save stores the choice through ParentClass.setLanguage and sets
 * the new locale on the activity's resources. It then starts SplashActivity so the screens load
 * again in that language. onResume marks the "more" tab in the host activity's bottom menu, and
 * the back icon pops this fragment off the back stack.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.SwitchLangauge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.SplashAndIntro.Splash.SplashActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.LanguageType;
import com.bravador.efforts.Utils.ParentClass;

import java.util.Locale;

public class SwitchLangaugeFragment extends Fragment {
    /**
     * Position 0 means English and 1 means Arabic, both when preselecting and when saving, so the
     * two places must keep the same mapping.
     */
    @BindView(R.id.spinnerLangage)
    Spinner spinnerLangage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    View view;

    public SwitchLangaugeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_switch_langauge, container, false);
        // Binding must happen before tv_title or spinnerLangage is touched below, since both
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        // set title
        tv_title.setText(getString(R.string.Switchlanguage));

        // preselect the current language in the spinner
        String lang = ParentClass.getLocalization(getContext());
        // Any stored value other than "ar" selects position 0, so an unknown or default value
        // shows English.
        if (lang.equals("ar"))
            spinnerLangage.setSelection(1);
        else
            spinnerLangage.setSelection(0);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host is told apart by its simple class name; any activity other than
        // HomeClientActivity is cast to HomeProviderActivity.
        if (getActivity().getClass().getSimpleName().equals("HomeClientActivity")) {
            ((HomeClientActivity) getActivity()).switchBottomMenu(getString(R.string.more));

        } else {
            ((HomeProviderActivity) getActivity()).switchBottomMenu(getString(R.string.more));
        }
    }


    /**
     * One handler serves both the save button and the back icon, and the branch is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.btnSave, R.id.iv_back})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Example: with "English" at position 0, this calls changeLnagugae("english",
                // "en") and then opens the splash screen.
                if (spinnerLangage.getSelectedItemPosition() == 0) {
                    changeLnagugae("english", "en");
                    startActivity(new Intent(getContext(), SplashActivity.class));
                } else {
                    changeLnagugae("arabic", "ar");

                    startActivity(new Intent(getContext(), SplashActivity.class));
                }
                break;

            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;


        }

    }

    /**
     * type is the word stored in preferences ("english" or "arabic") and language is the locale
     * code ("en" or "ar"). The preference is written first, then the activity's resources are
     * updated at once, so strings loaded afterwards use the new locale.
     */
    void changeLnagugae(String type, String language) {

        ParentClass.setLanguage(getActivity(), type, language);
        LanguageType languageType = new LanguageType();
        languageType.languageType = type;

        // Only the locale is set on this fresh Configuration before it is applied to the
        // activity's resources.
        Configuration config = new Configuration();
        config.locale = new Locale(language);
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());

    }


}
