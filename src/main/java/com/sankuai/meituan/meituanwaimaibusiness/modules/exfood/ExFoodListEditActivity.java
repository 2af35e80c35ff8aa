/*
 * Lets the user edit the product list of one category. Rows are loaded page by page and can be
 * dragged to reorder, swiped away or checked; the resulting order can be saved, and checked rows
 * can be put on or off sale, deleted or sent to a sale-time editor. onCreate takes the category,
 * category list and sell status from the intent or saved state, then builds the title bar, list
 * and bottom actions, and each onStart reloads from page 1 when a category is set. Loaded rows
 * collect in mFoodList, and checkListChanged compares their joined ids with originSpuIds, so back
 * with pending edits leads to a save-or-exit prompt and the save button only sends a changed
 * order. Server actions go through FoodApi or WMNetwork; on a code-0 response the save finishes
 * the screen, while delete, on sale and off sale reload the list silently.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodSaleTimeActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodEditAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.SaveProductSortBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.listener.FoodApiListener;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.wmproduct.popup.FoodOperationPopup;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperWrapper;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also acts as the adapter's FoodEditCallback and as the operations popup's sale-time and delete
 * listener, so the adapter's select-all and view-clear events and the popup's menu choices all
 * arrive in methods of this class.
 */
public class ExFoodListEditActivity extends BaseTitleBackActivity implements FoodEditAdapter.FoodEditCallback,
        FoodOperationPopup.SaleTimeListener, FoodOperationPopup.DeleteFoodListener {

    /**
     * Read by the PatchProxy guards in this class's own methods; each anonymous class below
     * declares its own field of the same name for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = ExFoodListEditActivity.class.getSimpleName();
    /**
     * Key of the nested bundle that onSaveInstanceState writes and init reads back after
     * recreation.
     */
    private static final String SAVE_DATA = "save_data";
    /**
     * Used only by setSelectIemList to find the first row of the latest page; loadData passes and
     * compares the literal 20, so both must stay equal.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Same value that setPageNumAndRefresh resets mPageNum to; setSelectIemList subtracts it to
     * turn a page number into a row offset.
     */
    public static final int PAGE_NUM_START = 1;
    public TextView mActionBarTitle;
    /**
     * All loaded rows across pages, in display order. Drags and swipes edit it in place, a page-1
     * load clears it before appending, and it stays null until the first successful load.
     */
    public List<WmProductSpuVo> mFoodList;
    private FoodEditAdapter mFoodEditAdapter;
    /**
     * Starts at -1 and keeps it only when init finds no arguments bundle, because Bundle.getInt
     * returns 0 for a missing key. It picks the bottom actions in initData and is sent with every
     * list request.
     */
    private int sellStatus = -1;
    private ArrayList<WmProductTagVo> mCategoryList;
    /**
     * When null, loadData and saveData do nothing and the title stays empty.
     */
    private WmProductTagVo mCategorySelected;
    /**
     * Last requested page, starting at 1. The load callbacks read this field, not the page
     * argument passed to loadData.
     */
    private int mPageNum = 1;
    /**
     * Row position to checked state, written by saveSelectItemList when state is saved and
     * consumed by the next load, which copies it into the rows and clears it. It is never put into
     * the saved bundle.
     */
    private SparseBooleanArray mSelectList = new SparseBooleanArray();
    /**
     * Joined spu ids as last loaded, the baseline for checkListChanged. A later page leaves it
     * unchanged while a reorder is pending.
     */
    private String originSpuIds = "";
    /**
     * Attached to mList in initData and handed to the adapter there as well.
     */
    public ItemTouchHelperWrapper itemTouchHelper;
    /**
     * The same view id is the click target of setOnSale.
     */
    @BindView(R.id.complain_target_name)
    public View noSaleDevider;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.textView6)
    public View moreDevider;
    @BindView(R.id.complain_submit)
    public View onSaleDevider;

    @BindView(R.id.ll_bad_food_layout)
    public EmptyView mTvEmpty;
    /**
     * A header pull reloads page 1 silently; a footer pull requests the next page.
     */
    @BindView(R.id.ll_good_food_layout)
    public PullToRefreshView mRefreshFoodEdit;
    @BindView(R.id.confirm_button)
    public LinearLayout viewParent;
    @BindView(R.id.tv_good_foods)
    public EmptyRecyclerView mList;
    @BindView(R.id.ll_comment_reply_container)
    public CheckBox cbFoodCheckAll;
    /**
     * Its id is the click target of selectAll.
     */
    @BindView(R.id.tv_bad_foods)
    public LinearLayout llFoodSelectAll;
    /**
     * Its id is the click target of setNoSale; hidden when sellStatus is 1.
     */
    @BindView(R.id.complain_change_target_name)
    public TextView mTvNoSale;
    @BindView(R.id.txt_comment_order_overtime)
    public View deleteDevider;
    /**
     * Shown and given its click handler only when sellStatus is 1.
     */
    @BindView(R.id.txt_comment_order_detail_content)
    public TextView mTvDelete;
    /**
     * Anchor of the operations popup, and its id is the click target of deleteFood. Hidden when
     * sellStatus is 1.
     */
    @BindView(R.id.complain_content_list)
    public TextView mTvMore;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.txt_comment_order_detail_title)
    public TextView tvOperationBottomSelectAll;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.textView3)
    public TextView mTvOnSale;


    /**
     * Applies drag and swipe events from itemTouchHelper to mFoodList only; the server sees them
     * just through the id list saveData sends, and checkListChanged detects them by comparing
     * joined ids.
     */
    private ItemTouchCallback.ItemTouchCallbackListener onItemTouchCallbackListener = new ItemTouchCallback.ItemTouchCallbackListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemDismiss(int position) {
            // When a Robust patch is installed for this method, isSupport returns true and
            // accessDispatch runs the patch in place of the body; the same guard precedes the body
            // of every other method here except the empty clearView.
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "228c93547cee9fa95d41c96c50860c27", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "228c93547cee9fa95d41c96c50860c27", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            if (mFoodList != null) {
                // The swiped row is dropped locally and the adapter is told which position went,
                // e.g. swiping row 2 of 5 leaves 4 rows and shifts the later ones up.
                mFoodList.remove(position);
                mFoodEditAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, "cc2df3eb9d588bcc16e266f19d24ae36", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, "cc2df3eb9d588bcc16e266f19d24ae36", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Both positions must be valid indexes of mFoodList; otherwise false reports the move
            // as not done and the list is left untouched.
            if (mFoodList != null && isInList(fromPosition, mFoodList) && isInList(toPosition, mFoodList)) {
                // Swapping the list and notifying the adapter together keeps the shown rows and
                // mFoodList in the same order.
                Collections.swap(mFoodList, fromPosition, toPosition);
                mFoodEditAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7bc190a0029fb4bd854a0e0db7ec0e0b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7bc190a0029fb4bd854a0e0db7ec0e0b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_list);
        // Views are bound before init or the builders read them.
        ButterKnife.bind(this);
        // init must come first: initActionBarView reads mCategorySelected for the title and
        // initData reads sellStatus for the adapter and the bottom actions. Rows themselves are
        // requested later, in onStart.
        init(savedInstanceState);
        initActionBarView();
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8f7ece79fb0810d76b5bcb0cdc51445", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8f7ece79fb0810d76b5bcb0cdc51445", new Class[0], Void.TYPE);
            return;
        }
        // The adapter starts without rows; each successful load hands it mFoodList through
        // setFoodList.
        this.mFoodEditAdapter = new FoodEditAdapter(this, null, sellStatus);
        this.mList.setLayoutManager(new LinearLayoutManager(this));
        this.mList.addItemDecoration(new DividerItemDecoration2(this, 1, 2, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_line)));
        this.mList.setAdapter(this.mFoodEditAdapter);
        // The empty view starts with no image and empty text, so nothing shows before the first
        // response; both load callbacks then set the empty-list image and text.
        this.mList.setEmptyCallback(this.mTvEmpty);
        this.mTvEmpty.setEmptyTextImage(-1, "");
        this.mFoodEditAdapter.setListener(this);
        this.itemTouchHelper = new ItemTouchHelperWrapper(this.onItemTouchCallbackListener);
        this.itemTouchHelper.attachToRecyclerView(this.mList);
        this.mFoodEditAdapter.setTouchHelper(this.itemTouchHelper);
        this.mRefreshFoodEdit.setHeaderRefreshable(true);
        this.mRefreshFoodEdit.setFooterRefreshale(true);
        this.mRefreshFoodEdit.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2e842d3e1334dd8c1225746756ef6ed9", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2e842d3e1334dd8c1225746756ef6ed9", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // Header pull: back to page 1 and reloaded without the progress dialog.
                ExFoodListEditActivity.this.refreshData();
            }
        });
        this.mRefreshFoodEdit.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0bc2d74a9e74b62a3f7481e1387fd100", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0bc2d74a9e74b62a3f7481e1387fd100", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // The page counter is advanced before the request and rolled back when the request
                // fails.
                ExFoodListEditActivity.this.mPageNum = ExFoodListEditActivity.this.mPageNum + 1;
                // Passes the advanced value, e.g. 2 after the first page; since the callback reads
                // the same field, it appends instead of clearing.
                ExFoodListEditActivity.this.loadData(ExFoodListEditActivity.this.mPageNum, true);
            }
        });
        // Status 1 shows only the delete action and wires its click here; the early return skips
        // the settings used for every other status.
        if (this.sellStatus == 1) {
            this.mTvNoSale.setVisibility(View.GONE);
            this.mTvMore.setVisibility(View.GONE);
            this.noSaleDevider.setVisibility(View.GONE);
            this.moreDevider.setVisibility(View.GONE);
            this.mTvDelete.setVisibility(View.VISIBLE);
            this.mTvDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1c9fa545b0284f2afe2c27f1c3f34eb9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1c9fa545b0284f2afe2c27f1c3f34eb9", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Checked rows are read from the adapter's list; checkSelectListItem toasts
                    // and returns true when none is checked, so the dialog opens only for a
                    // non-empty selection.
                    ArrayList<WmProductSpuVo> spuList = FoodUtil.getCheckedProducts(ExFoodListEditActivity.this.mFoodEditAdapter.foodList);
                    if (!ExFoodListEditActivity.this.checkSelectListItem(spuList)) {
                        ExFoodListEditActivity.this.showDeleteDialog(spuList);
                    }
                }
            });
            return;
        }
        // Any other status, including 0 and the default -1, shows the off-sale and more actions
        // and hides delete together with its divider.
        this.mTvNoSale.setVisibility(View.VISIBLE);
        this.mTvDelete.setVisibility(View.GONE);
        this.deleteDevider.setVisibility(View.GONE);
        this.mTvMore.setVisibility(View.VISIBLE);
    }

    private void initActionBarView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c04259b6ecf73a63ebb267f36e64536e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c04259b6ecf73a63ebb267f36e64536e", new Class[0], Void.TYPE);
            return;
        }
        // A custom title bar with a title and a save button, installed through setCustomTitleView
        // at the end.
        View view = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.actionbar_food_no_retail_view, null);
        this.mActionBarTitle = (TextView) view.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.txt_actionbar_title);
        TextView actionBarSave = (TextView) view.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.btn_save);
        String title = "";
        if (this.mCategorySelected != null) {
            title = this.mCategorySelected.name;
        }
        // Plain category name for now; displayCategoryName may replace it with coloured text on
        // each load.
        this.mActionBarTitle.setText(title);
        // Save sends the order only when checkListChanged sees a difference from the baseline or
        // an empty list; otherwise it toasts that nothing changed.
        actionBarSave.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "47b39cc872634bc72903a493eedd6659", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "47b39cc872634bc72903a493eedd6659", new Class[]{View.class}, Void.TYPE);
                } else if (ExFoodListEditActivity.this.checkListChanged(ExFoodListEditActivity.this.mFoodList)) {
                    ExFoodListEditActivity.this.saveData();
                } else {
                    ExFoodListEditActivity.this.showToast("数据没有变动,无需保存");
                }
            }
        });
        setCustomTitleView(view);
    }

    private void init(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b4f2562c6b78840b64471e3d60a1e4a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b4f2562c6b78840b64471e3d60a1e4a", new Class[]{Bundle.class}, Void.TYPE);
        } else if (savedInstanceState == null) {
            // First creation: the category, category list and status come from the intent extras.
            // After recreation the else branch reads the same three keys from the SAVE_DATA
            // bundle.
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    this.mCategorySelected = (WmProductTagVo) bundle.getParcelable("extra_food_category");
                    this.mCategoryList = bundle.getParcelableArrayList("extra_food_category_list");
                    // A missing key gives 0 here, not -1.
                    this.sellStatus = bundle.getInt("status_product");
                }
            }
        } else {
            // A missing SAVE_DATA bundle leaves all three fields at their defaults.
            Bundle bundle2 = savedInstanceState.getBundle(SAVE_DATA);
            if (bundle2 != null) {
                this.mCategorySelected = (WmProductTagVo) bundle2.getParcelable("extra_food_category");
                this.mCategoryList = bundle2.getParcelableArrayList("extra_food_category_list");
                this.sellStatus = bundle2.getInt("status_product");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a599d5bf82f0497da857161675ce1aa0", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a599d5bf82f0497da857161675ce1aa0", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() != 16908332 || !checkListChanged(this.mFoodList)) {
            // An unchanged list, or any other item id, goes to the base handling.
            return super.onOptionsItemSelected(item);
        } else {
            // A changed list replaces the base handling with the save-or-exit prompt, and false is
            // returned.
            checkListSquChange();
            return false;
        }
    }

    /**
     * Sends the current adapter order as the new sort for the selected category. Does nothing
     * when mCategorySelected is null.
     */
    private void saveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8a6fcf89a822c57f700506e41e3dcca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8a6fcf89a822c57f700506e41e3dcca", new Class[0], Void.TYPE);
            return;
        }
        if (this.mCategorySelected == null) {
            return;
        }
        // The progress stays until a callback hides it; onDataInconsistent leaves that to the
        // silent reload, whose two callbacks both call hideProgress.
        showProgress("正在保存数据...");
        String netWorkTag = getNetWorkTag();
        long categoryId = this.mCategorySelected.id;
        // The order sent is the adapter's rows joined into one id string in display order, so
        // drags and swipe removals since the last load are included.
        String spuIds = FoodUtil.creatProductSpuIdStrs(this.mFoodEditAdapter.foodList);
        FoodApiListener<BaseResponse> listener = new FoodApiListener<BaseResponse>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6871b04c0914272d570455658ddc9b0f", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6871b04c0914272d570455658ddc9b0f", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(data);
                ExFoodListEditActivity.this.hideProgress();
                // Only code 0 counts as saved; any other code keeps the screen open with the edits
                // intact.
                if (data.code == 0) {
                    LogUtils.info(ExFoodListEditActivity.TAG, "save the food list success");
                    ExFoodListEditActivity.this.showToast("商品保存成功!");
                    // Finishing here is how the save choice in checkListSquChange leaves the
                    // screen after a successful save.
                    ExFoodListEditActivity.this.finish();
                }
            }

            @Override
            public void onDataInconsistent() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb6f5a833883ba9ce0efa6835374849b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb6f5a833883ba9ce0efa6835374849b", new Class[0], Void.TYPE);
                    return;
                }
                LogUtils.info(ExFoodListEditActivity.TAG, "save the food list failed, another place changed the spu list, so here load list consistent");
                // The server's list changed elsewhere: refreshData reloads page 1 silently, and a
                // successful reload replaces the local order and takes a new baseline.
                ExFoodListEditActivity.this.refreshData();
            }

            @Override
            public void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "2ba492913e2f92e2b12d42c14c6c3e68", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "2ba492913e2f92e2b12d42c14c6c3e68", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                ExFoodListEditActivity.this.hideProgress();
                // The local order is kept, so the user can try saving again.
                LogUtils.info(ExFoodListEditActivity.TAG, "save the food list failed, error");
            }
        };
        // patch hook of the save request sent through FoodApi
        if (PatchProxy.isSupport(new Object[]{netWorkTag, this, new Long(categoryId), spuIds, listener}, null, FoodApi.changeQuickRedirect, true, "863fca1329d9a7b66f153aaaa6b0ad4a", 4611686018427387904L, new Class[]{String.class, Context.class, Long.TYPE, String.class, ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, this, new Long(categoryId), spuIds, listener}, null, FoodApi.changeQuickRedirect, true, "863fca1329d9a7b66f153aaaa6b0ad4a", new Class[]{String.class, Context.class, Long.TYPE, String.class, ResponseCallback.class}, Void.TYPE);
        } else {
            // The category id travels as a string.
            WMNetwork.sendRequest(WMNetwork.getService(SaveProductSortBuilder.class).request(String.valueOf(categoryId), spuIds), listener, netWorkTag);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ab7328135b872e10eb3b18b6e4c9018", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ab7328135b872e10eb3b18b6e4c9018", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start of the activity: page 1 reloads with the progress dialog, and a
        // successful load replaces any unsaved reorder and resets the baseline.
        setPageNumAndRefresh();
        loadData(this.mPageNum, false);
    }

    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b312d34820491ffc519e605ad919bcc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b312d34820491ffc519e605ad919bcc3", new Class[0], Void.TYPE);
            return;
        }
        // Same reset as onStart but silent; used by header pulls and after saves or bulk actions.
        setPageNumAndRefresh();
        loadData(this.mPageNum, true);
    }

    private void setPageNumAndRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429b1eafe4784dc923882aad0420c76f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429b1eafe4784dc923882aad0420c76f", new Class[0], Void.TYPE);
            return;
        }
        // Page 1 makes the next load callback clear mFoodList; re-enabling the footer undoes the
        // stop set by an earlier short page.
        this.mPageNum = 1;
        this.mRefreshFoodEdit.setFooterRefreshale(true);
    }

    private void loadData(int mPageNum, boolean isSilent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mPageNum), new Byte(isSilent ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "790f3203308fba159ba219d2568134ce", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mPageNum), new Byte(isSilent ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "790f3203308fba159ba219d2568134ce", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (this.mCategorySelected != null) {
            // Without a selected category no request is made.
            loadData(mPageNum, this.mCategorySelected, isSilent);
        }
    }

    /**
     * The mPageNum parameter only chooses the requested page; the callback below reads the field
     * of the same name, which matches it unless another load changed the field in the meantime.
     */
    private void loadData(int mPageNum, WmProductTagVo category, boolean isSilent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mPageNum), category, new Byte(isSilent ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "79dddc853ba3b1ddabb507303b9364e8", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductTagVo.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mPageNum), category, new Byte(isSilent ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "79dddc853ba3b1ddabb507303b9364e8", new Class[]{Integer.TYPE, WmProductTagVo.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Silent loads skip the progress dialog; the callbacks call hideProgress either way.
            if (!isSilent) {
                showProgress("正在加载数据...");
            }
            this.mTvEmpty.setEmptyTextImage(-1, "");
            // Re-applies the category title on every load.
            displayCategoryName();
            // Requests one page of 20 rows for this category and sell status.
            FoodApi.loadSpuList(getNetWorkTag(), this, category.id, this.sellStatus, mPageNum, 20, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "432bc0d302a0490c7d93fceb6ba0b408", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "432bc0d302a0490c7d93fceb6ba0b408", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    ExFoodListEditActivity.this.hideProgress();
                    ExFoodListEditActivity.this.onRefreshComplete();
                    ArrayList<WmProductSpuVo> newSpus = response.data;
                    // A null data field counts as an empty page, so paging and the empty view
                    // still update.
                    if (newSpus == null) {
                        newSpus = new ArrayList<>();
                    }
                    if (ExFoodListEditActivity.this.mFoodList == null) {
                        ExFoodListEditActivity.this.mFoodList = new ArrayList<>();
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (ExFoodListEditActivity.this.mPageNum == 1) {
                        ExFoodListEditActivity.this.mFoodList.clear();
                    }
                    // A short page ends paging, e.g. 13 rows on page 3 or none on page 1 disable
                    // the footer until setPageNumAndRefresh turns it back on.
                    if (newSpus.size() < 20) {
                        ExFoodListEditActivity.this.mRefreshFoodEdit.setFooterRefreshale(false);
                    }
                    // Example: page 1 loaded rows A,B, so the baseline holds A,B joined; the user
                    // drags them to B,A and pulls page 2, which brings C. The joined B,A differs
                    // from the baseline, so keepBaseline is true and the baseline stays A,B. Had
                    // the order still been A,B, it would become A,B,C.
                    boolean keepBaseline = ExFoodListEditActivity.this.mPageNum != 1 && !FoodUtil.creatProductSpuIdStrs(ExFoodListEditActivity.this.mFoodList).equals(ExFoodListEditActivity.this.originSpuIds);
                    ExFoodListEditActivity.this.mFoodList.addAll(newSpus);
                    // Saved checks exist only after onSaveInstanceState. They are copied into the
                    // loaded rows and then dropped, so they apply to a single load.
                    if (ExFoodListEditActivity.this.mSelectList.size() > 0) {
                        ExFoodListEditActivity.this.setSelectIemList();
                        ExFoodListEditActivity.this.mSelectList.clear();
                        ExFoodListEditActivity.this.mFoodEditAdapter.setFoodList(ExFoodListEditActivity.this.mFoodList);
                    } else {
                        ExFoodListEditActivity.this.mFoodEditAdapter.setFoodList(ExFoodListEditActivity.this.mFoodList);
                        // On an ordinary load the adapter's selectAll(false) is called after the
                        // full list, earlier pages included, is set, and the select-all box is
                        // cleared.
                        ExFoodListEditActivity.this.mFoodEditAdapter.selectAll(false);
                        ExFoodListEditActivity.this.cbFoodCheckAll.setChecked(false);
                    }
                    // Set only after data arrives, so the empty picture cannot flash during a
                    // load.
                    ExFoodListEditActivity.this.mTvEmpty.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, ExFoodListEditActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_spu_list_empty));
                    // The baseline for checkListChanged is taken after every load, appended pages
                    // included, except that a later page keeps the old baseline while the list is
                    // reordered, so a pending reorder still counts as a change.
                    if (!keepBaseline) {
                        ExFoodListEditActivity.this.originSpuIds = FoodUtil.creatProductSpuIdStrs(ExFoodListEditActivity.this.mFoodList);
                    }
                }

                @Override
                public void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<WmProductSpuVo>>> errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "467f1c0045a9e48f4b69fa33375434fa", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "467f1c0045a9e48f4b69fa33375434fa", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    ExFoodListEditActivity.this.hideProgress();
                    ExFoodListEditActivity.this.onRefreshComplete();
                    // Undoes the footer's advance so the next pull asks for the same page again;
                    // page 1 is never decremented.
                    if (ExFoodListEditActivity.this.mPageNum > 1) {
                        ExFoodListEditActivity.this.mPageNum--;
                    }
                    ExFoodListEditActivity.this.mTvEmpty.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, ExFoodListEditActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_spu_list_empty));
                }
            });
        }
    }

    /**
     * Ends whichever pull indicator is running; both load callbacks call it whether or not a pull
     * started the load.
     */
    public void onRefreshComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f22f06ffef8ea7018618be98ffe042f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f22f06ffef8ea7018618be98ffe042f7", new Class[0], Void.TYPE);
            return;
        }
        if (this.mRefreshFoodEdit.isHeaderRefreshing()) {
            this.mRefreshFoodEdit.onHeaderRefreshComplete();
        }
        if (this.mRefreshFoodEdit.isFooterRefreshing()) {
            this.mRefreshFoodEdit.onFooterRefreshComplete();
        }
    }

    private void displayCategoryName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4618901029dbf63ade0be0d526d200e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4618901029dbf63ade0be0d526d200e4", new Class[0], Void.TYPE);
        } else if (RestaurantHelper.isCategoryEnabled()) {
            // Runs only when categories are enabled; otherwise the plain name set by
            // initActionBarView stays.
            String parentCategoryName = "";
            StringBuilder categoryName = new StringBuilder();
            // A parent name adds a prefix, e.g. parent Drinks gives "Drinks | "; with no parent
            // the prefix stays empty.
            if (!StringUtils.isEmpty(this.mCategorySelected.parentName)) {
                parentCategoryName = this.mCategorySelected.parentName + " | ";
                categoryName.append(parentCategoryName);
            }
            // The prefix and name are placed into the format text, and indexOf finds the first
            // place each lands, so only those parts are coloured.
            String tempStr = String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.category_name_chose), parentCategoryName, this.mCategorySelected.name);
            int[] newString = new int[2];
            // With an empty prefix indexOf returns 0 and the first span below covers no
            // characters.
            newString[0] = tempStr.indexOf(parentCategoryName);
            newString[1] = tempStr.indexOf(this.mCategorySelected.name);
            SpannableStringBuilder partClickableSpanTemp = new SpannableStringBuilder(tempStr);
            // Prefix in category_title_chose, name in white; each span runs from its found start
            // for its own length.
            partClickableSpanTemp.setSpan(new ForegroundColorSpan(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.category_title_chose)), newString[0], newString[0] + parentCategoryName.length(), 34);
            partClickableSpanTemp.setSpan(new ForegroundColorSpan(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.white)), newString[1], newString[1] + this.mCategorySelected.name.length(), 34);
            this.mActionBarTitle.setText(partClickableSpanTemp);
        }
    }

    /**
     * True only when 0 <= pos < list.size(), e.g. a five-row list accepts 0 through 4 and rejects
     * -1 and 5.
     */
    private boolean isInList(int pos, List list) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), list}, this, changeQuickRedirect, false, "4333e4ab6a4f2ecf1bae92062377c6bb", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(pos), list}, this, changeQuickRedirect, false, "4333e4ab6a4f2ecf1bae92062377c6bb", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)).booleanValue();
        }
        if (pos < 0 || pos >= list.size()) {
            z = false;
        }
        return z;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "3a12fa0ae53839f5bec394153c1680ce", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "3a12fa0ae53839f5bec394153c1680ce", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The three values init reads back are nested under SAVE_DATA.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_food_category", this.mCategorySelected);
        bundle.putParcelableArrayList("extra_food_category_list", this.mCategoryList);
        bundle.putInt("status_product", this.sellStatus);
        outState.putBundle(SAVE_DATA, bundle);
        // Check states go into mSelectList, not outState, so they survive while this object lives,
        // e.g. across a stop and the onStart reload, but not a recreation, which starts with an
        // empty map.
        saveSelectItemList();
        super.onSaveInstanceState(outState);
    }

    private void saveSelectItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0265f76c00d44a9c6fbfcc1be25adf51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0265f76c00d44a9c6fbfcc1be25adf51", new Class[0], Void.TYPE);
        } else if (this.mFoodList != null && this.mFoodList.size() > 0) {
            // Records every row's check by position, e.g. three rows with only the middle one
            // checked store false, true, false at keys 0 to 2.
            for (int i = 0; i < this.mFoodList.size(); i++) {
                this.mSelectList.put(i, this.mFoodList.get(i).isChecked);
            }
        }
    }

    private void setSelectIemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "165ce86271b7c0e4e52f463482e03fdb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "165ce86271b7c0e4e52f463482e03fdb", new Class[0], Void.TYPE);
        } else if (this.mFoodList != null && this.mFoodList.size() > 0) {
            // Only the page just loaded is restored, so checks made on earlier pages are kept.
            for (int i = (this.mPageNum - PAGE_NUM_START) * PAGE_SIZE; i < this.mFoodList.size(); i++) {
                // The loop starts at (mPageNum - PAGE_NUM_START) * PAGE_SIZE, e.g. 40 for page 3.
                // Rows past the stored count are skipped, and get returns false for a missing key;
                // on page 1 with 20 rows and 20 stored entries, rows 0 to 19 are restored.
                if (i <= this.mSelectList.size()) {
                    this.mFoodList.get(i).isChecked = this.mSelectList.get(i);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccafb91943e19132e709c9b26eb98b0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccafb91943e19132e709c9b26eb98b0a", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    /**
     * Toggles: when the adapter reports all selected everything is unchecked, otherwise everything
     * is checked, and the checkbox follows.
     */
    @OnClick({R.id.tv_bad_foods})
    public void selectAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0992a47d962e92bfbaa383e23f09301", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0992a47d962e92bfbaa383e23f09301", new Class[0], Void.TYPE);
            return;
        }
        boolean selectedStatus = true;
        if (this.mFoodEditAdapter.allSelected) {
            selectedStatus = false;
        }
        this.mFoodEditAdapter.selectAll(selectedStatus);
        this.cbFoodCheckAll.setChecked(selectedStatus);
    }

    /**
     * A click on the more view opens the operations popup, whose delete and sale-time choices call
     * back into onDeleteFoodList and onSetSaleTime.
     */
    @OnClick({R.id.complain_content_list})
    public void deleteFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d8156d961111a8e3bd3636715512636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d8156d961111a8e3bd3636715512636", new Class[0], Void.TYPE);
            return;
        }
        FoodOperationPopup selectWeekPoupWindow = new FoodOperationPopup(this);
        selectWeekPoupWindow.show(this.mTvMore);
        // Listeners are set right after show; they are only needed once the user picks an item.
        selectWeekPoupWindow.saleTimeListener = this;
        selectWeekPoupWindow.deleteListener = this;
    }

    /**
     * Confirms and deletes the given rows on the server. Touch-outside and cancel are turned off,
     * leaving the two buttons as the way out.
     */
    private void showDeleteDialog(final ArrayList<WmProductSpuVo> spuList) {
        if (PatchProxy.isSupport(new Object[]{spuList}, this, changeQuickRedirect, false, "d96c2df221fe652a617029a8804f1aea", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuList}, this, changeQuickRedirect, false, "d96c2df221fe652a617029a8804f1aea", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        CommonDialog dialog = new CommonDialog.Builder(this).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_check_delete_title));
        // The message is filled with the number of rows to delete.
        dialog.setMessage(String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_delete_dialog_msg), Integer.valueOf(spuList.size())));
        dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_del), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "789b479951b59834f867e45a91d70842", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "789b479951b59834f867e45a91d70842", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ExFoodListEditActivity.this.showProgress("删除商品..");
                // The ids are joined the same way as for the sort save.
                FoodApi.deleteSpus(ExFoodListEditActivity.this.getNetWorkTag(), ExFoodListEditActivity.this, FoodUtil.creatProductSpuIdStrs(spuList), new FoodApiListener<BaseResponse>(ExFoodListEditActivity.this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d2ce118c3ff93faf180eb41e2d37249d", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d2ce118c3ff93faf180eb41e2d37249d", new Class[]{BaseResponse.class}, Void.TYPE);
                            return;
                        }
                        super.onSuccess(data);
                        ExFoodListEditActivity.this.hideProgress();
                        // Saved checks are dropped on any success callback, even one with a
                        // non-zero code.
                        ExFoodListEditActivity.this.mSelectList.clear();
                        // Only code 0 toasts success and reloads page 1 silently, showing the list
                        // without the deleted rows.
                        if (data.code == 0) {
                            ExFoodListEditActivity.this.showToast("删除商品成功.");
                            LogUtils.info("ExFoodListEditActivity delete selected food success!!");
                            ExFoodListEditActivity.this.refreshData();
                        }
                    }

                    @Override
                    public void onDataInconsistent() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1850e54c3a8bd00e75fc3ec99bbe0484", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1850e54c3a8bd00e75fc3ec99bbe0484", new Class[0], Void.TYPE);
                            return;
                        }
                        LogUtils.info("ExFoodListEditActivity delete selected food failed, data not consistent!!");
                        // The list changed elsewhere: reload silently without the success toast.
                        ExFoodListEditActivity.this.refreshData();
                    }

                    @Override
                    public void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "676aabe0976cd8d5de890beea5944fb9", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "676aabe0976cd8d5de890beea5944fb9", new Class[]{ErrorResponse.class}, Void.TYPE);
                            return;
                        }
                        super.onErrorResponse(errorResponse);
                        LogUtils.info("ExFoodListEditActivity delete selected food failed!!");
                        ExFoodListEditActivity.this.hideProgress();
                    }
                });
            }
        });
        // The negative button has no listener of its own.
        dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_no_del), null);
        dialog.show();
    }

    /**
     * Sends the checked rows to updateSaleStatus with 0, while setNoSale sends 1. Nothing is sent
     * when no row is checked.
     */
    @OnClick({R.id.complain_target_name})
    public void setOnSale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11040109a58129b803d3e6ff8d3f2a1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11040109a58129b803d3e6ff8d3f2a1b", new Class[0], Void.TYPE);
            return;
        }
        ArrayList<WmProductSpuVo> spuList = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foodList);
        if (!checkSelectListItem(spuList)) {
            showProgress("商品上架");
            FoodApi.updateSaleStatus(getNetWorkTag(), this, FoodUtil.creatProductSpuIdStrs(spuList), 0, new FoodApiListener(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse data) {
                    StringResponse response = (StringResponse) data;
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "065ec9e75ec4f4695accff4b7ee16da6", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "065ec9e75ec4f4695accff4b7ee16da6", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(response);
                    ExFoodListEditActivity.this.hideProgress();
                    // As with delete, saved checks are cleared on any success callback, and only
                    // code 0 toasts and reloads.
                    ExFoodListEditActivity.this.mSelectList.clear();
                    if (response.code == 0) {
                        LogUtils.info("ExFoodListEditActivity onSale food success!!");
                        ExFoodListEditActivity.this.showToast("商品上架成功");
                        ExFoodListEditActivity.this.refreshData();
                    }
                }

                @Override
                public void onDataInconsistent() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b9e36854b6c7e4f1a03f0988cf568e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b9e36854b6c7e4f1a03f0988cf568e0", new Class[0], Void.TYPE);
                        return;
                    }
                    LogUtils.info("ExFoodListEditActivity onSale food failed, data not consistent!!");
                    ExFoodListEditActivity.this.refreshData();
                }

                @Override
                public void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "c3962411accec6d3323f45246dffa47c", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "c3962411accec6d3323f45246dffa47c", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    LogUtils.info("ExFoodListEditActivity onSale food failed!!");
                    ExFoodListEditActivity.this.hideProgress();
                }
            });
        }
    }

    /**
     * Same flow as setOnSale but with status 1, and its own toast and logs.
     */
    @OnClick({R.id.complain_change_target_name})
    public void setNoSale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b4443c004b569236b53e2c44fb2ae80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b4443c004b569236b53e2c44fb2ae80", new Class[0], Void.TYPE);
            return;
        }
        ArrayList<WmProductSpuVo> spuList = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foodList);
        if (!checkSelectListItem(spuList)) {
            showProgress("商品下架");
            FoodApi.updateSaleStatus(getNetWorkTag(), this, FoodUtil.creatProductSpuIdStrs(spuList), 1, new FoodApiListener(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse data) {
                    StringResponse response = (StringResponse) data;
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "81d7fb228df1d7a01800829fe631b436", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "81d7fb228df1d7a01800829fe631b436", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(response);
                    ExFoodListEditActivity.this.hideProgress();
                    ExFoodListEditActivity.this.mSelectList.clear();
                    if (response.code == 0) {
                        LogUtils.info("ExFoodListEditActivity noSale food  offline success!!");
                        ExFoodListEditActivity.this.showToast("商品下架成功");
                        ExFoodListEditActivity.this.refreshData();
                    }
                }

                @Override
                public void onDataInconsistent() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "679284c3085cbbc0a36419e531e8d85a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "679284c3085cbbc0a36419e531e8d85a", new Class[0], Void.TYPE);
                        return;
                    }
                    LogUtils.info("ExFoodListEditActivity noSale food  offline failed, data not consistent!!");
                    ExFoodListEditActivity.this.refreshData();
                }

                @Override
                public void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "e6ef5a41163012cfeffd392b756ce726", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "e6ef5a41163012cfeffd392b756ce726", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    LogUtils.info("ExFoodListEditActivity noSale food  offline failed!!");
                    ExFoodListEditActivity.this.hideProgress();
                }
            });
        }
    }

    /**
     * Adapter callback that keeps the select-all checkbox in step with the rows.
     */
    @Override
    public void setSelectAll(boolean isSelectAll) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelectAll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "23743ebef9c2263de1bbe108dd2c166e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelectAll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "23743ebef9c2263de1bbe108dd2c166e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.cbFoodCheckAll.setChecked(isSelectAll);
        }
    }

    /**
     * Rebinds every row, but only while the list's scroll state is 0 and no layout pass is
     * running, since RecyclerView throws when notified during layout computation.
     */
    @Override
    public void onItemViewClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1a0210007f0b20e2b2c9cdd538572fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1a0210007f0b20e2b2c9cdd538572fe", new Class[0], Void.TYPE);
        } else if (this.mList.getScrollState() == 0 && !this.mList.isComputingLayout()) {
            this.mFoodEditAdapter.notifyItemRangeChanged(0, this.mFoodEditAdapter.getItemCount());
        }
    }

    /**
     * Back with unsaved changes opens the save-or-exit prompt instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a40cb214f2ca265f86e743a6fc79eaf7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a40cb214f2ca265f86e743a6fc79eaf7", new Class[0], Void.TYPE);
        } else if (checkListChanged(this.mFoodList)) {
            checkListSquChange();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true for a null or empty list, or when the joined ids differ from originSpuIds; only
     * a non-empty list that matches the baseline counts as unchanged.
     */
    private boolean checkListChanged(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b133fd90c7cfbac7a07f18c5e90e0656", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b133fd90c7cfbac7a07f18c5e90e0656", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (list == null || list.size() == 0 || !FoodUtil.creatProductSpuIdStrs(list).equals(this.originSpuIds)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Save-or-exit prompt that cannot be cancelled: save calls saveData, which finishes the screen
     * only on a code-0 response, while exit finishes without saving.
     */
    private void checkListSquChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b2ba79047cb00f5fba0c4360a56d934", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b2ba79047cb00f5fba0c4360a56d934", new Class[0], Void.TYPE);
            return;
        }
        CommonDialog dialog = new CommonDialog.Builder(this).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_exit_dialog_title));
        dialog.setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_exit_dialog_msg));
        dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_save), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "63086480ef107c78abba797a21c69c8f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "63086480ef107c78abba797a21c69c8f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ExFoodListEditActivity.this.saveData();
            }
        });
        dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_exit), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "14f424c9b70a188109548e46b71e68af", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "14f424c9b70a188109548e46b71e68af", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ExFoodListEditActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Returns true after a toast when the list is null or empty, meaning the caller must stop;
     * false means at least one row is checked.
     */
    private boolean checkSelectListItem(ArrayList<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "26a7a8663df69f12c4c7b9e26b91d25f", 4611686018427387904L, new Class[]{ArrayList.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "26a7a8663df69f12c4c7b9e26b91d25f", new Class[]{ArrayList.class}, Boolean.TYPE)).booleanValue();
        } else if (list != null && list.size() != 0) {
            return false;
        } else {
            showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_list_not_select_message));
            return true;
        }
    }

    /**
     * Popup delete choice: the same checks and dialog as the delete action shown for status 1.
     */
    @Override
    public void onDeleteFoodList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fb8e3d8dacf11a498af124c0b3790ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fb8e3d8dacf11a498af124c0b3790ea", new Class[0], Void.TYPE);
            return;
        }
        ArrayList<WmProductSpuVo> spuList = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foodList);
        if (!checkSelectListItem(spuList)) {
            showDeleteDialog(spuList);
        }
    }

    /**
     * Opens the sale-time editor with the checked rows under spulist and batch set to true;
     * nothing opens when no row is checked.
     */
    @Override
    public void onSetSaleTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c36b3180e3457709dd208f627f7802b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c36b3180e3457709dd208f627f7802b9", new Class[0], Void.TYPE);
            return;
        }
        ArrayList<WmProductSpuVo> spuList = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foodList);
        if (!checkSelectListItem(spuList)) {
            Intent intent = new Intent(this, EditFoodSaleTimeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("spulist", spuList);
            bundle.putBoolean("batch", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
