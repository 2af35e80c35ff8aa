/*
 * Binds six views of an AnalogRiderActivity (an order-id text field and five buttons) by looking
 * each one up by resource id in a root view, and clears those fields again in unbind. Binding
 * happens in the constructor. Unbind may run at most once afterwards, because it nulls target and
 * throws on a repeat call. The public constructor and unbind first ask PatchProxy whether a
 * replacement is registered under changeQuickRedirect; if one is, they dispatch to it and skip
 * their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AnalogRiderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It becomes null after unbind, which is how unbind
     * detects a second call; it also stays null if the constructor took the patch path.
     */
    private AnalogRiderActivity target;

    @UiThread
    private AnalogRiderActivity_ViewBinding(AnalogRiderActivity analogRiderActivity) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // content. The patch check below runs only after this delegated call has already bound the
        // views.
        this(analogRiderActivity, analogRiderActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{analogRiderActivity}, this, changeQuickRedirect, false, "87596841b81fe6e4186dc94d57b1510f", 6917529027641081856L, new Class[]{AnalogRiderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{analogRiderActivity}, this, changeQuickRedirect, false, "87596841b81fe6e4186dc94d57b1510f", new Class[]{AnalogRiderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AnalogRiderActivity_ViewBinding(AnalogRiderActivity analogRiderActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{analogRiderActivity, view}, this, changeQuickRedirect, false, "7035994861daa60f3aee4d5eebdb2319", 6917529027641081856L, new Class[]{AnalogRiderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{analogRiderActivity, view}, this, changeQuickRedirect, false, "7035994861daa60f3aee4d5eebdb2319", new Class[]{AnalogRiderActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = analogRiderActivity;
        // Each required lookup must find a view of the given class under that id. The quoted field
        // name is passed in so a failed lookup can report which field it was.
        analogRiderActivity.mEtOrderId = Utils.findRequiredViewAsType(view, R.id.et_order_id, "field 'mEtOrderId'", EditText.class);
        analogRiderActivity.mBtQueryWaybillId = Utils.findRequiredViewAsType(view, R.id.bt_query_waybillId, "field 'mBtQueryWaybillId'", Button.class);
        analogRiderActivity.mBtReceiveOrder = Utils.findRequiredViewAsType(view, R.id.bt_receive_order, "field 'mBtReceiveOrder'", Button.class);
        analogRiderActivity.mBtArriveShop = Utils.findRequiredViewAsType(view, R.id.bt_arrive_shop, "field 'mBtArriveShop'", Button.class);
        analogRiderActivity.mBtTakeFood = Utils.findRequiredViewAsType(view, R.id.bt_take_food, "field 'mBtTakeFood'", Button.class);
        analogRiderActivity.mBtDeliveryFood = Utils.findRequiredViewAsType(view, R.id.bt_delivery_food, "field 'mBtDeliveryFood'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cc4be686cad10384351ec410a48f418", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cc4be686cad10384351ec410a48f418", new Class[0], Void.TYPE);
            return;
        }
        AnalogRiderActivity analogRiderActivity = this.target;
        // A null target means unbind already ran, or the constructor never set it, so a repeat
        // call throws instead of passing silently.
        if (analogRiderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so any later unbind hits the check above. The six
        // fields are then nulled so the activity no longer holds its views.
        this.target = null;
        analogRiderActivity.mEtOrderId = null;
        analogRiderActivity.mBtQueryWaybillId = null;
        analogRiderActivity.mBtReceiveOrder = null;
        analogRiderActivity.mBtArriveShop = null;
        analogRiderActivity.mBtTakeFood = null;
        analogRiderActivity.mBtDeliveryFood = null;
    }
}
