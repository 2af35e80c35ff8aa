/*
 * Connects a BossRecommendGuideActivity to its view tree. Two required views, the open button and
 * the back button, get debouncing click listeners that call openBossRecommend and onBack on the
 * target. No view is injected into a target field; the two views are kept here only so unbind can
 * remove their listeners. unbind throws if called a second time, because it nulls target at the
 * end. Each method defers to a PatchProxy patch first when one is installed.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BossRecommendGuideActivity_ViewBinding<T extends BossRecommendGuideActivity> implements Unbinder {

    static {
        com.meituan.android.paladin.b.a("9b6a9bfb740cf37a55ac5db87df70ec6");
    }

    protected T target;
    /**
     * Handles kept only for unbind, which detaches their listeners.
     */
    private View openBossRecommendButton;
    private View backButton;

    @UiThread
    public BossRecommendGuideActivity_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        // A patched constructor skips all binding below, leaving target and both handles null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5cafb44360e18f1a9b96b16d65a8870", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b5cafb44360e18f1a9b96b16d65a8870");
            return;
        }
        this.target = target;

        // The description names only a method because this view fills no field. A missing id
        // throws with that text.
        View view = Utils.findRequiredView(source, R.id.open_boss_recommend_btn, "method 'openBossRecommend'");
        this.openBossRecommendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "9a4f9b4a2c6032f4940eb42b8ad11de6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "9a4f9b4a2c6032f4940eb42b8ad11de6");
                    return;
                }
                target.openBossRecommend();
            }
        });

        view = Utils.findRequiredView(source, R.id.shop_boss_recommend_guid_back, "method 'onBack'");
        this.backButton = view;
        // The back button is wired the same way; debouncing keeps a quick double tap from calling
        // onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "81ec9e32f7d95f62cdb327d7a613e66c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "81ec9e32f7d95f62cdb327d7a613e66c");
                    return;
                }
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2ea49611a33fcb70672611b304039922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2ea49611a33fcb70672611b304039922");
            return;
        }
        T t = this.target;
        // Reached on a repeated unbind, since target is nulled at the end of the first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Removing each listener breaks the link from the view to target, which every listener
        // captures.
        this.openBossRecommendButton.setOnClickListener(null);
        this.openBossRecommendButton = null;
        this.backButton.setOnClickListener(null);
        this.backButton = null;

        // Nulling target last arms the check above for any later call.
        this.target = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
