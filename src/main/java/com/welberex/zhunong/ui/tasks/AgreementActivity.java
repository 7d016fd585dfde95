/*
 * Shows an agreement image whose URL arrives in the "agreement" intent extra. The extra is read in
 * initData and used in initViews. There the image is loaded once as a bitmap to learn its height,
 * then loaded again into agreementIv at window width. The class also serves as a PDF download
 * listener. Once setDownloadListener has created a RemotePDFViewPager, a finished download gives
 * it an adapter and places it in remotePdfRoot. A failed download shows a toast.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewUtils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class AgreementActivity extends BaseTitleActivity implements DownloadFile.Listener {
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.agreement_iv)
    ImageView agreementIv;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * URL or path passed by start(); both Glide loads use it.
     */
    private String agreement;

    public static void start(Context context, String agreement) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("agreement", agreement);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("股权转让代持协议");
        Glide.with(this)
                .asBitmap()
                .load(agreement)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The second load is sized to the window width and the bitmap's pixel
                        // height. For example, a 600×1800 image on a 1080-wide window is requested
                        // at 1080×1800.
                        Glide.with(AgreementActivity.this)
                                .load(agreement)
                                .placeholder(R.drawable.default_img51)
                                .override(ViewUtils.getWindowWights(AgreementActivity.this), height)
                                .error(R.drawable.default_img51)
                                .into(agreementIv);
                    }
                });
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        agreement = bundle.getString("agreement");
    }

    /**
     * Must run before a download completes, because onSuccess and updateLayout use
     * remotePDFViewPager without creating it.
     */
    protected void setDownloadListener(String url) {
        remotePDFViewPager =
                new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }


    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name extracted from the URL and opens the downloaded copy
        // by that name.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears the container's children before adding the pager, so the pager fills the root
        // alone.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.showShortToast("数据加载错误");
    }

    /**
     * Download progress is ignored; nothing is shown until success or failure.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
