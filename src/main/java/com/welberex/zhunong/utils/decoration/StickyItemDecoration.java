package com.welberex.zhunong.utils.decoration;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

public class StickyItemDecoration extends ItemDecoration {
}
