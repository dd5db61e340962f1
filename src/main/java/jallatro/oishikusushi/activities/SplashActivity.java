package jallatro.oishikusushi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.Coupon;
import jallatro.oishikusushi.models.OLOSubBranches;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.language.Language;
import jallatro.oishikusushi.models.realm.CouponService;
import jallatro.oishikusushi.models.realm.LanguageService;
import jallatro.oishikusushi.models.realm.Migration;
import jallatro.oishikusushi.models.realm.ReservationService;
import jallatro.oishikusushi.models.realm.ReviewsService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.olo.OLOBranchesService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.realm.reservation.ResvPerMerchantCategoryService;
import jallatro.oishikusushi.models.reservation.RespResvDetail;
import jallatro.oishikusushi.models.reservation.RespService;
import jallatro.oishikusushi.singletons.GlideSingleton;
import jallatro.oishikusushi.singletons.PicassoSingleton;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: sets up the store and the network singletons, then opens the login screen, or the
 * main screen when a signed-in member is stored. A push message opened from the system tray
 * arrives here with its data; its page and id are handed on to MainActivity. What the screens read
 * from the store and nothing else fetches is fetched here: the languages, the coupons, the
 * online-ordering branches, and the booking merchant's details and service categories. The main
 * screen's pages read the store once, when they are created, so for a signed-in member MainActivity
 * opens only once the replies those pages read have landed or failed. The end of the sign-in comes
 * through here too.
 */
public class SplashActivity extends BaseActivity implements OnApiRequestListener {

    /** The replies the main screen's pages read when they are created. */
    private static final List<String> MAIN_SCREEN_DATA = Arrays.asList("api_get_merchant_customer_balance",
            "get_merchant_coupon", "get_feedbacks", "get_services_per_merchant_per_category");

    /** The main screen to open, with the number of MAIN_SCREEN_DATA replies still awaited. */
    private Intent main;
    private int awaited;

    @BindView(R.id.ivSplashLogo) ImageView imageView;

