/*
 * Shows a list of Coupon items in a RecyclerView, one card per coupon with a title, a description
 * and a validity period. onCreateViewHolder inflates the card layout and the holder binds its
 * views. onBindViewHolder then fills those views from the list entry at that position. Dates
 * arrive as strings in one fixed pattern and are reformatted with the formatter that MainActivity
 * supplies. Each bind and each tap is reported through an ActionItemListener, which must be set
 * with setActionItemListener before binding, because onBindViewHolder calls it on every bind.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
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
import jallatro.oishikusushi.models.Coupon;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private Context context;
    private List<Coupon> list;
    private ActionItemListener actionItemListener;
    private MainActivity mainActivity;
    /**
     * Pattern used to parse the stored start and end strings. The display pattern comes from
     * MainActivity instead.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CouponAdapter(Context context, List<Coupon> list) {
        this.context = context;
        this.list = list;
        // The cast requires the adapter to be built with a MainActivity context; any other Context
        // throws ClassCastException here.
        this.mainActivity = (MainActivity) context;
    }

    public Coupon getCouponAt(int pos) {
        return list.get(pos);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        try {
            final Coupon coupon = list.get(position);
            // Hands the date view to the listener on every bind, before its text is set below.
            actionItemListener.onLoad(holder.tvCouponDate);
            holder.tvCouponTitle.setText(coupon.getTitle());
            holder.tvCouponDesc.setText(coupon.getDescription());


            // Both dates must parse before any text is set. If either fails, the date line is
            // cleared.
            try {
                Date dateStart = df.parse(coupon.getStartDate());
                Date dateEnd = df.parse(coupon.getEndDate());
                String start = mainActivity.getSDFNewFormat().format(dateStart);
                String end = mainActivity.getSDFNewFormat().format(dateEnd);
                String period = "Period: " + start + " to " + end;
                holder.tvCouponDate.setText(period);

            } catch (ParseException e) {
                holder.tvCouponDate.setText("");
                e.printStackTrace();
            }

            // The lambda captures the position of this bind, so a tap reports the index the card
            // had when it was bound.
            holder.cardView.setOnClickListener(view -> actionItemListener.onItemClick(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.card_view_coupon)
        CardView cardView;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setActionItemListener(ActionItemListener actionItemListener) {
        this.actionItemListener = actionItemListener;
    }

    /**
     * Callbacks for the host. onItemClick receives the adapter position of a tapped card, and
     * onLoad receives the date TextView of each card being bound.
     */
    public interface ActionItemListener {
        void onItemClick(int position);

        void onLoad(TextView tv);
    }
}
