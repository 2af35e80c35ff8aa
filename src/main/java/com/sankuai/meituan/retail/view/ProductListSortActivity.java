/*
 * Runs the product sorting screen. It reads the starting category and the category list from the
 * launching intent, either as JSON strings or as parcelables, and passes them to a product list
 * fragment, a category list fragment and a category picker dialog. Each bottom button checks a
 * permission and posts an event object into a live value of an activity-scoped SortActionVM, so
 * components holding that view model can react. Editing categories needs selected products in the
 * list fragment's adapter. The picker then calls clickSubmit, which packs the chosen categories,
 * the selected products and the picker's opening time into one event. fetchIntent must run before
 * initFragment, because the fragments are built from the fields it fills.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CityHelpButton;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.domain.bean.event.CategorySortEvent;
import com.sankuai.meituan.retail.domain.bean.event.DeleteSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.OnlineSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.TimeSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.UnderlineSortEvent;
import com.sankuai.meituan.retail.domain.viewmodel.SortActionVM;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.ProductSortPresenter;
import com.sankuai.meituan.retail.presenter.TagManagePresenter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListSortActivity extends RetailMVPActivity<TagManagePresenter> implements
        ProductListContract.ProductListPresenter, CategorySelectFragment.ICategorySelectListener {

    /**
     * Time in milliseconds when clickEditCategory last showed the picker; clickSubmit passes it
     * into ModifyCategorySpuData, and it stays zero until the picker opens.
     */
    public long startTime;
    /**
     * Starts empty; fetchIntent replaces it, and initFragment hands it to the category list
     * fragment and the picker.
     */
    public ArrayList<TagValue> mTagValueList = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Value of the "isFromMRN" extra that selects JSON parsing in fetchIntent; any other value,
     * including the default "0", takes the parcelable path.
     */
    public static String IS_FROM_MRN = "1";

    /**
     * Cancel callback that does nothing, so the selection and the view model stay as they were.
     */
    @Override
    public void clickCancel() {

    }

    public CategorySelectFragment mCategorySelectFragment;
    public SortCategoryListFragment mCategoryListFragment;
    public ProductListSortFragment mProductListSortFragment;
    /**
     * Category the screen opened on, or null when the intent carries none; both fragments receive
     * it under "extra_food_category".
     */
    public TagValue mSelectedTagValue;
    /**
     * Obtained through ViewModelProviders.of(this), so it is scoped to this activity, survives
     * configuration changes, and any caller asking with this activity gets the same instance.
     */
    public SortActionVM mViewModel;
    public CityHelpButton commonProblemViewManager;

    static {
        com.meituan.android.paladin.Paladin.record(-545029654465169187L);
    }

    public ProductListSortActivity() {
        // Created in the constructor because onCreate adds its button before any other setup.
        commonProblemViewManager = new CityHelpButton();
    }

    /**
     * Help page that the help menu item opens through the router.
     */
    public static final String URL_HELP_PAGE = "https://training" +
            ".example/i/college/article/7036";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SortActionVM.class);
        // 求助按钮
        commonProblemViewManager.addQuestionButton(this);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before initFragment, which copies mSelectedTagValue and mTagValueList into the
        // fragment arguments.
        fetchIntent();
        setTitle(getString(R.string.retail_product_sort_title));
        initFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the help menu; returning true makes it show.
        getMenuInflater().inflate(R.menu.retail_menu_how_to_use, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens URL_HELP_PAGE and consumes the click; other items fall through to
        // the base class.
        if (item.getItemId() == R.id.menu_help_item) {
            MemoryGcHook
                    .createRoute(WmRouterHelper.getInstance(), URL_HELP_PAGE)
                    .open(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The help button is re-attached to the window after every base resume.
        super.onResume();
        // 求助按钮
        commonProblemViewManager.attachToWindow(getWindow());
    }


    @Override
    public boolean isNewTheme() {
        return true;
    }

    public void fetchIntent() {
        // When a patch redirect is installed and supports this method, the call goes to the patch
        // and the body below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26d1fc2dde012c4a232126525c6dfe06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26d1fc2dde012c4a232126525c6dfe06");
            return;
        }
        Intent intent = getIntent();
        // With no intent or no extras, both fields keep their defaults: null and the empty list.
        if(intent != null && intent.getExtras() != null){
            try {
                Bundle bundle = intent.getExtras();
                // A missing flag reads as "0" and goes to the parcelable branch; "1" means both
                // extras are JSON strings parsed with Gson.
                String isFromMRN = bundle.getString("isFromMRN", "0");
                if(TextUtils.equals(isFromMRN, IS_FROM_MRN)){
                    String tagValue = bundle.getString("extra_food_category");
                    String tagValueList = bundle.getString("extra_food_category_list");
                    // Empty or null strings skip parsing, so the matching field keeps its current
                    // value.
                    if(!TextStyleUtils.isEmptyOrNull(tagValue)){
                        mSelectedTagValue = new Gson().fromJson(tagValue, TagValue.class);
                    }
                    if(!TextStyleUtils.isEmptyOrNull(tagValueList)){
                        // The TypeToken keeps the generic element type, so Gson builds TagValue
                        // objects instead of generic maps.
                        mTagValueList = new Gson().fromJson(tagValueList, new TypeToken<ArrayList<TagValue>> () {}.getType());
                    }
                }else {
                    // 从Native页面进入
                    mSelectedTagValue = bundle.getParcelable("extra_food_category");
                    // Replaces the list with whatever the bundle holds under this key, without an
                    // emptiness check.
                    mTagValueList = bundle.getParcelableArrayList("extra_food_category_list");
                }
            }catch (Exception e){
                // Any failure, such as malformed JSON or a wrong parcelable type, is logged and
                // counted with the source flag. The activity then carries on with whatever the
                // fields held when the failure happened.
                e.printStackTrace();
                AppLogger.logExceptionWithTag("Product_Sort_Intent_Params_Parse", e);
                Map<String,String> map = new HashMap<>();
                map.put("isFromMrn", intent.getExtras().getString("isFromMRN", "0"));
                QualityMonitor.reportValue("retail_product_sort_intent_params_parse_exception",1, map);
            }
        }
    }

    /**
     * Builds the two embedded fragments and the picker from the fields that fetchIntent filled;
     * replace swaps each new fragment into its container.
     */
    private void initFragment() {
        mProductListSortFragment = new ProductListSortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_food_category", mSelectedTagValue);
        if (getIntent() != null) {
            // The task, group and activity ids are read as longs, default to 0, and go only to the
            // product list fragment.
            bundle.putLong("taskId", IntentExtras.getLongExtra(getIntent(), "taskId", 0));
            bundle.putLong("taskGroupId", IntentExtras.getLongExtra(getIntent(), "taskGroupId", 0));
            bundle.putLong("activityId", IntentExtras.getLongExtra(getIntent(), "activityId", 0));
        }
        mProductListSortFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the commit run even after state has been saved instead of
        // throwing, at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, mProductListSortFragment).commitAllowingStateLoss();

        mCategoryListFragment = new SortCategoryListFragment();
        Bundle bundleCategory = new Bundle();
        bundleCategory.putParcelable("extra_food_category", mSelectedTagValue);
        bundleCategory.putParcelableArrayList("extra_food_category_list", mTagValueList);
        mCategoryListFragment.setArguments(bundleCategory);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_category_list, mCategoryListFragment).commitAllowingStateLoss();

        // The picker is created here but not shown; clickEditCategory shows it, and setListener
        // makes this activity receive its callbacks such as clickSubmit.
        mCategorySelectFragment = CategorySelectFragment.newInstance(mTagValueList);
        mCategorySelectFragment.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy hooks bracket the whole result handling, before and after super.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 232 posts a confirm event; every other result only reaches the base
        // class.
        if (requestCode == 232) {
            mViewModel.getConfirmEvents().setValue("onActivityResult");
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onBackPressed() {
        // The reset event is posted before super, while the activity is still alive; its value is
        // just the label "onDestroy".
        mViewModel.getResetEvents().setValue("onDestroy");
        super.onBackPressed();
    }

    @Override
    public PresenterProvider2<TagManagePresenter> getPresenterFactory() {
        return super.getPresenterFactory();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_sort_layout);
    }

    /**
     * The button and its text label share this handler, as in the handlers below.
     */
    @OnClick({R.id.btn_sale_on, R.id.tv_sale_on})
    public void clickOnSale() {
        // A missing permission ends the click without posting any event.
        if (!com.sankuai.meituan.retail.audit.ProductPermissionManager.getInstance().hasPermission(111400L, true)) {
            return;
        }
        mViewModel.categoryEvents.setValue(new OnlineSortEvent());
    }

    @OnClick({R.id.btn_sale_off, R.id.tv_sale_off})
    public void clickOffSale() {
        if (!com.sankuai.meituan.retail.audit.ProductPermissionManager.getInstance().hasPermission(111400L, true)) {
            return;
        }
        mViewModel.typeEvents.setValue(new UnderlineSortEvent());
    }

    @OnClick({R.id.btn_change, R.id.tv_change})
    public void clickEditCategory() {
        if (!com.sankuai.meituan.retail.audit.ProductPermissionManager.getInstance().hasPermission(111100L, true)) {
            return;
        }
        // The clear event is posted before the selection check, so it fires even when the toast is
        // shown.
        mViewModel.clearEvents.setValue("report");
        // A missing fragment, presenter or adapter counts the same as an empty selection and only
        // shows the hint toast.
        if (mProductListSortFragment == null
                || mProductListSortFragment.getPresenter() == null
                || ((mProductListSortFragment.getPresenter())).getAdapter() == null
                || CollectionUtil.isEmpty((((mProductListSortFragment.getPresenter())).getAdapter().getSelectedList()))) {
            ToastUtils2.showToastRes(R.string.retail_product_sort_check_selected);
        } else if (!getSupportFragmentManager().isStateSaved()) {
            // This is reached only when state is not yet saved, since showing a dialog fragment
            // then would throw. It is also skipped while the dialog is showing, so a double tap
            // opens it once.
            if (mCategorySelectFragment != null && !DialogManager.getInstance().isDialogShowing(mCategorySelectFragment)) {
                // Taken just before showing, so clickSubmit passes the picker's opening time along
                // with the result.
                startTime = System.currentTimeMillis();
                mCategorySelectFragment.show(getSupportFragmentManager(), "EditCategory");
            }
        }
    }

    @OnClick({R.id.btn_delete, R.id.tv_delete})
    public void clickDelete() {
        if (!com.sankuai.meituan.retail.audit.ProductPermissionManager.getInstance().hasPermission(111900L, true)) {
            return;
        }
        mViewModel.refreshEvents.setValue(new DeleteSortEvent());
    }

    @OnClick({R.id.btn_sale_time, R.id.tv_sale_time})
    public void clickSaleTime() {
        // Unlike the other buttons, the sale time button needs no permission check.
        mViewModel.priceEvents.setValue(new TimeSortEvent());
    }

    /**
     * Called by the picker with the chosen categories; an empty choice or an empty product
     * selection returns without posting anything.
     */
    @Override
    public void clickSubmit(List<TagValue> value) {
        if(CollectionUtil.isEmpty(value)){
            return ;
        }
        if (mProductListSortFragment == null
                || mProductListSortFragment.getPresenter() == null
                || ((mProductListSortFragment.getPresenter())).getAdapter() == null
                || CollectionUtil.isEmpty((((mProductListSortFragment.getPresenter())).getAdapter().getSelectedList()))) {
            return;
        }
        // The adapter's selected products are read at submit time, not cached from
        // clickEditCategory.
        List<WmProductSpuVo> spus = ((mProductListSortFragment.getPresenter())).getAdapter().getSelectedList();
        // For example, two chosen categories and three selected products, with the picker opened
        // at time T, give one CategorySortEvent carrying all of them and T.
        ModifyCategorySpuData data = new ModifyCategorySpuData(value, spus, startTime);
        mViewModel.searchEvents.setValue(new CategorySortEvent(data));
    }

    @Override
    public String reportOceanCid() {
        // Fixed page id returned for reporting.
        return "c_ixvoza_online_e_bys45mgh";
    }
}