    @BindString(R.string.processing_data) String processing;
    @BindString(R.string.appupdater_update_available) String titleUpdate;
    @BindString(R.string.appupdater_btn_update) String btnUpdate;
    @BindString(R.string.appupdater_update_not_available) String titleNoUpdate;
    @BindString(R.string.hint_ok) String hintOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new Migration())
                .build());

        OkHttpClient okHttpClient = new OkHttpClient();
        RetrofitSingleton.getInstance().initRetrofit(AppConstant.BASE_URL, okHttpClient,
                GsonConverterFactory.create(new GsonBuilder().setLenient().create()));
        PicassoSingleton.getInstance().initPicasso(getApplicationContext(), okHttpClient);
        GlideSingleton.getInstance().initGlide(getApplicationContext(), okHttpClient);

        ApiServiceHelper apiServiceHelper = new ApiServiceHelper(this);
        // The languages the settings offer are fetched once and kept with the member's choice.
        if (new LanguageService().findAll().isEmpty()) {
            apiServiceHelper.listLanguage("list_language", "", "");
        }
        apiServiceHelper.getOLOSubBranches(AppConstant.MERCHANT_ID, "YOUR_AUTH_TOKEN");
        RetrofitSingleton.getInstance().changeBaseUrlDistance("https://booking.example/admin/");
        apiServiceHelper.getReservationDetails("get_all_merchant_details", "11");
        apiServiceHelper.getReservationPerMerchantCategory("get_services_per_merchant_per_category", "11");
        RetrofitSingleton.getInstance().changeBaseUrlDistance(AppConstant.BASE_URL);

        Intent intent;
        if (getSessionApp().isEmpty() || new UserInfoService().findAll().isEmpty()) {
            intent = new Intent(this, LoginNumberActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            String page = getIntent().getStringExtra("page");
            if (page != null) {
                String id = getIntent().getStringExtra(page.equals("Reservation") ? "reservation_id" : "reward_id");
                intent.putExtra("page", page);
                intent.putExtra("id", id == null ? "" : id);
            }
            // The header, the Rewards page and My ID read the balance; the coupons pages and
            // MainActivity's announcement the coupons; Reviews the first page of reviews; the
            // services tab the services list (requested above).
            main = intent;
            awaited = MAIN_SCREEN_DATA.size();
            apiServiceHelper.getMerchantBalance("api_get_merchant_customer_balance", getSessionApp(), AppConstant.MERCHANT_ID);
            apiServiceHelper.getCouponPerMerchant("get_merchant_coupon", getSessionApp(), AppConstant.MERCHANT_ID, new UserInfoService().getId());
            apiServiceHelper.getReviews("get_feedbacks", getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
            return;
        }
        startActivity(intent);
        finish();
    }

    /** Opens the main screen once the last of the replies it reads has landed or failed. */
    private void landed(String apiReference) {
        if (main != null && MAIN_SCREEN_DATA.contains(apiReference) && --awaited == 0 && !isFinishing()) {
            startActivity(main);
            finish();
        }
    }

    @Override
    public void onApiRequestStart(String apiReference) {
    }

    @Override
    public void onApiRequestSuccess(String apiReference, Object response) {
        store(apiReference, response);
        landed(apiReference);
    }

    private void store(String apiReference, Object response) {
        if (apiReference.equals("get_feedbacks")) {
            UniversalModelWithCount reviews = (UniversalModelWithCount) response;
            if (reviews.getRespcode().equals(AppConstant.API_SUCCESS)) {
                AppConstant.PAGE_COUNT_REVIEWS = Integer.parseInt(reviews.getRecordCount());
                ReviewsService reviewsService = new ReviewsService();
                reviewsService.deleteAll();
                reviewsService.saveAll(reviewJson(reviews));
            }
            return;
        }
        UniversalModel universalModel = (UniversalModel) response;
        if (!universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
            return;
        }
        Object respmsg = universalModel.getRespmsg();
        switch (apiReference) {
            case "list_language":
                new LanguageService().saveAll(fromRespmsg(respmsg, new TypeToken<ArrayList<Language>>(){}.getType()));
                break;
            case "api_get_merchant_customer_balance":
                merchantBalanceJson(universalModel, "SplashActivity");
                break;
            case "get_merchant_coupon":
                CouponService couponService = new CouponService();
                couponService.deleteAll();
                couponService.saveAll(fromRespmsg(respmsg, new TypeToken<ArrayList<Coupon>>(){}.getType()));
                break;
            case "ws/api/ezrewardsbranches":
                OLOBranchesService oloBranchesService = new OLOBranchesService();
                oloBranchesService.deleteAll();
                oloBranchesService.saveAll(fromRespmsg(respmsg, new TypeToken<ArrayList<OLOSubBranches>>(){}.getType()));
                break;
            case "get_all_merchant_details":
                MerchantDetailService merchantDetailService = new MerchantDetailService();
                merchantDetailService.deleteAll();
                merchantDetailService.saveAll(fromRespmsg(respmsg, new TypeToken<ArrayList<RespResvDetail>>(){}.getType()));
                break;
            case "get_services_per_merchant_per_category":
                ResvPerMerchantCategoryService categoryService = new ResvPerMerchantCategoryService();
                categoryService.deleteAll();
                categoryService.saveAll(fromRespmsg(respmsg, new TypeToken<ArrayList<RespService>>(){}.getType()));
                // The services tab (salon and car wash kinds) reads the same list from its own store.
                ReservationService reservationService = new ReservationService();
                reservationService.deleteAll();
                reservationService.saveAll(reservationServices(universalModel));
                break;
        }
    }

    @Override
    public void onApiRequestFailed(String apiReference, Throwable throwable) {
        landed(apiReference);
    }
}
