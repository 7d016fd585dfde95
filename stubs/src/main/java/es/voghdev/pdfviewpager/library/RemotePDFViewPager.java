// Stand-in for PdfViewPager (es.voghdev.pdfviewpager): a ViewPager that first downloads the PDF into the cache folder (named after the URL's file name),
// reporting progress, success or failure on the main thread.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends ViewPager {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl));
        new Thread(() -> download(pdfUrl, dest, listener), "RemotePDFViewPager").start();
    }

    private void download(String url, File dest, DownloadFile.Listener listener) {
        try {
            URLConnection connection = new URL(url).openConnection();
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    final int progress = done;
                    mMain.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
            mMain.post(() -> listener.onSuccess(url, dest.getAbsolutePath()));
        } catch (IOException e) {
            mMain.post(() -> listener.onFailure(e));
        }
    }
}
