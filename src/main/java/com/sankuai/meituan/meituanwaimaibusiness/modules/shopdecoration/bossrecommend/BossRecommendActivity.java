/*
 * Lets a shop owner view and change how the boss recommendation works: off, intelligent, or custom
 * goods. On create it binds the views and fetches the shop decoration data. It stores the
 * recommend type, the goods count and the question list in fields, then fills an expandable
 * question list. refreshRecommendMode redraws the switch, checkboxes and custom panel from those
 * fields, and every path that changes them calls it afterward. Switch and intelligent clicks send
 * the new type to the server and commit it to the fields only on success, while the custom option
 * changes the fields locally and opens a goods selection screen whose result updates the count.
 * Every method first asks PatchProxy whether a replacement is registered and, if so, hands the
 * call over and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceRequest;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.widget.ShopCheckbox;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.TextViewUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

/**
 * showProgress, hideProgress, showToastAndFinish and getNetWorkTag are called unqualified below,
 * so they come from the inherited FinishDelayedActivity chain.
 */
public class BossRecommendActivity extends FinishDelayedActivity {
    /**
     * The selection screen's result carries the chosen goods count under this key;
     * onActivityResult reads the same string as a literal.
     */
    public static final String KEY_RECOMMEND_SPU_COUNT       = "key_recommend_spu_count";
    /**
     * Holds the same value as the literal request code 1000 passed to startActivityForResult and
     * checked in onActivityResult, so the three must change together.
     */
    private static final int   KEY_REQUEST_SELECT_GOODS       = 1000;
    /**
     * Passed as the redirect argument to every PatchProxy.isSupport and accessDispatch call made
     * by this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so no code may touch them before
     * setContentView and bind have run.
     */
    @BindView(R.id.valid_time_divide_line)                 public MTSwitch                   mRecommendSwitch;
    @BindView(com.sankuai.meituan.shell.R.id.edit_valid_time)          public TextView                   mTvBossRecommendStatus;
    @BindView(R.id.valid_date_title)                          public View                       mModeContainer;
    @BindView(R.id.product_divide_line)                             public ShopCheckbox mCustomCheckbox;
    @BindView(com.sankuai.meituan.shell.R.id.ll_date_group)                 public LinearLayout               mCustomModeView;
    @BindView(com.sankuai.meituan.shell.R.id.valid_time_day)              public ShopCheckbox mIntelligentCheckbox;
    @BindView(com.sankuai.meituan.shell.R.id.valid_week)                 public TextView                   tvIntelligentIndicate;
    @BindView(com.sankuai.meituan.shell.R.id.poster_product_list)                 public TextView                   tvChooseFoodCount;
    @BindView(com.sankuai.meituan.shell.R.id.link_product_num)                 public TextView                   tvCustomIndicate;
    @BindView(com.sankuai.meituan.shell.R.id.ll_product_add)                        public SimpleListView             mQuestionListView;
    /**
     * Server-supplied questions. The adapter reads this field on each getCount and getView, and
     * each entry's needShowDesc flag holds whether its answer is expanded.
     */
    List<ShopDecorationResponse.ShopDecorationEntity.RecommendQuestionEntity> mRecommendQuestion;
    /**
     * The current mode, either as loaded, as confirmed by a successful setRecommend, or as set
     * locally by setCustomMode; it stays 0 until the load succeeds.
     */
    int mRecommendType = 0;
    /**
     * The number of goods chosen for custom mode; refreshRecommendMode uses it to pick the prompt
     * text and icon.
     */
    int mRecommendSpuCount = 0;
    /**
     * Read from the launching intent; when true, a successful load also shows the set-success
     * dialog.
     */
    boolean mNeedShowKnow = false;

