/*
 * onCreateView binds the views, setupUI builds the action bar, retry and presenter, then a
 * connection-checked load asks AboutUsPresenter for the content. OnAboutUsResponse hides the
 * progress and fills the text and logo, or stops when ParentClass.isEmptyString reports the text
 * empty.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.AboutUsPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravador.efforts.ModelPackage.AboutUsResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.squareup.picasso.Picasso;

/**
 * Shows the about text and logo of settings/aboutUS, with the shared action bar, loading, empty
 * and no-internet views.
 */
public class AboutUsFragment extends ParentFragment {

    TextView tv_about;
    ImageView iv_logo;
    AboutUsPresenter mAboutUsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        v_actionbar = view.findViewById(R.id.v_actionbar);
        v_loading = view.findViewById(R.id.v_loading);
        v_empty = view.findViewById(R.id.v_empty);
        v_noInternet = view.findViewById(R.id.v_noInternet);
        tv_about = view.findViewById(R.id.tv_about);
        iv_logo = view.findViewById(R.id.iv_logo);
        // setupUI must run before the load, since it creates mAboutUsPresenter.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.about_us));
        setRetryClickListener(this::getDataAfterInternetCheck);
        mAboutUsPresenter = new AboutUsPresenter(this);
    }

    @Override
    public void getDataAfterInternetCheck() {
        // token and language come from ParentFragment; the no-internet view is handed over for the
        // failed check.
        if (ParentClass.isConnected(getContext(), v_noInternet))
            mAboutUsPresenter.getAboutUs(token, language);
    }

    public void OnAboutUsResponse(Data data) {
        hideProgressDialog();
        // An empty about text ends here, so the logo is not loaded either.
        if (ParentClass.isEmptyString(data.getAbout(), v_empty))
            return;
        tv_about.setText(data.getAbout());
        // The logo loads only for a non-empty URL; otherwise no request is made.
        if (data.getImageLogo() != null && !data.getImageLogo().isEmpty())
            Picasso.get().load(data.getImageLogo()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_logo);
    }
}
