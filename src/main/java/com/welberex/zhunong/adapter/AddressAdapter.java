/*
 * Shows a list of addresses. Each row has the name, the phone, the area followed by the street, an
 * optional label tag, a default marker, and a highlight when its id equals the id set through
 * setmAddressId. The constructor registers the adapter as its own child-click listener. Because of
 * that, taps on the container, edit, set-default and delete views, which convert registers for
 * each row, go through onItemChildClick to the OnItemOperateListener. changeData replaces the list
 * through a diff keyed by address id. setmAddressId redraws nothing by itself, so the highlight
 * appears on the next bind.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.Address;

import java.util.List;
import java.util.Objects;

/**
 * 地址列表适配器
 */
public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stays null until setOnItemOperateListener is called, and while it is null every child click
     * is dropped in onItemChildClick.
     */
    private OnItemOperateListener mListener;
    /**
     * Id of the address to highlight. A null or empty value means no row is highlighted.
     */
    private  String mAddressId;

    public AddressAdapter() {
        super(R.layout.item_address);
        // Without this, the child views registered in convert would report clicks to nobody.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getMobile());

        // The area and the street are joined with no separator.
        String fullAddress = item.getArea() + item.getAddress();
        //1：家 2：公司 3:学校 4:门店 其他：无标签
        if(item.getLabel()==1){
            helper.setText(R.id.tv_icon, "家");
            // In this library setGone(id, true) shows the view and setGone(id, false) hides it as
            // GONE. So only labels 1 to 4 display a tag.
            helper.setGone(R.id.tv_icon, true);
        }else if(item.getLabel()==2){
            helper.setText(R.id.tv_icon, "公司");
            helper.setGone(R.id.tv_icon, true);
        }else if(item.getLabel()==3){
            helper.setText(R.id.tv_icon, "学校");
            helper.setGone(R.id.tv_icon, true);
        }else if(item.getLabel()==4){
            helper.setText(R.id.tv_icon, "门店");
            helper.setGone(R.id.tv_icon, true);
        }else {
            helper.setGone(R.id.tv_icon, false);
        }



        // The two branches mirror each other: the default row shows the default badge and hides
        // the set-default button, and every other row does the reverse.
        if (item.isDefault()) {
            helper.setGone(R.id.tv_default, true)
                    .setText(R.id.tv_address, fullAddress)
                    .setGone(R.id.tv_set_default, false);
        } else {
            helper.setGone(R.id.tv_default, false)
                    .setText(R.id.tv_address, fullAddress)
                    .setGone(R.id.tv_set_default, true);
        }

                // Both the red line and the background are set in every branch because rows are
                // recycled. Otherwise a reused row could keep the tint of a row that was
                // highlighted earlier. setVisible hides with INVISIBLE, so the line keeps its
                // space.
                if(TextUtils.isEmpty(mAddressId)){
                    helper.setVisible(R.id.line_red, false);
                    helper.setBackgroundColor(R.id.rl_address_container,0xffffffff);
                }else {
                    if(mAddressId.equals(item.getId())){
                        helper.setVisible(R.id.line_red, true);
                        helper.setBackgroundColor(R.id.rl_address_container,0xFFFCF5F5);
                    }else {
                        helper.setVisible(R.id.line_red, false);
                        helper.setBackgroundColor(R.id.rl_address_container,0xffffffff);
                    }
                }


        // These four ids are the only views whose taps reach onItemChildClick.
        helper.addOnClickListener(R.id.rl_address_container, R.id.iv_edit, R.id.tv_set_default, R.id.tv_delete);
    }

    public void setOnItemOperateListener(OnItemOperateListener listener) {
        mListener = listener;
    }

    public void changeData(List<Address> newData) {
        // Items count as the same when their ids are equal. Contents are compared on name, mobile,
        // area, street and the default flag, and a row is rebound only when one of these differs.
        setNewDiffData(new BaseQuickDiffCallback<Address>(newData) {
            @Override
            protected boolean areItemsTheSame(Address oldItem, Address newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            protected boolean areContentsTheSame(Address oldItem, Address newItem) {
                return Objects.equals(oldItem.getName(), newItem.getName())
                        && Objects.equals(oldItem.getMobile(), newItem.getMobile())
                        && Objects.equals(oldItem.getArea(), newItem.getArea())
                        && Objects.equals(oldItem.getAddress(), newItem.getAddress())
                        && Objects.equals(oldItem.isDefault(), newItem.isDefault());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mListener == null) {
            return;
        }
        // The position indexes getData() directly. The item handed to the listener is the one at
        // that position when the tap happens.
        Address item = getData().get(position);
        switch (view.getId()) {
            case R.id.rl_address_container:
                mListener.onItemClick(position, item);
                break;

            case R.id.iv_edit:
                mListener.onItemEditClick(position, item);
                break;

            case R.id.tv_set_default:
                mListener.onItemSetDefaultClick(position, item);
                break;

            case R.id.tv_delete:
                mListener.onItemDeleteClick(position, item);
                break;
            default:
                break;
        }
    }

    /**
     * Each callback receives the adapter position and the Address at that position.
     */
    public interface OnItemOperateListener {

        void onItemClick(int position, Address item);

        void onItemEditClick(int position, Address item);

        void onItemDeleteClick(int position, Address item);

        void onItemSetDefaultClick(int position, Address item);
    }

    public String getmAddressId() {
        return mAddressId;
    }

    public void setmAddressId(String mAddressId) {
        this.mAddressId = mAddressId;
    }
}
