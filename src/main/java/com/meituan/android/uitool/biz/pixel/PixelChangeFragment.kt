/*
 * Lets the user turn on a custom screen density typed into a field, and keeps the input panel
 * visible above the soft keyboard. initViews binds the views and sets the switch from
 * UiToolManager's debug mode. It fills the field, registers a keyboard listener (removed in
 * onDestroy) and centers the panel. Keyboard height changes move the panel's top margin. Toggling
 * the switch checks the value, then after 1000 ms applies or restores the density, sets debug
 * mode, updates the tip and reports a click.
 */
package com.meituan.android.uitool.biz.pixel

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.uitest.utils.MockConfig
import com.meituan.android.uitool.biz.uitest.utils.DensityUtils2
import com.meituan.android.uitool.utils.DisplayUtils
import com.meituan.android.uitool.utils.KeyboardHelper
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.ToastUtils2
import com.sankuai.meituan.meituanwaimaibusiness.R

class PixelChangeFragment : BaseFragment() {
    // 键盘高度
    private var keyboardHeight = 0
    /**
     * Screen height and the fixed 142dp panel height (in pixels) drive all top-margin math.
     */
    private val screenHeight  = DisplayUtils.getScreenHeight()
    private val contentHeight = DisplayUtils.dpToPx(142f)

    companion object {
        init {
            Paladin.record(-8750172394403750228L)
        }

        const val TAG = "PixelChangeFragment"
        @JvmStatic
        fun newInstance(): PixelChangeFragment {
            return PixelChangeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Paladin.trace(R.layout.pxe_pixel_change_layout), container, false)
    }

    private lateinit var rootView: FrameLayout
    private lateinit var contentView: ConstraintLayout
    lateinit var tvTip: TextView
        private set
    lateinit var switch: Switch
        private set
    private lateinit var etPixel: EditText

    private fun initViews(view: View) {
        rootView = view.findViewById<FrameLayout>(R.id.fl_root)!!
        contentView = view.findViewById<ConstraintLayout>(R.id.cl_content)!!
        tvTip = view.findViewById<TextView>(R.id.tv_tip)!!
        switch = view.findViewById<Switch>(R.id.switch_btn)!!
        etPixel = view.findViewById<EditText>(R.id.et_pixel)!!

        switch.isChecked = UiToolManager.isDebugMode()
        val enable = switch.isChecked
        tvTip.text = if (enable) "关闭后恢复原始屏幕分辨率" else "开启后更新屏幕分辨率"
        // When the switch is off the field shows 750, whatever MockConfig holds.
        val dentisyTxt = if (switch.isChecked) "${MockConfig.getDensity()}" else "750"
        etPixel.setText(dentisyTxt)
        etPixel.setSelection(dentisyTxt.length) // 光标位置设置

        // 初始化键盘监听
        KeyboardHelper.registerKeyboardListener(activity!!, KeyboardHeightCallback())

        switch.setOnCheckedChangeListener(SwitchCheckedListener())

        // 初始化位置
        recenterContent()
        addBottomView("分辨率修改")
    }

    private fun updateContentPosition() {
        // The panel is moved only if the keyboard would cover it. Example: screen 2000, panel 400,
        // keyboard 900 gives 800 - 900 < 0, so topMargin = (2000 - 900 - 400) / 2 = 350, centering
        // it in the space above the keyboard. With a 500 keyboard, 800 - 500 ≥ 0 and the margin
        // stays.
        if ( (screenHeight - contentHeight)/2 - keyboardHeight  < 0) {
            val params = contentView.layoutParams as FrameLayout.LayoutParams
            // 计算上距离，让内容居中
            val topMargin = (screenHeight - keyboardHeight - contentHeight) / 2
            params.topMargin = topMargin
            contentView.layoutParams = params
        }
    }
    private fun recenterContent() {
        val topMargin = (screenHeight - contentHeight) / 2
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.topMargin = topMargin
        contentView.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消键盘监听
        KeyboardHelper.unregisterKeyboardListener(activity!!.window)
    }

    inner class KeyboardHeightCallback : KeyboardHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // On a shrinking height the panel re-centers only once the height is 35 or less. A
            // growing or equal height may lift the panel.
            if (keyboardHeight > height) {
                keyboardHeight = height
                if (height <= 35) {
                    recenterContent()
                }
            } else {
                keyboardHeight = height
                updateContentPosition()
            }
        }
    }

    inner class SwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            KeyboardHelper.hideKeyboard(activity!!)
            // Empty or non-numeric input falls back to 750.
            val tmpVal = etPixel.text.toString().toIntOrNull()?: 750
            // Setting the switch back to false calls this listener again with isChecked false,
            // which takes the restore branch after the delay.
            if (isChecked && (tmpVal < 720 || tmpVal > 1080) ) {
                switch.isChecked = false
                ToastUtils2.showToast("分辨率生效范围为720-1080")
                return
            }
            // The delayed work is skipped if the activity is gone or finishing by then.
            switch.postDelayed({
                if (activity == null || activity!!.isFinishing) {
                    return@postDelayed
                }
                // tmpVal was read before the delay, so edits made during the wait are not used.
                val value = tmpVal
                val map = mutableMapOf<String,Any>()
                map["text"] = value
                if (isChecked) {
                    // The density is stored in MockConfig before debug mode is set and the top
                    // activity is updated.
                    map["type"] = 1
                    MockConfig.setDensity("$value")
                    UiToolManager.setDebugMode(true)
                    DensityUtils2.applyDensityToTopActivity()
                    tvTip.text = "关闭后恢复原始屏幕分辨率"
                } else {
                    map["type"] = 0
                    DensityUtils2.restoreOriginalDensity()
                    UiToolManager.setDebugMode(false)
                    tvTip.text = "开启后更新屏幕分辨率"
                }
                // The event carries the value as "text" and 1 for on or 0 for off as "type".
                MeishiEventReporter.reportClick("b_meishi_esbzii3x_mc", map)
            }, 1000)
        }
    }
}
