package com.sdk.ad;

/**
 * Game events in Unity's numbering: the (4,5) eventIndex is the ordinal.
 */
public enum EWCGameEventIndex {
	GE_LOGINGAMESERVERSUC,	//登陆成功
	GE_LOGOUT,				//登出
	GE_CREATEROLE,			//创建角色
	GE_UPLEVEL,				//升级
	GE_COMPLETEDTUTORIAL,	//完成教程
	GE_ACHIEVEDLEVEL,		//成就关卡
	GE_PURCHASED			//付费成功
}
