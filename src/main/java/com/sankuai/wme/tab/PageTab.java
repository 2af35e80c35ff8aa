/*
 * Builds and manages a horizontal row of tab views from a list of TabItem descriptors. It picks
 * one of many view builders by each item's type and wires a click handler to each view. setHeaders
 * (or setHeaderTitles) stores the list, clears the children and adds one child per item in list
 * order, so child index i stands for tabItems.get(i), and lookups by index or by tabType rely on
 * that match. selectedIndex is the shared selection state: clicks, setSelection and the bold or
 * color variants update it, set the selected flag on the children and, when a HorizontalScrollView
 * was given through setHslLayout, scroll the chosen tab into view. Count badges are drawn by two
 * binders, one generic and one that also picks a badge background from the item type.
 */
package com.sankuai.wme.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout whose children are the tab views. The constructors force horizontal orientation
 * so tabs sit side by side and weighted widths split the row's width.
 */
public class PageTab extends LinearLayout
{
    /**
     * Value of selectedIndex when no tab has been chosen. In this state getCurrentTabType returns
     * -1, and applySelection treats it like any out-of-range index and marks tab 0 selected.
     */
    public static final int NO_SELECTION = -1;
    /**
     * Shared by every PatchProxy guard in this class; each guarded method passes it to
     * PatchProxy.isSupport along with its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index of the chosen tab in tabItems, starting at NO_SELECTION. It is not reset by
     * setHeaders, so a selection made before new headers arrive is re-applied to the rebuilt
     * children. An index past the new size stays stored while tab 0 gets the selected look.
     */
    public int selectedIndex = NO_SELECTION;
    /**
     * Both hear every click, after any selection change: tabListener first, then
     * tabClickListener, set through setOnTabClickListener.
     */
    public TabClickListener tabListener;
    public TabClickListener tabClickListener;
    /**
     * The list given to setHeaders, kept by reference rather than copied. Its order fixes the
     * child order. Edits to the list or its items change lookups at once but change the views only
     * at the next setHeaders or rebuildTabs. Null means no tabs.
     */
    public List<TabItem> tabItems;
    /**
     * Threshold read by the two order-today builders. With at most 4 tabs, each such tab gets
     * weight 1 and shares the row width. With 5 or more, the weight is left off and each tab keeps
     * its wrapped width.
     */
    public static final int MAX_FIXED_TABS = 4;
    /**
     * Optional scroll container around this row, set by setHslLayout. While it is null,
     * scrollToSelected returns at once and selections never scroll.
     */
    @Nullable
    public HorizontalScrollView scrollView;

    /**
     * Runs once when the class is loaded, before any PageTab exists; the value is handed to
     * Paladin.record unchanged.
     */
    static
    {
        Paladin.record(402459676994939945L);
    }

    /**
     * Tab row built in code with no XML attributes; delegates to the two-argument form so that
     * orientation is set there.
     */
    public PageTab(Context context) {
        this(context, null);
    }

