/*
 * Loads the delivery rating for an order passed in the launch intent, then either shows a saved
 * rating read-only or lets the user rate and submit one. onCreate reads the order, requests its
 * evaluation and ends in initData. initData builds reason tags from cached reasons, fetching them
 * if the cache is empty, wires the rating and tag listeners, and picks display or edit mode from
 * hasComment. A response code of 1 triggers a single order reload followed by a second request. On
 * submit, the grade, the indices of the selected tags (required when the rating is below 3) and
 * optional text are sent; a saved result switches the screen to read-only mode.
 */
package com.sankuai.wme.order.today.logistic;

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

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.delivery.LogisticsComment;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.IOrderLogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.LengthTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 配送评分
 */
public class LogisticsCommentActivity extends BaseTitleBackActivity {
    /**
     * Ratings below this value must come with at least one selected reason tag when submitting;
     * the rating listener uses its own literal 3 for the same boundary.
     */
    private static final float DEFAULT_RATING_DATA = 3.0F;
    /**
     * Limit handed to the LengthTextWatcher on the additional comment field.
     */
    private static final int COMMENT_MAX_LENTH = 140;
    @BindView(R.id.rb_logistic_comment)
    public RatingBar mRbLogisticComment;
    @BindView(R.id.txt_comment_rating)
    public TextView mTxtCommentRating;
    @BindView(R.id.txt_comment)
    public TextView mTxtComment;

    @BindView(R.id.txt_addtional_comment)
    public TextView mTxtAddtionalComment;

    @BindView(R.id.et_addtional_comment)
    public EditText mAdditionalComment;

    @BindView(R.id.logistics_comment_container)
    public MutilChooseFlowLayout mLogisticsCommentContainer;

    @BindView(R.id.txt_comment_promot)
    public TextView mTxtCommentPromot;

    public Order mOrder;
    /**
     * Becomes true only when the fetched evaluation carries data; initData then uses it to choose
     * read-only display, preselect saved tags and make them unclickable.
     */
    private boolean hasComment = false;
    /**
     * Limits the order reload to once per activity instance, so a repeated code 1 response cannot
     * loop between reloading and refetching.
     */
    private boolean canReloaderOrder = true;
    private LogisticsComment mLogisticsComment;

    /**
     * One ChooseItem per cached reason, with the item id equal to the reason's index in the cache.
     */
    public ArrayList<ChooseItem> mLabels;

    /**
     * Positions of the currently selected tags, in the order they were chosen; recreated by
     * initData and sent as structureds on submit.
     */
    public ArrayList<Integer> mSelectList;

