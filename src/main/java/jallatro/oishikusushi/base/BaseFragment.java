package jallatro.oishikusushi.base;

import android.support.v4.app.Fragment;

/**
 * Fragment that hands out its host activity already cast to the activity type it lives in.
 */
public class BaseFragment<T extends BaseActivity> extends Fragment {

    /**
     * The cast is unchecked: hosting the fragment in another activity type throws
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public T getBaseActivity() {
        return (T) getActivity();
    }
}
