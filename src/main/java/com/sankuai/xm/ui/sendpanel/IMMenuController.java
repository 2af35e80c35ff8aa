/*
 * Builds the chat screen's public-account menu from the session's menu data and handles taps on
 * it. loadMenu reads the PubMenu list from SessionCenter and turns it into MenuItem entries with
 * pubMenuItemToMenuItem. It then turns those into widget items via toMenuItem, which packs each
 * entry's type and action into a MenuTag, and passes the result to changeMenu. Taps come back
 * through the Callback methods: type "view" opens WebViewActivity with the action as its URL, and
 * any other type forwards the action to MessageTransferManager. Every method first asks Robust's
 * PatchProxy whether a patch replaces it, and if so delegates to it and returns.
 */
package com.sankuai.xm.ui.sendpanel;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.panel.controller.DefaultMenuController;
import com.sankuai.xm.chatkit.widget.MenuLayout;
import com.sankuai.xm.monitor.MonitorSDKUtils;
import com.sankuai.xm.ui.activity.WebViewActivity;
import com.sankuai.xm.ui.entity.MenuItem;
import com.sankuai.xm.ui.entity.PubMenu;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionActivity;
import com.sankuai.xm.ui.session.SessionCenter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The controller registers itself as its own Callback, so the base controller reports menu and
 * submenu taps back into this class.
 */
