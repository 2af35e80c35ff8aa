/*
 * Produces a device fingerprint string. A lazily created singleton holds a DFPInfoProvider that
 * supplies the device UUID and the configured channel, while its other fields return null.
 * getFingerPrint passes that provider to MTGuard.deviceFingerprintData and turns an empty or
 * "unknown" result into an empty string.
 */
package com.meituan.epassport.base.utils;

import android.text.TextUtils;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.uuid.GetUUID;

/**
 * 获取fingerPrint
 */
public class GuardUtils {

    static {
        Paladin.record(8739517176786169408L);
    }

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    public static volatile GuardUtils instance;

    public DFPInfoProvider infoProvider = new DFPInfoProvider() {
        @Override
        public String business() {
            return null;
        }

        @Override
        public String optional() {
            return null;
        }

        @Override
        public String source() {
            return null;
        }

        @Override
        public String dpid() {
            return null;
        }

        @Override
        public String getUUID() {
            // The UUID is fetched synchronously each time the provider is asked for it, using the
            // Context stored by the SDK manager.
            return GetUUID.getInstance().getSyncUUID(EPassportSdkManager.getContext(), null);
        }

        @Override
        public String getMagicNumber() {
            return null;
        }

        @Override
        public String getChannel() {
            return ParamsManager.INSTANCE.getRequiredParams().getChannel();
        }

        @Override
        public String getPushToken() {
            return null;
        }
    };

    public static GuardUtils getInstance() {
        if (instance == null) {
            synchronized (GuardUtils.class) {
                if (instance == null) {
                    instance = new GuardUtils();
                }
            }
        }
        return instance;
    }

    public String getFingerPrint() {
        String fingerPrint = MTGuard.deviceFingerprintData(infoProvider);
        // Callers get "" rather than null or "unknown", so a single emptiness check covers every
        // failure form.
        if (TextUtils.isEmpty(fingerPrint) || "unknown".equals(fingerPrint)) {
            return "";
        }
        return fingerPrint;
    }
}
