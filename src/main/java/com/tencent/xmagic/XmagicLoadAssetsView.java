/*
 * Shows a full-screen black overlay on the activity's window where the user prepares the effect
 * resources before using the effects. There are two ways to do this. The first copies bundled
 * resources into the app's files directory. The second downloads the native libs, the assets and a
 * list of motion packages. Three download flags, set only by success callbacks, decide when the
 * finish button appears. The finish button takes its path from `mUseLocalRes`, then notifies the
 * listener and removes the overlay. Download callbacks reach the views through a main-looper
 * `Handler` or `runOnUiThread`. Motion packages download one at a time, each started from the
 * previous one's completion callback.
 */
package com.tencent.xmagic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.xmagic.demo.R;
import com.tencent.xmagic.download.DownloadErrorCode;
import com.tencent.xmagic.download.FileUtil;
import com.tencent.xmagic.download.MotionDLModel;
import com.tencent.xmagic.download.ResDownloadConfig;
import com.tencent.xmagic.download.ResDownloadUtil;
import com.tencent.xmagic.module.XmagicResParser;
import com.tencent.xmagic.utils.OnDownloadListener;
import com.tencent.xmagic.utils.ScreenUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * XMagic加载特效素材的视图
 */
public class XmagicLoadAssetsView {

    /**
     * Message code for download progress. `arg1` carries the file type (0 libs, 1 assets) and
     * `obj` carries text such as "42%".
     */
    private static final int MSG_UPDATE_PROGRESS = 0;

    /**
     * Used for dialogs, toasts, preferences and the UI thread until `destoryView` sets it to null.
     */
    Activity mAct;
    private final ViewGroup mainView;
    private OnAssetsLoadFinishListener mOnAssetsLoadFinishListener;

