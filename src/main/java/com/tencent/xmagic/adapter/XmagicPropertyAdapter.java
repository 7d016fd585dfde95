/*
 * Binds a list of XmagicPropertyData items to RecyclerView rows, each showing a display name and a
 * thumbnail taken either from a drawable resource or from an image file. The list arrives through
 * setProperties, which triggers a full rebind; until then the adapter reports no rows. During
 * binding, the row whose uiProperty is the very object returned by
 * XmagicUIState.getFocusProperty() is highlighted and written to XmagicUIState.sCurrProperty, so
 * binding also updates that shared state. Each row carries its data item as its view tag, and the
 * adapter itself handles every row's click, passing that tag to the registered ItemClickListener.
 */
package com.tencent.xmagic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.xmagic.demo.R;
import com.tencent.xmagic.module.XmagicPropertyData;
import com.tencent.xmagic.module.XmagicUIState;
import com.tencent.xmagic.utils.ScreenUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * @Description 美颜、美体、滤镜等易美道具标签的适配器
 */
public class XmagicPropertyAdapter extends RecyclerView.Adapter<XmagicPropertyAdapter.PropertyHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied; stays null until setProperties is called.
     */
    private List<XmagicPropertyData> properties;
    private Context context;

    public XmagicPropertyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_view, parent, false);
        return new PropertyHolder(view);
    }

    /**
     * 获取Item布局的数量
     */
    @Override
    public int getItemCount() {
        if (properties == null) {
            return 0;
        }
        return properties.size();
    }

    /**
     * 绑定ViewHolder中的视图显示
     */
    @Override
    public void onBindViewHolder(@NonNull PropertyHolder holder, int position) {
        // The adapter is the shared click handler for all rows; onClick identifies the row through
        // the tag set below.
        holder.itemView.setOnClickListener(this);
        XmagicPropertyData dataItem = properties.get(position);
        holder.itemView.setTag(properties.get(position));
        holder.tvItemName.setText(dataItem.uiProperty.displayName);
        // A thumbDrawable of 0 means no resource id, so the thumbnail is loaded from
        // thumbImagePath instead.
        if (dataItem.uiProperty.thumbDrawable != 0) {
            holder.ivItemIcon.setImageResource(dataItem.uiProperty.thumbDrawable);
        } else {
            holder.ivItemIcon.setImageDrawable(getImage(dataItem.uiProperty.thumbImagePath));
        }

        // Reference comparison: only the exact focused instance is highlighted, not an equal copy.
        if (dataItem.uiProperty == XmagicUIState.getFocusProperty()) {
            holder.tvItemName.setTextColor(Color.parseColor("#F14257"));
            holder.tvItemName.setTypeface(null, Typeface.BOLD);
            holder.ivItemIcon.setBackground(context.getResources().getDrawable(R.drawable.ratio_bg_f14257));
            // Binding the focused row records it as the current property, so which property is
            // current follows the last time that row was bound.
            XmagicUIState.sCurrProperty = dataItem.uiProperty;
            holder.tvItemName.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.tvItemName.setTextColor(Color.parseColor("#ffffff"));
            holder.ivItemIcon.setBackground(context.getResources().getDrawable(R.drawable.ratio_bg_00ffffff));
        }
    }

    //根据指定的图片路径获取图片数据,并指定显示大小,返回Drawable
    private Drawable getImage(String thumbImagePath) {
        Drawable drawable = null;
        // Thumbnails are sized to 50dp, converted to pixels for the current screen.
        int sizeInDp = ScreenUtils.dp2px(context, 50);

        // 确保即使无法加载到图片，也不会导致视图的大小为零
        // 创建一个32/255透明的黑色占位的 ColorDrawable对象
        drawable = new ColorDrawable(Color.argb(0x20, 0, 0, 0));

        FileInputStream fis = null;
        try {
            // A null path throws NullPointerException here and a missing or unreadable file throws
            // an IOException; the catch below handles both, so the placeholder is returned.
            fis = new FileInputStream(thumbImagePath);
            Drawable loaded = Drawable.createFromStream(fis, null);
            if (loaded != null) {
                drawable = loaded;
            }
        } catch (Exception e) {
            Log.e("XmagicPropertyAdapter", "getImage: " + "e=" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Bounds are set on whichever drawable survived, placeholder or loaded image, so the
        // thumbnail keeps a 50dp square size.
        drawable.setBounds(0, 0, sizeInDp, sizeInDp);
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are ignored.
        if (mListener != null) {
            mListener.onItemClick((XmagicPropertyData) v.getTag());
        }
    }

    /**
     * 封装的适配器的ViewHolder类
     */
    public class PropertyHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvItemName;
        ImageView ivItemIcon;

        public PropertyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            ivItemIcon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
        }
    }

    /**
     * 设置适配器的数据列表
     */
    public void setProperties(List<XmagicPropertyData> properties) {
        this.properties = properties;
        // Rebinds every row, which also re-runs the focus check and the sCurrProperty update.
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; each call to setItemClickListener replaces the previous one.
     */
    private ItemClickListener mListener;

    /**
     * 设置Item的点击事件监听Listener
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
        /**
         * Item的点击事件
         */
        void onItemClick(XmagicPropertyData property);
    }
}
