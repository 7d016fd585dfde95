/*
 * Runs a fixed order of hooks across the fragment lifecycle: init and initData in onCreate, then
 * initViews after view binding in onViewCreated. Opt-in EventBus registration follows the view: it
 * is made in onViewCreated and dropped in onDestroyView. onDestroyView also cancels HttpManager
 * requests tagged with this fragment unless isUseCancelTag returns false.
 */
package com.welberex.zhunong.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberex.zhunong.network.HttpManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment. Like BaseActivity it drives layout, binding and init hooks, and it keeps the
 * hosting BaseActivity in mBaseActivity.
 */
public abstract class BaseFragment extends PermissionCheckFragment {

    protected BaseActivity mBaseActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Left null for a host that is not a BaseActivity; setStatusBarFont checks for that.
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Runs before any view exists, so initData must not touch bound views.
        initData(getArguments(), savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        // onViewCreated runs again each time the view is recreated, and EventBus rejects a second
        // registration, hence the isRegistered check.
        if (userEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (isUseCancelTag()) {
            // Cancels requests keyed by this fragment as the view goes; subclasses can turn this
            // off through isUseCancelTag.
            HttpManager.cancel(this);
        }
        if (userEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /** Views are unbound here, after every onDestroyView (a subclass's too) has run its clean-up on them. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    protected abstract int getLayoutId();

    protected void init() {}

    protected void initData(Bundle arguments, Bundle savedInstanceState) {}

    protected void initViews(View view, Bundle savedInstanceState) {}

    protected boolean userEventBus() {
        return false;
    }

    protected boolean isUseCancelTag() {
        return true;
    }

    protected void setStatusBarDarkFont() {
        setStatusBarFont(true);
    }

    /**
     * Dark or light status bar icons for the hosting screen.
     */
    protected void setStatusBarFont(boolean isDark) {
        if (mBaseActivity != null) {
            mBaseActivity.setStatusBarFont(isDark);
        }
    }
}
