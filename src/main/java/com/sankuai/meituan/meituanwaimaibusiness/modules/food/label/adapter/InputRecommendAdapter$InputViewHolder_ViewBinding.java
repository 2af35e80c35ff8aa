/*
 * Binds the one text view of a recommendation row holder by resource id and clears it on unbind.
 * The constructor stores the holder and looks up the view. unbind nulls both and throws if it is
 * called again. A patch redirect, when present, replaces either method body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecommendAdapter$InputViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy reads before each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private InputRecommendAdapter.InputViewHolder target;

    @UiThread
    public InputRecommendAdapter$InputViewHolder_ViewBinding(InputRecommendAdapter.InputViewHolder inputViewHolder, View view) {
        // If a redirect applies, accessDispatch handles the call and the lookup is skipped.
        if (PatchProxy.isSupport(new Object[]{inputViewHolder, view}, this, changeQuickRedirect, false, "b72d48f6478114b724c6ad38bc9a177f", 6917529027641081856L, new Class[]{InputRecommendAdapter.InputViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputViewHolder, view}, this, changeQuickRedirect, false, "b72d48f6478114b724c6ad38bc9a177f", new Class[]{InputRecommendAdapter.InputViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = inputViewHolder;
        // Fails with a message naming mRecommendText if recommend_text is absent or is not a
        // TextView.
        inputViewHolder.mRecommendText = Utils.findRequiredViewAsType(view, R.id.recommend_text, "field 'mRecommendText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b987d90c2b4263846f029ec252db261", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b987d90c2b4263846f029ec252db261", new Class[0], Void.TYPE);
            return;
        }
        InputRecommendAdapter.InputViewHolder inputViewHolder = this.target;
        // Already cleared, so a repeated unbind throws.
        if (inputViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        inputViewHolder.mRecommendText = null;
    }
}
