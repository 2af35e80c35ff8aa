/*
 * Drives a product video preview page. Attaching a view builds an unbind confirmation dialog
 * without showing it, and onVideoSelected shows it. Confirming calls loadVideo, which sends an
 * unbind request built from the page intent's spu_id and video, and UnbindCallback handles the
 * reply. On success exitPreview either hands a delete result back to a Flutter edit page or routes
 * to the edit-food page. onVideoClick picks one of three paths from the intent flags: open the
 * video chooser, ask about an SP cover, or close the page.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductVideoPageContract;
import com.sankuai.meituan.retail.VideoIntroContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog.MessageDialogBuilder;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.usecase.UnbindVideoUseCase;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.utils.IntentHelper;
import com.sankuai.meituan.retail.view.VideoChooseActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class VideoPreviewPresenter extends ViewPresenter implements ProductVideoPageContract.ProductVideoPresenter {

    /**
     * Request code passed with the video chooser launch in onVideoClick.
     */
    public static final int REQUEST_CODE = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by showPreviewDialog during attachView and shown only by onVideoSelected, so it stays
     * null until a view is attached.
     */
    public MessageDialog dialog;
    /**
     * One use case instance, reused for every unbind request this presenter sends.
     */
    public final UnbindVideoUseCase unbindUseCase = new UnbindVideoUseCase();

    static {
        Paladin.record(-4278603337115086329L);
    }

    @Override
    public void attachView(VideoIntroContract.View2 view, @Nullable Bundle saveInstanceBundle) {
        // When PatchProxy reports a registered patch for this method, the patch runs in place of
        // the body and the method returns at once. Every method below that starts with this check
        // follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{view, saveInstanceBundle}, this, changeQuickRedirect, false, "d7a8324ff1b998c47323886637fe81bd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, saveInstanceBundle}, this, changeQuickRedirect, false, "d7a8324ff1b998c47323886637fe81bd");
            return;
        }
        super.attachView(view, saveInstanceBundle);
        // The dialog is only built here; nothing is shown until onVideoSelected.
        showPreviewDialog((ProductVideoPageContract.ProductVideoPageView) view);
    }

    @Override
    public void onVideoClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d261fdedd1cf91b6558e072dc9141e3c",
                4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d261fdedd1cf91b6558e072dc9141e3c");
            return;
        }
        super.onVideoClick(view);

        // These defaults apply when there is no page view or intent, which sends the click down
        // the non-SP chooser path with both ids at 0.
        boolean isSp = false;
        boolean isSpVideoCoverOptional = false;
        long spuId = 0;
        long stSpuId = 0;
        Intent pageIntent = getPageView() != null ? getPageView().getPageIntent() : null;
        if (pageIntent != null) {
            isSp = IntentHelper.getBoolean("video_is_sp_key", false, pageIntent);
            isSpVideoCoverOptional = IntentHelper.getBoolean("video_sp_optional_key", false, pageIntent);
            spuId = pageIntent.getLongExtra("spu_id", 0);
            stSpuId = pageIntent.getLongExtra("st_spu_id", 0);
        }

        if (getPageView() != null) {
            getPageView().clickButtonOceanReport();//记录点击事件
        }
        // Unlike the reads above, this one is not guarded by a null check on the page view. The
        // flag is forwarded to the chooser.
        boolean isFlutterEdit = IntentExtras.getBooleanExtra(getPageView().getPageIntent(), "isEditPageFlutter", false);
        // Three outcomes: a non-SP product opens the chooser with the ids. An SP product with an
        // optional cover asks for confirmation first. Any other SP product just closes the page.
        if (!isSp) {
            VideoChooseActivity.jump2ChooseActivity(view.getContext(), ProductConfig.getEditFoodPath(),
                    spuId, stSpuId, isFlutterEdit, REQUEST_CODE);
        } else {
            if (isSpVideoCoverOptional && getPageView() != null) {
                showSpCoverDialog(getPageView());
            } else {
                if (getPageView() != null) {
                    getPageView().finishActivity();
                }
            }
        }
    }

    @Override
    public void onVideoSelected(ProductVideoBean videoBean) {
        if (PatchProxy.isSupport(new Object[]{videoBean}, this, changeQuickRedirect, false, "739204e5444a8dc06237c27f3ee81113",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoBean}, this, changeQuickRedirect, false, "739204e5444a8dc06237c27f3ee81113");
            return;
        }
        // Shows the confirmation built in attachView. If attachView has not run, the dialog is
        // null and the call does nothing.
        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void loadVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6452fbe3be5e283a2a5074d72b23df7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6452fbe3be5e283a2a5074d72b23df7");
            return;
        }
        // Sends nothing when no view is attached, because the request parameters are read from the
        // page view's intent.
        if (!getState()) {
            return;
        }
        // Hands the use case, the freshly built parameters and a new callback to state. The
        // outcome comes back through UnbindCallback.onResult.
        state.attach(unbindUseCase, buildUnbindRequest(), new UnbindCallback());
    }

    //处理接口请求结果
    private final class UnbindCallback implements PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * As an inner class it holds the enclosing presenter, which onResult passes to
         * isViewAttached and exitPreview.
         */
        private UnbindCallback() {
            if (PatchProxy.isSupport(new Object[]{VideoPreviewPresenter.this}, this, changeQuickRedirect, false, "7f436b707bc2440b79bfb64fc1435712",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoPreviewPresenter.this}, this, changeQuickRedirect, false, "7f436b707bc2440b79bfb64fc1435712");
                return;
            }
        }

        /**
         * Left empty; every reaction to the request happens in onResult.
         */
        @Override
        public void onComplete() {

        }


        @Override
        public void onResult(@NonNull Object result) {
            UnbindVideoUseCase.UnbindResult unbindResult = (UnbindVideoUseCase.UnbindResult) result;
            if (PatchProxy.isSupport(new Object[]{unbindResult}, this, changeQuickRedirect, false, "1ccab2fd4f7a2225f01752bbbc4133cd",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unbindResult}, this, changeQuickRedirect, false, "1ccab2fd4f7a2225f01752bbbc4133cd");
                return;
            }
            // Drops the result when the view has gone by the time it arrives, so no toast or
            // navigation touches a detached page.
            if (isViewAttached(VideoPreviewPresenter.this)) {
                // A code of 0 means success: the success toast shows and the page exits. Otherwise
                // the server message is shown, or the generic failure text if that message is
                // empty. For example, code 5 with msg "x" toasts "x", while code 5 with an empty
                // msg toasts the fail string.
                if (unbindResult.code == 0) {
                    ToastUtils2.showToast(TextResources.getString(R.string.retail_video_preview_unbind_success));
                    exitPreview(VideoPreviewPresenter.this);
                } else {
                    ToastUtils2.showToast(TextUtils.isEmpty(unbindResult.msg) ?
                            TextResources.getString(R.string.retail_video_preview_unbind_fail) : unbindResult.msg);
                }
            }
        }
    }

    /**
     * Casts the inherited view field. It returns null when no view is attached, which is why
     * callers check it.
     */
    private ProductVideoPageContract.ProductVideoPageView getPageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcd0812f24c02e00979b9f1655117096",
                4611686018427387904L)) {
            return (ProductVideoPageContract.ProductVideoPageView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcd0812f24c02e00979b9f1655117096");
        }
        return (ProductVideoPageContract.ProductVideoPageView) view;
    }

    /**
     * 构造解绑视频的请求参数
     */
    private UnbindVideoUseCase.UnbindParam buildUnbindRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4a2009596616236caef74fec68e47d8",
                4611686018427387904L)) {
            return (UnbindVideoUseCase.UnbindParam) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4a2009596616236caef74fec68e47d8");
        }
        // Needs an attached view with a page intent. Missing values fall back to 0: an intent with
        // spu_id 12 and no preview extras gives spuId 12 and videoId 0.
        UnbindVideoUseCase.UnbindParam param = new UnbindVideoUseCase.UnbindParam();
        Intent pageIntent = getPageView().getPageIntent();
        ProductVideoBean videoBean = parseVideoBean(pageIntent);
        long spuId = pageIntent.getLongExtra("spu_id", 0);
        // The request is tagged with the page's net tag.
        param.tag = getPageView().getNetTag();
        param.spuId = spuId;
        param.videoId = videoBean != null ? videoBean.videoId : 0;
        return param;
    }

    private void showPreviewDialog(ProductVideoPageContract.ProductVideoPageView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7260d191dd9231ded05b69aa508625a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7260d191dd9231ded05b69aa508625a8");
            return;
        }
        // Uses the page's context, so the view must be the one passed in from attachView.
        MessageDialogBuilder builder = new MessageDialogBuilder(view.getPageContext());
        builder.setTitle(TextResources.getString(R.string.retail_video_preview_dialog_title));
        builder.setContent(TextResources.getString(R.string.retail_video_preview_dialog_content));
        builder.setNegativeButton(TextResources.getString(R.string.retail_video_preview_dialog_cancel),
                new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(TextResources.getString(R.string.retail_video_preview_dialog_confirm),
                new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        // Confirm starts the unbind, then closes the dialog. The toast from
                        // UnbindCallback reports the outcome.
                        loadVideo();
                        dialog.dismiss();
                    }
                });
        // Stored rather than shown. Each attachView replaces the previous dialog.
        dialog = builder.dialog;
    }

    private void showSpCoverDialog(ProductVideoPageContract.ProductVideoPageView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7caf79a012e7cf6506e4f2e390c6933b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7caf79a012e7cf6506e4f2e390c6933b");
            return;
        }
        // Unlike the preview dialog, this one is shown at once and never stored, so each call
        // creates a fresh dialog.
        MessageDialogBuilder builder = new MessageDialogBuilder(view.getPageContext());
        builder.setTitle(TextResources.getString(R.string.retail_video_sp_video_cover_dialog_title));
        builder.setContent(TextResources.getString(R.string.retail_video_sp_video_cover_dialog_content));
        builder.setNegativeButton(TextResources.getString(R.string.retail_video_preview_dialog_cancel),
                new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(TextResources.getString(R.string.retail_common_confirm_ensure),
                new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        // Confirming closes the page with an OK result. Cancel only dismisses and
                        // leaves the page open.
                        finishWithResultOk();
                        dialog.dismiss();
                    }
                });
        builder.dialog.show();
    }

    private void finishWithResultOk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "302c1148fbbf79195175c203bb676471",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "302c1148fbbf79195175c203bb676471");
            return;
        }
        // Does nothing when no view is attached.
        if (getPageView() != null) {
            getPageView().finishWithResultOK();
        }
    }

    /**
     * Closes the page without setting a result.
     */
    private void finishPage() {
        if (getPageView() != null) {
            getPageView().finishActivity();
        }
    }

    /**
     * Attachment is judged only by the inherited view field being non-null. Both loadVideo and
     * isViewAttached rely on this.
     */
    private boolean getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "899acae65f513c0533ae96c615c88e8d",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "899acae65f513c0533ae96c615c88e8d");
        }
        return view != null;
    }

    /**
     * Static and given the presenter explicitly, so UnbindCallback can call it with the outer
     * instance.
     */
    private static void exitPreview(VideoPreviewPresenter presenter) {
        if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "2e56b87f90ea843908712902d15c9b7c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "2e56b87f90ea843908712902d15c9b7c");
            return;
        }
        // A Flutter edit page gets the result data directly. Any other caller is sent back through
        // the edit-food route instead.
        if (IntentExtras.getBooleanExtra(presenter.getPageView().getPageIntent(), "isEditPageFlutter", false)) {
            Intent intent = new Intent();
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put declares a checked JSONException, so the failure is logged rather
            // than thrown. The result intent is still sent, carrying "{}" in that case.
            try {
                jsonObject.put("action", "delete");
            } catch (Exception e) {
                AppLogger.logExceptionTagged("Video preview finishAndUnbind", e);
            }
            // The caller receives the string {"action":"delete"} under resultData, with RESULT_OK.
            intent.putExtra("resultData", jsonObject.toString());
            presenter.getPageView().finishWithIntent(Activity.RESULT_OK, intent);
        } else {
            // Starts the edit-food route from the page context with is_back_start_type set to 4.
            // This branch does not finish the preview page itself.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath())
                    .withParam("is_back_start_type", 4)
                    .start(presenter.getPageView().getPageContext());
        }
    }

    /**
     * Wrapper over getState used by the callback.
     */
    private static boolean isViewAttached(VideoPreviewPresenter presenter) {
        return presenter.getState();
    }

    /**
     * Looks for the video in two places. A parcelable under view_preview_key is checked first. If
     * that is absent, JSON under view_preview_json_key is tried. It returns null for a null
     * intent, when neither extra is present, or when the JSON fails to parse.
     */
    @Nullable
    public static ProductVideoBean parseVideoBean(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "b9de44dda6d9219dea4a335d9122b42d",
                4611686018427387904L)) {
            return (ProductVideoBean) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "b9de44dda6d9219dea4a335d9122b42d");
        }
        if (intent == null) {
            return null;
        }

        // A parcelable video takes priority, and the JSON extra is not read when it exists.
        ProductVideoBean videoBean = intent.getParcelableExtra("view_preview_key");
        if (videoBean != null) {
            return videoBean;
        }
        // 兼容以json字符串传入的视频信息
        String json = intent.getStringExtra("view_preview_json_key");
        // Reached only when videoBean is null. If Gson throws, the stack trace is printed and
        // videoBean stays null, so the caller gets null rather than an exception.
        if (json != null) {
            try {
                videoBean = GsonProvider2.getGson().fromJson(json, ProductVideoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoBean;
    }
}
