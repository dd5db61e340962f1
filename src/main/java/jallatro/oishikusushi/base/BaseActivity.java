package jallatro.oishikusushi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.SupportActivity;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.customviews.CustomWebViewClient;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.ReservationResponse;
import jallatro.oishikusushi.models.RespBranches;
import jallatro.oishikusushi.models.RespCountries;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.RespPromo;
import jallatro.oishikusushi.models.RespPunchCard;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.models.RespRewards;
import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.UserInfo;
import jallatro.oishikusushi.models.realm.LanguageService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.reservation.RespReservationPerId;
import jallatro.oishikusushi.models.reservation.RespResvSpecialist;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;
import jallatro.oishikusushi.models.reservation.TimePerDay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parent of every screen. It holds what the activities, their fragments and dialogs share: the
 * app colour and the helpers that paint views with it, progress and message dialogs, the stored
 * session and app settings, locale, date and number formats, navigation, image loading, and the
 * parsing of server replies into the local stores.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Merchant id of this app on the reservation server.
     */
    private static final String RESERVATION_MERCHANT_ID = "11";
    private static final String PREF_LANGUAGE = "language";
    private static final String LEGAL_URL = "https://legal.example/public/pages/legal.html";
    private static final int QR_CODE_SIZE = 500;
    private static final double EARTH_RADIUS_MILES = 3958.75;

    private ProgressDialog progressDialog;

    /**
     * Callbacks of initCustomActionBar, one for each part of the bar, handed the views to finish.
     */
    public interface OnActionBarListener {
        void leftViewDone(boolean isLeftShown, ImageView imageViewLeft);

        void centerViewDone(TextView textView);

        void rightViewDone(View rightView, TextView textViewRight);
    }

    // ---------------------------------------------------------------------------------------------
    // App colour

    /**
     * The merchant's theme colour from the stored merchant profile, or the accent colour while no
     * profile is stored. A stored value that is not a colour throws IllegalArgumentException.
     */
    public int getColorApp() {
        String themeColor = new MerchantInfoService().getThColor(AppConstant.MERCHANT_ID);
        if (themeColor.isEmpty()) {
            return ContextCompat.getColor(this, R.color.colorAccent);
        }
        return Color.parseColor(themeColor);
    }

    public void customTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public void customButtonColor(Button button, int color) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color));
    }

    public void customButtonTextColor(Button button, int color) {
        button.setTextColor(color);
    }

    /**
     * Tints the underline of the field.
     */
    public void customEditColor(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }

    /**
     * Tints the underline and the typed text of the field.
     */
    public void customEditTextColor(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
        editText.setTextColor(color);
    }

    /**
     * Colours the floating hint and the underline of the field inside the layout.
     */
    public void customTextInputLayoutColor(TextInputLayout textInputLayout, int color) {
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(textInputLayout.getEditText(), ColorStateList.valueOf(color));
    }

    /**
     * Tints both the spinning and the determinate drawable; a plain spinner has no determinate
     * drawable.
     */
    public void customProgressDialogColor(ProgressBar progressBar, int color) {
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (progressBar.getProgressDrawable() != null) {
            progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void customImageViewTint(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void customRoundedImageBackgroundColor(RoundedImageView roundedImageView, int color) {
        roundedImageView.setBackgroundColor(color);
    }

    public void customRoundedImageBorderColor(RoundedImageView roundedImageView, int color) {
        roundedImageView.setBorderColor(color);
    }

    /**
     * The thumb and track take the colour while checked and stay grey while unchecked.
     */
    public void switchColor(Switch aSwitch, int color) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        ColorStateList thumbColors = new ColorStateList(states, new int[]{color, Color.LTGRAY});
        ColorStateList trackColors = new ColorStateList(states, new int[]{color, Color.GRAY});
        DrawableCompat.setTintList(aSwitch.getThumbDrawable(), thumbColors);
        DrawableCompat.setTintList(aSwitch.getTrackDrawable(), trackColors);
    }

    /**
     * Tints every compound drawable set on the text view.
     */
    public void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Wraps the text in an HTML font tag of the colour, for Html.fromHtml.
     */
    public String getColoredSpanned(String text, int color) {
        String hexColor = String.format("#%06X", 0xFFFFFF & color);
        return "<font color='" + hexColor + "'>" + text + "</font>";
    }

    // ---------------------------------------------------------------------------------------------
    // Dialogs and messages

    /**
     * Shows the one processing dialog of this activity, or changes its texts when it is already
     * up. An empty or null title shows none.
     */
    public void showProgressDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks a question with a positive and, unless its text is empty, a negative button painted in
     * the given colour. The listener gets back the action string.
     */
    public void showConfirmDialog(final String action, String title, String message, String positive, String negative,
                                  final OnConfirmDialogListener onConfirmDialogListener, int color) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmDialogListener.onConfirmed(action);
                    }
                });
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onConfirmDialogListener.onCancelled(action);
                }
            });
        }
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    /**
     * Shows a merchant announcement; it answers like showConfirmDialog.
     */
    public void showAnnouncementDialog(String action, String title, String message, String positive, String negative,
                                       OnConfirmDialogListener onConfirmDialogListener, int color) {
        showConfirmDialog(action, title, message, positive, negative, onConfirmDialogListener, color);
    }

    /**
     * Tells the user there is no connection. Coming from a data loading chain ("Splash"), the
     * screen cannot go on without its data and closes when the dialog is answered.
     */
    public void noConnectionDialog(final String from, int color) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.base_no_connection_title)
                .setMessage(R.string.base_no_connection_message)
                .setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissProgressDialog();
                        if (from.equals("Splash")) {
                            finish();
                        }
                    }
                })
                .show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void setError(TextView textView, String message) {
        textView.setError(message);
        textView.requestFocus();
    }

    public void removeSetError(TextView textView) {
        textView.setError(null);
    }

    // ---------------------------------------------------------------------------------------------
    // Action bar

    /**
     * Fills the toolbar container of a screen with a left icon, a centred title and a right slot,
     * painted in the given colour, then lets the listener finish each part.
     */
    public void initCustomActionBar(View toolbarLayout, String title, boolean isLeftShown, boolean isRightShown,
                                    OnActionBarListener onActionBarListener, int color) {
        ViewGroup toolbarGroup = (ViewGroup) toolbarLayout;
        toolbarGroup.removeAllViews();
        View actionBar = LayoutInflater.from(this).inflate(R.layout.base_action_bar, toolbarGroup, true);
        toolbarGroup.setBackgroundColor(color);

        ImageView imageViewLeft = actionBar.findViewById(R.id.base_iv_left);
        TextView textViewTitle = actionBar.findViewById(R.id.base_tv_title);
        View rightView = actionBar.findViewById(R.id.base_fl_right);
        TextView textViewRight = actionBar.findViewById(R.id.base_tv_counter);

        imageViewLeft.setVisibility(isLeftShown ? View.VISIBLE : View.INVISIBLE);
        textViewTitle.setText(title);
        rightView.setVisibility(isRightShown ? View.VISIBLE : View.INVISIBLE);

        onActionBarListener.leftViewDone(isLeftShown, imageViewLeft);
        onActionBarListener.centerViewDone(textViewTitle);
        onActionBarListener.rightViewDone(rightView, textViewRight);
    }

    // ---------------------------------------------------------------------------------------------
    // Input and text

    /**
     * Makes the agreement label a link in the app colour. Tapping it shows the legal page in the
     * web view, and tapping again hides it. Page progress goes to the listener.
     */
    public void customTextView(TextView textView, final WebView webView, final ProgressBar progressBar,
                               CustomWebChromeClient.ProgressListener progressListener, int color) {
        textView.setTextColor(color);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        webView.setWebViewClient(new CustomWebViewClient(progressBar, this));
        webView.setWebChromeClient(new CustomWebChromeClient(progressListener));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(LEGAL_URL);
                }
            }
        });
    }

    /**
     * Writes "loginText contact theMerchant" into the text view with the contact word as a link in
     * the app colour. The link opens the support form, which writes to the merchant without a
     * session.
     */
    public void customContact(String loginText, String contact, String theMerchant, TextView textView,
                              ProgressBar progressBar, final int color) {
        SpannableString text = new SpannableString(loginText + " " + contact + " " + theMerchant);
        int start = loginText.length() + 1;
        int end = start + contact.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(BaseActivity.this, SupportActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(color);
                textPaint.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Moves the focus to the next field as soon as the current one holds the given number of
     * characters.
     */
    public void TextChangerListener(EditText editTextCurrent, final EditText editTextNext, final int length, final String tag) {
        editTextCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == length) {
                    LogHelper.log("input", "next field " + tag);
                    editTextNext.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Chains one-character fields, so each typed digit moves the focus to the next field.
     */
    public void setupInputListeners(EditText... editTexts) {
        for (int i = 0; i < editTexts.length - 1; i++) {
            TextChangerListener(editTexts[i], editTexts[i + 1], 1, "");
        }
    }

    /**
     * The text before the last occurrence of the separator: "Hair Cut 2" and " " give "Hair Cut".
     * Without the separator it gives "".
     */
    public String before(String text, String separator) {
        int position = text.lastIndexOf(separator);
        return position == -1 ? "" : text.substring(0, position);
    }

    /**
     * The text after the last occurrence of the separator: "Hair Cut 2" and " " give "2". Without
     * the separator it gives "".
     */
    public String after(String text, String separator) {
        int position = text.lastIndexOf(separator);
        return position == -1 ? "" : text.substring(position + separator.length());
    }

    /**
     * A password needs at least six characters with at least one letter and one digit.
     */
    public boolean isPasswordValid(String password) {
        return password.matches("^(?=.*[A-Za-z])(?=.*[0-9]).{6,}$");
    }

    // ---------------------------------------------------------------------------------------------
    // Session and app settings

    /**
     * The session stored by loginSession, or "" when logged out.
     */
    public String getSessionApp() {
        return PrefsHelper.getString(this, AppConstant.SESSION_INTENT);
    }

    public void clearSessionApp() {
        PrefsHelper.removePref(this, AppConstant.SESSION_INTENT);
        PrefsHelper.removePref(this, "session");
    }

    /**
     * The session this screen was opened with (intent extra "session_new"), or null.
     */
    public String getSessionIntent() {
        return getIntent().getStringExtra("session_new");
    }

    /**
     * Forgets the signed-in user: the session and the stored user profile.
     */
    public void ResetUserInfo() {
        clearSessionApp();
        new UserInfoService().deleteAll();
    }

    public String getSessionGo3Gift() {
        return PrefsHelper.getString(this, "session_go3_gift");
    }

    public String getCardBalance() {
        return PrefsHelper.getString(this, "card_balance");
    }

    public String getMyNumber() {
        return PrefsHelper.getString(this, "my_number");
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    /**
     * Kind of business this build is for: Restaurant, Salon, Car Wash or Jewelry.
     */
    public String getAppType() {
        return getString(R.string.app_type);
    }

    /**
     * "debug" for a debuggable build, "release" otherwise.
     */
    public String getBuildType() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public String getMerchantName() {
        return new MerchantInfoService().getMerchantName(AppConstant.MERCHANT_ID);
    }

    /**
     * True once the announcement has been confirmed (RAN_BEFORE); signing out sets it back.
     */
    public boolean hasRunBefore() {
        return PrefsHelper.getBoolean(this, AppConstant.RAN_BEFORE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Deletes the files in the app's cache directory.
     */
    public void deleteCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                deleteDir(new File(dir, child));
            }
        }
        return dir.delete();
    }

    /**
     * Lower-case hex MD5 of the text.
     */
    public String md5(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Locale

    /**
     * Applies the language picked in the language dialog to this activity's resources. With none
     * picked the device language stays.
     */
    public void loadLocale() {
        String languageCode = PrefsHelper.getString(this, PREF_LANGUAGE);
        if (!languageCode.isEmpty()) {
            applyLocale(languageCode);
        }
    }

    /**
     * Stores and applies the language; with restart the activity is recreated so every screen is
     * drawn again in it.
     */
    public void setNewLocale(String languageCode, boolean restart) {
        PrefsHelper.setString(this, PREF_LANGUAGE, languageCode);
        applyLocale(languageCode);
        if (restart) {
            recreate();
        }
    }

    private void applyLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Name of the picked language, or the display name of the language in use when none is
     * picked.
     */
    public String getLangName(Context context) {
        String languageName = new LanguageService().getLanguage(true);
        if (languageName.isEmpty()) {
            return context.getResources().getConfiguration().locale.getDisplayLanguage();
        }
        return languageName;
    }

    /**
     * Money in dollars, for example 1234.5 gives "$1,234.50".
     */
    public String localeFormat(double value) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(value);
    }

    // ---------------------------------------------------------------------------------------------
    // Numbers

    /**
     * Up to two decimals without trailing zeros: 25.0 gives "25", 12.5 gives "12.5", 0 gives "0".
     */
    public String getDecimal(double value) {
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * The whole part of the value.
     */
    public int getDecimalInt(double value) {
        return (int) value;
    }

    /**
     * Rounded to two decimals with thousands separators: 1234.567 gives "1,234.57".
     */
    public String getRoundOffValue(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * Great-circle distance in miles between two points (haversine formula).
     */
    public double distFrom(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS_MILES * c;
    }

    // ---------------------------------------------------------------------------------------------
    // Dates. Display formats follow the language in use; the formats sent to or read from the
    // servers use US digits.

    /**
     * Display date, "March 05, 2024".
     */
    public SimpleDateFormat getSDFDate() {
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    }

    /**
     * Server date, "2024-03-05".
     */
    public SimpleDateFormat getSDFDateFull() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Server date and time, "2024-03-05 14:30:00".
     */
    public SimpleDateFormat getSDFDates() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * Month and year, "March 2024".
     */
    public SimpleDateFormat getSDFDated() {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    /**
     * Short display date, "Mar 05, 2024". Parsing also reads full month names.
     */
    public SimpleDateFormat getSDFNewFormat() {
        return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    }

    /**
     * Time of day with AM/PM, "02:30 PM".
     */
    public SimpleDateFormat getDateToTime() {
        return new SimpleDateFormat("hh:mm a", Locale.US);
    }

    /**
     * Time of day on 24 hours, "14:30:00".
     */
    public SimpleDateFormat getDateToTimeWithSeconds() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US);
    }

    public String getDateFormatter(Date date) {
        return getSDFDateFull().format(date);
    }

    public String getDateFormatterByTime(Date date) {
        return getDateToTimeWithSeconds().format(date);
    }

    /**
     * Time of day with AM/PM, "02:30 PM".
     */
    public String getDateFormatterByTime12(Date date) {
        return getDateToTime().format(date);
    }

    /**
     * Day of the week, "Tuesday".
     */
    public String getDateFormatterByDay(Date date) {
        return new SimpleDateFormat("EEEE", Locale.US).format(date);
    }

    /**
     * Month sent to the reservation server, "2024-03", on the reservation merchant's clock (the
     * calendar's days are midnights in that zone).
     */
    public String getDateFormatByMonth(Date date) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        monthFormat.setTimeZone(TimeZone.getTimeZone(new MerchantDetailService().getTimezone(RESERVATION_MERCHANT_ID)));
        return monthFormat.format(date);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public String getCurrentDate() {
        return getDateFormatter(Calendar.getInstance().getTime());
    }

    /**
     * Today's day of the week ("Tuesday") on the reservation merchant's clock.
     */
    public String getCurrentDayByTimeZone() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        dayFormat.setTimeZone(TimeZone.getTimeZone(new MerchantDetailService().getTimezone(RESERVATION_MERCHANT_ID)));
        return dayFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Adds the minutes to a "yyyy-MM-dd hh:mm a" moment and returns the resulting time of day in
     * getDateToTime form: "2024-03-05 10:00 AM" plus 90 gives "11:30 AM". An unreadable moment
     * gives "".
     */
    public String getMinutesDifference(String dateTime, int minutes) {
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.MINUTE, minutes);
            return getDateToTime().format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A duration in minutes as "HH:mm:00": 90 gives "01:30:00".
     */
    public String formatHoursAndMinutes(int totalMinutes) {
        return String.format(Locale.US, "%02d:%02d:00", totalMinutes / 60, totalMinutes % 60);
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation

    /**
     * Replaces the content of the container with the fragment and puts the change on the back
     * stack under backStackName, so popBackStack(backStackName, ...) can return past it.
     */
    public void navigateToFragment(Fragment fragment, String tag, int containerId, String backStackName) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(backStackName)
                .commit();
    }

    public void moveToOtherActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Opens the activity as the only one of a new task.
     */
    public void moveToOtherActivityClear(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------------
    // Images

    /**
     * Loads a drawable resource into the image view at the given size. The progress bar, when
     * given, hides as the load ends.
     */
    public void imageLoaderDrawable(Context context, int drawableId, int width, int height,
                                    @Nullable final ProgressBar progressBar, ImageView imageView) {
        Glide.with(context)
                .load(drawableId)
                .apply(new RequestOptions().override(width, height))
                .into(imageView);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image at the url as the background of the layout at the given size. The progress
     * bar hides as the load ends, whether it worked or not.
     */
    public void imageLoaderLinearDrawable(Context context, String url, int width, int height,
                                          final ProgressBar progressBar, final LinearLayout linearLayout) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().override(width, height))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        progressBar.setVisibility(View.GONE);
                        linearLayout.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        linearLayout.setBackground(placeholder);
                    }
                });
    }

    /**
     * Draws the text as a black-on-white QR code into the image view and hides the progress bar.
     */
    public void generateImage(String text, ImageView imageView, ProgressBar progressBar) {
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            LogHelper.log("err", "error qr code >> " + e.toString());
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Decodes the resource scaled down by a power of two to about the requested size.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The 11-character video id of a YouTube link (watch?v=, youtu.be/, embed/ or /v/ forms), or
     * "" when the link has none.
     */
    public String getYouTubeId(String url) {
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|/v/)([A-Za-z0-9_-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    // ---------------------------------------------------------------------------------------------
    // Server replies

    /**
     * Stores the session of a login reply, whose respmsg is an object carrying it under
     * "session". It is kept under both session preference keys that the screens read back.
     */
    public void loginSession(UniversalModel universalModel, String from) {
        String session = new Gson().toJsonTree(universalModel.getRespmsg()).getAsJsonObject().get("session").getAsString();
        LogHelper.log("session", "login session from " + from);
        PrefsHelper.setString(this, AppConstant.SESSION_INTENT, session);
        PrefsHelper.setString(this, "session", session);
    }

    /**
     * Stores the customer of a profile reply, replacing the one stored before.
     */
    public void getCustomerProfile(UniversalModel universalModel, String from) {
        LogHelper.log("profile", "customer profile from " + from);
        userInfoJson(universalModel);
    }

    /**
     * The profile reply's respmsg is a list holding the customer. The stored customer is replaced,
     * since UserInfoService reads its fields across all stored rows.
     */
    public List<UserInfo> userInfoJson(UniversalModel universalModel) {
        ArrayList<UserInfo> list = fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<UserInfo>>(){}.getType());
        UserInfoService userInfoService = new UserInfoService();
        userInfoService.deleteAll();
        userInfoService.saveAll(list);
        return list;
    }

    /**
     * Stores the merchant profile (a list holding merchant "905") over the one stored before.
     */
    public void merchantInfoUniversal(UniversalModel universalModel) {
        ArrayList<RespMerchantInfo> list = fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespMerchantInfo>>(){}.getType());
        new MerchantInfoService().saveAll(list);
    }

    /**
     * Stores the customer's balance (a list holding merchant "905") over the one stored before.
     */
    public void merchantBalanceJson(UniversalModel universalModel, String from) {
        ArrayList<RespMsgMerchantBal> list = fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespMsgMerchantBal>>(){}.getType());
        LogHelper.log("balance", "merchant balance from " + from);
        new MerchantBalanceService().saveAll(list);
    }

    public ArrayList<RespTransaction> transactionJson(UniversalModelWithCount universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespTransaction>>(){}.getType());
    }

    public ArrayList<RespPromo> merchantDeals(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespPromo>>(){}.getType());
    }

    public ArrayList<RespRewards> freebiesJson(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespRewards>>(){}.getType());
    }

    /**
     * A respmsg that is not a list of cards (the "no cards" message) throws.
     */
    public ArrayList<RespPunchCard> punchCard(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespPunchCard>>(){}.getType());
    }

    public ArrayList<RespGallery> jsonGallery(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespGallery>>(){}.getType());
    }

    public ArrayList<RespReviews> reviewJson(UniversalModelWithCount universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespReviews>>(){}.getType());
    }

    public ArrayList<RespBranches> branchesJson(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespBranches>>(){}.getType());
    }

    public ArrayList<RespRewardBenefits> benefitsJson(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespRewardBenefits>>(){}.getType());
    }

    public ArrayList<RespCountries> jsonCountries(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespCountries>>(){}.getType());
    }

    public ArrayList<RespResvThisMonth> arrResvAll(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespResvThisMonth>>(){}.getType());
    }

    public ArrayList<RespResvThisMonth> arrResvByDate(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespResvThisMonth>>(){}.getType());
    }

    /**
     * respmsg is the reservation object.
     */
    public RespReservationPerId getReservationPerId(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), RespReservationPerId.class);
    }

    /**
     * respmsg is one object with the specialists for all chosen services and their total minutes.
     */
    public RespResvSpecialist arrGetSpecialistPerService(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), RespResvSpecialist.class);
    }

    public ArrayList<RespSpecialistAvailability> arrGetSpecialistAvailibilty(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<RespSpecialistAvailability>>(){}.getType());
    }

    /**
     * respmsg is the business hours object of the day.
     */
    public TimePerDay timePerDay(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), TimePerDay.class);
    }

    public ArrayList<ReservationResponse> reservationServices(UniversalModel universalModel) {
        return fromRespmsg(universalModel.getRespmsg(), new TypeToken<ArrayList<ReservationResponse>>(){}.getType());
    }

    /**
     * Sends the picked photo as the member's picture (upload_customer_image): the image as the
     * multipart part "image", the session and the merchant as P01 and P02.
     */
    public void uploadUserImage(ApiServiceHelper apiServiceHelper, Uri imageUri, String session) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(imageUri);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), IOUtils.toByteArray(inputStream));
        inputStream.close();

        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "customer_picture.jpg", imageBody);
        HashMap<String, RequestBody> postData = new HashMap<>();
        postData.put("method", RequestBody.create(MediaType.parse("text/plain"), "upload_customer_image"));
        postData.put("P01", RequestBody.create(MediaType.parse("text/plain"), session));
        postData.put("P02", RequestBody.create(MediaType.parse("text/plain"), AppConstant.MERCHANT_ID));

        apiServiceHelper.uploadImageUser(part, postData);
    }

    /**
     * Shows the reply of upload_customer_image: hides the upload's progress bar and, when the photo
     * was stored, says so. True when it was.
     */
    public boolean showUploadReply(ProgressBar progressBar, Response<?> respUpload) {
        progressBar.setVisibility(View.GONE);
        LogHelper.log("result", "upload photo >> " + respUpload.code());
        if (respUpload.isSuccessful()) {
            showToast(getString(R.string.success_image_uploaded));
        }
        return respUpload.isSuccessful();
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows the yyyy-MM-dd birth date as a display date. Returns the date, or "" (and an empty
     * field) for a value that is not a yyyy-MM-dd date.
     */
    public String showBirthDate(EditText editText, String date) {
        try {
            Date parsed = getSDFDateFull().parse(date);
            editText.setText(getSDFDate().format(parsed));
            return date;
        } catch (ParseException e) {
            editText.setText("");
            return "";
        }
    }

    /**
     * Opens the birth date picker on the yyyy-MM-dd birth date, or on today when there is none.
     */
    public void showBirthDatePicker(DatePickerDialog.OnDateSetListener listener, String birthDate) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        try {
            calendar.setTime(getSDFDateFull().parse(birthDate));
        } catch (ParseException e) {
            LogHelper.log("date", "no birth date chosen yet >> " + birthDate);
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setYearRange(1902, thisYear);
        datePickerDialog.setCloseOnSingleTapDay(true);
        datePickerDialog.show(getSupportFragmentManager(), "date_picker_birth_date");
    }

    /**
     * Marks the field as required when the value is empty, clears its error otherwise.
     */
    public boolean isFieldFilled(TextInputLayout textInputLayout, String value) {
        if (value.isEmpty()) {
            textInputLayout.setError(getString(R.string.warn_field_required));
            return false;
        }
        textInputLayout.setError(null);
        return true;
    }

    /**
     * Like isFieldFilled, and a filled value must also be an email address.
     */
    public boolean isEmailValid(TextInputLayout textInputLayout, String email) {
        if (!isFieldFilled(textInputLayout, email)) {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            textInputLayout.setError(getString(R.string.warn_email_invalid));
            return false;
        }
        return true;
    }

    /**
     * A respmsg as the lenient Gson converter read it (a list of maps, or a map) as the given type.
     */
    protected <T> T fromRespmsg(Object respmsg, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(respmsg), type);
    }

    /**
     * True while currentTime is before endTime, both "HH:mm:ss". A time that does not parse gives
     * false.
     */
    public boolean checktimings(String endTime, String currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(currentTime).before(sdf.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
