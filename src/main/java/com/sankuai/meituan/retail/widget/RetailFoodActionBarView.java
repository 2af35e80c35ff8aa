/*
 * Builds the product-page action bar. The four-argument constructor inflates its layout, binds the
 * views with ButterKnife and wires click handlers for the more, scan, back and search-container
 * views. Tapping more creates a RetailFoodPopupWindow on first use and keeps it in popupWindow.
 * The showBag and draft-count setters push their values into that popup once it exists; otherwise
 * the values are read when it is built or opened. Scan and search taps start other screens through
 * FoodUtil using the stored activity, sellStatus, taskId and taskGroupId, and the view's own
 * Handler is cleared of pending work when the view leaves its window.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarTipBlock;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.product.util.FoodUtil;

public class RetailFoodActionBarView extends FoodSearchActionBarView {
    /**
     * Redirect hook passed to PatchProxy by the patched methods; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in the four-argument constructor fills the fields below; with the other
     * constructors they stay null.
     */
    @BindView(R.layout.retail_order_good_card_tag)
    public ImageView imgMore;
    @BindView(R.layout.retail_order_card_item_footer_normal)
    public ImageView imgScan;
    @BindView(R.layout.customer_find_account_verification_layout)
    public ImageView backImg;
    @BindView(R.layout.msc_debugview_router_item)
    public RelativeLayout container;
    @BindView(R.layout.bizpay_titans_default_web_title)
    public View anchorView;
    @BindView(2131497978)
    public TextView mTvFoodTitle;

    /**
     * Passed to the search screen on each container click; call setSellStatus before the click to
     * change it.
     */
    public int sellStatus;
    public boolean showBag;
    /**
     * Created on the first tap of imgMore and reused for later taps.
     */
    public RetailFoodPopupWindow popupWindow;
    public TopActionBarTipBlock topViewBlock;
    /**
     * Null until setDraftProductCount is called; until then getDraftProductCount reports 0.
     */
    public DraftProductCountModel draftProductCountModel;
    /**
     * Set only by the four-argument constructor from its Context; the click handlers use it to
     * start screens.
     */
    public Activity activity;
    /**
     * Both ids default to 0 and are forwarded unchanged to the search screen.
     */
    public long taskId = 0;
    public long taskGroupId = 0;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this view.
     */
    public Handler handler = new Handler();

    static {
        Paladin.record(9121113206466071522L);
    }

    public RetailFoodActionBarView(Context context) {
        this(context, null);
    }

    public RetailFoodActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailFoodActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Calls only the superclass; no layout is inflated and no listeners are set here.
        super(context, attrs, defStyleAttr);
    }

    /**
     * 外卖商品专用actionbar
     */
    public RetailFoodActionBarView(Context context, int sellStatus, boolean showBag, TopActionBarTipBlock viewBlock) {
        // Runs the plain constructor chain first, then inflates and binds; the listeners depend on
        // the bound views, so initListeners comes last.
        this(context);
        if (PatchProxy.isSupport(new Object[]{context, sellStatus, new Byte(showBag ? (byte) 1 : (byte) 0), viewBlock}, this, changeQuickRedirect, false,
                "9edeb401b418fc7d86614ffa350a44a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, sellStatus, new Byte(showBag ? (byte) 1 : (byte) 0), viewBlock}, this, changeQuickRedirect, false,
                    "9edeb401b418fc7d86614ffa350a44a6");
            return;
        }
        // The Context must be an Activity or this cast throws ClassCastException; the activity is
        // needed for screen launches and overridePendingTransition.
        activity = (Activity) context;
        this.sellStatus = sellStatus;
        this.showBag = showBag;
        this.topViewBlock = viewBlock;
        // Attaches the layout to this view and returns this view, which becomes the root
        // ButterKnife binds against.
        View inflate = inflate(context, Paladin.trace(R.layout.retail_actionbar_exfood_activity_view), this);
        ButterKnife.bind(this, inflate);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        initListeners();
    }

    private void initListeners() {
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == draftProductCountModel && topViewBlock != null) {
                    topViewBlock.isVisible();
                }
                AnalyticsHelper.createBuilder("b_6x87rhjz")
                        .sendClick();
                // Posted before the popup opens, just as the scan and search taps post it before
                // leaving.
                ProductExposureBlock.postResetEvent();
                // showBag is read only at creation; later changes reach the popup through
                // setShowBag.
                if (popupWindow == null) {
                    popupWindow = new RetailFoodPopupWindow(activity, showBag);
                }
                popupWindow.showPopupWindow(imgMore);
                if (topViewBlock != null) {
                    // Cleared on each open, after the popup is shown.
                    topViewBlock.draftGuideShown = false;
                }
                // The count comes from the latest model or is 0; for example, a model with
                // draftProductCount 3 shows 3.
                popupWindow.showDraftView(getDraftProductCount());

                // A new callback is set on every tap, replacing the previous one on the reused
                // popup.
                popupWindow.setOnActionCallBack(new RetailFoodPopupWindow.ActionCallback() {
                    @Override
                    public void onVideoManage() {
                    }

                    @Override
                    public void onOfflineClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                                false , "551181dcbfd4b86d1b901d93fa32bb24", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                    false , "551181dcbfd4b86d1b901d93fa32bb24");
                            return;
                        }
                        FoodUtil.intentToExFoodActivity(activity);
                    }

                    @Override
                    public void onSharePreferenceChanged(LocalSP localSP) {
                    }
                });

            }
        });
        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the reset before handing the stored activity to the scan screen launcher.
                ProductExposureBlock.postResetEvent();
                FoodUtil.jumpScanActivity(activity, 2, 5);
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only calls notifySecondaryAction; nothing here finishes the activity.
                notifySecondaryAction();
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductExposureBlock.postResetEvent();
                // The order is reset event, primary-action notification, then the search screen
                // with an empty keyword and the current sellStatus, taskId and taskGroupId. The
                // transition override follows the launch so it applies to that screen change.
                notifyPrimaryAction();
                FoodUtil.intentToSearchFoodActivity(activity, sellStatus, "", taskId, taskGroupId);
                activity.overridePendingTransition(R.anim.retail_bind_old_page_enter, R.anim.retail_bind_old_page_exit);
            }
        });
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskGroupId(long taskGroupId) {
        if (PatchProxy.isSupport(new Object[]{taskGroupId}, this, changeQuickRedirect, false, "2a9b3f5c358706dc481d02d42c40befc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskGroupId}, this, changeQuickRedirect, false, "2a9b3f5c358706dc481d02d42c40befc");
            return;
        }
        this.taskGroupId = taskGroupId;
    }

    public void setShowBag(boolean showBag) {
        this.showBag = showBag;
        // A popup not yet built picks up the value when the imgMore handler creates it.
        if (popupWindow != null) {
            popupWindow.setShowBag(this.showBag);
        }
    }

    /**
     * View即将被视图系统移除的时候break掉handler
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback and message on this handler, so nothing
        // posted earlier runs after detachment.
        handler.removeCallbacksAndMessages(null);
    }

    public void setDraftProductCount(DraftProductCountModel model) {
        if (PatchProxy.isSupport(
                new Object[]{model}, this, changeQuickRedirect, false, "be3e1a6780063de07a87adfba3b028a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect,
                    false, "be3e1a6780063de07a87adfba3b028a1");
            return;
        }
        // The model is kept so a later open reads it again; the refresh below matters only when
        // the popup already exists.
        this.draftProductCountModel = model;
        updateDraftView();
    }

    private void updateDraftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aab45faa1a2055150b62f14e158f1313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aab45faa1a2055150b62f14e158f1313");
            return;
        }
        if (popupWindow != null) {
            popupWindow.showDraftView(getDraftProductCount());
        }
    }

    public TextView getTitleView() {
        return null;
    }
    /**
     * 获取草稿箱商品数量
     * @return 商品数量
     */
    private int getDraftProductCount() {
        // A null model counts as 0 drafts.
        return null == draftProductCountModel ? 0 : draftProductCountModel.draftProductCount;
    }

    /**
     * 取消所有待处理的所有回调和发送信息
     */
    private void cancelPendingCallbacks() {
        // Clears the handler the same way onDetachedFromWindow does.
        handler.removeCallbacksAndMessages(null);
    }
}
