/*
 * Shows a fixed list of six text candidates in a RecyclerView and passes each tap out to the
 * view's owner. A click moves outward in three hops. The row's ItemClickListener calls the
 * adapter's listener, which is an ItemClickForwarder. The forwarder then calls
 * CandidateView.itemListener. The adapter is given the same items list object the view fills
 * during construction.
 */
package com.meituan.android.uitool.biz.mark

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.model.CandidateItemInfo
import com.sankuai.meituan.meituanwaimaibusiness.R

/**
 * 候选列表视图，点击任一item时回调 itemListener
 */
class CandidateView : FrameLayout {

    /**
     * The forwarder reads this on every click, so it can be set or replaced after construction.
     * While it is null, taps are silently dropped.
     */
    @JvmField
    var itemListener: CandidateView.OnItemClickListener? = null

    /**
     * The adapter keeps a reference to this same list, so any change here alters what gets bound.
     */
    val items = ArrayList<CandidateItemInfo>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        loadDefaultItems()
        setupRecyclerView()
    }

    /**
     * The order is fixed, so adapter positions 0 through 5 map to these six labels in sequence.
     */
    private fun loadDefaultItems() {
        items.add(CandidateItemInfo("间距需放大"))
        items.add(CandidateItemInfo("间距需缩小"))
        items.add(CandidateItemInfo("字号"))
        items.add(CandidateItemInfo("颜色"))
        items.add(CandidateItemInfo("圆角"))
        items.add(CandidateItemInfo("字体"))
    }

    private fun setupRecyclerView() {
        LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.pxe_candidate_view), this)

        // The !! throws if the inflated layout has no view with the recyclerView id.
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)!!
        // Passing a forwarder instead of itemListener itself means a listener assigned later still
        // receives clicks.
        recyclerView.adapter = CandidateAdapter(items, ItemClickForwarder(this))
    }

    class CandidateAdapter(listInfo: List<CandidateItemInfo>, mListener: CandidateView.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<CandidateItemInfo> = listInfo
        var listener: OnItemClickListener = mListener


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(Paladin.trace(R.layout.pxe_candidate_item_view), parent, false))
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val info = items[position]
            // The cast relies on onCreateViewHolder producing only ItemViewHolder, because there
            // is a single view type.
            val candidateViewHolder = holder as ItemViewHolder
            candidateViewHolder.bind(info, this.listener)
        }

        override fun getItemCount(): Int = items.size

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var textView: TextView = itemView.findViewById(R.id.textView)!!

            fun bind(info: CandidateItemInfo, listener: OnItemClickListener) {
                textView.text = info.desc
                // A fresh listener is made on every bind, so a recycled row reports the item it
                // currently shows, not the earlier one.
                textView.setOnClickListener(ItemClickListener(listener, info))
            }

            class ItemClickListener(private val listener: OnItemClickListener, private val item: CandidateItemInfo) : OnClickListener {
                override fun onClick(v: View?) {
                    listener.onItemClick(item)

                }
            }
        }
    }

    class ItemClickForwarder(private val candidateView: CandidateView) : OnItemClickListener {
        override fun onItemClick(info: CandidateItemInfo) {
            candidateView.itemListener?.onItemClick(info)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(info: CandidateItemInfo)
    }


}
