/*
 * Checks and requests Android runtime permissions from a fragment and reports the outcome through
 * grant and deny listeners. Every requestRuntimePermission overload funnels into the array form,
 * which keeps only the not-yet-granted permissions in mPermissionList and then either asks the
 * system for them or calls the grant listener at once. The system's answer arrives in
 * onRequestPermissionsResult. A return carrying the settings request code arrives in
 * onActivityResult, which re-checks mPermissionList. Both feed handlePermissionResult, which
 * chooses between granting, reporting a denial and a dialog that offers the app's settings page.
 * Listeners are stored per request, so a new request replaces the callbacks of the previous one.
 */
package com.welberex.zhunong.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckFragment extends Fragment {

    public static final int REQUEST_CODE_PERMISSION = 0x1113;
    public static final int REQUEST_CODE_SETTINGS = 0x1114;

    /**
     * Holds the permissions still missing at the last request; onActivityResult re-checks exactly
     * this list, so it must keep its contents until the settings page returns.
     */
    private List<String> mPermissionList = new ArrayList<>();
    private PermissionCheck.PermissionGrantListener mPermissionGrantListener;
    private PermissionCheck.PermissionDenyListener mPermissionDenyListener;

    /**
     * Convenience overloads for one to three permissions; each wraps its arguments in an array and
     * passes a null deny listener when none is given.
     */
    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(permission, grantListener, null);
    }

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        requestRuntimePermission(new String[]{permission}, grantListener, denyListener);
    }

    public void requestRuntimePermission(String permission1, String permission2, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(permission1, permission2, grantListener, null);
    }

    public void requestRuntimePermission(String permission1, String permission2, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        requestRuntimePermission(new String[]{permission1, permission2}, grantListener, denyListener);
    }

    public void requestRuntimePermission(String permission1, String permission2, String permission3, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(permission1, permission2, permission3, grantListener, null);
    }

    public void requestRuntimePermission(String permission1, String permission2, String permission3, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        requestRuntimePermission(new String[]{permission1, permission2, permission3}, grantListener, denyListener);
    }

    public void requestRuntimePermission(String[] permissions, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(permissions, grantListener, null);
    }

    /**
     * Listeners and the pending list are reset before the activity check, so a call made while
     * detached drops earlier callbacks and invokes neither listener. Example: asking for CAMERA
     * and RECORD_AUDIO when only CAMERA is granted sends a system request for RECORD_AUDIO alone.
     */
    public void requestRuntimePermission(String[] permissions, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        mPermissionGrantListener = grantListener;
        mPermissionDenyListener = denyListener;
        mPermissionList.clear();
        if (getActivity() == null) {
            return;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        // With nothing missing, the grant listener runs synchronously and is cleared so that it
        // cannot fire again on a later result.
        if (!mPermissionList.isEmpty()) {
            requestPermissions(mPermissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        } else if (mPermissionGrantListener != null) {
            mPermissionGrantListener.onGranted();
            mPermissionGrantListener = null;
        }
    }

    /**
     * Returns false when detached; an empty array yields true because the loop has nothing to
     * reject.
     */
    public boolean hasPermission(String[] permissions) {
        if (getActivity() == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored and leaves the listeners in place. Results are
        // matched to names by index, so permissions and grantResults are read in parallel.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> deniedPermissionList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permissions[i]);
                }
            }
            handlePermissionResult(deniedPermissionList);
        }
    }

    /**
     * Decision order: if every permission is granted, the grant listener runs. If any denied
     * permission still warrants a rationale (declined, but the system will prompt again), the deny
     * listener or a toast reports it. Otherwise no denied permission warrants a rationale, which
     * after a denial usually means the system no longer prompts, so the dialog points to settings.
     * The deny listener is kept on the rationale branch and cleared only by the dialog's cancel
     * button.
     */
    private void handlePermissionResult(List<String> deniedPermissionList) {
        if (deniedPermissionList.isEmpty()) {
            if (mPermissionGrantListener != null) {
                // 全部权限通过
                mPermissionGrantListener.onGranted();
                mPermissionGrantListener = null;
            }
        } else if (shouldShowRequestPermissionRationale(deniedPermissionList)) {
            if (mPermissionDenyListener != null) {
                mPermissionDenyListener.onDenied(deniedPermissionList);
            } else {
                ToastUtils.showShortToast("权限被拒绝！");
            }
        } else {
            showRequestDialog(deniedPermissionList);
        }
    }

    /**
     * The dialog is non-cancelable, so the user must choose: confirm opens the app details
     * settings, and cancel reports the denied list through the deny listener (then cleared) or,
     * without one, a toast.
     */
    protected void showRequestDialog(final List<String> deniedPermissionList) {
        new AlertDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage("使用此功能是必须先申请权限，否则无法使用。是否去设置页面允许权限？")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> toAppDetailPage())
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mPermissionDenyListener != null) {
                        mPermissionDenyListener.onDenied(deniedPermissionList);
                        mPermissionDenyListener = null;
                    } else {
                        ToastUtils.showShortToast("权限被拒绝！");
                    }
                })
                .show();
    }

    /**
     * Opens the system app-details screen for this package, started from the hosting activity with
     * REQUEST_CODE_SETTINGS; getActivity() is dereferenced directly, so this must run while the
     * fragment is attached.
     */
    protected void toAppDetailPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        getActivity().startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    /**
     * True as soon as any one permission in the list warrants a rationale; an empty list gives
     * false.
     */
    protected boolean shouldShowRequestPermissionRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only REQUEST_CODE_SETTINGS is handled: each permission in mPermissionList is checked again
     * and the still-missing ones go through handlePermissionResult, so granting everything in
     * settings ends in the grant listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // 处理从设置页面返回的情况
            List<String> notConfirmPermissions = new ArrayList<>();
            for (String permission : mPermissionList) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    notConfirmPermissions.add(permission);
                }
            }
            handlePermissionResult(notConfirmPermissions);
        }
    }
}
