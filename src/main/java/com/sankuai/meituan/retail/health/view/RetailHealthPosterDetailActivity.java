/*
 * Creates a new health-shop poster or edits an existing one: one picture, an effective time period
 * and a list of linked products, sent in a single save request. The poster id from the launching
 * intent sets the mode. A value of 0 means add, which shows the bottom confirm bar. Any other
 * value means edit, where the presenter loads the stored details into a ViewModel whose LiveData
 * drives updateUI and rebuilds the time model. The picture, period and product choices return from
 * routed pages through onActivityResult. They update the shared fields mPosterImgUrl, mModel and
 * the adapter's products, restyle the confirm button, and in edit mode submit at once. Submission
 * sends only product ids, and mPosterId again picks the callback class that handles the response.
 */
package com.sankuai.meituan.retail.health.view;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.poster.detail.RetailHealthPosterDetailViewModel;
import com.sankuai.meituan.retail.health.poster.detail.RetailHealthPosterProductDetailAdapter;
import com.sankuai.meituan.retail.health.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.health.poster.detail.RetailPosterDetailPresenter;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.poster.utils.PosterScheduleUtils;
import com.sankuai.meituan.retail.health.poster.utils.viewmodel.RetailHealthPosterEffectiveTimePeriodViewModel;
import com.sankuai.meituan.retail.health.poster.widget.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.retail.health.util.ShopDecorateSniffer;
import com.sankuai.meituan.retail.health.view.widget.RetailAddPosterImageDialog;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import meituan.permission.PermissionHandler;

import rx.Observable;
import rx.functions.Action0;

public class RetailHealthPosterDetailActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest detail data from the ViewModel, or a fresh instance created when a period result
     * arrives first. updateValidDateAndTime writes into its poster, so it must be non-null before
     * that method runs.
     */
    public RetailPosterDetailData mDetailData;
    @BindView(R.layout.paybase__bubble_label_layout)
    public ConstraintLayout mDetailRootLy;
    @BindView(R.layout.pxe_cell_brief_view_desc)
    public TextView mEditLinkFood;
    @BindView(R.layout.pxe_cell_bitmap_info)
    public TextView mEditPosterPic;
    @BindView(R.layout.pxe_color_layout)
    public TextView mEditValidTime;
    @BindView(R.layout.pxe_mock_loading_dialog)
    public EmptyView mEmptyView;
    /**
     * Registered on the support fragment manager in init.
     */
    public EditHealthValidTimeFragmentLifecycleCallbacks mFragmentLifecycleCallbacks;
    @BindView(R.layout.retail_product_video_select_layout)
    public TextView mLinkFoodNum;
    /**
     * Time period sent on submit. It is set from the presenter's conversion of loaded details or
     * from the time editor's result. When it is null, addPoster sends shelve type 0, zero days and
     * empty week and time strings.
     */
    public RetailPosterEffectiveTimePeriodModel mModel;
    public RetailPosterDetailPresenter mPosterDetailPresenter;
    /**
     * 0 means a new poster and any other value is the poster being edited. It is read once in init
     * and decides the title, which bottom bar is shown, the callback class, the log tags and
     * whether results submit automatically.
     */
    public long mPosterId;
    /**
     * Set only when a picker returns a non-empty url. EditPosterCallback uses it to choose which
     * event to post.
     */
    public boolean mPosterImgChanged;
    /**
     * Comes from the loaded poster or a picker result. When it is empty, both submission and
     * preview are refused.
     */
    public String mPosterImgUrl;
    @BindView(2131495930)
    public ImageView mPosterPic;
    public RetailHealthPosterProductDetailAdapter mPosterProductDetailAdapter;
    @BindView(2131495937)
    public EmptyRecyclerView mPosterProductListRecyclerView;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why both menu styling methods check it
     * first.
     */
    public MenuItem mPreviewItem;
    @BindView(2131496862)
    public RelativeLayout mRlAlredayBottom;
    @BindView(2131496866)
    public RelativeLayout mRlBottom;
    /**
     * Product selection as spu objects. confirmPublish and editLinkFood rebuild it from the
     * adapter, and the selector result replaces it.
     */
    public ArrayList<RetailWmProductSpuVo> mSelectedSpuVoList;
    @BindView(2131497264)
    public Switch mShowPosterSwitch;
    @BindView(2131497892)
    public TextView mTvConfirm;
    @BindView(2131498130)
    public TextView mTvPosterImg;
    @BindView(2131498584)
    public TextView mValidDate;
    @BindView(2131498589)
    public TextView mValidWeek;

    static {
        Paladin.record(3660911487928189624L);
    }

    /**
     * Response handler used by doSaveRequest when mPosterId is 0. It shares the code-100 branch
     * with EditPosterCallback, but on success it also reopens the poster list.
     */
    private final class AddPosterCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleError(@NonNull final ResponseWrapper responseWrapper) {
            // The id is read when the response arrives, so the log tag follows the id held at that
            // moment.
            if (RetailHealthPosterDetailActivity.this.mPosterId == 0) {
                ShopDecorateSniffer.logError("retail_add_poster", "add_poster_fail");
            } else {
                ShopDecorateSniffer.logInfo("retail_edit_poster", "edit_poster_fail");
            }
            // Only a non-null StringResponse with code 100 goes to showModifyDialog, which
            // displays that response's msg. A null wrapper, a null response or any other code
            // falls back to the default handling in ResponseSubscriber.
            if (responseWrapper == null || responseWrapper.response == null || ((StringResponse) responseWrapper.response).code != 100) {
                super.handleError(responseWrapper);
            } else {
                RetailHealthPosterDetailActivity.this.showModifyDialog(responseWrapper);
            }
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            StringResponse stringResponse = (StringResponse) baseResponse;
            ToastUtils2.showToastRes(R.string.retail_shop_submit_finished);
            if (RetailHealthPosterDetailActivity.this.mPosterId == 0) {
                ShopDecorateSniffer.logInfo("retail_add_poster", "add_poster_success");
            } else {
                ShopDecorateSniffer.logInfo("retail_edit_poster", "edit_poster_success");
            }
            // Starts the poster list route before finishing. The event is posted sticky, so a list
            // subscriber that registers later still receives the refresh string.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/list").start(RetailHealthPosterDetailActivity.this);
            EventBus.getDefault().postSticky("UPDATE_LIST_AFTER_ADD");
            RetailHealthPosterDetailActivity.this.finish();
        }
    }

    /**
     * Builds a non-cancelable alert from a message resource plus the response msg. Both the cancel
     * button and the go-to-modify button only dismiss the dialog, so the screen and its field
     * values stay unchanged.
     */
    private void showModifyDialog(@NonNull final ResponseWrapper<StringResponse> responseWrapper) {
        new WmAlertDialog.Builder(this).setCancelable(false).setMessageRes(R.string.retail_poster_modified_period).setMessage(responseWrapper.response.msg).setPositiveButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setNegativeButtonRes(R.string.retail_poster_go_to_modify, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * Response handler used when mPosterId is non-zero. On success it posts a plain event, not a
     * sticky one, and finishes without starting any route.
     */
    private final class EditPosterCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EditPosterCallback() {
            // If PatchProxy reports support for this call, accessDispatch receives the arguments.
            // The same guard opens several methods below, and in the methods that return after
            // dispatch, the local body is skipped.
            if (PatchProxy.isSupport(new Object[]{RetailHealthPosterDetailActivity.this}, this, changeQuickRedirect, false, "15163b1000f0f31f2ff85d0d8f262b5c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHealthPosterDetailActivity.this}, this, changeQuickRedirect, false, "15163b1000f0f31f2ff85d0d8f262b5c");
            }
        }

        @Override
        public void handleError(@NonNull final ResponseWrapper responseWrapper) {
            // Same code-100 rule as AddPosterCallback.
            if (responseWrapper == null || responseWrapper.response == null || ((StringResponse) responseWrapper.response).code != 100) {
                super.handleError(responseWrapper);
            } else {
                RetailHealthPosterDetailActivity.this.showModifyDialog(responseWrapper);
            }
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            StringResponse stringResponse = (StringResponse) baseResponse;
            ToastUtils2.showToastRes(R.string.retail_shop_submit_finished);
            // Posts a separate event string when a new picture arrived during this session, so
            // listeners can tell a picture change apart from other edits.
            if (RetailHealthPosterDetailActivity.this.mPosterImgChanged) {
                EventBus.getDefault().post("UPDATE_LIST_AFTER_EDIT_PIC");
            } else {
                EventBus.getDefault().post("UPDATE_LIST_AFTER_EDIT");
            }
            RetailHealthPosterDetailActivity.this.finish();
        }
    }

    /**
     * Flattens the period model and the product list into request parameters. With a null model
     * the request carries shelve type 0, begin and end day 0, and empty week and time-list
     * strings. The list must be non-null because it is iterated. Only product ids are sent:
     * products with ids 11 and 12 become the Long list 11, 12, serialized by JsonUtils2.toJson10.
     */
    private void addPoster(String str, List<RetailWmProductSpuVo> list, RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
        if (PatchProxy.isSupport(new Object[]{str, list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "c6bc2a3853199714e4495d225c756c1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "c6bc2a3853199714e4495d225c756c1a");
            return;
        }
        // The current id is always passed, so the same repository call carries either 0 for a new
        // poster or the id being edited.
        long j = this.mPosterId;
        int i = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.shelveType : 0;
        long j2 = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.beginDay : 0L;
        long j3 = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.endDay : 0L;
        // The raw week value goes through PosterScheduleUtils.formatWeekArray before sending.
        String weekString = retailPosterEffectiveTimePeriodModel != null ? getWeekString(retailPosterEffectiveTimePeriodModel.week) : "";
        // The time slots are serialized as a whole with JsonUtils2.
        String json10 = retailPosterEffectiveTimePeriodModel != null ? JsonUtils2.toJson10(retailPosterEffectiveTimePeriodModel.timeList) : "";
        ArrayList arrayList = new ArrayList();
        Iterator<RetailWmProductSpuVo> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().id));
        }
        // doOnTerminate runs on both completion and error. The progress indicator shown by
        // uploadPicThenAddPoster is therefore hidden however the request ends.
        doSaveRequest(ShopDecorationRepository.addPoster(j, "", str, i, j2, j3, weekString, json10, JsonUtils2.toJson10(arrayList)).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call() {
                RetailHealthPosterDetailActivity.this.hideProgress();
            }
        }));
    }

    /**
     * Shows progress and delegates to addPoster, passing the url already stored in mPosterImgUrl.
     * addPoster's terminate hook hides the progress again.
     */
    private void uploadPicThenAddPoster(List<RetailWmProductSpuVo> list, RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
        if (PatchProxy.isSupport(new Object[]{list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "1f4ae42113583cc61bba3d01d9b24923", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "1f4ae42113583cc61bba3d01d9b24923");
            return;
        }
        showProgress(R.string.retail_setting);
        addPoster(this.mPosterImgUrl, list, retailPosterEffectiveTimePeriodModel);
    }

    /**
     * Thin wrapper around PosterScheduleUtils.formatWeekArray, used only by addPoster.
     */
    private String getWeekString(String str) {
        return PosterScheduleUtils.formatWeekArray(str);
    }

    /**
     * The callback class follows mPosterId at the time of the call. The request is tagged with
     * getNetWorkTag.
     */
    private void doSaveRequest(Observable<StringResponse> observable) {
        if (this.mPosterId == 0) {
            WMNetwork.request(observable, new AddPosterCallback(), getNetWorkTag());
        } else {
            WMNetwork.request(observable, new EditPosterCallback(), getNetWorkTag());
        }
    }

    /**
     * Asks for storage-write permission and passes a fixed explanation text. Only when permission
     * is granted does it open the picture-source popup anchored on mPosterPic. The online-make
     * choice starts its route for result with code 1002 and the local-picture choice uses 1001.
     * Both results return to onActivityResult.
     */
    public void showUpdatePosterImageDialog(final Activity activity) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Storage.write"}, "\u8bfb\u53d6\u7f16\u8f91\u56fe\u7247\u524d\u9700\u8981\u60a8\u6388\u4e88\u5b58\u50a8\u6743\u9650,\u5426\u5219\u5e94\u7528\u4e0d\u53ef\u76f4\u63a5\u8fdb\u884c\u8be5\u529f\u80fd\uff0c\u8bf7\u5230\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "YOUR_PRIVACY_TOKEN", false, new PermissionHandler.SimpleCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                RetailAddPosterImageDialog.show(activity, RetailHealthPosterDetailActivity.this.mPosterPic, new RetailAddPosterImageDialog.PosterDialogListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOnlineMake(PopupWindow popupWindow) {
                        SeedStatistics.reportShopEdit(RetailHealthPosterDetailActivity.this.mPosterId);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/add_poster_online").startForResult(RetailHealthPosterDetailActivity.this, 1002);
                    }

                    @Override
                    public void onUpload(PopupWindow popupWindow) {
                        SeedStatistics.reportShopClose(RetailHealthPosterDetailActivity.this.mPosterId);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/local_select_picture").startForResult(RetailHealthPosterDetailActivity.this, 1001);
                    }
                });
            }
        }, null);
    }

    /**
     * Changes only the confirm button's colours and does not block clicks. The ready state needs a
     * picture url, non-empty date and week texts, and at least one product row in the adapter.
     * confirmPublish repeats an equivalent check on its own.
     */
    private void checkCommit() {
        if (TextUtils.isEmpty(this.mPosterImgUrl) || TextUtils.isEmpty(this.mValidDate.getText().toString()) || TextUtils.isEmpty(this.mValidWeek.getText().toString()) || this.mPosterProductDetailAdapter == null || this.mPosterProductDetailAdapter.products == null || this.mPosterProductDetailAdapter.products.isEmpty()) {
            this.mTvConfirm.setTextColor(TextResources.getColor4(R.color.retail_shop_button_yellow_unenable_textColor));
            this.mTvConfirm.setBackgroundColor(TextResources.getColor4(R.color.retail_shop_button_yellow_unenable_background));
            return;
        }
        this.mTvConfirm.setTextColor(TextResources.getColor4(R.color.retail_shop_button_yellow_enable_textColor));
        this.mTvConfirm.setBackgroundColor(TextResources.getColor4(R.color.retail_shop_button_yellow_enable_background));
    }

    /**
     * Overwrites mPosterImgUrl even when the extra is missing, so an earlier url is dropped in
     * that case. A non-empty url marks the picture as changed, hides the placeholder text, loads
     * the image and restores the preview colour. An empty url only greys out the preview item.
     */
    private void afterUploadPic(@NonNull Intent intent) {
        if (intent != null) {
            this.mPosterImgUrl = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(this.mPosterImgUrl)) {
                this.mPosterImgChanged = true;
                ViewUtils2.hide(this.mTvPosterImg);
                ImageLoaderConfig.createConfig().load(this.mPosterImgUrl).into(this.mPosterPic);
                updateMenuEnable();
                return;
            }
            updateMenuDisable();
        }
    }

    /**
     * Apart from the privacy hooks, nothing happens unless the data intent is non-null, so a page
     * that returns no intent changes nothing. The picture branches compare the result code with
     * 1001 and 1002. The period branch compares the request code with 1003. The product branch
     * needs request code 12 together with RESULT_OK (-1).
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The PrivacyAspect calls bracket all handling, and the after-hook runs whether or not
        // data was present.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        if (intent != null) {
            if (i2 == 1001) {
                afterUploadPic(intent);
                ShopDecorateSniffer.logInfo("retail_add_poster_local", "add_poster_local_success");
            } else if (i2 == 1002) {
                afterUploadPic(intent);
                ShopDecorateSniffer.logInfo("retail_add_poster_online", "add_poster_online_success");
            } else if (i == 1003) {
                // Result from the time editor. A missing extra leaves mModel null and skips the
                // view update.
                this.mModel = (RetailPosterEffectiveTimePeriodModel) intent.getParcelableExtra("RetailPosterEffectiveTimePeriodModel");
                if (this.mModel != null) {
                    // In add mode no details were loaded, so mDetailData may still be null. An
                    // instance is created here so the period can be stored on it.
                    if (this.mDetailData == null) {
                        this.mDetailData = new RetailPosterDetailData();
                    }
                    this.mDetailData.poster.shelveType = this.mModel.shelveType;
                    String str = "";
                    String str2 = "";
                    String str3 = "";
                    String str4 = "";
                    // Type 1 is an explicit period. It fills the date range, the week label, the
                    // weeks value and the joined time slots.
                    if (this.mModel.shelveType == 1) {
                        // beginDay and endDay are multiplied by 1000 before formatting, so they
                        // are treated as seconds. For example, 1700000000 becomes 1700000000000
                        // milliseconds.
                        str = getValidDateStr(this.mModel.beginDay * 1000, this.mModel.endDay * 1000);
                        str3 = this.mModel.week;
                        str4 = this.mModel.weeks;
                        StringBuilder sb = new StringBuilder();
                        Iterator<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> it = this.mModel.timeList.iterator();
                        while (it.hasNext()) {
                            RetailListPosterResponse.ListPosterEntity.TimeDurationVo next = it.next();
                            sb.append(next.getTimeString());
                            sb.append(";");
                        }
                        // Removes the trailing separator, so slots A and B give "A;B;" and then
                        // "A;B". An empty slot list gives an empty string, which leaves out the
                        // parenthesized time part.
                        str2 = sb.toString().endsWith(";") ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
                    } else if (this.mModel.shelveType == 2) {
                        str = getString(R.string.retail_shop_not_set);
                        str2 = getString(R.string.retail_shop_not_set);
                        str3 = getString(R.string.retail_shop_not_set);
                    } else if (this.mModel.shelveType == 0) {
                        str = getString(R.string.retail_poster_shelves_always_show);
                        str2 = getString(R.string.retail_shop_always_time);
                        str3 = getString(R.string.retail_poster_all_week);
                    }
                    // The argument order is date, week label, weeks value, time text.
                    updateValidDateAndTime(str, str3, str4, str2);
                }
            } else if (i == 12 && i2 == -1) {
                // A missing extra gives a null list. changeDataFromSpu turns that into an empty
                // product list, and the count shows 0.
                this.mSelectedSpuVoList = intent.getParcelableArrayListExtra("RetailPosterSelectGoodsList");
                this.mPosterProductDetailAdapter.setProducts(changeDataFromSpu(this.mSelectedSpuVoList));
                this.mLinkFoodNum.setText(TextResources.getFormattedString(R.string.retail_poster_detail_page_link_product_num, String.valueOf(this.mSelectedSpuVoList == null ? 0 : this.mSelectedSpuVoList.size())));
            }
            // This runs after any branch that had data. In edit mode every returned result then
            // triggers confirmPublish through performClick, which saves the change without a
            // separate confirm tap.
            checkCommit();
            if (this.mPosterId != 0) {
                this.mTvConfirm.performClick();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Converts adapter rows back into spu objects for the selector and the save request. Null or
     * empty input gives a new empty list, never null. tagId is parsed with Long.parseLong, so a
     * null or non-numeric tag id throws NumberFormatException. Price and stock are copied, but the
     * picture is not.
     */
    public ArrayList<RetailWmProductSpuVo> changeDataFromInfo(ArrayList<RetailPosterDetailData.ProductInfo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "84e35934dbec9a74fd68d30aa033e1fe", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "84e35934dbec9a74fd68d30aa033e1fe");
        }
        ArrayList<RetailWmProductSpuVo> arrayList2 = new ArrayList<>();
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator<RetailPosterDetailData.ProductInfo> it = arrayList.iterator();
            while (it.hasNext()) {
                RetailPosterDetailData.ProductInfo next = it.next();
                RetailWmProductSpuVo retailWmProductSpuVo = new RetailWmProductSpuVo();
                retailWmProductSpuVo.id = next.spuId;
                retailWmProductSpuVo.tagId = Long.parseLong(next.tagId);
                retailWmProductSpuVo.name = next.productName;
                retailWmProductSpuVo.price = next.price;
                retailWmProductSpuVo.stock = next.stock;
                retailWmProductSpuVo.tagName = next.tagName;
                arrayList2.add(retailWmProductSpuVo);
            }
        }
        return arrayList2;
    }

    /**
     * Converts the selector's spu objects into adapter rows. The price comes from skuMaxPrice and
     * the picture from getPicUrl, while stock is not carried over. Null or empty input gives an
     * empty list.
     */
    public ArrayList<RetailPosterDetailData.ProductInfo> changeDataFromSpu(ArrayList<RetailWmProductSpuVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "5077e75542f19fa74fc2f901b37533e0", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "5077e75542f19fa74fc2f901b37533e0");
        }
        ArrayList<RetailPosterDetailData.ProductInfo> arrayList2 = new ArrayList<>();
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator<RetailWmProductSpuVo> it = arrayList.iterator();
            while (it.hasNext()) {
                RetailWmProductSpuVo next = it.next();
                RetailPosterDetailData.ProductInfo productInfo = new RetailPosterDetailData.ProductInfo();
                productInfo.spuId = next.id;
                // The tag id goes out as text and changeDataFromInfo parses it back, so 42 becomes
                // "42" and then 42 again.
                productInfo.tagId = String.valueOf(next.tagId);
                productInfo.productName = next.name;
                productInfo.price = next.skuMaxPrice;
                productInfo.tagName = next.tagName;
                productInfo.picture = next.getPicUrl();
                arrayList2.add(productInfo);
            }
        }
        return arrayList2;
    }

    /**
     * Expects millisecond timestamps. Each one is formatted as yyyy/MM/dd in the default time
     * zone, and the two are joined by a fixed separator string.
     */
    private String getValidDateStr(long j, long j2) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(j)) + " 至 " + new SimpleDateFormat("yyyy/MM/dd").format(new Date(j2));
    }

    /**
     * Sets the date text only when it is non-empty, so an empty value keeps the previous date. The
     * week label is shown and the separate weeks value is stored on the poster. A label L with
     * time T displays "L (T)", and an empty label with empty time clears the week view.
     * mDetailData and its poster must be non-null.
     */
    private void updateValidDateAndTime(String str, String str2, String str3, String str4) {
        if (!TextUtils.isEmpty(str)) {
            this.mValidDate.setText(str);
            this.mDetailData.poster.date = str;
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str2)) {
            sb.append(str2);
            this.mDetailData.poster.weeks = str3;
        }
        if (!TextUtils.isEmpty(str4)) {
            sb.append(" (");
            sb.append(str4);
            sb.append(")");
            this.mDetailData.poster.time = str4;
            // The slot list is taken from mModel rather than from a parameter, so mModel must
            // already hold the matching period whenever time text is present.
            this.mDetailData.poster.timeList = this.mModel.timeList;
        }
        this.mValidWeek.setText(sb.toString());
    }

    /**
     * Hands the current rows to the goods selector under request code 12. onActivityResult
     * replaces the adapter's products with the selection.
     */
    private void createLinkProduct() {
        ArrayList<RetailWmProductSpuVo> changeDataFromInfo = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/selectGoods").putExtra("from", "PosterDetailActivity").putExtra("RetailPosterSelectGoodsList", changeDataFromInfo).startForResult(this, 12);
    }

    /**
     * Three views open the picture-source popup: the picture itself, its placeholder text and one
     * more bound id.
     */
    @OnClick({2131495930, 2131498130, 2131493906})
    public void showPopupWindow() {
        showUpdatePosterImageDialog(this);
        SeedStatistics.reportShopOpen(this.mPosterId);
    }

    @OnClick({2131493935})
    public void goToBindGoods() {
        createLinkProduct();
    }

    /**
     * Edit mode routes through the presenter with the current products converted to spu objects.
     * Add mode opens the selector directly. The presenter step is skipped when no presenter
     * exists.
     */
    @OnClick({2131493907})
    public void editLinkFood() {
        if (this.mPosterId != 0) {
            if (this.mPosterDetailPresenter != null) {
                this.mSelectedSpuVoList = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
                this.mPosterDetailPresenter.selectLinkGoodsPoster(this.mSelectedSpuVoList);
            }
        } else {
            createLinkProduct();
        }
        SeedStatistics.reportShopShare(this.mPosterId);
    }

    /**
     * Passes mDetailData to the presenter. In add mode it may be null if no period result has
     * arrived yet.
     */
    @OnClick({2131493912})
    public void editValidTime() {
        SeedStatistics.reportShopDelete(this.mPosterId);
        if (this.mPosterDetailPresenter != null) {
            this.mPosterDetailPresenter.editValidTime(this.mDetailData);
        }
    }

    /**
     * Validates against the adapter's current rows, not the last selector result. It then submits
     * with mModel, which may be null (addPoster fills defaults in that case).
     */
    @OnClick({2131497892})
    public void confirmPublish() {
        this.mSelectedSpuVoList = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
        if (TextUtils.isEmpty(this.mPosterImgUrl) || TextUtils.isEmpty(this.mValidDate.getText().toString()) || TextUtils.isEmpty(this.mValidWeek.getText().toString()) || this.mSelectedSpuVoList == null || this.mSelectedSpuVoList.isEmpty()) {
            ToastUtils2.showToast("数据没填全");
            return;
        }
        uploadPicThenAddPoster(this.mSelectedSpuVoList, this.mModel);
        SeedStatistics.reportSettingsClick();
    }

    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before init, because
     * init uses the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_health_activity_poster_detail));
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        SeedStatistics.openShopPage(this, this.mPosterId);
        super.onResume();
    }

    /**
     * Product rows are replaced only when the loaded list is non-empty, so an empty load keeps the
     * current rows. The switch is checked only for status 1. The link count comes from spuCount,
     * not from the list size.
     */
    private void updateUI(RetailPosterDetailData retailPosterDetailData) {
        if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "dbca37f5607eef564d5c436744fbc02f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "dbca37f5607eef564d5c436744fbc02f");
            return;
        }
        if (retailPosterDetailData != null) {
            if (!(this.mPosterProductDetailAdapter == null || CollectionUtil.isEmpty(retailPosterDetailData.product))) {
                this.mPosterProductDetailAdapter.setProducts(retailPosterDetailData.product);
            }
            if (retailPosterDetailData.poster != null) {
                this.mShowPosterSwitch.setChecked(retailPosterDetailData.poster.status == 1);
                this.mValidDate.setText(retailPosterDetailData.poster.date);
                String str = retailPosterDetailData.poster.week;
                String str2 = retailPosterDetailData.poster.time;
                // Shows the week and time as "week (time)". If either value is null, string
                // concatenation renders it as the text null.
                this.mValidWeek.setText(str + " (" + str2 + ")");
                this.mLinkFoodNum.setText(TextResources.getFormattedString(R.string.retail_poster_detail_page_link_product_num, String.valueOf(retailPosterDetailData.poster.spuCount)));
                ViewUtils2.hide(this.mTvPosterImg);
                // Taking the stored picture url here lets an unchanged poster pass the picture
                // check on submit.
                this.mPosterImgUrl = retailPosterDetailData.poster.picUrl;
                ImageLoaderConfig.createConfig().load(this.mPosterImgUrl).into(this.mPosterPic);
            }
        }
    }

    /**
     * Runs once from onCreate after views are bound. It sets up the mode, the list, the observers
     * and the initial load.
     */
    private void init() {
        // The extra defaults to 0 when absent, which puts the screen in add mode.
        this.mPosterId = getIntent().getLongExtra("key_poster_id", 0);
        // Only add mode sets a title here. Edit mode keeps the activity's default title.
        if (this.mPosterId == 0) {
            setTitle(R.string.retail_add_poster);
            ViewUtils2.show(this.mRlBottom);
            ViewUtils2.hide(this.mRlAlredayBottom);
        } else {
            ViewUtils2.hide(this.mRlBottom);
            ViewUtils2.show(this.mRlAlredayBottom);
        }
        // The presenter is created before the observers and before selectActivity, since both
        // depend on it.
        this.mPosterDetailPresenter = new RetailPosterDetailPresenter(this);
        this.mPosterProductListRecyclerView.setEmptyView(this.mEmptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.mPosterProductListRecyclerView.setLayoutManager(linearLayoutManager);
        this.mPosterProductListRecyclerView.setHasFixedSize(false);
        this.mPosterProductListRecyclerView.setNestedScrollingEnabled(false);
        this.mPosterProductDetailAdapter = new RetailHealthPosterProductDetailAdapter(this);
        this.mPosterProductListRecyclerView.setAdapter(this.mPosterProductDetailAdapter);
        this.mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), getResources().getString(R.string.retail_shop_link_product_immediate));
        this.mEmptyView.emptyText.setTextColor(TextResources.getColor4(R.color.retail_product_new_edit_left_text_color_yellow));
        this.mEmptyView.emptyText.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_link_product_bg));
        this.mEmptyView.emptyText.setTextSize(14.0f);
        // The cast requires the empty view's parent to be a ConstraintLayout. The view gets a 4 dp
        // top margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mEmptyView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4.0f);
        this.mEmptyView.setLayoutParams(layoutParams);
        this.mEmptyView.layoutEmpty.setBackgroundColor(getResources().getColor(R.color.white));
        this.mFragmentLifecycleCallbacks = new EditHealthValidTimeFragmentLifecycleCallbacks(this);
        // false registers the callbacks on this manager only, not on child fragment managers.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.mFragmentLifecycleCallbacks, false);
        // Only invalidates the options menu so that onCreateOptionsMenu runs again.
        setMenuVisible(true);
        // Each emission replaces mDetailData, refreshes the views and rebuilds mModel through the
        // presenter, in that order.
        ViewModelProviders.of(this).get(RetailHealthPosterDetailViewModel.class).detailData.observe(this, new Observer<RetailPosterDetailData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void onPosterDetailChanged(@Nullable RetailPosterDetailData retailPosterDetailData) {
                if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "b8420ee941106cb1cb66894d2ee129b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "b8420ee941106cb1cb66894d2ee129b1");
                    return;
                }
                RetailHealthPosterDetailActivity.this.mDetailData = retailPosterDetailData;
                RetailHealthPosterDetailActivity.this.updateUI(RetailHealthPosterDetailActivity.this.mDetailData);
                RetailHealthPosterDetailActivity.this.initTimeModel(retailPosterDetailData);
            }

            @Override
            public void onChanged(@Nullable RetailPosterDetailData retailPosterDetailData) {
                if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "b8420ee941106cb1cb66894d2ee129b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "b8420ee941106cb1cb66894d2ee129b1");
                } else {
                    RetailHealthPosterDetailActivity.this.mDetailData = retailPosterDetailData;
                    RetailHealthPosterDetailActivity.this.updateUI(RetailHealthPosterDetailActivity.this.mDetailData);
                    RetailHealthPosterDetailActivity.this.initTimeModel(retailPosterDetailData);
                }
            }
        });
        // Acts only when the presenter exists. onChanged scales the begin and end days by 1000
        // before formatting.
        ViewModelProviders.of(this).get(RetailHealthPosterEffectiveTimePeriodViewModel.class).modelLiveData.observe(this, new Observer<RetailPosterEffectiveTimePeriodModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void onEffectiveTimePeriodChanged(@Nullable RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
                if (PatchProxy.isSupport(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "2e0ddcf88ce8352387563568f67b0361", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "2e0ddcf88ce8352387563568f67b0361");
                } else if (RetailHealthPosterDetailActivity.this.mPosterDetailPresenter != null) {
                    String str = retailPosterEffectiveTimePeriodModel.weeks;
                    String str2 = retailPosterEffectiveTimePeriodModel.times;
                    String str3 = retailPosterEffectiveTimePeriodModel.week;
                    RetailHealthPosterDetailActivity.this.updateValidDateAndTime(RetailHealthPosterDetailActivity.this.getValidDateStr(retailPosterEffectiveTimePeriodModel.beginDay, retailPosterEffectiveTimePeriodModel.endDay), str3, str, str2);
                }
            }

            @Override
            public void onChanged(@Nullable RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
                if (PatchProxy.isSupport(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "2e0ddcf88ce8352387563568f67b0361", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "2e0ddcf88ce8352387563568f67b0361");
                } else if (RetailHealthPosterDetailActivity.this.mPosterDetailPresenter != null) {
                    String str = retailPosterEffectiveTimePeriodModel.weeks;
                    String str2 = retailPosterEffectiveTimePeriodModel.times;
                    String str3 = retailPosterEffectiveTimePeriodModel.week;
                    // For example, a beginDay of 1700000000 seconds is formatted from
                    // 1700000000000 milliseconds.
                    RetailHealthPosterDetailActivity.this.updateValidDateAndTime(RetailHealthPosterDetailActivity.this.getValidDateStr(retailPosterEffectiveTimePeriodModel.beginDay * 1000, retailPosterEffectiveTimePeriodModel.endDay * 1000), str3, str, str2);
                }
            }
        });
        // Details are loaded only in edit mode, after both observers have been registered.
        if (this.mPosterDetailPresenter != null && this.mPosterId != 0) {
            this.mPosterDetailPresenter.selectActivity(this.mPosterId);
        }
        // Writes the always-show default texts, which satisfy the date and week checks before any
        // period is chosen. If mModel is still null at submit time, addPoster sends type 0.
        initValidTime();
    }

    /**
     * Derives the period model from the loaded details. It assumes mPosterDetailPresenter was
     * already created in init.
     */
    private void initTimeModel(RetailPosterDetailData retailPosterDetailData) {
        if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "707e6e2316a7350557b23c097764d0ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "707e6e2316a7350557b23c097764d0ee");
        } else {
            this.mModel = this.mPosterDetailPresenter.toEffectiveTimePeriodModel(retailPosterDetailData);
        }
    }

    /**
     * Fills the date and week views with the always-show resource texts.
     */
    private void initValidTime() {
        this.mValidDate.setText(R.string.retail_poster_shelves_always_show);
        this.mValidWeek.setText(R.string.retail_poster_all_week_time);
    }

    /**
     * Only calls supportInvalidateOptionsMenu, so the menu is rebuilt.
     */
    public void setMenuVisible(boolean z) {
        supportInvalidateOptionsMenu();
    }

    /**
     * Caches the preview item and starts it greyed out. A later picture result restores its colour
     * through updateMenuEnable.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_poster_detail, menu);
        this.mPreviewItem = menu.findItem(R.id.poster_detail_preview);
        updateMenuDisable();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Wraps the whole title in a colour span. The item stays enabled, and onOptionsItemSelected
     * checks for the url itself.
     */
    private void updateMenuDisable() {
        if (this.mPreviewItem != null) {
            SpannableString spannableString = new SpannableString(this.mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_shop_add_poster_online_text_disable_color)), 0, spannableString.length(), 0);
            this.mPreviewItem.setTitle(spannableString);
        }
    }

    /**
     * Same span approach as updateMenuDisable, but with the normal text colour.
     */
    private void updateMenuEnable() {
        if (this.mPreviewItem != null) {
            SpannableString spannableString = new SpannableString(this.mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_shop_add_poster_online_text_normal_color)), 0, spannableString.length(), 0);
            this.mPreviewItem.setTitle(spannableString);
        }
    }

    /**
     * Preview opens a dialog only when a picture url exists and otherwise shows a toast. The
     * statistics call runs in both cases. The home item maps to onBackPressed, and every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.poster_detail_preview) {
            if (!TextUtils.isEmpty(this.mPosterImgUrl)) {
                RetailAddPosterPreviewDialog.newInstance(this.mPosterImgUrl).show(getSupportFragmentManager(), getNetWorkTag());
            } else {
                ToastUtils2.showToastRes(R.string.retail_poster_add_picture_first);
            }
            SeedStatistics.reportShopExport(this.mPosterId);
            return true;
        } else if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            onBackPressed();
            return true;
        }
    }
}
