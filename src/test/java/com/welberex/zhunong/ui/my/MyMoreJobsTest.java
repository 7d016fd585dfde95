/*
 * Robolectric tests of the account screens in the 我的 area. Each test logs in, builds a real
 * activity, waits for the backend request that screen sends, then taps views and checks request
 * fields, toasts, dialogs or the activity's result. Screens that one screen starts are built here
 * from the intent it tried to start, because Robolectric does not launch them itself. The
 * package-private helpers phoneSize, clickRow and list lay a window out, then find and tap a
 * RecyclerView row by its text; a list must be laid out before clickRow can see its rows.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.my.bank.BankManagerActivity;
import com.welberex.zhunong.utils.selectbank.model.CityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** More jobs of the "我的" area: real name, country code, cash-out cards, withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class MyMoreJobsTest {

    /**
     * Runs before every test, so each screen opens as the default logged-in member.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /** J9: settings → real name: a verified member is shown the certification result. */
    @Test
    public void realNameStatus() {
        // The log size is read before the screen is built, so the wait below can only match a
        // personal_information request that this screen caused.
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        before = backend().log().size();
        // The tap comes only after the profile has answered; it must send is_authentication and
        // then start the certification result screen for this verified member.
        setting.findViewById(R.id.ll_real_name).performClick();
        settleUntilAct(before, "is_authentication");
        assertEquals(CertificationResultActivity.class.getName(), TestSupport.nextStarted(setting));
    }

    /** J15: the country list from login_phone_info_list; picking one returns its area code. */
    @Test
    public void pickCountryCode() {
        int before = backend().log().size();
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        settleUntilAct(before, "login_phone_info_list");
        List<String> shown = MyAccountJobsTest.shown(select);
        // A row's text is the country name, two spaces, then the code with a plus sign. clickRow
        // matches the whole text, so the spacing must stay exactly as shown.
        assertTrue(shown.toString(), shown.contains("中国香港  +852"));
        // The screen's list is found by searching the window rather than by an id. NO_ID makes
        // clickRow tap the whole row.
        clickRow(list(select.getWindow().getDecorView()), "中国香港  +852", View.NO_ID);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picked country comes back as a serializable CityModel under the key model. Its code
        // holds only the digits: the +852 row gives 852.
        CityModel model = (CityModel) shadowOf(select).getResultIntent().getSerializableExtra("model");
        assertEquals("852", model.getCode());
    }

    /** J18: the cash-out card list from bank_list; picking a card returns it to the cash-out screen. */
    @Test
    public void chooseWithdrawalCard() {
        int before = backend().log().size();
        // The isFinish extra is set so that the tapped card is handed back. The assertions below
        // expect the screen to finish and to return the card's id under KEY_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                BankManagerActivity.class).putExtra("isFinish", true);
        BankManagerActivity bank = Robolectric.buildActivity(BankManagerActivity.class, intent).setup().get();
        settleUntilAct(before, "bank_list");
        List<String> shown = MyAccountJobsTest.shown(bank);
        // Both the bank name and the card's last digits must be shown, each as a text of its own.
        assertTrue(shown.toString(), shown.contains("农业银行") && shown.contains("3344"));
        // The row is found by 农业银行, but the tap goes to its root_layout view. The returned id 32
        // belongs to that card.
        clickRow(bank.findViewById(R.id.recyclerView), "农业银行", R.id.root_layout);
        assertTrue(bank.isFinishing());
        assertEquals("32", shadowOf(bank).getResultIntent().getStringExtra(BankManagerActivity.KEY_ID));
    }

    /** J20: withdraw commission to the bound WeChat: pick a tier, apply, the result dialog tells the tips. */
    @Test
    public void withdrawToWechat() {
        int before = backend().log().size();
        CashOut2Activity cash = Robolectric.buildActivity(CashOut2Activity.class).setup().get();
        settleUntilAct(before, "withdrawInfoHb");
        List<String> shown = MyAccountJobsTest.shown(cash);
        // 88.00 is the withdrawable amount that withdrawInfoHb returned.
        assertTrue(shown.toString(), shown.contains("88.00"));
        // The 50元 tier is picked before tv_done is tapped, so the withdrawHb request carries
        // amount 50.
        clickRow(cash.findViewById(R.id.rv), "50元", View.NO_ID);
        before = backend().log().size();
        cash.findViewById(R.id.tv_done).performClick();
        settleUntilAct(before, "withdrawHb");
        assertEquals("50", lastRequest("withdrawHb").fields.get("amount"));
        List<String> dialog = TestSupport.dialogTexts();
        // The result dialog must show both the submitted message and the estimate of 1 to 3
        // working days.
        assertTrue(dialog.toString(), dialog.contains("提现申请已提交") && dialog.contains("预计1-3个工作日到账"));
    }

    /** J6: profile → interests: fewer than the minimum is refused, then the picked tags are saved. */
    @Test
    public void pickInterests() {
        int before = backend().log().size();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        info.findViewById(R.id.ll_interest).performClick();
        MyAccountJobsTest.settle();
        before = backend().log().size();
        // The interest screen is built from the intent the profile screen tried to start, so it
        // gets that intent's extras.
        PersonalInfoInterestActivity interest = Robolectric.buildActivity(PersonalInfoInterestActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        settleUntilAct(before, "hobby_tag_list");
        // Without this layout the tag list has no child rows, and clickRow would throw.
        phoneSize(interest);
        RecyclerView list = interest.findViewById(R.id.mRecyclerView);
        clickRow(list, "种植", View.NO_ID);
        interest.findViewById(R.id.tv_finish).performClick();
        MyAccountJobsTest.settle();
        // With one tag picked, finishing must be refused with the two-tag minimum toast.
        assertEquals("至少要添加2个兴趣标签哦", ShadowToast.getTextOfLatestToast());
        // No save_hobby_tag request may have been sent at all; lastRequest gives null here.
        assertEquals(null, lastRequest("save_hobby_tag"));
        clickRow(list, "农机", View.NO_ID);
        before = backend().log().size();
        interest.findViewById(R.id.tv_finish).performClick();
        settleUntilAct(before, "save_hobby_tag");
        // tag_ids is one comma-joined string. It is split and checked without regard to order: the
        // two picked tags must give exactly ids 5 and 7.
        List<String> ids = java.util.Arrays.asList(lastRequest("save_hobby_tag").fields.get("tag_ids").split(","));
        assertTrue(ids.toString(), ids.size() == 2 && ids.contains("5") && ids.contains("7"));
        // Once the save succeeds, the screen finishes with RESULT_OK for the profile screen.
        assertTrue(interest.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(interest).getResultCode());
    }

    /** J12: settings → login password: verify the phone's code; two different passwords are refused, two equal ones saved. */
    @Test
    public void changeLoginPassword() {
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        setting.findViewById(R.id.ll_password).performClick();
        MyAccountJobsTest.settle();
        // The code step is built from the intent that settings started. The code is typed before
        // tv_next, so doSendPK must carry 123456.
        AccountSafeCodeActivity code = Robolectric.buildActivity(AccountSafeCodeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) code.findViewById(R.id.et_code)).setText("123456");
        before = backend().log().size();
        code.findViewById(R.id.tv_next).performClick();
        settleUntilAct(before, "doSendPK");
        assertEquals("123456", lastRequest("doSendPK").fields.get("code"));
        // The password step is built from the intent the code step started after doSendPK
        // answered.
        AccountSafeLoginActivity login = Robolectric.buildActivity(AccountSafeLoginActivity.class,
                shadowOf(code).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) login.findViewById(R.id.et_password_confirm)).setText("abc124");
        login.findViewById(R.id.tv_save).performClick();
        MyAccountJobsTest.settle();
        // abc123 and abc124 differ in their last character, and the toast must refuse them.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password_confirm)).setText("abc123");
        before = backend().log().size();
        login.findViewById(R.id.tv_save).performClick();
        settleUntilAct(before, "change_login_password");
        // Sealed with the key the code check handed out, so the user stays logged in.
        assertEquals("user", lastRequest("change_login_password").key);
        assertEquals("登录密码已修改", ShadowToast.getTextOfLatestToast());
        // After the change is saved, the password screen closes itself.
        assertTrue(login.isFinishing());
    }

    /** Lays the screen out at a phone's size, so its lists create their rows. */
    static void phoneSize(Activity activity) {
        // The decor view is measured at exactly 1080 by 1920 and laid out once. Then
        // MyAccountJobsTest.shown is called, and its result is dropped.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        MyAccountJobsTest.shown(activity);
    }

    /** Clicks the row of `list` that shows `text` (or its view `id` when not NO_ID). */
    static void clickRow(RecyclerView list, String text, int id) {
        // Only rows that are current child views are searched, so a row that is not laid out or is
        // scrolled away is never found. The first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TestSupport.texts(row).contains(text)) {
                (id == View.NO_ID ? row : row.findViewById(id)).performClick();
                // Settling after the click lets the row's handler finish before the caller checks
                // anything.
                MyAccountJobsTest.settle();
                return;
            }
        }
        // The failure message gives child count over adapter count, then the height. For example,
        // 0/5h0 means five items exist but the list was never laid out. The message ends with
        // every text in the window.
        throw new AssertionError("no row shows " + text + " in " + list.getChildCount() + "/" + list.getAdapter().getItemCount() + "h" + list.getHeight() + TestSupport.texts(list.getRootView()));
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one found among its children in order, or null when there is none.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
