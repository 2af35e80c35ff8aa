/*
 * Keeps one process-wide ActivityFixConfig, a Gson-mapped object holding a single
 * useAndroidActivityFix flag. loadConfig asks HornConfigSecurity for the value stored under
 * HORN_KEY, and its callback stores the parsed object through setConfig while holding the class
 * lock. getConfig reads it under that same lock and falls back to a fresh default object when
 * nothing has been stored.
 */
package com.meituan.android.mtb.container.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.ResultCallback;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerHornConfig {
    static {
        Paladin.record(-3208459405690336489L);
    }

    public static final String TAG = "RMPContainerHornConfig";

    public static final String HORN_KEY = "rmp_mtb_container";

    /**
     * Null until a fetch delivers a value; read it through getConfig, which never exposes the
     * null.
     */
    public static ContainerHornConfig.ActivityFixConfig config;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills useAndroidActivityFix from the JSON key of the same name; when that key is
     * absent, the field keeps Java's default, false.
     */
    public static final class ActivityFixConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("useAndroidActivityFix")
        public boolean useAndroidActivityFix;

        private boolean getUseAndroidActivityFix() {
            return useAndroidActivityFix;
        }

        private void setUseAndroidActivityFix(boolean useAndroidActivityFix) {
            this.useAndroidActivityFix = useAndroidActivityFix;
        }

        @Override
        public final String toString() {
            return "RMPMTBContainerHorn{" +
                    "useAndroidActivityFix=" + useAndroidActivityFix +
                    '}';
        }
    }

    /**
     * Assigns and returns the same object. It takes no lock itself, so the callers below wrap it
     * in synchronized on the class to pair with getConfig.
     */
    public static ActivityFixConfig setConfig(ActivityFixConfig activityFixConfig) {
        return config = activityFixConfig;
    }

    /**
     * Never returns null: with no stored value it builds a new default object on each call, so its
     * flag reads false and any change made to it is lost.
     */
    @NonNull
    public static synchronized ActivityFixConfig getConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e75fa2fd2af40e33fe930346ca93a3af", 4611686018427387904L)) {
            return (ActivityFixConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e75fa2fd2af40e33fe930346ca93a3af");
        }
        return config == null ? new ActivityFixConfig() : config;
    }

    /**
     * Any exception thrown while starting the fetch is logged and swallowed, leaving the stored
     * config as it was.
     */
    public static void loadConfig(Context context) {
        try {
            // The TypeToken decides the type HornConfigSecurity parses into, and onReady depends on it for
            // its cast.
            HornConfigSecurity.fetchConfig(context, HORN_KEY, new TypeToken<ContainerHornConfig.ActivityFixConfig>() {
            }, new ResultCallback() {
                @Override
                public final void onReady(@NonNull Object value) {
                    ContainerHornConfig.ActivityFixConfig activityFixConfig = (ContainerHornConfig.ActivityFixConfig) value;
                    if (PatchProxy.isSupport(new Object[]{activityFixConfig}, this, changeQuickRedirect, false, "786b29bbc25e99aaaf2726b8bbf00dd2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{activityFixConfig}, this, changeQuickRedirect, false, "786b29bbc25e99aaaf2726b8bbf00dd2");
                    } else {
                        // Locks ContainerHornConfig.class, the same monitor the static
                        // synchronized getConfig holds, so a read never interleaves with this
                        // write.
                        synchronized (ContainerHornConfig.class) {
                            setConfig(activityFixConfig);
                        }
                    }
                }

                private void applyConfig(@NonNull ContainerHornConfig.ActivityFixConfig activityFixConfig) {
                    if (PatchProxy.isSupport(new Object[]{activityFixConfig}, this, changeQuickRedirect, false, "786b29bbc25e99aaaf2726b8bbf00dd2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{activityFixConfig}, this, changeQuickRedirect, false, "786b29bbc25e99aaaf2726b8bbf00dd2");
                    } else {
                        synchronized (ContainerHornConfig.class) {
                            setConfig(activityFixConfig);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
