/*
 * Wraps ShareSDK. init registers each platform listed by ShareSDKConfig and starts MobSDK, and
 * showShare opens the OnekeyShare panel on the UI thread with the text, links and image the caller
 * supplies. Both methods need a non-null Activity; without one they only log an error.
 */
package com.sdk.usercenter.sharesdk;

import android.app.Activity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.log.sharesdk.SDKLogMgrByShareSDK;
import com.mob.MobSDK;
import com.sharesdk.config.ShareSDKConfig;
import com.sharesdk.config.ShareSDKConfigObj;

public class SDKUserCenterByShareSDK {
    private static SDKUserCenterByShareSDK _m_instance = new SDKUserCenterByShareSDK();
    public static SDKUserCenterByShareSDK getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKUserCenterByShareSDK();
        }

        return _m_instance;
    }

    public void init(final Activity _activity, boolean _isDebug, boolean _enableFacebook, boolean _enableInstagram, boolean _enableVK){
        // Debug mode is set first so that the log line just below already follows it.
        SDKLogMgrByShareSDK.getInstance().setIsDebug(_isDebug);
        SDKLogMgrByShareSDK.getInstance().log("调用SDKUserCenterByShareSDK  初始化接口");

        if(_activity != null) {
            ShareSDKConfig.getInstance().setShareSDKConfig(_enableFacebook, _enableInstagram, _enableVK);

            // Each listed platform is registered by its ShareSDK name and config before
            // MobSDK.init runs. An empty list registers nothing but still starts MobSDK.
            for(int i = 0; i < ShareSDKConfig.getInstance().getSharePlatformList().size(); ++i){
                ShareSDKConfigObj _shareObj = ShareSDKConfig.getInstance().getSharePlatformList().get(i);
                ShareSDK.setPlatformDevInfo(_shareObj.getShareSDKPlatformName(), _shareObj.getConfig());
            }
            MobSDK.init(_activity, ShareSDKConfig.getInstance().getMobAppKey(), ShareSDKConfig.getInstance().getMobAppSecret());


        }else{
            SDKLogMgrByShareSDK.getInstance().logError("调用分享SDK初始化接口失败 _activity == null");
        }
    }

    public void showShare(final Activity _activity, final String _title, final String _content, final String _shareUrl, final String _localImageUrl) {
        if(_activity == null) {
            SDKLogMgrByShareSDK.getInstance().logError("调用分享接口失败 _activity == null");
        }else{
            // The panel is built and shown inside runOnUiThread, so showShare can be called from
            // any thread.
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each field below is set only when its argument is non-null and non-empty.
                    // _title fills both title and site, and _shareUrl fills title URL, URL and
                    // site URL. For example, a title of "Hi" with an empty URL sets only title and
                    // site.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();

                    // title标题，微信、QQ和QQ空间等平台使用
                    if(_title != null && !_title.isEmpty()){
                        oks.setTitle(_title);
                    }

                    // 标题的网络地址
                    if(_shareUrl != null && !_shareUrl.isEmpty()){
                        oks.setTitleUrl(_shareUrl);
                    }

                    // text是分享文本，所有平台都需要这个字段
                    if(_content != null && !_content.isEmpty()){
                        oks.setText(_content);
                    }

                    // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
                    if(_localImageUrl != null && !_localImageUrl.isEmpty()){
                        oks.setImagePath(_localImageUrl);
                    }

                    // url在微信、微博，Facebook等平台中使用
                    if(_shareUrl != null && !_shareUrl.isEmpty()) {
                        oks.setUrl(_shareUrl);
                    }

                    // site是分享的来源名称
                    if(_title != null && !_title.isEmpty()) {
                        oks.setSite(_title);
                    }

                    // siteUrl是在分享到QQ空间时使用，需要提供网址
                    if(_shareUrl != null && !_shareUrl.isEmpty()) {
                        oks.setSiteUrl(_shareUrl);
                    }

                    // 启动分享GUI
                    oks.show(_activity);
                }
            });
        }
    }
}
