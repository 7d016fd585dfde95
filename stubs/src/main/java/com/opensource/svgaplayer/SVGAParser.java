// Stand-in for SVGAPlayer (com.opensource.svgaplayer): reads an animation file from a URL, a stream or the assets and hands it over on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARE = new SVGAParser();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARE;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                deliver(read(in), callback);
            } catch (IOException e) {
                deliver(null, callback);
            }
        }, "SVGAParser").start();
    }

    /**
     * This stub ignores cacheKey and reads the stream on the calling thread, unlike SVGAParser,
     * which uses the key for its cache and works on its own threads.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        try {
            deliver(read(inputStream), callback);
        } catch (IOException e) {
            deliver(null, callback);
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (mContext == null) {
            deliver(null, callback);
            return;
        }
        try (InputStream in = mContext.getAssets().open(name)) {
            deliver(read(in), callback);
        } catch (IOException e) {
            deliver(null, callback);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void deliver(byte[] data, ParseCompletion callback) {
        mMain.post(() -> {
            // This stub accepts any non-empty bytes, unlike SVGAParser, which parses the file and
            // calls onError when the file is malformed.
            if (data == null || data.length == 0) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(data));
            }
        });
    }
}
