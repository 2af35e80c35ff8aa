/*
 * Wires the compensation ViewHolder's four view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor fills the fields on the UI thread before the holder
 * is used, and unbind nulls the same four fields and may succeed only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderPhfCompensateViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public OrderPhfCompensateViewBinder.ViewHolder target;

    @UiThread
    public OrderPhfCompensateViewBinder$ViewHolder_ViewBinding(OrderPhfCompensateViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, and the quoted text names the field in the message.
        target.lvPhfResponsibleList = Utils.findRequiredViewAsType(source, R.id.lv_expand_phf_responsible, "field 'lvPhfResponsibleList'", SimpleListView.class);
        target.mTvPhfResponsibleTimer = Utils.findRequiredViewAsType(source, R.id.tv_phf_timer, "field 'mTvPhfResponsibleTimer'", CustomCountDownView.class);
        target.mTvPhfResponsibleStatus = Utils.findRequiredViewAsType(source, R.id.tv_phf_responsible_status, "field 'mTvPhfResponsibleStatus'", TextView.class);
        target.mTvPhfResponsibleAgree = Utils.findRequiredViewAsType(source, R.id.tv_phf_responsible_agree, "field 'mTvPhfResponsibleAgree'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPhfCompensateViewBinder.ViewHolder target = this.target;
        // Clearing target before the fields means any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPhfResponsibleList = null;
        target.mTvPhfResponsibleTimer = null;
        target.mTvPhfResponsibleStatus = null;
        target.mTvPhfResponsibleAgree = null;
    }
}
