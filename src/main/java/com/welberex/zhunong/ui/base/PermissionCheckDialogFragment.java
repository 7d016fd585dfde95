package com.welberex.zhunong.ui.base;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that asks for runtime permissions through a child PermissionCheckFragment.
 */
public class PermissionCheckDialogFragment extends DialogFragment {

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener) {
        PermissionCheck.getFragment(getChildFragmentManager()).requestRuntimePermission(permission, grantListener);
    }
}
