/*
 * Lets the user create or edit a first- or second-level product category and, for first-level
 * ones, a limited-time pinning schedule. handleIntent reads the extras into mTagValue, the parent
 * name and id, and isNewCategory. initData then picks one of four editEnum modes, sets the titles
 * and shows the bottom move/delete bar only when editing a second-level category. In first-level
 * modes a RetailSaleTimeFragment is hosted through supportFragmentHelper, and the presenter fills
 * it from the tag detail through onGetTagDetail. Saving copies the typed name and the fragment's
 * time result into mTagValue and sends it through the presenter, whose onSaveFoodCategory callback
 * sets RESULT_OK and finishes; moving and deleting use direct network calls and a chooser activity
 * started for result.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.categoryman.contract.TagEditContract;
import com.sankuai.meituan.retail.modules.exfood.categoryman.contract.TagEditPresenter;
import com.sankuai.meituan.retail.modules.exfood.categoryman.data.GetTagDetailRespData;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentInfo;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentInfoProvider;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentTabController;
import com.sankuai.meituan.retail.modules.exfood.correct.util.ActionBarUtils;
import com.sankuai.meituan.retail.modules.exfood.dialog.ExFoodCategoryChoseDialog;
import com.sankuai.meituan.retail.modules.exfood.view.EditFoodCategoryBootomView;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeFragment;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeResultEntity;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.TrackingParamsBuilder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves three roles: it handles the bottom bar's choose, delete and move callbacks, it supplies
 * the fragment list to FragmentTabController, and it is the view side of TagEditPresenter.
 */
public class ExFoodCategoryEditActivity extends RetailBaseActivity implements EditFoodCategoryBootomView.CategoryChooseListener, FragmentInfoProvider, TagEditContract.View {
    /**
     * Intent extra keys read in handleIntent; when a key is absent the Bundle getters return
     * false, null or 0.
     */
    public static final String FOOD_CATEGORY_PARENT_ID = "food_category_parent_id";
    public static final String FOOD_CATEGORY_NAME = "food_category_name";
    public static final String FOOD_CATEGORY_IS_NEW = "is_new_category";

    @BindView(R.id.edit_category_second)
    public EditText editCategorySecond;
    @BindView(R.id.txt_category_parent)
    public TextView txtCategoryParent;
    @BindView(R.id.editFoodCategoryView)
    public EditFoodCategoryBootomView bootomView;

    /**
     * Starts as an empty TagValue. When editing it is replaced by the "product_tag" parcel and
     * later by the server copy from getDetailData. getCurrentCategoryVo writes the typed name into
     * this same object, so saving sends it.
     */
    public TagValue mTagValue = new TagValue();
    /**
     * A non-empty value on a new category selects the create_second mode; after details load it is
     * overwritten with parentName.
     */
    public String mParentGategoryName = "";
    /**
     * Parent id given to a new category in saveCategory; it is 0 when the extra is absent.
     */
    public long mFoodCategoryParentId = 0;
    public boolean isNewCategory = false;
    /**
     * Filled by loadCategoryData on every onStart and handed to the chooser activity; it stays
     * null until the first response arrives.
     */
    public ArrayList<TagValue> mFoodCategories;// 用户一级、二级菜品分类
    @BindView(R.id.txt_category_parent_des)
    public TextView txtCategoryParentDes;
    @BindView(R.id.txt_category_child_des)
    public TextView txtCategoryChildDes;

