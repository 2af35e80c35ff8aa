/*
 * Shows and submits a delivery rating for one order. onCreate reads the Order from the intent,
 * then getLogisticComment asks the server for an existing evaluation. A result with code 1
 * triggers one order reload and a second fetch; any other result goes on to initData. initData
 * loads the reason labels (from SpManager or after a server sync), wires the rating bar and label
 * listeners, and picks read-only or editable mode from hasComment. In edit mode the submit button
 * runs addLogisticsComment, which validates the rating and reasons, sends the evaluation, and on
 * completion sets RESULT_OK and finishes.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsCommentUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsEvaluationUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.MaxLengthTextWatcher;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class RetailLogisticsCommentActivity extends RetailBaseActivity {
    /**
     * Rating threshold. Below it, at least one reason label must be chosen and the labels stay
     * visible. At or above it, the labels are hidden, the selection is cleared, and no reasons are
     * sent.
     */
    public static final float DEFAULT_RATING_DATA = 3.0f;
    /**
     * Character limit handed to MaxLengthTextWatcher for the free-text field.
     */
    public static final int COMMENT_MAX_LENTH = 140;
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_other_logistic_comment)
    public EditText mAdditionalComment;
    @BindView(R.id.flow_layout_logistic_comment)
    public MutilChooseFlowLayout mLogisticsCommentContainer;
    @BindView(R.id.tv_submit_logistic_comment)
    public TextView mTxtComment;
    @BindView(R.id.tv_logistic_comment_prompt)
    public TextView mTxtCommentPromot;
    @BindView(R.id.rb_user_logistic_comment)
    public RatingBar mRbLogisticComment;
    @BindView(R.id.tv_other_logistic_comment)
    public TextView mTxtAddtionalComment;
    @BindView(R.id.tv_logistic_comment_grade)
    public TextView mTxtCommentRating;
    /**
     * True only when the comment fetch returned a non-null comment (or after a successful submit
     * via mLogisticsComment). It decides between displayLogisticsComment and editLogisticsComment,
     * and whether labels are pre-selected and unclickable.
     */
    public boolean hasComment = false;
    public RetailLogisticsComment mLogisticsComment;
    public ArrayList<ChooseItem> mLabels;
    /**
     * Positions of the currently selected reason labels, in the order they were tapped. initData
     * recreates it, and addLogisticsComment turns it into the structureds parameter.
     */
    public ArrayList<Integer> mSelectList;
    public Order mOrder;
    /**
     * Allows exactly one order reload per screen. It is set to false before refreshOrder, so the
     * second fetch always goes to initData whatever its code.
     */
    public boolean canReloaderOrder = true;

    static {
        Paladin.record(7249503187347136518L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in it.
        setContentView(Paladin.trace(R.layout.retail_order_activity_logistics_comment));
        //ButterKnife框架注解
        ButterKnife.bind(this);
        // mOrder must be filled before getLogisticComment, which returns without any request when
        // it is null.
        processIntentExtra();
        getLogisticComment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processIntentExtra reads the new extras. Only mOrder is
        // swapped; the comment is not fetched again here.
        setIntent(intent);
        processIntentExtra();
    }

    private void processIntentExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras, mOrder keeps its previous value, which is null on a first
            // launch.
            mOrder = (Order) bundle.getSerializable("order");
        }
    }

    private void getLogisticComment() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body is skipped; the same pattern opens most methods
        // and callbacks below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c8cb99f8bf0437bd1a6db0517953ff8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c8cb99f8bf0437bd1a6db0517953ff8");
            return;
        }
        if (mOrder == null) {
            return;
        }
        // -1 is sent when the order has no logistics record, and addLogisticsComment sends the
        // same value.
        long dispatchOrderId = mOrder.orderLogistics == null ? -1 : mOrder.orderLogistics.dispatchOrderId;
        long viewId = mOrder.view_id;
        HashMap<String, String> logParam = new HashMap<>();
        logParam.put("wmOrderId", String.valueOf(viewId));
        logParam.put("dispatchOrderId", String.valueOf(dispatchOrderId));
        showProgress(getString(R.string.retail_order_loading));

        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("wmOrderId", String.valueOf(viewId));
        paramsRequest.putParam("dispatchOrderId", String.valueOf(dispatchOrderId));

        // The request carries the same two ids as logParam. The callback is tied to this activity
        // through LifecycleCallback.
        PresenterManager.getInstance().attach(new LogisticsCommentUseCase(getNetWorkTag()), paramsRequest,
                new LifecycleCallback<LogisticsCommentUseCase.LogisticsCommentResult>(this) {
                    @Override
                    public final void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e481697d9c78382465de39299595952d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e481697d9c78382465de39299595952d");
                            return;
                        }
                        hideProgress();
                    }

                    @Override
                    public final void handleResult(@NonNull LogisticsCommentUseCase.LogisticsCommentResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cb62fa464fcda134e2cf86644d96bd67", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cb62fa464fcda134e2cf86644d96bd67");
                            return;
                        }
                        hideProgress();
                        // Example: the first fetch returns code 1 with canReloaderOrder true, so
                        // the else branch runs. After the reload, the second fetch enters this
                        // branch even if its code is 1 again, because canReloaderOrder is now
                        // false.
                        if (result.code != 1 || !canReloaderOrder) {
                            // Set for both outcomes. initData then overrides the action bar title
                            // when no comment exists.
                            setTitle("查看评价");
                            RetailLogisticsComment comment = result.comment;
                            if (comment != null) {
                                mLogisticsComment = comment;
                                hasComment = true;
                            }
                            initData();
                        } else {
                            canReloaderOrder = false;
                            //先更新本地order 然后重新获取评评
                            refreshOrder();
                        }
                    }
                });
    }


    private void refreshOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db531319b9e2b6547aacf0f77eb95912", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db531319b9e2b6547aacf0f77eb95912");
            return;
        }
        // Reloads the order by view_id so the next comment fetch uses fresh logistics ids.
        PresenterManager.getInstance().attach(new ReloadOrderUseCase(getNetWorkTag()),
                new LongRequest(mOrder.view_id),
                new LifecycleCallback<ReloadOrderUseCase.OrderResult>(this) {
                    @Override
                    public final void handleComplete() {
                    }

                    @Override
                    public final void handleResult(@NonNull ReloadOrderUseCase.OrderResult orderResult) {
                        if (PatchProxy.isSupport(new Object[]{orderResult}, this, changeQuickRedirect, false, "e3651d1a7f345fdafb99e1324bc23749", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{orderResult}, this, changeQuickRedirect, false, "e3651d1a7f345fdafb99e1324bc23749");
                            return;
                        }
                        // If no order comes back, nothing more happens. The progress indicator was
                        // already hidden by the first fetch's handleResult.
                        if (orderResult.order != null) {
                            mOrder = orderResult.order;
                            getLogisticComment();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        if (!hasComment) {
            // Replaces the view-mode title chosen in getLogisticComment with the edit-mode title
            // when there is no existing comment.
            getSupportActionBar().setTitle("评价配送");
        }
        // Reason labels are read from local storage first. Their list index is the value sent and
        // matched as a structured reason.
        ArrayList<LogisticsEvaluation> list = (ArrayList<LogisticsEvaluation>) SpManager.getInstance().loadList(LogisticsEvaluation.class);
        mSelectList = new ArrayList<>();
        if (list.isEmpty()) {
            showProgress("正在获取数据...");
            // onSuccess ignores the response body and reads the SpManager list again. Labels
            // therefore appear only if the stored list is non-empty after the sync; on error no
            // labels are added.
            SyncReasonsApi.fetchReasons(getNetWorkTag(), new ResponseSubscriber<BaseResponse>() {
                @Override
                public final void onSuccess(BaseResponse data) {
                    hideProgress();
                    ArrayList<LogisticsEvaluation> list = (ArrayList<LogisticsEvaluation>) SpManager.getInstance().loadList(LogisticsEvaluation.class);
                    if (!CollectionUtil.isEmpty(list)) {
                        initCancelReasonLables(list);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                    super.handleError(wrapper);
                    hideProgress();
                }
            });
        } else {
            initCancelReasonLables(list);
        }

        //rating bar监听
        mRbLogisticComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (PatchProxy.isSupport(new Object[]{ratingBar, new Float(v), new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51783f071a23de4d9c80b1c03748e1b7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ratingBar, new Float(v), new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51783f071a23de4d9c80b1c03748e1b7");
                    return;
                }
                // Example: a rating of 3.0 or 4.5 hides the labels and prompt and clears the
                // selection; onSelectionCleared below empties mSelectList when the layout reports
                // it. A rating of 2.0 shows the labels again.
                if (v >= DEFAULT_RATING_DATA) {//3分及以上隐藏配送评价选项和提示，并清空已选项
                    mLogisticsCommentContainer.setVisibility(View.GONE);
                    mTxtCommentPromot.setVisibility(View.GONE);
                    mLogisticsCommentContainer.clearSelection();
                } else {
                    mLogisticsCommentContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        //多选监听器
        mLogisticsCommentContainer.setOnItemMutilChooseListener(new MutilChooseFlowLayout.OnItemMutilChooseListener() {
            @Override
            public final void onItemSelected(LabelTextView labelTextView, int position) {
                if (PatchProxy.isSupport(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "ae886b49dd7915436b31b396ba8f3459", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "ae886b49dd7915436b31b396ba8f3459");
                    return;
                }
                // Once a position is added the list is non-empty, so the prompt is always hidden
                // here.
                mSelectList.add(position);
                if (!mSelectList.isEmpty()) {
                    mTxtCommentPromot.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onItemDeselected(LabelTextView labelTextView, int position) {
                if (PatchProxy.isSupport(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "0eb0290a9a9d9856874b23eb9fd6d6e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "0eb0290a9a9d9856874b23eb9fd6d6e1");
                    return;
                }
                // Integer.valueOf is needed so the call removes the matching position value;
                // remove(int) would remove by list index instead.
                mSelectList.remove(Integer.valueOf(position));
                if (mSelectList.isEmpty()) {
                    mTxtCommentPromot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onSelectionCleared() {
                mSelectList.clear();
            }
        });
        //区分是否已有评价
        if (hasComment) {
            // Listeners are attached before either mode is applied. In read-only mode the labels
            // are unclickable and the rating bar is an indicator, so they do not fire from user
            // input.
            displayLogisticsComment();
        } else {
            editLogisticsComment();
        }
        //文本变更监听器
        mAdditionalComment.addTextChangedListener(new MaxLengthTextWatcher(COMMENT_MAX_LENTH, mAdditionalComment));
    }

    /**
     * Adds one label per reason, using the loop index as the label id. In view mode, a label
     * starts selected when the saved comment's structured list contains its index and is made
     * unclickable; in edit mode all labels start unselected.
     */
    public void initCancelReasonLables(ArrayList<LogisticsEvaluation> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "3033bf6c6761f3142b3d54411d786f62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "3033bf6c6761f3142b3d54411d786f62");
            return;
        }
        // Rebuilt on every call, so mLabels holds only the labels from the latest list.
        mLabels = new ArrayList<>();
        LabelStyle logisticsCommentFlowItem = createFlowItem();
        for (int i = 0; i < list.size(); i++) {
            ChooseItem mLabel;
            if (!hasComment) {
                mLabel = new ChooseItem(list.get(i).getReason(), false, i);
            } else {
                mLabel = new ChooseItem(list.get(i).getReason(), mLogisticsComment.getStructureds().contains(i), i);
            }
            mLabels.add(mLabel);
            LabelTextView logisticsCommentLabelItem = mLogisticsCommentContainer.addTag(mLabel, logisticsCommentFlowItem);
            if (hasComment) {
                logisticsCommentLabelItem.setClickable(false);
            }
        }
    }

    /**
     * Builds the shared style for the reason labels: selector colors, small text size, 8dp padding
     * and 4dp margin.
     */
    public LabelStyle createFlowItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5e671bb0b8af60d7304277b9d3ee4e7", 4611686018427387904L)) {
            return (LabelStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5e671bb0b8af60d7304277b9d3ee4e7");
        }
        //竖直 水平间距px
        int verticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources().getDisplayMetrics());
        int horizontalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics());
        int labelTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        return new LabelStyle.Builder(this)
                .setColorMode1(R.color.retail_order_lable_logistics_comment_tag_text_color, Paladin.trace(R.drawable.retail_order_bg_label_logistics_comment_tag_selector))
                .setTextSize(labelTextSize)
                .setPadding(horizontalSpace)
                .setMargin(verticalSpace)
                .build();
    }

    @Override
    public void setRetailOldTheme() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.tv_submit_logistic_comment)
    public void addLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be454bf3336326d6773fe33d94ef22cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be454bf3336326d6773fe33d94ef22cd");
            return;
        }
        //获取参数
        ParamsRequest paramsRequest = new ParamsRequest();
        // mOrder is read without a null check here. Without logistics data -1 is sent, as in
        // getLogisticComment.
        paramsRequest.putParam("wmOrderId", String.valueOf(mOrder.view_id));
        paramsRequest.putParam("dispatchOrderId", Long.toString(mOrder.orderLogistics == null ? -1 : mOrder.orderLogistics.dispatchOrderId));
        //判空
        if (mRbLogisticComment.getRating() > 0) {
            // The grade is truncated to an int, so a rating of 2.5 is sent as "2".
            paramsRequest.putParam("grade", Integer.toString((int) mRbLogisticComment.getRating()));
            if (mRbLogisticComment.getRating() < DEFAULT_RATING_DATA && !mSelectList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (Integer position : mSelectList) {
                    // Positions go into a JSON array of strings. Selecting labels 2 then 0 sends
                    // ["2","0"].
                    jsonArray.put(Integer.toString(position));
                }
                paramsRequest.putParam("structureds", jsonArray.toString());
            } else if (mRbLogisticComment.getRating() < DEFAULT_RATING_DATA && mSelectList.isEmpty()) {
                // A rating below the threshold with no reasons selected only shows the prompt and
                // returns without sending.
                mTxtCommentPromot.setVisibility(View.VISIBLE);
                return;
            }
            // Free text is sent only when it is not empty or null.
            if (!TextHighlightUtils.isEmptyOrNullText(mAdditionalComment.getText().toString())) {
                paramsRequest.putParam("personal", mAdditionalComment.getText().toString());
            }

            PresenterManager.getInstance().attach(new LogisticsEvaluationUseCase(getNetWorkTag()),
                    paramsRequest,
                    new LifecycleCallback<LogisticsEvaluationUseCase.EvaluationResult>(this) {
                        @Override
                        public final void handleComplete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d42fbd5153a99c4ada0db15f5345e08", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d42fbd5153a99c4ada0db15f5345e08");
                                return;
                            }
                            // Finishing here closes the screen with RESULT_OK once the request
                            // completes.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public final void handleResult(@NonNull LogisticsEvaluationUseCase.EvaluationResult evaluationResult) {
                            if (PatchProxy.isSupport(new Object[]{evaluationResult}, this, changeQuickRedirect, false, "b23fdcc48965c8fab313645369243cba", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{evaluationResult}, this, changeQuickRedirect, false, "b23fdcc48965c8fab313645369243cba");
                                return;
                            }
                            // A returned comment replaces the local one and switches the screen to
                            // read-only. Without a comment, only handleComplete's result and
                            // finish apply.
                            if (evaluationResult.comment != null) {
                                mLogisticsComment = evaluationResult.comment;
                                displayLogisticsComment();
                                ToastUtils2.showToast(RetailLogisticsCommentActivity.this, "评价成功");
                                setResult(RESULT_OK);
                            }
                        }
                    });
        } else {
            ToastUtils2.showToast(this, "您还没有给出评分");
        }
    }

    private void displayLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bb23096b70f65b7a19fa544e5839da1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bb23096b70f65b7a19fa544e5839da1");
            return;
        }
        // The keyboard is closed before the input field is hidden, so it does not stay open over
        // the read-only view.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(mAdditionalComment.getWindowToken(), 0);
        }
        mAdditionalComment.setVisibility(View.GONE);
        mTxtComment.setVisibility(View.GONE);
        // Indicator mode makes the rating bar display-only, so the saved grade cannot be changed.
        mRbLogisticComment.setIsIndicator(true);
        mRbLogisticComment.setRating(mLogisticsComment.getGrade());
        // The free-text view is shown only when the saved comment has personal text; otherwise it
        // keeps its current visibility.
        if (!TextHighlightUtils.isEmptyOrNullText(mLogisticsComment.getPersonal())) {
            mTxtAddtionalComment.setVisibility(View.VISIBLE);
            mTxtAddtionalComment.setText(mLogisticsComment.getPersonal());
        }
    }

    private void editLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e57f2b814e32d6bda5ae050a6f5a96e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e57f2b814e32d6bda5ae050a6f5a96e2");
            return;
        }
        // Shows the editable field and submit button and hides the read-only text view, the
        // reverse of displayLogisticsComment.
        mAdditionalComment.setVisibility(View.VISIBLE);
        mTxtComment.setVisibility(View.VISIBLE);
        mTxtAddtionalComment.setVisibility(View.GONE);
    }
}
