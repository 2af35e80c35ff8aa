/*
 * Holds a section title row: the constructor inflates the title layout without attaching it and
 * finds the title text view, and bind writes the attribute's name into that view. Both methods
 * first ask the redirect hook whether to run a replacement body instead.
 */
package com.meituan.android.uitool.biz.attr.dialog.viewholder;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class TitleViewHolder extends ViewHolderBase<String, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1244128279958675096L);
    }

    @Nullable
    public TextView titleView;

    public TitleViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout root's params resolve against the
        // parent without adding the view, so RecyclerView can attach it.
        super(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.pxe_attr_dialog_title), parent, false));
        Object[] broken = {parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport reports a redirect, accessDispatch runs instead and the lookup below is
        // skipped, which can leave titleView null.
        if (PatchProxy.isSupport(broken, this, redirect, false, "b6d88f9b08473cf1bb64670c5804f6ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(broken, this, redirect, false, "b6d88f9b08473cf1bb64670c5804f6ec");
            return;
        }
        titleView = itemView.findViewById(R.id.title);
    }

    @Override
    public final void bind(PxeBaseAttr<String, String> attr) {
        Object[] broken = {attr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(broken, this, redirect, false, "fcd63cd30fabc396bec3145736f83c12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(broken, this, redirect, false, "fcd63cd30fabc396bec3145736f83c12");
            return;
        }
        if (null == attr) {
            return;
        }
        // findViewById returns null if the layout lacks this id, so the text is only set when the
        // view was found.
        if (null != titleView) {
            titleView.setText(attr.getName());
        }
    }
}
