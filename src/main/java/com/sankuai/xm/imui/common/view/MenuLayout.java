/*
 * Shows a row of top-level menu entries built from a Menu tree and opens a popup listing an
 * entry's children when that entry has any. showMenu stores the Menu and refresh rebuilds one cell
 * per item, with 1px dividers between them. Clicking a leaf cell calls the listener's
 * onMenuItemClicked. Clicking a parent cell records its index in curPosition and calls
 * operateSubMenu, which builds or reuses popupWindow, places it above the cell and toggles it.
 * prePosition, curPosition and popupWindow are shared between the click handlers, operateSubMenu
 * and dismissSubMenu.
 */
package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.chatkit.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class MenuLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by showMenu and read by refresh and the click handlers; refresh dereferences it, so it
     * must be non-null when showMenu runs.
     */
    private Menu mMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * The submenu popup currently in use, or null when none is open; dismissSubMenu and the
     * popup's own dismiss listener reset it.
     */
    private PopupWindow popupWindow;
    /**
     * Index of the parent cell clicked before the current one; -1 until a parent cell has been
     * clicked twice.
     */
    private int prePosition;
    /**
     * Index, from the cell's tag, of the last clicked parent cell; when it differs from
     * prePosition, operateSubMenu builds a fresh popup.
     */
    private int curPosition;

    public static class Menu {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MenuItem> items;

        public static class MenuItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String name;
            public Object tag;
            /**
             * A non-empty list turns the item into a parent that opens a submenu instead of
             * reporting a click.
             */
            public List<MenuItem> children;
        }

        public Menu() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7e0a8b90f5509ea1830dbad8908151a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7e0a8b90f5509ea1830dbad8908151a", new Class[0], Void.TYPE);
                return;
            }
            this.items = new LinkedList<>();
        }

        public void addItem(MenuItem menuItem) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "13343a74b9307f875a0cdcbe737efdae", 6917529027641081856L, new Class[]{MenuItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "13343a74b9307f875a0cdcbe737efdae", new Class[]{MenuItem.class}, Void.TYPE);
            } else {
                // Items keep insertion order, which is the order of the cells, and duplicates are
                // kept.
                this.items.add(menuItem);
            }
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClicked(Menu menu, Menu.MenuItem menuItem);

        /**
         * Receives the top-level parent and the clicked child; returning true keeps the popup
         * open, and false or no listener makes MenuLayout dismiss it.
         */
        boolean onSubMenuItemClicked(Menu menu, Menu.MenuItem menuItem, Menu.MenuItem menuItem2);
    }

    public MenuLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6323ba8a3a0a90909cd5f6deec52ed5b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6323ba8a3a0a90909cd5f6deec52ed5b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both positions start at -1, which no cell index equals, so the first parent click always
        // builds a new popup.
        this.prePosition = -1;
        this.curPosition = -1;
        init();
    }

    public MenuLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a6e6771119abfaa1919bd09105c0f4e0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a6e6771119abfaa1919bd09105c0f4e0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.prePosition = -1;
        this.curPosition = -1;
        init();
    }

    public MenuLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "132c91f1705976c291beb81d6b772b88", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "132c91f1705976c291beb81d6b772b88", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.prePosition = -1;
        this.curPosition = -1;
        init();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void showMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "39fefb7ac42d308cde7414adf05f61f1", 6917529027641081856L, new Class[]{Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "39fefb7ac42d308cde7414adf05f61f1", new Class[]{Menu.class}, Void.TYPE);
            return;
        }
        this.mMenu = menu;
        // Every call rebuilds all cells from the new menu.
        refresh();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4845c245dab0613cc1478902d6e8e03a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4845c245dab0613cc1478902d6e8e03a", new Class[0], Void.TYPE);
            return;
        }
        setBackgroundColor(getResources().getColor(R.color.xm_sdk_white));
    }

    private void refresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4103378ee755f033653de8363e5e7bf3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4103378ee755f033653de8363e5e7bf3", new Class[0], Void.TYPE);
            return;
        }
        ViewUtils.removeChildrenIfHave(this);
        // When CollectionUtils reports the item list empty, no cells or dividers are added.
        if (CollectionUtils.isEmpty(this.mMenu.items)) {
            return;
        }
        int size = this.mMenu.items.size();
        int i = 0;
        for (final Menu.MenuItem menuItem : this.mMenu.items) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.xm_sdk_menu_item, null);
            // The tag is the item's index in mMenu.items, not its child index in this layout; with
            // dividers interleaved, item k sits at child 2k.
            inflate.setTag(Integer.valueOf(i));
            ((TextView) inflate.findViewById(R.id.text)).setText(menuItem.name);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.arrow);
            // The arrow marks entries with children, which open a submenu rather than firing
            // onMenuItemClicked.
            if (!CollectionUtils.isEmpty(menuItem.children)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "50828c4e531383e5b2ade6ad13211141", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "50828c4e531383e5b2ade6ad13211141", new Class[]{View.class}, Void.TYPE);
                    } else if (!CollectionUtils.isEmpty(menuItem.children)) {
                        // Shifting positions before operateSubMenu lets it tell a repeat click on
                        // the same cell from a click on another parent.
                        MenuLayout.this.prePosition = MenuLayout.this.curPosition;
                        MenuLayout.this.curPosition = ((Integer) view.getTag()).intValue();
                        MenuLayout.this.operateSubMenu(inflate, menuItem, menuItem.children);
                    } else if (MenuLayout.this.mOnMenuItemClickListener != null) {
                        MenuLayout.this.mOnMenuItemClickListener.onMenuItemClicked(MenuLayout.this.mMenu, menuItem);
                    }
                }
            });
            // Match-parent size with weight 1 makes every cell take an equal share of the row.
            addView(inflate, new LinearLayout.LayoutParams(-1, -1, 1.0f));
            int i2 = i + 1;
            // A divider follows every item but the last; three items give item, divider, item,
            // divider, item, five children in all.
            if (i < size - 1) {
                View view = new View(getContext());
                // 1px wide and as tall as the row, so it separates neighbouring cells.
                view.setLayoutParams(new ViewGroup.LayoutParams(1, -1));
                view.setBackgroundColor(Color.rgb(220, 220, 224));
                addView(view);
            }
            i = i2;
        }
    }

    /**
     * Toggles the submenu for the parent cell anchor. A new popup is built when none exists or a
     * different parent was clicked; otherwise the existing one is reused. If it is showing it is
     * closed; if not, the cell is highlighted and the popup is shown above it.
     */
    private void operateSubMenu(final View anchor, final Menu.MenuItem menuItem, List<Menu.MenuItem> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{anchor, menuItem, list}, this, changeQuickRedirect, false, "60ae458d9777524ae1913b7a5585e046", 6917529027641081856L, new Class[]{View.class, Menu.MenuItem.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchor, menuItem, list}, this, changeQuickRedirect, false, "60ae458d9777524ae1913b7a5585e046", new Class[]{View.class, Menu.MenuItem.class, List.class}, Void.TYPE);
            return;
        }
        // The parent's width caps the popup width and is the reference for the edge tests below;
        // the parent must be a ViewGroup or the cast throws.
        final int width = ((ViewGroup) getParent()).getWidth();
        final TextView textView = (TextView) anchor.findViewById(R.id.text);
        final ImageView imageView = (ImageView) anchor.findViewById(R.id.arrow);
        if (this.popupWindow == null || this.prePosition != this.curPosition) {
            // Starting width in pixels; the popup content is never narrower than this plus the
            // margins.
            int i = 40;
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.xm_sdk_submenu_layout, (ViewGroup) null);
            ViewGroup viewGroup = (ViewGroup) linearLayout.findViewById(R.id.submenu_items);
            // Children are only added when the freshly inflated container has none of its own.
            if (viewGroup.getChildCount() == 0) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    final Menu.MenuItem menuItem2 = list.get(i2);
                    TextView textView2 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.xm_sdk_submenu_item, (ViewGroup) null);
                    textView2.setText(menuItem2.name);
                    // Tracks the widest child as text width plus horizontal padding; texts
                    // measuring 60 and 90 with 12px padding per side give max(40, 84, 114) = 114.
                    i = Math.max(i, ((int) textView2.getPaint().measureText(textView2.getText().toString())) + textView2.getPaddingLeft() + textView2.getPaddingRight());
                    textView2.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47998588ab0229863b4fe0555b251aa1", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47998588ab0229863b4fe0555b251aa1", new Class[]{View.class}, Void.TYPE);
                            } else if (MenuLayout.this.mOnMenuItemClickListener == null || !MenuLayout.this.mOnMenuItemClickListener.onSubMenuItemClicked(MenuLayout.this.mMenu, menuItem, menuItem2)) {
                                MenuLayout.this.dismissSubMenu(anchor);
                            }
                        }
                    });
                    viewGroup.addView(textView2);
                    // Full-width 1px horizontal dividers go between children but not after the
                    // last one.
                    if (i2 < size - 1) {
                        View view2 = new View(getContext());
                        view2.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
                        view2.setBackgroundColor(Color.rgb(220, 220, 224));
                        viewGroup.addView(view2);
                    }
                }
            }
            // Popup width is the widest child plus three submenu margins, capped at the parent
            // width; with i = 114 and a 10px margin this is min(width, 144). Height -2 is
            // WRAP_CONTENT.
            int min = Math.min(width, ((int) (((float) i) + (getResources().getDimension(R.dimen.xm_sdk_submenu_margin) * 3.0f))));
            final PopupWindow window = new PopupWindow(linearLayout, min, -2);
            this.popupWindow = window;
            this.popupWindow.setAnimationStyle(R.style.xm_sdk_DialogAnim);
            // Restores the cell's grey label and down arrow however the popup closes. The field is
            // cleared only while it still holds this window, so an older popup closing after
            // another item has opened a new one does not drop the new reference.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    textView.setTextColor(Color.rgb(102, 102, 102));
                    imageView.setImageResource(R.drawable.xm_sdk_ic_arrow_down);
                    if (MenuLayout.this.popupWindow == window) {
                        MenuLayout.this.popupWindow = null;
                    }
                }
            });
            linearLayout.setOnKeyListener(new View.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "30691b19eacdd3528d88a9fea0ad312f", 6917529027641081856L, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "30691b19eacdd3528d88a9fea0ad312f", new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                    } else if (keyEvent.getAction() != 0 || i != 4) {
                        return false;
                    } else {
                        MenuLayout.this.dismissSubMenu(anchor);
                        return true;
                    }
                }
            });
            this.popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "a9b1be044326e2f20deb631f89d474a3", 6917529027641081856L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "a9b1be044326e2f20deb631f89d474a3", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // A touch that reaches the content view's own listener closes the submenu and
                    // is consumed.
                    MenuLayout.this.dismissSubMenu(anchor);
                    return true;
                }
            });
        }
        // A second click on the same parent while its popup shows closes it instead of showing it
        // again.
        if (this.popupWindow.isShowing()) {
            dismissSubMenu(anchor);
            return;
        }
        // Highlights the active parent with a blue label and up arrow; dismissSubMenu and the
        // dismiss listener undo this.
        textView.setTextColor(getResources().getColor(R.color.xm_sdk_blue));
        imageView.setImageResource(R.drawable.xm_sdk_ic_arrow_up);
        this.popupWindow.update();
        // Focus lets the popup's content receive the back key handled above; dismissSubMenu
        // removes it again.
        this.popupWindow.setFocusable(true);
        int[] iArr = new int[2];
        anchor.getLocationOnScreen(iArr);
        View contentView = this.popupWindow.getContentView();
        // The content has not been laid out yet, so it is measured up front; its measured size
        // drives both the background choice and the position.
        anchor.measure(0, 0);
        contentView.measure(-2, -2);
        int width2 = anchor.getWidth();
        // i3 is the anchor's right edge on screen and i4 its horizontal centre.
        int i3 = width2 + iArr[0];
        int i4 = (width2 / 2) + iArr[0];
        // Pick the background whose arrow points at the anchor, depending on how close the popup comes to the screen edge
        if (contentView.getMeasuredWidth() > width2) {
            // Anchor in the left half: the content hangs (content - anchor) / 2 past each side of
            // the anchor. If that fits left of the anchor, or misses by under 10px, the centred
            // background is used, otherwise the left one. With anchor x 20, anchor width 100 and
            // content 200, the overhang is 50, the shortfall 30, and the left background is
            // chosen.
            if (i4 < width / 2) {
                if (iArr[0] > (contentView.getMeasuredWidth() - width2) / 2) {
                    contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_center);
                } else if (((contentView.getMeasuredWidth() - width2) / 2) - iArr[0] < 10) {
                    contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_center);
                } else {
                    contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_left);
                }
            } else if (width - i3 > (contentView.getMeasuredWidth() - width2) / 2) {
                contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_center);
            } else if (((contentView.getMeasuredWidth() - width2) / 2) - (width - i3) < 10) {
                contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_center);
            } else {
                contentView.setBackgroundResource(R.drawable.xm_sdk_bg_submenu_right);
            }
        } else {
            // Content no wider than the anchor always fits centred over it.
            contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.xm_sdk_bg_submenu_center));
        }
        // Gravity 0 places by absolute coordinates: x centres the content on the anchor, shifted
        // 3px left, and y puts its bottom at the anchor's top. With centre 170, content 200x300
        // and anchor top 1800, this gives x 67 and y 1500.
        this.popupWindow.showAtLocation(this, 0, (i4 - (contentView.getMeasuredWidth() / 2)) - 3, iArr[1] - contentView.getMeasuredHeight());
    }

    /**
     * Does nothing unless a popup is showing; otherwise it resets the anchor's label and arrow,
     * drops focus, closes the popup and clears the field, so the next parent click builds a new
     * popup even for the same cell.
     */
    private void dismissSubMenu(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f4f1798ab011c12c8b6d6b972fe4497d", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f4f1798ab011c12c8b6d6b972fe4497d", new Class[]{View.class}, Void.TYPE);
        } else if (this.popupWindow != null && this.popupWindow.isShowing()) {
            ((TextView) view.findViewById(R.id.text)).setTextColor(Color.rgb(102, 102, 102));
            ((ImageView) view.findViewById(R.id.arrow)).setImageResource(R.drawable.xm_sdk_ic_arrow_down);
            this.popupWindow.setFocusable(false);
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }
}
