/*
 * Holds the parsed form of the stored common-config JSON. HornCommonConfigUtil parses the whole
 * string into this class and keeps only commonConfig. Each of its four section lists holds key
 * entries, which the util's lookups scan for a boolean flag or an extra string.
 */
package com.sankuai.wme.data.horn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class HornCommonConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the parsed JSON has no such object; the util then caches null and every lookup
     * answers false or null.
     */
    public HornCommonConfig commonConfig;

    @Keep
    public class HornCommonConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CommonConfigData> me;
        public List<CommonConfigData> order;
        public List<CommonConfigData> web;
        public List<CommonConfigData> other;

        public HornCommonConfig() {
            Object[] args = new Object[]{HornCommonConfigData.this};
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, patchRedirect, false, "77f9846f8a92774e029a09f72a1621e3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, patchRedirect, false, "77f9846f8a92774e029a09f72a1621e3");
            }
        }
    }

    /**
     * One switch entry: lookups match configKey exactly, then read configValue for the
     * is...Enabled checks or configExtra for the get...Extra calls.
     */
    @Keep
    public class CommonConfigData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String configDesc;
        public String configExtra;
        public String configKey;
        public boolean configValue;
    }

    static {
        Paladin.record(-4027545166097209792L);
    }
}
