/*
 * Shows an item's current attributes next to proposed corrections and submits the user's changes.
 * The item arrives as a Parcelable extra, and initIntent fills each row, striking through values
 * whose correction is already pending (status 1). It hides the name, unit, packaging, weight and
 * picture rows unless isSp is 1. Tapping an unblocked row opens CorrectEditActivity for a result,
 * and onActivityResult stores the returned value and pictures per attribute and enables submit.
 * doSubmit turns the stored values into a JSON list of coded requests for CorrectErrorLoader,
 * whose callback shows a success dialog that returns the server's item to the caller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.imageloader.ABTestSupportService;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.GetRetailSpuResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.StringUtils;

/**
 * The activity is its own click listener for every row and the submit button, and the loader's
 * callback for the submit result.
 */
public class CorrectErrorActivity extends BaseTitleBackActivity implements View.OnClickListener,
        CorrectErrorLoader.LoadCallback {

    /**
     * initIntent renders the stored correction for an attribute in this status, and isClick blocks
     * its edit screen with correct_error_tip.
     */
    public static final int PRO_CORRET_STATUS_ONE = 1; //不可申请纠错状态
    /**
     * This status only changes which toast isClick shows; initIntent treats it like any status
     * other than 1.
     */
    public static final int PRO_CORRET_STATUS_THREE = 3; //不可申请纠错状态

    /**
     * Each code pairs a row with its edit screen's result, and onActivityResult switches on them,
     * so every code must stay unique.
     */
    public static final int REQUEST_CODE_NAME = 11;
    public static final int REQUEST_CODE_PIN = 12;
    public static final int REQUEST_CODE_WEIGHT = 13;
    public static final int REQUEST_CODE_FOOD_UNIT = 14;
    public static final int REQUEST_CODE_SALE_PSEC = 15;
    public static final int REQUEST_CODE_FOOD_CLASSIFY = 16;
    public static final int REQUEST_CODE_FOOD_ADDRESS = 17;
    public static final int REQUEST_CODE_FOOD_PIC = 18;

    /**
     * NAME and TITLE are the extras sent to CorrectEditActivity (current value and page title);
     * RESULT_NEW_DATA and RESULT_PICS are the extras read back from it.
     */
    public static final String NAME = "name";
    public static final String RESULT_NEW_DATA = "newData";
    public static final String RESULT_PICS = "pics";
    public static final String TITLE = "title";
    /**
     * Key for the server's returned item in the result Intent on success; the incoming item is
     * read under "mSpuVo" instead.
     */
    public static final String SPU_DATA = "spuVo";

    /**
     * Each attribute has three injected views: the current value, the proposed value shown beside
     * it, and the row layout that receives clicks.
     */
    @InjectView(R.id.error_food_name)
    public TextView mErrorFoodName;

    @InjectView(R.id.error_food_newname)
    public TextView mErrorFoodNewname;

    @InjectView(R.id.rel_name)
    public RelativeLayout mRelName;

    @InjectView(R.id.error_food_pin)
    public TextView mErrorFoodPin;

    @InjectView(R.id.error_food_newpin)
    public TextView mErrorFoodNewpin;

    @InjectView(R.id.rel_pin)
    public RelativeLayout mRelPin;

    @InjectView(R.id.error_food_weight)
    public TextView mErrorFoodWeight;

    @InjectView(R.id.error_food_newweight)
    public TextView mErrorFoodNewweight;

    @InjectView(R.id.rel_weight)
    public RelativeLayout mRelWeight;

    @InjectView(R.id.error_food_unit)
    public TextView mErrorFoodUnit; //计量单位

    @InjectView(R.id.error_food_newunit)
    public TextView mErrorFoodNewunit;

    @InjectView(R.id.rel_unit)
    public RelativeLayout mRelUnit;

    @InjectView(R.id.error_food_spec)
    public TextView mErrorFoodSpec; //包装

    @InjectView(R.id.error_food_newspec)
    public TextView mErrorFoodNewspec;

    @InjectView(R.id.rel_spec)
    public RelativeLayout mRelSpec;

    @InjectView(R.id.error_food_classify)
    public TextView mErrorFoodClassify;

    @InjectView(R.id.error_food_newclassify)
    public TextView mErrorFoodNewclassify;

    @InjectView(R.id.rel_classify)
    public RelativeLayout mRelClassify;

    @InjectView(R.id.error_food_address)
    public TextView mErrorFoodAddress;

    @InjectView(R.id.error_food_newaddress)
    public TextView mErrorFoodNewaddress;

    @InjectView(R.id.rel_address)
    public RelativeLayout mRelAddress;

    @InjectView(R.id.error_food_pic)
    public ImageView mErrorFoodPic;

    @InjectView(R.id.error_food_newpic)
    public ImageView mErrorFoodNewpic;

    @InjectView(R.id.rel_pic)
    public RelativeLayout mRelPic;

    @InjectView(R.id.error_food_submit)
    public TextView mErrorFoodSubmit;

    /**
     * Sends the submission; its outcome arrives through onLoadCompelete, onLoading and
     * onLoadFailed.
     */
    private CorrectErrorLoader mLoader;

    /**
     * Proposed values, one per attribute. Each stays null until an edit returns RESULT_OK, and
     * every non-empty one becomes a request entry in doSubmit.
     */
    private String mNewName;
    private String mNewPin;
    private String mNewWeight;
    private String mNewUnit;
    private String mNewSpec;
    private String mNewClassify;
    private String mNewAddress;
    private String mNewPic;

    /**
     * Picture strings returned with the matching proposed value; each is attached to its entry's
     * pics only when non-empty.
     */
    private String mPicName;
    private String mPicPin;
    private String mPicWeight;
    private String mPicUnit;
    private String mPicSpec;
    private String mPicClassify;
    private String mPicAddress;
    private String mPicPic;

    /**
     * Item being corrected, read from the launching Intent; while it is null, onClick ignores
     * every click.
     */
    private WmProductSpuVo mSpuVo;

    private String mTag;

    /**
     * The tag is taken once at construction and passed with the submit request.
     */
    public CorrectErrorActivity() {
        mTag = getNetWorkTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_error);
        // Injection must follow setContentView and precede initIntent, which writes to these
        // views; any other order leaves the fields null.
        ButterKnife.inject(this);

        mLoader = new CorrectErrorLoader();
        mLoader.setCallback(this);
        initIntent();
    }

    /**
     * Fills every row from the incoming item and decides, per attribute status, whether a pending
     * correction is shown and which rows are hidden or clickable.
     */
    private void initIntent() {
        // With no item extra, the views keep their layout content and no row gets a click
        // listener.
        mSpuVo = getIntent().getParcelableExtra("mSpuVo");
        if (mSpuVo != null) {
            // isSp == 1 shows the name, unit, packaging, weight and picture rows; any other value
            // hides those five rows below and sets no listeners on them.
            if (mSpuVo.isSp == 1) {  //sp
                mErrorFoodName.setText(mSpuVo.spName);
                if (mSpuVo.productNameCorrectStatus == PRO_CORRET_STATUS_ONE) {
                    setCheckText(mErrorFoodNewname, mErrorFoodName, mSpuVo.correctName, mRelName);
                } else {
                    setNocheckText(mErrorFoodNewname, mRelName);
                }


                mErrorFoodUnit.setText(mSpuVo.unit); //计量单位
                if (mSpuVo.productUnitCorrectStatus == PRO_CORRET_STATUS_ONE) {
                    setCheckText(mErrorFoodNewunit, mErrorFoodUnit, mSpuVo.correctUnit, mRelUnit);
                } else {
                    setNocheckText(mErrorFoodNewunit, mRelUnit);
                }


                // Packaging and weight come only from the first SKU. With no SKUs, both rows keep
                // their layout text and get no listener, so they cannot be tapped.
                if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0) {
                    mErrorFoodSpec.setText(mSpuVo.wmProductSkuVos.get(0).specifications); //包装
                    if (mSpuVo.productPackageCorrectStatus == PRO_CORRET_STATUS_ONE) {
                        setCheckText(mErrorFoodNewspec, mErrorFoodSpec, mSpuVo.correctPackage, mRelSpec);
                    } else {
                        setNocheckText(mErrorFoodNewspec, mRelSpec);
                    }

                    //单品净量
                    mErrorFoodWeight.setText(mSpuVo.wmProductSkuVos.get(0).weight + "");
                    if (mSpuVo.productWeightCorrectStatus == PRO_CORRET_STATUS_ONE) {
                        setCheckText(mErrorFoodNewweight, mErrorFoodWeight, mSpuVo.correctWeight, mRelWeight);
                    } else {
                        setNocheckText(mErrorFoodNewweight, mRelWeight);
                    }
                }

                //商品图片
                if (mSpuVo.wmProductPicVos != null && mSpuVo.wmProductPicVos.size() > 0) {
                    // The picture row becomes clickable whenever a picture entry exists, but the
                    // image is loaded only when the first URL is non-empty, with
                    // icon_feedback_default as the placeholder.
                    if (!TextUtils.isEmpty(mSpuVo.wmProductPicVos.get(0).picUrl)) {
                        ABTestSupportService.loadImage(mSpuVo.wmProductPicVos.get(0).picUrl,
                                mErrorFoodPic, R.drawable.icon_feedback_default);
                    }
                    mRelPic.setOnClickListener(this);
                }
            } else {
                mRelName.setVisibility(View.GONE);
                mRelWeight.setVisibility(View.GONE);
                mRelUnit.setVisibility(View.GONE);
                mRelSpec.setVisibility(View.GONE);
                mRelPic.setVisibility(View.GONE);
            }

            //sp sku都使用子所有
            mErrorFoodPin.setText(mSpuVo.brandName);
            // The brand, category and origin rows are filled for both kinds of item.
            if (mSpuVo.productBannerCorrectStatus == PRO_CORRET_STATUS_ONE) {
                setCheckText(mErrorFoodNewpin, mErrorFoodPin, mSpuVo.correctBanner, mRelPin);
            } else {
                setNocheckText(mErrorFoodNewpin, mRelPin);
            }

            mErrorFoodClassify.setText(mSpuVo.categoryName);
            if (mSpuVo.productClassifyCorrectStatus == PRO_CORRET_STATUS_ONE) {
                setCheckText(mErrorFoodNewclassify, mErrorFoodClassify, mSpuVo.correctClassify, mRelClassify);
            } else {
                setNocheckText(mErrorFoodNewclassify, mRelClassify);
            }

            mErrorFoodAddress.setText(mSpuVo.originPlace);
            if (mSpuVo.productPlaceCorrectStatus == PRO_CORRET_STATUS_ONE) {
                setCheckText(mErrorFoodNewaddress, mErrorFoodAddress, mSpuVo.correctPlace, mRelAddress);
            } else {
                setNocheckText(mErrorFoodNewaddress, mRelAddress);
            }
        }
    }

    /**
     * Used for status 1: shows newText in the new-value view, strikes through the old value and
     * colours the new one correct_error_text1. The row still gets the listener, so a tap reaches
     * onClick, where isClick turns it into a toast.
     */
    private void setCheckText(TextView newView, TextView oldView, String newText, RelativeLayout relayout) {
        newView.setText(newText);
        // Strike-through is added to the paint's existing flags, so the other flags are kept.
        oldView.getPaint().setFlags(oldView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        newView.setTextColor(getResources().getColor(R.color.correct_error_text1));
        newView.setVisibility(View.VISIBLE);
        relayout.setOnClickListener(this);

    }

    /**
     * For every other status the new-value view is hidden until an edit returns, and the row is
     * made clickable so the edit screen can open.
     */
    private void setNocheckText(TextView newView, RelativeLayout relayout) {
        newView.setTextColor(getResources().getColor(R.color.correct_error_text2));
        newView.setVisibility(View.GONE);
        relayout.setOnClickListener(this);
    }

    /**
     * Returns true when the row is blocked, after showing the matching toast; only 1 and 3 block.
     * Example: productNameCorrectStatus 3 shows correct_error_tip2 and no edit screen opens, while
     * 0 returns false.
     */
    public boolean isClick(int clickStatus){//clickStatus 1,3为不可点击状态
        if (clickStatus == PRO_CORRET_STATUS_ONE) {
            showToast(getResources().getString(R.string.correct_error_tip));
            return true;
        } else if (clickStatus == PRO_CORRET_STATUS_THREE) {
            showToast(getResources().getString(R.string.correct_error_tip2));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without an item there is no status to check, so every click is ignored.
        if (mSpuVo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rel_name: //食品名称
                if (!isClick(mSpuVo.productNameCorrectStatus)) {
                    // Each editable row sends its title and currently displayed text to
                    // CorrectEditActivity and waits for the result under its own request code.
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_name));
                    i.putExtra(NAME, mErrorFoodName.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_NAME);
                }
                break;
            case R.id.rel_pin: //品牌名称
                if (!isClick(mSpuVo.productBannerCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_pin));
                    i.putExtra(NAME, mErrorFoodPin.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_PIN);
                }
                break;
            case R.id.rel_weight: //单品净量
                if (!isClick(mSpuVo.productWeightCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_weight));
                    i.putExtra(NAME, mErrorFoodWeight.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_WEIGHT);
                }
                break;
            case R.id.rel_unit: //计量单位
                if (!isClick(mSpuVo.productUnitCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_unit));
                    i.putExtra(NAME, mErrorFoodUnit.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_FOOD_UNIT);
                }
                break;
            case R.id.rel_spec: //包装
                if (!isClick(mSpuVo.productPackageCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_spec));
                    i.putExtra(NAME, mErrorFoodSpec.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_SALE_PSEC);
                }
                break;
            case R.id.rel_classify: //食品分类
                if (!isClick(mSpuVo.productClassifyCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_classify));
                    i.putExtra(NAME, mErrorFoodClassify.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_FOOD_CLASSIFY);
                }
                break;
            case R.id.rel_address: //原产地
                if (!isClick(mSpuVo.productPlaceCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_address));
                    i.putExtra(NAME, mErrorFoodAddress.getText().toString());
                    startActivityForResult(i, REQUEST_CODE_FOOD_ADDRESS);
                }
                break;
            case R.id.rel_pic: //照片
                // The picture row sends the first picture URL instead of displayed text, and opens
                // nothing when the item has no pictures.
                if (!isClick(mSpuVo.productPicCorrectStatus)) {
                    Intent i = new Intent(this, CorrectEditActivity.class);
                    i.putExtra(TITLE, getResources().getString(R.string.correct_pic));
                    if (mSpuVo != null && mSpuVo.wmProductPicVos != null && mSpuVo.wmProductPicVos.size() > 0) {
                        i.putExtra(NAME, mSpuVo.wmProductPicVos.get(0).picUrl);
                        startActivityForResult(i, REQUEST_CODE_FOOD_PIC);
                    }
                }
                break;
            // The submit button only has a listener after some edit has returned RESULT_OK.
            case R.id.error_food_submit: //提交
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one CorrectReqModel per attribute with a non-empty proposed value, in the order name,
     * brand, weight, unit, packaging, category, origin, picture. Each entry is tagged with a
     * numeric field code, and those codes are what the request carries.
     */
    private void doSubmit() {
        // When every proposed value is empty, nothing is sent and no progress is shown.
        if (StringUtils.isEmpty(mNewName)
                && StringUtils.isEmpty(mNewPin)
                && StringUtils.isEmpty(mNewWeight)
                && StringUtils.isEmpty(mNewUnit)
                && StringUtils.isEmpty(mNewSpec)
                && StringUtils.isEmpty(mNewClassify)
                && StringUtils.isEmpty(mNewAddress)
                && StringUtils.isEmpty(mNewPic)) {
            // nothing changed, nothing to submit
        } else {
            // Example: with only a new name "A" and a new origin "B" and no pictures, the list
            // holds two models, field 4 then field 3, with pics left unassigned.
            List<CorrectReqModel> models = new ArrayList<CorrectReqModel>();
            if (!TextUtils.isEmpty(mNewName)) {//4
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewName;
                model.field = 4;
                // pics is assigned only when a picture string came back with the value.
                if (!TextUtils.isEmpty(mPicName)) {
                    model.pics = mPicName;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewPin)) {//2
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewPin;
                model.field = 2;
                if (!TextUtils.isEmpty(mPicPin)) {
                    model.pics = mPicPin;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewWeight)) {//7
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewWeight;
                model.field = 7;
                if (!TextUtils.isEmpty(mPicWeight)) {
                    model.pics = mPicWeight;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewUnit)) {//6
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewUnit;
                model.field = 6;
                if (!TextUtils.isEmpty(mPicUnit)) {
                    model.pics = mPicUnit;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewSpec)) {//5
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewSpec;
                model.field = 5;
                if (!TextUtils.isEmpty(mPicSpec)) {
                    model.pics = mPicSpec;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewClassify)) {//1
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewClassify;
                model.field = 1;
                if (!TextUtils.isEmpty(mPicClassify)) {
                    model.pics = mPicClassify;
                }
                models.add(model);
            }

            if (!TextUtils.isEmpty(mNewAddress)) {//3
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewAddress;
                model.field = 3;
                if (!TextUtils.isEmpty(mPicAddress)) {
                    model.pics = mPicAddress;
                }
                models.add(model);
            }

            // The picture correction carries the returned picture string as its value under field
            // 8.
            if(!TextUtils.isEmpty(mNewPic)) {//8 图片纠错
                CorrectReqModel model = new CorrectReqModel();
                model.correct = mNewPic;
                model.field = 8;
                if(!TextUtils.isEmpty(mPicPic)) {
                    model.pics = mPicPic;
                }
                models.add(model);
            }

            // Gson serializes the list, which is then wrapped by hand under a correctReqs key. The
            // spId is stringified and upcCode is passed as is.
            String params = new Gson().toJson(models);
            if (mSpuVo != null) {
                mLoader.submitCorrect(mTag, mSpuVo.spId + "", mSpuVo.upcCode,
                        "{\"correctReqs\":" + params + "}");
                // Progress is shown only when a request was actually sent; onLoadCompelete and
                // onLoadFailed hide it.
                showProgress(getResources().getString(R.string.correct_progress));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return turns the submit button on, even if the returned value is empty;
        // cancelled edits change nothing.
        if (resultCode == RESULT_OK) {
            mErrorFoodSubmit.setBackgroundResource(R.color.correct_sub_yes);
            mErrorFoodSubmit.setOnClickListener(this);
            switch (requestCode) {
                case REQUEST_CODE_NAME://食品名称
                    // A new return overwrites the stored value for that attribute. An empty value
                    // is kept but skipped by doSubmit.
                    mNewName = data.getStringExtra(RESULT_NEW_DATA);
                    // The old value is struck through and the new one shown only for a non-empty
                    // result; the pictures string is stored either way.
                    if (!TextUtils.isEmpty(mNewName)) {
                        mErrorFoodName.getPaint().setFlags(mErrorFoodName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewname.setVisibility(View.VISIBLE);
                        mErrorFoodNewname.setText(mNewName + "");
                    }
                    mPicName = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_PIN://品牌名称
                    mNewPin = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewPin)) {
                        mErrorFoodPin.getPaint().setFlags(mErrorFoodPin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewpin.setVisibility(View.VISIBLE);
                        mErrorFoodNewpin.setText(mNewPin + "");
                    }
                    mPicPin = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_WEIGHT://单品净量
                    mNewWeight = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewWeight)) {
                        mErrorFoodWeight.getPaint().setFlags(mErrorFoodWeight.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewweight.setVisibility(View.VISIBLE);
                        mErrorFoodNewweight.setText(mNewWeight + "");
                    }
                    mPicWeight = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_FOOD_UNIT: //计量单位
                    mNewUnit = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewUnit)) {
                        mErrorFoodUnit.getPaint().setFlags(mErrorFoodUnit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewunit.setVisibility(View.VISIBLE);
                        mErrorFoodNewunit.setText(mNewUnit + "");
                    }
                    mPicUnit = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_SALE_PSEC: //包装
                    mNewSpec = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewSpec)) {
                        mErrorFoodSpec.getPaint().setFlags(mErrorFoodSpec.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewspec.setVisibility(View.VISIBLE);
                        mErrorFoodNewspec.setText(mNewSpec + "");
                    }
                    mPicSpec = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_FOOD_CLASSIFY: //食品分类
                    mNewClassify = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewClassify)) {
                        mErrorFoodClassify.getPaint().setFlags(mErrorFoodClassify.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewclassify.setVisibility(View.VISIBLE);
                        mErrorFoodNewclassify.setText(mNewClassify + "");
                    }
                    mPicClassify = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_FOOD_ADDRESS://原产地
                    mNewAddress = data.getStringExtra(RESULT_NEW_DATA);
                    if (!TextUtils.isEmpty(mNewAddress)) {
                        mErrorFoodAddress.getPaint().setFlags(mErrorFoodAddress.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mErrorFoodNewaddress.setVisibility(View.VISIBLE);
                        mErrorFoodNewaddress.setText(mNewAddress + "");
                    }
                    mPicAddress = data.getStringExtra(RESULT_PICS);
                    break;
                case REQUEST_CODE_FOOD_PIC://照片
                    // The picture result updates no view and is only kept for submission.
                    mNewPic = data.getStringExtra(RESULT_NEW_DATA);
                    mPicPic = data.getStringExtra(RESULT_PICS);
                    break;
            }
        }
    }

    @Override
    public void onLoadCompelete(final GetRetailSpuResponse rsp) {
        hideProgress();
        // Only code 0 with data shows the success dialog. Any other response ends here with no
        // message, and the screen stays open.
        if (rsp.code == 0) {
            if (rsp.data != null) {
                CommonDialog.AlertDialogBuilder mBuilder = new CommonDialog.AlertDialogBuilder(CorrectErrorActivity.this);
                CommonDialog mAlertDialog = mBuilder.setMessage(R.string.correct_errorfd_suctip)
                        .setPositiveButton(R.string.dialog_btn_i_get_it,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        // Confirming returns the server's item to the caller under
                                        // SPU_DATA with RESULT_OK and closes the screen. rsp.data
                                        // is cast to Parcelable, so its type must implement it.
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra(SPU_DATA, (Parcelable) rsp.data);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }).create();
                mAlertDialog.show();
                Button btnPos = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                btnPos.setTextColor(getResources().getColor(R.color.theme_color));
            }
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadFailed() {
        hideProgress();
        showToast(getResources().getString(R.string.correct_error_failtip));
    }
}
