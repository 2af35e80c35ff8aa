package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mobeta.android.dslv.DragSortListView;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.GetFoodProductAllTagService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.common.PoiLabelHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Category operations of FoodTagActivity: list setup, reload from the server into the local
 * database (the loader then shows it), and the add/rename dialog. Requests are tagged with their
 * paths, which FoodTagActivity cancels in onDestroy.
 */
class NonReplyBadTabListener {

    private NonReplyBadTabListener() {
    }

    static void initList(final FoodTagActivity activity) {
        activity.mListTags.addHeaderView(activity.mHeaderInner);
        activity.mListTags.setAdapter(activity.mAdapter);
        activity.mListTags.setEmptyView(activity.mTxtEmpty);
        activity.mListTags.setDragEnabled(false);
        activity.mListTags.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                List<FoodCategory> data = activity.mAdapter.getData();
                if (data == null || from == to) {
                    return;
                }
                data.add(to, data.remove(from));
                activity.mAdapter.notifyDataSetChanged();
                updateSequence(activity, data);
            }
        });
        // In normal mode a tap on a category opens the rename dialog; in edit mode rows are
        // checked by the adapter.
        activity.mListTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - activity.mListTags.getHeaderViewsCount();
                if (activity.mAdapter.isEditMode() || index < 0 || index >= activity.mAdapter.getCount()) {
                    return;
                }
                FoodCategory category = activity.mAdapter.getItem(index);
                showEditDialog(activity, category.getId(), category.getName(), null, false);
            }
        });
    }

    /**
     * Fetches all tags, stores them as the local categories and posts FoodCategoryLoadedEvent, or
     * FoodCategoryLoadFailedEvent when the request fails.
     */
    static void refresh(final FoodTagActivity activity) {
        activity.showProgress("正在加载");
        WMNetwork.request(WMNetwork.getService(GetFoodProductAllTagService.class).request(new HashMap<String, String>()),
                new ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> response) {
                        ArrayList<FoodCategory> categories = new ArrayList<FoodCategory>();
                        if (response != null && response.data != null) {
                            for (WmProductTagVo tag : response.data) {
                                FoodCategory category = new FoodCategory();
                                category.setId(tag.id);
                                category.setName(tag.name);
                                categories.add(category);
                            }
                        }
                        DBHelper.getInstance(activity).replaceAllFoodCategories(categories);
                        EventBus.getDefault().post(new FoodCategoryLoadedEvent());
                    }

                    @Override
                    public void onError(ResponseError<BaseResponse<ArrayList<WmProductTagVo>>> error) {
                        super.onError(error);
                        EventBus.getDefault().post(new FoodCategoryLoadFailedEvent());
                    }
                });
    }

    /**
     * Dialog to add a category (isAdd, id -1) or rename the category with the id. A blank name is
     * refused; on success the list is reloaded.
     */
    static void showEditDialog(final FoodTagActivity activity, final long id, String name, final String description,
            final boolean isAdd) {
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        if (name != null) {
            editText.setText(name);
            editText.setSelection(name.length());
        }
        new AlertDialog.Builder(activity)
                .setTitle(PoiLabelHelper.formatLabel(isAdd ? "新建%1$s分类" : "修改%1$s分类", 0))
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            Toast.makeText(activity, "分类名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, String> params = new HashMap<String, String>();
                        if (!isAdd) {
                            params.put("id", String.valueOf(id));
                        }
                        params.put("name", newName);
                        if (description != null) {
                            params.put("description", description);
                        }
                        send(activity, isAdd ? "api/food/tag/add/v4" : "api/food/tag/update/v4", params,
                                isAdd ? "添加失败" : "修改失败");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    static void updateSequence(FoodTagActivity activity, List<FoodCategory> categories) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", joinIds(categories));
        send(activity, "api/food/tag/update/sequence/v4", params, "排序失败");
    }

    static String joinIds(List<FoodCategory> categories) {
        StringBuilder ids = new StringBuilder();
        for (FoodCategory category : categories) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(category.getId());
        }
        return ids.toString();
    }

    /** Posts the request tagged with its path; on success the categories are reloaded. */
    static void send(final FoodTagActivity activity, String path, Map<String, String> params, final String failText) {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, null, "正在提交");
        UserStatsPostRequest request = new UserStatsPostRequest<>(path, ApiUrls.withBaseHost(path), params,
                new CommonNetListener() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        refresh(activity);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(activity, failText, Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueueManager.getRequestQueue().add(request);
    }
}
