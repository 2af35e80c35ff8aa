/*
 * Lets the user pick products from a category list to link with a product video, in one of two
 * modes read from the launch extras. In upload mode it loads the categories, then pages of
 * products for the selected category. Confirming uploads the local video to a host stored in
 * preferences, saves the chosen product ids against the returned video id, and opens the video
 * screen. In edit mode it first fetches the products already linked so they start preselected,
 * then loads the categories, and confirming returns the selection as an activity result. mPageNum
 * and mWmProductSpuVoList hold the paging state of the current category, and mUploading stops a
 * second upload from starting while one is running.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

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

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.GetFoodTAGRequestService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.CategoryAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.FoodItemAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoSaveRelateProductsRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoSaveRelateProductsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.util.FoodUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class RelationFoodActivity extends BaseTitleBackActivity {
    /**
     * Read from KEY_ENTRY_MODE with Bundle.getInt, which yields 0 when the key is missing, so an
     * intent that has extras but no mode is treated as MODE_UPLOAD.
     */
    public static final int MODE_UPLOAD = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Result extra key; edit mode puts an ArrayList of WmProductSpuVo under it, empty when the
     * user chose no product.
     */
    public static final String KEY_RELATION_FOODS = "relation_foods";
    private static final String KEY_ENTRY_MODE = "entry_mode";
    private static final String KEY_VIDEO_PATH = "video_path";
    private static final String KEY_PRODUCT_VIDEO = "product_video";
    private static final String TAG = RelationFoodActivity.class.getSimpleName();
    /**
     * Passed by startRelationFoodActivityForEdit; callers match it in onActivityResult to read
     * KEY_RELATION_FOODS.
     */
    public static final int REQUEST_CODE_EDIT = 1001;
    @BindView(R.id.tv_operation_bottom_check_all)
    public EmptyView refreshEmpty;
    @BindView(R.id.tv_operation_bottom_delete)
    public TextView tvConfirmFood;
    @BindView(R.id.food_empty_edit)
    public TextView tvCategoryName;
    @BindView(R.id.delete_devider)
    public TextView tvNoChooseFood;
    @BindView(R.id.ll_food_checkAll)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.list_food_edit)
    public ListView lvCategory;
    @BindView(R.id.cb_food_check_all)
    public ListView lvFood;
    private List<WmProductTagVo> mWmProductTagVoList;
    private CategoryAdapter mRelationFoodCategoryAdapter;
    private FoodItemAdapter mRelationFoodItemAdapter;
    /**
     * 1-based page number for loadSpuList; reset to 1 on every category change and raised only
     * after a full page of 20 arrives.
     */
    private int mPageNum = 1;
    /**
     * Accumulates every loaded page of the selected category and is handed to the item adapter
     * after each change, so it must be cleared whenever the category changes.
     */
    private List<WmProductSpuVo> mWmProductSpuVoList = new ArrayList<>();
    private int mMode = MODE_UPLOAD;
    private String mUploadVideoPath;
    private Dialog mUploadProgressDialog;
    private TextView mTvVideoProgress;
    /**
     * True from the start of an upload until its success or failure callback; the click handler
     * checks it so repeated taps don't start parallel uploads.
     */
    private boolean mUploading = false;
    private WmProductVideo mWmProductVideo;
    /**
     * Products already linked to the video in edit mode, handed to the item adapter as the initial
     * selection.
     */
    private List<WmProductSpuVo> mRelateSpus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_relation_food);
        ButterKnife.bind(this);
        // One listener class serves both buttons and branches on the clicked view's id.
        tvNoChooseFood.setOnClickListener(new ButtonClickListener());
        tvConfirmFood.setOnClickListener(new ButtonClickListener());
        mRelationFoodCategoryAdapter = new CategoryAdapter(this);
        lvCategory.setAdapter(mRelationFoodCategoryAdapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRelationFoodCategoryAdapter != null) {
                    // Tapping the already selected category does nothing; a new one resets the
                    // page and clears the list before loading, so products of two categories never
                    // mix.
                    if (mRelationFoodCategoryAdapter.getSelectedPosition() != position) {
                        mRelationFoodCategoryAdapter.setSelectedPosition(position);
                        mPageNum = 1;
                        mWmProductSpuVoList.clear();
                        mRelationFoodItemAdapter.setFoods(mWmProductSpuVoList);
                        loadFoodData();
                    }
                }
            }
        });
        refreshEmpty.setEmptyText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.exfood_empty_offine_activity));
        lvFood.setEmptyView(refreshEmpty);
        // Only the footer pull is used, as a load-more trigger for the next page.
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(true);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                loadFoodData();
            }
        });
        mRelationFoodItemAdapter = new FoodItemAdapter(this);
        mRelationFoodItemAdapter.setOnFoodSelectedListener(mOnRelationFoodSelectedListener);
        lvFood.setAdapter(mRelationFoodItemAdapter);
        // In edit mode the categories are loaded only after the linked products arrive, so the
        // preselection is in place before any product list shows; without a video in the extras
        // nothing is loaded.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mMode = bundle.getInt(KEY_ENTRY_MODE);
                if (mMode == MODE_UPLOAD) {
                    mUploadVideoPath = bundle.getString(KEY_VIDEO_PATH);
                    loadCategory();
                } else {
                    mWmProductVideo = bundle.getParcelable(KEY_PRODUCT_VIDEO);
                    if (mWmProductVideo != null) {
                        loadRelateProducts(mWmProductVideo.wmProductVideoId);
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps its progress TextView, which onProgress
     * updates; touches outside the dialog don't close it.
     */
    private void showUploadProgressDialog() {
        View view = View.inflate(this, com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_video_progress, null);
        mTvVideoProgress = (TextView) view.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_progress);
        mUploadProgressDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        mUploadProgressDialog.setCanceledOnTouchOutside(false);
        mUploadProgressDialog.show();
    }

    /**
     * First step of edit mode: fetches the products linked to the video, and only on a non-null
     * result goes on to loadCategory.
     */
    private void loadRelateProducts(long wmProductVideoId) {
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
        ResponseCallback<GetProductVideoRelateProductsResponse> relateProductsResponse = new ResponseCallback<GetProductVideoRelateProductsResponse>() {

            @Override
            public final void onSuccess(GetProductVideoRelateProductsResponse relateProductsResponse) {
                hideProgress();
                if (relateProductsResponse != null && relateProductsResponse.data != null) {
                    mRelateSpus = relateProductsResponse.data;
                    mRelationFoodItemAdapter.setSelectedFoods(mRelateSpus);
                    loadCategory();
                }
            }

            @Override
            public final void onErrorResponse(ErrorResponse errorResponse) {
                super.onErrorResponse(errorResponse);
                // On error only the spinner is hidden, so no categories load and the screen stays
                // empty.
                hideProgress();

            }
        };
        Map<String, String> params = new HashMap<String, String>();
        params.put("wmProductVideoId", String.valueOf(wmProductVideoId));
        WMNetwork.execute(
                WMNetwork.newRequest(GetProductVideoRelateProductsBuilder.class).request(params),
                relateProductsResponse, getNetWorkTag());

    }

    /**
     * Loads all categories; the type sent depends on whether the account is a retail one.
     */
    private void loadCategory() {
        showUncancelledProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
        ResponseCallback<FoodTagResponse> foodTagCallback = new ResponseCallback<FoodTagResponse>() {

            @Override
            public final void onSuccess(FoodTagResponse response) {
                hideProgress();
                // A null data list leaves the screen as it is; otherwise the first category is
                // selected and its page 1 is loaded from an emptied list.
                if (response.data != null) {
                    mWmProductTagVoList = response.data;
                    if (mRelationFoodCategoryAdapter != null) {
                        mRelationFoodCategoryAdapter.setData(mWmProductTagVoList);
                        mRelationFoodCategoryAdapter.setSelectedPosition(0);
                        mPageNum = 1;
                        mWmProductSpuVoList.clear();
                        mRelationFoodItemAdapter.setFoods(mWmProductSpuVoList);
                        loadFoodData();
                    }
                }
            }

            @Override
            public final void onErrorResponse(ErrorResponse errorResponse) {
                super.onErrorResponse(errorResponse);
                hideProgress();
            }
        };
        String type = AccountHelper.isRetail() ? "retail" : "product";
        WMNetwork.execute(
                WMNetwork.newRequest(GetFoodTAGRequestService.class).request(type, "0", "-1"),
                foodTagCallback, getNetWorkTag());
    }

    /**
     * Requests the next page (mPageNum) of the selected category and appends it to
     * mWmProductSpuVoList.
     */
    private void loadFoodData() {
        // Before categories exist there is nothing to request; the footer is left enabled so a
        // later pull can retry.
        if (mWmProductTagVoList == null || mRelationFoodCategoryAdapter == null) {
            pullToRefreshView.setFooterRefreshale(true);
            return;
        }
        if (mRelationFoodCategoryAdapter.getSelectedCategory() == null) {
            return;
        }
        // The footer is disabled while the request runs so a second pull can't request the same
        // page twice; the callbacks enable it again.
        pullToRefreshView.setFooterRefreshale(false);
        final WmProductTagVo wmProductTagVo = mRelationFoodCategoryAdapter.getSelectedCategory();
        tvCategoryName.setText(wmProductTagVo.name);
        showUncancelledProgress(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_load_food_list));
        // Asks for 20 items per page; the check on spuVOs.size() in onSuccess uses the same 20.
        FoodApi.loadSpuList(getNetWorkTag(), this, wmProductTagVo.id, -1, mPageNum, 20, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {

            @Override
            public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> spuVOArrayBaseResponse) {
                hideProgress();
                if (pullToRefreshView.isFooterRefreshing()) {
                    pullToRefreshView.onFooterRefreshComplete();
                }
                ArrayList<WmProductSpuVo> spuVOs = spuVOArrayBaseResponse.data;
                if (spuVOs == null) {
                    spuVOs = new ArrayList<>();
                }
                // A full page means more may follow: e.g. 20 items move mPageNum from 1 to 2 and
                // keep the footer on, and a next page of 7 turns it off with 27 items shown. A
                // category of exactly 20 costs one extra request that returns nothing.
                if (spuVOs != null && spuVOs.size() >= 20) {
                    mPageNum ++;
                    pullToRefreshView.setFooterRefreshale(true);
                } else {
                    pullToRefreshView.setFooterRefreshale(false);
                }
                if (mRelationFoodItemAdapter == null || spuVOs == null) {
                    return;
                }
                // Pages are appended, not replaced, so the list keeps growing until the category
                // changes.
                mWmProductSpuVoList.addAll(spuVOs);
                mRelationFoodItemAdapter.setFoods(mWmProductSpuVoList);
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<WmProductSpuVo>>> errorResponse) {
                super.onErrorResponse(errorResponse);
                hideProgress();
                if (pullToRefreshView.isFooterRefreshing()) {
                    pullToRefreshView.onFooterRefreshComplete();
                }
                // mPageNum is untouched on error, so the next pull asks for the same page again.
                pullToRefreshView.setFooterRefreshale(true);
            }
        });
    }

    private final class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The "no product" action: upload mode uploads without linking, edit mode returns an
            // empty list, which means all links are removed.
            if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_no_choose_food) {
                if (mMode == MODE_UPLOAD) {
                    if (!mUploading) {
                        uploadVideo(false);
                    }
                } else {
                    if (mWmProductVideo != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(KEY_RELATION_FOODS, new ArrayList<WmProductSpuVo>());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_confirm_food) {
                if (mRelationFoodItemAdapter == null || mRelationFoodItemAdapter.getSelectedFoods() == null) {
                    return;
                }
                // Confirming needs at least one selected product; with none a toast is shown and
                // nothing else happens.
                if (mRelationFoodItemAdapter.getSelectedFoods().size() == 0) {
                    ToastUtils.show(RelationFoodActivity.this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_choose_at_least_one_product));
                } else {
                    if (mMode == MODE_UPLOAD) {
                        if (!mUploading) {
                            uploadVideo(true);
                        }
                    } else {
                        if (mWmProductVideo != null && mRelationFoodItemAdapter != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The selection is copied into an ArrayList because
                            // Bundle.putParcelableArrayList accepts only ArrayList.
                            ArrayList<WmProductSpuVo> temp = new ArrayList<>();
                            for (WmProductSpuVo wmProductSpuVo : mRelationFoodItemAdapter.getSelectedFoods()) {
                                temp.add(wmProductSpuVo);
                            }
                            bundle.putParcelableArrayList(KEY_RELATION_FOODS, temp);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }

        }
    }

    /**
     * Passes each new selection to the category adapter's setSelection so the category list stays
     * in step with the chosen products.
     */
    private FoodItemAdapter.OnFoodSelectedListener mOnRelationFoodSelectedListener = new FoodItemAdapter.OnFoodSelectedListener() {
        @Override
        public final void onFoodSelected(Set<WmProductSpuVo> selectedFoods) {
            if (mRelationFoodCategoryAdapter != null) {
                mRelationFoodCategoryAdapter.setSelection(selectedFoods);
            }
        }
    };

    /**
     * Opens edit mode for a result; the chosen products come back under KEY_RELATION_FOODS with
     * REQUEST_CODE_EDIT.
     */
    public static void startRelationFoodActivityForEdit(Activity activity, WmProductVideo wmProductVideo) {
        Router.getInstance()
                .build("/food/RelationFoodActivity")
                .withInt(KEY_ENTRY_MODE, MODE_EDIT)
                .withParcelable(KEY_PRODUCT_VIDEO, wmProductVideo)
                .startForResult(activity, REQUEST_CODE_EDIT);
    }
    /**
     * Opens upload mode without a result, since that mode ends by routing to the video screen
     * itself.
     */
    public static void startRelationFoodActivityForUpload(Activity activity, String videoPath) {
        Router.getInstance()
                .build("/food/RelationFoodActivity")
                .withInt(KEY_ENTRY_MODE, MODE_UPLOAD)
                .withString(KEY_VIDEO_PATH, videoPath)
                .start(activity);
    }
    /**
     * needRelation true links the selected products to the uploaded video before leaving; false
     * leaves as soon as the upload finishes.
     */
    private void uploadVideo(final boolean needRelation) {
        // An empty path returns before any dialog is shown.
        if (TextUtils.isEmpty(mUploadVideoPath)) {
            return;
        }
        LogUtils.debug(TAG, "the upload video path is:" + mUploadVideoPath);
        // Whether the file exists is only logged; the upload is attempted either way.
        boolean result = new File(mUploadVideoPath).exists();
        LogUtils.debug(TAG, "the upload video file is exist:" + result);
        showUploadProgressDialog();
        String brookHost = SpManager.getInstance().getString("key_brook_host", null);
        // With no host stored in preferences the dialog just opened is dismissed again at once and
        // no upload or message follows.
        if (!TextUtils.isEmpty(brookHost)) {
            // A slash is added only when missing: host "h" and host "h/" both give
            // "h/api/product/video/upload".
            String uploadUrl = brookHost + (brookHost.endsWith("/") ? "" : "/") + "api/product/video/upload";
            UploadBuilder uploadRequest = UploadManager.getInstance()
                    .newBuilder()
                    .addFile("upLoadFile", new File(mUploadVideoPath));
            uploadRequest.url = uploadUrl;
            uploadRequest.callback = new UploadCallback<BaseResponse<WmProductVideo>>() {
                @Override
                public void onSuccess(BaseResponse<WmProductVideo> wmProductVideoBaseResponse) {
                    super.onSuccess(wmProductVideoBaseResponse);
                    // The flag is cleared before anything else so the user can start again
                    // whatever the response holds.
                    mUploading = false;
                    if (mUploadProgressDialog != null && mUploadProgressDialog.isShowing()) {
                        mUploadProgressDialog.dismiss();
                    }
                    // A response without data closes the dialog but shows no message and leaves
                    // the screen open.
                    if (wmProductVideoBaseResponse != null && wmProductVideoBaseResponse.data != null) {
                        WmProductVideo wmProductVideo = wmProductVideoBaseResponse.data;
                        ToastUtils.show(RelationFoodActivity.this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_upload_success));
                        // The temp directory is cleared only after a successful upload.
                        deleteTempFile();
                        if (needRelation) {
                            relationFoodToVideo(wmProductVideo.wmProductVideoId);
                        } else {
                            Router.getInstance()
                                    .build("/food/video/videoActivity")
                                    .withInt("CHOICE_POSITION", 1)
                                    .start(RelationFoodActivity.this);
                            finish();
                        }
                        FoodUtils.refresh();
                    }
                }

                @Override
                public void onFailure(int errorCode, String s) {
                    // After a failure the flag is cleared so the button can retry, and a dialog
                    // whose confirm button only closes it reports the error.
                    mUploading = false;
                    super.onFailure(errorCode, s);
                    if (mUploadProgressDialog != null && mUploadProgressDialog.isShowing()) {
                        mUploadProgressDialog.dismiss();
                    }
                    new CommonDialog.Builder(RelationFoodActivity.this)
                            .setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_upload_fail_tips))
                            .setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create()
                            .show();
                }

                @Override
                public void onProgress(long total, long current) {
                    // Percent uses long math, so current * 100 can't overflow: 5,000,000 of
                    // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25 and shows "25%".
                    if (mUploadProgressDialog.isShowing() && mTvVideoProgress != null) {
                        int progress = (int) (current * 100 / total);
                        mTvVideoProgress.setText(progress + "%");
                    }
                }
            };
            // Set before the upload starts so a tap during the request is ignored.
            mUploading = true;
            uploadRequest.upload();
            // Shows the dialog again in case it was closed before the upload started.
            if (!mUploadProgressDialog.isShowing()) {
                mUploadProgressDialog.show();
            }
        } else {
            mUploadProgressDialog.dismiss();
        }

    }

    /**
     * Deletes the whole directory returned by FileUtils.getTempDir on the IO thread pool, off the
     * main thread.
     */
    private void deleteTempFile() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(FileUtils.getTempDir());
            }
        });
    }

    /**
     * Saves the link between the uploaded video and the selected products; within this class it is
     * reached only from the upload success path.
     */
    private void relationFoodToVideo(long wmProductVideoId) {
        if (mRelationFoodItemAdapter == null || mRelationFoodItemAdapter.getSelectedFoods() == null) {
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
        ResponseCallback<ProductVideoSaveRelateProductsResponse> relateFoodsResponse = new ResponseCallback<ProductVideoSaveRelateProductsResponse>() {
            @Override
            public void onSuccess(ProductVideoSaveRelateProductsResponse response) {
                hideProgress();
                if (response != null) {
                    // Only upload mode leaves for the video screen; a null response leaves the
                    // user here.
                    if (mMode == MODE_UPLOAD) {
                        Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 1).start(RelationFoodActivity.this);
                        finish();
                    }
                }
            }

            @Override
            public void onErrorResponse(@NonNull ErrorResponse error) {
                // On error the video is already uploaded but not linked, and the user stays on
                // this screen.
                hideProgress();
                super.onErrorResponse(error);
            }
        };
        Map<String, String> params = new HashMap<String, String>();
        params.put("wmProductVideoId", String.valueOf(wmProductVideoId));
        // Ids go as a JSON array string, e.g. selected ids 11 and 12 become "[11,12]".
        JSONArray jsonArray = new JSONArray();
        for (WmProductSpuVo wmProductSpuVo : mRelationFoodItemAdapter.getSelectedFoods()) {
            jsonArray.put(wmProductSpuVo.id);
        }
        params.put("wmProductIds", jsonArray.toString());
        WMNetwork.execute(
                WMNetwork.newRequest(ProductVideoSaveRelateProductsRequestBuilder.class).request(params),
                relateFoodsResponse,
                getNetWorkTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running upload through the UploadManager singleton and closes the progress
        // dialog so it isn't left attached to a destroyed activity.
        UploadManager.getInstance().cancel();
        if (mUploadProgressDialog != null && mUploadProgressDialog.isShowing()) {
            mUploadProgressDialog.dismiss();
        }
    }
}
