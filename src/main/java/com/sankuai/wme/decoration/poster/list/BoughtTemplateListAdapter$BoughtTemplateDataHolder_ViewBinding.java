/*
 * Binds the poster image and label container views of a bought-template row holder by resource ID,
 * and clears them again on unbind. The constructor stores the holder as target and fills both of
 * its fields from the row view. Unbind nulls those fields and the target, so a second unbind
 * throws. Both methods first ask PatchProxy whether a redirect handles the call; if one does, they
 * dispatch to it and return without touching any view.
 */
package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BoughtTemplateListAdapter$BoughtTemplateDataHolder_ViewBinding<T extends BoughtTemplateListAdapter.BoughtTemplateDataHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind, so null here is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public BoughtTemplateListAdapter$BoughtTemplateDataHolder_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = BoughtTemplateListAdapter$BoughtTemplateDataHolder_ViewBinding.changeQuickRedirect;
        // When an installed redirect supports this constructor, it runs instead and neither field
        // of the holder is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9d02f9ae7db904f65e997d36f35dfae1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9d02f9ae7db904f65e997d36f35dfae1");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent from source or the view has another
        // type, so the row layout must contain both IDs.
        target.mItemPosterImage = Utils.findRequiredViewAsType(source, R.id.item_poster_image, "field 'mItemPosterImage'", ImageView.class);
        target.labelContainer = Utils.findRequiredViewAsType(source, R.id.id_poster_label_container, "field 'labelContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoughtTemplateListAdapter$BoughtTemplateDataHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01d53b1f963bf1ee9cbd4d6aef15b53c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01d53b1f963bf1ee9cbd4d6aef15b53c");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mItemPosterImage = null;
        target.labelContainer = null;
        this.target = null;
    }
}
