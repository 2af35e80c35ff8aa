/*
 * Horizontal white bar that inflates a layout holding a MenuLayout, a switch image button and its
 * divider. Each constructor ends in init(), which inflates the layout and looks up the button and
 * the menu. setMenuPanelListener, showMenu and setSwitchVisible therefore depend on init() having
 * run. One MenuPanelListener serves both roles: it is handed to the MenuLayout for item clicks,
 * and the button's click handler calls its onSwitchClicked.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.widget.MenuLayout;

import pnf.this_.object.does.not.Exist;

public class MenuPanel extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by init() from the inflated layout and null before then.
     */
    private MenuLayout mMenuLayout;
    /**
     * May be null; the switch button's click handler checks for null before calling it.
     */
    private MenuPanelListener mMenuPanelListener;
    private ImageView mSwitchBtn;

    /**
     * Extends the item-click listener so that a single object receives both menu item clicks and
     * switch clicks.
     */
    public interface MenuPanelListener extends MenuLayout.OnMenuItemClickListener {
        void onSwitchClicked();
    }

    public MenuPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When a patch is active it replaces the body and init() is skipped, which leaves the view
        // fields unset.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b3eb62c7c28fe8a605a458f69a64ca8e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b3eb62c7c28fe8a605a458f69a64ca8e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public MenuPanel(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bd5668e1435c2712ffa0c1badd9354a7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bd5668e1435c2712ffa0c1badd9354a7", new Class[]{Context.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public MenuPanel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "4f5fcf3af358d303989e42403e69c4d0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "4f5fcf3af358d303989e42403e69c4d0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init();
        }
    }

    public void setMenuPanelListener(MenuPanelListener menuPanelListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuPanelListener}, this, changeQuickRedirect, false, "2c9bd7fb2d9b45bb36f020b0ee9ec6c3", 6917529027641081856L, new Class[]{MenuPanelListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuPanelListener}, this, changeQuickRedirect, false, "2c9bd7fb2d9b45bb36f020b0ee9ec6c3", new Class[]{MenuPanelListener.class}, Void.TYPE);
            return;
        }
        this.mMenuPanelListener = menuPanelListener;
        // The same listener is forwarded to the MenuLayout, so setting a new one also replaces the
        // item-click target, and null is passed on as well.
        this.mMenuLayout.setOnMenuItemClickListener(this.mMenuPanelListener);
    }

    public void setSwitchVisible(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c6a58db1b1160e5673b74cb2f437581a", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c6a58db1b1160e5673b74cb2f437581a", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The button and its divider are toggled together: true shows both, and false hides both
        // with GONE so they take no space.
        this.mSwitchBtn.setVisibility(z ? View.VISIBLE : View.GONE);
        View findViewById = findViewById(R.id.menu_to_text_switcher_divider);
        if (!z) {
            // 8 is the value of View.GONE, matching the button; i starts at 0, which is
            // View.VISIBLE.
            i = 8;
        }
        findViewById.setVisibility(i);
    }

    public void showMenu(MenuLayout.Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "d836f358f26fd8a0e47a71c8f4632db9", 6917529027641081856L, new Class[]{MenuLayout.Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "d836f358f26fd8a0e47a71c8f4632db9", new Class[]{MenuLayout.Menu.class}, Void.TYPE);
        } else {
            // Drawing the menu is left entirely to MenuLayout.
            this.mMenuLayout.showMenu(menu);
        }
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d0552e9bafb14a245f96fd71e284fec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d0552e9bafb14a245f96fd71e284fec", new Class[0], Void.TYPE);
            return;
        }
        // Orientation 0 is LinearLayout.HORIZONTAL, so the inflated children sit side by side and
        // are centred vertically.
        setBackgroundColor(getResources().getColor(R.color.xmui_white));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(0);
        // attachToRoot is true, so the inflated views become children of this panel and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_menu_panel_layout, this, true);
        this.mSwitchBtn = (ImageView) findViewById(R.id.menu_to_text_switcher);
        this.mSwitchBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a453c6b5a6467f5a3b9b9c81add59817", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a453c6b5a6467f5a3b9b9c81add59817", new Class[]{View.class}, Void.TYPE);
                } else if (MenuPanel.this.mMenuPanelListener != null) {
                    MenuPanel.this.mMenuPanelListener.onSwitchClicked();
                }
            }
        });
        // setMenuPanelListener and showMenu call through this field, so they need it set here
        // first.
        this.mMenuLayout = (MenuLayout) findViewById(R.id.menu);
    }
}
