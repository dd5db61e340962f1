package jallatro.oishikusushi.adapter.reservation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * Time slots as a single-choice list, one radio button per slot showing its start time
 * ("hh:mm a"). The slot of the given reservation, when there is one, starts checked. Each bind
 * hands the row to OnSelectTimeListener.onLoad, and a tap checks that row and reports it to
 * OnSelectTimeListener.onClick. The listener must be set before the rows bind.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    private BaseActivity baseActivity;
    private List<RespSpecialistAvailability> list;
    /**
     * Length of the booking in minutes, as text ("45").
     */
    private String nTime;
    private OnSelectTimeListener onSelectTimeListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public TimeAdapter(BaseActivity baseActivity, List<RespSpecialistAvailability> list, String nTime,
                       RespResvThisMonth respResvThisMonth) {
        this.baseActivity = baseActivity;
        this.list = list;
        this.nTime = nTime;

        if (respResvThisMonth != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStartTime().equals(respResvThisMonth.getNormalTime())) {
                    selectedPosition = i;
                }
            }
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_time_slot, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        RespSpecialistAvailability item = list.get(position);
        holder.rbTime.setText(item.getStartTime());
        holder.rbTime.setChecked(position == selectedPosition);
        onSelectTimeListener.onLoad(holder.rbTime, item);

        holder.rbTime.setOnClickListener(view -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            onSelectTimeListener.onClick(getEndTime(item.getStartTime()), selectedPosition, item.getStartTime());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The start time plus nTime minutes, both "hh:mm a": "10:00 AM" with "45" gives "10:45 AM".
     * An unreadable start time gives "".
     */
    private String getEndTime(String startTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(baseActivity.getDateToTime().parse(startTime));
            calendar.add(Calendar.MINUTE, Integer.parseInt(nTime.trim()));
            return baseActivity.getDateToTime().format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
            rbTime = ButterKnife.findById(itemView, R.id.rb_time_slot);
        }
    }

    /**
     * onLoad gets each bound row with its slot. onClick gets the end time of the tapped slot, its
     * position and its start time.
     */
    public interface OnSelectTimeListener {
        void onLoad(RadioButton radioButton, RespSpecialistAvailability item);

        void onClick(String time, int pos, String timeClick);
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }
}
