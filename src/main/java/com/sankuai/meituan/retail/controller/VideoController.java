/*
 * Manages a product-edit form's video field. It holds the merchant's own video (videoBean), an
 * optional sp video (spVideoBean) and a three-value spVideoStatus, and picks one of four
 * VideoDynamicStyle objects as currentState to draw the view. Data arrives through
 * updateWithProductData, revert, onNewIntent, onActivityResult and an optional network fetch,
 * while the view calls the click and remove methods for user actions. Most changes end in
 * refreshLayout or a direct render, followed by a write of true to changedLiveData, which stays
 * null until registerChangedObserver is called. On save, returnDataWithProductSpu copies the video
 * id and the final sp status into the outgoing spu.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.constant.IntentKeyConstant;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;
import com.sankuai.meituan.retail.framework.component.spvideo.SpVideoSelectedStyle;
import com.sankuai.meituan.retail.framework.component.spvideo.SpVideoTextStyle;
import com.sankuai.meituan.retail.framework.component.spvideo.SpVideoTracker;
import com.sankuai.meituan.retail.framework.component.spvideo.VideoAndPopStyle;
import com.sankuai.meituan.retail.framework.component.spvideo.VideoDynamicStyle;
import com.sankuai.meituan.retail.framework.component.spvideo.VideoOnlyStyle;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.service.GetNewSpuBySpIdServiceNew;
import com.sankuai.meituan.retail.view.VideoChooseActivity;
import com.sankuai.meituan.retail.view.VideoPreviewActivity;
import com.sankuai.meituan.retail.widget.VideoLabelImage;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import meituan.permission.PermissionHandler;

import org.json.JSONObject;

/**
 * Extends the generic dynamic-view controller with VideoDynamicView as its view, so mDynamicView,
 * mDynamicProductViewModel, the edit activity and the permission check all come from the base
 * class.
 */
@Keep
public class VideoController extends AbstractDynamicViewController<VideoDynamicView> {

    public static final String TAG = "VideoController";

    /**
     * Product id passed to the choose and preview screens and sent to tracking as a string; a
     * returned video replaces it with the intent's SPU_ID extra.
     */
    public long spu_id;
    /**
     * Read from getSpId, but only when the shop has sp video auth; passed to the screens and to
     * tracking alongside spu_id.
     */
    public long stSpuId;
    /**
     * The merchant's own video; null means there is none, and its videoId (0 when null) is the
     * value that is saved and compared against the audit origin.
     */
    @Nullable
    public ProductVideoBean videoBean;
    // -----------------sp视频----------------------------------------------
    public static final int DEFAULT = 0; // 默认
    /**
     * The user's decision about the sp video. DEFAULT means no decision yet and lets refreshLayout
     * choose by mode, while the other two force the text style or the selected style.
     */
    public static final int SP_DISABLED = 1; // 用户强制关灯
    public static final int SP_ENABLED = 2; // 用户打开开灯

    // sp视频基础数据
    @Nullable
    public ProductVideoBean spVideoBean;
    /**
     * Reloaded from product data, changed by user actions and possibly rewritten in
     * returnDataWithProductSpu just before saving.
     */
    public int spVideoStatus = DEFAULT;

    // 场景交互对象
    public VideoDynamicStyle spVideoSelectedState;
    /**
     * Used when there is no valid sp video; videoAndPopState is used when an sp video exists but
     * no decision is recorded.
     */
    public VideoDynamicStyle onlyVideoState;
    public VideoAndPopStyle videoAndPopState;
    /**
     * Declared as the base style type even though the constructor builds an SpVideoTextStyle;
     * refreshLayout uses it once the sp video is refused.
     */
    public VideoDynamicStyle videoAndTextState;

    // 当前交互对象
    @NonNull
    public VideoDynamicStyle currentState;


