/*
 * Collects up to three product photos plus an attribute name and value, then submits them through
 * RetailApplySpuExtendAttrService. A tap on an image view records its slot in mCurrentPosition.
 * addPic uploads the picked photo, and uploadPicSuccess stores the returned URL in that slot's
 * field and loads it into the matching view. Two TextLengthWatchers keep the name and value flags
 * and strings current, and checkCanConfirm combines those flags with the product picture to grey
 * out or enable the submit menu item. Selecting that item re-checks the name and product picture
 * before sending the request, and the screen finishes once onSuccess arrives.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.sankuai.meituan.retail.common.util.TextLengthWatcher;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.service.RetailApplySpuExtendAttrService;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public class RetailReportApplyActivity extends BasePhotoActivity {
    /**
     * Picture type sent with every upload that addPic starts.
     */
    public static final String PIC_TYPE = "1001";
    public static final String RITE_EXTERNAL_STORAGE_GO_SETTING_HINT = "读取编辑图片前需要您授予存储权限,否则应用不可直接进行该功能，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String RITE_EXTERNAL_STORAGE_HINT = "打开存储权限，开通后可以正常使用图片编辑功能";
    /**
     * Static hook checked by the patched methods below: when it is set and PatchProxy reports
     * support, the call is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131495724)
    public ImageView mIvPackPicImg;
    @BindView(R.layout.retail_activity_product_audit_search)
    public EditText mEtAttrName;
    @BindView(2131497827)
    public TextView mTvAttrNameError;
    @BindView(R.layout.retail_activity_product_list_layout)
    public EditText mEtAttrValue;
    @BindView(2131497831)
    public TextView mTvAttrValueError;
    /**
     * Starts true because the value field may be left empty, so an untouched value never blocks
     * submitting; only the too-long callback sets it to false.
     */
    public boolean mIsAttrValueEnable = true;
    /**
     * Null until onCreateOptionsMenu runs; updateMenuEnable and updateMenuDisable do nothing while
     * it is null.
     */
    public MenuItem mPreviewItem;

    @BindView(2131495998)
    public ImageView mIvProductImg;

    @BindView(2131495991)
    public ImageView mIvProductBackImg;
    /**
     * Uploaded picture URLs, each null until the upload for its slot succeeds; only mProductPic is
     * required for submitting.
     */
    public String mProductPic;
    public String mProductBackPic;
    public String mPackPic;
    /**
     * Holds the last name text that passed the length check and is not cleared when the text later
     * leaves the range, so mIsAttrNameEnable, not this field, tells whether the current text is
     * valid.
     */
    public String mAttrName;
    public String mAttrValues;
    /**
     * False until the name first reaches an accepted length, which keeps the menu disabled on a
     * fresh screen.
     */
    public boolean mIsAttrNameEnable;

    /**
     * Slot numbers stored in mCurrentPosition and matched in uploadPicSuccess; the default 0
     * matches none of them.
     */
    public final int PRODUCT_IMG_POS = 1;
    public final int PRODUCT_BACK_POS = 2;
    public final int PACK_PIC_POS = 3;

    /**
     * Length bounds handed to TextLengthWatcher: the name uses 1 and 12, the value 0 and 200.
     */
    public final int ZERO_LENGTH = 0;
    public final int MIN_LENGTH = 1;
    public final int ATTR_NAME_MAX_LENGTH = 12;
    public final int ATTR_VALUE_MAX_LENGTH = 200;
    /**
     * Slot of the most recently tapped image view; an upload result is stored in this slot, so
     * tapping another view while an upload is pending redirects that result.
     */
    public int mCurrentPosition;

    static {
        Paladin.record(6884056958302004110L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_dynamic_report_apply_activity));

        // Binding must follow setContentView so the views exist, and must precede initView and
        // initListener, which dereference the bound fields.
        ButterKnife.bind(this, this);
        initView();
        initListener();
    }


    private void initView() {
        setActionBarTitle(R.string.retail_apply_product_info);
        //为页面所有图片设置同一个默认的图片信息
        PhotoItem photoItem = new PhotoItem();
        photoItem.type = PhotoItem.TYPE_UNKNOWN;
        // The three tags are one shared object, so a change to its fields made through any view is
        // seen by all three; onClick reads it back.
        mIvProductImg.setTag(photoItem);
        mIvProductBackImg.setTag(photoItem);
        mIvPackPicImg.setTag(photoItem);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_menu_report_product, menu);
        mPreviewItem = menu.findItem(R.id.retail_menu_report_product);
        // The item always starts greyed out and disabled here; only checkCanConfirm can enable it
        // later.
        updateMenuDisable();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.retail_menu_report_product) {
            // Guards the request independently of the menu state: the name and the product picture
            // are required, while the back picture, the pack picture and the value may still be
            // null.
            if (TextUtils.isEmpty(mAttrName) || TextUtils.isEmpty(mProductPic)) {
                ToastUtils2.showToastRes(R.string.retail_select_first);
            } else {
                applySpuExtendAttr(mProductPic, mProductBackPic, mPackPic,
                        mAttrName, mAttrValues);
            }
            // Returning true marks the item as handled so it is not passed on.
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        mEtAttrName.addTextChangedListener(new TextLengthWatcher(new TextLengthWatcher.LengthListener() {
            @Override
            public void onTooShort() {
                // Too short clears the flag without showing error text; only the too-long case
                // shows mTvAttrNameError.
                mIsAttrNameEnable = false;
                checkCanConfirm();
            }

            @Override
            public void onLengthOk() {
                mIsAttrNameEnable = true;
                // The text is captured only in this callback, so mAttrName receives only text
                // whose length was accepted.
                mAttrName = mEtAttrName.getText().toString();
                ViewUtils2.hide(mTvAttrNameError);
                checkCanConfirm();
            }

            @Override
            public void onTooLong() {
                mIsAttrNameEnable = false;
                ViewUtils2.show(mTvAttrNameError);
                // Shows the limit message and clears the flag, so checkCanConfirm disables the
                // menu until the text is shortened.
                mTvAttrNameError.setText(R.string.retail_max_12);
                checkCanConfirm();
            }
        }, MIN_LENGTH, ATTR_NAME_MAX_LENGTH));

        // Value changes within or beyond the limit re-check the menu state.
        mEtAttrValue.addTextChangedListener(new TextLengthWatcher(new TextLengthWatcher.LengthListener() {
            @Override
            public void onTooShort() {

            }

            @Override
            public void onLengthOk() {
                mIsAttrValueEnable = true;
                // Same capture rule as the name: mAttrValues stays null until the value first
                // passes the check and then keeps its last accepted text.
                mAttrValues = mEtAttrValue.getText().toString();
                ViewUtils2.hide(mTvAttrValueError);
                checkCanConfirm();
            }

            @Override
            public void onTooLong() {
                mIsAttrValueEnable = false;
                ViewUtils2.show(mTvAttrValueError);
                mTvAttrValueError.setText(R.string.retail_max_200);
                checkCanConfirm();
            }
        }, ZERO_LENGTH, ATTR_VALUE_MAX_LENGTH));

    }


    @OnClick({2131495998,
            2131495991,
            2131495724})
    public void onClick(View view) {
        // Ids other than the three image views leave mCurrentPosition unchanged, so the next
        // upload still targets the previous slot.
        final int id = view.getId();
        if (id == R.id.product_img) {
            mCurrentPosition = PRODUCT_IMG_POS;
        } else if (id == R.id.productBack_img) {
            mCurrentPosition = PRODUCT_BACK_POS;
        } else if (id == R.id.packPic_img) {
            mCurrentPosition = PACK_PIC_POS;
        }
        PhotoItem photoItem = (PhotoItem) view.getTag();
        if (photoItem != null && photoItem.type != PhotoItem.TYPE_UNKNOWN) {
        }
    }

    @Override
    public void addPic(PhotoItem photoItem) {
        // Every picked photo is uploaded with the same PIC_TYPE to the path from uploadPath;
        // mCurrentPosition decides later where the result lands.
        uploadPic(photoItem, PIC_TYPE);
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "193fde939e5be0263e5d13219594575e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "193fde939e5be0263e5d13219594575e");
            return;
        }
        // Dispatches on the slot recorded at the last tap, not on anything carried by photoItem.
        switch (mCurrentPosition) {
            case PRODUCT_IMG_POS: {
                mProductPic = photoItem.url;
                // Each case builds a fresh image request: the camera icon shows while the URL
                // loads and stays if loading fails.
                ImageConfig.Builder builder = ImageLoader2.newBuilder();
                builder.context = this;
                ImageConfig.Builder request = builder.load(mProductPic);
                request.placeholderResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.errorResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.into(mIvProductImg);
                // Only this case re-checks the menu, because the product picture is the only
                // picture in the enable rule; the back and pack cases just store and show their
                // URL.
                checkCanConfirm();
                break;
            }
            case PRODUCT_BACK_POS: {
                mProductBackPic = photoItem.url;
                ImageConfig.Builder builder = ImageLoader2.newBuilder();
                builder.context = this;
                ImageConfig.Builder request = builder.load(mProductBackPic);
                request.placeholderResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.errorResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.into(mIvProductBackImg);
                break;
            }
            case PACK_PIC_POS: {
                mPackPic = photoItem.url;
                ImageConfig.Builder builder = ImageLoader2.newBuilder();
                builder.context = this;
                ImageConfig.Builder request = builder.load(mPackPic);
                request.placeholderResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.errorResId = Paladin.trace(R.drawable.retail_icon_camera);
                request.into(mIvPackPicImg);
                break;
            }
            default:
                // With mCurrentPosition still 0, the URL is dropped and no view changes.
                break;
        }
    }

    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        // The slot keeps whatever URL it held before, so an earlier successful picture stays in
        // use.
        showToast(R.string.retail_report_upload_pic_failed);
    }

    /**
     * The caller passes the product, back and pack picture URLs in the first three positions,
     * followed by the name and the value; the service receives them in that order.
     */
    public void applySpuExtendAttr(@NonNull String barCodeUrl,
                                   String packNumberUrl,
                                   String itemUrl,
                                   @NonNull String attrName,
                                   @NonNull String attrValues) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{barCodeUrl, packNumberUrl, itemUrl, attrName, attrValues}, this, changeQuickRedirect, false, "7270d81a199ca6a668612da164098f83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{barCodeUrl, packNumberUrl, itemUrl, attrName, attrValues}, this, changeQuickRedirect, false, "7270d81a199ca6a668612da164098f83");
            return;
        }
        // The call is tagged with getNetWorkTag(), and only a success callback is supplied here.
        WMNetwork.request(WMNetwork.getService(RetailApplySpuExtendAttrService.class)
                .applySpuExtendAttr(barCodeUrl, packNumberUrl, itemUrl, attrName, attrValues),
                new ResponseSubscriber() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse baseResponse) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "0214dd14b13a12caf92b8eedf54691ab", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "0214dd14b13a12caf92b8eedf54691ab");
                            return;
                        }
                        // Assumes the service returns a RetailBaseResponse. The success toast
                        // depends on isSuccess, but the screen is finished on every onSuccess
                        // call.
                        RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
                        if (retailBaseResponse != null && retailBaseResponse.isSuccess()) {
                            ToastUtils2.showToastRes(R.string.retail_report_apply_success);
                        }
                        ActivityUtil.finishActivity(RetailReportApplyActivity.this);
                    }
                }
                , getNetWorkTag());
    }


    /**
     * Enabled only when all three hold: a product picture URL exists, the name flag is set and the
     * value flag is set. Example: an accepted name, an untouched value (its flag starts true) and
     * an uploaded product picture enable the item; a later too-long value disables it again.
     */
    private void checkCanConfirm() {

        if (TextUtils.isEmpty(mProductPic) || !mIsAttrNameEnable || !mIsAttrValueEnable) {
            updateMenuDisable();
        } else {
            updateMenuEnable();
        }
    }

    private void updateMenuDisable() {
        if (null != mPreviewItem) {
            // One colour span covers the whole title, from 0 to its length, and the item is
            // disabled so selecting it does nothing.
            SpannableString spannableString = new SpannableString(mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources
                    .getColor4(R.color.retail_shop_add_poster_online_text_disable_color)),
                    0, spannableString.length(), 0);
            mPreviewItem.setTitle(spannableString);
            mPreviewItem.setEnabled(false);
        }
    }

    private void updateMenuEnable() {
        if (null != mPreviewItem) {
            // Mirrors updateMenuDisable with the normal colour and re-enables the item.
            SpannableString spannableString = new SpannableString(mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources
                    .getColor4(R.color.retail_shop_add_poster_online_text_normal_color)),
                    0, spannableString.length(), 0);
            mPreviewItem.setTitle(spannableString);
            mPreviewItem.setEnabled(true);
        }
    }

    @Override
    public String uploadPath() {
        // Upload path supplied to BasePhotoActivity through this override for every picture on
        // this screen.
        return "api/system/picture/upload";
    }

}
