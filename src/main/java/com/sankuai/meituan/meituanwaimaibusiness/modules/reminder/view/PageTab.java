/*
 * Renders a horizontal row of tabs from a list of PageTabItem descriptors, keeps track of which
 * tab is selected, and reports clicks to a listener. setHeaders or setHeaderTitles stores the item
 * list, discards all child views and rebuilds one child per item through createTabView, whose
 * layout depends on the item's itemType. After building, it reapplies the stored selection. Badge,
 * dot and selection updates then find the children by their index in the row, so child order must
 * match item order. Each method first runs a PatchProxy.isSupport check. When that check passes,
 * the call goes to PatchProxy.accessDispatch and the body below it is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.common.PoiLabelHelper;

public class PageTab extends LinearLayout {
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by reference from setHeaders and null until then. getItemCount treats null as zero
     * items.
     */
    private List<PageTabItem> tabItems;
    /**
     * Notified only by TabClickListener, and only when the clicked index differs from
     * selectedIndex.
     */
    private OnTabSelectListener tabListener;
    /**
     * Holds the raw value last given to setSelection, -1 until then, even when out of range. Only
     * updateSelectionState clamps it, and only for display.
     */
    private int selectedIndex;

    /**
     * Delegates to the two-argument constructor, so selectedIndex and orientation are set there
     * before the PatchProxy check here runs.
     */
    public PageTab(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7f6ffceac687537287ae99b61fd9498", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7f6ffceac687537287ae99b61fd9498", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Inflation from XML uses this constructor.
     */
    public PageTab(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "576e694cc9a6b5d884f593a7bb54e6c3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "576e694cc9a6b5d884f593a7bb54e6c3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // -1 means no explicit selection yet. updateSelectionState still highlights tab 0 in that
        // case.
        selectedIndex = -1;
        // 0 is LinearLayout.HORIZONTAL, so the tabs sit side by side.
        setOrientation(0);
    }

    /**
     * Uses LinearLayout's three-argument (defStyle) constructor, which the annotation ties to API
     * 11. It applies the same initial state as the two-argument form.
     */
    @TargetApi(11)
    public PageTab(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "f70527ec0e51ff5dc0e351eecec5a80c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "f70527ec0e51ff5dc0e351eecec5a80c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        selectedIndex = -1;
        setOrientation(0);
    }

    /**
     * Sizes the badge by digit count. The badge's layout params are cast to
     * RelativeLayout.LayoutParams, so the badge must sit directly inside a RelativeLayout. A
     * negative left margin pulls it back over the element before it.
     */
    private void adjustBadgeMargin(int count, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), textView}, this, changeQuickRedirect, false, "58695bb1c06d10df7c205484ca8e0c43", 4611686018427387904L, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), textView}, this, changeQuickRedirect, false, "58695bb1c06d10df7c205484ca8e0c43", new Class[]{Integer.TYPE, TextView.class}, Void.TYPE);
            return;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 this is 10 px of horizontal
        // padding.
        int padding = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int leftMargin = (int) TypedValue.applyDimension(1, -6.0f, getResources().getDisplayMetrics());
        // Two or more digits need a wider badge, so it shifts further left. At density 2.0 a count
        // of 12 gives -32 px, while a count of 7 gives -12 px. The int cast truncates toward zero.
        if (count >= 10) {
            leftMargin = (int) TypedValue.applyDimension(1, -16.0f, getResources().getDisplayMetrics());
        }
        ((RelativeLayout.LayoutParams) textView.getLayoutParams()).setMargins(leftMargin, 0, 0, 0);
        textView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Picks the badge look from style. Style 6 shows a dark marker with the fixed text instead of
     * digits. Style 1 and every other value, including -1, give the red numeric badge through
     * updateCountView.
     */
    private void applyBadgeStyle(TextView textView, int count, int style) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(count), new Integer(style)}, this, changeQuickRedirect, false, "2baf5bfedba21f84ebf6d6588085974d", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(count), new Integer(style)}, this, changeQuickRedirect, false, "2baf5bfedba21f84ebf6d6588085974d", new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Runs first so every branch starts from count-based margins. Style 6 then overwrites them
        // with its own fixed margin and zero padding.
        adjustBadgeMargin(count, textView);
        switch (style) {
            case 1:
                textView.setBackgroundResource(R.drawable.bg_count_red);
                updateCountView(textView, count);
                return;
            default:
                textView.setBackgroundResource(R.drawable.bg_count_red);
                updateCountView(textView, count);
                return;
            case 6:
                // Dark badge that only shows "有" instead of the number
                int leftMargin = (int) TypedValue.applyDimension(1, -6.0f, getResources().getDisplayMetrics());
                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).setMargins(leftMargin, 0, 0, 0);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackgroundResource(R.drawable.bg_count_dark_special);
                if (PatchProxy.isSupport(new Object[]{textView, new Integer(count)}, this, changeQuickRedirect, false, "70e516edcef91ce992f2b9eb8432cc7a", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView, new Integer(count)}, this, changeQuickRedirect, false, "70e516edcef91ce992f2b9eb8432cc7a", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Ten units, two smaller than the numeric badge in updateCountView, because this
                // badge only shows one character.
                textView.setTextSize(10.0f);
                // Zero or negative counts hide the marker entirely, as with the numeric badge.
                if (count > 0) {
                    textView.setText("有");
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                textView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Writes the count into a numeric badge. 0 or below hides it, 1 to 99 shows the digits, and
     * above 99 shows an ellipsis. For example, 150 is shown as "…" with the two-digit margin.
     */
    private void updateCountView(TextView textView, int count) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(count)}, this, changeQuickRedirect, false, "8fb1d6a9ca1d3d188d28690bc4b6df68", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(count)}, this, changeQuickRedirect, false, "8fb1d6a9ca1d3d188d28690bc4b6df68", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The float overload of setTextSize uses scaled pixels. This also resets any smaller size
        // a style-6 call left on the same view.
        textView.setTextSize(12.0f);
        // Margins are recomputed on every update, so a count moving from 9 to 10 widens the
        // badge's offset.
        adjustBadgeMargin(count, textView);
        if (count > 0) {
            if (count > 99) {
                textView.setText("…");
            } else {
                textView.setText(String.valueOf(count));
            }
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // GONE rather than INVISIBLE, so a hidden badge takes no space in its parent.
        textView.setVisibility(View.GONE);
    }

    /**
     * Toggles the dot marker on the tab at position. Positions outside 0 to child count minus 1
     * are ignored.
     */
    public final void setDotVisible(int position, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4d9168425084b3b2b34f24c4ff881419", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4d9168425084b3b2b34f24c4ff881419", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (position < getChildCount() && position >= 0) {
            // Children are matched by index, which holds because setHeaders adds exactly one child
            // per item in list order.
            View childAt = getChildAt(position);
            if (childAt != null) {
                ImageView imageView = (ImageView) childAt.findViewById(R.id.img_top_dot);
                if (visible) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads straight from the list given to setHeaders, so call it only after setHeaders and with
     * an index inside that list.
     */
    public final PageTabItem getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "128c6bea96e8e3e4ac761055563b341a", 4611686018427387904L, new Class[]{Integer.TYPE}, PageTabItem.class)) {
            return (PageTabItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "128c6bea96e8e3e4ac761055563b341a", new Class[]{Integer.TYPE}, PageTabItem.class);
        }
        return this.tabItems.get(position);
    }

    /**
     * Returns the length of the stored list, with no list counting as zero items. setHeaders and
     * updateSelectionState both loop up to this value.
     */
    private int getItemCount() {
        int size;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7271e20bbcc1f0df09eae215cbcc5c6c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7271e20bbcc1f0df09eae215cbcc5c6c", new Class[0], Integer.TYPE)).intValue();
        } else if (this.tabItems != null) {
            size = this.tabItems.size();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Updates the numeric badge on one tab without changing its style. Out-of-range positions and
     * tabs whose layout has no count view are skipped.
     */
    public final void setBadgeCount(int position, int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(count)}, this, changeQuickRedirect, false, "6fd75145329a43793447596d2d4416c5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(count)}, this, changeQuickRedirect, false, "6fd75145329a43793447596d2d4416c5", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (position < getChildCount() && position >= 0) {
            View childAt = getChildAt(position);
            if (childAt != null) {
                TextView textView = (TextView) childAt.findViewById(R.id.tv_count);
                if (textView != null) {
                    updateCountView(textView, count);
                }
            }
        }
    }

    /**
     * Same lookup as setBadgeCount, but it also re-applies the badge style. Style 6 turns the
     * badge into the dark marker.
     */
    public final void setBadgeCountAndStyle(int position, int count, int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(count), new Integer(style)}, this, changeQuickRedirect, false, "492b2cb95f7eba7f66bd5680e9a2faef", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(count), new Integer(style)}, this, changeQuickRedirect, false, "492b2cb95f7eba7f66bd5680e9a2faef", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (position < getChildCount() && position >= 0) {
            View childAt = getChildAt(position);
            if (childAt != null) {
                applyBadgeStyle((TextView) childAt.findViewById(R.id.tv_count), count, style);
            }
        }
    }

    /**
     * Turns plain titles into type-1 rect items and hands them to setHeaders. Counts, icons and
     * styles stay at their defaults. The list must be non-null, because the loop iterates it
     * directly.
     */
    public void setHeaderTitles(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8961efb39e61175d501d5496eb39324a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8961efb39e61175d501d5496eb39324a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<PageTabItem> arrayList = new ArrayList<>();
        for (String str : list) {
            PageTabItem pageTabItem = new PageTabItem();
            pageTabItem.title = str;
            // Type 1 selects the segmented-rectangle layout in createTabView, overriding the
            // constructor's default type 2.
            pageTabItem.itemType = 1;
            arrayList.add(pageTabItem);
        }
        setHeaders(arrayList);
    }

    /**
     * Replaces the whole tab row. Because the list is kept by reference, adding to it later
     * changes getItem and getItemCount but adds no views until setHeaders is called again.
     */
    public void setHeaders(List<PageTabItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b31dd7496e6599548c877430f603ff20", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b31dd7496e6599548c877430f603ff20", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.tabItems = list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f35208e0fb1d46845af650cd541860d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f35208e0fb1d46845af650cd541860d", new Class[0], Void.TYPE);
            return;
        }
        // Old children and their click listeners are discarded first, so indices in the new row
        // start again at 0.
        removeAllViews();
        // Taken once, so the loop builds exactly one child per item at the time of the call.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            Context context = getContext();
            if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "50d19a59a6b77917e19f51b6d8232b95", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "50d19a59a6b77917e19f51b6d8232b95", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            } else {
                addView(createTabView(context, i));
            }
        }
        // Reapplies the stored index to the new children. A selection that no longer fits the new
        // list falls back to highlighting tab 0. For example, index 4 with a three-item list
        // highlights tab 0.
        updateSelectionState(selectedIndex);
        super.invalidate();
    }

    /**
     * Stores the index without a range check and updates the highlight. It does not call the
     * listener, so setting the selection in code causes no onTabSelected callback.
     */
    public void setSelection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "27d72c072be8e0886526d6d59efe15e5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "27d72c072be8e0886526d6d59efe15e5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        selectedIndex = position;
        updateSelectionState(position);
    }

    /**
     * A null listener is allowed. TabClickListener checks for null before calling it.
     */
    public void setTabListener(OnTabSelectListener onTabSelectListener) {
        this.tabListener = onTabSelectListener;
    }

    /**
     * Marks exactly one child selected and clears the rest. Any index outside 0 to item count
     * minus 1 is treated as 0. With no items the loop does nothing.
     */
    private void updateSelectionState(int selected) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selected)}, this, changeQuickRedirect, false, "679664e34edb97407a85aa6946d0d07e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selected)}, this, changeQuickRedirect, false, "679664e34edb97407a85aa6946d0d07e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int itemCount = getItemCount();
        if (selected < 0 || selected >= itemCount) {
            selected = 0;
        }
        for (int index = 0; index < itemCount; index++) {
            // Assumes children and items have the same count, which setHeaders ensures by building
            // them together.
            getChildAt(index).setSelected(index == selected);
        }
    }

    /**
     * Receives the index of the tapped tab before the row updates its highlight.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    // Builds the tab view for the item type: 1 rect, 3 bottom, 4 plain text, 5 black group,
    // 6 white group, 7 top, 8 action bar rect, anything else a header
    private View createTabView(Context context, int i) {
        View view;
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "0d8b62dad345068adca7d304b9cac058", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "0d8b62dad345068adca7d304b9cac058", new Class[]{Context.class, Integer.TYPE}, View.class);
        }
        // The item type alone decides the layout. Types not listed, including the default 2 from
        // the no-argument PageTabItem constructor, use the header layout.
        PageTabItem pageTabItem = this.tabItems.get(i);
        if (pageTabItem.itemType == 8) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem, new Integer(i)}, this, changeQuickRedirect, false, "136d2099e4fe10f59be77fb24fa65b8b", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class, Integer.TYPE}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem, new Integer(i)}, this, changeQuickRedirect, false, "136d2099e4fe10f59be77fb24fa65b8b", new Class[]{Context.class, PageTabItem.class, Integer.TYPE}, View.class);
            } else {
                View rectView = LayoutInflater.from(context).inflate(R.layout.item_pagetab_actionbar_rect, null);
                TextView titleView = (TextView) rectView.findViewById(R.id.tv_title);
                titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
                View dividerView = rectView.findViewById(R.id.iv_divider);
                titleView.setText(pageTabItem.title);
                // With a single item, both flags are true. The divider is hidden and the
                // first-position (left) background is applied, because the isFirst check comes
                // first.
                boolean isLast = i == this.tabItems.size() - 1;
                boolean isFirst = i == 0;
                if (isLast) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                if (isFirst) {
                    rectView.setBackgroundResource(R.drawable.bg_rect_white_left);
                } else if (isLast) {
                    rectView.setBackgroundResource(R.drawable.bg_rect_white_right);
                } else {
                    rectView.setBackgroundResource(R.drawable.bg_pageheader_white_rect);
                }
                // Zero width with weight 1 and MATCH_PARENT height gives every rect tab an equal
                // share of the row's width.
                rectView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                view = rectView;
            }
        } else if (pageTabItem.itemType == 1) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem, new Integer(i)}, this, changeQuickRedirect, false, "caaee0f9d7a697ef035de7c8ee02be63", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class, Integer.TYPE}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem, new Integer(i)}, this, changeQuickRedirect, false, "caaee0f9d7a697ef035de7c8ee02be63", new Class[]{Context.class, PageTabItem.class, Integer.TYPE}, View.class);
            } else {
                View rectView = LayoutInflater.from(context).inflate(R.layout.item_pagetab_rect, null);
                TextView titleView = (TextView) rectView.findViewById(R.id.tv_title);
                titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
                View dividerView = rectView.findViewById(R.id.iv_divider);
                titleView.setText(pageTabItem.title);
                boolean isLast = i == this.tabItems.size() - 1;
                boolean isFirst = i == 0;
                if (isLast) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                if (isFirst) {
                    rectView.setBackgroundResource(R.drawable.bg_rect_blue_left);
                } else if (isLast) {
                    rectView.setBackgroundResource(R.drawable.bg_rect_blue_right);
                } else {
                    rectView.setBackgroundResource(R.drawable.bg_pageheader_rect);
                }
                // Same equal-share sizing as the action-bar rect variant. Only the blue
                // backgrounds differ.
                rectView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                view = rectView;
            }
        } else if (pageTabItem.itemType == 3) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "8d978d43519d517ff4834acf14868d80", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "8d978d43519d517ff4834acf14868d80", new Class[]{Context.class, PageTabItem.class}, View.class);
            } else {
                RelativeLayout bottomLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_pagetab_bottom, null);
                TextView titleView = (TextView) bottomLayout.findViewById(R.id.tv_title);
                titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
                TextView countView = (TextView) bottomLayout.findViewById(R.id.tv_count);
                ImageView iconView = (ImageView) bottomLayout.findViewById(R.id.iv_icon);
                titleView.setText(pageTabItem.title);
                // A resource id of 0 or below means no icon, and the icon view is removed from the
                // layout.
                if (pageTabItem.iconResId > 0) {
                    iconView.setImageResource(pageTabItem.iconResId);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
                // Bottom tabs always use the plain numeric badge and ignore countStyle.
                updateCountView(countView, pageTabItem.count);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                layoutParams.weight = 1.0f;
                bottomLayout.setLayoutParams(layoutParams);
                // Only a positive viewId is applied, so the default 0 leaves the inflated layout's
                // own id in place.
                if (pageTabItem.viewId > 0) {
                    bottomLayout.setId(pageTabItem.viewId);
                }
                view = bottomLayout;
            }
        } else if (pageTabItem.itemType == 7) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "1843d406681aa77036c47ba70b9c17a0", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "1843d406681aa77036c47ba70b9c17a0", new Class[]{Context.class, PageTabItem.class}, View.class);
            } else {
                RelativeLayout topLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_pagetab_top, null);
                TextView titleView = (TextView) topLayout.findViewById(R.id.tv_title);
                titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
                TextView countView = (TextView) topLayout.findViewById(R.id.tv_count);
                ImageView iconView = (ImageView) topLayout.findViewById(R.id.iv_icon);
                // The item keeps a reference to its icon view so callers holding the item can
                // change the icon after the row is built.
                pageTabItem.iconView = iconView;
                titleView.setText(pageTabItem.title);
                if (pageTabItem.iconResId > 0) {
                    iconView.setImageResource(pageTabItem.iconResId);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
                // Unlike the other types, top tabs honour the item's countStyle. This lets style 6
                // show the dark marker from the start.
                applyBadgeStyle(countView, pageTabItem.count, pageTabItem.countStyle);
                LinearLayout.LayoutParams layoutParams;
                // Below six tabs, the tabs share the width by weight. At six or more, each tab
                // gets the screen width divided by 5.5. For example, 1080 px gives 196 px per tab,
                // so six tabs total 1176 px, wider than the screen.
                if (getItemCount() >= 6) {
                    // With many tabs each one takes a fixed share of the screen width
                    layoutParams = new LinearLayout.LayoutParams((int) (DisplayUtil2.getScreenWidth() / 5.5d), -1);
                } else {
                    layoutParams = new LinearLayout.LayoutParams(0, -1);
                    layoutParams.weight = 1.0f;
                }
                topLayout.setLayoutParams(layoutParams);
                view = topLayout;
            }
        } else if (pageTabItem.itemType == 5) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "d145feb6c61a88e1dfd9b0cd6e367396", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "d145feb6c61a88e1dfd9b0cd6e367396", new Class[]{Context.class, PageTabItem.class}, View.class);
            } else {
                // The black group tab has only a title, with no badge, icon or divider.
                View groupView = LayoutInflater.from(context).inflate(R.layout.item_page_tab_group_black, null);
                ((TextView) groupView.findViewById(R.id.tv_page_tab)).setText(pageTabItem.title);
                // Starts at its content width and then takes a weighted share of the leftover
                // space.
                groupView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1.0f));
                view = groupView;
            }
        } else if (pageTabItem.itemType == 6) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "2e61bca8896eb2c63818d9c5c6a2f6e5", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "2e61bca8896eb2c63818d9c5c6a2f6e5", new Class[]{Context.class, PageTabItem.class}, View.class);
            } else {
                View groupView = LayoutInflater.from(context).inflate(R.layout.item_page_tab_group_white, null);
                ((TextView) groupView.findViewById(R.id.tv_page_tab)).setText(pageTabItem.title);
                // Fixed 60 dp width with no weight, so white group tabs do not stretch to fill the
                // row.
                groupView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil2.dpToPx(60.0f), -1));
                view = groupView;
            }
        } else if (pageTabItem.itemType == 4) {
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "bcb81019e9ed721b8407daab95f4407a", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem}, this, changeQuickRedirect, false, "bcb81019e9ed721b8407daab95f4407a", new Class[]{Context.class, PageTabItem.class}, View.class);
            } else {
                // Built in code rather than inflated, so this type has no count view or dot view.
                // Badge calls that look them up by id get nothing back here.
                TextView textView = new TextView(context);
                textView.setText(pageTabItem.title);
                // A color state list, so the text color can follow view states such as the
                // selected flag set by updateSelectionState.
                textView.setTextColor(getResources().getColorStateList(R.color.pageheader_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                textView.setGravity(Gravity.CENTER);
                // 60 dp is the base width, and weight 1 then adds a share of any spare space.
                textView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil2.dpToPx(60.0f), -1, 1.0f));
                view = textView;
            }
        } else {
            // Worked out before the PatchProxy check because that dispatch is given the flag
            // instead of the index.
            boolean isLast = i == this.tabItems.size() - 1;
            if (PatchProxy.isSupport(new Object[]{context, pageTabItem, new Byte(isLast ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "750f766c2bb4698f24d1672df859f3df", 4611686018427387904L, new Class[]{Context.class, PageTabItem.class, Boolean.TYPE}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{context, pageTabItem, new Byte(isLast ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "750f766c2bb4698f24d1672df859f3df", new Class[]{Context.class, PageTabItem.class, Boolean.TYPE}, View.class);
            } else {
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_pagetab_header, null);
                TextView titleView = (TextView) headerView.findViewById(R.id.tv_title);
                titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
                TextView countView = (TextView) headerView.findViewById(R.id.tv_count);
                View dividerView = headerView.findViewById(R.id.iv_divider);
                titleView.setText(pageTabItem.title);
                // Header tabs show the numeric badge and ignore countStyle.
                updateCountView(countView, pageTabItem.count);
                if (isLast) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                // Wrap content in both directions, so header tabs size to their text and badge and
                // do not fill the row.
                headerView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                view = headerView;
            }
        }
        // Every tab, whatever its type, gets a listener fixed to its index. The index stays valid
        // until the next setHeaders rebuilds the row.
        view.setOnClickListener(new TabClickListener(this, i));
        return view;
    }

    /**
     * Holds the tab row and a fixed index. It applies the selection when its tab is clicked.
     */
    private static final class TabClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final PageTab tab;
        private final int position;

        TabClickListener(PageTab tab, int position) {
            this.tab = tab;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f2d195c2b844ada010ea73918b5e1d93", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f2d195c2b844ada010ea73918b5e1d93", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // A repeat click on the current tab does not notify the listener. Because
            // selectedIndex starts at -1, the first click on tab 0 does notify, even though tab 0
            // already looks selected.
            if (tab.selectedIndex != position && tab.tabListener != null) {
                tab.tabListener.onTabSelected(position);
            }
            // Runs after the callback, so the listener is told first and then the highlight and
            // selectedIndex change. A repeat click still reapplies the highlight.
            tab.setSelection(position);
        }
    }

    /**
     * Describes one tab. createTabView reads the fields it needs for the item's type, and some
     * fields matter only for certain types.
     */
    public static class PageTabItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String extraText;
        public int extraValue;
        /**
         * Filled in by createTabView for type-7 items only, and null for every other type.
         */
        public ImageView iconView;
        /**
         * Applied as the view id only for type-3 items, and only when positive.
         */
        public int viewId;
        /**
         * Selects the layout in createTabView: 1, 3, 4, 5, 6, 7 and 8 have their own branches, and
         * all others use the header layout.
         */
        public int itemType;
        public String title;
        public int count;
        /**
         * Drawable id for type-3 and type-7 icons. Values of 0 or below hide the icon.
         */
        public int iconResId;
        /**
         * Read only for type-7 tabs, where it is passed to applyBadgeStyle. Style 6 gives the dark
         * marker, and other values give the red badge.
         */
        public int countStyle;

        /**
         * Leaves the title null and the type as 2, so createTabView builds a header tab unless the
         * caller changes itemType.
         */
        public PageTabItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be1be2ef995959b6bbe797e5dddec455", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be1be2ef995959b6bbe797e5dddec455", new Class[0], Void.TYPE);
                return;
            }
            this.viewId = 0;
            this.itemType = 2;
        }

        /**
         * Copies all five values as given without range checks. viewId stays 0, so no custom id is
         * applied.
         */
        public PageTabItem(String title, int count, int itemType, int iconResId, int countStyle) {
            if (PatchProxy.isSupport(new Object[]{title, new Integer(count), new Integer(itemType), new Integer(iconResId), new Integer(countStyle)}, this, changeQuickRedirect, false, "1b1c79b9ddaafd79240544b5f109bfb4", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, new Integer(count), new Integer(itemType), new Integer(iconResId), new Integer(countStyle)}, this, changeQuickRedirect, false, "1b1c79b9ddaafd79240544b5f109bfb4", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.viewId = 0;
            this.title = title;
            this.count = count;
            this.itemType = itemType;
            this.iconResId = iconResId;
            this.countStyle = countStyle;
        }

        // Always builds a bottom tab (type 3) with no count; the count and type arguments are ignored
        public PageTabItem(String title, int count, int itemType, int iconResId) {
            // The countStyle of -1 would fall into applyBadgeStyle's default red badge if the type
            // were later changed to 7. Type 3 itself never reads it.
            this(title, 0, 3, iconResId, -1);
            if (PatchProxy.isSupport(new Object[]{title, new Integer(0), new Integer(3), new Integer(iconResId)}, this, changeQuickRedirect, false, "03d9cb84fc8a3e057234021bffa8299d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, new Integer(0), new Integer(3), new Integer(iconResId)}, this, changeQuickRedirect, false, "03d9cb84fc8a3e057234021bffa8299d", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        }
    }
}
