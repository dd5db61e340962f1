/*
 * Wraps Glide for the app: initGlide fetches Glide's process-wide instance once and raises its
 * memory category, and loadImage asks Glide to load a URL into an ImageView. It also hands out two
 * fixed message strings.
 */
package jallatro.oishikusushi.singletons;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import okhttp3.OkHttpClient;

public class GlideSingleton {
    private static GlideSingleton GLIDE_SINGLETON = new GlideSingleton();
    private Glide glide;

    private String CONTENT_NOT_FOUND = "Content Not Found";
    private String NOT_FOUND = "Not Found";

    private GlideSingleton() {

    }

    public static GlideSingleton getInstance() {
        return GLIDE_SINGLETON;
    }

    public void initGlide(Context context, OkHttpClient okHttpClient) {
        // The null check turns later calls into no-ops, so the memory category is set only on the
        // first call.
        if (glide == null) {
            glide = Glide.get(context);
            glide.setMemoryCategory(MemoryCategory.HIGH);
        }
    }

    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        // Goes through Glide.with rather than the stored field, so it works even if initGlide was
        // never called. The request is tied to the lifecycle of the given context.
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    public String getCONTENT_NOT_FOUND() {
        return CONTENT_NOT_FOUND;
    }

    public String getNOT_FOUND() {
        return NOT_FOUND;
    }
}
