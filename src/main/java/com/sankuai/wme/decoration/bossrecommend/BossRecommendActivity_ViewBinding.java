/*
 * Connects a BossRecommendActivity to its inflated view tree. The constructor looks up each
 * required view by id under source and casts it into the matching field of the target. For four of
 * those views it also installs a debouncing click listener that calls a target method, and it
 * keeps those four views here so unbind can detach their listeners later. unbind then nulls every
 * injected field and the target reference, and it may run only once, because a second call finds
 * target null and throws. Each method first asks PatchProxy whether a replacement is installed; if
 * so, it dispatches to it and returns without running its own body.
 */
package com.sankuai.wme.decoration.bossrecommend;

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
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.widget.ShopCheckbox;

public class BossRecommendActivity_ViewBinding<T extends BossRecommendActivity> implements Unbinder {

    static {
        com.meituan.android.paladin.b.a("26a6b39d30e2ae6d3228eec1dc844dc0");
    }

    /**
     * Activity whose fields are filled. It is set from construction until unbind, and its null
     * value marks the bindings as cleared.
     */
    protected T target;
    /**
     * Views that received click listeners, held only so unbind can remove those listeners. The
     * other bound views need no handle here.
     */
    private View recommendSwitchView;
    private View intelligentCheckboxView;
    private View customCheckboxView;
    private View customModeView;

    @UiThread
    public BossRecommendActivity_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        // When PatchProxy reports a patch for this constructor, the patch does the work and
        // nothing below runs, so target and the four view fields stay null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7fbd7752d801dc3823d6d2fe2daf8d22", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7fbd7752d801dc3823d6d2fe2daf8d22");
            return;
        }
        this.target = target;

        // findRequiredView throws, quoting this description, if source has no view with this id,
        // so a layout without recommend_switch fails here instead of leaving a null field. The
        // same lookup feeds both the cast field and the listener.
        View view = Utils.findRequiredView(source, R.id.recommend_switch, "field 'mRecommendSwitch' and method 'setNotSetRecommendMode'");
        target.mRecommendSwitch = Utils.castView(view, R.id.recommend_switch, "field 'mRecommendSwitch'", MTSwitch.class);
        this.recommendSwitchView = view;
        // The debouncing listener guards against a burst of taps reaching setNotSetRecommendMode
        // more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                // A patched handler replaces the target call entirely.
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "10a512c312f3512ba5901b321d125a54", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "10a512c312f3512ba5901b321d125a54");
                    return;
                }
                target.setNotSetRecommendMode();
            }
        });

        // Same pattern as the switch: the intelligent and custom checkboxes each call their own
        // mode setter on the target.
        view = Utils.findRequiredView(source, R.id.intelligent_checkbox, "field 'mIntelligentCheckbox' and method 'setIntelligentMode'");
        target.mIntelligentCheckbox = Utils.castView(view, R.id.intelligent_checkbox, "field 'mIntelligentCheckbox'", ShopCheckbox.class);
        this.intelligentCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "1c0e94266a2599245fc52061839c8e59", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "1c0e94266a2599245fc52061839c8e59");
                    return;
                }
                target.setIntelligentMode();
            }
        });

        view = Utils.findRequiredView(source, R.id.custom_checkbox, "field 'mCustomCheckbox' and method 'setCustomMode'");
        target.mCustomCheckbox = Utils.castView(view, R.id.custom_checkbox, "field 'mCustomCheckbox'", ShopCheckbox.class);
        this.customCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "6e898236f78d07ad2713c935e9d39565", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "6e898236f78d07ad2713c935e9d39565");
                    return;
                }
                target.setCustomMode();
            }
        });

        // ll_custom_mode is cast to LinearLayout, and castView throws if the view at that id has
        // another type.
        view = Utils.findRequiredView(source, R.id.ll_custom_mode, "field 'mCustomModeView' and method 'onCustomModeBtnClick'");
        target.mCustomModeView = Utils.castView(view, R.id.ll_custom_mode, "field 'mCustomModeView'", LinearLayout.class);
        this.customModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "08fd48421ccd5454615cb464882c77b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "08fd48421ccd5454615cb464882c77b9");
                    return;
                }
                target.onCustomModeBtnClick();
            }
        });

        // The remaining views are only injected, with no listener, so no handle is kept for them.
        // findRequiredViewAsType does lookup and cast in one step, while mModeContainer stays a
        // plain View.
        target.mModeContainer = Utils.findRequiredView(source, R.id.mode_container, "field 'mModeContainer'");
        target.mQuestionListView = Utils.findRequiredViewAsType(source, R.id.boss_question_list, "field 'mQuestionListView'", SimpleListView.class);
        target.mTvBossRecommendStatus = Utils.findRequiredViewAsType(source, R.id.tv_boss_recommend_status, "field 'mTvBossRecommendStatus'", TextView.class);
        target.tvChooseFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_food_count, "field 'tvChooseFoodCount'", TextView.class);
        target.tvIntelligentIndicate = Utils.findRequiredViewAsType(source, R.id.intelligent_indicate, "field 'tvIntelligentIndicate'", TextView.class);
        target.tvCustomIndicate = Utils.findRequiredViewAsType(source, R.id.custom_indicate, "field 'tvCustomIndicate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "141bf9e2b4bec52a7a3e6b07cdec6d63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "141bf9e2b4bec52a7a3e6b07cdec6d63");
            return;
        }
        T t = this.target;
        // A second unbind, or one after a patched constructor, reaches here with target null and
        // throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target's fields drops its references to the views, so the views are no
        // longer held through the activity.
        t.mRecommendSwitch = null;
        t.mIntelligentCheckbox = null;
        t.mCustomCheckbox = null;
        t.mCustomModeView = null;
        t.mModeContainer = null;
        t.mQuestionListView = null;
        t.mTvBossRecommendStatus = null;
        t.tvChooseFoodCount = null;
        t.tvIntelligentIndicate = null;
        t.tvCustomIndicate = null;

        // Listeners are removed before the handles are cleared. Each anonymous listener captures
        // target, so a listener left on a view would keep the activity reachable from that view.
        this.recommendSwitchView.setOnClickListener(null);
        this.recommendSwitchView = null;
        this.intelligentCheckboxView.setOnClickListener(null);
        this.intelligentCheckboxView = null;
        this.customCheckboxView.setOnClickListener(null);
        this.customCheckboxView = null;
        this.customModeView.setOnClickListener(null);
        this.customModeView = null;

        // Nulling target last is what makes the check above fail on any later call.
        this.target = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
