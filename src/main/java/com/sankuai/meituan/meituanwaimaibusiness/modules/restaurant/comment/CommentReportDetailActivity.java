/*
 * Shows one appeal against a user comment: it reads a comment id from the launching intent,
 * requests the appeal record over the network, and fills a status block, an appeal block with a
 * photo grid and, only for an approved appeal, the original comment with its scores, pictures,
 * dish lists, replies and order info. onCreate binds the views, prepares the photo list and then
 * sends the request. The anonymous subscriber routes both success and error (as a null result)
 * through showReportDetail, so both outcomes hide the progress dialog there. The audit state
 * parsed first decides whether the comment block is filled, and its mapping to 1, 2 or 3 is sent
 * with a page-view event. Most methods start with a PatchProxy.isSupport check; when it reports
 * support, the call goes to PatchProxy.accessDispatch and the rest of the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter.ReportDetailPhotoAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment.PoiCommentItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.model.AuditStateEnum;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportDetailRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportDetailResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.baseui.widget.textview.ExpandableTextView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评价申诉详情页面
 */
public class CommentReportDetailActivity extends BaseTitleBackActivity {

    public static final String TAG = "CommentReportDetailActivity";

    /**
     * Intent extra key for the comment id; launch stores it as a long, while onCreate also accepts
     * a String under the same key.
     */
    public static final String COMMENT_ID = "comment_id";

    /**
     * 审核中
     */
    public static final int REVIEWING = 1;

    /**
     * 审核成功
     */
    public static final int REVIEW_SUCCESS = 2;

    /**
     * 审核拒绝
     */
    public static final int REVIEW_FAIL = 3;

    /**
     * Static redirect passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 状态栏
     */
    public LinearLayout mLlyStatus;

    /**
     * 状态icon
     */
    public ImageView mIvReportIcon;

    /**
     * 状态标题
     */
    public TextView mTvReportStatus;

    /**
     * 状态详细信息
     */
    public TextView mTvReportDetail;

    /**
     * 审核结束后的结果说明
     */
    public TextView mTvReportStatusDes;

    /**
     * 申诉类型
     */
    public LinearLayout mLlyType;

    /**
     * 申诉类型-标题
     */
    public TextView mTvReportType;

    /**
     * 申诉时间
     */
    public TextView mTvReportTime;

    /**
     * 申诉内容
     */
    public TextView mTvReportContent;

    /**
     * 申诉图片列表的adapter
     */
    public ReportDetailPhotoAdapter mReportPhotoAdapter;

    /**
     * 图片展示
     */
    public RecyclerView mRvReportPhoto;

    /**
     * 评论原文
     */
    public LinearLayout mLlyComment;

    /**
     * 用户名
     */
    public TextView mTxtUserName;

    /**
     * 评论时间
     */
    public TextView mTxtCommentTime;

    /**
     * 评论星级
     */
    public RatingBar mRbScore;

    /**
     * 商家评分等级
     */
    public TextView txtPoiScore;

    /**
     * 口味/包装/配送评分
     */
    public TextView mTvCommentScore;

    /**
     * 评论内容
     */
    public ExpandableTextView mTxtUserCommentContent;

    /**
     * 评论图片
     */
    public GridView mGvCommentImg;

    /**
     * 好评菜单
     */
    public LinearLayout mLlGoodFoodLayout;

    /**
     * 好评菜品列表
     */
    public TextView mTvGoodFoods;

    /**
     * 中差评菜单
     */
    public LinearLayout mLlBadFoodLayout;

    /**
     * 中差评菜品列表
     */
    public TextView mTvBadFoods;

    /**
     * 回复列表
     */
    public LinearLayout mLlCommentReplyContainer;

    /**
     * 订单超时信息
     */
    public TextView mTvCommentOrderOvertime;

    /**
     * 订单详情内容
     */
    public TextView mTvCommentOrderDetailContent;

    /**
     * 用来记录Expandabletextview的折叠状态
     */
    public HashMap<Long, Boolean> mCollapsedStatus;

