/*
 * Holds the one Retrofit-backed ApiInterface the app calls and rebuilds it whenever the base URL
 * or converter changes. initRetrofit must run first, because it stores the OkHttpClient that every
 * later rebuild reuses, and Retrofit's builder rejects a null client or base URL.
 */
package jallatro.oishikusushi.singletons;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jallatro.oishikusushi.interfaces.ApiInterface;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {
    private static RetrofitSingleton RETROFIT_SINGLETON = new RetrofitSingleton();
    private OkHttpClient okHttpClient;
    private String baseUrl;
    private Converter.Factory factory;
    private ApiInterface apiInterface;

    /**
     * The lenient Gson accepts slightly malformed JSON; only changeBaseUrlDistance uses it.
     */
    private GsonBuilder gsonBuilder = new GsonBuilder().setLenient();
    private Gson gson = gsonBuilder.create();

    private RetrofitSingleton() {

    }

    public static RetrofitSingleton getInstance() {
        return RETROFIT_SINGLETON;
    }

    public void initRetrofit(String url, OkHttpClient okHttpClient, Converter.Factory convFactory) {
        this.okHttpClient = okHttpClient;
        this.baseUrl = url;
        this.factory = convFactory;

        apiInterface = buildApiService().create(ApiInterface.class);
    }

    /**
     * Replaces the stored interface, so callers should fetch getApiInterface again afterwards. An
     * interface obtained earlier keeps the old base URL.
     */
    public void changeBaseUrl(String newUrl, Converter.Factory convFactory) {
        this.baseUrl = newUrl;
        this.factory = convFactory;
        apiInterface = buildApiService().create(ApiInterface.class);
    }

    public void changeBaseUrlDistance(String newUrl) {
        this.baseUrl = newUrl;
        this.factory = GsonConverterFactory.create(gson);

        apiInterface = buildApiService().create(ApiInterface.class);
    }

    /**
     * Adds the RxJava call adapter so ApiInterface methods can return Observables. A base URL that
     * has path segments must end in a slash, or baseUrl throws IllegalArgumentException.
     */
    private Retrofit buildApiService() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
