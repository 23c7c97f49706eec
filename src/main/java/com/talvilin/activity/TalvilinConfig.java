package com.talvilin.activity;

import com.sdk.login.google.SDKLoginConfigByGoogle;

/**
 * 该类用于存放游戏SDK配置相关信息
 */
public class TalvilinConfig {
	/** 是否输出调试日志，并以调试模式初始化各SDK（开发版本为true） */
	public static final boolean IS_DEBUG = true;

	/** 登录PHP地址 (1,5) */
	public static final String LOGIN_PHP_URL = "https://YOUR_LOGIN_PHP_HOST/login.php";

	/** 下发给Unity的谷歌应用ID (1,4) */
	public static final String GOOGLE_APP_ID = SDKLoginConfigByGoogle.GoogleAppID_TalvilinKeyStore;

	/** SDK是否有自己的退出游戏提示框 (1,11)，为true时(1,10)退出前先弹确认框 */
	public static final boolean IS_HAVE_EXIT_TIP_BOX = true;

	/** 游戏内是否显示退出提示框 (1,13) */
	public static final boolean IS_SHOW_EXIT_TIP_BOX_IN_GAME = true;
}
