/*
 * Builds a store's comment-statistics screen: onCreateView inflates the layout, caches its widgets
 * in fields and requests a CommentStatistic, and each successful response reaches bindStatistics,
 * which fills the notice, the score rows, the praise level, the tag cloud, the negative-comment
 * chart and the good and bad food rankings. The cached view fields are the shared state, and every
 * later response rewrites the same views, which is why several branches hide views or remove
 * listeners explicitly instead of skipping them. Inner BaseAdapter classes build the chart rows,
 * ranking rows and level-legend rows, while inner click listeners call back through static bridge
 * methods to open dialogs, routes and tracking calls. A method that starts with a
 * PatchProxy.isSupport check hands the call to PatchProxy.accessDispatch and skips its own body
 * when that check is true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.CommentStatistic;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CommentTypesApi;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.ListLayout;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.CompoundDrawableUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the store's comment statistics: scores and trends, the praise level, comment tags, a bar
 * chart of negative comments by category, and the good and bad food rankings. onVisible reloads
 * the whole page.
 */
public class CommentStatisticsFragment extends BaseFragment implements FragmentVisibilityCallback {
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_THREE = 3;
    /**
     * Line limit for the collapsed tag cloud; bindTags, its posted check and MoreTagsClickListener
     * all write the same value as the literal 3 instead of reading this constant.
     */
    private static final int MAX_TAG_LINES = 3;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Category codes 1 to 4: buildChartItems stores the same values in ChartItem.type, and
     * trackBadReviewClick, the chart row drawables and the bad-comment route all switch on them.
     */
    public static final int TYPE_POI = 1;
    public static final int TYPE_FOOD = 2;
    public static final int TYPE_PKG = 3;
    public static final int TYPE_LOGISTIC = 4;
    /**
     * Assigned in the static block from the simple class name and read by the response callback
     * through getLogTag when a response has no data.
     */
    private static final String TAG;
    /**
     * Shown together with noticeDivider only when the notice text is non-empty; its click listener
     * is attached on every bind, even while it is hidden.
     */
    private TextView noticeText;
    private View noticeDivider;
    private TextView poiScoreText;
    private TextView scoreDeclareText;
    private ImageView scoreIndicator;
    private TextView levelText;
    private TextView descText;
    private TextView foodTitle;
    private TextView foodScoreText;
    private ImageView foodIndicator;
    private TextView pkgScoreText;
    private ImageView pkgIndicator;
    private TextView logisticsScoreText;
    private ImageView logisticIndicator;
    private TextView shipTimeText;
    /**
     * Wraps the tag cloud and its expand icon; it is hidden when the statistic has no tags at all.
     */
    private FrameLayout tagLayout;
    /**
     * Holds one label view per tag; its max line count switches between 3 (collapsed) and
     * Integer.MAX_VALUE (expanded).
     */
    private FlowLayout tagFlow;
    /**
     * Expand and collapse toggle for the tag cloud, made visible only when the laid-out cloud
     * needs more than three lines.
     */
    private ImageView moreTagsIcon;
    private TextView chartSuggest;
    /**
     * Gets a fresh CommentChartAdapter on every bind that has at least one category with a
     * positive negative-comment count.
     */
    private ListLayout chartProgress;
    /**
     * After bindNegativeChart exactly one of chartLayout and chartEmpty is visible, depending on
     * whether any chart item was built.
     */
    private LinearLayout chartLayout;
    private EmptyView chartEmpty;
    /**
     * Both ranking lists get a new RankFoodAdapter on every bind and are given their empty views
     * once in onCreateView.
     */
    private ListLayout goodFoodList;
    private ListLayout badFoodList;
    private EmptyView goodFoodEmpty;
    private EmptyView badFoodEmpty;
    /**
     * Caption of the logistics row; it carries a help icon and a click listener only while the
     * statistic has a delivery-satisfaction description.
     */
    private TextView logisticSatisfaction;
    /**
     * Caption of the negative-comment chart; it gets a help icon and a listener only while
     * negCmtStatistic.desc is non-empty.
     */
    private TextView badSatisfaction;

    static {
        Paladin.record("efae21f66d0278a1b51863660f9bfb57");
        // The tag is computed once per class load.
        TAG = CommentStatisticsFragment.class.getSimpleName();
    }

    /**
     * Static bridge so that the posted Runnable in bindTags and MoreTagsClickListener can read the
     * private tagFlow field.
     */
    public static FlowLayout getTagFlow(CommentStatisticsFragment commentStatisticsFragment) {
        return commentStatisticsFragment.tagFlow;
    }

    /**
     * Static bridge used by the chart row click listener; i is that row's ChartItem.type, so 1 to
     * 4 for rows built here.
     */
    public static void onBadReviewClicked(CommentStatisticsFragment commentStatisticsFragment, int i) {
        commentStatisticsFragment.trackBadReviewClick(i);
    }

    /**
     * Static bridge used by ScoreDeclareClickListener to open the scoring-rules dialog for the
     * statistic it captured.
     */
    public static void showScoreDeclare(CommentStatisticsFragment commentStatisticsFragment, CommentStatistic commentStatistic) {
        commentStatisticsFragment.showScoreDeclareDialog(commentStatistic);
    }

    /**
     * Static bridge shared by LogisticDescClickListener and NegativeDescClickListener, both of
     * which show their description string as a message.
     */
    public static void showMessage(CommentStatisticsFragment commentStatisticsFragment, String str) {
        commentStatisticsFragment.showAlertMessage(str);
    }

    /**
     * Static bridge so that inner classes can read and change the private moreTagsIcon field.
     */
    public static ImageView getMoreTagsIcon(CommentStatisticsFragment commentStatisticsFragment) {
        return commentStatisticsFragment.moreTagsIcon;
    }

    /**
     * Static bridge the response callback uses to hand a non-null CommentStatistic to
     * bindStatistics.
     */
    public static void onStatisticsLoaded(CommentStatisticsFragment commentStatisticsFragment, CommentStatistic commentStatistic) {
        commentStatisticsFragment.bindStatistics(commentStatistic);
    }

