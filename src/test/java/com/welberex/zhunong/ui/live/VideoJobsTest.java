/*
 * Drives the home screen's video feed under Robolectric. After a login, the main activity is built
 * and the home fragment's pager is moved to its third page. The video fragment's list is then laid
 * out so that its first row's title and its player's prepared URL can be checked. Tapping that
 * row's like icon must send a "like" request, and the test reads the request's id and type back
 * from the backend log.
 */
package com.welberex.zhunong.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.adapter.hblive.VideoNewsAdapter;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.live.hb.HomeKtFragment;
import com.welberex.zhunong.ui.live.hb.VideoNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** J11: the short-video feed of the home screen's 视频 page. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /** Runs what the last click posted (butterknife's re-enable), so no click stays blocked for the next test. */
    @org.junit.After
    public void settleClicks() {
        // Idling here runs the tasks the click left on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs before each test, so every test opens the main activity with a user logged in.
     */
    @Before
    public void login() throws Exception {
        TestSupport.resetTaps();
        TestSupport.login();
    }

    /** The 视频 page lists the videos, prepares the first one's url, and and a like is sent for it. */
    @Test
    public void watchAndLikeVideo() throws Exception {
        // The log size before the activity starts is handed to settleUntilAct with "list", the
        // request name the feed's data waits on.
        int before = TestSupport.backend().log().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "list");
        // The home fragment is looked up among the main activity's fragments, and the video
        // fragment among the home fragment's child fragments.
        HomeKtFragment home = LiveJobsTest.find(main.getSupportFragmentManager().getFragments(), HomeKtFragment.class);
        ((ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Page index 2 is set without animation, and idling lets the pager attach that page's
        // fragment before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        VideoNewsFragment videos = LiveJobsTest.find(home.getChildFragmentManager().getFragments(), VideoNewsFragment.class);
        RecyclerView feed = videos.getView().findViewById(R.id.recyclerView);
        // The list is given a 1080 by 1920 layout so it binds rows; an unlaid RecyclerView returns
        // null for findViewHolderForAdapterPosition(0).
        LiveJobsTest.layout(feed, 1080, 1920);
        View first = feed.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestSupport.texts(first).contains("清晨采摘草莓"));
        VideoNewsAdapter adapter = (VideoNewsAdapter) feed.getAdapter();
        // mPlayUrl is read by reflection from row 0's player, so it proves the first video's URL
        // reached the player before any tap.
        assertEquals("http://vod.example/v801.mp4", LiveJobsTest.field(adapter.findPlayerInfo(0).getVodPlayer(), "mPlayUrl"));

        // A fresh mark, so the wait below counts only requests sent after the like tap.
        before = TestSupport.backend().log().size();
        first.findViewById(R.id.iv_video_like).performClick();
        TestSupport.settleUntilAct(before, "like");
        BackendStandIn.Received like = TestSupport.lastRequest("like");
        // Id 801 matches the v801 URL checked above, so the like is for the first video.
        assertEquals("801", like.fields.get("id"));
        assertEquals("1", like.fields.get("type"));
    }
}
