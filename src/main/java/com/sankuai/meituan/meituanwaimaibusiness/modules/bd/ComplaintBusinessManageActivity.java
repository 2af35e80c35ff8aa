/*
 * Screen for filing a complaint. On create it fetches complaint targets and types from
 * ComplainBusinessApi. The user then picks a target through ComplaintBusinessManageDialog, chooses
 * one type from a single-choice list, writes 20 to 140 characters and optionally attaches one
 * image through GalleryUploadView; saveComplain then submits it all. mComplainInfo and
 * mTypeInfoAdapter stay null until initData accepts a response, so the click handlers and save()
 * check them first and show a network-error toast otherwise. mSelectTargetIndex is shared by the
 * target label, the dialog and the request. Submitting during an image upload goes through a
 * confirmation dialog first, and a successful submit opens the result route and finishes the
 * screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadLimit;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.api.ComplainBusinessApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.AppealImage;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplainInfo;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.recycleview.adapter.OnRecyclerItemClickListener;
import com.sankuai.wme.baseui.widget.recycleview.adapter.SingleChoiceRecyclerAdapter;
import com.sankuai.wme.WmeRouter;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;

public class ComplaintBusinessManageActivity extends BaseTitleBackActivity {

    /**
     * Length bounds enforced by save(); the maximum also caps the live counter under the content
     * field.
     */
    private final static int COMPLAIN_CONTENT_MAX_TEXT_COUNT = 140;
    private final static int COMPLAIN_CONTENT_MIN_TEXT_COUNT = 20;
    /**
     * Passed as the "type" extra to the result route after a successful submit.
     */
    public static final int TYPE_COMPLAINT = 1;
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 2;
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;
    /**
     * Every method below first asks PatchProxy whether this redirect handles the call; when it
     * does, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("48404092fcdb58a5aa5b2deafb160cf5");
    }

    /**
     * 更换投诉目标
     */
    @BindView(R.id.tv_changeTargetName)
    public TextView tv_changeTargetName;

    /**
     * 更换后的目标
     */
    @BindView(R.id.tv_targetName)
    public TextView tv_targetName;

    /**
     * 投诉内容
     */
    @BindView(R.id.et_complainContent)
    public EditText et_complainContent;

    /**
     * Single-choice list of complaint types, filled by initData once the response is accepted.
     */
    @BindView(R.id.rv_complainContentList)
    public RecyclerView rv_complainContentList;

    /**
     * Shows the counter written by the text watcher, for example "35/140".
     */
    @BindView(R.id.tv_ComplainContentTextLength)
    public TextView tv_ComplainContentTextLength;

    /**
     * Image picker limited to one image in initView; its controller supplies the upload state,
     * local paths and uploaded URLs that save() reads.
     */
    @BindView(R.id.photoLayout)
    public GalleryUploadView mGalleryLayout;
    /**
     * Set only by initData when the response has at least one target and one type; null means the
     * data has not loaded or was rejected.
     */
    private ComplainInfo mComplainInfo;
    /**
     * Created together with mComplainInfo; its selected position indexes complainInfo.types and is
     * negative while no type is chosen.
     */
    private SingleChoiceRecyclerAdapter<ComplainInfo.ComplainItem> mTypeInfoAdapter;
    /**
     * Index into mComplainInfo.targets; starts at 0, so the first target is shown and sent unless
     * the user picks another.
     */
    private int mSelectTargetIndex = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c50dc3fda6dc23c5a09f5fe1309d8aaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c50dc3fda6dc23c5a09f5fe1309d8aaa");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_complaint_business_manage));
        ButterKnife.bind(this);
        // The views are set up before the request goes out, so the counter, touch handling and
        // gallery work even if the response never arrives.
        initView();
        // Only onSuccess is overridden here, and it hands the payload to initData, which validates
        // it; the request is tagged with getNetWorkTag().
        WMNetwork.send(WMNetwork.getService(ComplainBusinessApi.class).getComplainInfo(), new ResponseCallback<BaseResponse<ComplainInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<ComplainInfo> resp) {
                if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "0bebbbc5a104179fb01564213b5ef04a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "0bebbbc5a104179fb01564213b5ef04a");
                } else {
                    initData(resp.data);
                }
            }
        }, getNetWorkTag());
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82d3d6199ce02dca164c22c5161f7029", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82d3d6199ce02dca164c22c5161f7029");
            return;
        }
        et_complainContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "38473ffe65a8b724904deae89a3cf5f6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "38473ffe65a8b724904deae89a3cf5f6");
                    return;
                }
                String str = s.toString();
                // Shows the length clamped to the maximum: 35 characters display "35/140", 150
                // characters display "140/140"; save() still checks the real length and rejects
                // the latter.
                int len = TextUtils.isEmpty(str) ? 0 : str.length();
                len = len >= COMPLAIN_CONTENT_MAX_TEXT_COUNT ? COMPLAIN_CONTENT_MAX_TEXT_COUNT : len;
                tv_ComplainContentTextLength.setText(len + "/140");
            }
        });

        et_complainContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "949fee020d397040da99e166bd475866", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "949fee020d397040da99e166bd475866")).booleanValue();
                }
                // While a gesture is in progress the parent is told not to intercept it, so drags
                // inside the field reach the EditText; the lock is lifted on ACTION_UP, which is
                // masked action value 1.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & 255) == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the EditText's normal touch handling, such as focus and
                // cursor placement, in place.
                return false;
            }
        });

        // The gallery API is initialised before the view's init call configures it.
        com.sankuai.waimai.gallery.api.GalleryApi.init();
        // Together with ImageUploadLimit(1) in the config, this allows a single image.
        mGalleryLayout.maxSelectNum = 1;
        mGalleryLayout.init(
                new GalleryConfig.Builder()
                        .submitIcon(PaladinResolver.resolve(R.drawable.gallery_ic_menu_submit_blue)) // menu submit icon
                        .cameraIcon(PaladinResolver.resolve(R.drawable.business_gallery_comment_ic_take_photo)) // 图库相机按钮
                        .buttonBackground(PaladinResolver.resolve(R.drawable.gallery_common_btn_solid_blue)) // 按钮 背景 selector
                        .checkboxDrawable(PaladinResolver.resolve(R.drawable.gallery_common_checkbox_blue)) // 图片选中 check icon 背景 selector
                        .setImageSourceType(2)
                        .buttonTextColor(R.color.gallery_common_txt_btn_solid_blue) // 拍照按钮,文字颜色
                        .setLeftTitleTextColor(R.color.white) // 拍照按钮, 背景色
                        .quality(50)
                        .countBubble(PaladinResolver.resolve(R.drawable.gallery_ic_image_count_bubble))
                        .highlightColor(R.color.yellow_FFD161) //图片上传时候角标数字的颜色
                        .uploadLimit(new ImageUploadLimit(1))
                        .build()
        );
        mGalleryLayout.setEnabled(true);
    }

    private void initData(ComplainInfo complainInfo) {
        if (PatchProxy.isSupport(new Object[]{complainInfo}, this, changeQuickRedirect, false, "123527c2817922cc7965d6bcc83245a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{complainInfo}, this, changeQuickRedirect, false, "123527c2817922cc7965d6bcc83245a5");
            return;
        }
        // All four checks must pass. Later code reads targets.get(mSelectTargetIndex) and types by
        // the adapter's position without further bounds checks, so an empty list accepted here
        // would throw there.
        if (null != complainInfo && null != complainInfo.types && null != complainInfo.targets && complainInfo.targets.size() != 0 && complainInfo.types.size() != 0) {
            mComplainInfo = complainInfo;
            // Shows the first target, because mSelectTargetIndex can only change after
            // mComplainInfo has been set.
            tv_targetName.setText(mComplainInfo.targets.get(mSelectTargetIndex).name);
            rv_complainContentList.setLayoutManager(new LinearLayoutManager(this));
            mTypeInfoAdapter = new SingleChoiceRecyclerAdapter<>(complainInfo.types, Color.parseColor("#676A78"));
            mTypeInfoAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<ComplainInfo.ComplainItem>() {

                @Override
                public final void onItemClick(View view, int position, ComplainInfo.ComplainItem complainItem) {
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), complainItem}, this, changeQuickRedirect, false, "8355dc44f25b7fc72de008baff254e41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), complainItem}, this, changeQuickRedirect, false, "8355dc44f25b7fc72de008baff254e41");
                    } else {
                        // Picking a type only changes the content field's hint to that type's
                        // name; the choice itself is read back from the adapter in save().
                        et_complainContent.setHint(complainItem.name);
                    }

                }
            });
            rv_complainContentList.setAdapter(mTypeInfoAdapter);
            // With one target there is nothing to switch to, so the change link is hidden.
            if (complainInfo.targets.size() <= 1) {
                tv_changeTargetName.setVisibility(View.GONE);
            }

        } else {
            // On a null, empty or incomplete response mComplainInfo stays null, and the later null
            // checks repeat this toast.
            ToastUtils2.show(R.string.bd_network_error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "3eac256d60b8f2ec7d91581039a5ba96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "3eac256d60b8f2ec7d91581039a5ba96");
        } else {
            // Forwards each result to the gallery view so that images picked or previewed through
            // it reach its controller.
            mGalleryLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db38b0869df6724c9c7c0bddecf38df1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db38b0869df6724c9c7c0bddecf38df1");
            return;
        }
        super.onDestroy();
        // Releases the gallery view after the base class's teardown; skipped if the view was never
        // bound.
        if (null != mGalleryLayout) {
            mGalleryLayout.release();
        }
    }

    @OnClick(R.id.tv_changeTargetName)
    public void onClickChangeTargetName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c23b914a2b72e2fbe185ec3aca4341ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c23b914a2b72e2fbe185ec3aca4341ef");
            return;
        }
        // Targets are only available after initData has accepted a response.
        if (null == mComplainInfo) {
            ToastUtils2.show(R.string.bd_network_error);
        } else {
            // The dialog is given the full target list and the current index.
            final ComplaintBusinessManageDialog dialog = new ComplaintBusinessManageDialog<>(this, mComplainInfo.targets, mSelectTargetIndex);
            dialog.setOnSelectedListener(new ComplaintBusinessManageDialog.OnSelectedListener() {
                @Override
                public final void onItemSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8ade8b7362387bfba669ab7cecc21f6f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8ade8b7362387bfba669ab7cecc21f6f");
                        return;
                    }
                    // Label and index are updated together, so the name shown always matches the
                    // target id that save() sends.
                    tv_targetName.setText(mComplainInfo.targets.get(position).name);
                    mSelectTargetIndex = position;
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.btn_complainSubmit)
    public void onClickSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d3ad2aab5e810353d42f39aeefcef80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d3ad2aab5e810353d42f39aeefcef80");
            return;
        }
        // While an image is still uploading, submitting waits for confirmation. The listener
        // passed after the second button label cancels the upload and then calls save(), so an
        // image cut off this way may not be included.
        if (mGalleryLayout.getController().isUploading()) {
            DialogHelper.showDialog(this, R.string.common_prompt, R.string.bd_upload_process,
                    getString(R.string.common_prompt_sure), null,
                    getString(R.string.alert_cancle),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "4126b1a548434616f8d9fc844f04dc54", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "4126b1a548434616f8d9fc844f04dc54");
                            } else {
                                mGalleryLayout.getRealController().cancelUpload();
                                save();
                            }
                        }
                    }
            );
        } else {
            // No upload pending: validate and submit straight away.
            save();
        }
    }

    private void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59e25f2d07ad0ea753541e125aa2dd49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59e25f2d07ad0ea753541e125aa2dd49");
            return;
        }
        // the adapter only exists once the complaint info has loaded
        if (mTypeInfoAdapter == null) {
            ToastUtils2.show(R.string.bd_network_error);
            return;
        }
        // Checks run in order and stop at the first failure: type chosen, at least 20 characters,
        // at most 140, data loaded. For example, a chosen type with 15 characters typed shows the
        // minimum-length toast and sends nothing.
        if (mTypeInfoAdapter.getSelectedPosition() < 0) {
            ToastUtils2.show(R.string.bd_please_input_complaint_type);
            return;
        } else if (et_complainContent.getText().length() < COMPLAIN_CONTENT_MIN_TEXT_COUNT) {
            ToastUtils2.show(R.string.bd_please_input_text_min);
        } else if (et_complainContent.getText().length() > COMPLAIN_CONTENT_MAX_TEXT_COUNT) {
            ToastUtils2.show(R.string.bd_please_input_text_max);
        } else if (null == mComplainInfo) {
            ToastUtils2.show(R.string.bd_network_error);
        } else {
            // Uploaded URLs and local paths are paired by index, and each pair becomes an
            // AppealImage holding the local file's name and the remote URL. If either list is null
            // or their sizes differ, for example two paths but one URL, no image is added and the
            // array is sent as "[]".
            ArrayList<String> achieveURLsWithAppend = mGalleryLayout.getController().getUploadedUrls();
            ArrayList<String> originPaths = mGalleryLayout.getController().getImagePaths();
            JsonArray images = new JsonArray();
            if (achieveURLsWithAppend != null && originPaths != null && achieveURLsWithAppend.size() == originPaths.size()) {
                for (int i = 0; i < achieveURLsWithAppend.size(); i++) {
                    AppealImage appealImage = new AppealImage();
                    File file = new File(originPaths.get(i));
                    appealImage.fileName = file.getName();
                    appealImage.url = achieveURLsWithAppend.get(i);
                    images.add(GsonProvider2.getGson().toJsonTree(appealImage));
                }
            }
            // The progress indicator is hidden again in both callbacks below.
            showProgress(null);
            // Sends the current shop name from AccountManager2, the ids of the selected target and
            // type, the raw content text and the images as a JSON string.
            WMNetwork.send(WMNetwork.getService(ComplainBusinessApi.class).saveComplain(
                    AccountManager2.getInstance().getPoiInfo().poiName, mComplainInfo.targets.get(mSelectTargetIndex).id,
                    mComplainInfo.types.get(mTypeInfoAdapter.getSelectedPosition()).id, et_complainContent.getText().toString(),
                    images.toString()), new ResponseCallback<StringResponse>() {
                @Override
                public final void onSuccess(@NonNull StringResponse resp) {
                    if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "34f97be801544b4d383ed78223a1ebc1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "34f97be801544b4d383ed78223a1ebc1");
                        return;
                    }
                    hideProgress();
                    // The server's reply text goes to the result route as "tip" and TYPE_COMPLAINT
                    // as "type"; finishing afterwards keeps back navigation from returning to the
                    // filled form.
                    WmeRouter.getInstance().build("/complain/result").withString("tip", resp.data).withInt("type", TYPE_COMPLAINT).navigate(ComplaintBusinessManageActivity.this);
                    finish();
                }

                @Override
                public final void onError(@NonNull ResponseError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "1d577ce83b7a19eeff77ee4c577258bb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "1d577ce83b7a19eeff77ee4c577258bb");
                        return;
                    }
                    hideProgress();
                    // After the progress is hidden, error reporting is left to the base callback.
                    super.onError(error);
                }
            }, getNetWorkTag());
        }
    }
}
