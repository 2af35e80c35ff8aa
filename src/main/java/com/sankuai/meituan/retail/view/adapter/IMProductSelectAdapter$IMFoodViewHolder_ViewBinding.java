/*
 * Connects an IMFoodViewHolder to the views inside its inflated row and later lets them go. The
 * constructor keeps the holder as target and fills its six view fields by id lookup in the given
 * view. unbind clears those references again, and it can succeed only once per binding because the
 * first call also clears target.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class IMProductSelectAdapter$IMFoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook read by PatchProxy: while it holds a matching patch, the guarded body below is
     * skipped and the call goes to the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMProductSelectAdapter.IMFoodViewHolder target;

    @UiThread
    public IMProductSelectAdapter$IMFoodViewHolder_ViewBinding(IMProductSelectAdapter.IMFoodViewHolder iMFoodViewHolder, View view) {
        Object[] objArr = {iMFoodViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c64eea4af1cf42de22913c4e939c6916", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c64eea4af1cf42de22913c4e939c6916");
            return;
        }
        this.target = iMFoodViewHolder;
        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name goes into that error, so a layout missing any of these ids fails here
        // rather than at first use.
        iMFoodViewHolder.mSelectCB = Utils.findRequiredViewAsType(view, R.id.cb_food_select, "field 'mSelectCB'", CheckBox.class);
        iMFoodViewHolder.mFoodImage = Utils.findRequiredViewAsType(view, R.id.img_food, "field 'mFoodImage'", ImageView.class);
        iMFoodViewHolder.mFoodName = Utils.findRequiredViewAsType(view, R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        iMFoodViewHolder.mStockAndSell = Utils.findRequiredViewAsType(view, R.id.txt_food_stock, "field 'mStockAndSell'", TextView.class);
        iMFoodViewHolder.mFoodPrice = Utils.findRequiredViewAsType(view, R.id.txt_food_current_price, "field 'mFoodPrice'", TextView.class);
        iMFoodViewHolder.mFoodState = Utils.findRequiredViewAsType(view, R.id.state_food, "field 'mFoodState'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        IMProductSelectAdapter.IMFoodViewHolder iMFoodViewHolder = this.target;
        if (iMFoodViewHolder != null) {
            this.target = null;
            iMFoodViewHolder.mSelectCB = null;
            iMFoodViewHolder.mFoodImage = null;
            iMFoodViewHolder.mFoodName = null;
            iMFoodViewHolder.mStockAndSell = null;
            iMFoodViewHolder.mFoodPrice = null;
            iMFoodViewHolder.mFoodState = null;
            return;
        }
        // Reached by a second unbind, because the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
