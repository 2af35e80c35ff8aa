/*
 * Hosts the screen that creates or edits one retail product record (mSpuVo) and posts it to the
 * saveSpu endpoint. onCreate starts the title-rule request, then handleIntent either reloads the
 * record from the network (edit mode) or builds it from intent extras (new mode), and initData
 * derives the lock level before bindData pushes the record into every view. Sub-screens report
 * back through onActivityResult, whose handlers mostly pull pending view input into the record
 * with getSpudate, patch it, then rebind. Saving runs hasError, then getSpudate, then sends a
 * cloned copy with timing fields. Every method first lets PatchProxy dispatch a registered
 * replacement instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.seed.Log;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct.CorrectErrorActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.CategorySpBrand;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.CorrectData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpCategory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpProductDetail;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpTitleRuleData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.GetRetailSpuResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.GetRetailSpuService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.RetailCategoryService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodForamtShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodFormatView;
import com.sankuai.wme.wmproduct.food.FoodConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUploadActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.scheme.SchemeRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.AppLogger;
import unnamed.RetailFoodUtil;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class RetailEditFoodAcitivty extends BaseEditFoodActivity implements FoodEditBottomView.OnSaveSpuVoListener, FoodEditBottomView.BottomActionCallback {
    /**
     * ALBUM_TYPE (0) and CAMERA_TYPE (1) equal the picType values onClickUpload stores for the
     * gallery and camera choices; NET_TYPE (2) matches the value stored for the third,
     * online-gallery choice.
     */
    public static final int ALBUM_TYPE = 0;
    public static final int CAMERA_TYPE = 1;
    /**
     * COMMON_NEW_TYPE, SCAN_NEW_TYPE and EDIT_TYPE carry the same values 0, 1 and 2 that newType
     * takes. handleIntent sets newType, and saveSpuInternal sends it as the "type" parameter.
     */
    private static final int COMMON_NEW_TYPE = 0;
    public static final int DEF_TYPE = -1;
    /**
     * EDIT_FOOD_TYPE, FOOD_SPU, FOOD_TAG and FOOD_UPC are the intent extra keys that handleIntent
     * reads. A missing EDIT_FOOD_TYPE falls back to 2, which is edit mode.
     */
    public static final String EDIT_FOOD_TYPE = "edit_food_type";
    private static final int EDIT_TYPE = 2;
    /**
     * FOOD_UN_LOCKED, FOOD_LOCKED_SEVEN and FOOD_LOCKED_THREE have the values 0, 1 and 2 that
     * mLocked takes. Level 1 blocks the name and brand pickers and freezes the title. Any non-zero
     * level greys the brand views and shows the lock banner.
     */
    public static final int FOOD_LOCKED_SEVEN = 1;
    public static final int FOOD_LOCKED_THREE = 2;
    public static final String FOOD_SPU = "food_spu";
    public static final String FOOD_TAG = "food_tag";
    public static final int FOOD_UN_LOCKED = 0;
    public static final String FOOD_UPC = "food_upc";
    /**
     * mMode is compared against these values. 1 selects the new-product path and 2 selects the
     * network-reload path in handleIntent.
     */
    public static final int MODE_EDIT = 2;
    public static final int MODE_NEW = 1;
    public static final int NET_TYPE = 2;
    /**
     * The request-code constants share their values with the literals passed to startForResult and
     * startActivityForResult and with the cases in onActivityResult. Those places use the numbers
     * directly, so changing a constant here does not rewire any of them.
     */
    public static final int REQUEST_CODE_FOOD_BRAND = 1009;
    public static final int REQUEST_CODE_FOOD_CATEGORY = 1008;
    public static final int REQUEST_CODE_FOOD_CORRECT = 1011;
    public static final int REQUEST_CODE_FOOD_DESC = 1010;
    public static final int REQUEST_CODE_FOOD_NAME = 1007;
    public static final int REQUEST_CODE_FOOD_TAG = 1005;
    public static final int REQUEST_CODE_SALE_TIME = 1006;
    public static final int REQUEST_CODE_UPLOAD = 1004;
    /**
     * onActivityResult matches 1001 and 1002 against the request code, not the result code, so
     * these two values follow the same rule as the REQUEST_CODE constants.
     */
    public static final int RESULT_CODE_ATTR = 1002;
    public static final int RESULT_CODE_FORMAT = 1001;
    private static final int SCAN_NEW_TYPE = 1;
    /**
     * Static hook that every method hands to PatchProxy.isSupport. When that check reports a
     * replacement for the method's key, accessDispatch runs instead and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, assigned in the static initializer below.
     */
    private static String TAG;
    @InjectView(R.id.ed_tag_name)
    public TextView mEdTagName;
    @InjectView(R.id.ed_upc_code)
    public EditText mEdUpcCode;
    @InjectView(R.id.foodEditAdditonView)
    public RetailFoodEditAdditionView mFoodEditAdditionAttrView;
    @InjectView(R.id.foodEditAttrView)
    public RetailFoodEditAttrView mFoodEditAttrView;
    @InjectView(R.id.foodEditBottomView)
    public FoodEditBottomView mFoodEditBottomView;
    @InjectView(R.id.img_upload)
    public NetworkImageView mImgUpload;
    @InjectView(R.id.iv_food_name)
    public ImageView mIvFoodName;
    /**
     * Id of the radio button that was checked before the latest change. retailNoUpc reads it to
     * tell a real switch away from the UPC option from a repeated selection, so the listener must
     * update it only after delegating.
     */
    private int mLastCheckId;
    @InjectView(R.id.ll_correction_food)
    public LinearLayout mLlCorrectionFood;
    @InjectView(R.id.ll_food_format_show_view)
    public RetailFoodForamtShowView mLlFoodFormatShowView;
    @InjectView(R.id.ll_food_format_view)
    public RetailFoodFormatView mLlFoodFormatView;
    @InjectView(R.id.ll_formats)
    public LinearLayout mLlFormats;
    @InjectView(R.id.ll_multi_fomats)
    public LinearLayout mLlMultiFomats;
    @InjectView(R.id.ll_retail_branch_correction)
    public LinearLayout mLlRetailBranchCorrection;
    @InjectView(R.id.ll_retail_name_correction)
    public LinearLayout mLlRetailNameCorrection;
    @InjectView(R.id.ll_upc_code)
    public LinearLayout mLlUpcCode;
    /**
     * Either MODE_NEW (1) or MODE_EDIT (2), taken from the intent. It decides the action title,
     * the tracking codes, the correction-banner rules and whether getSkuScanCount counts anything.
     */
    private int mMode;
    @InjectView(R.id.offline_long_description)
    public TextView mOfflineLongDescription;
    @InjectView(R.id.rg_retail_food_upc)
    public RadioGroup mRgRetailFoodUpc;
    @InjectView(R.id.rl_retail_food_title)
    public RelativeLayout mRlRetailFoodTitle;
    @InjectView(R.id.scroller)
    public ScrollView mScroller;
    /**
     * Stays null until the title-rule request succeeds. generateTitle can therefore run with a
     * null rule during the first bind, and the request's onSuccess regenerates the title once the
     * rule arrives.
     */
    private SpTitleRuleData mSpTitleRule;
    /**
     * The single product record that every view binds from and getSpudate writes back into. The
     * network load and several result handlers replace it wholesale, so listeners always read it
     * through the outer instance instead of capturing it.
     */
    private WmProductSpuVo mSpuVo;
    /**
     * Tag passed in by the caller. In new mode a non-null tag seeds a fresh record through
     * FoodUtil.tag2Spu and keeps the UPC row visible in initData even when the record has no UPC.
     */
    private WmProductTagVo mTagVo;
    /**
     * Tag list from the last getAllTag response. The single-tag dialog's item index points into
     * this list, so it must not be replaced while that dialog is open.
     */
    private ArrayList<WmProductTagVo> mTaglist;
    @InjectView(R.id.tv_correction_action)
    public TextView mTtvCorrectionAction;
    @InjectView(R.id.tv_commodity_brand)
    public TextView mTvCommodityBrand;
    @InjectView(R.id.tv_commodity_brand_edit)
    public TextView mTvCommodityBrandEdit;
    @InjectView(R.id.tv_commodity_desc)
    public TextView mTvCommodityDesc;
    @InjectView(R.id.tv_correction_food)
    public TextView mTvCorrectionFood;
    @InjectView(R.id.tv_edit_multi_formats)
    public TextView mTvEditMultiFormats;
    @InjectView(R.id.tv_edit_tomats)
    public TextView mTvEditTomats;
    @InjectView(R.id.tv_ed_upc_code)
    public TextView mTvEditUpcCode;
    @InjectView(R.id.tv_food_name)
    public TextView mTvFoodName;
    @InjectView(R.id.tv_food_name_edit)
    public TextView mTvFoodNameEdit;
    @InjectView(R.id.tv_retail_branch_correction)
    public TextView mTvRetailBranchCorrection;
    @InjectView(R.id.tv_retail_food_title)
    public TextView mTvRetailFoodTitle;
    @InjectView(R.id.tv_retail_name_correction)
    public TextView mTvRetailNameCorrection;
    @InjectView(R.id.tv_tip_img)
    public TextView mTvTipImg;
    /**
     * Lock level 0, 1 or 2, derived from spId and isSp in initData, backFoodName and
     * backFillbackUpc. retailNoUpc and the failed-scan branch of backFillbackUpc reset it to 0.
     */
    private int mLocked;
    /**
     * Whether the UPC row is in use. When it is false, hasError skips the UPC check and
     * saveSpuInternal blanks upcCode on the copy it sends, so the record on screen keeps its code.
     */
    private boolean mShowUpc;
    /**
     * Starts at 2. handleIntent sets 1 for a new product without a tag and 0 for one seeded from a
     * tag. It is sent with the save and picks the tracking label for new products.
     */
    private int newType;
    /**
     * time is endTime minus beginTime at save. For example, onStart at 10,000 ms and a save at
     * 70,000 ms send a costTime of 60,000.
     */
    private long time;
    private long beginTime;
    private long endTime;
    /**
     * picCostTime is the save time minus picBeginTime, and picBeginTime comes from the upload
     * screen's result (0 when absent). picEndTime is simply set equal to endTime.
     */
    private long picCostTime;
    private long picBeginTime;
    private long picEndTime;
    /**
     * -1 until a picture source is chosen. onClickUpload stores 1 for camera, 0 for gallery and 2
     * for online gallery, and backCodeUpload overwrites it from the upload result's "picType"
     * extra, defaulting to 0.
     */
    private int picType;

    static {
        // Assigns TAG from the class's simple name unless PatchProxy dispatches a replacement
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "831aa5bdbe1163299c199998dd8d4c89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "831aa5bdbe1163299c199998dd8d4c89", new Class[0], Void.TYPE);
        } else {
            TAG = RetailEditFoodAcitivty.class.getSimpleName();
        }
    }

    /**
     * Sets the defaults: unlocked, UPC row shown, newType 2 (the edit value), zeroed timers and
     * picType -1. handleIntent and initData later overwrite the lock level, the UPC flag and
     * newType.
     */
    public RetailEditFoodAcitivty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0d1051d387f9f14d6a08ebfd43f543", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0d1051d387f9f14d6a08ebfd43f543", new Class[0], Void.TYPE);
        } else {
            this.mLocked = 0;
            this.mShowUpc = true;
            this.newType = 2;
            this.time = 0L;
            this.beginTime = 0L;
            this.endTime = 0L;
            this.picCostTime = 0L;
            this.picBeginTime = 0L;
            this.picEndTime = 0L;
            this.picType = -1;
        }
    }

    /**
     * Shows only the first picture's large URL in the upload image. A null or empty list, or an
     * empty URL in the first entry, falls back to the add-image drawable. Any other entries in the
     * list are ignored.
     */
    private void bindPics(List<WmProductPicVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f79699dd69516c22e1996683840647e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect2, false, "8f79699dd69516c22e1996683840647e", new Class[]{List.class}, Void.TYPE);
        } else if (list != null && list.size() > 0) {
            String str = list.get(0).picLargeUrl;
            if (TextUtils.isEmpty(str)) {
                this.mImgUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_img));
            } else {
                this.mImgUpload.setImageUrl(str, VolleyImageLoader.getImageLoader());
            }
        } else {
            this.mImgUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_img));
        }
    }

    /**
     * Binds the spec rows to one of two views: the inline single-row editor for exactly one SKU,
     * or the multi-row display for any other count. The unit string feeds only the single-row
     * editor, and correctData carries correction values derived from the current record.
     */
    private void bindSku(String str, List<WmProductSkuVo> list, final CorrectData correctData) {
        Object[] objArr = {str, list, correctData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9e7ab2ff8c0d6d0d22f98d03c9e6529", 4611686018427387904L, new Class[]{String.class, List.class, CorrectData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, list, correctData}, this, changeQuickRedirect2, false, "b9e7ab2ff8c0d6d0d22f98d03c9e6529", new Class[]{String.class, List.class, CorrectData.class}, Void.TYPE);
            return;
        }
        this.mLlFoodFormatView.hideLayouts(true);
        this.mLlFoodFormatView.setCorrectData(correctData);
        // The inline editor receives the unit, the list and the lock level. The display view
        // receives only the list. Both are always filled, and only their visibility changes below.
        this.mLlFoodFormatView.setData(str, list, this.mLocked);
        this.mLlFoodFormatShowView.setData(list);
        // After a row is deleted in the multi-row view, the remaining list replaces the record's
        // SKUs and bindSku reruns with a null unit. Deleting down to a single row therefore
        // switches the screen back to the inline editor.
        this.mLlFoodFormatShowView.setDeleteItemListener(new RetailFoodForamtShowView.OnDeleteItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemDeleted() {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "8b34bf881b414226b6910a04cc5d9ccf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "8b34bf881b414226b6910a04cc5d9ccf", new Class[0], Void.TYPE);
                    return;
                }
                List<WmProductSkuVo> skuList = RetailEditFoodAcitivty.this.mLlFoodFormatShowView.getSkuList();
                RetailEditFoodAcitivty.this.mSpuVo.wmProductSkuVos = skuList;
                RetailEditFoodAcitivty.this.bindSku(null, skuList, correctData);
            }
        });
        // A null list, an empty list and any list of two or more rows all take the multi-row
        // branch. For example, three SKUs show the display view and the "multi" entry, while one
        // SKU shows the inline editor and the "edit formats" entry.
        if (list == null || list.size() != 1) {
            this.mLlFoodFormatView.setVisibility(View.GONE);
            this.mLlFoodFormatShowView.setVisibility(View.VISIBLE);
            this.mTvEditMultiFormats.setVisibility(View.GONE);
            this.mLlMultiFomats.setVisibility(View.VISIBLE);
            return;
        }
        // In the single-row case the spec label is cleared on the record itself. saveSpuInternal
        // clears it again on the clone it sends.
        list.get(0).spec = "";
        this.mLlFoodFormatView.setVisibility(View.VISIBLE);
        this.mLlFoodFormatShowView.setVisibility(View.GONE);
        this.mTvEditMultiFormats.setVisibility(View.VISIBLE);
        this.mLlMultiFomats.setVisibility(View.GONE);
        // Specification input of the first format row, if any
        RetailFoodFormatView formatView = this.mLlFoodFormatView;
        EditText firstFormatSpecificationEd;
        // The same replacement check is made against RetailFoodFormatView's own hook. Without a
        // replacement, the field is looked up in the first child row and stays null when the
        // editor has no rows, in which case no listener is attached.
        if (PatchProxy.isSupport(new Object[0], formatView, RetailFoodFormatView.changeQuickRedirect, false, "2d6c5eb6859cbe0bbb9e3783f7118349", 4611686018427387904L, new Class[0], EditText.class)) {
            firstFormatSpecificationEd = (EditText) PatchProxy.accessDispatch(new Object[0], formatView, RetailFoodFormatView.changeQuickRedirect, false, "2d6c5eb6859cbe0bbb9e3783f7118349", new Class[0], EditText.class);
        } else {
            firstFormatSpecificationEd = null;
            if (formatView.getChildCount() > 0) {
                firstFormatSpecificationEd = (EditText) formatView.getChildAt(0).findViewById(R.id.ed_food_packaging_specification);
            }
        }
        if (firstFormatSpecificationEd != null) {
            final EditText editText = firstFormatSpecificationEd;
            // When the spec field loses focus and the lock level is not 1, a non-empty entry is
            // written to the first SKU's specifications and the title is regenerated. Empty input
            // leaves the stored value unchanged. A record without SKUs gets no update.
            firstFormatSpecificationEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view, boolean z) {
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "ebae475cbcf19ce542254db1d45aa402", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "ebae475cbcf19ce542254db1d45aa402", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else if (!z && RetailEditFoodAcitivty.this.mLocked != 1) {
                        String obj = editText.getText().toString();
                        if (!TextUtils.isEmpty(obj) && RetailEditFoodAcitivty.this.mSpuVo.wmProductSkuVos != null && RetailEditFoodAcitivty.this.mSpuVo.wmProductSkuVos.size() > 0) {
                            RetailEditFoodAcitivty.this.mSpuVo.wmProductSkuVos.get(0).specifications = obj;
                            RetailEditFoodAcitivty.this.mTvRetailFoodTitle.setText(RetailFoodUtil.generateTitle(RetailEditFoodAcitivty.this.mSpuVo, RetailEditFoodAcitivty.this.mSpTitleRule));
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebinds every section from the given record in a fixed order: SKUs, pictures, the remaining
     * fields, attributes, the addition view and the bottom bar. It then re-registers the taste and
     * origin focus listeners and applies the name lock. mLocked must already hold the record's
     * level, because most of these steps read it.
     */
    private void bindData(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "805e1d86d20dcead511c73714549c615", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect2, false, "805e1d86d20dcead511c73714549c615", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // Correction data is rebuilt from the record on every bind, so after a correction result
        // or a rescan the format editor sees the record's current correction values rather than
        // stale ones.
        CorrectData correctData = new CorrectData();
        correctData.setCorrectDataFromSpu(wmProductSpuVo);
        bindSku(wmProductSpuVo.unit, wmProductSpuVo.wmProductSkuVos, correctData);
        bindPics(wmProductSpuVo.wmProductPicVos);
        bindOtherView(wmProductSpuVo);
        this.mFoodEditAttrView.setSpuVo(this.mSpuVo).refreshAttrs();
        RetailFoodEditAdditionView additionView = this.mFoodEditAdditionAttrView;
        // The addition view's product field is assigned directly before bindProduct, so that view
        // binds the current mSpuVo with the current lock level.
        additionView.product = this.mSpuVo;
        additionView.bindProduct(this.mLocked);
        // The bottom bar receives the mode, the caller's tag and the record before it refreshes.
        // The same record object is later replaced by getSpudate results, so this call repeats on
        // every bind.
        this.mFoodEditBottomView.setEditType(this.mMode).setTagVo(this.mTagVo).setSpuVo(this.mSpuVo).refreshBottomView();
        // On losing focus with a lock level other than 1, a non-empty taste entry is copied to
        // flavor and the title is regenerated. Clearing the field does not clear flavor.
        this.mFoodEditAdditionAttrView.mEdFoodTaste.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean z) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "e16bf89df8e2438d343e605685f46ca9", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "e16bf89df8e2438d343e605685f46ca9", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!z && RetailEditFoodAcitivty.this.mLocked != 1) {
                    String obj = RetailEditFoodAcitivty.this.mFoodEditAdditionAttrView.mEdFoodTaste.getText().toString();
                    if (!TextUtils.isEmpty(obj)) {
                        RetailEditFoodAcitivty.this.mSpuVo.flavor = obj;
                        RetailEditFoodAcitivty.this.mTvRetailFoodTitle.setText(RetailFoodUtil.generateTitle(RetailEditFoodAcitivty.this.mSpuVo, RetailEditFoodAcitivty.this.mSpTitleRule));
                    }
                }
            }
        });
        // Same pattern for the origin field: a non-empty entry is copied to originPlace and the
        // title is regenerated, except at lock level 1.
        this.mFoodEditAdditionAttrView.mEdPlaceOfOrigin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean z) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "1be4efcdcb0d9ab0a0da0c6e0a42fd6c", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect3, false, "1be4efcdcb0d9ab0a0da0c6e0a42fd6c", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!z && RetailEditFoodAcitivty.this.mLocked != 1) {
                    String obj = RetailEditFoodAcitivty.this.mFoodEditAdditionAttrView.mEdPlaceOfOrigin.getText().toString();
                    if (!TextUtils.isEmpty(obj)) {
                        RetailEditFoodAcitivty.this.mSpuVo.originPlace = obj;
                        RetailEditFoodAcitivty.this.mTvRetailFoodTitle.setText(RetailFoodUtil.generateTitle(RetailEditFoodAcitivty.this.mSpuVo, RetailEditFoodAcitivty.this.mSpTitleRule));
                    }
                }
            }
        });
        // The name views are locked or unlocked last, after the addition and bottom views have
        // been bound.
        clearFocusAndLocked();
    }

    /**
     * Fills the tag, title, description, name, brand, correction banner, UPC radio and correction
     * strike-through from the record, and attaches the click listeners. Description, tag and
     * rescan results rebind only this part instead of running the whole bindData.
     */
    private void bindOtherView(final WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6e440aa1e0d44ec9aa3432cd8acab8c", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect2, false, "e6e440aa1e0d44ec9aa3432cd8acab8c", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // Shows the record's UPC. A null code leaves the text as it is, and initData later
        // overwrites it with the UPC from the intent when one was passed.
        updateUpc(this.mSpuVo.upcCode);
        this.mEdTagName.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "f6a76a29fb444232df91cdab7f984b76", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "f6a76a29fb444232df91cdab7f984b76", new Class[]{View.class}, Void.TYPE);
                } else {
                    RetailEditFoodAcitivty.this.showChooseTagDialog();
                }
            }
        });
        // From level 3 upward the tag shows as "first>second". For example, tagName "A" and
        // secondTagName "B" display "A>B". Lower levels show only the first tag name.
        if (this.mSpuVo.level >= 3) {
            this.mEdTagName.setText(wmProductSpuVo.tagName + ">" + wmProductSpuVo.secondTagName);
        } else {
            this.mEdTagName.setText(wmProductSpuVo.tagName);
        }
        // Unless the lock level is 1, the title is generated from the record and the title rule,
        // which may still be null. At level 1 the stored name is shown verbatim.
        if (this.mLocked != 1) {
            this.mTvRetailFoodTitle.setText(RetailFoodUtil.generateTitle(this.mSpuVo, this.mSpTitleRule));
        } else {
            this.mTvRetailFoodTitle.setText(wmProductSpuVo.name);
        }
        this.mTvCommodityDesc.setText(wmProductSpuVo.description);
        this.mTvFoodNameEdit.setText(wmProductSpuVo.spName);
        // The name picker opens the search screen with type 0, and its result returns as 1007 to
        // backFoodName. At lock level 1 the tap does nothing.
        this.mTvFoodNameEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "c7693573503d72469b6d128ad4365bfe", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "c7693573503d72469b6d128ad4365bfe", new Class[]{View.class}, Void.TYPE);
                } else if (RetailEditFoodAcitivty.this.mLocked != 1) {
                    SchemeRouter.getInstance().from("/retail/edit/search").withParam("type", 0).startForResult(RetailEditFoodAcitivty.this, 1007);
                }
            }
        });
        // The description editor opens at any lock level and passes the record's current
        // description. Its result returns as 1010 to backFoodDesc.
        this.mTvCommodityDesc.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "c1a9030823547387a4af94e87d039730", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "c1a9030823547387a4af94e87d039730", new Class[]{View.class}, Void.TYPE);
                } else {
                    SchemeRouter.getInstance().from("/retail/desctiption").withParam("description", wmProductSpuVo.description).startForResult(RetailEditFoodAcitivty.this, 1010);
                }
            }
        });
        this.mTvCommodityBrandEdit.setText(wmProductSpuVo.brandName);
        // Any non-zero level greys the brand views. The else-if condition always holds once the
        // first test has failed, so level 0 always unlocks them.
        int i = this.mLocked;
        if (i != 0) {
            RetailFoodUtil.lockViews(null, this.mTvCommodityBrand, this.mTvCommodityBrandEdit);
        } else if (i == 0) {
            RetailFoodUtil.unlockViews(null, this.mTvCommodityBrand, this.mTvCommodityBrandEdit);
        }
        // The brand search opens with type 1 and returns as 1009 to backFoodBrand. Only lock level
        // 1 blocks the tap.
        this.mTvCommodityBrandEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "a3f0eb49446b5d25f0a11f0ec7fb27a7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "a3f0eb49446b5d25f0a11f0ec7fb27a7", new Class[]{View.class}, Void.TYPE);
                } else if (RetailEditFoodAcitivty.this.mLocked != 1) {
                    SchemeRouter.getInstance().from("/retail/edit/search").withParam("type", 1).startForResult(RetailEditFoodAcitivty.this, 1009);
                }
            }
        });
        showTopTip();
        // The tap opens the correction screen exactly when showTopTip did not choose its
        // incomplete-record banner: the record is neither flagged incomplete nor complete per
        // RetailFoodUtil.isComplete, or the screen is in new mode. The result returns as 1011.
        this.mLlCorrectionFood.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "31194ca0a69fe4330334246463e1eae1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "31194ca0a69fe4330334246463e1eae1", new Class[]{View.class}, Void.TYPE);
                } else if ((RetailEditFoodAcitivty.this.mSpuVo.isIncomplete != 1 && !RetailFoodUtil.isComplete(RetailEditFoodAcitivty.this.mSpuVo)) || RetailEditFoodAcitivty.this.mMode == 1) {
                    Intent intent = new Intent(RetailEditFoodAcitivty.this, CorrectErrorActivity.class);
                    intent.putExtra("mSpuVo", RetailEditFoodAcitivty.this.mSpuVo);
                    RetailEditFoodAcitivty.this.startActivityForResult(intent, 1011);
                }
            }
        });
        // Sets the radio button and mLastCheckId from mShowUpc. With no UPC, the code field is
        // also hidden so that it matches the unchecked option.
        if (this.mShowUpc) {
            this.mRgRetailFoodUpc.check(R.id.rb_retail_upc);
            this.mLastCheckId = R.id.rb_retail_upc;
        } else {
            this.mRgRetailFoodUpc.check(R.id.rb_retail_no_upc);
            this.mTvEditUpcCode.setVisibility(View.GONE);
            this.mLastCheckId = R.id.rb_retail_no_upc;
        }
        // Choosing the UPC option shows the field and sets mShowUpc. Choosing no UPC delegates to
        // retailNoUpc, which still sees the previous mLastCheckId because the assignment comes
        // after the branch.
        this.mRgRetailFoodUpc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{radioGroup, new Integer(i2)}, this, changeQuickRedirect3, false, "ff761c7c1460ed349aa64711ecc3a45c", 4611686018427387904L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{radioGroup, new Integer(i2)}, this, changeQuickRedirect3, false, "ff761c7c1460ed349aa64711ecc3a45c", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                int i3 = R.id.rb_retail_upc;
                if (i2 != i3) {
                    if (i2 == R.id.rb_retail_no_upc) {
                        RetailEditFoodAcitivty.this.retailNoUpc();
                    }
                } else {
                    RetailEditFoodAcitivty.this.mTvEditUpcCode.setVisibility(View.VISIBLE);
                    RetailEditFoodAcitivty.this.mShowUpc = true;
                }
                RetailEditFoodAcitivty.this.mLastCheckId = i2;
            }
        });
        // The title row opens the rule's h5_url only after the title rule has loaded. Before that
        // the tap is ignored.
        this.mRlRetailFoodTitle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "7c30b5e0523d35832a6d9e06d6e3bc9c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "7c30b5e0523d35832a6d9e06d6e3bc9c", new Class[]{View.class}, Void.TYPE);
                } else if (RetailEditFoodAcitivty.this.mSpTitleRule != null) {
                    SchemeRouter.getInstance().to(RetailEditFoodAcitivty.this.mSpTitleRule.h5_url).go();
                }
            }
        });
        // A pending name correction (non-empty correctName with status 1) strikes through the
        // current name, because flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, and shows the correction
        // row. Otherwise the row is hidden and -17 masks off only that bit. setFlags replaces all
        // of the paint's flags, while the clearing path keeps the others.
        if (!TextUtils.isEmpty(this.mSpuVo.correctName) && this.mSpuVo.productNameCorrectStatus == 1) {
            this.mTvFoodNameEdit.getPaint().setFlags(16);
            this.mLlRetailNameCorrection.setVisibility(View.VISIBLE);
            this.mTvRetailNameCorrection.setText(this.mSpuVo.correctName);
        } else {
            this.mLlRetailNameCorrection.setVisibility(View.GONE);
            TextView textView = this.mTvFoodNameEdit;
            textView.setPaintFlags(textView.getPaintFlags() & (-17));
        }
        // Same rule for the brand: a pending brand correction strikes through the brand text and
        // shows the correction row, and the method returns early. Otherwise the row is hidden and
        // the strike bit is cleared.
        if (!TextUtils.isEmpty(this.mSpuVo.correctBanner) && this.mSpuVo.productBannerCorrectStatus == 1) {
            this.mTvCommodityBrandEdit.getPaint().setFlags(16);
            this.mLlRetailBranchCorrection.setVisibility(View.VISIBLE);
            this.mTvRetailBranchCorrection.setText(this.mSpuVo.correctBanner);
            return;
        }
        this.mLlRetailBranchCorrection.setVisibility(View.GONE);
        TextView textView2 = this.mTvCommodityBrandEdit;
        textView2.setPaintFlags(textView2.getPaintFlags() & (-17));
    }

    /**
     * Lock level 1 locks the name icon, label and value. Levels 0 and 2 unlock them, so level 2
     * still allows the name to be edited.
     */
    private void clearFocusAndLocked() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "f82d94d9012f4e0835fb7123622384ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.mLocked == 1) {
                RetailFoodUtil.lockViews(this.mIvFoodName, this.mTvFoodName, this.mTvFoodNameEdit);
            } else {
                RetailFoodUtil.unlockViews(this.mIvFoodName, this.mTvFoodName, this.mTvFoodNameEdit);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "f82d94d9012f4e0835fb7123622384ef", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reloads the record by the id of the mSpuVo that came with the intent, so edit mode needs
     * that extra to hold a record. The response replaces the record only when it carries data, but
     * initData runs either way and passes on the UPC string from the intent. Only the success
     * callback is handled here.
     */
    private void getDataFromNet(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c316db9ad2c350c55faf159bb2ee715", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "6c316db9ad2c350c55faf159bb2ee715", new Class[]{String.class}, Void.TYPE);
        } else {
            WMNetwork.request(WMNetwork.getService(GetRetailSpuService.class).getObservable(this.mSpuVo.id), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    GetRetailSpuResponse getRetailSpuResponse = (GetRetailSpuResponse) baseResponse;
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{getRetailSpuResponse}, this, changeQuickRedirect3, false, "0f3faddf9986cf004aaf42c0a7a070d5", 4611686018427387904L, new Class[]{GetRetailSpuResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{getRetailSpuResponse}, this, changeQuickRedirect3, false, "0f3faddf9986cf004aaf42c0a7a070d5", new Class[]{GetRetailSpuResponse.class}, Void.TYPE);
                        return;
                    }
                    if (!(getRetailSpuResponse == null || getRetailSpuResponse.data == null)) {
                        RetailEditFoodAcitivty.this.mSpuVo = getRetailSpuResponse.data;
                    }
                    RetailEditFoodAcitivty.this.initData(str);
                }
            }, getNetWorkTag());
        }
    }

    /**
     * Fetches the title rule that drives generateTitle. The request is independent of the record
     * load, so either one may finish first, and both bindOtherView and this request's onSuccess
     * therefore set the title.
     */
    private void getSpTitleRule() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "46b0cf7c8a1e06d41e5ba74637fe4846", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "46b0cf7c8a1e06d41e5ba74637fe4846", new Class[0], Void.TYPE);
            return;
        }
        String netWorkTag = getNetWorkTag();
        BaseListener<JSONObject> titleRuleListener = new BaseListener<JSONObject>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Filled by onParse and read by onSuccess, so the listener depends on the parse
            // callback running before the success callback.
            private SpTitleRuleData spTitleRuleData;

            @Override
            public boolean onParse(JSONObject jSONObject, JsonResponse<JSONObject> jsonResponse) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect3, false, "fd65d495ea6c1278137e829ed1c40d93", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect3, false, "fd65d495ea6c1278137e829ed1c40d93", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // Gson maps the response's data object onto SpTitleRuleData through the TypeToken.
                // The parsed value is kept here until onSuccess copies it to the activity.
                this.spTitleRuleData = (SpTitleRuleData) new Gson().fromJson(jsonResponse.data.toString(), new TypeToken<SpTitleRuleData>() {
                }.getType());
                return super.onParse(jSONObject, jsonResponse);
            }

            @Override
            public void onSuccess(JsonResponse<JSONObject> jsonResponse) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect3, false, "b30a55ce06f8cf767eec12258b1b5b3c", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect3, false, "b30a55ce06f8cf767eec12258b1b5b3c", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                // The rule is adopted only when the response carries data. The title is then
                // regenerated unless the record has not loaded yet or the lock level is 1, because
                // a bind that ran earlier may have used a null rule.
                if (jsonResponse.data != null) {
                    RetailEditFoodAcitivty.this.mSpTitleRule = this.spTitleRuleData;
                    if (!(RetailEditFoodAcitivty.this.mSpuVo == null || RetailEditFoodAcitivty.this.mLocked == 1)) {
                        RetailEditFoodAcitivty.this.mTvRetailFoodTitle.setText(RetailFoodUtil.generateTitle(RetailEditFoodAcitivty.this.mSpuVo, RetailEditFoodAcitivty.this.mSpTitleRule));
                    }
                }
            }
        };
        // This is the body of RetailCategoryService's static request method written out here, with
        // its own replacement check against that service's hook. When that check dispatches, no
        // request is queued from this place.
        ChangeQuickRedirect changeQuickRedirect3 = RetailCategoryService.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{netWorkTag, titleRuleListener}, null, changeQuickRedirect3, true, "e550434413c2b8f6d88da1169d723265", 4611686018427387904L, new Class[]{String.class, BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, titleRuleListener}, null, changeQuickRedirect3, true, "e550434413c2b8f6d88da1169d723265", new Class[]{String.class, BaseListener.class}, Void.TYPE);
            return;
        }
        NetRequestManager.getInstance().addRequest(new JsonRequest(netWorkTag, ApiUrls.getBaseUrl() + "api/retail/getSpTitleRule", JSONObject.class).setListener(titleRuleListener));
    }

    /**
     * Reads the mode, record, tag and UPC from the intent and starts loading the data. Edit mode
     * defers initData to the network callback. New mode, or any other mode value, calls initData
     * directly. getExtras() must not be null, because it is dereferenced without a check.
     */
    private void handleIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "123e9340f9bd0640c966ddcb3ec82e89", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "123e9340f9bd0640c966ddcb3ec82e89", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        this.mMode = intent.getIntExtra(EDIT_FOOD_TYPE, 2);
        this.mSpuVo = (WmProductSpuVo) intent.getExtras().get(FOOD_SPU);
        this.mTagVo = (WmProductTagVo) intent.getExtras().get(FOOD_TAG);
        String string = intent.getExtras().getString(FOOD_UPC);
        // Edit mode sets the edit title and reloads the record. The UPC string is carried through
        // to initData so it can override the displayed code after binding.
        if (this.mMode == 2) {
            getSupportActionBar().setTitle(R.string.title_food_edit);
            getDataFromNet(string);
            return;
        }
        if (this.mMode == 1) {
            AppLogger.logDebug(TAG, "mMode = MODE_NEW");
            getSupportActionBar().setTitle(R.string.title_new_food);
            // Without a tag the record comes straight from the intent (possibly null, in which
            // case initData creates an empty one) and newType becomes 1. With a tag, a fresh empty
            // record is seeded from it, newType becomes 0, and a missing UPC extra hides the UPC
            // row.
            if (this.mTagVo == null) {
                this.newType = 1;
            } else {
                this.mSpuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), this.mTagVo);
                this.newType = 0;
                if (string == null) {
                    this.mShowUpc = false;
                }
            }
        }
        initData(string);
    }

    /**
     * Shows the offline long description only when both sellStatus and offSellType are 1. The text
     * is set only when riskManaVo is present, so the view may appear with its old text. The method
     * also registers the save listener and sets the name hint.
     */
    private void initView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c331bdbf27dab769ba0cddd7a4ac133d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c331bdbf27dab769ba0cddd7a4ac133d", new Class[0], Void.TYPE);
            return;
        }
        if (this.mSpuVo.sellStatus != 1 || this.mSpuVo.offSellType != 1) {
            this.mOfflineLongDescription.setVisibility(View.GONE);
        } else {
            this.mOfflineLongDescription.setVisibility(View.VISIBLE);
            WmProductSpuVo wmProductSpuVo = this.mSpuVo;
            if (wmProductSpuVo.riskManaVo != null) {
                this.mOfflineLongDescription.setText(wmProductSpuVo.riskManaVo.longDescribe);
            }
        }
        this.mFoodEditBottomView.setOnSaveSpuVoListener(this);
        // A positive server limit formats the hint with that limit, for example 30 gives the
        // server hint with 30 inserted. Zero or a negative value uses the plain hint.
        int textMaxLength = FoodUtil.getTextMaxLength(3);
        this.mTvFoodNameEdit.setHint(textMaxLength > 0 ? getString(R.string.food_name_server_hint, new Object[]{Integer.valueOf(textMaxLength)}) : getText(R.string.food_name_hint));
    }

    /**
     * Derives the lock level and the UPC flag from the record, creates an empty record if none
     * exists, then binds. initView runs after bindData, and updateUpc runs last so that the UPC
     * passed in overrides the record's code on screen.
     */
    private void initData(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2818b967aa378cd82557caefc00956ac", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "2818b967aa378cd82557caefc00956ac", new Class[]{String.class}, Void.TYPE);
            return;
        }
        WmProductSpuVo wmProductSpuVo = this.mSpuVo;
        if (wmProductSpuVo != null) {
            // With spId 0 the record is unlocked. Otherwise isSp 1 gives level 1, isSp 2 gives
            // level 2 and any other value gives 0. For example, spId 55 with isSp 2 yields level
            // 2.
            if (wmProductSpuVo.spId != 0) {
                int i = this.mSpuVo.isSp;
                if (i == 1) {
                    this.mLocked = 1;
                } else if (i != 2) {
                    this.mLocked = 0;
                } else {
                    this.mLocked = 2;
                }
            } else {
                this.mLocked = 0;
            }
            // The UPC row is hidden only when the record has no code and no tag was passed.
            // Otherwise mShowUpc keeps the value set earlier, which handleIntent may already have
            // cleared.
            if (StringUtils.isEmpty(this.mSpuVo.upcCode) && this.mTagVo == null) {
                this.mShowUpc = false;
            }
        }
        // A null record, for example after a new-mode intent without FOOD_SPU, is replaced with an
        // empty one so that the bind steps can dereference it. The lock level keeps its previous
        // value in that case.
        if (this.mSpuVo == null) {
            AppLogger.logDebug("spu is null, current mode=" + this.mMode + "  tagVo=" + this.mTagVo);
            this.mSpuVo = WmProductSpuVo.newEmptySpuVo();
        }
        bindData(this.mSpuVo);
        initView();
        updateUpc(str);
    }

    /**
     * A null code is ignored, so passing null keeps whatever UPC is shown. The view check covers
     * calls made before injection.
     */
    private void updateUpc(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "c4310830aa09d841be8eb37e01189380", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "c4310830aa09d841be8eb37e01189380", new Class[]{String.class}, Void.TYPE);
        } else if (str != null && this.mTvEditUpcCode != null) {
            this.mTvEditUpcCode.setText(str);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect2, false, "1bec6567517c0d2ec956f3eee9f9e4bd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect2, false, "1bec6567517c0d2ec956f3eee9f9e4bd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set and injected before handleIntent, because new mode binds views
        // synchronously inside it. The title-rule request is queued first so that its response can
        // apply to whichever record ends up bound.
        super.onCreate(bundle);
        setContentView(R.layout.retail_edit_food_layout);
        ButterKnife.inject(this);
        getSpTitleRule();
        handleIntent(getIntent());
        this.mImgUpload.setDefaultImageResId(R.drawable.ic_add_img);
        this.mFoodEditBottomView.setFoodEditBottomActionCallback(this);
        // Tapping the UPC field starts the scanner through FoodUtil. Its successful result is
        // handled by the case that checks the "successfully" extra in onActivityResult.
        this.mTvEditUpcCode.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "453b82ff40aa83ea29b50bbdd69b3d00", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "453b82ff40aa83ea29b50bbdd69b3d00", new Class[]{View.class}, Void.TYPE);
                } else {
                    FoodUtil.startFoodScanActivityForResult(RetailEditFoodAcitivty.this, 0);
                }
            }
        });
    }

    @Override
    public void onStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4b1051ebd4c2ef0975e990eaeee214cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4b1051ebd4c2ef0975e990eaeee214cf", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Reset on every onStart, including each return from a sub-screen, so costTime measures
        // from the most recent start rather than from the first one.
        this.beginTime = System.currentTimeMillis();
    }

    @Override
    public void onNewIntent(Intent intent) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect2, false, "1c4a69003251c27a835433d70fc6e05e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "1c4a69003251c27a835433d70fc6e05e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
        // handleIntent rebinds for the new intent. The scroll to the top is posted so that it runs
        // after layout, and 33 is View.FOCUS_UP.
        this.mScroller.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "05d915eab387e0baba075b27f83987a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "05d915eab387e0baba075b27f83987a8", new Class[0], Void.TYPE);
                } else {
                    RetailEditFoodAcitivty.this.mScroller.fullScroll(33);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bef0f4621e984f7273ed87ffd0b9b4b7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect2, false, "bef0f4621e984f7273ed87ffd0b9b4b7", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK (-1) is handled. A cancelled sub-screen leaves the record and the views
        // untouched.
        if (i2 == -1) {
            switch (i) {
                case 100:
                    // The scan result fills the record through backFillbackUpc, either from the
                    // matched product or from the raw code.
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFillbackUpc(intent);
                        return;
                    }
                    return;
                case 1001:
                    // The format screen's list replaces the SKUs directly, without getSpudate, and
                    // only the spec section is rebound, with a null unit. The correction data is
                    // rebuilt from the updated record.
                    this.mSpuVo.wmProductSkuVos = intent.getParcelableArrayListExtra("food_format_list");
                    CorrectData correctData = new CorrectData();
                    correctData.setCorrectDataFromSpu(this.mSpuVo);
                    bindSku(null, this.mSpuVo.wmProductSkuVos, correctData);
                    return;
                case 1002:
                    // The attribute list replaces the record's attributes, and only the attribute
                    // view is refreshed.
                    this.mSpuVo.wmProductSpuAttrVos = intent.getParcelableArrayListExtra("food_attributes_list");
                    this.mFoodEditAttrView.showAttrs(this.mSpuVo.wmProductSpuAttrVos);
                    return;
                case 1003:
                    // After cropping, the temp picture is size-checked and uploaded.
                    backCodeCrop();
                    return;
                case 1004:
                    backCodeUpload(intent);
                    return;
                case 1005:
                    // A chosen tag is merged through FoodUtil.tag2Spu. Only the non-SKU fields are
                    // rebound, so pending SKU edits on screen stay in their views.
                    if (!(intent == null || intent.getExtras() == null)) {
                        WmProductTagVo wmProductTagVo = (WmProductTagVo) intent.getExtras().get("food_tag");
                        if (wmProductTagVo != null) {
                            this.mSpuVo = FoodUtil.tag2Spu(this.mSpuVo, wmProductTagVo);
                            bindOtherView(this.mSpuVo);
                            return;
                        }
                        return;
                    }
                    return;
                case 1006:
                    // The new shipping time is stored and the whole record is rebound. getSpudate
                    // is not called first, so only what is already in the record is bound.
                    if (intent != null && intent.getExtras() != null) {
                        this.mSpuVo.shippingTimeX = intent.getExtras().getString("shippingTimex");
                        bindData(this.mSpuVo);
                        return;
                    }
                    return;
                case 1007:
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFoodName(intent);
                        return;
                    }
                    return;
                case 1008:
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFoodCategory(intent);
                        return;
                    }
                    return;
                case 1009:
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFoodBrand(intent);
                        return;
                    }
                    return;
                case 1010:
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFoodDesc(intent);
                        return;
                    }
                    return;
                case 1011:
                    if (!(intent == null || intent.getExtras() == null)) {
                        backFromFoodCorrect(intent);
                        return;
                    }
                    return;
                default:
                    // The image flow's request codes: 10001 is a gallery pick to crop, 10002 crops
                    // the temp camera file and logs failures, and 10005 carries returned picture
                    // URLs. 10003, 10004 and any other code are ignored.
                    switch (i) {
                        case 10001:
                            backCodePick(intent);
                            return;
                        case 10002:
                            try {
                                EditFoodInfoController.cropImage(this, EditFoodInfoController.getTempPicPath(this));
                                return;
                            } catch (Exception e) {
                                AppLogger.logError(e);
                                return;
                            }
                        case 10003:
                        case 10004:
                        default:
                            return;
                        case 10005:
                            backCodeReturnBitMap(intent);
                            return;
                    }
            }
        }
    }

    /**
     * Pulls the on-screen input into the record first, then copies every correction value and
     * status plus the correction count from the returned record. The rebind updates the banner
     * count and the strike-through rows. The lock level and all other fields stay unchanged.
     */
    private void backFromFoodCorrect(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe4513b5f94ed70842212574a66da828", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "fe4513b5f94ed70842212574a66da828", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) intent.getParcelableExtra("spuVo");
        if (wmProductSpuVo != null && this.mSpuVo != null) {
            this.mSpuVo = getSpudate();
            this.mSpuVo.correctName = wmProductSpuVo.correctName;
            this.mSpuVo.correctBanner = wmProductSpuVo.correctBanner;
            this.mSpuVo.correctUnit = wmProductSpuVo.correctUnit;
            this.mSpuVo.correctPackage = wmProductSpuVo.correctPackage;
            this.mSpuVo.correctClassify = wmProductSpuVo.correctClassify;
            this.mSpuVo.correctPlace = wmProductSpuVo.correctPlace;
            this.mSpuVo.correctWeight = wmProductSpuVo.correctWeight;
            this.mSpuVo.correctPic = wmProductSpuVo.correctPic;
            this.mSpuVo.productNameCorrectStatus = wmProductSpuVo.productNameCorrectStatus;
            this.mSpuVo.productBannerCorrectStatus = wmProductSpuVo.productBannerCorrectStatus;
            this.mSpuVo.productWeightCorrectStatus = wmProductSpuVo.productWeightCorrectStatus;
            this.mSpuVo.productUnitCorrectStatus = wmProductSpuVo.productUnitCorrectStatus;
            this.mSpuVo.productPackageCorrectStatus = wmProductSpuVo.productPackageCorrectStatus;
            this.mSpuVo.productClassifyCorrectStatus = wmProductSpuVo.productClassifyCorrectStatus;
            this.mSpuVo.productPlaceCorrectStatus = wmProductSpuVo.productPlaceCorrectStatus;
            this.mSpuVo.productPicCorrectStatus = wmProductSpuVo.productPicCorrectStatus;
            this.mSpuVo.productCorrectCount = wmProductSpuVo.productCorrectCount;
            bindData(this.mSpuVo);
        }
    }

    /**
     * Copies the chosen category's path, name, parent, leaf flag, level, id path and id (as
     * spTagId) into the synced record, then rebinds. Nothing happens when the result carries no
     * category.
     */
    private void backFoodCategory(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8df46e2a32448a3886c293ab07d1068", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "a8df46e2a32448a3886c293ab07d1068", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        SpCategory spCategory = (SpCategory) intent.getSerializableExtra("category");
        if (spCategory != null && this.mSpuVo != null) {
            this.mSpuVo = getSpudate();
            this.mSpuVo.categoryNamePath = spCategory.namePath;
            this.mSpuVo.categoryName = spCategory.name;
            this.mSpuVo.categoryParentId = spCategory.parentId;
            this.mSpuVo.categoryIsLeaf = spCategory.isLeaf;
            this.mSpuVo.categoryLevel = spCategory.level;
            this.mSpuVo.categoryIdPath = spCategory.idPath;
            this.mSpuVo.spTagId = spCategory.id;
            bindData(this.mSpuVo);
        }
    }

    /**
     * Brand type 1 keeps only the name and zeroes brandOuterId and sourceType. Any other type
     * copies all three from the result. Both paths sync input first and rebind everything.
     */
    private void backFoodBrand(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e3c0a56855c9ea77fe229bee2223a4a", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "3e3c0a56855c9ea77fe229bee2223a4a", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        CategorySpBrand categorySpBrand = (CategorySpBrand) intent.getSerializableExtra("brand");
        if (this.mSpuVo != null) {
            this.mSpuVo = getSpudate();
            if (categorySpBrand.type == 1) {
                this.mSpuVo.brandName = categorySpBrand.name;
                this.mSpuVo.brandOuterId = 0L;
                this.mSpuVo.sourceType = 0;
                bindData(this.mSpuVo);
                return;
            }
            this.mSpuVo.brandName = categorySpBrand.name;
            this.mSpuVo.brandOuterId = categorySpBrand.brandOuterId;
            this.mSpuVo.sourceType = categorySpBrand.sourceType;
            bindData(this.mSpuVo);
        }
    }

    /**
     * A null description is ignored, but an empty string is accepted and clears the text. Only the
     * non-SKU views are rebound.
     */
    private void backFoodDesc(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "697f108553b5f3e4c39bdec9ed4c366c", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "697f108553b5f3e4c39bdec9ed4c366c", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        String stringExtra = intent.getStringExtra("description");
        if (stringExtra != null) {
            this.mSpuVo = getSpudate();
            this.mSpuVo.description = stringExtra;
            bindOtherView(this.mSpuVo);
        }
    }

    /**
     * Type 1 sets only spName from the picked item. Any other type fills the record from the
     * standard product: UPC, name, unit, sp identity, category, brand, first SKU details and first
     * picture. It then recomputes the lock level and copies correction data before the full
     * rebind.
     */
    private void backFoodName(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4deeb4a25ae41e3a32d9fdbe62ac09a2", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "4deeb4a25ae41e3a32d9fdbe62ac09a2", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        SpProductDetail spProductDetail = (SpProductDetail) intent.getSerializableExtra("standardProducts");
        if (spProductDetail != null && this.mSpuVo != null) {
            this.mSpuVo = getSpudate();
            if (spProductDetail.type == 1) {
                this.mSpuVo.spName = spProductDetail.name;
                bindData(this.mSpuVo);
                return;
            }
            this.mSpuVo.upcCode = spProductDetail.upcCode;
            this.mSpuVo.name = spProductDetail.name;
            this.mSpuVo.spName = spProductDetail.name;
            this.mSpuVo.unit = spProductDetail.unit;
            this.mSpuVo.spId = spProductDetail.spId;
            this.mSpuVo.isSp = spProductDetail.isSp;
            // An empty description in the standard product keeps the merchant's current text.
            if (!TextUtils.isEmpty(spProductDetail.description)) {
                this.mSpuVo.description = spProductDetail.description;
            }
            if (spProductDetail.category != null) {
                this.mSpuVo.categoryName = spProductDetail.category.name;
                this.mSpuVo.categoryNamePath = spProductDetail.category.namePath;
                this.mSpuVo.categoryLevel = spProductDetail.category.level;
                this.mSpuVo.categoryIdPath = spProductDetail.category.idPath;
                this.mSpuVo.categoryParentId = spProductDetail.category.parentId;
                this.mSpuVo.categoryIsLeaf = spProductDetail.category.isLeaf;
                this.mSpuVo.spTagId = spProductDetail.category.id;
            }
            // Origin is copied only inside the brand block, so a product without a brand leaves
            // originPlace unchanged.
            if (spProductDetail.brand != null) {
                this.mSpuVo.brandName = spProductDetail.brand.name;
                this.mSpuVo.brandOuterId = spProductDetail.brand.brandOuterId;
                this.mSpuVo.sourceType = spProductDetail.brand.sourceType;
                this.mSpuVo.originPlace = spProductDetail.originName;
            }
            // Only the first SKU receives the product's weight, specifications and unit, and it is
            // marked scanned. getSkuScanCount later counts that flag.
            if (this.mSpuVo.wmProductSkuVos != null && this.mSpuVo.wmProductSkuVos.size() > 0) {
                this.mSpuVo.wmProductSkuVos.get(0).weight = spProductDetail.weight;
                this.mSpuVo.wmProductSkuVos.get(0).scanned = true;
                this.mSpuVo.wmProductSkuVos.get(0).specifications = spProductDetail.specifications;
                this.mSpuVo.wmProductSkuVos.get(0).unit = spProductDetail.unit;
            }
            // Without an existing picture a new entry with only the large URL is appended.
            // Otherwise the first entry's large URL is replaced and its small URL is kept.
            if (this.mSpuVo.wmProductPicVos.size() <= 0) {
                WmProductPicVo wmProductPicVo = new WmProductPicVo();
                wmProductPicVo.picLargeUrl = spProductDetail.pic;
                this.mSpuVo.wmProductPicVos.add(wmProductPicVo);
            } else if (this.mSpuVo.wmProductPicVos.get(0) != null) {
                this.mSpuVo.wmProductPicVos.get(0).picLargeUrl = spProductDetail.pic;
            }
            // A product with a UPC turns the UPC row on. A product without one never turns it off
            // here.
            if (!StringUtils.isEmpty(this.mSpuVo.upcCode)) {
                this.mShowUpc = true;
            }
            // Same mapping as initData, except that an unlisted isSp value with a non-zero spId
            // leaves mLocked at its previous level.
            if (spProductDetail.spId == 0) {
                this.mLocked = 0;
            } else if (spProductDetail.isSp == 1) {
                this.mLocked = 1;
            } else if (spProductDetail.isSp == 2) {
                this.mLocked = 2;
            }
            this.mSpuVo.setCorrectFromDetail(spProductDetail);
            bindData(this.mSpuVo);
        }
    }

    /**
     * With "successfully" set, the scanned product's record supplies identity, category, brand,
     * origin and the whole SKU and picture lists, which replace the lists rather than merging into
     * them. Otherwise the screen's input is kept, the raw code (if non-empty) becomes the UPC,
     * corrections are cleared, the record is unlocked and the first SKU is marked scanned.
     */
    private void backFillbackUpc(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc1e9c13715ec999d4d9c2d6cc8f5177", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "dc1e9c13715ec999d4d9c2d6cc8f5177", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent.getExtras().getBoolean("successfully")) {
            WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) intent.getExtras().get("food_spu");
            this.mSpuVo = getSpudate();
            this.mSpuVo.upcCode = wmProductSpuVo.upcCode;
            this.mSpuVo.name = wmProductSpuVo.name;
            this.mSpuVo.spName = wmProductSpuVo.name;
            this.mSpuVo.unit = wmProductSpuVo.unit;
            this.mSpuVo.spId = wmProductSpuVo.spId;
            this.mSpuVo.isSp = wmProductSpuVo.isSp;
            if (!TextUtils.isEmpty(wmProductSpuVo.description)) {
                this.mSpuVo.description = wmProductSpuVo.description;
            }
            this.mSpuVo.categoryName = wmProductSpuVo.categoryName;
            this.mSpuVo.categoryNamePath = wmProductSpuVo.categoryNamePath;
            this.mSpuVo.categoryLevel = wmProductSpuVo.categoryLevel;
            this.mSpuVo.categoryIdPath = wmProductSpuVo.categoryIdPath;
            this.mSpuVo.categoryParentId = wmProductSpuVo.categoryParentId;
            this.mSpuVo.categoryIsLeaf = wmProductSpuVo.categoryIsLeaf;
            this.mSpuVo.spTagId = wmProductSpuVo.spTagId;
            this.mSpuVo.brandName = wmProductSpuVo.brandName;
            this.mSpuVo.brandOuterId = wmProductSpuVo.brandOuterId;
            this.mSpuVo.sourceType = wmProductSpuVo.sourceType;
            this.mSpuVo.originPlace = wmProductSpuVo.originPlace;
            this.mSpuVo.wmProductSkuVos = wmProductSpuVo.wmProductSkuVos;
            this.mSpuVo.wmProductPicVos = wmProductSpuVo.wmProductPicVos;
            if (!StringUtils.isEmpty(this.mSpuVo.upcCode)) {
                this.mShowUpc = true;
            }
            // For example, a product with spId 8 and isSp 1 locks the screen at level 1, while
            // spId 0 unlocks it whatever isSp holds.
            if (wmProductSpuVo.spId == 0) {
                this.mLocked = 0;
            } else if (wmProductSpuVo.isSp == 1) {
                this.mLocked = 1;
            } else if (wmProductSpuVo.isSp == 2) {
                this.mLocked = 2;
            }
            this.mSpuVo.setCorrectFormSpu(wmProductSpuVo);
        } else {
            this.mSpuVo = getSpudate();
            String string = intent.getExtras().getString("upcCode");
            this.mLocked = 0;
            this.mSpuVo.clearCorrection();
            if (!TextUtils.isEmpty(string)) {
                this.mSpuVo.upcCode = string;
            }
            if (this.mSpuVo.wmProductSkuVos != null && this.mSpuVo.wmProductSkuVos.size() > 0) {
                this.mSpuVo.wmProductSkuVos.get(0).scanned = true;
            }
        }
        bindData(this.mSpuVo);
    }

    /**
     * With picUrls the small and large URLs are taken from it and an optional name back-fills the
     * name field. Otherwise only the "url" extra is used, as the large URL. The record changes
     * only when a first picture entry already exists, and onClickUpload makes sure of that before
     * opening the upload screen.
     */
    private void backCodeUpload(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9393fd500d9db0030264edbba66546c1", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "9393fd500d9db0030264edbba66546c1", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        PicUrls picUrls = (PicUrls) intent.getParcelableExtra("picUrls");
        this.picBeginTime = intent.getLongExtra("picBeginTime", 0L);
        this.picType = intent.getIntExtra("picType", 0);
        String picUrl;
        String str;
        if (picUrls != null) {
            picUrl = picUrls.getPicUrl();
            str = picUrls.getPicLargeUrl();
            String stringExtra = intent.getStringExtra("foodNameBackFill");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.mTvFoodNameEdit.setText(stringExtra);
            }
        } else {
            str = intent.getStringExtra("url");
            picUrl = null;
        }
        WmProductSpuVo wmProductSpuVo = this.mSpuVo;
        if (wmProductSpuVo != null && wmProductSpuVo.wmProductPicVos != null && this.mSpuVo.wmProductPicVos.size() != 0 && this.mSpuVo.wmProductPicVos.get(0) != null) {
            if (picUrl != null) {
                this.mSpuVo.wmProductPicVos.get(0).picUrl = picUrl;
            }
            this.mSpuVo.wmProductPicVos.get(0).picLargeUrl = str;
            bindPics(this.mSpuVo.wmProductPicVos);
        }
    }

    /**
     * Rejects crops below the size limit with a toast, and otherwise uploads them behind a
     * progress dialog. Exceptions and OutOfMemoryError are caught separately, because the latter
     * is an Error and not an Exception. Both hide the progress dialog and show a message.
     */
    private void backCodeCrop() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4d9a1c3c09a2adbb5da272ee049b708e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4d9a1c3c09a2adbb5da272ee049b708e", new Class[0], Void.TYPE);
            return;
        }
        try {
            File file = new File(EditFoodInfoController.getTempPicPath(this));
            if (!isImageSizeRight(file)) {
                ToastUtils.show(this, R.string.food_error_image_size);
                AppLogger.logDebug(TAG, "IMG size too small");
                return;
            }
            showProgress(getString(R.string.retail_edit_photo_uploading));
            uploadAndEncode(file);
        } catch (Exception e) {
            AppLogger.logError(e);
            hideProgress();
            showToast(PoiLabelHelper.formatLabel(getString(R.string.your_phone_not_support_pic), 0));
        } catch (OutOfMemoryError e2) {
            AppLogger.logError(e2);
            hideProgress();
            showToast(getString(R.string.retail_photo_insufficient_memory));
        }
    }

    /**
     * A null intent, a null data URI and an unresolvable path all end in the same "not supported"
     * toast. Only a resolved file path goes on to cropping.
     */
    private void backCodePick(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af6ec9ecf5b9656a1bd00a6a609f0228", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "af6ec9ecf5b9656a1bd00a6a609f0228", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent == null) {
            showToast(PoiLabelHelper.formatLabel(getString(R.string.your_phone_not_support_pic), 0));
        } else {
            Uri data = intent.getData();
            if (data != null) {
                String findRealPath = EditFoodInfoController.findRealPath(this, data);
                if (!TextUtils.isEmpty(findRealPath)) {
                    EditFoodInfoController.cropImage(this, findRealPath);
                } else {
                    showToast(PoiLabelHelper.formatLabel(getString(R.string.your_phone_not_support_pic), 0));
                }
            } else {
                showToast(PoiLabelHelper.formatLabel(getString(R.string.your_phone_not_support_pic), 0));
            }
        }
    }

    /**
     * Shows the small URL at once, then stores both URLs as a fresh first entry, either appended
     * or replacing index 0. Any other fields of the old first entry are dropped. bindPics is not
     * called, so the image shown is the small URL rather than the large one.
     */
    private void backCodeReturnBitMap(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8df6194dd05de6c11f13288e4fab28a9", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect2, false, "8df6194dd05de6c11f13288e4fab28a9", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        PicUrls picUrls = (PicUrls) intent.getParcelableExtra("picUrls");
        if (picUrls != null) {
            String picUrl = picUrls.getPicUrl();
            String picLargeUrl = picUrls.getPicLargeUrl();
            String stringExtra = intent.getStringExtra("foodNameBackFill");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.mTvFoodNameEdit.setText(stringExtra);
            }
            this.mImgUpload.setImageUrl(picUrl, VolleyImageLoader.getImageLoader());
            if (this.mSpuVo.wmProductPicVos == null) {
                this.mSpuVo.wmProductPicVos = new ArrayList<>();
            }
            if (this.mSpuVo.wmProductPicVos.size() <= 0) {
                WmProductPicVo wmProductPicVo = new WmProductPicVo();
                wmProductPicVo.picLargeUrl = picLargeUrl;
                wmProductPicVo.picUrl = picUrl;
                this.mSpuVo.wmProductPicVos.add(wmProductPicVo);
                return;
            }
            WmProductPicVo wmProductPicVo2 = new WmProductPicVo();
            wmProductPicVo2.picLargeUrl = picLargeUrl;
            wmProductPicVo2.picUrl = picUrl;
            this.mSpuVo.wmProductPicVos.set(0, wmProductPicVo2);
        }
    }

    /**
     * Copies the current view input back into mSpuVo and returns that same object, so the callers'
     * "mSpuVo = getSpudate()" assignments keep the identity. The title is generated last, because
     * it depends on the name, SKUs and additional fields read just before it, and at lock level 1
     * the stored name stays untouched.
     */
    private WmProductSpuVo getSpudate() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "cf74a8b352c14e57d92d649bc8ef9c85", 4611686018427387904L, new Class[0], WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "cf74a8b352c14e57d92d649bc8ef9c85", new Class[0], WmProductSpuVo.class);
        }
        if (this.mTvFoodNameEdit.getText() != null) {
            this.mSpuVo.spName = this.mTvFoodNameEdit.getText().toString();
        }
        // The SKU list is re-read from the single-row editor's views. This replaces the record's
        // list object, so any earlier reference to the old list no longer sees later edits.
        this.mSpuVo.wmProductSkuVos = this.mLlFoodFormatView.readSkusFromViews();
        RetailFoodEditAttrView attrView = this.mFoodEditAttrView;
        // The attribute read carries the attribute view's own replacement check. Without a
        // replacement, the list comes from its inner attribute layout.
        this.mSpuVo.wmProductSpuAttrVos = PatchProxy.isSupport(new Object[0], attrView, RetailFoodEditAttrView.patchRedirect, false, "344ed837df9dae421ea1b5dc7123054b", 4611686018427387904L, new Class[0], List.class)
                ? (List) PatchProxy.accessDispatch(new Object[0], attrView, RetailFoodEditAttrView.patchRedirect, false, "344ed837df9dae421ea1b5dc7123054b", new Class[0], List.class)
                : attrView.mLlAttrView.getAttrs();
        // Each addition-view setter writes its own field (minimum unit, origin, taste,
        // sub-attribute) into the record passed to it.
        this.mFoodEditAdditionAttrView.setFoodMinUnit(this.mSpuVo);
        this.mFoodEditAdditionAttrView.setPlaceOfOrigin(this.mSpuVo);
        this.mFoodEditAdditionAttrView.setFoodTaste(this.mSpuVo);
        this.mFoodEditAdditionAttrView.setSubAttr(this.mSpuVo);
        if (this.mLocked != 1) {
            this.mSpuVo.name = RetailFoodUtil.generateTitle(this.mSpuVo, this.mSpTitleRule);
        }
        String description = this.mTvCommodityDesc.getText().toString();
        if (TextUtils.isEmpty(description)) {
            this.mSpuVo.description = description;
        }
        return this.mSpuVo;
    }

    /**
     * inJustDecodeBounds reads only the dimensions, without allocating pixels. The image must be
     * at least 600 wide and at least 450 high: 800×600 passes, 1000×400 fails. A file that cannot
     * be decoded leaves dimensions below the limits and is rejected.
     */
    private boolean isImageSizeRight(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71b000930e653cc8594c733140a04570", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect2, false, "71b000930e653cc8594c733140a04570", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth >= 600 && options.outHeight >= 450) {
            z = true;
        }
        return z;
    }

    private void uploadAndEncode(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6eca022fbf3d6ea92025633b60a8450d", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect2, false, "6eca022fbf3d6ea92025633b60a8450d", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // The upload callback hides the progress dialog in both outcomes. Progress reports are
        // ignored.
        AsyncUploader.UploadCallback callback = new AsyncUploader.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(float f, long j) {
            }

            @Override
            public final void onSuccess(String str, long j) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, changeQuickRedirect3, false, "451200b8814d237f8a9e72a9cbab2499", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, changeQuickRedirect3, false, "451200b8814d237f8a9e72a9cbab2499", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                RetailEditFoodAcitivty.this.hideProgress();
                AppLogger.logDebug(RetailEditFoodAcitivty.TAG, "upload img success,result = " + str);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Code 0 means success. The returned data.url is shown and stored as a fresh
                    // first picture with only the large URL set, replacing any earlier entry at
                    // index 0. Any other code shows the server's msg text. A malformed body only
                    // prints the stack trace.
                    if (jSONObject.optInt("code") == 0) {
                        String optString = jSONObject.optJSONObject("data").optString("url");
                        RetailEditFoodAcitivty.this.mImgUpload.setImageUrl(optString, VolleyImageLoader.getImageLoader());
                        if (RetailEditFoodAcitivty.this.mSpuVo.wmProductPicVos == null) {
                            RetailEditFoodAcitivty.this.mSpuVo.wmProductPicVos = new ArrayList<>();
                        }
                        if (RetailEditFoodAcitivty.this.mSpuVo.wmProductPicVos.size() <= 0) {
                            WmProductPicVo wmProductPicVo = new WmProductPicVo();
                            wmProductPicVo.picLargeUrl = optString;
                            RetailEditFoodAcitivty.this.mSpuVo.wmProductPicVos.add(wmProductPicVo);
                        } else {
                            WmProductPicVo wmProductPicVo2 = new WmProductPicVo();
                            wmProductPicVo2.picLargeUrl = optString;
                            RetailEditFoodAcitivty.this.mSpuVo.wmProductPicVos.set(0, wmProductPicVo2);
                        }
                        ToastUtils.show(RetailEditFoodAcitivty.this, R.string.food_upload_success);
                        return;
                    }
                    ToastUtils.show(RetailEditFoodAcitivty.this, jSONObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(String str, long j) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, changeQuickRedirect3, false, "80f1de92cfd61ebf36b9751d9ce29a18", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, changeQuickRedirect3, false, "80f1de92cfd61ebf36b9751d9ce29a18", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                RetailEditFoodAcitivty.this.hideProgress();
                // The raw error string is logged together with the id, then shown to the user as
                // the toast text.
                AppLogger.logDebug("upload food img error ,json = " + str + "id = " + j);
                ToastUtils.show(RetailEditFoodAcitivty.this, str);
            }
        };
        // The task receives three maps: the endpoint and the imgSize limit, the user parameters
        // (UserParams must be a HashMap subtype for this array to compile), and the file path. The
        // path map is left null when the path string is empty.
        AsyncUploader asyncUploader = new AsyncUploader(callback, false, 1L);
        HashMap hashMap = new HashMap();
        hashMap.put("url", ApiUrls.getBaseUrl() + "api/product/upload");
        hashMap.put("imgSize", "1048576");
        UserParams instance = UserParams.getInstance();
        HashMap hashMap2 = null;
        if (!TextUtils.isEmpty(file.toString())) {
            hashMap2 = new HashMap();
            hashMap2.put("imageFile", file.toString());
        }
        asyncUploader.execute(new HashMap[]{hashMap, instance, hashMap2});
    }

    /**
     * Hides the banner, then picks the first matching case in priority order: the
     * incomplete-record banner (not in new mode), the correction count when above zero, and the
     * lock notice when the level is non-zero. For example, count 2 with lock level 1 shows the
     * count banner. When no case matches the banner stays hidden.
     */
    private void showTopTip() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "3532bac62ee7b1388e0d48e7a5aa8119", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "3532bac62ee7b1388e0d48e7a5aa8119", new Class[0], Void.TYPE);
            return;
        }
        this.mLlCorrectionFood.setVisibility(View.GONE);
        if ((this.mSpuVo.isIncomplete == 1 || RetailFoodUtil.isComplete(this.mSpuVo)) && this.mMode != 1) {
            this.mTvCorrectionFood.setVisibility(View.VISIBLE);
            this.mTvCorrectionFood.setText(R.string.retail_edit_top_title_incomplete);
            this.mTvCorrectionFood.setTextColor(Color.parseColor("#FF4646"));
            this.mTvCorrectionFood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.food_incomplete), null, null, null);
            this.mLlCorrectionFood.setBackgroundColor(Color.parseColor("#FFF5F5"));
            this.mLlCorrectionFood.setVisibility(View.VISIBLE);
            this.mTtvCorrectionAction.setVisibility(View.GONE);
        } else if (this.mSpuVo.productCorrectCount > 0) {
            this.mTvCorrectionFood.setVisibility(View.VISIBLE);
            this.mTvCorrectionFood.setTextColor(Color.parseColor("#FF8C28"));
            this.mTvCorrectionFood.setText(getString(R.string.retail_edit_correction_item, new Object[]{Integer.valueOf(this.mSpuVo.productCorrectCount)}));
            this.mTvCorrectionFood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_notify_yellow), null, null, null);
            this.mLlCorrectionFood.setVisibility(View.VISIBLE);
            this.mLlCorrectionFood.setBackgroundColor(Color.parseColor("#FEFCEC"));
            this.mTtvCorrectionAction.setVisibility(View.VISIBLE);
        } else if (this.mLocked != 0) {
            this.mTvCorrectionFood.setVisibility(View.VISIBLE);
            this.mTvCorrectionFood.setTextColor(Color.parseColor("#FF8C28"));
            this.mTvCorrectionFood.setText(R.string.retail_edit_lock_error);
            this.mTvCorrectionFood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_notify_yellow), null, null, null);
            this.mLlCorrectionFood.setVisibility(View.VISIBLE);
            this.mLlCorrectionFood.setBackgroundColor(Color.parseColor("#FEFCEC"));
            this.mTtvCorrectionAction.setVisibility(View.VISIBLE);
            this.mTtvCorrectionAction.setText(R.string.click_correction);
        }
    }

    /**
     * Always hides the code field and clears mShowUpc. Only a switch from the UPC option on a
     * locked record also syncs input, clears corrections, unlocks the record and rebinds. For
     * example, level 1 with UPC previously checked drops to 0, so the name and brand become
     * editable.
     */
    private void retailNoUpc() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "1b4807a0a40a30b81e8ad97b85a2443e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "1b4807a0a40a30b81e8ad97b85a2443e", new Class[0], Void.TYPE);
            return;
        }
        this.mTvEditUpcCode.setVisibility(View.GONE);
        this.mShowUpc = false;
        if (this.mLastCheckId == R.id.rb_retail_upc && this.mLocked != 0) {
            this.mSpuVo = getSpudate();
            this.mSpuVo.clearCorrection();
            this.mLocked = 0;
            bindData(this.mSpuVo);
        }
    }

    /**
     * RestaurantConfig decides between the server-backed single-tag list and the multi-tag chooser
     * screen.
     */
    private void showChooseTagDialog() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "26906bf4ce1a1eea6049ba2050314ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "26906bf4ce1a1eea6049ba2050314ea8", new Class[0], Void.TYPE);
        } else if (!RestaurantConfig.isMultiTagEnabled()) {
            showChooseSingleTagDialog();
        } else {
            showChooseMultiDialog();
        }
    }

    private void showChooseMultiDialog() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4a7f37de6f0941bc2723afbb74a0c716", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4a7f37de6f0941bc2723afbb74a0c716", new Class[0], Void.TYPE);
            return;
        }
        // The chooser receives the current record, and its pick returns as 1005, where tag2Spu
        // merges it.
        Intent intent = new Intent(this, FoodCategoryChooseActivity.class);
        intent.putExtra("food_spu", this.mSpuVo);
        startActivityForResult(intent, 1005);
    }

    private void showChooseSingleTagDialog() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "44ff911badc8949239dd83cb39276c21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "44ff911badc8949239dd83cb39276c21", new Class[0], Void.TYPE);
            return;
        }
        // The progress dialog is shown before the request and hidden in both callbacks. The record
        // is synced and sent as JSON together with inRecycleBin "0", so the server sees the
        // current edits.
        showProgress(getString(R.string.retail_edit_choose_signle_tag_loading));
        JsonRequest request = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/retail/getAllTag", JsonArray.class);
        Gson gson = new Gson();
        this.mSpuVo = getSpudate();
        String spuJson = String.valueOf(gson.toJson(this.mSpuVo));
        AppLogger.logDebug(TAG, "spuVO = " + spuJson);
        request.addParam("spuVo", spuJson).addParam("inRecycleBin", "0").setListener(new BaseListener(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect3, false, "a3f4083ec990502ccdd2b65b2aa0a752", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect3, false, "a3f4083ec990502ccdd2b65b2aa0a752", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(jsonResponse);
                RetailEditFoodAcitivty.this.hideProgress();
                RetailEditFoodAcitivty.this.mTaglist = (ArrayList) new Gson().fromJson(jsonResponse.data.toString(), new TypeToken<ArrayList<WmProductTagVo>>() {
                }.getType());
                // A list of one tag or none shows a message instead of the dialog, so at least two
                // tags are needed to offer a choice. For example, three tags give a dialog with
                // three names in server order.
                int size = RetailEditFoodAcitivty.this.mTaglist.size();
                if (size <= 1) {
                    ToastUtils.show(RetailEditFoodAcitivty.this, RetailEditFoodAcitivty.this.getString(R.string.retail_edit_choose_signle_tag_msg));
                    return;
                }
                String[] strArr = new String[size];
                for (int i = 0; i < size; i++) {
                    strArr[i] = RetailEditFoodAcitivty.this.mTaglist.get(i).name;
                }
                new AlertDialog.Builder(RetailEditFoodAcitivty.this).setTitle(RetailEditFoodAcitivty.this.getString(R.string.food_choose_cat)).setItems(strArr, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect4, false, "1bb9d7df132272eadde47c66b635d0d6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect4, false, "1bb9d7df132272eadde47c66b635d0d6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The picked tag becomes the first-level tag and the second level is reset
                        // to 0 and "". The level-based display in bindOtherView then shows just
                        // the first name unless level is 3 or higher.
                        WmProductTagVo wmProductTagVo = RetailEditFoodAcitivty.this.mTaglist.get(i);
                        RetailEditFoodAcitivty.this.mSpuVo.tagId = wmProductTagVo.id;
                        RetailEditFoodAcitivty.this.mSpuVo.tagName = wmProductTagVo.name;
                        RetailEditFoodAcitivty.this.mSpuVo.secondTagId = 0L;
                        RetailEditFoodAcitivty.this.mSpuVo.secondTagName = "";
                        RetailEditFoodAcitivty.this.bindOtherView(RetailEditFoodAcitivty.this.mSpuVo);
                    }
                }).setNegativeButton(RetailEditFoodAcitivty.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect4, false, "06627e506235728d1b9c5448e86c7354", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect4, false, "06627e506235728d1b9c5448e86c7354", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                }).setCancelable(true).create().show();
            }

            @Override
            public void onError(VolleyError volleyError) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect3, false, "f57fa108f22903cd6041a51cf396e079", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect3, false, "f57fa108f22903cd6041a51cf396e079", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                RetailEditFoodAcitivty.this.hideProgress();
            }
        });
        NetRequestManager.getInstance().addRequest(request);
    }

    @OnClick(R.id.img_upload)
    public void onClickUpload() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "dd141bc79165c94c66b1667188a38dc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "dd141bc79165c94c66b1667188a38dc5", new Class[0], Void.TYPE);
        } else if (this.mSpuVo != null) {
            if (this.mSpuVo.wmProductPicVos == null) {
                this.mSpuVo.wmProductPicVos = new ArrayList<>();
            }
            if (this.mSpuVo.wmProductPicVos.size() <= 0) {
                this.mSpuVo.wmProductPicVos.add(new WmProductPicVo());
            }
            if (TextUtils.isEmpty(this.mSpuVo.wmProductPicVos.get(0).picLargeUrl)) {
                new AlertDialog.Builder(this).setTitle(R.string.title_activity_edit_food_info_choose_food_picture).setItems(new String[]{"用手机拍照", "从相册选取", "云帆在线图库"}, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "86b988787baa0a48e1f9f6cc6fba08b8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "86b988787baa0a48e1f9f6cc6fba08b8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Index 0 is the camera, 1 the gallery and 2 the online gallery, which is
                        // searched by the current name text. Each choice records the matching
                        // picType, and any other index behaves like the camera.
                        switch (i) {
                            case 0:
                                EditFoodInfoController.getImageFromCamera(RetailEditFoodAcitivty.this);
                                RetailEditFoodAcitivty.this.picType = 1;
                                return;
                            case 1:
                                EditFoodInfoController.getImageFromGallery(RetailEditFoodAcitivty.this);
                                RetailEditFoodAcitivty.this.picType = 0;
                                return;
                            case 2:
                                String obj = RetailEditFoodAcitivty.this.mTvFoodNameEdit.getText().toString();
                                EditFoodInfoController.getImageFromOnLineFoodGallery(RetailEditFoodAcitivty.this, obj);
                                RetailEditFoodAcitivty.this.picType = 2;
                                return;
                            default:
                                EditFoodInfoController.getImageFromCamera(RetailEditFoodAcitivty.this);
                                RetailEditFoodAcitivty.this.picType = 1;
                                return;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "bd3ed08a6033f58d526b8d28a355d108", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "bd3ed08a6033f58d526b8d28a355d108", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                }).create().show();
                return;
            }
            // The upload screen gets the current large URL, the edit flag and the on-screen name.
            // backCodeUpload reads its URLs, timing and picType when it returns.
            Intent intent = new Intent(this, FoodUploadActivity.class);
            intent.putExtra("url", this.mSpuVo.wmProductPicVos.get(0).picLargeUrl);
            intent.putExtra("edit_food", true);
            intent.putExtra("foodname", this.mTvFoodNameEdit.getText().toString());
            startActivityForResult(intent, 1004);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect2, false, "d77a670fb2b55314760bd82cbbe3a174", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect2, false, "d77a670fb2b55314760bd82cbbe3a174", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Inflates the save-formats menu, whose save item onOptionsItemSelected handles. Returning
        // true shows it.
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect2, false, "a748ac42d9545f8f039d479eb58a1857", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect2, false, "a748ac42d9545f8f039d479eb58a1857", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        super.onOptionsItemSelected(menuItem);
        int itemId = menuItem.getItemId();
        // Home goes through the same leave confirmation as the back key. The save item tracks the
        // click, then asks the bottom bar to save, and initView gave that bar this activity as its
        // OnSaveSpuVoListener. Every other item is reported as consumed.
        if (itemId == android.R.id.home) {
            judgeDataChange();
            return true;
        } else if (itemId != R.id.save_format) {
            return true;
        } else {
            reportSaveClick();
            this.mFoodEditBottomView.save();
            return true;
        }
    }

    /**
     * Passes the SKU list and the lock level to the format screen, which returns as 1001. The cast
     * requires the list to be an ArrayList, which holds for the lists built in this class.
     */
    private void startFormatActivityForResult() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "782aacdbcc4cdf873be2c0b4ac2d2f3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "782aacdbcc4cdf873be2c0b4ac2d2f3f", new Class[0], Void.TYPE);
        } else {
            SchemeRouter.getInstance().from("/retail/edit/food/format").withParam("food_format_list", (ArrayList) this.mSpuVo.wmProductSkuVos).withParam("locked", this.mLocked).startForResult(this, 1001);
        }
    }

    /**
     * Both the single-row and multi-row entries sync the screen into the record first, so the
     * format screen opens with the latest inline edits.
     */
    @OnClick({R.id.ll_formats, R.id.ll_multi_fomats})
    public void onClickFomat() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "ca242ed2026db3d72adaf730346c8132", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "ca242ed2026db3d72adaf730346c8132", new Class[0], Void.TYPE);
        } else if (this.mLlFoodFormatView != null) {
            this.mSpuVo = getSpudate();
            startFormatActivityForResult();
        }
    }

    /**
     * New mode reports the new-save action and code with the source label in field 3. Edit mode,
     * and any other mode, reports the edit-save action and code.
     */
    private void reportSaveClick() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a4c7788c7f99a46651a1eba9572109c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a4c7788c7f99a46651a1eba9572109c1", new Class[0], Void.TYPE);
            return;
        }
        Log.Builder withCategory = Log.newBuilder().withCategory("click");
        if (this.mMode == 1) {
            withCategory.withAction("click_food_new_save");
            withCategory.withCode("50009986");
            withCategory.withField3(getReportTagForNewFood());
        } else {
            withCategory.withAction("click_food_edit_save");
            withCategory.withCode("50009991");
        }
        EventTracker.track(withCategory.build());
    }

    /**
     * Validation runs before any sync. The first failing check stops the save after its toast or
     * focus change, and only then is the input copied into the record and sent.
     */
    private void sendSaveRequest(BaseListener baseListener) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{baseListener}, this, changeQuickRedirect2, false, "88544e60cbbafb8037d85cab280b780e", 4611686018427387904L, new Class[]{BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseListener}, this, changeQuickRedirect2, false, "88544e60cbbafb8037d85cab280b780e", new Class[]{BaseListener.class}, Void.TYPE);
        } else if (hasError()) {
            AppLogger.logDebug("EditFoodActivity edittext has error,need to modify");
        } else {
            this.mSpuVo = getSpudate();
            if (this.mSpuVo != null) {
                saveSpuInternal(baseListener);
            }
        }
    }

    /**
     * Sends a clone so that the save-time changes (clearing the spec label of a single SKU,
     * blanking the UPC when mShowUpc is false) never touch the record on screen. Each SKU is
     * cloned as well, giving the copy its own list. If the clone throws, the copy stays null and
     * nothing is sent.
     */
    private void saveSpuInternal(BaseListener baseListener) {
        Object[] objArr = {baseListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ef5e565c8d5f4b736ebf4408960a93e", 4611686018427387904L, new Class[]{BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseListener}, this, changeQuickRedirect2, false, "5ef5e565c8d5f4b736ebf4408960a93e", new Class[]{BaseListener.class}, Void.TYPE);
            return;
        }
        WmProductSpuVo wmProductSpuVo = null;
        try {
            wmProductSpuVo = (WmProductSpuVo) this.mSpuVo.clone();
            List<WmProductSkuVo> arrayList = new ArrayList<>();
            if (this.mSpuVo.wmProductSkuVos != null) {
                for (WmProductSkuVo wmProductSkuVo : this.mSpuVo.wmProductSkuVos) {
                    arrayList.add((WmProductSkuVo) wmProductSkuVo.clone());
                }
                wmProductSpuVo.wmProductSkuVos = arrayList;
                if (wmProductSpuVo.wmProductSkuVos != null && wmProductSpuVo.wmProductSkuVos.size() == 1) {
                    wmProductSpuVo.wmProductSkuVos.get(0).spec = "";
                }
            }
            if (!this.mShowUpc) {
                wmProductSpuVo.upcCode = "";
            }
        } catch (CloneNotSupportedException e) {
            AppLogger.logDebug(TAG, "clone Spu object exception!!");
        }
        if (wmProductSpuVo != null) {
            JsonRequest request = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/retail/saveSpu");
            Gson gson = new Gson();
            // The timing values are measured at send time. For example, beginTime 10,000 and
            // endTime 70,000 give costTime 60,000, and picBeginTime 40,000 gives picTime 30,000.
            this.endTime = System.currentTimeMillis();
            this.picEndTime = this.endTime;
            this.picCostTime = this.picEndTime - this.picBeginTime;
            this.time = this.endTime - this.beginTime;
            HashMap hashMap = new HashMap();
            hashMap.put("spuVo", String.valueOf(gson.toJson(wmProductSpuVo)));
            hashMap.put("costTime", Long.toString(this.time));
            hashMap.put("type", Integer.toString(this.newType));
            hashMap.put("picTime", Long.toString(this.picCostTime));
            hashMap.put("picType", Integer.toString(this.picType));
            // skuCount is the number of scanned SKUs, which is always 0 outside edit mode.
            hashMap.put("skuCount", String.valueOf(getSkuScanCount()));
            request.addParam(hashMap).setListener(baseListener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Counts the non-null SKUs flagged scanned, in edit mode only. For example, three SKUs of
     * which two were filled by scans give 2. A null record, a null list or new mode gives 0.
     */
    private int getSkuScanCount() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "f35d8c60c3c2db955c626e6e9317e85a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "f35d8c60c3c2db955c626e6e9317e85a", new Class[0], Integer.TYPE)).intValue();
        } else if (this.mSpuVo == null || this.mSpuVo.wmProductSkuVos == null || this.mMode != 2) {
            return 0;
        } else {
            int i = 0;
            for (WmProductSkuVo wmProductSkuVo : this.mSpuVo.wmProductSkuVos) {
                if (wmProductSkuVo != null && wmProductSkuVo.scanned) {
                    i++;
                }
            }
            return i;
        }
    }

    /**
     * Returns true at the first failing check, in this order: the UPC when shown, the name, at
     * least one picture entry, the visible sub-attribute, the format rows, the minimum count, the
     * sub-attribute, and finally the category. Each failure shows a toast or moves focus so the
     * user sees what to fix.
     */
    private boolean hasError() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String str = "4ff1544270414d78e80cf715ba88efe2";
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, str, 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, str, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.mShowUpc && StringUtils.isEmpty(this.mTvEditUpcCode.getText().toString())) {
            ToastUtils.show(this, getString(R.string.retail_check_upc_code));
            this.mTvEditUpcCode.requestFocus();
            return true;
        } else if (TextUtils.isEmpty(this.mTvFoodNameEdit.getText().toString())) {
            ToastUtils.show(this, getString(R.string.retail_check_food_name));
            return true;
        } else {
            WmProductSpuVo wmProductSpuVo = this.mSpuVo;
            if (wmProductSpuVo.wmProductPicVos == null || wmProductSpuVo.wmProductPicVos.size() <= 0) {
                ToastUtils.show(this, getString(R.string.retail_check_food_photo));
                return true;
            }
            // The sub-attribute error only counts while its row is visible. Hidden rows cannot
            // block the save at this step.
            if (this.mFoodEditAdditionAttrView.mLlSubAttr.getVisibility() == View.VISIBLE) {
                if (this.mFoodEditAdditionAttrView.mEdSubAttr.getError() != null) {
                    z = true;
                }
                if (z) {
                    this.mFoodEditAdditionAttrView.mEdSubAttr.requestFocus();
                    return true;
                }
            }
            // The format editor reports its own row errors, so no toast is shown here.
            if (this.mLlFoodFormatView.hasInputError()) {
                return true;
            }
            if (this.mFoodEditAdditionAttrView.mEdFoodMiniCount.getError() != null) {
                this.mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
                return true;
            } else if (this.mFoodEditAdditionAttrView.mEdSubAttr.getError() != null) {
                this.mFoodEditAdditionAttrView.mEdSubAttr.requestFocus();
                return true;
            } else {
                if (this.mFoodEditAdditionAttrView.mEdFoodMiniCount.getError() != null) {
                    z = true;
                }
                if (z) {
                    this.mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
                    return true;
                } else if (!TextUtils.isEmpty(this.mFoodEditAdditionAttrView.mTvFoodCategoryEdit.getText().toString())) {
                    return false;
                } else {
                    this.mFoodEditAdditionAttrView.mTvFoodCategoryEdit.requestFocus();
                    ToastUtils.show(this, getString(R.string.retail_check_food_category));
                    return true;
                }
            }
        }
    }

    /**
     * super.onBackPressed is never called. The screen closes only through the confirm button in
     * judgeDataChange.
     */
    @Override
    public void onBackPressed() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "2dcc6740eec0337122a6481813785462", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "2dcc6740eec0337122a6481813785462", new Class[0], Void.TYPE);
        } else {
            judgeDataChange();
        }
    }

    /**
     * Shows the leave confirmation every time, without comparing any data. OK tracks the button
     * label and finishes the activity, while Cancel tracks its label and leaves the screen open.
     */
    private void judgeDataChange() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "66c490ae0db00a93c3f473aac8a7626c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "66c490ae0db00a93c3f473aac8a7626c", new Class[0], Void.TYPE);
            return;
        }
        DialogHelper.showConfirmDialog(this, getString(R.string.retail_edit_back_alert_title), getString(R.string.retail_edit_back_alert_tmessage), getString(R.string.alert_ok), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "49445f5d4f450b98cfb732838570c9c3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "49445f5d4f450b98cfb732838570c9c3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    RetailEditFoodAcitivty.this.reportBackBtnClick(RetailEditFoodAcitivty.this.getString(R.string.alert_ok));
                    RetailEditFoodAcitivty.this.finish();
                }
            }
        }, getString(R.string.alert_cancle), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "5b2154c7224cb54f3bc6a7a012a3c576", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect3, false, "5b2154c7224cb54f3bc6a7a012a3c576", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    RetailEditFoodAcitivty.this.reportBackBtnClick(RetailEditFoodAcitivty.this.getString(R.string.alert_cancle));
                }
            }
        });
    }

    /**
     * Field 2 holds the label of the button that was pressed. New mode adds the source label as
     * field 3 and uses the new-back action and code, while any other mode uses the edit-back ones.
     */
    private void reportBackBtnClick(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "f06186229f65e808110cac9762944559", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "f06186229f65e808110cac9762944559", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Log.Builder withField2 = Log.newBuilder().withCategory("click").withField2(str);
        if (this.mMode == 1) {
            withField2.withAction("click_food_new_back");
            withField2.withCode("50009985");
            withField2.withField3(getReportTagForNewFood());
        } else {
            withField2.withAction("click_food_edit_back");
            withField2.withCode("50009990");
        }
        EventTracker.track(withField2.build());
    }

    /**
     * Joins the entry-point label and the creation label with "-". The first part depends on
     * FoodConfig.isCategoryManage, and the second on whether newType is 1, the value used for a
     * product created without a tag.
     */
    private String getReportTagForNewFood() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "ba11f0e2d3722125bd89d4a47c875294", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "ba11f0e2d3722125bd89d4a47c875294", new Class[0], String.class);
        }
        String str = this.newType == 1 ? "扫码新建商品" : "新建商品";
        return (FoodConfig.isCategoryManage() ? "管理分类" : "首页") + "-" + str;
    }

    /**
     * Callback from the bottom bar that starts validation and the save request with the bar's
     * listener. That listener receives the server response.
     */
    @Override
    public void onSaveSpuVo(BaseListener baseListener) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{baseListener}, this, changeQuickRedirect2, false, "b8d849c5ee41e5967b0dd618ac2806bb", 4611686018427387904L, new Class[]{BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseListener}, this, changeQuickRedirect2, false, "b8d849c5ee41e5967b0dd618ac2806bb", new Class[]{BaseListener.class}, Void.TYPE);
        } else {
            sendSaveRequest(baseListener);
        }
    }

    @Override
    public void onBottomActionCalled(int i) {
        String str2;
        String str3;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect2, false, "710a47acb8fbc1f21fb63ef9b6171f3f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect2, false, "710a47acb8fbc1f21fb63ef9b6171f3f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String str4 = null;
        if (i == 0) {
            str4 = "取消";
            str3 = "50009989";
            str2 = "click_food_edit_del";
        } else if (i == 1) {
            str4 = "删除";
            str3 = "50009989";
            str2 = "click_food_edit_del";
        } else if (i == 2) {
            str2 = "click_food_edit_off";
            str3 = "50009988";
        } else if (i != 3) {
            str4 = "取消";
            str3 = "50009989";
            str2 = "click_food_edit_del";
        } else {
            str2 = "click_food_edit_on";
            str3 = "50009987";
        }
        Log.Builder withField2 = Log.newBuilder().withAction(str2).withCode(str3).withCategory("click");
        // Field 2 is set only when a label was chosen, so the on-sale and off-sale events carry
        // none.
        if (!TextUtils.isEmpty(str4)) {
            withField2.withField2(str4);
        }
        EventTracker.track(withField2.build());
    }
}
