/*
 * Shows a guide screen where the merchant can turn boss recommendation on. The layout is bound
 * through ButterKnife, so the two @OnClick methods are reached through the generated binding. The
 * open button logs the tap to two trackers, then sends a set-recommend request built by
 * setRecommend. setRecommend shows a progress indicator when it is called and hides it when the
 * request stream terminates. On success, the nested callback opens the boss-recommend route with
 * key_need_show_know set to true and finishes this guide.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceRequest;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import rx.Observable;
import rx.functions.Action0;

public class BossRecommendGuideActivity extends BaseActivity {
    /**
     * Patch hook; each method below hands off to a patched version when PatchProxy reports one,
     * and otherwise runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BossRecommendGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8921f99d4161fcfe3fbef0ba0ac837f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8921f99d4161fcfe3fbef0ba0ac837f1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.baseui.activity.BaseActivity, android.support.v4.app.FragmentActivity, android.support.v4.app.SupportActivity
    public void onCreate(@Nullable Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1386e730c3b83496506eb04bb361aab6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1386e730c3b83496506eb04bb361aab6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // setTheme comes before setContentView, so the inflated views resolve their attributes
        // from ImmerseTheme.
        setTheme(R.style.ImmerseTheme);
        setContentView(R.layout.activity_shop_decoration_boss_recommend_guid);
        // Must follow setContentView: the binding looks up the button ids in the window content
        // and throws if they are absent.
        ButterKnife.bind(this);
        // The visibility flag is applied only on API level 16 and up, as this check requires;
        // older devices keep the default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
    }

    @Override // com.sankuai.wme.baseui.activity.BaseActivity, android.support.v4.app.FragmentActivity, android.app.Activity
    public void onResume() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c57895846a3862a481e5f6d34ba2e0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c57895846a3862a481e5f6d34ba2e0c", new Class[0], Void.TYPE);
            return;
        }
        // Reports a page view every time the screen returns to the foreground, not only when it is
        // first created.
        OceanTracker.pageView(this, "c_svg9gqkk");
        super.onResume();
    }

    @OnClick({R.id.open_boss_recommend_btn})
    public void openBossRecommend() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5117b9db4d20ea2657b540151c0e0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5117b9db4d20ea2657b540151c0e0d", new Class[0], Void.TYPE);
            return;
        }
        // Logs the tap to the seed store before the request is sent, so the click is recorded even
        // if the request later fails.
        SeedManager.getInstance().getSeedStore().savePmLog("50009975", "click_use_boss_recommend_in_guiding_view", "click", new String[0]);
        OceanTracker.event(this, "c_svg9gqkk", "b_waimai_e_0flnjl84_mc").build().send();
        // Sends type 2 with a null list. The response goes to SetRecommendCallback, and the
        // request carries this activity's network tag.
        WMNetwork.request(setRecommend(2, null), new SetRecommendCallback(), getNetWorkTag());
    }

    @OnClick({R.id.shop_boss_recommend_guid_back})
    public void onBack() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de8a479d960534dddaed335deff27d38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de8a479d960534dddaed335deff27d38", new Class[0], Void.TYPE);
        } else {
            // Behaves like the system back key; the guide closes without sending any request.
            onBackPressed();
        }
    }

    /**
     * Builds the request observable. The progress indicator appears as soon as this method is
     * called, not when the request is subscribed, so each call should be followed by a request
     * that terminates.
     */
    private Observable<StringResponse> setRecommend(@ShopDecorationResponse.TYPE_ENUM int i, @Nullable final List<String> list) {
        Exist.mark(Exist.check() ? 1 : 0);
        Object[] objArr = {new Integer(i), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "627226e73dee51a66175f6fe7806566d", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, "627226e73dee51a66175f6fe7806566d", new Class[]{Integer.TYPE, List.class}, Observable.class);
        }
        showProgress(R.string.setting);
        // doOnTerminate runs on both completion and error, so the progress indicator is hidden
        // whichever way the request ends.
        return PictureChoiceRequest.setRecommend(i, list).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action0
            public void call() {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12f13beb30f6d403b2146fe94195ab16", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12f13beb30f6d403b2146fe94195ab16", new Class[0], Void.TYPE);
                    return;
                }
                BossRecommendGuideActivity.this.hideProgress();
            }
        });
    }

    /**
     * An inner class, not a static one, so it can navigate from and finish the enclosing activity.
     * Only the success case is overridden here.
     */
    private final class SetRecommendCallback extends ResponseCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SetRecommendCallback() {
            if (PatchProxy.isSupport(new Object[]{BossRecommendGuideActivity.this}, this, changeQuickRedirect, false, "0664148eb7d891d433203c2eb7c93e08", 6917529027641081856L, new Class[]{BossRecommendGuideActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BossRecommendGuideActivity.this}, this, changeQuickRedirect, false, "0664148eb7d891d433203c2eb7c93e08", new Class[]{BossRecommendGuideActivity.class}, Void.TYPE);
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
        public final void onSuccess(BaseResponse baseResponse) {
            Exist.mark(Exist.check() ? 1 : 0);
            // The request built by setRecommend is typed as StringResponse, which is what this
            // cast relies on.
            StringResponse stringResponse = (StringResponse) baseResponse;
            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f63ce91e2ced25a77d1c76ca7eafd7ec", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f63ce91e2ced25a77d1c76ca7eafd7ec", new Class[]{StringResponse.class}, Void.TYPE);
                return;
            }
            // Opens the boss-recommend page with key_need_show_know set to true, then finishes
            // this guide so that pressing back on that page skips it.
            Router.getInstance().build("/shopDecoration/bossRecommend").withBoolean("key_need_show_know", true).navigate(BossRecommendGuideActivity.this);
            BossRecommendGuideActivity.this.finish();
        }

        private void handleSuccess(StringResponse stringResponse) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f63ce91e2ced25a77d1c76ca7eafd7ec", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f63ce91e2ced25a77d1c76ca7eafd7ec", new Class[]{StringResponse.class}, Void.TYPE);
                return;
            }
            Router.getInstance().build("/shopDecoration/bossRecommend").withBoolean("key_need_show_know", true).navigate(BossRecommendGuideActivity.this);
            BossRecommendGuideActivity.this.finish();
        }
    }
}
