/*
 * Connects a SearchHistoryAdapter.ViewHolder to its row view. The constructor finds the
 * record-name TextView in the source view, stores it in the holder's tvFoodName field and keeps
 * the holder as target. unbind() clears that field and target. It works only once per binding: a
 * second call finds target null and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchHistoryAdapter.ViewHolder target;

    /**
     * Instantiates a new Search history adapter view holder view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        // If PatchProxy has a registered patch for this constructor, the patch runs and the method
        // returns at once, so target and tvFoodName are never set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af592185633e3639e2f9cd39792b8260", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af592185633e3639e2f9cd39792b8260");
            return;
        }
        this.target = target;
        // ButterKnife throws if the id is missing or is not a TextView, and the quoted field name
        // appears in that error message.
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvFoodName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvFoodName = null;
    }
}
