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
import com.meituan.android.uitool.PxeToolManager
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
    var markView: PxeMarkView? = null
    var longImageView: LongImageView? = null
    var addMarkView: PxeAddMarkView? = null
    var candidateView: CandidateView? = null
    var inputDialogView: PxeInputDialogView? = null

    var fetchDialog: ThemeDialog? = null

    var lastHeight = 0
    var hotspotView: PxeHotspotView? = null
    var pendingFetch: Boolean = false

    /**
     * For example, at a density of 2.0 this is 80 px. It is added to the keyboard height when
     * panels are lifted.
     */
    var defaultMargin = DisplayUtils.dp2px(40f)
    var keyboardHeight = 0
    var handler = Handler()
    var markEnabled = false // 是否进入标记模式

    var presenter: MarkPresenter? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        val root = LayoutInflater.from(context).inflate(R.layout.pxe_mark_fragment_layout, container, false)
        markView = root.findViewById(R.id.pxeMarkView)
        longImageView = root.findViewById(R.id.loadImageView)
        addMarkView = root.findViewById(R.id.addMarkView) // 右侧的标记工具
        candidateView = root.findViewById(R.id.candidateView) // 键盘上面的匹配区域
        inputDialogView = root.findViewById(R.id.pxe_input_dialog) // 输入弹窗
        hotspotView = root.findViewById(R.id.pxe_hotspot)
        // All overlay panels start hidden. The listeners bound in onViewCreated show them.
        hotspotView!!.visibility = View.GONE
        inputDialogView!!.visibility = View.GONE
        addMarkView!!.visibility = View.GONE
        candidateView!!.visibility = View.GONE

        // This links the long image, mark view and add panel so the mark view can drive the other
        // two.
        longImageView!!.setPxeMarkView(markView)
        markView!!.setAddMarkView(addMarkView)
        markView!!.setDesignImageView(longImageView)
        return root
    }

    private fun initPresenter() {
        presenter = MarkPresenter(this)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        candidateView!!.itemClickListener = CandidateView.OnItemClickListener { info: CandidateItemInfo ->
            MeishiEventReporter.reportClick("b_meishi_kskhf9nc_mc")
            // 点击联想键盘
            inputDialogView!!.setDescByCandidate(info.desc)
            addMarkView!!.setDescByCandidate(info.desc)
        }

        // 监听键盘
        KeyboardHelper.observeKeyboard(activity, KeyboardHelper.OnKeyboardVisibilityListener { height ->
            Log.d(TAG, "height : $height")
            keyboardHeight = height
            // A rising height means the keyboard is opening or growing. Each visible panel is
            // lifted by defaultMargin plus the keyboard height. For example, with defaultMargin at
            // 80 px and a 700 px keyboard, the bottom margin becomes 780. The candidate bar is
            // shown only while a panel is visible.
            if (height > lastHeight) {
                if (addMarkView!!.visibility == View.VISIBLE) {
                    addMarkView!!.setBottomMargin(defaultMargin + height)
                    if (candidateView!!.visibility == View.GONE) {
                        setViewVisibility(candidateView!!, View.VISIBLE)
                    }
                }
                if (inputDialogView!!.visibility == View.VISIBLE) {
                    inputDialogView!!.setBottomMargin(defaultMargin + height)
                    if (candidateView!!.visibility == View.GONE) {
                        setViewVisibility(candidateView!!, View.VISIBLE)
                    }
                }
            } else if (height < lastHeight) {
                // 收起来操作
                if (height <= 35) {
                    setViewVisibility(candidateView!!, View.GONE)
                }
                if (inputDialogView!!.visibility == View.VISIBLE) {
                    inputDialogView!!.setBottomMargin(-1)
                }
                if (addMarkView!!.visibility == View.VISIBLE) {
                    addMarkView!!.setBottomMargin(height)
                }
            }
            // With no panel open, the current mark items are cleared. Otherwise the candidate bar
            // sits directly on top of the keyboard, using the keyboard height as its bottom
            // margin.
            if (inputDialogView!!.visibility != View.VISIBLE && addMarkView!!.visibility != View.VISIBLE) {
                // 隐藏view
                markView!!.showCurrentMarkItems(null, false)
            } else {
                setBottomMargin(candidateView!!, height)
            }
            // This is stored only after the comparisons above, so the next callback compares
            // against this height. An unchanged height skips both branches and only runs the block
            // above.
            lastHeight = height
        })

        inputDialogView!!.setListener(object : PxeInputDialogView.DialogListener {
            override fun onDismiss(action: Boolean) {
                setViewVisibility(inputDialogView!!, View.GONE)
                setViewVisibility(candidateView!!, View.GONE)
                PxeToolManager.getMenuView().setVisible(true)
                if (addMarkView!!.visibility == View.GONE) {
                    markView!!.showCurrentMarkItems(null, false)
                }
            }

            override fun onConfirm(item: MarkItemModel) {
                addMarkView!!.addMarkItem(item)
            }
        })

        markView!!.setOnMarkViewListener(object : MarkViewListener {
            override fun onMarkConfirmed() {}
            override fun onAppendConfirmStateChanged(canAppend: Boolean) {
                addMarkView!!.setConfirmEnabled(canAppend)
            }

            override fun onAddShowInput(markItem: MarkItemModel, total: Int) {
                inputDialogView!!.visibility = View.VISIBLE
                addMarkView!!.visibility = View.GONE
                showMarkInputDialog(markItem, total, inputDialogView!!.visibility != View.VISIBLE)
            }

            override fun onMarkShowAddView() {
                inputDialogView!!.visibility = View.GONE
                addMarkView!!.visibility = View.VISIBLE
            }

            override fun onCancelAdd() {
                hideMarkViews()
            }

            override fun onDeleteMarks() {
                addMarkView!!.visibility = View.GONE
            }
        })

        addMarkView!!.setMarkListener(object : AddMarkListener {
            override fun onConfirm() {
                hideMarkViews()
            }

            override fun onCancel(action: Int) {
                hideMarkViews()
            }
        })
    }

    private fun setViewVisibility(view: View, visibility: Int) {
        if (view.visibility == visibility) return
        view.visibility = visibility
    }

    private fun showMarkInputDialog(markItem: MarkItemModel, total: Int, showKeyboard: Boolean) {
        PxeToolManager.getMenuView().setVisible(false)
        inputDialogView!!.visibility = View.VISIBLE
        inputDialogView!!.showMarkItem(markItem, total)
        candidateView!!.visibility = View.VISIBLE
        if (showKeyboard) {
            KeyboardHelper.showKeyboard(activity)
        }
    }


    private fun hideMarkViews() {
        // With the keyboard open, the first call only closes it and the panels stay up. A second
        // call, made once the keyboard is gone, hides them and restores the menu.
        if (KeyboardHelper.isKeyboardShown(activity)) {
            KeyboardHelper.hideKeyboard(activity)
            return
        }

        markView!!.showCurrentMarkItems(null, false)
        inputDialogView!!.visibility = View.GONE
        addMarkView!!.visibility = View.GONE
        PxeToolManager.getMenuView().setVisible(true)
    }

    private fun setBottomMargin(view: View, margin: Int) {
        // The cast requires the view's parent to be a FrameLayout. Any other parent throws
        // ClassCastException.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = margin
        view.layoutParams = layoutParams
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogUtils2.log("MarkActivity onActivityCreated")
        setItemClickListener()
        showFetchDialog()

        MarkPageState.setMarkPageShown(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler work and the keyboard observer are dropped so neither runs after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null)
        KeyboardHelper.release(activity.window)
    }

    private fun setItemClickListener() {
        PxeToolManager.getMenuView().setOnItemClickListener(MarkMenuItemClickListener(this))
    }

    private fun switchMarkStatusOf() {
        // Status 1 turns marking on and moves the status to 2. Status 2 goes through exitMarkMode,
        // which sets it back to 1 only once no panel is open.
        if (PxeToolManager.getMenuView().markViewStatus == 1) {
            markEnabled = true
            markView!!.setMarkMode(true)
            markView!!.setLockStatus(false, false)
            PxeToolManager.getMenuView().setMarkViewStatus(2)
            PxeToolManager.getMenuView().updateMarkCount(markView!!.getMarksCount(), markView!!.getCanUploadMarkCount())
            // For any currentType other than 15, the long image is shown. For 15, the hotspot's
            // DistanceMarkBehavior is reset and redrawn instead.
            if (PxeToolManager.getMenuView().currentType != 15) {
                PxeToolManager.getMenuView().setSeekBarProgress(10)
                longImageView!!.visibility = View.VISIBLE
            } else {
                PxeToolManager.getMenuView().refreshMenu()
                PxeToolManager.getMenuView().toggleItem(2)
                val mBehavior = hotspotView!!.mBehavior
                if (mBehavior is DistanceMarkBehavior) {
                    mBehavior.reset()
                }
                hotspotView!!.invalidate()
            }
        } else if (PxeToolManager.getMenuView().markViewStatus == 2) {
            exitMarkMode()
            if (PxeToolManager.getMenuView().currentType == 15) {
                PxeToolManager.getMenuView().toggleItem(2)
                PxeToolManager.getMenuView().refreshMenu()
            }
        }
    }

    /**
     * 退出标记模式
     */
    fun exitMarkMode() {
        // Each call peels off one layer: the input dialog first, then the add panel, and only then
        // mark mode itself. Leaving marking with a panel open therefore takes repeated calls.
        when {
            inputDialogView!!.visibility == View.VISIBLE -> {
                inputDialogView!!.visibility = View.GONE
                PxeToolManager.getMenuView().setVisible(true)
                if (addMarkView!!.visibility == View.GONE) {
                    markView!!.showCurrentMarkItems(null, false)
                }
            }
            addMarkView!!.visibility == View.VISIBLE -> {
                addMarkView!!.visibility = View.GONE
                PxeToolManager.getMenuView().setVisible(true)
                if (inputDialogView!!.visibility == View.GONE) {
                    markView!!.showCurrentMarkItems(null, false)
                }
            }
            else -> {
                markEnabled = false
                markView!!.setMarkMode(false)
                markView!!.setLockStatus(false, true)
                PxeToolManager.getMenuView().setMarkViewStatus(1)
            }
        }
    }

    /**
     * 上传标注
     */
    fun submitMarksOf(force: Boolean) {
        if (inputDialogView!!.visibility == View.VISIBLE) {
            inputDialogView!!.visibility = View.GONE
        }

        if (addMarkView!!.visibility == View.VISIBLE) {
            addMarkView!!.visibility = View.GONE
        }

        // With no marks this does nothing, although both panels have already been hidden above.
        val statserCount = markView!!.getMarksCount()
        if (statserCount <= 0) return
        val accurateMarkItems = markView!!.getCanUploadMarkItems()
        // When every mark is uploadable, it submits at once. Otherwise the user confirms first.
        // For example, 5 marks with 3 uploadable gives a message of 2 unresolved.
        if (accurateMarkItems.size == statserCount) {
            // 数量一样 提交
            markView!!.submitMarks(force)
            return
        }

        // This falls back to the top activity when the manager holds no current activity.
        var activity: Activity? = PxeToolManager.getCurrentActivity()
        if (activity == null) activity = ActivityUtils2.getTopActivity()
        val dialog = ThemeDialog(activity)
        dialog.setMessageText("当前还有 " + (statserCount - accurateMarkItems.size) + "个问题未校准\n确认现在提交印迹吗?")
        val textSize = DisplayUtils.dp2px(17.5f)
        dialog.setTitleSize(textSize)
        dialog.setMessageSize(textSize)
        dialog.setPositiveButton("确认提交", View.OnClickListener {
            markView!!.submitMarks(force)
        })
        dialog.setNegativeButton("继续校准", View.OnClickListener {
        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Returns false when it closed a panel and true when nothing was open, so only the latter lets
     * back navigation proceed.
     */
    private fun onBackPressed(): Boolean {
        when {
            inputDialogView!!.visibility == View.VISIBLE -> {
                inputDialogView!!.visibility = View.GONE
                PxeToolManager.getMenuView().setVisible(true)
                if (addMarkView!!.visibility == View.GONE) {
                    markView!!.showCurrentMarkItems(null, false)
                }
                return false
            }
            addMarkView!!.visibility == View.VISIBLE -> {
                addMarkView!!.visibility = View.GONE
                PxeToolManager.getMenuView().setVisible(true)
                if (inputDialogView!!.visibility == View.GONE) {
                    markView!!.showCurrentMarkItems(null, false)
                }
                return false
            }
            else -> return true
        }
    }

    /**
     * True for any non-zero count reported by the mark view.
     */
    fun hasMarks() = getMarksCount() != 0

    /**
     * 获取标注数量
     */
    fun getMarksCount(): Int {
        return markView!!.getMarksCount()
    }

    /**
     * 清除现有的标注信息
     */
    private fun clearMarks() {
        markView!!.clear()
    }

    /**
     * 显示关闭弹窗，提示
     */
    private fun showCloseDialog() {
        val dialog = ThemeDialog(activity)
        dialog.setNegativeButton("关闭洋葱", CloseCancelListener(this))
        dialog.setPositiveButton("提交问题", CloseSubmitListener(this))
        dialog.setTitleText("提示")
        dialog.setMessageText("发现你有标记问题还未提交，若关闭洋葱，标记问题将被删除")
        dialog.setMessageSize(DisplayUtils.dp2px(17f))
        dialog.show()
    }

    private fun showFetchDesignDialog() {
        // Cleared before showing. On dismiss, the menu is made visible again unless pendingFetch
        // has been set true by then.
        pendingFetch = false
        val dialog = ThemeDialog(activity)
        dialog.cancelable = false
        dialog.setNegativeButton("继续获取视觉稿", ContinueFetchListener(this))
        dialog.setPositiveButton("提交问题", SubmitIssueListener(this))
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            if (!pendingFetch) {
                PxeToolManager.getMenuView().setVisible(true)
            }
            PxeToolManager.getMenuView().setSeekBarProgress(50)
        })
        dialog.setTitleText("提示")
        dialog.setMessageText("发现你有标记问题还未提交，若继续获取新视觉稿，标记问题将被删除")
        dialog.setMessageSize(DisplayUtils.dp2px(17f))
        dialog.show()
    }

    /**
     * 拉取uiid
     */
    private fun showFetchDialog() {
        // autoFetch is a one-shot flag. It is cleared here, and the stored mis and uiId are
        // checked without showing the dialog. The confirm branches below set it again before
        // dismissing.
        if (DensityUtils2.autoFetch) {
            LogUtils2.log("获取设计稿")
            DensityUtils2.autoFetch = false
            checkUserIdentity()
            return
        }
        LogUtils2.log("弹窗获取设计稿")
        val suffix = "000"

        fetchDialog = ThemeDialog(context)
        fetchDialog!!.setTitleText("获取视觉稿")
        fetchDialog!!.setMessageText("打开印迹源文件 - 获取视觉稿 ID")
        val root = LayoutInflater.from(context).inflate(R.layout.pxe_ui_get_dialog, null)
        val uiIdView = root.findViewById<EditText>(R.id.uiIdView)
        val scanView = root.findViewById<View>(R.id.scanView)
        val misIdView = root.findViewById<EditText>(R.id.misIdView)
        val switchView = root.findViewById<Switch>(R.id.switch_btn)
        val isDebugMode = PxeToolManager.isDebugMode()
        // This single-element array carries the switch state from the check listener to the
        // confirm handler.
        val isOnionMode = booleanArrayOf(isDebugMode)
        var isSwitchCheck = false
        // Onion mode starts on when forceOnionMode is set. Otherwise it starts on only in debug
        // mode with a design width of 750.
        if (DensityUtils2.forceOnionMode) {
            isOnionMode[0] = true
            isSwitchCheck = true
        } else {
            val isStandardWidth = MockConfig.getDesignWidth() == 750
            isOnionMode[0] = isDebugMode && isStandardWidth
            isSwitchCheck = isDebugMode && isStandardWidth
        }
        switchView.isChecked = isSwitchCheck
        switchView.setOnCheckedChangeListener { _, isChecked -> isOnionMode[0] = isChecked }
        // The prefix is added when the network flag says the id is zero-prefixed. For example, a
        // stored id of 123 shows as 000123. checkUserIdentity sets that flag again from whether
        // the saved uiId starts with 000.
        val id = String.format("%s%s", if (UiTestNetwork.isZeroPrefixed()) suffix else "", MockConfig.getUiId())
        uiIdView.setText(id)
        uiIdView.setSelection(id.length)
        misIdView.setText(MockConfig.getMis())
        scanView.setOnClickListener(this)
        fetchDialog!!.setCustomView(root)
        fetchDialog!!.setPositiveButton("确定", View.OnClickListener {
            val trim = uiIdView!!.text.toString().trim()
            // An empty ui id or mis keeps the dialog open with a toast, and nothing is saved.
            if (TextUtils.isEmpty(trim)) {
                ToastUtils2.showOnDialog(fetchDialog, "视觉稿id不能为空，请重新输入", 0)
                return@OnClickListener
            }
            val name = misIdView!!.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.showOnDialog(fetchDialog, "mis号不能为空，请重新输入", 0)
                return@OnClickListener
            }
            val rawMap = HashMap<String, Any>()
            rawMap["type"] = 1
            rawMap["name"] = name
            MeishiEventReporter.reportClickWithParams("b_meishi_vj5jutfu_mc", rawMap)
            MockConfig.setMis(name)
            MockConfig.setUiId(uiIdView!!.text.toString().trim())
            // If the chosen mode needs a density or debug change, the change is applied, autoFetch
            // is set and the dialog closes without a network check. Only when nothing needs
            // changing is the identity checked right away.
            if (DensityUtils2.forceOnionMode && isOnionMode[0]) {
                MockConfig.setDesignWidth("750")
                PxeToolManager.setDebugMode(true)
                DensityUtils2.applyDensity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else if (isOnionMode[0] && !isDebugMode) {
                MockConfig.setDesignWidth("750")
                PxeToolManager.setDebugMode(true)
                DensityUtils2.applyDensity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else if (!isOnionMode[0] && isDebugMode) {
                DensityUtils2.restoreDensity()
                DensityUtils2.autoFetch = true
                fetchDialog!!.dismiss()
            } else {
                checkUserIdentity()
            }
        }, false)
        fetchDialog!!.setNegativeButton("取消", View.OnClickListener {
            // 如果已经有设计稿了，就取消
            if (!MarkPageState.hasDesignImage() && context is Activity) {
                // 关闭
                (context as Activity).finish()
            }
            // A Flutter marking session of type 15 is switched off and exited together with the
            // dialog.
            if (FlutterMarkManager.getInstance().enabled && FlutterMarkManager.getInstance().type == 15) {
                FlutterMarkManager.getInstance().enabled = false
                FlutterMarkManager.getInstance().exit()
            }
        })
        fetchDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
            PxeToolManager.getMenuView().setSeekBarProgress(50)
        })
        fetchDialog!!.setCanceledOnTouchOutside(false)
        fetchDialog!!.show()
    }

    /**
     * mis账号，不为空，则看是否注册
     */
    fun checkUserIdentity() {
        val mis = MockConfig.getMis()
        val param = HashMap<String, String>()
        param["mis"] = mis
        HttpHelper2.request("/native/api/catefe-onion/usercheck", param, object : HttpHelper2.Callback {
            override fun onSuccess(response: String) {
                val info = Gson().fromJson(response, ResultInfo::class.java)
                // The check passes only when the response parses, data is present and result is
                // true. Anything else, including a null parse, is reported as a wrong mis.
                if (info != null && info.data != null && info.data.result) {
                    if (fetchDialog != null) {
                        fetchDialog!!.dismiss()
                    }
                    val currentActivity = activity
                    ToastUtils2.show(ToastUtils2.showToast(currentActivity ?: ActivityUtils2.getTopActivity(),
                            resources.getString(R.string.pxe_mark_fetch_ui), 0))
                    if (MockConfig.getUiId().startsWith("000")) {
                        UiTestNetwork.setZeroPrefixed(true)
                    } else {
                        UiTestNetwork.setZeroPrefixed(false)
                    }
                    fetchDesignImage()
                    LogUtils2.log("用户检测通过")
                } else {
                    LogUtils2.log("用户检测未通过")
                    // fetchDialog is null when this ran through the autoFetch path, so the error
                    // falls back to a plain toast.
                    if (fetchDialog != null) {
                        ToastUtils2.showOnDialog(fetchDialog, "mis号错误", 0)
                    } else {
                        ToastUtils2.showToast(activity, "mis号错误", 0)
                    }
                }
            }

            override fun onFailure(error: String) {
                if (fetchDialog != null) {
                    ToastUtils2.showOnDialog(fetchDialog, getString(R.string.pxe_network_error), 0)
                } else {
                    ToastUtils2.showToast(activity, getString(R.string.pxe_network_error), 0)
                }
            }
        })
    }

    private fun fetchDesignImage() {
        UiTestNetwork.fetchDesign(MockConfig.getUiId(), MockConfig.getMis(), DesignImageCallback(this))
    }

    override fun onResume() {
        super.onResume()
        if (markEnabled) {
            // 重新激活
            markView!!.setMarkMode(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Marking is always paused while the fragment is not resumed. markEnabled keeps the user's
        // choice so onResume can restore it.
        markView!!.setMarkMode(false)
    }

    companion object {
        const val TAG = "PxeMarkFragment"
        const val SCAN_DECRYPT_KEY = "YOUR_SCAN_DECRYPT_KEY"
        const val EXTRA_NEED_FETCH_DESIGN_IMG = "extr_need_fetch_design_img"
        const val SCAN_REQUEST_CODE = 1

        fun newInstance(args: Bundle): PxeMarkFragment {
            val fragment = PxeMarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when {
            v!!.id == R.id.scanView -> {
                presenter!!.openScanCamera()
            }
        }
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun startScanActivity(intent: Intent) {
        startActivityForResult(intent, SCAN_REQUEST_CODE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan is handled, so a cancelled scan ends silently.
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The scan text is decrypted and parsed as PxeScanModel. A blank result, a missing
                // img or any exception reaches the error toast below.
                val stringExtra = data!!.getStringExtra("SCAN_RESULT")
                try {
                    val uiId = ArchiveUtils.decrypt(stringExtra, SCAN_DECRYPT_KEY)
                    if (!TextUtils.isEmpty(uiId)) {
                        val scanModel = Gson().fromJson(uiId, PxeScanModel::class.java)
                        if (scanModel != null && !TextUtils.isEmpty(scanModel.img)) {
                            val rawMap = HashMap<String, Any>()
                            rawMap["type"] = 0
                            rawMap["name"] = scanModel.mis
                            MeishiEventReporter.reportClickWithParams("b_meishi_vj5jutfu_mc", rawMap)

                            // This dismisses the fetch dialog only if it is still showing, since
                            // the scan can return after it was closed.
                            if (fetchDialog != null && fetchDialog!!.isShowing) fetchDialog!!.dismiss()
                            // 显示设计稿
                            ToastUtils2.showToast(activity, resources.getString(R.string.pxe_mark_fetch_ui), 0)
                            longImageView!!.setImageUrl(scanModel.img)
                            MockConfig.setUiId(scanModel.id.toString())

                            // The mis from the scan is stored only when none is saved yet, so an
                            // existing mis is kept.
                            if (TextUtils.isEmpty(MockConfig.getMis())) {
                                MockConfig.setMis(scanModel.mis)
                            }
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastUtils2.showOnDialog(fetchDialog, resources.getString(R.string.pxe_mark_fetch_ui_error), 0)
            }
        }
    }
}