    /**
     * When PatchProxy reports a replacement, construction work is dispatched to it; otherwise the
     * constructor does nothing beyond the implicit super call.
     */
    public BossRecommendActivity() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "b8230c29854df42058caa2e667a61571", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "b8230c29854df42058caa2e667a61571", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the whole body below is skipped, including super.onCreate; the same guard opens every
        // method here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, BossRecommendActivity.changeQuickRedirect, false, "b337ed3517b2cd245d93ea95fe98d5b1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, BossRecommendActivity.changeQuickRedirect, false, "b337ed3517b2cd245d93ea95fe98d5b1", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_boss_recommend);
            // Binding has to come after setContentView and before loadBossRecommend, because the
            // load callback writes to the bound views.
            ButterKnife.bind(this);
            final Intent intent = this.getIntent();
            if (intent != null) {
                // This defaults to false when the extra is absent, and a null intent also leaves
                // it false.
                this.mNeedShowKnow = intent.getBooleanExtra("key_need_show_know", false);
            }
            // The screen is filled only by this request; until it succeeds, the fields keep their
            // defaults and refreshRecommendMode has not run.
            this.loadBossRecommend();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "5c7522260e1f1bd4dc0d718cec2d1761", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "5c7522260e1f1bd4dc0d718cec2d1761", new Class[0], Void.TYPE);
        } else {
            // The page view is recorded before super.onResume on each resume, under the same page
            // id the click events below use.
            OceanTracker.trackPageView(this, "c_uzsgcsfd");
            super.onResume();
        }
    }

    private void loadBossRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "e07365c857db6f0185dd338c1a8e023b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "e07365c857db6f0185dd338c1a8e023b", new Class[0], Void.TYPE);
        } else {
            // The progress shown here is hidden by the doOnTerminate action, which RxJava runs on
            // both completion and error, so the indicator does not stay up after a failed request.
            this.showProgress(R.string.loading);
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getShopDecorationInfo().doOnTerminate((rx.functions.Action0)new rx.functions.Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "955e16f5da5eafdcc8fa4341b762daa1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "955e16f5da5eafdcc8fa4341b762daa1", new Class[0], Void.TYPE);
                    } else {
                        BossRecommendActivity.this.hideProgress();
                    }
                }
            }), (com.sankuai.meituan.wmnetwork.response.ResponseCallback)new com.sankuai.meituan.wmnetwork.response.ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(final BaseResponse baseResponse) {
                    Label_0148:
                    {
                        // If PatchProxy takes the call, the labelled block is left and none of the
                        // response handling below runs.
                        if (PatchProxy.isSupport(new Object[]{(ShopDecorationResponse)baseResponse}, this, changeQuickRedirect, false, "7b982b4ec65193dc1003590da23497c4", 4611686018427387904L, new Class[]{ShopDecorationResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{(ShopDecorationResponse)baseResponse}, this, changeQuickRedirect, false, "7b982b4ec65193dc1003590da23497c4", new Class[]{ShopDecorationResponse.class}, Void.TYPE);
                            break Label_0148;
                        }
                        final ShopDecorationResponse shopDecorationResponse = (ShopDecorationResponse)baseResponse;
                        // A null response, a response whose isSuccess is false, or one with null
                        // data all go to loadDataError, which leaves the screen; nothing after
                        // this runs in those cases.
                        if (shopDecorationResponse == null || !shopDecorationResponse.isSuccess() || shopDecorationResponse.data == null) {
                            BossRecommendActivity.this.loadDataError();
                            return;
                        }
                        // The dialog depends only on the intent flag, so it appears on every
                        // successful load of a screen opened with that flag set.
                        if (BossRecommendActivity.this.mNeedShowKnow) {
                            DialogHelper.showDialog(BossRecommendActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
                        }
                        final ShopDecorationResponse.ShopDecorationEntity data = shopDecorationResponse.data;
                        // All three fields are filled before the adapter is installed and
                        // refreshRecommendMode runs, because both read these fields rather than
                        // the response.
                        BossRecommendActivity.this.mRecommendType = data.recommendType;
                        BossRecommendActivity.this.mRecommendQuestion = data.recommendQuestion;
                        BossRecommendActivity.this.mRecommendSpuCount = data.recommendSpuCount;
                        BossRecommendActivity.this.mQuestionListView.setAdapter(new SimpleListView.Adapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final int getCount() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32950da9938148af40a0f927347f3e99", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                                    return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32950da9938148af40a0f927347f3e99", new Class[0], Integer.TYPE);
                                }
                                // A null question list gives zero rows instead of throwing.
                                if (BossRecommendActivity.this.mRecommendQuestion != null) {
                                    return BossRecommendActivity.this.mRecommendQuestion.size();
                                }
                                return 0;
                            }

                            @Override
                            public final View getView(final int n, final ViewGroup viewGroup) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(n), viewGroup}, this, changeQuickRedirect, false, "588677dd1e6fd2c03cb1252dd7d9a9de", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
                                    return (View)PatchProxy.accessDispatch(new Object[]{new Integer(n), viewGroup}, this, changeQuickRedirect, false, "588677dd1e6fd2c03cb1252dd7d9a9de", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
                                }
                                // A new row is inflated on every call, because no recycled view is
                                // passed in, so each call binds a fresh layout.
                                final View inflate = LayoutInflater.from(BossRecommendActivity.this).inflate(R.layout.item_layout_boss_recommend_question, viewGroup, false);
                                // An index at or past the end, such as n = 3 with 3 questions,
                                // returns the inflated row without text instead of throwing.
                                if (BossRecommendActivity.this.mRecommendQuestion == null || BossRecommendActivity.this.mRecommendQuestion.size() <= n) {
                                    return inflate;
                                }
                                final TextView textView = (TextView)inflate.findViewById(R.id.question_title);
                                final TextView textView2 = (TextView)inflate.findViewById(R.id.question_desc);
                                final ShopDecorationResponse.ShopDecorationEntity.RecommendQuestionEntity recommendQuestionEntity = BossRecommendActivity.this.mRecommendQuestion.get(n);
                                textView.setText((CharSequence)recommendQuestionEntity.question);
                                textView2.setText((CharSequence)recommendQuestionEntity.answer);
                                // needShowDesc sets both the answer's visibility and the arrow:
                                // true shows the answer with the up arrow, and false hides it with
                                // the down arrow.
                                if (recommendQuestionEntity.needShowDesc) {
                                    textView2.setVisibility(View.VISIBLE);
                                    TextViewUtils.setCompoundDrawables(textView, -1, -1, R.drawable.icon_arrow_gray_up, -1);
                                } else {
                                    textView2.setVisibility(View.GONE);
                                    TextViewUtils.setCompoundDrawables(textView, -1, -1, R.drawable.icon_arrow_gray_down, -1);
                                }
                                // Tapping the question toggles its answer
                                textView.setOnClickListener(new View.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(final View view) {
                                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "57b4a3070f878056010a3c5812a80e26", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "57b4a3070f878056010a3c5812a80e26", new Class[]{View.class}, Void.TYPE);
                                            return;
                                        }
                                        // The flag is flipped on the shared entity rather than on
                                        // the view, so the next getView reads the new state;
                                        // refreshViews then redraws the list to show it.
                                        recommendQuestionEntity.needShowDesc = !recommendQuestionEntity.needShowDesc;
                                        BossRecommendActivity.this.mQuestionListView.refreshViews();
                                    }
                                });
                                return inflate;
                            }
                        });
                        // This runs last, after the fields above are set, so the switch and mode
                        // panels reflect the loaded type and count.
                        BossRecommendActivity.this.refreshRecommendMode();
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull final ResponseError responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "632c46f31142ecbc33c9704e2bc40db1", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "632c46f31142ecbc33c9704e2bc40db1", new Class[]{ResponseError.class}, Void.TYPE);
                    } else {
                        // The inherited error handling runs first, then the screen closes through
                        // loadDataError, just as it does for an unsuccessful response.
                        super.onErrorResponse(responseError);
                        BossRecommendActivity.this.loadDataError();
                    }
                }
            }, this.getNetWorkTag());
        }
    }

    final void loadDataError() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "ef113d539cf5db144f17d27adba1a033", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "ef113d539cf5db144f17d27adba1a033", new Class[0], Void.TYPE);
        } else {
            // A failed load does not retry; it shows the load error message and finishes the
            // activity through the inherited helper.
            this.showToastAndFinish(R.string.load_data_error);
        }
    }

    // Recommend type 0 turns the feature off, 1 is custom goods, 2 is intelligent
    final void refreshRecommendMode() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "2b826170067ae9e09f86e7b3a1bf8c39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "2b826170067ae9e09f86e7b3a1bf8c39", new Class[0], Void.TYPE);
            return;
        }
        // Example with type 1 and 3 goods: b is false, so the switch is checked, the mode
        // container shows, and the status reads open. The intelligent checkbox is unchecked and
        // its hint hidden, and the custom branch shows custom_selected_goods formatted with 3 plus
        // the edit icon. With 0 goods, the text is custom_select_goods with the add icon.
        final boolean b = this.mRecommendType == 0;
        this.mRecommendSwitch.setChecked(!b);
        int visibility;
        if (b) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        this.mModeContainer.setVisibility(visibility);
        final TextView mTvBossRecommendStatus = this.mTvBossRecommendStatus;
        String s;
        if (b) {
            s = this.getResources().getString(R.string.boss_recommend_status_close);
        } else {
            s = this.getResources().getString(R.string.boss_recommend_status_open);
        }
        mTvBossRecommendStatus.setText((CharSequence)s);
        // Any type other than 0, 1 or 2 leaves the switch on and the container visible, but
        // neither checkbox checked and both hints hidden.
        this.mIntelligentCheckbox.setChecked(this.mRecommendType == 2);
        final TextView tvIntelligentIndicate = this.tvIntelligentIndicate;
        int visibility2;
        if (this.mRecommendType == 2) {
            visibility2 = View.VISIBLE;
        } else {
            visibility2 = View.GONE;
        }
        tvIntelligentIndicate.setVisibility(visibility2);
        if (this.mRecommendType == 1) {
            this.mCustomCheckbox.setChecked(true);
            this.mCustomModeView.setVisibility(View.VISIBLE);
            String string;
            // A count of zero or below is treated as no goods chosen, for both the text and the
            // icon.
            if (this.mRecommendSpuCount > 0) {
                string = TextFormatUtils.getString(R.string.custom_selected_goods, this.mRecommendSpuCount);
            } else {
                string = TextFormatUtils.getString(R.string.custom_select_goods);
            }
            if (this.mRecommendSpuCount > 0) {
                TextViewUtils.setCompoundDrawables(this.tvChooseFoodCount, R.drawable.icon_boss_edit_food, -1, -1, -1);
            } else {
                TextViewUtils.setCompoundDrawables(this.tvChooseFoodCount, R.drawable.icon_boss_add_food, -1, -1, -1);
            }
            this.tvChooseFoodCount.setText((CharSequence)string);
            this.tvCustomIndicate.setVisibility(View.VISIBLE);
        } else {
            this.mCustomCheckbox.setChecked(false);
            this.mCustomModeView.setVisibility(View.GONE);
            this.tvCustomIndicate.setVisibility(View.GONE);
        }
    }

    @OnClick({2131689841})
    public void setNotSetRecommendMode() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "00c105077ca4bee8ab9b62ec3396edd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "00c105077ca4bee8ab9b62ec3396edd2", new Class[0], Void.TYPE);
        } else {
            // Both the tracked event and the requested type depend on the switch state when the
            // click is handled: checked sends 2 (intelligent) and unchecked sends 0 (off).
            OceanTracker.trackClick(this, "c_uzsgcsfd", this.mRecommendSwitch.isChecked() ? "b_waimai_e_71par53j_mc" : "b_waimai_e_3tmbxsse_mc").build().send();
            int n = 0;
            if (this.mRecommendSwitch.isChecked()) {
                n = 2;
            }
            // A null goods list is passed, so a successful reply sets mRecommendSpuCount to 0.
            this.setRecommend(n, null);
        }
    }

    @OnClick({2131689846})
    public void setIntelligentMode() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "7556a15dbd952ed31626feff71ed7de5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "7556a15dbd952ed31626feff71ed7de5", new Class[0], Void.TYPE);
        } else {
            // The product log entry is written before the click event is sent, and both are
            // recorded even if the following request fails.
            SeedManager.getInstance().getSeedStore().savePmLog("50009974", "click_AI_recommend_type_for_boss_recommend", "click", new String[0]);
            OceanTracker.trackClick(this, "c_uzsgcsfd", "b_waimai_e_yz4srday_mc").build().send();
            // Intelligent mode is requested with no goods list, so on success the count drops to 0
            // and the custom panel hides.
            this.setRecommend(2, null);
        }
    }

    @OnClick({2131689851})
    public void setCustomMode() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "e926a5dbbefd6213986f6a3757f7e705", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "e926a5dbbefd6213986f6a3757f7e705", new Class[0], Void.TYPE);
        } else {
            // Only local state changes here and no request is sent. The type becomes 1 with zero
            // goods, so refreshRecommendMode shows the custom panel with the select-goods prompt
            // until onActivityResult supplies a count.
            this.mRecommendType = 1;
            this.mRecommendSpuCount = 0;
            SeedManager.getInstance().getSeedStore().savePmLog("50009973", "click_self_define_type_for_boss_recommend", "click", new String[0]);
            OceanTracker.trackClick(this, "c_uzsgcsfd", "b_waimai_e_m2z2i91c_mc").build().send();
            this.refreshRecommendMode();
        }
    }

    /**
     * Sends the type and an optional goods list through PictureChoiceRequest and commits them to
     * the fields only after the server accepts, so a failed request leaves the fields at their
     * previous mode.
     */
    private void setRecommend(@ShopDecorationResponse.TYPE_ENUM final int mRecommendType, @Nullable final List<String> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mRecommendType), list}, this, BossRecommendActivity.changeQuickRedirect, false, "d14403f1fbe26b299f29d07b07cf9db7", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mRecommendType), list}, this, BossRecommendActivity.changeQuickRedirect, false, "d14403f1fbe26b299f29d07b07cf9db7", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // As in loadBossRecommend, doOnTerminate hides this progress on both success and error.
        this.showProgress(R.string.setting);
        WMNetwork.request(PictureChoiceRequest.request(mRecommendType, list).doOnTerminate((rx.functions.Action0)new rx.functions.Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9235529f35acb109aed5e479889b84b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9235529f35acb109aed5e479889b84b", new Class[0], Void.TYPE);
                } else {
                    BossRecommendActivity.this.hideProgress();
                }
            }
        }), (com.sankuai.meituan.wmnetwork.response.ResponseCallback)new com.sankuai.meituan.wmnetwork.response.ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(final BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{(StringResponse)baseResponse}, this, changeQuickRedirect, false, "13a1f2a2622283b24c2c5c507f47bd9f", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{(StringResponse)baseResponse}, this, changeQuickRedirect, false, "13a1f2a2622283b24c2c5c507f47bd9f", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                BossRecommendActivity.this.mRecommendType = mRecommendType;
                // The stored count is the list's size, or 0 for a null list; for example, a list
                // of 5 ids gives 5.
                BossRecommendActivity.this.mRecommendSpuCount = ((list != null) ? list.size() : 0);
                BossRecommendActivity.this.refreshRecommendMode();
                // The fields are redrawn before the success dialog opens, so the new mode is
                // already visible behind it.
                DialogHelper.showDialog(BossRecommendActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
            }

            @Override
            public final void onErrorResponse(@NonNull final ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "46aa691f835e08605280528e5ef6256a", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "46aa691f835e08605280528e5ef6256a", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(responseError);
                // The fields were not changed on failure, so redrawing from them puts the switch
                // and checkboxes back to the state the fields still hold.
                BossRecommendActivity.this.refreshRecommendMode();
            }
        }, this.getNetWorkTag());
    }

    @OnClick({2131689852})
    public void onCustomModeBtnClick() {
        if (PatchProxy.isSupport(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "151d40fc936ff3c2cc6f05d770c7e077", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BossRecommendActivity.changeQuickRedirect, false, "151d40fc936ff3c2cc6f05d770c7e077", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("50009972", "click_select_product_for_boss_recommend", "click", new String[0]);
            // Request code 1000 must match the check in onActivityResult, which reads the chosen
            // count from the result extra.
            this.startActivityForResult(new Intent(this, (Class)BossRecommendSelectGoodsActivity.class), 1000);
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n), new Integer(n2), intent}, this, BossRecommendActivity.changeQuickRedirect, false, "6382424b949430dcb66f256954c08417", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n), new Integer(n2), intent}, this, BossRecommendActivity.changeQuickRedirect, false, "6382424b949430dcb66f256954c08417", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(n, n2, intent);
            // -1 is Activity.RESULT_OK; another request code or a cancelled result leaves all
            // state untouched. Only the count changes, so a type set earlier, such as 1 by
            // setCustomMode, stays. A result with 4 goods then shows the selected text for 4 with
            // the edit icon.
            if (n == 1000 && n2 == -1) {
                this.mRecommendSpuCount = intent.getIntExtra("key_recommend_spu_count", 0);
                this.refreshRecommendMode();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, BossRecommendActivity.changeQuickRedirect, false, "5979ba224824d0c71ea916cad8e623f3", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{menu}, this, BossRecommendActivity.changeQuickRedirect, false, "5979ba224824d0c71ea916cad8e623f3", new Class[]{Menu.class}, Boolean.TYPE);
        }
        this.getMenuInflater().inflate(R.menu.menu_boss_recommend_tips_entry, menu);
        // The click listener goes on the item's action view, and each tap builds a new preview
        // dialog from the sketch layout.
        menu.findItem(R.id.item_recommend_tips_entry).getActionView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a9c6eb8dee43d070c93db7e5f80ec424", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a9c6eb8dee43d070c93db7e5f80ec424", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                final Dialog a = DialogHelper.createViewDialog(BossRecommendActivity.this, View.inflate(BossRecommendActivity.this, R.layout.layout_boss_sketch_preview, (ViewGroup)null), null);
                // createViewDialog may return null, and a dialog is shown only when one is
                // returned.
                if (a != null) {
                    a.show();
                }
            }
        });
        // Returning true lets Android display the inflated menu.
        return true;
    }
}
