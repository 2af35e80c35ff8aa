/*
 * Runs the screen that creates or edits one product (an SPU) with its SKUs, attributes, picture
 * and category, then saves it to the server. handleIntent reads the mode, product and category
 * from intent extras and binds them into the views. Sub-screens report back through
 * onActivityResult, which writes into mSpuVo and rebinds the affected views. Saving starts from
 * the menu or the bottom view and reaches sendSaveRequest, which validates the fields, pulls view
 * values into mSpuVo with getSpudate and posts a cloned copy with timing statistics. mSpuVo is the
 * state shared by nearly every method, and click and back actions are reported through
 * EventTracker.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.seed.Log;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.BaseEditFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproduct.food.FoodConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodForamtShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.ToastUtils;

/**
 * Serves as both the save listener and the action callback of FoodEditBottomView, so saving and
 * bottom-button tracking are routed back into this activity.
 */
public class EditFoodAcitivty extends BaseEditFoodActivity implements FoodEditBottomView.OnSaveSpuVoListener, FoodEditBottomView.BottomActionCallback {
    /**
     * Picture-source codes kept in picType and sent with the save request; DEF_TYPE is the
     * starting value until a source is picked or an upload result supplies one.
     */
    public static final int CAMERA_TYPE = 1;
    public static final int DEF_TYPE = -1;
    public static final int ALBUM_TYPE = 0;
    public static final int NET_TYPE = 2;
    /*报表统计新建类型枚举*/
    private static final int SCAN_NEW_TYPE = 1;
    /**
     * handleIntent sets SCAN_NEW_TYPE for MODE_NEW without a category and COMMON_NEW_TYPE for
     * MODE_NEW with one; otherwise newType keeps its initial 2, the same value as EDIT_TYPE.
     */
    private static final int COMMON_NEW_TYPE = 0;
    private static final int EDIT_TYPE = 2;
    private static final String TAG = EditFoodAcitivty.class.getSimpleName();
    /**
     * Read from the EDIT_FOOD_TYPE extra; an intent without that extra is treated as MODE_EDIT.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    /**
     * RESULT_CODE_FORMAT and RESULT_CODE_ATTR are passed as request codes too: onActivityResult
     * switches on them alongside the REQUEST_CODE_ values.
     */
    public static final int RESULT_CODE_FORMAT = 1001;
    public static final int RESULT_CODE_ATTR = 1002;
    public static final int REQUEST_CODE_UPLOAD = 1004;
    public static final int REQUEST_CODE_FOOD_TAG = 1005;//添加商品所属分类
    public static final int REQUEST_CODE_SALE_TIME = 1006;//添加配送规则
    /**
     * Intent extra keys. FOOD_TAG is also read back from the category chooser's result, and
     * FOOD_SPU from the barcode result handled under code 100.
     */
    public static final String EDIT_FOOD_TYPE = "edit_food_type";
    public static final String FOOD_UPC = "food_upc";
    public static final String FOOD_SPU = "food_spu";
    public static final String FOOD_TAG = "food_tag";
    /*报表统计新建的类型*/
    private int newType = 2;

    /**
     * Every view field below is filled by ButterKnife.inject in onCreate, which runs before
     * handleIntent, so all views exist when binding starts.
     */
    @InjectView(R.id.scroller)
    public ScrollView mScroller;
    @InjectView(R.id.ed_food_name)
    public EditText mEdFoodName;
    @InjectView(R.id.foodEditAttrView)
    public FoodEditAttrView mFoodEditAttrView;
    @InjectView(R.id.foodEditAdditonView)
    public FoodEditAdditionView mFoodEditAdditionAttrView;
    @InjectView(R.id.img_upload)
    public NetworkImageView mImgUpload;
    @InjectView(R.id.offline_long_description)
    public TextView mOfflineLongDescription;
    @InjectView(R.id.ll_food_format_view)
    public FoodFormatView mLlFoodFormatView;
    @InjectView(R.id.ll_food_format_show_view)
    public FoodForamtShowView mLlFoodFormatShowView;
    @InjectView(R.id.ll_formats)
    public LinearLayout mLlFormats;
    @InjectView(R.id.tv_edit_tomats)
    public TextView mTvEditTomats;
    @InjectView(R.id.ll_multi_fomats)
    public LinearLayout mLlMultiFomats;
    @InjectView(R.id.tv_edit_multi_formats)
    public TextView mTvEditMultiFormats;
    @InjectView(R.id.foodEditBottomView)
    public FoodEditBottomView mFoodEditBottomView;
    @InjectView(R.id.ed_tag_name)
    public TextView mEdTagName;
    @InjectView(R.id.tv_tip_img)
    public TextView mTvTipImg;

    /**
     * The product being edited. Views are bound from it, and getSpudate, the dialogs and the
     * result handlers write into it; getSpudate returns this same object, while handleIntent and
     * tag2Spu may replace it.
     */
    private WmProductSpuVo mSpuVo;
    /**
     * Category passed in when the screen opens; in MODE_NEW it seeds an empty product, and it is
     * handed to the bottom view in bindData.
     */
    private WmProductTagVo mTagVo;
    /**
     * Filled by the single-category request; the dialog's click handler indexes it with the
     * position the user picked.
     */
    private ArrayList<WmProductTagVo> mTaglist;

