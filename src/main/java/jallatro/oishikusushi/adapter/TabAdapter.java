package jallatro.oishikusushi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed pager: one fragment per tab, in the order added, with the tab title given
 * alongside it.
 */
public class TabAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /**
     * Takes the fragment and the title out of the pages. A fragment that was never added changes
     * nothing.
     */
    public void deleteFragment(Fragment fragment, String title) {
        int index = fragmentList.indexOf(fragment);
        if (index >= 0) {
            fragmentList.remove(index);
            titleList.remove(index);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
