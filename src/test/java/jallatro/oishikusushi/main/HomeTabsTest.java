/*
 * Robolectric tests for the signed-in main screen's gallery grid, its slideshow dialog and the
 * reviews tab. Each test signs in through MainScreenTest.signedInAt, then clicks views, lets the
 * main looper run with AppDriver.idle or frame, and polls with AppDriver.waitUntil until the
 * screen reaches the expected state. feedbackCount asks the server for the review total directly,
 * so a test can compare it before and after a submission. shownReviews reads the reviews adapter's
 * backing list by reflection, so checks see what the adapter holds rather than only the rows laid
 * out.
 */
package jallatro.oishikusushi.main;

import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.time.Duration;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.fragments.GalleryFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.models.RespReviews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's inner tabs: the gallery with its slideshow, and the reviews.
 */
// A tall screen, so the home screen's inner pages get room below the header.
@Config(qualifiers = "w411dp-h1400dp")
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** Lets a display frame pass, so views laid out again after a data change. */
    static boolean frame() {
        // Advancing the main looper by 20 ms lets posted layout passes and frame callbacks run.
        // Returning true lets a waitUntil condition chain it with &&, so each poll first lets a
        // frame pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    static int feedbackCount() throws Exception {
        // Uses its own fixed session, not the app's stored one, so the count still reflects the
        // server while a test has set the app's session to an expired value.
        String reply = AppDriver.rewardApi("get_feedbacks", "SESS-905-1003", "905", "0", "1");
        // The regex keeps only the digits of the quoted recordCount value; a reply containing
        // "recordCount":"12" gives 12. If that key is absent, replaceAll returns the reply
        // unchanged and parseInt throws NumberFormatException.
        return Integer.parseInt(reply.replaceAll(".*\"recordCount\":\"(\\d+)\".*", "$1"));
    }

    static List<RespReviews> shownReviews(RecyclerView list) throws Exception {
        // The adapter's private field named "list" is read by reflection, so renaming that field
        // makes this throw NoSuchFieldException.
        Field f = list.getAdapter().getClass().getDeclaredField("list");
        f.setAccessible(true);
        return (List<RespReviews>) f.get(list.getAdapter());
    }

    @Test
    public void galleryAndItsSlideshow() {
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        RecyclerView grid = main.findViewById(R.id.rv_gallery);
        // Waits until exactly three picture cells are attached; frame() lets a layout pass run
        // before each count.
        AppDriver.waitUntil("the pictures", () -> frame() && grid.getChildCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_view_gallery).getVisibility());

        // The click goes to the second cell (index 1), so the slideshow opens on it and reads "2
        // of 3".
        grid.getChildAt(1).findViewById(R.id.iv_image).performClick();
        AppDriver.idle();
        DialogFragment slideshow = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
        View slides = slideshow.getDialog().getWindow().getDecorView();
        assertEquals("2 of 3", MainScreenTest.text(slides, R.id.tv_count));
        assertEquals("Party platter", MainScreenTest.text(slides, R.id.tv_title));
        slides.findViewById(R.id.iv_arrow_next).performClick();
        AppDriver.idle();
        assertEquals("3 of 3", MainScreenTest.text(slides, R.id.tv_count));
        assertEquals("Chef at work", MainScreenTest.text(slides, R.id.tv_title));
        // The arrows wrap around at both ends.
        slides.findViewById(R.id.iv_arrow_next).performClick();
        AppDriver.idle();
        assertEquals("1 of 3", MainScreenTest.text(slides, R.id.tv_count));
        // Going back from the first picture wraps to the last, giving "3 of 3".
        slides.findViewById(R.id.iv_arrow_prev).performClick();
        AppDriver.idle();
        assertEquals("3 of 3", MainScreenTest.text(slides, R.id.tv_count));
        slides.findViewById(R.id.btn_close_slide).performClick();
        AppDriver.idle();
        // After dismissal the dialog may be null, so either null or not showing passes.
        assertFalse(slideshow.getDialog() != null && slideshow.getDialog().isShowing());
        // The end of the data chain reloads the gallery; one whose view is not made yet is left as is.
        GalleryFragment.newInstance().resetGalleryView();
    }

    @Test
    public void postAReviewAndSeeItInTheList() throws Exception {
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        MainScreenTest.tap(main.findViewById(R.id.tab_layout_home), main.getString(R.string.reviews_tab));
        // The server total is taken before any submission, so the refused attempts below can be
        // shown to add nothing.
        int before = feedbackCount();
        main.findViewById(R.id.btn_write_review).performClick();
        AppDriver.idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("REVIEWS");
        View form = dialog.getDialog().getWindow().getDecorView();
        EditText comment = form.findViewById(R.id.et_comment);
        // An empty comment must set the required-field error on the comment box.
        form.findViewById(R.id.btn_done_review).performClick();
        AppDriver.idle();
        assertEquals(main.getString(R.string.warn_field_required), comment.getError().toString());

        comment.setText("Best salmon nigiri in town.");
        form.findViewById(R.id.btn_done_review).performClick();
        AppDriver.idle();
        // With a comment but no rating, the form only shows a toast, and the server count stays
        // the same.
        assertEquals(main.getString(R.string.warn_rating_required), ShadowToast.getTextOfLatestToast());
        assertEquals(before, feedbackCount());

        ((RatingBar) form.findViewById(R.id.rb_review)).setRating(4);
        // The valid session is kept so it can be put back after the expired-session attempt.
        String session = main.getSessionApp();
        PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
        form.findViewById(R.id.btn_done_review).performClick();
        AppDriver.waitUntil("the session refusal", () -> "Invalid or expired session".equals(ShadowToast.getTextOfLatestToast()));
        // Once the session is refused, no progress dialog may remain showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals(before, feedbackCount());
        // The valid session is restored and the same form is submitted again.
        PrefsHelper.setString(main, AppConstant.SESSION_INTENT, session);
        AppDriver.idle();
        form.findViewById(R.id.btn_done_review).performClick();
        RecyclerView list = main.findViewById(R.id.rv_reviews);
        AppDriver.waitUntil("the new review in the list", () -> {
            try {
                // The new review is expected at index 0, so the list shows the newest first.
                // Reflection errors are rethrown as AssertionError because the lambda cannot throw
                // checked exceptions.
                return !shownReviews(list).isEmpty() && shownReviews(list).get(0).getComment().equals("Best salmon nigiri in town.");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(comment.getError());
        assertEquals(before + 1, feedbackCount());
        RespReviews mine = shownReviews(list).get(0);
        // The review carries the signed-in member's name and the rating as a one-decimal string, 4
        // becoming "4.0".
        assertEquals("Maria Santos", mine.getCustomerName());
        assertEquals("4.0", mine.getRating());
        // A successful post closes the form dialog.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void readReviewsPagedTenAtATime() throws Exception {
        // Another member's reviews make at least two pages.
        for (int n = feedbackCount(); n < 11; n++) {
            // Reviews are posted until at least 11 exist. With 4 already present it posts seven,
            // "Visit number 4" to "Visit number 10"; with 11 or more it posts none.
            AppDriver.rewardApi("create_feedbacks", "SESS-905-1003", "905", "1003", "Visit number " + n, "3.0");
        }
        int total = feedbackCount();
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        MainScreenTest.tap(main.findViewById(R.id.tab_layout_home), main.getString(R.string.reviews_tab));
        // The first page, stored by the launcher before the main screen opened.
        RecyclerView list = main.findViewById(R.id.rv_reviews);
        List<RespReviews> firstPage = shownReviews(list);
        // The first page holds ten, or min(total, 20) if the second page has already been
        // appended.
        assertTrue(firstPage.size() == 10 || firstPage.size() == Math.min(total, 20));
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_view_reviews).getVisibility());

        // Scrolling to the end asks for the next ten from offset 10.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row makes the list ask for more; with total 11 it waits for 11
        // items, with 30 for 20.
        AppDriver.waitUntil("the second page", () -> frame() && list.getAdapter().getItemCount() == Math.min(total, 20));
        // Collecting ids in a set shows the second page repeats no review from the first.
        Set<String> ids = new HashSet<>();
        for (RespReviews r : shownReviews(list)) {
            ids.add(r.getId());
        }
        assertEquals(Math.min(total, 20), ids.size());
    }
}
