/*
 * Wraps a list item view and sizes itself to it. setItemView adds the item as a child at full
 * width; onMeasure then forces this container's height to the item's last measured height, and
 * onLayout pins every visible child at the top-left corner at its measured size.
 */
package com.meituan.android.mrn.component.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNListItemPlaceholderView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("23b59f7c453262373bca49d1415694c0");
    }

    public MRNListItemPlaceholderView(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41fce70478889af02e1ebc3195aa43ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41fce70478889af02e1ebc3195aa43ac");
            return;
        }
    }

    /**
     * The view whose measured height sets this container's height; while null, the incoming height
     * spec is used unchanged.
     */
    private MRNListItemView itemView;

    public void setItemView(MRNListItemView itemView) {
        Object[] args = {itemView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "572b0585f3867ae4259d978819200292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "572b0585f3867ae4259d978819200292");
            return;
        }
        this.itemView = itemView;
        if (itemView != null) {
            // Width fills this container; height wraps the item's content.
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {widthMeasureSpec, heightMeasureSpec};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b92377fa84e65b9a6ab4b1a048e62782", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b92377fa84e65b9a6ab4b1a048e62782");
            return;
        }
        if (itemView != null) {
            // Uses the height left from the item's previous measure pass, since children are not
            // measured here. Example: item last measured at 120 px gives an EXACTLY 120 spec, so
            // this view becomes 120 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Object[] args = {Byte.valueOf(changed ? (byte) 1 : (byte) 0), left, top, right, bottom};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8edd6a4545d5fb4df428e33cd932a8f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8edd6a4545d5fb4df428e33cd932a8f6");
            return;
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Padding and the layout bounds passed in are ignored; each child starts at (0,
                // 0).
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }


    public final MRNListItemView getItemView() {
        return this.itemView;
    }
}
