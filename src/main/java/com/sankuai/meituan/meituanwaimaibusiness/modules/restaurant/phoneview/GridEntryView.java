/*
 * Makes a GridView whose height is wrap_content measure itself against a very large AT_MOST bound,
 * so its size comes from all of its rows and not from the parent's height limit. It also holds an
 * int position that callers set and read. The constructors and onMeasure first ask PatchProxy
 * whether a redirect exists and, if so, pass their arguments to accessDispatch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class GridEntryView extends GridView {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; it starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getPosition() {
        Exist.b(Exist.a() ? 1 : 0);
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Caller-owned index that is 0 until setPosition is called; measuring and layout never read
     * it.
     */
    private int mPosition;
    public GridEntryView(Context context) {
        super(context);

        // super has already run here, so a dispatched patch can add to construction but cannot
        // replace the GridView setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "91442e967711600ea5d649da02fae7b2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "91442e967711600ea5d649da02fae7b2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public GridEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "22871c3a00dd56b6cde9709eb93cd4bc", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "22871c3a00dd56b6cde9709eb93cd4bc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @TargetApi(11)
    public GridEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "41053a3a394be0e7125cb02fab6f4643", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "41053a3a394be0e7125cb02fab6f4643", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect exists, the patch does all of the measuring and super.onMeasure is
        // skipped, so the patch must call setMeasuredDimension itself, as Android requires of
        // onMeasure.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8447669a0591127ea9034b50baaafbb7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8447669a0591127ea9034b50baaafbb7", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any other height, such as match_parent or a fixed size, passes the parent's spec through
        // unchanged.
        int expandSpec = heightMeasureSpec;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 高度为 wrap_content 时按最大高度测量，使全部条目展开
            int setHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            expandSpec = setHeight;
        }
        // 调用父类的方法
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
