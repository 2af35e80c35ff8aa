/*
 * Shows one category of product list, chosen by an integer infoType from the "type" argument, and
 * routes taps on its rows to follow-up actions. onCreateView binds the views, creates
 * NegSpuPresenter for that type and attaches an adapter over productSpuList. The presenter answers
 * through setProductListData, showEmptyView and setProductListDataFail, which rewrite that list
 * and switch between the network and empty placeholders. onItemClickCallback records the tapped
 * product in selectedProduct and spuId, then, by type and action, opens the price/stock or edit
 * screen, changes sell status, searches, or shows a photo source chooser. Screen results return
 * through onActivityResult, which refreshes the list or passes pictures to PhotoPresenter, while
 * showPicSkillDialog either submits a picture URL through searchWithTag or first shows a guidance
 * dialog.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.domain.bean.EnabledFlag;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.presenter.NegSpuPresenter;
import com.sankuai.meituan.retail.presenter.ProductListContract;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.seed.SeedRefreshClock;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.RetailPictureUtil;
import com.sankuai.meituan.retail.util.StatisticsTracker;
import com.sankuai.meituan.retail.view.adapter.BaseInfoImproveAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.text.TextNumberUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InfoImproveFragment extends BaseFragment implements ProductListContract.View2, BaseInfoImproveAdapter.ItemClickListener, UploadPhotoContract.UploadPhotoView {
    /**
     * Request codes for the price/stock screen in modes 1, 3 and 2 respectively.
     * onItemClickCallback passes the same numbers as literals, and onActivityResult refreshes the
     * list when any of them returns OK.
     */
    public static final int REQUEST_CODE_MODE_ONE = 10008;
    public static final int REQUEST_CODE_MODE_THREE = 10010;
    public static final int REQUEST_CODE_MODE_TWO = 10009;
    /**
     * When PatchProxy reports a patch for a method that checks this field, the patch runs and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoImproveAdapter adapter;
    public WmAlertDialog confirmDialog;
    /**
     * Set in onAttach and cleared in onDetach; methods that open screens or dialogs check it for
     * null first, and several cast it to Activity.
     */
    public Context context;
    /**
     * Makes only the first onResume do a full loadProducts; every later resume calls
     * selectTab(2000) instead.
     */
    public boolean hasLoaded = false;
    /**
     * Read from the "type" argument. It selects the item decoration, the empty view, whether
     * onResume loads, and what each item action does.
     */
    public int infoType;
    /**
     * True only when the fragment became visible while already resumed; it gates the sticky
     * EnabledFlag posted on new data.
     */
    public boolean isUserVisible = false;
    public NegSpuPresenter presenter = null;
    public PhotoSelectorDialog photoPopup;
    public PhotoSelectorListener photoSelectorListener;
    @BindView(2131496415)
    public TextView netWorkEmptyText;
    @BindView(2131496414)
    public TextView netWorkRefreshText;
    @BindView(2131496182)
    public EmptyRecyclerView recycleView;
    @BindView(2131496969)
    public View rootListEmpty;
    @BindView(2131496970)
    public View rootListNetwork;
    /**
     * Product of the last tap whose position was inside the list. It stays null until then and is
     * left unchanged by an out-of-range tap.
     */
    public WmProductSpuVo selectedProduct = null;
    @BindView(2131497544)
    public View textListEmpty;
    /**
     * Text form of selectedProduct.id, parsed back to a number when passed to the presenter,
     * analytics or the edit screen.
     */
    public String spuId;
    /**
     * Passed to the adapter in setupRecycleView; every method here that changes it calls
     * notifyDataSetChanged afterwards.
     */
    public List<WmProductSpuVo> productSpuList = new ArrayList<>();
    /**
     * Starts at -1 and is set when a chooser option is picked: 1 for camera, 0 for gallery, 2 for
     * the online gallery. It is sent as a string with each photo result.
     */
    public int pendingImageSource = -1;
    /**
     * Created with the fragment itself as its view; onActivityResult hands it camera and gallery
     * results together with pendingImageSource and spuId.
     */
    public final UploadPhotoContract.Navigator photoPresenter = new PhotoPresenter(this);
    /**
     * Cleared once the user chooses to submit from the guidance dialog. After that, every later
     * picture goes straight to searchWithTag for the life of this fragment instance.
     */
    public boolean canShowDialog = true;

    static {
        Paladin.record(-5774479648767952342L);
    }

    /**
     * Gives every item a bottom offset of spacing pixels and no other offset; setupRecycleView
     * uses it only for infoType 7.
     */
    final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int spacing;

        public SpaceItemDecoration(int i) {
            Object[] objArr = {InfoImproveFragment.this, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67583565cede5ec27467fad275c7a35e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67583565cede5ec27467fad275c7a35e");
                return;
            }
            this.spacing = i;
        }

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            rect.bottom = this.spacing;
        }
    }

    /**
     * Does nothing until a tap has set spuId; otherwise it opens the edit screen for that numeric
     * id.
     */
    private void openEditProduct() {
        if (!TextUtils.isEmpty(this.spuId)) {
            RetailRouter.openEditFood(this.context, Long.parseLong(this.spuId));
        }
    }

    /**
     * Same steps as request 10005 in onActivityResult: it needs both an intent and a selected
     * product, and returns quietly when no picUrls extra is present.
     */
    private void handlePicUrls(Intent intent) {
        if (intent != null && this.selectedProduct != null) {
            PicUrls picUrls = (PicUrls) intent.getParcelableExtra("picUrls");
            if (picUrls == null) {
                return;
            }
            this.presenter.searchWithTag(this.spuId, picUrls.getPicLargeUrl());
        }
    }

    private void handleProductImage(Intent intent) {
        if (intent != null) {
            this.photoPresenter.reportPhotoEvent(intent.getStringExtra("retail_product_image"), String.valueOf(this.pendingImageSource), this.spuId);
        }
    }

    private int defaultValue() {
        return 0;
    }

    private void restoreInfoType(Bundle bundle) {
        if (bundle != null) {
            this.infoType = bundle.getInt("type");
        }
    }

    private void setupRecycleView() {
        // Must run after ButterKnife.bind and after infoType is read, since it uses the bound
        // recycleView and branches on the type.
        this.adapter = new BaseInfoImproveAdapter(this.context, this.productSpuList, this.infoType);
        this.adapter.itemClickListener = this;
        this.recycleView.setAdapter(this.adapter);
        int i = this.infoType;
        // Type 7 gets a 10dp gap under each item; every other type gets a divider line in the
        // retail_food_line color.
        if (i != 7) {
            this.recycleView.addItemDecoration(new DividerItemDecoration2(this.context, 1, 0, getResources().getColor(R.color.retail_food_line)));
        } else {
            this.recycleView.addItemDecoration(new SpaceItemDecoration(DisplayUtil2.dpToPx(10.0f)));
        }
        // For type 6 the network placeholder doubles as the empty view, with handling wording.
        // onResume requests no data for this type, and its action text opens food management
        // instead of reloading.
        if (this.infoType == 6) {
            this.recycleView.setEmptyView(this.rootListNetwork);
            this.netWorkEmptyText.setText(R.string.retail_info_lack_handle);
            this.netWorkRefreshText.setText(R.string.retail_go_to_handle);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void startChangePriceStock(int i, int i2, WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {new Integer(i), new Integer(i2), wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cedac6f6aa9194374ce220d42b36e800", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cedac6f6aa9194374ce220d42b36e800");
            return;
        }
        // Skipped once detached. i is the request code that onActivityResult later receives, and
        // i2 is passed as the mode extra.
        Context context2 = this.context;
        if (context2 != null) {
            Intent intent = new Intent(context2, ChangePriceStockActivity.class);
            intent.putExtra("mWmProductSpuVo", wmProductSpuVo);
            intent.putExtra("mode", i2);
            startActivityForResult(intent, i);
        }
    }

    // Shows the photo source picker (camera, gallery or online gallery) for the selected product.
    private void hideLoading() {
        if (this.selectedProduct != null && this.context != null) {
            // The chooser and its listener are each created once and reused for later taps.
            if (this.photoPopup == null) {
                this.photoPopup = new PhotoSelectorDialog(this.context);
            }
            if (this.photoSelectorListener == null) {
                // Reads selectedProduct and context from the fragment at click time, so the one
                // listener serves whichever product was tapped last.
                this.photoSelectorListener = new PhotoSelectorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPhotoSelectorClick(int i) {
                        Object[] objArr = {new Integer(i)};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1ecb3e6145531f659edde20167669ee", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1ecb3e6145531f659edde20167669ee");
                        } else if (InfoImproveFragment.this.context != null) {
                            SeedRefreshClock.updateLastRefreshTime();
                            // Option 3 opens the camera with request 10002, option 2 the gallery
                            // with 11001, and any other value the online gallery searched by the
                            // product's name. The first two come back through onActivityResult.
                            if (3 == i) {
                                InfoImproveFragment.this.pendingImageSource = 1;
                                RetailPictureUtil.getImageFromCameraFragment((Activity) InfoImproveFragment.this.context, InfoImproveFragment.this, 10002);
                            } else if (2 == i) {
                                InfoImproveFragment.this.pendingImageSource = 0;
                                RetailPictureUtil.getImageFromGalleryFragment(InfoImproveFragment.this, 11001);
                            } else {
                                InfoImproveFragment.this.pendingImageSource = 2;
                                RetailPictureUtil.getImageFromOnLineFoodGalleryFragment(InfoImproveFragment.this, InfoImproveFragment.this.selectedProduct.name);
                            }
                        }
                    }
                };
            }
            // Skips showing the popup on a finishing activity; the context must be an Activity for
            // these casts to hold.
            if (!((Activity) this.context).isFinishing()) {
                this.photoPopup.showPhotoSelector(((Activity) this.context).findViewById(android.R.id.content), true, this.photoSelectorListener);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent; ButterKnife then fills the @BindView fields from this view.
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.retail_goods_info_improve_fragment), null);
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Without arguments, infoType keeps its previous value, which is 0 on a fresh instance.
        if (arguments != null) {
            this.infoType = arguments.getInt("type");
        }
        // A new presenter is made each time the view is created, bound to the current infoType.
        this.presenter = new NegSpuPresenter(this, this.infoType);
        setupRecycleView();
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Methods that need a context check this field, so callbacks arriving after detach skip
        // their work.
        this.context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 6 requests no data here.
        if (this.infoType != 6) {
            if (!this.hasLoaded) {
                this.hasLoaded = true;
                this.presenter.loadProducts();
                return;
            }
            this.presenter.selectTab(2000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before resume, this stays false until a later hint call; the
        // lifecycle callbacks shown do not update it.
        this.isUserVisible = isVisibleToUser && isResumed();
    }

    @Override
    public String getNetWorkTag() {
        return super.getNetWorkTag();
    }

    @Override
    public void onGetProductMonitorList(InfoMonitorRespData infoMonitorRespData) {
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void setProductListDataFail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cfa623f1c7c2354f084a3402fde11d80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cfa623f1c7c2354f084a3402fde11d80");
            return;
        }
        // Switches the list's empty view to the network placeholder, hides the other placeholder
        // and empties the list so the network one appears.
        this.recycleView.setEmptyView(this.rootListNetwork);
        this.rootListEmpty.setVisibility(View.GONE);
        this.productSpuList.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        // Mirror of setProductListDataFail: the plain empty placeholder takes the network one's
        // place.
        this.recycleView.setEmptyView(this.rootListEmpty);
        this.rootListNetwork.setVisibility(View.GONE);
        this.productSpuList.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(int position, int action) {
        List<WmProductSpuVo> list = this.productSpuList;
        // A position outside the list leaves the previous selection and spuId in place for the
        // tracking call and the actions below.
        if (list != null && position < list.size()) {
            this.selectedProduct = this.productSpuList.get(position);
            this.spuId = String.valueOf(this.selectedProduct.id);
        }
        StatisticsTracker.trackSpuEvent(this.spuId, this.infoType, action);
        // The action meaning depends on infoType. For example, type 2 with action 1 on a product
        // with id 42 sets spuId to "42" and calls setSpuSellStatus(2, 42).
        switch (this.infoType) {
            case 1:
                // For type 1, any action other than 0 opens editing, not only action 1.
                if (action == 0) {
                    startChangePriceStock(10008, 1, this.selectedProduct);
                    break;
                }
                openEditProduct();
                break;
            case 2:
                if (action == 0) {
                    startChangePriceStock(10009, 2, this.selectedProduct);
                    break;
                }
                if (action == 1) {
                    this.presenter.setSpuSellStatus(2, TextNumberUtils.parseLong(this.spuId));
                    break;
                }
                if (action == 2) {
                    openEditProduct();
                }
                break;
            case 4:
            case 14:
                // Types 4 and 14 share handling: price/stock in mode 3, sell status 1, or edit.
                if (action == 0) {
                    startChangePriceStock(10010, 3, this.selectedProduct);
                    break;
                }
                if (action == 1) {
                    this.presenter.setSpuSellStatus(1, TextNumberUtils.parseLong(this.spuId));
                    break;
                }
                if (action == 2) {
                    openEditProduct();
                }
                break;
            case 5:
                if (action == 0) {
                    // Opens the photo source chooser, whose camera and gallery picks return
                    // through onActivityResult.
                    hideLoading();
                    break;
                }
                if (action == 1) {
                    openEditProduct();
                }
                break;
            case 7:
                // These ifs are not chained, but an action can match at most one of them.
                if (action == 0) {
                    this.presenter.search(this.spuId);
                }
                if (action == 1) {
                    openEditProduct();
                }
                break;
            case 10:
                // Types 10 and 11 run the same three actions and differ only in the click event
                // ids sent before each.
                if (action == 0) {
                    AnalyticsHelper.createBuilder("b_hv684dsv").sendClick();
                    hideLoading();
                }
                if (action == 1) {
                    AnalyticsHelper.createBuilder("b_zlgf9wsb").sendClick();
                    this.presenter.search(this.spuId);
                }
                if (action == 2) {
                    AnalyticsHelper.createBuilder("b_mpoal920").sendClick();
                    openEditProduct();
                }
                break;
            case 11:
                if (action == 0) {
                    AnalyticsHelper.createBuilder("b_q0lf0ywa").sendClick();
                    hideLoading();
                }
                if (action == 1) {
                    AnalyticsHelper.createBuilder("b_faurmq6p").sendClick();
                    this.presenter.search(this.spuId);
                }
                if (action == 2) {
                    AnalyticsHelper.createBuilder("b_kbqmn6mv").sendClick();
                    openEditProduct();
                }
                break;
            case 12:
            case 13:
                // Types 12 and 13 support editing only; types with no case, including 6, ignore
                // taps.
                if (action == 0) {
                    openEditProduct();
                }
                break;
            default:
                break;
        }
    }

    // Error types other than 0 and 5 show a guidance dialog until the user skips it; otherwise the picture is submitted.
    @Override
    public void showPicSkillDialog(int errorType, final String picUrl) {
        // For example, errorType 3 with canShowDialog still true opens the dialog, while errorType
        // 5, or a dialog already skipped, submits picUrl at once.
        boolean needsDialog = errorType != 0 && errorType != 5;
        if (this.canShowDialog && needsDialog) {
            // When the fragment is not added, the method returns with neither a dialog nor a
            // submission.
            if (!isAdded()) {
                return;
            }
            // The "type" parameter is 1 when the selected product's upcCode is non-empty and 0
            // when it is empty, since an empty code gives 1 ^ 1 = 0. This line needs
            // selectedProduct to be set.
            AnalyticsHelper.createBuilder("c_we97qjbp", "b_1ysc19vc")
                    .addParam("spu_id", Long.valueOf(TextNumberUtils.parseLong(this.spuId)))
                    .addParam("type", Integer.valueOf(1 ^ (TextUtils.isEmpty(this.selectedProduct.upcCode) ? 1 : 0)))
                    .addParam("error_type", Integer.valueOf(errorType)).sendView();
            // In order, the first listener reopens the photo source chooser, the second stops
            // later dialogs and submits this picture, and the span listener closes the dialog and
            // opens a fixed route.
            this.confirmDialog = RetailDialogUtil.showClipImageDialog(this.context, errorType, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    InfoImproveFragment.this.hideLoading();
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // The flag is cleared before submitting, so later pictures skip the dialog.
                    InfoImproveFragment.this.canShowDialog = false;
                    InfoImproveFragment.this.presenter.searchWithTag(InfoImproveFragment.this.spuId, picUrl);
                }
            }, new ClickListenerSpan(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    AnalyticsHelper.createBuilder("c_we97qjbp", "b_dajtdjd2")
                            .addParam("spu_id", Long.valueOf(TextNumberUtils.parseLong(InfoImproveFragment.this.spuId)))
                            .sendClick();
                    // The dialog is dismissed through a helper given the activity before the route
                    // opens in the same context.
                    DialogDismissUtil.dismissIfWindowAlive(InfoImproveFragment.this.confirmDialog, (Activity) InfoImproveFragment.this.context);
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://school.example/post/detail/1415")
                            .open(InfoImproveFragment.this.context);
                }
            }));
            return;
        }
        // Reached for error types 0 and 5, or once canShowDialog is false.
        this.presenter.searchWithTag(this.spuId, picUrl);
    }

    /**
     * Adapts a View.OnClickListener for use as a clickable span in dialog text; clicks are
     * forwarded, and a null listener makes them no-ops.
     */
    private static final class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener clickListener;

        public ClickListenerSpan(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        @Override
        public final void onClick(View view) {
            View.OnClickListener listener = this.clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void setProductListData(List<WmProductSpuVo> list, boolean z, int page) {
        // Page 1 replaces the list and other pages append: 20 items on page 1 followed by 15 on
        // page 2 leave 35 rows.
        if (page == 1) {
            this.productSpuList.clear();
        }
        this.productSpuList.addAll(list);
        // Posted sticky, so EventBus keeps the latest flag for subscribers that register later; it
        // is sent only while the fragment is visible.
        if (this.isUserVisible) {
            EnabledFlag enabledFlag = new EnabledFlag();
            enabledFlag.enabled = true;
            EventBus.getDefault().postSticky(enabledFlag);
        }
        // Both placeholders are hidden whenever data arrives, even an empty page.
        this.rootListNetwork.setVisibility(View.GONE);
        this.rootListEmpty.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasFragmentAdded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d43f4b8e0f10d66e80bbe7fe4647a5f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d43f4b8e0f10d66e80bbe7fe4647a5f")).booleanValue();
        }
        return isAdded();
    }

    @OnClick(2131496414)
    public void onClickNetworkView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ff23518b714a83519263e4212d60a46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ff23518b714a83519263e4212d60a46");
        } else if (this.infoType != 6) {
            this.presenter.selectTab(2000);
        } else if (this.context != null) {
            RetailRouter.openFoodManagement(this.context, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls bracket this method, so every exit path,
        // including the early returns, calls afterActivityResult.
        PrivacyAspect.beforeActivityResult();
        // -1 is Activity.RESULT_OK; cancelled or failed results are dropped.
        if (resultCode != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case 10001:
            // 10002 and 11001 are the camera and gallery codes started from the photo chooser. The
            // picture and its source go to PhotoPresenter, which also receives this fragment to
            // start any further screen.
            case 10002:
            case 11001:
                if (this.context == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                this.photoPresenter.launchFragmentForResult(requestCode, this, data, String.valueOf(this.pendingImageSource), this.spuId);
                break;
            case 10005:
                // Both the data and a selected product are needed; the large picture URL is then
                // submitted without the guidance dialog.
                if (data != null && this.selectedProduct != null) {
                    PicUrls picUrls = (PicUrls) data.getParcelableExtra("picUrls");
                    if (picUrls == null) {
                        break;
                    }
                    this.presenter.searchWithTag(this.spuId, picUrls.getPicLargeUrl());
                }
                break;
            case 10008:
            case 10009:
            case 10010:
                // Returning OK from the price/stock screen in any of its three modes refreshes the
                // list.
                this.presenter.selectTab(2000);
                break;
            case 11002:
                if (data == null) {
                    break;
                }
                // The image string is reported with pendingImageSource and spuId; a result without
                // data reports nothing.
                String productImage = data.getStringExtra("retail_product_image");
                this.photoPresenter.reportPhotoEvent(productImage, String.valueOf(this.pendingImageSource), this.spuId);
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void startClip(String str, String str2) {
        // Only sends a click event tagged with the current spuId.
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_ewqbf8c0")
                .addParam("spu_id", Long.valueOf(TextNumberUtils.parseLong(this.spuId))).sendClick();
    }

    @Override
    public void startUploadPhoto(int i, int i2) {
        // Likewise only sends a click event with the current spuId.
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_k459qkou")
                .addParam("spu_id", Long.valueOf(TextNumberUtils.parseLong(this.spuId))).sendClick();
    }

    @Override
    public void onUploadPhotoSuccess(UploadPhotoData uploadPhotoData, int i, int i2) {
        // upload_size joins the two numbers with "*"; for example, 800 and 600 give "800*600".
        AnalyticsHelper.createBuilder("c_we97qjbp", "b_2y0te6gf")
                .addParam("spu_id", Long.valueOf(TextNumberUtils.parseLong(this.spuId)))
                .addParam("upload_size", i + "*" + i2).sendClick();
        if (this.selectedProduct != null && uploadPhotoData != null) {
            // Runs only with a selected product and upload data; the second argument is 1 when
            // upcCode is non-empty and 0 otherwise.
            this.photoPresenter.showErrorMessage(uploadPhotoData.photoPath, !TextUtils.isEmpty(this.selectedProduct.upcCode) ? 1 : 0);
        }
    }

    @Override
    public void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        // Stored for the methods above to use and null-check; onDetach clears it.
        this.context = attachedContext;
    }
}
