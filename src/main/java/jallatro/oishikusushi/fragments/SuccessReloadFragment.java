/*
 * Shows the reload-success screen. It copies every stored merchant balance and merchant info
 * record, shows the earned amount plus the gift-card amount as a dollar figure, and tints a
 * toolbar with the merchant's default colour. onCreateView must bind the views and fill both lists
 * before loadInfo runs, because loadInfo writes to those views from those lists. The close button
 * swaps a new MyWalletFragment into the frm_me container.
 */
package jallatro.oishikusushi.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

import java.util.ArrayList;

public class SuccessReloadFragment extends BaseFragment<MainActivity> {

    private Bundle bundle;
    @BindView(R.id.tv_reload_amount)
    TextView tvReloadAmount;
    @BindView(R.id.toolbar_layout)
    View toolBarLayout;

    @BindView(R.id.iv_success)
    ImageView imageView;

    private String reload_amount;
    private MerchantBalanceService merchantBalanceService;
    private MerchantInfoService merchantInfoService;
    /**
     * Both lists are created once per fragment instance and filled with addAll in onCreateView.
     * They grow again each time the view is recreated, which repeats rows without changing what
     * loadInfo shows.
     */
    private ArrayList<RespMerchantInfo> arrMerchInfo = new ArrayList<>();
    private ArrayList<RespMsgMerchantBal> arrayList = new ArrayList<>();

    @BindString(R.string.reload)
    String reload;

    public static SuccessReloadFragment newInstance() {
        return new SuccessReloadFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.content_success_reload, container, false);
        ButterKnife.bind(this, view);

        // The check mark is loaded at 70sdp square, converted to pixels so it keeps the same size
        // on every screen density.
        getBaseActivity().imageLoaderDrawable(this.getContext(), R.drawable.check_mark,
                getResources().getDimensionPixelSize(R.dimen._70sdp),
                getResources().getDimensionPixelSize(R.dimen._70sdp), null, imageView);

        arrayList.addAll(merchantBalanceService.findAll());
        arrMerchInfo.addAll(merchantInfoService.findAll());

        this.bundle = this.getArguments();
        // The arguments are required here, since getString is called on them without a null check.
        reload_amount = bundle.getString("card_balance_bundle");

        loadInfo();
        return view;
    }

    private void loadInfo() {
        // Both values are parsed from strings, so a non-numeric value throws NumberFormatException
        // out of onCreateView.
        Double amountEarned = 0.0;
        Double numberOfGiftCard = 0.0;

        // Each balance row overwrites the text, so only the last row is shown. For example,
        // amountEarned "12.5" and giftCardAdded "7.5" show "$" followed by getRoundOffValue(20.0).
        // With no rows, the layout's own text stays.
        for (RespMsgMerchantBal object : arrayList) {
            amountEarned = Double.parseDouble(object.getAmountEarned());
            numberOfGiftCard = Double.parseDouble(object.getGiftCardAdded());
            Double amountLess = amountEarned + numberOfGiftCard;
            tvReloadAmount.setText("$" + getBaseActivity().getRoundOffValue(amountLess));
        }

        // The action bar is also set up once per info row, so the last row's colour wins.
        // getDefaultColor must be a string Color.parseColor accepts, such as "#FF0000"; otherwise
        // it throws IllegalArgumentException.
        for (RespMerchantInfo object : arrMerchInfo) {
            int merchantDefaultColor = Color.parseColor(object.getDefaultColor());
            getBaseActivity().initCustomActionBar(toolBarLayout, getString(R.string.reload),
                    false, false,
                    new BaseActivity.OnActionBarListener() {
                        @Override
                        public void leftViewDone(boolean left, ImageView imageView) {

                        }

                        @Override
                        public void centerViewDone(TextView textView) {
                            // The centre title is set to the reload string in white, drawn over
                            // the merchant colour passed below.
                            textView.setText(reload);
                            textView.setTextColor(ContextCompat.getColor(SuccessReloadFragment.this.getContext(), R.color.white));

                        }

                        @Override
                        public void rightViewDone(View view, TextView textView) {

                        }
                    }, merchantDefaultColor);
        }
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        // replace removes whatever fragment sits in frm_me before adding a fresh MyWalletFragment.
        // Nothing is added to the back stack, so Back does not return to this screen.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frm_me, new MyWalletFragment());
        transaction.commit();
    }
}
