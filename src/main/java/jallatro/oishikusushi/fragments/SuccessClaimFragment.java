/*
 * Shows a claim-success screen tinted with a colour passed in the fragment arguments. Its button
 * unwinds the back stack through the "REWARDS" entry and leaves the claimed freebie id and a claim
 * flag in AppConstant static fields for other code to read. onCreateView reads the arguments
 * before styling the views, because both the colour and the title come from them. With no
 * arguments, color stays 0 and title stays null.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

public class SuccessClaimFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.btn_view_receipt)
    Button buttonView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.riv_check_background)
    RoundedImageView roundedImageView;

    @BindView(R.id.tv_success_claim)
    TextView tvSuccessClaim;

    private Bundle bundle;
    private String title;
    private String desc;
    private String points;
    /**
     * Colour int from the "color" argument, applied to both texts, the check circle and the
     * button; it is 0 when no arguments were given.
     */
    private int color;
    private String freebie_id;
    private String tab;
    private UserInfoService userInfoService;
    private RetrofitSingleton retrofitSingleton;

    public static SuccessClaimFragment newInstance() {
        return new SuccessClaimFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();

        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.content_rewards_success, container, false);
        // Binding has to come before the styling below, because every bound view field is null
        // until then.
        ButterKnife.bind(this, view);
        bundle = this.getArguments();

        if (bundle != null) {
            title = bundle.getString("title");
            desc = bundle.getString("description");
            points = bundle.getString("points");
            color = bundle.getInt("color");
            freebie_id = bundle.getString("freebie_id");
            tab = bundle.getString("tab");
        }

        // Any exception while styling is printed and swallowed, so the view is still returned.
        // Steps after the throwing call are skipped: a failure in the first customTextColor leaves
        // the title text unset.
        try {
            getBaseActivity().customTextColor(tvTitle, color);
            getBaseActivity().customTextColor(tvSuccessClaim, color);
            getBaseActivity().customRoundedImageBackgroundColor(roundedImageView, color);
            tvTitle.setText(title);
            getBaseActivity().customButtonColor(buttonView, color);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @OnClick(R.id.btn_view_receipt)
    public void onClick() {


        // POP_BACK_STACK_INCLUSIVE removes the entry named "REWARDS" as well as everything above
        // it. popBackStack only queues the pop, so the two static writes below happen before it
        // actually runs.
        getBaseActivity().getSupportFragmentManager().popBackStack("REWARDS", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // This fragment returns no result of its own, so the freebie id and the CLAIM_REWARDS flag
        // are handed on through these static fields.
        AppConstant.FREEBIE_ID = freebie_id;
        AppConstant.CLAIM_REWARDS = true;

    }
}
