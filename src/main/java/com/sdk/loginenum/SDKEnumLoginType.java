/*
 * GOOGLE, the only constant, is SDKLoginMgr's fixed login type.
 */
package com.sdk.loginenum;

/**
 * 登录类型
 */
public enum SDKEnumLoginType {
	GOOGLE
}