    /**
     * Builds all four styles against the same view and this controller before picking
     * onlyVideoState, so currentState is never null after construction.
     */
    public VideoController(VideoDynamicView dynamicView) {
        super(dynamicView);
        onlyVideoState = new VideoOnlyStyle(mDynamicView, this);
        videoAndPopState = new VideoAndPopStyle(mDynamicView, this);

        //未编辑原图sp视频
        videoAndTextState = new SpVideoTextStyle(mDynamicView, this);
        // 已编辑原图sp视频
        spVideoSelectedState = new SpVideoSelectedStyle(mDynamicView, this);

        spVideoStatus = DEFAULT;
        currentState = onlyVideoState;

        // Registers the request code with the base class so that results for it reach
        // onActivityResult, which checks the same number.
        addActivityRequest(60018);

        // Feeds the right view model's fold state to the inherited observer for as long as the
        // activity lives; getCurrentFoldLiveData returns this same LiveData.
        ViewModelProviders.of(getActivity())
                .get(DynamicProductViewModel.class)
                .getRightViewModel().observe(getActivity(), observer);


        // Any change emitted by the view posts "productVideo" to the shared product info LiveData;
        // the Boolean value itself is ignored.
        dynamicView.observe(new Observer<Boolean>() {
            @Override
            public final void onChanged(@Nullable Boolean absent) {
                mDynamicProductViewModel.getProductInfo().setValue("productVideo");
            }
        });
    }

    /**
     * Null until registerChangedObserver sets it, so every write is guarded; true is written after
     * each edit.
     */
    public MutableLiveData<Boolean> changedLiveData;

    @Nullable
    @Override
    public IntLiveData getCurrentFoldLiveData() {
        return ViewModelProviders.of(getActivity())
                .get(DynamicProductViewModel.class)
                .getRightViewModel();
    }

    @Override
    public void updateOdinAuditView() {
        // Odin tips are shown only when the current video differs from the audit origin, and the
        // shared audit view is then redrawn.
        showOdinTips = hasValueChanged();
        updateAuditView();
    }


    /**
     * 具体的审核更新ui
     */
    @Override
    public void updateAuditView() {
        // Quality audit with a change passes the origin video with false; otherwise Odin tips pass
        // it with true; with neither, the tips are hidden. The origin video is null when any link
        // of the getter chain is missing.
        final boolean flag = mIsQualityAudit && hasValueChanged();
        ProductVideoBean productVideoBean = null;
        if (getEditActivity() != null
                && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getVideo() != null
                && getEditActivity().getAuditOriginProductValueData().getVideo().getValue() != null) {
            productVideoBean = getEditActivity().getAuditOriginProductValueData().getVideo().getValue();
        }
        if (flag) {
            mDynamicView.updateVideo(productVideoBean, false);
        } else if (showOdinTips) {
            mDynamicView.updateVideo(productVideoBean, true);
        } else {
            mDynamicView.hideTips();
        }

    }

    @Override
    public void revert() {
        // Restores the ids, status and both videos from the audit origin. The videos are copied so
        // that later edits don't modify the origin object that hasValueChanged compares against.
        super.revert();
        final RetailEditProductValueDataNew originProductValueData = getEditActivity().getAuditOriginProductValueData();
        // With no audit origin, only super.revert has run and all fields keep their current
        // values.
        if (originProductValueData == null) {
            return;
        }
        spu_id = originProductValueData.getId();
        stSpuId = originProductValueData.getSpId();
        spVideoStatus = originProductValueData.getSpVideoStatus();

        // Signalled before the fields change; refreshLayout at the end signals again.
        if (changedLiveData != null) {
            changedLiveData.setValue(true);
        }

        if (originProductValueData.getVideo() != null) {
            videoBean = deepCopy(originProductValueData.getVideo().getValue());
        } else {
            videoBean = null;
        }

        if (originProductValueData.getSpVideo() != null) {
            spVideoBean = deepCopy(originProductValueData.getSpVideo().getValue());
        } else {
            spVideoBean = null;
        }

        refreshLayout();
    }

