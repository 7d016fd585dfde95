package com.welberex.zhunong.network.callback;

/**
 * @description: Http请求之后回调
 */
public interface RequestAfterCallback {
   /**
    * @param isSuccess: true 请求成功，false 请求错误，onFailure
    */
   void onRequestAfter(boolean isSuccess);
}
