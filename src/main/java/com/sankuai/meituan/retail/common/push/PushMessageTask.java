/*
 * Parses one raw push payload off the main path and turns it into a PushMessage, then reports,
 * stores and hands it to the manager's registered callbacks. doInBackground parses the JSON,
 * records the url and builds the message. It drops the message when the appname differs from this
 * package, "extra" is missing, or the user is logged out and the message is not flagged with
 * validLogout. The url, extra and channelInfo fields hold one message's state between building and
 * onResult, so each raw message needs its own task instance.
 */
package com.sankuai.meituan.retail.common.push;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushMessageStore;
import com.sankuai.wme.push.PushReportUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageTask extends ThreadManager.ThreadTask {
  /**
   * Read by every PatchProxy.isSupport check below; each method runs its own body only when that
   * check is false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public JSONObject channelInfo = null;
  public JSONObject extra = null;
  public final RetailPushManager manager;
  public final String rawMessage;
  public String url = null;

  public PushMessageTask(RetailPushManager retailPushManager, String rawMessage2) {
    this.manager = retailPushManager;
    this.rawMessage = rawMessage2;
  }

  @Override
  public final Object doInBackground(Object obj) {
    if (PatchProxy.isSupport(new Object[]{(Void)obj}, this, changeQuickRedirect, false, "da4be6ebf1c907d6913e293014a26575", 4611686018427387904L)) {
      return (PushMessage) PatchProxy.accessDispatch(new Object[]{(Void)obj}, this, changeQuickRedirect, false, "da4be6ebf1c907d6913e293014a26575");
    } else {
      try {
        JSONObject jSONObject = new JSONObject(this.rawMessage);
        // getString throws when "url" is missing, which ends the task with null. Because url is
        // set first, it stays recorded even if building fails later.
        this.url = jSONObject.getString("url");
        // The switch defaults to true, so the url is reported unless a stored value turns it off.
        if (SpManager.clearObservers().getBoolean("push_url_count_switch", true)) {
          RetailOrderMonitor.reportPushUrl(this.url, this.rawMessage);
        }
        return buildPushMessage(jSONObject);
      } catch (JSONException e) {
        // A malformed payload or a missing url yields null, which onResult ignores.
        e.printStackTrace();
        return null;
      }
    }
  }
  

  private PushMessage buildPushMessage(JSONObject jSONObject) {
    if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "238468e7423254ea1ef85f854f15560f", 4611686018427387904L)) {
      return (PushMessage) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "238468e7423254ea1ef85f854f15560f");
    } else if (jSONObject == null) {
      return null;
    } else {
      String appname = null;
      try {
        // appname is required and throws when missing; the two optJSONObject calls give null for
        // absent or non-object keys. On any throw the catch clears both fields, so the check below
        // rejects the message.
        appname = jSONObject.getString("appname");
        this.extra = jSONObject.optJSONObject("extra");
        this.channelInfo = jSONObject.optJSONObject("channelInfo");
      } catch (JSONException e) {
        this.extra = null;
        this.channelInfo = null;
        e.printStackTrace();
      }
      // For example, an appname naming another package, or a payload without "extra", returns null
      // before any login check.
      if (TextUtils.isEmpty(appname) || !TextUtils.equals(appname, RetailPushManager.getContext().getPackageName()) || this.extra == null)
      {
        AppLogger.logInfoWithTag(RetailPushManager.TAG, "empty ..");
        return null;
      }
      boolean validLogout = false;
      try {
        // Only the value 1 counts. A missing key, 0, or any other number leaves validLogout false,
        // so login is required.
        if (1 == this.extra.optInt("validLogout", 0)) {
          validLogout = true;
        }
        AppLogger.logInfoWithTag(RetailPushManager.TAG, "validLogout " + validLogout);
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      // Messages flagged validLogout pass even when nobody is logged in; all others are dropped
      // while logged out.
      if (!validLogout && !UserCenter2.isLogin()) {
        AppLogger.logInfoWithTag(RetailPushManager.TAG, "not login");
        return null;
      }
      try {
        // Gson fills the message from "extra" first, and every assignment below overwrites any
        // same-named value it set.
        PushMessage pushMessage = (PushMessage) GsonUtil2.fromJson(this.extra.toString(), PushMessage.class);
        String optString = this.extra.optString("order_id");
        boolean optBoolean = this.extra.optBoolean("cancel_order_sound");
        if (!TextUtils.isEmpty(optString)) {
          // A non-numeric order_id makes parseLong throw, and the catch below drops the whole
          // message. For example, "123" becomes 123.
          pushMessage.wm_order_view_id = Long.parseLong(optString);
        }
        pushMessage.cancel_order_sound = optBoolean;
        String optString2 = this.extra.optString("channelID");
        if (!TextUtils.isEmpty(optString2)) {
          // channelID must fit a short, from -32768 to 32767. For example, "40000" throws and the
          // message is dropped.
          pushMessage.channelId = Short.parseShort(optString2);
        }
        // Reads the same top-level "url" already held in this.url.
        pushMessage.uri = jSONObject.getString("url");
        AppLogger.logInfoWithTag("NotificationChannelHelper ", pushMessage.uri);
        pushMessage.title = jSONObject.optString("title", "");
        pushMessage.message = jSONObject.optString("content", "");
        pushMessage.netType = NetworkUtil2.getNetworkTypeCode(RetailPushManager.getContext());
        // groupid defaults to 0 when absent.
        pushMessage.pushId = jSONObject.optLong("groupid", 0);
        pushMessage.pushSdk = "4060300";
        pushMessage.receive_time = System.currentTimeMillis();
        // The payload's store id is kept before being replaced by the logged-in store's id. For
        // example, payload 100 and user "200" give originWmPoiId 100 and wmPoiId 200. A payload id
        // of 0 or less leaves originWmPoiId as Gson set it.
        if (pushMessage.wmPoiId > 0) {
          pushMessage.originWmPoiId = pushMessage.wmPoiId;
        }
        String poiId = UserCenter2.getPoiId();
        if (!TextUtils.isEmpty(poiId)) {
          // A non-numeric stored id throws here and the message is dropped.
          pushMessage.wmPoiId = Long.parseLong(poiId);
        }
        pushMessage.pushmsgid = jSONObject.optString("pushmsgid", "");
        // Missing channel keys become "" or 0. Without channelInfo, these fields keep whatever
        // Gson read from "extra".
        if (this.channelInfo != null) {
          AppLogger.logInfoWithTag(RetailPushManager.TAG, "channelInfo not empty");
          pushMessage.channelIdInfo = this.channelInfo.optString("channelId", "");
          pushMessage.channelNameInfo = this.channelInfo.optString("channelName", "");
          pushMessage.importanceInfo = this.channelInfo.optInt("importance", 0);
          pushMessage.categoryInfo = this.channelInfo.optString("category", "");
        }
        return pushMessage;
      } catch (Exception e3) {
        e3.printStackTrace();
        AppLogger.logExceptionWithTag(RetailPushManager.TAG, e3);
        return null;
      }
    }
  }

  @Override
  public final void onResult(Object obj) {
    // A null result means parsing or building rejected the message, and nothing is reported,
    // stored or delivered.
    PushMessage pushMessage = (PushMessage) obj;
    if (PatchProxy.isSupport(new Object[]{pushMessage}, this, changeQuickRedirect, false, "bf14f68bf5c4256dea6507b16472b094", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{pushMessage}, this, changeQuickRedirect, false, "bf14f68bf5c4256dea6507b16472b094");
    } else if (pushMessage != null) {
      // Arrival is reported and the message stored before any callback sees it.
      PushReportUtil.reportArrival(pushMessage);
      PushMessageStore.saveMessage(AppEnv.getApplication(), pushMessage);
      // First pass: callbacks whose tags match the url under RetailPushManager.isUrlMatched.
      if (RetailPushManager.getPushDataFilters(this.manager) != null) {
        for (PushCallback pushCallback : (List<PushCallback>) RetailPushManager.getPushDataFilters(this.manager)) {
          if (RetailPushManager.isUrlMatched(this.manager, pushCallback, this.url)) {
            pushCallback.onMessage(pushMessage, this.rawMessage, this.extra, this.url);
          }
        }
      }
      // Second pass: callbacks with a non-null tag list whose isEnabled is true, whatever their
      // tags say. A callback passing both checks receives onMessage twice.
      if (RetailPushManager.getPushDataFilters(this.manager) != null) {
        for (PushCallback pushCallback2 : (List<PushCallback>) RetailPushManager.getPushDataFilters(this.manager)) {
          if (RetailPushManager.isFilterEnabled(this.manager, pushCallback2, this.url)) {
            pushCallback2.onMessage(pushMessage, this.rawMessage, this.extra, this.url);
          }
        }
      }
    }
  }


  /**
   * Runs the same sequence as onResult for a given message: report, store, then the two callback
   * passes.
   */
  private void reportMessage(PushMessage pushMessage) {
    if (PatchProxy.isSupport(new Object[]{pushMessage}, this, changeQuickRedirect, false, "bf14f68bf5c4256dea6507b16472b094", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{pushMessage}, this, changeQuickRedirect, false, "bf14f68bf5c4256dea6507b16472b094");
    } else if (pushMessage == null) {
      return;
    } else {
      PushReportUtil.reportArrival(pushMessage);
      PushMessageStore.saveMessage(AppEnv.getApplication(), pushMessage);
      if (RetailPushManager.getPushDataFilters(this.manager) != null) {
        for (PushCallback pushCallback : (List<PushCallback>) RetailPushManager.getPushDataFilters(this.manager)) {
          if (RetailPushManager.isUrlMatched(this.manager, pushCallback, this.url)) {
            pushCallback.onMessage(pushMessage, this.rawMessage, this.extra, this.url);
          }
        }
      }
      if (RetailPushManager.getPushDataFilters(this.manager) != null) {
        for (PushCallback pushCallback2 : (List<PushCallback>) RetailPushManager.getPushDataFilters(this.manager)) {
          if (RetailPushManager.isFilterEnabled(this.manager, pushCallback2, this.url)) {
            pushCallback2.onMessage(pushMessage, this.rawMessage, this.extra, this.url);
          }
        }
      }
    }
  }
}
