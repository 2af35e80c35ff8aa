/*
 * Binds the guide activity's two clickable views. The constructor looks up the open button and the
 * back control under a root view and attaches debounced listeners that call openBossRecommend and
 * onBack on the activity. Neither view is stored in the activity; the binding keeps both only so
 * that unbind can remove their listeners. unbind may be called once; a second call throws because
 * target is already null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class BossRecommendGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set while bound; whether it is null is the only record of whether unbind has already run.
     */
    private BossRecommendGuideActivity target;
    private View openBossRecommendBtnView;
    private View backView;

    @UiThread
    private BossRecommendGuideActivity_ViewBinding(BossRecommendGuideActivity bossRecommendGuideActivity) {
        // Uses the decor view as the search root, so the activity's content must be set before
        // this runs.
        this(bossRecommendGuideActivity, bossRecommendGuideActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{bossRecommendGuideActivity}, this, changeQuickRedirect, false, "ad1d407b0c9b14d886e8bef169fca6f2", 6917529027641081856L, new Class[]{BossRecommendGuideActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bossRecommendGuideActivity}, this, changeQuickRedirect, false, "ad1d407b0c9b14d886e8bef169fca6f2", new Class[]{BossRecommendGuideActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public BossRecommendGuideActivity_ViewBinding(final BossRecommendGuideActivity bossRecommendGuideActivity, View view) {
        // A patched constructor replaces all the binding here, which leaves both views without
        // listeners.
        if (PatchProxy.isSupport(new Object[]{bossRecommendGuideActivity, view}, this, changeQuickRedirect, false, "42d4650e1188f5bf4335251e5518e3b3", 6917529027641081856L, new Class[]{BossRecommendGuideActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bossRecommendGuideActivity, view}, this, changeQuickRedirect, false, "42d4650e1188f5bf4335251e5518e3b3", new Class[]{BossRecommendGuideActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = bossRecommendGuideActivity;
        // Throws if the layout lacks this id; the message names openBossRecommend as the method
        // that needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.open_boss_recommend_btn, "method 'openBossRecommend'");
        this.openBossRecommendBtnView = findRequiredView;
        // Debounced, so a quick double tap sends a single set-recommend request rather than two.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e812cb06e6abafc0aebda7c2dacd260c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e812cb06e6abafc0aebda7c2dacd260c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                bossRecommendGuideActivity.openBossRecommend();
            }
        });
        // The back control is looked up the same way, with its taps routed to onBack.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.shop_boss_recommend_guid_back, "method 'onBack'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3e3b5ace823bb6f00d4d48bbbe36699", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3e3b5ace823bb6f00d4d48bbbe36699", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                bossRecommendGuideActivity.onBack();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfa8bf4a651b52dfc52668bdcf4bf819", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfa8bf4a651b52dfc52668bdcf4bf819", new Class[0], Void.TYPE);
        } else if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing each listener drops that view's reference to the captured activity before
            // the field itself is nulled.
            this.openBossRecommendBtnView.setOnClickListener(null);
            this.openBossRecommendBtnView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
