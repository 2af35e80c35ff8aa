/*
 * Accessibility delegate that turns a view's click accessibility event into a statistics click
 * event. It reads the model tagged on the view and hands it to that model's adapter.
 */
package com.dianping.ditingcore.click;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.dianping.ditingcore.util.ViewTagUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DTAccessibilityDelegate extends View.AccessibilityDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5453631001160822264L);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // The click is recorded first, and then the event is passed on, so normal accessibility
        // handling still runs for every event type.
        handleEvent(host, eventType);
        super.sendAccessibilityEvent(host, eventType);
    }

    private void handleEvent(View host, int eventType) {
        Object[] os = {host, new Integer(eventType)};
        ChangeQuickRedirect changeQuickRedirect = DTAccessibilityDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "449360370417da5629cfadac6119e36e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "449360370417da5629cfadac6119e36e");
            return;
        }
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            BasicStatisticModel viewInfo = ViewTagUtil.getClickInfo(host);
            // A view that has no click model in its tag is skipped, so the delegate does nothing
            // for it.
            if (viewInfo != null) {
                viewInfo.getAdapter().writeClickEvent(viewInfo);
            }
        }
    }
}
