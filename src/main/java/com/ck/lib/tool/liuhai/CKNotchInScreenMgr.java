/*
 * Reports whether the device screen has a notch by lowercasing Build.MANUFACTURER and sending the
 * check to one vendor-specific probe. The probes read a global setting, query a PackageManager
 * system feature, or reflectively call a static vendor method loaded through the context's class
 * loader. A null context or an unlisted manufacturer returns false without probing. The reflective
 * probes catch every failure and return false, so the check also runs on devices that lack the
 * vendor classes. No state is kept apart from the shared singleton.
 */
package com.ck.lib.tool.liuhai;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ck.lib.tool.ChuckLogMgr;

import java.lang.reflect.Method;

//手机刘海屏
public class CKNotchInScreenMgr
{
    /*********************************************************************************
     * 单例模式
     *********************************************************************************/
    private static CKNotchInScreenMgr _m_cInstance = new CKNotchInScreenMgr();

    /**
     * Returns the instance created when the class is loaded; the null branch only creates one if
     * that field is empty.
     */
    public static CKNotchInScreenMgr getInstnce()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKNotchInScreenMgr();
        }
        return _m_cInstance;
    }

    public boolean hasNotchInScreen(Context _context)
    {
        ChuckLogMgr.getInstance().log("调用获取当前设备是否有刘海屏接口");

        boolean has = false;

        if (_context != null)
        {
            // Lowercasing lets a manufacturer value reported in any letter case match the
            // lower-case literals compared below.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            ChuckLogMgr.getInstance().log("当前设备制造商=", manufacturer);

            // The branches exclude each other, so at most one probe runs; any other manufacturer
            // leaves has at false.
            if (manufacturer.equals("huawei"))
            {
                has = _hasNotchInScreenForHuaWeiDevice(_context);
            }
            else if (manufacturer.equals("xiaomi"))
            {
                has = _hasNotchInScreenForXiaoMiDevice(_context);
            }
            else if (manufacturer.equals("oppo"))
            {
                has = _hasNotchInScreenForOppoDevice(_context);
            }
            else if (manufacturer.equals("vivo"))
            {
                has = _hasNotchInScreenForVivoDevice(_context);
            }
        }

        return has;
    }

    private boolean _hasNotchInScreenForXiaoMiDevice(Context _context)
    {
        ChuckLogMgr.getInstance().log("调用获取当前设备是否有刘海屏接口 小米设备");

        boolean has = false;

        if (_context == null)
        {
            return has;
        }

        // The default of 0 means a device without the "force_black" key counts as having no notch;
        // only the value 1 gives true.
        has = Settings.Global.getInt(_context.getContentResolver(), "force_black", 0) == 1;

        ChuckLogMgr.getInstance().log("当前设备是否有刘海屏 has=" + has);

        return has;
    }

    private boolean _hasNotchInScreenForOppoDevice(Context _context)
    {
        ChuckLogMgr.getInstance().log("调用获取当前设备是否有刘海屏接口 OPPO设备");

        boolean has = false;

        if (_context == null)
        {
            return has;
        }

        // The result is simply whether the package manager declares this named system feature; a
        // missing feature gives false.
        has = _context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

        ChuckLogMgr.getInstance().log("当前设备是否有刘海屏 has=" + has);

        return has;
    }

    private boolean _hasNotchInScreenForHuaWeiDevice(Context _context)
    {
        ChuckLogMgr.getInstance().log("调用获取当前设备是否有刘海屏接口 华为");

        boolean has = false;

        if (_context == null)
        {
            return has;
        }
        try
        {
            ClassLoader cl = _context.getClassLoader();
            // Loading the class by name at runtime avoids a compile-time dependency; on devices
            // without it, ClassNotFoundException is caught below and has stays false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is ignored; the boxed result
            // is unboxed, and a null return would throw NullPointerException, which the Exception
            // handler catches.
            has = (Boolean) get.invoke(HwNotchSizeUtil);

            ChuckLogMgr.getInstance().log("当前设备是否有刘海屏 has=" + has);
        }
        catch (ClassNotFoundException e)
        {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        }
        catch (NoSuchMethodException e)
        {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        }
        catch (Exception e)
        {
            Log.e("test", "hasNotchInScreen Exception");
        }
        catch (Throwable e)
        {
        }

        // On any caught failure has keeps its initial false.
        return has;
    }

    private boolean _hasNotchInScreenForVivoDevice(Context _context)
    {
        ChuckLogMgr.getInstance().log("调用获取当前设备是否有刘海屏接口 vivo");

        boolean has = false;
        // The flag passed as the single int argument of isFeatureSupport below.
        int NOTCH_IN_SCREEN_VIVO = 0x00000020;

        if (_context == null)
        {
            return has;
        }

        try
        {
            ClassLoader cl = _context.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // The int flag is autoboxed into the varargs of invoke, matching the int.class
            // signature looked up above.
            has = (Boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VIVO);

            ChuckLogMgr.getInstance().log("当前设备是否有刘海屏 has=" + has);
        }
        catch (ClassNotFoundException e)
        {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        }
        catch (NoSuchMethodException e)
        {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        }
        catch (Exception e)
        {
            Log.e("test", "hasNotchInScreen Exception");
        }
        catch (Throwable e)
        {
        }

        return has;
    }
}
