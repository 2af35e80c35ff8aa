/*
 * Binds the title, description and tick views of an AttrSingleChoiceVB.ViewHolder from a row view,
 * and clears them again. The constructor looks each view up by id and stores it in the holder's
 * fields; unbind nulls those fields and its own target, so it works once per binding.
 */
package com.sankuai.meituan.retail.choice.single;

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

public class AttrSingleChoiceVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AttrSingleChoiceVB.ViewHolder target;

    @UiThread
    public AttrSingleChoiceVB$ViewHolder_ViewBinding(AttrSingleChoiceVB.ViewHolder holder, View source) {
        // When PatchProxy reports a replacement for this constructor, that runs instead and the
        // view lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false, "fed9a1d22763f8ad1a52cc14ce4ad399", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect, false, "fed9a1d22763f8ad1a52cc14ce4ad399");
            return;
        }
        this.target = holder;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted name only labels that error.
        holder.titleTV = Utils.findRequiredViewAsType(source, R.id.retail_product_single_choice_item_title, "field 'titleTV'", TextView.class);
        holder.titleDesc = Utils.findRequiredViewAsType(source, R.id.retail_product_single_choice_item_desc, "field 'titleDesc'", TextView.class);
        holder.tickImage = Utils.findRequiredViewAsType(source, R.id.retail_product_single_choice_tick, "field 'tickImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttrSingleChoiceVB.ViewHolder holder = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.titleTV = null;
            holder.titleDesc = null;
            holder.tickImage = null;
        }
    }
}
