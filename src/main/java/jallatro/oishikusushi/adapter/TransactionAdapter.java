/*
 * Feeds a RecyclerView with transaction history rows, one per RespTransaction in the list passed
 * to the constructor. onCreateViewHolder inflates the content_history row, and the holder binds
 * its widgets and strings. onBindViewHolder fills the row from the item at that position, and
 * formats numbers and dates through helpers on the hosting MainActivity, so the context must be a
 * MainActivity. A tap on a row hands its position to the LoadListener set through setLoadListener,
 * and that listener must be set before any row is tapped.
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.models.RespTransaction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as given, so the caller's later changes show here once the
     * adapter is notified.
     */
    private List<RespTransaction> list;
    private MainActivity mainActivity;
    /**
     * Parses transaction dates that arrive as year-month-day, 24-hour time with seconds. Any other
     * shape raises ParseException in onBindViewHolder.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TransactionAdapter.LoadListener loadListener;
    /**
     * Holds the item most recently bound and is overwritten on every bind, so it refers to no row
     * in particular.
     */
    private RespTransaction respTransaction;

    public TransactionAdapter(Context context, List<RespTransaction> list) {
        this.context = context;
        this.list = list;
        // Throws ClassCastException if the context is not a MainActivity.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_history, parent, false);
        return new TransactionAdapter.TransactionViewHolder(mView);
    }

    /**
     * Maps a position reported to LoadListener back to its transaction. Out-of-range positions
     * throw.
     */
    public RespTransaction getTransactionAt(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.TransactionViewHolder holder, int position) {
        // If the date does not parse, the date shows the not-available text for this row.
        try {
            respTransaction = list.get(position);
            // The label is the bound transaction_id string, and the number beside it comes from
            // the item.
            holder.tvHistoryId.setText(holder.transactionId);
            holder.tvHistoryIdNum.setText(respTransaction.getTransactionId());
            // For a Completed item the description is chosen in this order: the merchant name for
            // "CHECK IN"; otherwise the title; the description only when the title is empty. A
            // "VOID" item shows "REASON: " plus its reason instead.
            if (respTransaction.getStatus().equals("Completed"))
                holder.tvHistoryDesc.setText(respTransaction.getTransactionType().equals("CHECK IN")?respTransaction.getMerchantName():(respTransaction.getTitle().isEmpty())?respTransaction.getDescription():respTransaction.getTitle());
            else if (respTransaction.getStatus().equals("VOID"))
                holder.tvHistoryDesc.setText("REASON: " + respTransaction.getReason());
            // An empty amount is read as "0.00". "ADD POINTS" amounts go through getRoundOffValue
            // and every other type through localeFormat. A non-numeric amount throws
            // NumberFormatException, which the catch below does not handle.
            holder.tvHistoryAmount.setText((respTransaction.getTransactionType().equals("ADD POINTS"))?mainActivity.getRoundOffValue(Double.parseDouble((!respTransaction.getAmount().isEmpty()? respTransaction.getAmount() :"0.00"))):mainActivity.localeFormat(Double.parseDouble(!respTransaction.getAmount().isEmpty()? respTransaction.getAmount() :"0.00")));
            // Points earned follow the same empty-to-"0.00" rule and are always shown through
            // getRoundOffValue.
            holder.tvHistoryPoints.setText(mainActivity.getRoundOffValue(Double.parseDouble(!respTransaction.getPointsEarned().isEmpty()? respTransaction.getPointsEarned() :"0.00")));
            // Any status other than Completed gets the suffix, for example "ADD POINTS" becomes
            // "ADD POINTS (VOIDED)".
            holder.tvHistoryTitle.setText(respTransaction.getStatus().equals("Completed")? respTransaction.getTransactionType() : respTransaction.getTransactionType() + " (VOIDED)");
            // The lambda captures the position this row was bound at. A tap throws
            // NullPointerException if no listener has been set.
            holder.llTransaction.setOnClickListener( view -> {
                loadListener.onClick(position);
            });
            // Parsing is done last, so a ParseException skips only the date and every other field
            // is already filled.
            Date date = df.parse(respTransaction.getTransactionDate());
            // The parsed date is re-rendered in the display format that MainActivity supplies.
            holder.tvHistoryDate.setText(mainActivity.getSDFDate().format(date));

        } catch (ParseException e) {
            holder.tvHistoryDate.setText(holder.notAvailable);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Widgets and strings are filled by ButterKnife in the constructor. The fields are
     * package-private so the binding class can assign them.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        @BindString(R.string.not_available) String notAvailable;
        @BindString(R.string.transaction_id) String transactionId;
        @BindView(R.id.card_view) CardView cardView;
        @BindView(R.id.ll_transaction) LinearLayout llTransaction;
        @BindView(R.id.tv_history_points) TextView tvHistoryPoints;
        @BindView(R.id.tv_history_amount) TextView tvHistoryAmount;
        @BindView(R.id.tv_history_title) TextView tvHistoryTitle;
        @BindView(R.id.tv_history_desc) TextView tvHistoryDesc;
        @BindView(R.id.tv_history_date) TextView tvHistoryDate;
        @BindView(R.id.tv_history_id) TextView tvHistoryId;
        @BindView(R.id.tv_history_id_num) TextView tvHistoryIdNum;

        public TransactionViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row. Use getTransactionAt to get its data.
     */
    public interface LoadListener {
        void onClick(int position);
    }

    public void setLoadListener(TransactionAdapter.LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
