/*
 * Shows one freebie offer from a punch card. It reads title, desc, date, refresh and description
 * from the arguments, tints the title and end date with the app color, and fills the text views.
 * The end date arrives in the df pattern and is shown in the activity's date format. If the date
 * is missing or does not parse, the end-date view keeps its layout text.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PunchCardOfferFragment extends BaseFragment<MainActivity> {

    private MerchantInfoService merchantInfoService;

    @BindView(R.id.tv_title_rewards)
    TextView tvTitle;

    @BindView(R.id.tv_reward_end_date)
    TextView tvRewardEndDate;

    @BindView(R.id.tv_desc_rewards)
    TextView tvPromoDesc;

    @BindView(R.id.tv_desc_hole)
    TextView tvDescHole;

    @BindString(R.string.processing_data)
    String processing;

    @BindString(R.string.not_available)
    String notAvailable;

    private String title;
    private String desc;
    private String date;
    private String descFreebies;
    /**
     * The pattern of the incoming date string. This constructor parses with the default locale and
     * time zone.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Bundle bundle;
    private boolean refresh;

    public static PunchCardOfferFragment newInstance() {
        return new PunchCardOfferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        merchantInfoService = new MerchantInfoService();
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.fragment_promo_mark_offer_punch, container, false);
        ButterKnife.bind(this, view);

        bundle = getArguments();
        // Without arguments all these strings stay null: the title falls back to notAvailable and
        // the date parse below fails and is caught.
        if (bundle != null) {
            title = bundle.getString("title");
            desc = bundle.getString("desc");
            date = bundle.getString("date");
            refresh = bundle.getBoolean("refresh");
            descFreebies = bundle.getString("description");
        }

        // If reading or applying the app color throws, the colorAccent resource is applied to the
        // same two views instead.
        try {
            int colorApp = getBaseActivity().getColorApp();
            getBaseActivity().customTextColor(tvTitle, colorApp);
            getBaseActivity().customTextColor(tvRewardEndDate, colorApp);
        } catch (Exception e) {
            e.printStackTrace();
            int colorApp = ContextCompat.getColor(getContext(), R.color.colorAccent);
            getBaseActivity().customTextColor(tvTitle, colorApp);
            getBaseActivity().customTextColor(tvRewardEndDate, colorApp);
        }

        // A null or empty title shows notAvailable; desc and descFreebies are set exactly as
        // received.
        tvTitle.setText(title == null || title.isEmpty() ? notAvailable : title);
        tvPromoDesc.setText(desc);
        tvDescHole.setText(descFreebies);

        try {
            // DateFormat.parse throws NullPointerException on a null date. That exception is
            // caught together with ParseException, and tvRewardEndDate is left unchanged.
            Date dDate = df.parse(date);
            tvRewardEndDate.setText(getBaseActivity().getSDFDate().format(dDate));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return view;
    }
}
