/*
 * Acts as the entry screen that sends the user on to MainActivity. If
 * SharedPreferencesUtils.getFirstOpenApp() returns true, initViews goes there at once. Otherwise
 * it first checks the runtime permissions and asks for any that are missing, then moves on through
 * loadSplashAd, which currently just calls next(). The mPaused flag, set in onPause and read in
 * onResume, sends the user on when they come back to a paused splash screen.
 * onRequestPermissionsResult clears that flag so the system permission dialog does not count as
 * such a pause.
 */
package com.welberex.zhunong.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity
        extends BaseActivity
{

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so only this
     * screen's own permission request triggers loadSplashAd.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;

    private static final int SPLASH_LOAD_TIMEOUT = 7000;

    @BindView(R.id.container)
    FrameLayout mContainer;

    // 页面是否进入过暂停状态
    private boolean mPaused;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 设置刘海区域显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView()
                       .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Both branches end in next(). When permissions are still missing, this call returns at
        // once and the move on happens later, from onRequestPermissionsResult.
        if (!SharedPreferencesUtils.getFirstOpenApp()) {
            if (checkAndRequestPermission()) {
                loadSplashAd();
            } else {
                next();
            }
        } else {
            next();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after any pause goes straight to MainActivity. The flag is then reset, so
        // later resumes without a pause do nothing.
        if (mPaused) {
            next();
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so the user cannot leave the splash screen with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // The permission dialog paused this activity. Clearing the flag stops the next
            // onResume from calling next() a second time, because loadSplashAd already calls it
            // here.
            mPaused = false;
            // Runs whether the user granted or denied the permissions, because grantResults is
            // never checked.
            loadSplashAd();
        }
    }

    /**
     * Returns true without asking when the device is below Android M, where no runtime permissions
     * exist. Otherwise it collects each of the three permissions not yet granted. Returns true
     * only when that list is empty; if not, it starts the system request and returns false.
     */
    private boolean checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.isEmpty()) {
            return true;
        }

        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // Only the missing permissions are requested. For example, if only location is lacking,
        // the array has one entry.
        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        return false;
    }

    private void next() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Called after finish() with zero animation resources so the switch to MainActivity shows
        // no transition.
        overridePendingTransition(0, 0);
    }

    private boolean isLauncher() {
        Intent intent = getIntent();
        return intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(
                intent.getAction());
    }

    private void loadSplashAd() {
        next();
    }
}
