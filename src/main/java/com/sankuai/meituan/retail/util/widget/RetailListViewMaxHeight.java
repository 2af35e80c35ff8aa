/*
 * A ListView that caps its own measured height and can return the row view for any adapter
 * position. The cap comes from the retail_maxHeight attribute or from setMaxHeight, and onMeasure
 * applies it by shrinking the incoming height spec before ListView measures.
 */
package com.sankuai.meituan.retail.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 最大高度ListView
 */
public class RetailListViewMaxHeight extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3076888936576756968L);
    }

    public int maxHeight;

    public RetailListViewMaxHeight(Context context) {
        this(context, null);
    }

    public RetailListViewMaxHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailListViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attrs present but no retail_maxHeight value, the default is Integer.MAX_VALUE,
        // which never falls below a spec size and so never caps; null attrs give 0, which
        // onMeasure also treats as no cap.
        if(attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.retail_maxHeight});
            maxHeight = typedArray.getDimensionPixelSize(0, Integer.MAX_VALUE);
            typedArray.recycle();
        }else{
            maxHeight = 0;
        }

    }

    /**
     * 设置最大高度值
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Requests a new layout so the next measure pass uses the new cap.
        requestLayout();
    }

    /**
     * 返回最大高度值
     */
    public int getMaxHeight() {
        return maxHeight;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The mode is kept and only the size is reduced. For example, a cap of 300 turns AT_MOST
        // 800 into AT_MOST 300 and EXACTLY 800 into EXACTLY 300, while EXACTLY 200 is left as it
        // is.
        if (maxHeight > 0 && maxHeight < height) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public View getItemViewByPosition(int index) {
        return getViewAt(index);
    }

    private View getViewAt(int index) {
        if(PatchProxy.isSupport(new Object[]{index},this,changeQuickRedirect,false,"bceb940d43d0bdabf1f13105673da88f",4611686018427387904L)){
            return (View) PatchProxy.accessDispatch(new Object[]{index},this,changeQuickRedirect,false,"bceb940d43d0bdabf1f13105673da88f");
        }
        int firstPosition = getFirstVisiblePosition();
        int lastPosition = getLastVisiblePosition();
        // A visible position maps to its child slot by offset; for example, with first visible
        // position 5, index 7 gives child 2.
        if (index >= firstPosition && index <= lastPosition) {
            return getChildAt(index - firstPosition); // 得到相对应的子view
        } else {
            // For an off-screen position the adapter builds a new view with no convertView, not
            // attached to the list, so an adapter must be set.
            return this.getAdapter().getView(index, null, this); // 获得不在当前屏幕中的view
        }
    }

}
