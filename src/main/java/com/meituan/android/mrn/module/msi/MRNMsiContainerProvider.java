/*
 * Supplies MSI with details of the MRN container: the bundle version, and a ContainerInfo holding
 * a fixed SDK version string, the container name "mrn" and an app name. Each lookup prefers a
 * bundle given at construction. Otherwise it finds the MRN instance tied to the React context at
 * call time, so results can change once that instance has a bundle. When no instance is found,
 * both lookups give an empty string.
 */
package com.meituan.android.mrn.module.msi;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ContainerInfo;

import java.util.Map;

public final class MRNMsiContainerProvider implements MRNBundleInfoProvider {
    static {
        Paladin.record(-8709826272983236946L);
    }

    /**
     * Each constructor assigns only one of these fields, and a non-null bundle takes precedence in
     * both lookups.
     */
    public ReactApplicationContext reactContext = null;
    public MRNBundle bundle = null;

    public MRNMsiContainerProvider(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public MRNMsiContainerProvider(MRNBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final String getBundleVersion() {
        if (bundle != null) {
            return bundle.version;
        } else {
            MRNInstance mrnInstance = MRNInstanceUtils.getMRNInstance(reactContext);
            final MRNBundle bundle = mrnInstance == null ? null : mrnInstance.bundle;
            return bundle == null ? "" : bundle.version;
        }
    }

    @Override
    public final ContainerInfo getContainerInfo() {

        String appName;
        if (bundle != null) {
            appName = bundle.name;
        } else {
            MRNInstance mrnInstance = MRNInstanceUtils.getMRNInstance(reactContext);
            if (mrnInstance == null) {
                appName = "";
            } else {
                final MRNBundle bundle = mrnInstance.bundle;
                // when enabled, fall back to the instance's name if the bundle has none
                if (MRNCommonConfig.getInstance().fixMsiContextBundleName()) {
                    if (bundle != null && !TextUtils.isEmpty(bundle.name)) {
                        appName = bundle.name;
                    } else {
                        appName = mrnInstance.bundleName;
                    }
                } else {
                    appName = bundle == null ? "" : bundle.name;
                }
            }
        }

        return new MRNContainerInfo("3.1228.403-wme-2", "mrn", appName);
    }

    final class MRNContainerInfo extends ContainerInfo {

        public MRNContainerInfo(String jsSDKVersion, String containerName, String appName) {
            super(jsSDKVersion, containerName, appName);
        }

        @Override
        public final Map<String, Object> getExtras() {
            // The debug flag is written on every call, so the extras reflect the current debug
            // mode rather than the one in effect at construction.
            putExtra("isDebug", DebugMode.isDebug());
            return super.getExtras();
        }
    }
}
