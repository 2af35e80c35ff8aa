/*
 * Wraps one chart view in a FrameLayout, choosing the chart implementation from an integer type
 * code and passing configuration on to it. setConfig applies the config's padding to the container
 * itself and then hands the config to the chosen mediator. That first access creates the mediator
 * and adds its view as the only child. The id-to-view cache helpers memoize findViewById lookups.
 */
package com.sankuai.waimai.mach.chart

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.sankuai.waimai.mach.chart.mediator.AbsChartMediator
import com.sankuai.waimai.mach.chart.mediator.BarChartMediator
import com.sankuai.waimai.mach.chart.mediator.DefaultChartMediator
import com.sankuai.waimai.mach.chart.mediator.EmptyChartMediator
import com.sankuai.waimai.mach.chart.mediator.LineChartMediator
import com.sankuai.waimai.mach.chart.mediator.PieChartMediator
import com.sankuai.waimai.mach.chart.model.ChartConfig

class ChartContainer(context: Context, type: Int) : FrameLayout(context) {

    companion object{
        init{
            com.meituan.android.paladin.b.a("640dc06ca7cf55cff658157ea7d7def9")
        }
    }

    /**
     * Created lazily, so the mediator and its child view exist only after the first access,
     * normally the first non-null setConfig. Codes 1, 2 and 3 share the line mediator, -2 gives
     * the empty one, and any other code gives the default.
     */
    private val chart:AbsChartMediator by lazy {
        val chartDraw: AbsChartMediator
        chartDraw = when (type) {
            -2 -> EmptyChartMediator(context)
            0 -> BarChartMediator(context)
            1,2,3 -> LineChartMediator(context)
            4 -> PieChartMediator(context)
            else -> DefaultChartMediator(context)
        }
        addView(chartDraw.view)
        chartDraw
    }

    fun setConfig(config: ChartConfig?) {
        // Returning here keeps the lazy chart untouched, so a null config adds no child view.
        if (config == null) return
        config?.chartPadding?.let {
            setPadding(
                it.left(context),
                it.top(context),
                it.right(context),
                it.bottom(context)
            )
        }
        chart.setConfig(config)
    }


    private fun invalidateChart() {
        chart.view.invalidate()
    }

    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!!.get(Integer.valueOf(id))
        // A cached null counts as a miss, so an id that is not found is looked up again on every
        // call.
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
