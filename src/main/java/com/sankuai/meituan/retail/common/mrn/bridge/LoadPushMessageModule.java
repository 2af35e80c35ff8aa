/*
 * Serves in-app notices, stored per page by NoticeManager, to React Native JavaScript as JSON
 * strings. loadMessage picks one notice, reports it as shown and returns it as MRNTipModel JSON.
 * loadNoticeByPageId returns every notice that passes filterItems, which keeps msgType 3 items
 * whose version window, checked by isSupportVersion and compareVersion, contains the installed app
 * version. A null or empty notice list resolves with an empty string, and the bridge methods
 * settle their promise through a helper that ignores a null promise and logs a throwing one.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoadPushMessageModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "RetailLoadPushMessageModule";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Payload sent to JavaScript for one notice: its title and context text, its id as messageId,
     * and the environment string from AnalyticsHelper.
     */
    public static class MRNTipModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long messageId;
        public String title;
        public String context;
        public String x_env;

        public MRNTipModel(String title, String context, long messageId, String x_env) {
            this.title = title;
            this.context = context;
            this.messageId = messageId;
            this.x_env = x_env;
        }

        /**
         * A null item gives "" rather than JSON, the same value loadMessage resolves with when
         * nothing qualifies.
         */
        public static String createJsonByNoticeItem(NoticeBean.NoticeItem noticeItem) {
            Object[] objArr = {noticeItem};
            ChangeQuickRedirect changeQuickRedirect2 = MRNTipModel.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "507efc35625e019e558654b92dab421a", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "507efc35625e019e558654b92dab421a");
            } else if (noticeItem == null) {
                return "";
            } else {
                return JsonUtils2.toJson(new MRNTipModel(noticeItem.title, noticeItem.context, noticeItem.id, AnalyticsHelper.getEnvironment()));
            }
        }
    }

    static {
        Paladin.record(4206758152386576549L);
    }

    public LoadPushMessageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Only the first item whose msgType is 3 is reported as shown and sent to JS. Afterwards the
     * whole list, unchanged, is written back for the page.
     */
    @ReactMethod
    public void loadMessage(int pageId, final Promise promise) {
        Object[] objArr = {Integer.valueOf(pageId), promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea34eef49efa307dffa568eba4a427f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea34eef49efa307dffa568eba4a427f9");
            return;
        }
        AppLogger.debug("Notice::", "loadMessage:" + pageId);
        List<NoticeBean.NoticeItem> notices = NoticeManager.getInstance().getNotices(pageId);
        // A null or empty list skips reporting and write-back and resolves "" directly.
        if (!CollectionUtils2.isEmpty(notices)) {
            // Stays "" when no item has msgType 3, yet the list is still written back below.
            String result = "";
            for (NoticeBean.NoticeItem noticeItem : notices) {
                // There is no version check on this path, unlike loadNoticeByPageId, so a msgType
                // 3 item outside its version window can still be reported and returned.
                if (noticeItem.msgType == 3) {
                    NoticeReporter.reportPopupShown(pageId, noticeItem.id);
                    result = MRNTipModel.createJsonByNoticeItem(noticeItem);
                    break;
                }
            }
            NoticeManager.getInstance().setNotices(pageId, notices);
            resolve(promise, result);
            return;
        }
        resolve(promise, "");
    }

    @ReactMethod
    public void loadNoticeByPageId(int pageId, final Promise promise) {
        Object[] objArr = {Integer.valueOf(pageId), promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e34449d818532b103251dab8f098ec68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e34449d818532b103251dab8f098ec68");
            return;
        }
        AppLogger.debug("Notice::", "loadNoticeByPageId:" + pageId);
        // This path reports nothing as shown and writes nothing back to NoticeManager.
        List<NoticeBean.NoticeItem> items = NoticeManager.getInstance().getNotices(pageId);
        if (!CollectionUtils2.isEmpty(items)) {
            // A non-empty list whose items are all filtered out still goes to toJson as an empty
            // list, so the result differs from the "" returned for a missing list.
            resolve(promise, JsonUtils2.toJson(filterItems(items)));
        } else {
            resolve(promise, "");
        }
    }

    /**
     * Always returns a new list: null or empty input gives an empty one, null entries are skipped,
     * and kept items stay in input order.
     */
    public List<NoticeBean.NoticeItem> filterItems(List<NoticeBean.NoticeItem> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a1cfffe335a1a2b8f3e902358519775", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a1cfffe335a1a2b8f3e902358519775");
        }
        List<NoticeBean.NoticeItem> res = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(items)) {
            for (NoticeBean.NoticeItem item : items) {
                if (!(item == null || item.msgType != 3 || !isSupportVersion(item))) {
                    res.add(item);
                }
            }
        }
        return res;
    }

    /**
     * Accepts a current version from lowVersion inclusive up to highVersion exclusive, where an
     * empty bound is left open; a null versionControl accepts every version.
     */
    public boolean isSupportVersion(@NonNull NoticeBean.NoticeItem noticeItem) {
        Object[] objArr = {noticeItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7c8dbea422a19988f9b375e6e97af8b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7c8dbea422a19988f9b375e6e97af8b")).booleanValue();
        } else if (noticeItem.versionControl == null) {
            return true;
        } else {
            String lowVersion = noticeItem.versionControl.lowVersion;
            String highVersion = noticeItem.versionControl.highVersion;
            String curVersion = AppUtils2.getVersionName(AppEnv.getApplication());
            // compareVersion(low, cur) is -1 only when cur is older than low, so an equal or newer
            // cur passes; e.g. low "5.2" and cur "5.9.1" compare as 1.
            boolean validLow = TextUtils.isEmpty(lowVersion) || -1 != compareVersion(lowVersion, curVersion);
            // Only -1 passes here, meaning cur is strictly older than high; e.g. with high "5.10",
            // cur "5.9.1" gives -1 and passes, while cur "5.10" gives 0 and fails.
            boolean validHigh = TextUtils.isEmpty(highVersion) || -1 == compareVersion(highVersion, curVersion);
            if (!validLow || !validHigh) {
                return false;
            }
            return true;
        }
    }

    // Returns 1 if v2 is newer than v1, -1 if older, 0 if equal (dot-separated numeric parts).
    public int compareVersion(@NonNull String v1, @NonNull String v2) {
        // Parts are read as decimal numbers, so "1.10" is newer than "1.2", and a missing part
        // counts as 0, so "1" equals "1.0". Trace of ("1.2","1.10"): the first parts 1 and 1 match
        // and both cursors skip the dot; the second parts 2 and 10 make v22 > v11, so the result
        // is 1.
        int i = 0;
        int len1 = v1.length();
        int len2 = v2.length();
        int max = Math.max(len1, len2);
        int j = 0;
        // Runs while either cursor is inside the longer length; once one string is used up, its
        // parts read as 0 until the other ends.
        while (i < max || j < max) {
            int v11 = 0;
            while (i < len1 && v1.charAt(i) != '.') {
                v11 = (v11 * 10) + (v1.charAt(i) - '0');
                i++;
            }
            int v22 = 0;
            while (j < len2 && v2.charAt(j) != '.') {
                v22 = (v22 * 10) + (v2.charAt(j) - '0');
                j++;
            }
            if (v22 > v11) {
                return 1;
            }
            if (v22 < v11) {
                return -1;
            }
            // Steps both cursors past the dot; a cursor already at its end just moves beyond it,
            // which the inner loops' bounds tolerate.
            i++;
            j++;
        }
        return 0;
    }

    private void reject(Promise promise, Throwable reason) {
        Object[] objArr = {promise, reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12ad5095bed5abb923059e09c5c7ec6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12ad5095bed5abb923059e09c5c7ec6a");
        } else if (promise != null) {
            try {
                promise.reject(reason);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * A null promise is ignored, and an exception from resolve is logged instead of reaching the
     * bridge method that called it.
     */
    private void resolve(Promise promise, String result) {
        Object[] objArr = {promise, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a717ef5e01f475b3b2b4ce509243dc98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a717ef5e01f475b3b2b4ce509243dc98");
        } else if (promise != null) {
            try {
                promise.resolve(result);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }
}
