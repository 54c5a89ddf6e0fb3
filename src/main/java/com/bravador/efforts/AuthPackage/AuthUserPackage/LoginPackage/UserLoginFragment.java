/*
 * Shows the client login form and routes each tap from it. Login goes to the presenter, which
 * reads the phone and password fields straight from this fragment, so the views must be bound
 * before any tap reaches validate. Skip opens the client home without signing in. The other two
 * links open password recovery or swap in the register form.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage.UserRegisterFragment;
import com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterPhone.EnterPhoneActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

public class UserLoginFragment extends Fragment {

    /**
     * The email layout wraps the phone field, so an empty phone shows its error on
     * inputLayoutEmail.
     */
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.register)
    TextView register;


    /**
     * Holds this fragment and reads its fields at click time; a new one is made on every
     * onCreateView.
     */
    private UserLoginPresenter mUserLoginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_login, container, false);
        ButterKnife.bind(this, view);

        mUserLoginPresenter = new UserLoginPresenter(this);
        return view;
    }

    /**
     * btnSkip has no bound field and is wired here only for its click.
     */
    @OnClick({R.id.btnLogin, R.id.forgetPassword, R.id.register,R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                mUserLoginPresenter.validate();
                break;
            case R.id.btnSkip:
                // Skip marks the user as a client with setIsUser(true) and no login at all. It
                // opens home with isOrder false, the same extras the presenter sends after a
                // verified login.
                Intent intent =new Intent(getActivity(), HomeClientActivity.class);
                intent.putExtra("isOrder",false);
                SharedPrefManager.getInstance(getContext()).setIsUser(true);
                getActivity().startActivity(intent);

                break;
            case R.id.forgetPassword:
                startActivity(new Intent(getActivity(), EnterPhoneActivity.class));
                break;
            case R.id.register:
                // Swaps the register form into authUserContainer under the tag Register; the
                // register screen swaps this one back the same way.
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new UserRegisterFragment(), R.id.authUserContainer, "Register");
                break;
        }
    }
}
