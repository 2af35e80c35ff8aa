/*
 * Shows a portrait-only help panel anchored to the bottom of the screen, listing recommended
 * questions and up to three community answers; each one opens its URL through RouteBuilder and
 * then closes the panel. onActivityCreated binds the views and reads the help type, edit mode,
 * page source and classification extras from the launching Intent. onResume then asks
 * HelperPresenter to load a question list when a type is given, or to search by the first
 * classification name when the page source is 10. The resulting HelperModel arrives in
 * loadQuestionModel, which rebuilds the question rows and the community section; a null model or
 * loadQuestionModelFail finishes the activity. Click analytics use a page id chosen from the help
 * type and the edit mode.
 */
package com.sankuai.meituan.retail.view;

import com.sankuai.wme.RouteBuilder;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.HelperCommunityAnswerModel;
import com.sankuai.meituan.retail.domain.bean.HelperModel;
import com.sankuai.meituan.retail.domain.bean.HelperSubModel;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.HelperPresenter;
import com.sankuai.meituan.retail.HelperContract;
import com.sankuai.wme.WmRouterHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the view side of HelperContract; the view fields below can be used only after
 * ButterKnife.bind runs in onActivityCreated.
 */
public class HelperActivity extends RetailMVPActivity<HelperPresenter> implements HelperContract.HelperView {

    public static final String TAG_TRAINING_COURSE = "38";
    public static final String TAG_BUSINESS_PROBLEM = "37";

