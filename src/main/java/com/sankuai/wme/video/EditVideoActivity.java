/*
 * Shows one product video so its title and linked products can be edited, then saves or deletes it
 * through network requests. The video arrives as a parcelable extra. Binding it either locks the
 * screen when its status is 3, or attaches the title cleanup and starts loading the linked
 * products. mEditFoodSpuVoList is the shared state: the load response or the picker result fills
 * it, updateRelationFoods shows it, and save sends its ids. Each request shows a progress dialog
 * that both the success and error paths hide, and a successful save or delete finishes the
 * activity.
 */
package com.sankuai.wme.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.video.api.DeleteProductVideoRequestBuilder;
import com.sankuai.wme.video.api.DeleteProductVideoResponse;
import com.sankuai.wme.video.api.GetProductVideoRelateProductsBuilder;
import com.sankuai.wme.video.api.GetProductVideoRelateProductsResponse;
import com.sankuai.wme.video.api.ProductVideoSaveRelateProductsRequestBuilder;
import com.sankuai.wme.video.api.ProductVideoSaveRelateProductsResponse;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;
import com.sankuai.wme.wmproduct.food.RelationFoodActivity;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class EditVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    public static final String KEY_PRODUCT_VIDEO = "product_video";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_relation_choose)
    public TextView tvRelationChoose;
    @BindView(R.id.rl_relation_foods)
    public RelativeLayout rlRelationFoods;
    @BindView(R.id.tv_relation_foods)
    public TextView tvRelationFoods;
    @BindView(R.id.et_video_name)
    public EditText etVideoName;
    @BindView(R.id.tv_save_edit)
    public TextView tvSaveEdit;
    @BindView(R.id.vv_video)
    public WMBaseVideoViewWrapper vvVideo;
    /**
     * Set only from the launch extras. Click listeners are attached only when it is non-null, and
     * the request methods return early on null.
     */
    public WmProductVideo mWmProductVideo;
    /**
     * Replaced as a whole, never merged, by the load response or by the list returned from the
     * product picker.
     */
    public ArrayList<WmProductSpuVo> mEditFoodSpuVoList = new ArrayList<>();
    public boolean isFromFlutter;


    static {
        Paladin.record(-613788586958361021L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_edit_video));
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Without extras bindData never runs, so the save button and product row get no
            // listeners and the screen stays inert.
            if (bundle != null) {
                mWmProductVideo = bundle.getParcelable(KEY_PRODUCT_VIDEO);
                isFromFlutter = bundle.getBoolean("isFromFlutter");
                bindData();
            }
        }
    }

    private void bindData() {
        if (mWmProductVideo == null) {
            return;
        }
        vvVideo.setWmProductVideo(mWmProductVideo);
        tvSaveEdit.setOnClickListener(this);
        rlRelationFoods.setOnClickListener(this);
        // Status 3 makes the screen read-only: the product row shows a red right-aligned message
        // with no drawables, and save, product selection and title editing are all disabled, so no
        // load request is sent.
        if (mWmProductVideo.status == 3) {
            tvRelationChoose.setText(R.string.string_video_audit_reject);
            tvRelationChoose.setTextColor(Color.RED);
            tvRelationChoose.setGravity(Gravity.RIGHT);
            tvRelationChoose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            //不可编辑
            tvSaveEdit.setEnabled(false);
            rlRelationFoods.setEnabled(false);
            etVideoName.setEnabled(false);
        } else {
            tvRelationChoose.setText(R.string.string_choose_food);
            tvSaveEdit.setEnabled(true);
            rlRelationFoods.setEnabled(true);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // During this callback the field's text already equals s, so the check in
                    // effect compares s with its trimmed form. For example, "ab " becomes "ab",
                    // and the cursor moves to position 2.
                    String old = etVideoName.getText().toString();
                    String str = s.toString().trim();
                    if (!old.equals(str)) {
                        // This setText calls onTextChanged again. On that pass the text is already
                        // trimmed, the strings match, and the recursion stops.
                        etVideoName.setText(str);
                        etVideoName.setSelection(str.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            //添加监听，过滤标题时的数据
            etVideoName.setText(mWmProductVideo.title);
            // The title is set before the watcher and filters are attached, so the initial title
            // is not trimmed and not cut to the 10-character limit; only later edits are.
            etVideoName.addTextChangedListener(textWatcher);
            etVideoName.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Drops an insertion that is exactly one newline, so Enter adds nothing.
                    // Returning null keeps any other input unchanged, including pasted text that
                    // contains a newline among other characters.
                    if (source.toString().contentEquals("\n")) return "";
                    else return null;
                }
            }, new InputFilter.LengthFilter(10)});
            //查询是否有关联的食物信息
            loadRelateProducts(mWmProductVideo.wmProductVideoId);
        }

    }

    private void loadRelateProducts(long wmProductVideoId) {
        // When a patch is installed for this method, PatchProxy runs it instead and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(wmProductVideoId)}, this, changeQuickRedirect, false, "24beefc8ea4e7ad8edcc0d5348eb3e9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(wmProductVideoId)}, this, changeQuickRedirect, false, "24beefc8ea4e7ad8edcc0d5348eb3e9b");
            return;
        }
        // The success path hides this progress dialog in handleRelateProductsResponse, and the
        // error path hides it in handleError.
        showProgress(R.string.loading_base_str);
        ResponseSubscriber subscriber = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse data) {
                handleRelateProductsResponse((GetProductVideoRelateProductsResponse) data);
            }

            @Override
            public void handleError(ResponseWrapper errorWrapper) {
                super.handleError(errorWrapper);
                hideProgress();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("wmProductVideoId", String.valueOf(wmProductVideoId));
        WMNetwork.sendRequest(WMNetwork.getService(GetProductVideoRelateProductsBuilder.class).request(params), subscriber, getNetWorkTag());
    }

    private void handleRelateProductsResponse(GetProductVideoRelateProductsResponse response) {
        hideProgress();
        // A null response or null data leaves the current list and its display as they were.
        if (response == null || response.data == null) {
            return;
        }
        mEditFoodSpuVoList = (ArrayList) response.data;
        updateRelationFoods();
    }

    @SuppressLint("StringFormatMatches")
    private void updateRelationFoods() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca6e1807bdf63e79c5270d2d42edcf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca6e1807bdf63e79c5270d2d42edcf3");
            return;
        }
        // Empty list: the product text is hidden and the row shows the plain choose prompt again.
        if (CollectionUtil.isEmpty(mEditFoodSpuVoList)) {
            tvRelationFoods.setVisibility(View.GONE);
            tvRelationChoose.setText(R.string.string_choose_food);
        } else {
            tvRelationFoods.setVisibility(View.VISIBLE);
            String text = "";
            // Builds one "name(tagName)" entry per product, with a newline after every entry
            // except the last. For two products A/t1 and B/t2 the result is "A(t1)\nB(t2)".
            for (int i = 0; i < mEditFoodSpuVoList.size(); i++) {
                if (i == mEditFoodSpuVoList.size() - 1) {
                    text = text + mEditFoodSpuVoList.get(i).name + "(" + mEditFoodSpuVoList.get(i).tagName + ")";
                } else {
                    text = text + mEditFoodSpuVoList.get(i).name + "(" + mEditFoodSpuVoList.get(i).tagName + ")" + "\n";
                }
            }
            tvRelationFoods.setText(text);
            // The format argument is the number of linked products.
            tvRelationChoose.setText(getString(R.string.string_has_choose_desc, mEditFoodSpuVoList.size()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_edit://保存编辑
                // The watcher has already trimmed the text, so a whitespace-only title is empty
                // here and is rejected with a toast.
                if (TextUtils.isEmpty(etVideoName.getText().toString())) {
                    ToastUtils2.showToast((Context) this, getString(R.string.string_empty_video_tips));
                    return;
                }
                savePropertiesToVideo();
                break;
            case R.id.rl_relation_foods://关联食物
                // Hands the current list to the picker. The edited list comes back through
                // onActivityResult.
                RelationFoodActivity.startRelationFoodActivityForEdit(this, mWmProductVideo, mEditFoodSpuVoList);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_delete_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_video) {
            // The positive button is labelled cancel and does nothing. Only the negative,
            // confirm-labelled button starts the delete request.
            new WmAlertDialog.Builder(this)
                    .setMessage(getString(R.string.string_dialog_confirm_remove_video))
                    .setPositiveButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    })
                    .setNegativeButton(getString(R.string.string_cofirm_remove), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteVideo();
                        }
                    })
                    .create().show();
        }
        // Still returns the superclass result after showing the dialog, so other items such as the
        // back arrow are handled there.
        return super.onOptionsItemSelected(item);
    }

    private void deleteVideo() {
        if (mWmProductVideo == null) {
            return;
        }
        long wmProductVideoId = mWmProductVideo.wmProductVideoId;
        showProgress(R.string.loading_base_str);
        ResponseSubscriber subscriber = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse data) {
                handleDeleteResponse((DeleteProductVideoResponse) data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorWrapper) {
                super.handleError(errorWrapper);
                hideProgress();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("wmProductVideoId", String.valueOf(wmProductVideoId));
        WMNetwork.sendRequest(WMNetwork.getService(DeleteProductVideoRequestBuilder.class).request(params), subscriber, getNetWorkTag());
    }

    private void handleDeleteResponse(DeleteProductVideoResponse data) {
        hideProgress();
        // Finishes without looking at the response body, as soon as the request succeeds.
        finish();
    }

    private void savePropertiesToVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "293c97d708af1b6824e1e529353fee8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "293c97d708af1b6824e1e529353fee8c");
            return;
        }
        if (mWmProductVideo == null) {
            return;
        }
        showProgress(R.string.loading_base_str);
        ResponseSubscriber subscriber = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse data) {
                handleSaveResponse((ProductVideoSaveRelateProductsResponse) data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorWrapper) {
                super.handleError(errorWrapper);
                hideProgress();
            }
        };
        Map<String, String> params = new HashMap<>();
        // Sends the video id, the linked product ids and the current title as string parameters.
        params.put("wmProductVideoId", String.valueOf(mWmProductVideo.wmProductVideoId));
        JSONArray array = new JSONArray();
        if (!CollectionUtil.isEmpty(mEditFoodSpuVoList)) {
            for (WmProductSpuVo vo : mEditFoodSpuVoList) {
                // Ids are collected into a JSON array string. Products 12 and 34 give "[12,34]",
                // and an empty list gives "[]".
                array.put(vo.id);
            }
        }
        params.put("wmProductIds", array.toString());
        params.put("title", etVideoName.getText().toString());
        WMNetwork.sendRequest(WMNetwork.getService(ProductVideoSaveRelateProductsRequestBuilder.class).request(params), subscriber, getNetWorkTag());
    }

    private void handleSaveResponse(ProductVideoSaveRelateProductsResponse data) {
        hideProgress();
        // A null response only hides the progress dialog and keeps the screen open, with no toast.
        if (data == null) {
            return;
        }
        ToastUtils2.showToast((Context) this, getString(R.string.save_sucess));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit path below calls afterActivityResult, so the before/after pair always
        // matches; a new early return has to do the same.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current list untouched.
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            // Results for request code 1001 carry the edited product list under "relation_foods".
            // It replaces the current list and the display is refreshed.
            case 1001:
                if (mWmProductVideo == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                //关联食物编辑回来
                mEditFoodSpuVoList = data.getParcelableArrayListExtra("relation_foods");
                updateRelationFoods();
                break;
        }
        PrivacyAspect.afterActivityResult();
    }
}
