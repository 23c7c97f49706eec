/*
 * Public entry point that runs permission checks in two stages: runtime permissions through
 * CKPermissionsDangerMgr first, and system permissions through CKPermissionsSystemMgr only after
 * the first stage succeeds. The caller's single callback gets onSuc only when both stages succeed,
 * and onFail as soon as either stage fails. An empty or null array for a stage makes that stage
 * succeed without calling its manager. The host activity must forward onRequestPermissionsResult
 * and onReStart here so each manager can carry on its pending flow.
 */
package com.ck.lib.tool.permissions;

import android.app.Activity;

import com.ck.lib.tool.ChuckLogMgr;

//提供外部能够使用的授权管理类
public final class CKPermissionsMgr
{
    /*********************************************************************************
     * 单例模式
     *********************************************************************************/
    private static CKPermissionsMgr _m_cInstance = new CKPermissionsMgr();

    /**
     * Returns the instance created when the class is loaded; the null branch only creates one if
     * that field is empty.
     */
    public static CKPermissionsMgr getInstance()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKPermissionsMgr();
        }
        return _m_cInstance;
    }

    /*********************************************************************************
     * 临时变量
     *********************************************************************************/
    private _ICKPermissionsCallBack _m_ckPermissionsCallBack;

    /*
     * 授权结果回调，转发给危险权限管理
     * @param requestCode 授权标示码
     * @param permissionsArray 申请的权限
     * @param grantResults 授权结果权限组  如果 允许 返回 PackageManager.PERMISSION_GRANTED
     *
     * */
    public void onRequestPermissionsResult(int requestCode, String[] permissionsArray, int[] grantResults)
    {
        ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr onRequestPermissionsResult接口");
        // Every result is passed on unfiltered; the runtime-permission manager drops results that
        // lack its own request code.
        CKPermissionsDangerMgr.getInstance().onRequestPermissionsResult(requestCode, permissionsArray, grantResults);
    }

    //系统权限授权使用
    public void onReStart()
    {
        ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr onReStart接口");
        // Passes the restart event only to the system-permission manager, which runs the second
        // stage.
        CKPermissionsSystemMgr.getInstance().onReStart();
    }

    /*
     * 先检查危险权限，成功后再检查系统权限
     * @ param _permissionsArray 危险权限，为空时视为授权成功
     * @ param _systemPermissionsArray 系统权限，为空时视为授权成功
     * @ param _isShowTip 授权失败的时候，是否弹框提示
     * */
    public void checkPermission(final Activity _activity, final String[] _permissionsArray, final String[] _systemPermissionsArray, final boolean _isShowTip, final _ICKPermissionsCallBack _callBack)
    {
        // Without a callback the outcome cannot be reported, so it returns after logging.
        if (null == _callBack)
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null == _callBack return ");
            return;
        }

        // A missing activity fails at once, before either stage starts.
        if (null == _activity)
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null== _activity return");
            _callBack.onFail();
            return;
        }

        ChuckLogMgr.getInstance().log("优先检查危险权限");

        // The nesting fixes the order: the system stage starts only inside the first stage's
        // onSuc, so a runtime-permission denial means system permissions are never checked.
        _checkPermissionDanger(_activity, _permissionsArray, _isShowTip, new _ICKPermissionsDangerCallBack()
        {
            @Override
            public void onSuc()
            {
                ChuckLogMgr.getInstance().log("危险权限授权成功回调");

                // The same activity and tip flag are reused for the second stage, and its result
                // is mapped straight onto the caller's callback.
                _checkPermissionSystem(_activity, _systemPermissionsArray, _isShowTip, new _ICKPermissionsSystemCallBack()
                {
                    @Override
                    public void onSuc()
                    {
                        ChuckLogMgr.getInstance().log("系统权限授权成功回调");
                        _callBack.onSuc();
                    }

                    @Override
                    public void onFail()
                    {
                        ChuckLogMgr.getInstance().log("授权系统权限失败");
                        _callBack.onFail();
                    }
                });
            }

            @Override
            public void onFail()
            {
                ChuckLogMgr.getInstance().log("授权危险权限失败");
                // A failure in the first stage ends the chain and reports onFail to the caller.
                _callBack.onFail();
            }
        });
    }

    /***************************
     * 系统权限部分
     **************************/
    private void _checkPermissionSystem(Activity _activity, String[] _permissionsArray, boolean _isShowTip, _ICKPermissionsSystemCallBack _callBack)
    {
        if (_callBack == null)
        {
            ChuckLogMgr.getInstance().logError("调用授权系统权限接口失败 _callback == null");
            if (_m_ckPermissionsCallBack == null)
            {
                _m_ckPermissionsCallBack.onFail();
            }
            return;
        }

        // An empty system array counts as success, so the whole chain can succeed with only
        // runtime permissions configured.
        if (null == _permissionsArray || _permissionsArray.length == 0)
        {
            ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr checkPermission接口,判断没有配置系统权限，则直接回调授权成功");

            _callBack.onSuc();
            return;
        }
        // The system manager receives the wrapper callback, so its outcome reaches the caller
        // through the handlers defined in checkPermission.
        CKPermissionsSystemMgr.getInstance().checkPermission(_activity, _permissionsArray, _isShowTip, _callBack);
    }


    /*********************************
     * 危险权限部分
     *********************************/
    private void _checkPermissionDanger(Activity _activity, String[] _permissionsArray, boolean _isShowTip, _ICKPermissionsDangerCallBack _callBack)
    {
        if (_callBack == null)
        {
            ChuckLogMgr.getInstance().logError("调用授权危险权限接口失败 _callback == null");
            if (_m_ckPermissionsCallBack == null)
            {
                _m_ckPermissionsCallBack.onFail();
            }
            return;
        }

        // An empty array succeeds here without calling CKPermissionsDangerMgr, so the fields held
        // by that manager are left unchanged.
        if (null == _permissionsArray || _permissionsArray.length == 0)
        {
            ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr checkPermission接口,判断没有配置危险权限，则直接回调授权成功");
            _callBack.onSuc();
            return;
        }
        // CKPermissionsDangerMgr keeps the callback until the runtime-permission result arrives,
        // so onSuc or onFail can come back later and asynchronously.
        CKPermissionsDangerMgr.getInstance().checkPermission(_activity, _permissionsArray, _isShowTip, _callBack);
    }

}
