/*
 * RecyclerView decoration that fades the list's top and bottom edges to transparent over a band of
 * shadowHeight pixels. onDraw opens an offscreen layer before the items are drawn, and onDrawOver,
 * run after them, paints two gradient rectangles in DST_IN mode and restores the layer, so item
 * pixels keep only as much alpha as the gradient has. The two callbacks share layerId and must run
 * as a pair in that order.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.utils.ScreenUtils;

public class BirthdayItemDecoration extends RecyclerView.ItemDecoration {
    private float shadowHeight;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * DST_IN keeps the already drawn items scaled by the source alpha, so the gradient colour is
     * never visible; only its alpha matters.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private LinearGradient topGradient, bottomGradient;
    private int layerId;

    public BirthdayItemDecoration(Context context) {
        shadowHeight = ScreenUtils.dp2px(context, 30);
    }

    public BirthdayItemDecoration(Context context, int dp) {
        shadowHeight = ScreenUtils.dp2px(context, dp);
    }


    /**
     * View开始绘制前调用
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (topGradient == null || bottomGradient == null) {
            // Built once on the first draw, so the bottom band keeps the parent height from that
            // moment; transparent at the edge and opaque inside means items vanish at the edge and
            // are fully shown past shadowHeight.
            topGradient = new LinearGradient(0, 0, 0, shadowHeight, new int[]{Color.TRANSPARENT, Color.RED}, null, Shader.TileMode.CLAMP);
            bottomGradient = new LinearGradient(0, parent.getHeight() - shadowHeight, 0, parent.getHeight(), new int[]{Color.RED, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        }
        layerId = c.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
    }

    /**
     * View开始绘制后调用
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        paint.setXfermode(xfermode);
        paint.setShader(topGradient);
        c.drawRect(0, 0, parent.getWidth(), shadowHeight, paint);
        paint.setShader(bottomGradient);
        c.drawRect(0, parent.getHeight() - shadowHeight, parent.getWidth(), parent.getHeight(), paint);
        paint.setXfermode(null);
        c.restoreToCount(layerId);
    }
}
