/*
 * Shows a dialog the user cannot cancel, where the user reports a blocked-meal case, picks
 * sub-operations for each operation and an effect time, and sends the choice to the server. Setup
 * runs in onCreateView: the arguments fill the scene type and, for a push, the info, the order
 * details, the recommendations, the expiry and the order features. The title and the order card
 * follow the scene type, then the info is either bound and refreshed or fetched. Chip listeners
 * feed choices into BlockDiningPresenter, which later supplies the action string and the confirm
 * gate, while response callbacks write the info and effectTime through the static accessors.
 * Pending requests carry this fragment's tag and are cancelled on detach.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.SafeDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;
import com.sankuai.wme.order.api.NewBlockDinnerInfoApi;
import com.sankuai.wme.order.today.increase.BlockDiningStatistics;
import com.sankuai.wme.push.vo.RecmdOperation;
import com.sankuai.wme.push.vo.WaitOrderInfo;
import com.sankuai.wme.push.vo.WaitOrderPushMessage;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LinearLayoutManagerWrapper;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.RequestTagHelper;
import com.sankuai.wme.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ReportView so the presenter can switch the confirm button through setConfirmEnabled.
 */
public class NewBlockDiningReportFragment extends BaseDialogFragment implements BlockDiningPresenter.ReportView {

    public static final String TAG = "NewBlockDiningReportFragment";

    /**
     * Argument keys. KEY_BLOCK_DINING and KEY_WAIT_PUSH_MSG are read only when KEY_IS_FROM_PUSH is
     * true; KEY_SCREEN_TYPE is read only when it is false.
     */
    public static final String KEY_IS_FROM_PUSH = "NEW_IS_FROM_PUSH_KEY";
    public static final String KEY_WAIT_PUSH_MSG = "NEW_WAIT_PUSH_MSG_KEY";
    public static final String KEY_BLOCK_DINING = "NEW_BLOCK_DINING_KEY";
    public static final String KEY_SCREEN_TYPE = "NEW_SCREEN_TYPE_KEY";

    /**
     * Broadcast both locally and through BroadcastUtil after each successful report.
     */
    private static final String REFRESH_DISMISS_ACTION = "com.meituan.waimai.e.waitMealReportAction";

    public boolean isFromPush = false;
    /**
     * Scene 5 is kept when neither the arguments nor a push message give another. It picks the
     * plain report title and is the only scene in which cancel and close also send a report.
     */
    public int sceneType = 5;

    @BindView(R.id.block_dining_title)
    public TextView mBlockDiningTitleTextView;

    @BindView(R.id.block_dining_top_tip)
    public TextView mBlockDiningTipTextView;

    @BindView(R.id.block_dining_close)
    public ImageView mBlockDiningCloseImageView;

    @BindView(R.id.operator_recycle_view)
    public RecyclerView mOperatorRecycleView;

    @BindView(R.id.setting_effect_textView)
    public TextView mSettingEffectTextView;

    @BindView(R.id.cancel)
    public TextView mCancelButton;

    @BindView(R.id.comfirm)
    public TextView mComfirmButton;

    @BindView(R.id.prepare_order_num)
    public TextView prepareOrderNumTextView;

    @BindView(R.id.expend_effect_time_title)
    public TextView mEffectTimeExpend;

    @BindView(R.id.effect_time_flow_layout)
    public SingleChooseFlowLayout mEffectTimeSingleChooseFlowLayout;

    @BindView(R.id.blocking_card)
    public ViewStub mCardViewStub;

    @BindView(R.id.blocking_card_where)
    public RelativeLayout mBlockingCardNumLy;

    /**
     * Set from the push arguments or by the first-load callback. showSettingEffect does nothing
     * while it is null, and the success dialog after confirm needs it too.
     */
    public NewBlockDinnerInfo blockDinnerInfo;
    public WaitOrderInfo waitOrderInfo;
    /**
     * Raw effect value sent with each report. Every screen text shows it divided by 60.
     */
    public int effectTime;
    public List<RecmdOperation> recmdOperations;
    /**
     * Expiry compared with the server time in seconds before a report. 0 turns the timeout check
     * off.
     */
    public long expireTime;

    public BlockDiningPresenter presenter = new BlockDiningPresenter();

    /**
     * Holds the push's order features under the key orderFeature. It is copied into every tracking
     * event and searched for balanceUuid.
     */
    public final Map<String, Map> featureMap = new HashMap<>();

