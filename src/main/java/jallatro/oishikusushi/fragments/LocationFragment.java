/*
 * Shows the selected branch's name, address, phone, distance and links next to a MapView with a
 * marker, and handles the navigate, business-hours and website taps. Branch data is read from
 * static AppConstant fields. getMapAsync leads to onMapReady, which fills the text through info
 * and draws through mapMarker, while onResume clears the shared map and redraws it. Each MapView
 * lifecycle call is forwarded from the matching fragment callback. All bound clicks go to
 * onClicked, which switches on the view id.
 */
package jallatro.oishikusushi.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.activities.merchantprofile.MerchantWebsiteActivity;
import jallatro.oishikusushi.adapter.TrackGPS;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.BusinessHoursDialog;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

/**
 * Shows one branch taken from the static AppConstant fields. The GoogleMap instance is also kept
 * in AppConstant.GOOGLE_MAP until this fragment is destroyed.
 */
public class LocationFragment extends BaseFragment<MainActivity> implements OnMapReadyCallback {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_app_address)
    TextView tvAppAddress;
    @BindView(R.id.tv_app_mobile)
    TextView tvAppMobile;
    @BindView(R.id.tv_app_time)
    TextView tvAppTime;
    @BindView(R.id.tv_app_website_url)
    TextView tvWebsiteUrl;
    @BindView(R.id.tv_app_customer_position)
    TextView tvCustomerPosition;
    @BindView(R.id.btn_navigate)
    Button btnNavigate;
    @BindString(R.string.not_available)
    String notAvailable;
    @BindString(R.string.processing_data)
    String processing;
    private MerchantInfoService merchantInfoService;
    /**
     * The app colour read in onCreateView. It stays 0 if getColorApp throws, and it is still
     * passed to the GPS settings alert and the no-connection dialog.
     */
    private int color;
    /**
     * One MarkerOptions is reused for every mapMarker call. Its position, title, snippet and icon
     * are overwritten each time before addMarker.
     */
    private MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Set only when navigate is pressed with a network connection, so onDestroy checks it for
     * null.
     */
    private TrackGPS trackGPS;
    /**
     * The device position read on navigate is only logged. The navigation intent uses the branch
     * address instead.
     */
    private double latitude;
    private double longitude;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        merchantInfoService = new MerchantInfoService();
        getBaseActivity().loadLocale();

        // With a null parent, the root's layout params from the XML are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_location, null, false);
        ButterKnife.bind(this, view);
        // Initialising Maps before any map exists lets BitmapDescriptorFactory and
        // CameraUpdateFactory be used later in mapMarker.
        MapsInitializer.initialize(getBaseActivity());

        // A failure to read or apply the app colour is logged and ignored, and the view is still
        // returned.
        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customButtonColor(btnNavigate, color);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error " + e.toString());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The MapView needs onCreate with the saved state before getMapAsync. onMapReady arrives
        // later, on the main thread.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each call leads to another onMapReady, which runs info again and adds another circle and
     * marker.
     */
    public void initializeMap() {
        mapView.getMapAsync(this);
    }

    @Override
    public void onResume() {

        try {
            super.onResume();

            // GOOGLE_MAP is null before the first onMapReady. Clearing it removes the previous
            // circle and marker so that mapMarker below does not stack them.
            if (AppConstant.GOOGLE_MAP != null) {
                AppConstant.GOOGLE_MAP.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.onResume();
        // On the first resume the map may still be null. addCircle then throws a
        // NullPointerException, which mapMarker's catch swallows, and the drawing happens later
        // from onMapReady.
        mapMarker(AppConstant.GOOGLE_MAP);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        AppConstant.GOOGLE_MAP = null;

        if (trackGPS != null) {
            trackGPS.stopUsingGPS();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
        System.gc();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Copies the branch fields into the text views, sets ON_MAP_SELECTED, and copies the branch
     * coordinate strings into the shared LATITUDE and LONGITUDE fields.
     */
    public void info() {

        AppConstant.ON_MAP_SELECTED = true;

        tvAppName.setText(AppConstant.BRANCH_LOCATION_NAME);
        tvAppAddress.setText(AppConstant.BRANCH_LOCATION_ADDRESS);
        // For example, a position of "2.5" is shown as "2.5" followed by a space and the
        // miles_away string.
        tvCustomerPosition.setText(AppConstant.BRANCH_CUSTOMER_POSITION + " " + getBaseActivity().getBaseContext().getResources().getString(R.string.miles_away));
        try {
            // substring(1) drops the first character before formatting, and from API 21 the number
            // is formatted for the US region. A null or empty number throws, the exception is
            // caught, and tvAppMobile keeps its previous text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvAppMobile.setText(PhoneNumberUtils.formatNumber(AppConstant.BRANCH_LOCATION_CONTACT_NUMBER.substring(1), "US"));
            } else {
                tvAppMobile.setText(PhoneNumberUtils.formatNumber(AppConstant.BRANCH_LOCATION_CONTACT_NUMBER.substring(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAppTime.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.view_business_hours));
        tvAppTime.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

        tvWebsiteUrl.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.view_website_url));

        // The website link is shown only for one fixed app name. Otherwise it is INVISIBLE, so it
        // keeps its layout space.
        if (getBaseActivity().getAppName().equals("Sample Harbor Diner")) {
            tvWebsiteUrl.setVisibility(View.VISIBLE);
            tvWebsiteUrl.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        } else {
            tvWebsiteUrl.setVisibility(View.INVISIBLE);
        }

        AppConstant.LATITUDE = AppConstant.BRANCH_LOCATION_LATITUDE;
        AppConstant.LONGITUDE = AppConstant.BRANCH_LOCATION_LONGITUDE;

        LogHelper.log("cc", "AppConstant.BRANCH_LOCATION_LATITUDE " + AppConstant.BRANCH_LOCATION_LATITUDE);
    }

    @OnClick({R.id.btn_navigate, R.id.tv_app_time, R.id.tv_app_website_url})
    public void onClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_navigate:

                // Checks run in order: network first, then whether GPS can give a location. Only
                // when both pass is navigation launched.
                if (getBaseActivity().isNetworkAvailable()) {

                    trackGPS = new TrackGPS(getContext());
                    if (trackGPS.canGetLocation()) {
                        longitude = trackGPS.getLongitude();
                        latitude = trackGPS.getLatitude();

                        LogHelper.log("location", "gps >>> Longitude:" + Double.toString(longitude) + "\nLatitude:" + Double.toString(latitude));

                        try {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=" + AppConstant.BRANCH_LOCATION_ADDRESS));
                            // Limiting the intent to the Google Maps package means that if Maps is
                            // missing, startActivity throws ActivityNotFoundException, which is
                            // shown as a toast.
                            intent.setPackage("com.google.android.apps.maps");
                            // NEW_TASK with CLEAR_TASK starts navigation in its own task and
                            // clears any existing task for that activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            getBaseActivity().showToast("Error, No app found");
                        }
                    } else {
                        trackGPS.showSettingsAlert(color);
                    }
                } else {
                    getBaseActivity().noConnectionDialog("",color);
                }
                break;

            case R.id.tv_app_time:

                FragmentManager fm = getBaseActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // A new dialog is created on every tap and shown through the activity's fragment
                // manager under the tag "Business Hours".
                BusinessHoursDialog branchDetailDialog = new BusinessHoursDialog();
                branchDetailDialog.show(ft, "Business Hours");
                break;

            case R.id.tv_app_website_url:
                // BRANCH_WEBSITE_URL must not be null here. An empty string gives a toast instead
                // of opening the website screen.
                if(AppConstant.BRANCH_WEBSITE_URL.isEmpty()){
                    getBaseActivity().showToast("Website URL is not available.");
                }else {
                    getBaseActivity().moveToOtherActivity(MerchantWebsiteActivity.class);
                }
                break;
        }
    }

    /**
     * info sets ON_MAP_SELECTED on every call, so each onMapReady after one that has already run
     * clears the map before filling the text and drawing again.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        AppConstant.GOOGLE_MAP = googleMap;
        AppConstant.GOOGLE_MAP.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        if (AppConstant.ON_MAP_SELECTED) {
            AppConstant.ON_MAP_SELECTED = false;
            AppConstant.GOOGLE_MAP.clear();
        }

        info();
        mapMarker(googleMap);
    }

    /**
     * The branch latitude and longitude strings are parsed again at each use. A null value throws
     * NullPointerException and a non-numeric one throws NumberFormatException, and either is
     * caught below. Whatever was drawn before the failure stays on the map.
     */
    public void mapMarker(GoogleMap googleMap) {

        try {

            markerOptions.position(new LatLng(Double.parseDouble(AppConstant.BRANCH_LOCATION_LATITUDE),
                    Double.parseDouble(AppConstant.BRANCH_LOCATION_LONGITUDE)));

            LogHelper.log("cc", "AppConstant.BRANCH_LOCATION_NAME " + AppConstant.BRANCH_LOCATION_NAME);
            LogHelper.log("cc", "AppConstant.BRANCH_LOCATION_ADDRESS " + AppConstant.BRANCH_LOCATION_ADDRESS);
            LogHelper.log("cc", "AppConstant.BRANCH_LOCATION_L" + AppConstant.BRANCH_LOCATION_LONGITUDE);


            markerOptions.title(AppConstant.BRANCH_LOCATION_NAME);
            markerOptions.snippet(AppConstant.BRANCH_LOCATION_ADDRESS);

            googleMap.addCircle(new CircleOptions()
                    .center(new LatLng(Double.parseDouble(AppConstant.BRANCH_LOCATION_LATITUDE), Double.parseDouble(AppConstant.BRANCH_LOCATION_LONGITUDE)))
                    .radius(0.00062)
                    .fillColor(0x88000000)
                    .strokeColor(0x44000000)
                    .strokeWidth(2));

            if ("Salon".equals("Car Wash")) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                        getBaseActivity().decodeSampledBitmapFromResource(getResources(),
                                R.drawable.mapmarker_carwash, 81, 81)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                        getBaseActivity().decodeSampledBitmapFromResource(getResources(),
                                "Salon".equals("Restaurant") ? R.drawable.mapmarker_restaurant : R.drawable.map_marker_salon,
                                81, 81)));
            }

            // The marker uses the 81×81 icon decoded above, then the camera animates to the branch
            // at zoom level 14 with rotate gestures turned off.
            googleMap.addMarker(markerOptions);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(AppConstant.BRANCH_LOCATION_LATITUDE), Double.parseDouble(AppConstant.BRANCH_LOCATION_LONGITUDE)), 14));
            googleMap.getUiSettings().setRotateGesturesEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
