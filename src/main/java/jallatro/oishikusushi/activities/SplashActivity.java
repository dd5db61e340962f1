package jallatro.oishikusushi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.language.Language;
import jallatro.oishikusushi.models.realm.LanguageService;
import jallatro.oishikusushi.models.realm.Migration;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.GlideSingleton;
import jallatro.oishikusushi.singletons.PicassoSingleton;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

/**
 * The launcher: sets up the store and the network singletons, then opens the login screen, or the
 * main screen when a signed-in member is stored. A push message opened from the system tray
 * arrives here with its data; its page and id are handed on to MainActivity.
 */
public class SplashActivity extends BaseActivity {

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

        // The languages the settings offer are fetched once and kept with the member's choice.
        if (new LanguageService().findAll().isEmpty()) {
            new ApiServiceHelper(new OnApiRequestListener() {
                @Override
                public void onApiRequestStart(String apiName) {
                }

                @Override
                public void onApiRequestSuccess(String apiName, Object result) {
                    UniversalModel reply = (UniversalModel) result;
                    if (reply.getRespcode().equals("0000")) {
                        Gson gson = new Gson();
                        new LanguageService().saveAll(gson.fromJson(gson.toJson(reply.getRespmsg()),
                                new TypeToken<ArrayList<Language>>(){}.getType()));
                    }
                }

                @Override
                public void onApiRequestFailed(String apiName, Throwable throwable) {
                }
            }).listLanguage("list_language", "", "");
        }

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
        }
        startActivity(intent);
        finish();
    }
}
