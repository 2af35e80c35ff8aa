/*
 * Tip bubble drawn over a highlighted chart entry, with its text supplied by the config's
 * refreshCallback. Each refreshContent call reports the entry's index and pixel position through
 * tipPointCallback when the x value changes. It then asks refreshCallback for HTML text for that
 * index and shows it, or hides the content layout if there is no callback. getOffset centers the
 * bubble above the touch point, and setStyle replaces the content background with a colored,
 * rounded shape. lastX and lastEntry hold state across calls to suppress repeated events and
 * relayouts.
 */
package com.sankuai.waimai.mach.chart.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.sankuai.meituan.meituanwaimaibusiness.R
import com.sankuai.waimai.mach.chart.model.ChartConfig
import com.sankuai.waimai.mach.chart.utils.ChartUtils

@SuppressLint("ViewConstructor")
class CustomMarkerView(context: Context?, layoutResource: Int, var chartConfig: ChartConfig) : MarkerView(context, layoutResource) {

    private val tvContent: TextView? by lazy { findViewById<View>(R.id.tvContent) as TextView }

    private val layoutContent: View?  by lazy { findViewById<View>(R.id.layout_content) as View }

    companion object{
        init {
            com.meituan.android.paladin.b.a("05ad49632361b48f825e71e7d233c593")
        }
    }
    /**
     * Entry that last received padding and a relayout; only a different entry repeats that work.
     */
    private var lastEntry: Entry? = null
    /**
     * Null until the first refresh, so the first highlight is always reported.
     */
    private var lastX: Float? = null

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        if (tvContent != null) {

            // Index of the entry within its data set, found by x and y with UP rounding. The same
            // value goes to both callbacks; for example, highlighting the third entry gives 2.
            val xIndex = (chartView.data.getDataSetByIndex(highlight.dataSetIndex).getEntryIndex( entry.x,  entry.y,  DataSet.Rounding.UP)).toInt()
            if(lastX != entry.x){
                lastX = entry.x
                chartConfig?.tipPointCallback?.invoke("r2xChartOnTipViewPointEventName", hashMapOf<String, Any>(
                    "xIndex" to xIndex,
                    "px" to ChartUtils.convert(context, highlight.xPx),
                    "py" to ChartUtils.convert(context, highlight.yPx)
                ))
            }

            if(chartConfig?.refreshCallback == null){
                layoutContent?.visibility = View.GONE
            }else{
                // The text is set whenever the callback invokes the lambda, which may happen after
                // this method returns.
                chartConfig?.refreshCallback?.invoke(xIndex) {
                    val textView = tvContent as TextView
                    textView.setText(Html.fromHtml(it));
                    if(lastEntry != entry){
                        lastEntry = entry
                        chartConfig?.tipPadding?.let {
                            textView.setPadding(
                                it.left(textView.context),
                                it.top(textView.context),
                                it.right(textView.context),
                                it.bottom(textView.context)
                            )
                        }

                        // Posted so the relayout runs after the current pass, once the new text
                        // and padding have changed the bubble's size.
                        chartView.post{
                            textView.requestLayout()
                            chartView.requestLayout()
                            chartView.invalidate()
                        }
                    }
                }
            }

            // The superclass measures and lays out the marker, which gives getOffset the width and
            // height it reads.
            super.refreshContent(entry, highlight)
        }
    }

    override fun getOffset(): MPPointF {
        // A 200×80 marker gives an offset of (-100, -80), so it is drawn centered horizontally
        // just above the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    fun setStyle(color: Int?, tipCornerRadius: Float?){
        // Exits when there is neither a color nor a nonzero radius; otherwise either value alone
        // builds a new background.
        if(color == null && (tipCornerRadius == null || tipCornerRadius == 0f)){
            return
        }

        layoutContent?.run {
            background = GradientDrawable().apply {
                tipCornerRadius?.let { cornerRadius = it }
                color?.let { setColor(it) }
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(Integer.valueOf(id))
        // A cached null counts as a miss, so a missing id is searched for again on each call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!!.put(Integer.valueOf(id), view)
        }
        return view
    }

    private fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
