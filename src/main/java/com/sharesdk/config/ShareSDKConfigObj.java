/*
 * One platform entry: a name plus a mutable map seeded with Id, SortId and two "true" flags stored
 * as strings, which callers extend through getConfig.
 */
package com.sharesdk.config;

import java.util.HashMap;

/**
 * 单个分享平台的名称与开发者信息
 */
public class ShareSDKConfigObj {
    private String _m_sPlatformName = "";
    private HashMap<String, Object> _m_config = new HashMap<String, Object>();

    public ShareSDKConfigObj(String _platformName, String _sortId){
        _m_sPlatformName = _platformName;
        _m_config.put("Id", _sortId);
        _m_config.put("SortId", _sortId);
        _m_config.put("ShareByAppClient", "true");
        _m_config.put("Enable", "true");
    }

    public String getShareSDKPlatformName(){
        return _m_sPlatformName;
    }

    /**
     * Returns the live map, so entries put into it change this object.
     */
    public HashMap<String, Object> getConfig(){
        return _m_config;
    }
}
