/*
 * Shows a shop's recommendation setting, lets the user change it, and shows a list of questions
 * whose answers expand and collapse. onCreate loads the shop decoration data. The response fills
 * mRecommendType, mRecommendSpuCount and mRecommendQuestion, and refreshRecommendMode redraws
 * every mode control from the first two. The switch and the intelligent checkbox send
 * setRecommend, which writes the fields only after the request succeeds. The custom checkbox
 * changes the state locally, and the goods picker later reports its count back through
 * onActivityResult. Every method and callback first runs a PatchProxy check that can redirect the
 * whole call.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.model.BossRecommendApi;
import com.sankuai.wme.decoration.model.ShopDecorationResponse;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.widget.ShopCheckbox;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BossRecommendActivity extends FinishDelayedActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are still null before
     * that call, so no method that touches them may run earlier.
     */
    @BindView(R.id.recommend_switch)
    public MTSwitch mRecommendSwitch;

    @BindView(R.id.mode_layout)
    public View mModeContainer;

    @BindView(R.id.intelligent_checkbox)
    public ShopCheckbox mIntelligentCheckbox;

    @BindView(R.id.intelligent_indicate)
    public TextView tvIntelligentIndicate;

    @BindView(R.id.recommend_status)
    public TextView mTvBossRecommendStatus;

    @BindView(R.id.question_list)
    public SimpleListView mQuestionListView;

    @BindView(R.id.custom_checkbox)
    public ShopCheckbox mCustomCheckbox;

    @BindView(R.id.custom_indicate)
    public TextView tvCustomIndicate;

    @BindView(R.id.custom_mode_view)
    public LinearLayout mCustomModeView;

    @BindView(R.id.choose_food_count)
    public TextView tvChooseFoodCount;

    /**
     * Question list from the last successful load. The adapter reads it on every getCount and
     * getView call, and a null list counts as empty.
     */
    List<ShopDecorationResponse.ShopDecorationEntity.RecommendQuestionEntity> mRecommendQuestion;

    /**
     * Current mode, either confirmed by the server or chosen locally. 0 turns the switch off and
     * hides the mode area, 1 selects the custom checkbox and goods row, and 2 selects the
     * intelligent checkbox. Any other value leaves the switch on with neither checkbox checked.
     */
    int mRecommendType = 0;
    /**
     * Number of goods picked for mode 1. Only the custom branch of refreshRecommendMode reads it:
     * 0 gives the select-goods text with the add icon, and any value above 0 gives the count text
     * with the edit icon.
     */
    int mRecommendSpuCount = 0;

    /**
     * Request code passed to the goods picker; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int KEY_REQUEST_SELECT_GOODS = 1000;
    /**
     * JSON key read in onActivityResult; if the key is missing, optInt yields 0.
     */
    public static final String KEY_RECOMMEND_SPU_COUNT = "key_recommend_spu_count";

    /**
     * Set from the launching intent; when it is true, a successful load shows the set-success
     * dialog as soon as the data arrives.
     */
    boolean mNeedShowKnow = false;

    /**
     * Every PatchProxy.isSupport check in this class consults this field, including the checks
     * inside its anonymous callbacks and listeners. When a check succeeds, the call goes to
     * PatchProxy.accessDispatch and the normal body is skipped.
     */
    @SuppressWarnings("unused")
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.record("6ff460ecbe5f95db0086026e935b67cd");
    }

    /**
     * No setup happens here; the body holds only the redirect check, and all state starts from the
     * field initialisers.
     */
    public BossRecommendActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45492e4eb1991d5ef2843b59b5afabb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45492e4eb1991d5ef2843b59b5afabb5");
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3bb4f10ab1c1b70edb03b495029ff5f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3bb4f10ab1c1b70edb03b495029ff5f0");
            return;
        }

        // setContentView has to come before ButterKnife.bind, because binding finds the annotated
        // ids in the layout inflated here.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_boss_recommend));
        ButterKnife.bind(this);

        // A missing intent or a missing extra leaves mNeedShowKnow false.
        Intent i = getIntent();
        if (i != null) {
            mNeedShowKnow = i.getBooleanExtra("key_need_show_know", false);
        }

        // The load starts on every creation, including re-creation with a saved state, because
        // savedInstanceState is not used to restore any field.
        loadBossRecommend();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb38cb31c06719cb4d4d32dc7c067ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb38cb31c06719cb4d4d32dc7c067ed");
            return;
        }

        // Reports the page view each time the screen comes back to the foreground, not only when
        // it is first shown.
        OceanTracker.trackPageView(this, "c_uzsgcsfd");
        super.onResume();
    }

    /**
     * Fetches the shop decoration data and builds the screen from it. Both callbacks hide the
     * progress shown here before doing anything else.
     */
    private void loadBossRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee5892cc35b15a408846d842c90bb38e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee5892cc35b15a408846d842c90bb38e");
            return;
        }

        showProgress(R.string.loading);

        ShopDecorationService shopDecService = WMNetwork.createService(ShopDecorationService.class);
        WMNetwork.request(shopDecService.getShopDecorationInfo(), new ResponseCallback<ShopDecorationResponse>() {
            @Override
            public void onSuccess(ShopDecorationResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9890c3f2af20ad05d10d5d3754e47d69", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9890c3f2af20ad05d10d5d3754e47d69");
                    return;
                }

                hideProgress();
                // A null response, a failed flag or missing data is handled like a network error:
                // the screen shows a toast and closes. Because of this, the code below can rely on
                // response.data being present.
                if (response == null || !response.isSuccess() || response.data == null) {
                    loadDataError();
                    return;
                }

                if (mNeedShowKnow) {
                    DialogHelper.showMessageDialog(BossRecommendActivity.this,
                            R.string.set_success,
                            R.string.shop_show_set_success_desc,
                            null);
                }

                // These three fields must be set before the adapter is attached and
                // refreshRecommendMode runs, because both read the fields rather than the
                // response.
                ShopDecorationResponse.ShopDecorationEntity decEntity = response.data;
                mRecommendType = decEntity.recommendType;
                mRecommendQuestion = decEntity.recommendQuestion;
                mRecommendSpuCount = decEntity.recommendSpuCount;

                // A new adapter is created on each load. It keeps no copy of the list and reads
                // mRecommendQuestion at the moment it is called.
                mQuestionListView.setAdapter(new SimpleListView.Adapter() {
                    @Override
                    public final int getCount() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dd5434631a4df327167eedd5a9b1d2a", 4611686018427387904L)) {
                            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dd5434631a4df327167eedd5a9b1d2a");
                        }

                        // A null question list gives zero rows, so the list shows nothing instead
                        // of failing.
                        int count = 0;
                        if (mRecommendQuestion != null)
                            count = mRecommendQuestion.size();
                        return count;
                    }

                    @Override
                    public final View getView(final int position, ViewGroup parent) {
                        if (PatchProxy.isSupport(new Object[]{position, parent}, this, changeQuickRedirect, false, "a3e3ef4a806009aee97820a66eec1d3d", 4611686018427387904L)) {
                            return (View) PatchProxy.accessDispatch(new Object[]{position, parent}, this, changeQuickRedirect, false, "a3e3ef4a806009aee97820a66eec1d3d");
                        }

                        // A fresh row is inflated on every call with no view reuse, so each
                        // refreshViews rebuilds all rows from their entities.
                        View view = LayoutInflater.from(BossRecommendActivity.this).inflate(PaladinResolver.resolve(R.layout.item_layout_boss_recommend_question), parent, false);
                        // The bounds check protects against a list that has shrunk since getCount;
                        // a row past the end stays blank, with no text and no listener.
                        if (mRecommendQuestion != null && mRecommendQuestion.size() > position) {
                            TextView tvQuestionTitle = (TextView) view.findViewById(R.id.question_title);
                            TextView tvQuestionDesc = (TextView) view.findViewById(R.id.question_desc);
                            final ShopDecorationResponse.ShopDecorationEntity.RecommendQuestionEntity entity = mRecommendQuestion.get(position);
                            tvQuestionTitle.setText(entity.question);
                            tvQuestionDesc.setText(entity.answer);

                            // The expanded state is stored on the entity itself, so it survives
                            // refreshViews. An expanded row shows the answer with an up arrow; a
                            // collapsed row hides it and shows a down arrow.
                            if (entity.needShowDesc) {
                                tvQuestionDesc.setVisibility(View.VISIBLE);
                                ViewDrawableUtils.setCompoundDrawables(tvQuestionTitle,
                                        -1,
                                        -1,
                                        PaladinResolver.resolve(R.drawable.icon_arrow_gray_up),
                                        -1);
                            } else {
                                tvQuestionDesc.setVisibility(View.GONE);
                                ViewDrawableUtils.setCompoundDrawables(tvQuestionTitle,
                                        -1,
                                        -1,
                                        PaladinResolver.resolve(R.drawable.icon_arrow_gray_down),
                                        -1);
                            }

                            // Tapping the title expands or collapses the answer
                            tvQuestionTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2a10c28fd2c310c7ab2ac4603c401b4c", 4611686018427387906L)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2a10c28fd2c310c7ab2ac4603c401b4c");
                                        return;
                                    }

                                    // The toggle takes effect by flipping the flag and then
                                    // redrawing every row, not by changing this row's views
                                    // directly. For example, a collapsed row tapped once becomes
                                    // expanded with an up arrow, and a second tap collapses it
                                    // again.
                                    entity.needShowDesc = !entity.needShowDesc;
                                    mQuestionListView.refreshViews();
                                }
                            });
                        }
                        return view;
                    }
                });
                // Draws the mode controls from the fields just copied out of the response.
                refreshRecommendMode();
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "508579f8fe35bb468a5adea5c7942ddd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "508579f8fe35bb468a5adea5c7942ddd");
                    return;
                }

                // super.onError runs the callback's own error handling before loadDataError closes
                // the screen.
                hideProgress();
                super.onError(error);
                loadDataError();
            }
        }, getNetWorkTag());
    }

    final void loadDataError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebf670ca7841f187f404af805b62be70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebf670ca7841f187f404af805b62be70");
            return;
        }

        // Used both for a failed request and for an unusable response, so the activity never stays
        // open without data.
        BossRecommendActivity.this.showToastAndFinish(R.string.load_data_error);
    }

    final void refreshRecommendMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "036c3daf47e5105f0034c83f5eaf9be1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "036c3daf47e5105f0034c83f5eaf9be1");
            return;
        }

        // The switch, the mode area and the status text all depend only on whether the type is 0.
        // For example, type 2 gives a checked switch, a visible mode area, the open status text,
        // and a checked intelligent checkbox with its indicator. It then takes the else branch
        // below, which hides the goods row.
        boolean isError = mRecommendType == 0;
        mRecommendSwitch.setChecked(!isError);
        mModeContainer.setVisibility(isError ? View.GONE : View.VISIBLE);
        mTvBossRecommendStatus.setText(isError ? getResources().getString(R.string.boss_recommend_status_close) : getResources().getString(R.string.boss_recommend_status_open));

        mIntelligentCheckbox.setChecked(mRecommendType == 2);
        tvIntelligentIndicate.setVisibility(mRecommendType == 2 ? View.VISIBLE : View.GONE);

        // Only type 1 shows the goods row. For example, a count of 3 gives the selected-goods
        // string formatted with 3 and the edit icon; a count of 0 gives the select-goods string
        // and the add icon.
        if (mRecommendType == 1) {
            mCustomCheckbox.setChecked(true);
            mCustomModeView.setVisibility(View.VISIBLE);

            String customText = mRecommendSpuCount > 0 ? TextFormatUtils.getString(R.string.custom_selected_goods, mRecommendSpuCount) : TextFormatUtils.getString(R.string.custom_select_goods);
            if (mRecommendSpuCount > 0) {
                ViewDrawableUtils.setCompoundDrawables(tvChooseFoodCount,
                        PaladinResolver.resolve(R.drawable.icon_boss_edit_food),
                        -1,
                        -1,
                        -1);
            } else {
                ViewDrawableUtils.setCompoundDrawables(tvChooseFoodCount,
                        PaladinResolver.resolve(R.drawable.icon_boss_add_food),
                        -1,
                        -1,
                        -1);
            }
            tvChooseFoodCount.setText(customText);
            tvCustomIndicate.setVisibility(View.VISIBLE);
        } else {
            // Any type other than 1, including 0, clears and hides the custom controls.
            mCustomCheckbox.setChecked(false);
            mCustomModeView.setVisibility(View.GONE);
            tvCustomIndicate.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.recommend_switch)
    public void setNotSetRecommendMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c9de8c857dff3e48cabea105c62d46c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c9de8c857dff3e48cabea105c62d46c");
            return;
        }

        // The switch's checked state at the moment of the click decides both the tracked event and
        // the request that follows.
        OceanTracker.createEvent(this,
                "c_uzsgcsfd",
                mRecommendSwitch.isChecked() ? "b_waimai_e_71par53j_mc" : "b_waimai_e_3tmbxsse_mc")
                .asClick()
                .send();
        // A checked switch requests type 2 and an unchecked one requests type 0; no goods list is
        // sent. If the request fails, mRecommendType keeps its old value and the error path
        // redraws the switch from it.
        setRecommend(mRecommendSwitch.isChecked() ? 2 : 0, null);
    }

    @OnClick(R.id.intelligent_checkbox)
    public void setIntelligentMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d305b97c419c4ad753c1c62fd92f9164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d305b97c419c4ad753c1c62fd92f9164");
            return;
        }

        // Always requests type 2, even when type 2 is already the current mode.
        SeedManager.getInstance().getSeedStore().savePmLog("50009974", "click_AI_recommend_type_for_boss_recommend", "click");
        OceanTracker.createEvent(this, "c_uzsgcsfd", "b_waimai_e_yz4srday_mc").asClick().send();
        setRecommend(2, null);
    }

    @OnClick(R.id.custom_checkbox)
    public void setCustomMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e9352e45269ec3aed94c1ddf4d4b9b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e9352e45269ec3aed94c1ddf4d4b9b8");
            return;
        }

        // Only switches the local state; goods are chosen afterwards
        mRecommendType = 1;
        // Resetting the count makes the goods row show the select-goods prompt with the add icon
        // until the picker reports a count.
        mRecommendSpuCount = 0;
        SeedManager.getInstance().getSeedStore().savePmLog("50009973", "click_self_define_type_for_boss_recommend", "click");
        OceanTracker.createEvent(this, "c_uzsgcsfd", "b_waimai_e_m2z2i91c_mc").asClick().send();
        refreshRecommendMode();
    }

    /**
     * Sends the new type and an optional list of goods ids. The local fields change only in
     * onSuccess, so the screen follows the server's answer rather than the control that was
     * tapped.
     */
    private void setRecommend(final int type, @Nullable List<String> spuIdList) {
        if (PatchProxy.isSupport(new Object[]{type, spuIdList}, this, changeQuickRedirect, false, "cfe74413cf13d4b059671c9383b1dfd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, spuIdList}, this, changeQuickRedirect, false, "cfe74413cf13d4b059671c9383b1dfd2");
            return;
        }

        showProgress(R.string.setting);

        WMNetwork.request(BossRecommendApi.setRecommend(type, spuIdList), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "dfbc3345fd2a0662be2378afcdc9fa87", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "dfbc3345fd2a0662be2378afcdc9fa87");
                    return;
                }

                hideProgress();
                // The stored count becomes the list size, or 0 for a null list. Both callers in
                // this class pass null, so setting type 2 or type 0 leaves the count at 0.
                mRecommendType = type;
                mRecommendSpuCount = spuIdList != null ? spuIdList.size() : 0;
                refreshRecommendMode();
                DialogHelper.showMessageDialog(BossRecommendActivity.this,
                        R.string.set_success,
                        R.string.shop_show_set_success_desc,
                        null);
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "956604a07e75d35cd17ea1873e08b3f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "956604a07e75d35cd17ea1873e08b3f2");
                    return;
                }

                hideProgress();
                super.onError(error);
                // Redrawing from the unchanged fields puts the switch and checkboxes back to the
                // last confirmed mode after a change fails.
                refreshRecommendMode();
            }
        }, getNetWorkTag());
    }

    @OnClick(R.id.custom_mode_view)
    public void onCustomModeBtnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f02f3186ce9ff308909fdb48dc585656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f02f3186ce9ff308909fdb48dc585656");
            return;
        }

        SeedManager.getInstance().getSeedStore().savePmLog("50009972", "click_select_product_for_boss_recommend", "click");
        // Opens the goods picker by route and waits for a result, which arrives in
        // onActivityResult under KEY_REQUEST_SELECT_GOODS.
        Router.getInstance().build("/boss/recommend/selectgoods").startForResult(this, KEY_REQUEST_SELECT_GOODS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "06687ffe5cd4698625d83a73a66294eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "06687ffe5cd4698625d83a73a66294eb");
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // The goods picker returns the selected count as JSON in the "data" extra
        if (requestCode == KEY_REQUEST_SELECT_GOODS && (resultCode == Activity.RESULT_OK)) {
            String decResponseJson = data.getStringExtra("data");
            // An empty or missing string is ignored. For example, a result with
            // key_recommend_spu_count set to 4 sets the count to 4 and redraws the screen.
            // mRecommendType is not changed here, so the count appears only while the type is 1.
            if (!TextUtils.isEmpty(decResponseJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(decResponseJson);
                    mRecommendSpuCount = jsonObject.optInt(BossRecommendActivity.KEY_RECOMMEND_SPU_COUNT, 0);
                    refreshRecommendMode();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "fc1f2ae2c6be56cccd9a92154264e870", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "fc1f2ae2c6be56cccd9a92154264e870");
        }

        // The listener is set on the menu item's action view, so the tips dialog opens when that
        // view is tapped.
        getMenuInflater().inflate(R.menu.menu_boss_recommend_tips_entry, menu);
        MenuItem item = menu.findItem(R.id.item_recommend_tips_entry);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "87faa655468c7537b178accfc4d141fd", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "87faa655468c7537b178accfc4d141fd");
                    return;
                }

                // Each tap inflates a new preview layout and builds a new dialog; if DialogHelper
                // returns no dialog, nothing is shown.
                View typeDoc = View.inflate(BossRecommendActivity.this, PaladinResolver.resolve(R.layout.layout_boss_sketch_preview), null);
                Dialog dialog = DialogHelper.createViewDialog(BossRecommendActivity.this, typeDoc, null);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }


}
