/*
 * Plays an SVGA animation loaded from a URL given on the Builder and lets the user tap it to open
 * MainActivity. convertView binds the view, resets clickFlag and asks the shared SVGAParser to
 * decode the URL. On success it shows and starts the animation. A decode error or an exception
 * from building the URL dismisses the dialog. The tap handler sets clickFlag before dismissing, so
 * the flag tells whether the last dismissal came from a tap.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.MainActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.Serializable;
import java.net.URL;

public class FenGuaDialog extends BaseDialog {

    /**
     * Public and reset on every convertView. It becomes true only in onImageClick, and only just
     * before dismiss runs.
     */
    public boolean clickFlag = false;

    @BindView(R.id.iv_fengua_svga)
    SVGAImageView mSVGAImageView;
    SVGAParser mSVGAParser;

    @Override
    protected void convertView(View v) {
        ButterKnife.bind(this, v);
        Builder builder = (Builder) mBuilder;
        Context context = getContext();
        // With no context the dialog stays open with an empty view, because nothing is decoded.
        if (context == null)
            return;

        String svgaUrl = builder.svgaUrl;
        clickFlag = false;

        // The shared parser is initialised with the context each time before decoding from it.
        SVGAParser.Companion.shareParser().init(context);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // A null or malformed svgaUrl makes the URL constructor throw here. The catch then
        // dismisses the dialog just as a decode error does.
        try {
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    mSVGAImageView.setVideoItem(svgaVideoEntity);
                    mSVGAImageView.startAnimation();
                }

                @Override
                public void onError() {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * The flag is set before dismiss so anything that reacts to the dismissal already sees true.
     * Then MainActivity is started through startSingle with 1.
     */
    @OnClick(R.id.iv_fengua_svga)
    void onImageClick() {
        clickFlag = true;
        dismiss();
        MainActivity.startSingle(getContext(), 1);
    }

    private static FenGuaDialog newInstance(Builder builder) {
        FenGuaDialog myDialog = new FenGuaDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        String svgaUrl;

        public Builder() {
            // Defaults: dialog_fengua layout, width dp_330, a 0.7 dim and the bottom in/out
            // animation. The two cancel flags are passed on as shown.
            setLayoutRes(R.layout.dialog_fengua)
                    .setWidthDimen(R.dimen.dp_330)
                    .setCancelable(false)
                    .setDimAmount(0.7f)
                    .setCanceledOnTouchOutside(true)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
            return this;
        }

        public FenGuaDialog build() {
            return FenGuaDialog.newInstance(this);
        }
    }
}
