/*
 * Long-click counterpart of TagClickListener: it fetches the item from the view's tag under
 * R.id.retail_multi_adapter_tag_id and hands it to onTagLongClick.
 */
package com.sankuai.meituan.retail.common.widget;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 通过setTag传递和获取参数
 */
public abstract class TagLongClickListener<T> implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ce845fb751739c665a5c063a1440b0c7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ce845fb751739c665a5c063a1440b0c7");
        }
        // The boolean from onTagLongClick goes back to the platform, and true consumes the long
        // press so that no click follows it.
        return onTagLongClick(v, (T) v.getTag(R.id.retail_multi_adapter_tag_id));
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract boolean onTagLongClick(View v, @Nullable T t);
}