    /**
     * MODE_NEW or MODE_EDIT; it decides the title, the tracking events and whether scanned SKUs
     * are counted.
     */
    private int mMode;

    /**
     * costTime is endTime minus beginTime. With onStart at 1000 ms and save at 46000 ms, it is
     * 45000. beginTime is set only on the first onStart, so returning from a screen that hid this
     * one keeps the clock running.
     */
    private long time = 0L;
    private long beginTime = 0L;
    private long endTime = 0L;

    /**
     * picBeginTime is set only from a REQUEST_CODE_UPLOAD result. Without one it stays 0, and
     * picTime is sent as 0.
     */
    private long picCostTime = 0L;
    private long picBeginTime = 0L;
    private long picEndTime = 0L;
    /**
     * Set when the user picks a source in onClickUpload's dialog, and overwritten by the picType
     * extra of a REQUEST_CODE_UPLOAD result, which falls back to 0 when absent.
     */
    private int picType = DEF_TYPE;

    /**
     * The order matters: the layout is set and views injected before handleIntent binds data into
     * them, and the bottom view gets its action callback last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_food_layout);
        ButterKnife.inject(this);
        handleIntent(getIntent());
        mImgUpload.setDefaultImageResId(R.drawable.ic_add_img);
        mFoodEditBottomView.setFoodEditBottomActionCallback(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (beginTime == 0L) {
            beginTime = System.currentTimeMillis();
        }
    }

    /**
     * Shows the offline description only when sellStatus and offSellType are both 1; if riskManaVo
     * is null the view keeps its earlier text. It also registers this activity as the bottom
     * view's save listener, so every handleIntent call registers it again.
     */
    private void initView() {
        if (mSpuVo.sellStatus == 1 && mSpuVo.offSellType == 1) {
            mOfflineLongDescription.setVisibility(View.VISIBLE);
            if (mSpuVo.riskManaVo != null) {
                mOfflineLongDescription.setText(mSpuVo.riskManaVo.longDescribe);
            }
        } else {
            mOfflineLongDescription.setVisibility(View.GONE);
        }
        mFoodEditBottomView.setOnSaveSpuVoListener(this);
        // The return value is the length limit that was applied; when it is positive, say 30, it
        // is formatted into the server hint, and otherwise the plain hint is used.
        int fontLengh = FoodUtil.setEditTextMaxLength(mEdFoodName, 3);
        if (fontLengh > 0) {
            mEdFoodName.setHint(getString(R.string.food_name_server_hint, fontLengh));
        } else {
            mEdFoodName.setHint(getText(R.string.food_name_hint));
        }
    }

