/*
 * Shows promotions in a RecyclerView, one card per RespPromo, with its title, description and a
 * start-to-end period. The context passed in must be a MainActivity. On each bind the adapter uses
 * its app color, its drawable tinting and its output date format. A listener must be set through
 * setActionItemListener before the first bind, since onBindViewHolder calls it for every row and
 * sends card taps to it by position.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.models.RespPromo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionsViewHolder> {

    private Context context;
    private List<RespPromo> list;
    private ActionItemListener actionItemListener;
    private MainActivity mainActivity;
    /**
     * Parse pattern for the raw start and end strings of each promotion; the displayed form comes
     * from MainActivity's getSDFNewFormat.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public PromotionsAdapter(Context context, List<RespPromo> list) {
        this.context = context;
        this.list = list;
        // The cast throws ClassCastException if the adapter is built with any other Context.
        this.mainActivity = (MainActivity) context;
    }

    /**
     * Lets the host map a clicked position back to its promotion; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    public RespPromo getPromoAt(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public PromotionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_promotion, parent, false);
        return new PromotionsViewHolder(view);
    }

    public class PromotionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_promo_title)
        TextView tvPromoTitle;
        @BindView(R.id.tv_promo_desc)
        TextView tvPromoDesc;
        @BindView(R.id.tv_promo_date)
        TextView tvPromoDate;
        @BindView(R.id.card_view_promo)
        CardView cardView;
        @BindView(R.id.ll_promotions)
        LinearLayout llPromotions;

        public PromotionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionsViewHolder holder, final int position) {
        int colorApp = mainActivity.getColorApp();
        // The date view goes to the listener before it is tinted and filled; this call sits
        // outside the try block, so a null listener is not caught.
        actionItemListener.onLoad(holder.tvPromoDate);
        mainActivity.setTextViewDrawableColor(holder.tvPromoDate, colorApp);
        try {
            final RespPromo resPromo = list.get(position);
            holder.tvPromoTitle.setText(resPromo.getTitle());
            holder.tvPromoDesc.setText(resPromo.getDescription());
            try {
                // If either date fails to parse, tvPromoDate is cleared, so a recycled holder
                // does not show the period of an earlier promotion.
                Date str_date = df.parse(resPromo.getStartDate());
                Date end_date = df.parse(resPromo.getEndDate());
                holder.tvPromoDate.setText("Period: " + mainActivity.getSDFNewFormat().format(str_date) + " to " + mainActivity.getSDFNewFormat().format(end_date));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tvPromoDate.setText("");
            }

            // The lambda captures the bind-time position, so if items move without a rebind, a tap
            // reports the old index.
            holder.cardView.setOnClickListener(view -> actionItemListener.onItemClick(position));
        } catch (Exception e) {
            // Any other runtime failure while filling the row is logged, and the row keeps
            // whatever was set before it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the adapter sees changes to it, but rows refresh only
        // when the caller notifies the adapter.
        return list.size();
    }

    /**
     * Host callbacks: onLoad lets the host style each bound row's date view, and onItemClick
     * receives the index of a tapped card.
     */
    public interface ActionItemListener {
        void onLoad(TextView tvPromoDate);
        void onItemClick(int position);
    }

    public void setActionItemListener(ActionItemListener actionItemListener) {
        this.actionItemListener = actionItemListener;
    }
}
