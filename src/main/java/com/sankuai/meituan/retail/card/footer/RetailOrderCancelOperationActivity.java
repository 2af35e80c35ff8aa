/*
 * Shows a list screen for cancelling a retail order when the cancel reason needs one more choice:
 * either a single rest duration or a set of foods. initData reads the order and reason code from
 * the intent, then builds the rows in mData and the default ticks in mCheckedItems. initView binds
 * the views and listeners. Row and checkbox taps go through performItemClick, which updates
 * mCheckedItems (also read by the adapter) and then calls updateBottom. Confirm turns the checked
 * ids into JSON and passes it to CancelOrderUseCase through PresenterManager, closing with
 * RESULT_OK.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class RetailOrderCancelOperationActivity extends BaseActivity {
    /**
     * Intent keys read in initData; the order itself is read under the literal key "extra_order",
     * which has no constant here.
     */
    public static final String EXTRA_ORDER_VIEW_ID = "extra_order_view_id";
    public static final String EXTRA_REASON_CODE = "extra_reason_code";
    public static final String EXTRA_FOODS = "extra_foods";
    public static final String EXTRA_REMARK = "extra_remark";
    /**
     * Checked by the PatchProxy calls at the top of performItemClick, updateBottom and the
     * adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup mRlTitle;
    public ImageView mIvBack;
    public ListView mList;
    public TextView mTvTitle;
    public TextView mTvMsg;
    public TextView mNegativeButton;
    public TextView mPosiviteButton;
    public ImageView mIvDividerMsg;

    public CheckItemAdapter mAdapter;
    /**
     * Ids of the ticked rows, read by the adapter for checkbox state and by the confirm handler
     * for the request; after any tap in single-choice mode it holds exactly one id.
     */
    public Set<Long> mCheckedItems;
    /**
     * Rows as (id, label) pairs; the final row built in initData is always a hint keyed -1.
     */
    public List<AbstractMap.SimpleEntry<Long, String>> mData;
    public boolean mIsMultiChoice;
    public String mTitle;
    public String mMsg;
    public long mOrderViewId;
    public Order mOrder;
    public String mReasonCode;
    public String mRemark;
    /**
     * "0" by default, "1" for the rest-duration codes and "2" for the food codes; sent as the
     * request's extraInfo.
     */
    public String mReasonType;
    /**
     * Built from mCheckedItems on confirm and sent as the request's source.
     */
    public String mReasonData;

    static {
        Paladin.record(-7801228634178198360L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every release except the one reported as VERSION_CODES.O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        doCreate();
        // Must run before initView, which reads mTitle and mMsg and attaches an adapter over
        // mData.
        initData();
        setContentView(Paladin.trace(R.layout.retail_order_dialog_cancel_operations));

        // Runs after setContentView because it looks views up by id.
        initView();
    }

    private void initView() {
        mList = (ListView) findViewById(R.id.lv_list);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // A default title, replaced below whenever initData set mTitle.
        mTvTitle.setText("商品列表");
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        mNegativeButton = (TextView) findViewById(R.id.tv_negative);
        mPosiviteButton = (TextView) findViewById(R.id.tv_positive);
        mRlTitle = (ViewGroup) findViewById(R.id.rl_title);
        mIvDividerMsg = (ImageView) findViewById(R.id.iv_divider_msg);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });


        mPosiviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showProgress("正在取消订单…");

                JSONArray data = new JSONArray();
                // Iterates a HashSet, so foods appear in set order, not in row order.
                for (Long s : mCheckedItems) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Rest codes allow only one checked id, so the first one is wrapped and
                        // the loop stops; with 1200 checked, mReasonData becomes
                        // {"restTime":1200}.
                        if ("12002".equals(mReasonCode) || "335".equals(mReasonCode)) {
                            jsonObject.put("restTime", s);
                            mReasonData = jsonObject.toString();
                            break;
                        }

                        if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
                            jsonObject.put("foodId", s);
                        }

                    } catch (JSONException e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                    data.put(jsonObject);
                }

                // For food codes the whole array is sent; with foods 5 and 9 checked it is
                // [{"foodId":5},{"foodId":9}] in set order. For other codes mReasonData keeps its
                // earlier value.
                if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
                    mReasonData = data.toString();
                }

                CancelOrderUseCase.CancelOrderParams params = new CancelOrderUseCase.CancelOrderParams();
                params.orderId = mOrderViewId;
                params.reasonCode = mReasonCode;
                params.reasonText = mRemark;
                params.extraInfo = mReasonType;
                params.source = mReasonData;
                // The use case receives the order from the intent; the callback is tied to this
                // activity's lifecycle.
                PresenterManager.getInstance().attach(new CancelOrderUseCase(RetailOrderCancelOperationActivity.this, mOrder), params, new LifecycleCallback<EmptyResponse2>(RetailOrderCancelOperationActivity.this) {
                    @Override
                    public void handleResult(@NonNull EmptyResponse2 emptyResponse2) {
                        // A result closes the screen with RESULT_OK.
                        hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void handleComplete() {
                        // Completion also closes the screen with RESULT_OK.
                        hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RetailOrderCancelOperationActivity.this.setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The adapter reads mData and mCheckedItems from the activity directly instead of holding
        // copies.
        mAdapter = new CheckItemAdapter(this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                performItemClick(position);
            }
        });


        // mTitle is set only in the two known reason branches of initData.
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
        // Falls back to 0 when the extra is absent.
        mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_VIEW_ID, 0);
        mOrder = (Order) getIntent().getSerializableExtra("extra_order");
        mReasonCode = getIntent().getStringExtra(EXTRA_REASON_CODE);
        mRemark = getIntent().getStringExtra(EXTRA_REMARK);
        mReasonType = "0";

        // Parsed before branching, though only the food branch uses the list.
        List<Food> foodList = Food.parseFoods(getIntent().getStringExtra(EXTRA_FOODS));

        mData = new ArrayList<>();
        mCheckedItems = new HashSet<>();
        // Rest branch: durations 600, 1200 and 1800 (labelled 10, 20 and 30 minutes) plus a hint
        // row, with 600 ticked so confirm can be pressed without a tap.
        if ("12002".equals(mReasonCode) || "335".equals(mReasonCode)) {
            mReasonType = "1";
            mTitle = "选择时间";
            mIsMultiChoice = false;

            AbstractMap.SimpleEntry<Long, String> item = new AbstractMap.SimpleEntry<Long, String>(600L, "休息10分钟");
            AbstractMap.SimpleEntry<Long, String> item2 = new AbstractMap.SimpleEntry<Long, String>(1200L, "休息20分钟");
            AbstractMap.SimpleEntry<Long, String> item3 = new AbstractMap.SimpleEntry<Long, String>(1800L, "休息30分钟");
            AbstractMap.SimpleEntry<Long, String> checkText = new AbstractMap.SimpleEntry<Long, String>(-1L, "您可以随时恢复营业");
            mData.add(item);
            mData.add(item2);
            mData.add(item3);
            mData.add(checkText);
            mCheckedItems.add(600L);
        } else if ("12001".equals(mReasonCode) || "338".equals(mReasonCode)) {
            mReasonType = "2";
            mTitle = "选择商品";
            mIsMultiChoice = true;

            mData.clear();

            for (Food food : foodList) {
                AbstractMap.SimpleEntry<Long, String> item = new AbstractMap.SimpleEntry<Long, String>(food.id, food.food_name);
                mData.add(item);
                mCheckedItems.add(food.id);
            }

            AbstractMap.SimpleEntry<Long, String> checkText1 = new AbstractMap.SimpleEntry<Long, String>(-1L, "至少选择一样您要停售的商品。暂停售卖的商品可以在商品管理中恢复。");
            mData.add(checkText1);

        } else {
            // Any other code closes the screen, yet onCreate still goes on to set the layout and
            // bind the views.
            finish();
        }
    }

    private void performItemClick(final int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "3124c9ffa3b81891ea6fe7995957f47f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "3124c9ffa3b81891ea6fe7995957f47f");
            return;
        }
        // Position indexes mData directly, since the list has no header rows.
        AbstractMap.SimpleEntry<Long, String> item = mData.get(position);
        Long id = item.getKey();
        // Entries keyed -1 are hint rows and cannot be checked
        if (id == -1) {
            return;
        }
        // In single-choice mode the set is cleared and the tapped id re-added, so tapping the
        // ticked row keeps it ticked; e.g. 600 ticked, tap 1800, and the set becomes {1800}.
        if (!mIsMultiChoice) {
            mCheckedItems.clear();
        }
        // In multi-choice mode a tap toggles the id: it is removed if present and added if not.
        if (mIsMultiChoice && mCheckedItems.contains(id)) {
            mCheckedItems.remove(id);
        } else {
            mCheckedItems.add(id);
        }
        // Redraws every checkbox from mCheckedItems, then refreshes the confirm button.
        mAdapter.notifyDataSetChanged();
        updateBottom();
    }

    private void updateBottom() {
        // If PatchProxy reports a replacement for this method, the call is forwarded and the body
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fbaa74d7bbb50c781b71aa537afe772", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fbaa74d7bbb50c781b71aa537afe772");
            return;
        }
        // Confirm is enabled only while at least one id is ticked; unticking every food disables
        // it.
        if (!CollectionUtil.isEmpty(mCheckedItems)) {
            mPosiviteButton.setTextColor(Color.BLACK);
            mPosiviteButton.setEnabled(true);
        } else {
            mPosiviteButton.setTextColor(Color.GRAY);
            mPosiviteButton.setEnabled(false);
        }
    }

    /**
     * Draws each mData row as a checkbox and label, with ticks taken from mCheckedItems.
     */
    private final class CheckItemAdapter extends BaseAdapter {
        public Context context;

        private CheckItemAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{RetailOrderCancelOperationActivity.this, context}, this, changeQuickRedirect, false, "851965abb7c0da098f4a30448418adbe", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderCancelOperationActivity.this, context}, this, changeQuickRedirect, false, "851965abb7c0da098f4a30448418adbe");
                return;
            }
            this.context = context;
        }

        @Override
        public final int getCount() {
            // Reports zero rows while mData is still null.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public final Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0; clicks are resolved by position instead.
            return 0;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "cd95307113997ff2e7c876e7d761bf24", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "cd95307113997ff2e7c876e7d761bf24");
            }
            AbstractMap.SimpleEntry<Long, String> item = mData.get(position);
            String name = item.getValue();
            Long id = item.getKey();

            // Row views are reused, so every property below is set for each row, which is why
            // visibility and colour are set in both branches.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_item_check_text), null, false);
            }
            CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.cb_check);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvName.setText(PoiLabelHelper.formatLabel("%1$s名称", 0));

            // Taps on the checkbox itself go to the same handler as row taps, using the position
            // captured for this binding.
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(position);
                }
            });
            // The tick shown comes from mCheckedItems, not from the checkbox's own toggle;
            // performItemClick then redraws the list.
            cbCheck.setChecked(mCheckedItems.contains(id));

            tvName.setText(name);
            // The last row is the hint text, shown without a checkbox
            if (position == getCount() - 1) {
                cbCheck.setVisibility(View.GONE);
                tvName.setTextColor((getResources().getColor(R.color.theme_color)));
            } else {
                cbCheck.setVisibility(View.VISIBLE);
                tvName.setTextColor(Color.BLACK);
            }
            return convertView;
        }
    }
}
