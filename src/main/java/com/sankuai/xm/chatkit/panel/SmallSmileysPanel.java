/*
 * Shows a paged grid of small smileys and sends a tapped one to a bound EditText and to a
 * listener. showSmileys stores the parser and its Smileys set, then refresh splits the codes into
 * pages sized by the style, and SmileyPagerAdapter builds one GridView per page, each backed by
 * its own SmileysAdapter. Each grid may end with a delete cell: tapping it sends a delete key to
 * the EditText, while tapping a smiley replaces the EditText's selection with the parser's spanned
 * text. The style is read both when pages are split and later when each grid is built, so it
 * should be set before showSmileys.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.CirclePageIndicator;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmallSmileysPanel extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by showSmileys; the click handler uses it to turn a code into spanned text, so
     * grids exist only after it is set.
     */
    private SmileyParser mSmileyParser;
    /**
     * Supplies codes, drawables and names through its source for paging, icons and labels.
     */
    private Smileys mSmileys;
    private PageIndicator mPageIndicator;
    private ViewPager mViewPager;
    private OnSmileySelectListener mOnSmileySelectListener;
    /**
     * Optional target for inserted smileys and delete keys; while null, taps only reach the
     * listener.
     */
    private EditText mEditText;
    /**
     * Null or non-positive fields mean the built-in defaults are used.
     */
    private SmileysStyle mStyle;
    private int DEFAULT_COUNT_PER_LINE;
    private int DEFAULT_LINE_PER_PAGE;

    /**
     * Each constructor runs the same body: when PatchProxy reports support, the call goes to
     * accessDispatch and neither the defaults nor init run; otherwise the defaults are set and
     * init inflates the layout.
     */
    public SmallSmileysPanel(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5957f82aef7e248993f77046e186f20c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5957f82aef7e248993f77046e186f20c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.DEFAULT_COUNT_PER_LINE = 7;
        this.DEFAULT_LINE_PER_PAGE = 3;
        init();
    }

    public SmallSmileysPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7442edc5ef77a7ab3c8743970ed13de3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7442edc5ef77a7ab3c8743970ed13de3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.DEFAULT_COUNT_PER_LINE = 7;
        this.DEFAULT_LINE_PER_PAGE = 3;
        init();
    }

    public SmallSmileysPanel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "d8c473a92e79b96a2459b4ad704b6382", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "d8c473a92e79b96a2459b4ad704b6382", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.DEFAULT_COUNT_PER_LINE = 7;
        this.DEFAULT_LINE_PER_PAGE = 3;
        init();
    }

    /**
     * Only stores the style; pages already built keep their split until showSmileys runs again.
     */
    public void setSmileysStyle(SmileysStyle smileysStyle) {
        this.mStyle = smileysStyle;
    }

    /**
     * Needs a parser whose getSmileys result has a source, since refresh reads its codes at once
     * and the grids read icons and names from it.
     */
    public void showSmileys(SmileyParser smileyParser) {
        if (PatchProxy.isSupport(new Object[]{smileyParser}, this, changeQuickRedirect, false, "5b4cd69bbd275e8c479537a54982b3ec", 6917529027641081856L, new Class[]{SmileyParser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smileyParser}, this, changeQuickRedirect, false, "5b4cd69bbd275e8c479537a54982b3ec", new Class[]{SmileyParser.class}, Void.TYPE);
            return;
        }
        this.mSmileyParser = smileyParser;
        this.mSmileys = smileyParser.getSmileys();
        refresh();
    }

    public void setOnSmileySelectListener(OnSmileySelectListener onSmileySelectListener) {
        this.mOnSmileySelectListener = onSmileySelectListener;
    }

    /**
     * The bound EditText receives smiley text at its selection and delete key events from the
     * delete cell.
     */
    public void bindEditText(EditText editText) {
        this.mEditText = editText;
    }

    /**
     * Inflates with attachToRoot true so the layout's children join this panel and findViewById
     * can find the indicator and the pager.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "573579d7194467a8db7cb7de1c08e726", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "573579d7194467a8db7cb7de1c08e726", new Class[0], Void.TYPE);
            return;
        }
        setBackgroundColor(getResources().getColor(R.color.xmui_smiley_pannel_bg));
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_smileys_layout, this, true);
        // The view with id indicator must be a CirclePageIndicator or this cast fails.
        this.mPageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56949d332c47198ccd92a043a3acb08b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56949d332c47198ccd92a043a3acb08b", new Class[0], Void.TYPE);
            return;
        }
        // Arrays.asList gives a fixed-size view of the codes; each page is a subList view into it,
        // not a copy.
        List asList = Arrays.asList(this.mSmileys.source.getCodes());
        ArrayList arrayList = new ArrayList();
        int size = asList.size();
        int countPerPage = getCountPerPage();
        // split the codes into pages, always at least one page
        int i = 0;
        // The do-while always adds a first page, so an empty code list still yields one empty
        // page. With 20 per page and 45 codes it adds [0,20), [20,40) and [40,45), then stops
        // because 3*20 is not below 45.
        do {
            arrayList.add(asList.subList(i * countPerPage, Math.min((i * countPerPage) + countPerPage, size)));
            i++;
        } while (i * countPerPage < size);
        this.mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.xmui_smileys_page_margin));
        // A fresh adapter replaces any earlier one, so calling showSmileys again rebuilds every
        // page.
        this.mViewPager.setAdapter(new SmileyPagerAdapter(arrayList));
        // Runs after setAdapter so the indicator sees the new page count.
        this.mPageIndicator.setViewPager(this.mViewPager);
    }

    /**
     * Uses 3 lines when there is no style or its linesPerPage is zero or negative.
     */
    private int getLinesPerPage() {
        if (this.mStyle == null || this.mStyle.linesPerPage <= 0) {
            return 3;
        }
        return this.mStyle.linesPerPage;
    }

    /**
     * Falls back to 8 columns on displays wider than 720 pixels and 7 otherwise, e.g. 1080 pixels
     * gives 8; a positive style value overrides this.
     */
    private int getCountPerLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26270414e619834728bbde18e8103eb0", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26270414e619834728bbde18e8103eb0", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.mStyle == null || this.mStyle.countPerLine <= 0) {
            return getResources().getDisplayMetrics().widthPixels > 720 ? 8 : 7;
        }
        return this.mStyle.countPerLine;
    }

    /**
     * With no style the delete cell is on, matching the delEnable default of SmileysStyle.
     */
    private boolean isDelEnable() {
        return this.mStyle == null || this.mStyle.delEnable;
    }

    /**
     * Product of lines and columns, less one slot when the delete cell is on. E.g. 3 lines of 7
     * with delete gives 20 codes per page, leaving the 21st cell for delete.
     */
    private int getCountPerPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3eb8d671a92872855e1ec3982222071", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3eb8d671a92872855e1ec3982222071", new Class[0], Integer.TYPE)).intValue();
        }
        int linesPerPage = getLinesPerPage() * getCountPerLine();
        if (isDelEnable()) {
            linesPerPage--;
        }
        return linesPerPage;
    }

    /**
     * Turns each page of codes into a GridView created on demand and removed when the pager drops
     * it.
     */
    private class SmileyPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One list of codes per page, in page order, as built by refresh.
         */
        private List<List<String>> mCodeGroup;

        public SmileyPagerAdapter(List<List<String>> list) {
            if (PatchProxy.isSupport(new Object[]{SmallSmileysPanel.this, list}, this, changeQuickRedirect, false, "c65e1e95553a670ceeff4a03c800850a", 6917529027641081856L, new Class[]{SmallSmileysPanel.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SmallSmileysPanel.this, list}, this, changeQuickRedirect, false, "c65e1e95553a670ceeff4a03c800850a", new Class[]{SmallSmileysPanel.class, List.class}, Void.TYPE);
            } else {
                this.mCodeGroup = list;
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "346a282685788bec9912cb6d542b9458", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "346a282685788bec9912cb6d542b9458", new Class[0], Integer.TYPE)).intValue();
            }
            return this.mCodeGroup.size();
        }

        @Override // android.support.v4.view.PagerAdapter
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "eff49e325d24e54f6ac1dd133aa0489b", 6917529027641081856L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "eff49e325d24e54f6ac1dd133aa0489b", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // The pager drops the page's grid from its container; a later visit inflates a new
                // grid.
                viewGroup.removeView((View) obj);
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the grid itself as the page key, so identity comparison is
            // enough.
            return view == obj;
        }

        @Override // android.support.v4.view.PagerAdapter
        public View instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "c46fbc18674338b4be36188d3796d945", 6917529027641081856L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "c46fbc18674338b4be36188d3796d945", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            // Each page gets its own adapter; isDelEnable is read now, so a style changed after
            // refresh can change the grid without changing the page split.
            final SmileysAdapter smileysAdapter = new SmileysAdapter(this.mCodeGroup.get(i), SmallSmileysPanel.this.isDelEnable());
            GridView gridView = (GridView) View.inflate(viewGroup.getContext(), R.layout.xmui_smiley_grid, null);
            // Columns come from the same getCountPerLine used for the split, so each line fills
            // exactly when the style is unchanged.
            gridView.setNumColumns(SmallSmileysPanel.this.getCountPerLine());
            gridView.setAdapter(smileysAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.AdapterView.OnItemClickListener
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9e51fc5dba2a819e83b4a5aab558e4f0", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9e51fc5dba2a819e83b4a5aab558e4f0", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // The adapter that built the grid resolves the tapped position, so the delete
                    // cell is found by its code and not by its position.
                    String code = smileysAdapter.getItem(position);
                    if (SmileysAdapter.DEL_CODE.equals(code)) {
                        if (SmallSmileysPanel.this.mEditText != null) {
                            // Sends a key-down for delete so the EditText removes text as if the
                            // delete key were pressed.
                            SmallSmileysPanel.this.mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        }
                        if (SmallSmileysPanel.this.mOnSmileySelectListener != null) {
                            SmallSmileysPanel.this.mOnSmileySelectListener.onClickedDel();
                        }
                    } else {
                        // The parser turns the code into spanned text, the same value given to
                        // both the EditText and the listener.
                        CharSequence smiley = SmallSmileysPanel.this.mSmileyParser.addSmileySpans(code);
                        if (SmallSmileysPanel.this.mEditText != null) {
                            // replace the current selection with the smiley
                            int selectionStart = SmallSmileysPanel.this.mEditText.getSelectionStart();
                            int selectionEnd = SmallSmileysPanel.this.mEditText.getSelectionEnd();
                            SmallSmileysPanel.this.mEditText.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), smiley, 0, smiley.length());
                        }
                        if (SmallSmileysPanel.this.mOnSmileySelectListener != null) {
                            // The listener hears of the smiley after the EditText has already been
                            // changed.
                            SmallSmileysPanel.this.mOnSmileySelectListener.onSelectedSmallSmiley(smiley);
                        }
                    }
                }
            });
            // The grid takes the pager's full width (-1, MATCH_PARENT) and wraps its height (-2,
            // WRAP_CONTENT).
            viewGroup.addView(gridView, -1, -2);
            return gridView;
        }
    }

    /**
     * Backs one page's grid: the page's codes plus, when enabled, a delete cell at the end.
     */
    private class SmileysAdapter extends BaseAdapter {
        /**
         * Sentinel code marking the delete cell; the constructor appends the same literal, and
         * getView and the click handler compare against it with equals.
         */
        public static final String DEL_CODE = "";
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> mCodeList;
        /**
         * Decided once per adapter, so every cell in one grid uses the same layout and reused
         * views keep a matching holder.
         */
        private boolean mHasText;

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public long getItemId(int i) {
            return i;
        }

        public SmileysAdapter(List<String> list, boolean z) {
            if (PatchProxy.isSupport(new Object[]{SmallSmileysPanel.this, list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a1a9a714065c80edb9537340d7aba0b6", 6917529027641081856L, new Class[]{SmallSmileysPanel.class, List.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SmallSmileysPanel.this, list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a1a9a714065c80edb9537340d7aba0b6", new Class[]{SmallSmileysPanel.class, List.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Copies the page into a new ArrayList because the page is a subList of a fixed-size
            // Arrays.asList list, on which add is not supported.
            this.mCodeList = new ArrayList();
            this.mCodeList.addAll(list);
            if (z) {
                this.mCodeList.add("");
            }
            // Computed after the list is filled, so it looks at the first code of this page.
            this.mHasText = hasText();
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "1020980b46537d3d158e4ed0f0947a9c", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "1020980b46537d3d158e4ed0f0947a9c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A new cell gets a holder stored as its tag; a recycled cell reuses that holder,
            // which is safe only because every cell in this grid was built from the same layout.
            if (view == null) {
                holder = new Holder();
                if (this.mHasText) {
                    view = View.inflate(viewGroup.getContext(), R.layout.xmui_small_smiley_text, null);
                    holder.nameView = (TextView) view.findViewById(R.id.smiley_name);
                } else {
                    view = View.inflate(viewGroup.getContext(), R.layout.xmui_small_smiley, null);
                }
                holder.iconView = (ImageView) view.findViewById(R.id.smiley_icon);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            String code = getItem(i);
            // The delete cell shows the delete drawable and hides its label, if the cell has one.
            if (DEL_CODE.equals(code)) {
                holder.iconView.setImageResource(R.drawable.xmui_ic_del_btn_normal);
                if (holder.nameView != null) {
                    holder.nameView.setVisibility(View.GONE);
                }
            } else {
                holder.iconView.setImageDrawable(SmallSmileysPanel.this.mSmileys.source.getDrawable(code));
                if (holder.nameView != null) {
                    holder.nameView.setVisibility(View.VISIBLE);
                }
            }
            // The label text is set on every text cell, including the delete cell whose label is
            // hidden.
            if (holder.nameView != null) {
                holder.nameView.setText(SmallSmileysPanel.this.mSmileys.source.getName(code));
            }
            return view;
        }

        /**
         * Caches the cell's icon and optional name views; nameView stays null in the icon-only
         * layout.
         */
        private class Holder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ImageView iconView;
            public TextView nameView;

            private Holder() {
            }
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca25352da62e387daa6dc346f906689a", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca25352da62e387daa6dc346f906689a", new Class[0], Integer.TYPE)).intValue();
            }
            return this.mCodeList.size();
        }

        @Override // android.widget.Adapter
        public String getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4973dc4f266cd4a13aed0ef06c0005df", 6917529027641081856L, new Class[]{Integer.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4973dc4f266cd4a13aed0ef06c0005df", new Class[]{Integer.TYPE}, String.class);
            }
            return this.mCodeList.get(i);
        }

        /**
         * True only if the list is non-empty and the source gives a non-empty name for the first
         * code; that one code decides the layout for the whole grid.
         */
        private boolean hasText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec57b592c53192c7d4da526b5322cb1a", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec57b592c53192c7d4da526b5322cb1a", new Class[0], Boolean.TYPE)).booleanValue();
            }
            return (CollectionUtils.isEmpty(this.mCodeList) || TextUtils.isEmpty(SmallSmileysPanel.this.mSmileys.source.getName(this.mCodeList.get(0)))) ? false : true;
        }
    }

    /**
     * Layout options for the panel: countPerLine and linesPerPage count as unset at zero or below,
     * and delEnable starts as true.
     */
    public static class SmileysStyle {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int countPerLine;
        public boolean delEnable = true;
        public int linesPerPage;
    }

    /**
     * Called on the UI thread from the grid click handler, after any change to the bound EditText.
     */
    public interface OnSmileySelectListener {
        void onClickedDel();

        void onSelectedSmallSmiley(CharSequence charSequence);
    }
}
