/*
 * Shows a horizontal bar of menu items built from a Menu model. Items that have children open a
 * popup submenu above themselves. showMenu stores the Menu, and refresh rebuilds the bar with one
 * inflated view per item. Clicking a leaf item reports it to the listener. Clicking a parent item
 * updates prePosition and curPosition, then calls operateSubMenu, which builds or reuses a
 * PopupWindow, picks a pointer background and toggles it above the item. dismissSubMenu and the
 * popup's dismiss listener restore the item's grey text and down arrow and clear popupWindow.
 * showMenu needs a non-null Menu, because refresh reads mMenu.items directly.
 */
package com.sankuai.xm.chatkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public class MenuLayout extends LinearLayout {
    /**
     * The submenu popup currently held, or null after any dismissal; it is reused only when the
     * same parent item is clicked again.
     */
    private PopupWindow popupWindow;
    private Menu mMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Index of the parent item clicked before the latest one; it is compared with curPosition to
     * decide whether the popup must be rebuilt.
     */
    private int prePosition = -1;
    private int curPosition = -1;

    public MenuLayout(Context context) {
        super(context);
        init();
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Replaces the whole menu and rebuilds every child view; passing null makes refresh throw.
     */
    public void showMenu(Menu menu) {
        this.mMenu = menu;
        refresh();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.xmui_white));
    }

    /**
     * Children are cleared first so that repeated calls don't stack. Three items yield five
     * children: item, divider, item, divider, item.
     */
    private void refresh() {
        ViewUtils.removeChildrenIfHave(this);
        if (!CollectionUtils.isEmpty(mMenu.items)) {
            final int size = mMenu.items.size();
            int index = 0;
            for (final Menu.MenuItem item : mMenu.items) {
                final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.xmui_menu_item, null);
                // The tag counts items only, so dividers don't shift it; the click handler reads
                // it back as curPosition.
                itemView.setTag(index);
                ((TextView) itemView.findViewById(R.id.text)).setText(item.name);
                ImageView arrowView = (ImageView) itemView.findViewById(R.id.arrow);
                if (!CollectionUtils.isEmpty(item.children)) {
                    arrowView.setVisibility(VISIBLE);
                } else {
                    arrowView.setVisibility(GONE);
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CollectionUtils.isEmpty(item.children)) {
                            // The old current index is copied before the new one is stored, so
                            // operateSubMenu can tell a repeat click from a click on another item.
                            prePosition = curPosition;
                            curPosition = (int) v.getTag();
                            operateSubMenu(itemView, item, item.children);
                        } else {
                            if (mOnMenuItemClickListener != null) {
                                mOnMenuItemClickListener.onMenuItemClicked(mMenu, item);
                            }
                        }
                    }
                });
                // Width MATCH_PARENT with weight 1 gives every item an equal share of the bar.
                addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

                // Dividers go only between items, never after the last one.
                if (index < size - 1) {
                    View view = new View(getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setBackgroundColor(Color.rgb(220, 220, 224));
                    addView(view);
                }
                index++;
            }
        }
    }

    /**
     * The parent's width is both the upper bound for the popup width and the reference for
     * deciding which screen half the anchor is in.
     */
    private void operateSubMenu(final View anchor, final Menu.MenuItem parentItem, List<Menu.MenuItem> children) {
        int width = ((ViewGroup) getParent()).getWidth();
        TextView textView = (TextView) anchor.findViewById(R.id.text);
        ImageView arrowView = (ImageView) anchor.findViewById(R.id.arrow);
        // A new popup is built when none exists or a different item was clicked. When the same
        // item is clicked while its popup is still held, that popup is kept, and the isShowing
        // check below closes it.
        if (popupWindow == null || prePosition != curPosition) {
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.xmui_submenu_layout, null);
            // A floor of 40 pixels, in case every child label is shorter.
            int maxWidth = 40;
            ViewGroup viewGroup = (ViewGroup) contentView.findViewById(R.id.submenu_items);
            // The freshly inflated container is filled only while it is empty, so children are
            // added once per popup.
            if (viewGroup.getChildCount() == 0) {
                final int size = children.size();
                for (int i = 0; i < size; i++) {
                    final Menu.MenuItem child = children.get(i);
                    final TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.xmui_submenu_item, null);
                    itemView.setText(child.name);
                    // Each label's width is its text width plus its left and right padding; the
                    // widest label wins.
                    maxWidth = Math.max(maxWidth, (int) itemView.getPaint().measureText(itemView.getText().toString()) + itemView.getPaddingLeft() + itemView.getPaddingRight());
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener returns true to keep the submenu open. A false return,
                            // or no listener, closes it.
                            if (mOnMenuItemClickListener == null || !mOnMenuItemClickListener.onSubMenuItemClicked(mMenu, parentItem, child)) {
                                dismissSubMenu(anchor);
                            }
                        }
                    });
                    viewGroup.addView(itemView);

                    if (i < size - 1) {
                        View view = new View(getContext());
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        view.setBackgroundColor(Color.rgb(220, 220, 224));
                        viewGroup.addView(view);
                    }
                }
            }
            // Adds three submenu margins, then caps the result at the parent width. Example: a
            // widest label of 100 with a margin of 10 gives 130, and a parent 120 wide cuts that
            // to 120.
            maxWidth = (int) (maxWidth + getResources().getDimension(R.dimen.xmui_submenu_margin) * 3);
            maxWidth = Math.min(width, maxWidth);
            final PopupWindow window = new PopupWindow(contentView, maxWidth, LayoutParams.WRAP_CONTENT);
            popupWindow = window;
            popupWindow.setAnimationStyle(R.style.xmui_DialogAnim);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((TextView) anchor.findViewById(R.id.text)).setTextColor(Color.rgb(102, 102, 102));
                    ((ImageView) anchor.findViewById(R.id.arrow)).setImageResource(R.drawable.xmui_ic_arrow_down);
                    // The field is cleared only if it still points at this window, so dismissing
                    // an older popup doesn't drop a newer one built for another item.
                    if (popupWindow == window) {
                        popupWindow = null;
                    }
                }
            });
            // The back key closes the submenu and is consumed, so it doesn't reach the activity.
            contentView.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dismissSubMenu(anchor);
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Touches that reach the content view itself, and are not taken by a submenu item,
            // close the popup.
            popupWindow.getContentView().setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    dismissSubMenu(anchor);
                    return true;
                }
            });
        }
        // A second click on the same item closes the submenu instead of reopening it.
        if (popupWindow.isShowing()) {
            dismissSubMenu(anchor);
        } else {
            textView.setTextColor(getResources().getColor(R.color.xmui_blue));
            arrowView.setImageResource(R.drawable.xmui_ic_arrow_up);
            popupWindow.update();
            // Focus is set before showing so that the popup can receive the back key in its key
            // listener.
            popupWindow.setFocusable(true);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            View contentView = popupWindow.getContentView();
            anchor.measure(0, 0);
            // Measured so that the width and height used for the background choice and position
            // below are known before the popup is shown.
            contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Shifts the popup 3 pixels left of the centred position.
            int defaultX = 3;

            // TODO 左中右三处锚点的长度也可以是不同的
            int anchorWidth = anchor.getWidth();
            int anchorStartX = location[0];
            int anchorEndX = location[0] + anchorWidth;
            int anchorCenterX = location[0] + anchorWidth / 2;

            // Pick the background whose pointer fits the room on the anchor's side of the screen
            if (contentView.getMeasuredWidth() > anchorWidth) {
                // The anchor's centre lies in the left half of the parent.
                if (anchorCenterX < width / 2) {
                    // Compares the room left of the anchor with half the popup's overhang. With a
                    // popup 200 wide and an anchor 100 wide, the overhang is 50. A start of 60
                    // gives the centred pointer, a start of 45 (short by 5, under 10) still does,
                    // and a start of 30 gives the left pointer.
                    if (anchorStartX > (contentView.getMeasuredWidth() - anchorWidth) / 2) {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_center);
                    } else if ((contentView.getMeasuredWidth() - anchorWidth) / 2 - anchorStartX < 10) {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_center);
                    } else {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_left);
                    }
                } else {
                    // Mirrors the left-side test using the room to the right of the anchor's end.
                    if (width - anchorEndX > (contentView.getMeasuredWidth() - anchorWidth) / 2) {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_center);
                    } else if ((contentView.getMeasuredWidth() - anchorWidth) / 2 - (width - anchorEndX) < 10) {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_center);
                    } else {
                        contentView.setBackgroundResource(R.drawable.xmui_bg_submenu_right);
                    }
                }
            } else {
                // A popup no wider than its anchor always uses the centred pointer.
                contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.xmui_bg_submenu_center));
            }
            // Centres the popup over the anchor and puts its bottom at the anchor's top. An anchor
            // centred at 300 with a popup 200 wide gives x = 197.
            popupWindow.showAtLocation(MenuLayout.this, Gravity.NO_GRAVITY, anchorCenterX - contentView.getMeasuredWidth() / 2 - defaultX, location[1] - contentView.getMeasuredHeight());
        }
    }

    /**
     * Does nothing unless a popup is held and showing. Clearing the field afterwards makes the
     * next click build a fresh popup.
     */
    private void dismissSubMenu(View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            ((TextView) anchor.findViewById(R.id.text)).setTextColor(Color.rgb(102, 102, 102));
            ((ImageView) anchor.findViewById(R.id.arrow)).setImageResource(R.drawable.xmui_ic_arrow_down);
            popupWindow.setFocusable(false);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Plain model for the bar. Each item's non-empty children list turns it into a submenu parent.
     */
    public static class Menu {
        public static class MenuItem {
            public String name;
            public List<MenuItem> children;
            public Object tag;
        }

        public List<MenuItem> items;

        public Menu() {
        }

        public Menu(List<MenuItem> items) {
            this.items = items;
        }

        /**
         * The list is created on first add, so a Menu made with the empty constructor can be
         * filled item by item.
         */
        public void addItem(MenuItem item) {
            if (items == null) {
                items = new LinkedList<>();
            }
            items.add(item);
        }

        /**
         * True only when the menu has at least one item.
         */
        public boolean isValid() {
            return !CollectionUtils.isEmpty(items);
        }
    }

    public static interface OnMenuItemClickListener {
        void onMenuItemClicked(Menu menu, Menu.MenuItem item);

        /**
         * Return true to keep the submenu open after handling the click; false lets it close.
         */
        boolean onSubMenuItemClicked(Menu menu, Menu.MenuItem parentItem, Menu.MenuItem subItem);
    }
}
