/*
 * Holds the app key pair and a platform list that setShareSDKConfig rebuilds from three switches.
 * It adds each enabled platform in a fixed order, with its sort id and developer fields.
 * getSharePlatformList hands out the live list, so callers see the latest rebuild and share any
 * changes they make to it.
 */
package com.sharesdk.config;

import java.util.ArrayList;
import java.util.List;

/**
 * ShareSDK 配置：Mob 应用信息与已启用分享平台的开发者信息
 */
public class ShareSDKConfig {
    private static ShareSDKConfig _m_instance = new ShareSDKConfig();
    public static ShareSDKConfig getInstance(){
        if(_m_instance == null){
            _m_instance = new ShareSDKConfig();
        }

        return _m_instance;
    }

    private static final String MOB_APP_KEY = "YOUR_MOB_APP_KEY";
    private static final String MOB_APP_SECRET = "YOUR_MOB_APP_SECRET";

    /**
     * Starts empty and stays empty until setShareSDKConfig is called with at least one switch on.
     */
    private List<ShareSDKConfigObj> _m_sharePlatformList = new ArrayList<ShareSDKConfigObj>();

    // 每次调用都重建平台列表，只保留启用的平台
    public void setShareSDKConfig(boolean _enableFacebook, boolean _enableInstagram, boolean _enableVK){
        _m_sharePlatformList.clear();

        if(_enableFacebook){
            // The second argument becomes both Id and SortId, so the platforms keep the numbers 1,
            // 2 and 3 whichever are enabled; e.g. enabling only the third still gives it id 3.
            ShareSDKConfigObj _obj = new ShareSDKConfigObj("Facebook", "1");
            _obj.getConfig().put("ConsumerKey", "YOUR_FACEBOOK_CONSUMER_KEY");
            _obj.getConfig().put("ConsumerSecret", "YOUR_FACEBOOK_CONSUMER_SECRET");
            _m_sharePlatformList.add(_obj);
        }

        if(_enableInstagram){
            ShareSDKConfigObj _obj = new ShareSDKConfigObj("Instagram", "2");
            _obj.getConfig().put("ClientId", "YOUR_INSTAGRAM_CLIENT_ID");
            _obj.getConfig().put("ClientSecret", "YOUR_INSTAGRAM_CLIENT_SECRET");
            _obj.getConfig().put("RedirectUri", "YOUR_INSTAGRAM_REDIRECT_URI");
            _m_sharePlatformList.add(_obj);
        }

        if(_enableVK){
            ShareSDKConfigObj _obj = new ShareSDKConfigObj("VKontakte", "3");
            _obj.getConfig().put("ApplicationId", "YOUR_VK_APPLICATION_ID");
            _m_sharePlatformList.add(_obj);
        }
    }

    /**
     * Returns the same list object on every call, not a copy.
     */
    public List<ShareSDKConfigObj> getSharePlatformList(){
        return _m_sharePlatformList;
    }

    public String getMobAppKey(){
        return MOB_APP_KEY;
    }

    public String getMobAppSecret(){
        return MOB_APP_SECRET;
    }
}
