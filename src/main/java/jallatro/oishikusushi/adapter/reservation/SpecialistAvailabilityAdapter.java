/*
 * Pages through specialist availability entries in a ViewPager, one
 * content_specialist_availability page per RespSpecialistAvailability. instantiateItem adds the
 * inflated page to the container and returns the view itself as the page key. destroyItem removes
 * that same view again.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;

import java.util.ArrayList;

public class SpecialistAvailabilityAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<RespSpecialistAvailability> realmList = new ArrayList<>();
    private MainActivity mainActivity;
    private OnClickListener onClickListener;


    public SpecialistAvailabilityAdapter(Context context, ArrayList<RespSpecialistAvailability> realmList) {
        this.context = context;
        // The caller's list is stored by reference, and getCount follows its current size.
        this.realmList = realmList;
        this.mainActivity = (MainActivity) context;
    }

    public RespSpecialistAvailability getTimeAt(int position){
        return realmList.get(position);
    }

    @Override
    public int getCount() { return realmList.size(); }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and then added to the pager container directly.
        View view = LayoutInflater.from(context).inflate(R.layout.content_specialist_availability, null);

        final Button btnTimeSched = (Button) view.findViewById(R.id.btn_time_sched);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public interface OnClickListener {
        void onClick(RespSpecialistAvailability respSpecialistAvailability, Button button);
    }

    public void setOnClickistener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes the ViewPager destroy and rebuild every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the page view itself, so identity
        // comparison matches them.
        return view == object;
    }
}
