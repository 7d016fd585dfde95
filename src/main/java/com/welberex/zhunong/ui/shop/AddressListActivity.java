/*
 * Lists the logged-in member's shipping addresses from the server and lets the user add, edit, set
 * a default or delete one. The launch type and current address id come in through startForResult
 * and are read in initData. In order, shop and task mode, tapping an address returns it to the
 * caller; in other modes it opens the editor. Every change made here, whether a set-default, a
 * delete or a saved edit, sets mIsAddressChange and reloads the list. On back, setResultAndFinish
 * uses that flag to decide whether to return the refreshed list.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.AddressAdapter;
import com.welberex.zhunong.bean.shop.Address;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseTitleActivity implements AddressAdapter.OnItemOperateListener {
   
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private AddressAdapter mAddressAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds one of the TYPE_ constants. A value that matches none of them behaves like settings
     * mode.
     */
    private int mType;
    /**
     * Passed to the adapter before it is attached to the list. It is null if the caller passed
     * null.
     */
    private String mAddressId;
    /**
     * Read only by setResultAndFinish. Once set it stays true for the life of the screen.
     */
    private boolean mIsAddressChange = false;

    /**
     * Launch modes with distinct values. ORDER and TASK return address ids, SHOP returns the
     * Address object itself, and SETTING or any other value opens the editor on tap.
     */
    public static final int TYPE_ORDER = 0x1234;
    public static final int TYPE_SETTING = 0x1235;
    public static final int TYPE_SHOP = 0x1236;
    public static final int TYPE_TASK = 0x1237;

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_ADDRESS_ID = "key_address_id";
    /**
     * Public result keys that callers read from the returned Intent.
     */
    public static final String KEY_ADDRESS_LIST = "key_address_list";
    public static final String KEY_ADDRESS = "key_address";

    /**
     * Lets onActivityResult tell a return from AddressEditActivity apart from other results.
     */
    private static final int REQUEST_CODE_EDIT = 0x1111;

    /**
     * The caller's requestCode comes back in its onActivityResult. type and addressId are read
     * back in initData.
     */
    public static void startForResult(BaseActivity activity, int requestCode, int type, String addressId) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_ADDRESS_ID, addressId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, and 0 matches no TYPE_ constant, so the screen
        // then acts as in settings mode.
        mType = extras.getInt(KEY_TYPE);
        mAddressId = extras.getString(KEY_ADDRESS_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("选择收货地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.setOnItemOperateListener(this);
        // The empty view is registered now but switched off until the first successful response.
        // This keeps the placeholder from flashing before any data arrives.
        mAddressAdapter.setEmptyView(R.layout.layout_address_list_empty, (ViewGroup) mRecyclerView.getParent());
        mAddressAdapter.isUseEmpty(false);
        mAddressAdapter.setmAddressId(mAddressId);
        mRecyclerView.setAdapter(mAddressAdapter);
        // The first load uses the builder's own loading indicator.
        addressListRequest();
    }

    private void addressListRequest() {
        addressListRequest(true);
    }

    /**
     * When isShowLoading is true, loader(this) manages the loading UI. When false, the caller is
     * setDefaultOrDelete, which has already shown mLoadingDialog, so that dialog is closed once
     * the reload request finishes.
     */
    private void addressListRequest(boolean isShowLoading) {
        HttpManagerBuilder httpManagerBuilder = HttpManager.builder()
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "address_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> data, String jsonData) {
                        // From now on, an empty response shows the placeholder instead of a blank
                        // list.
                        mAddressAdapter.isUseEmpty(true);
                        mAddressAdapter.changeData(data);
                    }
                });
        if (isShowLoading) {
            httpManagerBuilder.loader(this);
        } else {
            httpManagerBuilder
                    .tag(this)
                    .onRequestAfter(result -> {
                        closeLoadingDialog();
                    });
        }

        httpManagerBuilder.post();
    }

    /**
     * Sets the field to null after closing, so a second call does nothing. Failure paths can
     * therefore call it freely.
     */
    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    @OnClick(R.id.rl_new_address)
    void onNewAddressClick() {
        AddressEditActivity.startForResult(this, REQUEST_CODE_EDIT);
    }

    @Override
    public void onItemClick(int position, Address item) {
        // In ORDER and TASK mode the result is the address id String under KEY_ADDRESS. In SHOP
        // mode it is the whole Address under the same key.
        if (mType == TYPE_ORDER) {
            Intent intent = new Intent();
            intent.putExtra(KEY_ADDRESS, item.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else if (mType == TYPE_SHOP) {
            Intent intent = new Intent();
            intent.putExtra(KEY_ADDRESS, item);
            setResult(RESULT_OK, intent);
            finish();
        }
        else if (mType == TYPE_TASK) {
            Intent intent = new Intent();
            intent.putExtra(KEY_ADDRESS, item.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
        else {
            AddressEditActivity.startForResult(this, REQUEST_CODE_EDIT, item);
        }
    }

    @Override
    public void onItemEditClick(int position, Address item) {
        // Opens the editor in every mode, unlike a tap on the row itself.
        AddressEditActivity.startForResult(this, REQUEST_CODE_EDIT, item);
    }

    @Override
    public void onItemSetDefaultClick(int position, Address item) {
        // The change_address action is sent type "1" here and "2" for delete.
        setDefaultOrDelete(item.getId(), "1");
    }

    @Override
    public void onItemDeleteClick(int position, Address item) {
        setDefaultOrDelete(item.getId(), "2");
    }

    /**
     * The dialog stays open through the whole sequence. On success the list reloads with
     * isShowLoading false, and that reload closes the dialog when it finishes. On failure or no
     * network the dialog is closed right away after a toast.
     */
    private void setDefaultOrDelete(String addressId, String type) {
        mLoadingDialog = new LoadingDialog.Builder()
                .setTag(this)
                .build();
        mLoadingDialog.showDialog(getSupportFragmentManager());
        HttpManager.builder()
                .tag(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "change_address")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", type)
                .dataUserKeyParam("address_id", addressId)
                .onSuccess(response -> {
                    mIsAddressChange = true;
                    addressListRequest(false);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    closeLoadingDialog();
                })
                .onNetworkUnavailable(() -> {
                    ToastUtils.showShortToast("网络连接不可用");
                    closeLoadingDialog();
                })
                .post();
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through setResultAndFinish so a result can be set before finishing.
        setResultAndFinish();
    }

    private void setResultAndFinish() {
        // The refreshed list is returned only after a change. For example, if one of three
        // addresses is deleted in ORDER mode, the caller receives an ArrayList of the two
        // remaining ids.
        if (mIsAddressChange) {
            if (mType == TYPE_ORDER) {
                ArrayList<String> list = new ArrayList<>();
                for (Address item : mAddressAdapter.getData()) {
                    list.add(item.getId());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(KEY_ADDRESS_LIST, list);
                setResult(RESULT_OK, intent);
            }

            else if (mType == TYPE_SHOP) {
                // Copies into an ArrayList so the list can be put as a single extra.
                ArrayList<Address> list = new ArrayList<>(mAddressAdapter.getData());
                Intent intent = new Intent();
                intent.putExtra(KEY_ADDRESS_LIST, list);
                setResult(RESULT_OK, intent);
            }

            else if (mType == TYPE_TASK) {
                ArrayList<String> list = new ArrayList<>();
                for (Address item : mAddressAdapter.getData()) {
                    list.add(item.getId());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(KEY_ADDRESS_LIST, list);
                setResult(RESULT_OK, intent);
            }


            else {
                // Settings and any unknown mode return only a key_change flag, which is true here.
                Intent intent = new Intent();
                intent.putExtra("key_change", mIsAddressChange);
                setResult(RESULT_OK, intent);
            }
        }else {
            // With no change, only TASK mode reports RESULT_OK, with an empty Intent. Other modes
            // finish without setting a result.
            if (mType==TYPE_TASK){
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit changes nothing. A saved one marks the change and reloads with the
        // loading indicator.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            mIsAddressChange = true;
            addressListRequest();
        }
    }
}
