/*
 * Checks that the Services tab lists the salon's categories, already stored when the main screen
 * opens, and that clicking a category expands its services with prices below it.
 */
package jallatro.oishikusushi.salon;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServicesListTest {

    @Test
    public void servicesList() throws Exception {
        Activity main = AppDriver.signIn();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Index 3 must be labeled Services before it is selected.
        assertEquals("Services", String.valueOf(tabs.getTabAt(3).getText()));
        tabs.getTabAt(3).select();
        AppDriver.idle();
        // The launcher stored the services before the main screen opened.
        RecyclerView list = main.findViewById(R.id.rv_salon_services);
        // A hidden empty view means the list had data as soon as the tab opened.
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_view_services).getVisibility());
        assertEquals("[Nails, Hand and foot care]", AppDriver.texts(list.getChildAt(0)).toString());
        // Clicking the first category expands it; the list is then laid out at 480 by 800 so the
        // new rows exist before their texts are read.
        list.getChildAt(0).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("[Nails, Hand and foot care, Manicure, Classic manicure, $20, Pedicure, Classic pedicure, $30, Spa, Relaxing treatments]",
                AppDriver.texts(list).toString());
    }
}
