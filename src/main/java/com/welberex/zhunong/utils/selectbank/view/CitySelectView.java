/*
 * Builds its whole UI in code: a vertical layout with a search bar (a rounded field and a cancel
 * label) above a RecyclerView that takes the rest of the height. bindData copies the entries into
 * mAll, and filter rebuilds mShown from mAll with the entries whose name contains the trimmed
 * search text. The adapter reads only mShown. Every text change and every bindData runs filter
 * again, so the rows shown always match the current text. Taps on a row or on cancel go to the
 * listener.
 */
package com.welberex.zhunong.utils.selectbank.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.selectbank.callback.OnCitySelectListener;
import com.welberex.zhunong.utils.selectbank.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list to pick one entry (a bank, a country …): a search field with a cancel button
 * above the entries; typing filters the entries by name.
 */
public class CitySelectView extends LinearLayout {

    private final EditText mEtSearch;
    /**
     * mAll holds every bound entry and mShown the filtered subset the adapter displays.
     */
    private final List<CityModel> mAll = new ArrayList<>();
    private final List<CityModel> mShown = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private OnCitySelectListener mListener;

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The lambdas and the adapter below capture dp12 for the padding of the bar and the rows.
        int dp12 = DensityUtils.dip2px(context, 12);

        LinearLayout searchBar = new LinearLayout(context);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(dp12, dp12 / 2, 0, dp12 / 2);
        mEtSearch = new EditText(context);
        mEtSearch.setSingleLine();
        mEtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtSearch.setPadding(dp12, 0, dp12, 0);
        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setColor(Color.parseColor("#F2F2F2"));
        searchBg.setCornerRadius(DensityUtils.dip2px(context, 16));
        mEtSearch.setBackground(searchBg);
        // Width 0 with weight 1 lets the field take all the width the cancel label leaves.
        searchBar.addView(mEtSearch, new LayoutParams(0, DensityUtils.dip2px(context, 32), 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancel.setTextColor(Color.parseColor("#222222"));
        cancel.setPadding(dp12, 0, dp12, 0);
        cancel.setGravity(Gravity.CENTER);
        // Cancel only notifies the listener; closing the view is up to the listener.
        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectCancel();
            }
        });
        searchBar.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows have no layout file. Each one is a 50 dp LinearLayout with the icon as child 0 and
        // the name as child 1, and onBindViewHolder relies on that order.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp12, 0, dp12, 0);
                row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(parent.getContext(), 50)));
                ImageView icon = new ImageView(parent.getContext());
                int size = DensityUtils.dip2px(parent.getContext(), 28);
                LayoutParams iconParams = new LayoutParams(size, size);
                iconParams.rightMargin = dp12;
                row.addView(icon, iconParams);
                TextView name = new TextView(parent.getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                name.setTextColor(Color.parseColor("#222222"));
                row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                // ViewHolder is abstract, so an empty anonymous subclass is created.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CityModel model = mShown.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                ImageView icon = (ImageView) row.getChildAt(0);
                TextView name = (TextView) row.getChildAt(1);
                // An entry without an image url hides the icon, so the name starts at the left
                // padding. Visibility is set in both branches because a recycled row may still
                // carry the state of an earlier entry.
                if (TextUtils.isEmpty(model.getImage())) {
                    icon.setVisibility(GONE);
                } else {
                    icon.setVisibility(VISIBLE);
                    Glide.with(icon).load(model.getImage()).into(icon);
                }
                // An entry named "China" with code "86" shows as "China  +86"; with an empty code
                // only the name shows.
                name.setText(TextUtils.isEmpty(model.getCode())
                        ? model.getCityName() : model.getCityName() + "  +" + model.getCode());
                // The click listener is set again on every bind, so a recycled row reports the
                // entry it shows now.
                row.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onCitySelect(model);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mShown.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Height 0 with weight 1 makes the list fill the height below the search bar.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a search of spaces only shows every entry.
                filter(s.toString().trim());
            }
        });
    }

    public void setSearchTips(String tips) {
        mEtSearch.setHint(tips);
    }

    public void bindData(List<CityModel> data) {
        mAll.clear();
        if (data != null) {
            mAll.addAll(data);
        }
        // Filtering with the current search text keeps the new data in line with what the user
        // typed. Null data leaves the list empty.
        filter(mEtSearch.getText().toString().trim());
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        mListener = listener;
    }

    private void filter(String key) {
        mShown.clear();
        for (CityModel model : mAll) {
            // The match is case-sensitive and by substring. An empty key keeps every entry, and
            // entries with a null name drop out as soon as a key is typed.
            if (TextUtils.isEmpty(key) || (model.getCityName() != null && model.getCityName().contains(key))) {
                mShown.add(model);
            }
        }
        // The whole list is rebuilt, so the adapter is told that everything changed.
        mAdapter.notifyDataSetChanged();
    }
}
