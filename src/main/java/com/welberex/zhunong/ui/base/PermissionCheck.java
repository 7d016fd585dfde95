package com.welberex.zhunong.ui.base;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Listeners of a runtime permission request, and the helper fragment that activities and dialogs
 * hand their requests to.
 */
public final class PermissionCheck {

    private static final String TAG = "PermissionCheckFragment";

    private PermissionCheck() {
    }

    public interface PermissionGrantListener {
        void onGranted();
    }

    public interface PermissionDenyListener {
        void onDenied(List<String> deniedPermissions);
    }

    /**
     * The helper fragment attached to the given manager, added at once on first use.
     */
    static PermissionCheckFragment getFragment(FragmentManager fragmentManager) {
        PermissionCheckFragment fragment = (PermissionCheckFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionCheckFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
