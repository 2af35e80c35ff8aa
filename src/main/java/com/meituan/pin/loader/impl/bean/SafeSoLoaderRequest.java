/*
 * Mutable request object that SafeSoLoaderTask reads while loading; it carries resource details,
 * session data and flags such as isPike, which decides there whether outcome events are reported.
 */
package com.meituan.pin.loader.impl.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SafeSoLoaderRequest {
    static {
        Paladin.record(8770591803168190984L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Boolean, so it stays null until assigned, unlike the primitive boolean flags below,
     * which default to false.
     */
    public Boolean a42;

    /**
     * Defaults to "1" when the caller does not set it.
     */
    public String responseVersion = "1";
    public RequestResource resourceInfo;
    public Class cls;
    public String uuid;
    public String r1513_n1135;
    public Boolean s913;
    public boolean openHttpRetry;
    public boolean openHttpDownload;
    public String r1513_b21_n1135;
    public String r1513_o19_n1135;
    public String encryptKey;
    public String extraInfo;
    public String sessionId;
    public boolean isPike;

    /**
     * SafeSoLoaderTask reads resourceInfo's abiType as the event type when it reports a pike
     * request.
     */
    @Keep
    public static final class RequestResource {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String version;
        public String ufid;
        public String md5;
        public String abiType;
    }

    @Keep
    public static class SafelyRequestResource {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String textra;
        public String version;
        public String foodGis;
        public String ufid;

        /**
         * Takes its parameters in the same order as ResourceKey's constructor: name, textra,
         * version, foodGis, ufid.
         */
        public SafelyRequestResource(String name, String textra, String version, String foodGis, String ufid) {
            this.name = name;
            this.textra = textra;
            this.version = version;
            this.foodGis = foodGis;
            this.ufid = ufid;
        }
    }

    public Class getCls() {
        return cls;
    }
}
