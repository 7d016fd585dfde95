/*
 * Shows a file from a url stored at a local path, one instance per path, set up by chained setters
 * and run by start. start takes the mime type from the file name, or from the url when no name is
 * set. Images go straight to displayImage with the url, and a non-empty file already at the path
 * is shown at once. Anything else is downloaded to the path with progress and then shown. Without
 * a listener nothing happens, and without a url or a path it reports displayError.
 */
package com.welberex.zhunong.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.welberex.zhunong.network.HttpManager;

import java.io.File;
import java.util.Locale;

/**
 * Fetches a file by url into a local path and reports it to a display listener: an image url is
 * handed back as is, a file already on disk is shown at once, anything else is downloaded first
 * with progress.
 */
public class DocumentFileUtils {

    public interface OnDisplayFileListener {
        void displayStartDownload();

        void displayImage(String imageUrl);

        void displayFileProgress(int progress, int totalProgress);

        void displayFile(File file, String mimeType);

        void displayError();
    }

    private final String mPath;
    private String mFileName;
    private String mLoadUrl;
    private OnDisplayFileListener mListener;

    private DocumentFileUtils(String path) {
        mPath = path;
    }

    /**
     * Returns a new object on each call, so settings never carry over between files.
     */
    public static DocumentFileUtils getInstance(String path) {
        return new DocumentFileUtils(path);
    }

    /**
     * The last path segment of a url without its query, e.g. "a.mp4" for "https://x/v/a.mp4?t=1".
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            path = url.substring(url.lastIndexOf('/') + 1);
        }
        return path;
    }

    public DocumentFileUtils setFileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public DocumentFileUtils setLoadUrl(String loadUrl) {
        mLoadUrl = loadUrl;
        return this;
    }

    public DocumentFileUtils setOnDisplayFileListener(OnDisplayFileListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        if (mListener == null) {
            return;
        }
        if (TextUtils.isEmpty(mLoadUrl) || TextUtils.isEmpty(mPath)) {
            mListener.displayError();
            return;
        }
        // The file name comes first because a url may have no extension.
        String mimeType = getMimeType(TextUtils.isEmpty(mFileName) ? mLoadUrl : mFileName);
        if (mimeType != null && mimeType.startsWith("image/")) {
            mListener.displayImage(mLoadUrl);
            return;
        }
        File file = new File(mPath);
        // A zero-length file at the path counts as missing and is downloaded again.
        if (file.isFile() && file.length() > 0) {
            mListener.displayFile(file, mimeType);
            return;
        }
        mListener.displayStartDownload();
        HttpManager.builder()
                .url(mLoadUrl)
                .onDownloadProgress((percent, current, total) -> mListener.displayFileProgress(percent, 100))
                .onDownloadSuccess(path -> mListener.displayFile(new File(path), mimeType))
                .onDownloadFailure(exception -> mListener.displayError())
                .onNetworkUnavailable(() -> mListener.displayError())
                .download(mPath);
    }

    private static String getMimeType(String name) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        if (TextUtils.isEmpty(extension)) {
            // When MimeTypeMap finds no extension, the text after the last dot is used; a name
            // without a dot gives "".
            int dot = name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : "";
        }
        // Lower-casing lets "PDF" match "pdf"; an unknown or empty extension gives null, which
        // start treats as not an image.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }
}
