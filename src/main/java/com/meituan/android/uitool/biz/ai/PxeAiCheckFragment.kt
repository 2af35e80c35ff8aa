/*
 * Hosts a PxeAiCheckView and links it to an AiCheckPresenter, which is created in onCreate before
 * onCreateView needs it. onCreateView inflates the layout, gives the presenter the views of any
 * open PxeMarkActivity and the top window's decor view, then wires the view's loading click to
 * presenter.capture. The presenter answers through AiCheckView: setLoading updates the status
 * text, and onIssuesFound closes the menu, shows a toast with the issue count and finishes the
 * host activity.
 */
package com.meituan.android.uitool.biz.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.ai.presenter.AiCheckPresenter
import com.meituan.android.uitool.biz.ai.view.AiCheckView
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.plugin.PxeAiCheckView
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.ToastUtils2
import com.sankuai.meituan.meituanwaimaibusiness.R

class PxeAiCheckFragment : BaseFragment(), AiCheckView {

    private lateinit var presenter: AiCheckPresenter
    private lateinit var aiCheckView: PxeAiCheckView

    companion object {
        @JvmStatic
        fun newInstance(): PxeAiCheckFragment {
            return PxeAiCheckFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    private fun initPresenter() {
        presenter = AiCheckPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            Paladin.trace(R.layout.pxe_ai_check_layout),
            container,
            false
        )

        // The non-null assertion throws if the layout lacks ai_check_view, and this must run
        // before bindClickListener or reading the lateinit field fails.
        view?.let { aiCheckView = it.findViewById<PxeAiCheckView>(R.id.ai_check_view)!! }
        bindMarkActivity(view)
        bindClickListener()
        return view
    }

    private fun bindClickListener() {
        aiCheckView.setClickLoadingViewListener(object : PxeAiCheckView.ClickLoadingViewListener {
            override fun onClick(view: View?) {
                MeishiEventReporter.reportClick("b_meishi_iw11bj3y_mc")
                presenter.capture(aiCheckView.aiReactView)
            }
        });
    }

    // Hands the open mark page's design image and mark view, plus the current window's content, to the presenter
    private fun bindMarkActivity(view: View?) {
        // Each match overwrites the presenter fields, so with several mark activities open the
        // last one in the list wins.
        for (activity in UiToolManager.getActivities().orEmpty()) {
            if (activity is PxeMarkActivity) {
                presenter.markFragment = activity.fragment
                presenter.designView = activity.fragment.longImageView
                presenter.markView = activity.fragment.markView
            }
        }

        // runningGraphView stays unset when there is no top activity or it is finishing.
        ActivityUtils2.getTopActivity()?.let { activity ->
            if (!ActivityUtils2.isFinishing(activity)) {
                presenter.runningGraphView = activity.window.decorView
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        aiCheckView.updateStatusText(loading);
    }

    override fun onIssuesFound(count: Int) {
        UiToolManager.getPxeMenu().dismissWindow()
        val activity = UiToolManager.getActivities()
            .findLast { it is PxeMarkActivity }
        activity?.let {
            ToastUtils2.showToast(it, "发现 ${count} 个问题，辛苦手动校准")
        }
        this.activity?.finish()
    }

}
