/*
 * Receives the result of SDKAIHelpInterface.init: onSuc after the SDK reports it is initialized,
 * onFail when starting the SDK throws.
 */
package com.sdk.aihelp;

/**
 * 初始化回调
 */
public interface _ISDKInitByAIHelpCallBack
{
    void onSuc();
    void onFail();
}
