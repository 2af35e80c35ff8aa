/*
 * Keeps one process-wide list of push callbacks and starts a PushMessageTask for each raw push it
 * is handed. Modules register callbacks with addPushDataFilter. The task reads the list back
 * through the static getPushDataFilters and decides delivery with isUrlMatched and
 * isFilterEnabled. Each static helper takes the manager or callback as an argument, so the task
 * needs no other access to this class.
 */
package com.sankuai.meituan.retail.common.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售推送管理类，单例，持有推送数据过滤器列表
 */
public class RetailPushManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = "RetailPushManager";
  /**
   * volatile lets getInstance's double-checked locking publish a fully built instance to other
   * threads.
   */
  public static volatile RetailPushManager instance = null;
  /**
   * The list is created with the manager. The null checks below matter only if code assigns null
   * to this public field.
   */
  public List<PushCallback> pushDataFilters = new ArrayList();

  /**
   * Returns a raw List, so PushMessageTask casts it to List<PushCallback> before iterating.
   */
  public static List getPushDataFilters(RetailPushManager retailPushManager) {
    return retailPushManager.pushDataFilters;
  }

  public static RetailPushManager getInstance() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0aea461771f28dde5a9268597a492447", 4611686018427387904L)) {
      return (RetailPushManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0aea461771f28dde5a9268597a492447");
    }
    if (instance == null) {
      synchronized (RetailPushManager.class) {
        if (instance == null) {
          instance = new RetailPushManager();
        }
      }
    }
    return instance;
  }

  /**
   * Duplicates are not filtered; a callback added twice gets onMessage twice in each pass that
   * accepts it.
   */
  public final void addPushDataFilter(@NonNull PushCallback pushDataFilter) {
    if (this.pushDataFilters == null) {
      AppLogger.logInfo("mPushDataFilterList is null when addPushDataFilter");
    } else {
      this.pushDataFilters.add(pushDataFilter);
    }
  }

  /**
   * Removes every registered callback, including ones other modules added.
   */
  public final void clearPushDataFilter() {
    if (this.pushDataFilters == null) {
      AppLogger.logInfo("mPushDataFilterList is null when clearPushDataFilter");
    } else {
      this.pushDataFilters.clear();
    }
  }

  /**
   * A task runs even with an empty list, so the message is still reported and stored with no
   * callback called.
   */
  public final void handlePushMessage(String rawMessage) {
    if (this.pushDataFilters != null) {
      new PushMessageTask(this, rawMessage).execute(ThreadManager.ThreadType.BACKGROUND);
    }
  }

  /**
   * 判断notify的filter
   */

  private boolean matchesNotifyFilter(PushCallback pushDataFilter, String url) {
    // Requires a non-null tag list and a non-empty url but never compares the tags; the result is
    // just isEnabled.
    if (pushDataFilter == null || pushDataFilter.getTags() == null || TextUtils.isEmpty(url)) {
      return false;
    }
    return pushDataFilter.isEnabled();
  }

  /**
   * 判断是否时对应的url
   */

  private boolean matchesUrlFilter(PushCallback pushDataFilter, String url) {
    if (pushDataFilter == null || pushDataFilter.getTags() == null || TextUtils.isEmpty(url)) {
      return false;
    }
    for (String filterTag : pushDataFilter.getTags()) {
      if ((!TextUtils.isEmpty(filterTag) &&
          ((filterTag.equals("itakeawaybiz://push.msg.business") ||
              filterTag.equals("itakeawaybiz://push.msg.business.v2"))
                  && (url.startsWith("itakeawaybiz://push.msg.business")
                  || url.startsWith("itakeawaybiz://push.msg.business.v2")))) || (
          !TextUtils.isEmpty(filterTag) &&
              filterTag.equals(
                  "itakeawaybiz://push.sgim.msg.offline") &&
              url.startsWith("itakeawaybiz://push.sgim.msg.offline")) || (!TextUtils.isEmpty(filterTag) && filterTag.equals(url))) {
        return true;
      }
    }
    return false;
  }

  private static Context getAppContext() {
    return AppEnv.getAppContext();
  }

  public static boolean isUrlMatched(RetailPushManager retailPushManager, PushCallback item, String url) {
    if (item == null || item.getTags() == null || TextUtils.isEmpty(url)) {
      return false;
    } else {
      for (String filterTag : item.getTags()) {
        if ((!TextUtils.isEmpty(filterTag) &&
            ((filterTag.equals("itakeawaybiz://push.msg.business") ||
                filterTag.equals("itakeawaybiz://push.msg.business.v2"))
                    && (url.startsWith("itakeawaybiz://push.msg.business")
                    || url.startsWith("itakeawaybiz://push.msg.business.v2")))) || (
            !TextUtils.isEmpty(filterTag) &&
                filterTag.equals(
                    "itakeawaybiz://push.sgim.msg.offline") &&
                url.startsWith("itakeawaybiz://push.sgim.msg.offline")) || (!TextUtils.isEmpty(filterTag) && filterTag.equals(url))) {
          return true;
        }
      }
      return false;
    }
  }

  public static boolean isFilterEnabled(RetailPushManager retailPushManager, PushCallback item, String url) {
    // Needs only a non-null tag list and a non-empty url; then the callback's own isEnabled
    // decides.
    if (item == null || item.getTags() == null || TextUtils.isEmpty(url)) {
      return false;
    } else {
      return item.isEnabled();
    }
  }

  /**
   * PushMessageTask uses this context for the package name check and the network type.
   */
  public static Context getContext() {
    return AppEnv.getAppContext();
  }
}
