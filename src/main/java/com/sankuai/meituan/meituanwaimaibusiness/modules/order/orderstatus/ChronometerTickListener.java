package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;

/**
 * Drives the wait timer text. The holder is kept only so each row gets its own listener instance.
 */
public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsStatusListView.OrderStateViewHolder holder;

    public ChronometerTickListener(final OrderLogisticsStatusListView.OrderStateViewHolder orderStateViewHolder) {
        this.holder = orderStateViewHolder;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        Object[] objArr = {chronometer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b60b26c1ac58dbd73b33829d90bc726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b60b26c1ac58dbd73b33829d90bc726");
        } else {
            // The base was moved back by the status age, so this is the time since the status was
            // created. A status created 90 s ago passes 90000 ms to formatHms.
            chronometer.setText(TimeUtil2.formatHms(SystemClock.elapsedRealtime() - chronometer.getBase()));
        }
    }
}
