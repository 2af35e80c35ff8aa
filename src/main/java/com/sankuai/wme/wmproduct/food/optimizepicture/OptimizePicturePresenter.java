/*
 * Drives the picture-optimization page. It reads the original picture URL, food name, picture
 * position and main-picture flag from the launching intent, then gets a quality-verification
 * result either from the intent or from the VerifyFoodPicQuality service, and pushes it to the
 * view. loadPicture stores the response and calls fillViews, and appeal submits the current picUrl
 * and reloads its verification afterwards. The caller gets its result through setResult(-1)
 * followed by finish. When isFromFlutter is set the result is one JSON string under "resultData";
 * otherwise it is a Parcelable plus a String extra. onCreate or updatePage sets up the state that
 * the other methods read.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.exfood.data.AppealRequestBuilder;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;
import com.sankuai.wme.wmproduct.net.request.VerifyFoodPicQuality;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;

public class OptimizePicturePresenter implements IOptimizePicturePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    private BaseActivity activity;
    private String foodName;
    /**
     * Decides two formats: how onCreate parses the intent (all strings or typed extras) and how
     * results are written back.
     */
    private boolean isFromFlutter;
    private boolean isMainPic;
    private boolean isVerified;
    private String originUrl;
    /**
     * -1 means "no position": submitResult and onPicUploaded then leave the PicUrls position
     * unset.
     */
    private int originPicPos;
    /**
     * Null until supplied by the intent, by updatePage or by a successful load; getDemoUrl,
     * appeal, fillViews and submitResult each check for null first.
     */
    private VerifyPictureData pictureData;
    private IOptimizePictureView view;

    static {
        PaladinResolver.register("506ae10d0195f0745bdf009cdcf21dc0");
        TAG = OptimizePicturePresenter.class.getSimpleName();
    }

    // Accessors used by the anonymous callbacks.
    public static VerifyPictureData setPictureData(OptimizePicturePresenter presenter, VerifyPictureData pictureData) {
        // Returns the assigned value so the callback can use the assignment as an expression.
        presenter.pictureData = pictureData;
        return pictureData;
    }

    public static void fillViewsOf(OptimizePicturePresenter presenter) {
        presenter.fillViews();
    }

    public static BaseActivity getActivity(OptimizePicturePresenter presenter) {
        return presenter.activity;
    }

    public static VerifyPictureData getPictureData(OptimizePicturePresenter presenter) {
        return presenter.pictureData;
    }

    public OptimizePicturePresenter(BaseActivity baseActivity, IOptimizePictureView iOptimizePictureView) {
        Object[] objArr = {baseActivity, iOptimizePictureView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f055100141add7c117bfd11984c492fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f055100141add7c117bfd11984c492fa");
            return;
        }
        // Defaults match those onCreate uses for missing native extras: not main picture, not from
        // Flutter, no position.
        this.isMainPic = false;
        this.isFromFlutter = false;
        this.originPicPos = -1;
        this.activity = baseActivity;
        this.view = iOptimizePictureView;
        // Gives the view a reference back to this presenter, so the view must already exist when
        // this runs.
        this.view.setPresenter(this);
    }

    @Override
    public final void loadPicture(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51d639e04dc36c88ea46572238a6f793", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51d639e04dc36c88ea46572238a6f793");
            return;
        }
        // Only onSuccess is overridden here. On success the response data replaces pictureData
        // even when it is null, and fillViews then skips the view update.
        WMNetwork.execute(WMNetwork.getService(VerifyFoodPicQuality.class).request(str), new ResponseCallback<BaseResponse<VerifyPictureData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<VerifyPictureData> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e5872d7734d85a36a0ef57869a34820", 4611686018427387904L)) {
                    OptimizePicturePresenter.setPictureData(OptimizePicturePresenter.this, baseResponse.data);
                    OptimizePicturePresenter.fillViewsOf(OptimizePicturePresenter.this);
                    return;
                }
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e5872d7734d85a36a0ef57869a34820");
            }
        }, this.activity.getNetWorkTag());
    }

    @Override
    public final void appeal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc9a131dcbd7cfdb6516f820e70f6c81", 4611686018427387904L)) {
            // Without a loaded picUrl the appeal silently does nothing.
            if (this.pictureData != null && !TextUtils.isEmpty(this.pictureData.picUrl)) {
                OceanTracker.track(this.activity, "c_waimai_e_otqxcw76", "b_waimai_e_0bmskoiy_mc").report().send();
                // The progress dialog can't be dismissed by the user, so it relies on
                // doOnTerminate below; that hook fires on both completion and error of the
                // request.
                this.activity.showUncancelledProgress(R.string.optimize_suggest_appeal_loading);
                WMNetwork.execute(WMNetwork.getService(AppealRequestBuilder.class).request(this.pictureData.picUrl).doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7f4176d3bc3ce011f36c76a1c6e2c19", 4611686018427387904L)) {
                            OptimizePicturePresenter.this.activity.hideProgress();
                        } else {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7f4176d3bc3ce011f36c76a1c6e2c19");
                        }
                    }
                }), new ResponseCallback<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse baseResponse) {
                        Object[] objArr = {baseResponse};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7936414a6ba4067c027d928773af81c6", 4611686018427387904L)) {
                            // pictureData is read again when the response arrives, and the same
                            // picUrl is re-verified so the view picks up the new appeal state.
                            OptimizePicturePresenter.this.loadPicture(OptimizePicturePresenter.getPictureData(OptimizePicturePresenter.this).picUrl);
                        } else {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7936414a6ba4067c027d928773af81c6");
                        }
                    }
                }, this.activity.getNetWorkTag());
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc9a131dcbd7cfdb6516f820e70f6c81");
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ed5eda996be3d40dd940e0c1226d833", 4611686018427387904L)) {
            Intent intent = this.activity.getIntent();
            if (intent != null) {
                // On the Flutter path every value arrives as a string and is parsed.
                // Boolean.parseBoolean yields false for null or any text other than "true".
                this.isFromFlutter = Boolean.parseBoolean(intent.getStringExtra("isFromFlutter"));
                if (this.isFromFlutter) {
                    this.originUrl = intent.getStringExtra("optimize_origin_pic_url");
                    this.foodName = intent.getStringExtra("optimize_food_name");
                    // Integer.parseInt throws on a missing or non-numeric optimize_pic_pos, so
                    // this extra is required on the Flutter path.
                    this.originPicPos = Integer.parseInt(intent.getStringExtra("optimize_pic_pos"));
                    this.isMainPic = Boolean.parseBoolean(intent.getStringExtra("optimize_main_pic"));
                } else {
                    this.originUrl = intent.getStringExtra("optimize_origin_pic_url");
                    // Only the native path can pass verification data ready-made; on the Flutter
                    // path pictureData stays as it was and is fetched from originUrl below.
                    this.pictureData = (VerifyPictureData) intent.getParcelableExtra("optimize_pic_data_key");
                    this.foodName = intent.getStringExtra("optimize_food_name");
                    this.originPicPos = intent.getIntExtra("optimize_pic_pos", -1);
                    this.isMainPic = intent.getBooleanExtra("optimize_main_pic", false);
                }
            }
            // Example: a Flutter launch with URL "a" has no data, so the picture is loaded over
            // the network. A native launch carrying the parcel fills the views at once. With
            // neither, only a warning is logged and the page stays empty.
            if (this.pictureData == null && !TextUtils.isEmpty(this.originUrl)) {
                loadPicture(this.originUrl);
            } else if (this.pictureData != null) {
                fillViews();
            } else {
                LogUtils.w(TAG, "mVerifyPictureData and mOriginUrl are empty");
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ed5eda996be3d40dd940e0c1226d833");
        }
    }

    /**
     * Null while no verification data has been received.
     */
    @Override
    public final String getDemoUrl() {
        if (this.pictureData != null) {
            return this.pictureData.demoUrl;
        }
        return null;
    }

    /**
     * Returns the original picture (originUrl) as the result, annotated with its quality findings.
     */
    @Override
    public final void submitResult() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f5c189a435f853942a45a6c050601fe", 4611686018427387904L)) {
            Intent intent = new Intent();
            PicUrls picUrls = new PicUrls(this.originUrl,null);
            if (-1 != this.originPicPos) {
                picUrls.setOriginPicPos(this.originPicPos);
            }
            // Without verification data the result carries only the URL and, if set, the position.
            if (this.pictureData != null) {
                picUrls.setIsLowQuality(this.pictureData.isLowQuality);
                picUrls.setScore(this.pictureData.score);
                picUrls.setDetailList(this.pictureData.detailList);
            }
            // The Flutter caller gets one JSON map whose "result_url" value is itself a JSON
            // string of picUrls, so the JSON is nested.
            if (this.isFromFlutter) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("result_url", JsonUtils2.toJson(picUrls));
                hashMap.put("result_name", this.foodName);
                intent.putExtra("resultData", JsonUtils2.toJson(hashMap));
                LogUtils.d("OptimizePicturePresenter JsonUtil ---------" + JsonUtils2.toJson(hashMap));
            } else {
                intent.putExtra("result_url", (Parcelable) picUrls);
                intent.putExtra("result_name", this.foodName);
            }
            // -1 is Activity.RESULT_OK. finish only schedules closing, so the tracking call after
            // it still runs.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            OceanTracker.track(this.activity, "c_waimai_e_otqxcw76", "b_waimai_e_mxagmgoa_mc").report().send();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f5c189a435f853942a45a6c050601fe");
    }

    @Override
    public final void showUploadDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7089f79d77ef0ef30427321b06dab1a", 4611686018427387904L)) {
            // foodName becomes the dialog's picture tag, and isMainPic decides whether its
            // agreement can be signed.
            new UploadFoodImageDrawerDialog(this.activity).setPictureTag(this.foodName).setAgreementSignable(this.isMainPic).show();
            OceanTracker.track(this.activity, "c_waimai_e_otqxcw76", "b_waimai_e_liwtwzbw_mc").report().send();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7089f79d77ef0ef30427321b06dab1a");
    }

    @Override
    public final void onPicUploaded(String str, PicUrls picUrls) {
        Object[] objArr = {str, picUrls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90123470ad1a8a771c22fb92fb0161f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90123470ad1a8a771c22fb92fb0161f3");
            return;
        }
        Intent intent = new Intent();
        if (-1 != this.originPicPos) {
            picUrls.setOriginPicPos(this.originPicPos);
        }
        if (this.isFromFlutter) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("result_url", JsonUtils2.toJson(picUrls));
            hashMap.put("result_name", str);
            intent.putExtra("resultData", JsonUtils2.toJson(hashMap));
            LogUtils.d("OptimizePicturePresenter JsonUtil ---------" + JsonUtils2.toJson(hashMap));
        } else {
            intent.putExtra("result_url", (Parcelable) picUrls);
            intent.putExtra("result_name", str);
        }
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public final void updatePage(String str, String str2, boolean z, VerifyPictureData verifyPictureData) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        Object[] objArr = {str, str2, new Byte(z ? (byte) 1 : (byte) 0), verifyPictureData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6a8d19c300aeb4661a58a7a2d23a489", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6a8d19c300aeb4661a58a7a2d23a489");
            return;
        }
        this.originUrl = str2;
        this.pictureData = verifyPictureData;
        this.foodName = str;
        this.isMainPic = z;
        if (this.pictureData == null && !TextUtils.isEmpty(this.originUrl)) {
            loadPicture(this.originUrl);
        } else if (this.pictureData != null) {
            fillViews();
        } else {
            LogUtils.w(TAG, "mVerifyPictureData and mOriginUrl are empty");
        }
    }

    private void fillViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "488b58319fdd507cd07d995f7a0b00a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "488b58319fdd507cd07d995f7a0b00a2");
            return;
        }
        // No-op when either the view or the data is missing.
        if (this.view != null && this.pictureData != null) {
            this.view.setProblemList(this.pictureData.problemList);
            this.view.setPicUrl(this.pictureData.picUrl);
            // The count is 0 when problemList is null; a list of 3 problems gives 3.
            this.view.setProblemCount((this.pictureData == null || this.pictureData.problemList == null) ? 0 : this.pictureData.problemList.size());
            this.view.setAppealState(this.pictureData.appealState, this.pictureData.appealFailMsg);
            this.view.showProblems(this.pictureData.problemList);
        }
    }
}
