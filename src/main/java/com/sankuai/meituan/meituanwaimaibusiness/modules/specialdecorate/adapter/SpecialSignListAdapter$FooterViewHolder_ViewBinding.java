/*
 * Wires the footer's case view to the holder's onClickCase handler and undoes that wiring on
 * unbind. The constructor finds the required view, keeps it in caseView and sets a debouncing
 * click listener that calls onClickCase on the holder passed in. Unbind clears the listener and
 * both references. Each method, and the listener's doClick, first lets PatchProxy run a
 * replacement instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialSignListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept so that unbind can remove the listener the constructor attached to it.
     */
    private View caseView;
    /**
     * Non-null from construction until unbind; its null state marks the bindings as cleared.
     */
    private SpecialSignListAdapter.FooterViewHolder target;

    @UiThread
    public SpecialSignListAdapter$FooterViewHolder_ViewBinding(SpecialSignListAdapter.FooterViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "1b5bbc2301bd1ed70f9399be773938df", 6917529027641081856L, new Class[]{SpecialSignListAdapter.FooterViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "1b5bbc2301bd1ed70f9399be773938df", new Class[]{SpecialSignListAdapter.FooterViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.id_tv_nice_case, "method 'onClickCase'");
        this.caseView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it on
        // its next pass. A rapid double tap therefore reaches onClickCase once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "6e6a8b085a8b356312ad4cb968dad093", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "6e6a8b085a8b356312ad4cb968dad093", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the constructor's target parameter rather than the field, so the call
                    // does not depend on this.target; unbind removes the listener anyway.
                    target.onClickCase();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "91be1c7cfda3305792d621ecdf9ec612", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "91be1c7cfda3305792d621ecdf9ec612", new Class[0], Void.TYPE);
            return;
        }
        // Target is only checked here, not copied, because this binding filled no holder fields
        // that would need clearing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listener drops the anonymous class's reference to the holder, so the view
        // no longer keeps the holder reachable.
        this.caseView.setOnClickListener(null);
        this.caseView = null;
    }
}
