/*
 * Builds a tab screen with a pager of one or two child fragments. A promotions tab comes first,
 * but only when the merchant's promotion status is "A". It is followed by a coupons tab for two
 * specific app names, or a punch card tab otherwise. setupViewPager fills a TabAdapter, attaches
 * it to the pager and the tab layout, and then calls setupTabIcons. setupTabIcons puts a custom
 * text view on each tab and picks its title with the same rules, so titles line up with pages. The
 * title strings are stored in fields by setupViewPager and read by setupTabIcons, so the two must
 * run in that order.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.TabAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomViewPager;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

public class PromotionsFragment extends BaseFragment<MainActivity> {
    /**
     * Tab titles read from string resources in setupViewPager; they stay null until it runs.
     */
    private String tabPromotion,tabPunchCard,tabCoupons;
    @BindView(R.id.view_pager_promo)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout_promo)
    TabLayout tabLayout;
    /**
     * Created in onCreateView before setupViewPager, which reads the promotion status from it.
     */
    private MerchantInfoService merchantInfoService;

    public static PromotionsFragment newInstance(){
        return new PromotionsFragment();
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        // Inflated with a null root, so no layout params from the container are applied to the
        // root view.
        View view = layoutInflater.inflate(R.layout.fragment_promotion_home,null,false);
        ButterKnife.bind(this,view);
        merchantInfoService = new MerchantInfoService();
        // onViewCreated calls setupViewPager again, and each call builds a new TabAdapter for the
        // same pager.
        setupViewPager(viewPager);
        return view;
    }

    private void setupViewPager(CustomViewPager viewPager){
        tabPromotion = getBaseActivity().getBaseContext().getResources().getString(R.string.promotions_tab);
        tabCoupons = getBaseActivity().getBaseContext().getResources().getString(R.string.coupon_tab);
        tabPunchCard = getBaseActivity().getBaseContext().getResources().getString(R.string.punch_card_tab);

        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager());

        // Only status "A" adds the promotions tab; with any other status the coupon or punch card
        // tab becomes index 0.
        if (merchantInfoService.getPromotionStatus(AppConstant.MERCHANT_ID).equals("A")) {
            tabAdapter.addFragment(PromotionTabFragment.newInstance(), tabPromotion);
        }
        // Exactly one of coupons or punch card is added on each call, so the pager ends with one
        // or two pages.
        if (getBaseActivity().getAppName().equals("Maple Beauty Lounge") || getBaseActivity().getAppName().equals("Bright Corner Cafe")){
            tabAdapter.addFragment(CouponsFragment.newInstance(),tabCoupons);
        } else {
            tabAdapter.addFragment(PunchCardFragment.newInstance(),tabPunchCard);
        }
        viewPager.setAdapter(tabAdapter);
        // The limit equals the page count, so every page stays alive off screen; with two pages
        // the limit is 2.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setPagingEnabled(false);
        // setupWithViewPager creates one tab per adapter page, and setupTabIcons then replaces
        // each tab's view.
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();

    }

    private void setupTabIcons() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab_three, null);
            String title = "";

            // Repeats the page rules by index. With status "A", index 0 is promotions and index 1
            // is coupons or punch card; otherwise index 0 is coupons or punch card. For example,
            // status "A" with an app outside the coupon pair gives promotions, then punch card.
            if (merchantInfoService.getPromotionStatus(AppConstant.MERCHANT_ID).equals("A")){
                if (i==0){
                    title=tabPromotion;
                } else {
                    if (getBaseActivity().getAppName().equals("Maple Beauty Lounge") || getBaseActivity().getAppName().equals("Bright Corner Cafe")){
                        title=tabCoupons;
                    } else {
                        title=tabPunchCard;
                    }
                }
            } else {
                if (getBaseActivity().getAppName().equals("Maple Beauty Lounge") || getBaseActivity().getAppName().equals("Bright Corner Cafe")){
                    title=tabCoupons;
                } else {
                    title=tabPunchCard;
                }
            }
            textView.setText(title);

            // getTabAt(i) returns a tab here because i stays below getTabCount.
            tabLayout.getTabAt(i).setCustomView(textView);

            // The app colour goes to the tab text, the indicator and this view; if getColorApp
            // throws, the colorAccent resource is used instead. The layout-wide colours are set
            // again on every pass with the same value.
            try{
                int color = getBaseActivity().getColorApp();

                ColorStateList csl = ColorStateList.valueOf(color);
                tabLayout.setTabTextColors(csl);
                tabLayout.setSelectedTabIndicatorColor(color);
                textView.setTextColor(color);
            }catch (Exception e) {
                e.printStackTrace();
                int color = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
                ColorStateList csl = ColorStateList.valueOf(color);
                tabLayout.setTabTextColors(csl);
                tabLayout.setSelectedTabIndicatorColor(color);
                textView.setTextColor(color);
            }


            // Only the first tab's view starts in the selected state.
            if(i==0) {
                textView.setSelected(true);
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(viewPager);
    }
}
