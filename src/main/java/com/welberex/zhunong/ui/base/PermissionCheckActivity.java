/*
 * A request filters out permissions already granted and asks the system only for the rest; if none
 * are left, the grant listener fires at once. The system's answer is reduced to the denied
 * permissions and handed to handlePermissionResult. That method either grants, reports a plain
 * denial, or offers the settings page when no denied permission may show a rationale any more.
 * Returning from settings runs the same handling on the stored pending list, so a still-missing
 * permission can bring the dialog up again. Request codes come from PermissionCheckFragment.
 */
package com.welberex.zhunong.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that asks for runtime permissions, the activity form of PermissionCheckFragment: one
 * grant listener, one deny listener and one pending list, replaced by each new request. A denial
 * without rationale offers the app's settings page (showRequestDialog); coming back re-checks.
 */
public abstract class PermissionCheckActivity extends AppCompatActivity {

    /**
     * Permissions of the latest request that were not yet granted; re-checked after the settings
     * page.
     */
    private final List<String> mPermissionList = new ArrayList<>();
    private PermissionCheck.PermissionGrantListener mPermissionGrantListener;
    private PermissionCheck.PermissionDenyListener mPermissionDenyListener;

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(new String[]{permission}, grantListener, null);
    }

    public void requestRuntimePermission(String permission, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        requestRuntimePermission(new String[]{permission}, grantListener, denyListener);
    }

    public void requestRuntimePermission(String permission1, String permission2, String permission3, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        requestRuntimePermission(new String[]{permission1, permission2, permission3}, grantListener, denyListener);
    }

    public void requestRuntimePermission(String[] permissions, PermissionCheck.PermissionGrantListener grantListener) {
        requestRuntimePermission(permissions, grantListener, null);
    }

    public void requestRuntimePermission(String[] permissions, PermissionCheck.PermissionGrantListener grantListener, PermissionCheck.PermissionDenyListener denyListener) {
        // A new request replaces both listeners and the pending list, so an earlier request still
        // waiting loses its callbacks.
        mPermissionGrantListener = grantListener;
        mPermissionDenyListener = denyListener;
        mPermissionList.clear();
        for (String permission : permissions) {
            // E.g. with camera already granted and storage not, only storage is requested and
            // remembered.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]),
                    PermissionCheckFragment.REQUEST_CODE_PERMISSION);
        } else if (mPermissionGrantListener != null) {
            mPermissionGrantListener.onGranted();
            // Cleared after firing, so one request yields one grant call.
            mPermissionGrantListener = null;
        }
    }

    /**
     * True for an empty array.
     */
    public boolean hasPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as after an interrupted request, calls no listener.
        if (requestCode == PermissionCheckFragment.REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Both arrays run in parallel, so index i of grantResults belongs to
                    // permissions[i].
                    denied.add(permissions[i]);
                }
            }
            handlePermissionResult(denied);
        }
    }

    private void handlePermissionResult(List<String> denied) {
        if (denied.isEmpty()) {
            if (mPermissionGrantListener != null) {
                mPermissionGrantListener.onGranted();
                mPermissionGrantListener = null;
            }
        } else if (shouldShowRationale(denied)) {
            if (mPermissionDenyListener != null) {
                mPermissionDenyListener.onDenied(denied);
            } else {
                ToastUtils.showShortToast("权限被拒绝！");
            }
        } else {
            // The system gives no rationale for a permission it will no longer prompt for, so only
            // the settings page can grant it.
            showRequestDialog(denied);
        }
    }

    private boolean shouldShowRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks whether to open the settings page; cancel reports the denied list (or shows a toast).
     */
    protected void showRequestDialog(List<String> deniedPermissionList) {
        // Not cancelable, so one of the two buttons always runs.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("使用此功能是必须先申请权限，否则无法使用。是否去设置页面允许权限？")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> toAppDetail())
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mPermissionDenyListener != null) {
                        mPermissionDenyListener.onDenied(deniedPermissionList);
                        // Cleared after reporting the cancelled list.
                        mPermissionDenyListener = null;
                    } else {
                        ToastUtils.showShortToast("权限被拒绝！");
                    }
                })
                .show();
    }

    /**
     * Opens the app's details page in the system settings.
     */
    protected void toAppDetail() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getPackageName(), null));
        // Started for a result so onActivityResult can re-check once the user comes back.
        startActivityForResult(intent, PermissionCheckFragment.REQUEST_CODE_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skipped when the last request needed nothing; e.g. a pending [camera] that is now
        // granted gives an empty list, and the grant listener fires.
        if (requestCode == PermissionCheckFragment.REQUEST_CODE_SETTINGS && !mPermissionList.isEmpty()) {
            List<String> notConfirmed = new ArrayList<>();
            for (String permission : mPermissionList) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    notConfirmed.add(permission);
                }
            }
            handlePermissionResult(notConfirmed);
        }
    }
}
