/*
 * Reports network request outcomes and DNS lookups to a base monitoring service as a process-wide
 * singleton, and owns a DNSMonitorHelper that resolves host names on a schedule. create must run
 * before getInstance, which throws otherwise, and the helper's task reaches back through
 * getInstance to upload its results. The static mMonitor switch is shared by all callers:
 * openMonitor and closeMonitor flip it and start or stop the stored instance's helper, and pv3
 * drops reports while it is false. Every method first asks PatchProxy about changeQuickRedirect
 * and, when support is reported, hands the call to accessDispatch and skips its own body.
 */
package com.sankuai.xm.monitor.cat;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.PhoneHelper;
import com.sankuai.xm.log.MLog;

public class CATMonitorService extends BaseMonitorService {
    /**
     * Read by every method's PatchProxy check, and the bodies below run only when that check
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 60 * 1000 = 60000, handed to the base class through setDuration in the constructor.
     */
    private static final int DNS_UPLOAD_INTERVAL = 60 * 1000;
    private static final int ELEPHANT_APP = 41;
    private static final int CURRENT_TIME = 0;
    private static final int CURRENT_NET_ENV = 0;
    private DNSMonitorHelper mDnsMonitorHelper;
    private static CATMonitorService mInstance;
    private Context mContext;
    /**
     * Static, so openMonitor or closeMonitor can set it before create runs, and the constructor
     * reads it then; the static block makes it true by default.
     */
    private static boolean mMonitor;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb2efda50e805c696d7893ed68ccc0c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb2efda50e805c696d7893ed68ccc0c7", new Class[0], Void.TYPE);
        } else {
            mMonitor = true;
        }
    }

    public CATMonitorService(Context context) {
        super(context, ELEPHANT_APP);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f719dd7bd402e6ceace7db6188cd2840", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f719dd7bd402e6ceace7db6188cd2840", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mContext = context;
        // Each new helper is built with its own lock and start flag, but it also replaces the task
        // stored in a static field of DNSMonitorHelper.
        mDnsMonitorHelper = new DNSMonitorHelper(mContext);
        setDuration(DNS_UPLOAD_INTERVAL);
        // If closeMonitor ran before create, the helper is built but left unstarted until
        // openMonitor is called.
        if (mMonitor && !mDnsMonitorHelper.isStarted()) {
            mDnsMonitorHelper.start();
        }
    }

    public static void create(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f6cde8d251b4b618d88f28943678a233", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f6cde8d251b4b618d88f28943678a233", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A second create is ignored, even with a different context, so the first context stays in
        // use.
        if (mInstance == null) {
            mInstance = new CATMonitorService(context);
        }

    }

    public static CATMonitorService getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6875b45d4bd772c57807b44546b80cc", 4611686018427387904L, new Class[0], CATMonitorService.class)) {
            return (CATMonitorService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6875b45d4bd772c57807b44546b80cc", new Class[0], CATMonitorService.class);
        }
        if (mInstance == null) {
            // Callers must have called create first; there is no lazy construction here.
            throw new RuntimeException("CATMonitorService does't init!");
        }
        return mInstance;
    }

    public static void openMonitor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7d343574f2b23ed36ff30f5c9d0e595b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7d343574f2b23ed36ff30f5c9d0e595b", new Class[0], Void.TYPE);
            return;
        }
        mMonitor = true;
        // With no instance yet only the flag changes, and the constructor picks it up later.
        if (mInstance != null && !mInstance.mDnsMonitorHelper.isStarted()) {
            mInstance.mDnsMonitorHelper.start();
        }
    }

    public static void closeMonitor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "397076e0e412ebfe77202a664157bab3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "397076e0e412ebfe77202a664157bab3", new Class[0], Void.TYPE);
            return;
        }
        mMonitor = false;
        if (mInstance != null && mInstance.mDnsMonitorHelper.isStarted()) {
            mInstance.mDnsMonitorHelper.stop();
        }
    }

    public void pv3(CATInfo catInfo) {
        if (PatchProxy.isSupport(new Object[]{catInfo}, this, changeQuickRedirect, false, "895f789210ae923e1ac1a62e6f21f82b", 4611686018427387904L, new Class[]{CATInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catInfo}, this, changeQuickRedirect, false, "895f789210ae923e1ac1a62e6f21f82b", new Class[]{CATInfo.class}, Void.TYPE);
            return;
        }
        // Null input, an empty url and the internal codes -1000 and -1001 return before any
        // logging or reporting.
        if (catInfo == null || TextUtils.isEmpty(catInfo.url)
                || catInfo.code == -1000
                || catInfo.code == -1001) {
            return;
        }
        // Strip the scheme prefix from the reported url
        int protocol;
        if (catInfo.url.startsWith("https://")) {
            protocol = 8;
            catInfo.url = catInfo.url.substring(8);
        } else {
            protocol = 0;
            if (catInfo.url.startsWith("http://")) {
                catInfo.url = catInfo.url.substring(7);
            }
        }
        MLog.d("CATMonitorService", "pv3, catInfo = " + catInfo.toString());
        // The url is stripped and logged even when monitoring is off; only the upload is skipped.
        if (mMonitor) {
            // The fixed time and network values, the computed protocol and the code from
            // getCatCode go to the base class's pv3 overload together with the sizes and response
            // time.
            pv3(CURRENT_TIME, catInfo.url, 0, protocol, getCatCode(catInfo.code, catInfo.httpCode), catInfo.requestSize, catInfo.responseSize, catInfo.responseTime, null);
        }
    }

    @Override
    public String getUnionid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c62c13229e2a609adcefcbdf5a66190d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c62c13229e2a609adcefcbdf5a66190d", new Class[0], String.class);
        }
        // The device id from PhoneHelper serves as the union id for reports.
        return PhoneHelper.getDeviceId(mContext);
    }

    public void addCheckDNSHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "ec0e8ebefe782d5d15b31dfcea32b7d1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "ec0e8ebefe782d5d15b31dfcea32b7d1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mDnsMonitorHelper != null) {
            mDnsMonitorHelper.addHost(host);
        }
    }

    // Keeps HTTP codes in (200, 600] and negative ones; anything else maps to the internal code offset by 1000
    private int getCatCode(int xmCode, int httpCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(xmCode), new Integer(httpCode)}, this, changeQuickRedirect, false, "7198392d06877f76c04b42e01feef534", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(xmCode), new Integer(httpCode)}, this, changeQuickRedirect, false, "7198392d06877f76c04b42e01feef534", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // For example httpCode 404 returns 404 and httpCode -3 returns -3, while httpCode 200 with
        // xmCode 5 falls through to 1005.
        if (httpCode > 200 && httpCode <= 600) {
            return httpCode;
        }
        if (httpCode < 0) {
            return httpCode;
        }
        return xmCode + 1000;
    }

}
