/*
 * Hosts a two-page pager holding the Rewards and Coupons fragments, with a tab strip linked to it.
 * onCreateView inflates the layout, binds the views and builds the pager. setupViewPager fills a
 * TabAdapter from the child fragment manager and then calls setupTabIcons, which relies on the
 * tabs that setupWithViewPager has just created. Each tab gets a custom TextView colored with the
 * merchant's theme color, or with the accent color when that value can't be read or parsed.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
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
import butterknife.Unbinder;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.TabAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomViewPager;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

public class RewardsTabFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.view_pager_rewards)
    CustomViewPager viewPager;

    @BindView(R.id.tab_layout_rewards)
    TabLayout tabLayout;

    /**
     * Supplies the merchant theme color read in setupTabIcons.
     */
    private MerchantInfoService merchantInfoService;

    private Resources resources;

    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;


    public static RewardsTabFragment newInstance() {
        return new RewardsTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        View view = inflater.inflate(R.layout.fragment_rewards_tabs,null,false);
        unbinder = ButterKnife.bind(this, view);

        setupViewPager(viewPager);
        return view;
    }

    private void setupViewPager(CustomViewPager viewPager2) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(RewardsFragment.newInstance(), "Rewards");
        adapter.addFragment(CouponsFragment.newInstance(), "Coupons");
        viewPager2.setAdapter(adapter);
        // The limit equals the page count of 2, so neither page is destroyed while the other is
        // shown.
        viewPager2.setOffscreenPageLimit(adapter.getCount());
        viewPager2.setPagingEnabled(false);
        // Must run before setupTabIcons, which loops over the tabs this call creates from the
        // adapter's pages.
        tabLayout.setupWithViewPager(viewPager2);
        setupTabIcons();
    }

    private void setupTabIcons() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        resources = getBaseActivity().getBaseContext().getResources();

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            String tvColor;
            TextView tv = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab_three, null);
            // Index 0 gets the rewards label and every later index gets the coupon label, matching
            // the order pages were added above.
            tv.setText(i == 0 ? resources.getString(R.string.rewards_tab) : resources.getString(R.string.coupon_tab));
            tabLayout.getTabAt(i).setCustomView(tv);

            try {
                // The color is read and parsed again for each tab. Color.parseColor throws on a
                // value it can't read, for example "FF0000" without the leading #, and that sends
                // the tab to the accent-color branch.
                tvColor = merchantInfoService.getThColor(AppConstant.MERCHANT_ID);
                int color = Color.parseColor(tvColor);
                ColorStateList csl = ColorStateList.valueOf(color);
                tabLayout.setTabTextColors(csl);
                tabLayout.setSelectedTabIndicatorColor(color);
                tv.setTextColor(color);

            } catch (Exception e) {
                e.printStackTrace();
                int currentColor = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
                ColorStateList textColorListAccent = ColorStateList.valueOf(currentColor);
                tabLayout.setTabTextColors(textColorListAccent);
                tabLayout.setSelectedTabIndicatorColor(currentColor);
                tv.setTextColor(currentColor);
            }

            // At setup, only the first tab's view is marked as selected.
            if (i==0){
                tv.setSelected(true);
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // The check and the reset to null stop a second unbind, which would throw because the
        // binding is already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
