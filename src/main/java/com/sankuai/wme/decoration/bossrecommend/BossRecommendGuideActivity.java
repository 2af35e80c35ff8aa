/*
 * Shows a full-screen guide page for the boss recommendation feature and lets the user either go
 * back or switch the feature on. Tapping the open button logs the click, shows a progress
 * indicator and sends a setRecommend request through WMNetwork. The progress is hidden when the
 * request terminates, whether by success or error. On success the callback starts
 * BossRecommendActivity with key_need_show_know set to true and finishes this guide. Click
 * handlers are wired by ButterKnife.bind in onCreate, and each method first defers to a PatchProxy
 * patch when one is installed.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.decoration.model.BossRecommendApi;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class BossRecommendGuideActivity extends BaseActivity {

    static {
        com.meituan.android.paladin.b.a("d7ebd2491d35f2eaff495a90a96c22ab");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "487dbde7833959b5de6c992f287a901d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "487dbde7833959b5de6c992f287a901d");
            return;
        }
        super.onCreate(savedInstanceState);
        // setTheme comes after super.onCreate but before setContentView, so the theme applies to
        // the inflated layout.
        setTheme(R.style.ImmerseTheme);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_shop_decoration_boss_recommend_guid));
        // bind must follow setContentView, because it looks up open_boss_recommend_btn and
        // shop_boss_recommend_guid_back in the content view. It fails if either is missing.
        ButterKnife.bind(this);
        // The visibility call is guarded to JELLY_BEAN and above; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 隐藏状态栏
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5364c20c065251a225affa842613a724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5364c20c065251a225affa842613a724");
            return;
        }
        // Records a page view on every resume, so returning to this page from another screen
        // counts again.
        OceanTracker.pageView(this, "c_svg9gqkk");
        super.onResume();
    }

    @OnClick({R.id.open_boss_recommend_btn})
    public void openBossRecommend() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ee3f13c3e780fadaaef4b120166fcd3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ee3f13c3e780fadaaef4b120166fcd3f");
            return;
        }
        // Both trackers record the tap before the request is sent, so the click is logged even if
        // the request later fails.
        SeedManager.getInstance().getSeedStore().savePmLog("50009975", "click_use_boss_recommend_in_guiding_view", "click");
        OceanTracker.event(this, "c_svg9gqkk", "b_waimai_e_0flnjl84_mc").build().send();
        // setRecommend(2, null) is evaluated first, which shows the progress indicator before the
        // request is handed to WMNetwork. The request carries type 2 and no food ids.
        WMNetwork.request(setRecommend(2, null), new SetRecommendCallback(), getNetWorkTag());
    }

    @OnClick({R.id.shop_boss_recommend_guid_back})
    public void onBack() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e669006ef5db16551dc5ef9480698c67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e669006ef5db16551dc5ef9480698c67");
            return;
        }
        // Delegates to the standard back handling, so the on-screen back button behaves like the
        // system back key.
        onBackPressed();
    }

    /**
     * 设置推荐模式
     *
     * @param type 推荐类别
     * @param foodIds 菜品id
     * @return 设置请求
     */
    private Observable<StringResponse> setRecommend(int type, @Nullable List<String> foodIds) {
        Object[] args = {type, foodIds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6779ce51aac53b9cfaafea0561426176", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6779ce51aac53b9cfaafea0561426176");
        }
        // Progress is shown when the Observable is built, not when it is subscribed. Only the
        // doOnTerminate hook below hides it.
        showProgress(R.string.setting);
        return BossRecommendApi.setRecommend(type, foodIds).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                Object[] callArgs = new Object[0];
                if (PatchProxy.isSupport(callArgs, this, changeQuickRedirect, false, "49c654a857af3b8e0047f5d1e11bd692", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callArgs, this, changeQuickRedirect, false, "49c654a857af3b8e0047f5d1e11bd692");
                    return;
                }
                // doOnTerminate fires on both completion and error, so the indicator is dismissed
                // whatever the outcome.
                BossRecommendGuideActivity.this.hideProgress();
            }
        });
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner class, so it can start the next screen and finish this activity. Only onSuccess is
     * overridden; failures get whatever ResponseCallback does by default.
     */
    private final class SetRecommendCallback extends ResponseCallback<StringResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SetRecommendCallback() {
            Object[] args = {BossRecommendGuideActivity.this};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a3bb402631b95a19b0c21a5805e8f73e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a3bb402631b95a19b0c21a5805e8f73e");
            }
        }

        @Override
        public final void onSuccess(StringResponse response) {
            Object[] args = {response};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c50282189a0c3e8a422bcf29ed2563a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7c50282189a0c3e8a422bcf29ed2563a");
                return;
            }
            // key_need_show_know is passed as true for BossRecommendActivity to read. Calling
            // finish after startActivity removes the guide from the back stack, so back from the
            // next screen does not return here.
            Intent intent = new Intent(BossRecommendGuideActivity.this, BossRecommendActivity.class);
            intent.putExtra("key_need_show_know", true);
            BossRecommendGuideActivity.this.startActivity(intent);
            BossRecommendGuideActivity.this.finish();
        }

    }
}
