/*
 * Sends standard Facebook app events through one AppEventsLogger kept by the singleton. The
 * Facebook SDK and the logger are set up on the first event rather than at load. They use the
 * application context of TalvilinActivity's instance, so that activity must exist before any event
 * method runs. Each event method first writes a debug line through CKLogMgr. It then fills a
 * Bundle with Facebook's standard parameter keys before logging.
 */
package com.sdk.ad.facebook;

import android.content.Context;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.talvilin.activity.TalvilinActivity;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * 该类用于接入Facebook的标准应用事件统计
 */

public final class SDKADByFacebookAD
{
    private static SDKADByFacebookAD _m_cInstance = new SDKADByFacebookAD();

    /**
     * Stays null until the first event; every event method reads it through _getLogger.
     */
    private AppEventsLogger _m_cLogger = null;

    public static SDKADByFacebookAD getInstance()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new SDKADByFacebookAD();
        }
        return _m_cInstance;
    }

    // 第一次上报时用应用的 context 初始化 Facebook SDK 并创建 logger
    private AppEventsLogger _getLogger()
    {
        if (_m_cLogger == null)
        {
            Context context = TalvilinActivity.getInstance().getApplicationContext();
            // Skips initialization when the Facebook SDK was already started elsewhere in the
            // process.
            if (!FacebookSdk.isInitialized())
            {
                FacebookSdk.sdkInitialize(context);
            }
            _m_cLogger = AppEventsLogger.newLogger(context);
        }
        return _m_cLogger;
    }

    // 完成注册
    public void eventCompletedRegistration(String _registrationMethod)
    {
        CKLogMgr.getInstance().log("调用SDKADByFacebookAD eventCompletedRegistration ", _registrationMethod);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, _registrationMethod);
        _getLogger().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    // 达到等级
    public void eventAchievedLevel(String _level)
    {
        CKLogMgr.getInstance().log("调用SDKADByFacebookAD eventAchievedLevel ", _level);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_LEVEL, _level);
        _getLogger().logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
    }

    // 完成教程
    public void eventCompletedTutorial()
    {
        CKLogMgr.getInstance().log("调用SDKADByFacebookAD eventCompletedTutorial");
        _getLogger().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL);
    }

    // 付费，金额为美元
    public void eventPurchased(float _price, String _contentType, String _contentId)
    {
        // The debug line carries the price and content id but not the content type.
        CKLogMgr.getInstance().log("调用SDKADByFacebookAD eventPurchased ", String.valueOf(_price), " ", _contentId);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, _contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, _contentId);
        // Float.toString keeps the short decimal form, so 0.99f becomes BigDecimal 0.99 instead of
        // the long binary expansion new BigDecimal(float) would give. The currency is fixed to
        // USD.
        _getLogger().logPurchase(new BigDecimal(Float.toString(_price)), Currency.getInstance("USD"), params);
    }
}
