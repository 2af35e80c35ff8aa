/*
 * Shows a chosen video for confirmation on top of SimpleVideoActivity and acts as the upload view
 * driven by a ProductVideoPresenter. A caller starts it with jump2VideoSelectActivity, which
 * passes the video bean, an old path and the caller's spu extras and waits for a result under
 * request code 2. The presenter then reports the video's state through the update methods, which
 * show or hide the confirm button and may add a tip view. successFinish returns RESULT_OK to the
 * caller. The video bean is read back from the intent each time it is needed.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoUploadContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.ProductVideoPresenter;
import com.sankuai.meituan.retail.presenter.ViewPresenter;
import com.sankuai.meituan.retail.utils.SpuIntentUtils;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.DisplayUtil2;

public class VideoSelectActivity
        extends SimpleVideoActivity
        implements VideoUploadContract.VideoUploadView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5158276340281599896L);
    }

    /**
     * Request code for starting this page. The jump method passes the same value, 2, as a literal,
     * so both must change together.
     */
    public static final int REQUEST_CODE_NATIVE = 2;

    public static void jump2VideoSelectActivity(Activity activity, String oldPath, ProductVideoBean productVideo) {
        Object[] objArr = {activity, oldPath, productVideo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // no intent is built.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a000855e1a7981dbe556c8ab170c77c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9a000855e1a7981dbe556c8ab170c77c");
            return;
        }
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra("select_video_key", (Parcelable) productVideo);
        intent.putExtra("path_key", oldPath);
        // Gives this page's intent the same spu extras that the caller's intent carries.
        SpuIntentUtils.copySpuExtras(activity.getIntent(), intent);
        // The page must be started from an Activity to return its result. That result arrives in
        // the caller's onActivityResult under request code 2.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void updateNormalVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68a24861f0b6c92d1c8207ea8d7e1838", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68a24861f0b6c92d1c8207ea8d7e1838");
            return;
        }
        // Only a normal video lets the user confirm. The fail, convert and bind-max states below
        // all hide the button.
        mConfirmBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFailVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87e2fbe82ba0515680e8e7de13388d86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87e2fbe82ba0515680e8e7de13388d86");
            return;
        }
        mConfirmBtn.setVisibility(View.GONE);
    }

    @Override
    public void updateConvertVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35141b846a809029b837ab68e1b5a4bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35141b846a809029b837ab68e1b5a4bb");
            return;
        }
        mConfirmBtn.setVisibility(View.GONE);
    }

    @Override
    public void updateBindMaxVideo(String videoName, String maxAlbumName) {
        Object[] objArr = {videoName, maxAlbumName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3893470bc2f68f28e4978d9eca30f3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3893470bc2f68f28e4978d9eca30f3b");
            return;
        }
        mConfirmBtn.setVisibility(View.GONE);
        // The video view's parent must be a RelativeLayout, or this cast throws
        // ClassCastException. The tip shows the video name as its label and the album name as its
        // content.
        addTipView((RelativeLayout) mVideoView.getParent(), videoName, maxAlbumName);
    }

    private void addTipView(RelativeLayout parent, String labelTitle, String content) {
        Object[] objArr = {parent, labelTitle, content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aa9b6a5c7de2349871c6594cb9caa92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aa9b6a5c7de2349871c6594cb9caa92");
            return;
        }
        // Each call inflates and adds a new tip, and earlier tips stay in the parent.
        View tipView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_product_video_select_tip_layout), null);
        // The tip spans full width minus 24dp on each side, centred horizontally. With no vertical
        // rule it sits at the top of the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.leftMargin = DisplayUtil2.dpToPx(24.0F);
        params.rightMargin = DisplayUtil2.dpToPx(24.0F);
        parent.addView(tipView, params);
        TextView productInfo = (TextView) tipView.findViewById(R.id.productInfo);
        TextView productName = (TextView) tipView.findViewById(R.id.label);
        // The texts are set after the view is added. labelTitle goes to the label view and content
        // to productInfo.
        productName.setText(labelTitle);
        productInfo.setText(content);
    }

    @Override
    public String bottomButtonText() {
        return getString(R.string.retail_product_video_choose_confirm);
    }


    @Override
    public ProductVideoBean getIntentVideoBean() {
        // Prefers the Parcelable extra and falls back to a JSON string extra, so either launch
        // style is accepted. The jump method above uses the Parcelable form.
        ProductVideoBean videoBean = getIntent().getParcelableExtra("select_video_key");
        if (videoBean == null) {
            String videoJson = getIntent().getStringExtra("select_video_json_key");
            videoBean = GsonProvider2.getGson().fromJson(videoJson, ProductVideoBean.class);
        }
        return videoBean;
    }

    @Override
    public String videoUrl() {
        ProductVideoBean bean = getIntentVideoBean();
        // Returns an empty string when no bean is found in either extra.
        return bean == null ? "" : bean.videoUrlMp4;
    }

    @Override
    public String videoPicUrl() {
        ProductVideoBean bean = getIntentVideoBean();
        return bean == null ? "" : bean.videoPicUrl;
    }

    @Override
    public void clickButtonOceanReport() {
        oceanClickConfirmButton();
    }

    @Override
    public String reportOceanCid() {
        // Fixed page id, also used by oceanClickConfirmButton.
        return "c_ixvoza_online_e_lagwn9ew";
    }

    @Override
    public PresenterProvider2<ViewPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcc564ac03140f7db3a79c1caf350607", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcc564ac03140f7db3a79c1caf350607");
        }
        // Each getPresenter call builds a new ProductVideoPresenter.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abcb838bc8259086bbfca20690187ea7", 4611686018427387904L) ? (ProductVideoPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abcb838bc8259086bbfca20690187ea7") : new ProductVideoPresenter();
            }

            private ProductVideoPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abcb838bc8259086bbfca20690187ea7", 4611686018427387904L)) {
                    return (ProductVideoPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abcb838bc8259086bbfca20690187ea7");
                }
                return new ProductVideoPresenter();
            }
        };
    }

    public void oceanClickConfirmButton() {
        // Sends the confirm click under this page's id with no params.
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_jnwwl01e_mc").sendClick();
    }

    @Override
    public void successFinish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1af0318f5ad498a711ae34ea139af038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1af0318f5ad498a711ae34ea139af038");
            return;
        }
        // Returns RESULT_OK with no data, so the caller learns only that the choice was confirmed,
        // under request code 2.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String title() {
        // The title is a fixed literal here, while bottomButtonText comes from a string resource.
        return "预览视频";
    }
}
