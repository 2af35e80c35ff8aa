/*
 * Shows the product list's guide popups and dialogs, most of them once, and records each as shown
 * through a persisted switch or an AppInfo flag. Guides that anchor to the tag list or the top bar
 * first check whether productGuideWindow, promotionCenterDialog, gracePeriodWindow or
 * stockInsufficientWindow is showing. If one is, the request is wrapped in a PendingGuide and
 * queued instead of shown. When one of those windows, or a queued guide's own dialog, is
 * dismissed, runNextPendingGuide sorts the queue and replays the lowest priority number. The
 * top-bar guides form a separate chain through dismiss listeners (tutorial, product manager,
 * config, then promotion center), and that chain finally drains the queue. All state lives in this
 * instance's fields, and the class is annotated @UiThread.
 */
package com.sankuai.meituan.retail.activity.viewblock

import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.support.annotation.UiThread
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.meituan.android.paladin.Paladin
import com.sankuai.meituan.meituanwaimaibusiness.R
import com.sankuai.meituan.retail.common.smile.ScreenUtils
import com.sankuai.meituan.retail.common.util.AnalyticsHelper
import com.sankuai.meituan.retail.common.util.CollectionUtils2
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView
import com.sankuai.meituan.retail.domain.viewmodel.TagViewModel
import com.sankuai.meituan.retail.model.RetailGuideStatus
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity
import com.sankuai.meituan.retail.pm.mix.guide.AuditGuideNavigator
import com.sankuai.meituan.retail.pm.mix.switcher.AuditMixSwitcher
import com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarView
import com.sankuai.meituan.retail.activity.viewblock.bottom.ProductListBottomViewBlock
import com.sankuai.meituan.retail.widget.dialog.RetailApproachSoldOutDialog
import com.sankuai.meituan.retail.widget.dialog.RetailCreateProductEntryGuideDialog
import com.sankuai.meituan.retail.widget.dialog.RetailProductCategoryManageEntryGuide
import com.sankuai.meituan.retail.widget.dialog.RetailProductManagerGuideDialog
import com.sankuai.meituan.retail.widget.dialog.RetailVoilationGuideDialog
import com.sankuai.wme.utils.AppLogger
import com.sankuai.wme.utils.DisplayUtil2

import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

/**
 * 商品列表页的引导管理：引导冲突时，后到的引导进入待展示队列，
 * 当前引导关闭后按优先级展示下一个
 */
@UiThread
class GuideManager2 {

    /**
     * Stored by setTutorialSuppressed and returned by isTutorialSuppressed; the show methods read
     * guidesSuppressed, not this flag.
     */
    private var tutorialSuppressed = false
    // 为 true 时不再展示任何引导
    private var guidesSuppressed = false

    /**
     * The flag set here is checked at the start of every show method except showAuditMixGuide. The
     * dismiss methods ignore it, so suppression stops new guides without closing those already on
     * screen.
     */
    private fun setGuidesSuppressed(suppressed: Boolean) {
        guidesSuppressed = suppressed
    }

    fun setTutorialSuppressed(suppress: Boolean) {
        tutorialSuppressed = suppress
    }

    fun isTutorialSuppressed(): Boolean {
        return tutorialSuppressed

    }

    /**
     * 分类管理
     */
    var productCategoryManageGuide: RetailProductCategoryManageEntryGuide? = null
    /**
     * Created on the first showNewProductEntryGuide call that finds its switch unset; later calls
     * only dismiss it.
     */
    private var newProductEntryGuide: RetailCreateProductEntryGuideDialog? = null
    /**
     * Set inside the runnable that showApproachSoldOutGuide posts, and nulled again by its click
     * listener. No show method checks it, so it does not hold back other guides.
     */
    private var approachSoldOutDialog: RetailApproachSoldOutDialog? = null
    /**
     * This dialog feeds the queue only through its dismiss listener; no show method tests whether
     * it is up.
     */
    private var violationGuideDialog: RetailVoilationGuideDialog? = null
    /**
     * Built lazily once and reused. While it is showing, product-manager, violation and
     * approach-sold-out requests are queued.
     */
    private var stockInsufficientWindow: PopupWindow? = null
    /**
     * Built lazily once and reused. While it is showing, it blocks the product-manager, violation,
     * stock-tip and approach-sold-out guides.
     */
    private var gracePeriodWindow: PopupWindow? = null
    /**
     * Replaced on every showPromotionCenterGuide call that gets past its switch. While it is
     * showing, it blocks every queued guide type.
     */
    private var promotionCenterDialog: AlertDialog? = null
    /**
     * Its dismiss listener drains the queue. dismissCommonGuides closes it but leaves the field
     * set.
     */
    private var productManagerGuideDialog: RetailProductManagerGuideDialog? = null

    // 待展示的引导，按优先级依次取出
    private val pendingGuides = LinkedList<PendingGuide?>()

    /**
     * Created on first need and then kept, so its guideShown state lasts across showAuditMixGuide
     * calls. Until then it is null, which getAuditMixGuide passes through.
     */
    private var auditMixGuide: AuditGuideNavigator? = null

    /**
     * Re-entry guard for the category guide; it is public because CategoryGuideClickListener
     * clears it. While it stays true, every showCategoryGuide call returns at the guard, including
     * the path that would move on to the new-product-entry guide.
     */
    var isCategoryGuideShowing = false
    /**
     * Same kind of guard for the new-product-entry dialog; it is cleared by the dialog's know
     * button and by dismissCommonGuides.
     */
    private var isNewProductEntryGuideShowing = false


    /**
     * 引导window
     */
    private var productGuideWindow: PopupWindow? = null
    /**
     * Not one of the blocking windows, so queued guides ignore it; dismissAllGuides does close it.
     */
    private var closeRecommendWindow: PopupWindow? = null

