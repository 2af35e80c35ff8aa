/*
 * Click listener that reads the item bound to a view from its tag under
 * R.id.retail_multi_adapter_tag_id and passes it to onTagClick.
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
public abstract class TagClickListener<T> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5fb18d29dc97f205fb873eb6660632eb", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5fb18d29dc97f205fb873eb6660632eb");
            return;
        }
        // The tag is cast to T without a check, so a wrongly typed tag fails only where it is used
        // as T. A missing tag gives null.
        onTagClick(v, (T) v.getTag(R.id.retail_multi_adapter_tag_id));
    }


    public abstract void onTagClick(View view, @Nullable T t);

    public static ChangeQuickRedirect changeQuickRedirect;
}
