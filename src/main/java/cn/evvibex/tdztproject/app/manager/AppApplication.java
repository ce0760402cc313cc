/*
 * Android Application subclass that publishes itself through static fields in onCreate. It then
 * initialises the networking, push, preference, IoC and event-bus libraries in init. mInstance and
 * _context stay null until onCreate runs, so getInstance() and context() return null before the
 * app is created. init sets ApiConfig.isApiVersionType to true only after VolleyPlus.init, so any
 * host lookup made inside VolleyPlus.init would still see the false branch.
 */
package cn.evvibex.tdztproject.app.manager;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.SharePreferenceUtil;
import cn.jpush.android.api.JPushInterface;

import com.way.view.LockPatternUtils;

import net.duohuo.dh.eventbus.EventBus;
import net.duohuo.dh.ioc.Ioc;

public class AppApplication extends Application {
    private static String TAG = AppApplication.class.getSimpleName();
    public static final String SP_FILE_NAME = "tdzt_sp";// SP配置文件名
    static Context _context;
    static Resources _resource;
    private Context appContext;
    public static AppApplication mInstance;
    private LockPatternUtils mLockPatternUtils;
    private SharePreferenceUtil mSpUtil;


    public static AppApplication getInstance() {
        return mInstance;
    }

    public synchronized static AppApplication context() {
        // Casts the application context stored in onCreate; called before onCreate it returns null
        // rather than throwing.
        return (AppApplication) _context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        _context = getApplicationContext();
        _resource = _context.getResources();
        mInstance = this;
        mLockPatternUtils = new LockPatternUtils(this);
        init();
    }

    public LockPatternUtils getLockPatternUtils() {
        return mLockPatternUtils;
    }

    private void init() {

        VolleyPlus.init(this);

        ApiConfig.isApiVersionType = true;

        // ----jpush-----s
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        // ----jpush-----e

        // -----SP data------s
        initSharePreData();
        // -----SP data------e


        // 绑定对象中ioc的名称
        Ioc.initApplication(this);
        EventBus.getShare().init(getApplicationContext());

    }

    /**
     * SP配置文件
     */
    private void initSharePreData() {
        mSpUtil = new SharePreferenceUtil(this, SP_FILE_NAME);
    }

    /**
     * SP 用法
     */
    public synchronized SharePreferenceUtil getSpUtil() {
        // Lazily builds the preference helper on the same file if it does not exist yet. The
        // method is synchronized, so concurrent first calls create only one instance.
        if (mSpUtil == null) {
            mSpUtil = new SharePreferenceUtil(this, SP_FILE_NAME);
        }
        return mSpUtil;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trim levels are ordered numerically: MODERATE and above take the first branch, and
        // BACKGROUND up to MODERATE the second. Both branches only write a log line.
        if (level >= TRIM_MEMORY_MODERATE) {
            Log.v(TAG, "evicting entire thumbnail cache");
        } else if (level >= TRIM_MEMORY_BACKGROUND) {
            Log.v(TAG, "evicting oldest half of thumbnail cache");
        }

    }
}
