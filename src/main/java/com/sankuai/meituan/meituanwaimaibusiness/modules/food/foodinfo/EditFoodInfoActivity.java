/*
 * Runs the screen for adding a new food item or editing an existing one, chosen by a mode string
 * that arrives as an intent extra or in saved state. Setup fills a shared FoodInfo (fresh defaults
 * in add mode, a database record in update mode). Text watchers, switches and dynamically inflated
 * spec and attribute rows then write user edits straight into that object and its Spec and Attr
 * lists. The finish menu action validates the object, serializes specs and attributes to JSON and
 * calls FoodInfoApi. Results come back as EventBus events whose handlers hide progress, chain the
 * picture upload after a new item is created, or close the screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodDeleteEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodExEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodStatusEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.PicEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.PicExEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.FoodLabel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.FoodInfoViewDisplayUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.bitmap.BitmapLruCache;
import com.sankuai.meituan.meituanwaimaibusiness.util.BitmapUtils;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jraf.android.backport.switchwidget.Switch;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

/**
 * 商品编辑界面
 */
public class EditFoodInfoActivity extends BaseTitleBackActivity {

    /**
     * Request tags passed to cancelAll in onDestroy, so queued requests carrying these tags are
     * dropped when the screen goes away.
     */
    private static final String TAG_ADD_FOOD = "tag_add_food";
    private static final String TAG_UPDATE_FOOD = "tag_update_food";
    /**
     * Either "model_add_food_info" or "model_update_food_info". init finishes the activity for any
     * other value, and later branches compare against these literals.
     */
    private String mEditModel;
    /**
     * Id of the food being edited. It defaults to -1 when absent. In add mode FoodEvent replaces
     * it with the server-assigned id before the picture upload.
     */
    long mFoodInfoId;
    /**
     * Category the new item is added to. Only the add call in finishedEditFoodInfo reads it.
     */
    private long mFoodCategoryId;
    @InjectView(R.id.ll_edit_food_info_label)
    LinearLayout llLabelContainerOuter;
    @InjectView(R.id.et_edit_food_info_name)
    EditText mName;
    @InjectView(R.id.et_edit_food_info_unit)
    EditText mUnitEdit;
    @InjectView(R.id.et_edit_food_info_description)
    EditText mDescription;
    @InjectView(R.id.et_edit_food_info_box_num)
    EditText mBoxNumEdit;
    @InjectView(R.id.et_edit_food_info_box_price)
    EditText mBoxPriceEdit;
    @InjectView(R.id.et_edit_food_info_price)
    EditText mPriceEdit;
    @InjectView(R.id.switch_setting_vibrator)
    Switch mSwitch;
    @InjectView(R.id.et_edit_food_info_stock)
    EditText mStockEdit;
    @InjectView(R.id.ll_food_attri_container)
    LinearLayout llFoodAttriContainer;
    @InjectView(R.id.ll_food_type_container)
    LinearLayout llFoodTypeContainer;
    @InjectView(R.id.ll_food_type_single)
    LinearLayout llFoodTypeSingleContainer;
    @InjectView(R.id.et_edit_food_info_min_order_count)
    EditText mMinOrderCountEdit;
    @InjectView(R.id.img_edit_food_info_pic)
    ImageView mPic;
    @InjectView(R.id.txt_add_foodinfo_attri)
    TextView txtAddFoodAttri;
    @InjectView(R.id.img_food_attri_devider)
    ImageView imgAttriDevider;
    @InjectView(R.id.txt_food_info_add_type)
    TextView txtAddFoodType;
    @InjectView(R.id.txt_edit_food_delete)
    TextView txtEditFoodDelete;
    @InjectView(R.id.txt_edit_food_stop_start)
    TextView txtEditFoodStopStart;
    @InjectView(R.id.txt_edit_food_preview)
    TextView txtEditFoodPreview;
    @InjectView(R.id.txt_edit_food_info_price)
    TextView txtTitlePrice;
    @InjectView(R.id.txt_edit_food_info_stock)
    TextView mStockTitle;
    @InjectView(R.id.ll_food_info_labels_container)
    LinearLayout llFoodInfoLabelsContainer;
    @InjectView(R.id.ll_add_food_bottom_container)
    RelativeLayout rlAddFoodBottomContainer;
    @InjectView(R.id.divider_label)
    ImageView imgLabelDevider;
    @InjectView(R.id.tv_food_info_aid_title)
    TextView textViewFoodAid;
    @InjectView(R.id.tv_text)
    TextView textView;
    @InjectView(R.id.tv_label)
    TextView textViewLabel;
    @InjectView(R.id.tv_describe)
    TextView textViewDescribe;
    @InjectView(R.id.tv_unit)
    TextView textViewUnit;
    @InjectView(R.id.food_info_box_num)
    TextView textViewBoxNum;
    @InjectView(R.id.food_info_box_price)
    TextView textViewBoxPrice;
    @InjectView(R.id.txt_title_edit_food_info_name)
    TextView txtTitleFoodInfoName;
    @InjectView(R.id.txt_edit_food_sold_out)
    TextView mTxtSoldOut;
    @InjectView(R.id.scrollview_edit_food)
    ScrollView mScrollEditFood;
    @InjectView(R.id.ll_edit_food_preview)
    LinearLayout llEditFoodPreview;

    /**
     * Cache keys, not bitmaps: the picked and cropped picture is stored under this key and handed
     * to the preview popup.
     */
    private String mPreviewBitmap = "edit_food_info_preview_bitmap";
    /**
     * Key of the decoded placeholder picture. It is recycled and removed as soon as a real picture
     * replaces it.
     */
    private String mDefaultBitmap = "edit_food_info_default_bitmap";
    /**
     * Created in onCreate before initPicBg, which skips the placeholder when this is null.
     * onDestroy sets it back to null after recycling both cached bitmaps.
     */
    private BitmapLruCache mBitmapLruCache;

    //选中标签的id，逗号分隔
    private String mLabelIds;
    /**
     * The single model object every watcher and row mutates. checkInput, the JSON builders and the
     * API calls all read it, so widgets hold no state of their own at submit time.
     */
    FoodInfo mFoodInfo;
    /**
     * Number of attribute rows shown, kept between 0 and 3. The add-attribute button is hidden
     * when it reaches 3 and shown again below 3.
     */
    int mAttriCount = 0;
    /**
     * Number of specs, starting at 1 for the single-spec layout. At 1 the single price and stock
     * fields are used; above 1 every spec gets its own inflated row, up to 5.
     */
    int mTypeCount = 1;
    /**
     * Set only after a crop result is decoded. FoodEvent uses its presence to decide whether a
     * picture upload must follow a successful add.
     */
    private Uri mPicUri;

    /**
     * Setup order matters: the cache must exist before initPicBg, and EventBus registration
     * precedes init so that results of calls started during init have a receiver. Any Exception or
     * Error in setup unregisters and closes the screen instead of leaving a half-built form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a provisional title; initAddModel or initModel overwrites it once the mode is
        // known.
        getSupportActionBar().setTitle(PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info, 0));
        try {
            // Keeps the soft keyboard hidden on entry even though the form opens on EditTexts.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            setContentView(R.layout.activity_edit_food_info);
            // Binds the @InjectView fields. Every view access below, including the relabelling
            // that follows, depends on this call.
            ButterKnife.inject(this);
            txtEditFoodDelete.setText(PoiLabelHelper.getFormattedLabel(this, R.string.edit_food_delete_food, 0));
            textView.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_type_description, 0));
            textViewUnit.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_unit, 0));
            textViewDescribe.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_describe, 0));
            mDescription.setHint(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_describe_edit_hint, 0));
            textViewLabel.setText(PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info_label, 0));
            textViewFoodAid.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_aid_title, 3));
            textViewBoxNum.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_box_num, 3));
            textViewBoxPrice.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_box_price, 3));
            txtAddFoodType.setText(PoiLabelHelper.getFormattedLabel(this, R.string.food_info_add_type, 0));
            txtTitleFoodInfoName.setText(PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info_name, 4));
            // Must run before initPicBg, which checks the cache for null and puts the placeholder
            // into it.
            initBitmapLruCache();
            initPicBg();
            EventBus.getDefault().register(this);
            // Reads the mode and ids and builds the form. It can call finish() (unknown mode or
            // missing record), but the remaining setup lines still run afterwards.
            init(savedInstanceState);
            initFocus();
            setTxtUIType();
        } catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().unregister(this);
            finish();
        } catch (Error err) {
            err.printStackTrace();
            EventBus.getDefault().unregister(this);
            finish();
        }

    }

    /**
     * Sizes the bitmap cache from the app's per-process memory class. For a memory class of 64 the
     * value passed is 1024*1024*64/8 = 8,388,608.
     */
    private void initBitmapLruCache() {
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final int memClass = activityManager.getMemoryClass();
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = 1024 * 1024 * memClass / 8;
        mBitmapLruCache = new BitmapLruCache(cacheSize);
    }

