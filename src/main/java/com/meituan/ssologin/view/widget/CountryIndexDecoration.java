/*
 * Draws alphabetical section headers for a RecyclerView list of CountryCode items grouped by
 * getPyFirst(). getItemOffsets leaves sectionHeight pixels above each item that starts a letter
 * group. onDrawOver paints a background bar and the letter into that space. It keeps the header of
 * the topmost visible group pinned at the top, and pushes it up as the group's last item scrolls
 * out. Both methods use adapter positions directly as indexes into countryCodes, so the list must
 * hold the adapter's data in the same order.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.CountryCode;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class CountryIndexDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7569028807392145680L);
    }

    public List<? extends CountryCode> countryCodes;
    public Context context;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public Paint bgPaint;
    public Paint textPaint;
    public int sectionHeight = 0;
    public float textMargin = 0;

    /**
     * All sizes are converted from dp to pixels once here with the context's display metrics: 18dp
     * text, a 36dp header height and a 16dp left text margin.
     */
    public CountryIndexDecoration(Context context, List<? extends CountryCode> countryCodes) {
        Object[] objArr = {context, countryCodes};
        ChangeQuickRedirect changeQuickRedirect = CountryIndexDecoration.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the replacement runs instead
        // and none of the fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf668f64387c4d7127600494ab443733", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf668f64387c4d7127600494ab443733");
            return;
        }
        this.context = context;
        this.countryCodes = countryCodes;
        // Flag value 5 combines Paint.ANTI_ALIAS_FLAG and Paint.DITHER_FLAG.
        this.bgPaint = new Paint(5);
        this.bgPaint.setColor(context.getResources().getColor(R.color.country_bg));
        this.textPaint = new Paint(5);
        this.textPaint.setColor(context.getResources().getColor(R.color.color_333333));
        this.textPaint.setTextSize(CommonUtils.dpToPx(18, context.getResources().getDisplayMetrics()));
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.sectionHeight = (int) CommonUtils.dpToPx(36, context.getResources().getDisplayMetrics());
        this.textMargin = CommonUtils.dpToPx(16, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Object[] objArr = {c, parent, state};
        ChangeQuickRedirect changeQuickRedirect = CountryIndexDecoration.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b0b461ccaab86c756d7ace3f9e481f4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b0b461ccaab86c756d7ace3f9e481f4e");
            return;
        }
        super.onDrawOver(c, parent, state);
        try {
            // The item count from the state limits the look-ahead to position + 1 below, so the
            // last item is never compared with a missing neighbour.
            int count = state.getItemCount();
            // Headers span the parent's width inside its horizontal padding.
            float left = (float) (parent.getLeft() + parent.getPaddingLeft());
            float right = (float) (parent.getRight() - parent.getPaddingRight());
            // Starting empty means the first visible child with a non-empty letter always gets a
            // header, and that header is the pinned one.
            String prePinyin = "";
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                String currPinyin = this.countryCodes.get(position).getPyFirst();
                if (!currPinyin.isEmpty() && !currPinyin.equals(prePinyin)) {
                    int sectionMaxY = view.getBottom();
                    // The header's bottom follows the child's top but never rises above
                    // sectionHeight, so the header sticks to the top once its first item scrolls
                    // past. Example with sectionHeight 108: a child whose top is -50 gives limitY
                    // 108, and the bar covers 0 to 108.
                    int limitY = Math.max(this.sectionHeight, view.getTop());
                    // The last item of a section pushes the sticky header up as it scrolls out
                    if (position + 1 < count && !currPinyin.equals(this.countryCodes.get(position + 1).getPyFirst()) && sectionMaxY < limitY) {
                        // Example: a child whose bottom is at 40, with the next item in another
                        // group, gives limitY 40. The bar is then drawn from -68 to 40, partly off
                        // screen.
                        limitY = sectionMaxY;
                    }
                    c.drawRect(left, (float) (limitY - this.sectionHeight), right, (float) limitY, this.bgPaint);
                    android.graphics.Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                    // The baseline centres the text in the bar. With sectionHeight 108 and font
                    // metrics top -45 and bottom 15, the text is 60 high, so the baseline is
                    // limitY - 24 - 15. That leaves 24 pixels above and below the glyphs.
                    c.drawText(currPinyin, left + this.textMargin, (((float) limitY) - (((float) this.sectionHeight) - (fontMetrics.bottom - fontMetrics.top)) / 2.0f) - fontMetrics.bottom, this.textPaint);
                }
                // Updated after every child, so another header is drawn only where the letter
                // changes between neighbouring visible children.
                prePinyin = currPinyin;
            }
        } catch (Exception e) {
            // Any exception while drawing, such as a position outside countryCodes, is logged. The
            // remaining children get no headers for this frame.
            CommonUtils.logException(e);
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap reserved here is where onDrawOver paints the in-list header. Its size is
        // sectionHeight, so the bar exactly fills it.
        if (parent.getChildAdapterPosition(view) == 0 || isSectionStart(parent.getChildAdapterPosition(view))) {
            outRect.top = this.sectionHeight;
        }
    }

    /**
     * A position starts a section when its letter differs from the previous item's letter, and
     * position 0 always does. Example: letters A, A, B make positions 0 and 2 section starts.
     */
    private boolean isSectionStart(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = CountryIndexDecoration.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3af74682f0aea0d0ad2405e6c21e233a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3af74682f0aea0d0ad2405e6c21e233a")).booleanValue();
        } else if (position == 0) {
            return true;
        } else {
            return !this.countryCodes.get(position).getPyFirst().equals(this.countryCodes.get(position - 1).getPyFirst());
        }
    }
}
