/*
 * Shows specialist availability rows in a dialog and reports the confirmed slot to the host.
 * onCreateDialog inflates and binds the layout, builds a TimeAdapter over the stored list and
 * registers two adapter callbacks. onLoad greys out and disables rows whose isAvailable or
 * timePast is "1", and onClick records the clicked row's time, index and value in fields. The
 * submit button reads those fields, and pull-to-refresh hands the SwipeRefreshLayout to the host.
 * setTimeListener must be called before either of these reaches the listener.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.reservation.TimeAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;
import jallatro.oishikusushi.models.reservation.TimeSelected;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Dialog listing specialist time slots. The slot the user confirms is passed to OnTimeListener.
 * newInstance assigns the fields directly, so they exist only on the instance it returned, and
 * timeListing must be non-null. A dialog the system recreates without them closes.
 */
public class TimeSelectDialog extends DialogFragment {
    private View view;

    private BaseActivity baseActivity;

    private TimeAdapter timeAdapter;

    /**
     * One list kept for the dialog's lifetime; the listener is handed this same object on every
     * accepted submit.
     */
    private ArrayList<TimeSelected> arrChecked = new ArrayList<>();

    private String nTime;

    private TimeSelected timeSelected;

    /**
     * Time string from the adapter's last click. submitTime treats null as no selection and sends
     * this value as the listener's first argument and as the third TimeSelected argument;
     * timeClick becomes the listener's id argument.
     */
    private String timeRange;

    private String timeClick;

    /**
     * Index into timeListing of the last clicked row. It stays 0 until a row is clicked, and
     * timeRange and timeClick stay null until then.
     */
    private int pos;

    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;

    @BindView(R.id.rv_time_listing)
    RecyclerView recyclerView;

    @BindView(R.id.btn_time)
    Button btnSubmitTime;

    @BindView(R.id.rl_empty_view_time)
    RelativeLayout rlEmptyView;

    @BindView(R.id.swipe_time)
    SwipeRefreshLayout swipeTime;

