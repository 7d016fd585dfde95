/*
 * Shows a full-width dialog at the bottom of the screen for choosing an invoice type (1 or 2) and
 * invoice content (1 or 2), then confirming. Before the view is created, the caller sets the
 * phone, the company name, the starting choices and a Callback. onCreateView reads these fields to
 * highlight the chosen options and to show or hide the info row. Each option click rewrites its
 * field and restyles its pair of buttons. The info row reports the content choice through
 * onInfoClicked, and the confirm button reports both choices through onPostClicked. onStart sizes
 * the window every time the dialog starts.
 */
package com.welberex.zhunong.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class InvoiceDialog extends DialogFragment {

    /**
     * Both values are read only in onCreateView, so they must be set before the view exists; later
     * changes do not update the text on screen. A null or empty value leaves the layout's own text
     * in place.
     */
    private String mPhone,companyName;

    private Callback callback;
    /**
     * At setup, 1 selects btn_type1 and hides the info row, and any other value is drawn as type
     * 2. Clicks store only 1 or 2.
     */
    private int invoice_type = 1;
    /**
     * At setup, 1 selects btn_type3 and any other value selects btn_type4.
     */
    private int invoice_content = 1;

    public int getInvoice_type() {
        return invoice_type;
    }

    /**
     * Takes effect on screen only if called before onCreateView; after that the field changes but
     * the highlights stay as they are.
     */
    public void setInvoiceType(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public int getInvoice_content() {
        return invoice_content;
    }

    public void setInvoiceContent(int invoice_content) {
        this.invoice_content = invoice_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's width and height are ignored;
        // initParams sets the window size instead.
        View view = inflater.inflate(R.layout.dialog_invoice, null);
        TextView tvType1 = view.findViewById(R.id.btn_type1);
        TextView tvType2 = view.findViewById(R.id.btn_type2);
        TextView tvType3 = view.findViewById(R.id.btn_type3);
        TextView tvType4 = view.findViewById(R.id.btn_type4);
        TextView tv_phone = view.findViewById(R.id.text_phone);
        TextView tv_copmay = view.findViewById(R.id.text_compay);
        RoundTextView btnPost = view.findViewById(R.id.btn_enter);
        View line = view.findViewById(R.id.line);
        LinearLayout layout_info = view.findViewById(R.id.layout_info);
        if (!TextUtils.isEmpty(mPhone)){
            tv_phone.setText(mPhone);
        }
        if (!TextUtils.isEmpty(companyName)){
            tv_copmay.setText(companyName);
        }
        // This starting state repeats what the btn_type1 and btn_type2 click handlers below do, so
        // a change here must be made there as well.
        if (invoice_type==1){
            tvType1.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType1.setBackgroundResource(R.drawable.btn_red);
            tvType2.setTextColor(0xFF5E5E5E);
            tvType2.setBackgroundResource(R.drawable.btn_gray_round);
            layout_info.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            btnPost.setBgResource(R.drawable.common_round_long_bg);
        }else {
            tvType2.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType2.setBackgroundResource(R.drawable.btn_red);
            tvType1.setTextColor(0xFF5E5E5E);
            tvType1.setBackgroundResource(R.drawable.btn_gray_round);
            layout_info.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Type 2 with no company name gets the gray confirm background, which matches the
            // early return in the confirm handler.
            if (TextUtils.isEmpty(companyName)){
                btnPost.setBgResource(R.drawable.btn_gray3);
            }else {
                btnPost.setBgResource(R.drawable.common_round_long_bg);
            }
        }
        if (invoice_content==1){
            tvType3.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType3.setBackgroundResource(R.drawable.btn_red);
            tvType4.setTextColor(0xFF5E5E5E);
            tvType4.setBackgroundResource(R.drawable.btn_gray_round);
        }else {
            tvType4.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType4.setBackgroundResource(R.drawable.btn_red);
            tvType3.setTextColor(0xFF5E5E5E);
            tvType3.setBackgroundResource(R.drawable.btn_gray_round);
        }
        // Type 1 always restores the normal confirm background, because only type 2 depends on
        // companyName.
        tvType1.setOnClickListener(v -> {
            invoice_type = 1;
            tvType1.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType1.setBackgroundResource(R.drawable.btn_red);
            tvType2.setTextColor(0xFF5E5E5E);
            tvType2.setBackgroundResource(R.drawable.btn_gray_round);
            layout_info.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            btnPost.setBgResource(R.drawable.common_round_long_bg);
        });
        tvType2.setOnClickListener(v -> {
            invoice_type = 2;
            tvType2.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType2.setBackgroundResource(R.drawable.btn_red);
            tvType1.setTextColor(0xFF5E5E5E);
            tvType1.setBackgroundResource(R.drawable.btn_gray_round);
            layout_info.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // companyName is whatever was set before display; nothing in the dialog changes it, so
            // this branch gives the same result on every tap.
            if (TextUtils.isEmpty(companyName)){
                btnPost.setBgResource(R.drawable.btn_gray3);
            }else {
                btnPost.setBgResource(R.drawable.common_round_long_bg);
            }
        });
        tvType3.setOnClickListener(v -> {
            invoice_content = 1;
            tvType3.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType3.setBackgroundResource(R.drawable.btn_red);
            tvType4.setTextColor(0xFF5E5E5E);
            tvType4.setBackgroundResource(R.drawable.btn_gray_round);
        });
        tvType4.setOnClickListener(v -> {
            invoice_content = 2;
            tvType4.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text_red));
            tvType4.setBackgroundResource(R.drawable.btn_red);
            tvType3.setTextColor(0xFF5E5E5E);
            tvType3.setBackgroundResource(R.drawable.btn_gray_round);
        });
        // Reports only invoice_content, not the type, and closes the dialog; with no callback set
        // it only closes.
        view.findViewById(R.id.layout_info).setOnClickListener(v -> {
            if (callback != null) {
                callback.onInfoClicked(invoice_content);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_enter).setOnClickListener(v -> {
            // For example, with invoice_type 2 and companyName null or "", the tap does nothing
            // and the dialog stays open; with type 1 an empty name passes.
            if (invoice_type == 2 && TextUtils.isEmpty(companyName)) {
                return;
            }
            if (callback != null) {
                callback.onPostClicked(invoice_type, invoice_content);
            }
            dismiss();
        });
        // Closes without calling the callback.
        view.findViewById(R.id.img_closed).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those in the click handlers, goes through
        // dismissAllowingStateLoss, which does not throw when the host's state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    public interface Callback {
        /**
         * selected is the current invoice_content value.
         */
        void onInfoClicked(int selected);

        /**
         * type is invoice_type and selected is invoice_content, passed as stored.
         */
        void onPostClicked(int type, int selected);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    //在此处设置全局的Dialog风格及界面配置
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then no sizing is
        // done.
        if (null != dialog) {
            Window window = getDialog().getWindow();
            if (null != window) {
                initParams(window);
            }
        }
    }

    //定制DialogFragment的宽高以及一些基本属性
    void initParams(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and bottom gravity are applied on each onStart, after the
        // dialog window exists.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
