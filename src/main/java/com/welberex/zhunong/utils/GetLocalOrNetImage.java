/*
 * Downloads an image from a URL into memory, decodes it and scales it: GetLocalOrNetBitmap always
 * to 500x400, GetLocalOrNetBitmaps to a size the caller gives. Both copy the stream through the
 * private copy helper into a byte array before decoding. They return null on an I/O failure or on
 * data that cannot be decoded. URL.openStream does blocking network I/O, so callers must run these
 * off the Android main thread.
 */
package com.welberex.zhunong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class GetLocalOrNetImage {
    public static Bitmap GetLocalOrNetBitmap(String url)
    {
        Bitmap bmp = null;
        try {
            BufferedInputStream in = null;
            in = new BufferedInputStream(new URL(url).openStream(),1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            // The flush moves the last bytes held in the BufferedOutputStream into dataStream
            // before toByteArray reads it.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bmp == null) {
                return null;
            }
            // Scales to a fixed 500x400 whatever the source aspect ratio; filter true smooths the
            // result.
            bmp = Bitmap.createScaledBitmap(bmp, 500, 400 , true);
            return bmp;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap GetLocalOrNetBitmaps(String url,int width,int height)
    {
        Bitmap bmp = null;
        try {
            BufferedInputStream in = null;
            in = new BufferedInputStream(new URL(url).openStream(),1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.flush();
            byte[] data = dataStream.toByteArray();
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bmp == null) {
                return null;
            }
            // Same steps as GetLocalOrNetBitmap, but the caller picks the width and height, and
            // both must be positive for createScaledBitmap.
            bmp = Bitmap.createScaledBitmap(bmp, width, height , true);
            return bmp;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out)
            throws IOException {

        // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
        // bytes actually read on each pass.
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }
}
