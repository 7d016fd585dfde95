/*
 * Reports zero items, so a RecyclerView using this adapter never asks it to create or bind a view
 * holder.
 */
package com.welberex.zhunong.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HomepageAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
