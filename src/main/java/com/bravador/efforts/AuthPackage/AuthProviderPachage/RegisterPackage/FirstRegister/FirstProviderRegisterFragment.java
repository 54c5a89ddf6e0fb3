/*
 * Shows the first step of provider registration. It collects name, password, identity image, id
 * number, phone and an address picked on a map. Tapping the address field opens MapsActivity for a
 * result, and tapping the identity image field opens the presenter's photo dialog. Next runs the
 * presenter's validate, and the login link swaps the login fragment back into
 * authProviderContainer. onActivityResult writes the location into public fields of the presenter
 * or passes camera and gallery data to it. The presenter survives view rebuilds, so values already
 * picked are not lost.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage.ProviderLoginFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Utils.ReplaceFragment;

public class FirstProviderRegisterFragment extends Fragment {

    private FirstProviderRegisterPresenter mProviderRegisterPresenter;

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_reg_password)
    EditText inputRegPassword;
    @BindView(R.id.input_layout_reg_password)
    TextInputLayout inputLayoutRegPassword;
    @BindView(R.id.input_reg_identity_image)
    EditText inputRegIdentityImage;
    @BindView(R.id.input_layout_reg_identity_image)
    TextInputLayout inputLayoutRegIdentityImage;
    @BindView(R.id.input_reg_id_number)
    EditText inputRegIdNumber;
    @BindView(R.id.input_layout_reg_id_number)
    TextInputLayout inputLayoutRegIdNumber;
    @BindView(R.id.input_reg_phone)
    EditText inputRegPhone;
    @BindView(R.id.input_layout_reg_phone)
    TextInputLayout inputLayoutRegPhone;
    /**
     * Filled only from the map result, never typed, so it is a TextView rather than an EditText.
     */
    @BindView(R.id.input_reg_address)
    TextView inputRegAddress;
    @BindView(R.id.input_layout_reg_address)
    TextInputLayout inputLayoutRegAddress;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.areU)
    TextView areU;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.relAreU)
    RelativeLayout relAreU;
    @BindView(R.id.linRegister)
    LinearLayout linRegister;
    /**
     * Blocks a second map picker from opening on quick repeated taps until a result for request 8
     * comes back.
     */
    boolean MapStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_provider_register, container, false);
        ButterKnife.bind(this, view);
        // Created after bind, since the presenter reads the bound input fields; kept when the view
        // is rebuilt (Back from step 2), with the picked image and address.
        if (mProviderRegisterPresenter == null)
            mProviderRegisterPresenter = new FirstProviderRegisterPresenter(this);
        return view;
    }

    @OnClick({R.id.input_reg_address, R.id.input_reg_identity_image,R.id.btnNext,R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_reg_address:
                if (!MapStarted) {
                    MapStarted = true;
                    // Request code 8 marks map results and must match the checks in
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(), MapsActivity.class), 8);
                }
                break;
            case R.id.input_reg_identity_image:
                // The dialog starts camera or gallery requests whose results come back through
                // onActivityResult below.
                mProviderRegisterPresenter.SelectPhotoDialog();
                break;
            case R.id.btnNext:
                mProviderRegisterPresenter.validate();
                break;
            case R.id.btnLogin:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new ProviderLoginFragment(), R.id.authProviderContainer, "Login");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the map picker may be opened again, also after it was cancelled
        if (requestCode == 8) {
            MapStarted = false;
        }

        // A cancelled result only resets the map flag above; the stored location and image stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8) {
                // If an extra is missing, 0 is used for that coordinate.
                mProviderRegisterPresenter.lat = data.getDoubleExtra("lat", 0);
                mProviderRegisterPresenter.lng = data.getDoubleExtra("lng", 0);
                mProviderRegisterPresenter.address = data.getStringExtra("address");
                inputRegAddress.setText(mProviderRegisterPresenter.address);
            } else {
                // Any OK result whose code is neither 8 nor CAMERA is passed on as a gallery pick.
                if (requestCode == mProviderRegisterPresenter.CAMERA)
                    mProviderRegisterPresenter.getBitMap(mProviderRegisterPresenter.CAMERA, data);
                else
                    mProviderRegisterPresenter.getBitMap(mProviderRegisterPresenter.GALLERY, data);
            }
        }
    }
}
