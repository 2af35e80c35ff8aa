/*
 * Binds and unbinds the three view fields of CorrectEditActivity. inject looks each view up by
 * resource id through the ButterKnife Finder and casts it to its widget type, and reset clears the
 * fields again. Each method first asks the Robust PatchProxy whether a patch replaces it; if so,
 * the call is forwarded through accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * View injector
 */
public class CorrectEditActivity$$ViewInjector {

    /**
     * Static patch hook that every PatchProxy check in this class reads to decide whether the
     * method is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CorrectEditActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adc250aaf196c9a85e5df791c3d5ed7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adc250aaf196c9a85e5df791c3d5ed7a", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, CorrectEditActivity correctEditActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, correctEditActivity, obj}, null, changeQuickRedirect, true, "abfe9cc373cf9824506ca0e84876779d", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, CorrectEditActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, correctEditActivity, obj}, null, changeQuickRedirect, true, "abfe9cc373cf9824506ca0e84876779d", new Class[]{ButterKnife.Finder.class, CorrectEditActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails instead of handing back null when the id is missing from obj, and
        // the quoted text names the field in that error. Each cast must match the widget type in
        // the layout, or a ClassCastException follows.
        correctEditActivity.mEfEditOldname = (TextView) finder.findRequiredView(obj, R.id.ef_edit_oldname, "field 'mEfEditOldname'");
        correctEditActivity.mEfEditNewname = (EditText) finder.findRequiredView(obj, R.id.ef_edit_newname, "field 'mEfEditNewname'");
        correctEditActivity.mEfEditGrid = (GridView) finder.findRequiredView(obj, R.id.ef_edit_grid, "field 'mEfEditGrid'");
    }

    public static void reset(CorrectEditActivity correctEditActivity) {
        if (PatchProxy.isSupport(new Object[]{correctEditActivity}, null, changeQuickRedirect, true, "691b56597abb3f2b078a8a38750ca8fd", 4611686018427387904L, new Class[]{CorrectEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{correctEditActivity}, null, changeQuickRedirect, true, "691b56597abb3f2b078a8a38750ca8fd", new Class[]{CorrectEditActivity.class}, Void.TYPE);
            return;
        }
        // Undoes inject so the activity no longer holds its views; the fields stay null until
        // inject runs again.
        correctEditActivity.mEfEditOldname = null;
        correctEditActivity.mEfEditNewname = null;
        correctEditActivity.mEfEditGrid = null;
    }
}
