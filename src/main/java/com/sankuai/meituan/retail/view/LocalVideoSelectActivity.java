/*
 * Shows a chosen local product video for preview through the screen logic inherited from
 * SimpleVideoActivity, filling in that class's hooks from the launching Intent. A caller starts it
 * with jump2LocalVideoPreviewActivity, which stores the video bean and the source page path in the
 * Intent; videoUrl, videoPicUrl and getIntentPagePath later read those extras back.
 * getPresenterFactory supplies a new VideoUploadPresenter. clickButtonOceanReport sends an
 * analytics click, and closeActivity finishes with RESULT_OK. Every method except getPageContext
 * first lets a Robust patch take over through PatchProxy.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.VideoPreviewContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.VideoUploadPresenter;
import com.sankuai.meituan.retail.presenter.ViewPresenter;
import com.sankuai.meituan.retail.utils.SpuIntentUtils;
import com.sankuai.wme.json.GsonProvider2;

/**
 * 这里所有的东西都是复用SimpleVideoActivity相关能力。
 */
public class LocalVideoSelectActivity extends SimpleVideoActivity implements VideoPreviewContract.VideoPreviewView {
    /**
     * Request code values. jump2LocalVideoPreviewActivity uses OTHER_REQUEST_CODE (2) when it
     * launches from an Activity, so the caller can tell this screen's result apart in
     * onActivityResult.
     */
    public static final int FLUTTER_VIDEO_MANAGER_REQUEST_CODE = 1;
    public static final int OTHER_REQUEST_CODE = 2;
    /**
     * Static patch hook that every PatchProxy.isSupport call in this class is given, including
     * calls from instance methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7996137074481994710L);
    }

    /**
     * @param requestPage 本地视频选择来自哪个界面
     * @param videoBean   选择的视频信息
     */
    public static void jump2LocalVideoPreviewActivity(Context context, String requestPage, ProductVideoBean videoBean) {
        Object[] objArr = {context, requestPage, videoBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy.isSupport reports whether a Robust patch replaces this method. If it does,
        // accessDispatch runs the patch with the same arguments and the method body is skipped.
        // The same guard opens the other methods, and a method with a return value returns the
        // patch's result.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97cad315e66111d57a02e2145a538922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97cad315e66111d57a02e2145a538922");
            return;
        }
        Intent intent = new Intent(context, LocalVideoSelectActivity.class);
        // The cast picks the Parcelable overload of putExtra. getIntentVideoBean reads the bean
        // back under this same key.
        intent.putExtra("local_video_select_key", (Parcelable) videoBean);
        // Read back by getIntentPagePath, which turns a missing value into "".
        intent.putExtra("path_key", requestPage);
        SpuIntentUtils.copySpuFromActivity(context, intent);
        // Only an Activity can start for a result, so RESULT_OK from closeActivity reaches the
        // caller only on this branch. Any other Context gets a plain start with no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, OTHER_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public String videoUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bed4e53e7325e93d547dcc18d2fa414", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bed4e53e7325e93d547dcc18d2fa414");
        }
        ProductVideoBean intentVideoBean = getIntentVideoBean();
        // getIntentVideoBean can return null, and then this gives "". It reads the Intent again on
        // every call, so the JSON fallback may be parsed more than once.
        return intentVideoBean == null ? "" : intentVideoBean.localPath;
    }

    @Override
    public String videoPicUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5698cfeb3476df9e4181b9733b2ac2f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5698cfeb3476df9e4181b9733b2ac2f");
        }
        ProductVideoBean intentVideoBean = getIntentVideoBean();
        // Same null-to-"" handling as videoUrl, but for the cover picture field.
        return intentVideoBean == null ? "" : intentVideoBean.videoPicUrl;
    }

    @Override
    public ProductVideoBean getIntentVideoBean() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb23f782c844834a9b727e6cb9c4b273", 4611686018427387904L)) {
            return (ProductVideoBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb23f782c844834a9b727e6cb9c4b273");
        }
        // The Parcelable extra set by jump2LocalVideoPreviewActivity comes first. A launcher that
        // passes the video as JSON under "select_video_json_key" is handled by the fallback below.
        ProductVideoBean productVideoBean = (ProductVideoBean) getIntent().getParcelableExtra("local_video_select_key");
        if (productVideoBean == null) {
            String stringExtra = getIntent().getStringExtra("select_video_json_key");
            // Gson returns null for a null JSON string, so when neither extra is present the
            // method returns null. Its callers in this class check for that.
            productVideoBean = GsonProvider2.getGson().fromJson(stringExtra, ProductVideoBean.class);
        }
        return productVideoBean;
    }

    @Override
    public String getIntentPagePath() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57478dcb85de9a5b88f3f849646597df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57478dcb85de9a5b88f3f849646597df");
        }
        String str = "";
        // With no Intent, or no "path_key" extra, the method returns "" rather than null.
        if (getIntent() != null) {
            str = getIntent().getStringExtra("path_key");
        }
        return str == null ? "" : str;
    }

    @Override
    public PresenterProvider2<ViewPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The provider builds a new VideoUploadPresenter each time getPresenter is called, so the
        // provider keeps no presenter of its own.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eff9cfedf392d0e64f1399cb1151e7f4", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eff9cfedf392d0e64f1399cb1151e7f4") : new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1e5c5bf22dac0e944e3828089b483279", 4611686018427387904L) ? (VideoUploadPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1e5c5bf22dac0e944e3828089b483279") : new VideoUploadPresenter();
            }

            private VideoUploadPresenter createPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1e5c5bf22dac0e944e3828089b483279", 4611686018427387904L) ? (VideoUploadPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1e5c5bf22dac0e944e3828089b483279") : new VideoUploadPresenter();
            }
        };
    }

    @Override
    public void clickButtonOceanReport() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39fa81506cd81c88426f9cd4260b9e58", 4611686018427387904L)) {
            // The click is reported through oceanClickConfirmButton, so a patch on either method
            // can change the reporting.
            oceanClickConfirmButton();
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39fa81506cd81c88426f9cd4260b9e58");
        }
    }

    @Override
    public void closeActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83df85e9fc86aaae89ac88512e702efd", 4611686018427387904L)) {
            // -1 equals Activity.RESULT_OK. It is set before finish() so that the result is
            // delivered with the activity's return.
            setResult(-1);
            finish();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83df85e9fc86aaae89ac88512e702efd");
    }

    public void oceanClickConfirmButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d9b0e65a637d7355b7282538c6cc3a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d9b0e65a637d7355b7282538c6cc3a8");
        } else {
            // Builds the click event with the page id from reportOceanCid, then sends it at once.
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_shangou_online_e_2woc9tk0_mc").sendClick();
        }
    }

    @Override
    public String bottomButtonText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Label of the bottom button on the shared video screen. It reads "Confirm upload".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63c5e0c4bc5b0f6f4f8edad089f2cbf7", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63c5e0c4bc5b0f6f4f8edad089f2cbf7") : "确认上传";
    }

    @Override
    public Context getPageContext() {
        // Has no patch guard. The activity itself is the Context handed to the view contract.
        return this;
    }

    @Override
    public String reportOceanCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Page id used by oceanClickConfirmButton when it builds the click event.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d19e4ab413f8d2e5e36c25aa257abadf", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d19e4ab413f8d2e5e36c25aa257abadf") : "c_ixvoza_online_e_eh3wxld8";
    }

    @Override
    public String title() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Page title. It reads "Preview video".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7e9f0801c25eda31447a4bb96a5b41c", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7e9f0801c25eda31447a4bb96a5b41c") : "预览视频";
    }
}
