/*
 * Lets a user pick products, browsed by tag, to link to a product video. It either uploads a new
 * video file first (upload mode) or hands the chosen products back to the caller (edit mode).
 * onCreate reads the launch extras and calls loadCategory, which fetches the tags, selects the
 * first one and starts loadFoodData. loadFoodData fetches that tag's products 20 at a time and
 * appends them to mWmProductSpuVoList. The bottom buttons either run uploadVideo, which posts the
 * file and then links products through relationFoodToVideo or opens the video page, or finish with
 * a RESULT_OK list. mUploading and the progress dialog are shared between the button handler and
 * the upload callbacks.
 */
package com.sankuai.wme.wmproduct.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.video.adapter.RelateFoodAdapter;
import com.sankuai.wme.video.adapter.RelationFoodCategoryAdapter;
import com.sankuai.wme.video.api.ProductVideoSaveRelateProductsRequestBuilder;
import com.sankuai.wme.video.api.ProductVideoSaveRelateProductsResponse;
import com.sankuai.wme.video.util.VideoEntryType;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;
import com.sankuai.wme.wmproduct.net.api.ProductApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class RelationFoodActivity extends BaseTitleBackActivity {

    /**
     * Passed to each PatchProxy.isSupport/accessDispatch pair below; when isSupport returns true,
     * accessDispatch handles the call and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used as the log tag for the upload path and existence messages in uploadVideo.
     */
    public static final String TAG = RelationFoodActivity.class.getSimpleName();

    static {
        Paladin.record(-7967691082849468005L);
    }

    // 上传进度展示
    public TextView mTvVideoProgress;

    // 页面参数的 key
    public static final String KEY_ENTRY_MODE = "entry_mode";
    /**
     * Read in onCreate only when the mode is MODE_UPLOAD.
     */
    public static final String KEY_VIDEO_PATH = "video_path";
    /**
     * Read in onCreate only in edit mode and required by both buttons' edit branches, which return
     * early if it is null.
     */
    public static final String KEY_PRODUCT_VIDEO = "product_video";
    /**
     * Used twice: as the launch extra carrying existing relations in edit mode, and as the key of
     * the result list set by both buttons in edit mode.
     */
    public static final String KEY_RELATION_FOODS = "relation_foods";

    // 编辑视频请求码
    public static final int REQUEST_CODE_EDIT = 1001;

    // 模式：上传：0 编辑：1
    public static final int MODE_UPLOAD = 0;
    /**
     * onCreate treats any mode value other than MODE_UPLOAD as edit, because it only tests for
     * MODE_UPLOAD and sends everything else to the else branch.
     */
    public static final int MODE_EDIT = 1;

    // 分类和商品列表
    @BindView(R.id.lv_category)
    public ListView lvCategory;
    @BindView(R.id.lv_food)
    public ListView lvFood;
    @BindView(R.id.tv_category_name)
    public TextView tvCategoryName; //标签名称

    //底部按钮
    @BindView(R.id.tv_no_choose_food)
    public TextView tvNoChooseFood; //无商品
    @BindView(R.id.tv_confirm_food)
    public TextView tvConfirmFood; //已选择商品

    // 标签
    public RelationFoodCategoryAdapter mRelationFoodCategoryAdapter;
    // 食物商品
    public RelateFoodAdapter mRelationFoodItemAdapter;
    @BindView(R.id.refresh_empty)
    public EmptyView refreshEmpty;
    @BindView(R.id.pull_to_refresh_view)
    public PullToRefreshView pullToRefreshView;

    // 标签页面号
    public static final int PAGE_NUM_START = 1;
    /**
     * One-based page index for loadFoodData. It resets to PAGE_NUM_START on every tag change and
     * after tags load, and it only advances when a full page of PAGE_SIZE items arrives.
     */
    public int mPageNum = PAGE_NUM_START;

    // 加载内容列表一页的大小
    public static final int PAGE_SIZE = 20;

    // 当前标签类表
    public List<WmProductTagVo> mWmProductTagVoList;
    // 当前展示品的列表
    public List<WmProductSpuVo> mWmProductSpuVoList = new ArrayList<>();

    // 页面模式：上传/编辑
    public int mMode = MODE_UPLOAD;
    // 上传的视频path
    public String mUploadVideoPath;
    // 商品视频
    public WmProductVideo mWmProductVideo;
    /**
     * Rebuilt by every showUploadProgressDialog call. onProgress reads it without a null check, so
     * it must be created before the upload starts, which uploadVideo ensures by showing it first.
     */
    public Dialog mUploadProgressDialog;

    // 关联的商品
    public List<WmProductSpuVo> mRelateSpus;

    // 当前是否在上传视频，添加同步锁，防止快速点击事件触发多次上传
    public boolean mUploading = false;

    /**
     * Opens the screen for a result under REQUEST_CODE_EDIT. The caller gets KEY_RELATION_FOODS
     * back: an empty list from the "no product" button, or the current selection from the confirm
     * button.
     */
    public static void startRelationFoodActivityForEdit(Activity activity, WmProductVideo wmProductVideo, ArrayList<WmProductSpuVo> relationFoods) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductVideo, relationFoods}, null, changeQuickRedirect, true, "b2aa1bf79faecb8b72dc35299a5a95e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductVideo, relationFoods}, null, changeQuickRedirect, true, "b2aa1bf79faecb8b72dc35299a5a95e7");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/RelationFoodActivity")
                .putInt(RelationFoodActivity.KEY_ENTRY_MODE, MODE_EDIT)
                .putParcelable(RelationFoodActivity.KEY_PRODUCT_VIDEO, wmProductVideo)
                .putParcelableArrayList(RelationFoodActivity.KEY_RELATION_FOODS, relationFoods)
                .startForResult(activity, REQUEST_CODE_EDIT);
    }

    /**
     * Opens the screen in upload mode with a plain start, so no result comes back. On success the
     * screen opens the video page itself and finishes.
     */
    public static void startRelationFoodActivityForUpload(Activity activity, String videoPath) {
        if (PatchProxy.isSupport(new Object[]{activity, videoPath}, null, changeQuickRedirect, true, "68ae08824dc908f8f4aeddeeacc6867b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, videoPath}, null, changeQuickRedirect, true, "68ae08824dc908f8f4aeddeeacc6867b");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/RelationFoodActivity")
                .putInt(RelationFoodActivity.KEY_ENTRY_MODE, RelationFoodActivity.MODE_UPLOAD)
                .putString(RelationFoodActivity.KEY_VIDEO_PATH, videoPath)
                .start(activity);
    }

    /**
     * Views are bound and both adapters exist before the extras are read, because edit mode
     * preselects products on mRelationFoodItemAdapter. Without an intent bundle, loadCategory
     * never runs and the lists stay empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.activity_relation_food));
        ButterKnife.bind(this);
        tvNoChooseFood.setOnClickListener(new ButtonClickListener());
        tvConfirmFood.setOnClickListener(new ButtonClickListener());

        mRelationFoodCategoryAdapter = new RelationFoodCategoryAdapter(this);
        lvCategory.setAdapter(mRelationFoodCategoryAdapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the tag that is already selected is ignored. Otherwise it would clear
                // the accumulated products and reload page one.
                if (mRelationFoodCategoryAdapter == null
                        || mRelationFoodCategoryAdapter.selectedIndex == position) {
                    return;
                }
                mRelationFoodCategoryAdapter.setSelectedIndex(position);
                // Switching tags restarts paging. The shared list is cleared and pushed to the
                // adapter so the old tag's products vanish before the new tag's first page
                // arrives.
                mPageNum = PAGE_NUM_START;
                mWmProductSpuVoList.clear();
                mRelationFoodItemAdapter.setProducts(mWmProductSpuVoList);
                loadFoodData();
            }

        });

        refreshEmpty.setEmptyText(getString(R.string.exfood_empty_offine_activity));
        lvFood.setEmptyView(refreshEmpty);
        // Only the footer pull is used: each pull calls loadFoodData, which requests page mPageNum
        // of the current tag.
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(true);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                loadFoodData();
            }
        });

        mRelationFoodItemAdapter = new RelateFoodAdapter(this);
        // Selection changes in the product list are forwarded to the tag list through this
        // listener.
        mRelationFoodItemAdapter.listener = mOnRelationFoodSelectedListener;
        lvFood.setAdapter(mRelationFoodItemAdapter);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent, so a bundle without a mode falls into
                // MODE_UPLOAD.
                mMode = bundle.getInt(KEY_ENTRY_MODE);
                if (mMode == MODE_UPLOAD) {
                    mUploadVideoPath = bundle.getString(KEY_VIDEO_PATH);
                } else {
                    mWmProductVideo = bundle.getParcelable(KEY_PRODUCT_VIDEO);
                    mRelateSpus = bundle.getParcelableArrayList(KEY_RELATION_FOODS);
                    if (mRelateSpus != null) {
                        // Marks the products already linked to the video as selected, so the user
                        // starts from the current relations.
                        mRelationFoodItemAdapter.setSelectedProducts(mRelateSpus);
                    }
                }
                loadCategory();
            }
        }
    }

    /**
     * Both bottom buttons share this handler, which branches on the view id and then on mMode.
     */
    private final class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_no_choose_food:
                    // In upload mode this uploads the video without linking any products. In edit
                    // mode it returns an empty list, which the caller receives as "no related
                    // products". mUploading blocks a second upload while one is still running.
                    if (mMode == MODE_UPLOAD) {
                        if (!mUploading) {
                            uploadVideo(false);
                        }
                    } else {
                        if (mWmProductVideo == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(RelationFoodActivity.KEY_RELATION_FOODS, new ArrayList<WmProductSpuVo>());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case R.id.tv_confirm_food:
                    if (mRelationFoodItemAdapter == null
                            || mRelationFoodItemAdapter.selectedProducts == null) {
                        return;
                    }
                    // An empty selection is refused with a toast, so confirm never links zero
                    // products. Use the "no product" button for that case.
                    if (mRelationFoodItemAdapter.selectedProducts.size() == 0) {
                        ToastUtils2.showToast(RelationFoodActivity.this, getString(R.string.string_choose_at_least_one_product));
                        return;
                    }

                    if (mMode == MODE_UPLOAD) {
                        if (!mUploading) {
                            uploadVideo(true);
                        }
                    } else {
                        if (mWmProductVideo == null || mRelationFoodItemAdapter == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Copies the adapter's selection into a new ArrayList, the type
                        // putParcelableArrayList takes, for the caller.
                        ArrayList<WmProductSpuVo> selectedProducts = new ArrayList<>();
                        for (WmProductSpuVo wmProductSpuVo : mRelationFoodItemAdapter.selectedProducts) {
                            selectedProducts.add(wmProductSpuVo);
                        }
                        bundle.putParcelableArrayList(RelationFoodActivity.KEY_RELATION_FOODS, selectedProducts);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 关联的商品修改Listener
     */
    public RelateFoodAdapter.OnSelectionChangedListener mOnRelationFoodSelectedListener = new RelateFoodAdapter.OnSelectionChangedListener() {
        // Pushes the whole current selection set to the tag adapter each time it changes, so the
        // tag list can reflect which products are chosen.
        @Override
        public void onSelectionChanged(final Set<WmProductSpuVo> products) {
            if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, "dbe3f7fadc87bc91595e60052754fbc0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, "dbe3f7fadc87bc91595e60052754fbc0");
                return;
            }
            if (mRelationFoodCategoryAdapter != null) {
                mRelationFoodCategoryAdapter.setSelectedProducts(products);
            }
        }

    };

    /**
     * Shows a progress view the user cannot cancel, then requests the tag list. The account type
     * is "retail" or "product" depending on PoiLicenseHelper. On success it selects tag 0, resets
     * paging and loads that tag's first page. A null data field only hides the progress.
     */
    private void loadCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38ac96d40a80776329b9171c4d1df513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38ac96d40a80776329b9171c4d1df513");
            return;
        }
        showUncancelledProgress(R.string.loading_base_str);
        ResponseSubscriber showCastObser = new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The subscriber is typed with BaseResponse, so this cast depends on the service
                // returning a FoodTagResponse.
                FoodTagResponse response = (FoodTagResponse) data;
                hideProgress();
                if (response.data != null) {
                    mWmProductTagVoList = response.data;
                    if (mRelationFoodCategoryAdapter != null) {
                        mRelationFoodCategoryAdapter.setData(mWmProductTagVoList);
                        mRelationFoodCategoryAdapter.setSelectedIndex(0);
                        mPageNum = PAGE_NUM_START;
                        mWmProductSpuVoList.clear();
                        mRelationFoodItemAdapter.setProducts(mWmProductSpuVoList);
                        loadFoodData();
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                super.handleError(responseWrapper);
                hideProgress();
            }
        };

        String accountType = PoiLicenseHelper.isRetailProduct() ? "retail" : "product";
        WMNetwork.subscribe(
                WMNetwork.getService(GetFoodTAGRequestService.class)
                        .request(accountType, String.valueOf(0), String.valueOf(-1)),
                showCastObser,
                getNetWorkTag()
        );
    }

    /**
     * 加载菜单
     */
    private void loadFoodData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39bddb57a4db87a62b86fac08a908aee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39bddb57a4db87a62b86fac08a908aee");
            return;
        }
        // Before tags have loaded there is nothing to page, so the footer is left enabled and the
        // call does nothing.
        if (mWmProductTagVoList == null || mRelationFoodCategoryAdapter == null) {
            pullToRefreshView.setFooterRefreshale(true);
            return;
        }

        WmProductTagVo selectedTag = mRelationFoodCategoryAdapter.getSelectedTag();
        if (selectedTag != null) {
            // The footer is disabled while a request is in flight, so a second pull cannot ask for
            // the same page twice. The success or error handler turns it back on.
            pullToRefreshView.setFooterRefreshale(false);
            final WmProductTagVo wmProductTagVo = selectedTag;
            tvCategoryName.setText(wmProductTagVo.name);
            showUncancelledProgress(getString(R.string.string_load_food_list));
            // Requests page mPageNum of size PAGE_SIZE for the selected tag's id, with -1 as the
            // second argument.
            ProductApi.getFoodListByCategory(getNetWorkTag(),
                    this,
                    wmProductTagVo.id, -1,
                    mPageNum, PAGE_SIZE,
                    new ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                        @Override
                        public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "eb0539793e4d5a6ec1037d2c05d10aeb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "eb0539793e4d5a6ec1037d2c05d10aeb");
                                return;
                            }
                            hideProgress();
                            if (pullToRefreshView.isFooterRefreshing()) {
                                pullToRefreshView.resetFooter();
                            }
                            // A null page is treated as an empty list. Example: page 1 returns 20
                            // items, so mPageNum becomes 2 and the footer stays on. Page 2 returns
                            // 7 items, so the footer turns off and mPageNum stays 2. An empty page
                            // also turns it off.
                            ArrayList<WmProductSpuVo> wmFoods = data.data == null ? new ArrayList<WmProductSpuVo>() : data.data;
                            if (wmFoods == null || wmFoods.size() < PAGE_SIZE) {
                                pullToRefreshView.setFooterRefreshale(false);
                            } else {
                                mPageNum++;
                                pullToRefreshView.setFooterRefreshale(true);
                            }
                            if (mRelationFoodItemAdapter == null || wmFoods == null) {
                                return;
                            }
                            // New items are appended to the accumulated list, and the whole list
                            // is set on the adapter again.
                            mWmProductSpuVoList.addAll(wmFoods);
                            mRelationFoodItemAdapter.setProducts(mWmProductSpuVoList);
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<WmProductSpuVo>>> errorResponseWrapper) {
                            if (PatchProxy.isSupport(new Object[]{errorResponseWrapper}, this, changeQuickRedirect, false, "12e44f9f1dd3b0644d5971694857aed2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{errorResponseWrapper}, this, changeQuickRedirect, false, "12e44f9f1dd3b0644d5971694857aed2");
                                return;
                            }
                            super.handleError(errorResponseWrapper);
                            hideProgress();
                            if (pullToRefreshView.isFooterRefreshing()) {
                                pullToRefreshView.resetFooter();
                            }
                            // After an error the footer is re-enabled without touching mPageNum,
                            // so the next pull retries the same page.
                            pullToRefreshView.setFooterRefreshale(true);
                        }
                    });
        }
    }

    /**
     * 绑定商品到视频
     */
    private void relationFoodToVideo(long videoId) {
        // Links the adapter's selected products to an uploaded video by its id. It sends
        // wmProductVideoId plus wmProductIds as a JSON array string: selected ids 11 and 12 give
        // "[11,12]". It returns without a request when there is no adapter or no selection.
        if (PatchProxy.isSupport(new Object[]{new Long(videoId)}, this, changeQuickRedirect, false, "ba3b2dd9b5f28775e075526b29d9024d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(videoId)}, this, changeQuickRedirect, false, "ba3b2dd9b5f28775e075526b29d9024d");
            return;
        }
        if (mRelationFoodItemAdapter == null || mRelationFoodItemAdapter.selectedProducts == null) {
            return;
        }
        showProgress(R.string.loading_base_str);
        ResponseSubscriber mFoodInVideoObserver = new ResponseSubscriber<ProductVideoSaveRelateProductsResponse>() {
            @Override
            public void onSuccess(ProductVideoSaveRelateProductsResponse data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9d1d6ebbcca5379d8ca9af9e60b53021", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9d1d6ebbcca5379d8ca9af9e60b53021");
                    return;
                }
                hideProgress();
                if (data == null) {
                    return;
                }
                // In upload mode a successful link opens the video page on tab position 1 and
                // closes this screen. Any other mode only hides the progress.
                if (mMode == MODE_UPLOAD) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoActivity")
                            .putInt("CHOICE_POSITION", 1)
                            .start(RelationFoodActivity.this);
                    finish();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "9c2d77f35abbb7fd0a91efa9ba3333b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "9c2d77f35abbb7fd0a91efa9ba3333b4");
                    return;
                }
                // The progress view is hidden before the base error handling runs.
                hideProgress();
                super.handleError(responseWrapper);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("wmProductVideoId", String.valueOf(videoId));
        JSONArray array = new JSONArray();
        for (WmProductSpuVo vo: mRelationFoodItemAdapter.selectedProducts) {
            array.put(vo.id);
        }
        params.put("wmProductIds", array.toString());
        WMNetwork.subscribe(
                WMNetwork.getService(ProductVideoSaveRelateProductsRequestBuilder.class)
                        .request(params),
                mFoodInVideoObserver,
                getNetWorkTag()
        );
    }

    // 显示上传进度弹框
    private void showUploadProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "562dba0135e281542e8ef30303921fd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "562dba0135e281542e8ef30303921fd0");
            return;
        }
        // A fresh layout and dialog are built on every call, and mTvVideoProgress is repointed at
        // the new dialog's text view for onProgress to update.
        View progressView = View.inflate(this, Paladin.trace(R.layout.dialog_video_progress), null);

        mTvVideoProgress = (TextView) progressView.findViewById(R.id.tv_progress);

        mUploadProgressDialog = new AlertDialog.Builder(this)
                .setView(progressView)
                .create();
        // Touches outside the dialog do not close it, so the progress stays visible for the whole
        // upload.
        mUploadProgressDialog.setCanceledOnTouchOutside(false);
        mUploadProgressDialog.show();
    }

    /**
     * Uploads mUploadVideoPath. relation decides what happens after success: link the selected
     * products to the new video, or go straight to the video page. An empty path returns at once.
     * A missing file is only logged and does not stop the upload.
     */
    private void uploadVideo(boolean relation) {
        if (PatchProxy.isSupport(new Object[]{new Byte(relation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db1e4832234e11f8138f88dfb037d66e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(relation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db1e4832234e11f8138f88dfb037d66e");
            return;
        }
        if (TextUtils.isEmpty(mUploadVideoPath)) {
            return;
        }
        AppLogger.logInfo(TAG, "the upload video path is:" + mUploadVideoPath);
        File uploadVideoFile = new File(mUploadVideoPath);
        boolean isExist = uploadVideoFile.exists();
        AppLogger.logInfo(TAG, "the upload video file is exist:" + isExist);
        // The dialog appears before the host is checked. If no host is stored, it is dismissed and
        // the method returns without setting mUploading, so the button stays usable.
        showUploadProgressDialog();
        String cdnUrl = SpManager.getInstance().getString("key_brook_host", (String) null);
        if (TextUtils.isEmpty(cdnUrl)) {
            mUploadProgressDialog.dismiss();
            return;
        }
        // Joins the stored host and the upload path with exactly one slash. Host "X" and host "X/"
        // both give "X/api/product/video/upload".
        String videoUrl = cdnUrl + (cdnUrl.endsWith("/") ? "" : "/") + "api/product/video/upload";

        UploadBuilder uploadBuilder = UploadManager.getInstance().newBuilder()
                .addFile("upLoadFile", new File(mUploadVideoPath));
        uploadBuilder.url = videoUrl;
        uploadBuilder.callback = new UploadCallback<BaseResponse<WmProductVideo>>() {
            @Override
            public void onSuccess(final BaseResponse<WmProductVideo> data) {
                super.onSuccess(data);
                // The flag is cleared first, so the buttons can start another upload even if the
                // rest of this handler returns early.
                mUploading = false;
                if (mUploadProgressDialog != null
                        && mUploadProgressDialog.isShowing()) {
                    mUploadProgressDialog.dismiss();
                }
                // A response without a video only closes the dialog. No toast is shown, the temp
                // files are kept, and the user stays on this screen.
                if (data == null || data.data == null) {
                    return;
                }
                WmProductVideo productVideo = data.data;
                ToastUtils2.showToast(RelationFoodActivity.this, getString(R.string.string_upload_success));
                // Temp files are removed only after a successful upload that returned a video, and
                // the removal runs in the background.
                deleteTempFile();
                // With relation true the screen stays open until relationFoodToVideo succeeds.
                // With false it routes to the video page and finishes right away.
                if (relation) {
                    relationFoodToVideo(productVideo.wmProductVideoId);
                } else {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoActivity")
                            .putInt("CHOICE_POSITION", 1)
                            .start(RelationFoodActivity.this);
                    finish();
                }
                VideoEntryType.reportUploadSuccess();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                mUploading = false;
                super.onFailure(statusCode, errorMessage);
                if (mUploadProgressDialog != null
                        && mUploadProgressDialog.isShowing()) {
                    mUploadProgressDialog.dismiss();
                }
                // Failure leaves the user on this screen with a notice whose single button only
                // closes it. The video path is kept for another try.
                new WmAlertDialog.Builder(RelationFoodActivity.this)
                        .setMessage(getString(R.string.string_upload_fail_tips))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void onProgress(long total, long current) {
                if (PatchProxy.isSupport(new Object[]{new Long(total), new Long(current)}, this, changeQuickRedirect, false, "a81cc8c2c278712175d06f09fc90226d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(total), new Long(current)}, this, changeQuickRedirect, false, "a81cc8c2c278712175d06f09fc90226d");
                    return;
                }
                if (mUploadProgressDialog.isShowing()
                        && mTvVideoProgress != null) {
                    // Multiplying before dividing keeps integer precision. For total 200 and
                    // current 50, 50*100/200 gives "25%".
                    mTvVideoProgress.setText((int) (current * 100 / total) + "%");
                }
            }
        };
        // mUploading is set just before upload starts, and the matching callbacks clear it.
        mUploading = true;
        uploadBuilder.upload();
        // showUploadProgressDialog already showed the dialog, so this only acts if it was
        // dismissed between then and here.
        if (!mUploadProgressDialog.isShowing()) {
            mUploadProgressDialog.show();
        }
    }

    /**
     * 删除临时视频文件
     */
    private void deleteTempFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66ea736b64b2baf4a78bd3ff575afbcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66ea736b64b2baf4a78bd3ff575afbcc");
            return;
        }
        // Runs on the IO thread pool and deletes the whole temp video directory, not just the
        // uploaded file.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                FileUtil2.deleteDirectory(FileUtil2.getTempVideoDir());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen cancels uploads through the shared UploadManager and dismisses the
        // dialog, so it is not left attached to a destroyed activity.
        UploadManager.getInstance().cancel();
        if (mUploadProgressDialog != null
                && mUploadProgressDialog.isShowing()) {
            mUploadProgressDialog.dismiss();
        }
    }
}
