/*
 * Hosts the marking screen: a design image, a mark overlay, a side panel for adding marks, a
 * candidate strip above the keyboard, an input dialog and a hotspot view. onCreateView inflates
 * and cross-links these views, and onViewCreated attaches the keyboard and view callbacks. Menu
 * callbacks then drive switchMarkStatus, exitMarkMode and submitMarks. A design image arrives by
 * one of two paths. The first is openFetchDialog, then checkUserIdentity, then fetchDesignImage.
 * The second is a scan, which the presenter starts through startActivity and which returns in
 * onActivityResult. Both paths share the picture id and mis id held in MockConfig and the
 * autoFetch flag in DensityUtils2.
 */
package com.meituan.android.uitool.biz.mark

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import com.google.gson.Gson
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.base.behavior.BaseBehavior2
import com.meituan.android.uitool.base.net.HttpHelper2
import com.meituan.android.uitool.biz.hotspot.DistanceMarkBehavior
import com.meituan.android.uitool.biz.mark.presenter.MarkPresenter
import com.meituan.android.uitool.biz.mark.view.MarkView
import com.meituan.android.uitool.biz.mock.model.ResultInfo
import com.meituan.android.uitool.biz.uitest.utils.DensityUtils2
import com.meituan.android.uitool.biz.uitest.utils.MockConfig
import com.meituan.android.uitool.biz.uitest.utils.UiTestNetwork
import com.meituan.android.uitool.dialog.ThemeDialog
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager
import com.meituan.android.uitool.model.CandidateItemInfo
import com.meituan.android.uitool.plugin.PxeHotspotView
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.android.uitool.utils.ArchiveUtils
import com.meituan.android.uitool.utils.DisplayUtils
import com.meituan.android.uitool.utils.KeyboardHelper
import com.meituan.android.uitool.utils.LogUtils2
import com.meituan.android.uitool.utils.MarkPageState
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.ToastUtils2
import com.sankuai.meituan.meituanwaimaibusiness.R
import java.util.HashMap

/**
 * 标记view
 */
class PxeMarkFragment : Fragment(), View.OnClickListener, MarkView {
    /**
     * The overlay that owns the marks; the counts, the lock state and the uploads all go through
     * it.
     */
    lateinit var markView: PxeMarkView
    lateinit var longImageView: LongImageView
    lateinit var addMarkView: PxeAddMarkView
    lateinit var candidateView: CandidateView
    /**
     * These lateinit views are assigned in onCreateView, so touching them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputDialog: PxeInputDialogView

    /**
     * Stays null until openFetchDialog builds the dialog on its manual path; checkUserIdentity and
     * onActivityResult test it to choose where to toast and what to dismiss.
     */
    var fetchDialog: ThemeDialog? = null

    /**
     * Keyboard height from the previous callback, so the listener can tell a rising keyboard from
     * a falling one.
     */
    var lastHeight = 0
    var hotspotView: PxeHotspotView? = null
    /**
     * showFetchDesignConfirm clears this flag, and its dismiss listener shows the menu again only
     * while the flag is still false.
     */
    var pendingFetch: Boolean = false

    /**
     * Gap kept above the keyboard when panels are lifted, for example 120 px on a density-3
     * screen.
     */
    var defaultMargin = DisplayUtils.dpToPx(40f)
    var keyboardHeight = 0
    var handler = Handler()
    /**
     * Kept across onPause, so that onResume can turn the overlay's mark mode back on.
     */
    var markEnabled = false // 是否进入标记模式

    /**
     * Created in onCreateView before inflation; onClick depends on it being set.
     */
    var presenter: MarkPresenter? = null

