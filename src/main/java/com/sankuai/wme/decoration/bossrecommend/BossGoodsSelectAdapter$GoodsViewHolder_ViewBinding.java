/*
 * Connects the six view fields of a BossGoodsSelectAdapter.GoodsViewHolder to the views inside its
 * row layout, and later detaches them. The constructor fills the fields from the given root view.
 * unbind clears the fields and drops the target, so each binding can be unbound only once. Both
 * methods first hand the call to PatchProxy and skip their own body when it dispatches the call.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BossGoodsSelectAdapter$GoodsViewHolder_ViewBinding<T extends BossGoodsSelectAdapter.GoodsViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were filled. It becomes null after unbind, and a repeated unbind is
     * detected that way.
     */
    protected T target;

    @UiThread
    public BossGoodsSelectAdapter$GoodsViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec9d8da684a94d783f0eb80ff049b043", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec9d8da684a94d783f0eb80ff049b043");
            return;
        }
        this.target = t;
        // Each lookup finds the view by id under the root and casts it to the given class. A
        // missing view fails here with an error that names the quoted field, so the row layout
        // must contain all six ids.
        t.mGoodsImage = Utils.findRequiredViewAsType(view, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        t.mGoodsCheckbox = Utils.findRequiredViewAsType(view, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        t.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        t.mGoodsDesc = Utils.findRequiredViewAsType(view, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        t.mGoodsPrice = Utils.findRequiredViewAsType(view, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        t.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(view, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f35f4c3e2aa52f6b4c41a711e36f8da0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f35f4c3e2aa52f6b4c41a711e36f8da0");
            return;
        }
        T t = this.target;
        if (t == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mGoodsImage = null;
        t.mGoodsCheckbox = null;
        t.mGoodsName = null;
        t.mGoodsDesc = null;
        t.mGoodsPrice = null;
        t.mGoodsCanNotSelectDesc = null;
        this.target = null;
    }
}