    /**
     * Request codes for the chooser activity. An OK result for FIRST_CATEGORY_CHANGE reloads the
     * details, and an OK result for SECOND_CATEGORY_CHANGE closes this screen.
     */
    public static final int FIRST_CATEGORY_CHANGE = 0;
    public static final int SECOND_CATEGORY_CHANGE = 1;
    /**
     * Fragments are initialised only in first-level modes, so findFragment can return null in the
     * other modes.
     */
    public final FragmentTabController supportFragmentHelper = new FragmentTabController(this);
    public static final String RETAIL_SALE_TIME = "RetailSaleTimeFragment";
    /**
     * The presenter reports back through onGetTagDetail and onSaveFoodCategory.
     */
    public final TagEditContract.Presenter presenter = new TagEditPresenter(this);
    @BindView(R.id.tv_sale_time)
    public TextView tvSaleTime;
    /**
     * Holds "none", "create_first", "create_second", "edit_first" or "edit_second". initData sets
     * it, onCreate uses it to decide whether to set up fragments, and onResume passes it to
     * tracking.
     */
    public String editEnum = "none";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_edit_food_category_second));
        // Binding must come first, because handleIntent already calls bootomView. handleIntent
        // must also run before initData, which reads isNewCategory and mTagValue.
        ButterKnife.bind(this);
        handleIntent();
        initData();
        // Only first-level modes host the pinning schedule fragment.
        if ("edit_first".equals(editEnum) || "create_first".equals(editEnum)) {
            supportFragmentHelper.initFragments(this, savedInstanceState, R.id.layoutFunction);
            tvSaleTime.setVisibility(View.VISIBLE);
            ViewUtils2.setVisible(tvSaleTime, mTagValue != null);
            if (!TextUtils.isEmpty(mTagValue.name)) {
                tvSaleTime.setText(mTagValue.name + "\"设置限时置顶");
            }
            // Detail is requested only for an existing category with a nonzero id, so in
            // create_first the schedule starts empty.
            if (mTagValue != null && mTagValue.id != 0) {
                presenter.loadTagDetail(String.valueOf(mTagValue.id));
            }
        }
        // Validates the name when the field loses focus: an input of "  " trims to "" and sets an
        // error, while any other text clears it. hasError later reads this error.
        editCategorySecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(editCategorySecond.getText().toString().trim())) {
                        editCategorySecond.setError(getString(R.string.retail_act_not_empty));
                    } else {
                        editCategorySecond.setError(null);
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the controller keep its fragments across activity recreation.
        supportFragmentHelper.saveState(outState);
    }

    private void handleIntent() {
        // A missing extras bundle is replaced by an empty one, so the getters below return
        // defaults instead of being called on null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        isNewCategory = bundle.getBoolean(FOOD_CATEGORY_IS_NEW);
        mParentGategoryName = bundle.getString(FOOD_CATEGORY_NAME);
        mFoodCategoryParentId = bundle.getLong(FOOD_CATEGORY_PARENT_ID);
        if (!isNewCategory) {
            // When editing, the parcel under "product_tag" is passed to the bottom bar before the
            // server details arrive.
            mTagValue = bundle.getParcelable("product_tag");
            bootomView.setTagValue(mTagValue);
        } else {//新增分类时直接弹出软键盘
            // A new category starts with an empty name field, so the keyboard is requested at
            // once.
            expandSoftKeyboard();
        }
    }

    /**
     * Picks the mode. For example, a new category with parent name "A" gives create_second, and
     * one with an empty or null name gives create_first. An edited category with parentId 0 gives
     * edit_first, and any other parentId gives edit_second. Only edit_second reaches the early
     * return that shows the bottom bar; every other path hides it.
     */
    private void initData() {
        if (isNewCategory) {//新增分类
            if (!TextStyleUtils.isEmptyOrNull(mParentGategoryName)) {// 新建二级分类
                ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_create_second_category));
                editEnum = "create_second";
                txtCategoryChildDes.setText(R.string.retail_category_second_category_name);
            } else {// 新建一级分类
                ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_create_first_category));
                editEnum = "create_first";
                txtCategoryChildDes.setText(R.string.retail_category_first_category_name);
            }
            txtCategoryParentDes.setVisibility(View.GONE);
            txtCategoryParent.setVisibility(View.GONE);
        } else {//编辑分类
            if (mTagValue.parentId == 0) {// 编辑一级分类
                ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_manager_limit_top));
                editEnum = "edit_first";
                txtCategoryChildDes.setText(R.string.retail_category_first_category_name);
            } else {
                ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_edit_second_category));// 编辑二级分类
                editEnum = "edit_second";
                txtCategoryChildDes.setText(R.string.retail_category_second_category_name);
            }
            // Fetches the server copy of the category, which replaces mTagValue when it arrives.
            getDetailData(mTagValue.id);
            if (mTagValue.parentId != 0) {//一级分类不能移出、删除
                bootomView.setVisibility(View.VISIBLE);
                bootomView.setOnChooseCategoryDialogListener(this);
                return;
            }
        }
        bootomView.setVisibility(View.GONE);
    }

    /**
     * Shows progress and fetches the category by id. On success it replaces mTagValue and the
     * parent name and redraws the view. On error it only hides progress, so the earlier values
     * stay. onActivityResult also calls this after the parent changes.
     */
    private void getDetailData(long id) {
        showProgress(R.string.retail_category_loading);
        WMNetwork.a(WMNetwork.a(CategoryService.class).getFoodCategory(String.valueOf(id)),
                new ResponseSubscriber<BaseResponse<TagValue>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<TagValue> value) {
                        hideProgress();
                        mTagValue = value.data;
                        bootomView.setTagValue(mTagValue);
                        mParentGategoryName = mTagValue.parentName;
                        updateView(mTagValue);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<TagValue>> wrapper) {
                        super.handleError(wrapper);
                        hideProgress();
                    }
                }, getNetWorkTag()
        );
    }

    /**
     * For parentId 0 the parent row and the name field are hidden, so a first-level edit on this
     * screen changes only the schedule. For a positive parentId the parent name is shown, and
     * tapping it opens the chooser with FIRST_CATEGORY_CHANGE. A negative parentId matches neither
     * branch and only sets the name text.
     */
    private void updateView(TagValue goodsCategory) {
        editCategorySecond.setText(goodsCategory.name);
        if (goodsCategory.parentId == 0) {// 编辑一级分类
            txtCategoryParentDes.setVisibility(View.GONE);
            txtCategoryParent.setVisibility(View.GONE);
            ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_edit_first_category));
            txtCategoryChildDes.setText(getString(R.string.retail_category_first_category_name));
            txtCategoryChildDes.setVisibility(View.GONE);
            editCategorySecond.setVisibility(View.GONE);
        } else if (goodsCategory.parentId > 0) {// 编辑二级分类
            txtCategoryParentDes.setVisibility(View.VISIBLE);
            txtCategoryParent.setVisibility(View.VISIBLE);
            txtCategoryParent.setText(goodsCategory.parentName);
            ActionBarUtils.setActionBarTitle(this, getString(R.string.retail_category_edit_second_category));// 编辑二级分类
            txtCategoryChildDes.setText(R.string.retail_category_second_category_name);
            txtCategoryParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseCategoryDialog(FIRST_CATEGORY_CHANGE);
                }
            });
        }
        // Refreshes the bottom bar text after its tag value has been replaced.
        bootomView.updateDescription();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_menu_save, menu);
        // Reuses the shared save menu with this screen's own title.
        menu.findItem(R.id.action_save_food).setTitle(R.string.retail_category_page_title);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save_food:
                // Save and home both send the click event with the spu level of the current tag.
                AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
                saveCategory();
                return true;
            case android.R.id.home:
                AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
                if (isDataChange()) {
                    SaleTimeUtil.showExitEditDialog(this);
                }
                return true;
        }
        // Every item, handled or not, returns true here, so none reaches super.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The category list is fetched again on every start, including the return from the chooser
        // activity.
        loadCategoryData();
    }

    /**
     * 加载分类数据
     */
    private void loadCategoryData() {
        WMNetwork.a(WMNetwork.a(ApiService.class).request(String.valueOf(0), String.valueOf(-1)),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse data) {
                        // The raw response is cast to FoodTagResponse; errors fall back to the
                        // subscriber's default handling.
                        applyFoodTagResponse((FoodTagResponse) data);
                    }
                },
                getNetWorkTag());
    }

    private void applyFoodTagResponse(@NonNull FoodTagResponse data) {
        // scanSwitch is kept in a static field of FoodUtil, so other code reading it sees this
        // value.
        FoodUtil.scanSwitch = data.scanSwitch;
        mFoodCategories = data.data;
    }

    private void showChooseCategoryDialog(int operate) {
        // Writes the current typed name into mTagValue before it is parcelled, so the chooser
        // receives the edited name.
        mTagValue.name = editCategorySecond.getText().toString().trim();
        Intent intent = new Intent(this, ExFoodCategoryChoseDialog.class);
        intent.putExtra("product_tag", (Parcelable) mTagValue);
        intent.putParcelableArrayListExtra("product_tag_list", mFoodCategories);
        startActivityForResult(intent, operate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FIRST_CATEGORY_CHANGE://一级分类变更
                if (resultCode == RESULT_OK) {
                    getDetailData(mTagValue.id);//刷新聚合信息
                }
                break;
            case SECOND_CATEGORY_CHANGE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates, then builds the payload. With weeks and part-time slots both filled, topFlag is
     * 1, timeZone is shippingTime and the save happens at once. With no fragment, as in
     * second-level modes, entity is null, so topFlag is 0, timeZone is "" and the save happens at
     * once. If weeks or part time is empty, the same values are built but a confirmation dialog
     * runs before saving.
     */
    private void saveCategory() {
        if (hasError()) {
            ToastUtils2.showToastById(this, R.string.retail_food_error_fomats);
            return;
        }
        int topFlag = 0;
        RetailSaleTimeFragment fragment = (RetailSaleTimeFragment) supportFragmentHelper.findFragment(this, RETAIL_SALE_TIME);
        TimeResultEntity entity = null;
        if (fragment != null) {
            entity = fragment.onConfirm2();
        }
        // An incomplete form stops the save here without the toast used for a name error.
        if (entity != null && !entity.isFormComplete) {
            return;
        }
        // category is the very object mTagValue, so the assignments below also change the activity
        // state.
        final TagValue category = getCurrentCategoryVo();
        if (isNewCategory) {
            // A new first-level category gets parent id 0 from the absent extra.
            category.parentId = mFoodCategoryParentId;
        }
        if (entity != null && !entity.isPartTimeEmpty) {
            topFlag = 1;
        }
        category.name = editCategorySecond.getText().toString().trim();
        category.topFlag = topFlag;
        category.timeZone = entity != null && !entity.isPartTimeEmpty ? entity.shippingTime : "";
        if (entity == null || !(entity.isWeeksEmpty || entity.isPartTimeEmpty)) {
            presenter.saveFoodCategory(category);
        } else {
            SaleTimeUtil.showUnsetTimeDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.saveFoodCategory(category);
                }
            });
        }
    }

    private boolean hasError() {
        // If the field has focus, clearFocus fires the focus listener, so the error reflects the
        // current text before it is read.
        editCategorySecond.clearFocus();
        return editCategorySecond.getError() != null;
    }

    /**
     * 判断数据是否有变化
     */
    private boolean isDataChange() {
        TagValue category = getCurrentCategoryVo();
        if (category.equals(mTagValue)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前分类
     */
    private TagValue getCurrentCategoryVo() {
        // Returns mTagValue itself rather than a copy, after overwriting its name with the trimmed
        // text.
        mTagValue.name = editCategorySecond.getText().toString().trim();
        return mTagValue;
    }

    /**
     * 直接弹出输入法
     */
    public void expandSoftKeyboard() {
        // Asks the window to show the soft keyboard when it gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onChooseCategory() {
        // Each bottom bar callback sends the same click event and then delegates.
        AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
        showChooseCategoryDialog(SECOND_CATEGORY_CHANGE);
    }

    @Override
    public void onDeleteCategory(long id) {
        AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
        deleteCategory(id);
    }

    @Override
    public void onFirstCategoryChange(TagValue category) {
        AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
        firstCategoryChange(category);
    }

    /**
     * Asks for confirmation before moving the category to first level. The negative button carries
     * the yes label: it sets parentId to 0 and saves. The positive "no" button finishes without
     * saving, and touching outside cannot dismiss the dialog.
     */
    private void firstCategoryChange(final TagValue category) {
        WmAlertDialog alertDialog = new WmAlertDialog.Builder(this).create();
        alertDialog.setMessageRes(R.string.retail_category_adjust_to_first_tip_message);
        alertDialog.setNegativeButton(getString(R.string.retail_alert_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //类目移动为一级类时，parentId 传0即可
                category.parentId = 0;
                saveCategoryChanged(category);
            }
        });
        alertDialog.setPositiveButton(getString(R.string.retail_alert_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Serialises the whole category to JSON with Gson and posts it directly, bypassing the
     * presenter. Success finishes without setting a result, and failure shows a toast.
     */
    private void saveCategoryChanged(TagValue category) {
        WMNetwork.a(WMNetwork.a(CategoryService.class).saveFoodCategory(new Gson().toJson(category)),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse data) {
                        finish();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                        super.handleError(wrapper);
                        showToast(R.string.retail_category_save_failure);
                    }
                }, getNetWorkTag());
    }

    /**
     * The delete request is sent only from the delete button. Success shows a toast and closes the
     * screen, and errors get only the default handling. The exit button has no listener.
     */
    private void deleteCategory(final long categoryId) {
        WmAlertDialog dialog = new WmAlertDialog.Builder(this).create();
        dialog.setTitle(R.string.retail_category_delete_dialog_tip_title);
        dialog.setMessageRes(R.string.retail_category_delete_dialog_tip_message);
        dialog.setNegativeButton(getString(R.string.retail_alert_del), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WMNetwork.a(WMNetwork.a(CategoryService.class).deleteCategory(String.valueOf(categoryId)),
                        new ResponseSubscriber<BaseResponse>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse data) {
                                showToast(R.string.retail_category_delete_complete);
                                ExFoodCategoryEditActivity.this.finish();
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                                super.handleError(wrapper);
                            }
                        }, getNetWorkTag());
            }
        });
        dialog.setPositiveButton(getString(R.string.retail_alert_exit), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Supplies one sale-time fragment under RETAIL_SALE_TIME, the tag that findFragment looks up.
     * The spu level is taken from mTagValue at the moment the controller asks for the list.
     */
    @Override
    public List<FragmentInfo> provideFragmentInstanceList() {
        List<FragmentInfo> items = new ArrayList<>(4);
        Bundle args = new Bundle();
        SaleTimePageEnterData enterData = new SaleTimePageEnterData();
        enterData.setFirstLabel(getString(R.string.retail_category_top_period));
        enterData.setSecondLabel(getString(R.string.retail_category_top_part_time));
        enterData.setUE2(true);
        enterData.setAddSalePartTimeLabel(getString(R.string.retail_category_add_sale_time));
        enterData.setSpuLevel(SaleTimeUtil.getSpuLevel(mTagValue));
        enterData.setOriginBusiness("category_create_edit");
        args.putParcelable("SaleTimePageEnterData", enterData);
        items.add(new FragmentInfo(new RetailSaleTimeFragment(), RETAIL_SALE_TIME, args));
        return items;
    }

    /**
     * Parses the saved timeZone string into per-day ranges, writes the resulting day flags and the
     * week text into the fragment, and replaces its part-time rows. For example, two selected
     * slots clear the old rows and add rows at 0 and 1. The row count is then 2, so the add button
     * stays visible. An empty slot list leaves the existing rows in place.
     */
    @Override
    public void onGetTagDetail(GetTagDetailRespData data) {
        RetailSaleTimeFragment fragment = (RetailSaleTimeFragment) supportFragmentHelper.findFragment(this, RETAIL_SALE_TIME);
        if (data != null && data.getTimeZone() != null && fragment != null) {
            String timeZone = data.getTimeZone();
            if (!ProductUtil.isEmpty((CharSequence) timeZone)) {
                List<List<OpenHoursRange>> ranges = SaleTimeUtil.parseOpenHours(timeZone);
                if (!ranges.isEmpty()) {
                    fragment.selectedWeeks = SaleTimeUtil.toDayFlags(ranges);
                    fragment.edSaleDate.setText(SaleTimeUtil.formatWeekDays(fragment.selectedWeeks, ""));
                    List<OpenHoursRange> partTimes = SaleTimeUtil.selectDayHours(ranges, fragment.selectedWeeks);
                    fragment.openHours.clear();
                    fragment.openHours.addAll(partTimes);
                    if (!partTimes.isEmpty()) {
                        fragment.llSaleTimeList.removeAllViews();
                    }
                    for (int i = 0; i < partTimes.size(); i++) {
                        SaleTimeUtil.addPartTimeViewAt(fragment.llSaleTimeList, i, partTimes.get(i),
                                fragment.timeFormat, fragment.enterData, fragment, fragment);
                    }
                }
                // 时段数达到 5 个时显示说明并隐藏添加按钮
                boolean isFull = fragment.llSaleTimeList.getChildCount() == 5;
                // The count comes from the views, so when parsing yields no ranges the fragment's
                // existing rows decide the state.
                ViewUtils2.setVisible(fragment.tvSaleTimeDesc, isFull);
                ViewUtils2.setVisible(fragment.tvSaleTimeAdd, !isFull);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsHelper.createBuilder("").addParam("spu_level", SaleTimeUtil.getSpuLevel(mTagValue)).sendClick();
        // Back always goes through the exit dialog instead of finishing directly.
        SaleTimeUtil.showExitEditDialog(this);
    }

    @Override
    public void onSaveFoodCategory() {
        showToast(R.string.retail_toast_save_success);
        // The presenter calls this after a successful save; RESULT_OK tells the caller that
        // started this screen for result that it succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        // The tracking call runs before super.onResume with the current mode and tag value.
        TrackingParamsBuilder.trackTagValue(this, editEnum, mTagValue);
        super.onResume();
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }
}
