/*
 * Shows one punch card. It reads hole counts, texts, the card id and a freebies list from the
 * fragment arguments and shows the title and description. It asks the API helper for an encrypted
 * QR code and draws it when onApiRequestSuccess reports the api/encryptCode url. It fills a
 * four-column grid of holes through PunchCardHolesAdapter, and tapping a hole that matches a
 * freebie's hole number opens PunchCardOfferFragment. The fragment is its own
 * OnApiRequestListener, so the QR progress bar follows request start, failure and success.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.PunchCardHolesAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.Freebies;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.util.ArrayList;

public class PunchCardHolesFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private RetrofitSingleton retrofitSingleton;
    private ApiServiceHelper apiServiceHelper;

    @BindView(R.id.iv_imgResult)
    ImageView imgResult;

    @BindView(R.id.progress_loader)
    ProgressBar progressBarQRCode;

    @BindView(R.id.rv_punch_card_punch)
    RecyclerView rvPunchCard;

    @BindView(R.id.tv_title_punch)
    TextView tvTitlePunch;

    @BindView(R.id.tv_desc_punch)
    TextView tvDescPunch;

    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;

    @BindView(R.id.rl_empty_view_punch_card_punch)
    RelativeLayout rlEmptyView;

    @BindView(R.id.tv_empty_punch_card_punch)
    TextView tvEmptyTitle;

    @BindView(R.id.tv_empty_subtitle_punch_card_punch)
    TextView tvEmptySubtitle;

    @BindString(R.string.empty_title_freebies)
    String emptyPunchCardTitle;

    @BindString(R.string.empty_subtitle_freebies)
    String emptyPunchCardSub;

    @BindString(R.string.processing_data)
    String processing;

    @BindString(R.string.warn_punch_in)
    String punchIn;

    private PunchCardHolesAdapter punchCardHolesAdapter;
    private GridLayoutManager gridLayoutManager;
    private PunchCardOfferFragment punchCardOfferFragment;

    /**
     * Filled from the argument keys holes, accumulated_holes and number_of_punch; they stay 0 if
     * reading the arguments throws.
     */
    private int holes = 0, acc_holes = 0, num_punch = 0;
    private String title, desc, punch_id, endDate;

    /**
     * Replaced by the parcelable list under the argument key array; both the adapter and the click
     * handler read this same list.
     */
    private ArrayList<Freebies> arrayListFreebies = new ArrayList<>();

    public static PunchCardHolesFragment newInstance() {
        return new PunchCardHolesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Created before the arguments are read, because the API calls further down need the user
        // id and the shared Retrofit instance.
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        // Runs before inflation and binding, so the layout and the bound strings are resolved
        // after it.
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.fragment_punch_card_recyclerview, container, false);
        ButterKnife.bind(this, view);

        // Any exception in this block, such as a null arguments bundle, is caught and printed. The
        // grid setup below still runs, and in that case punchCardHolesAdapter is still null when
        // it is set on the RecyclerView.
        try {
            Bundle bundle = getArguments();
            holes = bundle.getInt("holes");
            num_punch = bundle.getInt("number_of_punch");
            acc_holes = bundle.getInt("accumulated_holes");
            title = bundle.getString("title");
            desc = bundle.getString("description");
            endDate = bundle.getString("endDate");
            punch_id = bundle.getString("punch_id");
            arrayListFreebies = bundle.getParcelableArrayList("array");

            // The app color tints the title and the QR progress bar. The adapter callback below
            // also captures it to tint each hole's image and progress bar.
            int color = getBaseActivity().getColorApp();
            tvTitlePunch.setTextColor(color);
            getBaseActivity().customProgressDialogColor(progressBarQRCode,color);

            tvTitlePunch.setText(title);
            tvDescPunch.setText(desc);

            apiServiceHelper = new ApiServiceHelper(this);

            // Without a network no request is sent: a no-connection dialog opens and the QR
            // progress bar is hidden, so imgResult stays empty.
            if (getBaseActivity().isNetworkAvailable()) {

                // The base url is switched for the QR request and set back right after the request
                // is issued. onApiRequestSuccess sets it back once more when the QR result
                // arrives.
                retrofitSingleton.changeBaseUrlDistance("https://api.loyalty-service.example/");
                LogHelper.log("deal", "punch >> " + punch_id);
                // Requests a code of type PUNCHCARD for this merchant, user and punch_id. The
                // result returns through onApiRequestSuccess with the url api/encryptCode.
                apiServiceHelper.getQrCodeEncryptPunch(AppConstant.MERCHANT_ID, userInfoService.getId(),
                                                        "PUNCHCARD", punch_id);

                // reset
                retrofitSingleton.changeBaseUrlDistance("https://loyalty-service.example/");
                // Its response also reaches onApiRequestSuccess, which only acts on
                // api/encryptCode, so this fragment does nothing with the result.
                apiServiceHelper.getDateTimeUnix("get_datetime_unix", getBaseActivity().getSessionApp());
            } else {
                getBaseActivity().noConnectionDialog("", color);
                progressBarQRCode.setVisibility(View.GONE);
            }

            // position is read from the arguments a second time. The adapter gets the hole count,
            // accumulated holes, freebies and punch count to lay out the cells.
            punchCardHolesAdapter = new PunchCardHolesAdapter(getContext(), holes, acc_holes, arrayListFreebies,
                                                                num_punch, getArguments().getInt("position"));

            punchCardHolesAdapter.setOnClickItemListener(new PunchCardHolesAdapter.OnClickItemListener() {
                @Override
                public void onClick(final int position) {

                    // Adapter positions start at 0, while hole numbers are compared as counted
                    // from 1. Tapping the third cell gives position 2 and pos 3, and pos is
                    // matched against each freebie's getHoleNo parsed as an int. A hole number
                    // that is not an integer string makes parseInt throw.
                    final int pos = position + 1;
                    LogHelper.log("cv", "click");
                    LogHelper.log("cv", "pos >> " + pos);
                    LogHelper.log("cv", "pos s>> " + arrayListFreebies.size());

                    // Every freebie is checked, and each match builds its own bundle and
                    // navigates. A tapped hole that no freebie matches does nothing.
                    for (int i = 0; i < arrayListFreebies.size(); i++) {

                        if (pos == Integer.parseInt(punchCardHolesAdapter.getFreebiesAt(i).getHoleNo())) {
                            Bundle bundle = new Bundle();
                            LogHelper.log("cv", "title" + title);
                            LogHelper.log("cv", "title d" + endDate);
                            bundle.putString("title", title);
                            bundle.putString("desc", desc);
                            bundle.putString("date", endDate);
                            bundle.putBoolean("refresh", false);
                            LogHelper.log("cv", "title dd" + punchCardHolesAdapter.getFreebiesAt(i).getDescription());
                            // The key description carries the freebie's own text, while desc
                            // carries the card's description.
                            bundle.putString("description", punchCardHolesAdapter.getFreebiesAt(i).getDescription());
                            punchCardOfferFragment = PunchCardOfferFragment.newInstance();
                            punchCardOfferFragment.setArguments(bundle);
                            getBaseActivity().navigateToFragment(punchCardOfferFragment, "holes", R.id.fl_punch_card_main, "holes");

                        }

                    }
                }

                @Override
                public void onLoad(ImageView imageView, ProgressBar progressBar, TextView tvName) {

                    // The adapter calls this for each hole so that its image and progress bar use
                    // the app color captured above.
                    getBaseActivity().customImageViewTint(imageView,color);
                    getBaseActivity().customProgressDialogColor(progressBar,color);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Grid of four cells per row; setHasFixedSize tells RecyclerView that changes to the
        // adapter's content do not change its own size.
        gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4);
        rvPunchCard.setHasFixedSize(true);
        rvPunchCard.setLayoutManager(gridLayoutManager);

        rvPunchCard.setAdapter(punchCardHolesAdapter);

        // Runs after setAdapter, because checkFreebies reaches the adapter through
        // rvPunchCard.getAdapter().
        initEmptyViews();

        return view;
    }

    private void initEmptyViews() {

        tvEmptyTitle.setText(emptyPunchCardTitle);
        tvEmptySubtitle.setText(emptyPunchCardSub);

        checkFreebies();

    }

    private void checkFreebies() {

        // Visibility depends only on num_punch, not on the freebies list. With 0 punches the empty
        // view shows; any positive count hides it and refreshes the grid.
        if (num_punch > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvPunchCard.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiRequestStart(String url) {
        // Shown for every request, including the date-time one.
        progressBarQRCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiRequestFailed(String url, Throwable t) {
        // Hides the loader and logs the error for any failed request, whichever url it was.
        progressBarQRCode.setVisibility(View.GONE);
        t.printStackTrace();
        LogHelper.log("err", "encrypt " + t.toString());
    }

    @Override
    public void onApiRequestSuccess(String url, Object object) {

        // Only the QR response is handled; the date-time response and any other url fall through.
        if (url.equals("api/encryptCode")) {

            QrCode qrCode = (QrCode) object;

            // plot QR code
            getBaseActivity().generateImage(qrCode.getQrCode(), imgResult, progressBarQRCode);
            progressBarQRCode.setVisibility(View.GONE);
            // reset
            retrofitSingleton.changeBaseUrlDistance("https://loyalty-service.example/");

        }

    }

}
