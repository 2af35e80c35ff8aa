/*
 * Pairs a reason text with a checked flag and a TagClickListener typed on this class. Both
 * constructors start an option as checked. The one-argument form leaves the text as an empty
 * string, while the two-argument form stores the given reason.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.TagClickListener;

public class ReasonOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean checked;
    public String text;
    public TagClickListener<ReasonOption> callback;

    static {
        Paladin.record(-7479586147570703330L);
    }

    /**
     * If PatchProxy reports a patch for this constructor, the call is passed to the patch and
     * returns before any field is set. That leaves checked false and text and callback null.
     */
    public ReasonOption(TagClickListener<ReasonOption> callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b1250cd7421bc7115d00d02f09d85741", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b1250cd7421bc7115d00d02f09d85741");
            return;
        }
        this.checked = true;
        this.text = "";
        this.callback = callback;
    }

    /**
     * Works like the one-argument constructor but keeps the given reason as text. The reason is
     * not checked, so a null reason stays null.
     */
    public ReasonOption(String reason, TagClickListener<ReasonOption> callback) {
        Object[] args = {reason, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2ad4bbb5c0e099d3d2e31c69ab3aaf01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2ad4bbb5c0e099d3d2e31c69ab3aaf01");
            return;
        }
        this.checked = true;
        this.text = reason;
        this.callback = callback;
    }

    private void setText(String text) {
        this.text = text;
    }

    private String getText() {
        return text;
    }

    private TagClickListener<ReasonOption> getCallback() {
        return callback;
    }

    private boolean isChecked() {
        return checked;
    }

    private void setChecked(boolean hasFocus) {
        this.checked = hasFocus;
    }
}
