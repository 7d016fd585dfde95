/*
 * Presents an app-update dialog with release notes and one button. The button either opens an APK
 * that was already downloaded or starts a new download, with progress shown on the button and on a
 * progress bar. The Builder carries a VersionModel and the running app's version code; it is
 * serialized into the arguments and read back as mBuilder in convertView and onViewClicked. A
 * cached APK is reused only when its version code equals the model's and its package name and
 * signing certificates match the installed app. The download manager created by a tap is
 * unregistered in onDestroy.
 */
package com.welberex.zhunong.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.VersionModel;
import com.welberex.zhunong.ui.down.AppDownloadManager;
import com.welberex.zhunong.ui.down.DownLoadService;
import com.welberex.zhunong.utils.FileUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

/**
 * 版本更新对话框
 */
public class VersionDialog extends BaseDialog  {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.text_updataInfo)
    TextView textUpdataInfo;
    @BindView(R.id.btn_enter)
    RoundTextView btnEnter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created by each tap that starts a download; null until then, which onDestroy checks.
     */
    AppDownloadManager mDownloadManager;

    private static VersionDialog newInstance(Builder builder) {
        VersionDialog baseDialog = new VersionDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        baseDialog.setArguments(args);
        return baseDialog;
    }


    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        // The notes first scroll inside the TextView; if they contain "1.", the text is rewritten
        // after layout.
        textUpdataInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        textUpdataInfo.setText(builder.versionModel.getContent());
        if (!TextUtils.isEmpty(builder.versionModel.getContent())){
            if (builder.versionModel.getContent().contains("1.")){
                textUpdataInfo.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself on the first layout, so the text is
                                // rewritten only once.
                                textUpdataInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                String text = TextViewTools.autoSplitText(textUpdataInfo,"1.");
                                // Switches from scrolling to link handling for the rewritten text.
                                textUpdataInfo.setMovementMethod(LinkMovementMethod.getInstance());
                                textUpdataInfo.setText(text);
                            }
                        });
            }
        }
    }

    @OnClick({R.id.btn_enter})
    public void onViewClicked() {
        // Blocks repeat taps. It is re-enabled when an existing APK is opened, when the download
        // reaches 100%, or when the download link is empty.
        btnEnter.setClickable(false);
        Builder builder = (Builder) mBuilder;
        // The file name comes from the apk_name string formatted with the version name and sits
        // under DOWNLOADPATH in external storage.
        String apkName = getString(R.string.apk_name, builder.versionModel.getVersionName());
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                DownLoadService.DOWNLOADPATH + apkName;
        File file = new File(filePath);
        if (file.exists()) {
            //安装的时候据路径获取应用的信息 （里面包括包名）
            PackageInfo packageInfo = FileUtils.getPackageInfo(requireContext(), filePath);
            if (packageInfo != null) {
                long newVersion;
                // getLongVersionCode exists only from API 28; older releases read the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    newVersion = packageInfo.getLongVersionCode();
                } else {
                    newVersion = packageInfo.versionCode;
                }
                // Both the version and the signature must match before the file is opened;
                // otherwise control falls through to a fresh download.
                if (newVersion == builder.versionModel.getVersion() && hasSameSignature(filePath)) {
                    DownLoadService.openFile(file, getContext());
                    btnEnter.setClickable(true);
                    return;
                }
            }
        }
        if (!TextUtils.isEmpty(builder.versionModel.getLink())) {
            mDownloadManager = new AppDownloadManager(getActivity());
            mDownloadManager.setUpdateListener((currentLength, totalLength2) -> {
                // The percentage is truncated: 512 of 2048 bytes gives 1.0f * 512 / 2048 * 100 =
                // 25. Only exactly 100 marks completion and enables the button again; an unknown
                // total of 0 or less shows 0%.
                if (totalLength2 > 0) {
                    int i = (int) (1.0f * currentLength / totalLength2 * 100);
                    if (i == 100) {
                        btnEnter.setTvText("下载完成");
                        btnEnter.setClickable(true);
                    } else {
                        btnEnter.setTvText("正在下载： " + i + "%");
                        progressBar.setProgress(i);
                    }
                } else {
                    btnEnter.setTvText("正在下载： " + 0 + "%");
                }
            });


            mDownloadManager.downloadApk(builder.versionModel.getLink(), builder.versionModel.getVersion(), builder.versionModel.getVersionName());
            btnEnter.setTvText(getString(R.string.download_loading));
            // Closes the dialog after the download starts when forceUpdateLevel is below
            // appVersionCode. With level 5 and app code 6 it closes; with level 6 and app code 6
            // it stays open and shows progress.
            if (builder.versionModel.getForceUpdateLevel() < builder.appVersionCode) {
                dismiss();
            }
        } else {
            ToastUtils.showShortToast(getString(R.string.download_url_error));
            btnEnter.setClickable(true);
        }

    }

    /**
     * Returns false when the archive or its signatures are missing, the installed signatures are
     * missing, the package names differ or the lookup fails. Otherwise it compares the two
     * signature arrays element by element, in order.
     */
    private boolean hasSameSignature(String apkPath) {
        try {
            PackageManager pm = requireContext().getPackageManager();
            String ownPackage = requireContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !ownPackage.equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the download receiver does not outlive the fragment.
        if (mDownloadManager != null) mDownloadManager.unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Serializable because newInstance stores it with putSerializable, so every field it holds has
     * to be serializable as well.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        VersionModel versionModel;
        /**
         * Zero unless set; with zero, the dismiss check in onViewClicked never passes for a
         * non-negative forceUpdateLevel.
         */
        long appVersionCode = 0;

        public Builder() {
            setLayoutRes(R.layout.dialog_version)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER);
            setWidth(288);
        }

        public Builder setAppVersionCode(long appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setVersion(VersionModel versionModel) {
            this.versionModel = versionModel;
            return this;
        }

        @Override
        public VersionDialog build() {
            return VersionDialog.newInstance(this);
        }
    }


    @Override
    public void showDialog(@NonNull FragmentManager manager) {
        super.showDialog(manager);

    }
}
