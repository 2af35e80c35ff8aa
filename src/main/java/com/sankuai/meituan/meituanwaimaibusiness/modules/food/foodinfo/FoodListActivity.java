/*
 * Shows the foods of one category in a drag-sortable list, with single-item actions from a
 * long-press context menu and batch actions on checked rows. The category name and id come from
 * the launching intent or the saved bundle, and a missing pair closes the screen. Rows reach the
 * adapter only through the loader callbacks, while loadData asks the server for the list and
 * changes only the empty-view text. The adapter's checked-item collection is shared state, read by
 * the header's select-all box and by updateBottom to enable the bottom buttons. Status changes,
 * deletes and reordering go through FoodInfoApi behind a progress dialog, and EventBus events can
 * also close that dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodItemCheckListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodStatusEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodStatusExEvent;
import com.sankuai.wme.wmproduct.food.view.FoodEditHeader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditHeaderListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

public class FoodListActivity extends BaseTitleBackActivity {

    /**
     * Key under which onSaveInstanceState nests the name and id bundle, read back by init on
     * recreation.
     */
    private static final String SAVE_DATA = "save_data";

    /**
     * Menu item ids that let onContextItemSelected tell the sale toggle from the delete entry
     * built in onCreateContextMenu.
     */
    private static final int MENU_ID_SALE = 1;

    private static final int MENU_ID_DELETE = 2;

    /**
     * Dragging rows is switched on only while the header is in edit mode (status 2), see
     * onStatusChange.
     */
    DragSortListView mList;

    TextView mTvEmpty;

    FoodEditHeader mHeaderEdit;

    LinearLayout mLlOperationBottom;

    TextView mTvOnSale;

    TextView mTvNoSale;

    TextView mTvDelete;

    /**
     * Holds the rows, the checked-item collection and the edit-mode flag. It is set to null in
     * onDestroy, which is why the loader callbacks check it first.
     */
    FoodListAdapter mAdapter;

    private String name;

    /**
     * Holds -1 when the intent has no id. Any negative value makes init and loadData finish the
     * activity.
     */
    long categoryId;

    /**
     * The only place rows are handed to the adapter. The server responses in loadData do not touch
     * the list directly.
     */
    private LoaderManager.LoaderCallbacks<ArrayList<FoodInfo>> mCallbacks = new LoaderManager.LoaderCallbacks<ArrayList<FoodInfo>>() {

        @Override
        public Loader<ArrayList<FoodInfo>> onCreateLoader(int id, Bundle args) {
            return new FoodInfoLoader(FoodListActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<FoodInfo>> loader,
                ArrayList<FoodInfo> data) {
            // mAdapter is null after onDestroy, so a late delivery is dropped.
            if (null != mAdapter) {
                mAdapter.setItems(data);
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<FoodInfo>> loader) {
            if (null != mAdapter) {
                // The cast fixes which setItems signature the null argument binds to, and the
                // adapter ends up with no rows.
                mAdapter.setItems((ArrayList<FoodInfo>) null);
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_list);
        // Registered before any request can post a status event, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // init may call finish(), but onCreate still goes on to build the views, because finish
        // does not stop this method.
        init(savedInstanceState);
        initView();
        // 先删除全部菜品数据
        DBHelper.getInstance(this).deleteAllFoodInfos();
        // The wipe runs before initLoader, so whatever the loader delivers comes after the stored
        // food records are cleared.
        if (null != getSupportLoaderManager()) {
            // With the same id, initLoader reattaches to an existing loader after a configuration
            // change instead of creating a new one.
            getSupportLoaderManager().initLoader(3, null, mCallbacks);
        }
    }

    private void init(Bundle savedInstanceState) {
        // On first creation the values come from the intent. On recreation they come from the
        // bundle saved in onSaveInstanceState, so the intent is not read again.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                name = getIntent().getStringExtra(
                        "extra_food_category_name");
                categoryId = getIntent().getLongExtra(
                        "extra_food_category_id", -1);
            }
        } else {
            Bundle bundle = savedInstanceState.getBundle(SAVE_DATA);
            if (null != bundle) {
                name = bundle.getString("extra_food_category_name");
                // Bundle.getLong returns 0 when the key is absent, so a saved bundle without an id
                // passes the negative check below.
                categoryId = bundle.getLong("extra_food_category_id");
            }
        }
        // Example: an intent with a name but no id gives categoryId -1, so the screen closes
        // instead of loading.
        if (StringUtils.isEmpty(name) || categoryId < 0) {
            finish();
        } else {
            getSupportActionBar().setTitle(name);
        }
    }

    private void initView() {
        mTvEmpty = (TextView) findViewById(R.id.empty_foods);
        mTvEmpty.setText(PoiLabelHelper.getFormattedLabel(this,
                R.string.message_activity_food_list_no_food, 0));
        mList = (DragSortListView) findViewById(R.id.list_foods);
        // The list shows mTvEmpty instead of rows whenever the adapter count is 0, which is why
        // loadData writes its progress and error text there.
        mList.setEmptyView(mTvEmpty);
        registerForContextMenu(mList);
        mAdapter = new FoodListAdapter(this, null);
        // Keeps the adapter's checked collection in step with row checkboxes, then syncs the
        // select-all box. With 5 rows and 5 checked the header is checked, and unchecking one
        // gives 4 ≠ 5, so it clears.
        mAdapter.setCheckedChangeListener(new FoodItemCheckListener() {

            @Override
            public void onCheckedChanged(FoodInfo item, boolean checked) {
                if (checked) {
                    mAdapter.getCheckedItems().add(item);
                } else {
                    mAdapter.getCheckedItems().remove(item);
                }
                mHeaderEdit
                        .setChecked(null != mAdapter.getItems()
                                && mAdapter.getItems().size() == mAdapter
                                        .getCheckedItems().size());
                updateBottom();
            }

        });
        // Runs whenever the adapter reports a change, for example after setItems or
        // notifyDataSetChanged, and recomputes the header and bottom bar from the current rows.
        mAdapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                // With a non-null empty list and nothing checked, 0 == 0 makes this true, but the
                // header is hidden just below in that case.
                boolean checked = null != mAdapter.getItems() ? mAdapter
                        .getItems().size() == mAdapter.getCheckedItems().size()
                        : false;
                mHeaderEdit.setChecked(checked);
                // An empty list resets the header to status 1 and hides it, so edit mode cannot be
                // entered with no rows.
                if (null == mAdapter || mAdapter.getCount() < 1) {
                    mHeaderEdit.setStatus(1);
                    mHeaderEdit.setVisibility(View.GONE);
                } else {
                    mHeaderEdit.setVisibility(View.VISIBLE);
                }
                updateBottom();
            }

        });
        mList.setAdapter(mAdapter);

        // Drags start only from the view with id iv_drag inside each row.
        DragSortController controller = new DragSortController(mList);
        controller.setDragHandleId(R.id.iv_drag);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);

        mList.setFloatViewManager(controller);
        mList.setOnTouchListener(controller);

        // A removal gesture does not remove the row itself. It opens the delete confirmation for
        // that row's item.
        mList.setRemoveListener(new DragSortListView.RemoveListener() {

            @Override
            public void remove(int which) {
                FoodInfo item = mAdapter.getItems().get(which);
                deleteFood(item);
            }

        });

        mList.setDropListener(new DragSortListView.DropListener() {

            @Override
            public void drop(int from, int to) {
                // Moves the row locally first and then sends the whole reordered list for the
                // category. Example: [A,B,C] dropped from 0 to 2 removes A to give [B,C], then
                // inserts at 2 to give [B,C,A].
                if (from != to && null != mAdapter
                        && !mAdapter.getItems().isEmpty()) {
                    FoodInfo item = mAdapter.getItems().get(from);
                    mAdapter.getItems().remove(item);
                    mAdapter.getItems().add(to, item);
                    mAdapter.notifyDataSetChanged();
                    String title = PoiLabelHelper
                            .getFormattedLabel(
                                    FoodListActivity.this,
                                    R.string.message_activity_edit_food_category_update_food_category_sequence,
                                    0);
                    showProgress(title);
                    FoodInfoApi.updateSequence(FoodListActivity.this,
                            mAdapter.getItems(), categoryId,
                            new ApiCallback() {

                                @Override
                                public void onResponse(Object response) {
                                    hideProgress();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideProgress();
                                    // An error dialog appears only when Volley supplies a message.
                                    // Otherwise the progress simply closes.
                                    if (!TextUtils.isEmpty(error.getMessage())) {
                                        showDialog(getString(R.string.error),
                                                error.getMessage());
                                    }
                                }
                            });
                    // Logged once per drop, when the request is sent rather than when it succeeds.
                    AnalyticsReporter.logEvent(FoodListActivity.this,
                            "30000047", "click_food_sort");
                }
            }

        });

        // A tap opens the editor in update mode for that row's food id.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (null != mAdapter) {
                    FoodInfo item = mAdapter.getFoodItem(position);
                    if (null != item) {
                        Intent i = new Intent(FoodListActivity.this,
                                EditFoodInfoActivity.class);
                        i.putExtra("extra_food_info_model",
                                "model_update_food_info");
                        i.putExtra("extra_food_info_id", item.getId());
                        startActivity(i);
                    }
                }
            }

        });

        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Returning false leaves the long press unconsumed, so the context menu registered
                // in initView still opens.
                return false;
            }

        });

        mTvEmpty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts as a retry. loadData makes the empty view clickable only after a failed
                // load.
                loadData();
            }
        });

        // Both must be set up before any adapter change fires the observer, which uses mHeaderEdit
        // and the bottom views.
        initHeader();
        initBottom();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        // The menu position indexes the adapter's items directly, and onContextItemSelected relies
        // on the same index.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int which = info.position;
        if (null != mAdapter.getItems()) {
            FoodInfo item = mAdapter.getItems().get(which);
            if (null != item) {
                // Sell status 0 offers the pause entry, and any other status offers the resume
                // entry.
                if (item.getSellStatus() == 0) {
                    menu.add(0, MENU_ID_SALE, 0, "暂停售卖");
                } else {
                    menu.add(0, MENU_ID_SALE, 0, "恢复售卖");
                }
                menu.add(0, MENU_ID_DELETE, 0, "删除");
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        int which = info.position;
        if (null == mAdapter.getItems()) {
            return false;
        }
        FoodInfo food = mAdapter.getItems().get(which);
        if (null == food) {
            return false;
        }
        // The sale entry toggles: a food with status 0 is sent 1, anything else is sent 0.
        if (item.getItemId() == MENU_ID_DELETE) {
            deleteFood(food);
        } else if (item.getItemId() == MENU_ID_SALE) {
            // 0 为在售，1 为暂停售卖
            updateFoodStatus(
                    food.getSellStatus() == 0 ? 1L
                            : 0L, food);
        }
        return true;
    }

    private void initHeader() {
        FoodEditHeaderListener listener = new FoodEditHeaderListener() {

            // Select-all fills or empties the checked collection. notifyDataSetChanged then
            // redraws the row checkboxes and re-runs the observer.
            @Override
            public void onCheckChange(boolean checked) {
                if (checked) {
                    mAdapter.getCheckedItems().addAll(mAdapter.getItems());
                } else {
                    mAdapter.getCheckedItems().clear();
                }
                updateBottom();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onStatusChange(int oldStatus, int newStatus) {
                // Returning false reports the status change as not applied when there are no rows
                // to edit.
                if (null == mAdapter || mAdapter.isEmpty()) {
                    return false;
                }
                // Status 2 enters edit mode with dragging and the bottom bar. Any other status
                // leaves it and clears the selection, so hidden checks cannot be acted on later.
                if (newStatus == 2) {
                    mAdapter.setEditMode(true);
                    mList.setDragEnabled(true);
                    mLlOperationBottom.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setEditMode(false);
                    mList.setDragEnabled(false);
                    mAdapter.getCheckedItems().clear();
                    mLlOperationBottom.setVisibility(View.GONE);
                }
                updateBottom();
                return true;
            }

        };
        mHeaderEdit = (FoodEditHeader) findViewById(R.id.rl_food_header_edit);
        mHeaderEdit.setTitle(PoiLabelHelper.formatLabel("%1$s列表", 0));
        mHeaderEdit.setStatusListener(listener);
    }

    private void initBottom() {
        mLlOperationBottom = (LinearLayout) findViewById(R.id.ll_operations_bottom);
        mTvOnSale = (TextView) mLlOperationBottom
                .findViewById(R.id.tv_operation_bottom_onsale);
        mTvNoSale = (TextView) mLlOperationBottom
                .findViewById(R.id.tv_operation_bottom_nosale);
        mTvDelete = (TextView) mLlOperationBottom
                .findViewById(R.id.tv_operation_bottom_delete);
        mTvOnSale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // updateBottom keeps the enabled flags current, so a click runs only when at least
                // one checked item can change to this status.
                if (mTvOnSale.isEnabled()) {
                    // 0L means on sale here, so this button resumes selling.
                    updateFoodStatus(0L,
                            mAdapter.getCheckedItems());
                }
            }

        });
        mTvNoSale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTvNoSale.isEnabled()) {
                    updateFoodStatus(1L,
                            mAdapter.getCheckedItems());
                }
            }

        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTvDelete.isEnabled()) {
                    deleteFood(mAdapter.getCheckedItems());
                }
            }

        });
        // On first call the adapter has no rows and nothing is checked, so all three buttons start
        // grey and disabled.
        updateBottom();
    }

    /**
     * Derives the bottom buttons from the checked items. Pause is enabled if any checked item has
     * status 0, resume if any has status 1, and delete whenever something is checked. Example:
     * checked statuses {0,0} enable pause and delete but leave resume grey.
     */
    final void updateBottom() {
        if (null == mAdapter || mAdapter.isEmpty()) {
            mLlOperationBottom.setVisibility(View.GONE);
        }
        if (null != mAdapter.getCheckedItems()
                && mAdapter.getCheckedItems().size() > 0) {
            mTvDelete.setTextColor(0xFFFF6900);
            boolean onSale = false;
            boolean noSale = false;
            // The loop stops early once both statuses have been seen, since the result cannot
            // change.
            for (FoodInfo item : mAdapter.getCheckedItems()) {
                if (!onSale && item.getSellStatus() == 0) {
                    onSale = true;
                }
                if (!noSale && item.getSellStatus() == 1) {
                    noSale = true;
                }
                if (onSale && noSale) {
                    break;
                }
            }
            mTvNoSale.setTextColor(onSale ? 0xFF9FD77D : 0xFFABABAB);
            mTvOnSale.setTextColor(noSale ? 0xFF0FA5E5 : 0xFFABABAB);
            mTvDelete.setTextColor(0xFFFF6900);
            mTvNoSale.setEnabled(onSale);
            mTvOnSale.setEnabled(noSale);
            mTvDelete.setEnabled(true);
        } else {
            mTvDelete.setTextColor(0xFFABABAB);
            mTvOnSale.setTextColor(0xFFABABAB);
            mTvNoSale.setTextColor(0xFFABABAB);
            mTvDelete.setEnabled(false);
            mTvOnSale.setEnabled(false);
            mTvNoSale.setEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.food_list, menu);
        menu.findItem(R.id.action_add_new_food).setTitle(
                PoiLabelHelper.getFormattedLabel(this,
                        R.string.title_activity_food_list_add_food, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the editor in add mode, passing the current category so the new food is created in
        // it.
        if (item.getItemId() == R.id.action_add_new_food) {
            Intent intent = new Intent(this, EditFoodInfoActivity.class);
            intent.putExtra("extra_food_info_model",
                    "model_add_food_info");
            intent.putExtra("extra_food_category_id", categoryId);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity returns to the front, for example after the editor
        // closes.
        loadData();
    }

    final void loadData() {
        if (categoryId < 0) {
            finish();
        } else {
            // This text is visible only while the list is empty.
            setEmptyText("正在加载数据...");
            FoodInfoApi.loadFoodList(this, categoryId, new ApiCallback() {

                @Override
                public void onResponse(Object response) {
                    setEmptyText(PoiLabelHelper.getFormattedLabel(FoodListActivity.this, R.string.message_activity_food_list_no_food, 0));
                    // After a successful load the empty view no longer retries on click. Only the
                    // error branch makes it clickable.
                    mTvEmpty.setClickable(false);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    setEmptyText("加载失败，点击重试");
                    mTvEmpty.setClickable(true);
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are saved so that init can restore the screen without the intent.
        Bundle data = new Bundle();
        data.putString("extra_food_category_name", name);
        data.putLong("extra_food_category_id", categoryId);
        outState.putBundle(SAVE_DATA, data);
        super.onSaveInstanceState(outState);
    }

    final void setEmptyText(String text) {
        // Empty strings are ignored, and the null check covers calls before initView has found the
        // view.
        if (!StringUtils.isEmpty(text) && null != mTvEmpty) {
            mTvEmpty.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels queued Volley requests carrying these tags. Cancelled requests deliver no
        // callbacks to this destroyed activity.
        RequestQueueManager.getRequestQueue().cancelAll("api/food/delete/v4");
        RequestQueueManager.getRequestQueue()
                .cancelAll("api/food/changeStatus/v4");
        RequestQueueManager.getRequestQueue().cancelAll("api/food/tag/id/v4");
        EventBus.getDefault().unregister(this);
        // Dropping the adapter makes late loader callbacks skip their work.
        mAdapter = null;
        super.onDestroy();
    }

    final String getToastStr(long status){
        // Status 0 gives the resumed message, and any other value gives the paused message.
        return status == 0L ? "已恢复售卖" : "已暂停售卖";
    }
    /**
     * 更新菜品状态
     * 
     * @param status
     */
    public void updateFoodStatus(final long status, final FoodInfo info) {
        // Logs the current and requested status together to trace the toggle.
        LogUtils.debug("Update food status, id: " + 
                        info.getId() + 
                        ", name: " + 
                        info.getName() + 
                        ", status: " + 
                        info.getSellStatus() + 
                        ", newStatus: " + 
                        status);
        showProgress(R.string.message_adapter_food_list_update_food_status);
        // Success only closes the progress and toasts. The list itself is not updated in this
        // callback.
        FoodInfoApi.updateStatus(status, info, this, new ApiCallback() {

            @Override
            public void onResponse(Object response) {
                hideProgress();
                Toast.makeText(FoodListActivity.this,
                        getToastStr(status),Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
        // Logged when the request is sent, whatever its outcome.
        logUpdateStatus();
    }

    public void updateFoodStatus(final long status,
            final Collection<FoodInfo> items) {
        // A null or empty collection returns before any progress dialog is shown.
        if (null == items || items.size() < 1) {
            return;
        }
        // Copies into a new set, keeping only items not already at the target status. Example:
        // target 1 with checked statuses {0,1,0} sends the two items with status 0.
        final Set<FoodInfo> list = new HashSet<FoodInfo>();
        for (FoodInfo item : items) {
            if (status != item.getSellStatus()) {
                list.add(item);
            }
        }
        showProgress(R.string.message_adapter_food_list_update_food_status);
        FoodInfoApi.updateStatuses(status, list, this, new ApiCallback() {

            @Override
            public void onResponse(Object response) {
                hideProgress();
                Toast.makeText(FoodListActivity.this,
                        getToastStr(status),Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
        logUpdateStatus();
    }

    private void logUpdateStatus() {
        AnalyticsReporter
                .logEvent(this, "30000048", "click_food_sellingStatus");
    }

    /**
     * 删除菜品
     * 
     * @param info
     */
    public void deleteFood(final FoodInfo info) {
        // Nothing is sent until the user confirms. The cancel button only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(PoiLabelHelper.formatLabel("是否确定删除%1$s？", 0))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        showProgress(R.string.message_adapter_food_list_delete_food);
                        FoodInfoApi.deleteFood(FoodListActivity.this, info,
                                new ApiCallback() {

                                    @Override
                                    public void onResponse(Object response) {
                                        hideProgress();
                                        Toast.makeText(
                                                FoodListActivity.this,
                                                PoiLabelHelper
                                                        .formatLabel("%1$s已删除", Toast.LENGTH_SHORT),
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onErrorResponse(
                                            VolleyError error) {
                                        hideProgress();
                                        if (!TextUtils.isEmpty(error
                                                .getMessage())) {
                                            showDialog(getString(R.string.error),
                                                    error.getMessage());
                                        }
                                    }

                                });
                        // Logged on confirmation, before the server replies.
                        logDelete();
                    }

                }).create().show();
    }

    /**
     * 删除多个菜品
     * 
     * @param items
     */
    public void deleteFood(final Collection<FoodInfo> items) {
        // Same confirmation flow as the single-item delete, but all given items are sent in one
        // request.
        new AlertDialog.Builder(this)
                .setMessage(PoiLabelHelper.formatLabel("是否确定删除%1$s？", 0))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        showProgress(R.string.message_adapter_food_list_delete_food);
                        FoodInfoApi.deleteFoods(items, FoodListActivity.this,
                                new ApiCallback() {

                                    @Override
                                    public void onResponse(Object response) {
                                        hideProgress();
                                        Toast.makeText(
                                                FoodListActivity.this,
                                                PoiLabelHelper
                                                        .formatLabel("%1$s已删除", Toast.LENGTH_SHORT),
                                                Toast.LENGTH_SHORT).show();
                                        // Clears the caller's collection after success. From the
                                        // bottom bar this is the adapter's own checked collection,
                                        // so the selection empties.
                                        items.clear();
                                    }

                                    @Override
                                    public void onErrorResponse(
                                            VolleyError error) {
                                        hideProgress();
                                        if (!TextUtils.isEmpty(error
                                                .getMessage())) {
                                            showDialog(getString(R.string.error),
                                                    error.getMessage());
                                        }
                                    }

                                });
                        logDelete();
                    }

                }).create().show();
    }

    final void logDelete() {
        AnalyticsReporter.logEvent(this, "30000045", "click_food_delete");
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread. This event closes the progress
     * and shows its message, if any, as an error dialog.
     */
    public void onEventMainThread(FoodStatusExEvent event) {
        hideProgress();
        if (!TextUtils.isEmpty(event.msg)) {
            showDialog(getString(R.string.error), event.msg);
        }
    }

    /**
     * This event only closes the progress dialog opened by the status requests.
     */
    public void onEventMainThread(FoodStatusEvent event) {
        hideProgress();
    }

}
