/*
 * Receives the web-view-reached-top broadcast that GestureModalFrameLayout registers while
 * attached and sets the layout's at-top flag. In the expanded state, a downward swipe can then
 * request collapse again. The intent's contents are ignored and each delivery is logged.
 */
package com.sankuai.eh.component.web.modal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.service.tools.EHTrace;

public class GestureModalFrameLayout$3 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GestureModalFrameLayout frameLayout;

    public GestureModalFrameLayout$3(GestureModalFrameLayout gestureModalFrameLayout) {
        this.frameLayout = gestureModalFrameLayout;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        this.frameLayout.setWebViewAtTop();
        EHTrace.log("GestureModalFrameLayout", "Received webview reach top broadcast");
    }
}
