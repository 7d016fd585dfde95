/*
 * Sends HttpManager requests to a BackendStandIn server and checks both the answers the app's
 * callbacks decode and the requests the server's log records. The key flow runs device
 * authentication, then login, then a user-key request, and each step stores in
 * SharedPreferencesUtils the credentials the next one needs. The log is shared by every test in
 * the JVM, so assertions index it from its end or from a size read before the request.
 */
package com.welberex.zhunong.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's own HttpManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Before HttpConfig loads: BASE_URL is read once.
        backend = BackendStandIn.shared();
    }

    @Test
    public void deviceAuthThenLoginThenUserKeyAct() throws Exception {
        SharedPreferencesUtils.setSN("test-sn");
        // Cipher-text params are logged under key "init"; the SID and deviceKEY in the answer must
        // be stored before any device-key request.
        JSONObject auth = post(HttpManager.builder().url("/auth.api.php?act=deviceAuth")
                .dataCipherTextParam("deviceSN", "test-sn")
                .dataCipherTextParam("deviceType", "android")
                .dataCipherTextParam("deviceMobile", ""));
        SharedPreferencesUtils.setSID(auth.getString("SID"));
        SharedPreferencesUtils.setDeviceKey(auth.getString("deviceKEY"));

        // The device-key login answers the uid and userKEY that user-key params need.
        JSONObject login = post(HttpManager.builder().url("/user.api.php")
                .dataDeviceKeyParam("accountName", "13800000000")
                .dataDeviceKeyParam("code", "123456")
                .dataDeviceKeyParam("act", "user_login_codeV3"));
        SharedPreferencesUtils.setUid(login.getString("uid"));
        SharedPreferencesUtils.setUserKey(login.getString("userKEY"));

        JSONObject cart = post(HttpManager.builder().url("/cart.api.php")
                .dataUserKeyParam("act", "cart_num")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()));
        // 2 is the count the server answers for cart_num.
        assertEquals(2, cart.getJSONObject("data").getInt("count"));

        List<BackendStandIn.Received> log = backend.log();
        // The last three entries are this test's deviceAuth, login and cart_num, in that order, so
        // log.size() - 2 is the login.
        BackendStandIn.Received deviceAuth = log.get(log.size() - 3);
        assertEquals("deviceAuth", deviceAuth.act);
        assertEquals("init", deviceAuth.key);
        assertEquals("android", deviceAuth.fields.get("deviceType"));
        BackendStandIn.Received cartNum = log.get(log.size() - 1);
        assertEquals("/cart.api.php", cartNum.path);
        assertEquals("user", cartNum.key);
        // Also checks that the stored SN and SID travel with a user-key request.
        assertEquals("test-sn", cartNum.sn);
        assertEquals(auth.getString("SID"), cartNum.sid);
        assertEquals(login.getString("uid"), cartNum.fields.get("member_id"));
    }

    @Test
    public void unknownActAnswersStatusZeroNamingIt() throws Exception {
        String[] failure = new String[1];
        JSONObject result = post(HttpManager.builder().url("/auth.api.php")
                .dataCipherTextParam("act", "no_such_act")
                .onFailure((code, msg) -> failure[0] = code + " " + msg));
        // A status of 0 sends the answer to onFailure, so the success callback never sets the
        // result.
        assertNull(result);
        assertTrue(failure[0], failure[0].startsWith("0 ") && failure[0].contains("no_such_act"));
    }

    /** A GET carries its Base64 DATA in the query; this keyword's DATA holds a '+', which must reach the stand-in whole. */
    @Test
    public void getSendsDataWhole() {
        int before = backend.log().size();
        HttpManager.builder().url("/goods.api.php")
                .dataCipherTextParam("act", "search_goods")
                .dataCipherTextParam("keyword", "有机大米 5kg")
                .get();
        TestSupport.settleUntil(() -> backend.log().size() > before);
        // Index before is the first request logged after the snapshot, which is this search
        // because the test sends nothing else.
        BackendStandIn.Received search = backend.log().get(before);
        assertEquals("init", search.key);
        assertEquals("有机大米 5kg", search.fields.get("keyword"));
    }

    /** A GET to a url that names its act in the query, as the app's urls do, adds DATA to that query. */
    @Test
    public void getAddsDataToTheUrlsQuery() {
        int before = backend.log().size();
        HttpManager.builder().url("/goods.api.php?act=search_goods")
                .dataCipherTextParam("keyword", "大米")
                .get();
        TestSupport.settleUntil(() -> backend.log().size() > before);
        BackendStandIn.Received search = backend.log().get(before);
        // The act comes from the url's own query and keyword comes from DATA, so both parts of the
        // query must reach the server.
        assertEquals("search_goods", search.act);
        assertEquals("大米", search.fields.get("keyword"));
    }

    /** Posts and runs the main looper until the app's success callback has the answer (null if a failure callback ran). */
    private static JSONObject post(HttpManagerBuilder<Object> builder) throws InterruptedException {
        // One-element arrays let the callbacks write their results out of the lambdas.
        JSONObject[] result = new JSONObject[1];
        boolean[] done = new boolean[1];
        // The after callback is posted behind the success or failure callback.
        builder.onSuccess(r -> result[0] = r).onRequestAfter(canceled -> done[0] = true).post();
        // Up to 500 rounds of 20 ms, about 10 s; each round runs the main looper so that callbacks
        // posted from OkHttp threads execute.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done[0]);
        return result[0];
    }
}
