/*
 * Screen that lists food categories in a drag-sortable list, with an edit mode for checking and
 * deleting entries. onCreate binds the views and builds the adapter. It also inflates a header
 * layout holding a second edit header and a search view, attaches listener objects from several
 * classes, and registers with EventBus. Each onResume restarts loader 2 and calls
 * NonReplyBadTabListener.refresh. The loaded and load-failed events hide progress and set the
 * empty-state text, which is made clickable for retry after a failure and not after a success.
 * onDestroy cancels queued tag requests and unregisters from EventBus.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mobeta.android.dslv.DragSortListView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodTagAdapter;
import com.sankuai.wme.wmproduct.food.view.FoodEditHeader;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;
import com.sankuai.wme.common.PoiLabelHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;


public class FoodTagActivity extends BaseTitleBackActivity {

    FoodTagAdapter mAdapter;
    /**
     * Passed to restartLoader in onResume. It is built when the activity object is constructed,
     * before onCreate runs.
     */
    private LoaderManager.LoaderCallbacks<ArrayList<FoodCategory>> mCallbacks = new ReplyClickListener(this);

    @InjectView(R.id.rl_food_header_edit)
    FoodEditHeader mHeaderEdit;
    /**
     * Second edit header, found inside mHeaderInner. updateHeaderCheck keeps its checked state and
     * edit button in step with mHeaderEdit, and initListener gives both the same status listener.
     */
    FoodEditHeader mHeaderEditInner;

    TextView mTvSearch;


    @InjectView(R.id.list_food_tag_tags)
    DragSortListView mListTags;
    @InjectView(R.id.ll_food_tag_progress_container)
    LinearLayout mLlProgressContainer;
    @InjectView(R.id.fl_food_tag_list_container)
    FrameLayout mFlListContainer;
    @InjectView(R.id.txt_food_tag_empty)
    TextView mTxtEmpty;


    /**
     * Header layout inflated without a parent. mHeaderEditInner and mTvSearch are looked up inside
     * it.
     */
    LinearLayout mHeaderInner;

    @InjectView(R.id.ll_bottom_delete)
    LinearLayout mLlDelete;
    @InjectView(R.id.tv_bottom_delete)
    TextView mTvDelete;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_tag);
        // Must follow setContentView, because injection finds the @InjectView fields by id in the
        // content view.
        ButterKnife.inject(this);
        getSupportActionBar().setTitle(PoiLabelHelper.formatLabel("%1$s管理", 0));

        // The adapter starts with null data. It must exist before the listener, the observer and
        // the updateBottomView call below use it.
        mAdapter = new FoodTagAdapter(this, null);

        mHeaderInner = (LinearLayout) LayoutInflater.from(FoodTagActivity.this).inflate(R.layout.food_tag_header, null);
        mHeaderEditInner = (FoodEditHeader) mHeaderInner.findViewById(R.id.rl_food_header_edit);
        mHeaderEditInner.setTitle(PoiLabelHelper.formatLabel("%1$s分类列表", 0));
        mHeaderEdit.setTitle(PoiLabelHelper.formatLabel("%1$s分类列表", 0));
        mTvSearch = (TextView) mHeaderInner.findViewById(R.id.tv_search);
        mTvSearch.setText(PoiLabelHelper.formatLabel("搜索%1$s", 0));
        mTvSearch.setOnClickListener(new CancelReplyListener(this));

        mAdapter.setListener(new ConfirmReplyListener(this));
        mAdapter.registerDataSetObserver(new ReplySubmitCallback(this));
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // events across the whole lifetime, including while paused.
        EventBus.getDefault().register(FoodTagActivity.this);
        NonReplyBadTabListener.initList(FoodTagActivity.this);
        initListener();
        updateBottomView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.food_tag_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-tag item is handled here, and every item is still passed on to super.
        if (item.getItemId() == R.id.action_add_new_tag) {
            NonReplyBadTabListener.showEditDialog(FoodTagActivity.this, -1L, null, null, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getSupportLoaderManager() != null) {
            // restartLoader discards any earlier load for id 2 and starts a fresh one, so every
            // resume re-reads the categories.
            getSupportLoaderManager().restartLoader(2, null, mCallbacks);
        }
        NonReplyBadTabListener.refresh(FoodTagActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll drops queued requests whose tag equals each string, so these strings must
        // match the tags set when the requests were added.
        RequestQueueManager.getRequestQueue().cancelAll("api/food/tag/add/v4");
        RequestQueueManager.getRequestQueue().cancelAll("api/food/tag/update/v4");
        RequestQueueManager.getRequestQueue().cancelAll("api/food/tag/update/sequence/v4");
        RequestQueueManager.getRequestQueue().cancelAll("api/food/tag/delete/v4");
        EventBus.getDefault().unregister(FoodTagActivity.this);
    }

    @OnClick(R.id.txt_food_tag_empty)
    void clickEmpty() {
        NonReplyBadTabListener.refresh(FoodTagActivity.this);
    }

    private void initListener() {
        // One instance is shared by both headers, so either header reports to the same object.
        AllCommentTabListener headerCheckListener = new AllCommentTabListener(this);
        mHeaderEdit.setStatusListener(headerCheckListener);
        mHeaderEditInner.setStatusListener(headerCheckListener);

        mLlDelete.setOnClickListener(new NonReplyTabListener(this));
    }

    /**
     * The delete bar shows only in edit mode with a non-empty adapter. It is enabled with colour
     * 0xFFFF6900 when at least one item is checked, and disabled with 0xFFABABAB otherwise.
     */
    final void updateBottomView() {
        if (mAdapter == null || mAdapter.isEmpty() || (!mAdapter.isEditMode())) {
            mLlDelete.setVisibility(View.GONE);
        } else {
            mLlDelete.setVisibility(View.VISIBLE);
            if (mAdapter.getCheckedItems() != null && mAdapter.getCheckedItems().size() > 0) {
                mTvDelete.setTextColor(0xFFFF6900);
                mLlDelete.setEnabled(true);
            } else {
                mTvDelete.setTextColor(0xFFABABAB);
                mLlDelete.setEnabled(false);
            }
        }
    }

    final void updateHeaderCheck() {
        boolean checked = false;
        // Checked when the data list exists and every item is checked. For example, 3 items with 3
        // checked gives true, and 3 with 2 gives false. A non-null empty list with nothing checked
        // also gives true, since 0 equals 0.
        if ((mAdapter.getData() != null) && (mAdapter.getData().size() == mAdapter.getCheckedItems().size())) {
            checked = true;
        }
        mHeaderEdit.setChecked(checked);
        mHeaderEditInner.setChecked(checked);

        // With no rows, both headers are set to status 1 and lose their edit buttons. With rows
        // the buttons return, but status is left as it was.
        if (mAdapter == null || mAdapter.getCount() < 1) {
            mHeaderEdit.setStatus(1);
            mHeaderEditInner.setStatus(1);
            mHeaderEdit.editButton.setVisibility(View.GONE);
            mHeaderEditInner.editButton.setVisibility(View.GONE);
        } else {
            mHeaderEdit.editButton.setVisibility(View.VISIBLE);
            mHeaderEditInner.editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread. After a successful load, the empty-state text is set
     * and clicking it is turned off.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(FoodCategoryLoadedEvent event) {
        hideProgress();
        if(mTxtEmpty != null){
            mTxtEmpty.setText("暂无分类");
            mTxtEmpty.setClickable(false);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FoodCategoryLoadFailedEvent event) {
        hideProgress();
        if(mTxtEmpty != null) {
            mTxtEmpty.setText("加载失败,点击重试");
            mTxtEmpty.setClickable(true);
        }
    }
}