    /**
     * 深拷贝
     *
     * @param source 需要拷贝的信息
     * @return 拷贝后的信息
     */
    public ProductVideoBean deepCopy(ProductVideoBean source) {
        // A null source gives null. Otherwise a Gson round trip produces a new instance, so only
        // the fields Gson serializes survive the copy.
        if (source == null) {
            return null;
        }
        return GsonProvider2.getGson().fromJson(GsonProvider2.getGson().toJson(source), ProductVideoBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Edit duration is recorded for every result, including unrelated request codes and
        // cancellations.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
        // A successful result enables the sp video and drops the own video. refreshLayout then
        // shows spVideoSelectedState if the sp video is valid, or onlyVideoState if it is not.
        if (requestCode == 60018 && resultCode == Activity.RESULT_OK) {
            spVideoStatus = SP_ENABLED;
            videoBean = null;
            refreshLayout();
        }
    }

    @Override
    public void handleResult(JSONObject data) {
        super.handleResult(data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
        // Type 3 carries a chosen video plus SPU_ID, type 4 clears the video, and any other value
        // (0 when the extra is missing) is ignored.
        final int type = IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
        switch (type) {
            case 3:
                ProductVideoBean video = getProductVideoBean(intent);
                // Defaults to 0 when absent, and backVideo writes this straight into spu_id.
                long mergeId = intent.getLongExtra("SPU_ID", 0L);
                backVideo(video, mergeId);
                break;
            case 4:
                // videoBean is cleared first so that clearVideo and the style chosen by
                // refreshLayout both see no own video.
                videoBean = null;
                currentState.clearVideo();
                refreshLayout();
                break;
            default:
                break;
        }
    }

    /**
     * 从intent 获取对应的video
     */
    public ProductVideoBean getProductVideoBean(Intent intent) {
        // Tries the Parcelable extra first, then parses the JSON string extra. Gson returns null
        // for a null string, and any exception is logged and leaves null as the result.
        ProductVideoBean video = null;
        try {
            video = intent.getParcelableExtra("select_video_key");
            if (video == null) {
                final String videoJson = intent.getStringExtra("select_video_json_key");
                video = GsonProvider2.getGson().fromJson(videoJson, ProductVideoBean.class);
            }

        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return video;
    }


    @Override
    public void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        // Runs the base update even for null data, then returns without touching any video state.
        super.updateWithProductData(retailEditProductValueDataNew);
        if (retailEditProductValueDataNew == null) {
            return;
        }
        refreshVisibilityByFoldState();
        spu_id = retailEditProductValueDataNew.getId();
        if (changedLiveData != null) {
            changedLiveData.setValue(true);
        }

        // The video is replaced only when the field is present; a missing field keeps the previous
        // videoBean.
        if (retailEditProductValueDataNew.getVideo() != null) {
            videoBean = retailEditProductValueDataNew.getVideo().getValue();
        }

        // Without sp video auth the sp video is dropped and stSpuId and spVideoStatus are left as
        // they were, so refreshLayout falls back to onlyVideoState.
        if (!RetailInfoHelper.getLocalSPForPoi().hasSpVideoAuth()) {
            spVideoBean = null;
            refreshLayout();
            return;
        }

        stSpuId = retailEditProductValueDataNew.getSpId();
        if (retailEditProductValueDataNew.getSpVideo() != null) {
            spVideoBean = retailEditProductValueDataNew.getSpVideo().getValue();
        }

        spVideoStatus = retailEditProductValueDataNew.getSpVideoStatus();

        // When the product has no valid sp video and the view model's timestamp is non-zero, the
        // sp video is fetched asynchronously and SpVideoCallback refreshes the layout on success
        // or error; otherwise the layout is rendered now.
        if (!ProductVideoBean.isVideoValid(spVideoBean) && mDynamicProductViewModel.timestamp != 0) {
            getSpVideoBySpId(mDynamicProductViewModel.timestamp, new SpVideoCallback());
        } else {
            refreshLayout();
        }
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo spu) {
        super.returnDataWithProductSpu(spu);
        // 0 is saved when there is no own video.
        spu.videoId = videoBean != null ? videoBean.videoId : 0L;

        // In mode 2 an sp video with no decision is saved as refused. For example, mode 2 with
        // spVideoBean set and status DEFAULT saves 1. This also changes the field, so a later
        // refreshLayout would show videoAndTextState.
        if (getMode() == 2
                && spVideoBean != null
                && spVideoStatus == DEFAULT) {
            spVideoStatus = SP_DISABLED;
        }

        // The selected style always wins and saves SP_ENABLED. In mode 1 with no own video,
        // refreshLayout picks this style while the status is still DEFAULT, so the acceptance is
        // only recorded here.
        if (currentState == spVideoSelectedState) {
            spVideoStatus = SP_ENABLED;
        }

        spu.spVideoStatus = spVideoStatus;
    }

    /**
     * 点击添加（修改）视频
     */
    public void onVideoClick() {
        // Edit-permission check from the base class; the runtime camera permissions are requested
        // afterwards in jumpVideo.
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        if (mDynamicView != null) {
            mDynamicView.markEditStart();
        }

        jumpVideo(getEditActivity());
    }

    @Override
    public boolean hasValueChanged() {
        // Returns false without an audit origin. Example: origin video 100 and current 200 gives
        // true; no own video with SP_ENABLED gives true only if the origin status was not
        // SP_ENABLED; no own video and any other status gives false.
        if (isOriginProductDataNull()) {
            return false;
        }
        // Despite its name, spId holds the origin's own video id, or 0 when there is none.
        final long spId = getOriginValue();
        final RetailEditProductValueDataNew originalProduct = getEditActivity().getAuditOriginProductValueData();
        final int originSpVideoStatus = originalProduct.getSpVideoStatus();
        final long videoId = this.videoBean == null ? 0L : this.videoBean.videoId;
        if (videoId != 0L) {
            return videoId != spId;
        } else if (this.spVideoStatus == SP_ENABLED) {
            return originSpVideoStatus != SP_ENABLED;
        }
        return false;
    }

    public void jumpVideo(Activity activity) {
        // Asks for camera, microphone and write-storage access with an explanation text, and
        // continues only in onGranted; a denial does nothing here.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera",
                        "Microphone",
                        "Storage.write"},
                "拍摄视频前需要您授予相机和麦克风权限，否则应用不可录制视频，请开启权限后再使用"
                        + "\n"
                        + "\n" + "设置路径：系统设置—>店铺助手"
                        + "—>权限",
                "<privacy-token>", false, new PermissionHandler.SimpleCallback() {
                    @Override
                    public final void onGranted() {
                        // With no valid own video the choose screen opens; otherwise the current
                        // video is previewed.
                        if (!ProductVideoBean.isVideoValid(videoBean)) {
                            VideoChooseActivity.jump2ChooseActivity(
                                    getActivity(),
                                    ProductConfig.getEditFoodPath(),
                                    spu_id,
                                    stSpuId
                            );
                        } else {
                            VideoPreviewActivity.jump2VideoPreviewActivity(getActivity(), videoBean, spu_id);
                        }
                    }
                }, null);
    }

