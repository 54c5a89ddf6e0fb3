/*
 * Shows the provider login form and passes its clicks either to a presenter or to other screens.
 * Butter Knife fills the view fields from the inflated layout. The presenter then reads the phone
 * and password fields and sets errors on them directly. The login button starts validation and the
 * register button replaces this fragment inside authProviderContainer. Forget password opens the
 * phone entry activity on top.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister.FirstProviderRegisterFragment;
import com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterPhone.EnterPhoneActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ReplaceFragment;

public class ProviderLoginFragment extends Fragment {

    /**
     * Holds a reference to this fragment and works on its bound fields, so it is only usable while
     * the view is bound.
     */
    private ProviderLoginPresenter mLoginPresenter;

    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    @BindView(R.id.areU)
    TextView areU;
    @BindView(R.id.linLogin)
    LinearLayout linLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_login, container, false);
        ButterKnife.bind(this, view);
        // A fresh presenter is made each time the view is built; it must come after bind because
        // validate reads the bound fields.
        mLoginPresenter = new ProviderLoginPresenter(this);
        return view;
    }

    /**
     * One handler serves three ids, and each click listener set up in the binding forwards here
     * with the clicked view.
     */
    @OnClick({R.id.btnLogin, R.id.btnRegister, R.id.forgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                mLoginPresenter.validate();
                break;
            case R.id.btnRegister:
                ReplaceFragment.getInstance(getContext()).replaceFragment(new FirstProviderRegisterFragment(), R.id.authProviderContainer,"Register");
                break;
            case R.id.forgetPassword:
                startActivity(new Intent(getActivity(), EnterPhoneActivity.class));
                break;
        }
    }
}
