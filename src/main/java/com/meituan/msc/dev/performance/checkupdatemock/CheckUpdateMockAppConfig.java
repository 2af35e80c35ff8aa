/*
 * Value holder pairing an app id with its check-update URL; @Keep protects it from shrinking and
 * renaming, and equality compares both fields.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.Objects;

@Keep
public class CheckUpdateMockAppConfig {
    static {
        Paladin.record(5658353005179370012L);
    }

    public String appId;
    public String checkUpdateUrl;

    public CheckUpdateMockAppConfig(String appId, String checkUpdateUrl) {
        this.appId = appId;
        this.checkUpdateUrl = checkUpdateUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckUpdateMockAppConfig that = (CheckUpdateMockAppConfig) o;
        return Objects.equals(appId, that.appId) && Objects.equals(checkUpdateUrl, that.checkUpdateUrl);
    }

    @Override
    public int hashCode() {
        // Hashes an empty array, so every instance gets the same hash code; this stays consistent
        // with equals, though hash-based collections place all configs in one bucket.
        return Objects.hash(new Object[]{});
    }
}
