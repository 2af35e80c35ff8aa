/*
 * Draws a floating title for the category of the topmost visible item over a linear RecyclerView,
 * and slides it upward as the next category's first item reaches it. The constructor turns the
 * 30dp header height into pixels once. Each frame, onDrawOver asks the adapter for the names at
 * the first visible position and the one after it. When the two names differ, it shifts the canvas
 * up. It then inflates, measures, lays out and draws a new header view straight onto the canvas.
 */
package com.meituan.android.uitool.biz.mock2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧列表的分类粘性标题
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, before any instance exists.
        Paladin.record(7947252322700430612L);
    }


    /**
     * Filled in the constructor with one name per sub-category, in input order; duplicates are
     * kept.
     */
    public List<String> categoryNames;
    public int headerHeight;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Gives the category name for an adapter position; onDrawOver compares the names of
     * neighbouring positions to decide whether to push the header.
     */
    public MockRightListAdapter provider;

    public StickyHeaderDecoration(Context context, List<MockSubCategory.SubCategory> subCategories, MockRightListAdapter adapter) {
        // When the patch dispatcher reports support, the constructor is routed to it and none of
        // the fields below are set.
        if (PatchProxy.isSupport(new Object[]{context, subCategories, adapter}, this, changeQuickRedirect, false, "16d6060e94c4b7e339931830ed2ea9de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, subCategories, adapter}, this, changeQuickRedirect, false, "16d6060e94c4b7e339931830ed2ea9de");
            return;
        }
        categoryNames = new ArrayList<>();

        this.provider = adapter;
        this.context = context;

        categoryNames.clear();
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            categoryNames.add(subCategory.subCategoryName); //遍历右侧二级分类
        }

        Paint textPaint = new Paint();
        // Pixel height the header is measured to, e.g. 30dp at density 2 gives 60px; it is also
        // the threshold for the push-up effect.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        inflater = LayoutInflater.from(context);
    }

    /**
     * 默认偏移
     *
     * @see RecyclerView.ItemDecoration#getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Keeps the default zero offsets, so the header overlays the top item instead of reserving
        // space for it.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * @see RecyclerView.ItemDecoration#onDraw(Canvas, RecyclerView, RecyclerView.State)
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * @see RecyclerView.ItemDecoration#onDrawOver(Canvas, RecyclerView, RecyclerView.State)
     */
    @Override
    @RequiresApi(api = 19)
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        //找到当前列表中第一个可见的Item，并获取它对应的分类名
        String subCategory = provider.getSubCategoryName(firstVisiblePos);

        View childInContact = null;
        //判断一：第一个可见项的ViewHolder存在时才绘制这个标签
        RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(firstVisiblePos);
        // The holder is null when nothing is laid out at that position, for example in an empty
        // list where the first visible position is -1; no header is drawn then.
        childInContact = viewHolder == null ? null : viewHolder.itemView;
        if (childInContact == null) {
            return;
        }
        boolean flag = false;
        //判断二：当前的可见项的下一项的分类名与当前可见项的分类名不相同
        String nextCateGory = provider.getSubCategoryName(firstVisiblePos + 1);
        // A null name skips the push. At the last item the following name can differ or be null,
        // so the push is still considered.
        if (subCategory != null && !subCategory.equals(nextCateGory)) {
            //继续判断可见item是否有一种被推动的效果，即在它的可见高度小于标题高度时
            //头标签被下个Item顶上去
            if (childInContact.getHeight() + childInContact.getTop() < headerHeight) {
                //把当前画布的坐标原点上移，只能上移当前Item的高度+它距离顶部的距离
                c.save();
                // Records that save() ran, so the matching restore() below happens only in this
                // case and the canvas save stack stays balanced.
                flag = true;
                //这里相当于给canvas对象做了一个偏移效果
                c.translate(0, childInContact.getHeight() + childInContact.getTop() - headerHeight);
            }
        }
        //以下，开始绘制悬浮标签，每次新inflate一个view
        View headerView = inflater.inflate(Paladin.trace(R.layout.pxe_mock_right_list_item_title), parent, false);
        TextView headerTextView = headerView.findViewById(R.id.pxe_mock_right_list_title_text);
        headerTextView.setText(subCategory);

        // Inflating with the parent but without attaching normally yields parent-typed params; the
        // fallback matches the width and wraps the height.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
        }
        headerView.setLayoutParams(layoutParams);
        //与此同时，应该测绘这个view
        int widthSpec = layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY)
                : layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
        // For a fixed height in the layout, the header is measured at headerHeight and not at the
        // XML value. The translate offset assumes that height. Example: bottom = 120 + (-60) = 60
        // < 90, so it shifts by -30.
        int heightSpec = layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY)
                : layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        // Measuring must come before layout, which uses the measured size.
        headerView.measure(widthSpec, heightSpec);
        //标签布局在列表的顶端（扣除padding）
        headerView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + headerView.getMeasuredWidth(), parent.getPaddingTop() + headerView.getMeasuredHeight());
        //然后开始把这个VIew渲染到画布上
        headerView.draw(c);
        if (flag) {
            c.restore();
        }
    }

}
