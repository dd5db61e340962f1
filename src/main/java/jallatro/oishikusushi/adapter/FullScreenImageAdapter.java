/*
 * Shows gallery images full screen, one page per entry in a ViewPager. instantiateItem inflates a
 * page, starts loading the picture for that RespGallery entry through the shared Picasso instance,
 * adds the page to the container and returns the page view itself as the page key. destroyItem
 * removes that view again. The progress bar on each page is hidden when loading ends, whether it
 * succeeded or failed.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.customviews.CustomTouchImageView;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<RespGallery> list;
    private MainActivity mainActivity;
    private String fileNameServer;
    private PicassoSingleton picassoSingleton;

    public FullScreenImageAdapter(Context context, ArrayList<RespGallery> list) {
        this.context = context;
        this.list = list;
        // The cast requires a MainActivity context and throws for any other Context.
        this.mainActivity = ((MainActivity) context);
        this.picassoSingleton = PicassoSingleton.getInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);
        CustomTouchImageView imgDisplay = ButterKnife.findById(viewLayout, R.id.iv_image_preview);
        ProgressBar progressBarSlide = ButterKnife.findById(viewLayout, R.id.progress_bar_slide);

        // An exception here is only logged, and the empty page is still added and returned, so the
        // pager keeps a page for this position.
        try {
            RespGallery gallery = list.get(position);
            // The URL is the merchant picture folder followed by the merchant id and the file
            // name. Each page that is instantiated overwrites this field.
            fileNameServer = "https://images.example/public/merchant_pictures/" + gallery.getMerchantId() + "/" + gallery.getFileName();
            // MemoryPolicy.NO_CACHE skips the memory cache and NetworkPolicy.NO_CACHE skips the
            // disk cache, so every page downloads its image again.
            picassoSingleton.getPicasso()
                    .load(fileNameServer)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .noFade()
                    .into(imgDisplay, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarSlide.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            progressBarSlide.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error image fullscreen " + e.toString());
        }

            container.addView(viewLayout);
            return viewLayout;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The default treats pages as unchanged, so notifyDataSetChanged does not recreate
            // pages that already exist.
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This matches because instantiateItem returns the inflated view as the page key.
            return view == object;
        }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
