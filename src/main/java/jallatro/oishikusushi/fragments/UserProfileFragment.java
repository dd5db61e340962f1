/*
 * onCreateView styles the screen, wires the country spinner and calls loadUserInfo, which fills
 * the form from UserInfoService. The photo tap goes to the image picker, then onActivityResult,
 * then uploadImage. The birth date field opens the picker, and onDateSet writes the result back.
 * The update button passes the guest check, isFormValid and a network check before calling
 * updateProfile. Replies arrive in onApiRequestSuccess by tag: a successful update or upload calls
 * getProfile, an expired session logs in and calls updateProfile again, and a profile reply stores
 * the user and refills the form. The countries list and the spinner positions share one order, and
 * birthDate is shared by the form, the picker and the update call.
 */
package jallatro.oishikusushi.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespCountries;
import jallatro.oishikusushi.models.RespStates;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * Shows the stored profile and lets the member change it. Update sends the whole form; a picked
 * photo is uploaded at once. Both are followed by a profile fetch that refreshes the stored user.
 * An expired session logs in again and resends the update.
 */
public class UserProfileFragment extends BaseFragment<MainActivity> implements OnApiRequestListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * The request code onActivityResult checks to recognise the image picker's result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @BindView(R.id.riv_user_profile_image)
    RoundedImageView roundedImageView;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_user_fname)
    EditText etFname;
    @BindView(R.id.et_user_lname)
    EditText etLname;
    @BindView(R.id.et_user_address)
    EditText etAddress;
    @BindView(R.id.et_user_email)
    EditText etEmail;
    @BindView(R.id.et_user_birth_date)
    EditText etBirthDate;
    @BindView(R.id.et_user_mobile)
    EditText etMobile;
    @BindView(R.id.et_user_city)
    EditText etCity;
    @BindView(R.id.spinner_state)
    Spinner spinnerState;
    @BindView(R.id.et_user_zip_code)
    EditText etZipCode;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    @BindView(R.id.toolbar_layout)
    View toolBarLayout;
    @BindView(R.id.btn_update_profile)
    Button btnUpdate;
    @BindView(R.id.progressbar_user_profile)
    ProgressBar progressBar;

    @BindView(R.id.til_edit_fname)
    TextInputLayout tilFName;
    @BindView(R.id.til_edit_lname)
    TextInputLayout tilLName;
    @BindView(R.id.til_edit_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_edit_bdate)
    TextInputLayout tilBdate;
    @BindView(R.id.til_edit_mobile)
    TextInputLayout tilMobile;
    @BindView(R.id.til_edit_address)
    TextInputLayout tilAddress;
    @BindView(R.id.til_edit_city)
    TextInputLayout tilCity;
    @BindView(R.id.til_edit_zip)
    TextInputLayout tilZip;

    @BindString(R.string.not_available)
    String notAvailable;
    @BindString(R.string.edit_profile)
    String editProfile;
    @BindString(R.string.processing_data)
    String processing;
    @BindString(R.string.success_update_profile)
    String successUpdateProfile;
    @BindString(R.string.warn_invalid_session)
    String warnSession;
    @BindString(R.string.warn_zip_code)
    String warnZip;
    @BindString(R.string.guest_restriction)
    String guestRestriction;

    private ApiServiceHelper apiServiceHelper;
    private UserInfoService userInfoService;
    /**
     * Same order as the country spinner's adapter, so a spinner position indexes straight into it;
     * loadCountries refills it.
     */
    private List<RespCountries> countries = new ArrayList<>();

    // Birth date in the server's yyyy-MM-dd form; the field shows it as a display date.
    private String birthDate = "";
    /**
     * Stays 0 if getColorApp throws in onCreateView, and is passed as is to noConnectionDialog.
     */
    private int color;

    public UserProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userInfoService = new UserInfoService();
        // The helper reports to this fragment, so every call below ends in one of the three
        // listener methods.
        apiServiceHelper = new ApiServiceHelper(this);

        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this, view);

        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customRoundedImageBorderColor(roundedImageView, color);
            getBaseActivity().customTextInputLayoutColor(tilFName, color);
            getBaseActivity().customTextInputLayoutColor(tilLName, color);
            getBaseActivity().customTextInputLayoutColor(tilEmail, color);
            getBaseActivity().customTextInputLayoutColor(tilBdate, color);
            getBaseActivity().customTextInputLayoutColor(tilMobile, color);
            getBaseActivity().customTextInputLayoutColor(tilAddress, color);
            getBaseActivity().customTextInputLayoutColor(tilCity, color);
            getBaseActivity().customTextInputLayoutColor(tilZip, color);
            getBaseActivity().customButtonColor(btnUpdate, color);
            getBaseActivity().customProgressDialogColor(progressBar, color);

            getBaseActivity().initCustomActionBar(toolBarLayout, editProfile, true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean isLeftShown, ImageView imageViewLeft) {
                    imageViewLeft.setOnClickListener(v -> {
                        if (isLeftShown) {
                            getBaseActivity().onBackPressed();
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(editProfile);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View rightView, TextView textViewRight) {

                }
            }, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The mobile number is the login; it is shown but not changed here.
        etMobile.setEnabled(false);

        // Picking a country rebuilds the state list and selects the stored state if that country
        // has it, otherwise the first entry.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadStates(countries.get(position), userInfoService.getState());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the country listener is set, so selections made while loading go through the
        // same state logic.
        loadUserInfo();

        return view;
    }

    /**
     * Fills the form and the photo from the stored user.
     */
    private void loadUserInfo() {
        // Also runs after each successful profile fetch, which replaces any unsaved edits with the
        // stored values.
        etFname.setText(userInfoService.getFname());
        etLname.setText(userInfoService.getLname());
        etEmail.setText(userInfoService.getEmail());
        etAddress.setText(userInfoService.getAddress());
        etCity.setText(userInfoService.getCity());
        etZipCode.setText(userInfoService.getZip());
        // An empty stored mobile shows the placeholder, but updateProfile sends the stored mobile,
        // so the placeholder is never sent.
        etMobile.setText(userInfoService.getMobile().isEmpty() ? notAvailable : userInfoService.getMobile());
        // The value showBirthDate returns is what the picker, the validation and the update all
        // use, not the field's text.
        birthDate = getBaseActivity().showBirthDate(etBirthDate, userInfoService.getBirthDate());
        loadCountries(userInfoService.getCountry(), userInfoService.getState());

        // Both caches are off so that after an upload the reloaded photo comes from the server; a
        // failed load shows the avatar thumbnail.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.avatarthumbnail);
        Glide.with(getBaseActivity())
                .load(Uri.parse("https://perks-api.example/customer_pictures/" + userInfoService.getCustomerLogo()))
                .apply(options)
                .into(roundedImageView);
    }

    /**
     * Reloads every country from the local store and selects the named one; a missing name makes
     * indexOf return -1, which Math.max turns into 0, the first country. With no countries stored
     * the spinner is empty and no states are loaded.
     */
    private void loadCountries(String countryName, String stateName) {
        countries.clear();
        countries.addAll(new CountriesService().findAll());

        List<String> countryNames = new ArrayList<>();
        for (RespCountries country : countries) {
            countryNames.add(country.getCountryName());
        }
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(getBaseActivity(), R.layout.spinner_ui, countryNames);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(countryAdapter);

        if (!countries.isEmpty()) {
            int position = Math.max(countryNames.indexOf(countryName), 0);
            spinnerCountry.setSelection(position);
            loadStates(countries.get(position), stateName);
        }
    }

    /**
     * Lists the states of the country and selects the named one, or the first. A country without
     * states shows a single "not available" entry.
     */
    private void loadStates(RespCountries country, String stateName) {
        List<String> stateNames = new ArrayList<>();
        // Here getName yields the country's RespStates entries, read in their stored order.
        for (RespStates state : country.getName()) {
            stateNames.add(state.getStateName());
        }
        if (stateNames.isEmpty()) {
            stateNames.add(notAvailable);
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getBaseActivity(), R.layout.spinner_ui, stateNames);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(stateAdapter);
        // Same rule as for countries: a state not in the list, or the placeholder, ends up at
        // position 0.
        spinnerState.setSelection(Math.max(stateNames.indexOf(stateName), 0));
    }

    /**
     * True only when the stored mobile equals this fixed number; that user may not change the
     * photo or the profile.
     */
    private boolean isGuest() {
        return userInfoService.getMobile().equals("15555550100");
    }

    @OnClick({R.id.riv_user_profile_image, R.id.et_user_birth_date, R.id.btn_update_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_user_profile_image:
                if (isGuest()) {
                    getBaseActivity().showToast(guestRestriction);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);
                }
                break;

            case R.id.et_user_birth_date:
                // The picker opens at the date currently held in birthDate.
                getBaseActivity().showBirthDatePicker(this, birthDate);
                break;

            case R.id.btn_update_profile:
                if (isGuest()) {
                    getBaseActivity().showToast(guestRestriction);
                } else if (isFormValid()) {
                    if (getBaseActivity().isNetworkAvailable()) {
                        updateProfile();
                    } else {
                        getBaseActivity().noConnectionDialog("", color);
                    }
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear goes straight into Calendar.set, which counts months from 0.
        calendar.set(year, monthOfYear, dayOfMonth);
        birthDate = getBaseActivity().showBirthDate(etBirthDate, getBaseActivity().getDateFormatter(calendar.getTime()));
        // Clears a required-field error left on the birth date by an earlier validation.
        tilBdate.setError(null);
    }

    /**
     * Marks every wrong field and scrolls to the first one. Address and city may stay empty; a zip
     * code, when given, has five digits (or five plus four).
     */
    private boolean isFormValid() {
        // Every check runs, so all errors show at once; list order (first name, last name, email,
        // birth date, zip) decides which field is scrolled to.
        List<TextInputLayout> wrongFields = new ArrayList<>();

        checkRequired(tilFName, etFname.getText().toString().trim(), wrongFields);
        checkRequired(tilLName, etLname.getText().toString().trim(), wrongFields);

        if (!getBaseActivity().isEmailValid(tilEmail, etEmail.getText().toString().trim())) {
            wrongFields.add(tilEmail);
        }

        // birthDate is checked rather than the field's text, so only a date from the stored
        // profile or the picker passes.
        checkRequired(tilBdate, birthDate, wrongFields);

        String zip = etZipCode.getText().toString().trim();
        // For example "12345" and "12345-6789" pass, while "1234" or "12345-67" fail; an empty zip
        // passes.
        if (!zip.isEmpty() && !zip.matches("\\d{5}(-\\d{4})?")) {
            tilZip.setError(warnZip);
            wrongFields.add(tilZip);
        } else {
            tilZip.setError(null);
        }

        if (!wrongFields.isEmpty()) {
            nestedScrollView.smoothScrollTo(0, wrongFields.get(0).getTop());
        }
        return wrongFields.isEmpty();
    }

    private void checkRequired(TextInputLayout textInputLayout, String value, List<TextInputLayout> wrongFields) {
        if (!getBaseActivity().isFieldFilled(textInputLayout, value)) {
            wrongFields.add(textInputLayout);
        }
    }

    /**
     * Country is "" when no countries are stored, and state is also "" when the "not available"
     * entry is selected. The name is sent both joined as "first last" and as separate parts.
     * Password and mobile come from the stored user, not the form.
     */
    private void updateProfile() {
        String fname = etFname.getText().toString().trim();
        String lname = etLname.getText().toString().trim();
        String country = countries.isEmpty() ? "" : spinnerCountry.getSelectedItem().toString();
        String state = countries.isEmpty() || spinnerState.getSelectedItem().toString().equals(notAvailable)
                ? "" : spinnerState.getSelectedItem().toString();
        // The push token saved in preferences goes with each update.
        String pushToken = PrefsHelper.getString(getBaseActivity(), AppConstant.FCM_TOKEN);

        apiServiceHelper.updateUser("update_customer_v2", getBaseActivity().getSessionApp(), "", getBaseActivity().getAndroidId(),
                userInfoService.getId(), pushToken, fname + " " + lname, userInfoService.getPassword(), fname, lname,
                etEmail.getText().toString().trim(), userInfoService.getMobile(), "", birthDate, country, state,
                etCity.getText().toString().trim(), etAddress.getText().toString().trim(), "",
                etZipCode.getText().toString().trim());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data goes on; a cancelled picker changes nothing.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            // The picked image is shown at once, before the upload has finished.
            Glide.with(getBaseActivity()).load(imageUri).into(roundedImageView);
            uploadImage(imageUri);
        }
    }

    private void uploadImage(Uri imageUri) {
        try {
            // If the image cannot be read, the IOException's message is shown and nothing is
            // uploaded.
            getBaseActivity().uploadUserImage(apiServiceHelper, imageUri, getBaseActivity().getSessionApp());
        } catch (IOException e) {
            e.printStackTrace();
            getBaseActivity().showToast(e.getMessage());
        }
    }

    /**
     * Both a successful update and a successful upload end here; the reply refreshes the stored
     * user and then the form.
     */
    private void getProfile() {
        apiServiceHelper.getCustomerProfileV2("get_profile_with_customer_for_mobile", getBaseActivity().getSessionApp(),
                userInfoService.getMobile(), AppConstant.MERCHANT_ID);
    }

    @Override
    public void onApiRequestStart(String apiName) {
        // Only the upload shows the inline bar; every call shows the dialog.
        if (apiName.equals("upload_customer_image")) {
            progressBar.setVisibility(View.VISIBLE);
        }
        getBaseActivity().showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable t) {
        LogHelper.log("err", "error user profile >> " + apiName + " >> " + t.toString());
        // A failed call only hides the indicators and logs; the member gets no message.
        progressBar.setVisibility(View.GONE);
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onApiRequestSuccess(String apiName, Object data) {
        switch (apiName) {
            case "update_customer_v2":
                UniversalModel respUpdate = (UniversalModel) data;
                // The success toast shows while the dialog stays up until the profile reply
                // dismisses it.
                if (respUpdate.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    getBaseActivity().showToast(successUpdateProfile);
                    getProfile();
                } else if (respUpdate.getRespcode().equals(AppConstant.API_ERROR)) {
                    getBaseActivity().dismissProgressDialog();
                    String msg = (String) respUpdate.getRespmsg();
                    // An expired session logs in again; the update is then resent.
                    if (msg.equals(warnSession)) {
                        apiServiceHelper.getLoginCustomIntegration("login_custom_integration",
                                userInfoService.getMobile(), AppConstant.MERCHANT_ID);
                    }
                    getBaseActivity().showToast(msg);
                }
                break;

            case "login_custom_integration":
                UniversalModel respLogin = (UniversalModel) data;
                if (respLogin.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // loginSession stores the new session before updateProfile reads it through
                    // getSessionApp.
                    getBaseActivity().loginSession(respLogin, "UserProfile");
                    updateProfile();
                } else if (respLogin.getRespcode().equals(AppConstant.API_ERROR)) {
                    getBaseActivity().dismissProgressDialog();
                    getBaseActivity().showToast((String) respLogin.getRespmsg());
                }
                break;

            case "upload_customer_image":
                Response<?> respUpload = (Response<?>) data;
                // showUploadReply decides whether the upload worked and handles the progress bar
                // itself; a failed upload shows the HTTP message.
                if (getBaseActivity().showUploadReply(progressBar, respUpload)) {
                    getProfile();
                } else {
                    getBaseActivity().dismissProgressDialog();
                    getBaseActivity().showToast(respUpload.message());
                }
                break;

            case "get_profile_with_customer_for_mobile":
                UniversalModel respProfile = (UniversalModel) data;
                // The dialog is dismissed whatever the code; a success stores the profile, then
                // loadUserInfo reads it back into the form.
                getBaseActivity().dismissProgressDialog();
                if (respProfile.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    getBaseActivity().userInfoJson(respProfile);
                    loadUserInfo();
                } else if (respProfile.getRespcode().equals(AppConstant.API_ERROR)) {
                    getBaseActivity().showToast((String) respProfile.getRespmsg());
                }
                break;
        }
    }
}
