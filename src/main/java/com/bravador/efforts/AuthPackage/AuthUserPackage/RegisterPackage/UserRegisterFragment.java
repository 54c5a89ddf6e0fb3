/*
 * Shows the client registration form and lets the user pick an address from a map screen, first
 * asking for location permission where the platform needs it. A tap on register goes to the
 * presenter. When the map screen returns, the chosen latitude, longitude and address are written
 * straight into the presenter's fields. The login and terms links swap other fragments into
 * authUserContainer. Request code 8 pairs the map start with its result, and code 0 pairs the
 * permission request with its reply.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage.UserLoginFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Utils.ReplaceFragment;

public class UserRegisterFragment extends Fragment {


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
    /**
     * Declared as a TextView because the address is not typed: it is filled from the map result,
     * and tapping it opens the map.
     */
    @BindView(R.id.input_reg_address)
    TextView inputRegAddress;
    @BindView(R.id.input_layout_reg_address)
    TextInputLayout inputLayoutRegAddress;
    @BindView(R.id.linRegister)
    LinearLayout linRegister;
    @BindView(R.id.checkAccept)
    CheckBox checkAccept;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.areU)
    TextView areU;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.relAreU)
    RelativeLayout relAreU;
    /**
     * Holds lat, lng and address from the map result until register validation.
     */
    private UserRegisterPresenter mUserRegisterPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_register, container, false);
        ButterKnife.bind(this, view);
        // Created once per fragment instance, so a map result that arrives after the view is
        // rebuilt still lands in the same presenter.
        if (mUserRegisterPresenter == null)
            mUserRegisterPresenter = new UserRegisterPresenter(this);
        return view;
    }


    @OnClick({R.id.input_reg_address, R.id.btnRegister, R.id.btnLogin, R.id.tv_terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_reg_address:
                CheckPermission();
                break;
            case R.id.btnRegister:
                mUserRegisterPresenter.validate();
                break;
            case R.id.btnLogin:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new UserLoginFragment(), R.id.authUserContainer, "Login");
                break;
            case R.id.tv_terms:
                // The terms fragment's tag is the localized title string.
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new TermsAndConditionsFragment(), R.id.authUserContainer,getResources().getString(R.string.terms_conditions));

                break;

        }
    }

    // Guards against opening the map screen twice
    boolean MapStarted = false;

    /**
     * On API 23 and up, both fine and coarse location must be granted before the map opens.
     * Otherwise both are requested under code 0, and the map is opened from
     * onRequestPermissionsResult. Below API 23 permissions are granted at install, so the map
     * opens directly.
     */
    private void CheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermissionGPS = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            int locationPermissionAGPS = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationPermissionGPS == PackageManager.PERMISSION_GRANTED && locationPermissionAGPS == PackageManager.PERMISSION_GRANTED) {
                if (!MapStarted) {
                    MapStarted = true;
                    startActivityForResult(new Intent(getActivity(), MapsActivity.class), 8);
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
        } else {
            if (!MapStarted) {
                MapStarted = true;
                startActivityForResult(new Intent(getActivity(), MapsActivity.class), 8);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset before resultCode is checked, so a cancelled map still lets the next
        // address tap open it again.
        if (requestCode == 8) {
            // The map screen is closed, whether or not a place was picked
            MapStarted = false;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) {
                // A missing extra reads as 0 for lat and lng and as null for the address.
                mUserRegisterPresenter.lat = data.getDoubleExtra("lat", 0);
                mUserRegisterPresenter.lng = data.getDoubleExtra("lng", 0);
                mUserRegisterPresenter.address = data.getStringExtra("address");
                // Shows the picked address in the tapped field.
                inputRegAddress.setText(mUserRegisterPresenter.address);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("TAG", "onRequestPermissionsResult");
        switch (requestCode) {
            case 0:
                // An empty grantResults array means the permission dialog was interrupted, so no
                // map is opened.
                if (grantResults.length > 0) {
                    // The map opens as soon as either of the two results is granted, and the break
                    // keeps it from opening a second time.
                    for (int permission : grantResults) {
                        if (permission == PackageManager.PERMISSION_GRANTED) {
                            Log.v("TAG", "Innnnnnnnnnnnn");
                            startActivityForResult(new Intent(getActivity(), MapsActivity.class), 8);
                            break;
                        }
                    }
                } else {
                    Log.v("TAG", "Storage Permissions not Granted");
                }
                break;
        }
    }
}
