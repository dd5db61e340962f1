/*
 * Shows the branch's opening times in a centred, untitled dialog, or an empty-state panel when
 * there are none. onCreateDialog inflates the layout and binds the views. It then copies the
 * entries for AppConstant.BRANCH_ID from BranchesService into a local RealmList that the adapter
 * shares, and chooses between list and empty panel. onCreateView runs after the dialog exists and
 * only adjusts its window. It returns the superclass result, so the content comes from the view
 * set in onCreateDialog.
 */
package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.BusinessHoursAdapter;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.TimeInTimeOut;
import jallatro.oishikusushi.models.realm.BranchesService;

import io.realm.RealmList;

public class BusinessHoursDialog extends DialogFragment {

    private Dialog mDialog;
    private LinearLayoutManager mLinearLayoutManager;
    private BranchesService branchesService;
    private BusinessHoursAdapter businessHoursAdapter;

    @BindView(R.id.rv_business_hours)
    RecyclerView rvBusinessHours;
    @BindView(R.id.rl_empty_view_business_hours)
    RelativeLayout rlEmptyView;
    @BindView(R.id.tv_empty_business_hours)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_business_hours)
    TextView tvEmptySubtitle;

    @BindString(R.string.empty_title_content_business_hours)
    String emptyBusinessHoursTitle;
    @BindString(R.string.empty_subtitle_content_business_hours)
    String emptyBusinessHoursSub;

    /**
     * A RealmList built with its constructor is unmanaged and holds its items in memory. The
     * adapter is given this same instance, so clearing it here empties the displayed list.
     */
    private RealmList<TimeInTimeOut> realmList = new RealmList<>();

    public static BusinessHoursDialog newInstance() {
        BusinessHoursDialog fragment = new BusinessHoursDialog();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null here because a DialogFragment calls onCreateDialog before
        // onCreateView.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing a null root means the layout's root layout params are dropped. The width is set
        // on the window further down.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_business_hours, null);
        ButterKnife.bind(this, view);

        branchesService = new BranchesService();
        // Clearing first keeps a repeated call from doubling the entries.
        realmList.clear();
        realmList.addAll(branchesService.getTimeInTimeOut(AppConstant.BRANCH_ID));

        // If any entry has both in and out empty, the whole list is cleared. The size then drops
        // to 0, the loop ends, and the empty panel is shown.
        for (int i = 0; i < realmList.size(); i++) {
            if (realmList.get(i).getIn().isEmpty() && realmList.get(i).getOut().isEmpty()) {
                realmList.clear();
            }
        }

        businessHoursAdapter = new BusinessHoursAdapter(getContext(), realmList);
        rvBusinessHours.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessHours.setLayoutManager(mLinearLayoutManager);
        rvBusinessHours.setAdapter(businessHoursAdapter);

        initEmptyViews();
        // The adapter was just attached with the final list contents, so this refresh is repeated
        // work rather than a required step.
        rvBusinessHours.getAdapter().notifyDataSetChanged();

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        // set width/height
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyBusinessHoursTitle);
        tvEmptySubtitle.setText(emptyBusinessHoursSub);
        checkBusinessHours();
    }

    /**
     * An empty list hides nothing but shows the panel. The RecyclerView stays visible behind it
     * with no rows.
     */
    private void checkBusinessHours() {
        if (realmList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvBusinessHours.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
