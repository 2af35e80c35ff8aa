/*
 * Shows a non-cancelable dialog where the user picks meal options and reports the choice to the
 * server. The arguments decide the scene. A push supplies the scene, a waiting order,
 * recommendations, an expiry and possibly the option list; other callers supply a scene and two
 * reason strings. The option list comes from the arguments or is fetched by BlockDinnerInfoApi. It
 * feeds an adapter whose row holders and sub-option flow layouts write selections into one shared
 * BlockDiningOptionManager, which calls rows and this fragment back to sync checkboxes and the
 * confirm button. Confirm and apply-reset, and in scene 5 close and cancel too, go through
 * reportBlockMealOption, which builds the action from the manager. Scenes 3 and 4 also observe the
 * order list to keep a summary of order numbers current.
 */
package com.sankuai.wme.order.today.increase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.dialog.SafeDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.order.api.BlockDinnerInfo;
import com.sankuai.wme.order.api.BlockDinnerInfoApi;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.base.BlockDiningOptionManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.push.vo.RecmdOperation;
import com.sankuai.wme.push.vo.WaitOrderInfo;
import com.sankuai.wme.push.vo.WaitOrderPushMessage;
import com.sankuai.wme.utils.LinearLayoutManagerWrapper;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.RequestTags;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BlockDiningReportFragment extends BaseDialogFragment implements BlockDiningOptionManager.ConfirmStateListener {
    /**
     * KEY_IS_FROM_PUSH chooses which of the other keys parseArguments reads: the push message and
     * KEY_BLOCK_DINING for push launches, KEY_SCREEN_TYPE and the two reason keys otherwise.
     */
    public static final String KEY_IS_FROM_PUSH = "IS_FROM_PUSH_KEY";
    public static final String KEY_WAIT_PUSH_MSG = "WAIT_PUSH_MSG_KEY";
    public static final String KEY_BLOCK_DINING = "BLOCK_DINING_KEY";
    public static final String TAG = "BlockDiningReportFragment";
    public static final String KEY_SCREEN_TYPE = "SCREEN_TYPE_KEY";
    public static final String KEY_REASON_TYPE = "REASON_TYPE_KEY";
    public static final String KEY_OTHER_REASON = "OTHER_REASON_KEY";
    @BindView(R.id.dialog_block_dining_card_close)
    public ImageView mBlockDiningCloseImageView;
    @BindView(R.id.dialog_block_dining_title_desc)
    public TextView mBlockDiningTitleTextView;
    @BindView(R.id.dialog_block_dining_tip_desc)
    public TextView mBlockDiningTipTextView;
    @BindView(R.id.dialog_block_dining_operator_list)
    public RecyclerView mOperatorRecycleView;
    @BindView(R.id.dialog_block_dining_setting_effect)
    public TextView mSettingEffectTextView;
    @BindView(R.id.dialog_block_dining_cancel)
    public TextView mCancelButton;
    @BindView(R.id.dialog_block_dining_confirm)
    public TextView mComfirmButton;
    @BindView(R.id.dialog_block_dining_card_view_stub)
    public ViewStub mCardViewStub;
    @BindView(R.id.dialog_block_dining_need_prepare_order_num)
    public TextView prepareOrderNumTextView;
    @BindView(R.id.dialog_block_dining_apply_reset)
    public TextView mApplyResetTextView;
    @BindView(R.id.id_phone_block_dining_blocking_card_label)
    public RelativeLayout mBlockingCardNumLy;

    /**
     * Scene code that drives the title, the card, order observation and the report. It stays 5
     * when no arguments are given.
     */
    public int sceneType = 5;
    /**
     * Expiry in seconds, checked against server time divided by 1000 in reportBlockMealOption. 0
     * skips the check, and the value is sent with every report.
     */
    public long expireTime;
    public WaitOrderInfo waitOrderInfo;

    public String reasonType;
    public String otherReason;
    /**
     * Recommendations from the push. When this is null or empty, rows hide the recommend label and
     * no checkbox is preselected.
     */
    public List<RecmdOperation> recmdOperations;
    public boolean isFromPush = false;
    /**
     * Taken from the push arguments when present, otherwise filled by fetchBlockDinnerInfo.
     * initOperationList edits its operation list in place.
     */
    public BlockDinnerInfo blockDinnerInfo;
    /**
     * Latest order list from OrderDataManager. It is set only in scenes 3 and 4, by the
     * subscription.
     */
    public List<Order> orders;
    /**
     * Extra event-tracking parameters, holding orderFeature for push launches. Every use below
     * copies the map before handing it to EventTracker.
     */
    public Map<String, Object> analyticsParams = new HashMap<>();

    /**
     * The single selection store shared by every row holder and this fragment. All of them
     * register as listeners, and all are removed in onDestroyView.
     */
    public BlockDiningOptionManager optionManager = new BlockDiningOptionManager();

    @Nullable
    public Subscription subscription;

    @Nonnull
    public CompositeSubscription subscriptions = new CompositeSubscription();

    static {
        Paladin.record("7e8e02acd4933cf5e1979fa61392c65f");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Views must be bound before anything touches them, and arguments must
        // be parsed before the scene-based subscription and title. If a push already carried the
        // option list, the rows are built at once; otherwise the list is fetched and the rows are
        // built on success.
        View contentView = inflater.inflate(Paladin.trace(R.layout.fragment_dialog_block_dining), container, false);
        ButterKnife.bind(this, contentView);
        parseArguments(getArguments());
        subscribeOrderChanges();
        attachOptionManager();
        updateTitleByScene();
        if (blockDinnerInfo != null) {
            initOperationList(blockDinnerInfo.operation);
            updateSettingEffectText();
            LogUtil2.log(TAG, "onCreateView mBlockDinnerInfo:" + blockDinnerInfo.toString());
        } else {
            fetchBlockDinnerInfo();
        }
        LogUtil2.log(TAG, "onCreateView");
        return contentView;
    }

    private void parseArguments(Bundle arguments) {
        // Null arguments keep the field defaults, so the dialog acts as a non-push scene 5 with no
        // reasons.
        if (arguments == null) {
            return;
        }
        isFromPush = arguments.getBoolean(KEY_IS_FROM_PUSH, false);
        if (isFromPush) {
            // Even for a push, the serialized info may be absent. In that case blockDinnerInfo
            // stays null and onCreateView fetches it.
            blockDinnerInfo = (BlockDinnerInfo) arguments.getSerializable(KEY_BLOCK_DINING);
            WaitOrderPushMessage pushMsg = (WaitOrderPushMessage) arguments.getSerializable(KEY_WAIT_PUSH_MSG);
            if (pushMsg != null) {
                sceneType = pushMsg.sceneType;
                waitOrderInfo = pushMsg.mOrderInfo;
                recmdOperations = pushMsg.recmdOperationList;
                expireTime = pushMsg.expireTime;
                analyticsParams.put("orderFeature", pushMsg.orderFeature);
                LogUtil2.log(TAG, "waitOrderPushMessage:" + pushMsg.toString());
            }
        } else {
            // getInt returns 0 when the key is missing. Scene 0 matches no case in
            // updateTitleByScene, so the layout's own title stays.
            sceneType = arguments.getInt(KEY_SCREEN_TYPE);
            reasonType = arguments.getString(KEY_REASON_TYPE, "");
            otherReason = arguments.getString(KEY_OTHER_REASON, "");
            LogUtil2.log(TAG, "mReportSceneType: " + sceneType + " mReasonType: " + reasonType + " mOtherReason: " + otherReason);
        }
    }

    private void subscribeOrderChanges() {
        // Only scenes 3 and 4 show the order-number summary, so only they listen. Each emission
        // replaces orders and rewrites the summary.
        if (sceneType == 3 || sceneType == 4) {
            Observable<List<Order>> orderObservable = OrderDataManager.getInstance().observeOrders();
            subscriptions.add(orderObservable.subscribe(new Action1<List<Order>>() {
                @Override
                public void call(List<Order> orders) {
                    LogUtil2.log(TAG, "initNeedPrepareViewModel change");
                    BlockDiningReportFragment.this.orders = orders;
                    refreshPrepareOrderText();
                }
            }));
        }
    }

    private void attachOptionManager() {
        // The fragment listens so that the confirm button follows the manager's disabled state.
        optionManager.addConfirmListener(this);
    }

    private void updateTitleByScene() {
        // Scenes 1 and 2 need waitOrderInfo: its orderSeq fills the title and it feeds the card.
        // Without it, the title stays as laid out. Scenes 3 and 4 try the order summary, which
        // does nothing until an order list has arrived.
        switch (sceneType) {
            case 1: {
                if (waitOrderInfo != null) {
                    mBlockDiningTitleTextView.setText(AppContext.getContext().getString(R.string.ease_big_amount_title, waitOrderInfo.orderSeq));
                    mBlockDiningTipTextView.setText(R.string.ease_big_amount_tip);
                    mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                    inflateCardView();
                }
                break;
            }
            case 2: {
                if (waitOrderInfo != null) {
                    mBlockDiningTitleTextView.setText(AppContext.getContext().getString(R.string.ease_food_kind_too_much_title, waitOrderInfo.orderSeq));
                    mBlockDiningTipTextView.setText(R.string.ease_food_kind_too_much_tip);
                    mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                    inflateCardView();
                }
                break;
            }
            case 3: {
                mBlockDiningTitleTextView.setText(R.string.ease_food_number_too_much_title);
                refreshPrepareOrderText();
                break;
            }
            case 4: {
                mBlockDiningTitleTextView.setText(R.string.ease_identify_title);
                refreshPrepareOrderText();
                break;
            }
            case 5: {
                mBlockDiningTitleTextView.setText(R.string.ease_block_dinner_measure);
                // Scene 5 has no tip line, so the tip view is removed from the layout.
                mBlockDiningTipTextView.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void inflateCardView() {
        if (waitOrderInfo == null) {
            return;
        }
        // ViewStub.inflate can run only once, because the stub leaves the view hierarchy. Here it
        // is reached only through updateTitleByScene during onCreateView.
        View cardView = mCardViewStub.inflate();
        if (cardView != null) {
            TextView expectArriveTimeContent = (TextView) cardView.findViewById(R.id.expect_arrive_time_content);
            TextView productNumContent = (TextView) cardView.findViewById(R.id.product_num_content);
            TextView exceptInputContent = (TextView) cardView.findViewById(R.id.expect_input_content);
            TextView blockingCardNum = (TextView) cardView.findViewById(R.id.blocking_card_num);
            TextView blockingProductMuchNum = (TextView) cardView.findViewById(R.id.id_block_dinner_product_much_label);
            TextView blockingBigInputNum = (TextView) cardView.findViewById(R.id.id_block_dinner_big_amount_label);
            blockingCardNum.setText(String.valueOf(waitOrderInfo.orderSeq));
            // The arrival time is multiplied by 1000 before being formatted with the "HH:mm"
            // pattern, so the field is read as seconds.
            expectArriveTimeContent.setText(AppContext.getContext().getString(R.string.ease_expect_arrive_time_content, DateUtils.a(waitOrderInfo.estimateArrivalTime * 1000L, "HH:mm")));
            productNumContent.setText(AppContext.getContext().getString(R.string.ease_product_num_content, waitOrderInfo.skuTypeCount, waitOrderInfo.skuCount));
            exceptInputContent.setText("¥" + waitOrderInfo.settleAmount);
            // Exactly one of the two labels shows, matching scene 1 or 2. No other scene reaches
            // this method.
            if (sceneType == 1) {
                blockingBigInputNum.setVisibility(View.VISIBLE);
                blockingProductMuchNum.setVisibility(View.GONE);
            } else if (sceneType == 2) {
                blockingProductMuchNum.setVisibility(View.VISIBLE);
                blockingBigInputNum.setVisibility(View.GONE);
            }
        }
    }

    private void refreshPrepareOrderText() {
        // A null or empty list returns early, so the tip and summary keep whatever text they
        // showed before.
        if (orders == null || orders.size() == 0) {
            return;
        }
        // The tip carries the order count, and the card-number row becomes visible once there is
        // something to show.
        if (sceneType == 3) {
            mBlockDiningTipTextView.setVisibility(View.VISIBLE);
            mBlockDiningTipTextView.setText(AppContext.getContext().getString(R.string.ease_food_number_too_much_tip, orders.size()));
            mBlockingCardNumLy.setVisibility(View.VISIBLE);
        } else if (sceneType == 4) {
            mBlockDiningTipTextView.setVisibility(View.VISIBLE);
            mBlockDiningTipTextView.setText(AppContext.getContext().getString(R.string.ease_identify_tip, orders.size()));
            mBlockingCardNumLy.setVisibility(View.VISIBLE);
        }

        // Numbers are taken in list order, and formatOrderNumbers only groups neighbours that rise
        // by exactly one.
        List<Integer> orderNumList = new ArrayList<>();
        for (Order order : orders) {
            orderNumList.add(order.order_num);
        }
        String orderNumStr = formatOrderNumbers(orderNumList);
        SpannableString orderNumTotalSpannableString =
                new SpannableString(AppContext.getContext().getString(R.string.ease_food_total, orderNumList.size()));
        // The three spans cover only the total string, making it gray (0xff666666), normal weight
        // and 14dp. The true flag means the size is in dip.
        orderNumTotalSpannableString.setSpan(new ForegroundColorSpan(0xff666666),
                0,
                orderNumTotalSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        orderNumTotalSpannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                0,
                orderNumTotalSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        orderNumTotalSpannableString.setSpan(new AbsoluteSizeSpan(14, true),
                0,
                orderNumTotalSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Calling setText and then append keeps the numbers in the view's own style, with the
        // styled total after them.
        prepareOrderNumTextView.setText(orderNumStr);
        prepareOrderNumTextView.append(orderNumTotalSpannableString);
    }

    /**
     * Joins order numbers with "、"; runs of more than two consecutive numbers are written as "#first-#last".
     */
    private String formatOrderNumbers(List<Integer> orderNumList) {
        // Empty or null input gives an empty string, so the summary shows only the total.
        if (orderNumList == null || orderNumList.size() == 0) {
            return "";
        }
        StringBuilder numsSb = new StringBuilder();
        List<Integer> tempList = new ArrayList<>();
        // tempList holds the current run of numbers. A number that breaks the run flushes it first
        // and then starts the next run.
        for (int i = 0; i < orderNumList.size(); i++) {
            if (tempList.size() > 0) {
                // The run ends when the next number is not the last one plus one. Duplicates and
                // descending numbers therefore each start a new run.
                if (tempList.get(tempList.size() - 1) != orderNumList.get(i) - 1) {
                    // A run of three or more prints only its two ends joined by "-". A shorter run
                    // prints each number on its own.
                    if (tempList.size() > 2) {
                        for (int j = 0; j < tempList.size(); j++) {
                            if (j == 0) {
                                numsSb.append("#");
                                numsSb.append(tempList.get(j));
                                numsSb.append("-");
                            }
                            if (j == tempList.size() - 1) {
                                numsSb.append("#");
                                numsSb.append(tempList.get(j));
                                numsSb.append("、");
                            }
                        }
                        tempList.clear();
                    } else {
                        for (int j = 0; j < tempList.size(); j++) {
                            numsSb.append("#");
                            numsSb.append(tempList.get(j));
                            numsSb.append("、");
                        }
                        tempList.clear();
                    }
                }
                tempList.add(orderNumList.get(i));
            } else {
                tempList.add(orderNumList.get(i));
            }
        }

        // The loop always leaves the last run pending, so it is flushed here with the same rules.
        if (tempList.size() > 0) {
            if (tempList.size() > 2) {
                for (int j = 0; j < tempList.size(); j++) {
                    if (j == 0) {
                        numsSb.append("#");
                        numsSb.append(tempList.get(j));
                        numsSb.append("-");
                    }
                    if (j == tempList.size() - 1) {
                        numsSb.append("#");
                        numsSb.append(tempList.get(j));
                        numsSb.append("、");
                    }
                }
                tempList.clear();
            } else {
                for (int j = 0; j < tempList.size(); j++) {
                    numsSb.append("#");
                    numsSb.append(tempList.get(j));
                    numsSb.append("、");
                }
                tempList.clear();
            }
        }
        String rst = numsSb.toString();
        // Drops the trailing separator and adds a space. Trace for [1,2,3,5,7,8]: 5 flushes
        // "#1-#3、", 7 flushes "#5、", and the final run adds "#7、#8、", giving "#1-#3、#5、#7、#8 ". A
        // lone [9] gives "#9 ".
        if (rst.length() > 1) {
            return rst.substring(0, numsSb.length() - 1) + " ";
        }
        return rst;
    }


    private void fetchBlockDinnerInfo() {
        // The request is tagged with this fragment, so onDetach cancels it. A success without data
        // leaves the option list empty.
        BlockDinnerInfoApi.fetchMealOption(RequestTags.of(this), new ResponseCallback<BaseResponse<BlockDinnerInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<BlockDinnerInfo> response) {
                if (response != null && response.data != null) {
                    blockDinnerInfo = response.data;
                    initOperationList(blockDinnerInfo.operation);
                    updateSettingEffectText();
                }
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<BlockDinnerInfo>> error) {
                super.onError(error);
                // Prefers the server's message and otherwise shows a generic failure text. Either
                // toast needs a live dialog, and nothing is retried.
                if (error.response != null && !TextUtils.isEmpty(error.response.msg)) {
                    if (getDialog() != null) {
                        ToastUtils.show(getDialog(), error.response.msg);
                    }
                } else {
                    if (getDialog() != null) {
                        ToastUtils.show(getDialog(), AppContext.getContext().getString(R.string.load_data_fail));
                    }
                }
                LogUtil2.log(error.error);
            }
        });
    }

    private void initOperationList(List<BlockDinnerInfo.BlockMealOperation> operations) {
        // A null or empty list returns before any adapter is set, so the list area stays blank.
        if (operations == null || operations.size() == 0) {
            return;
        }

        // Recommendations are applied before filtering, so the manager sees the full list,
        // including types 4 and 3.
        optionManager.applyRecommendInfo(operations, recmdOperations);

        // Removal through the iterator edits blockDinnerInfo.operation itself. Type 4 leaves the
        // list and becomes the apply-reset link. Type 3 is dropped while AutoAcceptManager's mode
        // is 2.
        for (Iterator<BlockDinnerInfo.BlockMealOperation> iterator = operations.iterator(); iterator.hasNext(); ) {
            BlockDinnerInfo.BlockMealOperation operation = iterator.next();
            if (operation != null) {
                if (operation.operationType == 4) {
                    iterator.remove();
                    LogUtil2.log(TAG, "initOperationList remove" + operation.toString());
                    showApplyReset(operation);
                } else if (operation.operationType == 3
                        && AutoAcceptManager.getInstance().mode == 2) {
                    iterator.remove();
                    LogUtil2.log(TAG, "initOperationList remove" + operation.toString());
                }
            }
        }
        // The adapter keeps this filtered list, so row positions index it directly.
        BlockMealOptionAdapter adapter = new BlockMealOptionAdapter(operations);
        mOperatorRecycleView.setAdapter(adapter);
        mOperatorRecycleView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
    }

    private void reportBlockMealOption(boolean choose, final boolean showDialog) {
        // Push launches with an expiry refuse to report late. With expireTime 1000, server time
        // 1000500 ms gives now 1000, which is not greater, so the report proceeds. At 1001000 ms,
        // now is 1001 and a timeout toast is shown instead.
        if (isFromPush && expireTime != 0) {
            long now = TimeUtil2.getServerTimeMillis() / 1000;
            LogUtil2.log(TAG, "current:" + now, "expire:" + expireTime);
            if (now > expireTime) {
                ToastUtils.show(getDialog(), AppContext.getContext().getString(R.string.ease_time_out));
                return;
            }
        }
        // With choose false the action is empty. Close and cancel in scene 5 use this to report a
        // dismissal without a choice.
        String action = choose ? optionManager.buildAction() : "";
        LogUtil2.log(TAG, "reportBlockMealOption: mReportSceneType: " + sceneType + " mReasonType: " + reasonType + " mOtherReason: " + otherReason + " action: " + action);
        BlockDinnerInfoApi.submitMealOptionReport(RequestTags.of(this), sceneType, reasonType, otherReason, action, expireTime,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        // showDialog is true only for confirm. The result alert needs the
                        // activity, the info and an enabled confirm state, and its OK button
                        // closes this dialog.
                        if (showDialog) {
                            if (getActivity() != null && blockDinnerInfo != null && !optionManager.isConfirmDisabled()) {
                                String settingEffect = AppContext.getContext().getString(R.string.ease_setting_effect, blockDinnerInfo.effectTime);
                                DialogHelper.showAlert(getActivity(), AppContext.getContext().getString(R.string.change_env_success),
                                        settingEffect, AppContext.getContext()
                                                .getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                if (getDialog() != null) {
                                                    getDialog().dismiss();
                                                }
                                            }
                                        });
                            }
                        } else {
                            // On the non-alert path the dialog closes only when operation 4 is
                            // selected, which is the apply-reset flow.
                            if (optionManager != null && optionManager.isSelected(4)) {
                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }
                            }
                        }
                        // Every successful report, whatever its flags, sends this local broadcast
                        // so that listeners can refresh their prepare-food tip.
                        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_UPDATE_PREPARE_FOOD_TIP");
                        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse> response) {
                        super.onError(response);

                        if (response.response != null && !TextUtils.isEmpty(response.response.msg)) {
                            if (getDialog() != null) {
                                ToastUtils.show(getDialog(), response.response.msg);
                            }
                        } else {
                            if (getDialog() != null) {
                                ToastUtils.show(getDialog(), AppContext.getContext().getString(R.string.load_data_fail));
                            }
                        }

                        // After a failure, operation 4 is dropped so that a failed apply-reset
                        // does not stay selected.
                        optionManager.deselect(4);

                        LogUtil2.log(response.error);
                    }
                });
    }

    private void updateSettingEffectText() {
        if (blockDinnerInfo == null) {
            return;
        }
        // effectTime 0 hides the effect line; any other value is shown through
        // ease_setting_effect.
        if (blockDinnerInfo.effectTime != 0) {
            mSettingEffectTextView.setText(AppContext.getContext().getString(R.string.ease_setting_effect, blockDinnerInfo.effectTime));
            mSettingEffectTextView.setVisibility(View.VISIBLE);
            return;
        }
        mSettingEffectTextView.setVisibility(View.GONE);
    }

    private void showApplyReset(BlockDinnerInfo.BlockMealOperation operation) {
        // Shows the link only when the type 4 operation exists, using that operation's name as the
        // link text.
        if (operation != null && mApplyResetTextView != null) {
            mApplyResetTextView.setVisibility(View.VISIBLE);
            mApplyResetTextView.setText(operation.operationName);
        }
    }

    private void bindOperationItem(final OptionItemViewHolder holder, final BlockDinnerInfo.BlockMealOperation operation) {
        if (holder == null || operation == null) {
            return;
        }

        final int operationType = operation.operationType;

        // When recommendations exist, the checkbox starts checked only on recommended rows. The
        // label is INVISIBLE rather than GONE on other rows, so the rows keep the same layout.
        // Without recommendations the label is GONE everywhere.
        if (recmdOperations != null && recmdOperations.size() > 0) {
            boolean isRecmOperation = isRecmdOperation(operationType);
            holder.operationCheckbox.setChecked(isRecmOperation);
            holder.recommendLabelTextView.setVisibility(isRecmOperation ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.recommendLabelTextView.setVisibility(View.GONE);
        }
        holder.operationTitleTextView.setText(operation.operationName);

        final List<BlockDinnerInfo.BlockMealSubOperation> subOperation = operation.subOperation;

        // Checking a row picks a default: the first sub-option, mirrored in the visible flow
        // layout, or the bare operation when there are no sub-options. Unchecking clears the
        // layout's selection and the manager's entry for this type.
        holder.operationCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // If the manager already holds a selection for this type, for example from a
                    // sub-option tap, the check keeps that selection.
                    if (optionManager.isEmptySelection(operationType)) {
                        if (subOperation != null && subOperation.size() > 0) {
                            BlockDinnerInfo.BlockMealSubOperation subOp = subOperation.get(0);
                            if (subOp != null) {
                                if (operation.multipleOption) {
                                    holder.mutilChooseFlowLayout.setSelect(0);
                                    optionManager.selectSubOption(operationType, subOp.subOperationType, true);
                                } else {
                                    holder.singleChooseFlowLayout.setSelect(0);
                                    optionManager.selectSubOption(operationType, subOp.subOperationType, false);
                                }
                            }
                        } else {
                            optionManager.selectOperation(operationType);
                        }
                    }
                } else {
                    if (operation.multipleOption) {
                        holder.mutilChooseFlowLayout.clearSelection();
                    } else {
                        // The single-choice layout is cleared item by item through setUnSelect,
                        // one call per child.
                        for (int i = 0; i < holder.singleChooseFlowLayout.getChildCount(); i++) {
                            holder.singleChooseFlowLayout.setUnSelect(i);
                        }
                    }
                    optionManager.deselect(operationType);
                }
            }
        });
    }

    private boolean isRecmdOperation(int operationType) {
        // True when any recommendation has this operation type. Null entries are skipped.
        if (recmdOperations != null && recmdOperations.size() > 0) {
            for (RecmdOperation obj : recmdOperations) {
                if (obj != null && obj.operationType == operationType) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isRecmdSubOperation(final int operationType, final BlockDinnerInfo.BlockMealSubOperation subOperation) {
        // True only when a recommendation with the same operation type also lists this
        // sub-option's type.
        if (subOperation != null && recmdOperations != null && recmdOperations.size() > 0) {
            int subOperationType = subOperation.subOperationType;
            for (RecmdOperation obj : recmdOperations) {
                if (obj != null && obj.operationType == operationType) {
                    List<Integer> subOperationTypeList = obj.subOperationType;
                    if (subOperationTypeList != null && subOperationTypeList.size() > 0
                            && subOperationTypeList.contains(subOperationType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void bindSingleChooseSubOptions(OptionItemViewHolder holder, final List<BlockDinnerInfo.BlockMealSubOperation> subOperation, final int operationType) {
        // Each sub-option is added with its index as the item position, so the listener's position
        // indexes subOperation directly.
        if (holder == null || subOperation == null || subOperation.size() == 0) {
            return;
        }

        holder.singleChooseFlowLayout.setVisibility(View.VISIBLE);
        // bind sub items
        for (int i = 0; i < subOperation.size(); i++) {
            boolean isRecmdSubOption = isRecmdSubOperation(operationType, subOperation.get(i));
            ChooseItem labelBean = new ChooseItem(subOperation.get(i).subOperationName, isRecmdSubOption, i);
            holder.singleChooseFlowLayout.addItem(labelBean, createFlowLayoutConfig());
        }
        // A tap stores that single sub-type. The false flag marks the operation as single-choice
        // in the manager.
        holder.singleChooseFlowLayout.setOnItemSingleChooseListener(new SingleChooseFlowLayout.OnItemSingleChooseListener() {
            @Override
            public void onItemSingleChoose(LabelTextView labelTextView, int position) {
                if (subOperation.get(position) != null) {
                    Integer subType = subOperation.get(position).subOperationType;
                    optionManager.selectSubOption(operationType, subType, false);
                    LogUtil2.log(TAG, position + " subtype:" + subType);
                }
            }
        });
    }

    private void bindMutilChooseSubOptions(OptionItemViewHolder holder, final List<BlockDinnerInfo.BlockMealSubOperation> subOperation, final int operationType) {
        // Same layout as the single-choice binding. Each item toggles its sub-type in the manager,
        // and clearing the layout deselects the whole operation.
        if (subOperation == null || subOperation.size() == 0) {
            return;
        }

        holder.mutilChooseFlowLayout.setVisibility(View.VISIBLE);
        // bind sub items
        for (int i = 0; i < subOperation.size(); i++) {
            boolean isRecmdSubOption = isRecmdSubOperation(operationType, subOperation.get(i));
            ChooseItem labelBean = new ChooseItem(subOperation.get(i).subOperationName, isRecmdSubOption, i);
            holder.mutilChooseFlowLayout.addTag(labelBean, createFlowLayoutConfig());
        }
        holder.mutilChooseFlowLayout.setOnItemMutilChooseListener(new MutilChooseFlowLayout.OnItemMutilChooseListener() {

            @Override
            public void onItemSelected(LabelTextView labelTextView, int position) {
                if (subOperation.get(position) != null) {
                    Integer subType = subOperation.get(position).subOperationType;
                    optionManager.selectSubOption(operationType, subType, true);
                }
            }

            @Override
            public void onItemDeselected(LabelTextView labelTextView, int position) {
                if (subOperation.get(position) != null) {
                    Integer subType = subOperation.get(position).subOperationType;
                    optionManager.deselectSubOption(operationType, subType);
                }
            }

            @Override
            public void onSelectionCleared() {
                optionManager.deselect(operationType);
            }
        });
    }

    private LabelStyle createFlowLayoutConfig() {
        // dp values become pixels through the display density and are truncated by the cast. At
        // density 2.0: 4dp gives 8px side padding, 12dp a 24px vertical margin and 7dp a 14px
        // horizontal margin. The variable named marginHorizontal feeds the padding, while
        // itemMargin feeds the horizontal margin.
        int marginHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int marginVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle.Builder builder =
                new LabelStyle.Builder(getContext());
        builder.maxLines = 1;
        builder.setColorMode1(Paladin.trace(R.drawable.block_dinner_sub_option_tx_selector),
                Paladin.trace(R.drawable.block_dinner_sub_option_bg_selector));
        builder.textSize = textSize;
        builder.marginVertical = marginVertical;
        builder.marginHorizontal = itemMargin;
        LabelStyle flowLayoutConfig = builder.setPaddingHorizontal(marginHorizontal).build();
        return flowLayoutConfig;
    }

    /**
     * Builds rows from the filtered list that initOperationList passes in, using one view type for
     * every row.
     */
    private final class BlockMealOptionAdapter extends RecyclerView.Adapter {
        public List<BlockDinnerInfo.BlockMealOperation> operations;

        public BlockMealOptionAdapter(List<BlockDinnerInfo.BlockMealOperation> operations) {
            this.operations = operations;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createOptionViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindOptionViewHolder((OptionItemViewHolder) holder, position);
        }

        @NonNull
        private OptionItemViewHolder createOptionViewHolder(@NonNull ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_dialog_block_dining), parent, false);
            return new OptionItemViewHolder(view);
        }

        private void bindOptionViewHolder(@NonNull OptionItemViewHolder holder, int position) {
            // Positions beyond the list and null entries leave the holder unbound.
            if (position < operations.size()) {
                BlockDinnerInfo.BlockMealOperation operation = operations.get(position);
                if (operation != null) {
                    // bind operation
                    final int operationType = operation.operationType;
                    // Records the row's type, which refreshCheckbox compares against on every
                    // manager callback.
                    holder.setOperationType(operationType);
                    // Only type 1 rows show sendoutTime as a tip, and they hide the tip when it is
                    // empty. Other rows leave the tip as laid out.
                    if (operation.operationType == 1) {
                        if (blockDinnerInfo != null
                                && !StringUtils.isEmpty(blockDinnerInfo.sendoutTime)) {
                            holder.operationTipTextView.setText(blockDinnerInfo.sendoutTime);
                            holder.operationTipTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.operationTipTextView.setVisibility(View.GONE);
                        }

                    }
                    bindOperationItem(holder, operation);

                    List<BlockDinnerInfo.BlockMealSubOperation> subOperations = operation.subOperation;
                    if (subOperations != null && subOperations.size() > 0) {
                        // The operation's multipleOption flag chooses which flow layout is shown
                        // and fed.
                        if (!operation.multipleOption) {
                            bindSingleChooseSubOptions(holder, subOperations, operationType);
                        } else {
                            bindMutilChooseSubOptions(holder, subOperations, operationType);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return operations != null ? operations.size() : 0;
        }
    }

    /**
     * Each holder registers with optionManager as both option and confirm listener when it is
     * created. The manager therefore notifies every holder, and each one filters the callback by
     * its own operationType.
     */
    class OptionItemViewHolder extends RecyclerView.ViewHolder implements
            BlockDiningOptionManager.OptionSelectionListener, BlockDiningOptionManager.ConfirmStateListener {

        @BindView(R.id.recommend_label)
        public TextView recommendLabelTextView;
        @BindView(R.id.operation_title)
        public TextView operationTitleTextView;
        @BindView(R.id.operation_tip)
        public TextView operationTipTextView;
        @BindView(R.id.operation_checkbox)
        public CheckBox operationCheckbox;
        @BindView(R.id.single_flow_Ly)
        public SingleChooseFlowLayout singleChooseFlowLayout;
        @BindView(R.id.multi_flow_Ly)
        public MutilChooseFlowLayout mutilChooseFlowLayout;
        public int operationType;

        OptionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            optionManager.addConfirmListener(this);
            optionManager.addOptionListener(this);
        }

        private void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        @Override
        public final void refreshCheckbox(int operationType, List<Integer> curSubOptions) {
            // Only the row whose type matches syncs its checkbox to the manager's selection.
            if (this.operationType == operationType && optionManager != null) {
                this.operationCheckbox.setChecked(optionManager.isSelected(operationType));
            }
        }

        @Override
        public final void onConfirmStateChanged(boolean confirmDisabled) {
            // Disabling confirm unchecks every row. Enabling it leaves the rows as they are.
            if (confirmDisabled) {
                operationCheckbox.setChecked(false);
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme; the dialog is not cancelable.
        Dialog dialog = new SafeDialog(getContext(), getTheme());
        // Back presses and outside touches do not close the dialog. Only the close, cancel and
        // report paths dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil2.log(TAG, "show");
        // Committing after the state is saved would throw, so the show is skipped. Any other
        // failure during show is reported to FragmentMonitor instead of crashing.
        if (manager.isStateSaved()) {
            return;
        }
        LogUtil2.log(TAG, "real show");
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            FragmentMonitor.getInstance().report(e, "BlockDiningReportFragment");
        }
    }

    @OnClick(R.id.dialog_block_dining_card_close)
    public void close() {
        // Only scene 5 reports a result without a choice on close. Every scene logs the close
        // event and then dismisses at once, without waiting for the report.
        if (sceneType == 5) {
            reportBlockMealOption(false, false);
        }
        EventTracker.newEvent(this, BlockDiningStatistics.closeCid(sceneType), BlockDiningStatistics.closeBid(sceneType)).params(getRequestParams()).click().send();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.dialog_block_dining_apply_reset)
    public void applyReset() {
        // blockDinnerInfo is needed for the effectTime shown in the confirm dialog texts.
        if (blockDinnerInfo == null) {
            return;
        }
        EventTracker.pageView(this, "c_waimai_e_bl9knxmy", new HashMap<String, Object>(analyticsParams));

        EventTracker.newEvent(this, BlockDiningStatistics.applyResetCid(sceneType),
                BlockDiningStatistics.applyResetBid(sceneType)).params(new HashMap<String, Object>(analyticsParams)).click().send();
        DialogHelper.showConfirm(getActivity(), AppContext.getContext().getString(R.string.ease_apply_reset_title, blockDinnerInfo.effectTime), AppContext.getContext().getString(
                R.string.ease_apply_reset_content, blockDinnerInfo.effectTime, blockDinnerInfo.effectTime), "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing everything before selecting 4 sends operation 4 alone. Because
                // showDialog is false, the success handler closes the dialog.
                optionManager.deselectAll();
                optionManager.selectOperation(4);
                reportBlockMealOption(true, false);
                EventTracker.newEvent(this, "c_waimai_e_bl9knxmy",
                        "b_waimai_e_x2ia58bn_mc").params(new HashMap<String, Object>(analyticsParams)).click().send();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventTracker.newEvent(this, "c_waimai_e_bl9knxmy",
                        "b_waimai_e_w2orluex_mc").params(new HashMap<String, Object>(analyticsParams)).click().send();
            }
        });
    }

    @OnClick(R.id.dialog_block_dining_cancel)
    public void cancel() {
        // Behaves the same as close: only scene 5 reports, and the same close event is logged.
        if (sceneType == 5) {
            reportBlockMealOption(false, false);
        }
        EventTracker.newEvent(this, BlockDiningStatistics.closeCid(sceneType), BlockDiningStatistics.closeBid(sceneType)).params(getRequestParams()).click().send();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.dialog_block_dining_confirm)
    public void confirm() {
        // Does nothing while the manager reports confirm as disabled, which matches the button's
        // state.
        if (optionManager.isConfirmDisabled()) {
            return;
        }
        reportBlockMealOption(true, true);
        EventTracker.newEvent(this, BlockDiningStatistics.confirmCid(sceneType), BlockDiningStatistics.confirmBid(sceneType)
        ).params(getRequestParams())
                .click().send();
    }

    @Override
    public void dismiss() {
        // Both dismiss variants close the Dialog directly instead of calling the superclass, and
        // do nothing when there is no dialog.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Cancels every request tagged with this fragment, meaning the option fetch and any
        // report, before the fragment leaves its activity.
        WMNetwork.cancel(RequestTags.of(this));
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtil2.log(TAG, "onDestroyView");
        // clear unsubscribes the order observer but keeps the composite usable. clearListeners
        // removes this fragment and every row holder from the manager.
        subscriptions.clear();
        if (optionManager != null) {
            optionManager.clearListeners();
        }
        super.onDestroyView();
    }

    @Override
    public final void onConfirmStateChanged(boolean isConfirmDisabled) {
        // The confirm button's enabled state always mirrors the manager's state.
        if (isConfirmDisabled) {
            mComfirmButton.setEnabled(false);
        } else {
            mComfirmButton.setEnabled(true);
        }
    }

    private Map<String, Object> getRequestParams() {
        // The map is copied, so adding datasource 2 never changes the shared analyticsParams.
        Map<String, Object> analyticsParams = new HashMap<>(this.analyticsParams);
        analyticsParams.put("datasource", 2);
        return analyticsParams;
    }
}
