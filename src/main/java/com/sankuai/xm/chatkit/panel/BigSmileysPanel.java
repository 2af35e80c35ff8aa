/*
 * Shows the codes of a Smileys set as pages of icon grids, each cell with a name under its icon.
 * showSmileys stores the set, and refresh splits its codes into groups of COUNT_PER_PAGE.
 * SmileyPagerAdapter builds one GridView per group, and each grid is backed by its own
 * SmileysAdapter. mSmileys is shared state: the grid adapters read drawables and names from its
 * source, and the click callbacks pass it on. init must run before refresh, because refresh uses
 * the pager and indicator that init finds; every constructor calls init unless PatchProxy
 * redirects the call.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.CirclePageIndicator;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BigSmileysPanel extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Smileys mSmileys;
    private PageIndicator mPageIndicator;
    private ViewPager mViewPager;
    private OnSmileyClickListener mOnSmileyClickListener;
    private OnSmileyLongClickListener mOnSmileyLongClickListener;

    /**
     * Columns per grid row; createPage also passes this value to GridView.setNumColumns.
     */
    private int COUNT_PER_LINE = 5;
    /**
     * Cells per page: two rows of COUNT_PER_LINE, so 10 with the default of 5. The value is
     * computed once when the field is initialized, so a later change to COUNT_PER_LINE does not
     * change it.
     */
    private int COUNT_PER_PAGE = COUNT_PER_LINE * 2;

    public BigSmileysPanel(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "66c9ecf9148a52b46c3975dcd3097223", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "66c9ecf9148a52b46c3975dcd3097223", new Class[]{Context.class}, void.class);
            return;
        }
        // Inflates the layout and looks up the pager and indicator; all three constructors end
        // here.
        init();
    }

    public BigSmileysPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "03cab541848e477615be426ad1e2c2d2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "03cab541848e477615be426ad1e2c2d2", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        init();
    }

    public BigSmileysPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "34d108585e2550d8fa86d7eb3349dd2c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "34d108585e2550d8fa86d7eb3349dd2c", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        init();
    }

    /**
     * 展示表情包
     */
    public void showSmileys(final Smileys smileys) {
        // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, the call goes
        // to accessDispatch and the rest of the body is skipped; the same check opens most methods
        // in these files.
        if (PatchProxy.isSupport(new Object[]{smileys}, this, changeQuickRedirect, false, "dadcff11a8bace83f7ad5ed17e2c5bd3", 6917529027641081856L, new Class[]{Smileys.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{smileys}, this, changeQuickRedirect, false, "dadcff11a8bace83f7ad5ed17e2c5bd3", new Class[]{Smileys.class}, void.class);
            return;
        }
        // The set is kept because getView and both click callbacks read it later, after refresh
        // has returned.
        this.mSmileys = smileys;
        // smileys must not be null, since refresh reads its source right away.
        refresh();
    }

    /**
     * 设置表情点击监听器
     */
    public void setOnSmileyClickListener(OnSmileyClickListener listener) {
        // A null listener makes taps do nothing. The field is read at each tap, so the listener
        // can be set before or after showSmileys.
        mOnSmileyClickListener = listener;
    }

    /**
     * 设置表情长按监听器
     */
    public void setOnSmileyLongClickListener(OnSmileyLongClickListener listener) {
        // With no listener, a long press returns false to the grid.
        mOnSmileyLongClickListener = listener;
    }

    public void setSmileyStyle(SmileysStyle style) {
    }

    /**
     * 自定义表情点击监听器
     */
    public interface OnSmileyClickListener {
        /**
         * Receives the tapped cell's code and the Smileys set shown at the time of the tap.
         */
        public void onBigSmileyClicked(String code, Smileys smileys);
    }

    /**
     * 自定义表情长按监听器
     */
    public interface OnSmileyLongClickListener {
        /**
         * The return value goes back to the GridView as whether the long press was consumed.
         */
        public boolean onBigSmileyLongClicked(String code, Smileys smileys);
    }

    public static class SmileysStyle {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /*****************************************内部实现***********************************************/

    @SuppressWarnings("ConstantConditions")
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f29d386d51dbb8e438a559e18fdd527", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f29d386d51dbb8e438a559e18fdd527", new Class[0], void.class);
            return;
        }
        // The layout is inflated into this view with attachToRoot set to true, so it must contain
        // the indicator and pager ids looked up below.
        setBackgroundColor(getResources().getColor(R.color.xmui_smiley_pannel_bg));
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_smileys_layout, this, true);
        // The found view is cast to CirclePageIndicator, so the layout's indicator view must be of
        // that type.
        mPageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c884d6b2a04122afaa6d8bf6a4dc320", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c884d6b2a04122afaa6d8bf6a4dc320", new Class[0], void.class);
            return;
        }
        // Arrays.asList gives a fixed-size list backed by the codes array, and the subLists below
        // are views of it rather than copies.
        final List<String> totalCodes = Arrays.asList(mSmileys.source.getCodes());
        List<List<String>> codeGroup = new ArrayList<>();
        final int total = totalCodes.size();
        // always at least one page, even when there are no codes
        int i = 0, pages = 0;
        // Worked example with 10 per page and 23 codes: the pages cover 0-10, 10-20 and 20-23,
        // then i becomes 30 and the loop stops. With 0 codes, one empty sublist 0-0 is added.
        do {
            final int start = i;
            // Math.min clips the last page so that subList never reads past total.
            final int end = Math.min(start + COUNT_PER_PAGE, total);
            List<String> codes = totalCodes.subList(start, end);
            codeGroup.add(codes);
            // The next start is derived from the page count: after page 1, i = 1 * 10 = 10.
            i = ++pages * COUNT_PER_PAGE;
        } while (i < total);
        // The gap between pages comes from a dimension resource, in pixels.
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.xmui_smileys_page_margin));
        // Each refresh installs a new adapter, which replaces every page from the previous set.
        mViewPager.setAdapter(new SmileyPagerAdapter(codeGroup));
        // This runs after setAdapter, so the indicator is bound to a pager that already has the
        // new pages.
        mPageIndicator.setViewPager(mViewPager);
    }

    /**
     * Builds each page on demand as a GridView over one code group. The page view itself is the
     * key object returned by instantiateItem.
     */
    private class SmileyPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The groups from refresh, one per page, held as passed in.
         */
        private List<List<String>> mCodeGroup;

        public SmileyPagerAdapter(List<List<String>> codeGroup) {
            if (PatchProxy.isSupport(new Object[]{BigSmileysPanel.this, codeGroup}, this, changeQuickRedirect, false, "68ed34fef11d9425abdd96f45dcab452", 6917529027641081856L, new Class[]{BigSmileysPanel.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{BigSmileysPanel.this, codeGroup}, this, changeQuickRedirect, false, "68ed34fef11d9425abdd96f45dcab452", new Class[]{BigSmileysPanel.class, List.class}, void.class);
                return;
            }
            mCodeGroup = codeGroup;
        }

        @Override
        public int getCount() {
            // Page count equals the number of groups, which refresh makes at least one.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e64201c4ba5a55b0cff1baf0842e69a2", 6917529027641081856L, new Class[0], int.class) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e64201c4ba5a55b0cff1baf0842e69a2", new Class[0], int.class)).intValue() : mCodeGroup.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so a page matches only itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "55d4ff4421fb45de80899e5c4658bdca", 6917529027641081856L, new Class[]{ViewGroup.class, int.class, Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "55d4ff4421fb45de80899e5c4658bdca", new Class[]{ViewGroup.class, int.class, Object.class}, void.class);
                return;
            }
            // Removes the grid that createPage added; pages are not recycled.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // createPage adds the view to the container and also returns it as the page key.
            return createPage(container, position);
        }

        public View createPage(ViewGroup parent, int position) {
            View view;
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, "652b13548ad4b4a50720e868ae390228", 6917529027641081856L, new Class[]{ViewGroup.class, int.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, "652b13548ad4b4a50720e868ae390228", new Class[]{ViewGroup.class, int.class}, View.class);
            } else {
                // Each page gets its own SmileysAdapter. The listeners below capture that adapter
                // to map a grid position back to a code.
                final SmileysAdapter adapter = new SmileysAdapter(mCodeGroup.get(position));
                // Inflated without a parent; the layout root must be a GridView, given the cast on
                // the next line.
                view = View.inflate(parent.getContext(), R.layout.xmui_smiley_grid, null);
                GridView gridView = (GridView) view;
                // A full page of 10 cells therefore shows as 2 rows of 5.
                gridView.setNumColumns(COUNT_PER_LINE);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d50579b8bfa6c26287472e1ff20067de", 6917529027641081856L, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d50579b8bfa6c26287472e1ff20067de", new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
                            return;
                        }
                        // position is relative to this page's grid. For example, the third cell on
                        // the second page is position 2, which maps to overall code index 12.
                        String code = adapter.getCode(position);
                        // The listener is checked at tap time, so one set after the page was built
                        // still receives the event.
                        if (mOnSmileyClickListener != null) {
                            mOnSmileyClickListener.onBigSmileyClicked(code, mSmileys);
                        }
                    }
                });
                gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "99a8f405eded9646e90534ff598029ba", 6917529027641081856L, new Class[]{AdapterView.class, View.class, int.class, long.class}, boolean.class)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "99a8f405eded9646e90534ff598029ba", new Class[]{AdapterView.class, View.class, int.class, long.class}, boolean.class)).booleanValue();
                        } else {
                            String code = adapter.getCode(position);
                            // Without a listener, the long press is reported as not consumed.
                            return mOnSmileyLongClickListener != null ? mOnSmileyLongClickListener.onBigSmileyLongClicked(code, mSmileys) : false;
                        }
                    }
                });
                // The page matches the pager's width, and its height wraps the grid's rows.
                parent.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            return view;
        }

    }

    /**
     * Binds one page's codes to grid cells; each cell shows the drawable and name that
     * mSmileys.source gives for its code.
     */
    private class SmileysAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<String> mCodeList;

        public SmileysAdapter(List<String> codeList) {
            if (PatchProxy.isSupport(new Object[]{BigSmileysPanel.this, codeList}, this, changeQuickRedirect, false, "b697336d0888aa6c05608ba8e3e95bd8", 6917529027641081856L, new Class[]{BigSmileysPanel.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{BigSmileysPanel.this, codeList}, this, changeQuickRedirect, false, "b697336d0888aa6c05608ba8e3e95bd8", new Class[]{BigSmileysPanel.class, List.class}, void.class);
                return;
            }
            // Copies the group's elements into a new ArrayList, so the adapter no longer holds the
            // subList view of the codes array.
            mCodeList = new ArrayList<>();
            mCodeList.addAll(codeList);
        }

        @Override
        public int getCount() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ae4a933203202a649c927f52fa32db", 6917529027641081856L, new Class[0], int.class) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ae4a933203202a649c927f52fa32db", new Class[0], int.class)).intValue() : mCodeList.size();
        }

        @Override
        public Object getItem(int position) {
            return getCode(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position within this page, not anything derived from the code.
            return position;
        }

        public String getCode(int position) {
            // ArrayList.get throws IndexOutOfBoundsException for a position outside this page's
            // codes.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2203d9e13be0846ea96fb6066cb0e4dc", 6917529027641081856L, new Class[]{int.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2203d9e13be0846ea96fb6066cb0e4dc", new Class[]{int.class}, String.class) : mCodeList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "dc3865bf1f8ad588bfaec4e9cecf29c5", 6917529027641081856L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "dc3865bf1f8ad588bfaec4e9cecf29c5", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            } else {
                // Reuses a recycled cell when the grid supplies one; otherwise it inflates a new
                // cell without a parent.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.xmui_big_smiley, null);
                }
                view = convertView;
                String code = getCode(position);
                ImageView iconView = (ImageView) view.findViewById(R.id.smiley_icon);
                // The drawable and name are looked up from the current mSmileys on every bind, not
                // cached per cell.
                iconView.setImageDrawable(mSmileys.source.getDrawable(code));
                TextView nameView = (TextView) view.findViewById(R.id.smiley_name);
                nameView.setText(mSmileys.source.getName(code));
                // The cell is tagged with its code, the same value that the click listeners look
                // up by position.
                view.setTag(getCode(position));
            }
            return view;
        }
    }
}
