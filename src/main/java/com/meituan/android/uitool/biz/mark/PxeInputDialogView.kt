/*
 * Shows an editing panel for one MarkItemModel, with an index badge, a description field and
 * delete, confirm and open-all actions. bindData loads a model and the item count. Each button or
 * root click reads that model at click time and passes it to the Listener, so clicks do nothing
 * until a listener is set. Typing keeps confirm enabled only while the text is not blank.
 * adjustInputPosition raises the input container's bottom margin, and -1 restores the margin
 * computed in the constructor.
 */
package com.meituan.android.uitool.biz.mark

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.utils.DisplayUtils
import com.sankuai.meituan.meituanwaimaibusiness.R

class PxeInputDialogView : FrameLayout {

    companion object {
        const val TAG = "PxeInputDialogView"

        init {
            Paladin.record(8229422987669316421)
        }
    }

    /**
     * Callbacks for the four actions. Each gets the model last passed to bindData, and onConfirm
     * also gets the field text untrimmed.
     */
    interface Listener {
        fun onConfirm(model: MarkItemModel, desc: String)
        fun onDelete(model: MarkItemModel)
        fun onOpenAll(model: MarkItemModel)
        fun onRootClick(model: MarkItemModel)
    }

    private lateinit var rootView: LinearLayout
    private lateinit var inputDesc: EditText
    private lateinit var tvDelete: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvOpenAll: TextView
    private lateinit var tvIndex: TextView
    private lateinit var ivBottom: ImageView
    private lateinit var inputContainer: LinearLayout
    private lateinit var model: MarkItemModel
    /**
     * Item count from the latest bindData. Above 1 it shows the open-all row and reserves
     * rightWidth in adjustInputPosition.
     */
    private var totalCount: Int = 0
    /**
     * Filled from getScreenHeight and used as the full extent that the side widths are subtracted
     * from when placing the input container.
     */
    private val screenWidth = DisplayUtils.getScreenHeight()

    private val leftWidth = DisplayUtils.dpToPx(108f)
    private val rightWidth = DisplayUtils.dpToPx(62f)
    /**
     * Current bottom margin of the input container. adjustInputPosition moves it only when a new y
     * exceeds it, so it only grows until it is reset with -1.
     */
    private var bottomMargin = 300
    /**
     * Starting margin, kept so that y == -1 can restore it.
     */
    private var defaultBottomMargin = 300

    /**
     * Setting a listener rebinds the click handlers. While it is null, no click handlers are
     * installed.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            bindListeners()
        }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_input_dialog_view), this)
        inputDesc = findViewById(R.id.et_desc)!!
        tvDelete = findViewById(R.id.tv_delete)!!
        tvConfirm = findViewById(R.id.tv_confirm)!!
        tvOpenAll = findViewById(R.id.tv_open_all)!!
        tvIndex = findViewById(R.id.tv_index)!!
        rootView = findViewById(R.id.root_view)!!
        ivBottom = findViewById(R.id.iv_bottom)!!
        inputContainer = findViewById(R.id.fl_input_container)!!
        // The starting margin is half of what remains after both side widths. With screenWidth
        // 2000 and widths 324 and 186, it is (2000 - 324 - 186) / 2 = 745, truncated by toInt.
        bottomMargin = ((screenWidth - leftWidth - rightWidth) / 2f).toInt()
        defaultBottomMargin = bottomMargin
        // The cast requires the container's parent in the inflated layout to be a LinearLayout.
        // Assigning layoutParams back makes the new margin take effect.
        val layoutParams = inputContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        inputContainer.layoutParams = layoutParams
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_input_dialog_view), this)
        inputDesc = findViewById(R.id.et_desc)!!
        tvDelete = findViewById(R.id.tv_delete)!!
        tvConfirm = findViewById(R.id.tv_confirm)!!
        tvOpenAll = findViewById(R.id.tv_open_all)!!
        tvIndex = findViewById(R.id.tv_index)!!
        rootView = findViewById(R.id.root_view)!!
        ivBottom = findViewById(R.id.iv_bottom)!!
        inputContainer = findViewById(R.id.fl_input_container)!!
        bottomMargin = ((screenWidth - leftWidth - rightWidth) / 2f).toInt()
        defaultBottomMargin = bottomMargin
        val layoutParams = inputContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        inputContainer.layoutParams = layoutParams
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_input_dialog_view), this)
        inputDesc = findViewById(R.id.et_desc)!!
        tvDelete = findViewById(R.id.tv_delete)!!
        tvConfirm = findViewById(R.id.tv_confirm)!!
        tvOpenAll = findViewById(R.id.tv_open_all)!!
        tvIndex = findViewById(R.id.tv_index)!!
        rootView = findViewById(R.id.root_view)!!
        ivBottom = findViewById(R.id.iv_bottom)!!
        inputContainer = findViewById(R.id.fl_input_container)!!
        bottomMargin = ((screenWidth - leftWidth - rightWidth) / 2f).toInt()
        defaultBottomMargin = bottomMargin
        val layoutParams = inputContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        inputContainer.layoutParams = layoutParams
        bindListeners()
    }

    /**
     * Must run before any click reaches the listener, because model is lateinit and reading it
     * earlier throws. Puts the cursor after the text, or at 0 when desc is null, and focuses the
     * field.
     */
    fun bindData(info: MarkItemModel, totalCount: Int) {
        this.model = info
        this.totalCount = totalCount
        tvIndex.text = info.index.toString()
        inputDesc.setText(info.desc)
        updateConfirmEnabled(info.desc)
        // The badge background shows whether the item is confirmed.
        if (info.isConfirm()) {
            tvIndex.setBackgroundResource(Paladin.trace(R.drawable.pxe_mark_view_confirmed))
        } else {
            tvIndex.setBackgroundResource(Paladin.trace(R.drawable.pxe_mark_view_un_confirm_bg))
        }
        inputDesc.setSelection(info.desc?.length ?: 0)
        // Open-all and its bottom icon appear only for more than one item. For example, totalCount
        // 3 shows "全部 3 个".
        if (totalCount > 1) {
            tvOpenAll.text = "全部 $totalCount 个"
            tvOpenAll.visibility = View.VISIBLE
            ivBottom.visibility = View.VISIBLE
        } else {
            tvOpenAll.visibility = View.GONE
            ivBottom.visibility = View.GONE
        }
        inputDesc.requestFocus()
    }