    /**
     * 分类管理引导
     */
    fun showCategoryGuide(context: FragmentActivity?, bottomBlock: ProductListBottomViewBlock) {
        // There are two outcomes. The first call with the switch unset shows the category dialog
        // and sets the switch; any later call closes a leftover dialog and continues to the
        // new-product-entry guide.
        if (guidesSuppressed) {
            return
        }
        if (guidesSuppressed || context == null || context.isFinishing || context.isDestroyed || isCategoryGuideShowing) {
            return
        }
        //如果已经显示过过了，可以关闭了
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PRODUCT_CATEGORY_GUIDE_KEY, false)) {
            // Reached only with isCategoryGuideShowing already false, so this closes a dialog
            // still attached from an earlier call. dismissAllowingStateLoss avoids the state-loss
            // exception a plain dismiss throws after the activity has saved its state.
            if (productCategoryManageGuide != null) {
                isCategoryGuideShowing = false
                productCategoryManageGuide!!.dismissAllowingStateLoss()
            }
            showNewProductEntryGuide(context, bottomBlock)
            //如果未显示过，则显示引导弹层
        } else {
            // The guard is set before anything else, so a second call during setup or while the
            // dialog is up returns early.
            isCategoryGuideShowing = true
            productCategoryManageGuide = RetailProductCategoryManageEntryGuide()
            // The listener holds this manager, the activity and the bottom block. A click
            // dismisses the dialog and opens the new-product-entry guide.
            productCategoryManageGuide!!.clickListener = CategoryGuideClickListener(this,
                    context,
                    bottomBlock)
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_iwz7qxeb", "b_ixvoza_online_e_783xabo4_mv").addParam("process_id", 0).sendView()
            // The switch is written before the dialog is shown, so from the next call on, only the
            // already-shown branch runs.
            RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PRODUCT_CATEGORY_GUIDE_KEY, true)
            productCategoryManageGuide!!.show(context.supportFragmentManager, GuideManager2.PRODUCT_CATEGORY_GUIDE_TAG)
        }
    }

    /**
     * 新版商品管理引导
     */
    fun showProductManagerGuide(context: FragmentActivity?, topviewBlock: TopActionBarView?, dataId: Long) {
        if (guidesSuppressed) {
            return
        }
        // Runs only when the mix switcher is enabled. With it off, the request is dropped without
        // draining the queue.
        if (!AuditMixSwitcher.isPmMixEnabled()) {
            return
        }
        if (context == null || context.isFinishing || context.isDestroyed || topviewBlock == null || topviewBlock.anchorView == null) {
            return
        }
        // Already shown, so there is nothing to display; this request hands the turn to the next
        // queued guide instead.
        if (RetailInfoHelper.getAppInfo().isNewProductManagerGuideHasShow) {
            this.runNextPendingGuide()
            return
        }
        // Four blocking windows are checked in order. The first one found showing queues this
        // request at priority 4, the last to run. runNextPendingGuide later replays it with the
        // same captured arguments.
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showProductManagerGuide(context, topviewBlock, dataId)
                }

                override fun getPriority(): Int {
                    return GuideManager2.PRODUCT_MANAGER_GUIDE_PRIORITY
                }
            })
            return
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showProductManagerGuide(context, topviewBlock, dataId)
                }

                override fun getPriority(): Int {
                    return GuideManager2.PRODUCT_MANAGER_GUIDE_PRIORITY
                }
            })
            return
        }
        if (gracePeriodWindow != null && gracePeriodWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showProductManagerGuide(context, topviewBlock, dataId)
                }

                override fun getPriority(): Int {
                    return GuideManager2.PRODUCT_MANAGER_GUIDE_PRIORITY
                }
            })
            return
        }
        if (stockInsufficientWindow != null && stockInsufficientWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showProductManagerGuide(context, topviewBlock, dataId)
                }

                override fun getPriority(): Int {
                    return GuideManager2.PRODUCT_MANAGER_GUIDE_PRIORITY
                }
            })
            return
        }
        // Posting to the anchor defers the lookup until after pending layout, so the RecyclerView
        // can return a laid-out child for the position.
        topviewBlock!!.anchorView!!.post(object : Runnable {
            override fun run() {
                // Checked again because the activity may have finished between posting and
                // running.
                if (context == null || context.isFinishing || context.isDestroyed) {
                    return
                }
                val recyclerView: RecyclerView?
                var targetView: View? = null
                // getItemCount(10001) gives the adapter position to point at. A result of -1 drops
                // the guide.
                val pos = topviewBlock!!.getItemCount(10001)
                if (pos == -1) {
                    return
                }
                if (topviewBlock!!.anchorView is RecyclerView) {
                    recyclerView = topviewBlock!!.anchorView as RecyclerView
                    if (recyclerView != null && recyclerView.layoutManager != null) {
                        // findViewByPosition returns null for an item that is off screen or not
                        // laid out, and that also drops the guide.
                        targetView = recyclerView.layoutManager!!.findViewByPosition(pos)
                    }
                }
                if (targetView == null) {
                    return
                }
                // Marked shown only once the posted code has found where to display it.
                val appInfo = RetailInfoHelper.getAppInfo()
                appInfo.setNewProductManagerGuideHasShow(true)
                RetailInfoHelper.setAppInfo(appInfo)
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                val selectedIndex = topviewBlock!!.selectedIndex
                // Converts the screen y into a position below the status bar. For example, a
                // target at y=300 with a 72 px bar gives 228, while a y of 72 or less is passed on
                // unchanged.
                var y = location[1]
                val barHeight = ScreenUtils.getStatusBarHeight(context)

                if (y > barHeight) {
                    y = y - barHeight
                }

                productManagerGuideDialog = RetailProductManagerGuideDialog.newInstance(dataId, selectedIndex,
                        location[0], y)
                // Closing this dialog is what lets the next queued guide run.
                productManagerGuideDialog!!.dismissListener = DialogInterface.OnDismissListener { dialog ->
                    runNextPendingGuide()
                }
                productManagerGuideDialog!!.show(context.supportFragmentManager, PRODUCT_MANAGER_NEW_GUIDE_KEY)
            }
        })
    }


    /**
     * 违规商品引导
     */
    fun showViolationGuide(context: FragmentActivity?, popupView: CombinePopupWindowView<GetCountByTagIdFormatEntity, *>?, position: Int, entity: GetCountByTagIdFormatEntity?) {
        if (guidesSuppressed) {
            return
        }
        if (context == null || context.isFinishing || context.isDestroyed) {
            return
        }
        // Already shown, so this request passes the turn to the next queued guide.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(VIOLATION_GUIDE_KEY)) {
            this.runNextPendingGuide()
            return
        }
        // A blocked request is queued at priority 3, ahead of the product-manager guide when both
        // are waiting.
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showViolationGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.VIOLATION_GUIDE_PRIORITY
                }
            })
            return
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showViolationGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.VIOLATION_GUIDE_PRIORITY
                }
            })
            return
        }
        if (gracePeriodWindow != null && gracePeriodWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showViolationGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.VIOLATION_GUIDE_PRIORITY
                }
            })
            return
        }
        if (stockInsufficientWindow != null && stockInsufficientWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showViolationGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.VIOLATION_GUIDE_PRIORITY
                }
            })
            return
        }
        // Scrolls the header list to the top first; the posted runnable then measures the header
        // after that scroll has been applied.
        popupView!!.scrollHeaderTo(0)
        popupView.post(object : Runnable {
            override fun run() {
                val view = popupView.getHeaderViewAt(position)
                AppLogger.logDebug("Violation Guide Location::position:$position")
                val l = IntArray(2)
                view?.getLocationInWindow(l)

                // A header under the status bar aborts the guide. So does a null header, which
                // leaves l at (0,0). The switch is then left unset.
                if (l.size > 1 && l[1] <= ScreenUtils.getStatusBarHeight(context)) {
                    return
                }
                // Set only after the location check passes, so an aborted attempt can try again on
                // a later call.
                RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(VIOLATION_GUIDE_KEY, true)
                AppLogger.logDebug("Violation Guide Location::x:" + l[0])
                AppLogger.logDebug("Violation Guide Location::y:" + l[1])
                AppLogger.logDebug("Violation Guide Location::barHeight:" + ScreenUtils.getStatusBarHeight(context))
                // The count defaults to 0 for a null entity. y is made relative to the area below
                // the status bar: a header at y=400 with a 72 px bar gives 328.
                violationGuideDialog = RetailVoilationGuideDialog.newInstance(
                        if (entity == null) 0 else entity!!.count,
                        l[0].toFloat(), (l[1] - ScreenUtils.getStatusBarHeight(context)).toFloat()
                )
                violationGuideDialog!!.dismissListener = DialogInterface.OnDismissListener {
                    // After the dialog closes, the selection is posted to the popup view. It
                    // selects the entity, publishes it (possibly null) through the activity's
                    // TagViewModel, and only then runs the next queued guide.
                    popupView.post(object : Runnable {
                        override fun run() {
                            if (entity != null) {
                                popupView.setSelectItem(entity)
                            }
                            ViewModelProviders.of(context)
                                    .get(TagViewModel::class.java)
                                    .getTag()
                                    .setValue(entity)
                            runNextPendingGuide()
                        }
                    })
                }
                violationGuideDialog!!.show(context.supportFragmentManager, VIOLATION_GUIDE_KEY)
            }
        })
    }


    /**
     * 临售备货不足指引
     */
    fun showStockInsufficientTip(context: FragmentActivity?, popupView: CombinePopupWindowView<GetCountByTagIdFormatEntity, *>,
                                 position: Int, entity: GetCountByTagIdFormatEntity?) {
        if (guidesSuppressed) {
            return
        }
        if (context == null || context.isFinishing || context.isDestroyed) {
            return
        }
        // Same already-shown shortcut as the other queued guides: the turn passes on.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(STOCK_INSUFFICIENT_TIP_KEY)) {
            this.runNextPendingGuide()
            return
        }
        // Only three windows are checked, because this method's own window is not among them. A
        // second call while the tip is up is already stopped by the switch above.
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showStockInsufficientTip(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.STOCK_INSUFFICIENT_PRIORITY
                }
            })
            return
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showStockInsufficientTip(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.STOCK_INSUFFICIENT_PRIORITY
                }
            })
            return
        }
        if (gracePeriodWindow != null && gracePeriodWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showStockInsufficientTip(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.STOCK_INSUFFICIENT_PRIORITY
                }
            })
            return
        }
        // Scrolls the tag header to the given position before the popup is anchored under
        // popupView.
        popupView.scrollHeaderTo(position)
        // Built once and reused, 240dp wide. A background drawable is set because PopupWindow
        // needs one on older Android versions for outside touches to dismiss it.
        if (stockInsufficientWindow == null) {
            val inflater = LayoutInflater.from(context)
            stockInsufficientWindow = PopupWindow(context)
            val contentView = inflater.inflate(
                    Paladin.trace(R.layout.retail_stock_insufficient_guide), null
            )
            stockInsufficientWindow!!.contentView = contentView
            stockInsufficientWindow!!.width = DisplayUtil2.dpToPx(240f)
            stockInsufficientWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            stockInsufficientWindow!!.setOutsideTouchable(true)
            stockInsufficientWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            stockInsufficientWindow!!.isFocusable = true
        }
        // The switch is written before showing, and no location check guards this tip, so the
        // first call that gets here always counts as shown.
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(STOCK_INSUFFICIENT_TIP_KEY, true)
        // Shown with BOTTOM|RIGHT gravity, offset 64dp left and 12dp up from that spot under
        // popupView.
        stockInsufficientWindow!!.showAsDropDown(popupView, -DisplayUtil2.dpToPx(64f), -DisplayUtil2.dpToPx(12f),
                Gravity.BOTTOM or Gravity.RIGHT)
        // Any dismissal, including an outside touch, runs the next queued guide.
        stockInsufficientWindow!!.setOnDismissListener(PopupWindow.OnDismissListener { this@GuideManager2.runNextPendingGuide() })
        // Unlike the violation guide, the selection is applied at once, and only for a non-null
        // entity.
        if (entity != null) {
            popupView.setSelectItem(entity)
            ViewModelProviders.of(context).get(TagViewModel::class.java)
                    .getTag().setValue(entity)
        }
    }

    /**
     * 临售宽限期提示
     */
    fun showApproachSoldOutGuide(context: FragmentActivity?, popupView: CombinePopupWindowView<GetCountByTagIdFormatEntity, *>,
                                 position: Int, entity: GetCountByTagIdFormatEntity?) {
        if (guidesSuppressed) {
            return
        }
        if (context == null || context.isFinishing || context.isDestroyed) {
            return
        }
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(APPROACH_SOLD_OUT_GUIDE_KEY)) {
            this.runNextPendingGuide()
            return
        }
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showApproachSoldOutGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.APPROACH_SOLD_OUT_PRIORITY
                }
            })
            return
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showApproachSoldOutGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.APPROACH_SOLD_OUT_PRIORITY
                }
            })
            return
        }
        if (gracePeriodWindow != null && gracePeriodWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showApproachSoldOutGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.APPROACH_SOLD_OUT_PRIORITY
                }
            })
            return
        }
        if (stockInsufficientWindow != null && stockInsufficientWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showApproachSoldOutGuide(context, popupView, position, entity)
                }

                override fun getPriority(): Int {
                    return GuideManager2.APPROACH_SOLD_OUT_PRIORITY
                }
            })
            return
        }
        // The switch is set before the header is measured, so once this point is passed the guide
        // never retries.
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(APPROACH_SOLD_OUT_GUIDE_KEY, true)
        popupView.scrollHeaderTo(position)
        if (entity != null) {
            popupView.setSelectItem(entity)
            ViewModelProviders.of(context).get(TagViewModel::class.java)
                    .getTag().setValue(entity)
        }
        // Posted so the header position is read after the scroll above. A null header leaves l at
        // (0,0), which gives a dialog y of minus the status bar height, such as -72 with a 72 px
        // bar.
        popupView.post(object : Runnable {
            override fun run() {
                val headerView = popupView.getHeaderViewAt(position)
                val l = IntArray(2)
                headerView?.getLocationInWindow(l)
                approachSoldOutDialog = RetailApproachSoldOutDialog.newInstance(
                        if (entity == null) 0 else entity!!.count,
                        l[0].toFloat(), (l[1] - ScreenUtils.getStatusBarHeight(context)).toFloat()
                )
                // The dialog leaves through this click listener: it closes the dialog, clears the
                // field and runs the next queued guide.
                approachSoldOutDialog!!.clickListener = View.OnClickListener {
                    approachSoldOutDialog!!.dismissAllowingStateLoss()
                    approachSoldOutDialog = null
                    runNextPendingGuide()
                }
                approachSoldOutDialog!!.show(context.supportFragmentManager, GRACE_PERIOD_TIP_KEY)
            }
        })
    }


    /**
     * 促销中心引导
     */
    fun showPromotionCenterGuide(mActivity: Activity?) {
        if (guidesSuppressed) {
            return
        }
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
            return
        }
        // Already shown, so the queue is drained here. This is also how the top-bar chain ends
        // once this guide has been seen.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PROMOTION_CENTER_GUIDE_KEY)) {
            this.runNextPendingGuide()
            return
        }
        // This method has no blocking checks. The dialog is shown right away, and while it is up,
        // the queued guides wait on it.
        val guideView = LayoutInflater.from(mActivity).inflate(Paladin.trace(
                R.layout.retail_product_promotion_center_guide), null, false)
        // The button closes the dialog through the field, which by click time holds the dialog
        // created just below.
        guideView.findViewById<View>(R.id.retail_product_promotion_guide_pop_window_button)!!.setOnClickListener { v -> promotionCenterDialog!!.dismiss() }
        promotionCenterDialog = AlertDialog.Builder(mActivity)
                .setView(guideView)
                .create()
        promotionCenterDialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Taps outside do not close it; the button or the back key still do, since AlertDialog is
        // cancelable by default.
        promotionCenterDialog!!.setCanceledOnTouchOutside(false)
        promotionCenterDialog!!.show()
        // The listener is attached right after show and before any dismissal can run on this
        // thread, so every close runs the next queued guide.
        promotionCenterDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> this@GuideManager2.runNextPendingGuide() })
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PROMOTION_CENTER_GUIDE_KEY, true)
    }

    /**
     * Freshman Tutorial
     */
    private fun showTutorialGuide(mActivity: Activity?, mTopViewBlock: TopActionBarView?, retailGuideStatus: RetailGuideStatus?) {
        if (guidesSuppressed) {
            return
        }
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed || mTopViewBlock == null
                || retailGuideStatus == null
                ) {
            return
        }
        // If the tutorial was seen before, or retailGuideStatus.canShowSpuTutorialsGuide is
        // non-zero, the chain skips ahead to the product-manager guide.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PRODUCT_TUTORIAL_GUIDE_KEY, false)
                || retailGuideStatus.canShowSpuTutorialsGuide != 0) {
            showProductGuide(mActivity, mTopViewBlock, retailGuideStatus)
            return
        }
        mTopViewBlock.clearTips()
        val inflater = LayoutInflater.from(mActivity)
        productGuideWindow = PopupWindow(mActivity)
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_tutorial_guide), null
        )
        // On dismissal, ProductGuideDismissListener continues the chain with showProductGuide.
        productGuideWindow!!.setOnDismissListener(ProductGuideDismissListener(this, mActivity, mTopViewBlock, retailGuideStatus))
        productGuideWindow!!.contentView = contentView
        productGuideWindow!!.setOutsideTouchable(true)
        productGuideWindow!!.isFocusable = true
        productGuideWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Measured first because the x offset needs the content width before the window lays
        // anything out. For example, 300 px of content plus 12dp = 36 px at density 3 gives offX =
        // -336.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val offX = -(contentView.measuredWidth + DisplayUtil2.dpToPx(12f))
        productGuideWindow!!.showAsDropDown(mTopViewBlock.anchorView, offX, -DisplayUtil2.dpToPx(15f),
                Gravity.BOTTOM or Gravity.RIGHT)
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PRODUCT_TUTORIAL_GUIDE_KEY, true)
    }

    /**
     * 商品管理引导
     */
    fun showProductGuide(mActivity: Activity?, mTopViewBlock: TopActionBarView?, retailGuideStatus: RetailGuideStatus?) {
        if (guidesSuppressed) {
            return
        }

        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed || mTopViewBlock == null
                || retailGuideStatus == null
                ) {
            return
        }
        // If the guide was seen before, or canShowSpuHousekeeperGuide is non-zero, the chain moves
        // on to the config guide.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PRODUCT_MANAGER_GUIDE_KEY, false)
                || retailGuideStatus.canShowSpuHousekeeperGuide != 0) {
            showConfigGuide(mActivity, mTopViewBlock)
            return
        }
        // With the mix switcher off, the method stops here, and unlike the branch above, the chain
        // does not continue.
        if (!AuditMixSwitcher.isPmMixEnabled()) {
            return
        }
        val inflater = LayoutInflater.from(mActivity)
        // Reuses productGuideWindow, so queued guides wait while this popup is up. Its dismissal
        // continues to showConfigGuide rather than draining the queue.
        productGuideWindow = PopupWindow(mActivity)
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_manager_guide), null
        )
        productGuideWindow!!.setOnDismissListener {
            showConfigGuide(mActivity, mTopViewBlock)
        }
        productGuideWindow!!.contentView = contentView
        productGuideWindow!!.setOutsideTouchable(true)
        productGuideWindow!!.isFocusable = true
        productGuideWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        productGuideWindow!!.showAsDropDown(mTopViewBlock.anchorView, DisplayUtil2.dpToPx(12f), -DisplayUtil2.dpToPx(15f),
                Gravity.BOTTOM or Gravity.LEFT)
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PRODUCT_MANAGER_GUIDE_KEY, true)
    }

    /**
     * 每日商品锦囊，5 秒后自动关闭
     */
    fun showDailyProductGuide(mActivity: Activity, mTopViewBlock: TopActionBarView, handler: Handler?) {
        if (guidesSuppressed) {
            return
        }
        if (!AuditMixSwitcher.isPmMixEnabled()) {
            return
        }
        // Shown only when switchWithoutEntryProductManager20Days is true and
        // hasShowProductGuideToday is false.
        if (!RetailInfoHelper.getLocalSPForPoi().switchWithoutEntryProductManager20Days) {
            return
        }
        if (RetailInfoHelper.getLocalSPForPoi().hasShowProductGuideToday()) {
            return
        }
        val inflater = LayoutInflater.from(mActivity)
        // Overwrites productGuideWindow, so this popup also blocks queued guides while it is up.
        // Its dismissal does not run the next queued guide.
        productGuideWindow = PopupWindow(mActivity)

        // Auto-close task. When it fires, it dismisses whatever productGuideWindow holds at that
        // moment.
        val hideTask = object : Runnable {
            override fun run() {
                productGuideWindow!!.dismiss()
            }
        }
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_manager_guide), null
        )
        // Removing the task on dismissal keeps the pending auto-close from firing after the user
        // has closed the popup, when the field may hold another window.
        productGuideWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            if (handler != null) {
                handler.removeCallbacks(hideTask)
            }
        })
        productGuideWindow!!.contentView = contentView
        productGuideWindow!!.setOutsideTouchable(true)
        productGuideWindow!!.isFocusable = true
        productGuideWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        productGuideWindow!!.showAsDropDown(mTopViewBlock.anchorView, DisplayUtil2.dpToPx(12f),
                -DisplayUtil2.dpToPx(15f), Gravity.BOTTOM or Gravity.LEFT)
        // Without a handler the popup has no timeout and stays until it is dismissed.
        if (handler != null) {
            handler.postDelayed(hideTask, 5000)
        }
        RetailInfoHelper.getLocalSPForPoi().updateShowProductGuideTime()
    }

    /**
     * 最近创建商品引导
     */
    fun showLastCreateGuide(mActivity: Activity?, mCreateView: View?) {
        if (guidesSuppressed) {
            return
        }
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed || mCreateView == null) {
            return
        }
        val inflater = LayoutInflater.from(mActivity)
        // Kept only in a local: no switch is read or written and no field refers to it. Each call
        // shows a new popup, and dismissAllGuides cannot close it.
        val lastCreateWindow = PopupWindow(mActivity)
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_last_create_guide), null
        )
        lastCreateWindow.contentView = contentView
        lastCreateWindow.setOutsideTouchable(true)
        lastCreateWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lastCreateWindow.isFocusable = true
        // Placed 50dp below the create view with TOP|LEFT gravity.
        lastCreateWindow.showAsDropDown(mCreateView, 0, DisplayUtil2.dpToPx(50f),
                Gravity.TOP or Gravity.LEFT)
    }

    /**
     * 关闭推荐引导
     */
    private fun showCloseRecommendGuide(mActivity: Activity?, mTopViewBlock: TopActionBarView?) {
        if (guidesSuppressed) {
            return
        }
        // Only isFinishing is checked here, not isDestroyed.
        if (mActivity == null || mActivity.isFinishing) {
            return
        }
        // The previous popup is closed first, so at most one close-recommend popup is showing.
        if (closeRecommendWindow != null && closeRecommendWindow!!.isShowing) {
            closeRecommendWindow!!.dismiss()
        }
        mTopViewBlock!!.clearTips()
        val inflater = LayoutInflater.from(mActivity)
        closeRecommendWindow = PopupWindow(mActivity)
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_close_recommend_guide), null
        )
        closeRecommendWindow!!.contentView = contentView
        closeRecommendWindow!!.setOutsideTouchable(true)
        closeRecommendWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        closeRecommendWindow!!.isFocusable = true
        // Measured for the offset. For example, 300 px of content plus 64dp = 192 px at density 3
        // gives offX = -492.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val offX = -(contentView.measuredWidth + DisplayUtil2.dpToPx(64f))
        closeRecommendWindow!!.showAsDropDown(mTopViewBlock.anchorView, offX, -DisplayUtil2.dpToPx(15f),
                Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * 分类管理引导；已展示过时转入新建商品入口引导
     */
    private fun showCategoryGuideOnce(context: FragmentActivity?, bottomBlock: ProductListBottomViewBlock) {
        // Same flow as showCategoryGuide: the first call with the switch unset shows the dialog,
        // and later calls hand off to showNewProductEntryGuide.
        if (guidesSuppressed) {
            return
        }
        if (guidesSuppressed || context == null || context.isFinishing || context.isDestroyed
                || isCategoryGuideShowing) {
            return
        }
        //如果已经显示过过了，可以关闭了
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PRODUCT_CATEGORY_GUIDE_KEY, false)) {
            if (productCategoryManageGuide != null) {
                isCategoryGuideShowing = false
                productCategoryManageGuide!!.dismissAllowingStateLoss()
            }
            showNewProductEntryGuide(context, bottomBlock)
            //如果未显示过，则显示引导弹层
        } else {
            // Both category methods share this guard and the same switch, so whichever runs first
            // decides which one shows the dialog.
            isCategoryGuideShowing = true
            productCategoryManageGuide = RetailProductCategoryManageEntryGuide()
            productCategoryManageGuide!!.clickListener = CategoryGuideClickListener(this,
                    context,
                    bottomBlock)
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_iwz7qxeb", "b_ixvoza_online_e_783xabo4_mv").addParam("process_id", 0).sendView()
            RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PRODUCT_CATEGORY_GUIDE_KEY, true)
            productCategoryManageGuide!!.show(context.supportFragmentManager, GuideManager2.PRODUCT_CATEGORY_GUIDE_TAG)
        }
    }

    /**
     * 新建商品入口引导
     */
    fun showNewProductEntryGuide(context: FragmentActivity?, bottomBlock: ProductListBottomViewBlock) {
        if (guidesSuppressed) {
            return
        }
        // A set NEW_PRODUCT_TYPE_GUIDE_KEY switch stops this guide entirely, before its own switch
        // is looked at.
        val categoryGuideShow = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(
                NEW_PRODUCT_TYPE_GUIDE_KEY, false)
        if (context == null || context.isFinishing || context.isDestroyed || isNewProductEntryGuideShowing || categoryGuideShow) {
            return
        }
        //如果已经显示过过了，可以关闭了
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(NEW_PRODUCT_ENTRY_GUIDE_KEY, false)) {
            // Already shown: closes a leftover dialog and hides the bottom view's empty layout.
            if (newProductEntryGuide != null) {
                isNewProductEntryGuideShowing = false
                newProductEntryGuide!!.dismissAllowingStateLoss()
            }
            bottomBlock.foodBottomView.setEmptyLayoutVisible(false)
            //如果未显示过，则显示引导弹层
        } else {
            isNewProductEntryGuideShowing = true
            newProductEntryGuide = RetailCreateProductEntryGuideDialog()
            // The know button is the exit path. It clears the guard, closes the dialog and hides
            // the empty layout, the same end state as the already-shown branch.
            newProductEntryGuide!!.onKnowClickListener = View.OnClickListener {
                isNewProductEntryGuideShowing = false
                newProductEntryGuide!!.dismissAllowingStateLoss()
                bottomBlock.foodBottomView.setEmptyLayoutVisible(false)
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_iwz7qxeb", "b_ixvoza_online_e_783xabo4_mv").addParam("process_id", 1).sendView()
            // The switch is written before show, as in the category guide.
            RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(NEW_PRODUCT_ENTRY_GUIDE_KEY, true)
            newProductEntryGuide!!.show(context.supportFragmentManager, GuideManager2.NEW_PRODUCT_ENTRY_GUIDE_TAG)
        }
    }

    /**
     * 宽限期单品指引展示，5 秒后自动关闭
     */
    fun showGracePeriodGuide(context: Activity?, gracePeriodView: View, dataId: Long,
                             handler: Handler?) {
        if (guidesSuppressed) {
            return
        }
        if (!AuditMixSwitcher.isPmMixEnabled()) {
            return
        }
        // Here a set switch just returns; unlike the other queued guides, this method does not
        // call runNextPendingGuide in that case.
        if (context == null || context.isFinishing || context.isDestroyed || RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(GRACE_PERIOD_TIP_KEY)) {
            return
        }
        // Only productGuideWindow and promotionCenterDialog block this guide. It is queued at
        // priority 0, so it runs first when the queue drains.
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showGracePeriodGuide(context, gracePeriodView, dataId, handler)
                }

                override fun getPriority(): Int {
                    return GuideManager2.GRACE_PERIOD_GUIDE_PRIORITY
                }
            })
            return
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            pendingGuides.add(object : PendingGuide {
                override fun run() {
                    showGracePeriodGuide(context, gracePeriodView, dataId, handler)
                }

                override fun getPriority(): Int {
                    return GuideManager2.GRACE_PERIOD_GUIDE_PRIORITY
                }
            })
            return
        }
        // Built once and reused, 240dp wide, set up the same way as the stock-tip window.
        if (gracePeriodWindow == null) {
            val inflater = LayoutInflater.from(context)
            gracePeriodWindow = PopupWindow(context)
            val contentView = inflater.inflate(Paladin.trace(
                    R.layout.retail_product_grace_period_guide), null
            )
            gracePeriodWindow!!.contentView = contentView
            gracePeriodWindow!!.width = DisplayUtil2.dpToPx(240f)
            gracePeriodWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            gracePeriodWindow!!.setOutsideTouchable(true)
            gracePeriodWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            gracePeriodWindow!!.isFocusable = true
        }
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(GRACE_PERIOD_TIP_KEY, true)
        gracePeriodWindow!!.showAsDropDown(gracePeriodView, 0, 0, Gravity.BOTTOM or Gravity.RIGHT)
        // Dismissal from any source, including the timer below, runs the next queued guide.
        gracePeriodWindow!!.setOnDismissListener(PopupWindow.OnDismissListener { this@GuideManager2.runNextPendingGuide() })
        // After 5000 ms the window is closed if it is still showing; a null handler means no
        // timeout.
        if (handler != null) {
            handler.postDelayed({
                if (gracePeriodWindow != null && gracePeriodWindow!!
                                .isShowing
                        ) {
                    gracePeriodWindow!!.dismiss()
                }
            }, 5000)
        }
    }

    /**
     * 组合单品配置提示气泡
     */
    fun showConfigGuide(mActivity: Activity?, topviewBlock: TopActionBarView?) {
        if (guidesSuppressed) {
            return
        }
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed || topviewBlock == null) {
            return
        }
        // Already shown, so the chain skips ahead to the promotion center guide.
        if (RetailInfoHelper.getAppInfo().isProductConfigGuideHasShow) {
            showPromotionCenterGuide(mActivity)
            return
        }
        var anchorView: View? = null
        // getItemCount(10007) gives the position to point at. A result of -1, an anchor that is
        // not a RecyclerView, an off-screen item or an invisible view all skip to the promotion
        // center guide.
        val packageItemPos = topviewBlock!!.getItemCount(10007)
        if (packageItemPos != -1 && topviewBlock!!.anchorView is RecyclerView) {
            val recyclerView = topviewBlock.anchorView as RecyclerView
            if (recyclerView != null && recyclerView.layoutManager != null) {
                anchorView = recyclerView.layoutManager!!.findViewByPosition(packageItemPos)
            }
        }
        if (anchorView == null || anchorView.visibility != View.VISIBLE) {
            showPromotionCenterGuide(mActivity)
            return
        }
        val inflater = LayoutInflater.from(mActivity)
        // Also stored in productGuideWindow, so it blocks queued guides. Closing it continues the
        // chain to showPromotionCenterGuide.
        productGuideWindow = PopupWindow(mActivity)
        val contentView = inflater.inflate(Paladin.trace(
                R.layout.retail_product_config_guide), null
        )
        productGuideWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            showPromotionCenterGuide(mActivity)
        })
        productGuideWindow!!.contentView = contentView
        productGuideWindow!!.setOutsideTouchable(true)
        productGuideWindow!!.isFocusable = true
        productGuideWindow!!.width = DisplayUtil2.dpToPx(250f)
        productGuideWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Worked example at density 3: the width is 750 px, and 750 * 0.39 = 292.5 truncates to
        // 292, so contentArrowOffset = 458. With selectedIndex 2, offX = -(458 - 1) = -457,
        // truncated again by toInt.
        val contentWidth = productGuideWindow!!.width
        val contentArrowOffset = contentWidth - (contentWidth * 0.39).toInt()
        val offX = -(contentArrowOffset - topviewBlock!!.selectedIndex * 0.5)
        productGuideWindow!!.showAsDropDown(anchorView, offX.toInt(), -DisplayUtil2.dpToPx(15f),
                Gravity.BOTTOM)
        // The AppInfo flag is updated after showing by reading the whole object, changing it and
        // writing it back.
        val appInfo = RetailInfoHelper.getAppInfo()
        appInfo.setProductConfigGuideHasShow(true)
        RetailInfoHelper.setAppInfo(appInfo)
    }

    /**
     * 审核锦囊
     */
    private fun showAuditMixGuide(context: Activity?, showBanner: Boolean) {

        // This gate is the reverse of the others: the guide runs only when the mix switcher is
        // off, and it does not check guidesSuppressed.
        if (AuditMixSwitcher.isPmMixEnabled()) {
            return
        }
        if (context == null || context.isFinishing || context.isDestroyed) {
            return
        }
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(PRODUCT_MANAGER_AUDIT_MIX_GUIDE_KEY, false)) {
            return
        }
        // Lazily created and kept, so guideShown lasts across calls on this manager.
        if (auditMixGuide == null) {
            auditMixGuide = AuditGuideNavigator()
        }

        if (auditMixGuide!!.guideShown) {
            return
        }

        auditMixGuide!!.showGuide(context, showBanner)
        // The switch is recorded only after showGuide returns.
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(PRODUCT_MANAGER_AUDIT_MIX_GUIDE_KEY,
                true)
    }


    /**
     * Null until showAuditMixGuide has got past its first three checks once.
     */
    fun getAuditMixGuide(): AuditGuideNavigator? {
        return auditMixGuide
    }

    /**
     * 关闭底部引导
     */
    fun dismissCommonGuides() {
        // Closes only the two bottom dialogs flagged as showing and clears their guards. Their
        // switches stay set, so later calls take the already-shown branches.
        if (productCategoryManageGuide != null && isCategoryGuideShowing) {
            isCategoryGuideShowing = false
            productCategoryManageGuide!!.dismissAllowingStateLoss()
        }
        if (newProductEntryGuide != null && isNewProductEntryGuideShowing) {
            isNewProductEntryGuideShowing = false
            newProductEntryGuide!!.dismissAllowingStateLoss()
        }
        // This dialog has no showing check, and the field is left set.
        if (productManagerGuideDialog != null) {
            productManagerGuideDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * 显式关闭所有引导
     */
    fun dismissAllGuides() {
        // PopupWindow.dismiss and Dialog.dismiss fire the listeners set above. Closing
        // productGuideWindow can therefore start the next top-bar guide, and closing the promotion
        // dialog runs the next queued guide.
        if (productGuideWindow != null && productGuideWindow!!.isShowing) {
            productGuideWindow!!.dismiss()
        }
        if (closeRecommendWindow != null && closeRecommendWindow!!.isShowing) {
            closeRecommendWindow!!.dismiss()
        }
        if (promotionCenterDialog != null && promotionCenterDialog!!.isShowing) {
            promotionCenterDialog!!.dismiss()
        }
    }

    /**
     * 执行其他引导
     * 获取优先级并进行排序 优先级:
     * 0  --> 宽限期单品
     * 1  --> 临售备货不足
     * 2  --> 临售宽限期提示
     * 3  --> 违规商品
     * 4  --> 引导所有单品新版单品管理页面
     */
    private fun runNextPendingGuide() {
        // An empty queue means there is nothing to do, which is the usual end of a dismissal.
        if (CollectionUtils2.isEmpty(pendingGuides)) {
            return
        }
        // Sorted again on each call because requests are appended in arrival order.
        // Collections.sort is stable, so equal priorities keep that order. For example, queued [4,
        // 0, 3] becomes [0, 3, 4], and the grace period guide runs.
        Collections.sort(pendingGuides, object : Comparator<PendingGuide?> {
            override fun compare(g1: PendingGuide?, g2: PendingGuide?): Int {
                // Subtraction cannot overflow with priorities 0 to 4. Entries are never null,
                // because only object expressions are added.
                return g1!!.getPriority() - g2!!.getPriority()
            }
        })
        // Removed before it runs, so if it is blocked again, it re-enters behind waiting requests
        // of equal priority. The same guide can be queued more than once. Every re-run whose
        // switch is already set passes the turn on, except the grace period guide.
        val pendingGuide = pendingGuides.removeFirst()
        pendingGuide?.run()
    }

    /**
     * A queued show request: run replays the original call with its captured arguments, and
     * getPriority orders it, lower numbers first.
     */
    private interface PendingGuide : Runnable {
        fun getPriority(): Int
    }

    companion object {
        /**
         * Lower numbers run first in runNextPendingGuide, so the grace period guide goes ahead of
         * everything else queued.
         */
        const val GRACE_PERIOD_GUIDE_PRIORITY = 0

        const val STOCK_INSUFFICIENT_PRIORITY = 1

        const val APPROACH_SOLD_OUT_PRIORITY = 2

        const val VIOLATION_GUIDE_PRIORITY = 3

        const val PRODUCT_MANAGER_GUIDE_PRIORITY = 4

        /**
         * Switch names for getSwitchStatus and setSwitchStatus. GRACE_PERIOD_TIP_KEY and
         * VIOLATION_GUIDE_KEY are also passed as fragment tags when dialogs are shown.
         */
        const val PROMOTION_CENTER_GUIDE_KEY = "show_product_promotion_center_guide"
        const val GRACE_PERIOD_TIP_KEY = "show_grace_period_tip"
        const val STOCK_INSUFFICIENT_TIP_KEY = "show_stock_insufficient_tip"
        const val APPROACH_SOLD_OUT_GUIDE_KEY = "show_approach_sold_out_guide"
        const val VIOLATION_GUIDE_KEY = "show_violation_guide"

        /**
         * Used only as the fragment tag of the product-manager dialog; that guide's shown state is
         * kept in AppInfo instead.
         */
        const val PRODUCT_MANAGER_NEW_GUIDE_KEY = "show_product_manager_new_guide"

        const val NEW_PRODUCT_TYPE_GUIDE_KEY = "show_new_product_type_guide"
        // 分类管理
        const val PRODUCT_CATEGORY_GUIDE_KEY = "show_product_category_guide"



        /**
         * Fragment tags for the two bottom dialogs, next to the switch keys those guides use.
         */
        const val PRODUCT_CATEGORY_GUIDE_TAG = "categoryManageGuide"
        const val NEW_PRODUCT_ENTRY_GUIDE_KEY = "show_new_product_entry_guide"
        const val NEW_PRODUCT_ENTRY_GUIDE_TAG = "newProductEntryuide"
        const val PRODUCT_MANAGER_GUIDE_KEY = "show_product_manager_guide"
        const val PRODUCT_TUTORIAL_GUIDE_KEY = "show_product_turial_guide"
        const val PRODUCT_DRAFT_GUIDE_KEY = "show_product_draft_guide"
        const val PRODUCT_MANAGER_AUDIT_MIX_GUIDE_KEY = "show_product_manager_audit_mix_guide"
    }
}
