/*
 * Binds the views of an inflated StudyGuideActivity layout to the activity's fields, attaches four
 * click handlers, and later undoes all of it. The constructor looks up each id, checks its type,
 * and stores the view in the target's field. Each clickable view is also kept in a private field
 * here so unbind can detach its listener. Every method, including each click handler, first asks
 * PatchProxy whether a replacement is registered through its static quickRedirect; if so, the call
 * is dispatched there and the body below is skipped. The object is meant to be built once and
 * unbound once; a second unbind throws.
 */
package com.sankuai.wme.order.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class StudyGuideActivity_ViewBinding<T extends StudyGuideActivity> implements Unbinder {
    /**
     * Shared by all instances and read fresh on every call, so the PatchProxy check in each method
     * sees whatever value is set at that moment.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected T target;
    /**
     * Only the four views that get click listeners are kept here; views bound without a handler
     * need no cleanup beyond nulling the target's field.
     */
    private View viewImgGuide;
    private View viewBtnReturn;
    private View viewCloseImageview;
    private View viewCompleteViewLayout;

    static {
        // Runs once when the class loads, before any binding is constructed.
        com.meituan.android.paladin.b.a("9be22a892e5dcc5e825239b843097fae");
    }

    @UiThread
    public StudyGuideActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When this check succeeds the constructor returns at once, so target and every view field
        // stay null; a later unpatched unbind would then throw IllegalStateException.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30ef4b6ffa2c318ef6a57ccba97db66b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30ef4b6ffa2c318ef6a57ccba97db66b");
            return;
        }
        this.target = t;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // becomes part of that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_guide, "field 'mImgGuide' and method 'showNextGuide'");
        // castView throws if the found view is not an ImageView, so a layout change to another
        // widget type fails here at bind time.
        t.mImgGuide = Utils.castView(findRequiredView, R.id.img_guide, "field 'mImgGuide'", ImageView.class);
        this.viewImgGuide = findRequiredView;
        // DebouncingOnClickListener ignores extra clicks that arrive before its debounce resets,
        // so quick repeated taps do not each call showNextGuide. The listener captures t, so the
        // view holds a reference to the activity until unbind clears it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                // Each click repeats the patch check, so a patch can replace a single handler
                // without touching the binding.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6d405a19a125ca25fd93c94d5605422c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6d405a19a125ca25fd93c94d5605422c");
                } else {
                    t.showNextGuide();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_return, "field 'mBackOpenStoreTextView' and method 'backOpenStore'");
        t.mBackOpenStoreTextView = Utils.castView(findRequiredView2, R.id.btn_return, "field 'mBackOpenStoreTextView'", TextView.class);
        this.viewBtnReturn = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "0862d58118edfbe25062d66942dccd50", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "0862d58118edfbe25062d66942dccd50");
                } else {
                    t.backOpenStore();
                }
            }
        });
        // This view has no click handler, so lookup and cast happen in one call and nothing is
        // kept for unbind.
        t.mReStartTextView = Utils.findRequiredViewAsType(view, R.id.restart_textview, "field 'mReStartTextView'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.close_imageview, "field 'mCloseRestart' and method 'closeRestart'");
        t.mCloseRestart = Utils.castView(findRequiredView3, R.id.close_imageview, "field 'mCloseRestart'", ImageView.class);
        this.viewCloseImageview = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ac44efc4a5e7248df40d635c1eeed853", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ac44efc4a5e7248df40d635c1eeed853");
                } else {
                    t.closeRestart();
                }
            }
        });
        // Same single-call lookup as the restart text view, for a view with no handler.
        t.mReStartLayout = Utils.findRequiredViewAsType(view, R.id.restart_layout, "field 'mReStartLayout'", LinearLayout.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.complete_view_layout, "field 'mCompleteViewLayout' and method 'completeView'");
        t.mCompleteViewLayout = Utils.castView(findRequiredView4, R.id.complete_view_layout, "field 'mCompleteViewLayout'", RelativeLayout.class);
        this.viewCompleteViewLayout = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3d8ae7f481005185fce18cb0b0cc9801", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3d8ae7f481005185fce18cb0b0cc9801");
                } else {
                    t.completeView();
                }
            }
        });
        // These last two views are also display-only and need only their fields nulled in unbind.
        t.mCompleteText = Utils.findRequiredViewAsType(view, R.id.complete_text, "field 'mCompleteText'", TextView.class);
        t.mCompleteActionText = Utils.findRequiredViewAsType(view, R.id.complete_action, "field 'mCompleteActionText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The array is empty because unbind takes no arguments, but the same patch check still
        // runs.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d4757ffb7556d722d38df865a848262", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d4757ffb7556d722d38df865a848262");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, or the constructor was skipped by a patch.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields stops the activity from holding on to views after unbinding.
        t.mImgGuide = null;
        t.mBackOpenStoreTextView = null;
        t.mReStartTextView = null;
        t.mCloseRestart = null;
        t.mReStartLayout = null;
        t.mCompleteViewLayout = null;
        t.mCompleteText = null;
        t.mCompleteActionText = null;
        // Each listener must be removed before its view field is nulled, because reversing the two
        // steps would dereference null.
        this.viewImgGuide.setOnClickListener(null);
        this.viewImgGuide = null;
        this.viewBtnReturn.setOnClickListener(null);
        this.viewBtnReturn = null;
        this.viewCloseImageview.setOnClickListener(null);
        this.viewCloseImageview = null;
        this.viewCompleteViewLayout.setOnClickListener(null);
        this.viewCompleteViewLayout = null;
        // Clearing target last is what makes a second unbind call fail the check above.
        this.target = null;
    }
}
