/*
 * Supplies a ViewPager with one page per image URL in the given list. Each page is inflated from
 * one layout. Its image is loaded with the shared Picasso instance after that URL's cached copy is
 * dropped, and a progress bar shows until the load ends. On failure an error text appears instead.
 * Pages are added to the container when created and removed when destroyed, and the page view
 * itself is the object the pager matches against its views.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.ArrayList;

public class SlidesCustomAdapter extends PagerAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor's list, which is kept, not copied.
     */
    private ArrayList<String> preview = new ArrayList<>();
    private PicassoSingleton picassoSingleton;
    private BaseActivity baseActivity;

    public SlidesCustomAdapter(Context context, ArrayList<String> preview) {
        this.context = context;
        this.preview = preview;
        // The cast throws unless the context is a BaseActivity.
        this.baseActivity = (BaseActivity) context;
        this.picassoSingleton = PicassoSingleton.getInstance();
    }

    /**
     * Returns the URL behind a page. It throws IndexOutOfBoundsException for positions outside the
     * list.
     */
    public String getStringAt(int position){
        return preview.get(position);
    }

    @Override
    public int getCount() {
        return preview.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = preview.get(position);
        // Inflating with a null parent means the root view's layout attributes are not applied
        // against the container.
        View view = LayoutInflater.from(context).inflate(R.layout.content_slides, null);
        TextView tvError = view.findViewById(R.id.tv_empty_image);
        ImageView imageView = view.findViewById(R.id.iv_content);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // Dropping the cached copy first makes every page creation fetch the image again, so a
        // changed image at the same URL shows.
        picassoSingleton.getPicasso().invalidate(url);
        picassoSingleton.getPicasso().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                // The error text comes from resources. Its size is read in pixels from a
                // dimension, so COMPLEX_UNIT_PX keeps it from being scaled a second time.
                tvError.setText(baseActivity.getBaseContext().getResources().getString(R.string.content_not_found));
                tvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._12sdp));
            }
        });
        // The page must be in the container before it is returned, or the pager has nothing to
        // show.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    // Forces the pager to recreate every page when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