public class IMMenuController extends DefaultMenuController implements DefaultMenuController.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host screen, used to start the web page and to set its title when a click request is
     * sent.
     */
    private SessionActivity mActivity;

    public IMMenuController(SessionActivity activity){
        super(activity,true,true,null);
        // If a patch takes over the constructor, the assignments below are skipped, leaving
        // mActivity null and no callback set.
        if ((PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d1f5af24df16d0a3551a50b5532d0ec7", 6917529027641081856L, new Class[]{SessionActivity.class}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d1f5af24df16d0a3551a50b5532d0ec7", new Class[]{SessionActivity.class}, Void.TYPE);
            return;
        }
        mActivity = activity;
        // Without this, onMenuItemClicked and onSubMenuItemClicked would not be called.
        setCallback(this);
    }

    /**
     * Menu type and action attached to a menu item as its tag.
     */
    private static class MenuTag{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public String action;

        /**
         * Only toMenuItem creates these, and the click handlers cast item.tag back to MenuTag to
         * read the type and action.
         */
        public MenuTag(String type,String action){
           this.type = type;
           this.action = action;
        }
    }

    /**
     * Converts at most two levels of entries. For example, a "menu" entry whose value lists two
     * PubMenu entries becomes one MenuItem with two children and no action. A "view" entry whose
     * value is a string becomes a leaf whose action is that string.
     */
    public static List<MenuItem> pubMenuItemToMenuItem(List<PubMenu> pubMenuList){
        if ((PatchProxy.isSupport(new Object[]{pubMenuList}, null, changeQuickRedirect, true, "0b70e8e9d7a0b550719a59e10a264978", 6917529027641081856L, new Class[]{List.class}, List.class))) {
            return (List<MenuItem>) PatchProxy.accessDispatch(new Object[]{pubMenuList}, null, changeQuickRedirect, true, "0b70e8e9d7a0b550719a59e10a264978", new Class[]{List.class}, List.class);
        }
      ArrayList<MenuItem> menuItems = new ArrayList<>();
      for(PubMenu pubMenu:pubMenuList){
          // a "menu" entry holds its submenu entries as its value
          if(TextUtils.equals(pubMenu.getType(), "menu")){
              MenuItem menuItem = new MenuItem();
              menuItem.setName(pubMenu.getName());
              menuItem.setType(pubMenu.getType());
              LinkedList<MenuItem> linkedList = new LinkedList<>();
              // The submenu value must be an ArrayList of PubMenu. A null value gives a "menu"
              // item with no children, and each child's own value is read as its action string.
              ArrayList<PubMenu> value = (ArrayList<PubMenu>) pubMenu.getValue();
              if(value!=null){
                  for(PubMenu pm:value){
                      MenuItem subItem = new MenuItem();
                      subItem.setName(pm.getName());
                      subItem.setType(pm.getType());
                      subItem.setAction((String)pm.getValue());
                      linkedList.add(subItem);
                  }
                  menuItem.setChildren(linkedList);
              }
              menuItems.add(menuItem);
          }else{
              MenuItem menuItem = new MenuItem();
              menuItem.setName(pubMenu.getName());
              menuItem.setType(pubMenu.getType());
              menuItem.setAction((String) pubMenu.getValue());
              menuItems.add(menuItem);
          }
      }

        return menuItems;
    }

    /**
     * An empty menu list leaves the menu already shown unchanged, because changeMenu is then not
     * called.
     */
    public void loadMenu() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d8e1dfbf4c4eb9ede6f7b0c077e65d8", 6917529027641081856L, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d8e1dfbf4c4eb9ede6f7b0c077e65d8", new Class[0], Void.TYPE);
            return;
        }

        List<PubMenu>  pubMenuList = SessionCenter.getInstance().getPubMenus();
        if(!CollectionUtils.isEmpty(pubMenuList)){
            List<MenuItem>  menuItemList = pubMenuItemToMenuItem(pubMenuList);
            MenuLayout.Menu menu = new MenuLayout.Menu();
            for(MenuItem menuItem:menuItemList){
                MenuLayout.Menu.MenuItem item = toMenuItem(menuItem);
                // Children are attached only when there is at least one, so leaf items keep
                // children unset.
                if(!CollectionUtils.isEmpty(menuItem.getChildren())){
                    item.children = new ArrayList<>();
                    for(MenuItem subMenuItem:menuItem.getChildren()){
                        item.children.add(toMenuItem(subMenuItem));
                    }
                }
                menu.addItem(item);
            }
            // Replaces the whole menu in the base controller with the newly built one.
            changeMenu(menu);
        }
    }

    @Override
    public void onMenuItemClicked(DefaultMenuController controller, MenuLayout.Menu.MenuItem item) {
        if ((PatchProxy.isSupport(new Object[]{controller,item}, this, changeQuickRedirect, false, "c604c8ff4b50ebef416a9feb46572495", 6917529027641081856L, new Class[]{DefaultMenuController.class,MenuLayout.Menu.MenuItem.class}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{controller,item}, this, changeQuickRedirect, false, "c604c8ff4b50ebef416a9feb46572495", new Class[]{DefaultMenuController.class,MenuLayout.Menu.MenuItem.class}, Void.TYPE);
            return;
        }
        // The tap is logged before it is handled, whichever branch runs.
        MonitorSDKUtils.logEvent("ui_click_pub_menu");

        // Only type "view" opens a page; all other types, such as "click", send the action as a
        // click request.
        if(TextUtils.equals((((MenuTag) item.tag).type),"view")){
            handleUrlLinkMenu(item);
        }else {
           sendClickRequest(item);
        }
    }

    @Override
    public boolean onSubMenuItemClicked(DefaultMenuController controller, MenuLayout.Menu.MenuItem item, MenuLayout.Menu.MenuItem subItem) {
        if ((PatchProxy.isSupport(new Object[]{controller,item,subItem}, this, changeQuickRedirect, false, "a1029dc1b9c5cf743f1ac1454e809cc5", 6917529027641081856L, new Class[]{DefaultMenuController.class,MenuLayout.Menu.MenuItem.class,MenuLayout.Menu.MenuItem.class}, Boolean.TYPE))) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{controller,item,subItem}, this, changeQuickRedirect, false, "a1029dc1b9c5cf743f1ac1454e809cc5", new Class[]{DefaultMenuController.class,MenuLayout.Menu.MenuItem.class,MenuLayout.Menu.MenuItem.class}, Boolean.TYPE);
        }
        MonitorSDKUtils.logEvent("ui_click_pub_sub_menu");
        // Returns true after opening a web page and false after sending a click request.
        if(TextUtils.equals((((MenuTag) subItem.tag).type),"view")){
            handleUrlLinkMenu(subItem);
            return true;
        }else {
            sendClickRequest(subItem);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5d5ef7f67824cd7b126ef9226d65903", 6917529027641081856L, new Class[0], Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5d5ef7f67824cd7b126ef9226d65903", new Class[0], Void.TYPE);
            return;
        }
        // Adds nothing to the base cleanup except the patch check.
        super.onDestroy();
    }

    private void handleUrlLinkMenu(MenuLayout.Menu.MenuItem item){
        if ((PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d1b0524706d8a394bd09e5bc0f96a997", 6917529027641081856L, new Class[]{MenuLayout.Menu.MenuItem.class}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d1b0524706d8a394bd09e5bc0f96a997", new Class[]{MenuLayout.Menu.MenuItem.class}, Void.TYPE);
            return;
        }
        MenuTag menuTag = (MenuTag) item.tag;
        // The tag's action string is passed to WebViewActivity under the "link_url" extra.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("link_url",menuTag.action);
        mActivity.startActivity(intent);
    }

    private void sendClickRequest(MenuLayout.Menu.MenuItem item){
        if ((PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5ed7ecca0c82d71ead849b1c5aabcc2c", 6917529027641081856L, new Class[]{MenuLayout.Menu.MenuItem.class}, Void.TYPE))) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "5ed7ecca0c82d71ead849b1c5aabcc2c", new Class[]{MenuLayout.Menu.MenuItem.class}, Void.TYPE);
            return;
        }

        // Sets the title with true before the request is sent; the check skips this if mActivity
        // was never assigned.
        if(mActivity!=null)
            mActivity.setTitle(true);

        MenuTag menuTag = (MenuTag) item.tag;
        // Passes only the action string; the item's name and type are not sent.
        MessageTransferManager.getInstance().onPubMenuClick(menuTag.action);
    }

    /**
     * Copies only the name and packs the type and action into a MenuTag; loadMenu adds the
     * children itself by calling this for each submenu entry.
     */
    private MenuLayout.Menu.MenuItem toMenuItem(MenuItem menuItem){
        if ((PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "b44e4fdc1b130f4550e69dfafd3ba9fa", 6917529027641081856L, new Class[]{MenuItem.class}, MenuLayout.Menu.MenuItem.class))) {
            return (MenuLayout.Menu.MenuItem) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "b44e4fdc1b130f4550e69dfafd3ba9fa", new Class[]{MenuItem.class}, MenuLayout.Menu.MenuItem.class);
        }
        MenuLayout.Menu.MenuItem item = new MenuLayout.Menu.MenuItem();
        item.name = menuItem.getName();
        item.tag = new MenuTag(menuItem.getType(),menuItem.getAction());
        return item;
    }
}