    /**
     * Sets the name hint from a formatted label resource.
     */
    private void initFocus(){
        mName.setHint(PoiLabelHelper.getFormattedLabel(this, R.string.hint_activity_edit_food_info_name, 0));
        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mUnitEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mBoxNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mBoxPriceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mMinOrderCountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Makes the picture view span the screen width at a 4:3 ratio and shows a downsampled
     * placeholder until a real picture loads. For example, a 1080-pixel-wide screen gives a
     * 1080x810 view.
     */
    private void initPicBg(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = mPic.getLayoutParams();
        lp.width = screenW;
        lp.height = screenW * 3 / 4;
        mPic.setLayoutParams(lp);
        if (mBitmapLruCache != null){
            // Decodes the large placeholder sampled against a 720x540 target, the same bounds used
            // for the server picture and the cropped file.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.img_food_info_default_big, 720, 540);
            if (bitmap != null) {
                // The bitmap is read back from the cache rather than used directly, so the view
                // shows whatever the cache holds under the key. If the cache did not keep it, the
                // view keeps its layout default.
                mBitmapLruCache.put(mDefaultBitmap, bitmap);
                if (mBitmapLruCache.getBitmap(mDefaultBitmap) != null){
                    mPic.setImageBitmap(mBitmapLruCache.getBitmap(mDefaultBitmap));
                }
            }
        }
    }

    /**
     * Styles the title and add-button labels through FoodInfoViewDisplayUtil after the plain text
     * set in onCreate, so it must run after ButterKnife injection.
     */
    private void setTxtUIType(){
        String mCharAddressNotEmpty = PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info_name, 4);
        FoodInfoViewDisplayUtil.setNotEmpty(txtTitleFoodInfoName, mCharAddressNotEmpty);
        String txtName = getResources().getString(R.string.title_activity_edit_food_info_price);
        FoodInfoViewDisplayUtil.setNotEmpty(txtTitlePrice, txtName);
        FoodInfoViewDisplayUtil.setOrangeGrayText(this, R.string.food_info_add_type, R.string.food_info_add_type_orange,
                R.string.food_info_add_type_gray, txtAddFoodType);
        FoodInfoViewDisplayUtil.setOrangeGrayText(this, R.string.food_info_add_attri, R.string.food_info_add_attri_orange,
                R.string.food_info_add_attri_gray, txtAddFoodAttri);
    }

