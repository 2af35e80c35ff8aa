/*
 * Locates the hotspot view owned by the PxeMarkFragment of an open PxeMarkActivity, then works on
 * it in one of two ways. If the view is already visible, it clears the selection and redraws. If
 * it is hidden, it installs a new DistanceMarkBehavior drawn by a HotspotPainter. The behavior's
 * count listener makes the view visible and shows a summary toast only when the basic-info check
 * found no marks. The listener also tells the controller that the check is complete. toggleHotspot
 * repeats the same show-or-clear branch.
 */
package com.meituan.android.uitool.biz.hotspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.biz.mark.PxeMarkFragment
import com.meituan.android.uitool.plugin.PxeHotspotView
import com.meituan.android.uitool.utils.ToastUtils2
import com.sankuai.meituan.meituanwaimaibusiness.R

/**
 * 热点检测Fragment
 */
class PxeHotspotFragment : BaseFragment() {
    private var hotspotView: PxeHotspotView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Paladin.trace(R.layout.pxe_hotspot_layout), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //遍历Activity管理类
        val activities = UiToolManager.getActivityList()
                // If several PxeMarkActivity instances are tracked, the hotspotView of the last
                // one in the list is kept.
                activities?.forEach {
                    if (it is PxeMarkActivity) {
                        val markFragment = it.fragment as PxeMarkFragment
                        hotspotView = markFragment.hotspotView
                    }
                }
        // This requires the fragment to be attached, because the non-null assertion throws
        // otherwise.
        val hostContext = context!!
        val hotspotPainter = HotspotPainter(hostContext)
        val behavior = DistanceMarkBehavior(hotspotPainter, hostContext)

        // When the view is visible, its existing behavior keeps running and the behavior just
        // built is not used.
        if(hotspotView?.visibility == View.VISIBLE) {
            hotspotView?.apply {
               (mBehavior as? DistanceMarkBehavior)?.clearSelection()
                invalidate()
            }
        } else {
            // The listener is attached before updateMarks and setBehavior are called.
            behavior.listener = HotspotCountCallback(this)
            behavior.updateMarks()
            hotspotView?.setBehavior(behavior)
        }

    }

    /**
     * Holds the fragment so the callback can reach its hotspotView.
     */
    class HotspotCountCallback (private val fragment: PxeHotspotFragment) : DistanceMarkBehavior.MarkCountListener {
        override fun onCountChanged(count: Int) {
            //先去找下基本信息检测里面是否有结果
            val activity = UiToolManager.findMarkActivity()
            val markFragment = activity?.fragment
            val markModels = markFragment?.markView?.markModels
            val markView = fragment.hotspotView
            markView?.visibility = View.VISIBLE

            //优先基本信息检测结果
            if(markModels.isNullOrEmpty()) {
                val tips = when {
                    count > 0 -> "发现 $count 个问题,辛苦手动校准"
                    else -> "暂未发现问题,可手动检测"
                }
                activity?.let {
                    ToastUtils2.showToast(it, tips)
                }
            }
            // The controller is notified on every count change, whether or not a toast was shown.
            UiToolManager.getController().onCheckCompleted()

        }
    }

    /**
     * Repeats the visible/hidden branch from onViewCreated with a freshly built behavior.
     */
    private fun toggleHotspot(btn: View) {
        val activity = context!!
        val hotspotPainter = HotspotPainter(activity)
        val behavior = DistanceMarkBehavior(hotspotPainter, activity)
        if(hotspotView?.visibility == View.VISIBLE) {
            hotspotView?.apply {
                (mBehavior as? DistanceMarkBehavior)?.clearSelection()
                invalidate()
            }
        } else {
            behavior.listener = HotspotCountCallback(this)
            behavior.updateMarks()
            hotspotView?.setBehavior(behavior)
        }

    }




    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PxeHotspotFragment = PxeHotspotFragment()
    }
}