    static {
        PaladinResolver.register("fbcdb5ee5d029a6af3a5af35e31e6b5f");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_logistics_comment));
        ButterKnife.bind(this);

        // The order must be read first because getLogisticComment returns immediately when mOrder
        // is null.
        processIntentExtra();
        getLogisticComment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes processIntentExtra read the new extras; mOrder is replaced but no new
        // request is issued here.
        setIntent(intent);

        processIntentExtra();
    }

    private void processIntentExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the previous mOrder is kept.
            mOrder = (Order) extras.getSerializable("order");
        }
    }

    private void getLogisticComment() {
        // With no order there is no request, and initData never runs, so no listeners or tags are
        // set up.
        if (mOrder == null) {
            return;
        }

        // An order without logistics info sends dispatchOrderId "-1".
        long dispatchId = mOrder.orderLogistics == null ? -1 : mOrder.orderLogistics.dispatchOrderId;
        long orderId = mOrder.view_id;

        Map<String, String> body = new HashMap<>();
        body.put("wmOrderId", String.valueOf(orderId));
        body.put("dispatchOrderId", String.valueOf(dispatchId));

        showProgress(getString(R.string.loading));
        ResponseCallback<BaseResponse<LogisticsComment>> responseCallback = new ResponseCallback<BaseResponse<LogisticsComment>>() {
            @Override
            public final void onSuccess(@NonNull final BaseResponse<LogisticsComment> response) {
                hideProgress();
                // code 为 1 时先刷新一次订单，再重新拉取评价
                if (response.code == 1 && canReloaderOrder) {
                    // The flag is cleared before reloading, so a second code 1 response falls
                    // through and the screen is built from whatever data it holds.
                    canReloaderOrder = false;
                    refreshOrder();
                    return;
                }

                // Set before initData, which overrides it with the rating title when no saved
                // comment was found.
                LogisticsCommentActivity.this.setTitle("查看评价");
                LogisticsComment logisticsComment = response.data;
                if (null != logisticsComment) {
                    mLogisticsComment = logisticsComment;
                    hasComment = true;
                }
                initData();
            }

            @Override
            public boolean isValidResponse(@NonNull final BaseResponse<LogisticsComment> response) {
                // Code 1 counts as valid so it reaches onSuccess and can trigger the reload,
                // rather than taking the error path.
                if (response.code == 1) {
                    return true;
                }
                return super.isValidResponse(response);
            }

            @Override
            public final void onError(@NonNull final ResponseError<BaseResponse<LogisticsComment>> responseError) {
                super.onError(responseError);
                hideProgress();
            }
        };

        IOrderLogisticsApi requestApi = WMNetwork.getService(IOrderLogisticsApi.class);
        WMNetwork.request(requestApi.getLogisticEvaluation(body),
                responseCallback,
                getNetWorkTag());
    }

    private void refreshOrder() {
        // If the reload succeeds with data, the evaluation is fetched again for the fresh order.
        // With null data nothing further happens, because progress was already hidden. On error,
        // initData builds the screen in edit mode, since hasComment is still false.
        ReloadOrderApi.reloadOrder(getNetWorkTag(), this, mOrder.view_id, new ReloadOrderApi.ReloadCallback() {
            @Override
            public final void onSuccess(final BaseResponse<Order> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    mOrder = response.data;
                    getLogisticComment();
                }
            }

            @Override
            public void onError(@NonNull final ResponseWrapper<BaseResponse<Order>> wrapper) {
                super.onError(wrapper);
                initData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        OceanTracker.trackPageView(this, "c_i0ti6wwq");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initData() {
        if (!hasComment) {
            getSupportActionBar().setTitle("评价配送");
        }

        // Reason labels come from the local cache; an empty cache triggers a network fetch, and
        // the success path re-reads the same cache, so tags appear only if that fetch has filled
        // it.
        ArrayList<LogisticsEvaluation> labels = (ArrayList<LogisticsEvaluation>) SpHelper.getInstance().getList(LogisticsEvaluation.class);
        mSelectList = new ArrayList<>();
        if (labels.size() == 0) {
            showProgress("正在获取数据...");
            SyncReasonsApi.fetchReasons(getNetWorkTag(), new ResponseCallback<BaseResponse>() {
                @Override
                public final void onSuccess(final BaseResponse response) {
                    hideProgress();
                    ArrayList<LogisticsEvaluation> labels = (ArrayList<LogisticsEvaluation>) SpHelper.getInstance().getList(LogisticsEvaluation.class);
                    if (labels != null && labels.size() > 0) {
                        initCancelReasonLables(labels);
                    }
                }

                @Override
                public final void onError(@NonNull ResponseError<BaseResponse> responseError) {
                    super.onError(responseError);
                    hideProgress();
                }
            });
        } else {
            initCancelReasonLables(labels);
        }

        // The listener ignores fromUser, so programmatic rating changes are handled like taps. For
        // example, a rating of 2 shows the tags, while a rating of 3 or more hides them, hides the
        // prompt and clears the selection.
        mRbLogisticComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                SeedManager.getInstance().getSeedStore().saveLog("30000091"
                        , "click_delivery_comment_rate"
                        , "submit");
                if (rating >= 3) {
                    mLogisticsCommentContainer.setVisibility(View.GONE);
                    mTxtCommentPromot.setVisibility(View.GONE);
                    mLogisticsCommentContainer.clearSelection();
                } else {
                    mLogisticsCommentContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        mLogisticsCommentContainer.setOnItemMutilChooseListener(new MutilChooseFlowLayout.OnItemMutilChooseListener() {
            @Override
            public void onItemSelected(LabelTextView labelTextView, int position) {
                // Any selection hides the "pick a reason" prompt.
                mSelectList.add(position);
                if (mSelectList.size() > 0) {
                    mTxtCommentPromot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemDeselected(LabelTextView labelTextView, int position) {
                // Boxing with Integer.valueOf makes this call remove(Object), dropping the
                // position value rather than the element at that index; e.g. with [5, 1],
                // deselecting 1 leaves [5].
                mSelectList.remove(Integer.valueOf(position));
                if (mSelectList.size() == 0) {
                    // The prompt returns only when the last selected tag is removed.
                    mTxtCommentPromot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSelectionCleared() {
                // Keeps mSelectList in step when the layout clears its selection, such as after a
                // rating of 3 or more.
                mSelectList.clear();
            }
        });

        // Listeners are attached before choosing the mode, so a rating set in display mode still
        // passes through the rating listener.
        if (hasComment) {
            displayLogisticsComment();
        } else {
            editLogisticsComment();
        }

        mAdditionalComment.addTextChangedListener(new LengthTextWatcher(COMMENT_MAX_LENTH, mAdditionalComment));
    }

    /**
     * Saved structureds are matched by index, so a tag is preselected when the cached list order
     * places its reason at an index the saved comment contains. In read-only mode each tag is made
     * unclickable.
     */
    public void initCancelReasonLables(ArrayList<LogisticsEvaluation> labels) {
        mLabels = new ArrayList<ChooseItem>();
        LabelStyle item = createFlowItem();
        for (int i = 0; i < labels.size(); i++) {
            ChooseItem label;
            if (!hasComment) {
                label = new ChooseItem(labels.get(i).getReason(), false, i);
            } else {
                label = new ChooseItem(labels.get(i).getReason(), mLogisticsComment.getStructureds().contains(i), i);
            }
            mLabels.add(label);
            LabelTextView labelTextView = mLogisticsCommentContainer.addTag(label, item);
            if (hasComment) {
                labelTextView.setClickable(false);
            }
        }
    }

    public LabelStyle createFlowItem() {
        // dip values are converted to pixels and truncated; at density 2.0 this gives 8 px
        // vertical and 16 px horizontal padding.
        int roundPaddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        int roundPaddingW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        int txtSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle.Builder builder = new LabelStyle.Builder(this);
        builder.maxLines = 1;
        builder.textColorRes = R.color.lable_logistics_comment_tag_text_color;
        builder.textSize = txtSize;
        builder.backgroundRes = PaladinResolver.resolve(R.drawable.bg_label_logistics_comment_tag_selector);
        return builder.setPaddingHorizontal(roundPaddingW)
                .setPaddingVertical(roundPaddingH)
                .build();
    }

    @OnClick(R.id.txt_comment)
    public void addLogisticsComment() {
        Map<String, String> body = new HashMap<>();
        // mOrder is used without a null check, so a submit tap expects an order to have been
        // loaded.
        body.put("wmOrderId", String.valueOf(mOrder.view_id));
        body.put("dispatchOrderId", Long.toString(mOrder.orderLogistics == null ? -1 : mOrder.orderLogistics.dispatchOrderId));
        // A rating of 0 means no rating was given; a toast is shown and no request is sent.
        if (mRbLogisticComment.getRating() > 0) {
            // The float rating is truncated, e.g. 2.5 is sent as "2".
            body.put("grade", Integer.toString((int) mRbLogisticComment.getRating()));
            // Below 3 with tags chosen, indices are sent as a JSON array of strings in selection
            // order, e.g. selections 0 then 2 give ["0","2"].
            if (mRbLogisticComment.getRating() < DEFAULT_RATING_DATA && mSelectList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Integer index : mSelectList) {
                    jsonArray.put(Integer.toString(index));
                }
                body.put("structureds", jsonArray.toString());
            } else if (mRbLogisticComment.getRating() < DEFAULT_RATING_DATA && mSelectList.size() == 0) {
                mTxtCommentPromot.setVisibility(View.VISIBLE);
                return;
            }
            // Text is sent only when it is non-empty; for ratings of 3 or more structureds is left
            // out entirely.
            if (!StringUtils2.isEmpty(mAdditionalComment.getText().toString())) {
                body.put("personal", mAdditionalComment.getText().toString());
            }
        } else {
            ToastUtils2.show((Context) this, "您还没有给出评分");
            return;
        }
        ResponseCallback<BaseResponse<LogisticsComment>> responseCallback = new ResponseCallback<BaseResponse<LogisticsComment>>() {
            @Override
            public final void onSuccess(final BaseResponse<LogisticsComment> response) {
                // A null response or null data leaves the screen unchanged and sets no result.
                if (null != response && null != response.data) {
                    mLogisticsComment = response.data;
                    // This switches the screen to read-only, but hasComment is left unchanged and
                    // the tags keep their current clickability.
                    displayLogisticsComment();
                    ToastUtils2.show((Context) LogisticsCommentActivity.this, "评价成功");
                    setResult(RESULT_OK);
                }
            }

            @Override
            public final void onError(@NonNull final ResponseError<BaseResponse<LogisticsComment>> responseError) {
                super.onError(responseError);
                // On failure the activity still reports RESULT_OK to its caller and closes.
                setResult(RESULT_OK);
                finish();
            }
        };

        IOrderLogisticsApi requestApi = WMNetwork.getService(IOrderLogisticsApi.class);
        WMNetwork.request(requestApi.addLogisticEvaluation(body),
                responseCallback, getNetWorkTag());
    }

    private void displayLogisticsComment() {
        InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the input field is removed, so it does not stay open over
        // a read-only screen.
        if (methodManager.isActive()) {
            methodManager.hideSoftInputFromWindow(mAdditionalComment.getWindowToken(), 0);
        }
        mAdditionalComment.setVisibility(View.GONE);
        mTxtComment.setVisibility(View.GONE);

        // Makes the bar read-only before showing the saved grade.
        mRbLogisticComment.setIsIndicator(true);
        mRbLogisticComment.setRating(mLogisticsComment.getGrade());
        // The saved text view is shown only when personal text exists; otherwise its visibility is
        // left unchanged.
        if (!StringUtils2.isEmpty(mLogisticsComment.getPersonal())) {
            mTxtAddtionalComment.setVisibility(View.VISIBLE);
            mTxtAddtionalComment.setText(mLogisticsComment.getPersonal());
        }
    }

    private void editLogisticsComment() {
        // Edit mode shows the input field and submit button and hides the saved-text view.
        mAdditionalComment.setVisibility(View.VISIBLE);
        mTxtComment.setVisibility(View.VISIBLE);
        mTxtAddtionalComment.setVisibility(View.GONE);
    }
}
