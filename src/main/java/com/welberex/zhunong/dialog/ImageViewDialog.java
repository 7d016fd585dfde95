/*
 * An image viewer with a fully dimmed background that pages through a list of image URLs, showing
 * a "current / total" counter and an optional save button. The builder's customData supplies the
 * URLs, message gives the starting index as decimal text, and title decides whether the save
 * button appears. Saving reports the current page's URL to the host activity or, failing that, to
 * the parent fragment, if either implements OnSaveClickListener.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.image.ImagesAdapter;

import java.util.Arrays;
import java.util.List;

public class ImageViewDialog extends BaseDialog {
    private static ImageViewDialog newInstance(Builder builder) {
        ImageViewDialog dialog = new ImageViewDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        // Arrays.asList wraps the array as a fixed-size list that the adapter, the counter and the
        // save handler all read.
        List<String> urls = Arrays.asList(mBuilder.customData);
        // message must be a decimal integer string; anything else makes parseInt throw and the
        // pager is never set up. For "2", the pager opens on the third URL.
        int position = Integer.parseInt(mBuilder.message);

        // An empty or null title shows the save button; any non-empty title hides it but keeps its
        // space, because INVISIBLE is used rather than GONE.
        if (TextUtils.isEmpty(mBuilder.title)) {
            view.findViewById(R.id.tv_btn_save).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_btn_save).setVisibility(View.INVISIBLE);
        }

        TextView tvTitle = view.findViewById(R.id.text_title);

        ViewPager vp = view.findViewById(R.id.vp);
        ImagesAdapter adapter = new ImagesAdapter(requireActivity(), urls, getDialog());
        vp.setAdapter(adapter);
        // setCurrentItem runs before the listener is added, so the start page does not reach
        // onPageSelected; the counter for it is set explicitly below.
        vp.setCurrentItem(position);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 0 of 5 URLs reads "1 / 5".
                tvTitle.setText(String.format("%d / %d", position + 1, urls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTitle.setText(String.format("%d / %d", position + 1, urls.size()));

        view.findViewById(R.id.tv_btn_save).setOnClickListener(v -> {
            // The current item is read at tap time, so the saved URL matches the page on screen,
            // not the start position.
            String imageUrl = urls.get(vp.getCurrentItem());
            // The activity is asked first, then the parent fragment if there is one.
            if (getActivity() != null && getActivity() instanceof OnSaveClickListener) {
                ((OnSaveClickListener) getActivity()).onSaveClick(imageUrl);
            } else if (getParentFragment() instanceof OnSaveClickListener) {
                ((OnSaveClickListener) getParentFragment()).onSaveClick(imageUrl);
            }
        });
    }

    public interface OnSaveClickListener {
        void onSaveClick(String imageUrl);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder() {
            setLayoutRes(R.layout.dialog_imageviews)
                    .setDimAmount(1f)
                    .setCanceledOnTouchOutside(false)
                    .setGravity(Gravity.END | Gravity.TOP);
        }

        public Builder setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
            return this;
        }

        @Override
        public ImageViewDialog build() {
            return newInstance(this);
        }
    }
}