    /**
     * 删除视频dialog
     */
    public void removeVideo() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        if (mDynamicView != null) {
            mDynamicView.markEditStart();
        }

        // Asks for confirmation before removing the own video.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
                .setTitle(R.string.retail_video_preview_dialog_title)
                .setMessage(R.string.retail_string_remove_dialog_message)
                .setPositiveButton(R.string.retail_video_preview_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (mDynamicView != null) {
                            mDynamicView.recordEditDuration();
                        }
                        // Clears the video and redraws the current style without calling
                        // refreshLayout, so the style itself does not switch.
                        videoBean = null;
                        currentState.render();
                        currentState.clearVideo();
                        if (changedLiveData != null) {
                            changedLiveData.setValue(true);
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.retail_video_preview_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (mDynamicView != null) {
                            mDynamicView.recordEditDuration();
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
        // Exposure is reported as soon as the dialog is shown, whatever the user then picks.
        SpVideoTracker.reportPopExposure(getMode(), getSpuId());
    }

    /**
     * 点击sp有视频
     */
    public void onSpVideoClick(boolean tag) {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Previews the sp video with true and the caller's tag; unlike onVideoClick, no edit start
        // is marked.
        VideoPreviewActivity.jump2VideoPreviewActivity(getActivity(), spVideoBean, spu_id, stSpuId, true, tag);
    }

    /**
     * 点击删除弹窗
     */
    public void removeSpVideo() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Asks for confirmation before removing the sp video.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
                .setTitle(R.string.retail_video_preview_dialog_title)
                .setMessage(R.string.retail_video_remove_sp_video_dialog_content)
                .setPositiveButton(R.string.retail_video_preview_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // refreshLayout runs before clearVideo, so with a valid sp video the
                        // switch to videoAndTextState happens first and clearVideo acts on that
                        // style.
                        spVideoStatus = SP_DISABLED;
                        refreshLayout();
                        currentState.clearVideo();
                        if (changedLiveData != null) {
                            changedLiveData.setValue(true);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.retail_video_preview_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .show();

        SpVideoTracker.reportPopClick(getMode(), getSpuId(), getStSpuId());
    }

    /**
     * 选择sp 原视频
     */
    public void onSelectSpVideoBtnClick() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // With no own video the sp video is selected at once; otherwise a dialog confirms first,
        // because accepting it drops the own video.
        if (!ProductVideoBean.isVideoValid(videoBean)) {
            spVideoStatus = SP_ENABLED;
            currentState = spVideoSelectedState;
            currentState.render();
            if (changedLiveData != null) {
                changedLiveData.setValue(true);
            }
        } else {
            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
                    .setTitle(R.string.retail_video_sp_video_cover_dialog_title)
                    .setMessage(R.string.retail_video_sp_video_cover_dialog_content)
                    .setPositiveButton(R.string.retail_common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            spVideoStatus = SP_ENABLED;
                            videoBean = null;
                            currentState = spVideoSelectedState;
                            currentState.render();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (changedLiveData != null) {
                                changedLiveData.setValue(true);
                            }
                        }
                    })
                    .setNegativeButton(R.string.retail_video_preview_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .show();
        }

        // Reported on every call that passes the permission check, even if the dialog is later
        // cancelled.
        SpVideoTracker.reportVideoClick(getMode(), getSpuId(), getStSpuId());
    }

    /**
     * 拒绝 sp 视频，切换到文字选择状态
     */
    public void onRefuseSpVideoBtnClick() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Refusal switches straight to the text style and records SP_DISABLED, which refreshLayout
        // later maps back to the same style.
        spVideoStatus = SP_DISABLED;
        currentState = videoAndTextState;
        currentState.render();
        if (changedLiveData != null) {
            changedLiveData.setValue(true);
        }

        SpVideoTracker.reportSelectClick(getMode(), getSpuId(), getStSpuId());
    }

