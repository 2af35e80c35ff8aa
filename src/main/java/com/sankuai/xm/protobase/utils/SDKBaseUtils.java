/*
 * Turns a file size into an upload timeout in milliseconds, using the duration constants declared
 * here, which are all in milliseconds.
 */
package com.sankuai.xm.protobase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SDKBaseUtils {
    public static final int HALF_MIN = 30 * 1000;
    public static final int TEN_MIN = 10 * 60 * 1000;
    public static final int FIVE_MIN = 5 * 60 * 1000;
    public static final int THREE_MIN = 3 * 60 * 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SDKBaseUtils() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "22d3f6612d0d4fdff7cef95280609b07", 4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "22d3f6612d0d4fdff7cef95280609b07", new Class[]{}, void.class);
        }
    }

    /**
     * Allows one minute for each started million bytes, capped at TEN_MIN; if PatchProxy reports a
     * patch, the patch's result is returned instead.
     */
    public static int getUploadTimeOut(long fileSize) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{fileSize}, null, changeQuickRedirect, true, "13777d3d1051af7ee9bf480f27909abc", 4611686018427387904L, new Class[]{long.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{fileSize}, null, changeQuickRedirect, true, "13777d3d1051af7ee9bf480f27909abc", new Class[]{long.class}, int.class);
        }
        int timeout = HALF_MIN;
        // Integer division drops the remainder, so 2,500,000 bytes gives (2 + 1) * 60000 = 180000
        // and 0 bytes gives 60000; sizes from 9,000,000 bytes up reach 600000.
        int tmpTimeout = ((int) (fileSize / 1000000) + 1) * 60 * 1000;//根据文件大小设置超时时间，每1M加1分钟，最多10分钟
        if (tmpTimeout > TEN_MIN){
            tmpTimeout = TEN_MIN;
        }

        // The HALF_MIN default is kept only when the product is below 30000, for example -60000
        // from fileSize -2,000,000.
        if (tmpTimeout >= HALF_MIN) {
            timeout = tmpTimeout;
        }
        return timeout;
    }

}