    /**
     * Scene value that shows its own title and tip and the order card, with neither order label
     * visible.
     */
    private static final int WMD_ORDER_MARK = 30;

    public boolean expanded = true; //时效展开与折叠 默认展开

    // Accessors used by the callback and listener classes of this screen.
    public static NewBlockDinnerInfo setBlockDinnerInfo(NewBlockDiningReportFragment fragment,
                                                        NewBlockDinnerInfo blockDinnerInfo) {
        fragment.blockDinnerInfo = blockDinnerInfo;
        return blockDinnerInfo;
    }

    public static NewBlockDinnerInfo getBlockDinnerInfo(NewBlockDiningReportFragment fragment) {
        return fragment.blockDinnerInfo;
    }

    public static void bindOperations(NewBlockDiningReportFragment fragment,
                                      List<NewBlockDinnerInfo.BlockMealOperation> operationList) {
        fragment.setupOperationList(operationList);
    }

    public static void bindEffectTimeOptions(NewBlockDiningReportFragment fragment,
                                             List<NewBlockDinnerInfo.EffectTimeOperation> operations,
                                             String defaultValueName) {
        fragment.bindEffectTimeOptions(operations, defaultValueName);
    }

    public static int setEffectTime(NewBlockDiningReportFragment fragment, int effectTime) {
        fragment.effectTime = effectTime;
        return effectTime;
    }

    public static int getEffectTime(NewBlockDiningReportFragment fragment) {
        return fragment.effectTime;
    }

    public static void showSettingEffect(NewBlockDiningReportFragment fragment, int timeValue) {
        fragment.showSettingEffect(timeValue);
    }

    public static BlockDiningPresenter getPresenter(NewBlockDiningReportFragment fragment) {
        return fragment.presenter;
    }

