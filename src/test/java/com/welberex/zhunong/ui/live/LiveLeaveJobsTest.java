/*
 * Checks that leaving a live room tears its page down. After login, the test builds
 * LiveDetailActivity2 from the intent that startNew queued and waits for its live_detail request.
 * It keeps the LiveDetailFragment, then takes the activity through pause, stop and destroy, and
 * expects the fragment to hold no view afterwards.
 */
package com.welberex.zhunong.ui.live;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welberex.zhunong.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Leaving a live room: the room's page stops its live and clears its views without a crash. */
@RunWith(RobolectricTestRunner.class)
public class LiveLeaveJobsTest {

    @Test
    public void leaveRoomClosesCleanly() {
        TestSupport.login();
        // Counting the requests already logged gives a mark, so settleUntilAct accepts only a
        // live_detail request sent after this point.
        int before = TestSupport.backend().log().size();
        LiveDetailActivity2.startNew(RuntimeEnvironment.getApplication(), "room1");
        // Under Robolectric, startNew only records the intent on the application; the test reads
        // it back and builds the activity itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LiveDetailActivity2> room = Robolectric.buildActivity(LiveDetailActivity2.class, intent).setup();
        TestSupport.settleUntilAct(before, "live_detail");
        LiveDetailFragment page = LiveJobsTest.find(room.get().getSupportFragmentManager().getFragments(), LiveDetailFragment.class);
        room.pause().stop().destroy();
        assertNull(page.getView());
    }
}
