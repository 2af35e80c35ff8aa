/*
 * Binds the child views of an EditFoodFormEntry target. The constructor looks up each required
 * child by id inside the given root view, casts it to its widget type and stores it on the
 * target's fields. It wires four of those views (container, action text, action image and
 * highlight action text) to the target's single onTvActionClicked handler through debouncing click
 * listeners, and keeps its own references to them. unbind uses those references to detach the
 * listeners, then clears every target field and finally the target itself, so a binding can be
 * unbound only once. Each method first asks PatchProxy whether to run a replacement; if so, it
 * hands the call to accessDispatch and skips its own body.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * T is bounded by EditFoodFormEntry, so the same binding code fills the fields that class declares
 * for any subclass instance passed in.
 */
public class EditFoodFormEntry_ViewBinding<T extends EditFoodFormEntry> implements Unbinder {
    /**
     * Static slot passed to every PatchProxy.isSupport check in this class, together with the
     * call's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can reach the fields it filled; a null value means the bindings were already
     * cleared.
     */
    protected T target;
    /**
     * The clickable views are held here only so unbind can remove their listeners, since the
     * target's own fields are nulled first.
     */
    private View clContainerView;
    private View imgActionView;
    private View tvActionView;
    private View tvHighlightActionView;

    static {
        b.a("2e6c74e5d268d2ee37cff437bfbd77bd");
    }

    /**
     * Any id missing from view makes a findRequiredView call fail with an exception whose message
     * includes the description string, so the layout must contain all fifteen ids.
     */
    @UiThread
    public EditFoodFormEntry_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement runs, this method returns before anything is bound, so the target's
        // view fields and the binding's own view references stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "840e65e12e332f7e09a36d13bb170b48", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "840e65e12e332f7e09a36d13bb170b48");
            return;
        }
        // Set first so that unbind has the target to clear.
        this.target = t;
        // The description names both the field and the handler because this one view is stored and
        // also made clickable.
        View clContainer = Utils.findRequiredView(view, R.id.cl_container, "field 'clContainer' and method 'onTvActionClicked'");
        t.clContainer = Utils.castView(clContainer, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        this.clContainerView = clContainer;
        // DebouncingOnClickListener ignores further clicks that arrive just after one was handled,
        // so a quick double tap calls the handler once.
        clContainer.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "932d2bc7f55da1937560d9a6673587a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "932d2bc7f55da1937560d9a6673587a3");
                } else {
                    // t is the final constructor parameter captured by this listener, so the
                    // listener keeps the target reachable until unbind clears it.
                    t.onTvActionClicked();
                }
            }
        });
        t.tvFormName = Utils.findRequiredViewAsType(view, R.id.tv_form_name, "field 'tvFormName'", TextView.class);
        t.imgRequired = Utils.findRequiredViewAsType(view, R.id.img_required, "field 'imgRequired'", ImageView.class);
        // Like the container, this view routes its clicks to onTvActionClicked, so tapping any of
        // the four clickable views has the same effect.
        View tvAction = Utils.findRequiredView(view, R.id.tv_action, "field 'tvAction' and method 'onTvActionClicked'");
        t.tvAction = Utils.castView(tvAction, R.id.tv_action, "field 'tvAction'", TextView.class);
        this.tvActionView = tvAction;
        tvAction.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "274b4f6a264b7dcbd23ece7ea6861046", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "274b4f6a264b7dcbd23ece7ea6861046");
                } else {
                    t.onTvActionClicked();
                }
            }
        });
        View imgAction = Utils.findRequiredView(view, R.id.img_action, "field 'imgAction' and method 'onTvActionClicked'");
        t.imgAction = Utils.castView(imgAction, R.id.img_action, "field 'imgAction'", ImageView.class);
        this.imgActionView = imgAction;
        imgAction.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ada989a7f2dcdcd623da70e94839de96", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ada989a7f2dcdcd623da70e94839de96");
                } else {
                    t.onTvActionClicked();
                }
            }
        });
        // A Group only references other views by id, so its visibility changes apply to those
        // member views.
        t.groupAction = Utils.findRequiredViewAsType(view, R.id.group_action, "field 'groupAction'", Group.class);
        t.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        t.editContent = Utils.findRequiredViewAsType(view, R.id.edit_content, "field 'editContent'", EditText.class);
        t.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        View tvHighlightAction = Utils.findRequiredView(view, R.id.tv_highlight_action, "field 'tvHighlightAction' and method 'onTvActionClicked'");
        t.tvHighlightAction = Utils.castView(tvHighlightAction, R.id.tv_highlight_action, "field 'tvHighlightAction'", TextView.class);
        this.tvHighlightActionView = tvHighlightAction;
        tvHighlightAction.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a450c980f899f67df8ca6fa33f45255e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a450c980f899f67df8ca6fa33f45255e");
                } else {
                    t.onTvActionClicked();
                }
            }
        });
        t.tvHighlightTip = Utils.findRequiredViewAsType(view, R.id.tv_highlight_tip, "field 'tvHighlightTip'", TextView.class);
        t.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        t.tvErrorMsg = Utils.findRequiredViewAsType(view, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        t.groupErrorMsg = Utils.findRequiredViewAsType(view, R.id.group_error_msg, "field 'groupErrorMsg'", Group.class);
        // Only the stub is bound here; any view it inflates later is not tracked by this binding.
        t.tipLayout = Utils.findRequiredViewAsType(view, R.id.fl_tip_layout, "field 'tipLayout'", ViewStub.class);
    }

    /**
     * CallSuper means a subclass binding that overrides this must call it, or the fields declared
     * here stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a05c3f39b8116195bc71ea93b8b4889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a05c3f39b8116195bc71ea93b8b4889");
            return;
        }
        T t = this.target;
        // A second call to unbind lands here, because the first call ends by nulling target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.clContainer = null;
        t.tvFormName = null;
        t.imgRequired = null;
        t.tvAction = null;
        t.imgAction = null;
        t.groupAction = null;
        t.tvContent = null;
        t.editContent = null;
        t.llContent = null;
        t.tvHighlightAction = null;
        t.tvHighlightTip = null;
        t.tvTip = null;
        t.tvErrorMsg = null;
        t.groupErrorMsg = null;
        t.tipLayout = null;
        // The listeners are removed before the references are dropped, because each listener holds
        // the target and would otherwise keep it alive through the view.
        this.clContainerView.setOnClickListener(null);
        this.clContainerView = null;
        this.tvActionView.setOnClickListener(null);
        this.tvActionView = null;
        this.imgActionView.setOnClickListener(null);
        this.imgActionView = null;
        this.tvHighlightActionView.setOnClickListener(null);
        this.tvHighlightActionView = null;
        // Cleared last, so the guard above trips only after every other step has finished.
        this.target = null;
    }
}