    /**
     * Every panel except the design image starts GONE, and the overlay is given references to the
     * add panel and the design image so it can drive them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        val root = LayoutInflater.from(context).inflate(R.layout.pxe_mark_fragment_layout, container, false)
        markView = root.findViewById(R.id.pxeMarkView)!!
        longImageView = root.findViewById(R.id.loadImageView)!!
        addMarkView = root.findViewById(R.id.addMarkView)!! // 右侧的标记工具
        candidateView = root.findViewById(R.id.candidateView)!! // 键盘上面的匹配区域
        inputDialog = root.findViewById(R.id.pxe_input_dialog)!! // 输入弹窗
        hotspotView = root.findViewById(R.id.pxe_hotspot)!!
        hotspotView!!.visibility = View.GONE
        inputDialog!!.visibility = View.GONE
        addMarkView!!.visibility = View.GONE
        candidateView!!.visibility = View.GONE

        longImageView!!.setPxeMarkView(markView)
        markView.addMarkView = addMarkView
        markView.designImageView = longImageView
        return root
    }

    private fun initPresenter() {
        presenter = MarkPresenter(this)
    }

    /**
     * The listeners need the views from onCreateView, which is why they are bound here and not
     * earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        // A tapped candidate writes its text into both the input dialog and the add panel, so
        // whichever one is open picks it up.
        candidateView.itemListener = object : CandidateView.OnItemClickListener {
            override fun onItemClick(info: CandidateItemInfo) {
                MeishiEventReporter.reportClick("b_meishi_kskhf9nc_mc")
                // 点击联想键盘
                inputDialog.setDescByCandidate(info.desc)
                addMarkView.setDescByCandidate(info.desc)
            }
        }

        // 监听键盘
        KeyboardHelper.registerKeyboardListener(activity!!, KeyboardHelper.KeyboardHeightListener { height ->
            Log.d(TAG, "height : $height")
            // Example of a rising keyboard at 800 px on a density-3 screen: each visible panel is
            // lifted to 120 + 800 = 920 px, and the candidate strip is shown if it was hidden.
            keyboardHeight = height
            if (height > lastHeight) {
                if (addMarkView!!.visibility == View.VISIBLE) {
                    addMarkView.adjustBottomMargin(defaultMargin + height)
                    if (candidateView!!.visibility == View.GONE) {
                        setViewVisibility(candidateView!!, View.VISIBLE)
                    }
                }
                if (inputDialog!!.visibility == View.VISIBLE) {
                    inputDialog.adjustInputPosition(defaultMargin + height)
                    if (candidateView!!.visibility == View.GONE) {
                        setViewVisibility(candidateView!!, View.VISIBLE)
                    }
                }
            } else if (height < lastHeight) {
                // 收起来操作
                if (height <= 35) {
                    // A height of 35 or less counts as the keyboard being closed and hides the
                    // candidate strip; a smaller drop that stays above 35 keeps the strip.
                    setViewVisibility(candidateView!!, View.GONE)
                }
                if (inputDialog!!.visibility == View.VISIBLE) {
                    inputDialog.adjustInputPosition(-1)
                }
                if (addMarkView!!.visibility == View.VISIBLE) {
                    // When the keyboard goes down, the add panel's margin becomes the raw height
                    // without defaultMargin.
                    addMarkView.adjustBottomMargin(height)
                }
            }
            // With neither panel open the marks are unlocked; otherwise the candidate strip sits
            // directly on top of the keyboard because its bottom margin equals the height.
            if (inputDialog!!.visibility != View.VISIBLE && addMarkView!!.visibility != View.VISIBLE) {
                // 隐藏view
                markView.setMarkLocked(null, false)
            } else {
                setBottomMargin(candidateView!!, height)
            }
            // Updated last so the next callback compares against this one; an unchanged height
            // skips both branches and only does the final check.
            lastHeight = height
        })

        // The input dialog, the mark view and the add panel report back through their callbacks.
        inputDialog.listener = InputDialogListener(this)
        markView.onMarkViewListener = MarkViewCallback(this)
        addMarkView.setMarkListener(MarkActionCallback(this))
    }

    /**
     * Skips the assignment when the visibility is already the requested one.
     */
    private fun setViewVisibility(view: View, visibility: Int) {
        if (view.visibility == visibility) return
        view.visibility = visibility
    }

