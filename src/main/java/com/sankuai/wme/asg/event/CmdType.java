/*
 * Shared string and int constants that name event kinds, script types, navigation modes, click
 * events and action codes. Event-handling code compares incoming values against them.
 */
package com.sankuai.wme.asg.event;

public class CmdType {
  public static final String EVENT_NAVIGATE = "navigate_event";
  public static final String EVENT_PAUSE = "pause_event";
  public static final String EVENT_CLICK = "click_event";
  public static final String EVENT_SHOW_LAYER = "layer_event";

  public static final String ASG_TYPE_MIND = "mind";
  public static final String  ASG_TYPE_GUIDE = "func";

  public static final String NAVIGATE_PUSH = "push";
  public static final String NAVIGATE_POP = "pop";
  public static final String NAVIGATE_BACK = "goBack";

  public static final String CLICK_EVENT_MIND = "mind_jump_event";
  public static final String CLICK_EVENT_GUIDE = "guide_event";
  public static final String CLICK_EVENT_PUSH = "push_event";
  public static final String CLICK_EVENT_CLOSE = "close_event";

  public static final int ACTION_CAPTURE = 14;
  public static final int ACTION_CAPTURE_CANCEL = 15;
  public static final int ACTION_SCRIPT_TYPE_HIDE_WEB_DIALOG = 100;//控制弹窗隐藏
}
