/*
 * Makes the trailing part of the tip text clickable; updateTipText places it over the second tip
 * string. A click reports a statistics event. It then asks the fragment's callback to navigate to
 * a page whose address is built from the plugin manager's base URL.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.android.yoda.model.StatisticsModel;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class TradeNumberFragment$5 extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TradeNumberFragment fragment;

    public TradeNumberFragment$5(TradeNumberFragment tradeNumberFragment) {
        this.fragment = tradeNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e9a2f27088abf3fdfa9c21df4a34fe09", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e9a2f27088abf3fdfa9c21df4a34fe09", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The event is reported even when no callback is set; in that case the click does nothing
        // else.
        StatisticsModel.of(this.fragment.buildEventInfo("b_x17z9t6v")).reportClick();
        if (this.fragment.callback != null) {
            Bundle bundle = new Bundle();
            // The URL is the base URL plus a fixed path and query. The receiver must read it under
            // this exact key.
            bundle.putString("wenview_url", YodaPluginManager.getInstance().getBaseUrl() + "v2/app/orderIdExa?requestCode=xxx");
            // The fragment's requestCode and a fixed result code travel with the bundle to
            // onNavigate.
            this.fragment.callback.onNavigate(this.fragment.requestCode, 2147483644, bundle);
        }
    }
}
