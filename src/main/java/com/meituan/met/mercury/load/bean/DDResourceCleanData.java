/*
 * Describes one resource removal: name, version, a deletion timestamp and an int clean strategy,
 * exposed through getters, setters and a toString.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 清理数据
 */
@Keep
public class DDResourceCleanData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String resourceName;

    public String resourceVersion;

    /**
     * The class does not fix a unit or time base for this value; it only stores what the setter
     * receives.
     */
    public long delTimestamp;

    /**
     * A raw int. No values are defined in this class.
     */
    public int cleanStrategy;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceVersion() {
        return resourceVersion;
    }

    public void setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    public long getDelTimestamp() {
        return delTimestamp;
    }

    /**
     * This is the only accessor with a PatchProxy guard. When a patch is installed, the patch
     * handles the call and this method returns without writing the field itself.
     */
    public void setDelTimestamp(long delTimestamp) {
        if (PatchProxy.isSupport(new Object[]{delTimestamp}, this, changeQuickRedirect, false, "b25f3ef431261877a6cf9f4957f6059d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{delTimestamp}, this, changeQuickRedirect, false, "b25f3ef431261877a6cf9f4957f6059d");
            return;
        }
        this.delTimestamp = delTimestamp;
    }

    public int getCleanStrategy() {
        return cleanStrategy;
    }

    public void setCleanStrategy(int cleanStrategy) {
        this.cleanStrategy = cleanStrategy;
    }

    @Override
    public String toString() {
        return "DDResourceCleanData{" +
                "resourceName='" + resourceName + '\'' +
                ", resourceVersion='" + resourceVersion + '\'' +
                ", delTimestamp=" + delTimestamp +
                ", cleanStrategy=" + cleanStrategy +
                '}';
    }


    static {
        Paladin.record(-3616173337534149885L);
    }
}
