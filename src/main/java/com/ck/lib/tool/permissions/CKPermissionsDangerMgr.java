/*
 * Requests Android runtime permissions one at a time and reports a single success or failure to a
 * caller callback. checkPermission stores the activity, permission array, tip flag and callback in
 * singleton fields, then asks the system for the first permission not yet granted using request
 * code 5001. The host must forward results to onRequestPermissionsResult, which on a grant rescans
 * the stored array and requests the next missing permission, so the loop ends with onSuc once none
 * remain or with onFail at the first denial. After a failure it can show a dialog that opens the
 * app's settings page. Since all state is shared, a new checkPermission call replaces the activity
 * and callback of any earlier one.
 */
package com.ck.lib.tool.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.ChuckLogMgr;
import com.ck.sdklib.R;

//内部接口使用 危险权限
final class CKPermissionsDangerMgr
{
    /**
     * Marks requests made by this class; onRequestPermissionsResult ignores any other code, so the
     * host's own request codes must differ from it.
     */
    private final int RequestPermissionsCode = 5001;//权限请求码

    /*********************************************************************************
     * 单例模式
     *********************************************************************************/
    private static CKPermissionsDangerMgr _m_instance = new CKPermissionsDangerMgr();

    CKPermissionsDangerMgr()
    {

    }

    public static CKPermissionsDangerMgr getInstance()
    {
        if (_m_instance == null)
        {
            _m_instance = new CKPermissionsDangerMgr();
        }
        return _m_instance;
    }

    /*********************************************************************************
     * 临时变量
     *********************************************************************************/
    private AlertDialog _m_dialog = null;
    /**
     * The array from the latest checkPermission call, rescanned from the start after every grant.
     */
    private String[] _m_permissions = null;
    /**
     * Decides whether a denial also shows the go-to-settings dialog.
     */
    private boolean _m_isShowTip = true;
    /**
     * Used for permission checks, system requests, dialogs and starting the settings screen.
     */
    private Activity _m_activity;
    /**
     * Receives exactly one final onSuc or onFail per completed request chain.
     */
    private _ICKPermissionsDangerCallBack _m_ckPermissionsDangerCallBack;

