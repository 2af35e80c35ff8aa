/*
 * Lets the user confirm an order cancellation that also either sets the shop to rest for a chosen
 * period or pauses chosen foods, then sends the cancel request. initData reads the intent and,
 * based on the reason code, fills mData with selectable rows plus a trailing hint row keyed -1,
 * and preselects rows in mCheckedItems. initView then binds the list through ItemAdapter and wires
 * the buttons. Row taps go through performItemClick, which updates the checked set, redraws the
 * list and refreshes the confirm button. On confirm, the checked keys become the JSON reasonData
 * passed to CancelOrderApi.cancelOrder, and the outcome is reported through setResult before the
 * activity finishes.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import meituan.permission.PermissionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCancelOperationActivity extends BaseActivity {
    /**
     * The PatchProxy guards in this class read this field; when PatchProxy.isSupport returns true,
     * PatchProxy.accessDispatch runs in place of the method body and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String EXTRA_ORDER_VIEW_ID = "extra_order_view_id";
    public final static String EXTRA_REASON_CODE = "extra_reason_code";
    public final static String EXTRA_REMARK = "extra_remark";
    public final static String EXTRA_FOODS = "extra_foods";

    private ListView mList;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ViewGroup mRlTitle;
    private TextView mTvMsg;
    private ImageView mIvDividerMsg;
    private TextView mNegativeButton;
    private TextView mPosiviteButton;
    private ItemAdapter mAdapter;
    /**
     * Rows shown by ItemAdapter, in display order: each key is the value sent when the row is
     * checked (a rest value or a food id), and each value is the row label. When initData fills
     * the list, the last entry has key -1 and is the hint row.
     */
    private List<AbstractMap.SimpleEntry<Long, String>> mData;
    /**
     * Keys that are currently checked. It never contains -1, because performItemClick ignores that
     * key and initData never adds it; in single-choice mode it holds at most one key.
     */
    private Set<Long> mCheckedItems;

    private long mOrderViewId;
    /**
     * True for the food reasons, where a tap toggles a row; false for the rest reasons, where a
     * tap replaces the selection.
     */
    private boolean mIsMultiChoice;
    private String mMsg;
    private String mTitle;
    private String mReasonCode;
    private String mReasonType;
    private String mRemark;
    /**
     * Built on confirm from mCheckedItems and sent as the reasonData form field.
     */
    private String mReasonData;

    private Order mOrder;

    static {
        PaladinResolver.record("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "");
            return;
        }
        super.onCreate(savedInstanceState);
        doCreate();
        // initData must run before setContentView and initView, because initView reads mTitle and
        // mMsg, and the adapter it creates reads mData and mCheckedItems.
        initData();
        setContentView(PaladinResolver.resolve(R.layout.dialog_cancel_operations));
        initView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        super.onDestroy();
        // Cancels outstanding requests sent with this activity's tag; the confirm handler sends
        // cancelOrder under that same tag, so a cancel still in flight is dropped together with
        // the screen.
        RequestTagUtils.cancelByTag(RequestTagUtils.getTag(this));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        mList = (ListView) findViewById(R.id.lv_list);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(PoiLabelHelper.formatLabel("", 0));
        mTvMsg = findViewById(R.id.tv_msg);
        mNegativeButton = findViewById(R.id.tv_negative);
        mPosiviteButton = findViewById(R.id.tv_positive);
        mRlTitle = findViewById(R.id.rl_title);
        mIvDividerMsg = findViewById(R.id.iv_divider_msg);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
                    return;
                }
                finish();
            }
        });

        mPosiviteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
                    return;
                }
                // Turns the checked keys into reasonData according to the reason code and then
                // sends the request; both callbacks hide the progress indicator again.
                showProgress("正在取消订单…");
                JSONArray jsonArray = new JSONArray();
                for (Long cId : mCheckedItems) {
                    JSONObject jso = new JSONObject();
                    try {

                        // Rest reasons: the single checked value becomes one object, e.g. 1200
                        // checked gives {"restTime":1200}. The break ends the loop, since
                        // single-choice mode leaves at most one key.
                        if ("12002".equals(mReasonCode) || "335".equals(mReasonCode)) {
                            jso.put("restTime", cId);
                            mReasonData = jso.toString();
                            break;
                        }
                        else if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
                            // Food reasons: each checked id becomes its own {"foodId":id} object,
                            // which is appended to jsonArray below.
                            jso.put("foodId", cId);
                        }
                    } catch (JSONException e) {
                        LogUtils.logException(e);
                    }
                    jsonArray.put(jso);
                }
                // Only the food reasons send the array. For example, ids 5 and 9 checked give
                // [{"foodId":5},{"foodId":9}], in HashSet iteration order; rest reasons keep the
                // single object set inside the loop.
                if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
                    mReasonData = jsonArray.toString();
                }
                // mOrderViewId is 0 if the intent carried no EXTRA_ORDER_VIEW_ID.
                CancelOrderApi.cancelOrder(
                    RequestTagUtils.getTag(OrderCancelOperationActivity.this),
                    mOrderViewId,
                    mReasonCode,
                    mRemark,
                    mReasonType,
                    mReasonData,
                    new ResponseCallback<BaseResponse<JSONObject>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(BaseResponse<JSONObject> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                                return;
                            }
                            hideProgress();
                            // Records a submit event named after the chosen operation before the
                            // response is applied to the local order.
                            if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
                                SeedManager.getInstance().getSeedStore().saveLog("", "cancel_order_pause_food", "submit");
                            } else if ("12002".equals(mReasonCode) || "335".equals(mReasonCode)) {
                                SeedManager.getInstance().getSeedStore().saveLog("", "cancel_order_set_rest", "submit");
                            }
                            // response.data is applied to mOrder, and RESULT_OK tells the caller
                            // that the request succeeded.
                            Order.updateOrderStatus(response.data, mOrder, OrderCancelOperationActivity.this);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "");
                                return;
                            }
                            // Leaves error handling to the base callback, then reports
                            // RESULT_CANCELED, the same result the negative button gives.
                            super.onError(responseError);
                            hideProgress();
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }
                    }
                );
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
                    return;
                }
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // The adapter reads mData and mCheckedItems straight from the activity, so changes made in
        // performItemClick appear after notifyDataSetChanged.
        mAdapter = new ItemAdapter(this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "");
                    return;
                }
                // Row taps and check-box taps both go through performItemClick, so one selection
                // rule covers both.
                performItemClick(position);
            }
        });

        if (!TextUtils.isEmpty(mTitle)) {
            mRlTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        } else {
            mRlTitle.setVisibility(View.GONE);
        }

        // The message and its divider are shown or hidden together.
        if (!TextUtils.isEmpty(mMsg)) {
            mTvMsg.setText(mMsg);
            mTvMsg.setVisibility(View.VISIBLE);
            mIvDividerMsg.setVisibility(View.VISIBLE);
        } else {
            mTvMsg.setVisibility(View.GONE);
            mIvDividerMsg.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Defaults to 0 when the extra is absent; the order object is read under the literal key
        // "extra_order" rather than a constant.
        mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_VIEW_ID, 0);
        mOrder = (Order)getIntent().getSerializableExtra("extra_order");
        mReasonCode = getIntent().getStringExtra(EXTRA_REASON_CODE);
        mRemark = getIntent().getStringExtra(EXTRA_REMARK);
        mReasonType = "";
        // Parses the EXTRA_FOODS string into the candidate foods; only the food reasons use the
        // result.
        List<Food> foodList = Food.parseFoods(getIntent().getStringExtra(EXTRA_FOODS));

        mData = new ArrayList<>();
        mCheckedItems = new HashSet<>();
        AbstractMap.SimpleEntry<Long, String> entry;
        // 12002/335: set the shop to rest; 12001/338: pause selling foods.
        // The entry with key -1 is a hint row and cannot be selected.
        if ("12002".equals(mReasonCode) || "335".equals(mReasonCode)) {
            mReasonType = "";
            mTitle = "";

            mIsMultiChoice = false;

            // Three rest choices with keys 600, 1200 and 1800 (10*60 times 1, 2 and 3); the
            // checked key is sent as restTime.
            entry = new AbstractMap.SimpleEntry<>((long)(10 * 60), "");
            mData.add(entry);
            entry = new AbstractMap.SimpleEntry<>((long)(10 * 60 * 2), "");
            mData.add(entry);
            entry = new AbstractMap.SimpleEntry<>((long)(10 * 60 * 3), "");
            mData.add(entry);
            entry = new AbstractMap.SimpleEntry<>((long) -1, "您可以随时恢复营业");
            mData.add(entry);

            // The first choice, 600, starts checked, so single-choice mode opens with a value
            // ready to send.
            mCheckedItems.add((long)(10 * 60));
        }
        else if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
            mReasonType = "";
            mTitle = PoiLabelHelper.formatLabel("", 0);

            mIsMultiChoice = true;

            mData.clear();
            // Each food becomes a row keyed by its id and starts checked, so by default every
            // passed food is paused unless the user unticks it.
            for (Food food : foodList) {
                entry = new AbstractMap.SimpleEntry<>(food.id, food.food_name);
                mData.add(entry);
                mCheckedItems.add(food.id);
            }

            // The hint row is appended last because getView hides the check box only on the last
            // position.
            entry = new AbstractMap.SimpleEntry<>((long) -1, PoiLabelHelper.formatLabel("\u81f3\u5c11\u9009\u62e9\u4e00\u6837\u60a8\u8981\u505c\u552e\u7684%1$s\u3002\u6682\u505c\u552e\u5356\u7684%1$s\u53ef\u4ee5\u5728%1$s\u7ba1\u7406\u4e2d\u6062\u590d\u3002", 0));
            mData.add(entry);
        }
        else {
            // Any other reason code closes the screen; mData stays empty, so the list shows no
            // rows while the activity finishes.
            finish();
        }
    }

    private void performItemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "");
            return;
        }
        // Taps on the hint row (key -1) are ignored, which keeps -1 out of mCheckedItems.
        Long key = mData.get(position).getKey();
        if (key == -1) {
            return ;
        }
        // Single choice clears first and then adds, so a tap always leaves exactly that row
        // checked, even if it was checked already. Multi choice toggles instead: with {5, 9}
        // checked, tapping 9 leaves {5}.
        if (!mIsMultiChoice) {
            mCheckedItems.clear();
        }

        if (mIsMultiChoice && mCheckedItems.contains(key)) {
            mCheckedItems.remove(key);
        }
        else {
            mCheckedItems.add(key);
        }
        // Redraws the rows so every check box matches mCheckedItems, then refreshes the confirm
        // button.
        mAdapter.notifyDataSetChanged();

        updateBottom();
    }

    private void updateBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Confirm is enabled only while at least one key is checked; unticking the last food, for
        // example, turns it gray and disables it. This runs only after a tap, so before the first
        // tap the button keeps its layout state.
        if (mCheckedItems != null && mCheckedItems.size() > 0) {
            mPosiviteButton.setTextColor(Color.BLACK);
            mPosiviteButton.setEnabled(true);
        }
        else {
            mPosiviteButton.setTextColor(Color.GRAY);
            mPosiviteButton.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHandler after the framework's own handling.
        PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Binds mData to check-box rows; it holds no data of its own and reads the activity's fields
     * on every call.
     */
    private final class ItemAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        private ItemAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{OrderCancelOperationActivity.this, context}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderCancelOperationActivity.this, context}, this, changeQuickRedirect, false, "");
                return;
            }
            this.context = context;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "")).intValue();
            }
            // Returns 0 when mData is null; the count includes the hint row.
            return mData != null?mData.size():0;
        }

        @Override
        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "");
            }
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are not used, since the click handling works with positions.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "");
            }
            AbstractMap.SimpleEntry<Long, String> simpleEntry = mData.get(position);
            String value = simpleEntry.getValue();
            final Long key = simpleEntry.getKey();
            // Inflates only when no recycled view is supplied; a recycled view still carries the
            // previous row's listener, check state, visibility and color, so each of these is set
            // again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_check_text), null, false);
            }

            final CheckBox cb = convertView.findViewById(R.id.cb_check);
            final TextView tv = convertView.findViewById(R.id.tv_name);
            tv.setText(PoiLabelHelper.formatLabel("", 0));
            // The listener is replaced on every bind so that it captures this row's position.
            // Tapping the box follows the same path as tapping the row, and notifyDataSetChanged
            // then resets the box from mCheckedItems.
            cb.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
                        return;
                    }
                    performItemClick(position);
                }
            });

            // Checked state always comes from mCheckedItems, not from the box's own toggle.
            cb.setChecked(mCheckedItems.contains(key));

            tv.setText(value);

            // the last row is the hint row without a check box
            if (position == getCount() - 1) {
                cb.setVisibility(View.GONE);
                tv.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                cb.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.BLACK);
            }
            return convertView;
        }
    }
}
