/*
 * Shows reward rows in a RecyclerView, one per reward object, with goal points, a title and a
 * progress bar. The ProgressBarListener handles the progress bar and point text: each bind passes
 * it the row position and both views, and a tap on the card reports the position back. The
 * listener must be set before rows bind. The context must be a MainActivity, which rounds the goal
 * points for display.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespRewards;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder> {

    private Context context;
    private ProgressBarListener progressBarListener;
    private MainActivity mainActivity;
    private List<RespRewards> list;
    private MerchantInfoService merchantInfoService;
    public RewardsAdapter(Context context, List<RespRewards> list,MerchantInfoService merchantInfoService) {
        this.context = context;
        // The cast fails with ClassCastException unless the context is a MainActivity.
        this.mainActivity = (MainActivity) context;
        this.list = list;
        this.merchantInfoService = merchantInfoService;
    }

    @Override
    public RewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_rewards, parent, false);
        return new RewardsViewHolder(view);
    }

    /**
     * Lets callers map a position from the listener back to its reward. It throws
     * IndexOutOfBoundsException outside 0 to size minus 1.
     */
    public RespRewards getRewardsAt(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(RewardsViewHolder holder, final int position) {
        try {
            RespRewards rewards = list.get(position);
            // Goal points arrive as text, for example "150" becomes 150.0. A null or non-numeric
            // value throws and is logged, and the row's text, progress and click handler are cleared.
            double goalPoint = Double.parseDouble(rewards.getGoalPoints());
            // The rounded goal is followed by " pts". How it rounds is decided by
            // MainActivity.getRoundOffValue.
            holder.tvPoint.setText(mainActivity.getRoundOffValue(goalPoint) + " pts");
            holder.tvRewardType.setText(rewards.getTitle());
            // Called after the point text is set, so the listener may replace it. Without a
            // listener this throws, and the catch below blanks the row.
            progressBarListener.itemOnPosition(position, holder.progressBar, holder.tvPoint);
            // The lambda captures this bind's position. Binding the card again replaces the
            // handler, so a recycled card reports its current position.
            holder.cardView.setOnClickListener(view -> {
                progressBarListener.itemOnClick(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error "+e.toString());
            // The texts, progress and click handler are reset so a recycled holder shows nothing
            // from the reward it held before.
            holder.tvPoint.setText("");
            holder.tvRewardType.setText("");
            holder.progressBar.setProgress(0);
            holder.cardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RewardsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressReward)
        ProgressBar progressBar;
        @BindView(R.id.tv_reward_type)
        TextView tvRewardType;
        @BindView(R.id.tv_total_point)
        TextView tvPoint;
        @BindView(R.id.card_view_rewards)
        CardView cardView;
        @BindView(R.id.ll_rewards)
        LinearLayout llRewards;

        public RewardsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Implemented by the caller: itemOnPosition receives each bound row's position, progress bar
     * and point text, and itemOnClick receives the position of a tapped card.
     */
    public interface ProgressBarListener {
        void itemOnPosition(int pos, ProgressBar progressBar, TextView tvPoint);

        void itemOnClick(int pos);
    }

    public void setProgressBarListener(ProgressBarListener progressBarListener) {
        this.progressBarListener = progressBarListener;

    }
}
