/*
 * Single-method callback, fired once user-center initialisation has succeeded; it defines no
 * failure path.
 */
package com.sdk.usercenter;

/**
 * 用户中心初始化回调
 */
public interface _ISDKUserCenterInitCallBack {
    void onSuc();
}
