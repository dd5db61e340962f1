package jallatro.oishikusushi.main;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.time.Duration;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.models.realm.ReviewsService;

import org.junit.Test;
import stubs.server.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** Pulls the list down as the member does: the spinner shows and the layout's listener runs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** A reward_api.php call straight to the server, as another member's phone would make it. */
    static String rewardApi(String form) throws Exception {
        StubServer.start();
        HttpURLConnection c = (HttpURLConnection) new URL("https://perks.example/reward_api.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    static int feedbackCount() throws Exception {
        String reply = rewardApi("method=get_feedbacks&P01=SESS-905-1003&P02=905&P03=0&P04=1");
        return Integer.parseInt(reply.replaceAll(".*\"recordCount\":\"(\\d+)\".*", "$1"));
    }

    static List<RespReviews> shownReviews(RecyclerView list) throws Exception {
        Field f = list.getAdapter().getClass().getDeclaredField("list");
        f.setAccessible(true);
        return (List<RespReviews>) f.get(list.getAdapter());
    }

    @Test
    public void galleryAndItsSlideshow() {
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        RecyclerView grid = main.findViewById(R.id.rv_gallery);
        AppDriver.waitUntil("the pictures", () -> frame() && grid.getChildCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_view_gallery).getVisibility());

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
        slides.findViewById(R.id.iv_arrow_prev).performClick();
        AppDriver.idle();
        assertEquals("3 of 3", MainScreenTest.text(slides, R.id.tv_count));
        slides.findViewById(R.id.btn_close_slide).performClick();
        AppDriver.idle();
        assertFalse(slideshow.getDialog() != null && slideshow.getDialog().isShowing());
    }

    @Test
    public void postAReviewAndSeeItInTheList() throws Exception {
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        MainScreenTest.tap(main.findViewById(R.id.tab_layout_home), main.getString(R.string.reviews_tab));
        int before = feedbackCount();
        main.findViewById(R.id.btn_write_review).performClick();
        AppDriver.idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("REVIEWS");
        View form = dialog.getDialog().getWindow().getDecorView();
        EditText comment = form.findViewById(R.id.et_comment);
        form.findViewById(R.id.btn_done_review).performClick();
        AppDriver.idle();
        assertEquals(main.getString(R.string.warn_field_required), comment.getError().toString());

        comment.setText("Best salmon nigiri in town.");
        form.findViewById(R.id.btn_done_review).performClick();
        AppDriver.idle();
        assertEquals(main.getString(R.string.warn_rating_required), ShadowToast.getTextOfLatestToast());
        assertEquals(before, feedbackCount());

        ((RatingBar) form.findViewById(R.id.rb_review)).setRating(4);
        form.findViewById(R.id.btn_done_review).performClick();
        RecyclerView list = main.findViewById(R.id.rv_reviews);
        AppDriver.waitUntil("the new review in the list", () -> {
            try {
                return !shownReviews(list).isEmpty() && shownReviews(list).get(0).getComment().equals("Best salmon nigiri in town.");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(comment.getError());
        assertEquals(before + 1, feedbackCount());
        RespReviews mine = shownReviews(list).get(0);
        assertEquals("Maria Santos", mine.getCustomerName());
        assertEquals("4.0", mine.getRating());
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void readReviewsPulledAndPagedTenAtATime() throws Exception {
        // Another member's reviews make at least two pages.
        for (int n = feedbackCount(); n < 11; n++) {
            rewardApi("method=create_feedbacks&P01=SESS-905-1003&P02=905&P03=1003&P04="
                    + URLEncoder.encode("Visit number " + n, "UTF-8") + "&P05=3.0");
        }
        int total = feedbackCount();
        MainActivity main = MainScreenTest.signedInAt(32.7157, -117.1611);
        MainScreenTest.tap(main.findViewById(R.id.tab_layout_home), main.getString(R.string.reviews_tab));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout_reviews);
        RecyclerView list = main.findViewById(R.id.rv_reviews);
        pull(swipe);
        AppDriver.waitUntil("the first page", () -> !swipe.isRefreshing());
        List<RespReviews> firstPage = shownReviews(list);
        assertTrue(firstPage.size() == 10 || firstPage.size() == Math.min(total, 20));
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_view_reviews).getVisibility());

        // Scrolling to the end asks for the next ten from offset 10.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.waitUntil("the second page", () -> frame() && list.getAdapter().getItemCount() == Math.min(total, 20));
        Set<String> ids = new HashSet<>();
        for (RespReviews r : shownReviews(list)) {
            ids.add(r.getId());
        }
        assertEquals(Math.min(total, 20), ids.size());
        assertEquals(Math.min(total, 20), new ReviewsService().findAll().size());
    }
}