    /**
     * Lets the anonymous response callback reach the private TAG constant for its log line.
     */
    public static String getLogTag() {
        return TAG;
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35ab00839e249c8780165f2af29b6545", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35ab00839e249c8780165f2af29b6545");
        }
        // Inflates with no parent, so the root's layout_ attributes are not resolved against
        // viewGroup; the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.fragment_comment_statistics), null);
        this.noticeText = (TextView) inflate.findViewById(R.id.tv_comment_notice);
        this.noticeDivider = inflate.findViewById(R.id.notice_divider);
        this.poiScoreText = (TextView) inflate.findViewById(R.id.tv_poi_comment_score);
        this.scoreDeclareText = (TextView) inflate.findViewById(R.id.poi_comment_score_declare);
        this.scoreIndicator = (ImageView) inflate.findViewById(R.id.iv_comment_score_indicator);
        this.levelText = (TextView) inflate.findViewById(R.id.tv_comment_level);
        this.descText = (TextView) inflate.findViewById(R.id.tv_comment_desc);
        this.foodTitle = (TextView) inflate.findViewById(R.id.tv_food_title);
        this.foodScoreText = (TextView) inflate.findViewById(R.id.tv_food_score);
        this.foodIndicator = (ImageView) inflate.findViewById(R.id.iv_food_score_indicator);
        this.pkgScoreText = (TextView) inflate.findViewById(R.id.tv_pkg_score);
        this.pkgIndicator = (ImageView) inflate.findViewById(R.id.iv_pkg_score_indicator);
        this.logisticsScoreText = (TextView) inflate.findViewById(R.id.tv_logistics_score);
        this.logisticIndicator = (ImageView) inflate.findViewById(R.id.iv_logistic_score_indicator);
        this.shipTimeText = (TextView) inflate.findViewById(R.id.tv_logistic_time);
        this.tagLayout = (FrameLayout) inflate.findViewById(R.id.fl_tag_layout);
        this.tagFlow = (FlowLayout) inflate.findViewById(R.id.fl_tags);
        this.moreTagsIcon = (ImageView) inflate.findViewById(R.id.iv_more_tags);
        this.chartSuggest = (TextView) inflate.findViewById(R.id.tv_comment_chart_suggest);
        this.chartProgress = (ListLayout) inflate.findViewById(R.id.ll_comment_chart_progress);
        this.chartLayout = (LinearLayout) inflate.findViewById(R.id.ll_comment_chart_layout);
        this.chartEmpty = (EmptyView) inflate.findViewById(R.id.empty_comment_chart);
        // The chart's empty view gets its image and text once here, while bindNegativeChart
        // switches its visibility by hand on every bind.
        this.chartEmpty.setEmptyTextImage(Paladin.trace(R.drawable.icon_no_comment_chart), AppContext.getContext().getString(R.string.comment_icon_no_comment_chart));
        this.goodFoodList = (ListLayout) inflate.findViewById(R.id.ll_good_food_rank);
        this.badFoodList = (ListLayout) inflate.findViewById(R.id.ll_bad_food_rank);
        this.goodFoodEmpty = (EmptyView) inflate.findViewById(R.id.empty_food_good_view);
        this.goodFoodEmpty.setEmptyTextImage(Paladin.trace(R.drawable.icon_empty_good_food), AppContext.getContext().getString(R.string.comment_icon_empty_good_food));
        // Each ranking list is given its empty view here; the list, not this class, decides when
        // to show it.
        this.goodFoodList.setEmptyView(this.goodFoodEmpty);
        this.badFoodEmpty = (EmptyView) inflate.findViewById(R.id.empty_food_bad_view);
        this.badFoodEmpty.setEmptyTextImage(Paladin.trace(R.drawable.icon_empty_bad_food), AppContext.getContext().getString(R.string.comment_icon_empty_bad_food));
        this.badFoodList.setEmptyView(this.badFoodEmpty);
        this.logisticSatisfaction = (TextView) inflate.findViewById(R.id.tv_logistic_satisfaction);
        this.badSatisfaction = (TextView) inflate.findViewById(R.id.tv_bad_satisfaction);
        // The first request starts only after every field above is assigned, so the success
        // callback can bind into views that already exist.
        loadStatistics(getNetWorkTag());
        return inflate;
    }

    private void bindStatistics(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a36ded6ddcaf7e89d495cd98208b05ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a36ded6ddcaf7e89d495cd98208b05ca");
            return;
        }
        // The four binders each read a separate part of the statistic and do not depend on one
        // another's results; they run in the order the sections appear on the page.
        bindNotice(commentStatistic);
        bindScores(commentStatistic);
        bindNegativeChart(commentStatistic);
        bindFoodRanks(commentStatistic);
    }

    private void bindNotice(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23ce89563079468a2eac5716116fc657", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23ce89563079468a2eac5716116fc657");
            return;
        }
        // Notice and divider are hidden together so no stray divider is left when there is no
        // notice text.
        if (TextUtils.isEmpty(commentStatistic.notice.text)) {
            this.noticeText.setVisibility(View.GONE);
            this.noticeDivider.setVisibility(View.GONE);
        } else {
            this.noticeText.setVisibility(View.VISIBLE);
            this.noticeDivider.setVisibility(View.VISIBLE);
            this.noticeText.setText(commentStatistic.notice.text);
        }
        // The listener captures this statistic, so a later bind replaces it and a click always
        // routes to the latest notice.action.
        this.noticeText.setOnClickListener(new NoticeClickListener(commentStatistic));
    }

    private void bindScores(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a31eb405495cfd96cf35defc971f389", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a31eb405495cfd96cf35defc971f389");
            return;
        }
        // Store score row; a score of exactly 0.0 shows the placeholder text and hides its trend
        // arrow (see bindScoreRow).
        bindScoreRow(this.poiScoreText, this.scoreIndicator, commentStatistic.poiScore, commentStatistic.poiFloat);
        // The praise level also branches on poiScore, so a zero store score turns the level into
        // "--" as well.
        bindPriseLevel(commentStatistic);
        // Restaurant licences get the taste-score title and all others the quality-score title;
        // bindNegativeChart and buildChartItems make the same split.
        this.foodTitle.setText(PoiLicenseHelper.isRestaurantPoi() ? AppContext.getContext().getString(R.string.comment_taste_score) : AppContext.getContext().getString(R.string.comment_quality_score));
        bindScoreRow(this.foodScoreText, this.foodIndicator, commentStatistic.foodScore, commentStatistic.foodFloat);
        bindScoreRow(this.pkgScoreText, this.pkgIndicator, commentStatistic.pkgScore, commentStatistic.pkgFloat);
        // Unlike the other rows, the logistics row shows a percentage from deliverySatisfaction
        // rather than a score.
        bindLogisticSatisfaction(commentStatistic);
        // Empty or null shipping time falls back to "--" instead of leaving the text from an
        // earlier bind.
        this.shipTimeText.setText(TextUtils.isEmpty(commentStatistic.shipTimeHm) ? "--" : commentStatistic.shipTimeHm);
        bindTags(commentStatistic);
        // Replaced on every bind so that the dialog shows the rules of the latest statistic.
        this.scoreDeclareText.setOnClickListener(new ScoreDeclareClickListener(commentStatistic));
    }

    private void bindLogisticSatisfaction(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "376680dd605273825d6f3d0f5a572233", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "376680dd605273825d6f3d0f5a572233");
            return;
        }
        // Zero or a negative satisfaction means no data: the arrow is hidden and the default
        // placeholder string is shown.
        if (commentStatistic.deliverySatisfaction <= 0) {
            this.logisticIndicator.setVisibility(View.GONE);
            this.logisticsScoreText.setText(AppContext.getContext().getString(R.string.default_string_not_empty_2));
        } else {
            // Made visible before setTrendIndicator, which hides it again when logisticFloat is
            // not 1, 2 or 3.
            this.logisticIndicator.setVisibility(View.VISIBLE);
            setTrendIndicator(this.logisticIndicator, commentStatistic.logisticFloat);
            TextView textView = this.logisticsScoreText;
            // Formats the whole-number percentage with a literal percent sign, so 92 is shown as
            // "92%"; the fixed locale keeps the output the same whatever the device locale is.
            textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d%%", Integer.valueOf(commentStatistic.deliverySatisfaction)));
        }
        String str = commentStatistic.deliverySatisfactionDesc;
        // A non-empty description gets the help icon and a click listener that shows it; the early
        // return skips the clearing below.
        if (!TextUtils.isEmpty(str)) {
            ViewDrawableUtils.setCompoundDrawables(this.logisticSatisfaction, -1, -1, Paladin.trace(R.drawable.icon_comment_help), -1);
            this.logisticSatisfaction.setOnClickListener(new LogisticDescClickListener(str));
            return;
        }
        // With no description, both the listener and the icon from an earlier bind are removed, so
        // tapping the caption does nothing.
        this.logisticSatisfaction.setOnClickListener(null);
        ViewDrawableUtils.setCompoundDrawables(this.logisticSatisfaction, -1, -1, -1, -1);
    }

    private void bindPriseLevel(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8aecdaf48e86655504ca725f158fd23d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8aecdaf48e86655504ca725f158fd23d");
            return;
        }
        // Any non-zero store score takes the level path; exactly 0.0 falls through to the
        // placeholder branch at the end.
        if (commentStatistic.poiScore != 0.0d) {
            int percent = commentStatistic.prisePercent;
            // first level whose threshold is reached; the first level if none is
            int levelIndex = 0;
            // Scanning stops at the first note whose value the percent reaches. With notes valued
            // 80, 60 and 40 in that order, a percent of 85 picks index 0, 65 picks index 1, 45
            // picks index 2, and 30 reaches none and keeps index 0. For notes ordered from highest
            // to lowest this picks the highest level reached.
            for (int index = 0; index < commentStatistic.priseNote.size(); index++) {
                if (percent >= commentStatistic.priseNote.get(index).value) {
                    levelIndex = index;
                    break;
                }
            }
            // The note colour is stored without a leading '#', which is prepended before parsing;
            // a value Color.parseColor rejects is logged and the level text keeps its previous
            // colour.
            String color = commentStatistic.priseNote.get(levelIndex).color;
            this.levelText.setText(commentStatistic.priseNote.get(levelIndex).text);
            if (!TextUtils.isEmpty(color)) {
                try {
                    this.levelText.setTextColor(Color.parseColor("#" + color));
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
            // Below the second-to-last note's value the shown figure flips to its complement. With
            // notes 80, 60, 40 the threshold is 60, so a percent of 30 is shown as 70% and 65
            // stays 65%. With a single note the threshold is 0, so a non-negative percent never
            // flips.
            if (percent < (commentStatistic.priseNote.size() > 1 ? commentStatistic.priseNote.get(commentStatistic.priseNote.size() - 2).value : 0)) {
                percent = 100 - percent;
            }
            // priseDesc is used as a format pattern with the percent text as its only argument;
            // when the result does not contain that text, no span is applied below.
            String format = String.format(commentStatistic.priseDesc, percent + "%");
            String percentText = percent + "%";
            SpannableString spannableString = new SpannableString(format);
            // Only the first occurrence of the percent text is styled, and only when the level has
            // a colour. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and StyleSpan(1) is
            // Typeface.BOLD.
            if (format.contains(percentText) && !TextUtils.isEmpty(color)) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)), format.indexOf(percentText), format.indexOf(percentText) + percentText.length(), 17);
                spannableString.setSpan(new StyleSpan(1), format.indexOf(percentText), format.indexOf(percentText) + percentText.length(), 17);
            }
            this.descText.setText(spannableString);
            return;
        }
        // A zero score resets the level colour to black because an earlier bind may have tinted
        // it, and shows priseDesc unformatted.
        TextView textView = this.levelText;
        textView.setTextColor(getResources().getColor(R.color.text_black));
        this.levelText.setText("--");
        this.descText.setText(commentStatistic.priseDesc);
    }

    private void bindFoodRanks(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e9acdbb2914a98ab55ccb201394a938", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e9acdbb2914a98ab55ccb201394a938");
            return;
        }
        // Rank type 0 matches RankFoodAdapter.TYPE_GOOD and 1 matches TYPE_BAD; the adapter uses
        // it to choose colours, icons, strings and tracking ids.
        this.goodFoodList.setAdapter(createFoodAdapter(0, commentStatistic.goodSpus));
        this.badFoodList.setAdapter(createFoodAdapter(1, commentStatistic.badSpus));
    }

    private RankFoodAdapter createFoodAdapter(int i, List<CommentStatistic.SpuItem> list) {
        Object[] objArr = {new Integer(i), list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1a192c11c136d00bd0540168f4960f5", 4611686018427387904L)) {
            return (RankFoodAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1a192c11c136d00bd0540168f4960f5");
        }
        // A new adapter per bind; a null list is allowed because getCount then reports 0 rows.
        RankFoodAdapter rankFoodAdapter = new RankFoodAdapter();
        rankFoodAdapter.setRankType(i);
        rankFoodAdapter.setSpuItems(list);
        return rankFoodAdapter;
    }

    private void bindNegativeChart(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc82d78e2ff592be86b86b13a5e391b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc82d78e2ff592be86b86b13a5e391b2");
            return;
        }
        // With an empty description the help icon and the click listener set by an earlier bind
        // are both removed.
        if (TextUtils.isEmpty(commentStatistic.negCmtStatistic.desc)) {
            ViewDrawableUtils.setCompoundDrawables(this.badSatisfaction, -1, -1, -1, -1);
            this.badSatisfaction.setOnClickListener(null);
        } else {
            ViewDrawableUtils.setCompoundDrawables(this.badSatisfaction, -1, -1, Paladin.trace(R.drawable.icon_comment_help), -1);
            this.badSatisfaction.setOnClickListener(new NegativeDescClickListener(commentStatistic.negCmtStatistic.desc));
        }
        // the category with the most negative comments decides the suggestion and the chart scale
        int maxCount = commentStatistic.negCmtStatistic.poiCount;
        String suggestion = getResources().getString(R.string.poi_comment_suggest);
        String keyword = AppContext.getContext().getString(R.string.comment_poi);
        // Comparisons are strict, so on a tie the earlier category keeps the lead: poi 3, food 5,
        // pkg 5, logistic 2 gives maxCount 5 with the food keyword and suggestion.
        if (maxCount < commentStatistic.negCmtStatistic.foodCount) {
            maxCount = commentStatistic.negCmtStatistic.foodCount;
            // The food category's keyword and suggestion depend on the licence, the same
            // restaurant test that chooses the food row title.
            if (PoiLicenseHelper.isRestaurantPoi()) {
                keyword = AppContext.getContext().getString(R.string.comment_flavor);
                suggestion = getResources().getString(R.string.flavor_comment_suggest);
            } else {
                keyword = AppContext.getContext().getString(R.string.comment_quality);
                suggestion = getResources().getString(R.string.quality_comment_suggest);
            }
        }
        if (maxCount < commentStatistic.negCmtStatistic.pkgCount) {
            maxCount = commentStatistic.negCmtStatistic.pkgCount;
            keyword = AppContext.getContext().getString(R.string.comment_pkg);
            suggestion = getResources().getString(R.string.pkg_comment_suggest);
        }
        if (maxCount < commentStatistic.negCmtStatistic.logisticCount) {
            maxCount = commentStatistic.negCmtStatistic.logisticCount;
            keyword = AppContext.getContext().getString(R.string.comment_logistic);
            suggestion = getResources().getString(R.string.logistic_comment_suggest);
        }
        // The keyword is highlighted inside the suggestion text with the suggestion colour, so the
        // two strings must come from the same category branch above.
        this.chartSuggest.setText(TextFormatUtils.highlight(suggestion, keyword, getResources().getColor(R.color.comment_suggest_color)));
        // Only categories with a count above zero become chart items, so an empty list means
        // maxCount is at most 0 and is never used as a divisor.
        List<ChartItem> chartItems = buildChartItems(commentStatistic);
        if (chartItems.size() == 0) {
            this.chartLayout.setVisibility(View.GONE);
            this.chartEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.chartLayout.setVisibility(View.VISIBLE);
        this.chartEmpty.setVisibility(View.GONE);
        CommentChartAdapter commentChartAdapter = new CommentChartAdapter();
        commentChartAdapter.setItems(chartItems);
        // The int maximum becomes a float in the adapter. With counts poi 4, food 8, pkg 2 the
        // rows get progress 37, 75 and 18, since 75/8 is 9.375 and the int cast truncates 37.5 and
        // 18.75.
        commentChartAdapter.setMaxCount(maxCount);
        this.chartProgress.setAdapter(commentChartAdapter);
    }

    private void showAlertMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bbab938be293521a05008abaa0c4e66f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bbab938be293521a05008abaa0c4e66f");
            return;
        }
        // Without an attached activity no dialog can be built, so the message falls back to a
        // toast.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            showToast(str);
            return;
        }
        // A plain message dialog with a single negative button labelled from R.string.alert_i_know
        // and no listener of its own.
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setMessage(str);
        commonDialog.setNegativeButtonRes(R.string.alert_i_know, null);
        commonDialog.show();
    }

    private List<ChartItem> buildChartItems(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc53cde2923dc2f44e6e761eeac3b37a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc53cde2923dc2f44e6e761eeac3b37a");
        }
        // Items are added in the fixed order poi, food, pkg, logistic with types 1 to 4, skipping
        // any category whose count is zero or negative.
        List<ChartItem> chartItems = new ArrayList<>();
        if (commentStatistic.negCmtStatistic.poiCount > 0) {
            ChartItem chartItem = new ChartItem();
            chartItem.type = 1;
            chartItem.title = AppContext.getContext().getString(R.string.comment_poi_comment);
            chartItem.count = commentStatistic.negCmtStatistic.poiCount;
            chartItems.add(chartItem);
        }
        if (commentStatistic.negCmtStatistic.foodCount > 0) {
            ChartItem chartItem = new ChartItem();
            chartItem.type = 2;
            if (PoiLicenseHelper.isRestaurantPoi()) {
                // Same restaurant split as in bindScores: flavor wording for restaurants, quality
                // wording otherwise.
                chartItem.title = AppContext.getContext().getString(R.string.comment_flavor_comment);
            } else {
                chartItem.title = AppContext.getContext().getString(R.string.comment_quality_comment);
            }
            chartItem.count = commentStatistic.negCmtStatistic.foodCount;
            chartItems.add(chartItem);
        }
        if (commentStatistic.negCmtStatistic.pkgCount > 0) {
            ChartItem chartItem = new ChartItem();
            chartItem.type = 3;
            chartItem.title = AppContext.getContext().getString(R.string.comment_pkg_comment);
            chartItem.count = commentStatistic.negCmtStatistic.pkgCount;
            chartItems.add(chartItem);
        }
        if (commentStatistic.negCmtStatistic.logisticCount > 0) {
            ChartItem chartItem = new ChartItem();
            chartItem.type = 4;
            chartItem.title = AppContext.getContext().getString(R.string.comment_logistic_comment);
            chartItem.count = commentStatistic.negCmtStatistic.logisticCount;
            chartItems.add(chartItem);
        }
        return chartItems;
    }

    private void bindScoreRow(TextView textView, ImageView imageView, double d, int i) {
        Object[] objArr = {textView, imageView, new Double(d), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1456bc879bf3d814159974e807196b39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1456bc879bf3d814159974e807196b39");
        } else if (d == 0.0d) {
            imageView.setVisibility(View.GONE);
            textView.setText(AppContext.getContext().getString(R.string.default_string_not_empty_2));
        } else {
            // Made visible first so that setTrendIndicator can still hide it for a trend code
            // other than 1, 2 or 3.
            imageView.setVisibility(View.VISIBLE);
            setTrendIndicator(imageView, i);
            // String.valueOf prints the double as is, so 4.7 shows "4.7" and 5.0 shows "5.0".
            textView.setText(String.valueOf(d));
        }
    }

    private void setTrendIndicator(ImageView imageView, int i) {
        Object[] objArr = {imageView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30cf835c84bfccdd63999c0b215d9227", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30cf835c84bfccdd63999c0b215d9227");
            return;
        }
        // Trend codes: 1 shows the rising arrow, 2 the falling one and 3 the unchanged one; any
        // other code hides the view even after the caller made it visible.
        switch (i) {
            case 1:
                imageView.setImageResource(Paladin.trace(R.drawable.icon_comment_grow));
                return;
            case 2:
                imageView.setImageResource(Paladin.trace(R.drawable.icon_comment_down));
                return;
            case 3:
                imageView.setImageResource(Paladin.trace(R.drawable.icon_comment_no_change));
                return;
            default:
                imageView.setVisibility(View.GONE);
                return;
        }
    }

    private void bindTags(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "92d85f061c83a44dca70858e5c1470d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "92d85f061c83a44dca70858e5c1470d7");
        } else if (commentStatistic.commentTags == null || commentStatistic.commentTags.size() == 0) {
            this.tagLayout.setVisibility(View.GONE);
            this.moreTagsIcon.setVisibility(View.GONE);
        } else {
            this.tagLayout.setVisibility(View.VISIBLE);
            // Each bind starts collapsed: three lines, the collapsed icon and the icon hidden
            // until the posted check below decides.
            this.tagFlow.setMaxLine(3);
            this.moreTagsIcon.setImageResource(Paladin.trace(R.drawable.ic_badge_more));
            this.moreTagsIcon.setVisibility(View.GONE);
            fillTags(commentStatistic.commentTags);
            // The line count is read in a posted Runnable, which runs later on the UI thread after
            // the new labels have had a chance to be laid out; the icon appears only for more than
            // three lines.
            this.tagFlow.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (CommentStatisticsFragment.getTagFlow(CommentStatisticsFragment.this).getLineNum() > 3) {
                        CommentStatisticsFragment.getMoreTagsIcon(CommentStatisticsFragment.this).setVisibility(View.VISIBLE);
                    }
                }
            });
            // Replaced on each bind; the listener reads the current maxLine, so it toggles
            // correctly after a reload.
            this.moreTagsIcon.setOnClickListener(new MoreTagsClickListener());
        }
    }

    private void fillTags(List<CommentStatistic.CommentTagsItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24ee652fb0f99c3ab04f81f3862fac01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24ee652fb0f99c3ab04f81f3862fac01");
            return;
        }
        // Clears labels from an earlier bind so a reload does not append duplicates.
        this.tagFlow.removeAllViews();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the padding is 4dp horizontally and 2dp
        // vertically; on a density of 3.0 that gives 12 and 6 pixels, truncated by the int cast.
        int paddingHorizontal = (int) TypedValue.applyDimension(1, 4.0f, getResources().getDisplayMetrics());
        int paddingVertical = (int) TypedValue.applyDimension(1, 2.0f, getResources().getDisplayMetrics());
        for (int i = 0; i < list.size(); i++) {
            CommentStatistic.CommentTagsItem commentTagsItem = list.get(i);
            // Null entries are skipped and produce no label.
            if (commentTagsItem != null) {
                // The label text is built from a format string with the tag name and tag count as
                // its two arguments.
                String string = AppContext.getContext().getString(R.string.comment_chart_desc_tag, commentTagsItem.tagName, Integer.valueOf(commentTagsItem.tagCount));
                LabelStyle.Builder builder = new LabelStyle.Builder(getActivity());
                builder.text = string;
                builder.textColorRes = getResources().getColor(R.color.text_color_gray_light);
                builder.textSize = getResources().getDimensionPixelSize(R.dimen.text_size_micro);
                builder.backgroundRes = Paladin.trace(R.drawable.bg_rect_gray_label);
                builder.paddingHorizontal = paddingHorizontal;
                builder.paddingVertical = paddingVertical;
                LabelStyle flowItem = builder.build();
                this.tagFlow.addView(LabelViewFactory.createTextView(getActivity(), flowItem));
            }
        }
    }

    private void loadStatistics(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b35c96d15e52aea69e5a739dc4efd57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b35c96d15e52aea69e5a739dc4efd57");
        } else {
            // The request is keyed by the fragment's network tag and given the activity; this
            // callback overrides only onSuccess.
            CommentTypesApi.requestCommentStatistics(str, getActivity(), new ResponseCallback<BaseResponse<CommentStatistic>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(BaseResponse<CommentStatistic> baseResponse) {
                    Object[] args = {baseResponse};
                    ChangeQuickRedirect redirect = patchRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "cd692cb707e9463be38d87b6f0d0e942", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "cd692cb707e9463be38d87b6f0d0e942");
                    } else if (baseResponse.data == null) {
                        LogUtils.log(CommentStatisticsFragment.getLogTag(), "get comment statistics response is null");
                    } else {
                        CommentStatisticsFragment.onStatisticsLoaded(CommentStatisticsFragment.this, baseResponse.data);
                    }
                }
            });
        }
    }

    @Override
    public final void onVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a22363917567d4e61f3e54b2fb934ab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a22363917567d4e61f3e54b2fb934ab1");
            return;
        }
        // Each time the fragment becomes visible it reloads the statistics and then records the
        // submit event.
        loadStatistics(getNetWorkTag());
        Object[] logArgs = new Object[0];
        ChangeQuickRedirect logRedirect = patchRedirect;
        if (PatchProxy.isSupport(logArgs, this, logRedirect, false, "e3cfb90c9771be045fda7f3a02650d3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(logArgs, this, logRedirect, false, "e3cfb90c9771be045fda7f3a02650d3c");
        } else {
            // Same seed log call as trackSubmitClick, including the same redirect check ahead of
            // it.
            SeedManager.getInstance().getSeedStore().savePmLog("30009949", "submit_comments_analysis", "submit");
        }
    }

    /**
     * Records the comments-analysis submit event with the seed store.
     */
    private void trackSubmitClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3cfb90c9771be045fda7f3a02650d3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3cfb90c9771be045fda7f3a02650d3c");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009949", "submit_comments_analysis", "submit");
        }
    }

    private void trackBadReviewClick(int i) {
        String str;
        String str2;
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee22aa5a0f94c37956248d506afef651", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee22aa5a0f94c37956248d506afef651");
            return;
        }
        // Each known type sends one Ocean click and sets its own seed log ids; case 1 shares the
        // default ids, so any other type sends only the poi seed log with no Ocean click.
        switch (i) {
            case 1:
                logOceanClick("b_waimai_e_9sflvsnd_mc");
                // falls through to the poi log values
            default:
                str = "30009948";
                str2 = "click_comments_analysis_poi_bad_review";
                break;
            case 2:
                logOceanClick("b_waimai_e_7e2lo40e_mc");
                str = "30009947";
                str2 = "click_comments_analysis_taste_bad_review";
                break;
            case 3:
                logOceanClick("b_waimai_e_rpoeudrz_mc");
                str = "30009946";
                str2 = "click_comments_analysis_package_bad_review";
                break;
            case 4:
                logOceanClick("b_waimai_e_vffoqpqz_mc");
                str = "30009945";
                str2 = "click_comments_analysis_logisitic_bad_review";
                break;
        }
        // One seed log per click, with the ids chosen by the switch and the action "click".
        SeedManager.getInstance().getSeedStore().savePmLog(str, str2, "click");
    }

    private void logOceanClick(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5134aa624a84b0b888ebebf6f0521fb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5134aa624a84b0b888ebebf6f0521fb8");
        } else {
            // Reports a click on the analysis page with the current store id as the only key, the
            // same page id logChartView uses for views.
            OceanTracker.create(this, "c_waimai_e_sa04om1t", str).keys(new String[]{"poi_id"}).values(new Object[]{UserCenter2.getPoiId()}).build().reportClick();
        }
    }

    private void showScoreDeclareDialog(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34fafbdde277631b748b68fbddccb463", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34fafbdde277631b748b68fbddccb463");
        } else if (commentStatistic == null) {
        } else {
            // A null statistic shows nothing; otherwise the dialog body is a custom view filled
            // with the evaluating text, the scoring rules and the merchant score.
            View inflate = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.comment_score_declare_dialog_view), null);
            ((TextView) inflate.findViewById(R.id.evaluating_txt)).setText(commentStatistic.evaluatingStr);
            ((TextView) inflate.findViewById(R.id.comment_rule_detail)).setText(commentStatistic.scoringRules);
            ((TextView) inflate.findViewById(R.id.comment_score_detail)).setText(commentStatistic.merchantScore);
            // Title and negative button come from string resources; the button has no listener of
            // its own.
            CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getContext()).setView(inflate).setTitle(R.string.comment_score_declare_dialog_title).setNegativeButton(R.string.comment_score_declare_dialog_button, null).create();
            dialog.show();
            // -2 is the platform's DialogInterface.BUTTON_NEGATIVE value; the lookup happens after
            // show, and the null check covers a dialog that has not created its buttons.
            Button button = dialog.getButton(-2);
            if (button != null) {
                button.setTextColor(Color.parseColor("#F89800"));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The dialog's own scroll area is hidden when present, leaving the custom view set
            // above as the content.
            ScrollView scrollView = dialog.scrollView;
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
            }
        }
    }

    private void showLevelDescDialog(CommentStatistic commentStatistic) {
        Object[] objArr = {commentStatistic};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3500c68b5e9ba79bba8567210ed03922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3500c68b5e9ba79bba8567210ed03922");
        } else if (commentStatistic == null) {
        } else {
            // Boundary labels for the legend: "100%" first, then one per non-null note from its
            // value, so three notes give four labels.
            List<String> values = new ArrayList<>();
            values.add("100%");
            for (int i = 0; i < commentStatistic.priseNote.size(); i++) {
                CommentStatistic.PriseNoteItem priseNoteItem = commentStatistic.priseNote.get(i);
                if (priseNoteItem != null) {
                    values.add(AppContext.getContext().getString(R.string.comment_percent, Integer.valueOf(priseNoteItem.value)));
                }
            }
            View inflate = View.inflate(getActivity(), Paladin.trace(R.layout.layout_comment_desc), null);
            ListLayout descList = (ListLayout) inflate.findViewById(R.id.ll_comment_level_desc);
            ListLayout valueList = (ListLayout) inflate.findViewById(R.id.ll_comment_level_value);
            TextView confirmText = (TextView) inflate.findViewById(R.id.tv_confirm);
            // Each level row is given weight 1 by LevelDescAdapter while the value labels get 0.5
            // at both ends and 1 in between, so for three notes the labels weigh 0.5 + 1 + 1 + 0.5
            // = 3, the same total as the three rows.
            LevelDescAdapter levelDescAdapter = new LevelDescAdapter();
            levelDescAdapter.setPriseNotes(commentStatistic.priseNote);
            descList.setAdapter(levelDescAdapter);
            LevelValueAdapter levelValueAdapter = new LevelValueAdapter();
            levelValueAdapter.setTexts(values);
            valueList.setAdapter(levelValueAdapter);
            // The content view is set after show, so it replaces the empty body of the AlertDialog
            // created without a message.
            final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.show();
            dialog.setContentView(inflate);
            // The confirm text is the only close control inside the custom view; it dismisses the
            // dialog only while it is still showing.
            confirmText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Object[] args = {view};
                    ChangeQuickRedirect redirect = patchRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "df609e3d3542a935a58714f05e594a24", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "df609e3d3542a935a58714f05e594a24");
                    } else if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Opens the notice's action through Router from the current activity; the statistic is
     * captured when bindNotice runs.
     */
    final class NoticeClickListener implements View.OnClickListener {
        private final CommentStatistic statistic;

        public NoticeClickListener(CommentStatistic commentStatistic) {
            this.statistic = commentStatistic;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Router.getInstance().build(this.statistic.notice.action).open(CommentStatisticsFragment.this.getActivity());
        }
    }

    /**
     * Holds the statistic of the bind that created it and passes it to the score-declaration
     * dialog.
     */
    final class ScoreDeclareClickListener implements View.OnClickListener {
        private final CommentStatistic statistic;

        public ScoreDeclareClickListener(CommentStatistic commentStatistic) {
            this.statistic = commentStatistic;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CommentStatisticsFragment.showScoreDeclare(CommentStatisticsFragment.this, this.statistic);
        }
    }

    /**
     * Shows the delivery-satisfaction description captured in bindLogisticSatisfaction as a
     * message dialog.
     */
    final class LogisticDescClickListener implements View.OnClickListener {
        private final String desc;

        public LogisticDescClickListener(String str) {
            this.desc = str;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CommentStatisticsFragment.showMessage(CommentStatisticsFragment.this, this.desc);
        }
    }

    /**
     * Shows the negative-comment description captured in bindNegativeChart as a message dialog.
     */
    final class NegativeDescClickListener implements View.OnClickListener {
        private final String desc;

        public NegativeDescClickListener(String str) {
            this.desc = str;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CommentStatisticsFragment.showMessage(CommentStatisticsFragment.this, this.desc);
        }
    }

    /**
     * Toggles the tag cloud between three lines and unlimited lines, switching the icon drawable
     * to match.
     */
    final class MoreTagsClickListener implements View.OnClickListener {

        public MoreTagsClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // A max line of exactly 3 means collapsed: expand and show the up icon; any other
            // value collapses back to 3.
            if (CommentStatisticsFragment.getTagFlow(CommentStatisticsFragment.this).maxLine == 3) {
                CommentStatisticsFragment.getMoreTagsIcon(CommentStatisticsFragment.this).setImageResource(Paladin.trace(R.drawable.ic_badge_more_up));
                CommentStatisticsFragment.getTagFlow(CommentStatisticsFragment.this).setMaxLine(Integer.MAX_VALUE);
            } else {
                CommentStatisticsFragment.getTagFlow(CommentStatisticsFragment.this).setMaxLine(3);
                CommentStatisticsFragment.getMoreTagsIcon(CommentStatisticsFragment.this).setImageResource(Paladin.trace(R.drawable.ic_badge_more));
            }
        }
    }

    /**
     * Builds one bar row per ChartItem, scaling each bar against the largest category count given
     * through setMaxCount.
     */
    final class CommentChartAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<ChartItem> items;
        /**
         * Kept as a float so that 75 / maxCount is computed in floating point rather than by
         * integer division.
         */
        private float maxCount;

        public CommentChartAdapter() {
            Object[] objArr = {CommentStatisticsFragment.this};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3c1824a7a9b9c78d227d2dad45d29d0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3c1824a7a9b9c78d227d2dad45d29d0");
            } else {
                // Starts with an empty list so that getCount returns 0 before setItems is called.
                this.items = new ArrayList<>();
            }
        }

        public final void setItems(List<ChartItem> list) {
            this.items = list;
        }

        public final void setMaxCount(float f) {
            this.maxCount = f;
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "936691b92e920126d925d2f6c26a5328", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "936691b92e920126d925d2f6c26a5328")).intValue() : this.items.size();
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eaead45b2c5ef1498459be2300c98b61", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eaead45b2c5ef1498459be2300c98b61") : this.items.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(i), view, viewGroup};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35d55310adb1344bb7146f2a618ef92a", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35d55310adb1344bb7146f2a618ef92a");
            }
            CommentChartViewHolder commentChartViewHolder = null;
            // A new row is inflated and its holder stored in the view tag; a recycled row reuses
            // the holder from its tag.
            if (view == null) {
                view = View.inflate(CommentStatisticsFragment.this.getActivity(), Paladin.trace(R.layout.item_comment_chart), null);
                commentChartViewHolder = new CommentChartViewHolder(view);
                view.setTag(commentChartViewHolder);
            } else {
                commentChartViewHolder = (CommentChartViewHolder) view.getTag();
            }
            // Out-of-range positions and null items return the row unchanged without binding it.
            if (this.items.size() > 0 && i < this.items.size()) {
                final ChartItem chartItem = this.items.get(i);
                if (chartItem == null) {
                    return view;
                }
                Drawable drawable = null;
                // Each bound row of a known type also reports a view event, so a rebind reports it
                // again.
                switch (chartItem.type) {
                    case 1:
                        logChartView("b_waimai_e_9sflvsnd_mv");
                        // falls through to the poi drawable
                    default:
                        drawable = CommentStatisticsFragment.this.getResources().getDrawable(Paladin.trace(R.drawable.progress_comment_poi_chart));
                        break;
                    case 2:
                        logChartView("b_waimai_e_7e2lo40e_mv");
                        drawable = CommentStatisticsFragment.this.getResources().getDrawable(Paladin.trace(R.drawable.progress_comment_food_chart));
                        break;
                    case 3:
                        logChartView("b_waimai_e_rpoeudrz_mv");
                        drawable = CommentStatisticsFragment.this.getResources().getDrawable(Paladin.trace(R.drawable.progress_comment_pkg_chart));
                        break;
                    case 4:
                        logChartView("b_waimai_e_vffoqpqz_mv");
                        drawable = CommentStatisticsFragment.this.getResources().getDrawable(Paladin.trace(R.drawable.progress_comment_logistic_chart));
                        break;
                }
                commentChartViewHolder.tvTitle.setText(chartItem.title);
                commentChartViewHolder.pbChart.setProgressDrawable(drawable);
                // the largest category fills 75 of the bar
                commentChartViewHolder.pbChart.setProgress((int) ((75.0f / this.maxCount) * chartItem.count));
                commentChartViewHolder.tvCount.setText(String.format(AppContext.getContext().getString(R.string.comment_item), Integer.valueOf(chartItem.count)));
                // The listener is set anew on every bind, so a recycled row always opens the route
                // for its current item.
                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View clickedView) {
                        Object[] args = {clickedView};
                        ChangeQuickRedirect redirect = patchRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "034861261f557acd1c772a6a2ec1ed94", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "034861261f557acd1c772a6a2ec1ed94");
                            return;
                        }
                        // The bad-comments route is built with the item's type and count as its
                        // type and totalCount parameters and opened only while the fragment has an
                        // activity; the click is tracked in either case.
                        if (CommentStatisticsFragment.this.getActivity() != null) {
                            String str = "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=customerManage&mrn_component=badComments&type=" + chartItem.type + "&totalCount=" + chartItem.count;
                            Router.getInstance().build(str).open(CommentStatisticsFragment.this.getActivity());
                        }
                        CommentStatisticsFragment.onBadReviewClicked(CommentStatisticsFragment.this, chartItem.type);
                    }
                });
            }
            return view;
        }

        /**
         * Reports a view event on the analysis page with the current store id as the only key.
         */
        private void logChartView(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f24fcacbbf2643a61b5819fa1696e94", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f24fcacbbf2643a61b5819fa1696e94");
            } else {
                OceanTracker.create(this, "c_waimai_e_sa04om1t", str).keys(new String[]{"poi_id"}).values(new Object[]{UserCenter2.getPoiId()}).build().reportView();
            }
        }

        /**
         * ButterKnife.bind fills the annotated fields from the row view that is passed in.
         */
        class CommentChartViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            @BindView(2131493920)
            public ProgressBar pbChart;
            @BindView(2131494364)
            public TextView tvCount;
            @BindView(2131494456)
            public TextView tvTitle;

            public CommentChartViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * One chart bar: type is the category code 1 to 4, title the label shown and count the
     * negative comments in that category.
     */
    static final class ChartItem {
        public static ChangeQuickRedirect patchRedirect;
        public int count;
        public String title;
        public int type;

        public ChartItem() {
        }
    }

    /**
     * Builds the rows of the good and bad food rankings; rankType picks which styling and tracking
     * ids a row uses.
     */
    final class RankFoodAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        public static final int TYPE_BAD = 1;
        public static final int TYPE_GOOD = 0;
        private int rankType;
        private List<CommentStatistic.SpuItem> spuItems;

        public RankFoodAdapter() {
            Object[] objArr = {CommentStatisticsFragment.this};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b008a65448ba6727518753522eebb0c2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b008a65448ba6727518753522eebb0c2");
            }
        }

        public static int getRankType(RankFoodAdapter rankFoodAdapter) {
            return rankFoodAdapter.rankType;
        }

        public final void setSpuItems(List<CommentStatistic.SpuItem> list) {
            this.spuItems = list;
        }

        public final void setRankType(int i) {
            this.rankType = i;
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            // A null item list counts as empty, so getView is not asked for rows before
            // setSpuItems receives a list.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8a1cc3518dcc19a19867e890abd3c4e", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8a1cc3518dcc19a19867e890abd3c4e")).intValue() : this.spuItems != null ? this.spuItems.size() : 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02d73f31666080a4b7c3bd260c3935fa", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02d73f31666080a4b7c3bd260c3935fa") : this.spuItems.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(final int i, View view, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(i), view, viewGroup};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b434f6c1d45b80629c64ee5832a328f", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b434f6c1d45b80629c64ee5832a328f");
            }
            RankFoodViewHolder rankFoodViewHolder = null;
            if (view == null) {
                view = View.inflate(CommentStatisticsFragment.this.getActivity(), Paladin.trace(R.layout.adapter_food_rank), null);
                rankFoodViewHolder = new RankFoodViewHolder(view);
                view.setTag(rankFoodViewHolder);
            } else {
                rankFoodViewHolder = (RankFoodViewHolder) view.getTag();
            }
            // The placeholder is set before loading because a recycled row may still show the
            // previous item's picture.
            rankFoodViewHolder.ivFoodPic.setImageResource(Paladin.trace(R.drawable.icon_feedback_default));
            if (this.spuItems.size() > 0 && i < this.spuItems.size()) {
                final CommentStatistic.SpuItem spuItem = this.spuItems.get(i);
                if (spuItem == null) {
                    return view;
                }
                // Loads the item picture with memory and disk caching, keeping the placeholder
                // until the image arrives.
                ImageLoader2.getInstance().with(CommentStatisticsFragment.this).load(spuItem.pic).useMemoryCache(true).useDiskCache(true).placeholder(Paladin.trace(R.drawable.icon_feedback_default)).into(rankFoodViewHolder.ivFoodPic);
                // The rank label is the one-based position, so the first row shows rank 1.
                String string = AppContext.getContext().getString(R.string.comment_num_str, Integer.valueOf(i + 1));
                rankFoodViewHolder.tvFoodNo.setText(string);
                rankFoodViewHolder.tvFoodName.setText(spuItem.name);
                // Good ranking: white rank number, coloured badges for the first three positions
                // and the like count from spuItem.tag.
                if (this.rankType == 0) {
                    OceanTracker.create(this, "c_waimai_e_sa04om1t", "b_waimai_e_woelop7a_mv").keys(new String[]{"poi_id"}).values(new Object[]{UserCenter2.getPoiId()}).build().reportView();
                    rankFoodViewHolder.tvFoodNo.setTextColor(CommentStatisticsFragment.this.getResources().getColor(R.color.text_white));
                    // Only positions 0, 1 and 2 get a background here; rows from position 3 on
                    // have no background set in this branch.
                    if (i == 0) {
                        rankFoodViewHolder.tvFoodNo.setBackgroundResource(Paladin.trace(R.drawable.bg_food_corner_red));
                    } else if (i == 1) {
                        rankFoodViewHolder.tvFoodNo.setBackgroundResource(Paladin.trace(R.drawable.bg_food_corner_orange));
                    } else if (i == 2) {
                        rankFoodViewHolder.tvFoodNo.setBackgroundResource(Paladin.trace(R.drawable.bg_food_corner_yellow));
                    }
                    CompoundDrawableUtils.setDrawable(rankFoodViewHolder.tvRank, Paladin.trace(R.drawable.icon_good_food), 1);
                    rankFoodViewHolder.tvRank.setText(AppContext.getContext().getString(R.string.comment_like, Integer.valueOf(spuItem.tag)));
                } else {
                    // Bad ranking: grey rank number and badge at every position and the unlike
                    // count from spuItem.tag.
                    OceanTracker.create(this, "c_waimai_e_sa04om1t", "b_waimai_e_nsitd0jd_mv").keys(new String[]{"poi_id"}).values(new Object[]{UserCenter2.getPoiId()}).build().reportView();
                    rankFoodViewHolder.tvFoodNo.setTextColor(CommentStatisticsFragment.this.getResources().getColor(R.color.text_gray_middle));
                    rankFoodViewHolder.tvFoodNo.setBackgroundResource(Paladin.trace(R.drawable.bg_food_corner_gray));
                    CompoundDrawableUtils.setDrawable(rankFoodViewHolder.tvRank, Paladin.trace(R.drawable.icon_bad_food), 1);
                    rankFoodViewHolder.tvRank.setText(AppContext.getContext().getString(R.string.comment_unlike, Integer.valueOf(spuItem.tag)));
                }
                rankFoodViewHolder.tvPraise.setText(AppContext.getContext().getString(R.string.comment_degree_of_praise, Integer.valueOf(spuItem.praise)));
                rankFoodViewHolder.tvSaleNum.setText(AppContext.getContext().getString(R.string.comment_monthly_amortization, Integer.valueOf(spuItem.praise)));
                // The divider is hidden on the last row only, so it never appears below the final
                // item.
                rankFoodViewHolder.divider.setVisibility(i == this.spuItems.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                rankFoodViewHolder.llRankView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View clickedView) {
                        Object[] args = {clickedView};
                        ChangeQuickRedirect redirect = patchRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "be876d60e8badc5b0edc742669322c6c", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "be876d60e8badc5b0edc742669322c6c");
                            return;
                        }
                        if (CommentStatisticsFragment.this.getActivity() != null) {
                            // The list kind is reported as rankType + 1, so the good list sends 1
                            // and the bad list 2; the product-comments route gets the item's
                            // wmSpuId.
                            OceanTracker.create(this, "c_waimai_e_g9qhu6l0", "b_waimai_e_m9p6vymi_mv").keys(new String[]{"poi_id", "good_bad_listdistinction"}).values(UserCenter2.getPoiId(), Integer.valueOf(RankFoodAdapter.getRankType(RankFoodAdapter.this) + 1)).build().reportView();
                            String str = "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=customerManage&mrn_component=productComments&spuId=" + spuItem.wmSpuId;
                            Router.getInstance().build(str).open(CommentStatisticsFragment.this.getActivity());
                        }
                    }
                });
            }
            return view;
        }

        class RankFoodViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            @BindView(2131493255)
            public View divider;
            @BindView(2131493571)
            public ImageView ivFoodPic;
            @BindView(2131493676)
            public LinearLayout llRankView;
            @BindView(2131494374)
            public TextView tvFoodName;
            @BindView(2131494375)
            public TextView tvFoodNo;
            @BindView(2131494421)
            public TextView tvPraise;
            @BindView(2131494424)
            public TextView tvRank;
            @BindView(2131494439)
            public TextView tvSaleNum;

            public RankFoodViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds one legend row per level note, showing its text beside a swatch in its colour.
     */
    final class LevelDescAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<CommentStatistic.PriseNoteItem> priseNotes;

        public LevelDescAdapter() {
            Object[] objArr = {CommentStatisticsFragment.this};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "717fbe7e4ca85d012c870d9a01eea6af", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "717fbe7e4ca85d012c870d9a01eea6af");
            }
        }

        public final void setPriseNotes(List<CommentStatistic.PriseNoteItem> list) {
            this.priseNotes = list;
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            // A null note list counts as empty.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86f4129559a6278959801d62b17cdfaf", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86f4129559a6278959801d62b17cdfaf")).intValue() : this.priseNotes != null ? this.priseNotes.size() : 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e47749e2ee5c7fd4a7b79b209dff86cf", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e47749e2ee5c7fd4a7b79b209dff86cf") : this.priseNotes.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(i), view, viewGroup};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90719cb650dafe5d0541c4b7b0f50a88", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90719cb650dafe5d0541c4b7b0f50a88");
            }
            LevelDescViewHolder levelDescViewHolder = null;
            if (view == null) {
                view = View.inflate(CommentStatisticsFragment.this.getActivity(), Paladin.trace(R.layout.adapter_comment_level_desc), null);
                levelDescViewHolder = new LevelDescViewHolder(view);
                view.setTag(levelDescViewHolder);
            } else {
                levelDescViewHolder = (LevelDescViewHolder) view.getTag();
            }
            if (this.priseNotes.size() > 0 && i < this.priseNotes.size()) {
                CommentStatistic.PriseNoteItem priseNoteItem = this.priseNotes.get(i);
                if (priseNoteItem == null) {
                    return view;
                }
                levelDescViewHolder.tvLevelDesc.setText(priseNoteItem.text);
                try {
                    // A colour Color.parseColor rejects is logged and the swatch keeps its
                    // previous background.
                    levelDescViewHolder.levelColor.setBackgroundColor(Color.parseColor("#" + priseNoteItem.color));
                } catch (IllegalArgumentException e) {
                    LogUtils.logException(e);
                }
                // Weight 1 for every legend row, matching the weight total the value labels are
                // given in LevelValueAdapter.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            }
            return view;
        }

        class LevelDescViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            @BindView(2131493627)
            public View levelColor;
            @BindView(2131494393)
            public TextView tvLevelDesc;

            public LevelDescViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds the percentage labels that sit between and around the level rows in the legend
     * dialog.
     */
    final class LevelValueAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<String> texts;

        public LevelValueAdapter() {
            Object[] objArr = {CommentStatisticsFragment.this};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fe2d450e5946cd6e280ff0d878776f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fe2d450e5946cd6e280ff0d878776f3");
            }
        }

        public final void setTexts(List<String> list) {
            this.texts = list;
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb94c7d8585ae411788918d6a52e55c7", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb94c7d8585ae411788918d6a52e55c7")).intValue() : this.texts != null ? this.texts.size() : 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57b3de93cd46f207b52d4ad063bc7e4c", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57b3de93cd46f207b52d4ad063bc7e4c") : this.texts.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(i), view, viewGroup};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66a801de9f81da2a559df8811f3cffb6", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66a801de9f81da2a559df8811f3cffb6");
            }
            LevelValueViewHolder levelValueViewHolder = null;
            if (view == null) {
                view = View.inflate(CommentStatisticsFragment.this.getActivity(), Paladin.trace(R.layout.adapter_comment_level_value), null);
                levelValueViewHolder = new LevelValueViewHolder(view);
                view.setTag(levelValueViewHolder);
            } else {
                levelValueViewHolder = (LevelValueViewHolder) view.getTag();
            }
            String str = this.texts.get(i);
            levelValueViewHolder.tvLevelValue.setText(str);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            // The first and last labels take half weight and hug the left and right edges; middle
            // labels take full weight and are centred. With four labels the weights are 0.5, 1, 1
            // and 0.5.
            if (i == 0) {
                levelValueViewHolder.tvLevelValue.setGravity(Gravity.LEFT);
                layoutParams.weight = 0.5f;
            } else if (i == this.texts.size() - 1) {
                levelValueViewHolder.tvLevelValue.setGravity(Gravity.RIGHT);
                layoutParams.weight = 0.5f;
            } else {
                levelValueViewHolder.tvLevelValue.setGravity(Gravity.CENTER);
                layoutParams.weight = 1.0f;
            }
            view.setLayoutParams(layoutParams);
            return view;
        }

        class LevelValueViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            @BindView(2131494357)
            public TextView tvLevelValue;

            public LevelValueViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
