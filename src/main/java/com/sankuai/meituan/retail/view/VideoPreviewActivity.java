/*
 * Shows a product video preview page on top of SimpleVideoActivity and acts as the view side of a
 * VideoPreviewPresenter. Callers start it through the static jump methods, which put the video
 * bean, spu ids and two flags into the route extras. Later methods read those extras back from the
 * launching intent rather than from stored fields. The video_is_sp_key flag picks the title,
 * button text, menu and analytics ids, and video_sp_optional_key further splits the button text
 * and click event. The page ends by returning a result to its caller, either directly or by
 * wrapping the result of a page it started with request code 100.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductVideoPageContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.ViewPresenter;
import com.sankuai.meituan.retail.presenter.VideoPreviewPresenter;
import com.sankuai.meituan.retail.utils.IntentHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品视频预览页
 */
public class VideoPreviewActivity extends SimpleVideoActivity implements ProductVideoPageContract.ProductVideoPageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2426991012331891864L);
    }

    public static void jump2VideoPreviewActivity(Context context, ProductVideoBean bean, long spuId) {
        Object[] objArr = {context, bean, new Long(spuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the call goes there. Otherwise this short form is
        // the non-sp case, with stSpuId 0 and both flags false, so the page opens with a plain
        // launch and no result is awaited.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1a8516564cb2f2dba2c1d01254ddd148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1a8516564cb2f2dba2c1d01254ddd148");
        } else {
            jump2VideoPreviewActivity(context, bean, spuId, 0, false, false);
        }
    }

    public static void jump2VideoPreviewActivity(Context context, ProductVideoBean bean, long spuId, long stSpuId, boolean isSpVideo, boolean isSpVideoOptional) {
        Object[] objArr = {context, bean, new Long(spuId), new Long(stSpuId), new Byte(isSpVideo ? (byte) 1 : (byte) 0), new Byte(isSpVideoOptional ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "206a805f579130994fb7432992be7393", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "206a805f579130994fb7432992be7393");
            return;
        }
        // The bean must be Parcelable, or the cast throws ClassCastException. The keys here must
        // match those read back in title, bottomButtonText, reportOceanParams and the menu code.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/previewVideoActivity")
                .putParcelable("view_preview_key", (Parcelable) bean)
                .putLong("spu_id", spuId)
                .putLong("st_spu_id", stSpuId)
                .putBoolean("video_is_sp_key", isSpVideo)
                .putBoolean("video_sp_optional_key", isSpVideoOptional);
        // Only the optional sp case waits for a result, under request code 60018. A caller
        // launched the other way gets no result, even though the page may still set one.
        if (isSpVideoOptional) {
            routeBuilder.launchForResult(context, 60018);
        } else {
            routeBuilder.launch(context);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sp videos get no menu inflated, so the delete item never appears for them.
        if (IntentHelper.getBoolean("video_is_sp_key", false, getIntent())) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.retail_product_video_preview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete click is consumed here; all other items go to the superclass.
        if (item.getItemId() == R.id.video_delete_item) {
            deleteVideo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "573fbde1ea0a38dd764ddfdf86282c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "573fbde1ea0a38dd764ddfdf86282c48");
        } else if (getPresenter() instanceof VideoPreviewPresenter) {
            ProductVideoBean bean = VideoPreviewPresenter.parseVideoBean(getIntent());
            VideoPreviewPresenter presenter = (VideoPreviewPresenter) getPresenter();
            Object[] presenterArgs = {bean};
            ChangeQuickRedirect presenterRedirect = VideoPreviewPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "739204e5444a8dc06237c27f3ee81113", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "739204e5444a8dc06237c27f3ee81113");
            } else if (presenter.dialog != null) {
                presenter.dialog.show();
            }
        }
    }

    @Override
    public String title() {
        // Falls back to the product video title when the flag is absent from the intent.
        return getString(IntentHelper.getBoolean("video_is_sp_key", false, getIntent()) ? R.string.retail_video_sp_video_preview_title : R.string.retail_product_video_preview_title);
    }

    @Override
    public String bottomButtonText() {
        boolean isSpVideo = IntentHelper.getBoolean("video_is_sp_key", false, getIntent());
        boolean isSpOptional = IntentHelper.getBoolean("video_sp_optional_key", false, getIntent());
        // There are three outcomes. Non-sp always gets the product preview text, sp with the
        // optional flag gets the just-do-it text, and sp without it gets the sp preview text.
        if (!isSpVideo) {
            return getString(R.string.retail_product_video_preview_button_text);
        }
        return isSpOptional ? getString(R.string.retail_string_just_do_it) : getString(R.string.retail_video_sp_video_preview_button_text);
    }

    @Override
    public String videoUrl() {
        // The bean is parsed from the intent on every call. A missing bean yields an empty URL
        // instead of null.
        ProductVideoBean bean = VideoPreviewPresenter.parseVideoBean(getIntent());
        return bean == null ? "" : bean.videoUrlMp4;
    }

    @Override
    public String videoPicUrl() {
        ProductVideoBean bean = VideoPreviewPresenter.parseVideoBean(getIntent());
        return bean == null ? "" : bean.videoPicUrl;
    }

    @Override
    public Intent getPageIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d00c7f8a9853b25acfa36cfcfdf11aae", 4611686018427387904L) ? (Intent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d00c7f8a9853b25acfa36cfcfdf11aae") : getIntent();
    }

    @Override
    public Context getPageContext() {
        return getContext();
    }

    @Override
    public String getNetTag() {
        return getNetWorkTag();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishWithResultOK() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bb9d13756e79c5e38ff9b63fd9d9c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bb9d13756e79c5e38ff9b63fd9d9c62");
            return;
        }
        // Sets RESULT_OK with no data before finishing, so the caller's result intent is null.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finishWithIntent(int resultCode, Intent intent) {
        Object[] objArr = {new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5e0c6f828aa25a5994b2d5763b24111", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5e0c6f828aa25a5994b2d5763b24111");
            return;
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public PresenterProvider2<ViewPresenter> getPresenterFactory() {
        // Each getPresenter call builds a new VideoPreviewPresenter, the type that deleteVideo
        // checks for with instanceof.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c131a795e2bb53500fa2c2d3aebf1e1c", 4611686018427387904L) ? (ViewPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c131a795e2bb53500fa2c2d3aebf1e1c") : new VideoPreviewPresenter();
            }

            private ViewPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c131a795e2bb53500fa2c2d3aebf1e1c", 4611686018427387904L)) {
                    return (ViewPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c131a795e2bb53500fa2c2d3aebf1e1c");
                }
                return new VideoPreviewPresenter();
            }
        };
    }

    @Override
    public void clickButtonOceanReport() {
        oceanClickConfirmButton();
    }

    @Override
    public String reportOceanCid() {
        // The sp flag chooses between two page ids, and reportOceanParams and
        // oceanClickConfirmButton branch on the same flag.
        return !IntentHelper.getBoolean("video_is_sp_key", false, getIntent()) ? "c_ixvoza_online_e_quo19fdf" : "c_ixvoza_online_e_dcq4co5r";
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        // Non-sp pages report no params. The sp case sends both ids, each 0 when its extra is
        // missing, as for a page opened by the short jump method.
        if (!IntentHelper.getBoolean("video_is_sp_key", false, getIntent())) {
            return null;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("spu_id", getIntent().getLongExtra("spu_id", 0));
        params.put("st_spu_id", getIntent().getLongExtra("st_spu_id", 0));
        return params;
    }

    public void oceanClickConfirmButton() {
        boolean isSpVideo = IntentHelper.getBoolean("video_is_sp_key", false, getIntent());
        boolean isSpVideoOptional = IntentHelper.getBoolean("video_sp_optional_key", false, getIntent());
        // Each of the three cases sends a different event id. Only the sp cases attach the params,
        // which are null for non-sp anyway.
        if (!isSpVideo) {
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_shangou_online_e_0qlv0c94_mc").sendClick();
        } else if (isSpVideoOptional) {
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_shangou_online_e_046e3q2g_mc").addParams(reportOceanParams()).sendClick();
        } else {
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_enygri7e_mc").addParams(reportOceanParams()).sendClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls are paired around the whole handling, so the
        // after call runs whether or not the result is handled.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK (-1) is handled. For example, data whose resultData
        // is "x" is passed on as {"action":"modify","data":"x"} with RESULT_OK. Other results
        // leave this page open.
        if (requestCode == 100 && resultCode == -1) {
            Intent intent = new Intent();
            JSONObject object = new JSONObject();
            try {
                object.put("action", "modify");
                // A null data intent throws NullPointerException here, which the catch logs, and
                // the JSON then holds only the action. A missing resultData extra puts null, which
                // org.json treats as removing the key, so data is left out.
                object.put("data", data.getStringExtra("resultData"));
            } catch (Exception e) {
                AppLogger.logExceptionTagged("Video preview change video", e);
            }
            intent.putExtra("resultData", object.toString());
            finishWithIntent(-1, intent);
        }
        PrivacyAspect.afterActivityResult();
    }
}
