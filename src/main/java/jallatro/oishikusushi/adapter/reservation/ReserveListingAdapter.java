/*
 * Lists reservations in a RecyclerView, one content_reserve_listing row per RespResvThisMonth,
 * showing its products, time and status. A tap on a row logs it and passes the item to the
 * OnClickListener set through setOnClickistener. The context must be a MainActivity.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.content.Context;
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
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;

import java.util.ArrayList;

public class ReserveListingAdapter extends RecyclerView.Adapter<ReserveListingAdapter.ReserveListingViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, and the caller's list is then
     * shared, not copied.
     */
    private ArrayList<RespResvThisMonth> realmList = new ArrayList<>();
    private MainActivity mainActivity;
    private OnClickListener onClickListener;


    public ReserveListingAdapter(Context context, ArrayList<RespResvThisMonth> realmList) {
        this.context = context;
        this.realmList = realmList;
        this.mainActivity = (MainActivity) context;
    }

    public RespResvThisMonth getReserveDayAt(int position){
        return realmList.get(position);
    }

    @Override
    public ReserveListingAdapter.ReserveListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_reserve_listing, parent, false);
        return new ReserveListingAdapter.ReserveListingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReserveListingAdapter.ReserveListingViewHolder holder, int position) {

        // A product string ending in a space loses its last two characters, so "Cut, Color, "
        // (length 12) becomes "Cut, Color". A product string that is exactly one space would throw
        // StringIndexOutOfBoundsException here.
        String products = getReserveDayAt(position).getProducts().endsWith(" ")
                ? getReserveDayAt(position).getProducts().substring(0, getReserveDayAt(position).getProducts().length()-2)
                : getReserveDayAt(position).getProducts();
        holder.tvResvProduct.setText(products);
        holder.tvResvTime.setText(getReserveDayAt(position).getNormalTime());
        holder.tvResvStatus.setText(getReserveDayAt(position).getStatus());
        // The handler looks up the item at the captured position when tapped. It throws
        // NullPointerException if no listener has been set.
        holder.llReserveListing.setOnClickListener( view -> {
            LogHelper.log("mobile", "reserve " + getReserveDayAt(position));
            onClickListener.onClick(getReserveDayAt(position));
        });
    }

    @Override
    public int getItemCount() {
        return realmList.size();
    }

    public interface OnClickListener {
        void onClick(RespResvThisMonth respResvThisMonth);
    }

    public void setOnClickistener(ReserveListingAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder from one position
     * for a different position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public class ReserveListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_reserve_listing) LinearLayout llReserveListing;
        @BindView(R.id.tv_resv_time) TextView tvResvTime;
        @BindView(R.id.tv_resv_product) TextView tvResvProduct;
        @BindView(R.id.tv_resv_status) TextView tvResvStatus;

        public ReserveListingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
