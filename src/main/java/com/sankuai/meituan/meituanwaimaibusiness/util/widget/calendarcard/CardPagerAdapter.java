/*
 * Feeds a ViewPager a practically endless run of month calendars, where page i shows the current
 * month moved forward by i months. instantiateItem builds each CalendarCard fresh, adds it to the
 * pager and returns the card itself as the page key, and destroyItem removes that same view again.
 * A listener given to setCellItemClickListener reaches only cards built after the call, because it
 * is applied at build time. No page state is saved or restored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;

import java.util.Calendar;

import pnf.this_.object.does.not.Exist;

public class CardPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setCellItemClickListener is called, so cards built before then get a null
     * listener.
     */
    private OnItemClickListener cellItemClickListener;
    private Context context;

    public CardPagerAdapter(Context context) {
        // When PatchProxy.isSupport reports true, accessDispatch runs in place of this body and
        // the context is not stored here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9c3d4860dad7580c17be0c1bf98cdfa0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9c3d4860dad7580c17be0c1bf98cdfa0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, "650a799d873680f728e2a78ec9b84d28", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, "650a799d873680f728e2a78ec9b84d28", new Class[]{View.class, Integer.TYPE}, Object.class);
        }
        // Calendar field 2 is Calendar.MONTH, so page i is i months from today; for example, i = 3
        // in November gives February of the next year.
        Calendar instance = Calendar.getInstance();
        instance.add(2, i);
        CalendarCard calendarCard = new CalendarCard(this.context);
        calendarCard.setDateDisplay(instance);
        calendarCard.refresh();
        // A listener the card already carries is kept rather than replaced.
        if (calendarCard.getOnCellItemClick() == null) {
            calendarCard.setOnCellItemClick(this.cellItemClickListener);
        }
        ((ViewPager) view).addView(calendarCard, 0);
        // Because the card doubles as the page key, isViewFromObject can compare by identity and
        // destroyItem can cast the key back to a View.
        return calendarCard;
    }

    /**
     * obj is the card returned by instantiateItem, so the cast to View holds.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "69132162205690543895b55d46e7a4ec", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "69132162205690543895b55d46e7a4ec", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        ((ViewPager) view).removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        return view == obj;
    }

    /**
     * Returning null means the pager keeps no adapter state across recreation, which is why
     * restoreState is left empty.
     */
    @Override
    public Parcelable saveState() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * Positions start at the current month, so even with Integer.MAX_VALUE pages there are none
     * for earlier months.
     */
    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return Integer.MAX_VALUE;
    }

    public final void setCellItemClickListener(OnItemClickListener listener) {
        this.cellItemClickListener = listener;
    }
}
