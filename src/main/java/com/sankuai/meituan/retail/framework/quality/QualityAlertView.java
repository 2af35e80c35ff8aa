/*
 * Displays a quality alert by writing text into a TextView and switching its container between
 * VISIBLE and GONE. bindViews must run first with the inflated root view. Until then, show does
 * nothing and isVisible reports false.
 */
package com.sankuai.meituan.retail.framework.quality;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class QualityAlertView implements QualityAlertDisplay {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2017500829299681677L);
    }

    @Nullable
    public TextView textView;

    @Nullable
    public View container;

    public final void bindViews(View rootView) {
        // A null root leaves any previously bound views unchanged.
        if (rootView == null) {
            return;
        }
        // findViewById returns null when an id is absent from this layout; the null checks in show
        // and isVisible then absorb that.
        textView = (TextView) rootView.findViewById(R.id.retail_quality_alert_view_text);
        container = rootView.findViewById(R.id.retail_quality_alert_ll);
    }

    @Override
    public final void show(boolean visible, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, false, "fc5340c4e14be578aaeb21f8f50bc70c",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this,
                changeQuickRedirect, false, "fc5340c4e14be578aaeb21f8f50bc70c");
            return;
        }
        // Both views are required; if either lookup failed, the call is ignored rather than
        // updating only one of them.
        if (container == null || textView == null) {
            return;
        }
        // The text is replaced before the visibility change, including when the alert is being
        // hidden.
        textView.setText(text);
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2092e098affe6c6181af9edc72ca1505",
            4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "2092e098affe6c6181af9edc72ca1505");
        }
        // Only VISIBLE counts; INVISIBLE, GONE and an unbound container all report false.
        return container != null && container.getVisibility() == View.VISIBLE;
    }
}
