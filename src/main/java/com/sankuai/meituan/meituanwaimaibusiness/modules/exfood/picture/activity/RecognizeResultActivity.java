/*
 * Shows the dishes recognised from a menu photo as an editable list, lets the user change each
 * dish's picture, set a shared box fee and submit the dishes. Recognition results arrive as a JSON
 * extra and are parsed once in onCreate into mMenuList. mMenuAdapterList mirrors that list and
 * then holds the dishes already saved, which handleEditDetail moves into mMenuCategoryMap grouped
 * by tag name. Picture edits run through onActivityResult (pick or capture, crop, upload) and
 * write the returned URL into the row in mClickItemPosition, which the adapter callbacks set
 * beforehand. Submitting passes the unsaved dishes and the box fee to the presenter, which answers
 * through saveSuccess or saveError.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.wme.wmproduct.exfood.picture.activity.RecognizeResultPresenter;
import com.sankuai.wme.wmproduct.exfood.picture.activity.contract.ResultView;
import com.sankuai.wme.wmproduct.exfood.picture.adapter.MenuAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.common.PictureCommonHelper;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.base.util.DoubleParseUtils;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.photo.PhotoTracker;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照识别结果页
 */
public class RecognizeResultActivity extends BaseTitleBackActivity implements View.OnClickListener,
        ResultView {

    public static final String TAG = RecognizeResultActivity.class.getSimpleName();

    /**
     * Upper bound for the box fee; the text watcher clamps any larger value, typed or stepped,
     * down to it.
     */
    private static final double PRICE_MAX = 100.0;
    /**
     * Step used by the increase and decrease buttons; a fee that is not on this grid is first
     * snapped to it.
     */
    private static final double PRICE_LEVEL = 0.5;

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then, so
     * initView and every handler must run after binding.
     */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.search_bar)
    public TextView mTvEmpty;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_increase_price)
    public TextView mTvIncrease;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_decrease_price)
    public TextView mTvDecrease;
    @BindView(R.id.input)
    public TextView mTvResultCount;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(com.sankuai.xm.ui.R.id.count)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_bell_refundorder)
    public LinearLayout mLlEmptyView;
    @BindView(R.id.tv_title_type)
    public EditText mEtBoxPrice;

    /**
     * Created in onCreate with this activity as its view; performSubmit checks it for null before
     * use.
     */
    private RecognizeResultPresenter mPresenter;

    /**
     * Dishes not yet saved, in display order. Its indices match the first mMenuList.size() entries
     * of mMenuAdapterList, which is why the same position can be removed from or updated in both
     * lists.
     */
    private List<RecognizeMenuModel> mMenuList = new ArrayList<>();
    /**
     * List handed to the adapter: all unsaved dishes first, then the saved dishes of each
     * category. The adapter holds this same instance, so it is changed in place and never
     * replaced.
     */
    private List<RecognizeMenuModel> mMenuAdapterList = new ArrayList<>();
    /**
     * Saved dishes keyed by tag name. Insertion order is kept, so categories appear in the order
     * they were first saved to, and every list stored here starts with one entry.
     */
    private LinkedHashMap<String, List<RecognizeMenuModel>> mMenuCategoryMap = new LinkedHashMap<>();

    private MenuAdapter mAdapter;
    /**
     * Row the user last acted on; set by the adapter callbacks and read when a picture or edit
     * result comes back.
     */
    private int mClickItemPosition;
    /**
     * Only deleteItem lowers this, so saving a dish leaves the header count unchanged.
     */
    private int mFirstCountFood; // 原菜品数量
    /**
     * Kept in step with the input box by its text watcher; the buttons change it and then rewrite
     * the box, which parses it again.
     */
    private double mBoxPrice;  // 餐盒费

    /**
     * Set in onCreate; performSubmit reports the whole seconds elapsed since then.
     */
    private long mViewStartTime;


    /**
     * Values of the ACTION_TYPE extra that handleEditDetail reads; any other value is ignored.
     */
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_SAVE_SUCCESS = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate()");
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_recognize_result);
        // Binding must follow setContentView, because the bound views must already exist in the
        // inflated layout.
        ButterKnife.bind(this);

        // Edit results can also arrive as a broadcast. The receiver is unregistered in onDestroy,
        // so registration and unregistration must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_EDIT_DETAIL);
        registerReceiver(mBroadcastReceiver, intentFilter);

        mPresenter = new RecognizeResultPresenter(this, getNetWorkTag());
        mViewStartTime = System.currentTimeMillis();

        String resultJson = getIntent().getStringExtra("result_json");
        String firstTagName = getIntent().getStringExtra("tag_name");
        // A missing tag_id reads as 0, which the checks below treat the same as an absent id.
        long firstTagId = getIntent().getLongExtra("tag_id", 0);

        LogUtils.d(TAG, "mResultJson: " + resultJson
                + " - mFirstTagName: " + firstTagName
                + " - mFirstTagId: " + firstTagId);

        // The two toasts are independent, so both can show when both extras are missing.
        if (StringUtils.isEmpty(firstTagName)) {
            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_prompt_tag_name_empty);
        }

        if (firstTagId == 0) {
            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_prompt_tag_id_empty);
        }

        // Any missing extra shows the empty view instead of parsing; initView still runs below, so
        // the header then reports zero dishes.
        if (StringUtils.isEmpty(resultJson) || StringUtils.isEmpty(firstTagName) || firstTagId == 0) {
            setEmptyView();
        } else {
            try {
                List<RecognizeMenuModel> list = JsonUtils2.fromJsonList(resultJson, RecognizeMenuModel.class);
                List<RecognizeMenuModel> firstList = new ArrayList<>();
                List<RecognizeMenuModel> errorList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(list)) {
                    // Every parsed dish takes the page's tag name and id. Dishes whose exception
                    // field is non-empty go ahead of those where it is empty, and parse order is
                    // kept within each group: for example [a (none), b (set), c (none)] becomes
                    // [b, a, c].
                    for (RecognizeMenuModel model : list) {
                        model.tagName = firstTagName;
                        model.tagId = firstTagId;
                        if (!StringUtils.isEmpty(model.exception)) {
                            firstList.add(model);
                        } else {
                            errorList.add(model);
                        }
                    }
                }
                mMenuList.addAll(firstList);
                mMenuList.addAll(errorList);
            } catch (Exception exception) {
                LogUtils.logException(exception);
                ToastUtils.show(exception.getMessage());
            }
        }
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvSubmit.setOnClickListener(this);
        mTvDecrease.setOnClickListener(this);
        mTvIncrease.setOnClickListener(this);

        // Starting count for the header; deleteItem lowers it from here.
        mFirstCountFood = mMenuList.size();
        mTvResultCount.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.recognize_header_prompt,
                mFirstCountFood));

        // The adapter list starts as a copy of the unsaved dishes, since nothing has been saved
        // into a category yet.
        mMenuAdapterList.addAll(mMenuList);
        mAdapter = new MenuAdapter(this, mMenuAdapterList);
        mAdapter.setCallback(new MenuAdapter.MenuItemCallback() {
            // onSelectPic and onEdit only record the row. Their results later come back through
            // onActivityResult or the broadcast, which read mClickItemPosition to find the row to
            // change.
            @Override
            public final void onSelectPic(int position) {
                mClickItemPosition = position;
                LogUtils.d(TAG, "onSelectPic mClickItemPosition: " + mClickItemPosition);
            }

            @Override
            public final void onEdit(int position) {
                mClickItemPosition = position;
                PictureCommonHelper.reportResultEditClick();
                LogUtils.d(TAG, "onEdit mClickItemPosition: " + mClickItemPosition);
            }

            @Override
            public final void onDelete(int position) {
                deleteItem(position);
            }

            // Delegates to the activity, since only the activity holds mMenuCategoryMap.
            @Override
            public final boolean shouldShowCategory(String categoryName, String name) {
                return RecognizeResultActivity.this.shouldShowCategory(categoryName, name);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mEtBoxPrice.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public final void afterTextChanged(Editable editable) {
                // A null editable leaves mBoxPrice unchanged; blank text resets it to the default
                // value.
                if (editable != null) {
                    if(!StringUtils.isEmpty(editable.toString().trim())){
                        mBoxPrice = DoubleParseUtils.parse(editable.toString());
                        // setText below runs this watcher again with the clamped value, which is
                        // not above the cap and so re-enables the button. The outer call then
                        // finishes and disables it, so the button ends up disabled. For example,
                        // typing 120 stores 100 and rewrites the box.
                        if (mBoxPrice > PRICE_MAX) {
                            mBoxPrice = PRICE_MAX;
                            // 超过上限，调用输入值的时候，显示最大值
                            mEtBoxPrice.setText(DoubleParseUtils.format(mBoxPrice));
                            // 光标移动到最后
                            moveCursorToLast(mEtBoxPrice);
                            mTvIncrease.setEnabled(false);
                        } else {
                            mTvIncrease.setEnabled(true);
                        }
                    }else {
                        mBoxPrice = DoubleParseUtils.DEFAULT_VALUE;
                    }


                }
                LogUtils.d(TAG, "mBoxPrice:" + mBoxPrice);
                LogUtils.d(TAG, "mClickItemPosition: " + mClickItemPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initView reach here; any other id is
        // ignored.
        int id = v.getId();
        if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_submit) {
            performSubmit();
        } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_decrease_price) {
            performDecreasePrice();
        } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_increase_price) {
            performIncreasePrice();
        }
    }

    /**
     * 上传图片
     */
    private void uploadFile(File file) {
        // The progress shown here is hidden by onSuccess or onError, or by the error handlers of
        // the crop result.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_picture_upload);
        // Captured as final so the callback can report how long the upload took.
        final long startTime = System.currentTimeMillis();
        AsyncUploader.UploadCallback uploadCallback = new AsyncUploader.UploadCallback() {

            @Override
            public final void onSuccess(String json, long time) {
                hideProgress();
                LogUtils.d(TAG, "onSuccess - json:" + json);

                try {
                    JSONObject response = new JSONObject(json);
                    int code = response.optInt("code");

                    // A code of 0 means the upload worked, and the picture URL is read from the
                    // nested data object.
                    if (code == 0) {
                        JSONObject data = response.optJSONObject("data");
                        String url = data.optString("url");
                        // With an empty URL the row's picture is left as it was and only a toast
                        // is shown.
                        if (!StringUtils.isEmpty(url)) {
                            // 更新图片
                            updateImageUrl(url);
                            // 上传图片成功
                            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_upload_success);
                            // 图片上传成功
                            long endTime = System.currentTimeMillis();
                            PhotoTracker.report(RecognizeResultActivity.this,"success","uploadTime:"+(endTime - startTime),
                                    TAG, "UploadTask");
                            LogUtils.d(TAG, endTime - startTime + "");
                        } else {
                            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_prompt_pic_url_empty);
                        }
                    } else {
                        // On a non-zero code the server's msg is shown to the user and reported
                        // with the tracker.
                        String message = response.optString("msg");
                        ToastUtils.show(message);

                        PhotoTracker.report(RecognizeResultActivity.this, "error", message,
                                TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    // A reply that fails to parse is only logged and reported; the user sees no
                    // toast.
                    e.printStackTrace();
                    PhotoTracker.report(RecognizeResultActivity.this, "error", "JSONException",
                            TAG, "UploadTask");
                }
            }

            @Override
            public final void onError(String json, long time) {
                // Transport failures hide the progress and show a generic picture error without
                // reporting to the tracker.
                hideProgress();
                LogUtils.d(TAG, "onError - json:" + json);
                showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_wrong_with_add_pic));
            }

            @Override
            public final void onProgress(float progress, long time) {
                LogUtils.d(TAG, "onProgress - progress:" + progress);
            }
        };
        AsyncUploader asyncUploader = new AsyncUploader(uploadCallback, false);
        HashMap<String, String> params = new HashMap<>();

        // Request settings passed to the uploader with the user's parameters and the file map.
        params.put("url", UrlConfig.getBaseUrl() + "api/product/upload");
        params.put("imgSize", "1048576");
        HashMap<String, String> filesMap = null;

        UserParams userParams = UserParams.getInstance();
        // The file map stays null when the file's path string is empty, and is passed to the
        // uploader as null.
        if (!TextUtils.isEmpty(file.toString())) {
            filesMap = new HashMap<>();
            filesMap.put("imageFile", file.toString());
        }

        asyncUploader.execute(params, userParams, filesMap);
    }

    /**
     * 更新图片地址
     */
    private void updateImageUrl(String url) {
        // mClickItemPosition must lie within mMenuList, because the two lists agree only on their
        // leading mMenuList.size() entries. Both copies are updated so the row and the later
        // submit see the same URL.
        RecognizeMenuModel model = mMenuList.get(mClickItemPosition);
        RecognizeMenuModel adapterModel = mMenuAdapterList.get(mClickItemPosition);
        if (model != null && adapterModel != null) {
            model.picUrl = url;
            adapterModel.picUrl = url;
            mAdapter.notifyItemChanged(mClickItemPosition);
        }
    }

    /**
     * 移除点击项并更新菜品数量
     */
    private void deleteItem(int position) {
        // The same index is removed from both lists to keep them aligned, so the position must
        // fall in the unsaved part. For example, with three dishes, deleting one leaves the header
        // showing 2.
        mMenuList.remove(position);
        mMenuAdapterList.remove(position);

        mAdapter.refresh();
        mFirstCountFood--;
        // Once the count reaches zero the header shows 0 and the list is replaced by the empty
        // view.
        if (mFirstCountFood > 0) {
            mTvResultCount.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.recognize_header_prompt,
                    mFirstCountFood));
        } else {
            mTvResultCount.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.recognize_header_prompt,
                    0));
            setEmptyView();
        }
    }

    /**
     * 识别列表为空
     */
    private void setEmptyView() {
        // Hides the list and shows the empty layout with its prompt; nothing here restores the
        // list afterwards.
        mRecyclerView.setVisibility(View.GONE);
        mLlEmptyView.setVisibility(View.VISIBLE);
        mTvEmpty.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.recognize_result_empty_text));
    }

    /**
     * 提交操作
     */
    private void performSubmit() {
        if (mPresenter != null) {
            // When dishes were saved into categories and none remain unsaved, nothing is left for
            // the presenter. Success is then shown and finished directly; for example map {Soup:
            // [b]} with mMenuList empty takes this branch.
            if (!CollectionUtils.isEmpty(mMenuCategoryMap) && CollectionUtils.isEmpty(mMenuList)) {
                ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_save_success);
                saveSuccess();
            } else {
                // Only the unsaved dishes are sent, together with the current box fee.
                mPresenter.submit(mMenuList, mBoxPrice);
            }
            long viewEndTime = System.currentTimeMillis();
            // Runs in both branches, since finish does not stop this method. Integer division
            // drops the remainder: 65,400 ms reports 65.
            PictureCommonHelper.reportResultSave(mMenuAdapterList.size(), (viewEndTime - mViewStartTime) / 1000);
        }
    }


    @Override
    public void saveSuccess() {
        // Reports the restaurant name and the number of rows shown, then closes the page.
        String tagName = RestaurantHelper.getRestaurantName();
        int categoryCount = mMenuAdapterList.size();
        PictureCommonHelper.reportSaveSuccess(tagName, categoryCount);
        finish();
    }

    @Override
    public void saveError(String errorMessage) {
        // Failures keep the page open so the user can retry.
        showToast(errorMessage);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 减少餐盒费
     */
    private void performDecreasePrice() {
        // Does nothing when the fee is already zero or below.
        if (mEtBoxPrice != null && mBoxPrice > 0) {
            // 是0.5的整数倍
            if (mBoxPrice * 2 % 1 == 0) {
                mBoxPrice -= PRICE_LEVEL;
            } else {
                // A fee off the 0.5 grid snaps down to it rather than also subtracting a step: 2.3
                // gives 4.6, truncated to 4, then 2.0. A fee on the grid, such as 2.5, just drops
                // to 2.0.
                mBoxPrice = (int) (mBoxPrice * 2) * 1.0 / 2;
            }

            // When the result is zero or less, the box shows the default value instead.
            if (mBoxPrice > 0) {
                mEtBoxPrice.setText(DoubleParseUtils.format(mBoxPrice));
            } else {
                mEtBoxPrice.setText(DoubleParseUtils.format(DoubleParseUtils.DEFAULT_VALUE));
            }
            moveCursorToLast(mEtBoxPrice);
        }
    }

    /**
     * 增加餐盒费
     */
    private void performIncreasePrice() {
        if (mEtBoxPrice != null) {
            LogUtils.d(TAG, "performIncreasePrice:");
            // Same snapping as decrease, but a step is added after flooring: 99.8 gives 199.6,
            // then 199, then 99.5, then 100.0. From 100.0 the result is 100.5, which the text
            // watcher clamps back to PRICE_MAX.
            if (mBoxPrice * 2 % 1 == 0) {
                mBoxPrice += PRICE_LEVEL;
            } else {
                mBoxPrice = (int) (mBoxPrice * 2) * 1.0 / 2 + PRICE_LEVEL;
            }
            // setText triggers the text watcher, which re-parses the text into mBoxPrice and
            // applies the cap.
            mEtBoxPrice.setText(DoubleParseUtils.format(mBoxPrice));
            moveCursorToLast(mEtBoxPrice);
        }
    }

    /**
     * 输入框有焦点且内容不为空时，将光标移动到末尾
     */
    public void moveCursorToLast(@NonNull EditText editText) {
        // The cursor is left alone when the box has no focus or holds only blanks.
        if (editText.hasFocus() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            // 光标移动末端
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 判断该菜品是否为所在分类中的第一项，是则需要显示分类标题
     */
    public boolean shouldShowCategory(String categoryName, String name) {
        // Returns true only when the dish matches, ignoring case, the first saved dish of its
        // category. For example with {Soup: [Miso, Pho]}, ("Soup", "miso") is true and ("Soup",
        // "Pho") is false; unsaved dishes with no saved category give false.
        if (!StringUtils.isEmpty(categoryName) && !StringUtils.isEmpty(name) && mMenuCategoryMap.size() > 0) {
            List<RecognizeMenuModel> list = mMenuCategoryMap.get(categoryName);
            if (list != null) {
                // get(0) does not fail here, because every list put into mMenuCategoryMap is
                // created with one dish.
                if (name.equalsIgnoreCase(list.get(0).name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showProgressBar(String s) {
        showProgress(s);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG, "onActivityResult requestCode:" + requestCode);

        // Cancelled or failed results fall through and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001: // 从相册选择图片
                    // Each failure step shows the same toast but reports its own message, so the
                    // tracker shows where the chain broke.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String path = PictureProcessController.findRealPath(this, uri);
                            if (!TextUtils.isEmpty(path)) {
                                PictureProcessController.cropImage(this, path);
                            } else {
                                showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_wrong_with_add_pic));
                                PhotoTracker.report(this, "error", "path is null in findRealPath()",
                                        TAG, "REQUEST_CODE_PICK_IMAGE");
                            }
                        } else {
                            showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_wrong_with_add_pic));
                            PhotoTracker.report(this, "error", "uri is null",
                                    TAG, "REQUEST_CODE_PICK_IMAGE");
                        }
                    } else {
                        showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_wrong_with_add_pic));
                        PhotoTracker.report(this, "error", "data is null",
                                TAG, "REQUEST_CODE_PICK_IMAGE");
                    }
                    break;
                case 10002: // 拍照
                    try {
                        // The captured photo is read from the temporary path, not from the
                        // returned intent, and then sent on to cropping.
                        String picUrl = PictureProcessController.getTempPicPath(this);
                        PictureProcessController.cropImage(this, picUrl);
                    } catch (Exception ex) {
                        LogUtils.printException(ex);
                        PhotoTracker.report(RecognizeResultActivity.this, "error", "Exception：" + ex,
                                TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                    }
                    break;
                case 1003: // 裁剪图片
                    LogUtils.d(TAG, "REQUEST_CODE_CROP_IMAGE");
                    try {
                        // The cropped image is read from its fixed path; only a file that passes
                        // the size check is uploaded.
                        File file = new File(PictureProcessController.getCropPicPath(this));
                        if (ImageFileUtils.isSizeValid(file)) {
                            uploadFile(file);
                        } else {
                            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_error_image_size);
                            LogUtils.warn(TAG, "IMG size too small");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Progress is hidden in both catch blocks in case an upload had already
                        // shown it.
                        hideProgress();
                        showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_wrong_with_add_pic));
                        PhotoTracker.report(RecognizeResultActivity.this, "error", "Exception：" + ex,
                                TAG, "REQUEST_CODE_CROP_IMAGE");
                    } catch (OutOfMemoryError er) {
                        er.printStackTrace();
                        hideProgress();
                        showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_oom));
                        PhotoTracker.report(RecognizeResultActivity.this, "error", "OutOfMemoryError",
                                TAG, "REQUEST_CODE_CROP_IMAGE");
                    }
                    break;
                case 10005: // 选择已有图片
                    // Null data is ignored without a toast.
                    if (data != null) {
                        PicUrls picUrls = data.getParcelableExtra("picUrls");
                        if (picUrls != null) {
                            String picUrl = picUrls.getPicUrl();
                            String picLargeUrl = picUrls.getPicLargeUrl();
                            String foodName = data.getStringExtra("foodNameBackFill");
                            // The large URL is stored as the row's picture; an empty one leaves
                            // the row unchanged.
                            if (!StringUtils.isEmpty(picLargeUrl)) {
                                // Both lists are updated at the same index, which has to fall in
                                // the unsaved part.
                                mMenuList.get(mClickItemPosition).picUrl = picLargeUrl;
                                mMenuAdapterList.get(mClickItemPosition).picUrl = picLargeUrl;
                                mAdapter.notifyItemChanged(mClickItemPosition);
                            } else {
                                ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_prompt_pic_url_empty);
                            }
                        } else {
                            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_prompt_pic_url_empty);
                        }
                    }
                    break;
                case 1011: // 编辑详情
                    // Editor results arrive here as well as by broadcast; both paths go through
                    // the same handler.
                    handleEditDetail(data);
                    break;
            }
        }
    }

    public static final String ACTION_EDIT_DETAIL = "action_edit_detail";
    public static final String ACTION_TYPE = "action_type";

    /**
     * Shared by the 1011 result and mBroadcastReceiver, and acts on the row in mClickItemPosition.
     */
    private void handleEditDetail(Intent data) {
        if (data != null) {
            // A missing action type reads as -1, which matches neither action, so nothing changes.
            int actionType = data.getIntExtra(ACTION_TYPE, -1);
            if (actionType == ACTION_DELETE) {
                deleteItem(mClickItemPosition);
            } else if (actionType == ACTION_SAVE_SUCCESS) {
                // 保存成功后，移除当前项，并添加到所属分类中
                RecognizeMenuModel model = (RecognizeMenuModel) data.getSerializableExtra("model");
                // A saved dish without a tag name cannot be grouped, so it is ignored and stays in
                // the unsaved list.
                if (model != null && !StringUtils.isEmpty(model.tagName)) {
                    LogUtils.d(TAG, "model:" + model.toString());
                    model.hasSave = true;

                    // The dish leaves the unsaved part at the clicked index in both lists before
                    // the adapter list is rebuilt.
                    mMenuList.remove(mClickItemPosition);
                    mMenuAdapterList.remove(mClickItemPosition);

                    // The saved dish is appended to its category; a new category goes to the end
                    // of the map's order.
                    if (mMenuCategoryMap.containsKey(model.tagName)) {
                        List<RecognizeMenuModel> firstList = mMenuCategoryMap.get(model.tagName);
                        firstList.add(model);
                        mMenuCategoryMap.put(model.tagName, firstList);
                    } else {
                        List<RecognizeMenuModel> list = new ArrayList<>();
                        list.add(model);
                        mMenuCategoryMap.put(model.tagName, list);
                    }

                    // Rebuilt as unsaved dishes then each category in map order. For example,
                    // unsaved [A, B, C] with B saved under Soup gives [A, C, B]; saving A under
                    // Rice then gives [C, B, A].
                    mMenuAdapterList.clear();
                    mMenuAdapterList.addAll(mMenuList);

                    for (String key : mMenuCategoryMap.keySet()) {
                        List<RecognizeMenuModel> foodList = mMenuCategoryMap.get(key);
                        mMenuAdapterList.addAll(foodList);
                    }
                    mAdapter.refresh();
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart");
    }

    /**
     * 点击物理返回按钮
     */
    @Override
    public void onBackPressed() {
        // Back does not close the page at once; it asks first, and only confirming calls finish.
        backUserPrompt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy()");
        // Matches the registration in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 后退用户提醒
     */
    private void backUserPrompt() {
        // Confirming finishes without saving; cancelling leaves the page as it is.
        DialogUtils.showTextDialog(this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt),
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_product_save),
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.common_prompt_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // 取消时不做处理
                    }
                });

        // Reported as soon as the dialog is shown, whichever button is chosen.
        PictureCommonHelper.reportResultBackClick();
    }

    /**
     * @param item the menu item that was selected
     * @return 点击菜单栏事件处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button asks the same question as the back key.
            case android.R.id.home:
                backUserPrompt();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the home click as handled.
        return true;
    }

    /**
     * Created as a field initialiser, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d(TAG, "mBroadcastReceiver intent:" + intent);
            // Only the edit-detail action is handled, even though the filter registers just that
            // one.
            if (ACTION_EDIT_DETAIL.equals(intent.getAction())) {
                handleEditDetail(intent);
            }
        }
    };
}
