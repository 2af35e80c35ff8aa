/*
 * Maps a response key to a new monitor of the matching ShareMonitor subclass through one lazily
 * created shared factory. Callers obtain the factory with getInstance and call createMonitor with
 * a key from ShareConstants plus the share type and bean. Type and bean pass unchanged to the new
 * monitor. Each call builds a fresh monitor rather than reusing one.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.COPY_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.MORE_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.PASSWORD_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.POSTER_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.PYQ_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.QQZONE_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.QQ_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.SCREEN_DOWNLOAD_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.WX_RESPONSE_KEY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public class ShareMonitorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a reference set in getInstance is seen fully built by threads that skip the
     * lock.
     */
    public static volatile ShareMonitorFactory instance = null;

    static {
        Paladin.record(-3964903641286103174L);
    }

    public static ShareMonitorFactory getInstance() {
        Object[] args = new Object[0];
        // When PatchProxy.isSupport accepts, the dispatched factory is returned instead of the
        // singleton below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "232117e22fab7b810350e9d9da204395",
                4611686018427387904L)) {
            return (ShareMonitorFactory) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "232117e22fab7b810350e9d9da204395");
        }
        // Double-checked locking creates at most one instance even when threads race on the first
        // call.
        if (instance == null) {
            synchronized (ShareMonitorFactory.class) {
                if (instance == null) {
                    instance = new ShareMonitorFactory();
                }
            }
        }
        return instance;
    }

    public final ShareMonitor createMonitor(String key, IShareBase.ShareType type, ShareBaseBean bean) {
        Object[] args = {key, type, bean};
        // A dispatched monitor from PatchProxy, when accepted, replaces the switch below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "65e94157d548edf82b73b4cacabdaaba",
                4611686018427387904L)) {
            return (ShareMonitor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "65e94157d548edf82b73b4cacabdaaba");
        }
        // A String switch calls key.hashCode(), so a null key throws NullPointerException rather
        // than reaching default.
        switch (key) {
            // Both WeChat keys build the same monitor class, with type and bean passed through
            // unchanged.
            case WX_RESPONSE_KEY:
            case PYQ_RESPONSE_KEY:
                return new WeixinShareMonitor(type, bean);
            // QqShareMonitor picks its key from type, not from key, so a QQ_RESPONSE_KEY lookup
            // with a non-QQ type still reports under QQZONE_RESPONSE_KEY.
            case QQ_RESPONSE_KEY:
            case QQZONE_RESPONSE_KEY:
                return new QqShareMonitor(type, bean);
            case COPY_RESPONSE_KEY:
                return new CopyShareMonitor(type, bean);
            case PASSWORD_RESPONSE_KEY:
                return new PasswordShareMonitor(type, bean);
            case MORE_RESPONSE_KEY:
                return new MoreShareMonitor(type, bean);
            case SCREEN_DOWNLOAD_RESPONSE_KEY:
                return new ScreenDownloadShareMonitor(type, bean);
            case POSTER_RESPONSE_KEY:
                return new PosterShareMonitor(type, bean);
            // Keys without a case, such as SMS_RESPONSE_KEY or either screenshot key, return null,
            // so callers must check before using the monitor.
            default:
                return null;
        }
    }
}
