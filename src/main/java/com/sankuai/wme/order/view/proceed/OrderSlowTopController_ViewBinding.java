/*
 * Binding class that ButterKnife.bind uses for OrderSlowTopController. The constructor looks up
 * the five views in the given root and writes them into the controller's public fields, and unbind
 * sets those fields back to null. Binding has to happen before the controller reads the fields,
 * and unbind can run only once per binding.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderSlowTopController_ViewBinding<T extends OrderSlowTopController> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("887294b096677425cafc6a4802d288dd");
    }

    /**
     * Controller being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public OrderSlowTopController_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "33dd7966a64bacb72c687ae5065ccf4c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "33dd7966a64bacb72c687ae5065ccf4c");
            return;
        }

        this.target = target;

        // These two fields use plain findViewById: a missing id leaves null, and no type check is
        // needed because both fields are typed View.
        target.id_fragment_dialog_slow_statics_layout = source.findViewById(R.id.id_fragment_dialog_slow_statics_layout);
        target.slow_tip_close = source.findViewById(R.id.slow_tip_close);
        // findOptionalViewAsType returns null when the id is absent and otherwise casts to the
        // given class. The quoted field name is used in the error raised if the view has another
        // type.
        target.rl_slow_bubble =
                Utils.findOptionalViewAsType(source, R.id.rl_slow_bubble, "field 'rl_slow_bubble'", RelativeLayout.class);
        target.slow_notice_text =
                Utils.findOptionalViewAsType(source, R.id.slow_notice_text, "field 'slow_notice_text'", TextView.class);
        target.rl_slow_notice =
                Utils.findOptionalViewAsType(source, R.id.rl_slow_notice, "field 'rl_slow_notice'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a8cade4ce1797e0514659def197a63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5a8cade4ce1797e0514659def197a63");
            return;
        }
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields drops the controller's references to the views, so it no longer
        // holds them after unbinding.
        target.id_fragment_dialog_slow_statics_layout = null;
        target.slow_tip_close = null;
        target.rl_slow_bubble = null;
        target.slow_notice_text = null;
        target.rl_slow_notice = null;

        this.target = null;
    }
}
