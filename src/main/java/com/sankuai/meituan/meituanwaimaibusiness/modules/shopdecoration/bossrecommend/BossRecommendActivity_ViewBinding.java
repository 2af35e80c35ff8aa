/*
 * Connects the boss-recommend screen's layout to its activity. The two-argument constructor looks
 * up each required view under a root view and stores it in the matching field of the activity. It
 * also wires four of those views to activity handlers through debounced click listeners. This
 * binding keeps those four clickable views itself, so that unbind can later remove their
 * listeners. The constructor must run after the activity's content view exists, because every
 * lookup is required and throws when an id is absent. unbind may run only once per binding; it
 * clears the activity's fields, drops the listeners and forgets the target.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.widget.ShopCheckbox;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;

import pnf.this_.object.does.not.Exist;

public class BossRecommendActivity_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook checked at the start of each method. When PatchProxy reports a replacement
     * for the method, the call is dispatched to it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It stays non-null until unbind, and unbind uses its
     * nullness to detect a second call.
     */
    private BossRecommendActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view; the three fields below
     * serve the same purpose for their views.
     */
    private View recommendSwitchView;
    private View intelligentCheckboxView;
    private View customCheckboxView;
    private View customModeLayoutView;

    /**
     * Binds against the activity's decor view, so every lookup searches the whole window. The
     * content view must already be set, or the required lookups throw.
     */
    @UiThread
    private BossRecommendActivity_ViewBinding(BossRecommendActivity bossRecommendActivity) {
        this(bossRecommendActivity, bossRecommendActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{bossRecommendActivity}, this, changeQuickRedirect, false, "c45d13194591e0df906094244b774697", 6917529027641081856L, new Class[]{BossRecommendActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bossRecommendActivity}, this, changeQuickRedirect, false, "c45d13194591e0df906094244b774697", new Class[]{BossRecommendActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public BossRecommendActivity_ViewBinding(final BossRecommendActivity bossRecommendActivity, View view) {
        Object[] objArr = {bossRecommendActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch replaces this constructor, nothing below runs, and the activity's view
        // fields stay as they were.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e251a6e0c4168a9ff191ac537214fc38", 6917529027641081856L, new Class[]{BossRecommendActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bossRecommendActivity, view}, this, changeQuickRedirect, false, "e251a6e0c4168a9ff191ac537214fc38", new Class[]{BossRecommendActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = bossRecommendActivity;
        // Throws if the layout has no view with this id. The description names both the field and
        // the handler, so the failure message says which binding was missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.recommend_switch, "field 'mRecommendSwitch' and method 'setNotSetRecommendMode'");
        // castView throws right here if the found view is not an MTSwitch, instead of failing
        // later at a field access.
        bossRecommendActivity.mRecommendSwitch = Utils.castView(findRequiredView, R.id.recommend_switch, "field 'mRecommendSwitch'", MTSwitch.class);
        this.recommendSwitchView = findRequiredView;
        // Debounced: a tap that arrives before ButterKnife's listener re-enables itself is
        // dropped, so a rapid double tap calls the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                Object[] objArr = {view};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3ef362c874cc7df64b6c361e67243b3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f3ef362c874cc7df64b6c361e67243b3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Calls the captured activity rather than target, so this handler does not depend
                // on target. Only the listener removal in unbind stops further calls.
                bossRecommendActivity.setNotSetRecommendMode();
            }
        });
        // Same pattern as the switch: the intelligent-mode checkbox is cast to ShopCheckbox and
        // its taps go to setIntelligentMode.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.intelligent_checkbox, "field 'mIntelligentCheckbox' and method 'setIntelligentMode'");
        bossRecommendActivity.mIntelligentCheckbox = Utils.castView(findRequiredView2, R.id.intelligent_checkbox, "field 'mIntelligentCheckbox'", ShopCheckbox.class);
        this.intelligentCheckboxView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                Object[] objArr = {view};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d788e725a1995746d230eff82c896c42", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d788e725a1995746d230eff82c896c42", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                bossRecommendActivity.setIntelligentMode();
            }
        });
        // Custom-mode checkbox, also a ShopCheckbox, routed to setCustomMode. ButterKnife's
        // debounce flag is static, so a tap here also briefly blocks taps on the other bound
        // views.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.custom_checkbox, "field 'mCustomCheckbox' and method 'setCustomMode'");
        bossRecommendActivity.mCustomCheckbox = Utils.castView(findRequiredView3, R.id.custom_checkbox, "field 'mCustomCheckbox'", ShopCheckbox.class);
        this.customCheckboxView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                Object[] objArr = {view};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f284ad7c6e741920b1dc703db013e3ba", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f284ad7c6e741920b1dc703db013e3ba", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                bossRecommendActivity.setCustomMode();
            }
        });
        // The custom-mode row is both stored as a LinearLayout field and made clickable, so taps
        // on the row itself reach onCustomModeBtnClick.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_custom_mode, "field 'mCustomModeView' and method 'onCustomModeBtnClick'");
        bossRecommendActivity.mCustomModeView = Utils.castView(findRequiredView4, R.id.ll_custom_mode, "field 'mCustomModeView'", LinearLayout.class);
        this.customModeLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                Object[] objArr = {view};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "99203bfba6183c2b9fbf6628e26466e7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "99203bfba6183c2b9fbf6628e26466e7", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                bossRecommendActivity.onCustomModeBtnClick();
            }
        });
        // The remaining views get no listeners. mModeContainer keeps the plain View type, while
        // findRequiredViewAsType checks the class of each of the others.
        bossRecommendActivity.mModeContainer = Utils.findRequiredView(view, R.id.mode_container, "field 'mModeContainer'");
        bossRecommendActivity.mQuestionListView = Utils.findRequiredViewAsType(view, R.id.boss_question_list, "field 'mQuestionListView'", SimpleListView.class);
        bossRecommendActivity.mTvBossRecommendStatus = Utils.findRequiredViewAsType(view, R.id.tv_boss_recommend_status, "field 'mTvBossRecommendStatus'", TextView.class);
        bossRecommendActivity.tvChooseFoodCount = Utils.findRequiredViewAsType(view, R.id.tv_choose_food_count, "field 'tvChooseFoodCount'", TextView.class);
        bossRecommendActivity.tvIntelligentIndicate = Utils.findRequiredViewAsType(view, R.id.intelligent_indicate, "field 'tvIntelligentIndicate'", TextView.class);
        bossRecommendActivity.tvCustomIndicate = Utils.findRequiredViewAsType(view, R.id.custom_indicate, "field 'tvCustomIndicate'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb6c1724fcb6ae2ea848479a8e069b7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb6c1724fcb6ae2ea848479a8e069b7e", new Class[0], Void.TYPE);
            return;
        }
        BossRecommendActivity bossRecommendActivity = this.target;
        // A second unbind finds target already null and throws here, because everything below was
        // cleared the first time.
        if (bossRecommendActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call fails the check above.
        this.target = null;
        // Nulling the activity's view fields lets the views be released even if the activity
        // object lives on. Activity code that reads these fields afterwards gets null.
        bossRecommendActivity.mRecommendSwitch = null;
        bossRecommendActivity.mIntelligentCheckbox = null;
        bossRecommendActivity.mCustomCheckbox = null;
        bossRecommendActivity.mCustomModeView = null;
        bossRecommendActivity.mModeContainer = null;
        bossRecommendActivity.mQuestionListView = null;
        bossRecommendActivity.mTvBossRecommendStatus = null;
        bossRecommendActivity.tvChooseFoodCount = null;
        bossRecommendActivity.tvIntelligentIndicate = null;
        bossRecommendActivity.tvCustomIndicate = null;
        // Each listener captures the activity, so removing it cuts the view's reference to the
        // activity; the binding's own field is then dropped as well.
        this.recommendSwitchView.setOnClickListener(null);
        this.recommendSwitchView = null;
        this.intelligentCheckboxView.setOnClickListener(null);
        this.intelligentCheckboxView = null;
        this.customCheckboxView.setOnClickListener(null);
        this.customCheckboxView = null;
        this.customModeLayoutView.setOnClickListener(null);
        this.customModeLayoutView = null;
    }
}
