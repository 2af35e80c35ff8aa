/*
 * A full-screen overlay in which the user drops numbered marks by tapping, shows AI-detected
 * spacing marks and uploads the marks with a screenshot. Each touch goes first to the design
 * image, then to a gesture detector. Because onDown returns markMode, taps only create marks while
 * mark mode is on. Every mark's model is kept in markModels, and its view is kept in markViews
 * under the model's index, which is how confirmMark, removeMark and setMarkLocked find it.
 * uploadMarks sends every model's position and text, and clears all state once the upload
 * succeeds.
 */
package com.meituan.android.uitool.biz.mark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.biz.uitest.utils.MockConfig
import com.meituan.android.uitool.biz.uitest.utils.ScreenshotHelper
import com.meituan.android.uitool.biz.uitest.utils.UiTestNetwork
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager
import com.meituan.android.uitool.model.AiCheckResult
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.android.uitool.utils.DisplayUtils
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.NumberParser
import com.meituan.android.uitool.utils.ToastUtils2
import com.meituan.msc.dev.aop.TouchMoveAspect
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.meituan.android.ui.widget.CustomToast
import com.sankuai.meituan.meituanwaimaibusiness.R

import kotlin.math.roundToInt

class PxeMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    /**
     * Holds manual and AI marks in the order they were added; uploadMarks sends all of them, while
     * canUploadMarkItems keeps only the confirmed ones.
     */
    var markModels: ArrayList<MarkItemModel> = ArrayList()
    /**
     * Holds the models passed to addMarks, not the new models that addMark creates; it is only
     * used to skip restoring a mark at a position already taken.
     */
    private var existingModels: ArrayList<MarkItemModel> = ArrayList()
    /**
     * Keyed by MarkItemModel.index, so each index maps to at most one view; a second view added
     * under the same index replaces the first in this map.
     */
    private var markViews: HashMap<Int, View> = HashMap()
    var onMarkViewListener: MarkViewListener? = null
    /**
     * Gates both mark creation in onDown and the click callbacks of every mark view.
     */
    var markMode = false
    var designImageView: LongImageView? = null
    var addMarkView: PxeAddMarkView? = null
    private var locked: Boolean = false
    /**
     * Inflated once and handed to every manual mark view; it stays a child of this layout even
     * after clearMarks.
     */
    private var deleteMarkView: View? = null
    /**
     * The largest move in pixels on each axis between down and up for which a touch still counts
     * as a tap that adds a mark.
     */
    private var touchSlop: Int = 0
    private var gestureDetector: GestureDetectorCompat? = null

    private val isMarkMode: Boolean
        get() = markMode

    val marksCount: Int
        get() = markModels.size

    /**
     * Builds a new list on each read; AI marks start unconfirmed, so they appear here only after
     * confirmMark.
     */
    val canUploadMarkItems: List<MarkItemModel>
        get() {
            val result = ArrayList<MarkItemModel>()
            for (item in markModels) {
                if (item.isConfirm) {
                    result.add(item)
                }
            }
            return result
        }

    val canUploadMarkCount: Int
        get() = canUploadMarkItems.size

    interface MarkViewListener {
        fun onMarkClick(view: View, model: MarkItemModel, position: Int)

        fun onMarkAdded(view: View, model: MarkItemModel, size: Int, deletable: Boolean)
    }

    companion object {

        init {
            Paladin.record(3864261480726663477L)
        }

        /**
         * Used to clamp an AI mark's left edge so that the whole 30dp icon stays on screen.
         */
        val markIconSize: Int = DisplayUtils.dpToPx(30f)
    }

    init {
        //全尺寸控件
        layoutParams = ViewGroup.LayoutParams(-1, -1)

        // Inflated with attachToRoot false and then added by hand. Because it is added before any
        // mark, FrameLayout draws it beneath them.
        deleteMarkView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_delete_mark), this, false)
        if (deleteMarkView != null) {
            deleteMarkView!!.visibility = View.GONE
        }
        addView(deleteMarkView)

        // The platform's density-scaled slop for this context, used by onSingleTapUp.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        gestureDetector = GestureDetectorCompat(context, TouchGestureListener())

        // Marks held by FlutterMarkManager are redrawn whenever this view is created.
        addMarks(FlutterMarkManager.getInstance().markItems)
    }

    private fun initViews() {
        //全尺寸控件
        layoutParams = ViewGroup.LayoutParams(-1, -1)

        deleteMarkView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_delete_mark), this, false)
        if (deleteMarkView != null) {
            deleteMarkView!!.visibility = View.GONE
        }
        addView(deleteMarkView)

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        gestureDetector = GestureDetectorCompat(context, TouchGestureListener())

        addMarks(FlutterMarkManager.getInstance().markItems)
    }

    /**
     * Scans the child views rather than markModels, so it reports what is on screen; the delete
     * view matches neither type and is ignored.
     */
    fun hasMarkItems(): Boolean {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PxeMarkItemView) {
                return true
            } else if (child is PxeAiMarkItemView) {
                return true
            }
        }
        return false
    }

    /**
     * Two marks count as the same when both coordinates differ by less than 1px. For example,
     * (100.0, 200.0) against (100.6, 199.5) is a match, but (101.0, 200.0) is not, because a
     * difference of 1.0 is not under 1.
     */
    private fun hasMarkAt(model: MarkItemModel): Boolean {
        var target: MarkItemModel? = null
        for (model1 in existingModels) {
            if (Math.abs(model1.x - model.x) < 1.0f && Math.abs(model1.y - model.y) < 1.0f) {
                target = model1
                break
            }
        }
        return target != null
    }

    @JvmOverloads
    private fun addMark(
            x:Float,
            y:Float,
            desc:String = "",
            locked: Boolean = false,
            direction: MarkDirection = MarkDirection.LEFT
    ) {
        // Clamps the point to the range from 0 to the screen size minus 18dp. For example, on a
        // 1080px screen at density 3, x = 1070 becomes 1080 − 54 = 1026.
        val pointX = Math.min(
                Math.max(0f, x),
                (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(18f)).toFloat()
        )
        val pointY = Math.min(
                Math.max(0f, y),
                (DisplayUtils.getScreenHeight() - DisplayUtils.dpToPx(18f)).toFloat()
        )
        val markItemView = PxeMarkItemView(context)
        val markModel = MarkItemModel()
        // maxMarkIndex scans the children, so it has to be read before this view is added by
        // addView.
        markModel.index = maxMarkIndex + 1
        markModel.direction = direction
        markItemView.bindModel(markModel)
        markModels.add(markModel)
        markItemView.setDeleteMarkView(deleteMarkView)
        markItemView.locked = locked
        val layoutParams:FrameLayout.LayoutParams = FrameLayout.LayoutParams(-2, -2)
        // The margins truncate the float position, while the model keeps the unrounded clamped
        // value that is uploaded later.
        layoutParams.leftMargin = pointX.toInt()
        layoutParams.topMargin = pointY.toInt()
        markModel.x = pointX
        markModel.y = pointY
        markModel.desc = desc
        markItemView.layoutParams = layoutParams
        addView(markItemView)
        markViews[markModel.index] = markItemView
        // Forwards a click only in mark mode and only for an unlocked mark; the position passed is
        // the current number of marks, not the mark's own index.
        markItemView.setOnClickListener { _ ->
            if (markMode && !markItemView.locked) {
                onMarkViewListener?.onMarkClick(markItemView, markModel, markModels.size)
            }
        }
        // deletable is the inverse of locked, so marks restored through addMarks are reported as
        // not deletable.
        if(onMarkViewListener!=null){
            onMarkViewListener!!.onMarkAdded(markItemView,markModel,marksCount,!locked)
        }
    }

    /**
     * Does nothing for an empty list. Otherwise it leaves mark mode, locks the marks already
     * shown, and adds each new position as a locked mark. Each added mark gets a fresh index, and
     * only its position, text and direction are copied.
     */
    fun addMarks(markItemModels: List<MarkItemModel>) {
        if (markItemModels.isEmpty()) {
            return
        }
        markMode = false
        setLockStatus(false, true)
        for (model in markItemModels) {
            if (!hasMarkAt(model)){
                existingModels.add(model)
                addMark(model.x,model.y,model.desc,true,model.direction)
            }
        }
    }

    fun addAiMark(markInfo: AiCheckResult, rect: Rect, activityImgUrl: String, designImgUrl: String) {
        // The view is at least 24dp tall. For example, with 24dp = 72px and elementTopDist = 40,
        // height is 72 and the upward offset is (72 − 40) / 2 + 40 = 56; with elementTopDist = 90,
        // both values are 90.
        val height = Math.max(DisplayUtils.dpToPx(24f), markInfo.elementTopDist)
        val statusBarHeight =
                if (height > markInfo.elementTopDist)
                    ((height - markInfo.elementTopDist) / 2f + markInfo.elementTopDist).roundToInt()
                else height
        var x = markInfo.rawX + markInfo.elementX
        var y = markInfo.rawY + markInfo.elementY - statusBarHeight
        // Clamps the view so that its icon width and its height fit inside the screen.
        x = Math.min(Math.max(0, x), DisplayUtils.getScreenWidth() - markIconSize)
        y = Math.min(Math.max(0, y) , DisplayUtils.getScreenHeight() - height)
        val aiView = PxeAiMarkItemView(context)
        val dist = DisplayUtils.decimalFormat.format(Math.abs(markInfo.distDiff).toDouble())
        val item = MarkItemModel()
        // The stored point is the icon centre: 15dp to the right, which is half the 30dp icon
        // width, and half the height down. A manual mark instead stores its top-left corner.
        item.x = (x + DisplayUtils.dpToPx(15f)).toFloat()
        item.y = y + height/2f
        item.isAi = true
        item.index = maxMarkIndex + 1
        // A positive distDiff picks the first message and any other value picks the second; both
        // show the magnitude formatted by decimalFormat.
        item.desc = if (markInfo.distDiff > 0) "间距需要放大 " + dist + "pt" else "间距需要缩小 " + dist + "pt"
        item.isConfirm = false
        item.rect = rect
        item.activityImgUrl = activityImgUrl
        item.designImgUrl = designImgUrl
        item.aiCheckResult = markInfo
        aiView.bind(item)
        markModels.add(item)
        val params = FrameLayout.LayoutParams(-2, -2)
        params.leftMargin = x
        params.topMargin = y
        params.height = height
        // AI marks start unlocked, and unlike manual marks they do not trigger onMarkAdded.
        aiView.setLocked(false)
        aiView.layoutParams = params
        addView(aiView)
        markViews[item.index] = aiView
        aiView.setOnClickListener {
            if (markMode && !aiView.isLocked()) {
                onMarkViewListener?.onMarkClick(aiView, item, markModels.size)
            }
        }
    }

    /**
     * 触摸事件先转给设计图，再交给手势识别
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        TouchMoveAspect.onTouchMove(this, event)
        if (designImageView != null) {
            designImageView!!.onTouchEvent(event)
        }
        // The detector's return value for a down event is onDown's result. Outside mark mode the
        // gesture is therefore not consumed, and later events of that gesture are not delivered
        // here.
        return gestureDetector!!.onTouchEvent(event)
    }

    /**
     * isLocked only sets this view's flag; itemIsLocked is applied to every mark view present at
     * the time of the call.
     */
    fun setLockStatus(isLocked: Boolean, itemIsLocked: Boolean) {
        locked = isLocked
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PxeMarkItemView) {
                child.locked = itemIsLocked
            } else if (child is PxeAiMarkItemView) {
                child.setLocked(itemIsLocked)
            }
        }
    }


    fun clearMarks() {
        // removeAllViews also detaches the delete view, so it is added back before the model lists
        // are emptied; with no mark children left, the next index starts again at 1.
        removeAllViews()
        addView(deleteMarkView)
        existingModels.clear()
        markModels.clear()
        markViews.clear()
    }

    /**
     * Does nothing when there are no marks. If the screenshot fails, a toast is shown and nothing
     * is sent.
     */
    fun uploadMarks(finish: Boolean) {
        if (markModels.isEmpty()) {
            return
        }
        val screenShot = ScreenshotHelper.captureActivity(ActivityUtils2.getCurrentActivity())
        if (screenShot == null) {
            ToastUtils2.showToast(this, "截屏失败", Toast.LENGTH_SHORT)
            return
        }
        val uploadModel = PxeMarkUploadModel()
        // The id falls back to 0 when the configured value does not parse as a long.
        uploadModel.id = NumberParser.parseLongOrDefault(MockConfig.getPicId(), 0)
        uploadModel.mis = MockConfig.getMockMisId()
        uploadModel.screenshot = screenShot
        uploadModel.machine_type = Build.MODEL
        uploadModel.marks = ArrayList()
        for (model in markModels) {
            val item = PxeMarkUploadModel.MarkItem()
            item.left = model.getX()
            item.top = model.getY()
            item.content = model.desc
            uploadModel.marks.add(item)
        }
        UiTestNetwork.uploadScreenshot(uploadModel, object : UiTestNetwork.ResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
                // With finish set, state is only cleared when the host is an Activity. That
                // Activity is finished, and the toast then goes to whichever Activity is current
                // afterwards.
                if (finish) {
                    if (this@PxeMarkView.context is Activity) {
                        clearMarks()
                        markMode = false
                        UiToolManager.getPxeMenu().reset()
                        (this@PxeMarkView.context as Activity).finish()
                        showUploadSuccessToast(ActivityUtils2.getCurrentActivity())
                    }
                } else {
                    clearMarks()
                    UiToolManager.getPxeMenu().reset()
                    markMode = false
                    // clearMarks has already removed every mark view, so this call only updates
                    // the view-level flag.
                    setLockStatus(false, true)
                    if (this@PxeMarkView.context is Activity) {
                        showUploadSuccessToast((this@PxeMarkView.context as Activity))
                    }
                }
            }

            // On failure the marks are kept, so the user can upload again without redrawing them.
            override fun onFailure(throwable: Throwable) {
                ToastUtils2.showToast(
                        this@PxeMarkView,
                        "上传失败，请检查各项参数是否正确",
                        Toast.LENGTH_SHORT
                )
            }
        })
    }

    private fun showUploadSuccessToast(activity: Activity) {
        val icon = ImageView(context)
        icon.setImageResource(Paladin.trace(R.drawable.pxe_upload_success))
        val toast = CustomToast.make(
                activity,
                "问题已上传印迹-设计源件",
                Toast.LENGTH_SHORT
        )
                .setBackgroundResource(Paladin.trace(R.drawable.pxe_theme_dark_circle_bg))
                .setIconView(icon)
                .setPadding(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(27f))
        // Reads the icon's params after setIconView has attached the icon; if they are not margin
        // params, the default size is kept.
        val layoutParams = icon.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = DisplayUtils.dpToPx(27f)
            layoutParams.width = DisplayUtils.dpToPx(46f)
            layoutParams.height = layoutParams.width
            icon.layoutParams = layoutParams
        }
        toast.show()
    }

    fun removeMark(info: MarkItemModel) {
        var position = -1
        // Matching in existingModels uses exact float equality. By contrast, markModels is
        // searched by equals, and the view is found through the model's index.
        for ((i, old) in existingModels.withIndex()) {
            if (old.x == info.x && old.y == info.y) {
                position = i
                break
            }
        }
        if (position >= 0) {
            existingModels.removeAt(position)
        }
        markModels.remove(info)
        removeView(markViews[info.index])
        markViews.remove(info.index)
    }

    /**
     * Changes the shared model in place and then rebinds its view so that the new text and
     * confirmed state are shown.
     */
    fun confirmMark(info: MarkItemModel, desc: String) {
        info.desc = desc
        val view = markViews[info.index]
        info.isConfirm = true
        if (view is PxeAiMarkItemView) {
            view.bind(info)
        } else if (view is PxeMarkItemView) {
            view.bindModel(info)
        }
    }

    /**
     * With no mark given, every view gets lock. Otherwise the given mark gets the opposite: for
     * example, lock = true with mark 3 unlocks mark 3 and locks all the others.
     */
    fun setMarkLocked(aiMark: MarkItemModel?, lock: Boolean) {
        //未指定mark时统一设置全部mark
        if (aiMark == null) {
            for ((_, value) in markViews) {
                if (value is PxeAiMarkItemView) {
                    value.setLocked(lock)
                } else if (value is PxeMarkItemView) {
                    value.locked = lock
                }
            }
        } else {
            //指定的mark取反，其余按lock设置
            for ((key, value) in markViews) {
                val locked = if (key == aiMark.index) !lock else lock
                if (value is PxeAiMarkItemView) {
                    value.setLocked(locked)
                } else if (value is PxeMarkItemView) {
                    value.locked = locked
                }
            }
        }
    }

    /**
     * Computed from the mark views on screen and 0 when there are none, so the first mark is 1.
     * For example, with marks 1, 2 and 3, removing 3 makes the next index 3 again, while removing
     * 2 gives 4.
     */
    private val maxMarkIndex: Int
        get() {
            var index = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is PxeMarkItemView) {
                    index = Math.max(child.model.index, index)
                } else if (child is PxeAiMarkItemView) {
                    index = Math.max(child.model.index, index)
                }
            }
            return index
        }


    /**
     * Records the raw down position so that a tap can be checked against touchSlop.
     */
    private inner class TouchGestureListener : GestureDetector.SimpleOnGestureListener() {

        internal var downRawX: Float = 0.toFloat()
        internal var downRawY: Float = 0.toFloat()

        override fun onDown(e: MotionEvent): Boolean {
            downRawX = e.rawX
            downRawY = e.rawY
            return isMarkMode
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Each axis is checked on its own against touchSlop. The mark is placed at the raw
            // screen position, and performClick reports the click to accessibility services.
            if (Math.abs(e.rawX - downRawX) <= touchSlop && Math.abs(e.rawY - downRawY) <= touchSlop) {
                MeishiEventReporter.reportClick("b_meishi_7qcagidi_mc")
                addMark(e.rawX, e.rawY)
                performClick()
            }
            return true
        }

        /**
         * Scrolls are not consumed by the detector.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

    }
}
