/*
 * Loads four font files from the app's assets once, when the class is first touched, and returns
 * the same shared Typeface instances from its static getters. The app instance must already exist
 * by then, and a missing asset makes class initialization fail.
 */
package com.welberex.zhunong.utils;

import android.graphics.Typeface;

import com.welberex.zhunong.MyApp;

public class TypefaceUtil {
    private static final String DW = "DigifaceWide.ttf";
    private static final String NORMAL = "Barlow-Medium.ttf";
    private static final String BOLD = "Barlow-SemiBold.ttf";
    private static final String FZ = "FZQiangKTJW_Da.TTF";
    /**
     * All four fields are filled during static initialization, so each getter below is a plain
     * field read.
     */
    private static Typeface sTypeface = Typeface.createFromAsset(MyApp.getInstance().getAssets(), NORMAL);
    private static Typeface sBoldTypeface = Typeface.createFromAsset(MyApp.getInstance().getAssets(), BOLD);
    private static Typeface sFzTypeface = Typeface.createFromAsset(MyApp.getInstance().getAssets(), FZ);
    private static Typeface sDWTypeface = Typeface.createFromAsset(MyApp.getInstance().getAssets(), DW);

    public static Typeface getTypeface() {
        return sTypeface;
    }

    public static Typeface getBoldTypeface() {
        return sBoldTypeface;
    }

    public static Typeface getFzTypeface() {
        return sFzTypeface;
    }

    public static Typeface getDWTypeface() {
        return sDWTypeface;
    }
}
