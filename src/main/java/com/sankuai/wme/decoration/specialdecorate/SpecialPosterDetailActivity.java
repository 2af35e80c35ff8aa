/*
 * Shows and edits one poster whose id comes from the "key_poster_id" intent extra. On create it
 * fetches the poster through DecorateApi into mPosterItemBean, then renders its image,
 * linked-product count and list, and display period. Tapping the link-food entry opens the
 * select-goods route for a result. A RESULT_OK reply with a non-empty product list replaces the
 * bean's products, re-renders and saves through addSpecialPoster, which finishes the screen on
 * success. The delete menu item asks for confirmation, then calls deletePoster, which also
 * finishes on success; mPosterItemBean is the state shared by the fetch, the selection result and
 * the save.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.decoration.poster.detail.LinkedProductAdapter;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.decoration.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action0;

/**
 * Every method here, including the anonymous callbacks, starts with the same PatchProxy check and
 * returns early when the call is dispatched elsewhere.
 */
public class SpecialPosterDetailActivity extends BaseTitleBackActivity {
    /**
     * Redirect handle passed to PatchProxy.isSupport and accessDispatch in each method; while it
     * is null the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ll_custom_date_group)
    public Group llCustomDateGroup;
    @BindView(R.id.mEditLinkFood)
    public TextView mEditLinkFood;
    @BindView(R.id.mLinkFoodNum)
    public TextView mLinkFoodNum;
    @BindView(R.id.ll_date_group)
    public Group llDateGroup;
    @BindView(R.id.mPosterPic)
    public ImageView mPosterPic;
    @BindView(R.id.mFoodList)
    public SimpleListView mFoodList;
    @BindView(R.id.mShowPosterSwitch)
    public Switch mShowPosterSwitch;
    @BindView(R.id.mEditValidTime)
    public TextView mEditValidTime;
    @BindView(R.id.mValidTimeDay)
    public TextView mValidTimeDay;

    @BindView(R.id.mValidTitle)
    public TextView mValidTitle;
    @BindView(R.id.mValidDate)
    public TextView mValidDate;
    @BindView(R.id.mValidDateTitle)
    public TextView mValidDateTitle;
    @BindView(R.id.mValidWeekTitle)
    public TextView mValidWeekTitle;
    @BindView(R.id.mValidWeek)
    public TextView mValidWeek;

    /**
     * Read once in init, defaulting to 0 when the extra is absent, and reused for the fetch, the
     * select-goods route, delete and save.
     */
    private long mPosterId;
    /**
     * Starts as an empty bean from the constructor, is replaced by the fetched data, and may
     * become null if the response carries no data, which makes editLinkFood and the selection
     * result do nothing.
     */
    private PosterItemBean mPosterItemBean;
    /**
     * Date pattern used only by PosterFormatter.formatDateRange when a custom period is shown.
     */
    private SimpleDateFormat fmt;

    static {
        PaladinResolver.register("b10b73bf140ba68f5d7d6027337f406c");
    }

