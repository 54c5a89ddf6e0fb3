/*
 * Shows the terms and conditions text. onCreateView binds the views, then setupUI adds an action
 * bar with back, registers a retry action and creates the presenter. After that,
 * getDataAfterInternetCheck requests the terms only when a connection exists. The presenter
 * answers through OnTermsAndConditionsResponse or getErrorMessage. token, language and the v_*
 * views come from ParentFragment.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

public class TermsAndConditionsFragment extends ParentFragment implements ITermsAndConditionsView {

    @BindView(R.id.txtTerms)
    TextView txtTerms;

    TermsAndConditionsPresenter mTermsAndConditionsPresenter;
    View view;

    public TermsAndConditionsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        // Binding comes before setupUI so that txtTerms and the views set up there exist.
        ButterKnife.bind(this, view);


        // setupUI has to run before getDataAfterInternetCheck, because it creates
        // mTermsAndConditionsPresenter, which the fetch uses.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.terms_and_conditions));
        onRetryClick();
        mTermsAndConditionsPresenter = new TermsAndConditionsPresenter(this);


    }

    @Override
    public void OnTermsAndConditionsResponse(String value) {
        hideProgressDialog();
        // The text is set only when ParentClass.isEmptyString, which also receives v_empty,
        // reports the value as not empty.
        if (!ParentClass.isEmptyString(value, v_empty))
            txtTerms.setText(value);
    }


    public void getDataAfterInternetCheck() {
        // When offline, no request is made; the retry listener calls this method again later.
        if (ParentClass.isConnected(getContext(), v_noInternet)) {
            mTermsAndConditionsPresenter.getTermsAndConditions(token, language);

        }

    }

    /**
     * Registers a retry callback with ParentFragment that runs the connection check and fetch
     * again.
     */
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }
}
