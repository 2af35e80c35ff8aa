/*
 * Draws one RadioButton dot per page in a horizontal row and keeps at most one of them checked,
 * following a ViewPager. The child views are the page count itself. setPageCount rebuilds every
 * dot, wraps the checked index with computeCheckedPosition and reapplies the show mode, while
 * setCheckedPosition only flips the old and new dots. Once a pager is attached, registerViewPager
 * rebuilds from the pager's adapter and subscribes both as a page-change listener and, through
 * adapterObserver, to adapter changes; those changes call registerViewPager again. Item layout and
 * drawable come from constructor arguments or XML attributes, and the default dot layout is used
 * when inflation fails or yields no RadioButton.
 */
package com.sankuai.waimai.gallery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused", "ALL"})
public class SimplePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    // Visibility rules applied by updateVisibility: MODE_ONE always shows, MODE_TWO needs at least
    // one page, and MODE_THREE needs at least two. Any other value behaves like MODE_ONE.
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = MODE_ONE + 1;
    public static final int MODE_THREE = MODE_TWO + 1;
    public static final String TAG = "SimplePageIndicator";
    public static final int defaultItemLayoutRes;
    // Means no dot is checked. checkedPosition holds it when there are no pages or the requested
    // index is negative.
    public static final int INVALID_POSITION = -1;

    static {
        Paladin.record(-4922523084013019010L);
        defaultItemLayoutRes = Paladin.trace(R.layout.gallery_comment_image_view_indicator_dot);
    }

    public final LayoutInflater inflater;
    public int showMode;
    public int itemLayoutRes;
    public int itemDrawableRes;
    // Index of the checked dot, or INVALID_POSITION. setPageCount and setCheckedPosition store it
    // only after computeCheckedPosition has wrapped it into range.
    public int checkedPosition;
    // Set only by attachToViewPager; registerViewPager does nothing while it is null.
    public ViewPager viewPager;

    public SimplePageIndicator(Context context, int initPageCount, int initItemLayoutRes, int initItemDrawableRes) {
        super(context);
        showMode = MODE_ONE;
        itemLayoutRes = defaultItemLayoutRes;
        itemDrawableRes = 0;
        checkedPosition = INVALID_POSITION;
        viewPager = null;
        // Each adapter data change rebuilds the dots from the pager through registerViewPager.
        adapterObserver = new DataSetObserver() {

            public final void onChanged() {
                super.onChanged();
                registerViewPager();
            }

        };
        inflater = LayoutInflater.from(context);
        itemDrawableRes = initItemDrawableRes;
        // needUpdate is false because no dots exist yet; a non-positive layout id keeps the
        // default layout.
        setItemLayoutRes(initItemLayoutRes, false);
        // The first page is checked when the count is positive; a negative count leaves the row
        // empty.
        setPageCount(initPageCount, 0);
        init();
    }

    public SimplePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMode = MODE_ONE;
        itemLayoutRes = defaultItemLayoutRes;
        itemDrawableRes = 0;
        checkedPosition = INVALID_POSITION;
        viewPager = null;
        adapterObserver = new DataSetObserver() {

            public final void onChanged() {
                super.onChanged();
                registerViewPager();
            }

        };
        inflater = LayoutInflater.from(context);
        // The indices below follow this array's order: 0 checkedPosition, 1 childCount, 2
        // childDrawable, 3 childLayout.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.checkedPosition, R.attr.childCount, R.attr.childDrawable, R.attr.childLayout});
        itemLayoutRes = ta.getResourceId(3, itemLayoutRes);
        itemDrawableRes = ta.getResourceId(2, itemDrawableRes);
        // Stored as given; it is wrapped into range only when dots are built.
        checkedPosition = ta.getInteger(0, checkedPosition);
        final int pageCount = ta.getInteger(1, -1);
        // Dots are built only for a positive childCount. Otherwise the row starts empty and
        // checkedPosition keeps the raw attribute value.
        if (pageCount > 0) {
            setPageCount(pageCount, checkedPosition);
        }
        ta.recycle();
        init();
    }

    private ViewPager.OnPageChangeListener registerViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4fe958ac0c5ade0d1bea1419319bdb2", 4611686018427387904L)) {
            return (ViewPager.OnPageChangeListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4fe958ac0c5ade0d1bea1419319bdb2");
        }
        ViewPager real_pager = viewPager;
        // Without a pager or an adapter, nothing is rebuilt or subscribed, and null is returned.
        if (real_pager == null || real_pager.getAdapter() == null) {
            return null;
        }
        PagerAdapter adapter = real_pager.getAdapter();
        // Example: with 4 pages and item 6 current, dot 2 is checked after wrapping.
        setPageCount(adapter.getCount(), real_pager.getCurrentItem());
        try {
            // The same observer is registered on every call, including calls made from its own
            // onChanged. A repeat registration throws IllegalStateException, which is logged and
            // reported so the listener setup below still runs.
            adapter.registerDataSetObserver(adapterObserver);
        } catch (IllegalStateException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        // Removing before adding keeps this indicator registered once as a page-change listener,
        // however often this runs.
        real_pager.removeOnPageChangeListener(this);
        real_pager.addOnPageChangeListener(this);
        return this;
    }

    public final DataSetObserver adapterObserver;
    public static ChangeQuickRedirect changeQuickRedirect;

    private void init() {
        setOrientation(HORIZONTAL);
        // In a layout preview in debug mode, an empty indicator shows five dots with the third one
        // checked.
        if (AppEnv.isDebugMode() && isInEditMode() && getPageCount() == 0) {
            setPageCount(5, 2);
        }
    }


    public void setShowMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "8bbb16667470cbe64dc9f218351ddcd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "8bbb16667470cbe64dc9f218351ddcd6");
            return;
        }
        setShowMode(mode, true);
    }

    // With applyImmediately false, only the mode is stored; it takes effect on the next
    // setPageCount or visibility update.
    public void setShowMode(int mode, boolean applyImmediately) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Byte(applyImmediately ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "54c2d3be4b0bfd3d5edfadf26ce4c7a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode), new Byte(applyImmediately ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "54c2d3be4b0bfd3d5edfadf26ce4c7a4");
            return;
        }
        showMode = mode;
        if (applyImmediately) {
            updateVisibility();
        }
    }


    public int getPageCount() {
        // Every child counts as a page, so the dot count is the child count.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ec5ac48aa5a01d9df8e8e2c96109a91", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ec5ac48aa5a01d9df8e8e2c96109a91")).intValue() : getChildCount();
    }

    private int computeCheckedPosition(final int pageCount, final int candidatePosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCount), new Integer(candidatePosition)}, this, changeQuickRedirect, false, "f487dd2d33b95726bf92d854bbdf9f45", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(pageCount), new Integer(candidatePosition)}, this, changeQuickRedirect, false, "f487dd2d33b95726bf92d854bbdf9f45")).intValue();
        }
        // Example: with 5 pages, candidate 7 gives 2. Candidate -1, or 0 pages, gives
        // INVALID_POSITION.
        if (pageCount <= 0 || candidatePosition < 0) {
            return INVALID_POSITION;
        }
        return candidatePosition >= pageCount ? candidatePosition % pageCount : candidatePosition;
    }

    public void setPageCount(int pageCount, int checkPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCount), new Integer(checkPosition)}, this, changeQuickRedirect, false, "4814fc5fe5e9dad1eb78ef066ed1f39a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageCount), new Integer(checkPosition)}, this, changeQuickRedirect, false, "4814fc5fe5e9dad1eb78ef066ed1f39a");
            return;
        }
        // Negative counts are ignored entirely. Zero clears all dots and sets checkedPosition to
        // INVALID_POSITION.
        if (pageCount < 0) {
            return;
        }
        checkedPosition = computeCheckedPosition(pageCount, checkPosition);
        // All dots are recreated, so state on the old children is lost and the current layout and
        // drawable settings apply to every new dot.
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            addView(createItemView(i == checkedPosition));
        }
        updateVisibility();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(final int candidatePosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(candidatePosition)}, this, changeQuickRedirect, false, "56b7bf90152a3db5c2211cf9e1488e17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(candidatePosition)}, this, changeQuickRedirect, false, "56b7bf90152a3db5c2211cf9e1488e17");
            return;
        }
        // The position is wrapped against the current dot count, so pager positions past the end
        // cycle round.
        final int updatePosition = computeCheckedPosition(getPageCount(), candidatePosition);
        // Invalid or unchanged positions change nothing.
        if (updatePosition != INVALID_POSITION && updatePosition != checkedPosition) {
            // The previous dot is unchecked first. When it was INVALID_POSITION, getChildAt
            // returns null and setItemChecked skips it.
            setItemChecked(checkedPosition, false);
            setItemChecked(checkedPosition = updatePosition, true);
        }
    }

    private ViewPager.OnPageChangeListener attachToViewPager(ViewPager pager) {
        if (PatchProxy.isSupport(new Object[]{pager}, this, changeQuickRedirect, false, "e7fb5b33bb86a3ac1113d6cee6adcb98", 4611686018427387904L)) {
            return (ViewPager.OnPageChangeListener) PatchProxy.accessDispatch(new Object[]{pager}, this, changeQuickRedirect, false, "e7fb5b33bb86a3ac1113d6cee6adcb98");
        }
        viewPager = pager;
        return registerViewPager();
    }


    private void updateVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63811be399d0585b628b5e20fb1ec1d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63811be399d0585b628b5e20fb1ec1d2");
            return;
        }
        final int pageCount = getPageCount();
        switch (showMode) {
            case MODE_THREE:
                setVisibility(pageCount > 1 ? VISIBLE : GONE);
                break;
            case MODE_TWO:
                setVisibility(pageCount > 0 ? VISIBLE : GONE);
                break;
            case MODE_ONE:
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    private void setItemLayoutRes(int itemLayoutResource, boolean needUpdate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemLayoutResource), new Byte(needUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70af7b26c864d92d301c106446aa3167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(itemLayoutResource), new Byte(needUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70af7b26c864d92d301c106446aa3167");
            return;
        }
        // Non-positive ids and the current id are ignored, so they trigger no rebuild.
        if (itemLayoutResource <= 0 || itemLayoutResource == itemLayoutRes) {
            return;
        }
        itemLayoutRes = itemLayoutResource;
        if (needUpdate) {
            // Rebuilds with the same count and checked dot so the new layout applies to the
            // existing pages.
            setPageCount(getPageCount(), checkedPosition);
        }
    }

    private void setItemChecked(final int position, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0fbf818905141ae9fdb089d088926b8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0fbf818905141ae9fdb089d088926b8c");
            return;
        }
        final View child = getChildAt(position);
        // Out-of-range positions and children that are not RadioButtons are left alone.
        if (child != null && (child instanceof RadioButton)) {
            ((RadioButton) child).setChecked(checked);
        }
    }

    private RadioButton createItemView(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "091a21c3eb82f03919c2855aed24a130", 4611686018427387904L)) {
            return (RadioButton) PatchProxy.accessDispatch(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "091a21c3eb82f03919c2855aed24a130");
        }
        View inflated = null;
        try {
            // attachToRoot is false, so the caller's addView does the adding, while layout params
            // still come from this row.
            inflated = inflater.inflate(itemLayoutRes, this, false);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        // A failed inflation, or a root that is not a RadioButton, falls back to the default dot
        // layout. The cast below relies on that layout's root being a RadioButton.
        if (inflated == null || !(inflated instanceof RadioButton)) {
            inflated = inflater.inflate(defaultItemLayoutRes, this, false);
        }
        final RadioButton appendix = (RadioButton) inflated;
        Drawable appendixDrawable = null;
        // A drawable id of 0 keeps the layout's own look. Otherwise the drawable is placed above
        // the button text at its intrinsic size, and a load failure is logged and skipped.
        if (itemDrawableRes > 0) {
            try {
                appendixDrawable = getResources().getDrawable(itemDrawableRes);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
            if (appendixDrawable != null) {
                appendix.setCompoundDrawablesWithIntrinsicBounds(null, appendixDrawable, null, null);
            }
        }
        // The checked state is always set explicitly, overriding whatever the layout declared.
        appendix.setChecked(isChecked);
        return appendix;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // A page selected in the pager moves the checked dot; the scroll callbacks above do nothing.
    public void onPageSelected(int position) {
        setCheckedPosition(position);
    }

    // Source-only marker with no members; nothing shown here reads it.
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowMode {
    }

}
