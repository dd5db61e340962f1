/*
 * Lists punch cards in a RecyclerView, one card per RespPunchCard. Each card shows the title, the
 * remaining punches, the accumulated punches and a logo image loaded with Picasso. A card with a
 * logo name loads it from a remote picture folder, skipping both memory and network caches. A card
 * without one shows the bundled app logo. The host must call setActionItemListener before rows are
 * bound, because every bind hands it several row views for styling and forwards card taps by
 * position.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespPunchCard;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.List;

public class PunchCardAdapter extends RecyclerView.Adapter<PunchCardAdapter.PunchCardViewHolder> {

    private Context context;
    private List<RespPunchCard> list;
    private ActionItemListener actionItemListener;
    /**
     * Shared Picasso instance from PicassoSingleton, fetched once when the adapter is built.
     */
    private PicassoSingleton picassoSingleton;

    public PunchCardAdapter(Context context, List<RespPunchCard> list) {
        this.context = context;
        this.list = list;
        picassoSingleton = PicassoSingleton.getInstance();
    }

    public class PunchCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_punch_title)
        TextView tvPunchTitle;
        @BindView(R.id.tv_punch_count)
        TextView tvPunchCount;
        @BindView(R.id.tv_punch_point)
        TextView tvPunchPoint;
        @BindView(R.id.iv_punch_card_image)
        ImageView ivImage;
        @BindView(R.id.tv_stamps)
        TextView tvStamps;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.progress_bar_punch)
        ProgressBar progressBar;
        @BindView(R.id.card_view_punch)
        CardView cardView;

        public PunchCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public PunchCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_punch_card, parent, false);
        return new PunchCardViewHolder(view);
    }

    /**
     * Lets the host turn a clicked position into its card; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public RespPunchCard getPunchCardAt(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(final PunchCardViewHolder holder, final int position) {
        // The outer catch logs any failure while filling the row, including a null listener, so a
        // bad item leaves a partly filled row instead of stopping the app.
        try {
            final RespPunchCard respPunchCard = list.get(position);
            holder.tvPunchTitle.setText(respPunchCard.getTitle());
            // Both values must be numeric strings. Remaining punches = total minus accumulated, so
            // 10 and 3 give 7. A non-numeric or null value leaves the count empty.
            try {
                int remaining = Integer.parseInt(respPunchCard.getNumberOfPunch()) - Integer.parseInt(respPunchCard.getAccumulatedHole());
                holder.tvPunchCount.setText(String.valueOf(remaining));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.tvPunchCount.setText("");
            }
            LogHelper.log("dd", "avv " + respPunchCard.getAccumulatedHole());
            // The accumulated count is shown as received, without parsing, so it still appears
            // when the remaining-count calculation fails.
            holder.tvPunchPoint.setText(respPunchCard.getAccumulatedHole());


            // An empty or null logo name falls back to the app logo.
            if (respPunchCard.getPunchcardLogo() == null || respPunchCard.getPunchcardLogo().isEmpty()) {
                Picasso picasso = picassoSingleton.getPicasso();
                // The error drawable is the same app logo, so the image slot never stays empty on
                // this path.
                picasso.load(R.drawable.app_logo)
                        .error(R.drawable.app_logo)
                        .into(holder.ivImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Both callbacks hide the progress bar, so the spinner goes away
                                // whether the load succeeds or fails.
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        });
            } else {
                try {
                    // The logo name is appended as-is to a fixed base address, so it must already
                    // be a valid path segment.
                    String img_url = "https://rewards.example/punchcard_pictures/" + respPunchCard.getPunchcardLogo();
                    Picasso picasso = picassoSingleton.getPicasso();
                    // Evicts any cached copy of this address first; together with NO_CACHE on
                    // memory and network, every bind downloads the logo again.
                    picasso.invalidate(img_url);
                    picasso.load(img_url)
                            .error(R.drawable.app_logo)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .resize(context.getResources().getDimensionPixelSize(R.dimen._150sdp),
                                    context.getResources().getDimensionPixelSize(R.dimen._130sdp))
                            .noFade()
                            .into(holder.ivImage, new Callback() {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after the row content is set, so the host can restyle the count labels, the
            // more and stamps labels and the progress bar last.
            actionItemListener.onLoad(holder.tvPunchCount, holder.tvPunchPoint, holder.tvMore, holder.tvStamps, holder.progressBar);
            // Captures the bind-time position, which the host can pass to getPunchCardAt to get
            // the tapped card.
            holder.cardView.setOnClickListener(view -> actionItemListener.onItemClick(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setActionItemListener(ActionItemListener actionItemListener) {
        this.actionItemListener = actionItemListener;
    }

    /**
     * Host callbacks: onLoad receives the row views to style, and onItemClick receives the tapped
     * row's index.
     */
    public interface ActionItemListener {
        void onLoad(TextView tvCount, TextView tv_punch_point, TextView tv_more, TextView tvStamps, ProgressBar progressBar);

        void onItemClick(int position);
    }
}
