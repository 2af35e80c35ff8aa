/*
 * Shows a paged list of products that share one information problem, with the problem type read
 * from the launching intent as mType, and turns taps on each row's action buttons into repair
 * flows. Those flows open the price and stock screen, open the product editor, change the sell
 * status or pick a new picture by camera, gallery or online gallery. NegSpuPresenter loads pages
 * into mData, which is shared with BaseInfoImproveAdapter, and calls back through
 * setProductListData, showEmptyView and onRequestComplete. Results from launched screens come back
 * through onActivityResult, which either reloads the list or hands the picture to the upload
 * presenter or the search presenter. The fields spuVo and mSpuVoId hold the last tapped product
 * and are read by every later step of that flow.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.productinfoerror.ErrorType;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.NegSpuPresenter;
import com.sankuai.meituan.retail.presenter.ProductListContract;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.ProductInfoErrorHelper;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.StatisticsTracker;
import com.sankuai.meituan.retail.view.adapter.BaseInfoImproveAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class InfoImproveActivity extends RetailBaseActivity implements ProductListContract.View2, BaseInfoImproveAdapter.ItemClickListener, UploadPhotoContract.UploadPhotoView, BaseInfoImproveAdapter.HeaderDescClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes given to RetailRouter.openPriceStock for mType 1, 2, and 4 or 14. On an OK
     * result for any of them, onActivityResult calls selectTab(2000) again.
     */
    public static final int REQUEST_CODE_PRICE_ERROR = 10008;
    public static final int REQUEST_CODE_STOCK_ERROR = 10009;
    public static final int REQUEST_CODE_STOCK_ZERO = 10010;
    /**
     * Built in initViews over the same mData list instance, so changes made in setProductListData
     * become visible after notifyDataSetChanged.
     */
    public BaseInfoImproveAdapter mAdapter;

    @BindView(2131497941)
    public View emptyView;

    @BindView(2131496208)
    public PullToRefreshView mPullToRefreshView;

    @BindView(2131496182)
    public RecyclerView recycleView;
    /**
     * Set to this in onCreate before any other setup, and used as the context for routing, dialogs
     * and picture choice.
     */
    public Activity mContext = null;
    /**
     * Rows for the adapter. A trailing null entry may be appended by setProductListData when the
     * list is non-empty and z is false.
     */
    public List<WmProductSpuVo> mData = new ArrayList();
    /**
     * String form of the tapped product's id, set in onItemClickCallback. It stays null until the
     * first valid tap, and jump2EditProductActivity shows a toast in that case.
     */
    public String mSpuVoId = null;
    public PhotoSelectorDialog mPhotoPopWindow = null;
    public PhotoSelectorListener mPhotoSelectorClickListener = null;
    public NegSpuPresenter presenter = null;
    /**
     * Problem type from the intent extra "type", with 6 used when the extra is absent. It selects
     * the header, the item decoration, the title and the actions taken on a row tap.
     */
    public int mType = 0;
    /**
     * Source of the chosen picture: 1 for camera, 0 for gallery and 2 for the online gallery, set
     * by the selector listener. It is -1 until the selector is first used, and it is passed on as
     * a string such as "1".
     */
    public int picType = -1;
    /**
     * Built at field initialisation with this activity as its view, so it exists before onCreate
     * runs.
     */
    public final UploadPhotoContract.Navigator uploadPhotoPresenter = new PhotoPresenter(this);
    public WmProductSpuVo spuVo = null;
    public WmAlertDialog mShowValidPicDialog = null;
    /**
     * Starts true. It becomes false for the rest of this activity's life once the user takes the
     * dialog's second button in showPicSkillDialog, and after that every later check result goes
     * straight to searchWithTag.
     */
    public boolean isShowValidDialog = true;

    /**
     * Gives each item a bottom gap of space pixels and leaves the other offsets unchanged.
     * initViews uses it only when mType is 7, in place of divider lines.
     */
    final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int space;

        public SpaceItemDecoration(int i) {
            Object[] objArr = {InfoImproveActivity.this, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the field
            // is not set here. The same guard heads most methods below, where a dispatched call
            // skips the method's own body.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8dfb2ae39e620011506352e43fe27769", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8dfb2ae39e620011506352e43fe27769");
            } else {
                this.space = i;
            }
        }

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            rect.bottom = this.space;
        }
    }

    /**
     * Acts as both a ClickableSpan and a View.OnClickListener, because both declare onClick(View).
     * Either kind of click is forwarded to the wrapped listener, and a null listener makes the
     * click do nothing.
     */
    private static final class ClickHandlerSpan extends ClickableSpan implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener listener;

        public ClickHandlerSpan(View.OnClickListener onClickListener) {
            Object[] objArr = {onClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "863cf4e06f5f1b8a29b611cf8f731e3c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "863cf4e06f5f1b8a29b611cf8f731e3c");
            } else {
                this.listener = onClickListener;
            }
        }

        @Override
        public final void onClick(View view) {
            if (this.listener != null) {
                this.listener.onClick(view);
            }
        }
    }

    static {
        Paladin.record(4992283231038275154L);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Any cancelled or failed result returns here, and
        // PrivacyAspect.afterActivityResult() is still called so that it pairs with before().
        if (i2 != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        // Codes 10002 and 11001 are the camera and gallery codes used by the picture selector
        // listener. These three codes pass the result, the picType string and mSpuVoId to the
        // upload presenter.
        switch (i) {
            case 10001:
            case 10002:
            case 11001:
                this.uploadPhotoPresenter.launchActivityForResult(i, this, intent, String.valueOf(this.picType), this.mSpuVoId);
                break;
            case 10008:
            case 10009:
            case 10010:
                this.presenter.selectTab(2000);
                break;
            case 10005:
                // The intent extra "picUrls" is read by backCodeOnlinePicture, and the extra
                // "retail_product_image" is read by backCodeClipPicture.
                backCodeOnlinePicture(intent);
                break;
            case 11002:
                backCodeClipPicture(intent);
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    private void backCodeClipPicture(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3851ff1a1dec2adca6789d8eabd4d66f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3851ff1a1dec2adca6789d8eabd4d66f");
            return;
        }
        if (intent == null) {
            return;
        }
        // Reports the image string together with the current picType and product id. A null intent
        // is ignored.
        this.uploadPhotoPresenter.reportPhotoEvent(intent.getStringExtra("retail_product_image"), String.valueOf(this.picType), this.mSpuVoId);
    }

    private void backCodeOnlinePicture(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df628d1f073e36be2562f1c9204154d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df628d1f073e36be2562f1c9204154d7");
            return;
        }
        // Needs both a result intent and a tapped product. The large URL from PicUrls is then
        // searched against mSpuVoId.
        if (intent == null || this.spuVo == null) {
            return;
        }
        PicUrls picUrls = (PicUrls) intent.getParcelableExtra("picUrls");
        if (picUrls == null) {
            return;
        }
        this.presenter.searchWithTag(this.mSpuVoId, picUrls.getPicLargeUrl());
    }

    private void jump2EditProductActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6d1b9cb38c3c7dc7f24101f5181bbfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6d1b9cb38c3c7dc7f24101f5181bbfd");
        } else if (TextStyleUtils.isEmptyOrNull(this.mSpuVoId)) {
            ToastUtils2.showToastById(R.string.retail_info_valid_spu_id);
        } else {
            RetailRouter.openEditFood(this.mContext, Long.parseLong(this.mSpuVoId));
        }
    }

    private void showPictureSelectorDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e5a3a05daab8d309fa327a933f6c655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e5a3a05daab8d309fa327a933f6c655");
            return;
        }
        // Does nothing until a row has been tapped, because spuVo is still null then.
        WmProductSpuVo wmProductSpuVo = this.spuVo;
        if (wmProductSpuVo == null) {
            return;
        }
        final String str = wmProductSpuVo.name;
        // The dialog and its listener are built on the first call and reused for every later
        // product. The listener reads mContext, picType and the current product's name through the
        // activity when clicked.
        if (this.mPhotoPopWindow == null) {
            this.mPhotoPopWindow = new PhotoSelectorDialog(this.mContext);
        }
        if (this.mPhotoSelectorClickListener == null) {
            this.mPhotoSelectorClickListener = new PhotoSelectorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPhotoSelectorClick(int i) {
                    // Option 3 is the camera and option 2 is the gallery. Any other option opens
                    // the online gallery with the current product's name, or with the name
                    // captured when the listener was first built if spuVo is null.
                    if (3 == i) {
                        InfoImproveActivity.this.picType = 1;
                        PictureChoiceController.getImageFromCamera(InfoImproveActivity.this.mContext, 10002, "dj-63b0c2034a15ea8c");
                    } else if (2 == i) {
                        InfoImproveActivity.this.picType = 0;
                        PictureChoiceController.getImageFromGallery(InfoImproveActivity.this.mContext, 11001, "dj-183f53d12cfca43d");
                    } else {
                        InfoImproveActivity.this.picType = 2;
                        PictureChoiceController.getImageFromOnLineFoodGallery(InfoImproveActivity.this.mContext, InfoImproveActivity.this.spuVo != null ? InfoImproveActivity.this.spuVo.name : str);
                    }
                }
            };
        }
        // The selector is not shown while the activity is finishing, and it is anchored to a root
        // view looked up by id.
        if (!this.mContext.isFinishing()) {
            this.mPhotoPopWindow.showPhotoSelector(this.mContext.findViewById(16908290), true, this.mPhotoSelectorClickListener);
        }
    }

    @Override
    public void onItemClickCallback(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba530e5fefeca84510135129ff1aeb11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba530e5fefeca84510135129ff1aeb11");
            return;
        }
        // Positions outside mData leave spuVo and mSpuVoId at their previous values. A tap on the
        // trailing null row returns before any tracking or action.
        if (this.mData != null && i < this.mData.size()) {
            this.spuVo = this.mData.get(i);
            if (this.spuVo == null) {
                return;
            }
            this.mSpuVoId = String.valueOf(this.spuVo.id);
        }
        StatisticsTracker.trackSpuEvent(this.mSpuVoId, this.mType, i2);
        // The same index leads to different actions per type. For example, when mType is 2, index
        // 1 calls setSpuSellStatus(2, id), but when mType is 4 or 14, the same index calls
        // setSpuSellStatus(1, id).
        switch (this.mType) {
            case 1:
                if (i2 == 0) {
                    RetailRouter.openPriceStock(this.mContext, 10008, 1, this.spuVo);
                    return;
                } else {
                    jump2EditProductActivity();
                    return;
                }
            case 2:
                if (i2 == 0) {
                    RetailRouter.openPriceStock(this.mContext, 10009, 2, this.spuVo);
                    return;
                } else if (i2 == 1) {
                    this.presenter.setSpuSellStatus(2, StringUtils2.parseLong(this.mSpuVoId));
                    return;
                } else if (i2 == 2) {
                    jump2EditProductActivity();
                    return;
                } else {
                    return;
                }
            default:
                return;
            case 4:
            case 14:
                if (i2 == 0) {
                    RetailRouter.openPriceStock(this.mContext, 10010, 3, this.spuVo);
                    return;
                } else if (i2 == 1) {
                    this.presenter.setSpuSellStatus(1, StringUtils2.parseLong(this.mSpuVoId));
                    return;
                } else if (i2 == 2) {
                    jump2EditProductActivity();
                    return;
                } else {
                    return;
                }
            case 5:
                if (i2 == 0) {
                    showPictureSelectorDialog();
                    return;
                } else if (i2 == 1) {
                    jump2EditProductActivity();
                    return;
                } else {
                    return;
                }
            // The if statements below are not chained, but i2 holds one value, so at most one
            // branch runs per tap.
            case 7:
                if (i2 == 0) {
                    this.presenter.search(this.mSpuVoId);
                }
                if (i2 == 1) {
                    jump2EditProductActivity();
                }
                return;
            // Each tap first sends its own click event and then runs the same action as the
            // matching index in case 11.
            case 10:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_hv684dsv").sendClick();
                    showPictureSelectorDialog();
                }
                if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_zlgf9wsb").sendClick();
                    this.presenter.search(this.mSpuVoId);
                }
                if (i2 == 2) {
                    AnalyticsHelper.createBuilder("b_mpoal920").sendClick();
                    jump2EditProductActivity();
                    return;
                }
                return;
            case 11:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_q0lf0ywa").sendClick();
                    showPictureSelectorDialog();
                }
                if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_faurmq6p").sendClick();
                    this.presenter.search(this.mSpuVoId);
                }
                if (i2 == 2) {
                    AnalyticsHelper.createBuilder("b_kbqmn6mv").sendClick();
                    jump2EditProductActivity();
                    return;
                }
                return;
            // For these types only index 0 does something, and it opens the editor.
            case 12:
            case 13:
                if (i2 == 0) {
                    jump2EditProductActivity();
                    return;
                }
                return;
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    /**
     * Returns 0 when the type has no list header. Type 1 uses the price error header, and types 5,
     * 10 and 11 share the no-picture header.
     */
    public int getHeaderLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adc5d3e6a634758e869460759d12c58c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adc5d3e6a634758e869460759d12c58c")).intValue();
        }
        switch (this.mType) {
            case 1:
                return Paladin.trace(R.layout.retail_info_price_error_head);
            case 5:
            case 10:
            case 11:
                return Paladin.trace(R.layout.retail_info_no_picture_head);
            default:
                return 0;
        }
    }

    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_info_improve_result);
    }

    @Override
    public boolean hasFragmentAdded() {
        return true;
    }

    @Override
    public void onHeaderDescClick(@ErrorType int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56482a5d96f81b735c41a01bb5415829", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56482a5d96f81b735c41a01bb5415829");
            return;
        }
        // Only error types 10 and 11 open the help route. A tap on the header for any other type
        // is ignored.
        switch (i) {
            case 10:
            case 11:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://help.example/post/detail/1415").open(this.mContext);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94954cc6fdec0c47fa67c4954012de92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94954cc6fdec0c47fa67c4954012de92");
            return;
        }
        // Both the header and footer indicators are reset only if they are running, so one
        // completion callback ends whichever load was in progress.
        if (this.mPullToRefreshView.isHeaderRefreshing()) {
            this.mPullToRefreshView.resetHeader();
        }
        if (this.mPullToRefreshView.isFooterRefreshing()) {
            this.mPullToRefreshView.resetFooter();
        }
    }

    @Override
    public void onGetProductMonitorList(InfoMonitorRespData infoMonitorRespData) {
    }

    @Override
    public void startClip(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "454ad45fe75e6720c2652585b40d6940", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "454ad45fe75e6720c2652585b40d6940");
        } else {
            // Sends the clip event tagged with the product id parsed from mSpuVoId. str and str2
            // are not read.
            AnalyticsHelper.createBuilder("c_we97qjbp", "b_ewqbf8c0").addParam("spu_id", Long.valueOf(StringUtils2.parseLong(this.mSpuVoId))).sendClick();
        }
    }

    @Override
    public void startUploadPhoto(int i, int i2) {
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_k459qkou").addParam("spu_id", Long.valueOf(StringUtils2.parseLong(this.mSpuVoId))).sendClick();
    }

    @Override
    public void onUploadPhotoSuccess(UploadPhotoData uploadPhotoData, int i, int i2) {
        // The upload size is built as i + "*" + i2, so 800 and 600 give "800*600". The event is
        // sent even when the product or the result data is null.
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_2y0te6gf").addParam("spu_id", Long.valueOf(StringUtils2.parseLong(this.mSpuVoId))).addParam("upload_size", i + "*" + i2).sendClick();
        if (this.spuVo == null || uploadPhotoData == null) {
            return;
        }
        // Passes 1 when the product has a non-empty upcCode and 0 otherwise, along with the
        // uploaded photo path.
        this.uploadPhotoPresenter.showErrorMessage(uploadPhotoData.photoPath, !TextUtils.isEmpty(this.spuVo.upcCode) ? 1 : 0);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The order matters. The layout must exist before ButterKnife.bind, mType must be read
        // before NegSpuPresenter is built with it, and initViews uses the bound views and the
        // presenter.
        super.onCreate(bundle);
        setContentView(getLayoutId());
        this.mContext = this;
        handleIntent();
        ButterKnife.bind(this);
        this.presenter = new NegSpuPresenter(this, this.mType);
        initViews();
    }

    private void handleIntent() {
        // When the extra is missing, mType is 6. A value of 0 or below, or one that
        // ProductInfoErrorHelper.toErrorType maps to null, is logged and the activity is finished.
        this.mType = IntentExtras.getIntExtra(getIntent(), "type", 6);
        if (this.mType <= 0 || ProductInfoErrorHelper.toErrorType(this.mType) == null) {
            AppLogger.logError("retail InfoImproveActivity", "type error", new Object[0]);
            finish();
        }
    }

    public int getType() {
        return this.mType;
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    public String getTitleString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aae31e184d7b36116a5975a5ad77c684", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aae31e184d7b36116a5975a5ad77c684") : ProductInfoErrorHelper.describeErrorType(this.mType);
    }

    private void initViews() {
        String titleString = getTitleString();
        // The action bar title is left unchanged when the description is empty or null, or when
        // there is no support action bar.
        if (!TextStyleUtils.isEmptyOrNull(titleString) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleString);
        }
        this.mAdapter = new BaseInfoImproveAdapter(this.mContext, this.mData, getType());
        this.mAdapter.itemClickListener = this;
        this.mAdapter.headerDescClickListener = this;
        this.recycleView.setAdapter(this.mAdapter);
        // Type 7 gets a 10dp gap below each item instead of the coloured divider lines used by
        // every other type.
        if (this.mType != 7) {
            this.recycleView.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));
        } else {
            this.recycleView.addItemDecoration(new SpaceItemDecoration(ViewUtils2.dpToPx(10.0f)));
        }
        // Pull-down refresh is turned off. Only pulling at the footer loads more, through
        // presenter.loadProducts, and setProductListData later turns the footer on or off.
        this.mPullToRefreshView.setHeaderRefreshable(false);
        this.mPullToRefreshView.setFooterRefreshale(true);
        this.mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                InfoImproveActivity.this.presenter.loadProducts();
            }
        });
    }

    @Override
    public void showEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92405530280eb0beeb72fac906fdb8f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92405530280eb0beeb72fac906fdb8f3");
            return;
        }
        // Hides the whole list container and shows the empty view. setProductListData makes the
        // container visible again.
        this.mPullToRefreshView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProductListData(List<WmProductSpuVo> list, boolean z, int i) {
        Object[] objArr = {list, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f02d363f980bd802fa859a0a96ca4509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f02d363f980bd802fa859a0a96ca4509");
            return;
        }
        // If i is 1, this is a fresh first page, so old rows are dropped before the new list is
        // appended. Any other page value appends after the existing rows.
        if (this.mData == null) {
            this.mData = new ArrayList();
        }
        if (i == 1) {
            this.mData.clear();
        }
        this.mData.addAll(list);
        this.mPullToRefreshView.setVisibility(View.VISIBLE);
        // When z is false and there are rows, one null entry is added at the end. For example, 3
        // products give a list of size 4, and a tap on position 3 returns early in
        // onItemClickCallback.
        if (!z && !this.mData.isEmpty()) {
            this.mData.add(null);
        }
        // The header is attached only on a first-page load, and only for types whose
        // getHeaderLayoutId is not 0.
        if (i == 1 && getHeaderLayoutId() != 0) {
            this.mAdapter.showHeader(getHeaderLayoutId());
        }
        this.mAdapter.notifyDataSetChanged();
        // z also decides whether pulling at the footer may request another page.
        this.mPullToRefreshView.setFooterRefreshale(z);
    }

    @Override
    public void setProductListDataFail() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the picker, editor or price screens, so the
        // list is requested again each time.
        this.presenter.selectTab(2000);
    }

    @Override
    public void onResume() {
        // Records a visit tagged with mType on every resume, before the superclass resume runs.
        StatisticsTracker.trackClick(this, this.mType);
        super.onResume();
    }

    @Override
    public void showPicSkillDialog(int i, final String str) {
        // z is true for any check result other than 0 and 5. For example, i = 5 goes straight to
        // searchWithTag, while i = 3 shows the dialog as long as isShowValidDialog is still true.
        boolean z = (i == 0 || i == 5) ? false : true;
        if (!this.isShowValidDialog || !z) {
            this.presenter.searchWithTag(this.mSpuVoId, str);
            return;
        }
        // The event type is 1 when the tapped product has a UPC code and 0 otherwise, and it is
        // sent alongside the check result i.
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_1ysc19vc").addParam("spu_id", Long.valueOf(StringUtils2.parseLong(this.mSpuVoId))).addParam("type", Integer.valueOf(true ^ TextUtils.isEmpty(this.spuVo.upcCode) ? 1 : 0)).addParam("error_type", Integer.valueOf(i)).sendView();
        this.mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(this, i, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i2) {
                // The first button reopens the picture selector so that a different picture can be
                // chosen.
                InfoImproveActivity.this.showPictureSelectorDialog();
            }
        }, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i2) {
                // Clearing the flag stops this dialog from appearing again in this activity, and
                // the picture already checked is then searched as is.
                InfoImproveActivity.this.isShowValidDialog = false;
                InfoImproveActivity.this.presenter.searchWithTag(InfoImproveActivity.this.mSpuVoId, str);
            }
        }, new ClickHandlerSpan(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("c_we97qjbp", "b_dajtdjd2").addParam("spu_id", Long.valueOf(StringUtils2.parseLong(InfoImproveActivity.this.mSpuVoId))).sendClick();
                // The dialog is dismissed before the help route opens, through a helper that takes
                // both the dialog and the activity.
                DialogDismissUtil.dismissIfWindowAlive(InfoImproveActivity.this.mShowValidPicDialog, InfoImproveActivity.this.mContext);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://help.example/post/detail/1415").open(InfoImproveActivity.this.mContext);
            }
        }));
    }
}
