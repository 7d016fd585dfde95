/*
 * Shows a list of bank cards in a RecyclerView, followed by one extra row for adding a card.
 * setData stores the list and redraws. getItemCount adds one to the list size, and getItemViewType
 * marks the last position as the add row. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Taps on a card, its delete icon or the add button all go to the
 * single OnItemClickListener in onClickListener. While that listener is unset, taps do nothing.
 */
package com.welberex.zhunong.adapter.my.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.BankBean;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Cards to show. It is null until setData is called, and the count and the add row treat null
     * as an empty list. The reference is kept as given, so later changes to the list show only
     * after a redraw.
     */
    private List<BankBean> dataList;

    /**
     * View types: the add row uses 0 and every card row uses 1.
     */
    private final int TYPE_CARD = 1;
    private final int TYPE_ADDCARD = 0;

    private OnItemClickListener onClickListener;

    public BankAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<BankBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADDCARD) {
            View addcardView = LayoutInflater.from(mContext).inflate(R.layout.adapter_addbank, parent, false);
            return new AddCardVH(addcardView);
        } else if (viewType == TYPE_CARD) {
            View cardView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bank_card, parent, false);
            return new CardVH(cardView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Card rows use the position directly as the list index. Because the add row is last,
        // positions 0 to size-1 are exactly the cards.
        if (holder instanceof CardVH) {
            CardVH cardVH = (CardVH) holder;
            cardVH.setData(dataList.get(position));
        } else if (holder instanceof AddCardVH) {
            AddCardVH addCardVH = (AddCardVH) holder;
            // The empty-state layout inside the add row shows only when there are no cards. For
            // example, with a null list the count is 1 and the single row shows it.
            if (dataList == null || dataList.size() == 0) {
                addCardVH.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                addCardVH.layoutEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards getItemCount is 4, so position 3 is the add row and positions 0 to 2 are
        // cards.
        if (position == getItemCount() - 1) {
            return TYPE_ADDCARD;
        } else {
            return TYPE_CARD;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the card count, so the add row is present even when there is no data.
        return dataList != null ? dataList.size() + 1 : 1;
    }

    class CardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.imgbg)
        RoundedImageView imgbg;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cardname)
        TextView textCardName;
        @BindView(R.id.text_number)
        TypefaceTextView textNumber;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        public CardVH(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because rootLayout and imgDel are filled by this call
            // before listeners are attached to them.
            ButterKnife.bind(this, itemView);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // getLayoutPosition is the row's current position. Since cards come before
                        // the add row, it equals the card's index in dataList.
                        onClickListener.OnItemSelectedListener(getLayoutPosition());
                    }
                }
            });
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.OnItemDelClickListener(getLayoutPosition());
                    }
                }
            });
        }

        public void setData(BankBean data) {
            textName.setText(data.getBankName());
            textCardName.setText(data.getBankType());
            // Only the last four characters of the card number are shown. For example,
            // "1234567890123456" gives "3456".
            String tail = data.getBankNum().substring(data.getBankNum().length() - 4);
            textNumber.setText(tail);
            // The default flag is compared as the string "1" and picks the checked or unchecked
            // icon.
            if (data.getIsDefault().equals("1")) {
                imgChecked.setImageResource(R.drawable.checked);
            } else {
                imgChecked.setImageResource(R.drawable.nochecked);
            }
            // The background is loaded from getBgImg with the mipmap placeholder shown until it
            // arrives, cropped to fill imgbg.
            Glide.with(mContext).load(data.getBgImg()).placeholder(R.mipmap.other_bank_bg).centerCrop().into(imgbg);
        }
    }

    class AddCardVH extends RecyclerView.ViewHolder {
        LinearLayout layoutEmpty;

        public AddCardVH(@NonNull View itemView) {
            super(itemView);
            // layoutEmpty is looked up once here so that onBindViewHolder can toggle it on each
            // bind.
            layoutEmpty = itemView.findViewById(R.id.layout_empty);
            itemView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.addCard();
                    }
                }
            });
        }
    }

    /**
     * Row-tap callbacks. The first two receive the card's position, and addCard takes no argument.
     */
    public interface OnItemClickListener {
        public void OnItemSelectedListener(int pos);

        public void OnItemDelClickListener(int pos);

        public void addCard();
    }

    public OnItemClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