    /**
     * Intent extra keys read in both onActivityCreated and onNewIntent; the classification ids and
     * names are read as strings and the page source as an int.
     */
    public static final String CLASSFY1ID = "classify1Id";
    public static final String CLASSFY1NAME = "classify1Name";
    public static final String CLASSFY2ID = "classify2Id";
    public static final String CLASSFY2NAME = "classify2Name";
    public static final String PAGESOURCE = "pageSource";
    @BindView(R.id.tv_title)
    public TextView                                  mTvTitle;
    @BindView(R.id.ll_container_question)
    public LinearLayout                              mLlQuestion;
    @BindView(R.id.tv_question_more)
    public View mTvQuestionMore;
    @BindView(R.id.ll_container_community)
    public LinearLayout    mLlCommunityContainer;
    @BindView(R.id.tv_community_list1)
    public TextView        mCommunityList1TextView;
    @BindView(R.id.container_community_list1)
    public View            mCommunityList1Container;
    @BindView(R.id.tv_community_list2)
    public TextView        mCommunityList2TextView;
    @BindView(R.id.container_community_list2)
    public View            mCommunityList2Container;
    @BindView(R.id.tv_community_list3)
    public TextView        mCommunityList3TextView;
    @BindView(R.id.container_community_list3)
    public View            mCommunityList3Container;
    @BindView(R.id.more_community)
    public View            mCommunityMoreView;
    @BindView(R.id.container_content)
    public View mContentContainer;   // 内容区域
    @BindView(R.id.iv_close)
    public View mImageClose;        // 关闭按钮
    /**
     * -1 marks an absent extra; onResume and getTypeOrPageSource fall back to mPageSource only
     * while mType stays -1.
     */
    public int                                       mType                    = -1;  // helpType
    public int                                       mMode                    = -1;  // editFoodType
    /**
     * Resolved once in onActivityCreated and applied to every generated question row.
     */
    public int                                       textColorBlack;
    public int                                       TEXT_HELP_ITEM_SIZE      = 15;
    public int                                       TEXT_IMG_ITEM_PADDING    = 10;
    public int                                       TEXT_ITEM_HEIGHT_MIN     = 35;
    public int                                       TEXT_ITEM_PADDING_TOP_BOTTOM = 10;
    /**
     * Only the value 10 triggers a search in onResume; it is also reported in place of mType when
     * no type was passed.
     */
    public int mPageSource = -1;
    /**
     * getStringExtra returns null for a missing key, so these empty defaults are overwritten with
     * null; classify1Name is checked with TextUtils.isEmpty before it is used in the title.
     */
    public String classify1Id = "";
    public String classify1Name = "";
    public String classify2Id = "";
    public String classify2Name = "";


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕方向
        fixedOrientation(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Copies the current window attributes, then widens them to full width and height with
        // bottom gravity, so the layout sits against the bottom edge.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Binding must happen before any @BindView field is touched, starting with mTvTitle below.
        ButterKnife.bind(this);
        hideTitleView();
        textColorBlack = ContextCompat.getColor(getContext(), R.color.retail_add_poster_bg_dark);
        mType = IntentExtras.getIntExtra(getIntent(), "type", -1);
        mMode = IntentExtras.getIntExtra(getIntent(), "edit_food_type", -1);
        mPageSource = IntentExtras.getIntExtra(getIntent(), PAGESOURCE, -1);
        classify1Id = getIntent().getStringExtra(CLASSFY1ID);
        classify1Name = getIntent().getStringExtra(CLASSFY1NAME);
        classify2Id = getIntent().getStringExtra(CLASSFY2ID);
        classify2Name = getIntent().getStringExtra(CLASSFY2NAME);
        // Order matters: a non-empty classify1Name overrides the type-9 title, so a name "A"
        // produces "A" followed by the fixed suffix.
        if (mType == 9) {
            mTvTitle.setText(R.string.retail_shop_decoration_freq_ques);
        }
        if (!TextUtils.isEmpty(classify1Name)) {
            mTvTitle.setText(classify1Name + "常见问题");
        }

        // 内容超过屏幕高度时，限制为屏幕高度的80%
        mContentContainer.post(new Runnable() {
            @Override
            public void run() {
                if (mContentContainer.getMeasuredHeight() > ScreenUtils.getScreenHeight()) {
                    int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.8f);
                    ViewGroup.LayoutParams layoutParams = mContentContainer.getLayoutParams();
                    layoutParams.height = maxHeight;
                    mContentContainer.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_layout_activity_bottom_helper);
    }

    @Override
    public PresenterProvider2<HelperPresenter> getPresenterFactory() {
        // Returns a provider that creates a new HelperPresenter on every getPresenter call.
        return new PresenterProvider2<HelperPresenter>() {
            @Override
            public HelperPresenter getPresenter() {
                return new HelperPresenter();
            }
        };
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras from getIntent(); the edit_food_type fallback here is 2, not -1, so
        // a missing extra selects the mMode == 2 page id for type 8 in getPageCid.
        mType = IntentExtras.getIntExtra(this.getIntent(), "type", -1);
        mMode = IntentExtras.getIntExtra(this.getIntent(), "edit_food_type", 2);
        mPageSource = IntentExtras.getIntExtra(this.getIntent(), PAGESOURCE, -1);
        classify1Id = this.getIntent().getStringExtra(CLASSFY1ID);
        classify1Name = this.getIntent().getStringExtra(CLASSFY1NAME);
        classify2Id = this.getIntent().getStringExtra(CLASSFY2ID);
        classify2Name = this.getIntent().getStringExtra(CLASSFY2NAME);
    }

    @Override
    public void onResume() {
        // The open event is reported before super.onResume, with the type or, when no type was
        // given, the page source.
        OnlineEventReporter.reportEvent(this, getTypeOrPageSource());
        super.onResume();

        // Runs on every resume, so the data is requested again each time the panel returns to the
        // foreground; when mType is -1 and the page source is not 10, nothing is loaded.
        if (mType != -1) {
            if (getPresenter() != null) {
                getPresenter().loadQuestionList();
            }
        } else {
            if (10 == mPageSource) {
                if (getPresenter() != null) {
                    getPresenter().searchQuestions(classify1Name);
                }
            }
        }
    }

    private int getTypeOrPageSource() {
        // Example: mType -1 with mPageSource 10 yields 10; mType 9 yields 9 whatever the page
        // source.
        return mType == -1 ? mPageSource : mType;
    }

    @Override
    public int getHelpType() {
        return mType;
    }

    /**
     * Maps the help type to an analytics page id, with type 8 split by edit mode: mMode 2 picks
     * the first id and any other mode the second. Types outside the listed cases give an empty
     * string.
     */
    private String getPageCid() {
        String pageCid = "";
        switch (getHelpType()) {
            case 8:
                if (mMode == 2) {
                    pageCid = "c_rysx78qa";
                } else {
                    pageCid = "c_rqzhovbq";
                }
                break;
            case 5:
                pageCid = "c_qijuc627";
                break;
            case 7:
                pageCid = "c_g3jna9g4";
                break;
            case 4:
                pageCid = "c_vhzk0nvp";
                break;
            case 6:
                pageCid = "c_6qyvrio1";
                break;
            case 9:
                pageCid = "c_ixvoza_online_e_5rcpechn";
                break;
            default:
                break;
        }
        return pageCid;
    }

    @Override
    public void loadQuestionModel(final HelperModel model) {

        // A null model closes the panel instead of showing empty sections.
        if (model == null) {
            finish();
            return;
        }

        // The lambda captures this model, so after a reload the More row routes to the newest
        // model's url.
        mTvQuestionMore.setOnClickListener((v) -> {
            AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_3h5pqqsw_mc").sendClick();
            OnlineEventReporter.reportSecondEvent(getTypeOrPageSource());
            new RouteBuilder(model.url).open(HelperActivity.this);
            finish();
        });
        if (TextUtils.isEmpty(model.url)) {
            mTvQuestionMore.setVisibility(View.GONE);
        } else {
            mTvQuestionMore.setVisibility(View.VISIBLE);
        }

        // Clearing first keeps rows from piling up, since every resume can deliver a new model.
        mLlQuestion.removeAllViews();
        // A null list counts as zero, which hides the question container.
        int count = model.recommendQuestionDTOList != null ? model.recommendQuestionDTOList.size() : 0;
        for (int i = 0; i < count; i++) {
            TextView textView = generateOftenAppearQuestionView(model, i);
            mLlQuestion.addView(textView);
        }

        if (count <= 0) {
            mLlQuestion.setVisibility(View.GONE);
        } else {
            mLlQuestion.setVisibility(View.VISIBLE);
        }

        if (model.communityPeersAnswersList != null && model.communityPeersAnswersList.size() > 0) {
            initCommunityView(model);
        } else {
            mLlCommunityContainer.setVisibility(View.GONE);
        }
    }

    private void initCommunityView(final HelperModel model) {
        if (model == null) {
            finish();
            return;
        }
        // All three slots start hidden and initCommunityListItem re-shows only the valid ones, so
        // entries left over from a previous model disappear.
        mLlCommunityContainer.setVisibility(View.VISIBLE);
        mCommunityList1Container.setVisibility(View.GONE);
        mCommunityList2Container.setVisibility(View.GONE);
        mCommunityList3Container.setVisibility(View.GONE);
        TextView[] textViewList = {mCommunityList1TextView, mCommunityList2TextView, mCommunityList3TextView};
        View[] containerViewList = {mCommunityList1Container, mCommunityList2Container, mCommunityList3Container};
        initCommunityListItem(model, textViewList, containerViewList);
        // Tapping More with an empty communityPeersAnswersUrl does nothing and leaves the panel
        // open.
        mCommunityMoreView.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(model.communityPeersAnswersUrl)) {
                return;
            }
            OnlineEventReporter.reportFourthEvent(getTypeOrPageSource());
            new RouteBuilder(model.communityPeersAnswersUrl).open(HelperActivity.this);
            finish();
        });
    }

    private void initCommunityListItem(final HelperModel model, TextView[] textViewList, View[]
            containerViewList) {
        // Fills at most three slots. Indexes past the list size are skipped, but the first entry
        // that is null, has no title or has an empty url ends the loop, so every later slot stays
        // hidden; with answers [valid, no url, valid], only slot one shows.
        for (int index = 0; index < 3; index++) {
            if (model.communityPeersAnswersList.size() <= index) {
                continue;
            }
            // Held final so each slot's click listener opens its own answer's url.
            final HelperCommunityAnswerModel answer = model.communityPeersAnswersList.get(index);
            if (answer == null || answer.postTitle == null || TextUtils.isEmpty(answer.url)) {
                return;
            }
            textViewList[index].setText(answer.postTitle);
            containerViewList[index].setVisibility(View.VISIBLE);
            containerViewList[index].setOnClickListener((v) -> {
                OnlineEventReporter.reportThirdEvent(getTypeOrPageSource());
                new RouteBuilder(answer.url)
                        .open(HelperActivity.this);
                finish();
            });
        }
    }

    @NotNull
    private TextView generateOftenAppearQuestionView(final HelperModel model, int index) {
        // name is captured so the click handler can send it as the analytics title.
        final HelperSubModel subModel = model.recommendQuestionDTOList.get(index);
        final String name = subModel.name;
        TextView questionTextView = new TextView(HelperActivity.this);
        questionTextView.setText(subModel.name);
        questionTextView.setTextColor(textColorBlack);
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        questionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Sizes are converted from dp: each row is at least 35 dp tall, with 10 dp of padding at
        // top and bottom and none at the sides.
        questionTextView.setMinHeight(ViewUtils2.dpToPx(35.0F));
        questionTextView.setBackground(ContextCompat.getDrawable(
                HelperActivity.this, Paladin.trace
                (R.drawable.retail_bg_text_white_selector)));
        questionTextView.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT));
        int padding = ViewUtils2.dpToPx(10.0F);
        questionTextView.setPadding(0, padding, 0, padding);
        // A tap logs the click with the question title, reports the first event, opens the
        // question url and closes the panel.
        questionTextView.setOnClickListener((view) -> {
            AnalyticsHelper.createBuilder(getPageCid(), "b_shangou_online_e_5a1185p1_mc")
                    .addParam("title", name)
                    .sendClick();
            OnlineEventReporter.reportFirstEvent(getTypeOrPageSource());
            new RouteBuilder(subModel.url).open(HelperActivity.this);
            finish();
        });
        return questionTextView;
    }


    @Override
    public void loadQuestionModelFail() {
        // A failed load closes the panel rather than leaving it empty.
        finish();
    }

    @OnClick(R.id.btn_close)
    public void onClickClose(View view) {
        finish();
    }
}
