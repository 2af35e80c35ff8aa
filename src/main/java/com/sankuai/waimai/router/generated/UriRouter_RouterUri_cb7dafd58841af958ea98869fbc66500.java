/*
 * Gives a j handler the remote-assistance routes. init calls handler.a for each entry in source
 * order with two empty strings, a path, the name of a class in the remoteassistance.activity
 * package and false; the class is named as a string in class a.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_cb7dafd58841af958ea98869fbc66500 implements IUriAnnotationInit {
  public static ChangeQuickRedirect changeQuickRedirect;
    @Override
  public void init(j handler) {
    handler.a("", "", "/remoteAssistance/roomViewer", "com.sankuai.wme.remoteassistance.activity.RoomViewerActivity", false);
    // Not every path here starts with "/remoteAssistance": this one, "/commentForPoi",
    // "/hand_in_hand_rtc", "/commentForBD" and "/hand_in_hand_screen" are top-level paths for
    // classes in the same package.
    handler.a("", "", "/hand_in_hand_welcom", "com.sankuai.wme.remoteassistance.activity.WelcomeActivity", false);
    handler.a("", "", "/commentForPoi", "com.sankuai.wme.remoteassistance.activity.CommentForPoiActivity", false);
    handler.a("", "", "/remoteAssistance/callRequest", "com.sankuai.wme.remoteassistance.activity.CallRequestActivity", false);
    handler.a("", "", "/remoteAssistance/incommingCall", "com.sankuai.wme.remoteassistance.activity.IncommingCallActivity", false);
    handler.a("", "", "/hand_in_hand_rtc", "com.sankuai.wme.remoteassistance.activity.RTCActivity", false);
    handler.a("", "", "/remoteAssistance/roomAnchor", "com.sankuai.wme.remoteassistance.activity.RoomAnchorActivity", false);
    handler.a("", "", "/remoteAssistance/roomPopup", "com.sankuai.wme.remoteassistance.activity.RoomPopupActivity", false);
    handler.a("", "", "/remoteAssistance/callFloating", "com.sankuai.wme.remoteassistance.activity.CallFloatingActivity", false);
    // The bare "/remoteAssistance" path is a separate entry from the longer paths above it, and it
    // maps to RemoteAssistanceRouterActivity.
    handler.a("", "", "/remoteAssistance", "com.sankuai.wme.remoteassistance.activity.RemoteAssistanceRouterActivity", false);
    handler.a("", "", "/commentForBD", "com.sankuai.wme.remoteassistance.activity.CommentForBDActivity", false);
    handler.a("", "", "/hand_in_hand_screen", "com.sankuai.wme.remoteassistance.activity.ScreenActivity", false);
  }
}
