/*
 * Shows a narrowed, dialog-like activity that lists first-level categories, lets the user pick one
 * as the new parent of a category passed in through the intent, and saves that change over the
 * network. onCreate reads the list and the category from the intent extras, then initView passes
 * both to the adapter, whose selection callback records the chosen parent and colours the positive
 * button. A positive tap copies the parent's id into the category's parentId, turns the category
 * into JSON with Gson and sends it. Success returns RESULT_OK and closes the activity; failure
 * shows a toast and leaves it open. Requests carry the activity's network tag, so onDestroy can
 * cancel them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter.ExFoodCategoryFirstDialogAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.recycleview.MaxHightRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;

public class ExFoodCategoryChoseDialog extends BaseActivity {
    /**
     * Read by every PatchProxy.isSupport check below; when a check reports support, the call goes
     * to PatchProxy.accessDispatch, and in methods with a return after that call the original body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_clear_stock_count)
    public MaxHightRecyclerView rlCategory;
    /**
     * Candidate parents shown in the list, read from the "product_tag_list" extra; stays null if
     * the intent has no extras.
     */
    public ArrayList<WmProductTagVo> mCategoryParentList;
    public ExFoodCategoryFirstDialogAdapter mCategoryFirstAdapter;
    @BindView(R.id.et_surplus_stock_count)
    public TextView tvPositive;
    @BindView(R.id.btn_no_limit)
    public TextView tvNegative;
    /**
     * Category being given a new parent, read from the "product_tag" extra; its parentId is
     * overwritten on a confirmed tap, and the whole object is what gets saved.
     */
    private WmProductTagVo mCategory;
    /**
     * Stays null until the adapter reports a selection; the positive button will not save while it
     * is null.
     */
    private WmProductTagVo mCategoryParent;

    public ExFoodCategoryChoseDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d6fc75b1c6075bd4e6dc7b1c3ae1654", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d6fc75b1c6075bd4e6dc7b1c3ae1654", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "71d7045f3f607f9979da87e92eb48281", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "71d7045f3f607f9979da87e92eb48281", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_choose_category);
        // Width is the screen width less a 60 dp margin; for example, on a 1080 px screen where
        // dp2px returns 180, the width is 900 px. The change applies only once the attributes are
        // passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60.0F);

        getWindow().setAttributes(lp);
        // Binding must follow setContentView so the views exist, and processIntentExtra must run
        // before initView because initView hands mCategory and mCategoryParentList to the adapter.
        ButterKnife.bind(this);
        processIntentExtra();
        initView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b5848b8dff44254cf6af74adde76276", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b5848b8dff44254cf6af74adde76276", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // Cancels requests sent under this activity's network tag, the same tag
        // saveCategoryChanged uses.
        RequestTagUtils.cancelRequests(getNetWorkTag());
    }

    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314152efe9d5fff4227943fcd23c1ed4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314152efe9d5fff4227943fcd23c1ed4", new Class[0], Void.TYPE);
            return;
        }
        // Without extras both fields stay null; a null mCategory later makes a positive tap do
        // nothing once a parent is chosen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mCategoryParentList = bundle.getParcelableArrayList("product_tag_list");
            this.mCategory = bundle.getParcelable("product_tag");
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf120db32e04dc853be56a26b0c459d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf120db32e04dc853be56a26b0c459d3", new Class[0], Void.TYPE);
            return;
        }
        // Caps the list height at the screen height less 200 dp; for example, 1920 px minus 600 px
        // (200 dp at 3x) gives 1320 px.
        int height = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(this, 200.0F);
        rlCategory.setListViewHeight(height);
        // The adapter gets the current category, with null as its third argument; the parent list
        // is supplied only after the adapter is attached, through setCategoryList.
        mCategoryFirstAdapter = new ExFoodCategoryFirstDialogAdapter(this, mCategory, null);
        rlCategory.setLayoutManager(new LinearLayoutManager(this));
        rlCategory.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, 4, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_edit_line)));
        rlCategory.setAdapter(mCategoryFirstAdapter);
        mCategoryFirstAdapter.setCategoryList(mCategoryParentList);
        mCategoryFirstAdapter.setOnCategorySelectedListener(new ExFoodCategoryFirstDialogAdapter.OnCategorySelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCategorySelected(int index, WmProductTagVo tag) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), tag}, this, changeQuickRedirect, false, "5be32343369688621797f2f44bcac985", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductTagVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), tag}, this, changeQuickRedirect, false, "5be32343369688621797f2f44bcac985", new Class[]{Integer.TYPE, WmProductTagVo.class}, Void.TYPE);
                    return;
                }
                // Updates the adapter's highlight and the remembered parent; the positive button
                // turns the theme colour on the first non-null pick and is not reset here.
                mCategoryFirstAdapter.setSelectedCategory(tag);
                mCategoryParent = tag;
                if (mCategoryParent != null) {
                    tvPositive.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.theme_color));
                }
            }
        });
    }

    /**
     * Both buttons reach this method through the click listeners set in the view binding, and the
     * view id picks the action.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_negative, com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_positive})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9e38f2092015c68f0ea80e9c3c502c2b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9e38f2092015c68f0ea80e9c3c502c2b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_negative) {
            // Closes without setting a result.
            finish();
        } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_positive) {
            // Saving needs both a chosen parent and a category; with a parent but no category, the
            // tap is ignored without feedback.
            if (mCategoryParent != null && mCategory != null) {
                // Changes the category object read from the intent, so the JSON sent carries the
                // new parent id.
                mCategory.parentId = mCategoryParent.id;
                saveCategoryChanged(mCategory);
            } else if (mCategoryParent == null) {
                // Toast asks the user to choose a first-level category.
                Toast.makeText(this, "请选择一项一级分类", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The outcome arrives only through the callback built below; this method returns as soon as
     * the request is sent.
     */
    private void saveCategoryChanged(WmProductTagVo categoryVo) {
        if (PatchProxy.isSupport(new Object[]{categoryVo}, this, changeQuickRedirect, false, "ea463fccb2948cd73150b364b4cfa69a", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVo}, this, changeQuickRedirect, false, "ea463fccb2948cd73150b364b4cfa69a", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fc35a1b36b6c44c15efe90a0fbefb5dd", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fc35a1b36b6c44c15efe90a0fbefb5dd", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // The caller learns of the change only through RESULT_OK; no data intent is
                // attached.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "87d58c606a654e2f2eb699e65ff4e92d", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "87d58c606a654e2f2eb699e65ff4e92d", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // After the base handling, a toast reports that saving the category failed; the
                // activity is not finished, so the positive button can be tapped again.
                super.onErrorResponse(errorResponse);
                Toast.makeText(ExFoodCategoryChoseDialog.this, "保存分类失败", Toast.LENGTH_SHORT).show();
            }
        };
        SaveCategoryRequestBuilder requestBuilder = WMNetwork.getService(SaveCategoryRequestBuilder.class);
        String json = new Gson().toJson(categoryVo);
        // Tagging with getNetWorkTag ties this request to the cancellation in onDestroy.
        WMNetwork.sendRequest(requestBuilder.request(json), callback, getNetWorkTag());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "564392685ee89ffc6568ba41ad7a284f", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "564392685ee89ffc6568ba41ad7a284f", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionHandler after the default handling.
        meituan.permission.PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
