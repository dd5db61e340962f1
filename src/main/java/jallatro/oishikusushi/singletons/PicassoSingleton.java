/*
 * Builds one app-wide Picasso that downloads through the caller's OkHttpClient, installs it as
 * Picasso's global instance and hands it out through getPicasso.
 */
package jallatro.oishikusushi.singletons;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class PicassoSingleton {
    private static PicassoSingleton PICASSASO_SINGLETON = new PicassoSingleton();
    private Picasso picasso;

    private PicassoSingleton() {
        //dont put methods here
    }

    public static PicassoSingleton getInstance() {
        return PICASSASO_SINGLETON;
    }

    public void initPicasso(Context context, OkHttpClient okHttpClient) {
        // setSingletonInstance throws if a global instance already exists, so this null check
        // guards repeat calls. initPicasso must run before any Picasso.get call, which would
        // otherwise create a default instance first.
        if (picasso == null) {
            picasso = new Picasso.Builder(context)
                    .executor(Executors.newSingleThreadExecutor())
                    .downloader(new OkHttp3Downloader(okHttpClient))
                    .build();
            Picasso.setSingletonInstance(picasso);
        }
    }

    public Picasso getPicasso(){
        return Picasso.get();
    }
}
