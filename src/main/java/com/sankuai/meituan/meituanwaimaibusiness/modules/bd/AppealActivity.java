/*
 * Runs a screen where a user writes appeal text for a complaint, can attach images, and submits
 * both to ComplainBusinessApi.saveAppeal. onCreate inflates the layout, binds the views, then
 * calls initView. initView fetches hint text, sets up the gallery picker, wires a live character
 * counter and reads the complaint id from the launching Intent. onActivityResult hands picker
 * results back to the gallery view. save checks the text length, pairs uploaded URLs with local
 * file names into a JSON array, posts it, and on success routes to the result page and closes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.Router;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;

public class AppealActivity extends BaseTitleBackActivity {

    /**
     * Sent as the "type" extra to the "/complain/result" route after a successful submit.
     */
    public static final int TYPE_APPEAL = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Together with the maximum below, sets the accepted text length in save; the maximum also
     * caps the number shown by the counter.
     */
    private static final int COMPLAIN_CONTENT_MIN_TEXT_COUNT = 20;

    private static final int COMPLAIN_CONTENT_MAX_TEXT_COUNT = 140;

    private static final int REQUEST_CODE_PREVIEW_IMAGE = 10;

    private static final int REQUEST_CODE_SELECT_IMAGE = 20;

    @BindView(R.id.appeal_content_edit)
    public EditText et_appealContent;
    @BindView(R.id.appeal_content_text_length)
    public TextView tv_appealContentLegth;
    @BindView(R.id.id_appeal_pic)
    public GalleryUploadView mGalleryLayout;

    /**
     * Read from the "complaint_id" Intent extra in initView; it is null if the extra is absent,
     * and it is sent as-is to saveAppeal.
     */
    private String mComplaintId;

    static {
        PaladinResolver.register("6fa697b95cb76510ecf53cbae4f84566");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "898f6794ba4e03a8d4f768af9350367a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "898f6794ba4e03a8d4f768af9350367a");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initView then relies on those bound fields.
        setContentView(PaladinResolver.resolve(R.layout.activity_appeal_bd));

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28038c48186dc32d2fdf5b342978b8eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28038c48186dc32d2fdf5b342978b8eb");
            return;
        }

        // Only a success handler is supplied, so if the request fails the edit box keeps its
        // layout hint.
        WMNetwork.request(WMNetwork.getService(ComplainBusinessApi.class).appealInfo(), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "2fd6130870fc0ddf7306085f6f967745", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "2fd6130870fc0ddf7306085f6f967745");
                    return;
                }
                et_appealContent.setHint(stringResponse.data);
            }
        }, getNetWorkTag());

        GalleryApi.init();

        // The select and preview request codes set here are the ones later routed back through
        // onActivityResult into the gallery view.
        mGalleryLayout.init(new GalleryConfig.Builder().selectRequestCode(20).
                submitIcon(PaladinResolver.resolve(R.drawable.gallery_ic_menu_submit_blue))
                .cameraIcon(PaladinResolver.resolve(R.drawable.business_gallery_comment_ic_take_photo))
                .buttonBackground(PaladinResolver.resolve(R.drawable.gallery_common_btn_solid_blue))
                .checkboxDrawable(PaladinResolver.resolve(R.drawable.gallery_common_checkbox_blue))
                .previewRequestCode(10).buttonTextColor(R.color.gallery_common_txt_btn_solid_blue)
                .setLeftTitleTextColor(R.color.white)
                .quality(50)
                .countBubble(PaladinResolver.resolve(R.drawable.gallery_ic_image_count_bubble))
                .highlightColor(R.color.yellow_FFD161)
                .uploadLimit(new ImageUploadLimit(1))
                .build());
        mGalleryLayout.setEnabled(true);
        // Updates the counter after every edit, e.g. 35 chars shows "35/140" and 150 chars shows
        // "140/140", because the count is capped for display. The submit check still rejects the
        // longer text.
        et_appealContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "35dbb0e1a5f36e7ac6976f0a3c27d5fb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "35dbb0e1a5f36e7ac6976f0a3c27d5fb");
                    return;
                }
                String content = s.toString();
                int number = 0;
                if (!TextUtils.isEmpty(content)) {
                    number = content.length();
                }
                if (number >= COMPLAIN_CONTENT_MAX_TEXT_COUNT) {
                    number = COMPLAIN_CONTENT_MAX_TEXT_COUNT;
                }
                tv_appealContentLegth.setText(number + "/" + COMPLAIN_CONTENT_MAX_TEXT_COUNT);
            }
        });
        mComplaintId = getIntent().getStringExtra("complaint_id");
    }

    /**
     * Every request code is forwarded, so the gallery view must pick out its own codes (20 for
     * select, 10 for preview).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "eec36ca5ad02a0d936637a02ad99631e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "eec36ca5ad02a0d936637a02ad99631e");
            return;
        }
        mGalleryLayout.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c05d0fd5cdc4bc18b200c9422744d40e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c05d0fd5cdc4bc18b200c9422744d40e");
            return;
        }
        // The null check covers the case where the field is null when destroy runs, for example
        // after the view bindings are cleared.
        if (mGalleryLayout != null) {
            mGalleryLayout.release();
        }
        super.onDestroy();
    }

    /**
     * Bound to the submit button through the generated binding class, which calls this method on a
     * debounced click.
     */
    @OnClick(R.id.id_appeal_bd_submit)
    public void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fee305fee32739c4d38657fbec1ef6a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fee305fee32739c4d38657fbec1ef6a9");
            return;
        }
        // Text shorter than 20 chars or longer than 140 chars stops with a toast, and no request
        // is sent.
        if (et_appealContent.getText().length() < COMPLAIN_CONTENT_MIN_TEXT_COUNT) {
            ToastUtils2.showToast(R.string.bd_please_input_text_min);
            return;
        }
        if (et_appealContent.getText().length() > COMPLAIN_CONTENT_MAX_TEXT_COUNT) {
            ToastUtils2.showToast(R.string.bd_please_input_text_max);
            return;
        }
        ArrayList<String> serverPicList = mGalleryLayout.getController().getUploadedUrls();
        ArrayList<String> localPicList = mGalleryLayout.getController().getImagePaths();
        // If either list is null or their sizes differ, this array stays empty and "[]" is sent,
        // so the appeal goes out with no images.
        JsonArray jsonArray = new JsonArray();
        // Both lists are index-aligned; only pair them when their sizes match
        if (serverPicList != null && localPicList != null && serverPicList.size() == localPicList.size()) {
            for (int i = 0; i < serverPicList.size(); i++) {
                AppealImage struct = new AppealImage();
                if (localPicList.get(i) != null) {
                    // Only the last path segment is kept, e.g. "/sdcard/DCIM/a.jpg" becomes
                    // "a.jpg"; a null local path leaves fileName unset while url is still filled.
                    struct.fileName = new File(localPicList.get(i)).getName();
                }
                struct.url = serverPicList.get(i);
                jsonArray.add(GsonProvider2.getGson().toJsonTree(struct));
            }
        }
        // The progress indicator is hidden in both onSuccess and onError, so each outcome of the
        // request clears it.
        showProgress(null);
        WMNetwork.request(WMNetwork.getService(ComplainBusinessApi.class).saveAppeal(mComplaintId, et_appealContent.getText().toString(), jsonArray.toString()), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d4e16521e04fefc8e07daf1dacc2a9d9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d4e16521e04fefc8e07daf1dacc2a9d9");
                    return;
                }
                hideProgress();
                // The server's response text is passed to the result screen as "tip"; finish()
                // then removes this form from the back stack.
                Router.getInstance().build("/complain/result").withString("tip", response.data).withInt("type", TYPE_APPEAL).navigate(AppealActivity.this);
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "365dd9fd06c316ec64198b61261cc305", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "365dd9fd06c316ec64198b61261cc305");
                    return;
                }
                hideProgress();
                // After the progress is cleared, the default ResponseCallback error handling runs.
                super.onError(error);
            }
        }, getNetWorkTag());
    }
}