    @BindView(R.id.tv_empty_time)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_time)
    TextView tvEmptySubtitle;

    @BindString(R.string.empty_title_time)
    String emptyTitleTime;
    @BindString(R.string.empty_subtitle_time)
    String emptySubTitleTime;

    /**
     * Passed as-is to TimeAdapter. checkTimeList reads its size and submitTime indexes it with
     * pos, so it must stay non-null while the dialog is shown.
     */
    private List<RespSpecialistAvailability> timeListing;

    private RespResvThisMonth respResvThisMonth;

    private MerchantInfoService infoService;

    public static TimeSelectDialog newInstance(List<RespSpecialistAvailability> timeListing,
                                               String nTime, RespResvThisMonth respResvThisMonth) {
        TimeSelectDialog dialog = new TimeSelectDialog();
        dialog.timeListing = timeListing;
        dialog.nTime = nTime;
        dialog.respResvThisMonth = respResvThisMonth;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (timeListing == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // DialogFragment builds its dialog before onCreateView, so getDialog() here returns the
        // Dialog from onCreateDialog and these window settings apply to it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        // Fragment's default onCreateView returns null, which leaves in place the content view
        // that onCreateDialog set.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private OnTimeListener onTimeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_select_time, null);

        // Runs TimeSelectDialog_ViewBinding, which fills every @BindView and @BindString field and
        // attaches submitTime to btn_time; each bound field is used only after this line.
        ButterKnife.bind(this, view);

        baseActivity = (BaseActivity) getActivity();

        infoService = new MerchantInfoService();

        // If getColorApp throws, the header and button keep their layout backgrounds and the
        // exception is only printed.
        try {
            tvTitleHeader.setBackgroundColor(baseActivity.getColorApp());
            btnSubmitTime.setBackgroundColor(baseActivity.getColorApp());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respResvThisMonth != null) {
            timeAdapter = new TimeAdapter(baseActivity, timeListing, nTime, respResvThisMonth);
        } else {
            timeAdapter = new TimeAdapter(baseActivity, timeListing, nTime, null);
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(timeAdapter);
        recyclerView.invalidate();

        // requestWindowFeature comes before setContentView, as Android requires for window
        // features.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        final TimeSelectDialog timeSelectDialog = this;

        // The lambda reads onTimeListener only when a pull happens, so a listener set after the
        // dialog is built still receives it.
        swipeTime.setOnRefreshListener(() -> timeSelectDialog.onTimeListener.onRefresh(timeSelectDialog.swipeTime));

        timeAdapter.setOnSelectTimeListener(new TimeAdapter.OnSelectTimeListener() {
            @Override
            public void onLoad(RadioButton radioButton, RespSpecialistAvailability item) {
                // setButtonTintList exists only from API 21, so on older versions rows keep their
                // default look and enabled state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // ColorStateList picks the first state set that matches, so a disabled row is
                    // grey and an enabled one takes the app colour.
                    final int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_enabled}, // disabled
                            new int[]{android.R.attr.state_enabled}  // enabled
                    };

                    final int[] colors = new int[]{
                            Color.GRAY,
                            baseActivity.getColorApp()
                    };

                    final ColorStateList myList = new ColorStateList(states, colors);

                    // For example, isAvailable "0" with timePast "0" leaves the row enabled and
                    // clickable, while "1" in either field disables it.
                    if (item.getIsAvailable().equals("1") || item.getTimePast().equals("1")) {
                        radioButton.setTextColor(myList);
                        radioButton.setButtonTintList(myList);
                        radioButton.setEnabled(false);
                    } else {
                        radioButton.setTextColor(myList);
                        radioButton.setButtonTintList(myList);
                        radioButton.setEnabled(true);
                    }

                    radioButton.invalidate();
                }
            }

            @Override
            public void onClick(String time, int pos, String timeClick) {
                timeRange = time;
                TimeSelectDialog.this.pos = pos;
                TimeSelectDialog.this.timeClick = timeClick;
            }
        });

        initEmptyViews();
        recyclerView.getAdapter().notifyDataSetChanged();

        return dialog;
    }

    public void setTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyTitleTime);
        tvEmptySubtitle.setText(emptySubTitleTime);
        checkTimeList();
    }

    /**
     * Only redraws the rows. It does not run checkTimeList again, so the empty view keeps the
     * visibility chosen when the dialog was built.
     */
    public void onNotify() {
        timeAdapter.notifyDataSetChanged();
    }

    private void checkTimeList() {
        // An empty list hides the RecyclerView and shows the empty view.
        if (timeListing.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submits only when a row was clicked and the row at pos has isAvailable "0" and is not past.
     * Each submit appends a new TimeSelected
     * with a fresh random UUID, so arrChecked grows across repeated submits and the listener
     * receives the whole list each time.
     */
    @OnClick(R.id.btn_time)
    public void submitTime() {
        if (baseActivity.isNetworkAvailable()) {
            try {
                // Example: after a click on row 2, whose isAvailable is "0" and timePast "0",
                // timeRange is set and the slot is submitted; isAvailable "1" on that row shows
                // the toast instead. An index outside the list or a missing listener throws, and
                // the exception is only printed.
                if (timeRange != null && timeListing.get(pos).getIsAvailable().equals("0")
                        && !timeListing.get(pos).getTimePast().equals("1")) {
                    timeSelected = new TimeSelected(timeClick, UUID.randomUUID().toString(), timeRange);

                    arrChecked.add(timeSelected);

                    onTimeListener.onClick(timeRange, timeClick, arrChecked);
                } else {
                    baseActivity.showToast("Please select another time specialist is not yet available.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            baseActivity.noConnectionDialog("", baseActivity.getColorApp());
        }
    }

    /**
     * Implemented by the host. onClick receives the chosen time, the clicked value and the
     * accumulated selections; onRefresh receives the layout that was pulled.
     */
    public interface OnTimeListener {
        void onClick(String time, String id, ArrayList<TimeSelected> arrayList);

        void onRefresh(SwipeRefreshLayout swipeTime);
    }
}
