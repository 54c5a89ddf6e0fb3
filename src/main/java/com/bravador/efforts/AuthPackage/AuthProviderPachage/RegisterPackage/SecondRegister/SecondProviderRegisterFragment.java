package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.SecondRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.Utils.ReplaceFragment;

/**
 * Second provider registration step: bank accounts and the terms. The provider from step one
 * arrives as the "data" argument; the presenter reads these views directly.
 */
public class SecondProviderRegisterFragment extends Fragment {

    Spinner spinner;
    EditText inputRegAccountNumber;
    TextInputLayout inputLayoutRegAccountNumber;
    CheckBox checkAccept;

    private SecondProviderRegisterPresenter mSecondProviderRegisterPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_provider_register, container, false);
        spinner = view.findViewById(R.id.spinner);
        inputRegAccountNumber = view.findViewById(R.id.input_reg_account_number);
        inputLayoutRegAccountNumber = view.findViewById(R.id.input_layout_reg_account_number);
        checkAccept = view.findViewById(R.id.checkAccept);

        // Created after the views are found: it fills the spinner once the banks arrive. It is
        // kept when the terms screen returns here, with the accounts already added.
        if (mSecondProviderRegisterPresenter == null)
            mSecondProviderRegisterPresenter = new SecondProviderRegisterPresenter(this);
        else
            mSecondProviderRegisterPresenter.setSpinner();

        view.findViewById(R.id.btnAddAccount).setOnClickListener(v -> mSecondProviderRegisterPresenter.addAnotherBank());
        view.findViewById(R.id.btnRegister).setOnClickListener(v -> mSecondProviderRegisterPresenter.validate());
        view.findViewById(R.id.tv_terms).setOnClickListener(v -> ReplaceFragment.getInstance(getActivity())
                .replaceFragment(new TermsAndConditionsFragment(), R.id.authProviderContainer, getResources().getString(R.string.terms_conditions)));
        return view;
    }
}
