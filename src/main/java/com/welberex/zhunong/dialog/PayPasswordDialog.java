/*
 * Asks for a payment password under the shown price and passes the finished entry to the host
 * activity. The Builder stores the price as its title, which convertView shows after a ¥ sign.
 * When GridPasswordView reports that input is finished, the password goes to the activity if it
 * implements OnDialogPasswordFinishListener, and the dialog then dismisses either way. The close
 * icon dismisses without reporting anything.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

import java.io.Serializable;

public class PayPasswordDialog extends BaseDialog {
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.et_password)
  GridPasswordView mPasswordView;

  public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

    /**
     * No gravity is set, so BaseDialog's default placement applies.
     */
    public Builder() {
      setLayoutRes(R.layout.dialog_pay_password)
              .setWidth(270)
              .setDimAmount(0.5f);
    }

    /**
     * @Description 输入密码完毕监听
     */
    public Builder setOnDialogPasswordFinishListener(OnDialogPasswordFinishListener setOnDialogPasswordFinishListener) {

      return this;
    }

    /**
     * The price is kept in the base title slot, so a later setTitle call replaces it.
     */
    public Builder setPrice(String price) {
      return setTitle(price);
    }

    @Override
    public PayPasswordDialog build() {
      return PayPasswordDialog.newInstance(this);
    }
  }

  private static PayPasswordDialog newInstance(Builder builder) {
    PayPasswordDialog dialog = new PayPasswordDialog();
    Bundle args = new Bundle();
    args.putSerializable("key_builder", builder);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  protected void convertView(View contentView) {
    ButterKnife.bind(this, contentView);

    Builder builder = (Builder) mBuilder;
    mTvPrice.setText("¥" + builder.title);

    // Only onInputFinish is overridden; the adapter lets other password events pass unhandled.
    mPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListenerAdapter() {

      @Override
      public void onInputFinish(String psw) {
        //完成输入事件
        if (getActivity() != null && getActivity() instanceof OnDialogPasswordFinishListener) {
          ((OnDialogPasswordFinishListener) getActivity()).onPasswordFinish(psw);
        }
        // Dismisses even when no listener is found, in which case the entered password is dropped.
        dismiss();
      }
    });

    //弹起键盘
    mPasswordView.post(() -> mPasswordView.forceInputViewGetFocus());
  }

  @OnClick(R.id.iv_close)
  void onCloseClick() {
    dismiss();
  }

  /**
   * Only the host activity is checked for this interface; a parent fragment implementing it is not
   * called.
   */
  public interface OnDialogPasswordFinishListener {
    void onPasswordFinish(String psw);
  }
}
