/*
 * Binds restaurant customer comments to list rows and lets the merchant reply to a comment, edit
 * an existing reply, or report a comment. A DelegateManager built in the constructor inflates one
 * row layout for every item and hands each ViewHolder back to the adapter's bindItem. bindItem
 * either shows only an audit result or runs the chain of bind helpers for scores, text, images,
 * food lists, replies, order detail and action buttons. Reply and edit taps lead through
 * showReplyDialog to submitReply or editReply, whose callbacks hide the fragment's progress, merge
 * the reply into the data list via updateReplyInList and refresh the whole list. The mode and
 * reportFlag fields change these flows, and almost every method first asks PatchProxy whether a
 * replacement is registered and, if so, hands it the arguments and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.model.AuditStateEnum;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.api.CommentService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CommentApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentReplyResponse;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.ReportPreCheckService;
import com.sankuai.meituan.meituanwaimaibusiness.util.KeyboardUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.statistic.OrderDetailsActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.baseui.widget.textview.ExpandableTextView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CommentAdapter extends HeaderFooterAdapter<DelegateManager, PoiComment.PoiCommentItem> {
    /**
     * Read by each PatchProxy.isSupport check in the outer class; when that check succeeds, the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Store id, sent as the first argument of every reply and edit request; the constructor also
     * copies it into requestTag.
     */
    public String poiId;
    /**
     * Holds the image adapter of whichever row with pictures was bound last, because
     * bindCommentImages replaces it on every such bind.
     */
    public CommentImageAdapter imageAdapter;
    /**
     * Built once in the constructor and returned by getDelegateManager; every row's ViewHolder
     * comes from it.
     */
    public DelegateManager<PoiComment.PoiCommentItem> viewHolderFactory;
    /**
     * Taken from the fragment at construction and used for string lookups, the inflater, the reply
     * dialog and every screen launch.
     */
    public Activity activity;
    /**
     * Created from activity in the constructor; showReplyDialog returns without doing anything if
     * it is null.
     */
    public LayoutInflater layoutInflater;
    /**
     * Owner of the progress indicator that is shown while a reply is sent or edited and hidden by
     * dismissProgress.
     */
    public BaseFragment fragment;
    /**
     * Tag handed to WMNetwork with the report pre-check request; the constructor sets it to the
     * same string as poiId.
     */
    public String requestTag;
    /**
     * One map shared by all rows and keyed by comment id; it is handed to ExpandableTextView on
     * each bind, so the lookup follows the comment and not the recycled row.
     */
    public HashMap<Long, Boolean> expandStates;
    /**
     * Only the value 2 is checked: in that mode a comment is removed from the list after a
     * successful reply or edit, and the toast for a new reply is skipped.
     */
    public int mode;
    /**
     * Zero hides the report icon on every row; any other value shows it on rows whose audit state
     * is Normal. It is read at bind time only.
     */
    public int reportFlag;

    /**
     * Row holder whose annotated view fields are filled by ButterKnife; all binding is forwarded
     * to the outer adapter's bindItem.
     */
    class ViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_user_name)
        public TextView mTxtUserName;
        @BindView(R.id.txt_comment_time)
        public TextView mTxtCommentTime;
        @BindView(R.id.rb_score)
        public RatingBar mRbScore;
        @BindView(R.id.tv_comment_score)
        public TextView mTvCommentScore;
        @BindView(R.id.txt_user_comment_content)
        public ExpandableTextView mTxtUserCommentContent;
        @BindView(R.id.gv_comment_img)
        public GridView mGvCommentImg;
        @BindView(R.id.tv_good_goods)
        public TextView mTvGoodFoods;
        @BindView(R.id.tv_bad_goods)
        public TextView mTvBadFoods;
        @BindView(R.id.tv_comment_order_overtime)
        public TextView mTvCommentOrderOvertime;
        @BindView(R.id.tv_comment_order_detail_content)
        public TextView mTvCommentOrderDetailContent;
        @BindView(R.id.rl_comment_order_detail)
        public RelativeLayout mRlCommentOrderDetail;
        /**
         * Reply button: bindReplies decides whether it is visible, and bindReplyButton attaches
         * its click handler.
         */
        @BindView(R.id.tv_comment_reply)
        public TextView mTvCommentReply;
        @BindView(R.id.ll_comment_reply_container)
        public LinearLayout mLlCommentReplyContainer;
        /**
         * Plain audit-result line, shown only in the ReviewSuccess layout and hidden again by
         * bindAuditState.
         */
        @BindView(R.id.tv_name_detail)
        public TextView mTvNameDetail;
        @BindView(R.id.v_line)
        public View mVLine;
        @BindView(R.id.tv_report_detail)
        public TextView mTvReportDetail;
        @BindView(R.id.tv_report_status)
        public TextView mTvReportStatus;
        @BindView(R.id.tv_report_status_des)
        public TextView mTvReportStatusDes;
        @BindView(R.id.iv_report_icon)
        public ImageView mIvReportIcon;
        /**
         * Audit block; both bindItem's ReviewSuccess branch and bindAuditState set its visibility,
         * so each bind leaves it in a known state.
         */
        @BindView(R.id.ly_report)
        public LinearLayout mLyReport;
        @BindView(R.id.ll_good_food_layout)
        public LinearLayout mLlGoodFoodLayout;
        @BindView(R.id.ll_bad_food_layout)
        public LinearLayout mLlBadFoodLayout;
        /**
         * Wraps the full comment body; it is hidden for ReviewSuccess items and made visible again
         * in the other branch, which matters when a holder is recycled.
         */
        @BindView(R.id.ll_y_comment)
        public LinearLayout mLlyComment;
        /**
         * Status row inside the audit block: hidden for ReviewSuccess, shown for any other state
         * that is not Normal.
         */
        @BindView(R.id.rly_report_container)
        public RelativeLayout mRlyReportContainer;
        /**
         * Action text whose colours follow couponFlag and whose tap opens either the report screen
         * or the order details.
         */
        @BindView(R.id.tv_jump_page)
        public TextView mTvJumpPage;
        /**
         * Divider that is hidden and shown together with the reply button.
         */
        @BindView(R.id.comment_divider)
        public View commentDivider;
        /**
         * Report icon, shown only when reportFlag is non-zero and the comment's audit state is
         * Normal.
         */
        @BindView(R.id.iv_report)
        public ImageView mIvReport;
        /**
         * Shows the greenHill text and is hidden when that text is null or empty.
         */
        @BindView(R.id.tv_table_env)
        public TextView tvTablewareEnv;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = new Object[]{CommentAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ba8b3d8aefc4c4c4b03a6e5219acf82", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ba8b3d8aefc4c4c4b03a6e5219acf82");
                return;
            }
            ButterKnife.bind(this, view);
        }

        /**
         * Framework entry point for a row; the raw item is cast to PoiCommentItem, so the
         * adapter's data must hold only that type.
         */
        @Override
        public final void bindData(Object obj, int i) {
            PoiComment.PoiCommentItem poiCommentItem = (PoiComment.PoiCommentItem) obj;
            Object[] objArr = new Object[]{poiCommentItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "858090e8ae36ca7362fc91c58c606f43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "858090e8ae36ca7362fc91c58c606f43");
                return;
            }
            CommentAdapter.this.bindItem(this, poiCommentItem, i);
        }

        /**
         * Same forward to the outer bindItem as bindData, under the same patch key.
         */
        private void bindItem(PoiComment.PoiCommentItem poiCommentItem, int i) {
            Object[] objArr = new Object[]{poiCommentItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "858090e8ae36ca7362fc91c58c606f43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "858090e8ae36ca7362fc91c58c606f43");
                return;
            }
            CommentAdapter.this.bindItem(this, poiCommentItem, i);
        }
    }

    /**
     * Returns the factory built in the constructor, so every row uses the ViewHolder type defined
     * above.
     */
    @Override
    public final DelegateManager getDelegateManager() {
        return viewHolderFactory;
    }

    static {
        Paladin.record(2362018718487489765L);
    }

    /**
     * Chains to the full constructor with mode 0 and reportFlag 0, so report icons stay hidden
     * until setReportFlag sets a non-zero value. The patch check below runs only after
     * construction is complete and has no return, so it cannot skip anything.
     */
    public CommentAdapter(String str, BaseFragment baseFragment, ArrayList<PoiComment.PoiCommentItem> arrayList) {
        this(str, baseFragment, arrayList, 0, 0);
        Object[] objArr = new Object[]{str, baseFragment, arrayList};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d6aa54da5698f34772d0425969f9fda5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d6aa54da5698f34772d0425969f9fda5");
        }
    }

    /**
     * baseFragment must already be attached: getActivity feeds both activity and the inflater, and
     * LayoutInflater.from needs a non-null context.
     */
    public CommentAdapter(String str, @NonNull BaseFragment baseFragment, ArrayList<PoiComment.PoiCommentItem> arrayList, int i, int i2) {
        Object[] objArr = new Object[]{str, baseFragment, arrayList, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47f55c71b160316ad81eb051fbbe511c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47f55c71b160316ad81eb051fbbe511c");
            return;
        }
        // Group info and view type are ignored, so every row, whatever its position, is inflated
        // from adapter_comment_item.
        this.viewHolderFactory = new DelegateManager<PoiComment.PoiCommentItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BaseViewHolder createViewHolder(@NonNull ViewGroup viewGroup, GroupedAdapter.GroupInfo groupInfo, int i) {
                Object[] objArr = new Object[]{viewGroup, groupInfo, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4c129b23320a86f10cf8e1bdd3406ef0", 4611686018427387904L)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4c129b23320a86f10cf8e1bdd3406ef0");
                }
                // Inflated against the parent for layout parameters but not attached, leaving
                // attachment to the list.
                return new ViewHolder(CommentAdapter.this.layoutInflater.inflate(Paladin.trace(R.layout.adapter_comment_item), viewGroup, false));
            }
        };
        this.fragment = baseFragment;
        this.activity = baseFragment.getActivity();
        this.poiId = str;
        // Rows are loaded here, before layoutInflater and expandStates are set further down.
        replaceData(arrayList, false);
        this.layoutInflater = LayoutInflater.from(this.activity);
        this.requestTag = str;
        this.expandStates = new HashMap<>();
        this.mode = i;
        this.reportFlag = i2;
    }

    /**
     * Two layouts share one holder. An item whose auditState equals ReviewSuccess shows only its
     * audit result and a detail link; any other item shows the full comment. Because holders are
     * recycled, each branch resets the views the other one changes, such as mLlyComment, the
     * status row and the plain result line.
     */
    public final void bindItem(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem, int i) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "852e51d32c098fe687c5773a217862c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "852e51d32c098fe687c5773a217862c1");
        } else if (poiCommentItem.auditState == AuditStateEnum.ReviewSuccess.getValue()) {
            viewHolder.mLlyComment.setVisibility(View.GONE);
            viewHolder.mLyReport.setVisibility(View.VISIBLE);
            viewHolder.mRlyReportContainer.setVisibility(View.GONE);
            viewHolder.mVLine.setVisibility(View.GONE);
            viewHolder.mTvNameDetail.setVisibility(View.VISIBLE);
            viewHolder.mTvNameDetail.setText(poiCommentItem.auditResult);
            // The detail link opens the report detail screen for this comment's id; this listener
            // has no patch check.
            viewHolder.mTvReportDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    CommentReportDetailActivity.launch(view.getContext(), poiCommentItem.id);
                }
            });
        } else {
            // Restored here because a recycled holder may come from a ReviewSuccess row that hid
            // it.
            viewHolder.mLlyComment.setVisibility(View.VISIBLE);
            PoiComment.PoiCommentItem poiCommentItem2 = poiCommentItem;
            int i2 = i;
            // This inline block uses the same patch key as bindItemFields, so a patch registered
            // under that key replaces the field binding here too; bindReplyButton below runs in
            // either case.
            Object[] objArr2 = new Object[]{viewHolder, poiCommentItem2, Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "03c5ced60d73c0bdb4765a30f3b3d39b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "03c5ced60d73c0bdb4765a30f3b3d39b");
            } else {
                viewHolder.mTxtUserName.setText(poiCommentItem2.userName);
                viewHolder.mTxtCommentTime.setText(poiCommentItem2.ctime);
                viewHolder.mRbScore.setRating(poiCommentItem2.score);
                viewHolder.mTvCommentScore.setText(buildScoreText(poiCommentItem2));
                // The text goes in together with the shared expandStates map and this comment's
                // id, so the expand state is looked up per comment rather than per recycled row.
                viewHolder.mTxtUserCommentContent.setText(poiCommentItem2.cleanComment, this.expandStates, poiCommentItem2.id);
                // Also puts back the audit block, status row and plain result line that the
                // ReviewSuccess branch may have changed on this holder.
                bindAuditState(viewHolder, poiCommentItem2);
                bindCommentImages(viewHolder, poiCommentItem2.imgUrls);
                bindGreenHill(viewHolder, poiCommentItem2);
                bindFoodLists(viewHolder, poiCommentItem2);
                bindReportButton(viewHolder, poiCommentItem2);
                bindReplies(viewHolder, poiCommentItem2, i2);
                bindOrderDetail(viewHolder, poiCommentItem2);
                bindJumpPage(viewHolder, poiCommentItem2);
            }
            // Attaches the reply button's handler with this row's position. The position is fixed
            // at bind time and is later used to find the item again in updateReplyInList.
            bindReplyButton(this.poiId, viewHolder, poiCommentItem, i);
        }
    }

    /**
     * Binds every field of a normal comment row in the same order as the inline block in bindItem,
     * under the same patch key.
     */
    private void bindItemFields(ViewHolder viewHolder, @NonNull PoiComment.PoiCommentItem poiCommentItem, int i) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03c5ced60d73c0bdb4765a30f3b3d39b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03c5ced60d73c0bdb4765a30f3b3d39b");
            return;
        }
        viewHolder.mTxtUserName.setText(poiCommentItem.userName);
        viewHolder.mTxtCommentTime.setText(poiCommentItem.ctime);
        viewHolder.mRbScore.setRating(poiCommentItem.score);
        viewHolder.mTvCommentScore.setText(buildScoreText(poiCommentItem));
        viewHolder.mTxtUserCommentContent.setText(poiCommentItem.cleanComment, this.expandStates, poiCommentItem.id);
        bindAuditState(viewHolder, poiCommentItem);
        bindCommentImages(viewHolder, poiCommentItem.imgUrls);
        bindGreenHill(viewHolder, poiCommentItem);
        bindFoodLists(viewHolder, poiCommentItem);
        bindReportButton(viewHolder, poiCommentItem);
        bindReplies(viewHolder, poiCommentItem, i);
        bindOrderDetail(viewHolder, poiCommentItem);
        bindJumpPage(viewHolder, poiCommentItem);
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either one hides the view; any
     * other text is set and shown.
     */
    private void bindGreenHill(@NonNull ViewHolder viewHolder, @NonNull PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e90a4c6c384c193bb2211f32b21e300", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e90a4c6c384c193bb2211f32b21e300");
        } else if (TextUtils.isEmpty(poiCommentItem.greenHill)) {
            viewHolder.tvTablewareEnv.setVisibility(View.GONE);
        } else {
            viewHolder.tvTablewareEnv.setText(poiCommentItem.greenHill);
            viewHolder.tvTablewareEnv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the score line from three parts joined by single spaces; the first part uses the
     * taste label for restaurant stores and the quality label for others. Example: foodScore 4,
     * pkgScore 0, logisticScore 3 gives the first label filled with 4, then the packing label
     * filled with "-", then the logistic label holding the shared level 3 to 5 text.
     */
    @NonNull
    private String buildScoreText(@NonNull PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "174da18c880d82386588a330869b5b8e", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "174da18c880d82386588a330869b5b8e") : new StringBuilder().append(formatScore(PoiLicenseHelper.isRestaurantPoi() ? R.string.comment_score_taste : R.string.comment_score_quality, poiCommentItem.foodScore)).append(" ").append(formatScore(R.string.comment_score_pkg, poiCommentItem.pkgScore)).append(" ").append(getLogisticText(poiCommentItem.logisticScore)).toString();
    }

    /**
     * Maps a delivery score to a level text: 1 and 2 each have their own string, 3, 4 and 5 share
     * one, and any other value, including 0 and negatives, becomes "-". The chosen text is then
     * placed into the comment_score_logistic string.
     */
    private String getLogisticText(int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1853a1bafa474d6e199afc0e95bf1b4a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1853a1bafa474d6e199afc0e95bf1b4a");
        }
        String str;
        switch (i) {
            case 1:
                str = this.activity.getString(R.string.comment_score_lv1);
                break;
            case 2:
                str = this.activity.getString(R.string.comment_score_lv2);
                break;
            case 3:
            case 4:
            case 5:
                str = this.activity.getString(R.string.comment_score_lv345);
                break;
            default:
                str = "-";
                break;
        }
        return this.activity.getString(R.string.comment_score_logistic, str);
    }

    /**
     * Fills string resource i with one score. A score of 0 counts as missing and is shown as "-";
     * any other value is shown as the number, so 5 fills in 5 and 0 fills in "-".
     */
    private String formatScore(int i, int i2) {
        Object[] objArr = new Object[]{Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df0e983a00ab9b2e545693984b3d1ef4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df0e983a00ab9b2e545693984b3d1ef4");
        }
        return this.activity.getString(i, i2 == 0 ? "-" : Integer.valueOf(i2));
    }

    /**
     * Styles the action text by couponFlag and sets its tap behaviour; the listener reads the item
     * captured at bind time.
     */
    private void bindJumpPage(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d47285c8fa10cb96d77f7116818d7d22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d47285c8fa10cb96d77f7116818d7d22");
            return;
        }
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's style.
        if (poiCommentItem.couponFlag) {
            viewHolder.mTvJumpPage.setBackgroundResource(Paladin.trace(R.drawable.comment_report_bg));
            viewHolder.mTvJumpPage.setTextColor(AppContext.getContext().getResources().getColor(R.color.yellow_F89800));
        } else {
            viewHolder.mTvJumpPage.setBackgroundResource(Paladin.trace(R.drawable.comment_un_coupons_bg));
            viewHolder.mTvJumpPage.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        }
        viewHolder.mTvJumpPage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = new Object[]{view};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "fc6f8cfcae48dd52146d23dc2c5e08a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "fc6f8cfcae48dd52146d23dc2c5e08a6");
                } else if (poiCommentItem.needMoreInfo) {
                    // The appeal (report) screen is where the merchant supplies the extra
                    // information asked for.
                    CommentReportActivity.launch(view.getContext(), String.valueOf(poiCommentItem.commentId));
                } else if (poiCommentItem.jumpOrderId > 0) {
                    // Opens the order details with orderViewId as a string; for example, a
                    // jumpOrderId of 123 is sent as "123". When needMoreInfo is false and
                    // jumpOrderId is 0 or less, a tap does nothing.
                    Intent intent = new Intent(CommentAdapter.this.activity, OrderDetailsActivity.class);
                    intent.putExtra("orderViewId", String.valueOf((long) poiCommentItem.jumpOrderId));
                    CommentAdapter.this.activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the audit block for any state other than Normal; AuditStateEnum.valueOf here takes the
     * raw int auditState. A ReviewFail item that has been read (auditRead above 0) gets
     * ReviewFailRead's icon, and every other state gets its own icon. The status description is
     * hidden when auditResult is empty.
     */
    private void bindAuditState(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b394e3ea28c2a391fbbed1cb307df20b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b394e3ea28c2a391fbbed1cb307df20b");
            return;
        }
        AuditStateEnum valueOf = AuditStateEnum.valueOf(poiCommentItem.auditState);
        if (valueOf == AuditStateEnum.Normal) {
            // Normal returns early: the rest of the block keeps whatever an earlier bind set, but
            // none of it is visible.
            viewHolder.mLyReport.setVisibility(View.GONE);
            return;
        }
        viewHolder.mLyReport.setVisibility(View.VISIBLE);
        viewHolder.mRlyReportContainer.setVisibility(View.VISIBLE);
        // Undoes what the ReviewSuccess layout sets on a recycled holder: the plain result line is
        // hidden, and the status row and divider are shown.
        viewHolder.mTvNameDetail.setVisibility(View.GONE);
        viewHolder.mVLine.setVisibility(View.VISIBLE);
        if (valueOf != AuditStateEnum.ReviewFail || poiCommentItem.auditRead <= 0) {
            viewHolder.mIvReportIcon.setImageResource(valueOf.getIconResId());
        } else {
            viewHolder.mIvReportIcon.setImageResource(AuditStateEnum.ReviewFailRead.getIconResId());
        }
        viewHolder.mTvReportStatus.setText(poiCommentItem.auditDescribe);
        if (TextUtils.isEmpty(poiCommentItem.auditResult)) {
            viewHolder.mTvReportStatusDes.setVisibility(View.GONE);
        } else {
            viewHolder.mTvReportStatusDes.setVisibility(View.VISIBLE);
            viewHolder.mTvReportStatusDes.setText(poiCommentItem.auditResult);
        }
        // As in the ReviewSuccess branch, a tap on the detail link opens the report detail screen
        // by the comment's id.
        viewHolder.mTvReportDetail.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = new Object[]{view};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "6a4cbde702a2422ae35afcddb869de99", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "6a4cbde702a2422ae35afcddb869de99");
                } else {
                    CommentReportDetailActivity.launch(view.getContext(), poiCommentItem.id);
                }
            }
        });
    }

    /**
     * Fills the liked and disliked food rows through the same helper, one list each.
     */
    private void bindFoodLists(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9a3f6315e0de3bac7b537ca2b3e496cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9a3f6315e0de3bac7b537ca2b3e496cd");
            return;
        }
        bindFoodList(viewHolder.mLlGoodFoodLayout, viewHolder.mTvGoodFoods, poiCommentItem.goodSpus);
        bindFoodList(viewHolder.mLlBadFoodLayout, viewHolder.mTvBadFoods, poiCommentItem.badSpus);
    }

    /**
     * Hides the whole row, not just the text, when the list is null or empty. Otherwise it joins
     * the names with commas and no spaces, so ["Rice", "Soup"] becomes "Rice,Soup".
     */
    private void bindFoodList(View view, TextView textView, ArrayList<String> arrayList) {
        Object[] objArr = new Object[]{view, textView, arrayList};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d774b191dd33e46171aa3be63e76e90e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d774b191dd33e46171aa3be63e76e90e");
        } else if (arrayList == null || arrayList.size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            textView.setText(TextUtils.join(",", arrayList));
        }
    }

    /**
     * Records a report-icon tap through SeedManager's logger with fixed event ids; it is called
     * just before the pre-check request is sent.
     */
    private void logReportClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48704767ed4197362f75c548b7f637c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48704767ed4197362f75c548b7f637c5");
        } else {
            SeedManager.getInstance().logger.savePmLog("30009950", "click_comments_report", "click");
        }
    }

    /**
     * Records a reply-button tap the same way; edit taps on existing reply rows do not call it.
     */
    private void logReplyClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da97b29a218096d65576a2538ddd7893", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da97b29a218096d65576a2538ddd7893");
        } else {
            SeedManager.getInstance().logger.savePmLog("30009951", "click_comments_reply", "click");
        }
    }

    /**
     * The icon is offered only when reportFlag is non-zero and auditState equals Normal. Otherwise
     * it is hidden, so a comment already in any audit state cannot be reported again from its row.
     */
    private void bindReportButton(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "18c17380a42a2afbdcf871677a54651f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "18c17380a42a2afbdcf871677a54651f");
        } else if (this.reportFlag == 0 || poiCommentItem.auditState != AuditStateEnum.Normal.getValue()) {
            viewHolder.mIvReport.setVisibility(View.GONE);
        } else {
            viewHolder.mIvReport.setVisibility(View.VISIBLE);
            viewHolder.mIvReport.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = new Object[]{view};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "8b7520ace17315efaf6cd77cb3201dc8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "8b7520ace17315efaf6cd77cb3201dc8");
                        return;
                    }
                    // The tap is logged every time, even when the pre-check then fails.
                    CommentAdapter.this.logReportClick();
                    CommentAdapter.this.sendReportPreCheck(poiCommentItem);
                }
            });
        }
    }

    /**
     * Sends the report pre-check request and, on success, opens the report screen with the
     * comment's id; the request itself carries no comment data. On error a toast is shown and the
     * list stays as it is. The request is tagged with requestTag.
     */
    private void sendReportPreCheck(PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebb2b4dd0f0b86ba720da52a877e7de7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ebb2b4dd0f0b86ba720da52a877e7de7");
            return;
        }
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse preCheckReport) {
                Object[] objArr = new Object[]{preCheckReport};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "61e0fb0af7f14114393b8449d0f70c0c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "61e0fb0af7f14114393b8449d0f70c0c");
                } else {
                    // A response that passes the network layer's check means the comment may be
                    // reported.
                    CommentReportActivity.launch(CommentAdapter.this.activity, String.valueOf(poiCommentItem.id));
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> baseException) {
                Object[] objArr = new Object[]{baseException};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "c216b2b8819b7eab8498faceb25425cc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "c216b2b8819b7eab8498faceb25425cc");
                } else {
                    ToastUtils2.show(R.string.comment_report_precheck_error);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(ReportPreCheckService.class).request(), callback, this.requestTag);
    }

    /**
     * Rebuilds the reply rows from replyList on every bind, then decides whether the reply button
     * may show.
     */
    private void bindReplies(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem, int i) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ee1ecc1d998427466c6b15c3fab1d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ee1ecc1d998427466c6b15c3fab1d2d");
            return;
        }
        ArrayList<PoiComment.PoiCommentItem.PoiCommentReply> arrayList = poiCommentItem.replyList;
        if (arrayList == null || arrayList.size() <= 0) {
            viewHolder.mLlCommentReplyContainer.setVisibility(View.GONE);
        } else {
            viewHolder.mLlCommentReplyContainer.setVisibility(View.VISIBLE);
            // The container belongs to a recycled holder, so without removeAllViews the previous
            // item's reply rows would stay and new ones would be stacked beneath them.
            viewHolder.mLlCommentReplyContainer.removeAllViews();
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply = arrayList.get(i2);
                // One view per reply. A tap on its edit control opens the dialog prefilled with
                // that reply, together with the adapter position captured here.
                CommentReplyItemView commentReplyItemView = new CommentReplyItemView(this.activity, poiCommentReply);
                final ViewHolder viewHolder2 = viewHolder;
                final PoiComment.PoiCommentItem poiCommentItem2 = poiCommentItem;
                final int i3 = i;
                final PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply2 = poiCommentReply;
                commentReplyItemView.setPoiReplyEditListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Passing the reply makes the dialog's confirm call editReply instead of
                        // submitReply.
                        CommentAdapter.this.showReplyDialog(CommentAdapter.this.poiId, poiCommentItem2, poiCommentReply2, i3);
                    }
                });
                viewHolder2.mLlCommentReplyContainer.addView(commentReplyItemView);
            }
        }
        viewHolder.mLlCommentReplyContainer.postInvalidate();
        // Any reply of type 0 hides the reply button and its divider.
        boolean z = false;
        // Example: replies of types [1, 0] stop the loop at the second entry, and the button and
        // divider are hidden; a null or empty list leaves both visible.
        if (arrayList != null && arrayList.size() > 0) {
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                if (arrayList.get(i4).type == 0) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            viewHolder.mTvCommentReply.setVisibility(View.GONE);
            viewHolder.commentDivider.setVisibility(View.GONE);
            return;
        }
        viewHolder.mTvCommentReply.setVisibility(View.VISIBLE);
        viewHolder.commentDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Shows at most three thumbnails but opens the full list on tap. With five URLs,
     * CommentImageAdapter gets the count 5 and bindImages gets the first three; tapping the second
     * thumbnail opens ImageContainerActivity with all five URLs and position 1.
     */
    private void bindCommentImages(ViewHolder viewHolder, final ArrayList<String> arrayList) {
        Object[] objArr = new Object[]{viewHolder, arrayList};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c80e348c5640d58a09030522ee11df8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c80e348c5640d58a09030522ee11df8");
        } else if (arrayList == null || arrayList.size() == 0) {
            viewHolder.mGvCommentImg.setVisibility(View.GONE);
        } else {
            viewHolder.mGvCommentImg.setVisibility(View.VISIBLE);
            // A new adapter is made on every bind, and the imageAdapter field is overwritten each
            // time.
            this.imageAdapter = new CommentImageAdapter(this.activity, arrayList.size());
            viewHolder.mGvCommentImg.setAdapter(this.imageAdapter);
            ArrayList arrayList2 = new ArrayList();
            int size = arrayList.size() > 3 ? 3 : arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList2.add(arrayList.get(i));
            }
            viewHolder.mGvCommentImg.setSelector(Paladin.trace(R.drawable.bg_list_item));
            this.imageAdapter.bindImages(viewHolder.mGvCommentImg, arrayList2);
            viewHolder.mGvCommentImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent intent = new Intent(CommentAdapter.this.activity, ImageContainerActivity.class);
                    // The full list, not the trimmed copy, is sent, so the viewer can reach
                    // pictures past the third.
                    intent.putStringArrayListExtra("IMAGES", arrayList);
                    intent.putExtra("position", position);
                    CommentAdapter.this.activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * The order detail block shows only when detail has text; the overtime line shown with it is
     * formatted from timeout by OvertimeFormatter.
     */
    private void bindOrderDetail(ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem) {
        Object[] objArr = new Object[]{viewHolder, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d169edf41738aa0d03f2ef728a87c7bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d169edf41738aa0d03f2ef728a87c7bd");
        } else if (TextUtils.isEmpty(poiCommentItem.detail)) {
            viewHolder.mRlCommentOrderDetail.setVisibility(View.GONE);
        } else {
            viewHolder.mRlCommentOrderDetail.setVisibility(View.VISIBLE);
            viewHolder.mTvCommentOrderOvertime.setText(OvertimeFormatter.formatOvertimeMinutes(poiCommentItem.timeout));
            viewHolder.mTvCommentOrderDetailContent.setText(poiCommentItem.detail);
        }
    }

    /**
     * str is the store id passed from bindItem. A tap logs the click and opens the dialog with no
     * existing reply, so confirming leads to submitReply.
     */
    private void bindReplyButton(String str, ViewHolder viewHolder, PoiComment.PoiCommentItem poiCommentItem, int i) {
        Object[] objArr = new Object[]{str, viewHolder, poiCommentItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cff7465ec20cc1feb3533fafc3cb1857", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cff7465ec20cc1feb3533fafc3cb1857");
        } else {
            viewHolder.mTvCommentReply.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = new Object[]{view};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "e5aa06e2944d9f005833e430caf87bbf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "e5aa06e2944d9f005833e430caf87bbf");
                        return;
                    }
                    CommentAdapter.this.logReplyClick();
                    CommentAdapter.this.showReplyDialog(str, poiCommentItem, null, i);
                }
            });
        }
    }

    /**
     * Opens a text dialog for a new reply (poiCommentReply null) or for editing an existing one.
     * Confirm sends the typed text with the comment id for a new reply, or with the reply id for
     * an edit; cancel only closes the dialog. Any exception while building or showing the dialog
     * is logged and swallowed, so the list is left unchanged.
     */
    private void showReplyDialog(final String str, final PoiComment.PoiCommentItem poiCommentItem, @Nullable final PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply, final int i) {
        Object[] objArr = new Object[]{str, poiCommentItem, poiCommentReply, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "290637217754d712f2b86855678eabcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "290637217754d712f2b86855678eabcf");
            return;
        }
        try {
            // Without an inflater the dialog's view cannot be built, so nothing is shown.
            if (this.layoutInflater == null) {
                return;
            }
            View inflate = this.layoutInflater.inflate(Paladin.trace(R.layout.view_edit_text), null);
            final EditText editText = (EditText) inflate.findViewById(R.id.et_view_edit_text);
            editText.setHint(R.string.comment_reply_hint);
            editText.setMaxLines(10);
            editText.setMinLines(2);
            // An existing reply with empty text opens like a new one, with no prefilled text.
            if (!(poiCommentReply == null || TextUtils.isEmpty(poiCommentReply.cleanComment))) {
                editText.setText(poiCommentReply.cleanComment);
                // Puts the cursor at the end of the prefilled text.
                editText.setSelection(poiCommentReply.cleanComment.length());
            }
            new AlertDialog.Builder(this.activity).setTitle(R.string.poi_reply_comment_title).setView(inflate).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Object[] objArr = new Object[]{dialogInterface, Integer.valueOf(which)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4a13e2147fede72bf6f7f4389e84d64e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4a13e2147fede72bf6f7f4389e84d64e");
                    } else if (poiCommentReply == null) {
                        CommentAdapter.this.submitReply(str, String.valueOf(poiCommentItem.id), editText.getText().toString(), i);
                    } else {
                        CommentAdapter.this.editReply(str, String.valueOf(poiCommentReply.replyId), editText.getText().toString(), i);
                    }
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Object[] objArr = new Object[]{dialogInterface, Integer.valueOf(which)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "256b3f0156ef5030e968ada2c92e19db", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "256b3f0156ef5030e968ada2c92e19db");
                    }
                }
            }).create().show();
            // The keyboard is requested after show so the field can take input right away.
            KeyboardUtils.showKeyboardDelayed(this.activity);
        } catch (Exception e) {
            LogUtils2.logException("BaseRecyclerAdapter", e);
        }
    }

    /**
     * Sends a new reply to comment str2 of store str with the text str3. Progress is shown first
     * and hidden first thing in both callbacks, so a finished request never leaves it showing. On
     * success the returned reply is merged into the item at position i and the list is redrawn.
     */
    private void submitReply(String str, String str2, String str3, final int i) {
        Object[] objArr = new Object[]{str, str2, str3, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c03b17d2fa83bee2d8b2526e354e7547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c03b17d2fa83bee2d8b2526e354e7547");
            return;
        }
        this.fragment.showProgress(R.string.comment_reply_submitting);
        CommentApi.replyComment(str, str2, str3, new ResponseCallback<CommentReplyResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull CommentReplyResponse response) {
                // Progress goes away before the list refresh and the toast.
                onFinish();
                onResponse(response.data);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<CommentReplyResponse> wrapper) {
                onFinish();
                onError(wrapper);
            }

            private void onFinish() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2ddf7d19ddf65dce89072970f11c35e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2ddf7d19ddf65dce89072970f11c35e0");
                    return;
                }
                CommentAdapter.this.dismissProgress();
            }

            // Merges the returned reply, then refreshes every row, since in mode 2 an item may
            // have just been removed and the later positions shifted.
            private void onResponse(PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply) {
                Object[] objArr = new Object[]{poiCommentReply};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1c2b72f7ce07e580ce140466de9f2a13", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1c2b72f7ce07e580ce140466de9f2a13");
                    return;
                }
                CommentAdapter.this.updateReplyInList(poiCommentReply, i);
                CommentAdapter.this.notifyDataSetChanged();
                // In mode 2 the item has just been removed from the list, so no success toast is
                // shown.
                if (CommentAdapter.this.mode != 2) {
                    ToastUtils2.show(R.string.comment_reply_succ);
                }
            }

            private void onError(ResponseWrapper<CommentReplyResponse> baseException) {
                Object[] objArr = new Object[]{baseException};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "89f9e65477bcfd393fa9cab3da4c59d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "89f9e65477bcfd393fa9cab3da4c59d8");
                    return;
                }
                // The base callback handles the error first, and then the generic failure toast is
                // added.
                super.handleError(baseException);
                ToastUtils2.show(R.string.comment_reply_failure);
            }
        });
    }

    /**
     * Follows the same flow as submitReply but changes an existing reply, identified by its id,
     * through the edit request; its success toast is shown in every mode.
     */
    private void editReply(String str, String str2, String str3, final int i) {
        Object[] objArr = new Object[]{str, str2, str3, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb4fed7b0a1e95342e8581e9199b7dfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb4fed7b0a1e95342e8581e9199b7dfd");
            return;
        }
        this.fragment.showProgress(R.string.comment_reply_changing);
        CommentApi.editComment(str, str2, str3, new ResponseCallback<CommentService.CommentEditResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull CommentService.CommentEditResponse response) {
                onFinish();
                onResponse(response.data);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<CommentService.CommentEditResponse> wrapper) {
                onFinish();
                onError(wrapper);
            }

            private void onFinish() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1647559931303edb4aa21530e76fa38b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1647559931303edb4aa21530e76fa38b");
                    return;
                }
                CommentAdapter.this.dismissProgress();
            }

            private void onResponse(PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply) {
                Object[] objArr = new Object[]{poiCommentReply};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "e3fd1805009b9f17578f4a67c136c3e2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "e3fd1805009b9f17578f4a67c136c3e2");
                    return;
                }
                // The same merge as after a new reply, so in mode 2 this removes the item.
                CommentAdapter.this.updateReplyInList(poiCommentReply, i);
                CommentAdapter.this.notifyDataSetChanged();
                ToastUtils2.show(R.string.comment_reply_change_success);
            }

            private void onError(ResponseWrapper<CommentService.CommentEditResponse> baseException) {
                Object[] objArr = new Object[]{baseException};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "7887a38b488a105c63cc58a60c886411", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "7887a38b488a105c63cc58a60c886411");
                    return;
                }
                super.handleError(baseException);
                ToastUtils2.show(R.string.comment_reply_failure);
            }
        });
    }

    /**
     * Applies a saved reply to the item at position i, and ignores positions outside the list. In
     * mode 2 the whole item is removed. Otherwise the reply replaces an equal entry in replyList
     * (found by equals through indexOf) or is appended, and a null replyList becomes a new
     * one-element list. Example: with [A], a reply B not equal to A gives [A, B], while a reply
     * equal to A swaps in the new object.
     */
    private void updateReplyInList(@NonNull PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply, int i) {
        Object[] objArr = new Object[]{poiCommentReply, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "efd09d84e894d139e804dbd3d140bcef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "efd09d84e894d139e804dbd3d140bcef");
            return;
        }
        List<PoiComment.PoiCommentItem> list = this.data;
        // The position was captured at bind time; if the list has changed since, it may point to
        // another item.
        if (i >= 0 && i < list.size()) {
            if (this.mode == 2) {
                list.remove(i);
            } else {
                PoiComment.PoiCommentItem poiItem = getItem(i);
                if (poiItem == null) {
                    return;
                }
                if (poiItem.replyList != null) {
                    int indexOf = poiItem.replyList.indexOf(poiCommentReply);
                    if (indexOf >= 0) {
                        poiItem.replyList.set(indexOf, poiCommentReply);
                    } else {
                        poiItem.replyList.add(poiCommentReply);
                    }
                } else {
                    ArrayList<PoiComment.PoiCommentItem.PoiCommentReply> arrayList = new ArrayList<>();
                    arrayList.add(poiCommentReply);
                    poiItem.replyList = arrayList;
                }
            }
        }
    }

    /**
     * Only stores the value; rows already on screen keep their icon state until they are bound
     * again, so an immediate change needs a list refresh.
     */
    public final void setReportFlag(int i) {
        this.reportFlag = i;
    }

    /**
     * Uses the position as the id, so an item's id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Hides the fragment's progress; the null check keeps the reply callbacks from failing when no
     * fragment is set.
     */
    private void dismissProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CommentAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cac9267e50957843a868c182cb7d0300", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cac9267e50957843a868c182cb7d0300");
            return;
        }
        if (this.fragment != null) {
            this.fragment.hideProgress();
        }
    }

    // Accessors for the listener classes kept in their own files.
    static Activity getActivity(CommentAdapter adapter) {
        // Returns the adapter's activity to callers outside it.
        return adapter.activity;
    }

    static String getRequestTag(CommentAdapter adapter) {
        // Returns the tag used for the pre-check request.
        return adapter.requestTag;
    }

    static void onReplyClick(CommentAdapter adapter) {
        // Logs a reply-button tap through logReplyClick.
        adapter.logReplyClick();
    }

    static void onReportClick(CommentAdapter adapter) {
        // Logs a report-icon tap through logReportClick.
        adapter.logReportClick();
    }

    static void onRequestFinished(CommentAdapter adapter) {
        // Hides the fragment's progress through dismissProgress.
        adapter.dismissProgress();
    }

    static void sendReply(CommentAdapter adapter, String content, String commentId, String text, int position) {
        // The first string goes to submitReply as the store id and the second as the comment id.
        adapter.submitReply(content, commentId, text, position);
    }

    static void editReply(CommentAdapter adapter, String content, String replyId, String text, int position) {
        // Forwards to editReply; the second string is the id of the reply being changed.
        adapter.editReply(content, replyId, text, position);
    }

    static void updateComment(CommentAdapter adapter, PoiComment.PoiCommentItem.PoiCommentReply reply, int position) {
        // Goes through updateReplyInList, so in mode 2 this removes the item rather than updating
        // it.
        adapter.updateReplyInList(reply, position);
    }

    static void showReplyDialog(CommentAdapter adapter, String text, PoiComment.PoiCommentItem item, PoiComment.PoiCommentItem.PoiCommentReply reply, int position) {
        // A null reply opens the dialog for a new reply, and a non-null one opens it for editing
        // that reply.
        adapter.showReplyDialog(text, item, reply, position);
    }

    /**
     * Opens the report screen for the comment.
     */
    static void showReportDialog(CommentAdapter adapter, PoiComment.PoiCommentItem item) {
        // Launches the report screen directly with the comment id, without the pre-check request
        // that the row's report icon sends first.
        CommentReportActivity.launch(adapter.activity, String.valueOf(item.id));
    }
}
