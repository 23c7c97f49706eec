/*
 * Sets up Bugly crash reporting for an Android app and relays lifecycle events to the Bugly log
 * manager. applicationOnCreate reads the current process name from /proc. It builds a user
 * strategy so that only the main process (or one whose name can't be read) uploads reports. It
 * then initialises CrashReport with SDKBuglyConfig.APPID and marks the wrapper as initialised.
 * init sets the log debug state and logs only if applicationOnCreate has already succeeded. The
 * Activity hooks only write a log line.
 */
package com.sdk.bugly;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.log.bugly.SDKLogMgrByBugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;


public class SDKBuglyInterface {

    /**
     * Created eagerly, so getInstance's null check only recreates it if the field is later
     * cleared; the public constructor lets other instances exist, each with its own flag.
     */
    private static SDKBuglyInterface _m_cInstance = new SDKBuglyInterface();
    /**
     * Set to true only after initCrashReport returns; read by init.
     */
    private boolean _m_bIsInit = false;

    public static SDKBuglyInterface getInstance() {
        if(_m_cInstance == null) {
            _m_cInstance = new SDKBuglyInterface();
        }
        return _m_cInstance;
    }

    public SDKBuglyInterface()
    {
        _m_bIsInit = false;
    }

    /*这个生命周期自己在Application中手动调用才行，不能使用onCreate中的this。*/
    public void applicationOnCreate(Application _application)
    {
        SDKLogMgrByBugly.getInstance().log("调用SDKInitByBugly ","ApplicationOnCreate" );
        // With a null application it logs an error and returns, leaving _m_bIsInit false.
        if(null== _application)
        {
            SDKLogMgrByBugly.getInstance().logError("调用SDKInitByBugly ","调用初始化Bugly接口失败 null== _application ");
            return;
        }
        //获取包名
        String	 _strPackageName = _application.getPackageName();

        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy _buglyUserStrategy = new CrashReport.UserStrategy(_application);
        // Upload is allowed when the name is unknown or equals the package name, e.g.
        // "com.example.app" uploads but "com.example.app:push" does not.
        _buglyUserStrategy.setUploadProcess(processName == null || processName.equals(_strPackageName));
        // 20000 ms, so reports wait 20 seconds after start.
        _buglyUserStrategy.setAppReportDelay(20000L);

        // Bugly's debug flag is passed as false, independent of the _isDebug later given to init.
        CrashReport.initCrashReport(_application.getApplicationContext(),
                SDKBuglyConfig.APPID,
                false
                ,_buglyUserStrategy);
        _m_bIsInit = true;
    }

    /*这个生命周期自己在Activity中手动调用才行，不能使用onCreate中的this。*/
    public void onCreate(Activity _activity,Bundle savedInstanceState){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onCreate" );
    }
    public void onStart(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onStart" );
    }
    public void onRestart(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onRestart" );
    }
    public void onResume(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onResume" );
    }

    public void onPause(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onPause" );
    }
    public void onStop(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onStop" );
    }

    public void onNewIntent(Intent intent){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onNewIntent" );
    }
    public void onDestroy(){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onDestroy" );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onActivityResult" );
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        SDKLogMgrByBugly.getInstance().log("调用 SDKInitByBugly ","onRequestPermissionsResult" );
    }

    /**
     * Call after applicationOnCreate if the initialised log line is wanted.
     */
    public void init(boolean _isDebug)
    {
        //声明Log输出状态
        SDKLogMgrByBugly.getInstance().setIsDebug(_isDebug);
        //已初始化时输出日志
        if (_m_bIsInit) {
            SDKLogMgrByBugly.getInstance().log("_m_bIsInit=true" );
        }
    }

    private static String getProcessName(int pID) {
        String processName = null;
        BufferedReader reader = null;
        try {
            // cmdline holds the process name padded with NUL characters.
            reader = new BufferedReader(new FileReader("/proc/" + pID + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips the NUL padding, since NUL is below space.
                processName = processName.trim();

            }
        } catch (Throwable throwable) {
            // Any failure leaves processName null, which the caller treats as the upload process.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }
}
