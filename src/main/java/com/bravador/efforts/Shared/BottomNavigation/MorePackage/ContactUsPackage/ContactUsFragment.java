/*
 * onCreateView binds the fields and send button, setupUI adds the action bar, retry and presenter,
 * and a connection-checked load fetches the phone and email for OnContactUsResponse. Pressing send
 * checks the three fields and passes them to ContactUsPresenter.sendMessage, which reports back
 * through OnMessageSent; that hides the loading dialog, shows the server's message and clears the
 * form.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.ContactUsPackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bravador.efforts.ModelPackage.ContactUsGetResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;

/**
 * Shows the contact details of settings/contact and sends the user's message (name, phone,
 * message), each field required.
 */
public class ContactUsFragment extends ParentFragment {

    TextView tv_phone, tv_email;
    EditText et_name, et_phone, et_message;
    ContactUsPresenter mContactUsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        v_actionbar = view.findViewById(R.id.v_actionbar);
        v_loading = view.findViewById(R.id.v_loading);
        v_noInternet = view.findViewById(R.id.v_noInternet);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_email = view.findViewById(R.id.tv_email);
        et_name = view.findViewById(R.id.et_name);
        et_phone = view.findViewById(R.id.et_phone);
        et_message = view.findViewById(R.id.et_message);
        // Attached before setupUI creates the presenter, but a tap can only come once the view is
        // shown, by which time the presenter exists.
        view.findViewById(R.id.btn_send).setOnClickListener(v -> send());
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.contact_us));
        setRetryClickListener(this::getDataAfterInternetCheck);
        mContactUsPresenter = new ContactUsPresenter(this);
    }

    @Override
    public void getDataAfterInternetCheck() {
        // Fetching the details sends token and language; sending a message passes language alone.
        if (ParentClass.isConnected(getContext(), v_noInternet))
            mContactUsPresenter.getContactUs(token, language);
    }

    public void OnContactUsResponse(Data data) {
        hideProgressDialog();
        tv_phone.setText(data.getPhone());
        tv_email.setText(data.getEmail());
    }

    /**
     * Every empty field is marked; nothing is sent until all three are filled.
     */
    private void send() {
        boolean valid = true;
        for (EditText field : new EditText[]{et_name, et_phone, et_message}) {
            // Trimmed for the check, so a field of spaces counts as empty, while the text sent
            // below is passed untrimmed.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(getString(R.string.required_field));
                valid = false;
            }
        }
        if (valid)
            mContactUsPresenter.sendMessage(language, et_name.getText().toString(), et_phone.getText().toString(), et_message.getText().toString());
    }

    public void OnMessageSent(String msg) {
        hideLoadingDialog();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Cleared only once the server's reply arrives here, so a failed send keeps what was
        // typed.
        et_name.setText("");
        et_phone.setText("");
        et_message.setText("");
    }
}
