/*
 * Shows the entry screen for users, with a choice of logging in, registering or going on as a
 * visitor. Views are bound with ButterKnife in onCreateView, and a single click handler either
 * swaps the login or register fragment into the auth container or opens the client home and closes
 * the auth activities of this task.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage.UserLoginFragment;
import com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage.UserRegisterFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ReplaceFragment;

import java.util.Objects;

public class ChooseAccessMethodFragment extends Fragment {

    @BindView(R.id.input_phone)
    EditText input_phone;

    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.input_password)
    EditText inputPassword;

    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;

    @BindView(R.id.linLogin)
    LinearLayout linLogin;

    @BindView(R.id.input_name)
    EditText inputName;

    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;

    @BindView(R.id.input_reg_password)
    EditText inputRegPassword;

    @BindView(R.id.input_layout_reg_password)
    TextInputLayout inputLayoutRegPassword;

    @BindView(R.id.input_reg_email)
    EditText inputRegEmail;

    @BindView(R.id.input_layout_reg_email)
    TextInputLayout inputLayoutRegEmail;

    @BindView(R.id.input_reg_phone)
    EditText inputRegPhone;

    @BindView(R.id.input_layout_reg_phone)
    TextInputLayout inputLayoutRegPhone;

    @BindView(R.id.btnVisit)
    Button btnVisit;

    @BindView(R.id.linRegister)
    LinearLayout linRegister;

    @BindView(R.id.relLogin)
    RelativeLayout relLogin;

    @BindView(R.id.relRegister)
    RelativeLayout relRegister;

    private ChooseAccessMethodPresenter methodPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_access_method, container, false);
        // Binding must follow inflation and come before any bound field is used; it also wires the
        // three click handlers.
        ButterKnife.bind(this, view);
        // Hides any open soft keyboard each time the view is created.
        ParentClass.hideKeyboard(getActivity());
        return view;
    }
    /**
     * One handler serves all three views and picks the action by view id.
     */
    @OnClick({R.id.btnVisit, R.id.relLogin, R.id.relRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVisit:
                Intent intent = new Intent(getActivity(), HomeClientActivity.class);
                // isOrder is set to false for HomeClientActivity to read.
                intent.putExtra("isOrder", false);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back does not lead to the auth screens.
                Objects.requireNonNull(getActivity()).finishAffinity();
                break;

            case R.id.relLogin:
                // Puts a new login fragment into authUserContainer under the tag "Login"; the
                // register case does the same with the tag "Register".
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new UserLoginFragment(), R.id.authUserContainer, "Login");
                break;

            case R.id.relRegister:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new UserRegisterFragment(), R.id.authUserContainer, "Register");
                break;
        }
    }
}