    /**
     * Prefers savedInstanceState when present, falling back to the launching intent. Both use the
     * same three keys, matching what onSaveInstanceState writes. Missing ids become -1.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mEditModel = getIntent().getStringExtra("extra_food_info_model");
                mFoodInfoId = getIntent().getLongExtra(
                        "extra_food_info_id", -1);
                mFoodCategoryId = getIntent().getLongExtra(
                        "extra_food_category_id", -1);
            }
        } else {
            mEditModel = savedInstanceState.getString("extra_food_info_model");
            mFoodInfoId = savedInstanceState.getLong(
                    "extra_food_info_id", -1);
            mFoodCategoryId = savedInstanceState.getLong(
                    "extra_food_category_id", -1);
        }
        // Dispatches to add or update setup. Any other mode, including null, finishes the
        // activity.
        if ("model_add_food_info".equals(mEditModel)) {
            initAddModel();
        } else if("model_update_food_info".equals(mEditModel)){
            initModel();
        }else{
            this.finish();
        }

    }

    /**
     * Builds a blank FoodInfo whose defaults mirror the pre-filled fields: box count 0, box price
     * "0", minimum order 1. It holds one empty Spec bound to the single-spec price and stock views
     * and empty label and attribute lists, so later code can iterate them without null checks.
     */
    private void initAddModel(){
        getSupportActionBar().setTitle(PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info_add, 0));
        mFoodInfo = new FoodInfo();
        mUnitEdit.setText(getString(R.string.default_unit));
        // Fields are filled before setAidDispalyListener attaches the watchers, so these defaults
        // do not trigger validation or toasts.
        mBoxNumEdit.setText("0");
        mBoxPriceEdit.setText("0");
        mMinOrderCountEdit.setText("1");
        mFoodInfo.setBox_num(0L);
        mFoodInfo.setBox_price("0");
        mFoodInfo.setMin_order_count(1L);
        // Pins the bottom bar to the parent bottom at 50dp high and lets the preview area fill the
        // whole bar centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(this, 50));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, rlAddFoodBottomContainer.getId());
        rlAddFoodBottomContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        llEditFoodPreview.setLayoutParams(layoutParams1);
        List<Attr> attrList = new ArrayList<Attr>();
        List<Spec> specList = new ArrayList<Spec>();
        // The one spec a new item starts with. editFoodInfoType later moves this same object into
        // the first multi-spec row, so edits made here carry over.
        Spec spec = new Spec();
        specList.add(spec);
        List<FoodLabel> list = new ArrayList<FoodLabel>();
        mFoodInfo.setLabelList(list);
        mFoodInfo.setSpecList(specList);
        mFoodInfo.setAttrList(attrList);
        // In add mode this only hides the label section and its divider.
        initFoodLabel();
        setAidDispalyListener(mFoodInfo, mName, mUnitEdit, mBoxNumEdit, mBoxPriceEdit, mMinOrderCountEdit);
        // Binds the single-spec fields to the new Spec. This parses its limit_stock, and a parse
        // failure here propagates to the catch in onCreate.
        setSingleSpec(spec);
    }

    /**
     * Loads the record by mFoodInfoId and fills every field before any watcher is attached. If the
     * record is absent the screen closes. Errors while filling are printed and the partly built
     * form stays open.
     */
    private void initModel(){
        getSupportActionBar().setTitle(PoiLabelHelper.getFormattedLabel(this, R.string.title_activity_edit_food_info_update, 0));
        // mFoodInfo is still null at this point, so getmFoodInfo queries the database and caches
        // the result in the field.
        mFoodInfo = getmFoodInfo();
        if (mFoodInfo == null){
            this.finish();
        }else{
            try{
                // Loads the remote picture through the shared Volley image loader. The placeholder
                // shows while loading and on error; with no picture URL the placeholder from
                // initPicBg stays.
                if (!TextUtils.isEmpty(mFoodInfo.getPicture())) {
                    ImageLoader.ImageListener il = ImageLoader.getImageListener(mPic,
                            R.drawable.img_food_info_default_big,
                            R.drawable.img_food_info_default_big);
                    VolleyImageLoader.getImageLoader().get(mFoodInfo.getPicture(), il, 720, 540);
                }
                // Each setSelection moves the cursor to the end of the loaded text. The watchers
                // are attached afterwards, so loading does not trigger their length and value
                // checks.
                mName.setText(mFoodInfo.getName());
                mName.setSelection(mName.length());
                mDescription.setText(mFoodInfo.getDescription());
                mDescription.setSelection(mDescription.length());
                mUnitEdit.setText(mFoodInfo.getUnit());
                mUnitEdit.setSelection(mUnitEdit.length());
                mBoxNumEdit.setText(String.valueOf(mFoodInfo.getBox_num()));
                mBoxNumEdit.setSelection(mBoxNumEdit.length());
                mBoxPriceEdit.setText(mFoodInfo.getBox_price());
                mBoxPriceEdit.setSelection(mBoxPriceEdit.length());
                mMinOrderCountEdit.setText(String.valueOf(mFoodInfo.getMin_order_count()));
                mMinOrderCountEdit.setSelection(mMinOrderCountEdit.length());
                // Shows the stop-sale or sold-out banner over the picture based on the loaded
                // status and stock.
                setPicTopDisplay(mFoodInfo);
                // Attaches the live validators that write edits back into mFoodInfo. The FoodInfo
                // parameter shadows the field but receives the same object.
                setAidDispalyListener(mFoodInfo, mName,mUnitEdit,mBoxNumEdit,mBoxPriceEdit,mMinOrderCountEdit);
                initFoodLabel();
                // Sets the stop/resume button text from the loaded sell status.
                initBottomBlank();
                // Builds either the single-spec fields or one row per spec, then the attribute
                // rows.
                initFoodTypeUI();
                initFoodAttr();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Attaches watchers that validate typed text and copy accepted values into the model. Each
     * watcher stores the current text in temp during onTextChanged. When afterTextChanged finds a
     * limit broken, it shows a toast, deletes the last character (temp.length()-1 to
     * temp.length()), writes the shortened text back and moves the cursor to the end. The setText
     * re-enters the same watcher with the shorter text, which then takes the accepting branch.
     */
    private void setAidDispalyListener(final FoodInfo mFoodInfo, EditText edtName, final EditText edtUnit, final EditText edtBoxNum,
                                       EditText edtBoxPrice, EditText edtMinOrderNum) {
        mName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDescription.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Unit accepts at most 4 characters. Typing a fifth character into "abcd" gives "abcde",
        // which is cut back to "abcd"; the re-entrant call then stores "abcd" as the unit. The
        // last character is removed regardless of where the cursor was.
        edtUnit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 4) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_unit_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    edtUnit.setText(s.toString());
                    edtUnit.setSelection(edtUnit.length());
                } else {
                    mFoodInfo.setUnit(s.toString());
                }
            }
        });

        // Box count allows at most 2 digits and must be at least 1 once non-empty. Clearing the
        // field stores 0.
        edtBoxNum.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_box_num_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    edtBoxNum.setText(s.toString());
                    edtBoxNum.setSelection(edtBoxNum.length());
                } else if (s.length() > 0) {
                    // Typing "0" is rejected: the digit is deleted, and the re-entrant call sees
                    // an empty field and stores 0. Integer.parseInt throws NumberFormatException
                    // on text that is not an integer, and this handler does not catch it.
                    int i = Integer.parseInt(s.toString());
                    if (i <= 0) {
                        Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_box_num_short, Toast.LENGTH_SHORT).show();
                        s.delete(temp.length() - 1, temp.length());
                        edtBoxNum.setText(s.toString());
                        edtBoxNum.setSelection(edtBoxNum.length());
                    } else {
                        mFoodInfo.setBox_num((long) i);
                    }
                } else{
                    mFoodInfo.setBox_num(0L);
                }
            }
        });

        // Box price allows at most 6 characters and must be greater than 0. An emptied field
        // leaves the stored box price unchanged.
        edtBoxPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 6) {
                    Toast.makeText(getApplication(),R.string.error_activity_edit_food_info_box_price_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    mBoxPriceEdit.setText(s.toString());
                    mBoxPriceEdit.setSelection(mBoxPriceEdit.length());
                } else if (s.length() > 0) {
                    double price = Double.parseDouble(s.toString());
                    // A value parsing to zero is trimmed one character at a time. For example,
                    // "0." parses to 0.0 and is cut to "0", which is cut again to "".
                    if (price <= 0) {
                        Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_box_price_short, Toast.LENGTH_SHORT).show();
                        s.delete(temp.length() - 1, temp.length());
                        mBoxPriceEdit.setText(s.toString());
                        mBoxPriceEdit.setSelection(mBoxPriceEdit.length());
                    } else {
                        // The stored price is whatever FoodInfoViewDisplayUtil.revisePrice returns
                        // for the typed text. When the decimal-length helper reports 3 or more,
                        // the field is reset to that stored value after a toast.
                        int decimalLength = StringUtils.getDecimalLengthLimitTwoValues(price);
                        mFoodInfo.setBox_price(FoodInfoViewDisplayUtil.revisePrice(mBoxPriceEdit, s.toString()));
                        if (decimalLength >= 3) {
                            Toast.makeText(EditFoodInfoActivity.this, "最多两位小数", Toast.LENGTH_SHORT).show();
                            s.delete(temp.length()-1, temp.length());
                            mBoxPriceEdit.setText(mFoodInfo.getBox_price());
                            mBoxPriceEdit.setSelection(mBoxPriceEdit.length());
                        }
                    }

                }
            }
        });

        // Minimum order allows at most 3 digits and must be at least 1. Unlike the box count, an
        // emptied field leaves the stored value as it was, and finishedEditFoodInfo then reads the
        // field text directly.
        edtMinOrderNum.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 3) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_min_order_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    mMinOrderCountEdit.setText(s.toString());
                    mMinOrderCountEdit.setSelection(mMinOrderCountEdit.length());
                } else if (s.length() >0) {
                    int i = Integer.parseInt(s.toString());
                    if (i < 1) {
                        Toast.makeText(getApplication(), String.format(getResources().getString(R.string.error_activity_edit_food_info_min_order_short), Toast.LENGTH_LONG),
                                Toast.LENGTH_SHORT).show();
                        s.delete(temp.length() - 1, temp.length());
                        mMinOrderCountEdit.setText(s.toString());
                        mMinOrderCountEdit.setSelection(mMinOrderCountEdit.length());
                    } else {
                        mFoodInfo.setMin_order_count((long) i);
                    }
                }


            }
        });
    }

    /**
     * The banner shows the stop-sale text when sell status is 1. Otherwise it shows the sold-out
     * text when no spec has stock. With neither, it is hidden. Stop sale takes priority over sold
     * out.
     */
    private void setPicTopDisplay(FoodInfo foodInfo){
        boolean stopSale = isStopSale(foodInfo);
        boolean hasStock = hasStock(foodInfo);
        if (stopSale) {
            mTxtSoldOut.setVisibility(View.VISIBLE);
            mTxtSoldOut.setText(getString(R.string.food_info_stop_sale));
        }else if(!hasStock) {
            mTxtSoldOut.setVisibility(View.VISIBLE);
            mTxtSoldOut.setText(getString(R.string.food_info_sold_out));
        }else {
            mTxtSoldOut.setVisibility(View.GONE);
        }
    }

    /**
     * One spec uses the built-in single price/stock fields. Two or more hide those fields and
     * inflate a row per spec, and mTypeCount is set to the list size. The add button is hidden at
     * exactly 5. An empty or null list leaves the single fields unbound.
     */
    private void initFoodTypeUI(){
        List<Spec> mSpecs = mFoodInfo.getSpecList();
        if ((mSpecs != null) && (mSpecs.size() > 0)) {
            if (mSpecs.size() == 1) {
                setSingleSpec(mFoodInfo.getSpecList().get(0));
            }else if(mSpecs.size() > 1){
                llFoodTypeSingleContainer.setVisibility(View.GONE);
                mTypeCount = mSpecs.size();
                if (mTypeCount == 5) {
                    txtAddFoodType.setVisibility(View.GONE);
                }
                // Each spec is already in the list, so editFoodInfoTypeItem's contains check does
                // not append it again.
                for (int i=0;i< mSpecs.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View typeView = inflater.inflate(R.layout.edit_food_type_more_view, null);
                    llFoodTypeContainer.addView(typeView);
                    editFoodInfoTypeItem(typeView, mTypeCount, mSpecs.get(i));
                }
            }
        }
    }

    /**
     * Binds a Spec to the views that are always present in the layout (price, stock switch, stock
     * field and stock title).
     */
    final  void setSingleSpec(Spec sp){
        setSpecAndListener(sp, mPriceEdit, mSwitch, mStockEdit,mStockTitle);
    }

    /**
     * Shared by the single-spec fields and every inflated spec row. It loads the spec into the
     * views first, then attaches watchers, so loading does not fire validation. It also sets the
     * switch before its listener exists, so the initial setChecked does not write limit_stock
     * back.
     */
    private void setSpecAndListener(final Spec sp, final EditText priceEdit, final Switch stockSwitch,
                                    final EditText stockEdit,
                                    final TextView stockTitleTxt){
        priceEdit.setText(sp.getPrice());
        // limit_stock must be a numeric string: 0 unchecks and 1 checks the switch, and any other
        // number leaves the switch untouched. Non-numeric text throws NumberFormatException from
        // parseInt.
        int isLimit = Integer.parseInt(sp.getLimit_stock());
        if(isLimit==0){
            stockSwitch.setChecked(false);
        } else if(isLimit==1){
            stockSwitch.setChecked(true);
        }
        stockEdit.setText(sp.getStock());
        // Stock accepts at most 2 characters. Any shorter text, including empty, is stored as the
        // spec's stock string.
        stockEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>2){
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_stock_num_long,Toast.LENGTH_SHORT).show();
                    s.delete(temp.length()-1,temp.length());
                    stockEdit.setText(s.toString());
                    stockEdit.setSelection(stockEdit.length());
                }
                else{
                    sp.setStock(s.toString());
                }
            }
        });
        // Price follows the same rules as box price (at most 6 characters, greater than 0, decimal
        // trimming through revisePrice), but writes into the spec. An emptied field keeps the
        // previous spec price.
        priceEdit.addTextChangedListener(new TextWatcher() {
            private double price;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 6) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_box_price_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length()-1, temp.length());
                    priceEdit.setText(s.toString());
                    priceEdit.setSelection(priceEdit.length());
                } else if (s.length() > 0) {
                    price = Double.parseDouble(s.toString());
                    if (price <= 0) {
                        Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_price_short, Toast.LENGTH_SHORT).show();
                        s.delete(temp.length()-1, temp.length());
                        priceEdit.setText(s.toString());
                        priceEdit.setSelection(priceEdit.length());
                    } else {
                        int decimalLength = StringUtils.getDecimalLengthLimitTwoValues(price);
                        sp.setPrice(FoodInfoViewDisplayUtil.revisePrice(priceEdit, s.toString()));
                        if (decimalLength >= 3) {
                            Toast.makeText(EditFoodInfoActivity.this, "最多两位小数", Toast.LENGTH_SHORT).show();
                            s.delete(temp.length()-1, temp.length());
                            priceEdit.setText(sp.getPrice());
                            priceEdit.setSelection(priceEdit.length());
                        }
                    }

                }
            }
        });
        // Syncs the stock field's enabled state with the switch as loaded; the listener below
        // keeps it in sync afterwards.
        setStockIsLimited(stockSwitch, stockEdit, stockTitleTxt);
        // Writes "1" or "0" into the spec so that submission and hasStock see the user's choice,
        // then refreshes the field's enabled state.
        stockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    sp.setLimit_stock("1");
                    setStockIsLimited(stockSwitch, stockEdit, stockTitleTxt);
                } else {
                    sp.setLimit_stock("0");
                    setStockIsLimited(stockSwitch, stockEdit, stockTitleTxt);
                }
            }
        });
    }

    /**
     * Inflates a divider plus an editable row for each existing attribute and counts them into
     * mAttriCount, hiding the add button at exactly 3. It reads getAttrList().size() directly, so
     * it expects a non-null list.
     */
    private void initFoodAttr(){
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Attr> attrs = mFoodInfo.getAttrList();
        if (attrs.size() > 0) {
            mAttriCount = attrs.size();
            if (mAttriCount == 3) {
                txtAddFoodAttri.setVisibility(View.GONE);
            }
            for (int i=0;i< attrs.size(); i++) {
                View itemDividerView = mInflater.inflate(R.layout.view_divider_line, null);
                View view = mInflater.inflate(R.layout.edit_food_attri_view, null);
                llFoodAttriContainer.addView(itemDividerView);
                llFoodAttriContainer.addView(view);
                editFoodInfoAttriItem(view, itemDividerView, mAttriCount, attrs.get(i));
            }
        }
    }

    /**
     * Only update mode shows labels, and only when the record's label dictionary text is non-empty
     * and its label list has entries. Each label becomes a toggleable view in the container. Add
     * mode hides the whole section and its divider.
     */
    private void initFoodLabel() {
        if ("model_update_food_info".equals(mEditModel)) {
            if ((mFoodInfo != null) && !TextUtils.isEmpty(mFoodInfo.getWmFoodLabelDicViewList())) {
                List<FoodLabel> list = mFoodInfo.getLabelList();
                if ((list != null) && (list.size() > 0)) {
                    for (int i = 0; i < list.size(); i++) {
                        FoodLabel label = list.get(i);
                        View labelView = createLableView(label);
                        llFoodInfoLabelsContainer.addView(labelView);
                    }
                }
            }
        }else{
            llLabelContainerOuter.setVisibility(View.GONE);
            imgLabelDevider.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the stop/resume button text from the current sell status.
     */
    private void initBottomBlank(){
        this.displayFoodInfoStatus(mFoodInfo.getSellStatus());
    }

    /**
     * Builds a pill-shaped label view whose look follows label.isUsed(): a green background with
     * white text when used, otherwise the plain label background and colour. Margins are 4dp and
     * padding is 5dp by 1dp; at density 2.0 that is 8px margins and 10px by 2px padding. The
     * view's select flag (0 or 1) mirrors the used state so the click handler can read it.
     */
    private View createLableView(final FoodLabel label) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        lp.setMargins(margin, 0, margin, 0);
        lp.gravity = Gravity.CENTER;
        int padding_horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int padding_vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        final LabelTextView labelView = new LabelTextView(this);
        labelView.setText(label.getName());
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.food_default_size));
        if (!label.isUsed()){
            labelView.setSelect(0);
            labelView.setTextColor(getResources().getColor(R.color.label_color));
        }else{
            labelView.setSelect(1);
            labelView.setTextColor(getResources().getColor(R.color.white));
        }
        labelView.setLayoutParams(lp);
        if (label.isUsed()){
            labelView.setBackgroundResource(R.drawable.bg_green);
        }else{
            labelView.setBackgroundResource(R.drawable.ic_foodinfo_label_bg);
        }
        labelView.setPadding(padding_horizontal, padding_vertical, padding_horizontal, padding_vertical);
        labelView.setGravity(Gravity.CENTER);
        // Clicking an unselected label selects it only while fewer than two labels are used;
        // otherwise it shows the limit toast. Clicking a selected label deselects it. The model's
        // used flag is toggled at the end, and createMLabelIds later reads that flag.
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(labelView.getSelect()==0 && !isLabelLimited(mFoodInfo)){
                    labelView.setBackgroundResource(R.drawable.bg_green);
                    labelView.setSelect(1);
                    labelView.setTextColor(getResources().getColor(R.color.white));
                }else if(labelView.getSelect()==0 && isLabelLimited(mFoodInfo)){
                    Toast.makeText(getApplication(),R.string.error_activity_edit_food_info_label_num_long,Toast.LENGTH_SHORT).show();
                }else if(labelView.getSelect()==1){
                    labelView.setBackgroundResource(R.drawable.ic_foodinfo_label_bg);
                    labelView.setSelect(0);
                    labelView.setTextColor(getResources().getColor(R.color.label_color));
                }
                label.setUsed(!label.isUsed());
            }
        });
        return labelView;
    }

    /**
     * Counts used labels across the whole list and reports the limit as reached at two or more.
     * For example, with labels A and B used, clicking C shows the limit toast. The list must be
     * non-null.
     */
    final boolean isLabelLimited(FoodInfo mFoodInfo){
        boolean labelLimized=false;
        int isUsedNum = 0;
        List<FoodLabel> labels = mFoodInfo.getLabelList();
        for (FoodLabel label : labels){
            if (label.isUsed()){
                isUsedNum++;
            }
        }
        if(isUsedNum>=2){
            labelLimized = true;
        }
        return labelLimized;
    }

    /**
     * Offers two picture sources: option 0 goes to EditFoodInfoController.getImageFromGallery and
     * option 1 to getImageFromCamera. Their results arrive in onActivityResult, which crops and
     * then uploads or previews the image.
     */
    @OnClick(R.id.img_edit_food_info_pic)
    void changeFoodPic() {
        String[] items = {"", ""};
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_activity_edit_food_info_choose_food_picture)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                EditFoodInfoController.getImageFromGallery(EditFoodInfoActivity.this);
                                break;

                            case 1:
                                EditFoodInfoController.getImageFromCamera(EditFoodInfoActivity.this);
                                break;

                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    /**
     * Opens the preview popup with the current model and the cached picked picture. The bitmap is
     * null when no picture has been chosen yet. Nothing happens once the cache has been cleared in
     * onDestroy.
     */
    @OnClick(R.id.txt_edit_food_preview)
    void poupAddFoodWindow() {
        if (mBitmapLruCache != null) {
            EditFoodInfoController.initPreviewFoodInfoPoupWindow(this, txtEditFoodPreview,
                    mFoodInfo, mBitmapLruCache.getBitmap(mPreviewBitmap));
            AnalyticsReporter.reportEvent(this, "", "click_food_preview");
        }
    }

    /**
     * Asks for confirmation, then shows progress and requests deletion of mFoodInfoId. The
     * FoodDeleteEvent handler shows the result toast and closes the screen.
     */
    @OnClick(R.id.txt_edit_food_delete)
    void deleteFoodInfo(){
        new AlertDialog.Builder(this).setMessage(PoiLabelHelper.getFormattedLabel(this, R.string.message_delete_food_info, 0))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress(PoiLabelHelper.getFormattedLabel(EditFoodInfoActivity.this, R.string.message_common_progress_text_commiting, 0));
                        FoodInfoApi.deleteData(EditFoodInfoActivity.this, mFoodInfoId);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * Sends a status toggle request for the current model. The new status comes back in
     * FoodStatusEvent, which updates the model, the button text and the banner.
     */
    @OnClick(R.id.txt_edit_food_stop_start)
    void stopSale(){
        long sellStatus = mFoodInfo.getSellStatus();
        FoodInfoApi.updateFoodStatus(this, mFoodInfo);
    }

    /**
     * Adds a spec row. When leaving the single-spec layout (count 1), the single fields are hidden
     * and the existing first spec is moved into a new multi-spec row, so clicking from 1 produces
     * two rows and a count of 2. The add button is hidden at 5, and since a hidden view takes no
     * clicks, this handler is not reached from the UI past that point.
     */
    @OnClick(R.id.txt_food_info_add_type)
    void editFoodInfoType(){
        if (mTypeCount <= 5) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View typeView = inflater.inflate(R.layout.edit_food_type_more_view, null);
            if (mTypeCount == 1) {
                llFoodTypeSingleContainer.setVisibility(View.GONE);
                View view = inflater.inflate(R.layout.edit_food_type_more_view, null);
                llFoodTypeContainer.addView(view);
                Spec sp = mFoodInfo.getSpecList().get(0);
                editFoodInfoTypeItem(view, mTypeCount, sp);
            }
            llFoodTypeContainer.addView(typeView);
            mTypeCount++;
            // A fresh Spec is appended to the model by editFoodInfoTypeItem because the list does
            // not yet contain it.
            Spec sp1 = new Spec();
            editFoodInfoTypeItem(typeView, mTypeCount, sp1);
        }
        if (mTypeCount == 5) {
            txtAddFoodType.setVisibility(View.GONE);
        }
        AnalyticsReporter.reportEvent(this, "", "click_add_food_spec");
    }

    /**
     * Binds one inflated spec row to a Spec, appending the spec to the model if it is not already
     * there. The delete icon removes both the row and the spec and re-shows the add button below
     * 5. Deleting down to a single row keeps the multi-row layout, and getFoodInfoSpecs then
     * blanks that last spec's name on submit.
     */
    private void editFoodInfoTypeItem(final View typeView, int typeCount, final Spec sp){
        if(!mFoodInfo.getSpecList().contains(sp)){
            mFoodInfo.getSpecList().add(sp);
        }
        ImageView imgDelete = (ImageView) typeView.findViewById(R.id.img_food_type_delete);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFoodTypeContainer.removeView(typeView);
                mFoodInfo.getSpecList().remove(sp);
                mTypeCount--;
                if (mTypeCount < 5) {
                    txtAddFoodType.setVisibility(View.VISIBLE);
                }
            }
        });

        final EditText edtTypeName = (EditText) typeView.findViewById(R.id.et_food_type_name);
        EditText edtPrice =
                (EditText) typeView.findViewById(R.id.et_edit_food_info_price);
        EditText etStock =
                (EditText) typeView.findViewById(R.id.et_edit_food_info_stock);
        TextView stockTitleTxt = (TextView) typeView.findViewById(R.id.txt_edit_food_info_stock);
        Switch stockSwitch = (Switch)typeView.findViewById(R.id.switch_edit_food_info_stock_use);
        TextView txtTypeName = (TextView) typeView.findViewById(R.id.txt_edit_food_info_name);
        String mCharType = getString(R.string.food_info_type_name);
        TextView txtTypePrice = (TextView) typeView.findViewById(R.id.txt_edit_food_info_price);
        String mCharTypePrice = getString(R.string.title_activity_edit_food_info_price);
        FoodInfoViewDisplayUtil.setNotEmpty(txtTypeName, mCharType);
        FoodInfoViewDisplayUtil.setNotEmpty(txtTypePrice, mCharTypePrice);
        // The spec name is loaded before its watcher is attached. Names are limited to 10
        // characters, with the last character trimmed on overflow, the same way as the other
        // fields.
        edtTypeName.setText(sp.getSpec());
        edtTypeName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 10) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_spec_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    edtTypeName.setText(s.toString());
                    edtTypeName.setSelection(edtTypeName.length());
                } else {
                    sp.setSpec(s.toString());
                }
            }
        });
        // Price, stock and switch in the row get the same binding as the single-spec fields.
        setSpecAndListener(sp,edtPrice,stockSwitch,etStock,stockTitleTxt);
    }

    /**
     * Unchecked means unlimited stock: the stock field is disabled and its title greyed. Checked
     * enables the field and uses the primary text colour.
     */
    final void setStockIsLimited(Switch stockSwitch, EditText stockEdit, TextView stockTitleTxt){
        if(!stockSwitch.isChecked()){
            stockEdit.setEnabled(false);
            stockTitleTxt.setTextColor(getResources().getColor(R.color.text_secondary));
        }else{
            stockEdit.setEnabled(true);
            stockTitleTxt.setTextColor(getResources().getColor(R.color.text_primary));
        }
    }

    /**
     * Adds an empty attribute row with its divider, up to 3. The button is hidden when the count
     * reaches 3, which keeps further clicks away.
     */
    @OnClick(R.id.txt_add_foodinfo_attri)
    void editFoodInfoAttri(){
        if (mAttriCount <= 3) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemDividerView = mInflater.inflate(R.layout.view_divider_line, null);
            View view = mInflater.inflate(R.layout.edit_food_attri_view, null);
            llFoodAttriContainer.addView(itemDividerView);
            llFoodAttriContainer.addView(view);
            mAttriCount++;
            Attr attri = new Attr();
            editFoodInfoAttriItem(view, itemDividerView, mAttriCount, attri);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            AnalyticsReporter.reportEvent(this, "", "click_add_food_attribute");

        }
        if (mAttriCount == 3) {
            txtAddFoodAttri.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one attribute row: a name field (at most 4 characters) and a FlowLayout holding value
     * chips plus an input EditText. Values added through the add icon go both into the chips and
     * into the Attr's value list. The layout rule kept throughout is that when the input is
     * present in "edit" state it sits at child index 0 (see isAttrItemEditStatus), and after an
     * add it moves to the end.
     */
    private void editFoodInfoAttriItem(final View attriContainre, final View dividerView,
                                       final int attriCount, final Attr attri){
        // New attributes are appended to the model here. Existing ones from initFoodAttr are
        // already contained and are not duplicated.
        if (!mFoodInfo.getAttrList().contains(attri)){
            mFoodInfo.getAttrList().add(attri);
        }
        final List<String> attrList;
        // Ensures the Attr owns a non-null value list. The new list is set on the Attr so that
        // later adds through attrList reach the model.
        if (attri.getValueList() != null){
            attrList = attri.getValueList();
        }else{
            attrList = new ArrayList<String>();
            attri.setValueList(attrList);
        }
        ImageView imgDelete = (ImageView) attriContainre.findViewById(R.id.img_food_attri_delete);
        final EditText name =
                (EditText) attriContainre.findViewById(R.id.et_edit_food_attri);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name.requestFocus();
            }
        });
        // Removes the row, its divider and the Attr from the model, and re-shows the add button
        // once fewer than 3 remain.
        imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llFoodAttriContainer.removeView(attriContainre);
                llFoodAttriContainer.removeView(dividerView);
                mFoodInfo.getAttrList().remove(attri);
                mAttriCount--;
                if (mAttriCount < 3) {
                    txtAddFoodAttri.setVisibility(View.VISIBLE);
                }
            }
        });

        // The stored name is loaded before the watcher is attached, so a loaded name is not
        // re-validated on display.
        if (!StringUtils.isEmpty(attri.getName())) {
            name.setText(attri.getName());
        }
        name.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 4) {
                    Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_attr_name_long, Toast.LENGTH_SHORT).show();
                    s.delete(temp.length() - 1, temp.length());
                    name.setText(s.toString());
                    name.setSelection(name.length());
                } else {
                    attri.setName(s.toString());
                }
            }
        });

        LinearLayout outerView =
                (LinearLayout) attriContainre.findViewById(R.id.ll_food_info_attri_outer);
        // The FlowLayout is built in code and appended to the row's outer container. The value
        // input is inserted at index 0 because a new FlowLayout has no children, so
        // isAttrItemEditStatus returns false.
        final FlowLayout flowLayout = new FlowLayout(attriContainre.getContext(),
                null);
        outerView.addView(flowLayout);
        EditText attrEdittext = createAttriEdit();
        final ImageView addAttri = (ImageView) attriContainre
                .findViewById(R.id.img_food_attri_value_add);
        if(!isAttrItemEditStatus(flowLayout)){
            flowLayout.addView(attrEdittext,0);
        }

        final EditText etAttrName = attrEdittext;
        final String empty = "";
        // Tapping the flow area focuses and opens the keyboard on whatever child is at index 0,
        // then installs a focus listener that changes the hint as focus comes and goes.
        final View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                FlowLayout flu = (FlowLayout)v;
                flu.getChildAt(0).requestFocus();
                InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(flu.getChildAt(0), 0);
                flu.getChildAt(0).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            ((EditText)v).setHint("");
                        }else{
                            ((EditText)v).setHint(empty);
                        }
                    }
                });
            }
        };
        flowLayout.setOnClickListener(listener);
        // Commits the input text as a value chip. Blank text is ignored, and more than 4
        // characters shows a toast and keeps the text. Otherwise a chip is created, the input is
        // cleared, and the input is moved after the new chip so it stays last.
        addAttri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String valueName;
                if (etAttrName.getText() != null) {
                    valueName = etAttrName.getText().toString();
                } else {
                    valueName = "";
                }
                if (!StringUtils.isEmpty(valueName.trim())) {
                    if (valueName.length() > 4) {
                        Toast.makeText(getApplication(), R.string.error_activity_edit_food_info_attr_value_name_long, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        final View attrView = createAttrView(valueName);
                        if (attrView != null) {
                            etAttrName.setText("");
                            ImageView attrDelete = (ImageView)
                                    attrView.findViewById(R.id.attr_delete);
                            flowLayout.removeView(etAttrName);
                            flowLayout.addView(attrView);
                            flowLayout.addView(etAttrName);
                            // Duplicates are not filtered here, so the same value can appear
                            // twice. The chip's delete removes only the first equal string from
                            // the list.
                            attrList.add(valueName);
                            final String name = valueName;
                            // Deleting a chip removes its value and reopens the keyboard on the
                            // input. If the input is not at index 0, it is inserted there and the
                            // flow click listener is reinstalled.
                            attrDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    flowLayout.removeView(attrView);
                                    if (attri.getValueList().contains(name)) {
                                        attri.getValueList().remove(name);
                                    }
                                    InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    mInputMethodManager.showSoftInput(etAttrName, 0);
                                    if(!isAttrItemEditStatus(flowLayout)){
                                        flowLayout.addView(etAttrName,0);
                                        flowLayout.setOnClickListener(listener);
                                    }
                                }
                            });

                        }
                    }
                }
            }
        });
        // Losing focus reinstalls the flow click listener, so a later tap on the flow area
        // refocuses the input.
        etAttrName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    ((EditText)v).setHint("");
                }else{
                    flowLayout.setOnClickListener(listener);
                    ((EditText)v).setHint(empty);
                }
            }
        });
        // Builds chips for values the attribute already has, appended after the input that sits at
        // index 0.
        if (attrList != null && attrList.size() > 0) {
            for (int i=0;i<attrList.size();i++) {
                final String attrName = attrList.get(i);
                final View attrView = createAttrView(attrName);
                ImageView attrDelete = (ImageView) attrView.findViewById(R.id.attr_delete);
                flowLayout.addView(attrView);
                attrDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flowLayout.removeView(attrView);
                        if(attri.getValueList().contains(attrName)){
                            attri.getValueList().remove(attrName);
                        }
                        InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        mInputMethodManager.showSoftInput(etAttrName, 0);
                        // When the last chip is deleted and the flow is empty, the input is
                        // restored at index 0 and focused. The following check then sees an
                        // EditText first and does not insert it again.
                        if((flowLayout.getChildCount()==0)){
                            flowLayout.addView(etAttrName,0);
                            etAttrName.requestFocus();
                        }
                        if(!isAttrItemEditStatus(flowLayout)){
                            flowLayout.addView(etAttrName,0);
                            etAttrName.requestFocus();
                            etAttrName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        ((EditText)v).setHint("");
                                    }else{
                                        flowLayout.setOnClickListener(listener);
                                        ((EditText)v).setHint(empty);
                                    }
                                }
                            });
                        }
                    }
                });

            }
            // With existing values, the input is taken out so the row opens showing only chips.
            // Deleting a chip puts the input back at the front.
            flowLayout.removeView(etAttrName);
        }
    }

    /**
     * Returns true only when the flow's first child exists and is an EditText. An empty flow
     * returns false.
     */
    final boolean isAttrItemEditStatus(FlowLayout flowLayout){
        boolean isStatus = false;
        View view = flowLayout.getChildAt(0);
        if(view!=null){
            if(view instanceof EditText){
                isStatus = true;
            }
        }
        return isStatus;
    }
    /**
     * Creates the borderless value input used inside a FlowLayout, sized with the same dimension
     * as the label text.
     */
    private EditText createAttriEdit(){
        EditText attrEdit = new EditText(this);
        attrEdit.setBackgroundResource(0);
        attrEdit.setHint("");
        attrEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.food_default_size));
        return attrEdit;
    }

    /**
     * Inflates one value chip with a 4dp margin on every side and the given value as its text. The
     * caller wires its delete icon.
     */
    final View createAttrView(String attrName) {
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int paddingPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mp.setMargins(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View attrContainre = inflater.inflate(R.layout.view_food_info_attr, null);
        attrContainre.setLayoutParams(mp);
        TextView attrText = (TextView) attrContainre.findViewById(R.id.attr_text);
        attrText.setText(attrName);
        return attrContainre;
    }

    /**
     * Only RESULT_OK is handled. Request 10001 reads the picked image URI from the returned
     * intent, resolves it to a file path and starts cropping; a null intent, null URI or
     * unresolvable path shows a failure toast. Request 10002 crops the image at the controller's
     * temporary path. Request 1003 takes the image at that temporary path as the new food picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = EditFoodInfoController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            EditFoodInfoController.cropImage(this, path);
                        } else {
                            showToast(PoiLabelHelper.formatLabel("%\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                        }
                    } else {
                        showToast(PoiLabelHelper.formatLabel(
                                "%\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                    }
                } else {
                    showToast(PoiLabelHelper.formatLabel("%\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                }
            } else if (requestCode == 10002) {
                try {
                    EditFoodInfoController.cropImage(this, EditFoodInfoController.getTempPicPath(this));
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else if (requestCode == 1003) {
                try {
                    // The picture URI is always recorded. Update mode uploads right away under the
                    // existing id, while add mode defers the upload until FoodEvent supplies the
                    // new item's id.
                    mPicUri = Uri.fromFile(new File(EditFoodInfoController.getTempPicPath(this)));
                    if ("model_update_food_info".equals(mEditModel)){
                        showProgress("");
                        EditFoodInfoController.uploadPicture(mPicUri, this, String.valueOf(mFoodInfoId));
                    }
                    // Decodes the file sampled to 720x540 for display. The placeholder is detached
                    // from the view before it is recycled, so the view never draws a recycled
                    // bitmap. The new bitmap is cached under the preview key, where the preview
                    // popup also reads it.
                    if (mBitmapLruCache != null){
                        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(EditFoodInfoController.getTempPicPath(this), 720, 540);
                        if (bitmap != null) {
                            if (mBitmapLruCache.getBitmap(mDefaultBitmap) != null){
                                mPic.setImageBitmap(null);
                                mBitmapLruCache.getBitmap(mDefaultBitmap).recycle();
                                mBitmapLruCache.remove(mDefaultBitmap);
                            }
                            mBitmapLruCache.put(mPreviewBitmap, bitmap);
                            if (mBitmapLruCache.getBitmap(mPreviewBitmap) != null){
                                mPic.setImageBitmap(mBitmapLruCache.getBitmap(mPreviewBitmap));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures in this branch, including out-of-memory while decoding, hide any
                    // progress shown above and report through a toast instead of closing the
                    // screen.
                    e.printStackTrace();
                    hideProgress();
                    showToast(PoiLabelHelper.formatLabel("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                }catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                    hideProgress();
                    showToast("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u5185\u5b58\u4e0d\u8db3,\u65e0\u6cd5\u663e\u793a\u56fe\u7247");
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_or_update_food_info, menu);
        return true;
    }

    /**
     * The finish action runs validation and submission. Every other item, including the back
     * arrow, goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = false;
        if (item.getItemId() == R.id.action_finish_edit_food_info){
            finishedEditFoodInfo();
            handle = true;
        }else{
            handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    /**
     * Only the mode and the two ids survive recreation; the model is rebuilt by init from the
     * database in update mode or from defaults in add mode. The keys match those init reads from
     * the intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("extra_food_info_model", mEditModel);
        outState.putLong("extra_food_info_id", mFoodInfoId);
        outState.putLong("extra_food_category_id", mFoodCategoryId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Submits only after checkInput passes. Unit and minimum order are read from the fields, while
     * the remaining values come from the model. Add sends the category id and leaves out labels;
     * update sends the food id, the current sell status and the comma-joined ids of used labels.
     * Progress stays up until one of the food events hides it.
     */
    private void finishedEditFoodInfo(){
        if (checkInput()){
            String unit = null;
            if (mUnitEdit.getText() != null) {
                unit = mUnitEdit.getText().toString();
            } else {
                unit = "";
            }
            String minOrderCount = null;
            if (StringUtils.isEmpty(mMinOrderCountEdit.getText().toString())) {
                minOrderCount = "";
            } else {
                minOrderCount = mMinOrderCountEdit.getText().toString();
            }

            // createMLabelIds always returns a string, empty when no label is used.
            mLabelIds = createMLabelIds(mFoodInfo);
            if (mLabelIds == null){
                mLabelIds = "";
            }
            // Serialization runs after validation because getFoodInfoSpecs blanks the name of a
            // lone spec in place.
            String foodSpecJson = getFoodInfoSpecs();
            String foodAttrJson = createFoodInfoAttr();
            if ("model_add_food_info".equals(mEditModel)) {
                showProgress(PoiLabelHelper.getFormattedLabel(this,R.string.message_activity_edit_food_info_adding_food, 0));
                FoodInfoApi.addFood(this, mFoodCategoryId, mFoodInfo.getName(), unit, foodSpecJson, foodAttrJson,
                        String.valueOf(mFoodInfo.getBox_num()), mFoodInfo.getBox_price(), mFoodInfo.getDescription(), minOrderCount);
            } else {
                showProgress(PoiLabelHelper.getFormattedLabel(this, R.string.message_activity_edit_food_info_updating_food, 0));
                FoodInfoApi.updateFood(this, mFoodInfoId, mFoodInfo.getName(), unit, foodSpecJson, foodAttrJson,
                        String.valueOf(mFoodInfo.getBox_num()), mFoodInfo.getBox_price(), mFoodInfo.getDescription(), minOrderCount,
                        String.valueOf(getmFoodInfo().getSellStatus()), mLabelIds);
            }
        }
    }

    /**
     * Joins the ids of used labels with commas, keeping list order. For example, used ids 3 and 7
     * give "3,7", and none gives "".
     */
    private String createMLabelIds(FoodInfo foodInfo){
        List<FoodLabel> foodLabels = foodInfo.getLabelList();
        List<Long> dateList = new ArrayList<Long>();
        for (FoodLabel label : foodLabels){
            if(label.isUsed()){
                dateList.add(label.getId());
            }
        }
        StringBuilder builder = new StringBuilder();
        if ((dateList != null) && (dateList.size() > 0)){
            for (int i=0;i<dateList.size();i++){
                if (i<dateList.size() - 1){
                    builder.append(dateList.get(i));
                    builder.append(",");
                }else {
                    builder.append(dateList.get(i));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Produces a JSON array with one object per attribute in list order. An attribute whose object
     * fails to insert is skipped after its stack trace is printed.
     */
    private String createFoodInfoAttr() {
        List<Attr> attrs = mFoodInfo.getAttrList();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < attrs.size(); i++) {
            try {
                jsonArray.put(i, toAttrJson(attrs.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Puts the attribute name under "name" and its values joined with commas under "value". For
     * example, values ["small","large"] give "small,large". The value list must be non-null;
     * editFoodInfoAttriItem guarantees that for every attribute it binds.
     */
    private JSONObject toAttrJson(Attr attr) {
        JSONObject json = new JSONObject();
        List<String> valueList = attr.getValueList();
        StringBuilder attrStringBuilder = new StringBuilder();
        for (int i = 0; i < valueList.size(); i++) {
            if(i<(valueList.size()-1)){
                attrStringBuilder.append(valueList.get(i)).append(",");
            }else if(i==(valueList.size()-1)){
                attrStringBuilder.append(valueList.get(i));
            }
        }
        String value = attrStringBuilder.toString();
        try {
            json.put("", 0);
            json.put("name", attr.getName());
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Serializes each Spec with Gson and re-parses the result into a JSONObject so it can go into
     * an org.json array. The keys therefore follow Spec's field names.
     */
    private String getFoodInfoSpecs() {
        List<Spec> specs = mFoodInfo.getSpecList();
        Gson gson = new Gson();
        JSONArray jsonArray = new JSONArray();
        // A single spec is sent with an empty name, so a name left over from the multi-row layout
        // does not reach the server.
        if(specs.size()==1){
            specs.get(0).setSpec("");
        }
        for (int i = 0; i < specs.size(); i++) {
            String spec = gson.toJson(specs.get(i));
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(spec);
                jsonArray.put(i, jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with an error dialog: name
     * non-blank and at most 20 characters, then spec prices and names, duplicate spec names,
     * description at most 50 characters, attribute names non-blank and at most 4 characters, and
     * finally duplicate attribute names. For example, two specs both named "Large" pass the
     * per-spec checks and then fail the duplicate check.
     */
    private boolean checkInput(){
        boolean success = true;
        String foodName = mName.getText().toString();
        if ((foodName == null) || (TextUtils.isEmpty(foodName.trim()))) {
            this.showDialog(getResources().getString(R.string.error), PoiLabelHelper.getFormattedLabel(this, R.string.error_activity_edit_food_info_empty_name, 4));
            success = false;
        } else if (foodName.length() > 20) {
            String message = PoiLabelHelper.getFormattedLabel(this, R.string.error_activity_edit_food_info_name_long, 4)
                    + getString(R.string.error_activity_edit_food_info_name_num);
            message = String.format(message, 20);
            this.showDialog(getString(R.string.error), message);
            success = false;
        } else {
            List<Spec> specs = mFoodInfo.getSpecList();
            if (specs != null && specs.size() > 0) {
                // A single spec needs only a price; its name is not checked, since it is blanked
                // on submit. With several specs, each needs a non-blank name of at most 10
                // characters and a price.
                if (specs.size() == 1) {
                    if (StringUtils.isEmpty(specs.get(0).getPrice())) {
                        this.showDialog(R.string.error,
                                R.string.error_activity_edit_food_info_empty_price);
                        success = false;
                        return success;
                    }
                } else if (specs.size() > 1) {
                    Iterator<Spec> iterator = specs.iterator();
                    while (iterator.hasNext()) {
                        Spec spec = iterator.next();
                        if (StringUtils.isEmpty(spec.getSpec()) || StringUtils.isEmpty(spec.getSpec().trim())) {
                            this.showDialog(R.string.error,
                                    R.string.error_activity_edit_food_info_empty_spec);
                            success = false;
                            return success;
                        }
                        if (spec.getSpec().length() > 10) {
                            String message = String.format(getString(R.string.error_activity_edit_food_info_spec_long), 10);
                            this.showDialog(getString(R.string.error), message);
                            success = false;
                            return success;
                        }
                        if (StringUtils.isEmpty(spec.getPrice())) {
                            this.showDialog(R.string.error,
                                    R.string.error_activity_edit_food_info_empty_price);
                            success = false;
                            return success;
                        }
                    }
                }
            }
            // Runs even for a single spec, where one name can never duplicate.
            if (containSameSpecName(mFoodInfo)) {
                this.showDialog(R.string.error, R.string.error_activity_edit_food_info_same_spec);
                success = false;
            } else {
                // Description length is checked on the model value, so a null or empty description
                // passes.
                if (!StringUtils.isEmpty(mFoodInfo.getDescription())) {
                    if (mFoodInfo.getDescription().length() > 50) {
                        String message = String.format(getString(R.string.error_activity_edit_food_info_description_long),
                                50);
                        this.showDialog(getString(R.string.error), message);
                        success = false;
                        return success;
                    }
                }
                List<Attr> attrs = mFoodInfo.getAttrList();
                if (attrs != null && attrs.size() > 0) {
                    Iterator<Attr> iterator = attrs.iterator();
                    while (iterator.hasNext()) {
                        Attr attr = iterator.next();
                        if (StringUtils.isEmpty(attr.getName()) || StringUtils.isEmpty(attr.getName().trim())) {
                            this.showDialog(R.string.error,
                                    R.string.error_activity_edit_food_info_empty_attr_name);
                            success = false;
                            return success;
                        }
                        if (attr.getName().length() > 4) {
                            String message = String.format(getString(R.string.error_activity_edit_food_info_attr_name_long),
                                    4);
                            this.showDialog(getString(R.string.error), message);
                            success = false;
                            return success;
                        }
                    }
                }
                // Attribute names were already required to be non-blank above, so this compares
                // real names only.
                if (containSameAttrName(mFoodInfo)) {
                    EditFoodInfoActivity.this.showDialog(
                            getString(R.string.error),
                            PoiLabelHelper.getFormattedLabel(this, R.string.error_activity_edit_food_info_same_attri, 0));
                    success = false;
                }

            }
        }

        return success;
    }

    /**
     * Scans specs in order, keeping the names seen so far, and stops at the first repeat.
     * Comparison uses String equality, so "Large" and "large" count as different.
     */
    private boolean containSameSpecName(FoodInfo foodInfo) {
        boolean containSame = false;
        List<Spec> specs = foodInfo.getSpecList();
        List<String> nameList = new ArrayList<String>();
        for (Spec spec : specs) {
            if (nameList.contains(spec.getSpec())){
                containSame = true;
                break;
            }
            nameList.add(spec.getSpec());
        }
        return containSame;
    }

    /**
     * Same first-repeat scan as containSameSpecName, over attribute names.
     */
    private boolean containSameAttrName(FoodInfo foodInfo){
        boolean containSame = false;
        List<Attr> attrs = foodInfo.getAttrList();
        List<String> nameList = new ArrayList<String>();
        for (Attr attr : attrs){
            if (nameList.contains(attr.getName())){
                containSame = true;
                break;
            }
            nameList.add(attr.getName());
        }
        return containSame;
    }

    /**
     * Lazily loads the record by mFoodInfoId on first use and then returns the cached field. It
     * returns null when the database has no such record, which initModel treats as a reason to
     * close.
     */
    private FoodInfo getmFoodInfo() {
        if (mFoodInfo == null) {
            DBHelper helper = DBHelper.getInstance(this);
            mFoodInfo = helper.findFoodInfoById(mFoodInfoId);
        }
        return mFoodInfo;
    }

    /**
     * Picture upload failure: hides progress and shows the message if one is present, keeping the
     * screen open.
     */
    public void onEventMainThread(final PicExEvent event) {
        hideProgress();
        if(!TextUtils.isEmpty(event.msg)){
            showToast(event.msg);
        }
    }

    /**
     * Picture upload success. In add mode this is the last step of the chain started by FoodEvent,
     * so the screen closes. In update mode the upload ran right after cropping and the form stays
     * open.
     */
    public void onEventMainThread(final PicEvent event) {
        hideProgress();
        String msg = event.msg;
        if(!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
        // Update mode deliberately stays open here.
        if ("model_add_food_info".equals(mEditModel)) {
            finish();
        }
    }

    /**
     * Failed add or update: only clears progress, leaving the form for correction.
     */
    public void onEventMainThread(final FoodExEvent event) {
        hideProgress();
    }

    /**
     * Successful add or update. With no picture chosen, or in update mode (where the picture was
     * uploaded on pick), the screen closes. In add mode with a picture, the returned FoodInfo
     * supplies the new id for the upload, and PicEvent closes the screen later. If no FoodInfo
     * comes back, the form stays open with progress hidden.
     */
    public void onEventMainThread(final FoodEvent event) {
        hideProgress();
        if (mPicUri != null) {
            if (!"model_update_food_info".equals(mEditModel)){
                FoodInfo foodInfo = (FoodInfo)event.o;
                if (foodInfo != null){
                    mFoodInfo = foodInfo;
                    mFoodInfoId = foodInfo.getId();
                    showProgress("");
                    EditFoodInfoController.uploadPicture(mPicUri, EditFoodInfoActivity.this, String.valueOf(mFoodInfoId));
                }
            }else{
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Unregisters first so no event reaches a half-torn-down activity, then cancels tagged
     * requests. The picture view is cleared before both cached bitmaps are recycled, so it never
     * draws a recycled bitmap.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        RequestQueueManager.getRequestQueue().cancelAll(TAG_ADD_FOOD);
        RequestQueueManager.getRequestQueue().cancelAll(TAG_UPDATE_FOOD);
        mFoodInfo = null;
        mLabelIds = null;
        if (mBitmapLruCache != null){
            if (mPic != null) {
                mPic.setImageBitmap(null);
            }
            if (mBitmapLruCache.getBitmap(mPreviewBitmap) !=  null){
                mBitmapLruCache.getBitmap(mPreviewBitmap).recycle();
                mBitmapLruCache.remove(mPreviewBitmap);
            }
            if (mBitmapLruCache.getBitmap(mDefaultBitmap) !=  null){
                mBitmapLruCache.getBitmap(mDefaultBitmap).recycle();
                mBitmapLruCache.remove(mDefaultBitmap);
            }
            mBitmapLruCache = null;
        }
        super.onDestroy();
    }

    /**
     * Applies the status returned by the toggle request to the model, then refreshes the button
     * text and the picture banner from it.
     */
    public void onEventMainThread(final FoodStatusEvent event) {
        long status = event.getStatus();
        mFoodInfo.setSellStatus(status);
        this.displayFoodInfoStatus(status);
        if (status == 1L) {
            Toast.makeText(this, "",Toast.LENGTH_SHORT).show();
        } else if (status == 0L) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
        setPicTopDisplay(mFoodInfo);
    }

    /**
     * Status 1 shows the resume-sale text and 0 the stop-sale text. Any other value leaves the
     * button text unchanged.
     */
    private void displayFoodInfoStatus(long status) {
        if (status == 1L) {
            txtEditFoodStopStart.setText(getString(R.string.edit_food_recover_sale));
        } else if (status == 0L) {
            txtEditFoodStopStart.setText(getString(R.string.edit_food_stop_sale));
        }
    }

    /**
     * Shows the server's message and closes the screen after a delete.
     */
    public void onEventMainThread(final FoodDeleteEvent event) {
        Toast.makeText(this,event.getToast(),Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Returns true as soon as one spec either has unlimited stock (limit 0) or a stock above 0.
     * For example, specs [limit 1, stock 0] and [limit 1, stock 3] give true at the second. An
     * empty or null list gives false.
     */
    private boolean hasStock(FoodInfo foodInfo){
        boolean hasStock = false;
        List<Spec> specList = foodInfo.getSpecList();
        if ((specList != null) && specList.size() > 0){
            int isLimit = 0;
            int stock = 0;
            for (Spec spec : specList){
                // When either value fails to parse, the previous spec's values are kept (both
                // start at 0). A first spec with an unparsable limit therefore counts as
                // unlimited.
                try {
                    isLimit = Integer.valueOf(spec.getLimit_stock());
                    stock = Integer.valueOf(spec.getStock());
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
                if (isLimit == 0){
                    hasStock = true;
                    break;
                }
                if (stock > 0){
                    hasStock = true;
                    break;
                }
            }
        }

        return  hasStock;
    }

    /**
     * Status 1 is treated as stopped, matching the banner and the resume-sale button text.
     */
    private boolean isStopSale(FoodInfo foodInfo){
        return foodInfo.getSellStatus() == 1L;
    }

}
