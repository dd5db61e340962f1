/*
 * Lists the merchant's punch cards from a local PunchCardService store, refreshes them from the
 * server on swipe, and opens a holes fragment when a card is tapped. onCreateView fills arrayList
 * from storage and wires the adapter, its click and styling callbacks, and the refresh listener. A
 * refresh calls apiPunchCard. On success the store is wiped and refilled from the response, then
 * read back through setPromo, which updates the empty view and stops the spinner. arrayList is
 * shared by the adapter, the click handler and setPromo, and is only cleared and refilled, never
 * reassigned.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;
import jallatro.oishikusushi.adapter.PunchCardAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.Freebies;
import jallatro.oishikusushi.models.RespPunchCard;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.PunchCardService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.util.ArrayList;
import java.util.List;

public class PunchCardFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    @BindView(R.id.rv_punch_card)
    RecyclerView rvPunchCard;
    @BindView(R.id.swipe_refresh_layout_punch_card)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_empty_view_punch_card)
    RelativeLayout rlEmptyView;
    @BindView(R.id.tv_empty_punch_card)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_punch_card)
    TextView tvEmptySubtitle;
    @BindString(R.string.empty_title_punch_card)
    String emptyPunchCardTitle;
    @BindString(R.string.empty_subtitle_punch_card)
    String emptyPunchCardSub;
    @BindString(R.string.guest_restriction)
    String guestRestriction;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Handed to PunchCardAdapter at construction; every later change clears and refills this same
     * list.
     */
    private ArrayList<RespPunchCard> arrayList = new ArrayList<>();
    /**
     * Reused on every tap; it is cleared and then filled with the tapped card's freebies.
     */
    private ArrayList<Freebies> arrayListFreebies = new ArrayList<>();
    private PunchCardAdapter punchCardAdapter;
    private MerchantInfoService merchantInfoService;
    private PunchCardService punchCardService;
    /**
     * Created once per view in onCreateView, then given a new arguments bundle on each tap.
     */
    private PunchCardHolesFragment punchCardHolesFragment;
    private ApiServiceHelper apiServiceHelper;
    private UserInfoService userInfoService;
    /**
     * Set in onLoad; it stays 0 until a row is styled or if getColorApp throws, and that value is
     * passed to the no-connection dialogs.
     */
    private int color;


    public static PunchCardFragment newInstance() {
        return new PunchCardFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        punchCardService = new PunchCardService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();
        View view = layoutInflater.inflate(R.layout.fragment_punch_card, null, false);
        ButterKnife.bind(this, view);

        punchCardHolesFragment = PunchCardHolesFragment.newInstance();
        apiServiceHelper = new ApiServiceHelper(this);

        arrayList.clear();
        // Starts from the stored cards, so the list shows content before any network call.
        arrayList.addAll(punchCardService.findAllMerchantId(AppConstant.MERCHANT_ID));
        punchCardAdapter = new PunchCardAdapter(getContext(), arrayList);
        rvPunchCard.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPunchCard.setLayoutManager(mLinearLayoutManager);
        rvPunchCard.setAdapter(punchCardAdapter);
        swipeRefreshLayout.setEnabled(true);

        punchCardAdapter.setActionItemListener(new PunchCardAdapter.ActionItemListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                LogHelper.log("dev", "pos >> " + adapterPosition);
                // When the stored mobile equals this one fixed number, the tap only shows the
                // guest-restriction toast.
                if (userInfoService.getMobile().equals("15555550100")) {
                    getBaseActivity().showToast(guestRestriction);
                } else {
                    // The list is reloaded from storage first, and the tapped card is then read
                    // back from the adapter at the same position.
                    punchCardAdapter.notifyDataSetChanged();
                    arrayList.clear();
                    arrayList.addAll(punchCardService.findAllMerchantId(AppConstant.MERCHANT_ID));
                    Bundle bundle = new Bundle();
                    bundle.putString("punch_id", punchCardAdapter.getPunchCardAt(adapterPosition).getId());
                    bundle.putString("title", punchCardAdapter.getPunchCardAt(adapterPosition).getTitle());
                    bundle.putString("description", punchCardAdapter.getPunchCardAt(adapterPosition).getDescription());
                    bundle.putString("endDate", punchCardAdapter.getPunchCardAt(adapterPosition).getEndDate());
                    bundle.putInt("position",adapterPosition);

                    // Any failure here is only logged and the navigation is skipped, for example a
                    // non-numeric count or a null freebies list.
                    try {
                        arrayListFreebies.clear();
                        arrayListFreebies.addAll(punchCardAdapter.getPunchCardAt(adapterPosition).getFreebies());


                        bundle.putParcelableArrayList("array", arrayListFreebies);
                        bundle.putInt("number_of_punch", Integer.parseInt(punchCardAdapter.getPunchCardAt(adapterPosition).getNumberOfPunch()));

                        // Every pass writes the same "holes" key, so the bundle keeps only the
                        // last freebie's hole number. For example, freebies at holes 3 and 5 leave
                        // 5, and no freebies leave the key unset.
                        for (int i = 0; i < arrayListFreebies.size(); i++) {
                            bundle.putInt("holes", Integer.parseInt(punchCardAdapter.getPunchCardAt(adapterPosition).getFreebies().get(i).getHoleNo()));
                        }
                        bundle.putInt("accumulated_holes", Integer.parseInt(punchCardAdapter.getPunchCardAt(adapterPosition).getAccumulatedHole()));
                        punchCardHolesFragment.setArguments(bundle);
                        // Navigation happens only when every parse above has succeeded.
                        getBaseActivity().navigateToFragment(punchCardHolesFragment, "PUNCH CARD", R.id.fl_punch_card_main, "PUNCH CARD");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoad(TextView txvName, TextView txvDesc, TextView points, TextView rewards, ProgressBar progressBar) {
                try {
                    color = getBaseActivity().getColorApp();
                    getBaseActivity().customTextColor(txvName, color);
                    getBaseActivity().customTextColor(txvDesc, color);
                    getBaseActivity().setTextViewDrawableColor(points, color);
                    getBaseActivity().setTextViewDrawableColor(rewards, color);
                    getBaseActivity().customProgressDialogColor(progressBar, color);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Offline, the spinner stops at once; online it keeps spinning until the request
        // succeeds or fails. The endless-scroll state is reset either way.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getBaseActivity().isNetworkAvailable()) {
                apiPunchCard();
            } else {
                getBaseActivity().noConnectionDialog("", color);
                swipeRefreshLayout.setRefreshing(false);
            }
            EndlessRecylerviewListener.reset();
        });

        initEmptyViews();
        punchCardAdapter.notifyDataSetChanged();

        return view;
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyPunchCardTitle);
        tvEmptySubtitle.setText(emptyPunchCardSub);
        // Runs after the texts are set, so the empty view always shows the punch card messages.
        checkPromo();
    }

    private void checkPromo() {
        // A non-empty list hides the empty view and redraws the rows; an empty list shows the
        // empty view.
        if (arrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvPunchCard.getAdapter().notifyDataSetChanged();

        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshList() {
        // After a swipe refresh only the spinner is stopped; otherwise the list scrolls back to
        // the top, then redraws.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            rvPunchCard.getAdapter().notifyDataSetChanged();
        } else {
            rvPunchCard.smoothScrollToPosition(0);
            rvPunchCard.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list contents in place, updates the empty view, then stops the spinner or
     * scrolls to the top.
     */
    public void setPromo(List<RespPunchCard> promo) {
        arrayList.clear();
        arrayList.addAll(promo);
        LogHelper.log("response", "arrr >>> " + arrayList.size());
        initEmptyViews();
        refreshList();
    }

    @Override
    public void onApiRequestStart(String s) {

    }

    @Override
    public void onApiRequestFailed(String s, Throwable throwable) {
        // Every failure stops the spinner. The no-connection dialog appears only when the error
        // text exactly matches a host-resolution failure for the main host.
        LogHelper.log("err", "error >> " + s + " >>> " + throwable.toString());
        swipeRefreshLayout.setRefreshing(false);
        if (throwable.toString().contains("java.net.UnknownHostException: Unable to resolve host \"rewards-host.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("", color);
        }
    }

    @Override
    public void onApiRequestSuccess(String s, Object o) {
        if (s.equals("get_merchant_punch_card")) {
            UniversalModel promo = (UniversalModel) o;
            PunchCardService punchCardService = new PunchCardService();
            // Stored cards are deleted before the reply is checked, so a non-list reply leaves the
            // store empty and the empty view appears.
            punchCardService.deleteAll();

            ArrayList<RespPunchCard> respPunch = new ArrayList<RespPunchCard>();

            // A list respmsg is converted by the activity; any other value is cast to String and
            // logged, and a non-String value would throw ClassCastException.
            if (promo.getRespmsg() instanceof ArrayList) {
                respPunch = getBaseActivity().punchCard(promo);
            } else {
                String returnValue = (String) promo.getRespmsg();
                LogHelper.log("response", "result 2>> " + returnValue);
                respPunch.clear();
            }

            punchCardService.saveList(respPunch);
            // The list is read back from storage filtered by merchant id, not taken from respPunch
            // directly.
            setPromo(punchCardService.findAllMerchantId(AppConstant.MERCHANT_ID));
        }
    }

    /**
     * Sends the merchant id, the session and the user id; the reply is handled in
     * onApiRequestSuccess under "get_merchant_punch_card".
     */
    public void apiPunchCard() {
        // fetch latest data
        apiServiceHelper.getPunchCard("get_merchant_punch_card", AppConstant.MERCHANT_ID, getBaseActivity().getSessionApp(),userInfoService.getId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pull-to-refresh is enabled again on each resume.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check skips cleanup when the layout field was never bound; otherwise any active
        // refresh spinner is stopped on pause.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }
}
