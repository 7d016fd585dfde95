/*
 * Confirmation-style dialog with a title, a message, a right button, and an optional left button
 * and close icon, configured by a Parcelable builder. convertView binds the views with ButterKnife
 * and copies text and colors from the builder. Button clicks go to the base class's onRightClick
 * and onLeftClick, while the close icon only dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class RollOutDialog extends BaseDialog2 {

	public static final int DIALOG_CALL = 999;

	@BindView(R.id.text_title)
	TextView textTitle;
	@BindView(R.id.text_message)
	TextView text_message;
	@BindView(R.id.btn_left)
	TextView btnLeft;
	@BindView(R.id.btn_right)
	TextView btnRight;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.iv_close)
	ImageView ivClose;


	private static RollOutDialog newInstance(RollOutDialog.Builder builder) {
		RollOutDialog dialog = new RollOutDialog();
		Bundle args = new Bundle();
		// Stored as Parcelable under "key_builder2", so the builder chain must be Parcelable.
		args.putParcelable("key_builder2", builder);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	protected void convertView(View view) {
		ButterKnife.bind(this, view);
		RollOutDialog.Builder builder = (RollOutDialog.Builder) mBuilder;
		textTitle.setText(builder.title);
		textTitle.setTextColor(builder.titleTextColor);
		text_message.setText(builder.message);
		btnRight.setText(builder.rightText);
		btnRight.setTextColor(builder.rightTextColor);
		// The left button and its divider are made visible only when left text is given; otherwise
		// they keep the layout's default visibility.
		if (!TextUtils.isEmpty(builder.leftText)) {
			btnLeft.setText(builder.leftText);
			btnLeft.setTextColor(builder.leftTextColor);
			btnLeft.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}

		// Any non-empty type shows the close icon; its content is not read.
		if(!TextUtils.isEmpty(builder.type)){
			ivClose.setVisibility(View.VISIBLE);
		}else{
			ivClose.setVisibility(View.GONE);
		}

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@OnClick(R.id.btn_right)
	void onTvRightClick() {
		onRightClick();
	}

	@OnClick(R.id.btn_left)
	void onTvLeftClick() {
		onLeftClick();
	}

	@Override
	public void showDialog(FragmentManager fragmentManager) {
		super.showDialog(fragmentManager);
	}

	public static class Builder extends BaseDialog2.Builder<RollOutDialog.Builder>
	{
		String type;

		/**
		 * Blocks the back key and outside taps, dims by half, and sets the width to 270 in the
		 * base builder's units.
		 */
		public Builder() {
			setLayoutRes(R.layout.dialog_roll_out)
					.setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.setDimAmount(0.5f)
			        .setWidth(270);
		}

		public RollOutDialog.Builder setClose(String type) {
			this.type = type;
			return this;
		}

		/**
		 * Despite its name, this sets the title, not the message.
		 */
		public RollOutDialog.Builder setText(String message){
			return setTitle(message);
		}
		@Override
		public RollOutDialog build() {
			return newInstance(this);
		}
	}
}
