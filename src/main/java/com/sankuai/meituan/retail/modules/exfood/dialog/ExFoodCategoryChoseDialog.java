/*
 * Activity that lets the user pick a first-level category for one second-level category and saves
 * that link on the server. onCreate sizes the window, binds the views, reads the parent list and
 * the category from the launching intent, then fills the list. Tapping a row stores that parent
 * and tints the confirm button. Confirming copies the parent's id into the category's parentId and
 * posts the whole category. A successful save returns RESULT_OK and closes the screen; a failed
 * one shows a toast and leaves the screen open for another try.
 */
package com.sankuai.meituan.retail.modules.exfood.dialog;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.adapter.ExFoodCategoryFirstDialogAdapter;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.widget.MaxHightRecyclerView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

@Keep
public class ExFoodCategoryChoseDialog extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6535388077584936265L);
    }

    /**
     * Stays null until a row is tapped, and confirm only shows a toast while it is null.
     */
    public TagValue mCategoryParent;   //选择一级分类
    public TagValue mCategory;         //新增二级分类或编辑二级分类
    public ArrayList<TagValue> mCategoryParentList;
    public ExFoodCategoryFirstDialogAdapter mCategoryFirstAdapter;
    @BindView(R.id.rl_category_data)
    public MaxHightRecyclerView rlCategory;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.tv_negative)
    public TextView tvNegative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every release except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(Paladin.trace(R.layout.retail_dialog_choose_category));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window spans the screen width less 60dp: a 1080px screen at density 3 gives 1080 -
        // 180 = 900px.
        lp.width = DisplayUtil2.getScreenWidth(this) - DisplayUtil2.dpToPx(this, 60.0F);
        getWindow().setAttributes(lp);

        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses rlCategory.
        ButterKnife.bind(this);
        processIntentExtra();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }

    private void processIntentExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, both fields stay null and the adapter is handed null values.
            mCategoryParentList = bundle.getParcelableArrayList("product_tag_list");
            mCategory = bundle.getParcelable("product_tag");
        }
    }

    private void initView() {
        // Caps the list height at the screen height minus 200dp: 1920 - 600 = 1320px at density 3.
        int listViewHeight = DisplayUtil2.getScreenHeight(this) - DisplayUtil2.dpToPx(this, 200.0F);
        rlCategory.setListViewHeight(listViewHeight);
        // The category being edited is handed to the adapter along with the parent list set just
        // below.
        mCategoryFirstAdapter = new ExFoodCategoryFirstDialogAdapter(this, mCategory, null);
        rlCategory.setLayoutManager(new LinearLayoutManager(this));
        rlCategory.setAdapter(mCategoryFirstAdapter);
        mCategoryFirstAdapter.setTagValues(mCategoryParentList);
        mCategoryFirstAdapter.setListener(new ExFoodCategoryFirstDialogAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTagValueClick(int layoutPosition, TagValue tagValue) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(layoutPosition), tagValue}, this, changeQuickRedirect, false, "0543373b5ebbf5b73e0fa106beabe829", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(layoutPosition), tagValue}, this, changeQuickRedirect, false, "0543373b5ebbf5b73e0fa106beabe829");
                    return;
                }
                // The selection is kept in two places: the adapter, which uses it to draw the
                // rows, and mCategoryParent, which the confirm button reads. The tint is applied
                // once and is never reverted.
                mCategoryFirstAdapter.setSelectedTagValue(tagValue);
                mCategoryParent = tagValue;
                if (mCategoryParent != null) {
                    tvPositive.setTextColor(getResources().getColor(R.color.retail_theme_color));
                }
            }
        });
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                finish();
                break;
            case R.id.tv_positive:
                // Both values must be set. parentId is written onto mCategory itself before the
                // save, so the object taken from the intent now carries the new parent. If
                // mCategory is null, a chosen parent does nothing.
                if (mCategoryParent != null && mCategory != null) {
                    mCategory.parentId = mCategoryParent.id;
                    saveCategoryChanged(mCategory);
                }
                // With no parent chosen, only a toast appears and the screen stays open.
                if (mCategoryParent == null) {
                    ToastUtils2.showToast(getString(R.string.retail_category_manager_first_choose));
                }
            default:
                break;
        }
    }

    private void saveCategoryChanged(TagValue mMTCategory) {
        if (PatchProxy.isSupport(new Object[]{mMTCategory}, this, changeQuickRedirect, false, "e43e7147b6d080bd30b1b578b3d84423", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mMTCategory}, this, changeQuickRedirect, false, "e43e7147b6d080bd30b1b578b3d84423");
            return;
        }
        CategoryService categoryService = WMNetwork.getService(CategoryService.class);
        // Gson turns the whole TagValue, including the new parentId, into the JSON string the
        // service sends.
        WMNetwork.request(categoryService.saveFoodCategory(new Gson().toJson(mMTCategory)),   //使用Gson对TagValue进行序列化
                new ResponseSubscriber<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // Success is the only path that reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                // The base error handling runs first, then a save-failure toast. The activity is
                // not finished, so the user can confirm again.
                super.handleError(wrapper);
                ToastUtils2.showToast(getString(R.string.retail_category_save_failure));
            }
        }, getNetWorkTag());
    }
}
