/*
 * Draws the holes of one punch card as num_punch cells, numbered from 1. A cell whose zero-based
 * index is below acc_holes gets a star image to mark a taken punch. A cell whose 1-based number
 * equals a Freebies hole number shows a "Freebies" label. The context must be a MainActivity, and
 * a click listener must be set before binding, since every bind calls onLoad and each image tap
 * reports the cell index.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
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
import com.squareup.picasso.Picasso;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.Freebies;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.ArrayList;

public class PunchCardHolesAdapter extends RecyclerView.Adapter<PunchCardHolesAdapter.PunchCardViewHolder> {
    private Context context;
    /**
     * num_punch alone sets how many cells are shown, and acc_holes sets how many of them count as
     * punched.
     */
    private int holes, acc_holes, num_punch, arrPostion;
    private ArrayList<Freebies> realmList = new ArrayList<>();
    private MerchantInfoService merchantInfoService;
    private PicassoSingleton picassoSingleton;
    /**
     * 1-based number of the cell being bound; it is rewritten on every bind, so it only holds for
     * the current onBindViewHolder call.
     */
    private int positions;
    private OnClickItemListener onClickItemListener;
    private MainActivity mainActivity;

    /**
     * Indexes the freebies list, not the cells; a position beyond the list size throws
     * IndexOutOfBoundsException.
     */
    public Freebies getFreebiesAt(int position) {
        return realmList.get(position);
    }

    public PunchCardHolesAdapter(Context context, int holes, int acc_holes, ArrayList<Freebies> realmList, int num_punch, int arrPosition) {
        this.context = context;
        this.holes = holes;
        this.acc_holes = acc_holes;
        // Throws ClassCastException unless the context is a MainActivity.
        this.mainActivity = (MainActivity) context;
        this.realmList = realmList;
        this.num_punch = num_punch;
        this.arrPostion = arrPosition;
        merchantInfoService = new MerchantInfoService();
        picassoSingleton = PicassoSingleton.getInstance();
    }

    @Override
    public PunchCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_punch_cards_holes, parent, false);
        return new PunchCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PunchCardViewHolder holder, int position) {
        LogHelper.log("news", "holes >> " + position);
        LogHelper.log("cvd", "arrPosition >> " + arrPostion);
        LogHelper.log("holes", "holes >> " + holes);

        positions = position + 1;
        // Hidden up front; the star load below hides it again in both callbacks.
        holder.progressBar.setVisibility(View.GONE);
        ArrayList<Integer> integersArray = new ArrayList<>();
        // Builds the indices 0 to acc_holes minus 1. With acc_holes 3, cells 0, 1 and 2 count as
        // punched. A zero or negative value leaves the list empty, so no star is drawn.
        for (int h = 0; h < acc_holes; h++) {
            integersArray.add(h);
        }

        LogHelper.log("acc", "array size>> " + integersArray.size());

        // Already punched holes get the star image
        for (int i = 0; i < integersArray.size(); i++) {
            LogHelper.log("acc", "integersArray >... " + integersArray.get(i));
            arrPostion = integersArray.get(i);
            // Integer.equals against the autoboxed int position compares values, so cell 2 matches
            // entry 2.
            if (integersArray.get(i).equals(position)) {
                holder.tvCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                Picasso picasso = picassoSingleton.getPicasso();
                // Both caches are skipped, so the star drawable is loaded again on each bind.
                picasso.load(R.drawable.star_punch)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .noFade()
                        .into(holder.ivImagePunch, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        });
                int colorApp = mainActivity.getColorApp();
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.star_punch);
                DrawableCompat.setTint(drawable, colorApp);
            }
        }

        // Hole numbers are strings compared with String.valueOf(positions). A hole number of "5"
        // marks the fifth cell, at position 4. Values with spaces or leading zeros, such as "05",
        // do not match.
        ArrayList<String> arr = new ArrayList<>();
        for (Freebies freebie : realmList) {
            String holes_no = freebie.getHoleNo();
            arr.add(holes_no);
        }

        for (int i = 0; i < arr.size(); i++) {
            LogHelper.log("arr", "integersArray >... " + arr.get(i));
            LogHelper.log("arr", "integersArray pos >... " + position);

            if (arr.get(i).equals(String.valueOf(positions))) {
                holder.tvDescPunch.setVisibility(View.VISIBLE);

                for (Freebies freebie : realmList) {
                    holder.tvDescPunch.setText("Freebies");
                }
            }
        }

        // onLoad runs after the star and label are set, so the host's styling of the image,
        // progress bar and count applies last. A null listener throws NullPointerException here.
        onClickItemListener.onLoad(holder.ivImage, holder.progressBar, holder.tvCount);
        // Shows the 1-based cell number; position 0 shows "1".
        holder.tvCount.setText(String.valueOf(positions));
        // The lambda captures the zero-based position, not positions.
        holder.ivImage.setOnClickListener(view -> onClickItemListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        // The cell count comes from num_punch, whatever the size of the freebies list.
        return num_punch;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each cell its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public class PunchCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_punch)
        TextView tvCount;
        @BindView(R.id.tv_desc_punch)
        TextView tvDescPunch;
        @BindView(R.id.iv_image_punch)
        ImageView ivImage;
        @BindView(R.id.iv_punch_freebie)
        ImageView ivImagePunch;
        @BindView(R.id.progress_bar_punch)
        ProgressBar progressBar;

        public PunchCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onLoad gives the host each cell's image, progress bar and number label; onClick receives the
     * zero-based index of a tapped image.
     */
    public interface OnClickItemListener {
        void onLoad(ImageView ivImage, ProgressBar progressBar, TextView tvCount);

        void onClick(int position);
    }
}