    private ConstraintLayout mLayoutDownload;
    private TextView mTextDownloadLibs;
    private TextView mTextDownloadAssets;
    private TextView mTextDownloadMotion;
    /**
     * Set to true only in success callbacks and never reset here, so once a kind is downloaded it
     * stays counted for the life of this view.
     */
    private boolean mIsDownloadLibs;
    private boolean mIsDownloadAssets;
    private boolean mIsDownloadMotion;
    private boolean mUseLocalRes = true; //是否使用本地资源, 默认为true, 可通过用户的选择修改该值
    Button mBtnFinishLoadAssets;
    /**
     * Bound to the main looper, so `sendMessage` from a download thread still updates the
     * TextViews on the UI thread. Messages whose `arg1` is not 0 or 1 are ignored, so motion
     * progress never appears here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROGRESS) {
                if (msg.arg1 == 0) {
                    mTextDownloadLibs.setText("libs下载中:" + msg.obj);
                } else if (msg.arg1 == 1) {
                    mTextDownloadAssets.setText("assets下载中:" + msg.obj);
                }
            }
        }
    };

    /**
     * Throws before touching any window if activity is null. The inflated view is added on top of
     * the existing content at full size, and the opaque black background hides what lies
     * underneath.
     */
    public XmagicLoadAssetsView(final Activity activity) {
        if (activity == null) {
            throw new IllegalStateException("activity is null!!");
        }
        this.mAct = activity;
        View inflate = View.inflate(activity, R.layout.xmagic_load_assets_view, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        inflate.setBackgroundColor(0xFF000000);
        activity.getWindow().addContentView(inflate, lp);
        mainView = (ViewGroup) inflate;
        initView();
    }

    /**
     * The listener runs before the view is detached. Removing the view from its parent undoes
     * `addContentView`, and with `mAct` cleared this instance is single-use.
     */
    private void destoryView() {
        if (mOnAssetsLoadFinishListener != null) {
            mOnAssetsLoadFinishListener.onAssetsLoadFinish();
        }
        ((ViewGroup) mainView.getParent()).removeView(mainView);
        mAct = null;
    }


    /**
     * Wires every control of the overlay; called once from the constructor after `mainView` is
     * set.
     */
    private void initView() {
        mTextDownloadLibs = mainView.findViewById(R.id.tv_download_libs);
        mTextDownloadAssets = mainView.findViewById(R.id.tv_download_assets);
        mLayoutDownload = mainView.findViewById(R.id.layout_download);
        mTextDownloadLibs = mainView.findViewById(R.id.tv_download_libs);
        mTextDownloadMotion = mainView.findViewById(R.id.tv_download_motion);
        mBtnFinishLoadAssets = mainView.findViewById(R.id.btn_finish_load_assets);

        RadioGroup rgLocation = mainView.findViewById(R.id.resLocationGroup);
        RadioButton rbUseLocal = mainView.findViewById(R.id.radio_use_local);
        RadioButton rbUseDownload = mainView.findViewById(R.id.radio_use_download);

        initRadioGroup(rgLocation);
        mBtnFinishLoadAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In local mode the copy and `setResPath` already happened in the local radio's
                // handler, so only the teardown is left. In download mode, each failed check
                // returns early and the overlay stays open.
                if (!mUseLocalRes) {
                    String libsDirectory;
                    // The ABI picks which libs MD5 is verified, matching the archive chosen by the
                    // libs download button.
                    if (isCpuV8a()) {
                        libsDirectory = ResDownloadUtil.getValidLibsDirectory(mAct, "libs-v8a.zip的MD5");
                    } else {
                        libsDirectory = ResDownloadUtil.getValidLibsDirectory(mAct, "libs-v7a.zip的MD5");
                    }
                    if (libsDirectory == null) {
                        Toast.makeText(mAct, "libs没有下载好，请先下载", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Libs load before the assets check runs, so a later assets failure returns
                    // with the libs already loaded.
                    XmagicApi.setLibPathAndLoad(libsDirectory);

                    final String dir = ResDownloadUtil.getValidAssetsDirectory(mAct, "assets.zip的MD5");
                    if (dir == null) {
                        //检查下assets是否下载正确，如果不正确直接无法使用
                        Toast.makeText(mAct, "assets没有下载好，请先下载", Toast.LENGTH_LONG).show();
                        return;
                    }
                    XmagicResParser.setResPath(dir);
                }
                destoryView();
            }
        });


        // The finish button is hidden while the copy runs on a background thread behind a
        // non-cancelable dialog. It comes back only after `copyRes` returns, so the user cannot
        // finish mid-copy.
        rbUseLocal.setOnClickListener((v) -> {
            mBtnFinishLoadAssets.setVisibility(View.GONE);
            mUseLocalRes = true;
            mLayoutDownload.setVisibility(View.GONE);
            //设置资源路径
            XmagicResParser.setResPath(new File(mAct.getFilesDir(), "xmagic").getAbsolutePath());
            final AlertDialog alertDialog = new AlertDialog.Builder(mAct).setTitle("whtt资源拷贝中...").setCancelable(false).create();
            alertDialog.show();
            new Thread() {
                @Override
                public void run() {
                    XmagicResParser.copyRes(mAct.getApplicationContext());
                    // Views may only be touched on the main thread, so the dialog and button
                    // updates are posted back to it.
                    mAct.runOnUiThread(() -> {
                        alertDialog.dismiss();
                        mBtnFinishLoadAssets.setVisibility(View.VISIBLE);
                    });
                }
            }.start();

        });

        // `mUseLocalRes` becomes false only after the user confirms. Cancelling or dismissing the
        // dialog re-checks the local radio through `setChecked`, which does not fire its click
        // listener, so no copy is started and `mUseLocalRes` keeps its earlier value.
        rbUseDownload.setOnClickListener((View.OnClickListener) view -> {
            mBtnFinishLoadAssets.setVisibility(View.GONE);
            new AlertDialog.Builder(mAct)
                    .setTitle("提示")
                    .setMessage("1，把assets、libs、动效资源的zip包上传到云端，生成下载URL\n\n" +
                                        "2,更新demo工程的ResDownloadConfig.java里的URL和MD5\n\n" +
                                        "3,如果切换了加载方式，请卸载重装demo\n\n" +
                                        "4,更详细的指引，请参考SDK/文档/doc.html/Android接入指引 ")
                    .setPositiveButton("我已完成上述操作", (dialog, which) -> {
                        dialog.dismiss();
                        mUseLocalRes = false;
                        mLayoutDownload.setVisibility(View.VISIBLE);
                    })
                    .setNegativeButton("取消", (DialogInterface.OnClickListener) (dialog, which) -> {
                        dialog.dismiss();
                        rbUseLocal.setChecked(true);
                    })
                    .setOnCancelListener(dialog -> rbUseLocal.setChecked(true))
                    .create()
                    .show();
        });

        mainView.findViewById(R.id.btn_check_download).setOnClickListener((view) -> {
            // Requires 100 * 1024 * 1024 = 104,857,600 bytes of free internal storage. With less,
            // only the message is shown and nothing downloads.
            if (FileUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
                mTextDownloadLibs.setText("空间不足，无法下载libs");
                return;
            }
            if (isCpuV8a()) {
                // File type 0 routes progress, success and failure to the libs text and flag.
                checkDownload(0, "https://服务器地址/libs-v8a.zip", "libs-v8a.zip的MD5");
            } else {
                checkDownload(0, "https://服务器地址/libs-v7a.zip", "libs-v7a.zip的MD5");
            }
        });

        mainView.findViewById(R.id.btn_check_download_assets).setOnClickListener((view) -> {
            if (FileUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
                mTextDownloadAssets.setText("空间不足，无法下载assets");
                return;
            }
            // File type 1 routes results to the assets text and flag.
            checkDownload(1, "https://服务器地址/assets.zip", "assets.zip的MD5");
        });

        mainView.findViewById(R.id.btn_check_download_motion).setOnClickListener((view) -> {
            if (FileUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
                mTextDownloadMotion.setText("空间不足，无法下载动效");
                return;
            }
            // Downloads the whole motion list sequentially. Repeated clicks are ignored while a
            // batch is running.
            checkDownloadMotion();
        });

        // The resume-from-breakpoint switch is a static field on `ResDownloadUtil`, loaded here
        // with a default of true. The checkbox below writes both the preference and the field, so
        // the choice persists and applies to the next download.
        SharedPreferences demoSettings = mAct.getSharedPreferences("demo_settings", Context.MODE_PRIVATE);
        ResDownloadUtil.ENABLE_RESUME_FROM_BREAKPOINT = demoSettings.getBoolean("ENABLE_RESUME_BREAK_POINT", true);
        CheckBox checkboxResumeBreakPoint = mainView.findViewById(R.id.checkbox_resume_breakpoint);
        checkboxResumeBreakPoint.setChecked(ResDownloadUtil.ENABLE_RESUME_FROM_BREAKPOINT);
        checkboxResumeBreakPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAct.getSharedPreferences("demo_settings", Context.MODE_PRIVATE).edit()
                        .putBoolean("ENABLE_RESUME_BREAK_POINT", isChecked).apply();
                ResDownloadUtil.ENABLE_RESUME_FROM_BREAKPOINT = isChecked;
            }
        });
    }

    /**
     * Runs a `getprop` subprocess and reads its first output line. An `IOException` leaves
     * `cpuAbi` null, which returns false and selects the v7a archive. The process is destroyed in
     * `finally` whether or not reading succeeded.
     */
    private boolean isCpuV8a() {
        String cpuAbi = null;
        Process exec = null;
        try {
            //使用命令“ getprop ro.product.cpu.abi ”获取设备的cpu架构
            exec = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            InputStream inputStream = exec.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            cpuAbi = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (exec != null) {
                exec.destroy();
            }
        }
        return cpuAbi != null && cpuAbi.contains("arm64-v8a");
    }

    /**
     * 检查并下载资源
     *
     * @param fileType 资源类型, 0: libs, 1: assets
     * @param url      下载的URL
     * @param md5      校验用的MD5
     */
    private void checkDownload(final int fileType, String url, String md5) {
        // Success and failure are posted with `runOnUiThread`, and progress goes through
        // `mHandler`. For example, progress 42 with fileType 1 sets the assets text to
        // "assets下载中:42%".
        ResDownloadUtil.checkOrDownloadFiles(mAct, fileType, url, md5, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                mAct.runOnUiThread(() -> {
                    if (fileType == 0) {
                        mTextDownloadLibs.setText("libs下载成功");
                        mIsDownloadLibs = true;
                        isDownloadFinish();
                    } else if (fileType == 1) {
                        mTextDownloadAssets.setText("assets下载成功");
                        mIsDownloadAssets = true;
                        isDownloadFinish();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Message message = mHandler.obtainMessage(MSG_UPDATE_PROGRESS);
                message.arg1 = fileType;
                message.obj = progress + "%";
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(int errorCode) {
                mAct.runOnUiThread(() -> {
                    TextView textView = null;
                    String name = null;
                    if (fileType == 0) {
                        textView = mTextDownloadLibs;
                        name = "libs";
                    } else if (fileType == 1) {
                        textView = mTextDownloadAssets;
                        name = "assets";
                    }
                    // Any file type other than 0 or 1 has no view to report to, so nothing is
                    // shown.
                    if (textView == null) {
                        return;
                    }

                    textView.setText(name + "下载失败：(" + errorCode + ")" + DownloadErrorCode.getErrorMsg(errorCode));
                });
            }
        });
    }

    /**
     * Batch state is reset at the start of each batch and changed only inside UI-thread callbacks,
     * so the counters are not updated concurrently.
     */
    private boolean isDownloadingMotions = false;
    private int downloadMotionFinishCount = 0; //下载完成的数量
    private int downloadMotionSuccessCount = 0; //下载成功的数量
    private int downloadMotionFailCount = 0;  //下载失败的数量
    private List<String> motionSuccessList = new ArrayList<>();
    private List<String> motionFailList = new ArrayList<>();

    private void checkDownloadMotion() {
        // Cleared only when the finish count reaches the list size.
        if (isDownloadingMotions) {
            return;
        }
        isDownloadingMotions = true;
        downloadMotionFinishCount = 0;
        downloadMotionSuccessCount = 0;
        downloadMotionFailCount = 0;
        motionSuccessList.clear();
        motionFailList.clear();
        // Starts at index 0. Each later download is started from the previous item's completion
        // callback.
        downloadOneByOne(ResDownloadConfig.getMotionList(), 0);
    }


    //一个个下载动效，通过递归顺序下载。逻辑有点绕，注意下。
    private void downloadOneByOne(List<MotionDLModel> motionList, int index) {
        // Appends a "downloading" line for the current item to the existing text. The count line
        // that `updateTextAndDownloadNextOne` writes later replaces that text.
        String text = mTextDownloadMotion.getText().toString();
        if (text == null) {
            text = "";
        }
        text += "\n正在下载动效：" + motionList.get(index).getName();
        mTextDownloadMotion.setText(text);
        // One download is in flight at a time, so `index` and `downloadMotionFinishCount` advance
        // together.
        ResDownloadUtil.checkOrDownloadMotions(mAct, motionList.get(index), new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                mAct.runOnUiThread(() -> {
                    // A success records the returned path, while a failure records the item name
                    // plus its error message.
                    motionSuccessList.add(path + "\r\r成功");
                    downloadMotionFinishCount++;
                    downloadMotionSuccessCount++;
                    updateTextAndDownloadNextOne();
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(int errorCode) {
                mAct.runOnUiThread(() -> {
                    motionFailList.add(motionList.get(index).getName() + "\r\r失败：" + DownloadErrorCode.getErrorMsg(errorCode));
                    downloadMotionFinishCount++;
                    downloadMotionFailCount++;
                    updateTextAndDownloadNextOne();
                });
            }

            // With a list of 3, the first callback brings the finish count to 1, which is below 3,
            // so index 1 starts. The third callback brings it to 3 and ends the batch. Success and
            // failure both take this path, so one failure does not stop the rest.
            private void updateTextAndDownloadNextOne() {
                mTextDownloadMotion.setText("动效下载中，成功" + downloadMotionSuccessCount + "/" + motionList.size() + "，失败" + downloadMotionFailCount + "个");
                if (downloadMotionFinishCount < motionList.size()) {
                    downloadOneByOne(motionList, index + 1);
                } else {
                    mTextDownloadMotion.setText("动效下载完成：成功" + downloadMotionSuccessCount + "个，失败" + downloadMotionFailCount + "个");
                    isDownloadingMotions = false;
                    // The summary lists failures before successes. The motion flag is set even if
                    // every item failed, and then the finish check runs.
                    showSummaryDialog();
                    mIsDownloadMotion = true;
                    isDownloadFinish();
                }
            }

            private void showSummaryDialog() {
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : motionFailList) {
                    stringBuilder.append(s).append("\n");
                }
                for (String s : motionSuccessList) {
                    stringBuilder.append(s).append("\n");
                }
                new AlertDialog.Builder(mAct)
                        .setTitle("动效下载结果")
                        .setMessage(stringBuilder.toString())
                        .setNegativeButton(null, null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }

        });
    }

    /**
     * Gives every radio child an equal width. For example, with a 1080 px window, `dip2px`
     * returning 156 and 2 children, each gets (1080 - 156 - 28) / 2 = 448 px. Integer division
     * drops any remainder.
     */
    private void initRadioGroup(RadioGroup rgLocation) {
        int childCount = rgLocation.getChildCount();
        int txtWidth = (ScreenUtils.getWindowsWidth(mAct) - ScreenUtils.dip2px(mAct, 52.0F) - 28) / childCount;
        for (int i = 0; i < childCount; i++) {
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) rgLocation.getChildAt(i).getLayoutParams();
            layoutParams.width = txtWidth;
            if (i != 0) {
                // Every child after the first gets a 12 px left margin.
                layoutParams.setMargins(8 + 4, 0, 0, 0);
            }
            rgLocation.getChildAt(i).setLayoutParams(layoutParams);
        }
    }


    /**
     * Shows the finish button only when libs, assets and motions have all succeeded. No shown code
     * hides it again afterward.
     */
    private void isDownloadFinish() {
        if (mIsDownloadMotion && mIsDownloadLibs && mIsDownloadAssets) {
            mBtnFinishLoadAssets.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The listener must be set before the finish button is pressed to be notified, since
     * `destoryView` checks it only then.
     */
    public void setOnAssetsLoadFinishListener(OnAssetsLoadFinishListener onAssetsLoadFinishListener) {
        this.mOnAssetsLoadFinishListener = onAssetsLoadFinishListener;
    }

    /**
     * Called from `destoryView` just before the overlay is removed.
     */
    public interface OnAssetsLoadFinishListener {
        //加载素材完成
        void onAssetsLoadFinish();
    }


}
