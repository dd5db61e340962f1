/*
 * Shows a week of opening hours in a RecyclerView, one row per TimeInTimeOut, with the day name
 * taken from the row position starting at Sunday. Rows with an empty open or close time are
 * blanked, and the entry flagged as the current day is drawn in bold. The constructor casts the
 * context to MainActivity, so any other context throws ClassCastException.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.TimeInTimeOut;

import java.util.List;

public class BusinessHoursAdapter extends RecyclerView.Adapter<BusinessHoursAdapter.BusinessHoursViewHolder> {

    private Context context;
    private List<TimeInTimeOut> list;
    private MainActivity mainActivity;

    // data is passed into the constructor
    public BusinessHoursAdapter(Context context, List<TimeInTimeOut> list) {
        this.context = context;
        this.list = list;

        mainActivity = (MainActivity)context;
    }

    // inflates the cell layout from xml when needed
    @Override
    public BusinessHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_business_hours, parent, false);
        return new BusinessHoursViewHolder(view);
    }


    // binds the data to the TextViews in each cell
    @Override
    public void onBindViewHolder(BusinessHoursViewHolder holder, int position) {
        if(!list.isEmpty()) {
            TimeInTimeOut timeInTimeOut = list.get(position);

            // A day with an empty open or close time is shown blank. A null time throws
            // NullPointerException.
            if (!timeInTimeOut.getIn().isEmpty() && !timeInTimeOut.getOut().isEmpty()) {
                // The day name comes only from the position: 0 is Sunday through 6 is Saturday. A
                // position past 6 keeps whatever day text the recycled view last showed.
                if (position == 0)
                    holder.tvBusinessDays.setText("Sunday");
                else if (position == 1)
                    holder.tvBusinessDays.setText("Monday");
                else if (position == 2)
                    holder.tvBusinessDays.setText("Tuesday");
                else if (position == 3)
                    holder.tvBusinessDays.setText("Wednesday");
                else if (position == 4)
                    holder.tvBusinessDays.setText("Thursday");
                else if (position == 5)
                    holder.tvBusinessDays.setText("Friday");
                else if (position == 6)
                    holder.tvBusinessDays.setText("Saturday");
                // For example, an in time of 09:00 and an out time of 17:00 show as "09:00 to
                // 17:00". Both strings are shown exactly as stored.
                holder.tvBusinessHours.setText(timeInTimeOut.getIn() + " to " + timeInTimeOut.getOut());

                LogHelper.log("ke", "timeInTimeOut.getDayNow() " + timeInTimeOut.getDayNow());

                // getDayNow() == 1 marks the current day. Bold is added on top of the current
                // typeface and removed again for the other days.
                if (list.get(position).getDayNow() == 1) {
                    holder.tvBusinessHours.setTypeface(holder.tvBusinessHours.getTypeface(), Typeface.BOLD);
                    holder.tvBusinessDays.setTypeface(holder.tvBusinessDays.getTypeface(), Typeface.BOLD);
                } else {
                    // Needed because holders are recycled: a row reused from the current day's
                    // position would otherwise stay bold.
                    holder.tvBusinessHours.setTypeface(Typeface.create(holder.tvBusinessHours.getTypeface(), Typeface.NORMAL));
                    holder.tvBusinessDays.setTypeface(Typeface.create(holder.tvBusinessDays.getTypeface(), Typeface.NORMAL));
                }
            } else {
                // Clearing both texts stops a recycled row from showing another day. The typeface
                // is left unchanged here.
                holder.tvBusinessDays.setText("");
                holder.tvBusinessHours.setText("");
            }
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // Counts every entry, including ones with empty times, so blanked rows still take a place
        // in the list.
        return list.size();
    }

    /**
     * Row views for one day, filled by ButterKnife.bind in the constructor.
     */
    public class BusinessHoursViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_business_hours) TextView tvBusinessHours;
        @BindView(R.id.tv_business_days) TextView tvBusinessDays;


        public BusinessHoursViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
