/*
 * Shows the product video slot on the add/edit product form: a thumbnail that opens video
 * selection when no video is bound, or a preview when one is, plus a duration badge. Construction
 * wires the click listener and decides visibility once from the stored video permission flag;
 * while hidden, bindData and bindVideoBean return without storing anything. bindData records
 * spuId, the video bean and its id, then redraws through updateCover, which reset also uses with
 * empty values. getVideoId exposes the current id, which is 0 when nothing is bound.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.view.VideoChooseActivity;
import com.sankuai.meituan.retail.view.VideoPreviewActivity;
import com.sankuai.meituan.shell.R;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * 商品新增/编辑页上传视频组件
 */
public class RetailVideoUploadView extends BaseView {
    /**
     * A length sentinel that reset passes so that updateCover hides the duration badge; any length
     * of 0 or more shows the badge.
     */
    private static final int EMPTY_LENGTH = -1;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 0 until bindData supplies an id, and 0 again after reset. The click handler reports under a
     * separate analytics id when the value is 0.
     */
    private long spuId;
    @BindView(com.sankuai.meituan.retail.R.id.tenant_container)
    public ImageView uploadIV;
    @BindView(com.sankuai.meituan.retail.R.id.iv_delete)
    public TextView videoLengthTV;
    @BindView(R.id.eleme_setting_view)
    public ConstraintLayout conerCL;
    /**
     * Returned by getVideoId; 0 when nothing has been bound, or after reset.
     */
    private long videoId;
    /**
     * Non-null only after bindData receives a video value. Whether it is null decides whether a
     * click opens selection or preview.
     */
    private ProductVideoBean videoBean;

