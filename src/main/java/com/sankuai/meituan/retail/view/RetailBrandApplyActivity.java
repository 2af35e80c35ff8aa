/*
 * Lets a merchant apply for a new product brand by typing a brand name, uploading a brand picture
 * and a second picture that submission does not require, then sending them from an action-bar menu
 * item. Text-change and upload callbacks update mIsBrandNameEnable and mBrandPic, and
 * checkCanConfirm turns those two values into the enabled or greyed state of the menu item. A
 * click on either image stores the slot being filled in mCurrentPosition before the picture popup
 * opens, so the later upload callback knows where the returned URL belongs. Submitting sends the
 * three values to the report service and closes the screen when the call returns.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.common.util.TextLengthWatcher;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.service.RetailBrandReportService;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public class RetailBrandApplyActivity extends BasePhotoActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slot codes stored in mCurrentPosition; uploadPicSuccess switches on them to pick the field
     * and view for an uploaded URL.
     */
    public final int BRAND_IMG_POS = 1;
    public final int BRAND_LINK_IMG_POS = 2;
    public final int ZERO_LENGTH = 0;
    /**
     * Passed as the lower and upper bounds to TextLengthWatcher in initListener; ZERO_LENGTH is
     * not passed there.
     */
    public final int MIN_LENGTH = 1;
    public final int ATTR_NAME_MAX_LENGTH = 12;
    /**
     * Picture type sent with every upload made through addPic, whichever slot it is for.
     */
    public static final String PIC_TYPE = "1001";
    @BindView(R.layout.retail_activity_quick_shelf_list)
    public EditText mEtBrandName;
    @BindView(R.layout.retail_order_workbench_tab_4)
    public ImageView mIvBrandImg;
    @BindView(R.layout.retail_packing_expense_desc_dialog)
    public ImageView mIvBrandLinkImg;
    @BindView(2131497856)
    public TextView mTvBrandNameError;

    /**
     * Submit menu item, null until onCreateOptionsMenu runs, which is why both menu update methods
     * check it before use.
     */
    public MenuItem mPreviewItem;

    /**
     * True only while the watcher last reported the name length as within bounds; together with a
     * non-empty mBrandPic it enables submission.
     */
    public boolean mIsBrandNameEnable;
    /**
     * Last name accepted by onLengthOk; a later too-long or too-short edit clears
     * mIsBrandNameEnable but leaves this value unchanged.
     */
    public String mBrandName;
    public String mBrandPic;
    public String mBrandLinkPic;
    /**
     * Slot the next successful upload fills; it stays 0 until an image is clicked.
     */
    public int mCurrentPosition;


    static {
        Paladin.record(3073394464864086548L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_dynamic_brand_apply_activity));
        ButterKnife.bind(this, this);
        initView();
        initListener();
    }

    /**
     * Both image views get the same PhotoItem tag of TYPE_UNKNOWN, and onClick opens the picker
     * only for that type; nothing in this class changes the tag, so each click on either view
     * opens it.
     */
    private void initView() {
        setActionBarTitle(R.string.retail_apply_product_brand);
        PhotoItem photoItem = new PhotoItem();
        photoItem.type = PhotoItem.TYPE_UNKNOWN;
        mIvBrandImg.setTag(photoItem);
        mIvBrandLinkImg.setTag(photoItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_menu_report_product, menu);
        mPreviewItem = menu.findItem(R.id.retail_menu_report_product);
        // The item starts greyed and disabled, since nothing is filled in yet and earlier
        // checkCanConfirm calls could not reach a null mPreviewItem.
        updateMenuDisable();

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.retail_menu_report_product) {
            // Checks the name and brand picture again even though the item is disabled without
            // them; the link picture may still be null here.
            if (!TextUtils.isEmpty(mBrandName) && !TextUtils.isEmpty(mBrandPic)) {
                sinkBrandReport(mBrandPic, mBrandName, mBrandLinkPic);
            } else {
                ToastUtils2.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_select_first);
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The home (up) button behaves like the back key.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        // Each callback updates the name flag and then re-runs checkCanConfirm, so the menu item
        // follows every edit.
        mEtBrandName.addTextChangedListener(new TextLengthWatcher(new TextLengthWatcher.LengthListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTooShort() {
                mIsBrandNameEnable = false;
                checkCanConfirm();
            }

            @Override
            public void onTooLong() {
                mIsBrandNameEnable = false;
                // The length error text is shown only here and hidden again in onLengthOk.
                ViewUtils2.show(mTvBrandNameError);
                mTvBrandNameError.setText(R.string.retail_max_12);
                checkCanConfirm();
            }

            @Override
            public void onLengthOk() {
                mIsBrandNameEnable = true;
                // The name is captured only while its length is within bounds.
                mBrandName = mEtBrandName.getText().toString();
                ViewUtils2.hide(mTvBrandNameError);
                checkCanConfirm();
            }
        }, MIN_LENGTH, ATTR_NAME_MAX_LENGTH));
    }


    @OnClick({2131494641, 2131494642})
    public void onClick(View view) {
        // The slot must be recorded before the popup opens, because uploadPicSuccess reads
        // mCurrentPosition to route the uploaded URL.
        if (view.getId() == R.id.iv_brand_img) {
            mCurrentPosition = BRAND_IMG_POS;
        } else if (view.getId() == R.id.iv_brand_link_img) {
            mCurrentPosition = BRAND_LINK_IMG_POS;
        }
        PhotoItem tag = (PhotoItem) view.getTag();
        if (tag != null && tag.type == PhotoItem.TYPE_UNKNOWN) {
            showPopWindow();
        }
    }

    private void showPopWindow() {
        KeyboardUtils.hideKeyboard(this);
        // mPicPopupWindow comes from BasePhotoActivity; nothing happens if it is null, and it is
        // not shown again while already visible.
        if (mPicPopupWindow != null && !mPicPopupWindow.isShowing()) {
            mPicPopupWindow.showAtLocation((View) findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public String uploadPath() {
        return "api/system/picture/upload";
    }

    @Override
    public void addPic(PhotoItem photoItem) {
        // Every picture uses the same PIC_TYPE; which slot it fills is decided later from
        // mCurrentPosition.
        uploadPic(photoItem, PIC_TYPE);
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
        // Example: a click on iv_brand_link_img sets mCurrentPosition to 2, so the URL goes to
        // mBrandLinkPic and mIvBrandLinkImg. If no image was clicked, mCurrentPosition is 0 and
        // the default case drops the URL.
        switch (mCurrentPosition) {
            case BRAND_IMG_POS: {
                mBrandPic = photoItem.url;
                ImageConfig.Builder builder = ImageLoader2.newRequest();
                builder.context = this;
                ImageConfig.Builder request = builder.load(mBrandPic);
                // The camera icon shows while the picture loads and stays if the load fails.
                request.placeholder = Paladin.trace(R.drawable.retail_icon_camera);
                request.errorImage = Paladin.trace(R.drawable.retail_icon_camera);
                request.into(mIvBrandImg);
                // Only the brand picture takes part in the submit rule, so only this slot re-runs
                // the check.
                checkCanConfirm();
                break;
            }
            case BRAND_LINK_IMG_POS: {
                mBrandLinkPic = photoItem.url;
                ImageConfig.Builder builder = ImageLoader2.newRequest();
                builder.context = this;
                ImageConfig.Builder request = builder.load(mBrandLinkPic);
                request.placeholder = Paladin.trace(R.drawable.retail_icon_camera);
                request.errorImage = Paladin.trace(R.drawable.retail_icon_camera);
                request.into(mIvBrandLinkImg);
                // No checkCanConfirm here because the submit rule ignores mBrandLinkPic.
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        showToast(R.string.retail_report_upload_pic_failed);
    }


    public void sinkBrandReport(@NonNull String imgUrl, @NonNull String brandName, String linkUrl) {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // request below is skipped.
        if (PatchProxy.isSupport(new Object[]{imgUrl, brandName, linkUrl}, this, changeQuickRedirect, false, "c94e42c18f3a515aab59db78088b27da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imgUrl, brandName, linkUrl}, this, changeQuickRedirect, false, "c94e42c18f3a515aab59db78088b27da");
            return;
        }
        WMNetwork.request(
                WMNetwork.createService(RetailBrandReportService.class).sinkBrandReport(imgUrl, brandName, linkUrl),
                new ResponseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse result) {
                        RetailBaseResponse resultData = (RetailBaseResponse) result;
                        if (resultData != null && resultData.isSuccess()) {
                            ToastUtils2.show(R.string.retail_report_apply_success);
                        }
                        // The screen closes after any response that reaches onSuccess. The
                        // success toast appears only when the server reports success.
                        ActivityUtil.finishActivity(RetailBrandApplyActivity.this);
                    }
                },
                getNetWorkTag()
        );
    }

    /**
     * Example: with mBrandPic set, a name the watcher reports as too long leaves
     * mIsBrandNameEnable false and the item disabled; once onLengthOk fires, the next call enables
     * it.
     */
    private void checkCanConfirm() {
        if (!TextUtils.isEmpty(mBrandPic) && mIsBrandNameEnable) {
            updateMenuEnable();
        } else {
            updateMenuDisable();
        }
    }

    private void updateMenuDisable() {
        if (mPreviewItem != null) {
            // The whole title is coloured with the disabled text colour, and the item is also
            // disabled so taps on it do nothing.
            SpannableString spanString = new SpannableString(mPreviewItem.getTitle());
            spanString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_shop_add_poster_online_text_disable_color)), 0, spanString.length(), 0);
            mPreviewItem.setTitle(spanString);
            mPreviewItem.setEnabled(false);
        }
    }

    private void updateMenuEnable() {
        if (mPreviewItem != null) {
            // Same steps as updateMenuDisable, but with the normal text colour and the item
            // enabled.
            SpannableString spanString = new SpannableString(mPreviewItem.getTitle());
            spanString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_shop_add_poster_online_text_normal_color)), 0, spanString.length(), 0);
            mPreviewItem.setTitle(spanString);
            mPreviewItem.setEnabled(true);
        }
    }

}
