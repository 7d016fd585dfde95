package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** §7 of the "我的" area: fans, follows and the browsing footprint. */
@RunWith(RobolectricTestRunner.class)
public class MySocialJobsTest {

    @Before
    public void login() {
        TestSupport.login();
    }

    /** J31: my fans are listed; following one back sends add_fav_member and the row turns to 互相关注. */
    @Test
    public void fansFollowBack() {
        int before = backend().log().size();
        TaoFansActivity fans = Robolectric.buildActivity(TaoFansActivity.class).setup().get();
        settleUntilAct(before, "my_fans");
        assertTrue(shown(fans).toString(), shown(fans).contains("阿花"));
        RecyclerView list = fans.findViewById(R.id.rv);
        before = backend().log().size();
        list.getChildAt(0).findViewById(R.id.ll_follow).performClick();
        settleUntilAct(before, "add_fav_member");
        assertEquals("501", lastRequest("add_fav_member").fields.get("fav_member_id"));
        assertTrue(shown(fans).toString(), shown(fans).contains("互相关注"));
    }

    /** J32: the footprint lists the goods I looked at. */
    @Test
    public void footprintListsGoods() {
        int before = backend().log().size();
        FootprintActivity footprint = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        settleUntilAct(before, "goods_footprint");
        assertEquals("1", lastRequest("goods_footprint").fields.get("page"));
        assertTrue(shown(footprint).toString(), shown(footprint).stream().anyMatch(t -> t.contains("有机大米")));
    }
    /** J43: the message centre lists its categories; a row opens its list, 删除 sends msg_delete. */
    @Test
    public void messageCentre() {
        int before = backend().log().size();
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        settleUntilAct(before, "new_msg_list");
        assertTrue(shown(centre).toString(), shown(centre).containsAll(Arrays.asList("系统通知", "欢迎来到助农", "账户通知")));
        RecyclerView list = centre.findViewById(R.id.message_rv);
        list.getChildAt(0).findViewById(R.id.rl_invoice_container).performClick();
        settle();
        assertEquals(MsgSystemNewActivity.class.getName(), TestSupport.nextStarted(centre));
        before = backend().log().size();
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        settleUntilAct(before, "msg_delete");
        assertEquals("account", lastRequest("msg_delete").fields.get("type"));
    }
}
