/*
 * Supplies values to the c base class by overriding its getters. Pool sizes, queue capacity,
 * keep-alive and thread limit are chosen once in the constructor from PhoneLevelHelper's phone
 * level, and delay keeps its default of 0. g() returns one of two b implementations: one that
 * forwards to Logan and Babel when a stored preference switch is on, and one that does nothing
 * otherwise. The switch is read from SpManager on first use and cached in logSwitchState.
 */
package com.sankuai.wme.jarvis;

import com.dianping.networklog.Logan;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.b;
import com.sankuai.android.jarvis.c;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public class JarvisConfig extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int corePoolSize;
    public int minPoolSize;
    public int maxPoolSize;
    public int queueCapacity;
    public int keepAliveTime;
    public int maxThreads;
    public long delay;

    /**
     * log使用的TAG。
     */
    public static final String THREAD_TAG = "wme_jarvis_thread";
    public static final String LOGAN_TAG = "jarvis_logan_tag";
    public static final String LOG_SWITCH_KEY = "key_jarvis_log_switch";
    /**
     * -1 means the switch has not been read yet, and 1 or 0 hold the cached value; once it is 0 or
     * 1 it is never read again, so a later preference change only affects a new JarvisConfig.
     */
    public int logSwitchState = -1;

    static {
        Paladin.record(-6427860917129028164l);
    }

    /**
     * The logger is chosen at call time and fixed for the returned object: with the switch on,
     * strings go to Logan at level 3 tagged LOGAN_TAG and maps go to Babel tagged THREAD_TAG; with
     * it off, both methods discard their input.
     */
    @Override
    public b g() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29c8bca58a5cca5df00c8ef741e813ba", 4611686018427387904L)) {
            return (b) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29c8bca58a5cca5df00c8ef741e813ba");
        }
        return isLogEnabled() ? new b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0c0348a284155ddb45452669be4d6199", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0c0348a284155ddb45452669be4d6199");
                } else {
                    Logan.w(str, 3, new String[]{LOGAN_TAG});
                }
            }

            @Override
            public void a(Map<String, Object> map) {
                // A null map is dropped; any other map is sent as the optional data of the Babel
                // log entry, with general channel status set to true.
                if (map != null) {
                    Babel.log(new Log.Builder("").generalChannelStatus(true).tag(THREAD_TAG).optional(map).build());
                }
            }
        } : new b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String str) {
            }

            @Override
            public void a(Map<String, Object> map) {
            }
        };
    }

    /**
     * Level 1 gives core 32, max 200 and queue 30; level 2 is the same except max 300; level 0 and
     * any other value give core 24, max 200 and queue 20. minPoolSize 1, keepAliveTime 10 and
     * maxThreads 8 are the same at every level, so a level-2 device, for example, returns 300 from
     * c().
     */
    public JarvisConfig() {
        switch (PhoneLevelHelper.getInstance().getPhoneLevel()) {
            case 1:
                corePoolSize = 32;
                minPoolSize = 1;
                maxPoolSize = 200;
                queueCapacity = 30;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
            case 2:
                corePoolSize = 32;
                minPoolSize = 1;
                maxPoolSize = 300;
                queueCapacity = 30;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
            case 0:
            default:
                corePoolSize = 24;
                minPoolSize = 1;
                maxPoolSize = 200;
                queueCapacity = 20;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
        }
    }

    /**
     * Holds the same level table as the constructor; a change to any value needs the same edit in
     * both switches, or the two would disagree.
     */
    private void reloadConfig() {
        switch (PhoneLevelHelper.getInstance().getPhoneLevel()) {
            case 1:
                corePoolSize = 32;
                minPoolSize = 1;
                maxPoolSize = 200;
                queueCapacity = 30;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
            case 2:
                corePoolSize = 32;
                minPoolSize = 1;
                maxPoolSize = 300;
                queueCapacity = 30;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
            case 0:
            default:
                corePoolSize = 24;
                minPoolSize = 1;
                maxPoolSize = 200;
                queueCapacity = 20;
                keepAliveTime = 10;
                maxThreads = 8;
                break;
        }
    }

    /**
     * Each override below returns the matching field as the constructor set it; e() widens
     * keepAliveTime from int to long.
     */
    @Override
    public int a() {
        return corePoolSize;
    }

    @Override
    public int b() {
        return minPoolSize;
    }

    @Override
    public int c() {
        return maxPoolSize;
    }

    @Override
    public int d() {
        return queueCapacity;
    }

    @Override
    public long e() {
        return keepAliveTime;
    }

    @Override
    public int f() {
        return maxThreads;
    }

    @Override
    public long i() {
        // Nothing in this class assigns delay, so this returns 0 unless some other code sets the
        // public field.
        return delay;
    }

    private boolean isLogEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2628b8c2a280c921439e6cd250958b00", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2628b8c2a280c921439e6cd250958b00");
        } else {
            // If the read throws, the exception is logged and logSwitchState stays -1, so this
            // call returns false and the next call tries the read again.
            if (logSwitchState == -1) {
                try {
                    logSwitchState = SpManager.clearObservers().getBoolean(LOG_SWITCH_KEY, false) ? 1 : 0;
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
            return logSwitchState == 1;
        }
    }
}