    public SpecialPosterDetailActivity() {
        // When PatchProxy reports support for this method, the call is handed to accessDispatch
        // and the field setup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "485cf095e5c9dc4243fbc0da23eea679", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "485cf095e5c9dc4243fbc0da23eea679");
            return;
        }
        mPosterItemBean = new PosterItemBean();
        fmt = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e485864ae2e3441a466a2fd2a223cf10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e485864ae2e3441a466a2fd2a223cf10");
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the BindView fields resolve against the
        // inflated layout; init comes last because its fetch callback writes to those views.
        setContentView(PaladinResolver.resolve(R.layout.poster_detail_special));
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "feeea9cf0713cea4d018096cfd0d3d0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feeea9cf0713cea4d018096cfd0d3d0c");
            return;
        }
        // A missing intent closes the screen, but a missing id extra does not: the fetch still
        // runs with id 0.
        if (getIntent() != null) {
            mPosterId = getIntent().getLongExtra("key_poster_id", 0);
            fetchPosterDetail();
        } else {
            finish();
        }
    }

    private void fetchPosterDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398a5aaff2adda038e478745e966d28d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398a5aaff2adda038e478745e966d28d");
            return;
        }
        // The progress shown here is hidden in both onSuccess and onError, so each outcome of the
        // request clears it.
        showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.create(DecorateApi.class).fetchPostDetail(mPosterId), new ResponseCallback<BaseResponse<PosterItemBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull final BaseResponse<PosterItemBean> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "6103da496c3b8f80262931cacfe13437", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "6103da496c3b8f80262931cacfe13437");
                    return;
                }
                hideProgress();
                // The bean is replaced even when data is null, so a null payload drops the
                // placeholder bean and the layout keeps its default content.
                mPosterItemBean = baseResponse.data;
                if (mPosterItemBean != null) {
                    updateUI(mPosterItemBean);
                }
            }

            @Override
            public final void onError(@NonNull final ResponseError<BaseResponse<PosterItemBean>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "7708fe4166b2d2a0f08436459777da55", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "7708fe4166b2d2a0f08436459777da55");
                    return;
                }
                // The default ResponseCallback error handling runs first, then the progress is
                // hidden.
                super.onError(responseError);
                hideProgress();
            }
        }, getNetWorkTag());
    }

    @OnClick(R.id.mEditLinkFood)
    public void editLinkFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10be5f279cf639098b0edcb052b3d15e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10be5f279cf639098b0edcb052b3d15e");
            return;
        }
        // Guards the case where the fetch returned no data; without it the route would read
        // product from null.
        if (mPosterItemBean == null) {
            return;
        }
        // Request code 1001 is the one onActivityResult checks; the current products travel along
        // so the picker receives the poster's present selection.
        Router.getInstance().build("/shopDecoration/poster/selectGoods")
                .withLong("key_poster_id", mPosterId)
                .withList("products", mPosterItemBean.product)
                .navigateForResult(this, 1001);
    }

    private void updateUI(@Nullable final PosterItemBean posterItemBean) {
        if (PatchProxy.isSupport(new Object[]{posterItemBean}, this, changeQuickRedirect, false, "9db83f1e841fd55f581d4b886ca3b065", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterItemBean}, this, changeQuickRedirect, false, "9db83f1e841fd55f581d4b886ca3b065");
            return;
        }
        if (posterItemBean == null) {
            return;
        }

        // The adapter is only replaced for a non-empty list, so an empty product list leaves
        // whatever the list already showed.
        if (mFoodList != null && !CollectionUtils2.isEmpty(posterItemBean.product)) {
            mFoodList.setAdapter(new LinkedProductAdapter(this, posterItemBean.product));
        }

        // The count comes from correlationProduct, not from the list size; onActivityResult sets
        // both together so they agree after a new selection.
        mLinkFoodNum.setText(TextFormatUtils.getString(R.string.poster_detail_page_link_product_num, String.valueOf(posterItemBean.correlationProduct)));
        ImageLoader2.newRequest().transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).load(posterItemBean.url).into(mPosterPic);
        // A null timed value is handled in showTimeDuration as the immediate-display case.
        showTimeDuration(posterItemBean.timed);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "bf49ec8d8a7a6f8e2de85054a3019dd8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "bf49ec8d8a7a6f8e2de85054a3019dd8")).booleanValue();
        }
        getMenuInflater().inflate(R.menu.poster_detail, menu);
        // Only the first inflated item is forced visible, and only when the menu is non-empty.
        if (menu.size() > 0 && menu.getItem(0) != null) {
            menu.getItem(0).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5d42d3ac9e8590226d6cc7219fa0d03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5d42d3ac9e8590226d6cc7219fa0d03");
            return;
        }
        OceanTracker.trackPageView(this, "c_waimai_e_nz1ynu3i");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "dd1eecfdff92db8096346a60450a0f9b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "dd1eecfdff92db8096346a60450a0f9b")).booleanValue();
        }
        // Delete does not act directly; it goes through a confirmation dialog first.
        if (menuItem.getItemId() == R.id.poster_detail_delete) {
            showDeletePosterDialog();
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar home button behaves like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void showTimeDuration(@Nullable final PosterEffectiveTimePeriodModel posterTimedModel) {
        if (PatchProxy.isSupport(new Object[]{posterTimedModel}, this, changeQuickRedirect, false, "008d5c4e8ec24319da6458b21a9279b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterTimedModel}, this, changeQuickRedirect, false, "008d5c4e8ec24319da6458b21a9279b1");
            return;
        }
        // A null period and one equal to sDefaultPeriod both count as "show immediately" and hide
        // the custom date group; any other period is rendered in detail.
        if (posterTimedModel != null && !PosterEffectiveTimePeriodModel.sDefaultPeriod.equals(posterTimedModel)) {
            mEditValidTime.setText(R.string.poster_show_time_custom);
            llCustomDateGroup.setVisibility(View.VISIBLE);
            final String option = PosterFormatter.formatDateRange(fmt, posterTimedModel);
            final String time = PosterFormatter.formatWeekDays(posterTimedModel);
            final String s = PosterFormatter.formatDayTime(posterTimedModel);
            if (mValidDate != null) {
                mValidDate.setText(option);
            }
            if (mValidWeek != null) {
                String finalTime;
                // When the weekday text equals the all-week string, the daily time is appended to
                // the week line (for example "<all week> <time>") and mValidTimeDay is hidden;
                // otherwise the week line holds only the weekdays and the time goes on its own
                // line.
                if (TextUtils.equals(time, getString(R.string.poster_all_week))) {
                    finalTime = time + " " + s;
                } else {
                    finalTime = time;
                }
                mValidWeek.setText(finalTime);
            }
            if (mValidTimeDay != null) {
                if (TextUtils.equals(time, getString(R.string.poster_all_week))) {
                    // The text is cleared as well as hidden so a stale time does not reappear if
                    // the view is shown again.
                    mValidTimeDay.setText("");
                    mValidTimeDay.setVisibility(View.GONE);
                } else {
                    mValidTimeDay.setText(s);
                    mValidTimeDay.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The custom group is hidden before the label is set, so switching from a custom
            // period back to the default leaves no old date text visible.
            llCustomDateGroup.setVisibility(View.GONE);
            mEditValidTime.setText(R.string.poster_show_time_immediately);
        }
    }

    private void showDeletePosterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cce96ab4bdf2c0677111b4525c98d601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cce96ab4bdf2c0677111b4525c98d601");
            return;
        }
        new CommonDialog.AlertDialogBuilder(this)
                .setTitle(R.string.poster_list_delete_title)
                .setMessage(R.string.special_poster_delete_hint)
                .setStyle(1)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialogInterface, final int n) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(n)}, this, changeQuickRedirect, false, "de546f6cbd51ce28df76689216fc4e5c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(n)}, this, changeQuickRedirect, false, "de546f6cbd51ce28df76689216fc4e5c");
                            return;
                        }
                        // The request starts only from the positive button.
                        deletePoster();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    private void deletePoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31716345580bee69f3893fdfd46ff342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31716345580bee69f3893fdfd46ff342");
            return;
        }
        // The progress is hidden by doOnTerminate below rather than in the callback, so it clears
        // on both success and error.
        showProgress(R.string.deleting);
        WMNetwork.request(WMNetwork.create(DecorateApi.class).deletePoster(mPosterId).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c7a94a7ee621bc68fddcf5f99dc40d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c7a94a7ee621bc68fddcf5f99dc40d8");
                    return;
                }
                hideProgress();
            }
        }), (ResponseCallback<StringResponse>) new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "4f1fefe574350e59ded4da02b833af0b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "4f1fefe574350e59ded4da02b833af0b");
                    return;
                }
                // The qualified this is needed because an unqualified finish() would resolve
                // against the anonymous callback first.
                SpecialPosterDetailActivity.this.finish();
            }
        }, getNetWorkTag());
    }

    @Override
    public void onActivityResult(final int n, final int n2, @Nullable final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n), new Integer(n2), intent}, this, changeQuickRedirect, false, "e108596ceef930bdda2714e7e7cb2383", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n), new Integer(n2), intent}, this, changeQuickRedirect, false, "e108596ceef930bdda2714e7e7cb2383");
            return;
        }
        super.onActivityResult(n, n2, intent);
        // n2 is the result code and n the request code; only RESULT_OK with a non-null intent and
        // request code 1001 changes anything.
        switch (n2) {
            case Activity.RESULT_OK:
                if (intent != null) {
                    switch (n) {
                        case 1001:
                            // Raw list of the products returned under the same "products" key the
                            // route was given.
                            final ArrayList list = intent.getParcelableArrayListExtra("products");
                            // An empty selection is ignored rather than clearing the poster, and
                            // nothing is saved in that case.
                            if (mPosterItemBean == null || CollectionUtils2.isEmpty(list)) {
                                break;
                            }
                            // Count and list are updated together, rendered, and then saved, so
                            // savePoster reads the new products from the bean.
                            mPosterItemBean.correlationProduct = list.size();
                            mPosterItemBean.product = list;
                            updateUI(mPosterItemBean);
                            savePoster();
                            break;
                    }
                    break;
                }
                break;
        }
    }

    private void savePoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfbb6bba9053a8bd87537f86181a2200", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfbb6bba9053a8bd87537f86181a2200");
            return;
        }
        // Each product id becomes a string, so ids 12 and 34 become "12" and "34" before
        // JsonUtils2 serializes the array.
        List<String> list = new ArrayList<>();
        // product is non-null here because the only caller sets it to a non-empty list just
        // before.
        for (WmProductSpuVo spuVo : mPosterItemBean.product) {
            list.add(String.valueOf(spuVo.id));
        }
        // Guard for an empty id list; no tracking event or request is sent then.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        String relatedProductIds = JsonUtils2.toJson(list.toArray());

        // The click event is recorded before the request, whatever its outcome.
        OceanTracker.newEvent(this, "c_waimai_e_nz1ynu3i", "b_waimai_e_39d79j67_mc").click().send();
        showProgress(TextFormatUtils.getString(R.string.loading));
        // On success the progress is hidden, a finished toast is shown and the screen closes; on
        // error the default handling runs and the screen stays open for another try.
        ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull final StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "70a5c95edc9e363f351e7ac6548a713e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "70a5c95edc9e363f351e7ac6548a713e");
                    return;
                }
                hideProgress();
                ToastUtils2.show(R.string.shop_submit_finished);
                finish();
            }

            @Override
            public final void onError(@NonNull final ResponseError<StringResponse> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "b44d74140029894b8d91755d09e373a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "b44d74140029894b8d91755d09e373a6");
                    return;
                }
                super.onError(responseError);
                hideProgress();
            }
        };

        // The period is sent as its own JSON string next to the product ids, so a save keeps the
        // poster's existing display period.
        // A null period is shown as "show immediately", so it is sent as sDefaultPeriod.
        String timeJsonString = (mPosterItemBean.timed != null ? mPosterItemBean.timed : PosterEffectiveTimePeriodModel.sDefaultPeriod).toJsonString();
        // The url is resent from the fetched bean, alongside the new ids and the period JSON, and
        // the request uses the same network tag as the fetch and delete.
        WMNetwork.request(WMNetwork.create(DecorateApi.class)
                .addSpecialPoster(mPosterId, mPosterItemBean.url, relatedProductIds, 0, "", timeJsonString), callback, getNetWorkTag());
    }
}