    /**
     * Hides the floating menu while the input dialog is open. hideInputViews, exitMarkMode and
     * onBackPressed close the dialog and show the menu again.
     */
    fun showMarkInput(markItem: MarkItemModel, total: Int, showKeyboard: Boolean) {
        UiToolManager.getPxeMenu().setVisible(false)
        inputDialog!!.visibility = View.VISIBLE
        inputDialog.bindData(markItem, total)
        candidateView!!.visibility = View.VISIBLE
        if (showKeyboard) {
            KeyboardHelper.showKeyboard(activity)
        }
    }


    /**
     * Works in two steps: if the keyboard is showing, a call only hides the keyboard and returns.
     * A later call, made once the keyboard is gone, unlocks the marks, closes both panels and
     * shows the menu again.
     */
    fun hideInputViews() {
        if (KeyboardHelper.isKeyboardShown(activity)) {
            KeyboardHelper.hideKeyboard(activity)
            return
        }

        markView.setMarkLocked(null, false)
        inputDialog!!.visibility = View.GONE
        addMarkView!!.visibility = View.GONE
        UiToolManager.getPxeMenu().setVisible(true)
    }

    /**
     * The cast requires the view's parent to be a FrameLayout, or it throws ClassCastException;
     * assigning layoutParams back makes the new margin take effect.
     */
    private fun setBottomMargin(view: View, margin: Int) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = margin
        view.layoutParams = layoutParams
    }

    /**
     * The menu listener is attached before the fetch dialog or auto-fetch starts, and the page is
     * flagged as shown afterwards.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogUtils2.logDebug("MarkActivity onActivityCreated")
        setItemClickListener()
        openFetchDialog()

        MarkPageState.setMarkPageShown(true)
    }

    /**
     * Drops pending handler messages and removes the keyboard listener from the window; if the
     * fragment is already detached from its activity, the listener is left in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        activity?.let { KeyboardHelper.unregisterKeyboardListener(it.window) }
    }

    private fun setItemClickListener() {
        UiToolManager.getPxeMenu().setOnItemClickListener(MenuItemClickCallback(this))
    }

    /**
     * Menu status 1 enters mark mode and sets status 2; status 2 leaves it. When the menu's
     * currentType is 15, the hotspot view is reset and redrawn instead of setting the seek bar to
     * 10 and showing the design image.
     */
    fun switchMarkStatus() {
        if (UiToolManager.getPxeMenu().getMarkViewStatus() == 1) {
            markEnabled = true
            markView.markMode = true
            markView!!.setLockStatus(false, false)
            UiToolManager.getPxeMenu().setMarkViewStatus(2)
            // Sends both the total mark count and the uploadable count to the menu.
            UiToolManager.getPxeMenu().setMarkCount(markView.marksCount, markView.canUploadMarkCount)
            if (UiToolManager.getPxeMenu().currentType != 15) {
                UiToolManager.getPxeMenu().setSeekBarProgress(10)
                longImageView!!.visibility = View.VISIBLE
            } else {
                UiToolManager.getPxeMenu().refreshViews()
                UiToolManager.getPxeMenu().setViewSelectedByType(true, 2)
                val mBehavior = hotspotView!!.mBehavior
                if (mBehavior is DistanceMarkBehavior) {
                    mBehavior.reset()
                }
                hotspotView!!.invalidate()
            }
        } else if (UiToolManager.getPxeMenu().getMarkViewStatus() == 2) {
            // This call may only close an open panel and keep mark mode on, yet for type 15 the
            // menu is still deselected and refreshed.
            exitMarkMode()
            if (UiToolManager.getPxeMenu().currentType == 15) {
                UiToolManager.getPxeMenu().setViewSelectedByType(false, 2)
                UiToolManager.getPxeMenu().refreshViews()
            }
        }
    }

    /**
     * 退出标记模式
     */
    fun exitMarkMode() {
        // Works in layers: the first call closes the input dialog, the next closes the add panel,
        // and only a call made with neither panel open turns mark mode off and sets menu status 1.
        // Marks are unlocked only once the other panel is gone too.
        when {
            inputDialog!!.visibility == View.VISIBLE -> {
                inputDialog!!.visibility = View.GONE
                UiToolManager.getPxeMenu().setVisible(true)
                if (addMarkView!!.visibility == View.GONE) {
                    markView.setMarkLocked(null, false)
                }
            }
            addMarkView!!.visibility == View.VISIBLE -> {
                addMarkView!!.visibility = View.GONE
                UiToolManager.getPxeMenu().setVisible(true)
                if (inputDialog!!.visibility == View.GONE) {
                    markView.setMarkLocked(null, false)
                }
            }
            else -> {
                markEnabled = false
                markView.markMode = false
                markView!!.setLockStatus(false, true)
                UiToolManager.getPxeMenu().setMarkViewStatus(1)
            }
        }
    }

    /**
     * 上传标注
     */
    fun submitMarks(force: Boolean) {
        // Both panels are closed even when there is nothing to submit; with zero marks the method
        // then returns.
        if (inputDialog!!.visibility == View.VISIBLE) {
            inputDialog!!.visibility = View.GONE
        }

        if (addMarkView!!.visibility == View.VISIBLE) {
            addMarkView!!.visibility = View.GONE
        }

        val statserCount = markView.marksCount
        if (statserCount <= 0) return
        val accurateMarkItems = markView.canUploadMarkItems
        // Uploads at once when every mark is uploadable. Otherwise it asks first, for example: 5
        // marks, 3 uploadable, so the message reports 2 unresolved.
        if (accurateMarkItems.size == statserCount) {
            // 数量一样 提交
            markView.uploadMarks(force)
            return
        }

        // The dialog is hosted on the current activity, falling back to the top activity.
        var activity: Activity? = ActivityUtils2.getCurrentActivity()
        if (activity == null) activity = ActivityUtils2.getTopActivity()
        val dialog = ThemeDialog(activity!!)
        dialog.setMessageText("当前还有 " + (statserCount - accurateMarkItems.size) + "个问题未校准\n确认现在提交印迹吗?")
        val textSize = DisplayUtils.dpToPx(17.5f)
        dialog.setTitleSize(textSize)
        dialog.setMessageSize(textSize)
        dialog.setPositiveButton("确认提交", View.OnClickListener {
            markView.uploadMarks(force)
        })
        // The negative button does nothing beyond closing the dialog, so the marks stay and can
        // still be edited.
        dialog.setNegativeButton("继续校准", View.OnClickListener {
        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Returns false when it handled back by closing a panel, and true when no panel was open. The
     * closing rules match exitMarkMode.
     */
    private fun onBackPressed(): Boolean {
        when {
            inputDialog!!.visibility == View.VISIBLE -> {
                inputDialog!!.visibility = View.GONE
                UiToolManager.getPxeMenu().setVisible(true)
                if (addMarkView!!.visibility == View.GONE) {
                    markView.setMarkLocked(null, false)
                }
                return false
            }
            addMarkView!!.visibility == View.VISIBLE -> {
                addMarkView!!.visibility = View.GONE
                UiToolManager.getPxeMenu().setVisible(true)
                if (inputDialog!!.visibility == View.GONE) {
                    markView.setMarkLocked(null, false)
                }
                return false
            }
            else -> return true
        }
    }

    /**
     * Clears what the hotspot behavior has picked and redraws it; the menu calls this when the
     * hotspot type is picked again or cancelled.
     */
    fun reset() {
        // Only behaviors that are BaseBehavior2 are reset; with no hotspot view, nothing happens.
        val behavior = hotspotView?.mBehavior
        if (behavior is BaseBehavior2) {
            behavior.reset()
        }
        hotspotView?.invalidate()
    }

    /**
     * True for any count other than zero, as read from the overlay.
     */
    fun hasMarks() = getMarksCount() != 0

    /**
     * 获取标注数量
     */
    fun getMarksCount(): Int {
        return markView.marksCount
    }

    /**
     * 清除现有的标注信息
     */
    private fun clearMarks() {
        markView.clearMarks()
    }

    /**
     * 显示关闭弹窗，提示
     */
    fun showCloseConfirm() {
        // Both buttons are handled by separate listener classes that receive this fragment.
        val dialog = ThemeDialog(activity!!)
        dialog.setNegativeButton("关闭洋葱", CloseClickListener(this))
        dialog.setPositiveButton("提交问题", ConfirmUploadClickListener(this))
        dialog.setTitleText("提示")
        dialog.setMessageText("发现你有标记问题还未提交，若关闭洋葱，标记问题将被删除")
        dialog.setMessageSize(DisplayUtils.dpToPx(17f))
        dialog.show()
    }

    /**
     * The dialog cannot be cancelled, so the user must press one of the buttons. Its dismiss
     * listener always sets the seek bar back to 50, and shows the menu only if pendingFetch is
     * still false at that point.
     */
    fun showFetchDesignConfirm() {
        pendingFetch = false
        val dialog = ThemeDialog(activity!!)
        dialog.setCancelable(false)
        dialog.setNegativeButton("继续获取视觉稿", ClearMarksClickListener(this))
        dialog.setPositiveButton("提交问题", UploadClickListener(this))
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            if (!pendingFetch) {
                UiToolManager.getPxeMenu().setVisible(true)
            }
            UiToolManager.getPxeMenu().setSeekBarProgress(50)
        })
        dialog.setTitleText("提示")
        dialog.setMessageText("发现你有标记问题还未提交，若继续获取新视觉稿，标记问题将被删除")
        dialog.setMessageSize(DisplayUtils.dpToPx(17f))
        dialog.show()
    }

    /**
     * 拉取uiid
     */
    fun openFetchDialog() {
        // The confirm branches below set autoFetch after changing density or debug mode. The next
        // call then checks identity without asking again and clears the flag, so the shortcut
        // fires once.
        if (DensityUtils2.autoFetch) {
            LogUtils2.logDebug("获取设计稿")
            DensityUtils2.autoFetch = false
            checkUserIdentity()
            return
        }
        LogUtils2.logDebug("弹窗获取设计稿")
        val suffix = "000"

        fetchDialog = ThemeDialog(context!!)
        fetchDialog!!.setTitleText("获取视觉稿")
        fetchDialog!!.setMessageText("打开印迹源文件 - 获取视觉稿 ID")
        val root = LayoutInflater.from(context).inflate(R.layout.pxe_ui_get_dialog, null)
        val uiIdView = root.findViewById<EditText>(R.id.uiIdView)!!
        val scanView = root.findViewById<View>(R.id.scanView)!!
        val misIdView = root.findViewById<EditText>(R.id.misIdView)!!
        val switchView = root.findViewById<Switch>(R.id.switch_btn)!!
        val isDebugMode = UiToolManager.isDebugMode()
        // A single-slot array gives the switch listener and the confirm listener one shared value
        // that both can change.
        val isOnionMode = booleanArrayOf(isDebugMode)
        var isSwitchCheck = false
        // Forced mode turns the switch on. Otherwise it starts on only when debug mode is on and
        // the density is 750.
        if (DensityUtils2.forceOnionMode) {
            isOnionMode[0] = true
            isSwitchCheck = true
        } else {
            val isStandardWidth = MockConfig.getDensity() == 750
            isOnionMode[0] = isDebugMode && isStandardWidth
            isSwitchCheck = isDebugMode && isStandardWidth
        }
        switchView.isChecked = isSwitchCheck
        switchView.setOnCheckedChangeListener { _, isChecked -> isOnionMode[0] = isChecked }
        // The prefix is added when the network flag says the id is zero-prefixed and the stored id
        // does not already carry it. For example, a
        // stored id of 123 shows as 000123. checkUserIdentity sets that flag again from whether
        // the saved uiId starts with 000.
        val picId = MockConfig.getPicId()
        val id = String.format("%s%s", if (UiTestNetwork.isZeroPrefixed() && !picId.startsWith(suffix)) suffix else "", picId)
        uiIdView.setText(id)
        uiIdView.setSelection(id.length)
        misIdView.setText(MockConfig.getMockMisId())
        scanView.setOnClickListener(this)
        fetchDialog!!.setCustomView(root)
        // Empty id or mis fields raise a toast and leave the dialog open. Otherwise both values
        // are saved, then: forced mode with the switch on, or the switch turned on outside debug
        // mode, sets density 750 and debug mode, arms autoFetch and dismisses. Switching off in
        // debug mode restores the original density, arms autoFetch and dismisses. Any other case
        // checks identity now, and the dialog stays open until success dismisses it.
        fetchDialog!!.setPositiveButtonDismiss("确定", View.OnClickListener {
            val trim = uiIdView!!.text.toString().trim()
            if (TextUtils.isEmpty(trim)) {
                ToastUtils2.showToast(fetchDialog, "视觉稿id不能为空，请重新输入", 0)
                return@OnClickListener
            }
            val name = misIdView!!.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.showToast(fetchDialog, "mis号不能为空，请重新输入", 0)
                return@OnClickListener
            }
            val rawMap = HashMap<String, Any>()
            rawMap["type"] = 1
            rawMap["name"] = name
            MeishiEventReporter.reportClick("b_meishi_vj5jutfu_mc", rawMap)
            MockConfig.setMockMisId(name)
            MockConfig.setPicId(uiIdView!!.text.toString().trim())
            if (DensityUtils2.forceOnionMode && isOnionMode[0]) {
                MockConfig.setDensity("750")
                UiToolManager.setDebugMode(true)
                DensityUtils2.applyDensityToTopActivity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else if (isOnionMode[0] && !isDebugMode) {
                MockConfig.setDensity("750")
                UiToolManager.setDebugMode(true)
                DensityUtils2.applyDensityToTopActivity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else if (!isOnionMode[0] && isDebugMode) {
                DensityUtils2.restoreOriginalDensity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else {
                checkUserIdentity()
            }
        }, false)
        // Finishes the host activity only when there is no design image yet and the context is an
        // Activity.
        fetchDialog!!.setNegativeButton("取消", View.OnClickListener {
            // 如果已经有设计稿了，就取消
            if (!MarkPageState.hasDesignImage() && context is Activity) {
                // 关闭
                (context as Activity).finish()
            }
            if (FlutterMarkManager.getInstance().active && FlutterMarkManager.getInstance().currentType == 15) {
                // Selecting the current type again switches it off and drops its marks.
                FlutterMarkManager.getInstance().selectType(15)
            }
        })
        // Every dismissal of this dialog, whatever its cause, sets the seek bar back to 50.
        fetchDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
            UiToolManager.getPxeMenu().setSeekBarProgress(50)
        })
        fetchDialog!!.setCanceledOnTouchOutside(false)
        fetchDialog!!.show()
    }

    /**
     * mis账号，不为空，则看是否注册
     */
    fun checkUserIdentity() {
        // Sends the stored mis id to the user-check endpoint. Success needs the parsed info, its
        // data and data.result to be true; only then is the dialog dismissed, the zero-prefix flag
        // reset and the fetch started.
        val mis = MockConfig.getMockMisId()
        val param = HashMap<String, String>()
        param["mis"] = mis
        HttpHelper2.get("/native/api/catefe-onion/usercheck", param, object : HttpHelper2.ResponseCallback {
            override fun onSuccess(response: String) {
                val info = Gson().fromJson(response, ResultInfo::class.java)
                if (info != null && info.data != null && info.data.result) {
                    if (fetchDialog != null) {
                        fetchDialog!!.dismiss()
                    }
                    // A detached fragment has no activity, so the toast falls back to the top
                    // activity.
                    val currentActivity = activity
                    ToastUtils2.showToast(currentActivity ?: ActivityUtils2.getTopActivity(),
                            resources.getString(R.string.pxe_mark_fetch_ui), 0)
                    // This flag later decides whether openFetchDialog shows the stored id with the
                    // 000 prefix.
                    if (MockConfig.getPicId().startsWith("000")) {
                        UiTestNetwork.setZeroPrefixed(true)
                    } else {
                        UiTestNetwork.setZeroPrefixed(false)
                    }
                    fetchDesignImage()
                    LogUtils2.logDebug("用户检测通过")
                } else {
                    LogUtils2.logDebug("用户检测未通过")
                    // The error goes onto the fetch dialog when one exists, otherwise onto the
                    // activity.
                    if (fetchDialog != null) {
                        ToastUtils2.showToast(fetchDialog, "mis号错误", 0)
                    } else {
                        ToastUtils2.showToast(activity, "mis号错误", 0)
                    }
                }
            }

            override fun onFailure(error: String) {
                if (fetchDialog != null) {
                    ToastUtils2.showToast(fetchDialog, getString(R.string.pxe_network_error), 0)
                } else {
                    ToastUtils2.showToast(activity, getString(R.string.pxe_network_error), 0)
                }
            }
        })
    }

    /**
     * Uses the picture id and mis id already saved in MockConfig; FetchPicCallback gets this
     * fragment and handles the result.
     */
    private fun fetchDesignImage() {
        UiTestNetwork.fetchMarkPicModel(MockConfig.getPicId(), MockConfig.getMockMisId(), FetchPicCallback(this))
    }

    /**
     * Restores mark mode only when it was on before onPause turned the overlay's mode off.
     */
    override fun onResume() {
        super.onResume()
        if (markEnabled) {
            // 重新激活
            markView.markMode = true
        }
    }

    override fun onPause() {
        super.onPause()
        markView.markMode = false
    }

    companion object {
        const val TAG = "PxeMarkFragment"
        const val SCAN_DECRYPT_KEY = "YOUR_SCAN_DECRYPT_KEY"
        const val EXTRA_NEED_FETCH_DESIGN_IMG = "extr_need_fetch_design_img"
        /**
         * Links the startActivity override to the result check in onActivityResult.
         */
        const val SCAN_REQUEST_CODE = 1

        @JvmStatic
        fun newInstance(args: Bundle?): PxeMarkFragment {
            val fragment = PxeMarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the scan button is handled; the presenter first asks for camera permission.
     */
    override fun onClick(v: View?) {
        when {
            v!!.id == R.id.scanView -> {
                presenter!!.requestCameraPermission()
            }
        }
    }

    /**
     * Throws when the fragment is not attached, because context is null then.
     */
    override val context2: Context
        get() = context!!

    /**
     * The presenter opens the scanner through here, so its result comes back to onActivityResult.
     */
    override fun startActivity(intent: Intent) {
        // Every intent started through MarkView gets the scan request code, so its result is
        // handled as a scan.
        startActivityForResult(intent, SCAN_REQUEST_CODE)
    }


    /**
     * Results that are not OK are ignored. An OK result is decrypted and parsed as a PxeScanModel;
     * if decryption, parsing or a missing img fails, or any of them throws, the error toast below
     * is shown. A valid scan loads the image URL directly, without the identity check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val stringExtra = data!!.getStringExtra("SCAN_RESULT")
                try {
                    val uiId = ArchiveUtils.decrypt(stringExtra, SCAN_DECRYPT_KEY)
                    if (!TextUtils.isEmpty(uiId)) {
                        val scanModel = Gson().fromJson(uiId, PxeScanModel::class.java)
                        if (scanModel != null && !TextUtils.isEmpty(scanModel.img)) {
                            val rawMap = HashMap<String, Any>()
                            rawMap["type"] = 0
                            rawMap["name"] = scanModel.mis
                            MeishiEventReporter.reportClick("b_meishi_vj5jutfu_mc", rawMap)

                            if (fetchDialog != null && fetchDialog!!.isShowing) fetchDialog!!.dismiss()
                            // 显示设计稿
                            ToastUtils2.showToast(activity, resources.getString(R.string.pxe_mark_fetch_ui), 0)
                            longImageView!!.setImageUrl(scanModel.img)
                            // The scanned id replaces the stored one, but the mis id is filled in
                            // from the scan only when none is stored.
                            MockConfig.setPicId(scanModel.id.toString())

                            if (TextUtils.isEmpty(MockConfig.getMockMisId())) {
                                MockConfig.setMockMisId(scanModel.mis)
                            }
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastUtils2.showToast(fetchDialog, resources.getString(R.string.pxe_mark_fetch_ui_error), 0)
            }
        }
    }
}