    /**
     * Both constructors call initViews after super returns, so uploadIV must already be non-null
     * by then, or setting its listener fails.
     */
    public RetailVideoUploadView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "7396246e5e1cbaba18af4b326076b806", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "7396246e5e1cbaba18af4b326076b806", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public RetailVideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "95acda8177bb44a8a9a7403b0d6d84e1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "95acda8177bb44a8a9a7403b0d6d84e1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return com.sankuai.meituan.retail.R.layout.retail_activity_video;
    }

    /**
     * Sets the click behavior and the initial visibility. Nothing else in this class calls
     * showView or hideView, so the permission is read only when the view is built.
     */
    private void initViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "32de97c747b2ab6578a64e2876b8fd4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "32de97c747b2ab6578a64e2876b8fd4a", new Class[0], Void.TYPE);
        } else {
            uploadIV.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "123beded744d5322e37bc3687f0bcaec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "123beded744d5322e37bc3687f0bcaec", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // An spuId of 0, for example before bindData or after reset, reports under
                    // c_rqzhovbq; any other id reports under c_rysx78qa. The id is attached as
                    // spu_id in both cases.
                    String evaluationCid = spuId == 0 ? "c_rqzhovbq" : "c_rysx78qa";
                    AnalyticsReporter.create(evaluationCid, "b_ixvoza_online_e_wuyqf80z_mc")
                            .put("spu_id", Long.valueOf(spuId)).report();
                    // With no bound video, the user goes to selection with the edit-food path,
                    // spuId and a trailing 0. With one, the preview screen receives the stored
                    // bean.
                    if (videoBean == null) {
                        //jump to video choose activity
                        VideoChooseActivity.jump2ChooseActivity(view.getContext(), ProductConfig.getEditFoodPath(), spuId, 0);
                    } else {
                        //jump to video preview activity
                        VideoPreviewActivity.jump2VideoPreviewActivity(view.getContext(), videoBean, spuId);
                    }

                }
            });
            // Without video permission the whole component is GONE, which also makes bindData and
            // bindVideoBean return early.
            if (RetailInfoHelper.getLocalSPForPoi().hasVideoAuth()) {
                showView();
            } else {
                hideView();
            }
        }
    }

    private void hideView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d197a0d807fa1f765c288c7fc5e0d5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d197a0d807fa1f765c288c7fc5e0d5e", new Class[0], Void.TYPE);
        } else {
            setVisibility(GONE);
        }
    }

    private void showView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e6122203d7118a34a9a070f125ad8056", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e6122203d7118a34a9a070f125ad8056", new Class[0], Void.TYPE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Returns false for every argument and inspects no state.
     */
    @Override
    public final boolean onValidated(boolean scrollToError) {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    /**
     * Returns false without writing anything into bizJson; callers read the chosen video through
     * getVideoId instead.
     */
    @Override
    public final boolean onSubmit(boolean scrollToError, JSONObject bizJson) {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onReset() {

    }

    /**
     * Accepts nullable data. Null data, a null value or a GONE view leave every field untouched.
     * Otherwise spuId, the bean and its videoId are stored together and the cover is redrawn; for
     * example, a 15-second video with a picture URL shows that picture and the text 15s.
     */
    public final void bindData(@Nullable VideoValueData videoValueData, long spuId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{videoValueData, new Long(spuId)}, this, patchRedirect, false, "82c272150662bf44d4aabf72b75e063c", 4611686018427387904L, new Class[]{VideoValueData.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoValueData, new Long(spuId)}, this, patchRedirect, false, "82c272150662bf44d4aabf72b75e063c", new Class[]{VideoValueData.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (videoValueData == null || videoValueData.getValue() == null || getVisibility() == GONE) {
            return;
        }
        this.spuId = spuId;
        this.videoBean = videoValueData.getValue();
        this.videoId = videoValueData.getValue().videoId;
        updateCover(videoValueData.getValue().videoPicUrl, videoValueData.getValue().length);
    }

    /**
     * Updates only videoId and the cover from bean. spuId and videoBean keep their previous
     * values, so clicks still act on whatever bindData stored.
     */
    private void bindVideoBean(@NonNull ProductVideoBean bean) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bean}, this, patchRedirect, false, "d27c3a25ad84d39833c2cbb65f2c3d06", 4611686018427387904L, new Class[]{ProductVideoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, patchRedirect, false, "d27c3a25ad84d39833c2cbb65f2c3d06", new Class[]{ProductVideoBean.class}, Void.TYPE);
            return;
        }
        if (getVisibility() == GONE) {
            return;
        }
        this.videoId = bean.videoId;
        updateCover(bean.videoPicUrl, bean.length);
    }

    /**
     * Clears all three state fields and passes an empty cover with EMPTY_LENGTH. This restores the
     * upload placeholder and hides the badge.
     */
    public final void reset() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b844693534a28ca9acfe145580f93c95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b844693534a28ca9acfe145580f93c95", new Class[0], Void.TYPE);
            return;
        }
        spuId = 0;
        videoId = 0;
        videoBean = null;
        updateCover("", EMPTY_LENGTH);
    }

    /**
     * A length of -1 hides the badge, 0 shows 0s, and 30 shows 30s. A null or empty cover shows
     * the upload placeholder drawable; any other string is loaded into uploadIV as an image.
     */
    private void updateCover(String cover, long length) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cover, new Long(length)}, this, patchRedirect, false, "19285722869b32ba60c40c180d6ff64d", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cover, new Long(length)}, this, patchRedirect, false, "19285722869b32ba60c40c180d6ff64d", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (length >= 0) {
            conerCL.setVisibility(VISIBLE);
            videoLengthTV.setText(length + "s");
        } else {
            conerCL.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(cover)) {
            uploadIV.setImageResource(com.sankuai.meituan.retail.R.drawable.retail_video_upload);
        } else {
            ProductUtil.loadImage(uploadIV, cover);
        }
    }

    /**
     * A value of 0 means no video is bound.
     */
    public final long getVideoId() {
        Exist.b(Exist.a() ? 1 : 0);
        return videoId;
    }
}
