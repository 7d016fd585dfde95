/*
 * Launches the system content picker for images, copies each picked item into the cache directory
 * and returns the copies' absolute paths. onCreate starts the picker and onActivityResult does the
 * rest. The screen has no layout of its own and finishes once the picker's result arrives.
 */
package com.welberex.zhunong.ui.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welberex.zhunong.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 从相册选图。选一张时以 key_path 返回文件路径，可选多张时以 key_path_list 返回；所选图片先复制到应用缓存目录。
 */
public class PhotoMultiActivity extends AppCompatActivity {

    private static final String KEY_MAX = "key_max";
    private static final int REQUEST_CODE_PICK = 0x345;

    private int mMaxCount;

    public static void startForResult(Activity activity, int requestCode, int maxSelectedCount) {
        Intent intent = new Intent(activity, PhotoMultiActivity.class);
        intent.putExtra(KEY_MAX, maxSelectedCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or non-positive counts become 1, so 0 or -2 still allow one picture.
        mMaxCount = Math.max(1, getIntent().getIntExtra(KEY_MAX, 1));
        // Skipped on recreation, so a rotated screen waits for the existing picker's result
        // instead of opening a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        // Cancelling or returning no data finishes without setResult, so the caller sees
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Picks beyond the limit are dropped: with five chosen and a limit of 3, only the
            // first three are kept.
            for (int i = 0; i < clipData.getItemCount() && uris.size() < mMaxCount; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // Time plus index keeps the names distinct within one batch.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException | NullPointerException e) {
                ToastUtils.showShortToast("图片读取失败");
            }
        }
        if (!paths.isEmpty()) {
            Intent result = new Intent();
            // The key follows the limit, not the count: with a limit of 3 and one picture picked,
            // the single path still comes back under key_path_list.
            if (mMaxCount == 1) {
                result.putExtra("key_path", paths.get(0));
            } else {
                result.putStringArrayListExtra("key_path_list", paths);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
