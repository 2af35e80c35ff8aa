/*
 * Binds the four views of one MenuSampleAdapter row into its ViewHolder's public fields and clears
 * them again on unbind. The ViewHolder's ButterKnife.bind(this, view) call finds this class by
 * name, the holder's binary class name plus "_ViewBinding", so the two names must stay in step.
 */
package com.sankuai.wme.wmproduct.exfood.picture.adapter;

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

public class MenuSampleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MenuSampleAdapter.ViewHolder target;

    @UiThread
    public MenuSampleAdapter$ViewHolder_ViewBinding(MenuSampleAdapter.ViewHolder viewHolder, View view) {
        // If PatchProxy reports support, accessDispatch handles the call and the holder's fields
        // stay unset.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "727987e71783a8c7dbc3ce4be0f185bf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "727987e71783a8c7dbc3ce4be0f185bf");
            return;
        }
        this.target = viewHolder;
        // Each lookup throws if the id is missing from the row layout or the view has another
        // type, and the quoted text names the field in that error.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        viewHolder.imvRight = Utils.findRequiredViewAsType(view, R.id.imv_right, "field 'imvRight'", ImageView.class);
        viewHolder.imvError = Utils.findRequiredViewAsType(view, R.id.imv_error, "field 'imvError'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuSampleAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind has already run once on this binding.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvTitle = null;
        viewHolder.tvDesc = null;
        viewHolder.imvRight = null;
        viewHolder.imvError = null;
    }
}
