/*
 * Holds the values that describe a start event for a page: the activity, page name, start time,
 * and optionally a tech stack, root view, render type and trace id. Four constructors fill in
 * progressively more of these fields and leave the rest null. The three constructors that take an
 * Activity first ask the patch proxy whether to hand the call over; if it does, they return
 * without assigning anything. All fields stay public and mutable after construction, and toString
 * renders them as a single line.
 */
package com.meituan.android.common.weaver.interfaces.ffp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FFPStartEvent {

  /**
   * Static, so every instance and constructor shares it; each constructor reads it into a local
   * once, so the support check and the dispatch see the same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public Activity activity;

  //techStack这里是可空的
  public String techStack = null;

  public String pageName;

  public long startTime;

  public View rootView;

  public String renderType;

  /**
   * Only the seven-argument constructor sets this; every other constructor leaves it null.
   */
  @Nullable
  public String traceId;

  static {
    Paladin.record(-2012416309250417052L);
  }

  /**
   * Unlike the other constructors, this one has no patch check, so it always runs this body and
   * sets every field except pageName and startTime to null.
   */
  public FFPStartEvent(String pageName, long startTime) {
    activity = null;
    techStack = null;
    this.pageName = pageName;
    this.startTime = startTime;
    rootView = null;
    renderType = null;
    traceId = null;
  }

  public FFPStartEvent(Activity activity, String pageName, long startTime) {
    // startTime is boxed so that all arguments can travel together in the Object array passed to
    // the proxy.
    Object[] os = {activity, pageName, new Long(startTime)};
    ChangeQuickRedirect changeQuickRedirect = FFPStartEvent.changeQuickRedirect;
    // hot-patch hook: a loaded patch replaces this constructor body
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "87fff36d0c70d5434b13fccdc5fabdf9",
        6917529027641081856L)) {
      PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "87fff36d0c70d5434b13fccdc5fabdf9");
      return;
    }
    // Reached only when no patch took the call; techStack, rootView, renderType and traceId stay
    // null.
    this.activity = activity;
    techStack = null;
    this.pageName = pageName;
    this.startTime = startTime;
    rootView = null;
    renderType = null;
    traceId = null;
  }

  public FFPStartEvent(Activity activity, String techStack, String pageName, long startTime,
                       View rootView, String renderType) {
    Object[] os = {activity, techStack, pageName, new Long(startTime), rootView, renderType};
    ChangeQuickRedirect changeQuickRedirect = FFPStartEvent.changeQuickRedirect;
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "57eb385ece4a1cd21b171a6ebbd1efac",
        6917529027641081856L)) {
      PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "57eb385ece4a1cd21b171a6ebbd1efac");
      return;
    }
    this.activity = activity;
    this.techStack = techStack;
    this.pageName = pageName;
    this.startTime = startTime;
    this.rootView = rootView;
    this.renderType = renderType;
    traceId = null;
  }

  public FFPStartEvent(Activity activity, String techStack, String pageName, long startTime,
                       View rootView, String renderType, String traceId) {
    Object[] os = {activity, techStack, pageName, new Long(startTime), rootView, renderType, traceId};
    ChangeQuickRedirect changeQuickRedirect = FFPStartEvent.changeQuickRedirect;
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8651c2b1bea53a40f7becccfb8620988",
        6917529027641081856L)) {
      PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8651c2b1bea53a40f7becccfb8620988");
      return;
    }
    this.activity = activity;
    this.techStack = techStack;
    this.pageName = pageName;
    this.startTime = startTime;
    this.rootView = rootView;
    this.renderType = renderType;
    this.traceId = traceId;
  }

  @Override
  @NonNull
  public String toString() {
    // The activity goes through FFPUtil.idOfObj instead of its own toString; a null field prints
    // as "null".
    return "FFPStartEvent{" +
        "activity=" + FFPUtil.idOfObj(activity) +
        ", techStack=" + techStack +
        ", pageName=" + pageName +
        ", startTime=" + startTime +
        ", rootView=" + rootView +
        ", renderType=" + renderType +
        ", traceId=" + traceId +
        '}';
  }
}
