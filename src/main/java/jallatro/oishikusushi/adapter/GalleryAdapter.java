/*
 * Shows a merchant's gallery pictures as thumbnails in a RecyclerView. Each bind tints the
 * progress bar of the holder with the app colour from MainActivity and builds the picture URL from
 * the RespGallery entry. It then loads that URL through the shared Picasso instance as a square
 * thumbnail and hides the progress bar when loading ends. Tapping a thumbnail opens
 * SlideshowDialogFragment, with the tapped position in its arguments.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.dialogs.SlideshowDialogFragment;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private Context context;
    private List<RespGallery> list;
    private MainActivity mainActivity;
    private PicassoSingleton picassoSingleton;
    private MerchantInfoService merchantInfoService;
    private String fileNameServer;

    public GalleryAdapter(Context context, List<RespGallery> list) {
        this.context = context;
        this.list = list;
        // A MainActivity context is required, since it supplies the colour, the progress tint and
        // the fragment manager.
        this.mainActivity = (MainActivity) context;
        this.picassoSingleton = PicassoSingleton.getInstance();
        this.merchantInfoService = new MerchantInfoService();
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        final RespGallery gallery = list.get(position);
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int colorApp = mainActivity.getColorApp();
        mainActivity.customProgressDialogColor(holder.progressBar, colorApp);
        fileNameServer = "https://images.example/public/merchant_pictures/" + gallery.getMerchantId() + "/" + gallery.getFileName();
        // Any cached copy of this URL is dropped before loading. Together with the no-cache
        // policies below, this makes every bind fetch the image again instead of reusing an
        // earlier bitmap.
        picassoSingleton.getPicasso().invalidate(fileNameServer);
        // resize gives both sides the same dimension, and Picasso needs that target size for
        // centerCrop, so the image fills a square and the longer side is trimmed.
        picassoSingleton.getPicasso()
                .load(fileNameServer)
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .resize(context.getResources().getDimensionPixelSize(R.dimen._100sdp), context.getResources().getDimensionPixelSize(R.dimen._100sdp))
                .noFade()
                .into(holder.ivImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // On failure the image stays empty, but the spinner is still hidden.
                holder.progressBar.setVisibility(View.GONE);
            }
        });

        holder.ivImage.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The start index goes under the "position" key and is the position captured by this
            // bind.
            bundle.putInt("position", position);
            FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
            newFragment.setArguments(bundle);
            // show() commits the transaction itself, and "slideshow" is the tag of the fragment in
            // the manager.
            newFragment.show(fragmentTransaction, "slideshow");
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.progressBar_gallery)
        ProgressBar progressBar;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
