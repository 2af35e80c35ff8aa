/*
 * Drives the page for editing one product video: it reads the video from the page intent, fills
 * the view, and turns user actions into delete and save requests. attachView must run first, since
 * it loads productVideo, builds the delete-confirmation dialog from it and pushes the video's
 * fields to the view; the later methods read that field and the view. Deleting goes
 * showDeleteDialog, then ConfirmDialogListener, then deleteVideo, which runs DeleteVideoUseCase;
 * saving goes onSaveClick, saveVideo, then SaveVideoUseCase. Both result callbacks close the page
 * on code 0 and show a toast otherwise. Linking products starts another page for a result, and
 * onActivityResult reads its answer back into the view.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.BindProductContract;
import com.sankuai.meituan.retail.BindProductContract.View2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.usecase.DeleteVideoUseCase;
import com.sankuai.meituan.retail.domain.usecase.DeleteVideoUseCase.DeleteRequest;
import com.sankuai.meituan.retail.domain.usecase.DeleteVideoUseCase.DeleteResult;
import com.sankuai.meituan.retail.domain.usecase.SaveVideoUseCase;
import com.sankuai.meituan.retail.domain.usecase.SaveVideoUseCase.SaveVideoRequest;
import com.sankuai.meituan.retail.domain.usecase.SaveVideoUseCase.SaveVideoResult;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class VideoModifyPresenter extends BasePresenter2<View2> implements BindProductContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code used both to start the product-linking page in onBindProductClick and to
     * recognise its answer in onActivityResult, so the two uses must stay equal.
     */
    public static final int RELATE_PRODUCT_REQUEST_CODE = 3002;
    /**
     * Video being edited, set in attachView; it is null when the page has no intent or neither
     * extra yields a bean, in which case updateVideoView and onBindProductClick do nothing and the
     * delete request uses id 0.
     */
    public ProductVideoBean productVideo;
    /**
     * Delete-confirmation dialog, built in attachView only when a view is present; until then it
     * is null and showDeleteDialog does nothing.
     */
    public MessageDialog dialog;

    /**
     * Receives the delete outcome; the view is checked again because the answer arrives after the
     * request was started and the page may be gone by then. Code 0 closes the page with a null
     * result; any other code shows the server message, or the stock delete-failure text when that
     * message is empty.
     */
    private final class DeleteVideoCallback implements PresenterCallback<DeleteResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DeleteVideoCallback() {
            if (PatchProxy.isSupport(new Object[]{VideoModifyPresenter.this}, this, changeQuickRedirect, false, "6ea8703e6ba4f14b40f6df31b49af736", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoModifyPresenter.this}, this, changeQuickRedirect, false, "6ea8703e6ba4f14b40f6df31b49af736");
            }
        }

        @Override
        public final void onResult(@NonNull DeleteResult deleteResult) {
            if (PatchProxy.isSupport(new Object[]{deleteResult}, this, changeQuickRedirect, false, "159b95a91a58939bf7ebe385dbc2e4ad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{deleteResult}, this, changeQuickRedirect, false, "159b95a91a58939bf7ebe385dbc2e4ad");
            } else if (VideoModifyPresenter.this.isViewNonNull(VideoModifyPresenter.this.view)) {
                if (deleteResult.code == 0) {
                    VideoModifyPresenter.this.view.finishPageWithResult(null);
                } else {
                    // Example: code 5 with an empty msg shows the stock failure text; code 5 with
                    // a message shows that message instead.
                    ToastUtils2.showToast(TextUtils.isEmpty(deleteResult.msg) ? TextResources.getString(R.string.retail_video_modify_delete_fail) : deleteResult.msg);
                }
            }
        }

        /**
         * Left empty: both outcomes are handled in onResult.
         */
        @Override
        public final void onComplete() {
        }
    }

    /**
     * Receives the save outcome the same way as DeleteVideoCallback, except that a non-zero code
     * always shows the fixed save-failure text and ignores any message sent back.
     */
    private final class SaveVideoCallback implements PresenterCallback<SaveVideoResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SaveVideoCallback() {
            if (PatchProxy.isSupport(new Object[]{VideoModifyPresenter.this}, this, changeQuickRedirect, false, "bcdf826531f4690b0ab84e2bbf793cb0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoModifyPresenter.this}, this, changeQuickRedirect, false, "bcdf826531f4690b0ab84e2bbf793cb0");
            }
        }

        @Override
        public final void onResult(@NonNull SaveVideoResult saveVideoResult) {
            if (PatchProxy.isSupport(new Object[]{saveVideoResult}, this, changeQuickRedirect, false, "8c304df4d7153ea350af5e8971874a70", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{saveVideoResult}, this, changeQuickRedirect, false, "8c304df4d7153ea350af5e8971874a70");
            } else if (VideoModifyPresenter.this.isViewNonNull(VideoModifyPresenter.this.view)) {
                if (saveVideoResult.code == 0) {
                    VideoModifyPresenter.this.view.finishPageWithResult(null);
                } else {
                    ToastUtils2.showToast(TextResources.getString(R.string.retail_video_modify_save_fail));
                }
            }
        }

        @Override
        public final void onComplete() {
        }
    }

    /**
     * Both use cases are created in the constructor and reused for every request handed to the
     * inherited state.
     */
    public DeleteVideoUseCase deleteVideoUseCase;
    public SaveVideoUseCase saveVideoUseCase;

    static {
        Paladin.record(-7978068380317124514L);
    }

    public VideoModifyPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fed4bf9a6527d8d32a5e72eceb1408f2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fed4bf9a6527d8d32a5e72eceb1408f2");
            return;
        }
        this.deleteVideoUseCase = new DeleteVideoUseCase();
        this.saveVideoUseCase = new SaveVideoUseCase();
    }

    /**
     * Entry point for a new view. The order matters: loadVideoFromIntent must run before
     * createDialog, whose text counts productVideo's linked products, and before updateVideoView,
     * which reads the same field. With a null view nothing is loaded, so productVideo and dialog
     * keep whatever they held before.
     */
    @Override
    public final void attachView(View2 view2, @Nullable Bundle bundle) {
        // When PatchProxy.isSupport answers true, the call is handed to PatchProxy.accessDispatch
        // and the body below is skipped; the same guard opens the other methods of this class.
        if (PatchProxy.isSupport(new Object[]{view2, bundle}, this, changeQuickRedirect, false, "3e37a2ed4b62eef36ee6c9cfe3dbe149", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view2, bundle}, this, changeQuickRedirect, false, "3e37a2ed4b62eef36ee6c9cfe3dbe149");
            return;
        }
        super.attachView(view2, bundle);
        if (isViewNonNull(view2)) {
            loadVideoFromIntent(view2);
            createDialog();
            updateVideoView(view2);
        }
    }

    /**
     * A non-empty JSON string under the Flutter key wins; otherwise the Parcelable extra is read,
     * and when it is absent productVideo ends up null.
     */
    private void loadVideoFromIntent(View2 view2) {
        if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "01fc6a8affd02e9e7ba7a9ce1e5296fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "01fc6a8affd02e9e7ba7a9ce1e5296fc");
            return;
        }
        Intent pageIntent = view2.getPageIntent();
        if (pageIntent == null) {
            this.productVideo = null;
            return;
        }
        // The Flutter page passes the video as JSON; the native page passes it as a Parcelable.
        String stringExtra = pageIntent.getStringExtra("flutter_video_modify_key");
        if (TextUtils.isEmpty(stringExtra)) {
            this.productVideo = (ProductVideoBean) pageIntent.getParcelableExtra("video_modify_key");
        } else {
            // Gson maps the JSON fields onto a new ProductVideoBean; a fresh Gson instance is
            // built for each call.
            this.productVideo = new Gson().fromJson(stringExtra, ProductVideoBean.class);
        }
    }

    /**
     * Builds, but does not show, the delete confirmation. Its text is formatted once with the
     * number of linked products at attach time, e.g. three entries in spuList give content
     * formatted with 3, and 0 when there is no video; later changes to the selection do not update
     * it.
     */
    private void createDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5077625fbaa42bbcde551d48a3d09a56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5077625fbaa42bbcde551d48a3d09a56");
            return;
        }
        MessageDialog.MessageDialogBuilder messageDialogBuilder = new MessageDialog.MessageDialogBuilder(this.view.getPageContext());
        messageDialogBuilder.setTitle(TextResources.getString(R.string.retail_video_modify_dialog_title));
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.productVideo == null ? 0 : CollectionUtils2.getSize(this.productVideo.spuList));
        messageDialogBuilder.setContent(TextResources.getFormattedString(R.string.retail_video_modify_dialog_content, objArr));
        // Cancel only dismisses the dialog; confirm calls deleteVideo and then dismisses it.
        messageDialogBuilder.setNegativeButton(TextResources.getString(R.string.retail_video_modify_dialog_cancel), new VideoDeleteCancelListener(this));
        messageDialogBuilder.setPositiveButton(TextResources.getString(R.string.retail_video_modify_dialog_confirm), new ConfirmDialogListener(this));
        // Only the builder's dialog is kept; showDeleteDialog shows it later.
        this.dialog = messageDialogBuilder.dialog;
    }

    /**
     * Copies the video's fields to the view and does nothing when productVideo is null. The status
     * drives three switches: product binding is enabled only for status 1, the tip with
     * auditReason shows only for status 3, and the video area is clickable for every status except
     * 2. Example: status 3 shows the tip, disables binding and leaves the video clickable.
     */
    private void updateVideoView(View2 view2) {
        if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "e6adb5004529132932d14f0e784bc0c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "e6adb5004529132932d14f0e784bc0c8");
            return;
        }
        if (this.productVideo != null) {
            view2.updateVideoName(this.productVideo.title);
            view2.updateVideoView(this.productVideo.videoUrlMp4, this.productVideo.videoPicUrl);
            // The same spuList feeds the count text, the joined names and the list the view starts
            // from.
            view2.updateBindProductView(describeSelectedCount(this.productVideo.spuList), joinProductNames(this.productVideo.spuList), (ArrayList) this.productVideo.spuList);
            view2.bindProductEnable(isOnShelf(this.productVideo));
            view2.showTipView(this.productVideo.status == 3, this.productVideo.auditReason);
            view2.updateVideoViewClickable(isNotAuditFailed(this.productVideo));
        }
    }

    private boolean isNotAuditFailed(ProductVideoBean productVideoBean) {
        if (PatchProxy.isSupport(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "875bbf77082183bdf13b01f3486adfb3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "875bbf77082183bdf13b01f3486adfb3")).booleanValue();
        }
        return productVideoBean.status != 2;
    }

    private boolean isOnShelf(ProductVideoBean productVideoBean) {
        if (PatchProxy.isSupport(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "d97f3c53c04ce214787d535f44618cb3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "d97f3c53c04ce214787d535f44618cb3")).booleanValue();
        }
        return productVideoBean.status == 1;
    }

    /**
     * Returns null when CollectionUtils2 reports the list empty; otherwise the formatted count
     * text, e.g. two products give the string formatted with 2.
     */
    private String describeSelectedCount(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1a2d4804cbdf87a88ca5bfa254120c7f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1a2d4804cbdf87a88ca5bfa254120c7f");
        } else if (CollectionUtils2.isEmpty(list)) {
            return null;
        } else {
            return TextResources.getFormattedString(R.string.retail_video_modify_choose_nums, Integer.valueOf(list.size()));
        }
    }

    /**
     * Joins product names one per line. Each name is followed by a newline and the final one is
     * cut off, e.g. names A and B build A, newline, B, newline, and the result drops the last
     * newline. The empty check ensures at least one newline is appended, so the substring end is
     * never negative.
     */
    private String joinProductNames(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a0e3a2c45ddcbfe1ed90d6d286a59a5d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a0e3a2c45ddcbfe1ed90d6d286a59a5d");
        } else if (CollectionUtil.isEmpty(list)) {
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (WmProductSpuVo wmProductSpuVo : list) {
                stringBuffer.append(wmProductSpuVo.name);
                stringBuffer.append("\n");
            }
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
    }

    /**
     * Shows the dialog built in attachView; does nothing if attachView never had a view.
     */
    @Override
    public final void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d83defda440f2d88e769af597f792d08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d83defda440f2d88e769af597f792d08");
            return;
        }
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    /**
     * Called from ConfirmDialogListener. The delete is started through the inherited state with a
     * new DeleteVideoCallback, so the outcome reaches the view only through that callback; nothing
     * is sent when the view is null.
     */
    @Override
    public final void deleteVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e647545b1b20f5d9939b2c8b59cca8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e647545b1b20f5d9939b2c8b59cca8e");
        } else if (isViewNonNull(this.view)) {
            this.state.attach(this.deleteVideoUseCase, buildDeleteRequest(), new DeleteVideoCallback());
        }
    }

    /**
     * The request carries the view's network tag and the video id, which falls back to 0 when no
     * video was loaded.
     */
    private DeleteRequest buildDeleteRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ccd5731de92c06524ad143e9ecd4da7", 4611686018427387904L)) {
            return (DeleteRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ccd5731de92c06524ad143e9ecd4da7");
        }
        DeleteRequest deleteRequest = new DeleteRequest();
        deleteRequest.tag = this.view.getNetTag();
        deleteRequest.videoId = this.productVideo == null ? 0L : this.productVideo.videoId;
        return deleteRequest;
    }

    /**
     * Opens the product-linking page for the current video, seeded with the selection the view
     * holds now rather than the original spuList, so a second visit starts from the last choice.
     * It is started with RELATE_PRODUCT_REQUEST_CODE, so its answer comes back through
     * onActivityResult. Does nothing without a video or a view.
     */
    @Override
    public final void onBindProductClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "df4dbe5213fcff1ffcd6f86b40e12979", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "df4dbe5213fcff1ffcd6f86b40e12979");
        } else if (this.productVideo != null && this.view != null) {
            ArrayList<WmProductSpuVo> bindProductTag = this.view.getBindProductTag();
            // The route is built through MemoryGcHook.createRoute on the shared WmRouterHelper
            // instance and carries the video id and the current selection.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_video_relate_food&flap_entry=RetailVideoRelateFoodPage&moduleName=reco_sc_e_flutter").putExtra("key_video_id", this.productVideo.videoId).putExtra("key_related_product_list", bindProductTag).putExtra("key_related_product_list", new Gson().toJson(bindProductTag)).startForResult(view.getContext(), RELATE_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * The view is checked here because saveVideo and buildSaveRequest read it without their own
     * check.
     */
    @Override
    public final void onSaveClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4edf29858f76b66c15c840a34b31e439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4edf29858f76b66c15c840a34b31e439");
        } else if (isViewNonNull(this.view)) {
            saveVideo();
        }
    }

    /**
     * Handles only the linking page's answer: request code 3002, result -1 (Activity.RESULT_OK)
     * and a non-null intent; any other result leaves the shown selection unchanged.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "533d1e0eb621add8382938360f8795fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "533d1e0eb621add8382938360f8795fb");
        } else if (i == RELATE_PRODUCT_REQUEST_CODE && i2 == -1 && intent != null && this.view != null) {
            // The Flutter page returns the selection as JSON; the native page returns it as a Parcelable list.
            Serializable serializableExtra = intent.getSerializableExtra("resultData");
            ArrayList arrayList = null;
            // An empty string becomes an empty list, which clears the view: the count text turns
            // null and the names become empty.
            if (serializableExtra instanceof String) {
                String str = (String) serializableExtra;
                if (TextUtils.isEmpty(str)) {
                    arrayList = new ArrayList();
                } else {
                    // The anonymous TypeToken keeps the generic element type so Gson builds
                    // WmProductSpuVo objects; for a List target Gson returns an ArrayList, which
                    // the cast expects.
                    arrayList = (ArrayList) new Gson().fromJson(str, new TypeToken<List<WmProductSpuVo>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                }
            } else {
                // Any non-String value, including a missing one, falls back to the Parcelable list
                // extra.
                arrayList = intent.getParcelableArrayListExtra("key_selected_product_list");
            }
            // A missing list leaves the view as it was.
            if (arrayList != null) {
                this.view.updateBindProductView(describeSelectedCount(arrayList), joinProductNames(arrayList), arrayList);
            }
        }
    }

    /**
     * The edited title and current product selection are sent through the inherited state; the
     * response is handled by a new SaveVideoCallback.
     */
    @Override
    public final void saveVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "863d2e53439e54d5ac4087752c802e59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "863d2e53439e54d5ac4087752c802e59");
            return;
        }
        this.state.attach(this.saveVideoUseCase, buildSaveRequest(), new SaveVideoCallback());
    }

    /**
     * Title and products are read from the view at save time, not from productVideo, so the
     * request holds what the view shows then; only the id comes from productVideo.
     */
    private SaveVideoRequest buildSaveRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6cb24e322ca8fcd6f90f39f256ce8bd", 4611686018427387904L)) {
            return (SaveVideoRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6cb24e322ca8fcd6f90f39f256ce8bd");
        }
        SaveVideoRequest saveVideoRequest = new SaveVideoRequest();
        saveVideoRequest.requestTag = this.view.getNetTag();
        saveVideoRequest.videoId = this.productVideo.videoId;
        saveVideoRequest.title = this.view.getVideoTitle();
        saveVideoRequest.spuIds = serializeSpuIds(this.view.getBindProductTag());
        return saveVideoRequest;
    }

    /**
     * Only product ids are sent. An empty selection becomes an empty string; otherwise the ids are
     * boxed into a list and passed to JsonUtils2.toJson10, e.g. products with ids 11 and 12 give
     * the list [11, 12].
     */
    private String serializeSpuIds(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "26d41576a3a090ba04ada165d2e02c45", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "26d41576a3a090ba04ada165d2e02c45");
        } else if (CollectionUtils2.isEmpty(list)) {
            return "";
        } else {
            ArrayList arrayList = new ArrayList();
            for (WmProductSpuVo wmProductSpuVo : list) {
                arrayList.add(Long.valueOf(wmProductSpuVo.id));
            }
            return JsonUtils2.toJson10(arrayList);
        }
    }

    /**
     * Plain null check used by attachView, both result callbacks, deleteVideo and onSaveClick.
     */
    private boolean isViewNonNull(View2 view2) {
        if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "de6e2cf4191e81f3000b7dc5440ca13c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "de6e2cf4191e81f3000b7dc5440ca13c")).booleanValue();
        }
        return view2 != null;
    }
}