    /**
     * String form of the comment id used as the request parameter; onCreate sets it before
     * loadData builds the request.
     */
    public String mCommentId;

    static {
        Paladin.record(-4773267671483832637L);
    }

    /**
     * Opens this screen for one comment; the id travels as a long extra under COMMENT_ID.
     */
    public static void launch(final Context context, final long commentId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(commentId)}, null, changeQuickRedirect, true, "2821658704b3fb15f489e8ecabd4b20c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(commentId)}, null, changeQuickRedirect, true, "2821658704b3fb15f489e8ecabd4b20c");
            return;
        }
        final Intent intent = new Intent(context, CommentReportDetailActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity的context启动时需要NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_comment_report_detail));
        // Order matters: setView uses mRvReportPhoto, so initView must bind it first, and the
        // photo adapter must exist before loadData can deliver pictures into it.
        initView();
        setView();
        // -1 marks a missing long extra; launch(ctx, 123) gives "123", while an intent carrying
        // the id as a String yields the default -1 here and falls through to getStringExtra.
        final long id = getIntent().getLongExtra(COMMENT_ID, -1);
        if (id < 0) {
            mCommentId = getIntent().getStringExtra(COMMENT_ID);
        } else {
            mCommentId = String.valueOf(id);
        }
        loadData();
    }

    /**
     * Binds every view field by id; showReportDetail later writes into these fields without null
     * checks.
     */
    private void initView() {
        mLlyStatus = findViewById(R.id.lly_status);
        mIvReportIcon = findViewById(R.id.iv_report_icon);
        mTvReportStatus = findViewById(R.id.tv_report_status);
        mTvReportDetail = findViewById(R.id.tv_report_detail);
        mTvReportStatusDes = findViewById(R.id.tv_report_status_des);

        mLlyType = findViewById(R.id.lly_type);
        mTvReportType = findViewById(R.id.tv_report_type);
        mTvReportTime = findViewById(R.id.tv_report_time);
        mTvReportContent = findViewById(R.id.tv_report_content);
        mRvReportPhoto = findViewById(R.id.rv_report_photo);

        mLlyComment = findViewById(R.id.lly_comment);
        mTxtUserName = findViewById(R.id.txt_adapter_comment_user_name);
        mTxtCommentTime = findViewById(R.id.txt_adapter_comment_time);
        mRbScore = findViewById(R.id.rb_comment);
        txtPoiScore = findViewById(R.id.tv_comment_poi_score);
        mTvCommentScore = findViewById(R.id.txt_comment_score);
        mTxtUserCommentContent = findViewById(R.id.expand_text_view);
        mGvCommentImg = findViewById(R.id.gv_comment_img);
        mLlGoodFoodLayout = findViewById(R.id.ll_good_food_layout);
        mTvGoodFoods = findViewById(R.id.tv_good_foods);
        mLlBadFoodLayout = findViewById(R.id.ll_bad_food_layout);
        mTvBadFoods = findViewById(R.id.tv_bad_foods);
        mLlCommentReplyContainer = findViewById(R.id.ll_comment_reply_container);
        mTvCommentOrderOvertime = findViewById(R.id.txt_comment_order_overtime);
        mTvCommentOrderDetailContent = findViewById(R.id.txt_comment_order_detail_content);
    }

    private void setView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a5d7e17319c222ef2f32ef4d81653604", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a5d7e17319c222ef2f32ef4d81653604");
            return;
        }
        // Five columns with 10 dp spacing converted to pixels for this screen; auto-measure lets
        // the list size itself to its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setAutoMeasureEnabled(true);
        mRvReportPhoto.setLayoutManager(layoutManager);
        mRvReportPhoto.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil2.dpToPx(this, 10.0F), 5, false));
        // The adapter starts empty; showReportDetail fills it only when the response carries
        // pictures.
        mReportPhotoAdapter = new ReportDetailPhotoAdapter();
        mRvReportPhoto.setAdapter(mReportPhotoAdapter);
    }

    private void loadData() {
        // Shown before the request is sent; showReportDetail hides it on both the success and
        // error paths.
        showProgress("正在请求数据...");
        ResponseSubscriber<ReportDetailResponse> subscriber = new ResponseSubscriber<ReportDetailResponse>() {

            @Override
            public final void onSuccess(final ReportDetailResponse result) {
                showReportDetail(result);
            }

            // Fills the screen from the response; a null result or null data hides the status and
            // type sections instead.
            private void showReportDetail(final ReportDetailResponse result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "95aa8090fff09f20a57f0844738cb0de", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "95aa8090fff09f20a57f0844738cb0de");
                    return;
                }
                // Hidden before the isFinishing check so the dialog is dismissed even when the
                // activity is closing and nothing else gets drawn.
                CommentReportDetailActivity.this.hideProgress();
                if (CommentReportDetailActivity.this.isFinishing()) {
                    return;
                }
                // Stays null when audit is missing, which also keeps the original-comment block
                // below from being filled.
                AuditStateEnum state = null;
                if (result != null && result.data != null) {
                    final ReportDetailResponse.Audit audit = result.data.audit;
                    if (audit != null) {
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("poi_id", UserCenter2.getPoiId());
                        // Carries the 1/2/3 code from getReportStatus, not the raw audit state.
                        params.put("comment_underreview_passed_reject", getReportStatus(audit));
                        OceanBuilder.forPageWithIds(this, "c_waimai_e_9x2vgqrp", "b_waimai_e_ezux7zzi_mv")
                                .withParams(params)
                                .build()
                                .send();
                        state = AuditStateEnum.valueOf(audit.state);
                        mIvReportIcon.setImageResource(state.getIconResId());
                        mTvReportStatus.setText(audit.describe);
                        // While under review, the detail line shows audit.result and the separate
                        // result text is hidden; for any other state the detail line shows
                        // audit.date and the result moves to mTvReportStatusDes.
                        if (state == AuditStateEnum.Reviewing) {
                            mTvReportDetail.setText(audit.result);
                            mTvReportStatusDes.setVisibility(View.GONE);
                        } else {
                            mTvReportDetail.setText(audit.date);
                            mTvReportStatusDes.setVisibility(View.VISIBLE);
                            mTvReportStatusDes.setText(audit.result);
                        }
                    }
                    final ReportDetailResponse.Report report = result.data.report;
                    if (report != null) {
                        mTvReportType.setText("申诉类型：" + report.remark);
                        mTvReportTime.setText(report.date);
                        mTvReportContent.setText(report.content);
                        // Only a non-empty picture list replaces the adapter data; an empty or
                        // missing list leaves the grid as it was.
                        if (!CollectionUtil.isEmpty(report.picList)) {
                            AppLogger.logDebug("ReportPhotoAdapter", "setList");
                            final ReportDetailPhotoAdapter photoAdapter = mReportPhotoAdapter;
                            final ArrayList<String> picList = report.picList;
                            // The adapter's list is replaced in place and the adapter notified,
                            // unless PatchProxy reports support for the adapter's own redirect.
                            if (PatchProxy.isSupport(new Object[]{picList}, photoAdapter, ReportDetailPhotoAdapter.changeQuickRedirect, false, "c4ad1a0bd57c8e983184910968b561ee", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{picList}, photoAdapter, ReportDetailPhotoAdapter.changeQuickRedirect, false, "c4ad1a0bd57c8e983184910968b561ee");
                            } else {
                                // 用新的图片列表替换adapter中的数据
                                photoAdapter.photoPaths.clear();
                                photoAdapter.photoPaths.addAll(picList);
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The original comment is filled only for an approved appeal whose response
                    // includes the comment; otherwise mLlyComment keeps its layout visibility.
                    if (state == AuditStateEnum.ReviewSuccess) {
                        final PoiCommentItem comment = result.data.comment;
                        if (comment != null) {
                            mLlyComment.setVisibility(View.VISIBLE);
                            mTxtUserName.setText(comment.userName);
                            mTxtCommentTime.setText(comment.ctime);
                            mRbScore.setRating(comment.poiScore);
                            txtPoiScore.setText(comment.poiLevel);
                            // The first score label depends on whether the current store is a
                            // restaurant.
                            final String describeStr = PoiLicenseHelper.isRestaurantPoi() ? "口味" : "质量";
                            // Example for a restaurant store with foodScore 5, pkgScore 0 and
                            // logisticScore 4: "口味5星 包装-星 配送4星".
                            mTvCommentScore.setText(getScoreStr(describeStr, comment.foodScore) + " " + getScoreStr("包装", comment.pkgScore) + " " + getScoreStr("配送", comment.logisticScore));
                            // A fresh map on each fill, keyed by comment id, so the expand or
                            // collapse state of the text starts empty for this load.
                            mCollapsedStatus = new HashMap<>();
                            mTxtUserCommentContent.setText(comment.cleanComment, mCollapsedStatus, comment.id);
                            initCommentImg(comment.imgUrls);
                            initFoods(comment);
                            initReply(comment);
                            initOrderDetail(comment);
                        }
                    }
                } else {
                    // Reached when the response or its data is null, which includes the
                    // handleError path.
                    mLlyStatus.setVisibility(View.GONE);
                    mLlyType.setVisibility(View.GONE);
                }
            }

            @Override
            public final void handleError(@NonNull final ResponseWrapper errorWrapper) {
                if (PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "0f6024ec1213090709ccd5b6a2da0bed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "0f6024ec1213090709ccd5b6a2da0bed");
                    return;
                }
                // The base handling runs first; the null result then goes through showReportDetail
                // to hide the progress dialog and the status and type sections.
                super.handleError(errorWrapper);
                showReportDetail(null);
            }
        };

        // The request body comes from mCommentId, so it must already be set when loadData runs.
        WMNetwork.sendRequest(WMNetwork
                .getService(ReportDetailRequestBuilder.class)
                .request(mCommentId), subscriber, getNetWorkTag());
    }

    /**
     * Maps the raw audit state to the codes sent in the analytics params; any state that is
     * neither reviewing nor success, unknown values included, yields REVIEW_FAIL (3).
     */
    private int getReportStatus(final ReportDetailResponse.Audit audit) {
        if (PatchProxy.isSupport(new Object[]{audit}, this, changeQuickRedirect, false, "385a99694555d5c0ec6a150513c0cbcd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{audit}, this, changeQuickRedirect, false, "385a99694555d5c0ec6a150513c0cbcd");
        }
        int reportStatus;
        if (audit.state == AuditStateEnum.Reviewing.getValue()) {
            reportStatus = REVIEWING;
        } else if (audit.state == AuditStateEnum.ReviewSuccess.getValue()) {
            reportStatus = REVIEW_SUCCESS;
        } else {
            reportStatus = REVIEW_FAIL;
        }
        return reportStatus;
    }

    private String getScoreStr(final String describe, final int score) {
        if (PatchProxy.isSupport(new Object[]{describe, new Integer(score)}, this, changeQuickRedirect, false, "4b07ea98671bd763b71651fc9fe94f2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{describe, new Integer(score)}, this, changeQuickRedirect, false, "4b07ea98671bd763b71651fc9fe94f2c");
        }
        // Zero is shown as a dash rather than a number: ("包装", 0) gives "包装-星", while ("包装", 4)
        // gives "包装4星".
        return score == 0 ? describe + "-星" : describe + score + "星";
    }

    /**
     * 初始化图片区域
     */
    private void initCommentImg(final ArrayList<String> photos) {
        if (PatchProxy.isSupport(new Object[]{photos}, this, changeQuickRedirect, false, "e28f4736e1fbaac4191034eff34b20c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photos}, this, changeQuickRedirect, false, "e28f4736e1fbaac4191034eff34b20c5");
            return;
        }
        // A null or empty list hides the grid and skips the adapter and click setup.
        if (photos == null || photos.size() == 0) {
            mGvCommentImg.setVisibility(View.GONE);
            return;
        }
        mGvCommentImg.setVisibility(View.VISIBLE);
        // The adapter is built with the full photo count, but only the trimmed list is bound
        // below.
        final CommentImageAdapter adapter = new CommentImageAdapter(this, photos.size());
        mGvCommentImg.setAdapter(adapter);
        final ArrayList<String> imageList = new ArrayList<>();
        // At most three images are bound; with five photos, indexes 0 to 2 are shown.
        for (int i = 0, limit = photos.size() > 3 ? 3 : photos.size(); i < limit; i++) {
            imageList.add(photos.get(i));
        }
        mGvCommentImg.setSelector(Paladin.trace(R.drawable.bg_list_item));
        adapter.bindImages(mGvCommentImg, imageList);
        mGvCommentImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                //跳转到图片查看页面
                final Intent intent = new Intent(CommentReportDetailActivity.this, ImageContainerActivity.class);
                // The viewer receives the full photo list, not the trimmed three, plus the tapped
                // position, which indexes into that full list.
                intent.putStringArrayListExtra("IMAGES", photos);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * 好评/中差评菜单区域
     */
    private void initFoods(final PoiCommentItem comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "808590e74660f19f3a65df80e9dae420", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "808590e74660f19f3a65df80e9dae420");
            return;
        }
        // Good and bad dish lists share one helper, each with its own layout and text view.
        initFoodSpus(mLlGoodFoodLayout, mTvGoodFoods, comment.goodSpus);
        initFoodSpus(mLlBadFoodLayout, mTvBadFoods, comment.badSpus);
    }

    private void initFoodSpus(final View layout, final TextView tvSpus, final ArrayList<String> spus) {
        if (PatchProxy.isSupport(new Object[]{layout, tvSpus, spus}, this, changeQuickRedirect, false, "efad20267e2324777c6aed7fc3391879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layout, tvSpus, spus}, this, changeQuickRedirect, false, "efad20267e2324777c6aed7fc3391879");
            return;
        }
        // Hides the whole row when there are no dishes; otherwise the names are joined with
        // commas, so ["A", "B"] shows as "A,B".
        if (spus == null || spus.size() == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            tvSpus.setText(TextUtils.join(",", spus));
        }
    }

    /**
     * 商家回复
     */
    public void initReply(final PoiCommentItem comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "f907ae941eaae50c3de596b6efbe38b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "f907ae941eaae50c3de596b6efbe38b4");
            return;
        }
        final ArrayList<PoiCommentItem.PoiCommentReply> replyList = comment.replyList;
        // With an empty or null list nothing here runs, so the container keeps whatever visibility
        // and children it already had.
        if (!CollectionUtil.isEmpty(replyList)) {
            mLlCommentReplyContainer.setVisibility(View.VISIBLE);
            // Cleared before adding so that filling it again does not duplicate rows; one
            // CommentReplyItemView is added per reply, in list order.
            mLlCommentReplyContainer.removeAllViews();
            for (int index = 0; index < replyList.size(); index++) {
                final PoiCommentItem.PoiCommentReply commentReply = replyList.get(index);
                final CommentReplyItemView itemView = new CommentReplyItemView(this, commentReply);
                mLlCommentReplyContainer.addView(itemView);
            }
        }
    }

    /**
     * 设置订单超时和订单详情信息
     */
    private void initOrderDetail(final PoiCommentItem comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "28410400d331b2ba289a9ff2f13d0013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "28410400d331b2ba289a9ff2f13d0013");
            return;
        }
        // The timeout value goes through OvertimeFormatter.formatOvertimeMinutes, while the order
        // detail text is shown as received.
        mTvCommentOrderOvertime.setText(OvertimeFormatter.formatOvertimeMinutes(comment.timeout));
        mTvCommentOrderDetailContent.setText(comment.detail);
    }

}