    /*
     * 授权结果回调
     * @param requestCode 授权标示码，只处理本类发出的请求
     * @param permissionsArray 当前不使用
     * @param grantResults 授权结果权限组  如果 允许 返回 PackageManager.PERMISSION_GRANTED
     *
     * */
    public void onRequestPermissionsResult(int requestCode, String[] permissionsArray, int[] grantResults)
    {
        // Results carrying another request code are dropped with no callback at all.
        if (requestCode == RequestPermissionsCode)
        {
            ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr onRequestPermissionsResult接口,requestCode=" + requestCode);

            // Only the first entry is read because _reqPermissions always asks for a single
            // permission; an empty or null result counts as a denial.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // The scan restarts from index 0 instead of tracking a position; for {A, B, C}
                // with A already granted, B is requested, then a grant makes the scan find C, and
                // a grant of C returns null and ends in onSuc.
                String permissions = _getUnExistPermissions();

                if (permissions == null)
                {
                    _onReqPermissionsSucCallBack();
                }
                else
                {
                    _reqPermissions(permissions);
                }
            }
            else
            {
                _onReqPermissionsFailCallBack();
            }
        }
    }

    /*
     * @ param _permissionsArray 需要检查的危险权限，为空时直接回调授权成功
     * @ param _isShowTip 授权失败的时候，是否弹框提示去设置
     * 提示语通过资源标识符获取
     * */
    public void checkPermission(Activity _activity, String[] _permissionsArray, boolean _isShowTip, _ICKPermissionsDangerCallBack _callBack)
    {
        // Without a callback there is nowhere to report the outcome, so it only logs and returns.
        if (null == _callBack)
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null == _callBack return ");
            return;
        }

        if (null == _activity)
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null== _activity return");
            _callBack.onFail();
            return;
        }

        // An empty array succeeds at once; only the callback field is replaced, and the other
        // fields keep values from any earlier call.
        if (null == _permissionsArray || _permissionsArray.length == 0)
        {
            ChuckLogMgr.getInstance().log("调用CKPermissionsDangerMgr checkPermission接口,判断没有配置危险权限，则直接回调授权成功");
            _m_ckPermissionsDangerCallBack = _callBack;
            _onReqPermissionsSucCallBack();
            return;
        }

        // These are stored before any request because the result arrives later and asynchronously
        // through onRequestPermissionsResult, which reads them.
        _m_isShowTip = _isShowTip;
        _m_activity = _activity;
        _m_ckPermissionsDangerCallBack = _callBack;
        _m_permissions = _permissionsArray;

        ChuckLogMgr.getInstance().log("调用检查危险权限接口");

        // Below API 23 permissions are granted at install time, so nothing is requested.
        if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M)
        {
            ChuckLogMgr.getInstance().log("判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=", CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() + "");
            _onReqPermissionsSucCallBack();
            return;
        }

        //遍历查找还没有授权过的权限
        String permissions = _getUnExistPermissions();

        if (permissions == null)
        {
            ChuckLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
            _onReqPermissionsSucCallBack();
            return;
        }

        //申请第一个还没授权的权限
        _reqPermissions(permissions);
    }


    /*
     * 获取指定权限 当前是否已被允许
     * @param _permissions权限
     */
    private boolean _isExist(String _permissions)
    {
        // A null or empty name is treated as not granted.
        boolean isExist = false;

        if (null == _permissions || _permissions.isEmpty())
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsMgr checkPermission接口失败，null == _permissions || _permissions.isEmpty");
            return isExist;
        }

        // The device version is checked first, so the Activity.checkSelfPermission call further
        // down, which needs API 23, is reached only on API 23 or later.
        if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M)
        {
            isExist = true;
        }
        //如果目标sdk版本小于23
        else if (CKDeviceInfoMgr.getInstance().getTargetSDKVersionCode(_m_activity) < Build.VERSION_CODES.M)
        {
            // For an app whose target SDK is below 23, the support-library PermissionChecker is
            // used instead of the Activity method.
            if (PermissionChecker.checkSelfPermission(_m_activity, _permissions) == PackageManager.PERMISSION_GRANTED)
            {
                isExist = true;
            }
            else
            {
                isExist = false;
            }
        }
        else
        {
            if (_m_activity.checkSelfPermission(_permissions) == PackageManager.PERMISSION_GRANTED)
            {
                isExist = true;
            }
            else
            {
                isExist = false;
            }
        }

        ChuckLogMgr.getInstance().log("判断当前权限是否存在", _permissions, " 是否存在：" + isExist);

        return isExist;
    }

    /*
     * 按顺序返回第一个还没授权的权限，全部已授权返回null
     */
    private String _getUnExistPermissions()
    {
        // Returns null both when no array is stored and when every entry is granted; callers treat
        // null as success.
        String permissions = null;

        if (_m_permissions == null)
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsDangerMgr _selfPermissionGranted接口失败，null == _m_aPermissions ");
            return permissions;
        }

        ChuckLogMgr.getInstance().log("获取当前所有的危险权限配置 个数：", _m_permissions.length + "");

        //先遍历找到还没授权过的权限
        for (int i = 0; i < _m_permissions.length; i++)
        {
            ChuckLogMgr.getInstance().log("当前授权危险权限：i=" + i + " 权限：" + _m_permissions[i]);

            // The first missing permission wins, so the array order fixes the order in which the
            // user is asked.
            if (!_isExist(_m_permissions[i]))
            {
                permissions = _m_permissions[i];
                break;
            }
        }

        return permissions;
    }

    /*
     * 请求指定权限与android默认请求一样
     * 在主线程执行，确保在请求之前 dialog 已经消失了。
     * @param _permissions外部传入权限
     * */
    private void _reqPermissions(final String _permissions)
    {
        // Without an activity or a non-empty name no request is made.
        if (null == _m_activity || null == _permissions || _permissions.isEmpty())
        {
            ChuckLogMgr.getInstance().logError("调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permissions || _permissions.isEmpty () ");
            return;
        }

        //如果当前不在主线程，则切换到主线程
        _m_activity.runOnUiThread(new Runnable()
        {
            // runOnUiThread runs this at once when already on the UI thread and otherwise posts it
            // there.
            public void run()
            {
                String okString = _m_activity.getResources().getString(R.string.cklib_ok);
                String showTip = "";

                //读写存储卡权限，当前不显示额外提示
                if (_permissions.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || _permissions.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    showTip = "";
                }

                // Any open dialog from this class, such as an earlier settings prompt, is closed
                // before the system dialog appears.
                if (_m_dialog != null)
                {
                    _m_dialog.dismiss();
                    _m_dialog = null;
                }

                if (showTip.isEmpty())
                {
                    // Asks for one permission; its result returns through the host's forwarding
                    // into onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(_m_activity, new String[]{_permissions}, RequestPermissionsCode);
                }
                else
                {
                    _m_dialog = new AlertDialog.Builder(_m_activity)
                        .setCancelable(false)
                        .setMessage(showTip)
                        .setPositiveButton(okString, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                if (dialogInterface != null)
                                {
                                    _m_dialog.dismiss();
                                    _m_dialog = null;
                                }
                                //直接请求申请权限
                                ActivityCompat.requestPermissions(_m_activity, new String[]{_permissions}, RequestPermissionsCode);
                            }
                        })
                        .show();
                }
            }
        });
    }

    /*
     * 授权回调
     * */
    private void _onReqPermissionsSucCallBack()
    {
        ChuckLogMgr.getInstance().log("危险权限全部授权成功回调");

        // With no stored callback the success is only logged.
        if (_m_ckPermissionsDangerCallBack == null)
        {
            ChuckLogMgr.getInstance().logError("调用授权危险权限成功回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }
        _m_ckPermissionsDangerCallBack.onSuc();
    }

    /*
     * 授权失败。弹框提示去设置
     * */
    private void _onReqPermissionsFailCallBack()
    {
        ChuckLogMgr.getInstance().log("危险权限全部授权失败回调");

        if (_m_ckPermissionsDangerCallBack == null)
        {
            ChuckLogMgr.getInstance().logError("调用授权危险权限失败回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }

        // onFail fires before the dialog, so the caller gets its result whatever the user then
        // chooses in the dialog.
        _m_ckPermissionsDangerCallBack.onFail();

        if (_m_isShowTip)
        {
            // The dialog needs the activity, so without one only onFail is delivered.
            if (_m_activity == null)
            {
                ChuckLogMgr.getInstance().logError("授权危险权限失败 _m_activity == null");
                return;
            }
            _m_activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if (_m_dialog != null)
                    {
                        _m_dialog.dismiss();
                        _m_dialog = null;
                    }

                    // getIdentifier looks up the strings by name in the activity's package at
                    // runtime; it returns 0 when a name is missing, and getString(0) then throws
                    // Resources.NotFoundException.
                    int cklib_permissions_denied_tip_Id = _m_activity.getResources().getIdentifier("cklib_permissions_denied_tip", "string", _m_activity.getPackageName());
                    int cklib_setting_Id = _m_activity.getResources().getIdentifier("cklib_setting", "string", _m_activity.getPackageName());
                    String deniedTipString = _m_activity.getResources().getString(cklib_permissions_denied_tip_Id);
                    String settingString = _m_activity.getResources().getString(cklib_setting_Id);

                    //跳转至设置页面
                    _m_dialog = new AlertDialog.Builder(_m_activity)
                        .setCancelable(false)
                        .setMessage(deniedTipString)
                        .setPositiveButton(settingString, new DialogInterface.OnClickListener()
                        {
                            // The dialog cannot be cancelled, so this button is the only way to
                            // close it.
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                if (null != dialogInterface)
                                {
                                    dialogInterface.dismiss();
                                }

                                // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens
                                // the system details screen for this app, where the user can grant
                                // the permission by hand.
                                Uri packageURI = Uri.parse("package:" + CKAppInfoMgr.getInstance().getAppPackageName(_m_activity));
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                _m_activity.startActivity(intent);
                            }
                        })
                        .show();
                }

            });

        }
    }
}
