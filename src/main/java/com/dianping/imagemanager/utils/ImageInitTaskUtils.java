/*
 * Installs the image library's monitoring and logging backends into the IMBaseEnvironment
 * singleton. init builds one BaseMonitorService whose union id is the current DPImageEnvironment
 * UUID. It sets monitorService to an IMMonitorService adapter that passes every pv, pv3 and pv4
 * overload straight to that service, and sets codeLog to an IMCodeLog that forwards to
 * NovaCodeLog. Both assignments replace whatever those fields held, so image code reporting
 * through them uses these backends only after init has run.
 */
package com.dianping.imagemanager.utils;

import android.content.Context;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.imagemanager.base.DPImageEnvironment;
import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.dianping.imagemanager.base.IMCodeLog;
import com.dianping.imagemanager.base.IMMonitorService;
import com.dianping.monitor.MonitorService;
import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.Paladin;

public class ImageInitTaskUtils {
    static {
        Paladin.record(-3007867697866776773l);
    }

    public static void init(Context context) {
        android.util.Log.i("ImageInitTaskUtils", "ImageInitTaskUtils init");
        //初始化monitorService
        final MonitorService monitorService = new BaseMonitorService(context, 10) {
            @Override
            public String getUnionid() {
                return DPImageEnvironment.getInstance().getUuid();
            }
        };
        IMBaseEnvironment.getInstance().monitorService =  new IMMonitorService() {
            @Override
            public void pv(long key, String url, int index0Succ1fail, int type, int mtRequestId, int size, int isGif,
                           int bizId) {
                // Arguments pass through in the order of the adapter's own signature; the adapter
                // adds no filtering or defaults.
                monitorService.pv(key, url, index0Succ1fail, type, mtRequestId, size, isGif, bizId);
            }

            @Override
            public void pv3(long key, String url, int index0Succ1fail, int type, int size, int isGif,
                            int bizId, int mtRequestId, String thumbnailUrl) {
                monitorService.pv3(key, url, index0Succ1fail, type, size, isGif, bizId, mtRequestId, thumbnailUrl);
            }

            @Override
            public void pv3(long key, String url, int index0Succ1fail, int type, int size, int isGif,
                            int bizId, int mtRequestId, String thumbnailUrl, int entrance) {
                // The overloads taking entrance or context differ only in the trailing arguments
                // they forward, each to the matching monitorService overload.
                monitorService.pv3(key, url, index0Succ1fail, type, size, isGif, bizId, mtRequestId, thumbnailUrl, entrance);
            }

            @Override
            public void pv4(long key, String url, int index0Succ1fail, int type, int size, int isGif,
                            int bizId, int mtRequestId, String thumbnailUrl, String context) {
                monitorService.pv4(key, url, index0Succ1fail, type, size, isGif, bizId, mtRequestId, thumbnailUrl, context);
            }

            @Override
            public void pv4(long key, String url, int index0Succ1fail, int type, int size, int isGif,
                            int bizId, int mtRequestId, String thumbnailUrl, String context, int entrance) {
                monitorService.pv4(key, url, index0Succ1fail, type, size, isGif, bizId, mtRequestId, thumbnailUrl, context, entrance);
            }
        };
        // Replaces the image library's code logger; both i and e pass the caller's class, tag and
        // message unchanged.
        IMBaseEnvironment.getInstance().codeLog = new IMCodeLog() {
            @Override
            public void i(final Class compatClass, final String tag, final String message) {
                NovaCodeLog.i(compatClass, tag, message);
            }
            @Override
            public void e(final Class compatClass, final String tag, final String message) {
                NovaCodeLog.e(compatClass, tag, message);
            }
        };
    }
}