    private void readArguments(Bundle arguments) {
        // Null arguments keep the defaults: scene 5, not from a push and no info, so onCreateView
        // fetches the info.
        if (arguments == null) {
            return;
        }
        isFromPush = arguments.getBoolean(KEY_IS_FROM_PUSH);
        if (isFromPush) {
            // A push may carry no info; blockDinnerInfo then stays null and onCreateView fetches
            // it.
            blockDinnerInfo = (NewBlockDinnerInfo) arguments.getSerializable(KEY_BLOCK_DINING);
            WaitOrderPushMessage waitOrderPushMessage = (WaitOrderPushMessage) arguments.getSerializable(KEY_WAIT_PUSH_MSG);
            if (waitOrderPushMessage != null) {
                sceneType = waitOrderPushMessage.sceneType;
                waitOrderInfo = waitOrderPushMessage.mOrderInfo;
                recmdOperations = waitOrderPushMessage.newRecmdOperationList;
                expireTime = waitOrderPushMessage.expireTime;
                // Stored even when orderFeature is null; getBalanceUuid checks for that.
                featureMap.put("orderFeature", waitOrderPushMessage.orderFeature);
                LogUtil2.info(TAG, "waitOrderPushMessage:" + waitOrderPushMessage.toString());
            }
        } else {
            // For a non-push opening, a missing key makes getInt return 0, which matches no case
            // in updateTitle.
            sceneType = arguments.getInt(KEY_SCREEN_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(Paladin.trace(R.layout.fragment_dialog_block_dining_new), container, false);
        // Views must be bound before updateTitle and the list setup, because both write into them.
        ButterKnife.bind(this, view);
        final Bundle arguments = getArguments();
        readArguments(arguments);
        // The presenter gets this view before any operations are handed to it in
        // setupOperationList.
        registerPresenter();
        updateTitle();
        // With info from a push, the rows are drawn at once and the refresh updates only the
        // effect-time part. Without info, the first load draws everything when its reply arrives.
        if (null != blockDinnerInfo) {
            setupOperationList(blockDinnerInfo.operation);
            refreshBlockDinnerInfo();
            LogUtil2.info(TAG, "onCreateView mNewBlockDinnerInfo:" + blockDinnerInfo.toString());
        } else {
            loadBlockDinnerInfo();
        }
        LogUtil2.info(TAG, "onCreateView");
        return view;
    }

    private void registerPresenter() {
        presenter.registerView(this);
    }

    private void updateTitle() {
        // Scenes 1 and 2 need waitOrderInfo for the order number in the title; without it, the
        // title and tip keep their layout defaults. Scenes 3 and 4 list the preparing orders,
        // scene 30 shows the card, and any other value changes nothing.
        switch (sceneType) {
            case 5:
                mBlockDiningTitleTextView.setText(R.string.ease_block_report);
                mBlockDiningTipTextView.setVisibility(View.GONE);
                break;
            case 2:
                if (waitOrderInfo != null) {
                    mBlockDiningTitleTextView.setText(
                            AppContext.getContext().getString(R.string.ease_food_kind_too_much_title_new,
                                    waitOrderInfo.orderSeq));
                    mBlockDiningTipTextView.setText(R.string.ease_food_kind_too_much_tip_new);
                    mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                    inflateCardView();
                }
                break;
            case 3:
                mBlockDiningTitleTextView.setText(R.string.ease_food_number_too_much_title_new);
                mBlockDiningTipTextView.setVisibility(View.GONE);
                showPrepareOrders();
                break;
            case 1:
                if (waitOrderInfo != null) {
                    mBlockDiningTitleTextView.setText(
                            AppContext.getContext().getString(R.string.ease_big_amount_title_new,
                                    waitOrderInfo.orderSeq));
                    mBlockDiningTipTextView.setText(R.string.ease_big_amount_tip_new);
                    mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                    inflateCardView();
                }
                break;
            case 4:
                mBlockDiningTitleTextView.setText(R.string.ease_identify_title_new);
                mBlockDiningTipTextView.setText(
                        AppContext.getContext().getString(R.string.ease_wait_content_new,
                                waitOrderInfo.prepMealOrderCount));
                mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                showPrepareOrders();
                break;
            case WMD_ORDER_MARK:
                mBlockDiningTitleTextView.setText(R.string.ease_block_identify);
                mBlockDiningTipTextView.setText(R.string.ease_block_identify_content);
                mBlockDiningTipTextView.setVisibility(View.VISIBLE);
                inflateCardView();
                break;
            default:
                break;
        }
    }

    private void showPrepareOrders() {
        // Returns without showing anything when there is no order info, no sequence text or a zero
        // count.
        if (waitOrderInfo == null || waitOrderInfo.prepMealOrderSeqList == null
                || waitOrderInfo.prepMealOrderCount == 0) {
            return;
        }
        // Scenes 3 and 4, the only callers, both reveal the container above the list.
        if (sceneType == 3) {
            mBlockingCardNumLy.setVisibility(View.VISIBLE);
        } else if (sceneType == 4) {
            mBlockingCardNumLy.setVisibility(View.VISIBLE);
        }

        prepareOrderNumTextView.setText(waitOrderInfo.prepMealOrderSeqList);
        // The total count is appended after the sequence list in the same text view.
        prepareOrderNumTextView.append(AppContext.getContext().getString(R.string.ease_food_total,waitOrderInfo.prepMealOrderCount));
    }

    private void inflateCardView() {
        if (waitOrderInfo == null) {
            return;
        }
        // A ViewStub can inflate only once. Each of the scenes that use the card calls this once
        // per view creation.
        View view = mCardViewStub.inflate();
        if (view != null) {
            TextView expectArriveTime = ((TextView)view.findViewById(R.id.expect_arrive_time_content));
            TextView productNum = ((TextView)view.findViewById(R.id.product_num_content));
            TextView expectInput = ((TextView)view.findViewById(R.id.expect_input_content));
            TextView blockingCardNum = ((TextView)view.findViewById(R.id.blocking_card_num));
            TextView productMuchLabel = ((TextView)view.findViewById(R.id.id_block_dinner_product_much_label));
            TextView bigAmountLabel = ((TextView)view.findViewById(R.id.id_block_dinner_big_amount_label));
            blockingCardNum.setText(String.valueOf(waitOrderInfo.orderSeq));
            expectArriveTime.setText(AppContext.getContext().getString(R.string.ease_expect_arrive_time_content,
                    DateUtils.a(waitOrderInfo.estimateArrivalTime * 1000L, "HH:mm")));
            productNum.setText(AppContext.getContext().getString(R.string.ease_product_num_content, waitOrderInfo.skuTypeCount, waitOrderInfo.skuCount));
            expectInput.setText("¥"+waitOrderInfo.settleAmount);
            // Scene 1 shows only the big-amount label, scene 2 only the many-products label, and
            // scene 30 neither. Any other scene leaves both as inflated.
            if(sceneType == 1) {
                bigAmountLabel.setVisibility(View.VISIBLE);
                productMuchLabel.setVisibility(View.GONE);
            } else if(sceneType == 2) {
                productMuchLabel.setVisibility(View.VISIBLE);
                bigAmountLabel.setVisibility(View.GONE);
            } else if(sceneType == WMD_ORDER_MARK) {
                productMuchLabel.setVisibility(View.GONE);
                bigAmountLabel.setVisibility(View.GONE);
            }
        }
    }

    private void loadBlockDinnerInfo() {
        // The fragment's tag goes on each request so that onDetach can cancel it.
        NewBlockDinnerInfoApi.fetchMealOption(RequestTagHelper.getTag(this), new NewBlockDiningReportFragment$1(this));
    }

    private void refreshBlockDinnerInfo() {
        // $2 binds effect-time options from the refreshed response data.
        NewBlockDinnerInfoApi.fetchMealOption(RequestTagHelper.getTag(this), new NewBlockDiningReportFragment$2(this));
    }

    private void bindEffectTimeOptions(final List<NewBlockDinnerInfo.EffectTimeOperation> operations, String defaultValueName) {
        // Returns when there are no options or the fragment is no longer attached. This also keeps
        // the getResources calls in buildOptionStyle from running on a detached fragment.
        if (operations == null || operations.size() == 0 || !isAdded()) {
            return;
        }
        boolean isSelected;
        for (int i = 0; i < operations.size(); i++) {
            NewBlockDinnerInfo.EffectTimeOperation effectTimeOperation = operations.get(i);
            // An option starts selected when its name equals the default's name, so each option
            // name must be non-null. Only such an option gets the recommend icon.
            isSelected = effectTimeOperation.name.equals(defaultValueName);
            ChooseItem item = new ChooseItem(effectTimeOperation.name, isSelected, i);
            mEffectTimeSingleChooseFlowLayout.addItem(item, buildOptionStyle(isSelected));
        }
        // The listener indexes the same list with the chosen label number, which is why items are
        // added in list order.
        mEffectTimeSingleChooseFlowLayout.setOnItemSingleChooseListener(new NewBlockDiningReportFragment$3(this, operations));
    }

    private void setupOperationList(List<NewBlockDinnerInfo.BlockMealOperation> operationList) {
        if (operationList == null || operationList.size() == 0) {
            return;
        }
        // The presenter receives the full list and the push recommendations before the adapter
        // binds any row.
        presenter.setOperations(operationList, recmdOperations);
        final OptionAdapter optionAdapter = new OptionAdapter(operationList);
        mOperatorRecycleView.setAdapter(optionAdapter);
        // Each call sets a new adapter, so a later call replaces the earlier rows.
        mOperatorRecycleView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
    }

    private void reportBlockMealOption(final boolean showToast, final boolean confirmAction) {
        // The timeout applies only to dialogs opened from a push that carry an expiry. Server
        // milliseconds are turned into seconds: 125500 ms gives 125. Any value past expireTime
        // shows a timeout toast and sends nothing.
        if (isFromPush && expireTime != 0) {
            long current = TimeUtil2.getServerTimeMillis() / 1000;
            LogUtil2.info(TAG, "current:" + current, "expire:" + expireTime);
            if (current > expireTime) {
                ToastUtils.show(getDialog(), AppContext.getContext().getString(R.string.ease_time_out));
                return;
            }
        }
        // showToast decides whether the presenter's selected action is sent. Cancel and close pass
        // false, so they report with an empty action.
        String action = "";
        if (showToast) {
            action = presenter.getSelectedAction();
        }
        LogUtil2.info(TAG, "reportBlockMealOption: mReportSceneType: " + sceneType + " action: " + action);
        // The effect value goes out raw, and balanceUuid is empty unless the push features carried
        // one.
        NewBlockDinnerInfoApi.reportMealOption2(RequestTagHelper.getTag(this), sceneType, action, expireTime, effectTime, getBalanceUuid(), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse result) {
                // The result dialog needs a live activity, loaded info and a confirm the presenter
                // does not block. Its message shows effectTime divided by 60, and its button
                // closes this dialog.
                if (confirmAction && getActivity() != null && blockDinnerInfo != null) {
                    if (!presenter.isConfirmBlocked()) {
                        final String message = AppContext.getContext().getString(R.string.ease_setting_effect, effectTime / 60);
                        DialogHelper.showAlertDialog(getActivity(),
                                AppContext.getContext().getString(R.string.change_env_success), message,
                                AppContext.getContext().getString(R.string.dialog_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        if (null != getDialog()) {
                                            getDialog().dismiss();
                                        }
                                    }
                                });
                    }
                }
                // The refresh action is broadcast after every successful report, whether it came
                // from confirm or not.
                Intent intent = new Intent(REFRESH_DISMISS_ACTION);
                LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
                BroadcastUtil.sendBroadcast(REFRESH_DISMISS_ACTION, null);
            }

            @Override
            public void onError(@NonNull final ResponseError<BaseResponse> error) {
                super.onError(error);
                // Report errors get the same toasts as fetch errors but are not logged.
                if (null != error.response && !TextUtils.isEmpty(error.response.msg)) {
                    if (null != getDialog()) {
                        ToastUtils.show(getDialog(), error.response.msg);
                    }
                } else {
                    if (null != getDialog()) {
                        ToastUtils.show(getDialog(), AppContext.getContext().getString(R.string.load_data_fail));
                    }
                }
            }
        });
    }

    private String getBalanceUuid() {
        String balanceUuid = "";
        Map orderFeature = featureMap.get("orderFeature");
        // Returns an empty string when the push gave no features or no balanceUuid. Any other
        // value is turned into text with toString.
        if (orderFeature != null && orderFeature.get("balanceUuid") != null) {
            balanceUuid = orderFeature.get("balanceUuid").toString();
        }
        return balanceUuid;
    }

    private void showSettingEffect(int timeValue) {
        if (blockDinnerInfo == null) {
            return;
        }
        // A zero value hides the text. Any raw value under 60 gives 0 after the callers divide it
        // by 60.
        if (timeValue != 0) {
            mSettingEffectTextView.setText(AppContext.getContext().getString(R.string.new_ease_setting_effect, timeValue));
            mSettingEffectTextView.setVisibility(View.VISIBLE);
        } else {
            mSettingEffectTextView.setVisibility(View.GONE);
        }
    }

    private boolean isSubOptionSelected(int operationType, NewBlockDinnerInfo.BlockMealSubOperation subOperation) {
        // A sub-option starts selected when some recommendation has the same operation type and
        // lists its sub-operation type. With no recommendations, nothing starts selected. For
        // example, a recommendation of type 2 with subs [3, 5] preselects sub 5 of operation 2
        // only.
        if (!CollectionUtils.isEmpty(recmdOperations) && null != subOperation) {
            int subOperActType = subOperation.subOperationType;
            for (RecmdOperation recmdOperation : recmdOperations) {
                if (null != recmdOperation && recmdOperation.operationType == operationType) {
                    List<Integer> subops = recmdOperation.subOperationType;
                    if (null != subops && subops.size() > 0 && subops.contains(subOperActType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void bindSingleOptions(final OptionItemViewHolder viewHolder, final List<NewBlockDinnerInfo.BlockMealSubOperation> subOperations,
                                   final int operationType) {
        // Skips a null holder, an empty list or a detached fragment; the single-choice layout then
        // stays as inflated.
        if (viewHolder == null || subOperations == null || subOperations.size() == 0 || !isAdded()) {
            return;
        }
        viewHolder.singleChooseFlowLayout.setVisibility(View.VISIBLE);
        boolean isSelected;
        for (int i = 0; i < subOperations.size(); i++) {
            isSelected = isSubOptionSelected(operationType, subOperations.get(i));
            ChooseItem item = new ChooseItem(subOperations.get(i).subOperationName, isSelected, i);
            viewHolder.singleChooseFlowLayout.addItem(item, buildOptionStyle(isSelected));
        }
        // The listener reads the chosen sub-operation from the same list by label number, so items
        // are added in list order.
        viewHolder.singleChooseFlowLayout
                .setOnItemSingleChooseListener(new NewBlockDiningReportFragment$5(this, subOperations, operationType));
    }

    private void bindMultiOptions(@NonNull final OptionItemViewHolder viewHolder,
                                  final List<NewBlockDinnerInfo.BlockMealSubOperation> subOperations,
                                  final int operationType) {
        // The same guards as the single-choice version except the holder check, since the adapter
        // always passes a holder here.
        if (subOperations == null || subOperations.size() == 0 || !isAdded()) {
            return;
        }
        viewHolder.mutilChooseFlowLayout.setVisibility(View.VISIBLE);
        boolean isSelected;
        for (int i = 0; i < subOperations.size(); i++) {
            isSelected = isSubOptionSelected(operationType, subOperations.get(i));
            ChooseItem item = new ChooseItem(subOperations.get(i).subOperationName, isSelected, i);
            // The multi-choice layout takes items through addTag rather than addItem.
            viewHolder.mutilChooseFlowLayout.addTag(item, buildOptionStyle(isSelected));
        }
        viewHolder.mutilChooseFlowLayout
                .setOnItemMutilChooseListener(new NewBlockDiningReportFragment$6(this, subOperations, operationType));
    }

    private int dpToPx(int dpVal) {
        final float scale = getResources().getDisplayMetrics().density;
        // The result is truncated: 17 dp at density 2.75 is 46.75, returned as 46.
        return (int)(dpVal * scale);
    }

    /**
     * The flag is whether the option starts selected. Only then is the recommend icon, 17 dp
     * square, attached.
     */
    private LabelStyle buildOptionStyle(boolean first) {
        // A 4 dp margin, 16 dp horizontal padding and 8 dp vertical padding are converted to
        // pixels for the current display.
        final int pxMargin = /*margin*/(int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        final int pxPH = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, getResources().getDisplayMetrics());
        final int pxPV = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics());
        final int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        final Drawable icon = getResources().getDrawable(Paladin.trace(R.drawable.icon_recommend));
        icon.setBounds(0, 0, dpToPx(17), dpToPx(17));
        LabelStyle.Builder optionStyleBuilder = new LabelStyle.Builder(getContext());
        // State-list mode lets the selector drawables below set the text and background for each
        // state.
        optionStyleBuilder.colorMode = LabelStyle.MODE_STATE_LIST;
        optionStyleBuilder.textColorRes = Paladin.trace(R.drawable.block_dinner_sub_option_tx_selector_new);
        optionStyleBuilder.backgroundRes = Paladin.trace(R.drawable.block_dinner_sub_option_bg_selector_new);
        optionStyleBuilder.textSize = textSize;
        optionStyleBuilder.paddingHorizontal = pxPH;
        optionStyleBuilder.paddingVertical = pxPV;
        optionStyleBuilder = optionStyleBuilder.setMargin(pxMargin);
        if (first) {
            optionStyleBuilder.icon = icon;
        }
        return optionStyleBuilder.build();
    }

    static class OptionItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.operation_title)
        public TextView operationTitleTextView;

        @BindView(R.id.single_flow_Ly)
        public SingleChooseFlowLayout singleChooseFlowLayout;

        @BindView(R.id.multi_flow_Ly)
        public MutilChooseFlowLayout mutilChooseFlowLayout;

        /**
         * Operation type of the row, set again on every bind.
         */
        public int operationType;

        public OptionItemViewHolder(View v) {
            super(v);
            // Binds the three row views by id; the ViewBinding class releases them.
            ButterKnife.bind(this, v);
        }

    }

    private final class OptionAdapter extends RecyclerView.Adapter {

        public List<NewBlockDinnerInfo.BlockMealOperation> operations;

        public OptionAdapter(List<NewBlockDinnerInfo.BlockMealOperation> operations) {
            this.operations = operations;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                                int viewType) {
            return createOptionViewHolder(parent, viewType);
        }

        @NonNull
        private OptionItemViewHolder createOptionViewHolder(@NonNull final ViewGroup parent,
                                                            int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(Paladin.trace(R.layout.item_dialog_block_dining_new), parent, false);
            OptionItemViewHolder viewHolder = new OptionItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                           int position) {
            OptionItemViewHolder viewHolder = (OptionItemViewHolder)holder;
            bindOptionViewHolder(viewHolder, position);
        }

        private void bindOptionViewHolder(@NonNull final OptionItemViewHolder viewHolder,
                                          int position) {
            // Positions past the list bind nothing, and a null operation leaves the row as
            // inflated.
            if (position < operations.size()) {
                final NewBlockDinnerInfo.BlockMealOperation operation = operations.get(position);
                if (operation != null) {
                    int operationType = operation.operationType;
                    viewHolder.operationType = operationType;
                    viewHolder.operationTitleTextView.setText(operation.operationName);
                    final List<NewBlockDinnerInfo.BlockMealSubOperation> subOperations = operation.subOperation;
                    if (subOperations != null && subOperations.size() > 0) {
                        // multipleOption picks the multi-choice layout and its listener; otherwise
                        // the single-choice one is used.
                        if (!operation.multipleOption) {
                            bindSingleOptions(viewHolder, subOperations, operationType);
                        } else {
                            bindMultiOptions(viewHolder, subOperations, operationType);
                        }
                    }
                }
            }
        }

        @Override
        public final int getItemCount() {
            // A null list gives zero rows.
            return operations != null ? operations.size() : 0;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme; the dialog is not cancelable.
        Dialog dialog = new SafeDialog(getContext(), getTheme());
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil2.info(TAG, "show");
        // After the state is saved, the show is dropped, because a fragment transaction committed
        // then would throw. Other exceptions from showing are reported and do not crash.
        if (manager.isStateSaved()) {
            return;
        }
        LogUtil2.info(TAG, "real show");
        try {
            super.show(manager, tag);
        } catch (final Exception e) {
            FragmentMonitor.getInstance().report(e, "BlockDiningReportFragment");
        }
    }

    @OnClick(R.id.block_dining_close)
    public void close() {
        // Only scene 5 reports on close, with an empty action and no result dialog.
        if (sceneType == 5) {
            reportBlockMealOption(false,false);
        }
        EventTracker.create(this, BlockDiningStatistics.closeCid(sceneType), BlockDiningStatistics.closeBid(sceneType))
                .params(buildTrackParams())
                .click()
                .send();
        if (null != getDialog()) {
            getDialog().dismiss();
            // The tip broadcast goes out only when the per-account shared value is the string true
            // and the dialog was there to dismiss.
            if ("true".equals(StorageUtil.getSharedValue(AppContext.getContext(), "new_block_dining_tip" +AccountHelper.getAccountId()))) {
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_BLOCK_MEAL_TIP");
                LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
            }
        }
    }

    private void updateExpandArrow(boolean expanded) {
        Drawable drawable;
        if (expanded) {
            drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_down_arrow));
        } else {
            drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_up_arrow));
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mEffectTimeExpend.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick(R.id.expend_effect_time_title)
    public void expendEvent() {
        // The flag flips after each tap, and the arrow is drawn for the new value: down when it
        // becomes true, up when it becomes false.
        if (!expanded) {
            mEffectTimeSingleChooseFlowLayout.setVisibility(View.GONE);
        } else {
            mEffectTimeSingleChooseFlowLayout.setVisibility(View.VISIBLE);
        }
        updateExpandArrow(!expanded);
        expanded = !expanded;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        if (sceneType == 5) {
            reportBlockMealOption(false, false);
        }
        EventTracker.create(this, BlockDiningStatistics.closeCid(sceneType), BlockDiningStatistics.closeBid(sceneType))
                .params(buildTrackParams())
                .click()
                .send();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.comfirm)
    public void confirm() {
        // A blocked confirm does nothing, and no tracking event is sent.
        if (presenter.isConfirmBlocked()) {
            return;
        }
        // The report starts before tracking. This dialog stays open until the result dialog's
        // button closes it.
        reportBlockMealOption(true, true);
        EventTracker
                .create(this,
                   BlockDiningStatistics.confirmCid(sceneType),
                   BlockDiningStatistics.confirmBid(sceneType))
                .params(buildTrackParams())
                .click()
                .send();
    }

    @Override
    public void dismiss() {
        // Both dismiss overrides close the Dialog directly and do not call the base
        // implementations.
        if(getDialog() != null){
            getDialog().dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if(getDialog() != null){
            getDialog().dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Cancels requests made with this fragment's tag, the tag used by every fetch and report
        // here.
        WMNetwork.cancelRequests(RequestTagHelper.getTag(this));
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtil2.info(TAG, "onDestroyView");
        if (null != presenter) {
            // The presenter is released with the view; onCreateView registers it again when the
            // view is created anew.
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void setConfirmEnabled(boolean enabled) {
        if (!enabled) {
            mComfirmButton.setEnabled(true);
        }
        else {
            mComfirmButton.setEnabled(false);
        }
    }

    private Map<String, Object> buildTrackParams() {
        // Copies the features, so adding datasource never changes the field; {orderFeature}
        // becomes {orderFeature, datasource: 2}.
        Map<String, Object> featureMap = new HashMap<>(this.featureMap);
        featureMap.put("datasource", 2);
        return featureMap;
    }
}