    /**
     * Expects the intent to carry extras, since getExtras() is dereferenced directly. In MODE_NEW
     * with a category, a new empty product is filled from that category and newType becomes 0. In
     * MODE_NEW without one, the FOOD_SPU extra (or an empty product) is kept and newType becomes
     * 1. Any upc extra is passed to the SKU editor.
     */
    private void handleIntent(Intent intent) {
        mMode = intent.getIntExtra(EDIT_FOOD_TYPE, MODE_EDIT);
        mSpuVo = (WmProductSpuVo) intent.getExtras().get(FOOD_SPU);
        mTagVo = (WmProductTagVo) intent.getExtras().get(FOOD_TAG);
        String upc = intent.getExtras().getString(FOOD_UPC);
        if (mMode == MODE_NEW) {
            LogUtils.logWithTag(TAG, "mMode = MODE_NEW");
            getSupportActionBar().setTitle(R.string.title_new_food);
            if (mTagVo == null) {
                newType = SCAN_NEW_TYPE;
            } else {
                mSpuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), mTagVo);
                newType = COMMON_NEW_TYPE;
            }
        } else if (mMode == MODE_EDIT) {
            getSupportActionBar().setTitle(R.string.title_food_edit);
        }
        // Falls back to an empty product so the binding steps below never receive a null.
        if (mSpuVo == null) {
            LogUtils.log("spu is null, current mode=" + mMode + "  tagVo=" + mTagVo);
            mSpuVo = WmProductSpuVo.newEmptySpuVo();
        }
        // Binding runs before initView because initView reads the sell state of the mSpuVo chosen
        // above.
        bindData(upc, mSpuVo);
        initView();
    }

    /**
     * Reuses this activity for a new product: all state is rebound from the new intent, but
     * beginTime is not reset. The scroll is posted so that it runs after the rebound content has
     * been laid out.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        mScroller.post(new Runnable() {
            @Override
            public void run() {
                mScroller.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Copies the current view values into mSpuVo in place and returns that same object. The SKU
     * list is replaced by a fresh collection from the format view. Callers run it before rebinding
     * or leaving the screen, so typed edits are not lost.
     */
    private WmProductSpuVo getSpudate() {
        if (mEdFoodName.getText() != null) {
            mSpuVo.name = mEdFoodName.getText().toString();
        }
        mSpuVo.wmProductSkuVos = mLlFoodFormatView.collectSkuVos();
        mSpuVo.wmProductSpuAttrVos = mFoodEditAttrView.mLlAttrView.getAttrList();
        mFoodEditAdditionAttrView.setFoodUnit(mSpuVo);
        mFoodEditAdditionAttrView.setFoodMinUnit(mSpuVo);
        mFoodEditAdditionAttrView.setDescription(mSpuVo);
        mFoodEditAdditionAttrView.setSubAttr(mSpuVo);
        return mSpuVo;
    }

    /**
     * The SKU, picture and other-view steps use the spuVo argument, while the attribute, addition
     * and bottom views use the field; every caller passes mSpuVo, so both refer to the same
     * product.
     */
    private void bindData(String upc, WmProductSpuVo spuVo) {

        bindSku(upc, spuVo.wmProductSkuVos);
        bindPics(spuVo.wmProductPicVos);
        bindOtherView(spuVo);

        mFoodEditAttrView.setSpuVo(mSpuVo).refreshAttrs();
        mFoodEditAdditionAttrView.productSpu = mSpuVo;
        mFoodEditAdditionAttrView.refreshView();
        // Setters are chained before refreshBottomView, so the bottom view redraws with the mode,
        // category and product already in place.
        mFoodEditBottomView.setEditType(mMode).setTagVo(mTagVo).setSpuVo(mSpuVo).refreshBottomView();
    }

    /**
     * Only the first picture is shown. A null or empty list, or an empty picLargeUrl on the first
     * entry, shows the add-image placeholder.
     */
    private void bindPics(List<WmProductPicVo> wmProductPicVos) {
        if (wmProductPicVos != null && wmProductPicVos.size() > 0) {
            String url = wmProductPicVos.get(0).picLargeUrl;
            if (!TextUtils.isEmpty(url)) {
                mImgUpload.setImageUrl(url, VolleyImageLoader.getImageLoader());
            } else {
                mImgUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_img));
            }
        } else {
            mImgUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_img));
        }
    }

    /**
     * Exactly one SKU shows the inline editor with the multi-format entry link; zero, many or a
     * null list show the read-only list with the multi-format block instead.
     */
    private void bindSku(String upc, List<WmProductSkuVo> wmProductSkuVos) {
        mLlFoodFormatView.setEditable(true);
        mLlFoodFormatView.setData(upc, wmProductSkuVos);
        mLlFoodFormatShowView.setData(wmProductSkuVos);
        mLlFoodFormatShowView.setDeleteItemListener(new FoodForamtShowView.DeleteItemListener2() {
            @Override
            public void onItemDeleted() {
                // After a deletion the remaining SKUs become mSpuVo's list and are rebound, so
                // going from two SKUs to one switches to the inline editor.
                List<WmProductSkuVo> wmProductSkuVos = mLlFoodFormatShowView.getProductSkus();
                mSpuVo.wmProductSkuVos = wmProductSkuVos;
                bindSku(null, wmProductSkuVos);
            }
        });

        if (wmProductSkuVos != null && wmProductSkuVos.size() == 1) {
            // A single SKU is saved without a spec name, so it is cleared on the shared list here;
            // saveSpuInternal clears it again on its clone.
            wmProductSkuVos.get(0).spec = "";
            mLlFoodFormatView.setVisibility(View.VISIBLE);
            mLlFoodFormatShowView.setVisibility(View.GONE);
            mTvEditMultiFormats.setVisibility(View.VISIBLE);
            mLlMultiFomats.setVisibility(View.GONE);
        } else {
            mLlFoodFormatView.setVisibility(View.GONE);
            mLlFoodFormatShowView.setVisibility(View.VISIBLE);
            mTvEditMultiFormats.setVisibility(View.GONE);
            mLlMultiFomats.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A new click listener replaces the old one on each call. The level check reads mSpuVo while
     * the text comes from spuVo; all callers pass mSpuVo.
     */
    private void bindOtherView(WmProductSpuVo spuVo) {
        mEdTagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseTagDialog();
            }
        });
        if (mSpuVo.level >= 3) {
            // For level 3 or above, both category names are joined with ">", for example
            // "Drinks>Tea".
            mEdTagName.setText(spuVo.tagName + ">" + spuVo.secondTagName);
        } else {
            mEdTagName.setText(spuVo.tagName);
        }
        // Rewrites the name field from the product, which is why rebinding after getSpudate keeps
        // the typed name.
        mEdFoodName.setText(spuVo.name);
        mEdFoodName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the field, an empty name gets an error and a non-empty one is cleared
                // and rechecked; hasError later reads that error. On gaining focus, the cursor
                // moves to the end.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mEdFoodName.getText())) {
                        mEdFoodName.setError("不能为空");
                    } else {
                        mEdFoodName.setError(null);
                        FoodUtil.isEditTextLegal(mEdFoodName, 3);
                    }
                } else {
                    setCursorToEnd(mEdFoodName);
                }
            }
        });
    }

    /**
     * The restaurant's multi-category setting decides between a second-level chooser screen and a
     * flat list dialog.
     */
    private void showChooseTagDialog() {
        if (!RestaurantConfig.isMultiTagEnabled()) {
            showChooseSingleTagDialog();
        } else {
            showChooseMultiDialog();
        }
    }

    /**
     * Hands the whole product to the chooser; its answer comes back under REQUEST_CODE_FOOD_TAG.
     */
    private void showChooseMultiDialog() {
        Intent intent = new Intent(this, FoodCategoryChooseActivity.class);
        intent.putExtra(FOOD_SPU, mSpuVo);
        startActivityForResult(intent, REQUEST_CODE_FOOD_TAG);
    }

    /**
     * Fetches the category list for the current product. getSpudate runs first so the JSON sent
     * reflects unsaved edits, and inRecycleBin is sent as "0". The progress indicator is hidden in
     * both the success and the error callback.
     */
    private void showChooseSingleTagDialog() {
        showProgress("获取中..");
        JsonRequest request = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/product/getAllTag", JsonArray.class);
        Gson gson = new Gson();
        mSpuVo = getSpudate();
        String spuVo = String.valueOf(gson.toJson(mSpuVo));
        LogUtils.logWithTag(TAG, "spuVO = " + spuVo);
        request.addParam("spuVo", spuVo).addParam("inRecycleBin", "0").setListener(new BaseListener(this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                super.onSuccess(jsonResponse);

                hideProgress();
                Gson gson = new Gson();
                // The response data is parsed into tag objects; with one category or none, a toast
                // explains that it cannot be changed and no dialog opens.
                mTaglist = gson.fromJson(jsonResponse.data.toString(), new TypeToken<ArrayList<WmProductTagVo>>() {
                }.getType());
                int count = mTaglist.size();

                if (count <= 1) {
                    ToastUtils.showText(EditFoodAcitivty.this, "只有一个分类,无法更改分类");
                } else {
                    String[] itemsStr = new String[count];
                    for (int i = 0; i < count; i++) {
                        itemsStr[i] = mTaglist.get(i).name;
                    }
                    new AlertDialog.Builder(EditFoodAcitivty.this).setTitle(getString(R.string.food_choose_cat))
                            .setItems(itemsStr, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing a category sets the first-level id and name and
                                    // resets the second level to 0 and "", then redraws the
                                    // category label.
                                    WmProductTagVo vo = mTaglist.get(which);
                                    mSpuVo.tagId = vo.id;
                                    mSpuVo.tagName = vo.name;
                                    mSpuVo.secondTagId = 0;
                                    mSpuVo.secondTagName = "";
                                    bindOtherView(mSpuVo);
                                }
                            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true).create().show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                hideProgress();
            }
        });
        // The request is only queued; mTaglist and the dialog come later in the callbacks.
        NetRequestManager.getInstance().addRequest(request);

    }

    /**
     * Only RESULT_OK results are handled; each case updates mSpuVo or the picture view and rebinds
     * what changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EditFoodAcitivty.RESULT_CODE_FORMAT:
                    // The edited format list replaces all SKUs and is rebound without a upc.
                    mSpuVo.wmProductSkuVos = data.getParcelableArrayListExtra("food_format_list");
                    bindSku(null, mSpuVo.wmProductSkuVos);
                    break;
                case EditFoodAcitivty.RESULT_CODE_ATTR:
                    mSpuVo.wmProductSpuAttrVos = data.getParcelableArrayListExtra("food_attributes_list");
                    mFoodEditAttrView.showAttrs(mSpuVo.wmProductSpuAttrVos);
                    break;
                // Result code 1003: the picture at the temp path must pass isImageSizeRight before
                // it is uploaded.
                case 1003:
                    try {
                        File resultFile = new File(EditFoodInfoController.getTempPicPath(this));
                        if (!isImageSizeRight(resultFile)) {
                            ToastUtils.showTextRes(this, R.string.food_error_image_size);
                            LogUtils.logWithTag(TAG, "IMG size too small");
                            // This break leaves the switch from inside the try, so no progress
                            // indicator is shown for a too-small picture.
                            break;
                        }
                        showProgress("图片上传中");
                        uploadAndEncode(resultFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        hideProgress();
                        showToast("你的手机可能内存不足,无法显示图片");
                    }
                    break;
                // With PicUrls, getPicUrl() is stored into picUrl and getPicLargeUrl() into
                // picLargeUrl, and a back-filled name replaces the typed one; without PicUrls, the
                // "url" extra sets picLargeUrl alone. The values are applied only when a first
                // picture entry exists.
                case REQUEST_CODE_UPLOAD:
                    PicUrls picUrls = data.getParcelableExtra("picUrls");
                    picBeginTime = data.getLongExtra("picBeginTime", 0);
                    picType = data.getIntExtra("picType", 0);
                    String picLargeUrl = null;
                    String mobilePicUrl = null;
                    if (picUrls != null) {
                        picLargeUrl = picUrls.getPicUrl();
                        mobilePicUrl = picUrls.getPicLargeUrl();
                        String foodName = data.getStringExtra("foodNameBackFill");
                        if (!TextUtils.isEmpty(foodName)) {
                            mEdFoodName.setText(foodName);
                        }
                    } else {
                        mobilePicUrl = data.getStringExtra("url");
                    }
                    if (mSpuVo != null && mSpuVo.wmProductPicVos != null && mSpuVo.wmProductPicVos.size() != 0 && mSpuVo.wmProductPicVos.get(0) != null) {
                        if (picLargeUrl != null) {
                            mSpuVo.wmProductPicVos.get(0).picUrl = picLargeUrl;
                        }
                        mSpuVo.wmProductPicVos.get(0).picLargeUrl = mobilePicUrl;
                        bindPics(mSpuVo.wmProductPicVos);
                    }
                    break;
                // The chosen category is merged into the product by tag2Spu, then the category
                // label is redrawn.
                case REQUEST_CODE_FOOD_TAG:
                    if (data == null || data.getExtras() == null) return;
                    WmProductTagVo tagVo = (WmProductTagVo) data.getExtras().get(FOOD_TAG);
                    if (tagVo != null) {
                        mSpuVo = FoodUtil.tag2Spu(mSpuVo, tagVo);
                        bindOtherView(mSpuVo);
                    }
                    break;
                // The shippingTimex extra becomes shippingTimeX, followed by a full rebind of
                // every view.
                case REQUEST_CODE_SALE_TIME:
                    if (data == null || data.getExtras() == null) return;
                    mSpuVo.shippingTimeX = data.getExtras().getString("shippingTimex");
                    bindData(null, mSpuVo);
                    break;
                // Result code 10002: the picture at the temp path is passed to cropImage;
                // exceptions are only printed.
                case 10002:
                    try {
                        EditFoodInfoController.cropImage(this, EditFoodInfoController.getTempPicPath(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Result code 10001: the returned Uri is resolved to a file path before cropping.
                // A null intent, a null Uri or an empty path each show the same toast.
                case 10001:
                    if (data != null) {
                        Uri originalUri = data.getData();
                        if (originalUri != null) {
                            String realPath = EditFoodInfoController.findRealPath(this, originalUri);
                            if (!TextUtils.isEmpty(realPath)) {
                                EditFoodInfoController.cropImage(this, realPath);
                            } else {
                                showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                            }
                        } else {
                            showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        }
                    } else {
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    }
                    break;
                // The online picture is shown at once, and the first picture entry is added or
                // replaced with both URLs.
                case 10005://从在线图片库选图回来
                    PicUrls picUrls2 = data.getParcelableExtra("picUrls");
                    if (picUrls2 != null) {
                        String url = picUrls2.getPicUrl();
                        String url2 = picUrls2.getPicLargeUrl();
                        String foodName = data.getStringExtra("foodNameBackFill");
                        if (!TextUtils.isEmpty(foodName)) {
                            mEdFoodName.setText(foodName);
                        }
                        mImgUpload.setImageUrl(url, VolleyImageLoader.getImageLoader());
                        if (mSpuVo.wmProductPicVos == null) {
                            mSpuVo.wmProductPicVos = new ArrayList<>();
                        }
                        if (mSpuVo.wmProductPicVos.size() <= 0) {
                            WmProductPicVo wmProductPicVo = new WmProductPicVo();
                            wmProductPicVo.picLargeUrl = url2;
                            wmProductPicVo.picUrl = url;
                            mSpuVo.wmProductPicVos.add(wmProductPicVo);
                        } else {
                            WmProductPicVo wmProductPicVo = new WmProductPicVo();
                            wmProductPicVo.picLargeUrl = url2;
                            wmProductPicVo.picUrl = url;
                            mSpuVo.wmProductPicVos.set(0, wmProductPicVo);
                        }
                    }
                    break;
                // Result code 100: getSpudate runs first so edits survive the rebind. On success,
                // name, unit, description and pictures come from the recognised product, and the
                // first SKU's spec, weight and upc are copied when both sides have SKUs. Otherwise
                // only the scanned upc, if any, is put on the first SKU.
                case 100:
                    if (data != null && data.getExtras() != null) {
                        boolean successfully = data.getExtras().getBoolean("successfully");
				/*识别商品条码成功*/
                        if (successfully) {
                            WmProductSpuVo foodInfo = (WmProductSpuVo) data.getExtras().get(EditFoodAcitivty.FOOD_SPU);
                            mSpuVo = getSpudate();
                            mSpuVo.name = foodInfo.name;
                            mSpuVo.unit = foodInfo.unit;
                            if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0 && foodInfo.wmProductSkuVos != null && foodInfo.wmProductSkuVos.size() > 0) {
                                mSpuVo.wmProductSkuVos.get(0).spec = foodInfo.wmProductSkuVos.get(0).spec;
                                mSpuVo.wmProductSkuVos.get(0).weight = foodInfo.wmProductSkuVos.get(0).weight;
                                mSpuVo.wmProductSkuVos.get(0).upcCode = foodInfo.wmProductSkuVos.get(0).upcCode;
                                // The scanned flag is what getSkuScanCount counts for the skuCount
                                // parameter.
                                mSpuVo.wmProductSkuVos.get(0).scanned = true;
                            }
                            mSpuVo.wmProductPicVos = foodInfo.wmProductPicVos;
                            mSpuVo.description = foodInfo.description;
                            bindData(null, mSpuVo);
                        } else { //扫描商品码的逻辑
                            mSpuVo = getSpudate();
                            String upc = data.getExtras().getString("upcCode");
                            if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0) {
                                if (!TextUtils.isEmpty(upc)) {
                                    mSpuVo.wmProductSkuVos.get(0).upcCode = upc;
                                }
                                mSpuVo.wmProductSkuVos.get(0).scanned = true;
                            }
                            bindData(null, mSpuVo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * inJustDecodeBounds reads only the dimensions, without allocating pixels. For example,
     * 800x600 passes while 640x400 fails on height; a file that cannot be decoded leaves the
     * dimensions below the bounds and fails.
     */
    private boolean isImageSizeRight(File resultFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resultFile.getAbsolutePath(), options);
        if (options.outWidth >= 600 && options.outHeight >= 450) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uploads the file through AsyncUploader. Every callback hides the progress indicator first.
     * On code 0 the returned url is shown and becomes the first picture's picLargeUrl, in a new
     * entry without picUrl. Another code shows the server's msg, and a JSON parse error is only
     * printed.
     */
    private void uploadAndEncode(File resultFile) {
        AsyncUploader.UploadCallback uploadCallback = new AsyncUploader.UploadCallback() {

            @Override
            public void onError(String json, long id) {
                hideProgress();
                LogUtils.log("upload food img error ,json = " + json + "id = " + id);
                ToastUtils.showText(EditFoodAcitivty.this, json);
            }

            @Override
            public void onSuccess(String json, long id) {
                hideProgress();
                LogUtils.logWithTag(TAG, "upload img success,result = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        String url = dataObject.optString("url");
                        mImgUpload.setImageUrl(url, VolleyImageLoader.getImageLoader());
                        if (mSpuVo.wmProductPicVos == null) {
                            mSpuVo.wmProductPicVos = new ArrayList<>();
                        }
                        if (mSpuVo.wmProductPicVos.size() <= 0) {
                            WmProductPicVo wmProductPicVo = new WmProductPicVo();
                            wmProductPicVo.picLargeUrl = url;
                            mSpuVo.wmProductPicVos.add(wmProductPicVo);
                        } else {
                            WmProductPicVo wmProductPicVo = new WmProductPicVo();
                            wmProductPicVo.picLargeUrl = url;
                            mSpuVo.wmProductPicVos.set(0, wmProductPicVo);
                        }
                        ToastUtils.showTextRes(EditFoodAcitivty.this, R.string.food_upload_success);
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showText(EditFoodAcitivty.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onProgress(float progress, long id) {
                //对progress和id业务无关，不处理
            }
        };
        AsyncUploader uploader = new AsyncUploader(uploadCallback, false, 1L);
        HashMap params = new HashMap();
        params.put("url", ApiUrls.getBaseUrl() + "api/product/upload");
        // The size limit is sent as the string "1048576".
        params.put("imgSize", "" + 1 * 1024 * 1024);

        UserParams userParams = UserParams.getInstance();

        HashMap paramsToPOST = null;
        String imagePath = resultFile.toString();
        // paramsToPOST stays null when the path string is empty.
        if (!TextUtils.isEmpty(imagePath)) {
            paramsToPOST = new HashMap();
            paramsToPOST.put("imageFile", imagePath);
        }
        uploader.execute(params, userParams, paramsToPOST);
    }

    /**
     * Both format links open the same editor. getSpudate runs first so values from the inline
     * single-SKU editor are included in the list handed over.
     */
    @OnClick({R.id.tv_edit_tomats, R.id.tv_edit_multi_formats})
    public void onClickFomat() {
        if (mLlFoodFormatView == null)
            return;
        mSpuVo = getSpudate();
        startFormatActivityForResult();
    }

    /**
     * Ensures a first picture entry exists so get(0) below is valid; that placeholder stays even
     * if the dialog is cancelled. With no picLargeUrl a source dialog opens, and otherwise the
     * existing picture opens in FoodUploadActivity.
     */
    @OnClick(R.id.img_upload)
    public void onClickUpload() {
        if (mSpuVo == null)
            return;
        if (mSpuVo.wmProductPicVos == null) {
            mSpuVo.wmProductPicVos = new ArrayList<>();
        }
        if (mSpuVo.wmProductPicVos.size() <= 0) {
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            mSpuVo.wmProductPicVos.add(wmProductPicVo);
        }
        if (TextUtils.isEmpty(mSpuVo.wmProductPicVos.get(0).picLargeUrl)) {
            String[] items = {"用手机拍照", "从相册选取", "美团在线图库"};
            new AlertDialog.Builder(this).setTitle(R.string.title_activity_edit_food_info_choose_food_picture).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // picType is set after each picker launches; the default branch repeats the
                    // camera choice.
                    switch (i) {
                        case 0:
                            EditFoodInfoController.getImageFromCamera(EditFoodAcitivty.this);
                            picType = CAMERA_TYPE;
                            break;
                        case 1:
                            EditFoodInfoController.getImageFromGallery(EditFoodAcitivty.this);
                            picType = ALBUM_TYPE;
                            break;
                        case 2:
                            String foodName = mEdFoodName.getText().toString();
                            EditFoodInfoController.getImageFromOnLineFoodGallery(EditFoodAcitivty.this, foodName);
                            picType = NET_TYPE;
                            break;
                        default:
                            EditFoodInfoController.getImageFromCamera(EditFoodAcitivty.this);
                            picType = CAMERA_TYPE;
                            break;
                    }
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        } else {
            // The current picture URL and typed name go to the upload screen, whose answer arrives
            // as REQUEST_CODE_UPLOAD with timing and source extras.
            Intent intent = new Intent(this, FoodUploadActivity.class);
            intent.putExtra("url", mSpuVo.wmProductPicVos.get(0).picLargeUrl);
            intent.putExtra("edit_food", true);
            intent.putExtra("foodname", mEdFoodName.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_UPLOAD);
        }
    }


    /**
     * The cast requires wmProductSkuVos to be an ArrayList at runtime; the edited list returns
     * under RESULT_CODE_FORMAT.
     */
    private void startFormatActivityForResult() {
        Intent intent = new Intent(this, EditFoodFormatActivity.class);
        intent.putParcelableArrayListExtra("food_format_list", (ArrayList<? extends Parcelable>) mSpuVo.wmProductSkuVos);
        startActivityForResult(intent, RESULT_CODE_FORMAT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    /**
     * Up-navigation asks for confirmation like the back key does. Saving is reported and then
     * handed to the bottom view, which holds this activity as its OnSaveSpuVoListener. True is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                judgeDataChange();
                break;
            case R.id.save_format:
                reportSaveClick();
                mFoodEditBottomView.save();
                break;
        }
        return true;
    }

    /**
     * Counts scanned, non-null SKUs only in MODE_EDIT; in new mode it returns 0. For example,
     * editing three SKUs with two scanned gives 2.
     */
    private int getSkuScanCount() {
        int count = 0;
        if (mSpuVo != null && mSpuVo.wmProductSkuVos != null && mMode == MODE_EDIT) {
            for (WmProductSkuVo skuVo : mSpuVo.wmProductSkuVos) {
                if (skuVo != null && skuVo.scanned)
                    count++;
            }
        }
        return count;
    }


    /**
     * Each requestFocus moves focus off the previous field, so focus-change checks such as the
     * name's in bindOtherView set their errors before hasError reads them. Only when no error is
     * found is the product collected and sent.
     */
    private void sendSaveRequest(BaseListener listener) {
        mEdFoodName.requestFocus();
        mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
        mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
        mFoodEditAdditionAttrView.mEdSubAttr.requestFocus();
        mEdTagName.requestFocus();
        if (hasError()) {
            LogUtils.log("EditFoodActivity edittext has error,need to modify");
        } else {
            mSpuVo = getSpudate();
            if (mSpuVo != null) {
                saveSpuInternal(listener);
            }
        }
    }

    /**
     * Sends a clone of the product with cloned SKUs, so the copy that is serialized is separate
     * from the product still being edited. If cloning the product fails, only a log line is
     * written and neither a request nor the listener runs.
     */
    private void saveSpuInternal(BaseListener baseListener) {
        WmProductSpuVo spuVo = null;
        try {
            spuVo = (WmProductSpuVo) mSpuVo.clone();
            List<WmProductSkuVo> skuVos = new ArrayList<WmProductSkuVo>();
            if (mSpuVo.wmProductSkuVos != null) {
                for (WmProductSkuVo skuVo : mSpuVo.wmProductSkuVos) {
                    skuVos.add((WmProductSkuVo) skuVo.clone());
                }
                spuVo.wmProductSkuVos = skuVos;
                if (spuVo.wmProductSkuVos != null && spuVo.wmProductSkuVos.size() == 1) {
                    spuVo.wmProductSkuVos.get(0).spec = "";
                }
            }
        } catch (CloneNotSupportedException e) {
            LogUtils.logWithTag(TAG, "clone Spu object exception!!");
        }
        if (spuVo != null) {
            JsonRequest request = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/product/saveSpu");
            Gson gson = new Gson();
            // The clock is read at each save attempt, so a retry reports a longer costTime. With
            // picBeginTime 20000 and endTime 46000, picTime is 26000.
            endTime = System.currentTimeMillis();
            picEndTime = endTime;
            picCostTime = picBeginTime > 0L ? picEndTime - picBeginTime : 0L;
            time = endTime - beginTime;
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("spuVo", String.valueOf(gson.toJson(spuVo)));
            hashMap.put("costTime", Long.toString(time));
            hashMap.put("type", Integer.toString(newType));
            hashMap.put("picTime", Long.toString(picCostTime));
            hashMap.put("picType", Integer.toString(picType));
            hashMap.put("skuCount", String.valueOf(getSkuScanCount()));
            // All six values in the map are sent as parameters, and the response goes to the
            // listener supplied by the bottom view.
            request.addParam(hashMap).setListener(baseListener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Checks fields in a fixed order and focuses only the first invalid one before returning true:
     * the sub-attribute (only while its row is visible), the name, the unit, the minimum count,
     * then an empty category label. If none fail, the format view's own input check decides.
     */
    private boolean hasError() {
        if (mFoodEditAdditionAttrView.mLlSubAttr.getVisibility() == View.VISIBLE &&
                mFoodEditAdditionAttrView.mEdSubAttr.getError() != null) {
            mFoodEditAdditionAttrView.mEdSubAttr.requestFocus();
        } else if (mEdFoodName.getError() != null) {
            mEdFoodName.requestFocus();
        } else if (mFoodEditAdditionAttrView.mEdFoodUnit.getError() != null) {
            mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
        } else if (mFoodEditAdditionAttrView.mEdFoodMiniCount.getError() != null) {
            mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
        } else if (TextUtils.isEmpty(mEdTagName.getText())) {
            mEdTagName.requestFocus();
        } else {
            return mLlFoodFormatView.hasInputError();
        }
        return true;

    }

    /**
     * super is not called, so the back key never closes the screen directly; only the dialog's
     * confirm button does.
     */
    @Override
    public void onBackPressed() {
        judgeDataChange();
    }

    /**
     * Both buttons report their label as the result; only the confirm button calls finish.
     */
    private void judgeDataChange() {
        DialogHelper.showConfirmDialog(this, "确认退出", "退出后内容不保存,是否退出?", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportBackBtnClick("确认");
                        finish();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportBackBtnClick("取消");
                    }
                });

    }

    /**
     * 设置光标至末尾
     */
    private void setCursorToEnd(final EditText editText) {
        // Posted so the selection is set after the current focus event has been handled.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * Called by the bottom view when it saves; validation and the request run here, and the bottom
     * view's listener gets the server response.
     */
    @Override
    public void onSaveSpuVo(BaseListener baseListener) {
        sendSaveRequest(baseListener);
    }

    /**
     * Actions 3 and 2 map to the on and off events. Actions 0 and 1, and any other value, map to
     * the delete event, with field2 set to the cancel or delete label; actions with an empty
     * field2 send no field2.
     */
    @Override
    public void onBottomActionCalled(int action) {
        String category = "click";
        String actionStr = "";
        String codeStr = "";
        String field2 = null;
        switch (action) {
            case 3:
                actionStr = "click_food_edit_on";
                codeStr = "50009987";
                break;
            case 2:
                actionStr = "click_food_edit_off";
                codeStr = "50009988";
                break;
            case 0:
                field2 = "取消";
                actionStr = "click_food_edit_del";
                codeStr = "50009989";
                break;
            case 1:
                field2 = "删除";
                actionStr = "click_food_edit_del";
                codeStr = "50009989";
                break;
            default:
                field2 = "取消";
                actionStr = "click_food_edit_del";
                codeStr = "50009989";
                break;
        }
        Log.Builder builder = Log.newBuilder().withAction(actionStr).withCode(codeStr).withCategory(category);
        if (!TextUtils.isEmpty(field2)) {
            builder.withField2(field2);
        }
        EventTracker.track(builder.build());
    }

    /**
     * Mode 1 is MODE_NEW and adds field3 from getReportTagForNewFood; edit mode uses the edit-back
     * event without field3.
     */
    private void reportBackBtnClick(String result) {
        String category = "click";
        Log.Builder builder = Log.newBuilder().withCategory(category).withField2(result);
        if (mMode == 1) {
            builder.withAction("click_food_new_back");
            builder.withCode("50009985");
            builder.withField3(getReportTagForNewFood());
        } else {
            builder.withAction("click_food_edit_back");
            builder.withCode("50009990");
        }
        EventTracker.track(builder.build());
    }

    /**
     * Label that joins the entry page, chosen by FoodConfig.isCategoryManage(), with
     * whether the product was created by scanning.
     */
    private String getReportTagForNewFood() {
        // For example, a scanned product opened from category management gives "管理分类-扫码新建商品".
        String nType = newType == SCAN_NEW_TYPE ? "扫码新建商品" : "新建商品";
        String pageName = FoodConfig.isCategoryManage() ? "管理分类" : "首页";
        return pageName + "-" + nType;
    }

    /**
     * Runs before the bottom view saves, so a save click is reported even when validation then
     * stops the request.
     */
    private void reportSaveClick() {
        String category = "click";

        Log.Builder builder = Log.newBuilder().withCategory(category);
        if (mMode == 1) {
            builder.withAction("click_food_new_save");
            builder.withCode("50009986");
            String field3 = getReportTagForNewFood();
            builder.withField3(field3);
        } else {
            builder.withAction("click_food_edit_save");
            builder.withCode("50009991");
        }
        EventTracker.track(builder.build());
    }
}
