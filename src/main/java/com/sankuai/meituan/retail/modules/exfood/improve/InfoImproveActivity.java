/*
 * Shows a paged list of products for one problem type, taken from the "type" intent extra, and
 * turns each row-button click into a per-type action: editing one field, taking the product off
 * sale, opening the full product editor, or replacing its picture. InfoImprovePresenter loads the
 * pages and reports back through setProductListData, showEmptyView and onRequestComplete.
 * PhotoPresenter runs the picture flow, which starts in showPictureSelectorDialog and comes back
 * through onActivityResult, onUploadPhotoSuccess and showPicSkillDialog. The last clicked product
 * (spuVo, mSpuVoId) and the chosen picture source (picType) are shared across these steps, so an
 * item click must come before any button action or upload that reads them.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.ProductNavigator;
import com.sankuai.meituan.retail.seed.PageStartTracker;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

public class InfoImproveActivity extends BaseTitleBackActivity implements UploadPhotoContract.UploadPhotoView, BaseInfoImproveAdapter.HeaderDescClickListener, BaseInfoImproveAdapter.ItemClickListener, InfoImproveContract.InfoImproveView {
    /**
     * Checked by every PatchProxy.isSupport guard in this class. When a redirect is registered for
     * a method, the call goes to accessDispatch and the method's own body below the guard is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three views are filled by ButterKnife.bind in onCreate, so they are null in the
     * constructor and in handleIntent and must not be touched there.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_major_category)
    public RecyclerView recycleView;
    @BindView(R.id.et_input_captcha)
    public View emptyView;
    @BindView(R.id.iv_captcha)
    public PullToRefreshView mPullToRefreshView;

    /**
     * Request codes passed to ProductNavigator.openErrorEdit. A RESULT_OK result under any of them
     * makes onActivityResult reload the list.
     */
    private static final int REQUEST_CODE_PRICE_ERROR = 10008;
    private static final int REQUEST_CODE_STOCK_ERROR = 10009;
    private static final int REQUEST_CODE_STOCK_ZERO = 10010;
    /**
     * Holds the loaded rows and is handed to the adapter in initViews. After the last page it also
     * ends with one null entry (see setProductListData).
     */
    private List<WmProductSpuVo> mData;
    protected Activity mContext;
    private int mType;
    private BaseInfoImproveAdapter mAdapter;
    /**
     * String form of the last clicked product's id. The off-sale calls, the editor jump, uploads
     * and tracking events parse it back to a number.
     */
    private String mSpuVoId;
    private InfoImprovePresenter presenter;
    private PhotoSelectorDialog mPhotoPopWindow;
    private PhotoSelectorListener mPhotoSelectorClickListener;
    /**
     * Picture source chosen in the selector: 1 camera, 0 gallery, 2 online gallery, and -1 before
     * any choice. It is passed as a string to PhotoPresenter.
     */
    private int picType;
    private UploadPhotoContract.Navigator uploadPhotoPresenter;
    /**
     * Last clicked row, set in onItemClickCallback. The error-edit screens and the picture flow
     * read it.
     */
    private WmProductSpuVo spuVo;
    private WmAlertDialog mShowValidPicDialog;
    /**
     * Starts true. It turns false once the user picks the second button of the picture-warning
     * dialog, after which later warnings are skipped and the upload goes ahead directly.
     */
    private boolean isShowValidDialog;

    /**
     * Sets the defaults the lifecycle methods rely on: an empty list, no chosen picture source,
     * and the warning dialog enabled. PhotoPresenter is built here with this activity as its view,
     * so it exists before onCreate.
     */
    public InfoImproveActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ea9413a0041f960672e2679e08b0da6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ea9413a0041f960672e2679e08b0da6", new Class[0], Void.TYPE);
            return;
        }
        this.mData = new ArrayList();
        this.presenter = null;
        this.picType = -1;
        this.uploadPhotoPresenter = new PhotoPresenter(this);
        this.spuVo = null;
        this.isShowValidDialog = true;
    }

    /**
     * The order matters. mType must be read before the presenter and views are built, and views
     * must be bound before initViews uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "486d9150faa274d7044249904316d183", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "486d9150faa274d7044249904316d183", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.mContext = this;
        // finish() inside handleIntent only schedules closing. The rest of onCreate still runs
        // with the rejected type.
        handleIntent();
        ButterKnife.bind(this);
        this.presenter = new InfoImprovePresenter(this, this.mType);
        initViews();
    }

    /**
     * Reads the list type from the intent and closes the screen when the type is unusable.
     */
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51f366574e66ef4b00b97f43b5f5fc0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51f366574e66ef4b00b97f43b5f5fc0a", new Class[0], Void.TYPE);
            return;
        }
        // A missing "type" extra falls back to 6.
        this.mType = getIntent().getIntExtra("type", 6);
        // Rejects zero, negative values, and any type for which ImproveTypeHelper returns no info.
        // Example: type 0 fails the first test and the screen finishes.
        if (this.mType <= 0 || ImproveTypeHelper.getTypeInfo(this.mType) == null) {
            LogUtils.log("retail InfoImproveActivity", "type error");
            finish();
        }
    }

    public int getLayoutId() {
        return R.layout.retail_activity_info_improve_result;
    }

    /**
     * Returns 0 when the type has no header. Types 5, 10 and 11 share the no-picture header, and
     * type 1 uses the price-error header.
     */
    public int getHeaderLayoutId() {
        if (this.mType == 5 || this.mType == 10 || this.mType == 11) {
            return R.layout.retail_info_no_picture_head;
        }
        if (this.mType == 1) {
            return R.layout.retail_info_price_error_head;
        }
        return 0;
    }

    public int getType() {
        return this.mType;
    }

    /**
     * A screen is always "added" while it runs, as in the other photo upload activities.
     */
    @Override
    public boolean hasFragmentAdded() {
        return true;
    }

    /**
     * The title comes from ImproveTypeHelper for mType, so it is only correct after handleIntent
     * has run.
     */
    public String getTitleString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d52d9e727b49350a59188cd0fa7f35d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d52d9e727b49350a59188cd0fa7f35d", new Class[0], String.class) : ImproveTypeHelper.getTitle(this.mType);
    }

    /**
     * Builds the list and wires the load-more gesture. It must run after ButterKnife.bind and
     * after the presenter exists.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "630ddfb052d2ecb2e771cbcc5dfb5cef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "630ddfb052d2ecb2e771cbcc5dfb5cef", new Class[0], Void.TYPE);
            return;
        }
        String titleString = getTitleString();
        // The title is set only when it is non-empty and an action bar exists, otherwise the
        // default title stays.
        if (!StringUtil.isEmpty(titleString) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleString);
        }
        // The adapter sends row-button clicks to onItemClickCallback and header-description clicks
        // to onHeaderDescClick.
        this.mAdapter = new BaseInfoImproveAdapter(this.mContext, this.mData, getType());
        this.mAdapter.setItemClickListener(this);
        this.mAdapter.setHeaderDescClickListener(this);
        this.recycleView.setAdapter(this.mAdapter);
        // Type 7 gets a 10 dp gap under each item instead of divider lines.
        if (this.mType != 7) {
            this.recycleView.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));
        } else {
            this.recycleView.addItemDecoration(new BottomSpaceDecoration(DisplayUtil2.dp2px(10.0f)));
        }
        // Pulling down is disabled and pulling up loads more. setProductListData later turns the
        // footer off once the presenter reports no more pages.
        this.mPullToRefreshView.setHeaderRefreshable(false);
        this.mPullToRefreshView.setFooterRefreshale(true);
        this.mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "064516a40589b46041f6f9c78dc464f9", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "064516a40589b46041f6f9c78dc464f9", new Class[]{PullToRefreshView.class}, Void.TYPE);
                } else {
                    // Asks for the next page. The result comes back through setProductListData,
                    // and the spinner is stopped in onRequestComplete.
                    InfoImproveActivity.this.presenter.loadMore();
                }
            }
        });
    }

    /**
     * Swaps the list for the empty placeholder. setProductListData makes the list visible again
     * but does not hide this view.
     */
    @Override
    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6562051522b15fb94a0e3a110f0f529b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6562051522b15fb94a0e3a110f0f529b", new Class[0], Void.TYPE);
            return;
        }
        this.mPullToRefreshView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Merges one page into mData. Page 1 replaces everything and later pages append. When the
     * server reports no more pages and the list is not empty, one null entry is added at the end.
     * Example: page 1 with 3 items and hasMore true gives 3 rows; page 2 with 2 items and hasMore
     * false gives 5 rows plus a null, 6 entries. The footer is then disabled, so nothing is
     * appended after the null unless page 1 is loaded again.
     */
    @Override
    public void setProductListData(List<WmProductSpuVo> data, boolean hasMore, int page) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(hasMore ? (byte) 1 : (byte) 0), new Integer(page)}, this, changeQuickRedirect, false, "bdbebc272143e31e8b00442667e1e0b1", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(hasMore ? (byte) 1 : (byte) 0), new Integer(page)}, this, changeQuickRedirect, false, "bdbebc272143e31e8b00442667e1e0b1", new Class[]{List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.mData == null) {
            this.mData = new ArrayList();
        }
        // Only page 1 clears the list, so a refresh drops the old rows and any trailing null
        // entry.
        if (page == 1) {
            this.mData.clear();
        }
        this.mData.addAll(data);
        this.mPullToRefreshView.setVisibility(View.VISIBLE);
        // An empty final page adds no null entry.
        if (!hasMore && !this.mData.isEmpty()) {
            this.mData.add(null);
        }
        // The header is attached only on the first page. Types that return 0 from
        // getHeaderLayoutId get none.
        if (page == 1 && getHeaderLayoutId() != 0) {
            this.mAdapter.setHeaderLayout(getHeaderLayoutId());
        }
        this.mAdapter.notifyDataSetChanged();
        // Load-more stays enabled only while the presenter reports more pages.
        this.mPullToRefreshView.setFooterRefreshale(hasMore);
    }

    /**
     * Either spinner may be running, so both are checked and only the active one is stopped.
     */
    @Override
    public void onRequestComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fadce15a9005b281e1aae241e2d1f6ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fadce15a9005b281e1aae241e2d1f6ba", new Class[0], Void.TYPE);
            return;
        }
        if (this.mPullToRefreshView.isHeaderRefreshing()) {
            this.mPullToRefreshView.onHeaderRefreshComplete();
        }
        if (this.mPullToRefreshView.isFooterRefreshing()) {
            this.mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Records the clicked row, sends a tracking event for the type and button, then dispatches to
     * the per-type handler with the button index.
     */
    @Override
    public void onItemClickCallback(int position, int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "990d119c2422b16c22d08471132e4bde", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "990d119c2422b16c22d08471132e4bde", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An out-of-range position leaves spuVo and mSpuVoId as they were after the previous
        // click, so the action then applies to that earlier product.
        if (this.mData != null && position < this.mData.size()) {
            this.spuVo = this.mData.get(position);
            this.mSpuVoId = String.valueOf(this.spuVo.id);
        }
        String spuVoId = this.mSpuVoId;
        int type = this.mType;
        // Report the clicked button for the current list type
        if (PatchProxy.isSupport(new Object[]{spuVoId, Integer.valueOf(type), Integer.valueOf(btnPosition)}, null, changeQuickRedirect, true, "f81bee3c7c7882384bcf4e7c8b41aa04", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuVoId, Integer.valueOf(type), Integer.valueOf(btnPosition)}, null, changeQuickRedirect, true, "f81bee3c7c7882384bcf4e7c8b41aa04", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only types 1, 2, 4, 5 and 7 send an event here. Types 10 and 11 send theirs inside
            // their own handlers.
            switch (type) {
                case 1:
                    if (btnPosition == 0) {
                        EventTracker.event("b_ng0j7g7c").param("spu_id", spuVoId).send();
                        break;
                    }
                    EventTracker.event("b_dblo9h8x").param("spu_id", spuVoId).send();
                    break;
                case 2:
                    if (btnPosition == 0) {
                        EventTracker.event("b_il4v5r7b").param("spu_id", spuVoId).send();
                        break;
                    }
                    if (btnPosition == 1) {
                        EventTracker.event("b_myesl40n").param("spu_id", spuVoId).send();
                        break;
                    }
                    if (btnPosition == 2) {
                        EventTracker.event("b_wa4rxq92").param("spu_id", spuVoId).send();
                    }
                    break;
                case 4:
                    if (btnPosition == 0) {
                        EventTracker.event("b_g9phnmi8").param("spu_id", spuVoId).send();
                        break;
                    }
                    if (btnPosition == 1) {
                        EventTracker.event("b_r9zuoi2c").param("spu_id", spuVoId).send();
                        break;
                    }
                    if (btnPosition == 2) {
                        EventTracker.event("b_1nkpi9st").param("spu_id", spuVoId).send();
                    }
                    break;
                case 5:
                    if (btnPosition == 0) {
                        EventTracker.event("b_wpy10tl9").param("spu_id", spuVoId).send();
                        break;
                    }
                    if (btnPosition == 1) {
                        EventTracker.event("b_ygzpylhq").param("spu_id", spuVoId).send();
                    }
                    break;
                case 7:
                    if (btnPosition == 0) {
                        EventTracker.event("b_9oqw56nq").param("spu_id", spuVoId).send();
                    }
                    if (btnPosition == 1) {
                        EventTracker.event("b_o0ezauag").param("spu_id", spuVoId).send();
                    }
                    break;
                default:
                    break;
            }
        }
        // Types not listed, for example 6, do nothing on a button click.
        switch (this.mType) {
            case 1:
                bindButtonInPrice(btnPosition);
                return;
            case 2:
                bindButtonInStock(btnPosition);
                return;
            case 4:
                bindButtonInSellOut(btnPosition);
                return;
            case 5:
                bindButtonInNoPic(btnPosition);
                return;
            default:
                return;
            case 7:
                bindButtonInInfoAbnormal(btnPosition);
                return;
            case 10:
                bindButtonInPicWhite(btnPosition);
                return;
            case 11:
                bindButtonInPicQuality(btnPosition);
                return;
        }
    }

    /**
     * Button 0 opens the picture selector, 1 takes the product off sale by its id string, and 2
     * opens the full editor. Each sends its own event first.
     */
    public void bindButtonInPicQuality(int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "bc060aa1f4330c5b02b8881186e9d5a2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "bc060aa1f4330c5b02b8881186e9d5a2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (btnPosition == 0) {
            EventTracker.event("b_q0lf0ywa").send();
            showPictureSelectorDialog();
        } else if (btnPosition == 1) {
            EventTracker.event("b_faurmq6p").send();
            this.presenter.offSale(this.mSpuVoId);
        } else if (btnPosition == 2) {
            EventTracker.event("b_kbqmn6mv").send();
            jump2EditProductActivity();
        }
    }

    /**
     * Same three actions as bindButtonInPicQuality, but with different tracking event ids.
     */
    public void bindButtonInPicWhite(int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "d2d6feec53bb8a1ca215246a796bb7c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "d2d6feec53bb8a1ca215246a796bb7c4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (btnPosition == 0) {
            EventTracker.event("b_hv684dsv").send();
            showPictureSelectorDialog();
        } else if (btnPosition == 1) {
            EventTracker.event("b_zlgf9wsb").send();
            this.presenter.offSale(this.mSpuVoId);
        } else if (btnPosition == 2) {
            EventTracker.event("b_mpoal920").send();
            jump2EditProductActivity();
        }
    }

    /**
     * Button 0 takes the product off sale and button 1 opens the full editor. Each is logged
     * through SeedManager first.
     */
    public void bindButtonInInfoAbnormal(int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "5b057d4c035833177af96b4f3a4870d5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "5b057d4c035833177af96b4f3a4870d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (btnPosition == 0) {
            SeedManager.getInstance().getSeedStore().savePmLog("110012001", "click_non_standard_off_sale", "click", new String[0]);
            this.presenter.offSale(this.mSpuVoId);
        } else if (btnPosition == 1) {
            SeedManager.getInstance().getSeedStore().savePmLog("110012002", "click_non_standard_relate_edit", "click", new String[0]);
            jump2EditProductActivity();
        }
    }

    public void bindButtonInSellOut(int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "a8826d06f5c31c5834b7da524785ab08", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "a8826d06f5c31c5834b7da524785ab08", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (btnPosition == 0) {
            SeedManager.getInstance().getSeedStore().savePmLog("110010001", "click_sold_out_stock_modify", "click", new String[0]);
            // Opens the error editor with mode 3 for the clicked product. The literal 10010 equals
            // REQUEST_CODE_STOCK_ZERO, so a successful return reloads the list.
            ProductNavigator.openErrorEdit(this.mContext, 10010, 3, this.spuVo);
        } else if (btnPosition == 1) {
            SeedManager.getInstance().getSeedStore().savePmLog("110010002", "click_sold_out_off_sale", "click", new String[0]);
            // Uses the numeric off-sale overload with 1 as its first argument, where the stock
            // handler passes 2.
            this.presenter.offSale(1, NumberParser.parseLong(this.mSpuVoId));
        } else if (btnPosition == 2) {
            SeedManager.getInstance().getSeedStore().savePmLog("110010003", "click_sold_out_spu_edit", "click", new String[0]);
            jump2EditProductActivity();
        }
    }

    /**
     * Button 0 opens the error editor in mode 2 for the clicked product, button 1 takes it off
     * sale, and button 2 opens the full editor.
     */
    public void bindButtonInStock(int btnPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "b97e54b7cd6a580783778d1258848670", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(btnPosition)}, this, changeQuickRedirect, false, "b97e54b7cd6a580783778d1258848670", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (btnPosition == 0) {
            SeedManager.getInstance().getSeedStore().savePmLog("110011001", "click_low_stock_stock_modify", "click", new String[0]);
            ProductNavigator.openErrorEdit(this.mContext, REQUEST_CODE_STOCK_ERROR, 2, this.spuVo);
        } else if (btnPosition == 1) {
            SeedManager.getInstance().getSeedStore().savePmLog("110011002", "click_low_stock_off_sale", "click", new String[0]);
            this.presenter.offSale(2, NumberParser.parseLong(this.mSpuVoId));
        } else if (btnPosition == 2) {
            SeedManager.getInstance().getSeedStore().savePmLog("110011003", "click_low_stock_spu_edit", "click", new String[0]);
            jump2EditProductActivity();
        }
    }

    /**
     * Button 0 opens the error editor in mode 1. Every other index, not only 1, falls to the full
     * product editor.
     */
    public void bindButtonInPrice(int buttonPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(buttonPosition)}, this, changeQuickRedirect, false, "1ba3dd9a108de40177ba510c42d31ce8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(buttonPosition)}, this, changeQuickRedirect, false, "1ba3dd9a108de40177ba510c42d31ce8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (buttonPosition == 0) {
            SeedManager.getInstance().getSeedStore().savePmLog("110008001", "click_price_exception_price_modify", "click", new String[0]);
            ProductNavigator.openErrorEdit(this.mContext, REQUEST_CODE_PRICE_ERROR, 1, this.spuVo);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("110008002", "click_price_exception_spu_edit", "click", new String[0]);
            jump2EditProductActivity();
        }
    }

    /**
     * Button 0 opens the picture selector and sends no event. Button 1 opens the full editor.
     */
    public void bindButtonInNoPic(int buttonPosition) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(buttonPosition)}, this, changeQuickRedirect, false, "0cbeff3fa6e2d76cdfb2e44e6c77dbae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(buttonPosition)}, this, changeQuickRedirect, false, "0cbeff3fa6e2d76cdfb2e44e6c77dbae", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (buttonPosition == 0) {
            showPictureSelectorDialog();
        } else if (buttonPosition == 1) {
            SeedManager.getInstance().getSeedStore().savePmLog("110008002", "click_price_exception_spu_edit", "click", new String[0]);
            jump2EditProductActivity();
        }
    }

    /**
     * Requires mSpuVoId to hold a numeric id. Long.parseLong throws NumberFormatException on null
     * or non-numeric text, unlike the NumberParser calls elsewhere.
     */
    private void jump2EditProductActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0625a43bc8191ae7636291f331a3ccef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0625a43bc8191ae7636291f331a3ccef", new Class[0], Void.TYPE);
        } else {
            ProductNavigator.openProductEdit(this.mContext, Long.parseLong(this.mSpuVoId));
        }
    }

    /**
     * The list is reloaded each time the activity becomes visible, including when it comes back
     * from a screen it launched.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79063070275c5860e2b623f4faf1e8fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79063070275c5860e2b623f4faf1e8fb", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.presenter.refresh();
        PageStartTracker.track(this.mType);
    }

    /**
     * Sends the page-view event for the type before super.onResume. Types not listed send nothing.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f65b08bb93ce68c3cf5661f629cabce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f65b08bb93ce68c3cf5661f629cabce", new Class[0], Void.TYPE);
            return;
        }
        int type = this.mType;
        // Report the page view for the current list type
        if (PatchProxy.isSupport(new Object[]{this, Integer.valueOf(type)}, null, changeQuickRedirect, true, "950e3d7b45b3e48a35d986aa106b2466", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this, Integer.valueOf(type)}, null, changeQuickRedirect, true, "950e3d7b45b3e48a35d986aa106b2466", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
        } else {
            switch (type) {
                case 1:
                    EventTracker.pageView(this, "c_imk8p5kv");
                    break;
                case 2:
                    EventTracker.pageView(this, "c_t19z2pzy");
                    break;
                case 4:
                    EventTracker.pageView(this, "c_a8jtqrfk");
                    break;
                case 5:
                    EventTracker.pageView(this, "c_we97qjbp");
                    break;
                case 7:
                    EventTracker.pageView(this, "c_glrvl5xt");
                    break;
                case 10:
                    EventTracker.pageView(this, "c_ucgzsh9j");
                    break;
                case 11:
                    EventTracker.pageView(this, "c_skk0sram");
                    break;
                default:
                    break;
            }
        }
        super.onResume();
    }

    /**
     * Only RESULT_OK (-1) results are handled. Cancelled pickers and editors are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a5be71ac727c3c445f44fdf1d6358072", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a5be71ac727c3c445f44fdf1d6358072", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                // Results for 10002 and 11001, the codes used for the camera and gallery launches
                // in the selector, go to PhotoPresenter together with the chosen picType and the
                // product id.
                case 10001:
                case 10002:
                case 11001:
                    this.uploadPhotoPresenter.launchActivityForResult(requestCode, this, data, String.valueOf(this.picType), this.mSpuVoId);
                    return;
                // A product changed in the error editor makes the list reload from the first page.
                case REQUEST_CODE_STOCK_ZERO:
                case REQUEST_CODE_PRICE_ERROR:
                case REQUEST_CODE_STOCK_ERROR:
                    this.presenter.refresh();
                    return;
                // Results under 10005 are read as an online-gallery pick, and results under 11002
                // as a clipped image.
                case 10005:
                    backCodeOnlinePicture(data);
                    return;
                case 11002:
                    backCodeClipPicture(data);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Passes the clipped image path from the "retail_product_image" extra to PhotoPresenter with
     * the current picType and product id. A null intent is ignored.
     */
    private void backCodeClipPicture(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9c2d388dbab02ab9031f0f3667c33f15", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9c2d388dbab02ab9031f0f3667c33f15", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null) {
            String imagePath = data.getStringExtra("retail_product_image");
            this.uploadPhotoPresenter.reportPhotoEvent(imagePath, String.valueOf(this.picType), this.mSpuVoId);
        }
    }

    /**
     * Uploads the large URL of the picked online picture for the clicked product. Nothing happens
     * without an intent, a clicked product, or a "picUrls" extra.
     */
    private void backCodeOnlinePicture(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f9e72aece791e89310306db139fd16df", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f9e72aece791e89310306db139fd16df", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null && this.spuVo != null) {
            PicUrls urls = (PicUrls) data.getParcelableExtra("picUrls");
            if (urls != null) {
                PageStartTracker.track(NumberParser.parseLong(this.mSpuVoId));
                this.presenter.uploadPicture(this.mSpuVoId, urls.getPicLargeUrl());
            }
        }
    }

    /**
     * Shows the source picker for the clicked product and does nothing before any row was clicked.
     * The dialog and its listener are built once and reused for later products.
     */
    private void showPictureSelectorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b5e8526578cab786f9cd53d03b989d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b5e8526578cab786f9cd53d03b989d", new Class[0], Void.TYPE);
        } else if (this.spuVo != null) {
            final String goodsName = this.spuVo.name;
            // Reused across calls, so the same dialog object serves every product.
            if (this.mPhotoPopWindow == null) {
                this.mPhotoPopWindow = new PhotoSelectorDialog(this.mContext);
            }
            if (this.mPhotoSelectorClickListener == null) {
                this.mPhotoSelectorClickListener = new PhotoSelectorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPhotoSelectorClick(int type) {
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "e06f36f788d6da38db902a5efb2e6142", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "e06f36f788d6da38db902a5efb2e6142", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        PageStartTracker.trackClick();
                        // Each source sets picType before launching. onActivityResult forwards
                        // that value, so it must be set before the result comes back.
                        if (3 == type) {
                            InfoImproveActivity.this.picType = 1;
                            PictureChoiceController.getImageFromCamera(InfoImproveActivity.this.mContext, 10002);
                        } else if (2 == type) {
                            InfoImproveActivity.this.picType = 0;
                            PictureChoiceController.getImageFromGallery(InfoImproveActivity.this.mContext, 11001);
                        } else {
                            InfoImproveActivity.this.picType = 2;
                            // The online gallery is launched without a request code argument.
                            PictureChoiceController.getImageFromOnLineFoodGallery(InfoImproveActivity.this.mContext, InfoImproveActivity.this.spuVo != null ? InfoImproveActivity.this.spuVo.name : goodsName);
                        }
                    }
                };
            }
            // The selector is anchored to the view found by that id in this activity.
            this.mPhotoPopWindow.showPhotoSelector(this.mContext.findViewById(16908290), true, this.mPhotoSelectorClickListener);
        }
    }

    /**
     * Only reports that clipping started. The clip itself is driven by PhotoPresenter.
     */
    @Override
    public void startClip(String from, String path) {
        if (PatchProxy.isSupport(new Object[]{from, path}, this, changeQuickRedirect, false, "5ddc50f021ca2092dd5413878dcb1558", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, path}, this, changeQuickRedirect, false, "5ddc50f021ca2092dd5413878dcb1558", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            EventTracker.event("c_we97qjbp", "b_ewqbf8c0").param("spu_id", Long.valueOf(NumberParser.parseLong(this.mSpuVoId))).send();
        }
    }

    /**
     * Only reports the start of an upload. width and height are not used here.
     */
    @Override
    public void startUploadPhoto(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "74d82ea3d840c5973832306d86591066", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "74d82ea3d840c5973832306d86591066", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            EventTracker.event("c_we97qjbp", "b_k459qkou").param("spu_id", Long.valueOf(NumberParser.parseLong(this.mSpuVoId))).send();
        }
    }

    /**
     * Reports the uploaded size as "width*height", for example 800*600, then asks PhotoPresenter
     * to check the photo.
     */
    @Override
    public void onUploadPhotoSuccess(UploadPhotoData data, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "1013430e0821d655e2cc814faafae6ea", 4611686018427387904L, new Class[]{UploadPhotoData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "1013430e0821d655e2cc814faafae6ea", new Class[]{UploadPhotoData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventTracker.event("c_we97qjbp", "b_2y0te6gf").param("spu_id", Long.valueOf(NumberParser.parseLong(this.mSpuVoId))).param("upload_size", width + "*" + height).send();
        if (this.spuVo != null && data != null) {
            // The flag is 1 when the product has a non-empty upcCode, else 0. Nothing is checked
            // when spuVo or data is null.
            this.uploadPhotoPresenter.showErrorMessage(data.photoPath, !TextUtils.isEmpty(this.spuVo.upcCode) ? 1 : 0);
        }
    }

    /**
     * Decides whether to warn about a picture before uploading it. Types 0 and 5 count as fine and
     * upload at once. Any other type shows the warning dialog while isShowValidDialog is true;
     * once that flag is false, the picture uploads directly.
     */
    @Override
    public void showPicSkillDialog(final int type, final String picUrl) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), picUrl}, this, changeQuickRedirect, false, "5fcff581e551c2212da8f4768129d9ad", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), picUrl}, this, changeQuickRedirect, false, "5fcff581e551c2212da8f4768129d9ad", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Example: type 3 gives isErrorType true. With the flag still true, the dialog is shown
        // and the method returns without uploading.
        boolean isErrorType = (type == 0 || type == 5) ? false : true;
        if (this.isShowValidDialog && isErrorType) {
            EventTracker.event("c_we97qjbp", "b_1ysc19vc").param("spu_id", Long.valueOf(NumberParser.parseLong(this.mSpuVoId))).param("type", Integer.valueOf(!TextUtils.isEmpty(this.spuVo.upcCode) ? 1 : 0)).param("error_type", Integer.valueOf(type)).submit();
            ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a9208d666734a720a217e678b4cdf342", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a9208d666734a720a217e678b4cdf342", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    EventTracker.event("c_we97qjbp", "b_dajtdjd2").param("spu_id", Long.valueOf(NumberParser.parseLong(InfoImproveActivity.this.mSpuVoId))).send();
                    DialogDismissUtil.dismissIfWindowAlive(InfoImproveActivity.this.mShowValidPicDialog, InfoImproveActivity.this.mContext);
                    Router.getInstance().build("http://help.example/post/detail/1415").navigate(InfoImproveActivity.this.mContext);
                }
            });
            // The first listener reopens the picture selector so the user can pick again. The
            // second uploads this picture anyway and turns the warning off for the rest of this
            // screen's life.
            this.mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(this, type, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "ce3e90fb20c0dd4a46c129088f0cbffa", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "ce3e90fb20c0dd4a46c129088f0cbffa", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        InfoImproveActivity.this.showPictureSelectorDialog();
                    }
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "49392463fa8cdabf2b915c5b43e76048", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "49392463fa8cdabf2b915c5b43e76048", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The flag is cleared before the upload, so a later error type on this screen
                    // skips the dialog.
                    InfoImproveActivity.this.isShowValidDialog = false;
                    InfoImproveActivity.this.presenter.uploadPicture(InfoImproveActivity.this.mSpuVoId, picUrl);
                }
            }, clickableLinkSpan);
            return;
        }
        // Reached for types 0 and 5, or after the warning has been turned off.
        this.presenter.uploadPicture(this.mSpuVoId, picUrl);
    }

    /**
     * Only error types 10 and 11 open the help page, and all other header clicks are ignored.
     */
    @Override
    public void onHeaderDescClick(@ProductInfoErrorType.ErrorType int errorType) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(errorType)}, this, changeQuickRedirect, false, "08e7a1740fa7e9b959b64379efb555a0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            switch (errorType) {
                case 10:
                case 11:
                    Router.getInstance().build("http://help.example/post/detail/1415").navigate(this.mContext);
                    return;
                default:
                    return;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorType)}, this, changeQuickRedirect, false, "08e7a1740fa7e9b959b64379efb555a0", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Inner class used for type 7. It gives every item the same bottom offset in pixels and leaves
     * the other sides at zero.
     */
    final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int bottomSpace;

        public BottomSpaceDecoration(int i) {
            if (!PatchProxy.isSupport(new Object[]{InfoImproveActivity.this, Integer.valueOf(i)}, this, changeQuickRedirect, false, "dbd9fee9ebc453db94d4415d6a7ffb43", 6917529027641081856L, new Class[]{InfoImproveActivity.class, Integer.TYPE}, Void.TYPE)) {
                this.bottomSpace = i;
            } else {
                PatchProxy.accessDispatch(new Object[]{InfoImproveActivity.this, Integer.valueOf(i)}, this, changeQuickRedirect, false, "dbd9fee9ebc453db94d4415d6a7ffb43", new Class[]{InfoImproveActivity.class, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = this.bottomSpace;
        }
    }

    /**
     * Wraps a View.OnClickListener so it can be attached as a clickable span in the warning dialog
     * text. The same onClick serves both roles.
     */
    private static final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener clickListener;

        public ClickableLinkSpan(View.OnClickListener clickListener) {
            if (PatchProxy.isSupport(new Object[]{clickListener}, this, changeQuickRedirect, false, "375898ad698848177f5572fe9426b6cb", 6917529027641081856L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{clickListener}, this, changeQuickRedirect, false, "375898ad698848177f5572fe9426b6cb", new Class[]{View.OnClickListener.class}, Void.TYPE);
            } else {
                this.clickListener = clickListener;
            }
        }

        /**
         * Forwards the click to the wrapped listener. A null listener makes the click do nothing.
         */
        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e09c1d69367109715f10c6d660a32ae3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e09c1d69367109715f10c6d660a32ae3", new Class[]{View.class}, Void.TYPE);
            } else if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        }
    }
}
