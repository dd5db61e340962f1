/*
 * Backs a list-style widget with one CheckedTextView row per Service. Each row is labelled with
 * the service name and a dollar price formatted through MainActivity.getDecimal.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.models.reservation.Service;

import java.util.List;

public class SubServicesMultipleAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Service> service;
    private MainActivity mainActivity;

    public SubServicesMultipleAdapter(Context context, List<Service> service) {
        inflater = LayoutInflater.from(context);
        this.service = service;
        this.mainActivity = (MainActivity) context;

    }

    @Override
    public int getCount() {
        return service.size();
    }

    @Override
    public String getItem(int i) {
        // For a service named "Cut" priced "20", the label is "Cut $" followed by
        // getDecimal(20.0). A non-numeric price throws NumberFormatException.
        return service.get(i).getName() + " $" + mainActivity.getDecimal(Double.parseDouble(service.get(i).getPrice()));
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is overwritten.
        view = inflater.inflate(R.layout.content_check_box, null, false);
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_text_item);
        checkedTextView.setText(getItem(i));
        return view;
    }

}