    /**
     * 选择sp有视频的弹窗
     */
    public void onSelectSpVideoTextClick() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Returns silently without a valid sp video, because the dialog needs its cover picture.
        if (!ProductVideoBean.isVideoValid(spVideoBean)) {
            return;
        }

        // Builds a 55dp labelled thumbnail, centred in a full-width frame, that opens a preview of
        // the sp video with the tag set to false.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        VideoLabelImage videoImage = new VideoLabelImage(getActivity());
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoPreviewActivity.jump2VideoPreviewActivity(getActivity(), spVideoBean, spu_id, stSpuId, true, false);
            }
        });

        videoImage.setLabel(true);
        videoImage.setVideoImageUrl(spVideoBean.videoPicUrl);
        videoImage.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil2.dpToPx(55.0F), DisplayUtil2.dpToPx(55.0F), Gravity.CENTER));
        frameLayout.addView(videoImage);
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
                .setTitle(R.string.retail_video_sp_video_cover_dialog_title)
                .setMessage(TextResources.getString(R.string.retail_video_sp_video_suggest_2) + TextResources.getString(R.string.retail_video_sp_video_cover_dialog_content))
                .setView(frameLayout)
                .setPositiveButton(R.string.retail_common_confirm_ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Same outcome as the confirm button in onSelectSpVideoBtnClick: the sp
                        // video is accepted and the own video dropped.
                        spVideoStatus = SP_ENABLED;
                        videoBean = null;
                        currentState = spVideoSelectedState;
                        currentState.render();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (changedLiveData != null) {
                            changedLiveData.setValue(true);
                        }
                    }
                })
                .setNegativeButton(R.string.retail_video_preview_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .show();

        SpVideoTracker.reportRefuseClick(getMode(), getSpuId(), getStSpuId());
    }

    /**
     * 以文字形式选择上传原视频
     */
    public void onUpLoadTextClick() {
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Opens the choose screen directly, skipping jumpVideo's runtime permission request and
        // its preview branch.
        VideoChooseActivity.jump2ChooseActivity(
                mDynamicView.activity,
                ProductConfig.getEditFoodPath(),
                spu_id,
                stSpuId
        );

        SpVideoTracker.reportClick(getMode(), getSpuId(), getStSpuId());
    }

    public long getProductId() {
        return mDynamicProductViewModel.productId;
    }

    @IntentKeyConstant.RetailEditFoodActivity
    public int getMode() {
        return mDynamicProductViewModel.mode;
    }

    public int getSpVideoStatus() {
        return spVideoStatus;
    }

    @Nullable
    public ProductVideoBean getVideoBean() {
        return videoBean;
    }

    @Nullable
    public ProductVideoBean getSpVideoBean() {
        return spVideoBean;
    }

    public String getSpuId() {
        // String forms of the ids are what the tracker calls receive.
        return String.valueOf(spu_id);
    }

    public String getStSpuId() {
        return String.valueOf(stSpuId);
    }

    /**
     * 返回拍摄，编辑等等界面后更新
     */
    private void backVideo(final ProductVideoBean video, final long spuId) {
        // A null video, or a root view that is GONE, leaves all state unchanged.
        if (video == null || mDynamicView.rootView.getVisibility() == View.GONE) {
            return;
        }
        videoBean = video;
        spu_id = spuId;
        // Picking an own video while the sp video is selected refuses the sp video, so
        // refreshLayout shows videoAndTextState.
        if (currentState == spVideoSelectedState) {
            spVideoStatus = SP_DISABLED;
        }

        refreshLayout();
    }

    /**
     * 依据已设照片，sp信息等等去更新对应的交互和布局
     */
    private void refreshLayout() {
        // Chooses the style in priority order: no valid sp video gives onlyVideoState; SP_ENABLED
        // gives the selected style; SP_DISABLED gives the text style; DEFAULT depends on the mode
        // and on the own video.
        if (changedLiveData != null) {
            changedLiveData.setValue(true);
        }
        // The audit view is refreshed before the style renders.
        willUpdateOdinAuditView();
        if (!ProductVideoBean.isVideoValid(spVideoBean)) {
            currentState = onlyVideoState;
            currentState.render();
            return;
        }
        if (spVideoStatus == SP_ENABLED) {
            currentState = spVideoSelectedState;
            currentState.render();
            return;
        }
        if (spVideoStatus == SP_DISABLED) {
            currentState = videoAndTextState;
            currentState.render();
            return;
        }

        // Example: mode 1 with no own video selects the sp video by default, mode 1 with an own
        // video shows the pop style, and any other mode shows the pop style.
        if (getMode() == 1) {
            if (!ProductVideoBean.isVideoValid(videoBean)) {
                currentState = spVideoSelectedState;
            } else {
                currentState = videoAndPopState;
            }
        } else {
            currentState = videoAndPopState;
        }

        currentState.render();
    }

    /**
     * 获取原视频id
     *
     * @return 原视频id
     */
    private long getOriginValue() {
        // Own video id of the audit origin, or 0 when any link in the chain is missing.
        if (getEditActivity() != null
                && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getVideo() != null
                && getEditActivity().getAuditOriginProductValueData().getVideo().getValue() != null) {
            return getEditActivity().getAuditOriginProductValueData().getVideo().getValue().videoId;
        }
        return 0L;
    }

    /**
     * 获取sp视频
     */
    private void getSpVideoBySpId(long spuId, ResponseSubscriber<StringResponse> callback) {
        // Posts two zero arguments, the view model's timestamp as spuId, and 1, under the request
        // tag "VideoController".
        WMNetwork.request(WMNetwork.getService(GetNewSpuBySpIdServiceNew.class).doPost(0L, 0L, spuId, 1), callback, "VideoController");
    }

    /**
     * sp视频请求回调
     */
    private final class SpVideoCallback extends ResponseSubscriber<StringResponse> {

        private SpVideoCallback() {
            super();
        }

        @Override
        public final void onSuccess(StringResponse response) {
            handleSpVideoResponse(response);
        }

        /**
         * 处理数据
         */
        private void handleSpVideoResponse(StringResponse response) {
            // Parses the response data as product data and takes only its sp video; a missing sp
            // video keeps the current one, and the layout is refreshed in every case.
            if (response != null && response.data != null) {
                final RetailEditProductValueDataNew userInfo = GsonProvider2.getGson().fromJson(response.data, RetailEditProductValueDataNew.class);
                if (userInfo.getSpVideo() != null) {
                    spVideoBean = userInfo.getSpVideo().getValue();
                }
            }
            refreshLayout();
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper error) {
            // After the base error handling, the layout is redrawn with the data already held so
            // the view still renders.
            super.handleError(error);
            refreshLayout();
        }
    }


    /**
     * Must be called for edits to be signalled; it replaces any LiveData registered earlier.
     */
    public void registerChangedObserver(MutableLiveData<Boolean> booleanLiveValue) {
        changedLiveData = booleanLiveValue;
    }
}
