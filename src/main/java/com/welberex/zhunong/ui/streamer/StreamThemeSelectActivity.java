/*
 * Shows the live themes passed in by the caller, with the caller's current theme id given to the
 * adapter, and returns the theme the user taps. Both start variants build the same intent through
 * createIntent. Tapping a theme sets the result and finishes at once, with no confirm step.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamThemeAdapter;
import com.welberex.zhunong.bean.streamer.Theme;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

import java.util.ArrayList;

/**
 * 选择直播主题，选中的主题以 key_theme 返回
 */
public class StreamThemeSelectActivity extends BaseTitleActivity implements StreamThemeAdapter.OnThemeSelectListener {

    private static final String KEY_THEME_LIST = "key_theme_list";
    private static final String KEY_SELECT_ID = "key_select_id";

    /**
     * The result arrives in the activity's onActivityResult under requestCode.
     */
    public static void start(BaseActivity activity, int requestCode, ArrayList<Theme> themeList, String selectThemeId) {
        activity.startActivityForResult(createIntent(activity, themeList, selectThemeId), requestCode);
    }

    /**
     * activity only supplies the Context for the intent; starting through the fragment delivers
     * the result to that fragment's onActivityResult.
     */
    public static void start(BaseActivity activity, BaseFragment fragment, int requestCode, ArrayList<Theme> themeList, String selectThemeId) {
        fragment.startActivityForResult(createIntent(activity, themeList, selectThemeId), requestCode);
    }

    private static Intent createIntent(BaseActivity activity, ArrayList<Theme> themeList, String selectThemeId) {
        Intent intent = new Intent(activity, StreamThemeSelectActivity.class);
        intent.putExtra(KEY_THEME_LIST, themeList);
        // A null id is stored as an empty string, so the adapter never receives null from this
        // extra.
        intent.putExtra(KEY_SELECT_ID, selectThemeId == null ? "" : selectThemeId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_theme_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("选择直播主题");
        ArrayList<Theme> themeList = (ArrayList<Theme>) getIntent().getSerializableExtra(KEY_THEME_LIST);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A missing list extra gives the adapter an empty list instead of null.
        StreamThemeAdapter adapter = new StreamThemeAdapter(themeList == null ? new ArrayList<>() : themeList,
                getIntent().getStringExtra(KEY_SELECT_ID));
        adapter.setOnThemeSelectListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onThemeSelect(Theme theme) {
        Intent intent = new Intent();
        // The caller reads the chosen Theme from key_theme; it travels as an intent extra, so
        // Theme must be Serializable or Parcelable.
        intent.putExtra("key_theme", theme);
        setResult(RESULT_OK, intent);
        finish();
    }
}
