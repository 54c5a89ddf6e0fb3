/*
 * Drives the second step of provider sign-up: it reads the provider details passed in the
 * fragment's arguments, loads the bank list from the server into a spinner, collects one or more
 * bank accounts, and on submit fetches a Firebase instance token before sending everything to the
 * provider registration call. The constructor runs getData and then getBanks, so the fragment must
 * already be attached to an activity when the presenter is built. Accounts build up in a set
 * shared by addAnotherBank and validate, and the chain validate, setFireBaseToken, register is
 * what sends them.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.SecondRegister;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Models.BankResponse.BankAccount;
import com.bravador.efforts.Models.BankResponse.BankResponse;
import com.bravador.efforts.Models.BankResponse.DataItem;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondProviderRegisterPresenter implements SecondProviderRegisterViewPresenter {

    /**
     * The fragment whose views, arguments and activity every method reads; network callbacks also
     * ask it isAdded before touching the screen.
     */
    private SecondProviderRegisterFragment context;
    /**
     * Provider details from the first step, set in getData; setFireBaseToken passes its name,
     * password, id number, phone and address to register.
     */
    private Data provider;
    /**
     * Id of the bank picked in the spinner; -1 means none, the same id the placeholder entry at
     * position 0 carries.
     */
    private int bankId = -1;

    /**
     * Spinner contents: index 0 is the choose-bank placeholder with id -1 and the server banks
     * follow it, so a spinner position is also an index into this list.
     */
    private List<DataItem> banksList = new ArrayList<>();

    /**
     * Accounts gathered so far: addAnotherBank adds to it, validate may add the typed account, and
     * setFireBaseToken sends all of it as JSON.
     */
    private Set<BankAccount> selectedBank = new HashSet<>();

    SecondProviderRegisterPresenter(SecondProviderRegisterFragment context) {
        this.context = context;
        getData();
        getBanks();
    }

    @Override
    public void getData() {
        // With no arguments provider stays null.
        Bundle extras = context.getArguments();
        if (extras != null) {
            provider = (Data) extras.get("data");
        }
    }

    @Override
    public void setSpinner() {
        // The adapter shows banksList itself, so the list must be filled first; getBanks calls
        // this only after adding the server banks.
        ArrayAdapter<DataItem> bankAdapter = new ArrayAdapter<>(context.getActivity(), R.layout.view_spinner, banksList);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        context.spinner.setAdapter(bankAdapter);
        context.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder at position 0 sets bankId back to -1, which
                // addAnotherBank and validate treat as no bank chosen.
                bankId = banksList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void getBanks() {
        // The placeholder goes in before the request, so it stays at index 0 and the server banks
        // are appended after it.
        banksList.add(0, new DataItem(context.getActivity().getString(R.string.choose_bank), -1));
        ParentClass.showWaiting(context.getActivity());
        ApiUtils.getAuthNetwork().banks(ParentClass.getLocalization(context.getActivity())).enqueue(new Callback<BankResponse>() {
            @Override
            public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                ParentClass.dismissDialog();
                // Stops here if the fragment is no longer attached, since setSpinner needs its
                // activity and views.
                if (!context.isAdded()) return;
                // Only a successful reply whose value flag is true fills the list and attaches the
                // adapter; any other reply leaves the spinner as it was.
                if (response.isSuccessful() && response.body().isValue()) {
                    banksList.addAll(response.body().getData());
                    setSpinner();
                }
            }

            @Override
            public void onFailure(Call<BankResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(context.getActivity(), t);
            }
        });
    }


    @Override
    public void addAnotherBank() {
        // The number is trimmed, so an entry of only spaces counts as empty.
        String accountNumber = context.inputRegAccountNumber.getText().toString().trim();
        // bankId starts at -1, so "no bank chosen" is caught even if the spinner never fires.
        if (bankId == -1) {
            Toast.makeText(context.getActivity(), context.getResources().getString(R.string.choose_bank), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(accountNumber)) {
            context.inputLayoutRegAccountNumber.setError(context.getResources().getString(R.string.required_field));
        } else {
            // The account is stored before the form is cleared (setSelection(0) may put bankId
            // back to -1 at once), so the user can add the next account.
            selectedBank.add(new BankAccount(bankId, accountNumber));
            context.spinner.setSelection(0);
            context.inputRegAccountNumber.setText("");
        }
    }

    @Override
    public void validate() {

        // typed is true when nothing was added with addAnotherBank; then the fields must hold a
        // complete account, which becomes the only one sent. For example, with none added, bank id
        // 3 and "12345" typed, the set becomes one account (3, "12345"). When accounts were added,
        // the fields are not read here.
        boolean typed = selectedBank.size() == 0;
        if (typed) {
            String accountNumber = context.inputRegAccountNumber.getText().toString().trim();
            if (bankId == -1) {
                Toast.makeText(context.getActivity(), context.getResources().getString(R.string.choose_bank), Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(accountNumber)) {
                context.inputLayoutRegAccountNumber.setError(context.getResources().getString(R.string.required_field));
                return;
            } else {
                selectedBank.add(new BankAccount(bankId, accountNumber));
            }
        }

        // The terms checkbox is checked last; an account read from the fields here is dropped again
        // when it stops the submit, so the next submit reads the fields anew.
        if (!context.checkAccept.isChecked()) {
            if (typed) selectedBank.clear();
            Toast.makeText(context.getActivity(), context.getResources().getString(R.string.you_must_accept_on), Toast.LENGTH_SHORT).show();
            return;
        }

        // Registration goes on only once the token arrives.
        setFireBaseToken();
    }

    @Override
    public void setFireBaseToken() {
        // The success listener is tied to the activity, so the Tasks API removes it when that
        // activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context.getActivity(), instanceIdResult -> {
            if (TextUtils.isEmpty(instanceIdResult.getToken())) {
                Toast.makeText(context.getActivity(), context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                Log.d("OOO", "firebase token received");
                // The account set is turned into its JSON array text here, after all checks have
                // passed.
                register(provider.getName(), provider.getPassword(), provider.getIdNumber(), provider.getPhone(), provider.getAddress(), getStringFromGson(selectedBank), instanceIdResult.getToken());
            }
        });
    }

    @Override
    public void register(String name, String password, String idNumber, String phone, String address, String bankAccounts, String token) {
        // An empty or null address is sent as null rather than as an empty string.
        String addressToSend = null;
        if (address != null && address.length() > 0) {
            addressToSend = address;
        }
        ParentClass.showWaiting(context.getActivity());
        // Arguments go in registerProvider's order, which differs from this method's: phone comes
        // before password, and address before token.
        ApiUtils.getAuthNetwork().registerProvider(name, phone, password, addressToSend, token, 1, idNumber, bankAccounts).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                ParentClass.dismissDialog();
                // A screen turned or left while the request ran has no activity to go on from.
                if (!context.isAdded()) return;
                // Two failure paths: a non-2xx reply shows the HTTP status message, while a 2xx
                // reply with a false value flag shows the server's msg text.
                if (response.isSuccessful()) {
                    if (response.body().isValue()) {

                        // store the new provider, then continue to phone verification
                        SharedPrefManager.getInstance(context.getActivity()).setIsUser(false);
                        SharedPrefManager.getInstance(context.getActivity()).setUserData(response.body().getData());
                        SharedPrefManager.getInstance(context.getActivity()).setLoginStatus(true);

                        // The verification screen gets the phone number used to register and the
                        // type "provider".
                        Intent intent = new Intent(context.getActivity(), VerficationCodeActivity.class);
                        intent.putExtra("type", "provider");
                        intent.putExtra("phone", phone);
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(context.getActivity(), t);
            }
        });
    }

    @Override
    public String getStringFromGson(Set<BankAccount> data) {

        Gson gson = new Gson();
        JsonArray jsonArray = new JsonArray();
        // The set is written with an ArrayList<BankAccount> type; Gson serialises any collection
        // by iterating it, giving a JSON array.
        Type accountsType = new TypeToken<ArrayList<BankAccount>>() {
        }.getType();
        JsonElement json = gson.toJsonTree(data, accountsType);
        try {
            // If the tree is not an array, the empty JsonArray made above is kept and the result
            // is "[]"; an empty set also gives "[]".
            if (json.isJsonArray()) {
                jsonArray = json.getAsJsonArray();
                Log.i("jsonArrayList", jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return jsonArray.toString();
    }

    @Override
    public MultipartBody.Part getBitmapMultipart(Bitmap bitmap, String photoName) {
        MultipartBody.Part body;

        // requireNonNull throws if the fragment has no activity, so this needs an attached
        // fragment.
        File filesDir = Objects.requireNonNull(context.getActivity()).getFilesDir();
        // The name comes from photoName, for example "avatar" gives avatar.jpg in the app's files
        // directory, replacing any earlier file of that name.
        File file = new File(filesDir, photoName + ".jpg");

        try (OutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 15 on Bitmap's 0 to 100 scale, which keeps the file small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, os);
            os.flush();

        } catch (Exception e) {
            Toast.makeText(context.getActivity(), "select photo", Toast.LENGTH_SHORT).show();
            Log.e("Error writing bitmap", String.valueOf(e));
        }

        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);
        // Both the form field name and the file name come from photoName: field "avatar", file
        // "avatar.jpg".
        body = MultipartBody.Part.createFormData(photoName, file.getName(), requestFile);

        return body;
    }
}
