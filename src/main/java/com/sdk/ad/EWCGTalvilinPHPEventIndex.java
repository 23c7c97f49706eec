package com.sdk.ad;

/**
 * Talvilin PHP events; the value starts the AppsFlyer event name and is what (4,7) sends.
 */
public enum EWCGTalvilinPHPEventIndex {
	DECOMPRESSION_GAMERES_SUC(4),	//解压游戏资源成功
	CREATEROLE(5),					//创建角色
	GUIDE_FINISH(6),				//完成引导
	SDKPAY_SUC(7),					//支付成功
	SDKPAY_FAIL(8),					//支付失败
	UPDATE_LEVEL(9);				//升级

	private int _m_iValue;

	EWCGTalvilinPHPEventIndex(int _value) {
		_m_iValue = _value;
	}

	public int getValue() {
		return _m_iValue;
	}
}
