/*
 * Binds views of a SpecBoxInputDialog in the ButterKnife manner. The constructor looks up each
 * required view in a source view and stores it in the dialog's fields. It also wires the two
 * question-mark images to the dialog's click methods through debouncing listeners. unbind clears
 * those fields and listeners, and it may be called only once per binding.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecBoxInputDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SpecBoxInputDialog dialog;
    public View questionMarkView2;
    public View questionMarkView;

    static {
        Paladin.record(5266457143931655277L);
    }

    /**
     * Uses the dialog window's decor view as the source, so the dialog's content must already be
     * set. Java requires this(...) first, so the patch check below runs only after binding is done
     * and cannot skip it.
     */
    @UiThread
    private SpecBoxInputDialog_ViewBinding(SpecBoxInputDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7bfd3b8880b6f802dfbdc7da8c564d3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7bfd3b8880b6f802dfbdc7da8c564d3");
        }
    }

    @UiThread
    public SpecBoxInputDialog_ViewBinding(final SpecBoxInputDialog dialog, View source) {
        Object[] objArr = {dialog, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched call returns before this.dialog is set, and a later unbind then throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80e8741824c9e6807cdeb6992eace943", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80e8741824c9e6807cdeb6992eace943");
            return;
        }
        this.dialog = dialog;
        // Throws if the id is missing from the source; the description string names the field and
        // method for the error message.
        View view = Utils.findRequiredView(source, R.id.img_question_mark2, "field 'imgQuestionMark' and method 'onViewClicked2'");
        dialog.imgQuestionMark = Utils.castView(view, R.id.img_question_mark2, "field 'imgQuestionMark'", ImageView.class);
        // Kept only so unbind can remove the listener it is given next.
        this.questionMarkView2 = view;
        // The debouncing listener ignores rapid repeat clicks, so onViewClicked2 runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                dialog.onViewClicked2();
            }
        });
        // Found and cast in one step; these views get no listener, so no reference to them is kept
        // here.
        dialog.switchType = Utils.findRequiredViewAsType(source, R.id.switch_type, "field 'switchType'", SwitchCompat.class);
        dialog.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
        dialog.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
        dialog.groupSpec = Utils.findRequiredViewAsType(source, R.id.group_spec, "field 'groupSpec'", Group.class);
        dialog.editSinglePrice = Utils.findRequiredViewAsType(source, R.id.edit_single_price, "field 'editSinglePrice'", EditText.class);
        dialog.groupSpecSingle = Utils.findRequiredViewAsType(source, R.id.group_spec_single, "field 'groupSpecSingle'", Group.class);
        dialog.tvBoxPriceError = Utils.findRequiredViewAsType(source, R.id.tv_box_price_error, "field 'tvBoxPriceError'", TextView.class);
        dialog.iconNoticePrice = Utils.findRequiredViewAsType(source, R.id.icon_notice_price, "field 'iconNoticePrice'", ImageView.class);
        // Bound only for its click method, so it fills no dialog field.
        this.questionMarkView = Utils.findRequiredView(source, R.id.img_question_mark, "method 'onViewClicked'");
        this.questionMarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                dialog.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecBoxInputDialog dialog = this.dialog;
        // A second unbind finds dialog already null and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;
        dialog.imgQuestionMark = null;
        dialog.switchType = null;
        dialog.editCount = null;
        dialog.editPrice = null;
        dialog.groupSpec = null;
        dialog.editSinglePrice = null;
        dialog.groupSpecSingle = null;
        dialog.tvBoxPriceError = null;
        dialog.iconNoticePrice = null;
        // The listeners capture the dialog, so removing them stops the views from keeping it
        // reachable after unbinding.
        this.questionMarkView2.setOnClickListener(null);
        this.questionMarkView2 = null;
        this.questionMarkView.setOnClickListener(null);
        this.questionMarkView = null;
    }
}