    /**
     * Horizontal orientation is required: every builder that sets width 0 with weight 1 relies on
     * a horizontal LinearLayout to share out the width.
     */
    public PageTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Form taking a default style attribute; it sets the same horizontal orientation as the
     * two-argument form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PageTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 普通Rect TabView
     */
    private View createRectTabView(Context context, TabItem item, int position) {
        // When PatchProxy.isSupport accepts this call, accessDispatch supplies the view and
        // nothing below runs; the same guard pattern opens most methods of this class. Otherwise a
        // rect tab is inflated, titled, and given a background that depends on its place in
        // tabItems.
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "b95c651922640e2b8f1931ceb10a9bcb", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "b95c651922640e2b8f1931ceb10a9bcb");
        }
        // Inflating with a null parent drops any layout params from the XML root, which is why
        // width, height and weight are set explicitly at the end.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_rect), null);
        TextView tvPageTab = view.findViewById(R.id.tv_title);
        tvPageTab.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));

        View divider = view.findViewById(R.id.iv_divider);
        // item.title is what the tab finally shows, because this call runs after the label set
        // above.
        tvPageTab.setText(item.title);

        // Position is compared with the full tabItems size, so tabItems must be set before
        // building. With one tab, position 0 is both first and last: the divider is hidden and,
        // since isFirst is tested first, the left-rounded background is used.
        boolean isLast = position == tabItems.size() - 1;
        boolean isFirst = position == 0;
        if (isLast) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        if (isFirst) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_blue_left));
        } else if (isLast) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_blue_right));
        } else {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_pageheader_rect));
        }
        // Width 0 with weight 1 gives each rect tab an equal share. For example, three rect tabs
        // in a 300 px row get 100 px each, whatever their text length.
        view.setLayoutParams(new LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * ActionBar里的普通Rect TabView
     */
    private View createActionBarRectTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "e38bf5ba2b547d4c3c0115c2fc02bfde", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "e38bf5ba2b547d4c3c0115c2fc02bfde");
        }
        // Same flow as createRectTabView, with the action-bar layout and white backgrounds; the
        // first, last and middle cases are chosen the same way.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_actionbar_rect), null);
        TextView tvPageTab = view.findViewById(R.id.tv_title);
        tvPageTab.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));

        View divider = view.findViewById(R.id.iv_divider);
        tvPageTab.setText(item.title);

        boolean isLast = position == tabItems.size() - 1;
        boolean isFirst = position == 0;
        if (isLast) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        if (isFirst) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_white_left));
        } else if (isLast) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_white_right));
        } else {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_pageheader_white_rect));
        }
        view.setLayoutParams(new LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }


    /**
     * ActionBar里的普通Rect,白色填充 TabView
     */
    private View createActionBarWhiteTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "29c0caca051a45393440f94b91dedb9c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "29c0caca051a45393440f94b91dedb9c");
        }
        // Differs from the action-bar rect builder only in its layout and in the first label,
        // which comes from the action_bar_page_tab_str string before item.title is set over it.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_actionbar_rect_white_bg), null);
        TextView tvPageTab = view.findViewById(R.id.tv_title);
        tvPageTab.setText(PoiLabelHelper.formatLabel(TextResources.getString(R.string.action_bar_page_tab_str), 0));

        View divider = view.findViewById(R.id.iv_divider);
        tvPageTab.setText(item.title);

        boolean isLast = position == tabItems.size() - 1;
        boolean isFirst = position == 0;
        if (isLast) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        if (isFirst) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_white_left));
        } else if (isLast) {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_white_right));
        } else {
            view.setBackgroundResource(Paladin.trace(R.drawable.bg_pageheader_white_rect));
        }
        view.setLayoutParams(new LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }
    /**
     * Header TabView
     */
    private View createHeaderTabView(Context context, TabItem item, boolean isLast) {
        // Used for TYPE_HEADER and for every type the dispatch chains don't match. isLast comes
        // from the caller because this builder takes no position.
        if (PatchProxy.isSupport(new Object[]{context, item, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1725a5267b871a32640f8edd0611278e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1725a5267b871a32640f8edd0611278e");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_header), null);
        TextView tvPageTab = view.findViewById(R.id.tv_title);
        tvPageTab.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
        TextView tvCount = view.findViewById(R.id.tv_count);
        View divider = view.findViewById(R.id.iv_divider);
        tvPageTab.setText(item.title);
        // The badge is filled by bindCountViewCommon, which sets only text, size and visibility.
        // No type-based background is chosen here, unlike in bindCountViewWithTab.
        bindCountViewCommon(tvCount, item.count, item.type, item.tabType);

        if (isLast) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        // Wrap-content in both directions with no weight, so header tabs take the width of their
        // content and do not stretch to fill the row.
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Bottom Tab
     */
    private View createBottomTabView(Context context, TabItem item) {
        // Builds a bottom-bar tab with an optional icon and a count badge drawn by
        // bindCountViewWithTab, sized to an equal share of the row.
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "f6908405c733093da2102c1e3355a9a7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "f6908405c733093da2102c1e3355a9a7");
        }
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_bottom), null);

        TextView tvPageTab = view.findViewById(R.id.tv_title);
        tvPageTab.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
        TextView tvCount = view.findViewById(R.id.tv_count);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        tvPageTab.setText(item.title);
        // Android resource ids are positive, so iconRes 0 (left by the default constructor) or -1
        // (set by the animation constructor) hides the icon.
        if (item.iconRes > 0) {
            imageView.setImageResource(item.iconRes);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        bindCountViewWithTab(tvCount, item.count, item);
        LayoutParams param = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        view.setLayoutParams(param);
        // A positive item.id becomes the view id so the tab can be found with findViewById; 0, the
        // default, leaves the inflated id.
        if (item.id > 0) {
            view.setId(item.id);
        }
        return view;
    }

    /**
     * Builds a tab whose root is a WmLottieAnimationView. item may be null, in which case the icon
     * is hidden, no badge is bound and no id is set. updateAnimation later relies on this root
     * type to swap the animation in place.
     */
    private View createAnimatedTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "a6a1709b7a96c30241a1718b12732f61", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "a6a1709b7a96c30241a1718b12732f61");
        }
        WmLottieAnimationView view = (WmLottieAnimationView) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_pagetab_bottom_animation), null);

        TextView tvCount = view.findViewById(R.id.tv_count);
        View iv = view.findViewById(R.id.iv_icon);
        // An animation is set only for a positive raw resource, and the mid percent is applied
        // together with it.
        if (item != null && item.animationRawRes > 0 && item.animationRawRes > 0) {
            view.setAnimationRaw(item.animationRawRes, item.animationRawId);
            view.setAnimationMidPercent(item.animationMidPercent);
            iv.setVisibility(VISIBLE);
        } else {
            iv.setVisibility(GONE);
        }
        if (item != null) {
            bindCountViewWithTab(tvCount, item.count, item);
        }
        // Weight 1 on width 0 splits the row equally among animated tabs, the same as for rect
        // tabs.
        LayoutParams param = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        view.setLayoutParams(param);
        if (item != null && item.id > 0) {
            view.setId(item.id);
        }
        return view;
    }
    /**
     * 纯文本 TabView
     */
    private View createTextTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "bcd1d80430d10ae469c5e5852b8a645a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "bcd1d80430d10ae469c5e5852b8a645a");
        }
        // A plain TextView built in code rather than inflated. Its color comes from a
        // ColorStateList, so the shown color is resolved from the view's current state.
        TextView view = new TextView(context);
        view.setText(item.title);
        view.setTextColor(getResources().getColorStateList(R.color.pageheader_text_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        view.setGravity(Gravity.CENTER);
        // 60 dp is the base width, and weight 1 adds an equal share of the leftover space. At a
        // density of 2 each tab starts at 120 px, so in a 400 px row of two tabs each gets 120 +
        // 80 = 200 px.
        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil2.dpToPx(context, 60.0f), ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * The layout depends on PoiLicenseHelper.isRetailPoi(), read at build time. Index 0 is bolded
     * here whatever selectedIndex is, and only the bold-applying selection methods restyle the tab
     * later.
     */
    private View createBlackGroupTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "1875fb074a9c7ed9ec563f1aedb25fcc", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "1875fb074a9c7ed9ec563f1aedb25fcc");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(PoiLicenseHelper.isRetailPoi() ? R.layout.retail_page_tab_group_black : R.layout.item_page_tab_group_black), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        tv.setText(item.title);

        tv.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Like the black-group tab but with a count badge; bold again goes to index 0 at build time,
     * not to the selected tab.
     */
    private View createOrderTodayTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "68097bf49e011e338316545fb9f1422f", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "68097bf49e011e338316545fb9f1422f");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_order_today), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        tv.setText(item.title);
        tv.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        TextView tvCount = view.findViewById(R.id.tv_count);
        bindCountViewWithTab(tvCount, (int) item.count, item);
        // getHeaderLength reads the whole new list, because setHeaders stores tabItems before
        // building any child. With 5 order-today tabs, none gets weight; inflation with a null
        // parent dropped the XML params, so addView falls back to wrap-content.
        if (getHeaderLength() <= MAX_FIXED_TABS) {
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        return view;
    }


    /**
     * Fixed 60 dp width with no weight, so white-group tabs keep that width and do not stretch.
     */
    private View createWhiteTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "80708ab27656c2faaf2d88343f38d5b7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "80708ab27656c2faaf2d88343f38d5b7");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_white), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        tv.setText(item.title);
        view.setLayoutParams(new LayoutParams(DisplayUtil2.dpToPx(context, 60.0f), ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Reuses the white-group layout with an 18 sp title. Wrap-content width plus weight 1 makes
     * longer titles give wider tabs, and the leftover space is shared among them.
     */
    private View createLargeWhiteTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "933b680d7d7a64f5d076b6155b0b0442", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "933b680d7d7a64f5d076b6155b0b0442");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_white), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item.title);
        view.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * How the count is shown depends on count and highlighted. 0 shows the title alone;
     * highlighted puts the count in the separate badge; otherwise the count is joined to the
     * title, so title "Stock" with count 5 shows "Stock5". Counts above 999 use the
     * base_string_stock_max string instead of digits.
     */
    private View createGreenTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "c582315e8111ff82ecf6fe88ee2fcef9", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "c582315e8111ff82ecf6fe88ee2fcef9");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_green), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        TextView tvCount = view.findViewById(R.id.tv_count);
        if (item.count == 0) {
            tvCount.setVisibility(View.GONE);
            tv.setText(item.title);
        } else {
            if (item.highlighted) {
                tv.setText(item.title);
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(item.count > 999 ? getContext().getString(R.string.base_string_stock_max) : String.valueOf(item.count));
            } else {
                tv.setText(item.title + (item.count > 999 ? getContext().getString(R.string.base_string_stock_max) : String.valueOf(item.count)));
                tvCount.setVisibility(View.GONE);
            }
        }
        // No layout params are set, so addView gives this tab wrap-content in both directions and
        // no weight.
        return view;
    }

    /**
     * The badge text is set before the zero check, so a zero count only hides it. A highlighted
     * non-zero count gets the red badge background; otherwise the background from the layout
     * stays.
     */
    private View createYellowTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "f4d07551d9601edb5bfdc87bf08eca76", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "f4d07551d9601edb5bfdc87bf08eca76");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_yellow), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tv.setText(item.title);
        tvCount.setText(item.count > 999 ? getContext().getString(R.string.base_string_stock_max) : String.valueOf(item.count));

        if (item.count == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            if (item.highlighted) {
                tvCount.setBackgroundResource(Paladin.trace(R.drawable.bg_corner_red_count));
            }
        }
        return view;
    }

    /**
     * Uses the same layout as the yellow tab, with its bottom indicator hidden and the title in
     * gray_36394D. Unlike the yellow tab, a non-highlighted badge gets bg_count_black_selector, so
     * both cases set a background.
     */
    private View createYellowIndicatorTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "8a62dea88bbac1895ec7323d588be1e7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "8a62dea88bbac1895ec7323d588be1e7");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_group_yellow), null);
        TextView tv = view.findViewById(R.id.tv_page_tab);
        TextView tvCount = view.findViewById(R.id.tv_count);
        view.findViewById(R.id.bottom_indicator).setVisibility(View.GONE);
        tv.setText(item.title);
        tv.setTextColor(getResources().getColor(R.color.gray_36394D));
        tvCount.setText(item.count > 999 ? getContext().getString(R.string.base_string_stock_max) : String.valueOf(item.count));

        if (item.count == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            if (item.highlighted) {
                tvCount.setBackgroundResource(Paladin.trace(R.drawable.bg_corner_red_count));
            } else {
                tvCount.setBackgroundResource(Paladin.trace(R.drawable.bg_count_black_selector));
            }
        }
        return view;
    }

    /**
     * The layout holds two title views. When highlighted, the title goes in the second one,
     * otherwise in the first, and the other is hidden.
     */
    private View createPictureTabView(Context context, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, this, changeQuickRedirect, false, "546efb31c1eb3f4b4d3b756318a14a25", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item}, this, changeQuickRedirect, false, "546efb31c1eb3f4b4d3b756318a14a25");
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_page_tab_picture_white), null);
        TextView tvOne = view.findViewById(R.id.tv_page_tab_one);
        TextView tvTwo = view.findViewById(R.id.tv_page_tab_two);
        if (item.highlighted) {
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.VISIBLE);
            tvTwo.setText(item.title);
        } else {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.GONE);
            tvOne.setText(item.title);
        }
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Bold here follows selectedIndex at build time rather than index 0. With NO_SELECTION no tab
     * is bold until a bold-applying selection method runs.
     */
    private View createOrderTodayWhiteTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "2663fa78407f09e0b7de0b796013f5e4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "2663fa78407f09e0b7de0b796013f5e4");
        }
        View view = LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.item_page_tab_group_order_today_white), null);
        TextView tv = (TextView) view.findViewById(R.id.tv_page_tab);
        tv.setText(item.title);
        tv.setTypeface(Typeface.defaultFromStyle(position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL));
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        bindCountViewWithTab(tvCount, (int) item.count, item);
        // Same four-tab threshold as createOrderTodayTabView, read from the full list already
        // stored by setHeaders.
        if (getHeaderLength() <= MAX_FIXED_TABS) {
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        return view;
    }

    /**
     * Generic badge binder: it shows a positive count at text size 12 sp and hides the badge
     * otherwise, and it never changes the background. Counts 7 and 42 show as digits, 150 shows
     * the ellipsis character, and 0 or a negative count hides the badge.
     */
    private void bindCountViewCommon(TextView countView, long count, int tabType, int type) {
        if (PatchProxy.isSupport(new Object[]{countView, new Long(count), new Integer(tabType), new Integer(type)}, this, changeQuickRedirect, false, "da66cce25a68431f7eb33fabd00eb1ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{countView, new Long(count), new Integer(tabType), new Integer(type)}, this, changeQuickRedirect, false, "da66cce25a68431f7eb33fabd00eb1ac");
            return;
        }
        AppLogger.logInfo("bindCountViewCommon  count:" + count + " type:" + type + " tabType:" + tabType);

        countView.setTextSize(12);
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(count > 99 ? "…" : (count > 9 ? String.valueOf(count) : (count > 0 ? String.valueOf(count) : "")));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 inflates the today layout with a count badge. Every other index inflates the find
     * layout, which shows only a dot for a positive count; setDotVisible later toggles that same
     * img_top_dot view.
     */
    private View createTodayTabView(Context context, TabItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "4c53c0723189d84a2ec4990d1408b0b3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, "4c53c0723189d84a2ec4990d1408b0b3");
        }
        View view = LayoutInflater.from(context).inflate(
                Paladin.trace(position == 0 ? R.layout.item_page_tab_group_today : R.layout.item_page_tab_group_find), null);
        TextView tv = (TextView) view.findViewById(R.id.tv_page_tab);
        tv.setText(item.title);
        long count = item.count;

        if (position == 0) {
            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            // For TYPE_TODAY_FIND the badge background also depends on getSelection(), so it
            // reflects the selection at build time and is not redrawn when the selection changes.
            bindCountViewWithTab(tvCount, count, item);
        } else {
            View dotView = view.findViewById(R.id.img_top_dot);
            dotView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Builds the view for tabItems.get(position) and wires its click handler, without adding it.
     * The type dispatch is the same chain used in addTabView, rebuildTabs and setHeaders, so a new
     * type has to be added to all four.
     */
    private View createTabView(Context context, int position) {
        final View view;
        final TabItem item = tabItems.get(position);
        if (item.type == TabItem.TYPE_RECT) {
            view = createRectTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ANIMATION) {
            view = createAnimatedTabView(context, item);
        } else if (item.type == TabItem.TYPE_TEXT) {
            view = createTextTabView(context, item);
        } else if (item.type == TabItem.TYPE_BLACK_GROUP) {
            view = createBlackGroupTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_WHITE_GROUP) {
            view = createWhiteTabView(context, item);
        } else if (item.type == TabItem.TYPE_ORDER_TODAY) {
            view = createOrderTodayTabView(context, item, position);

        } else if (item.type == TabItem.TYPE_ORDER_TODAY_WHITE) {
            view = createOrderTodayWhiteTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_TODAY_FIND) {
            view = createTodayTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ACTION_BAR_RECT) {
            view = createActionBarRectTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ACTION_BAR_WHITE_BG) {
            view = createActionBarWhiteTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_PICTURE) {
            view = createPictureTabView(context, item);
        } else if (item.type == TabItem.TYPE_GREEN) {
            view = createGreenTabView(context, item);
        } else if (item.type == TabItem.TYPE_YELLOW) {
            view = createYellowTabView(context, item);
        } else if (item.type == TabItem.TYPE_YELLOW_INDICATOR) {
            view = createYellowIndicatorTabView(context, item);
        } else if (item.type == TabItem.TYPE_LARGE_WHITE) {
            view = createLargeWhiteTabView(context, item);
        } else {
            // Any type not matched above, TYPE_HEADER included, gets a header tab; only this
            // branch needs isLast worked out here.
            boolean isLast = position == tabItems.size() - 1;
            view = createHeaderTabView(context, item, isLast);
        }
        // The handler captures position, so after items are reordered or removed without a rebuild
        // it reports the old index. A click on an unselected tab runs setSelection before the
        // listeners; a click on the selected tab skips that step but still reaches both listeners.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != selectedIndex) {
                    setSelection(position);
                }
                if (tabListener != null) {
                    tabListener.onTabClick(position); // 点击
                }
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position); // 点击
                }
            }
        });
        return view;
    }

    /**
     * Appends the built view as the last child. position should equal the current child count;
     * otherwise child indices stop matching tabItems indices, and index lookups such as
     * getTabViewByType reach the wrong child.
     */
    private void addTabView(Context context, int position) {
        final View view;
        final TabItem item = tabItems.get(position);
        if (item.type == TabItem.TYPE_RECT) {
            view = createRectTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ANIMATION) {
            view = createAnimatedTabView(context, item);
        } else if (item.type == TabItem.TYPE_TEXT) {
            view = createTextTabView(context, item);
        } else if (item.type == TabItem.TYPE_BLACK_GROUP) {
            view = createBlackGroupTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_WHITE_GROUP) {
            view = createWhiteTabView(context, item);
        } else if (item.type == TabItem.TYPE_ORDER_TODAY) {
            view = createOrderTodayTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ORDER_TODAY_WHITE) {
            view = createOrderTodayWhiteTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_TODAY_FIND) {
            view = createTodayTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ACTION_BAR_RECT) {
            view = createActionBarRectTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_ACTION_BAR_WHITE_BG) {
            view = createActionBarWhiteTabView(context, item, position);
        } else if (item.type == TabItem.TYPE_PICTURE) {
            view = createPictureTabView(context, item);
        } else if (item.type == TabItem.TYPE_GREEN) {
            view = createGreenTabView(context, item);
        } else if (item.type == TabItem.TYPE_YELLOW) {
            view = createYellowTabView(context, item);
        } else if (item.type == TabItem.TYPE_YELLOW_INDICATOR) {
            view = createYellowIndicatorTabView(context, item);
        } else if (item.type == TabItem.TYPE_LARGE_WHITE) {
            view = createLargeWhiteTabView(context, item);
        } else {
            boolean isLast = position == tabItems.size() - 1;
            view = createHeaderTabView(context, item, isLast);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != selectedIndex) {
                    setSelection(position);
                }
                if (tabListener != null) {
                    tabListener.onTabClick(position); // 点击
                }
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position); // 点击
                }
            }
        });
        addView(view);
    }

    /**
     * Shows or hides the dot on the child at position; out-of-range positions are ignored. The
     * child must contain an img_top_dot ImageView, as the find layout does for createTodayTabView
     * tabs after index 0.
     */
    public final void setDotVisible(int position, boolean show) {
        if ((position < getChildCount()) && (position >= 0)) {
            View pageTab = getChildAt(position);
            if (pageTab == null) {
                return;
            }
            ImageView number = (ImageView) pageTab.findViewById(R.id.img_top_dot);
            if (show) {
                number.setVisibility(View.VISIBLE);
            } else {
                number.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws a child's badge through bindCountViewCommon without writing the count into its
     * TabItem, so the next setHeaders or rebuildTabs shows the stored item.count again.
     * Out-of-range positions and children with no tv_count view are ignored.
     */
    public final void updateCount(int position, long count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Long(count)}, this, changeQuickRedirect, false, "96f6d27998b7b10a83257e0d2a1ff7d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Long(count)}, this, changeQuickRedirect, false, "96f6d27998b7b10a83257e0d2a1ff7d5");
            return;
        }
        if ((position < getChildCount()) && (position >= 0)) {
            View pageTab = getChildAt(position);
            if (pageTab == null) {
                return;
            }
            TextView tvCount = (TextView) pageTab.findViewById(R.id.tv_count);
            if (tvCount == null) {
                return;
            }
            TabItem item = getTabItem(position);
            AppLogger.logInfo("updateCount index:" + position + " count:" + count + " type:" + item.type + " tabType:" + item.tabType);
            bindCountViewCommon(tvCount, count, item.tabType, item.type);
        }
    }

    /**
     * Unlike updateCount, this stores count into the TabItem first, so a later rebuild keeps it,
     * and then draws it with the type-aware binder.
     */
    private void updateTabCount(int position, long count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Long(count)}, this, changeQuickRedirect, false, "a9cada57284b464fb798c402f1ecd9ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Long(count)}, this, changeQuickRedirect, false, "a9cada57284b464fb798c402f1ecd9ef");
            return;
        }
        if ((position < getChildCount()) && (position >= 0)) {
            View pageTab = getChildAt(position);
            if (pageTab == null) {
                return;
            }
            TextView tvCount = (TextView) pageTab.findViewById(R.id.tv_count);
            TabItem item = getTabItem(position);
            item.count = count;
            AppLogger.logInfo("updateTabCount index:" + position + " count:" + count + " type:" + item.type + " tabType:" + item.tabType);
            bindCountViewWithTab(tvCount, count, item);
        }
    }

    /**
     * Type-aware badge binder: a positive count shows the badge with digits up to 99 and empty
     * text above that, and the background is chosen by range and item.type. Count 12 on
     * TYPE_ORDER_TODAY shows "12" on pop_wide, and count 150 on TYPE_ANIMATION shows no text on
     * bottom_more_white. A count of 0 or less hides the badge.
     */
    public final void bindCountViewWithTab(TextView countView, long count, TabItem item) {
        if (PatchProxy.isSupport(new Object[]{countView, new Long(count), item}, this, changeQuickRedirect, false, "8d155a5e5e3fae8176958d6b2817f34a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{countView, new Long(count), item}, this, changeQuickRedirect, false, "8d155a5e5e3fae8176958d6b2817f34a");
            return;
        }
        int type = item.type;
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            if (count > 99) {
                countView.setText("");
            } else {
                countView.setText(String.valueOf(count));
            }
            // Types not named in a branch keep their current background; TYPE_ORDER_TODAY_WHITE is
            // named only in the above-99 branch.
            if (count > 99) {
                if (type == TabItem.TYPE_ORDER_TODAY || type == TabItem.TYPE_BLACK_GROUP || type == TabItem.TYPE_ORDER_TODAY_WHITE) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.pop_more));
                } else if (type == TabItem.TYPE_ANIMATION) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.bottom_more_white));
                } else if (type == TabItem.TYPE_TODAY_FIND) {
                    // For TYPE_TODAY_FIND, the white variant is used while tab 0 is selected and
                    // the plain one otherwise; the choice is read once, at bind time.
                    countView.setBackgroundResource(Paladin.trace(getSelection() == 0 ? R.drawable.pop_more_white: R.drawable.pop_more));
                }
            } else if (count > 9) {
                if (type == TabItem.TYPE_ORDER_TODAY || type == TabItem.TYPE_BLACK_GROUP) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.pop_wide));
                } else if (type == TabItem.TYPE_ANIMATION) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.pop_wide_white));
                } else if (type == TabItem.TYPE_TODAY_FIND) {
                    countView.setBackgroundResource(getSelection() == 0 ? Paladin.trace(R.drawable.pop_wide_white): Paladin.trace(R.drawable.pop_wide));
                }
            } else if (count > 0) {
                if (type == TabItem.TYPE_ORDER_TODAY || type == TabItem.TYPE_BLACK_GROUP) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.pop_cycle));
                } else if (type == TabItem.TYPE_ANIMATION) {
                    countView.setBackgroundResource(Paladin.trace(R.drawable.pop_cycle_white));
                } else if (type == TabItem.TYPE_TODAY_FIND) {
                    countView.setBackgroundResource(Paladin.trace(getSelection() == 0 ? R.drawable.pop_cycle_white: R.drawable.pop_cycle));
                }
            }
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels for the badge: padding 5 dp, and a left margin of -6 dp, or -16 dp
     * once count reaches 10. At a density of 2, a count of 12 gives margin -32 px and padding 10
     * px; applyDimension returns a float that the cast truncates toward zero.
     */
    private void adjustCountMargin(long count, TextView countView) {
        if (PatchProxy.isSupport(new Object[]{new Long(count), countView}, this, changeQuickRedirect, false, "002137aaed88085a94c8fc353883871c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(count), countView}, this, changeQuickRedirect, false, "002137aaed88085a94c8fc353883871c");
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -6f, getResources().getDisplayMetrics());
        float distance = -16f;
        if (count >= 10) {
            leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, distance, getResources().getDisplayMetrics());
        }
        // The cast requires the badge's parent to be a RelativeLayout; with any other parent it
        // throws ClassCastException.
        RelativeLayout.LayoutParams dotParam = (RelativeLayout.LayoutParams) countView.getLayoutParams();
        dotParam.setMargins(leftMargin, 0, 0, 0);
        countView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Rebuilds every child from the current tabItems without replacing the list, then re-applies
     * selectedIndex and invalidates. This is the call to make after editing items in place.
     */
    private void rebuildTabs() {
        removeAllViews();
        int headerLength = getHeaderLength();
        for (int i = 0; i < headerLength; i++) {
            final View view;
            Context context = getContext();
            final TabItem item = tabItems.get(i);
            if (item.type == TabItem.TYPE_RECT) {
                view = createRectTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ANIMATION) {
                view = createAnimatedTabView(context, item);
            } else if (item.type == TabItem.TYPE_TEXT) {
                view = createTextTabView(context, item);
            } else if (item.type == TabItem.TYPE_BLACK_GROUP) {
                view = createBlackGroupTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_WHITE_GROUP) {
                view = createWhiteTabView(context, item);
            } else if (item.type == TabItem.TYPE_ORDER_TODAY) {
                view = createOrderTodayTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ORDER_TODAY_WHITE) {
                view = createOrderTodayWhiteTabView(context, item, i);
            }  else if (item.type == TabItem.TYPE_TODAY_FIND) {
                view = createTodayTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ACTION_BAR_RECT) {
                view = createActionBarRectTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ACTION_BAR_WHITE_BG) {
                view = createActionBarWhiteTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_PICTURE) {
                view = createPictureTabView(context, item);
            } else if (item.type == TabItem.TYPE_GREEN) {
                view = createGreenTabView(context, item);
            } else if (item.type == TabItem.TYPE_YELLOW) {
                view = createYellowTabView(context, item);
            } else if (item.type == TabItem.TYPE_YELLOW_INDICATOR) {
                view = createYellowIndicatorTabView(context, item);
            } else if (item.type == TabItem.TYPE_LARGE_WHITE) {
                view = createLargeWhiteTabView(context, item);
            } else {
                boolean isLast = i == tabItems.size() - 1;
                view = createHeaderTabView(context, item, isLast);
            }

            final int idx = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idx != selectedIndex) {
                        setSelection(idx);
                    }
                    if (tabListener != null) {
                        tabListener.onTabClick(idx); // 点击
                    }
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(idx); // 点击
                    }
                }
            });
            addView(view);
        }
        // setSelectionInner never bolds. With NO_SELECTION or a stale index it marks tab 0
        // selected while selectedIndex keeps its value.
        setSelectionInner(selectedIndex);
        super.invalidate();
    }

    /**
     * Returns the item at idx straight from tabItems. An out-of-range index throws
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public final TabItem getTabItem(int idx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(idx)}, this, changeQuickRedirect, false, "045298db742480b93e88a5b0e649e992", 4611686018427387904L)) {
            return (TabItem) PatchProxy.accessDispatch(new Object[]{new Integer(idx)}, this, changeQuickRedirect, false, "045298db742480b93e88a5b0e649e992");
        }
        return tabItems.get(idx);
    }

    /**
     * Tab count taken from tabItems, or 0 when the list is null; the builders and the selection
     * loops use it as their bound.
     */
    public int getHeaderLength() {
        return tabItems == null ? 0 : tabItems.size();
    }

    /** Number of tabs set through setHeaders; same as getHeaderLength. */
    public int getTabCount() {
        return getHeaderLength();
    }

    /**
     * Mutable descriptor of one tab. Builders read its fields once, when the view is made, so
     * later field changes show only after a rebuild, except where updateTabCount or
     * updateAnimation also update the view.
     */
    public static final class TabItem {
        /**
         * Type codes tested by the dispatch chains. No code is defined for 7, and an item with any
         * unlisted value is built as a header tab.
         */
        public static final int TYPE_RECT = 1;
        public static final int TYPE_HEADER = 2;
        public static final int TYPE_ANIMATION = 3;
        public static final int TYPE_TEXT = 4;
        public static final int TYPE_BLACK_GROUP = 5;
        public static final int TYPE_WHITE_GROUP = 6;
        public static final int TYPE_ACTION_BAR_RECT = 8;
        public static final int TYPE_PICTURE = 9;
        public static final int TYPE_GREEN = 10;
        public static final int TYPE_YELLOW = 11;
        public static final int TYPE_ORDER_TODAY = 12;
        public static final int TYPE_ORDER_TODAY_WHITE = 13;
        public static final int TYPE_TODAY_FIND = 14;
        public static final int TYPE_YELLOW_INDICATOR = 15;
        public static final int TYPE_LARGE_WHITE = 16;
        public static final int TYPE_ACTION_BAR_WHITE_BG = 17;

        /**
         * Shared by the PatchProxy guards in the TabItem constructors.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public long count;
        public int iconRes;
        public int type;
        /**
         * Matched by getTabViewByType, getCurrentTabType and updateAnimation; when several items
         * share a value, the first one in the list wins.
         */
        public int tabType; //业务层自定义type
        public ImageView iconView;
        /**
         * Applied as the view id by the bottom and animated builders, and only when positive.
         */
        public int id = 0;
        /**
         * Raw resource for the animated tab; only a positive value reaches setAnimationRaw,
         * together with animationRawId.
         */
        public int animationRawRes;
        /**
         * Passed to setAnimationMidPercent together with the raw resource when the animated tab is
         * built.
         */
        public float animationMidPercent;
        public int animationRawId;
        public String subtitle;
        /**
         * Read by the green, yellow, yellow-indicator and picture builders to change how the title
         * or badge is drawn.
         */
        public boolean highlighted;
        public int order;
        /** Tab text size (sp) a host asks for. */
        public int textSize;

        /**
         * Defaults to TYPE_HEADER, so an item left without a type becomes a header tab;
         * setHeaderTitles switches it to TYPE_RECT.
         */
        public TabItem(){
            type = TYPE_HEADER;
        }

        /**
         * The four-argument form sets tabType to -1.
         */
        private TabItem(String title, int count, int type, int iconRes) {
            this(title, count, type, iconRes, -1);
        }

        /**
         * Builds an animation tab item: no title, count 0 and iconRes -1, then the animation
         * fields are stored. If PatchProxy dispatches here, the constructor returns after the
         * delegated constructor has already set the basic fields.
         */
        public TabItem(int animationRawRes, float midPercent, int type, int tabType, int rawId) {
            this(null, 0, type, -1, tabType);
            if (PatchProxy.isSupport(new Object[]{new Integer(animationRawRes), new Float(midPercent), new Integer(type), new Integer(tabType), new Integer(rawId)}, this, changeQuickRedirect, false, "c50cf96275c98b1edace6e5d861108d4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(animationRawRes), new Float(midPercent), new Integer(type), new Integer(tabType), new Integer(rawId)}, this, changeQuickRedirect, false, "c50cf96275c98b1edace6e5d861108d4");
                return;
            }
            this.animationRawRes = animationRawRes;
            animationMidPercent = midPercent;
            animationRawId = rawId;
        }

        /**
         * Stores all five values as given, with no range checks; a negative count reaches the
         * binders, which hide the badge for it.
         */
        public TabItem(String title, long count, int type, int iconRes, int tabType) {
            if (PatchProxy.isSupport(new Object[]{title, new Long(count), new Integer(type), new Integer(iconRes), new Integer(tabType)}, this, changeQuickRedirect, false, "6f8616de50d4faf8e73b624a83859abc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{title, new Long(count), new Integer(type), new Integer(iconRes), new Integer(tabType)}, this, changeQuickRedirect, false, "6f8616de50d4faf8e73b624a83859abc");
                return;
            }
            this.title = title;
            this.count = count;
            this.type = type;
            this.iconRes = iconRes;
            this.tabType = tabType;
        }

        private void setIconView(ImageView iconView) {
            this.iconView = iconView;
        }

        /**
         * Fades the stored icon from transparent to opaque, and fill-after keeps it opaque once
         * the animation ends. Without an icon view nothing happens.
         */
        private void fadeInIcon() {
            if (iconView == null) {
                return;
            }
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            iconView.startAnimation(animation);
            animation.setFillAfter(true);
            animation.setDuration(300);
        }

    }

    /**
     * Finds the child for the first item whose tabType matches, using that item's index in
     * tabItems. Returns null when the list is null or no item matches, and getChildAt returns null
     * if the children lag behind the list.
     */
    @Nullable
    public final View getTabViewByType(int tabType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType)}, this, changeQuickRedirect, false, "a4522ac52d234ec0dc489fc56e29a886", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(tabType)}, this, changeQuickRedirect, false, "a4522ac52d234ec0dc489fc56e29a886");
        }
        if (tabItems == null) {
            return null;
        }
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem item = tabItems.get(i);
            if (item != null && item.tabType == tabType) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the tabType of the selected item, or -1 when nothing is selected, the index is out
     * of range or the item is null. The four-argument constructor also gives tabType -1, so those
     * cases look the same to a caller.
     */
    public int getCurrentTabType(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae80128e5d37578e09d75f569208c883", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae80128e5d37578e09d75f569208c883");
        }
        int type = -1;
        if (tabItems != null && selectedIndex >= 0 && selectedIndex < tabItems.size()){
            TabItem item =  tabItems.get(selectedIndex);
            type = item != null ? item.tabType : type;
        }
        return type;
    }

    /**
     * Updates only the first item with a matching tabType. It then swaps the animation on that
     * item's child if the child is a WmLottieAnimationView, as createAnimatedTabView makes it. For
     * other tab kinds only the item changes, and the change shows after a rebuild.
     */
    public final void updateAnimation(int tabType,int res,int id){
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType), new Integer(res), new Integer(id)}, this, changeQuickRedirect, false, "ae76202ac773989a7d499967c7d07124", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabType), new Integer(res), new Integer(id)}, this, changeQuickRedirect, false, "ae76202ac773989a7d499967c7d07124");
            return;
        }
        if (tabItems == null) {
            return;
        }
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem item = tabItems.get(i);
            if (item != null && item.tabType == tabType) {
                item.animationRawRes = res;
                item.animationRawId = id;
                View iconView = getChildAt(i);
                if (iconView instanceof WmLottieAnimationView) {
                    ((WmLottieAnimationView) iconView).setAnimationRaw(res, id);
                }
                break;
            }
        }
    }


    /**
     * Wraps each title in a default item switched to TYPE_RECT, so every tab is a rect tab with
     * count 0. A null list throws NullPointerException in the loop.
     */
    public void setHeaderTitles(List<String> titles) {
        List<TabItem> tabItemList = new ArrayList<>();
        for (String title : titles) {
            TabItem item = new TabItem();
            item.title = title;
            item.type = TabItem.TYPE_RECT;
            tabItemList.add(item);
        }
        setHeaders(tabItemList);
    }

    /**
     * Replaces the model and rebuilds all children in list order. The list is stored before the
     * first view is built because the builders read tabItems for first/last checks and the
     * four-tab threshold. A null list leaves the row empty.
     */
    public void setHeaders(List<TabItem> oldHeaders) {
        if (PatchProxy.isSupport(new Object[]{oldHeaders}, this, changeQuickRedirect, false, "addfc0c5010e6a79c6150e0e737a657a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldHeaders}, this, changeQuickRedirect, false, "addfc0c5010e6a79c6150e0e737a657a");
            return;
        }
        this.tabItems = oldHeaders;
        removeAllViews();
        int headerLength = getHeaderLength();
        for (int i = 0; i < headerLength; i++) {
            final View view;
            Context context = getContext();
            final TabItem item = tabItems.get(i);
            // The branches test distinct constants, so their order does not change which builder
            // runs.
            if (item.type == TabItem.TYPE_RECT) {
                view = createRectTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ANIMATION) {
                view = createAnimatedTabView(context, item);
            } else if (item.type == TabItem.TYPE_TEXT) {
                view = createTextTabView(context, item);
            } else if (item.type == TabItem.TYPE_BLACK_GROUP) {
                view = createBlackGroupTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_WHITE_GROUP) {
                view = createWhiteTabView(context, item);
            } else if (item.type == TabItem.TYPE_ORDER_TODAY) {
                view = createOrderTodayTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ORDER_TODAY_WHITE) {
                view = createOrderTodayWhiteTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_TODAY_FIND) {
                view = createTodayTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ACTION_BAR_RECT) {
                view = createActionBarRectTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_ACTION_BAR_WHITE_BG) {
                view = createActionBarWhiteTabView(context, item, i);
            } else if (item.type == TabItem.TYPE_PICTURE) {
                view = createPictureTabView(context, item);
            } else if (item.type == TabItem.TYPE_GREEN) {
                view = createGreenTabView(context, item);
            } else if (item.type == TabItem.TYPE_YELLOW) {
                view = createYellowTabView(context, item);
            } else if (item.type == TabItem.TYPE_YELLOW_INDICATOR) {
                view = createYellowIndicatorTabView(context, item);
            } else if (item.type == TabItem.TYPE_LARGE_WHITE) {
                view = createLargeWhiteTabView(context, item);
            } else {
                boolean isLast = i == tabItems.size() - 1;
                view = createHeaderTabView(context, item, isLast);
            }

            final int idx = i;
            // Each listener keeps its own idx. Clicking a tab that is not selected selects it first;
            // tabListener and then tabClickListener hear every click.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idx != selectedIndex) {
                        setSelection(idx);
                    }
                    if (tabListener != null) {
                        tabListener.onTabClick(idx); // 点击
                    }
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(idx); // 点击
                    }
                }
            });
            addView(view);
        }
        // Re-applies the kept selectedIndex to the new children with the selected flag only; see
        // applySelection for the clamping to 0.
        setSelectionInner(selectedIndex);
        super.invalidate();
    }

    /**
     * Stores the first of the two click listeners; a later call replaces it, and null turns it
     * off.
     */
    public void setTabListener(TabClickListener listener) {
        tabListener = listener;
    }

    /**
     * Stores the second listener, which is called after tabListener on each click.
     */
    public void setOnTabClickListener(TabClickListener listener){
        this.tabClickListener = listener;
    }

    public int getSelection() {
        return selectedIndex;
    }

    /**
     * Clears the stored index only; the children keep their selected flags until a selection
     * method runs again.
     */
    private void resetSelection() {
        selectedIndex = NO_SELECTION;
    }

    /**
     * 选中指定位置的Tab，并在需要时滚动使其可见
     *
     * @param position 需要显示的Tab的位置
     */
    public void setSelection(int position) {
        // The index is stored even when out of range. applySelection then marks tab 0 and
        // scrollToSelected does nothing, while getSelection still returns the given value.
        selectedIndex = position;
        setSelectionInner(position);
        scrollToSelected(position);
    }

    /***
     * Header文字加粗
     */
    public void setSelectionBold(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8cad9f4ab0a1a8927db4a52b73f2e7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8cad9f4ab0a1a8927db4a52b73f2e7b");
            return;
        }
        // Unlike setSelection, this scrolls first and then sets the selected flag, with bold text
        // on the chosen tv_page_tab view and normal weight on the rest.
        selectedIndex = position;
        scrollToSelected(position);
        applySelection(position, true);
    }

    /**
     * Passing null detaches the scroll view, after which selections no longer scroll.
     */
    public void setHslLayout(@Nullable HorizontalScrollView layout) {
        scrollView = layout;
    }

    private void scrollToSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dba865ac5f5e77d4ebd1312ee59d0cff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dba865ac5f5e77d4ebd1312ee59d0cff");
            return;
        }
        if (scrollView == null) {
            return;
        }
        // 这里要判断 position
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // getLeft and getRight are relative to this row, so they match the scroll position when
        // this row starts at the scroll view's content origin.
        View button = getChildAt(position);
        int x = scrollView.getScrollX();
        // With scrollX 100 and width 300, the visible range is 100 to 400. A tab from 350 to 450
        // sticks out on the right, so the view scrolls to put 350 at the left edge; a tab fully
        // inside is left alone.
        if (button.getRight() > scrollView.getWidth() + x || button.getLeft() < x) {
            // Tab超出可见区域时，滚动到Tab的左边缘
            scrollView.smoothScrollTo(button.getLeft(), 0);
        }
    }

    /**
     * Both colors are resource ids passed to getColor; a negative id for either one falls back to
     * applySelection with bold. As in setSelectionBold, the index is stored and scrolled to before
     * the tabs are styled.
     */
    public void setSelectionBoldAndColor(int position, int selectionColor, int textColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(selectionColor), new Integer(textColor)}, this, changeQuickRedirect, false, "b583add77305bdb491f7336280c85f94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(selectionColor), new Integer(textColor)}, this, changeQuickRedirect, false, "b583add77305bdb491f7336280c85f94");
            return;
        }
        selectedIndex = position;
        //滚动到选中的位置
        scrollToSelected(position);
        if (selectionColor >= 0 && textColor >= 0) {
            applySelectionColors(position, true, selectionColor, textColor);
        } else {
            applySelection(position, true);
        }
    }

    /**
     * Sets the selected flag without bold; rebuildTabs and setHeaders call it after each rebuild,
     * and setSelection calls it on each selection.
     */
    private void setSelectionInner(int position) {
        applySelection(position, false);
    }

    /**
     * Clamps an out-of-range position to 0, then sets the selected flag on exactly one child. When
     * isBold is set, it also bolds that child's tv_page_tab text and makes the others normal. With
     * 3 tabs and position 5, tab 0 becomes selected; with no tabs the loop does nothing.
     */
    private void applySelection(int position, boolean isBold) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eaa6b7c5f42a45ee3d03bd00051db593", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eaa6b7c5f42a45ee3d03bd00051db593");
            return;
        }
        int headerLength = getHeaderLength();
        if ((position < 0) || (position >= headerLength)) {
            position = 0;
        }

        for (int i = 0; i < headerLength; i++) {
            // A child must exist for each item, which holds after setHeaders or rebuildTabs, since
            // both add one child per item.
            View pageTab = getChildAt(i);
            pageTab.setSelected(i == position);
            if (isBold){
                View view = pageTab.findViewById(R.id.tv_page_tab);
                if (view != null && view instanceof TextView){
                    ((TextView)view).setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
                }
            }
        }
    }

    /**
     * Works like applySelection but also sets text colors. Only children holding both a
     * tv_page_tab and a tv_count TextView are restyled: the selected one gets selectionColor, the
     * rest textColor, and every badge text turns white. Children missing either view still get the
     * selected flag.
     */
    private void applySelectionColors(int position, boolean isBold, int selectionColor, int textColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(isBold ? (byte) 1 : (byte) 0), new Integer(selectionColor), new Integer(textColor)}, this, changeQuickRedirect, false, "b1ea8fc039adc7a955414f6b146aa022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(isBold ? (byte) 1 : (byte) 0), new Integer(selectionColor), new Integer(textColor)}, this, changeQuickRedirect, false, "b1ea8fc039adc7a955414f6b146aa022");
            return;
        }
        int headerLength = getHeaderLength();
        if ((position < 0) || (position >= headerLength)) {
            position = 0;
        }

        for (int i = 0; i < headerLength; i++) {
            View pageTab = getChildAt(i);
            pageTab.setSelected(i == position);
            View view = pageTab.findViewById(R.id.tv_page_tab);
            View tvCount = pageTab.findViewById(R.id.tv_count);
            if (view != null && view instanceof TextView && tvCount != null &&tvCount instanceof TextView){
                TextView tv = (TextView) view;
                tv.setTypeface(Typeface.defaultFromStyle((i == position && isBold)? Typeface.BOLD : Typeface.NORMAL));
                tv.setTextColor(getResources().getColor(i == position ? selectionColor : textColor));
                TextView number = (TextView) tvCount;
                number.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Called with the tab's index in tabItems, after any selection change that the click causes.
     */
    public interface TabClickListener {
        void onTabClick(int position);
    }

    /**
     * A TabClickListener under the name some hosts implement it by: a click on the tab at
     * position reaches onTabSelected.
     */
    public interface TabListener extends TabClickListener {
        void onTabSelected(int position);

        /**
         * The default lets an implementer supply only onTabSelected; overriding onTabClick means a
         * click no longer reaches onTabSelected through it.
         */
        @Override
        default void onTabClick(int position) {
            onTabSelected(position);
        }
    }
}
