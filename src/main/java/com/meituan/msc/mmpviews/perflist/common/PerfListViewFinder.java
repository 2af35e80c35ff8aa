/*
 * Maps negative ids to JSON that describes a node inside a list, grouped by page, and resolves
 * such an id back to a native View. register parses the description and stores it under the page's
 * bucket. findView looks the id up in the bucket for the context's current page, resolves the list
 * view, queries it by index and selector, and returns the first matching node's view. unregister
 * drops a whole page's bucket. All methods synchronize on the class to guard the shared map and
 * counter.
 */
package com.meituan.msc.mmpviews.perflist.common;

import android.util.Pair;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PerfListViewFinder {
  static {
    Paladin.record(-2419651617120898076L);
  }

  public static final String TAG = "RListViewFinder";

  public static final Map<Integer, Map<Integer, JSONObject>> viewsByPage = new HashMap<>();
  /**
   * Ids count down from here, so the first id issued is -101, then -102.
   */
  public static int nextRListId = -100;

  private static synchronized int nextId() {
    return --nextRListId;
  }

  /**
   * The id is taken before parsing, so malformed JSON still consumes an id and returns -1.
   */
  public static synchronized int register(String viewInfo) {
    try {
      int id = nextId();
      JSONObject info = new JSONObject(viewInfo);
      // optInt yields 0 when pageId is missing, so such entries share page bucket 0.
      int pageId = info.optInt(PerfListConstants.PAGE_ID);
      Map<Integer, JSONObject> pageViews = viewsByPage.get(pageId);
      if (pageViews == null) {
        pageViews = new HashMap<>();
        viewsByPage.put(pageId, pageViews);
      }
      pageViews.put(id, info);
      return id;
    } catch (JSONException e) {
      e.printStackTrace();
      ReporterLogger.log(TAG, "generateRListViewId error");
    }
    return -1;
  }

  public static synchronized View findView(ReactContext reactContext, int id) {
    if (reactContext == null) {
      ReporterLogger.log(TAG, "findView reactContext null", id);
      return null;
    }
    // The page comes from the caller's context, not from the stored info, so an id registered
    // under another page is not found.
    int pageId = reactContext.getRuntimeDelegate().getPageId();
    Map<Integer, JSONObject> pageViews = viewsByPage.get(pageId);
    if (pageViews == null) {
      ReporterLogger.log(TAG, "findView pageId is valid", id);
      return null;
    }
    JSONObject info = pageViews.get(id);
    if (info == null) {
      ReporterLogger.log(TAG, "findView id is valid", id);
      return null;
    }
    try {
      int listId = info.optInt(PerfListConstants.VIEW_ID);
      // A missing index reads as 0 and a missing selector as an empty string.
      int index = info.optInt("index");
      String selector = info.optString("selector");
      NativeViewHierarchyManager nativeViewHierarchyManager;
      JSONArray nodeIdArray;
      View nativeView = reactContext.getUIImplementation().resolveView(listId);
      // instanceof also rejects a null resolved view.
      if (!(nativeView instanceof PerfListView)) {
        ReporterLogger.log(TAG, "view is not list", id);
        return null;
      }
      Pair<NativeViewHierarchyManager, JSONArray> result = PerfListQuery
          .queryNodes((PerfListView) nativeView, index, selector, true);
      if (result == null || result.first == null || result.second == null || result.second.length() <= 0) {
        ReporterLogger.log(TAG, "not find", id);
        return null;
      }
      nativeViewHierarchyManager = result.first;
      nodeIdArray = result.second;
      // Only the first matched node is used when several match.
      int nodeId = nodeIdArray.optInt(0);
      View msiView = nativeViewHierarchyManager.resolveView(nodeId);
      // A null view is logged but still returned.
      if (msiView == null) {
        ReporterLogger.log(TAG, "findMsiView error", id);
      }
      return msiView;
    } catch (Throwable t) {
      ReporterLogger.logError(t);
      return null;
    }
  }

  /**
   * Removes every id of the page; the counter is not reset, so ids are not reused.
   */
  public static synchronized void unregister(int pageId) {
    viewsByPage.remove(pageId);
  }
}
