/*
 * String keys and action names for list messages and bridge calls, kept in one place so that
 * senders and readers use the same spelling; PerfListViewFinder reads the PAGE_ID and VIEW_ID keys
 * from registration JSON.
 */
package com.meituan.msc.mmpviews.perflist.common;

import com.meituan.android.paladin.Paladin;

public final class PerfListConstants {
  static {
    Paladin.record(-1499659664526140141L);
  }

  /**
   * Log tag shared by list code; PerfListViewFinder uses its own tag instead.
   */
  public static final String TAG = "RList";

  public static final String ON_DATA_CHANGE = "onDataChange";
  public static final String CREATE_RLIST = "createRList";
  public static final String VIEW_ID = "viewId";
  public static final String PAGE_ID = "pageId";
  public static final String PROPS = "props";
  public static final String PARAMS = "params";
  public static final String CAUSED_BY = "causedBy";
  public static final String RENDER_ITEM = "renderItem";

  public static final String DESTROY = "destroy";

  public static final String JS_BRIDGE = "JSBridge";
  public static final String INVOKE = "invoke";
  public static final String INVOKE_CALLBACK = "invokeCallback";
  // for list operations
  public static final String APPEND = "append";
  /**
   * The "WithOptions" variants are separate names, so a handler matching on SPLICE or UPDATE alone
   * does not receive them.
   */
  public static final String SPLICE = "splice";
  public static final String SPLICE_WITH_OPTIONS = "spliceWithOptions";
  public static final String REMOVE = "remove";
  public static final String UPDATE = "update";
  public static final String UPDATE_WITH_OPTIONS = "updateWithOptions";

  /**
   * ACTION and ARGS are key names, unlike the operation names above them.
   */
  public static final String ACTION = "action";
  public static final String ARGS = "args";

  /**
   * View-tree operation names, distinct from the list-data operations above.
   */
  public static final String CREATE_VIEW = "createView";
  public static final String SET_CHILDREN = "setChildren";
  public static final String MANAGE_CHILDREN = "manageChildren";
  public static final String UPDATE_VIEW = "updateView";
}
