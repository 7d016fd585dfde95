/*
 * Shows an immersive game entry page with two buttons. One opens the farm game web page in
 * NormalWebActivity under the title 久久农场, and the other closes this screen. actRead posts a
 * testlog act to the live API endpoint and ignores the reply.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;

/**
 * Intro：小游戏界面
 */

public class SmallGameActivity extends BaseActivity {


    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, SmallGameActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_same;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Light status-bar icons over this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }


    @OnClick({R.id.star_game_iv, R.id.close_game_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.star_game_iv:
                // Opens the game page in a new NormalWebActivity, passing a title and the page
                // address.
                NormalWebActivity.startNew(SmallGameActivity.this, "久久农场", "http://farm-game.example/home/web/index.html");
                break;
            case R.id.close_game_iv:
                finish();
                break;
        }
    }
    /**
     * Sends act=testlog, with no member id, to the live API endpoint. The success handler is
     * empty, so the reply has no effect on the screen.
     */
    private void actRead() {
        HttpManager.builder()
                .loader(SmallGameActivity.this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "testlog")
                .onSuccess(obj -> {

                })
                .post();
    }
}