    private fun bindListeners() {
        val l = listener
        if (l != null) {
            tvDelete.setOnClickListener(DeleteClickListener(l, this))
            tvOpenAll.setOnClickListener(OpenAllClickListener(l, this))
            tvConfirm.setOnClickListener(ConfirmClickListener(l, this))
            rootView.setOnClickListener(RootClickListener(l, this))
        }

        // Listen to text changes to update confirm button state
        inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Blank means null, empty or only whitespace, so "  " disables confirm.
     */
    fun updateConfirmEnabled(desc: String?) {
        tvConfirm.isEnabled = !desc.isNullOrBlank()
    }

    /**
     * Each click listener holds the view rather than the model, so a click reports whichever model
     * the latest bindData set.
     */
    class RootClickListener(
        private val listener: Listener,
        private val dialog: PxeInputDialogView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onRootClick(dialog.model)
        }
    }

    class DeleteClickListener(
        private val listener: Listener,
        private val dialog: PxeInputDialogView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onDelete(dialog.model)
        }
    }

    class OpenAllClickListener(
        private val listener: Listener,
        private val dialog: PxeInputDialogView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onOpenAll(dialog.model)
        }
    }

    class ConfirmClickListener(
        private val listener: Listener,
        private val dialog: PxeInputDialogView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Checks the text again, so a blank description never reaches onConfirm even if the
            // button can be clicked. The untrimmed text is what gets passed.
            val desc = dialog.inputDesc.text?.toString() ?: ""
            if (desc.trim().isBlank()) {
                return
            }
            listener.onConfirm(dialog.model, desc)
        }
    }

    /**
     * y is a requested bottom margin in the same units as the widths. A larger y raises the
     * container, capped so that leftWidth still fits, plus rightWidth when there are several
     * items, and then 10dp is added. With screenWidth 2000, widths 324 and 186, totalCount 3 and
     * 10dp as 30, a y of 1800 gives min(1800, 1490) + 30 = 1520. Values at or below the current
     * margin, other than -1, change nothing.
     */
    fun adjustInputPosition(y: Int) {
        if (y > bottomMargin) {
            var width = leftWidth
            if (totalCount > 1) {
                width += rightWidth
            }
            bottomMargin = minOf(y, screenWidth - width) + DisplayUtils.dpToPx(10f)
            val layoutParams = inputContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            inputContainer.layoutParams = layoutParams
            invalidate()
        } else if (y == -1) {
            val layoutParams = inputContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = defaultBottomMargin
            bottomMargin = defaultBottomMargin
            inputContainer.layoutParams = layoutParams
        }
    }

    /**
     * Appends the candidate to the current text instead of replacing it, then moves the cursor to
     * the end. The text watcher then updates the confirm state.
     */
    fun setDescByCandidate(desc: String) {
        val current = inputDesc.text?.toString() ?: ""
        val newText = current + desc
        inputDesc.setText(newText)
        inputDesc.setSelection(newText.length)
    }

    /**
     * Hiding the view takes focus from the field, and any other visibility gives it focus again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            inputDesc.clearFocus()
        } else {
            inputDesc.requestFocus()
        }
    }
}
