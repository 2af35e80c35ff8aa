/*
 * Hooks into the host application's lifecycle to install a crash filter that watches for native
 * crashes in the Flutter engine library. attachBaseContext must run before onCreate, because
 * registerCrashHandler reads the stored Application for its context. When such a crash is seen, a
 * true flag is stored through SpManager and a log line is written. The other lifecycle callbacks
 * do nothing.
 */
package io.flutter.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;
import com.meituan.snare.CrashCallback;
import com.meituan.snare.CrashFilter;
import com.meituan.snare.CrashManager;
import com.meituan.snare.CrashReport;
import com.meituan.snare.CrashReporter;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;

public class FlutterApplication implements IApplication {

    /**
     * Set in attachBaseContext and null until then, so onCreate depends on that call coming first.
     */
    private Application mApplication;

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Key under which true is stored once a crash whose description names libflutter.so passes the
     * filter.
     */
    private static final String FLUTTER_NATIVE_CRASH_FLAG = "flutterNativeCrashFlag";


    @Override
    public void attachBaseContext(Application mApplication, boolean isMainProcess, String processName) {
        this.mApplication = mApplication;
    }

    @Override
    public void onBeforeCreate() {
    }

    @Override
    public void onCreate() {
        registerCrashHandler();
    }


    private void registerCrashHandler() {
        // The callback only logs the report content under the flutter_crash_report tag.
        CrashReporter.Builder builder = new CrashReporter.Builder(mApplication.getApplicationContext(), new CrashCallback() {
            @Override
            public void report(CrashReport report) {
                LogUtils.log("flutter_crash_report",report.getContent());
            }
        });
        builder.setTag("flutter_crash_monitor");
        builder.setFilter(new CrashFilter() {
            @Override
            public boolean needReport(int crashType, Thread t, Throwable e, CrashReporter cr) {

                // type 2: native crash
                if (crashType == 2 && e.toString().contains("libflutter.so")) {
                    SpManager.getInstance().put(FLUTTER_NATIVE_CRASH_FLAG, true);
                    LogUtils.log("flutter_crash_report", "flutter.so crashed, avoid using flutter on this device for this version.");
                }

                // Returns false for every crash, the engine case included, so the filter only
                // records the flag and its answer never varies.
                return false;
            }
        });
        // Registration happens in onCreate, so crashes earlier in startup are not seen by this
        // filter.
        CrashManager.register(builder.build());
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }

    @Override

    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onDropAllTables() {

    }

    @Override
    public void addCustomConverter(GsonBuilder gsonBuilder) {

    }

    @Override
    public void onReceiveToken(Context context, String token) {

    }

    @Override
    public void onGetUUID(Context context, String uuid) {

    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {

    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {

    }
}
