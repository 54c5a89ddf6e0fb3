/*
 * Shows the provider's entry screen with login and register inputs, and routes each of three taps.
 * ButterKnife fills the view fields and connects the clicks to onViewClicked once the layout is
 * inflated. Tapping login or register swaps the matching fragment into authProviderContainer.
 * Tapping visit clears the user flag in shared preferences, opens the provider home screen and
 * closes the current activity.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage;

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
import com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage.ProviderLoginFragment;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister.FirstProviderRegisterFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

public class ProviderChooseAccessMethodFragment extends Fragment {


    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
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
    @BindView(R.id.input_id_number)
    EditText inputIdNumber;
    @BindView(R.id.input_layout_id_number)
    TextInputLayout inputLayoutIdNumber;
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_provider_choose_access_method,
                container, false);
        // Binding must follow inflation, since the @BindView fields stay null until this call
        // assigns them from the inflated view.
        ButterKnife.bind(this, view);

        return view;
    }


    /**
     * One handler serves all three ids and dispatches on getId; the switch needs the R.id values
     * to be compile-time constants.
     */
    @OnClick({R.id.relLogin, R.id.relRegister, R.id.btnVisit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relLogin:
                // Replaces the current content of authProviderContainer with a new login fragment
                // tagged "Login"; the container id must exist in the host activity's layout.
                ReplaceFragment.getInstance(getActivity()).replaceFragment(
                        new ProviderLoginFragment(),
                        R.id.authProviderContainer, "Login");
                break;
            // Same route as login, but loads the first registration step, tagged "Register".
            case R.id.relRegister:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(
                        new FirstProviderRegisterFragment(),
                        R.id.authProviderContainer, "Register");
                break;
            case R.id.btnVisit:
                // The screens hosted by HomeProviderActivity tell their host by this flag.
                SharedPrefManager.getInstance(getActivity()).setIsUser(false);
                // The flag is written before the home activity starts, so the home screens read
                // false from their first creation.
                startActivity(new Intent(getActivity(), HomeProviderActivity.class));
                // Finishing the host activity takes it off the back stack, so pressing Back on the
                // home screen does not return here.
                getActivity().finish();break;
        }
    }
}
