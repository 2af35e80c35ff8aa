/*
 * Binds the three views of an auto-delivery row onto the public fields of an
 * AutoDeliveryViewHolder, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by its name and calls the constructor with the holder and its
 * inflated row. unbind reverses that and may run only once for each binding. Both methods first
 * offer the call to PatchProxy; when a patch set in changeQuickRedirect accepts it, the patch
 * handles the call and the body is skipped.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PeriodContainerAdapter$AutoDeliveryViewHolder_ViewBinding<T extends PeriodContainerAdapter.AutoDeliveryViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public PeriodContainerAdapter$AutoDeliveryViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1f4f274418ce99940a4e7641b1ac503", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1f4f274418ce99940a4e7641b1ac503");
            return;
        }
        this.target = t;
        // Each lookup throws IllegalStateException, quoting the field text, if the id is missing
        // from the view or the view has another type. A layout change therefore fails here rather
        // than later in bindData.
        t.tvAutoSendDeliverySettingTitle = Utils.findRequiredViewAsType(view, R.id.tv_auto_send_delivery_setting_title, "field 'tvAutoSendDeliverySettingTitle'", TextView.class);
        t.ivInstructions = Utils.findRequiredViewAsType(view, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
        t.tvAutoSendDeliverySettingEdit = Utils.findRequiredViewAsType(view, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea065b2c172384afb07f3baa9b92b812", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea065b2c172384afb07f3baa9b92b812");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, so the call falls through to the throw below.
        if (t != null) {
            t.tvAutoSendDeliverySettingTitle = null;
            t.ivInstructions = null;
            t.tvAutoSendDeliverySettingEdit = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
