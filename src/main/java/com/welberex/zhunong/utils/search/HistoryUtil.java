package com.welberex.zhunong.utils.search;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Search history kept in its own preferences file: entries stored by index, plus their count.
 */
public class HistoryUtil {

    private static final String KEY_NUMBER = "history_number";
    private static final String KEY_PREFIX = "history_";

    private final SharedPreferences mPreferences;

    public HistoryUtil(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getHistoryNumber() {
        return mPreferences.getInt(KEY_NUMBER, 0);
    }

    public void setHistoryNumber(int number) {
        mPreferences.edit().putInt(KEY_NUMBER, number).apply();
    }

    /**
     * The entry at this index, or "" when there is none.
     */
    public String getHistory(int index) {
        return mPreferences.getString(KEY_PREFIX + index, "");
    }

    public void setHistory(String history, int index) {
        mPreferences.edit().putString(KEY_PREFIX + index, history).apply();
    }

    public void clearHistory() {
        mPreferences.edit().clear().apply();
    }
}
