/*
 * Shows a list from which the user picks what goes with an order cancellation, then sends the
 * cancel request and returns the outcome to the caller. initData reads the intent and builds two
 * shared structures: the rows in mData and the selected keys in mCheckedItems. The reason id
 * decides the mode. "335" offers single-choice time rows sent as restTime, and "338" offers
 * multi-choice food rows sent as a foodId array. Any other id finishes the activity. Row clicks
 * update mCheckedItems and redraw through CheckItemAdapter, and the positive button turns the
 * selection into mReasonData for CancelOrderApi.cancelOrder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.BaseListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CancelOrderApi;
import meituan.permission.PermissionHandler;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.common.PoiLabelHelper;

public class OrderCancelOperationActivity extends Activity {
    /**
     * Every method and listener here first asks PatchProxy.isSupport with its own hash string;
     * when that is true, the call goes to PatchProxy.accessDispatch and the method body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra keys read by initData; the caller must put the order id as a long and the other
     * three as strings.
     */
    public static final String EXTRA_ORDER_VIEW_ID = "extra_order_view_id";
    public static final String EXTRA_REASON_ID = "extra_reason_id";
    public static final String EXTRA_REMARK = "extra_remark";
    public static final String EXTRA_FOODS = "extra_foods";
    private String mTitle;
    /**
     * Rows shown by CheckItemAdapter as (key, label) pairs; the last row always has key -1 and is
     * a hint row, not a choice.
     */
    private List<AbstractMap.SimpleEntry<Long, String>> mData;
    private CheckItemAdapter mAdapter;
    private long mOrderViewId;
    private String mReasonId;
    private String mRemark;
    /**
     * Sent to CancelOrderApi as the reason type: "1" for "335", "2" for "338", and "0" otherwise.
     */
    private String mReasonType;
    /**
     * Built only when the positive button is clicked, from mCheckedItems; it stays null until
     * then.
     */
    private String mReasonData;
    private String mMsg;
    private ViewGroup mRlTitle;
    private TextView mTvTitle;
    private ListView mList;
    private ImageView mIvBack;
    private TextView mPosiviteButton;
    private TextView mNegativeButton;
    private TextView mTvMsg;
    private ImageView mIvDividerMsg;
    /**
     * False for "335", so one click replaces the selection; true for "338", so clicks toggle keys.
     */
    private boolean mIsMultiChoice;
    /**
     * Keys of the selected rows; performItemClick never adds -1, so the hint row cannot be
     * selected.
     */
    private Set<Long> mCheckedItems;

    public OrderCancelOperationActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8abf0e8b4bbe6a69c4f9e8189f47844", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8abf0e8b4bbe6a69c4f9e8189f47844", new Class[0], Void.TYPE);
        }
    }

    private void doCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b1a05818f6104c43ce401b176a4e6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b1a05818f6104c43ce401b176a4e6a", new Class[0], Void.TYPE);
            return;
        }
        // Only writes a log line; onCreate calls it before initData.
        AppLogger.log("PermissionCheckExit");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "280bb590f33c44f86f87b09de6170c2b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "280bb590f33c44f86f87b09de6170c2b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registers with ActivityStack; onDestroy removes this entry again.
        ActivityStack.getInstance().addActivity(this);
        doCreate();
        // initData must run before initView because initView reads mTitle and mMsg, and the
        // adapter it creates reads mData and mCheckedItems. When initData calls finish(), onCreate
        // still goes on to inflate the layout; the empty lists keep getCount at 0.
        initData();
        setContentView(R.layout.dialog_cancel_operations);
        initView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1914b08e4e30f8bbe9f443c3a6ce6812", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1914b08e4e30f8bbe9f443c3a6ce6812", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // Uses the same tag that the positive button passes to CancelOrderApi.cancelOrder and that
        // getNetWorkTag returns, so requests sent from this screen are cancelled by that tag.
        ObjectIdentity.cancelRequests(ObjectIdentity.getTag(this));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c746a3c53ede97ec20770d1b3d0e03d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c746a3c53ede97ec20770d1b3d0e03d4", new Class[0], Void.TYPE);
            return;
        }
        this.mList = (ListView) findViewById(R.id.lv_list);
        this.mIvBack = (ImageView) findViewById(R.id.iv_back);
        this.mTvTitle = (TextView) findViewById(R.id.tv_title);
        // A placeholder title; it is overwritten below when mTitle is set, and the title bar is
        // hidden when mTitle is empty.
        this.mTvTitle.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
        this.mTvMsg = (TextView) findViewById(R.id.tv_msg);
        this.mNegativeButton = (TextView) findViewById(R.id.tv_negative);
        this.mPosiviteButton = (TextView) findViewById(R.id.tv_positive);
        this.mRlTitle = (ViewGroup) findViewById(R.id.rl_title);
        this.mIvDividerMsg = (ImageView) findViewById(R.id.iv_divider_msg);
        this.mIvBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "31adf820543f082c2a5c18be716f6ec5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "31adf820543f082c2a5c18be716f6ec5", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
                    OrderCancelOperationActivity.this.finish();
                }
            }
        });
        this.mPosiviteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1efba24364f4316cbb313fba906d8ab4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1efba24364f4316cbb313fba906d8ab4", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Progress stays up until onSuccess or onError calls hideProgress.
                OrderCancelOperationActivity.this.mAdapter.showProgress("正在取消订单…");
                JSONArray ja2 = new JSONArray();
                // Iterates a HashSet, so for "338" the JSON array follows hash order, not the
                // order of the rows.
                for (Long it : OrderCancelOperationActivity.this.mCheckedItems) {
                    JSONObject jo = new JSONObject();
                    try {
                        // Single-choice mode holds at most one key, so the first key is the whole
                        // answer. For example, if the row keyed 1200 is selected, mReasonData
                        // becomes {"restTime":1200} and the loop stops before ja2.put.
                        if ("335".equals(OrderCancelOperationActivity.this.mReasonId)) {
                            jo.put("restTime", it);
                            OrderCancelOperationActivity.this.mReasonData = jo.toString();
                            break;
                        } else if ("338".equals(OrderCancelOperationActivity.this.mReasonId)) {
                            // Each selected food id becomes one object. With ids 11 and 12
                            // selected, ja2 ends as [{"foodId":11},{"foodId":12}] in whatever
                            // order the set yields.
                            jo.put("foodId", it);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ja2.put(jo);
                }
                // The array is serialised only for "338"; for other ids ja2 is built but never
                // sent.
                if ("338".equals(OrderCancelOperationActivity.this.mReasonId)) {
                    OrderCancelOperationActivity.this.mReasonData = ja2.toString();
                }
                // The tag ties the request to this activity; order id, reason id and remark come
                // from the intent, while reason type and data come from initData and the loop
                // above.
                CancelOrderApi.cancelOrder(ObjectIdentity.getTag(OrderCancelOperationActivity.this), OrderCancelOperationActivity.this.mOrderViewId, OrderCancelOperationActivity.this.mReasonId, OrderCancelOperationActivity.this.mRemark, OrderCancelOperationActivity.this.mReasonType, OrderCancelOperationActivity.this.mReasonData, new ResponseCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(Object response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0f942a20ff12b61f7b28948cecd2729d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0f942a20ff12b61f7b28948cecd2729d", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        OrderCancelOperationActivity.this.mAdapter.hideProgress();
                        // The tracking event depends on the reason id; other ids send no event.
                        if ("338".equals(OrderCancelOperationActivity.this.mReasonId)) {
                            EventTracker.track("30000057", "cancel_order_pause_food", "submit");
                        } else if ("335".equals(OrderCancelOperationActivity.this.mReasonId)) {
                            EventTracker.track("30000056", "cancel_order_set_rest", "submit");
                        }
                        // -1 is Activity.RESULT_OK, and it is set before finish() so the caller
                        // receives it.
                        OrderCancelOperationActivity.this.setResult(-1);
                        OrderCancelOperationActivity.this.finish();
                    }

                    @Override
                    public final void onError(VolleyError error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "61d3d01d55b3bee1ac8de58527ac77b6", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "61d3d01d55b3bee1ac8de58527ac77b6", new Class[]{VolleyError.class}, Void.TYPE);
                            return;
                        }
                        OrderCancelOperationActivity.this.mAdapter.hideProgress();
                        // CancelOrderApi has already shown the server's message; 0 tells the
                        // caller that nothing was cancelled.
                        OrderCancelOperationActivity.this.setResult(0);
                        OrderCancelOperationActivity.this.finish();
                    }
                });
            }
        });
        this.mNegativeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2a95aad3338bd7784b5db9f9963262cc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2a95aad3338bd7784b5db9f9963262cc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // 0 is Activity.RESULT_CANCELED, so the caller learns that nothing was submitted.
                OrderCancelOperationActivity.this.setResult(0);
                OrderCancelOperationActivity.this.finish();
            }
        });
        // The adapter reads mData and mCheckedItems straight from the activity, so later changes
        // show up after notifyDataSetChanged.
        this.mAdapter = new CheckItemAdapter(this);
        this.mList.setAdapter(this.mAdapter);
        this.mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "7824ee9bd993aa6191bcbb2bfe1a4699", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "7824ee9bd993aa6191bcbb2bfe1a4699", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Row taps and checkbox taps in getView both go to performItemClick, so the
                // selection rules live in one place.
                OrderCancelOperationActivity.this.performItemClick(i);
            }
        });
        // The title bar appears only when initData set a non-empty mTitle, which it does for both
        // "335" and "338".
        if (!TextUtils.isEmpty(this.mTitle)) {
            this.mRlTitle.setVisibility(View.VISIBLE);
            this.mTvTitle.setText(this.mTitle);
        } else {
            this.mRlTitle.setVisibility(View.GONE);
        }
        // The message text and its divider are shown or hidden together; the early return keeps
        // the GONE lines below from undoing the VISIBLE state.
        if (!TextUtils.isEmpty(this.mMsg)) {
            this.mTvMsg.setText(this.mMsg);
            this.mTvMsg.setVisibility(View.VISIBLE);
            this.mIvDividerMsg.setVisibility(View.VISIBLE);
            return;
        }
        this.mTvMsg.setVisibility(View.GONE);
        this.mIvDividerMsg.setVisibility(View.GONE);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6887df10e18e35b0a3b1ca1bbf3ce2cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6887df10e18e35b0a3b1ca1bbf3ce2cb", new Class[0], Void.TYPE);
            return;
        }
        // Defaults to 0 when the extra is absent, and that 0 would be sent as the order id.
        this.mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_VIEW_ID, 0);
        this.mReasonId = getIntent().getStringExtra(EXTRA_REASON_ID);
        this.mRemark = getIntent().getStringExtra(EXTRA_REMARK);
        // Starts at "0"; each known reason id overrides it below.
        this.mReasonType = "0";
        // The foods are parsed in every mode, but only the "338" branch uses them.
        List<Food> data = Food.parseFoods(getIntent().getStringExtra(EXTRA_FOODS));
        this.mData = new ArrayList();
        this.mCheckedItems = new HashSet();
        // mData and mCheckedItems are created before the branch, so the adapter never sees null
        // lists, even on the finish() path.
        if ("335".equals(this.mReasonId)) {
            this.mReasonType = "1";
            this.mTitle = "选择时间";
            this.mIsMultiChoice = false;
            // Keys 600, 1200 and 1800 are paired with labels for 10, 20 and 30 minute rests; the
            // key of the selected row is what gets sent as restTime.
            AbstractMap.SimpleEntry<Long, String> item1 = new AbstractMap.SimpleEntry<>(Long.valueOf(600), "休息10分钟");
            AbstractMap.SimpleEntry<Long, String> item2 = new AbstractMap.SimpleEntry<>(Long.valueOf(1200), "休息20分钟");
            AbstractMap.SimpleEntry<Long, String> item3 = new AbstractMap.SimpleEntry<>(Long.valueOf(1800), "休息30分钟");
            // Key -1 marks the last row, a hint that getView shows without a checkbox.
            AbstractMap.SimpleEntry<Long, String> item4 = new AbstractMap.SimpleEntry<>(Long.valueOf(-1), "您可以随时恢复营业");
            this.mData.add(item1);
            this.mData.add(item2);
            this.mData.add(item3);
            this.mData.add(item4);
            // The first option is preselected, so single-choice mode never starts with an empty
            // selection.
            this.mCheckedItems.add(Long.valueOf(600));
        } else if ("338".equals(this.mReasonId)) {
            this.mReasonType = "2";
            this.mTitle = PoiLabelHelper.formatLabel("选择%1$s", 0);
            this.mIsMultiChoice = true;
            this.mData.clear();
            // Every food starts selected. Two food rows with the same id share one key in
            // mCheckedItems, so toggling one toggles both.
            for (Food food : data) {
                AbstractMap.SimpleEntry<Long, String> item = new AbstractMap.SimpleEntry<>(food.id, food.food_name);
                this.mData.add(item);
                this.mCheckedItems.add(food.id);
            }
            // The -1 hint row is added after the foods, so it stays last, as getView expects.
            AbstractMap.SimpleEntry<Long, String> foodTip = new AbstractMap.SimpleEntry<>(Long.valueOf(-1), PoiLabelHelper.formatLabel("至少选择一样您要停售的%1$s。暂停售卖的%1$s可以在%1$s管理中恢复。", 0));
            this.mData.add(foodTip);
        } else {
            // Any other reason id closes the screen with the default result.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "290a7a6a10b86ec6d149920b6ff671b5", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "290a7a6a10b86ec6d149920b6ff671b5", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed on to PermissionHandler with this activity after the
        // platform handling.
        PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns the same tag used for the cancel request and in onDestroy.
     */
    public String getNetWorkTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14fe9e0a97b534444a9b969bf2da1ea2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14fe9e0a97b534444a9b969bf2da1ea2", new Class[0], String.class);
        }
        return ObjectIdentity.getTag(this);
    }

    private void performItemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25180d825d43d5c801fce8d86d8c1f15", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25180d825d43d5c801fce8d86d8c1f15", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position comes straight from the list or the checkbox, so it indexes mData directly.
        Long value = this.mData.get(position).getKey();
        // A key of -1 marks the trailing hint row, which is not selectable
        if (value.longValue() != -1) {
            // In single-choice mode, clearing first and then adding below means a click selects
            // only that row, even if it was already selected.
            if (!this.mIsMultiChoice) {
                this.mCheckedItems.clear();
            }
            // In multi-choice mode a key already in the set is removed. With {11, 12}, a click on
            // 11 leaves {12}, and a second click adds it back.
            if (!this.mIsMultiChoice || !this.mCheckedItems.contains(value)) {
                this.mCheckedItems.add(value);
            } else {
                this.mCheckedItems.remove(value);
            }
            // Redraws the checkboxes from the new set, then re-evaluates the positive button.
            this.mAdapter.notifyDataSetChanged();
            updateBottom();
        }
    }

    private void updateBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6b1972ca7f1daee67f3935550122ea0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6b1972ca7f1daee67f3935550122ea0", new Class[0], Void.TYPE);
        } else if (this.mCheckedItems == null || this.mCheckedItems.size() <= 0) {
            this.mPosiviteButton.setTextColor(-7829368);
            this.mPosiviteButton.setEnabled(false);
        } else {
            this.mPosiviteButton.setTextColor(-16777216);
            this.mPosiviteButton.setEnabled(true);
        }
    }

    /**
     * An inner class, so every method reads the activity's mData and mCheckedItems instead of
     * keeping its own copy.
     */
    private final class CheckItemAdapter extends BaseListAdapter {
        public static ChangeQuickRedirect adapterRedirect;
        private Context context;

        private CheckItemAdapter(Context context2) {
            if (PatchProxy.isSupport(new Object[]{OrderCancelOperationActivity.this, context2}, this, adapterRedirect, false, "442b25a2dfaa762d19331c76943ef7ed", 4611686018427387904L, new Class[]{OrderCancelOperationActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderCancelOperationActivity.this, context2}, this, adapterRedirect, false, "442b25a2dfaa762d19331c76943ef7ed", new Class[]{OrderCancelOperationActivity.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context2;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, adapterRedirect, false, "29994aa70792800c6eb2be61b3f8510d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, adapterRedirect, false, "29994aa70792800c6eb2be61b3f8510d", new Class[0], Integer.TYPE)).intValue();
            }
            // Guards against null, so a list drawn before mData exists shows no rows.
            return OrderCancelOperationActivity.this.mData != null ? OrderCancelOperationActivity.this.mData.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, adapterRedirect, false, "d9bb0256bdb22c74d569e1d2887c2418", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, adapterRedirect, false, "d9bb0256bdb22c74d569e1d2887c2418", new Class[]{Integer.TYPE}, Object.class);
            }
            return OrderCancelOperationActivity.this.mData.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Row ids are not used; performItemClick works from positions.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, adapterRedirect, false, "1eb7f981b325ac833c4f756ddd13e5a8", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, adapterRedirect, false, "1eb7f981b325ac833c4f756ddd13e5a8", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            AbstractMap.SimpleEntry<Long, String> item = (AbstractMap.SimpleEntry) OrderCancelOperationActivity.this.mData.get(position);
            String value = item.getValue();
            final Long key = item.getKey();
            // Reuses convertView when the list hands one back, so every property set below must be
            // reset each time for both hint and normal rows.
            View convertView2 = convertView == null ? LayoutInflater.from(this.context).inflate(R.layout.item_check_text, null, false) : convertView;
            final CheckBox checkBox = (CheckBox) convertView2.findViewById(R.id.cb_check);
            TextView tvName = (TextView) convertView2.findViewById(R.id.tv_name);
            // This placeholder text is replaced by the row's label a few lines below.
            tvName.setText(PoiLabelHelper.formatLabel("%1$s名称", 0));
            // A new listener is set on each bind because a reused view may have held another
            // position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb496bf9440d77accc3f94fb25c758e6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb496bf9440d77accc3f94fb25c758e6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    OrderCancelOperationActivity.this.performItemClick(position);
                }
            });
            // The checkbox state is derived from mCheckedItems on every bind, not kept in the
            // view.
            checkBox.setChecked(OrderCancelOperationActivity.this.mCheckedItems.contains(key));
            tvName.setText(value);
            // The last position is treated as the hint row: no checkbox and the theme colour. Both
            // modes add the -1 row last, so the position matches that key.
            if (position == getCount() - 1) {
                checkBox.setVisibility(View.GONE);
                tvName.setTextColor(OrderCancelOperationActivity.this.getResources().getColor(R.color.theme_color));
            } else {
                checkBox.setVisibility(View.VISIBLE);
                tvName.setTextColor(-16777216);
            }
            return convertView2;
        }
    }
}
