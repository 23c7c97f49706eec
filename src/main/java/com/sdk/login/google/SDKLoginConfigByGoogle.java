package com.sdk.login.google;

/**
 * Google账号配置
 */
public class SDKLoginConfigByGoogle
{
	
	/** 谷歌登录使用的注册ID */
	public static final String			GoogleAppID_TalvilinKeyStore 			= "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
	
	/** 谷歌在google-KeyStore的注册ID */
	public static final String			GOOGLEAPPID_GOOGLEKEYSTORE 				= "YOUR_GOOGLE_KEYSTORE_CLIENT_ID.apps.googleusercontent.com";

}
