package com.welberex.zhunong.ui.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that asks for runtime permissions through a helper PermissionCheckFragment.
 */
public abstract class PermissionCheckActivity extends AppCompatActivity {

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener) {
        getPermissionFragment().requestRuntimePermission(permission, grantListener);
    }

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        getPermissionFragment().requestRuntimePermission(permission, grantListener, denyListener);
    }

    public void requestRuntimePermission(String permission1, String permission2, String permission3, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        getPermissionFragment().requestRuntimePermission(permission1, permission2, permission3, grantListener, denyListener);
    }

    public void requestRuntimePermission(String[] permissions, PermissionCheck.PermissionGrantListener grantListener) {
        getPermissionFragment().requestRuntimePermission(permissions, grantListener);
    }

    public boolean hasPermission(String[] permissions) {
        return getPermissionFragment().hasPermission(permissions);
    }

    private PermissionCheckFragment getPermissionFragment() {
        return PermissionCheck.getFragment(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page is started from this activity, so its result is handed back to the
        // helper that re-checks the pending permissions.
        if (requestCode == PermissionCheckFragment.REQUEST_CODE_SETTINGS
                && getSupportFragmentManager().findFragmentByTag("PermissionCheckFragment") != null) {
            getPermissionFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
