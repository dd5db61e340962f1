/*
 * Feeds a RecyclerView with review rows built from a list of review objects. Each row is inflated
 * from one layout, and ButterKnife finds its views. On bind the row gets the customer name,
 * comment, numeric rating, a reformatted create date and a customer picture loaded through Glide.
 * The listener from setCustomViewListener must be set before rows bind, because each bind first
 * hands it the row's image view. The context must be a MainActivity, which supplies the date
 * format used for display.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    private MainActivity mainActivity;
    private Context context;
    private RespReviews reviews;
    private PicassoSingleton picassoSingleton;
    private SetCustomViewListener setCustomViewListener;
    private List<RespReviews> list;
    /**
     * Used only to read create dates. The text shown on screen comes from
     * MainActivity.getSDFDate() instead.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ReviewAdapter(Context context, List<RespReviews> list) {
        this.context = context;
        this.list = list;
        // The cast throws ClassCastException unless the adapter is built from a MainActivity.
        this.mainActivity = (MainActivity) context;
        this.picassoSingleton = PicassoSingleton.getInstance();
    }

    @Override
    public ReviewAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_reviews, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.ReviewViewHolder holder, int position) {
        try {
            // The current item is kept in the reviews field, and every bind overwrites it.
            reviews = list.get(position);
            holder.tvReviewName.setText(reviews.getCustomerName());
            holder.tvReviewDesc.setText(reviews.getComment());
            // The rating arrives as text and is parsed, so "4.5" gives 4.5f. A null or non-numeric
            // value throws, and the outer catch logs it. Only the name and comment set above are
            // then updated for this row.
            float rating = Float.valueOf(reviews.getRating());
            holder.ratingBar.setRating(rating);
            // The image view goes to the listener before the picture load starts. If no listener
            // was set this call throws, and the outer catch ends the bind here.
            setCustomViewListener.onLoad(holder.roundedImageView);
            try {
                // The create date must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the date
                // view is cleared.
                Date date = df.parse(reviews.getCreateDate());
                // The parsed date is formatted again with the activity's display format before it
                // is shown.
                holder.tvReviewDate.setText(mainActivity.getSDFDate().format(date));
            } catch (ParseException e) {
                holder.tvReviewDate.setText("");
                e.printStackTrace();
            }
            // The picture address joins a fixed base with the customer logo value as it is stored.
            Uri uri = Uri.parse("https://rewards-host.example/customer_pictures/" + reviews.getCustomerLogo());
            // fitCenter scales the picture to fit inside the view. The avatar drawable is shown
            // when loading fails. Skipping the memory cache means each bind decodes the picture
            // again instead of reusing a copy held in memory.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .error(R.drawable.avatarthumbnail)
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(uri)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The row's progress bar is hidden only once the picture is ready.
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on and put the drawable into the view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable from the request
                            // options.
                            return false;
                        }
                    })
                    .into(holder.roundedImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list is the one passed in, not a copy. Changes to it show once the adapter is
        // notified.
        return list.size();
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_review_user)
        RoundedImageView roundedImageView;
        @BindView(R.id.progressBarReview)
        ProgressBar progressBar;
        @BindView(R.id.tv_review_name)
        TextView tvReviewName;
        @BindView(R.id.tv_review_desc)
        TextView tvReviewDesc;
        @BindView(R.id.rbRate)
        RatingBar ratingBar;
        @BindView(R.id.tv_review_date)
        TextView tvReviewDate;

        public ReviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setCustomViewListener(SetCustomViewListener setCustomViewListener) {
        this.setCustomViewListener = setCustomViewListener;
    }

    /**
     * Receives each row's rounded image view at the start of every bind, before the picture load.
     */
    public interface SetCustomViewListener {
        void onLoad(RoundedImageView civ);
    }

}
