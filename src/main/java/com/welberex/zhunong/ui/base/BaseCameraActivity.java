/*
 * Adds image picking to a titled activity: photos from the camera, single or multiple picks from
 * PhotoMultiActivity, then optional cropping or compression. All three flows end in
 * handleResult(List), which subclasses override. The permission-wrapped start methods launch the
 * camera or gallery. onActivityResult then routes each result by request code, and a crop request
 * leads to a later crop result. Photo and crop file paths are kept in fields and also in
 * SharedPreferences, so the getters can fall back to the stored value when the fields are null.
 */
package com.welberex.zhunong.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.ui.photo.PhotoMultiActivity;
import com.welberex.zhunong.utils.ImageCompressTask;
import com.welberex.zhunong.utils.PhotoUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCameraActivity extends BaseTitleActivity {
  private static final int CODE_CAMERA_REQUEST = 8739;
  private static final int CODE_GALLERY_REQUEST = 8738;
  private static final int CODE_CROP_REQUEST = 8740;

  /**
   * Set before launching the camera or crop. It may be null when the result arrives, so
   * getPhotoFilePath and getCropFilePath read SharedPreferences in that case.
   */
  private File mPhotoFile;
  private File mCropFile;
  private Uri mPhotoUri;

  private String mSaveDir = "";

  protected void startCameraWithPermission() {
    requestRuntimePermission(Manifest.permission.CAMERA, () -> startCamera());
  }

  private void startCamera() {
    mPhotoFile = getImageSaveFile();
    // Persisted before launching the camera, so the photo can still be located if mPhotoFile is
    // null when CODE_CAMERA_REQUEST returns.
    SharedPreferencesUtils.setPhotoFilePath(mPhotoFile.getAbsolutePath());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhotoFile);
    } else {
      mPhotoUri = Uri.fromFile(mPhotoFile);
    }
    PhotoUtils.takePicture(this, mPhotoUri, CODE_CAMERA_REQUEST);
  }

  protected void startGalleryWithPermission() {
    startGalleryWithPermission(1);
  }

  protected void startGalleryWithPermission(int maxSelectedCount) {
    requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                             () -> startGallery(maxSelectedCount));
  }

  private void startGallery(int maxSelectedCount) {
    PhotoMultiActivity.startForResult(this, CODE_GALLERY_REQUEST, maxSelectedCount);
  }

  /**
   * Default does nothing. Every path list from gallery, camera, crop or compression ends here.
   */
  protected void handleResult(List<String> pathList) {
  }

  protected void handleResult(String path) {
    List<String> pathList = new ArrayList<>();
    pathList.add(path);
    handleResult(pathList);
  }

  /**
   * 需要压缩时返回大于0的值
   */
  protected int needCompress() {
    return 1800;
  }

  protected boolean needCrop() {
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Cropping takes precedence over compression. A cropped image is delivered from
      // CODE_CROP_REQUEST straight to handleResult without compression.
      case CODE_GALLERY_REQUEST:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // A single selection arrives as "key_path" and a multiple selection as "key_path_list".
          // Multiple selections are never cropped.
          if (data.hasExtra("key_path")) {
            String path = data.getStringExtra("key_path");
            if (needCrop()) {
              Uri outUri;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q, the crop output is a fixed crop_image.jpg in public Pictures, so
                // each crop overwrites the previous one.
                mCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                     "crop_image" + ".jpg");
              } else {
                mCropFile = getImageSaveFile();
              }
              SharedPreferencesUtils.setCropFilePath(mCropFile.getAbsolutePath());
              outUri = Uri.fromFile(mCropFile);
              Uri inUri;
              File newFile = new File(path);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                inUri = FileProvider.getUriForFile(this,
                                                   getPackageName() + ".provider", newFile);
              } else {
                inUri = Uri.fromFile(newFile);
              }
              PhotoUtils.cropImageUri(this, inUri, outUri, CODE_CROP_REQUEST);
            } else if (needCompress() > 0) {
              compressImage(path);
            } else {
              handleResult(path);
            }
          } else if (data.hasExtra("key_path_list")) {
            ArrayList<String> pathList = data.getStringArrayListExtra("key_path_list");
            if (needCompress() > 0) {
              compressImage(pathList);
            } else {
              handleResult(pathList);
            }
          }
        }
        break;
      case CODE_CAMERA_REQUEST:
        if (resultCode == Activity.RESULT_OK) {
          if (needCrop()) {
            Uri outUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              mCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                   "crop_image" + ".jpg");
            } else {
              mCropFile = getImageSaveFile();
            }
            SharedPreferencesUtils.setCropFilePath(mCropFile.getAbsolutePath());
            outUri = Uri.fromFile(mCropFile);
            // mPhotoUri is null when the field was lost before the result came back. It is rebuilt
            // from the persisted photo path in the same way as startCamera.
            if (mPhotoUri == null) {
              File photoFile = new File(getPhotoFilePath());
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
              } else {
                mPhotoUri = Uri.fromFile(photoFile);
              }
            }
            PhotoUtils.cropImageUri(this, mPhotoUri, outUri, CODE_CROP_REQUEST);
          } else if (needCompress() > 0) {
            compressImage(getPhotoFilePath());
          } else {
            handleResult(getPhotoFilePath());
          }
        }
        break;
      case CODE_CROP_REQUEST:
        if (resultCode == Activity.RESULT_OK) {
          // The path comes from mCropFile or, when that is null, from SharedPreferences.
          handleResult(getCropFilePath());
        }
        break;
    }
  }

  private String getPhotoFilePath() {
    String path;
    if (mPhotoFile != null) {
      path = mPhotoFile.getAbsolutePath();
    } else {
      path = SharedPreferencesUtils.getPhotoFilePath();

    }
    return path;
  }

  private String getCropFilePath() {
    String path;
    if (mCropFile != null) {
      path = mCropFile.getAbsolutePath();
    } else {
      path = SharedPreferencesUtils.getCropFilePath();
    }
    return path;
  }

  protected void compressImage(String path) {
    List<String> pathList = new ArrayList<>();
    pathList.add(path);
    compressImage(pathList);
  }

  /**
   * Shows a progress dialog and runs the compression on the AsyncTask thread pool. On success the
   * dialog is dismissed and the compressed list goes to handleResult. On failure an error state is
   * shown and the dialog closes after a delay, so handleResult is not called.
   */
  private void compressImage(List<String> pathList) {
    ProgressStateDialog progressStateDialog = new ProgressStateDialog.Builder().setProgressState("正在压缩...")
                                                                                .build();
    progressStateDialog.showDialog(getSupportFragmentManager());
    ImageCompressTask imageCompressTask = new ImageCompressTask(pathList,
                                                                getSaveDir(),
                                                                needCompress());
    imageCompressTask.setListener((list) -> {
      progressStateDialog.dismiss();
      handleResult(list);
    }, () -> {
      progressStateDialog.setImageFailureState("压缩失败，请重试");
      progressStateDialog.dismissDelay();
    });
    AsyncTask.THREAD_POOL_EXECUTOR.execute(imageCompressTask);
  }

  private File getImageSaveFile() {
    return Utils.getImageJpgSaveFile(getSaveDir());
  }

  /**
   * Resolved once through Utils.getImageCacheDir() and then cached for every later photo, crop and
   * compression.
   */
  private String getSaveDir() {
    if (TextUtils.isEmpty(mSaveDir)) {
      mSaveDir = Utils.getImageCacheDir();
    }
    return mSaveDir;
  }
}
