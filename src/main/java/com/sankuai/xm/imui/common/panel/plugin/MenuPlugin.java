/*
 * Loads a per-chat public menu over HTTP, shows it in a MenuLayout inside the chat panel, and
 * reacts when an item is tapped. onCreateIconView inflates the toggle button, finds the container
 * and calls getMenus, which returns an empty Menu at once and fills it later from a callback.
 * onOpen and onClose switch the container's visibility and the button's image level; the first
 * open that sees items turns the Menu tree into MenuLayout items through toMenuLayoutMenu. A tap
 * reaches onMenuItemClick, which logs an event and then either opens a web page or posts a click
 * request. parseMenuValue turns a JSON array string into items, recursing into nested menus.
 */
package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.imui.common.entity.Menu;
import com.sankuai.xm.imui.common.view.MenuLayout;
import com.sankuai.xm.imui.controller.URLConst;
import com.sankuai.xm.monitor.MonitorSDKUtils;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the panel plugin and the default click listener for the Menu it loads, so taps in
 * the layout return to onMenuItemClick on this same object.
 */
public class MenuPlugin extends Plugin implements Menu.OnMenuItemClickListener, IMenuPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix of a per-chat preference key; getMenus appends "_" and the chat id, so chat 42 reads
     * "pub_menu_query_stamp_42".
     */
    private static final String PUB_MENU_QUERY_STAMP = "pub_menu_query_stamp";

    private ImageView mShowMenuBtn;
    private MenuLayout mMenuContainer;
    /**
     * Becomes true only when an open finds a non-null Menu that already holds items; after that,
     * opens stop converting the menu.
     */
    private boolean mIsInited;
    /**
     * Created by getMenus in onCreateIconView; the pending query callback keeps the same object
     * and adds items to it after it has been stored here.
     */
    private Menu mMenu;

    /**
     * Chains to the three-argument constructor with null attributes and default style 0, where the
     * fields are set up.
     */
    public MenuPlugin(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "39182e513a8dae449db0cdb5e4bc5946", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "39182e513a8dae449db0cdb5e4bc5946", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MenuPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "02078346b301cd24c4b57762d9c45eef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "02078346b301cd24c4b57762d9c45eef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MenuPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports support, the call is handed to accessDispatch and the return
        // skips the field setup below.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2978c96faaa5068d1eae852aff656595", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2978c96faaa5068d1eae852aff656595", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The first onOpen relies on this being false to trigger the menu conversion.
        mIsInited = false;
        setPluginClickClosable(true);
    }


    @Override
    public String getPluginName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b45f33d7eae4238b68878c818125f7e", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b45f33d7eae4238b68878c818125f7e", new Class[0], String.class);
        }
        // The plugin's label comes from a string resource rather than a literal.
        return getResources().getString(R.string.xm_sdk_app_plugin_menu);
    }

    @Override
    public int getPluginIcon() {
        // No icon resource id is given; the visible icon is the button that onCreateIconView
        // inflates and passes to setIconView.
        return 0;
    }

    @Override
    public View onCreateIconView(LayoutInflater inflater, ViewGroup child) {
        if (PatchProxy.isSupport(new Object[]{inflater, child}, this, changeQuickRedirect, false, "fcb504de3822e3cc55d3ed777ad7a7e4", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, child}, this, changeQuickRedirect, false, "fcb504de3822e3cc55d3ed777ad7a7e4", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        // With a non-null root, LayoutInflater attaches the layout to child and returns child
        // itself, so the button lookup below searches the whole of child.
        View panelView = inflater.inflate(R.layout.xm_sdk_send_panel_plugin_menu, child);
        mShowMenuBtn = (ImageView) panelView.findViewById(R.id.show_menu_btn);
        setIconView(mShowMenuBtn);
        // Looked up on the plugin view rather than on panelView, so the container has to be in the
        // plugin's own hierarchy; onOpen and onClose dereference it without a null check.
        mMenuContainer = (MenuLayout) findViewById(R.id.menu_container);
        // Each call sends a new menu query; the Menu returned here has no items until the response
        // arrives.
        mMenu = getMenus();
        // A listener already on the Menu is kept; only a Menu without one gets this plugin as its
        // listener.
        if (mMenu != null && mMenu.getListener() == null) {
            mMenu.setListener(this);
        }
        return panelView;
    }

    @Override
    public void onOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13a807c3424d5dfc31923afd762efc41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13a807c3424d5dfc31923afd762efc41", new Class[0], Void.TYPE);
            return;
        }
        // Depends on onCreateIconView having set mMenuContainer and mShowMenuBtn first.
        mMenuContainer.setVisibility(VISIBLE);
        // Level 1 marks the open state; onClose sets it back to 0.
        mShowMenuBtn.setImageLevel(1);
        // The menu is converted and handed to MenuLayout on each open until it holds items. Later
        // opens just toggle visibility, so the layout shows the items the Menu held at that moment.
        if (!mIsInited) {
            // Example: if the panel opens before the query returns, items are empty, the flag
            // stays false and an empty layout menu is shown; once the response has filled the
            // Menu, the next open sets the flag true and converts the full tree.
            mIsInited = mMenu != null && !CollectionUtils.isEmpty(mMenu.getItems());
            mMenuContainer.showMenu(toMenuLayoutMenu(mMenu));
        }
    }

    @Override
    public void onClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "151f6bab15ca40d4d640235c7a67053c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "151f6bab15ca40d4d640235c7a67053c", new Class[0], Void.TYPE);
            return;
        }
        mMenuContainer.setVisibility(GONE);
        mShowMenuBtn.setImageLevel(0);
    }

    private MenuLayout.Menu toMenuLayoutMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "c58ca07bfda17237be5c0e6182497ea8", 6917529027641081856L, new Class[]{Menu.class}, MenuLayout.Menu.class)) {
            return (MenuLayout.Menu) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "c58ca07bfda17237be5c0e6182497ea8", new Class[]{Menu.class}, MenuLayout.Menu.class);
        }
        // A null menu yields an empty layout menu and leaves the container's click listener as it
        // was.
        MenuLayout.Menu layoutMenu = new MenuLayout.Menu();
        if (menu == null) {
            return layoutMenu;
        }
        if (!CollectionUtils.isEmpty(menu.getItems())) {
            for (Menu.MenuItem item : menu.getItems()) {
                // Gives each top-level item a link back to its owning Menu before conversion.
                item.setMenu(menu);
                layoutMenu.addItem(toMenuLayoutMenuItem(item));
            }
        }
        // The listener is read at conversion time; a listener set on the Menu later is not seen by
        // the handler below.
        final Menu.OnMenuItemClickListener listener = menu.getListener();
        // Replaces the container's previous click handler each time a conversion runs.
        mMenuContainer.setOnMenuItemClickListener(new MenuLayout.OnMenuItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMenuItemClicked(MenuLayout.Menu menu, MenuLayout.Menu.MenuItem item) {
                if (PatchProxy.isSupport(new Object[]{menu, item}, this, changeQuickRedirect, false, "48aba6d414d32955368e38c535d0c3dd", 6917529027641081856L, new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{menu, item}, this, changeQuickRedirect, false, "48aba6d414d32955368e38c535d0c3dd", new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class}, Void.TYPE);
                } else {
                    // tag holds the source Menu.MenuItem that toMenuLayoutMenuItem stored, so the
                    // listener receives the original item instead of the layout copy.
                    listener.onMenuItemClick((Menu.MenuItem) item.tag);
                }
            }

            @Override
            public boolean onSubMenuItemClicked(MenuLayout.Menu menu, MenuLayout.Menu.MenuItem menuItem, MenuLayout.Menu.MenuItem subItem) {
                if (PatchProxy.isSupport(new Object[]{menu, menuItem, subItem}, this, changeQuickRedirect, false, "57a47521a778b8a37b5a60e0d4413e96", 6917529027641081856L, new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class, MenuLayout.Menu.MenuItem.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu, menuItem, subItem}, this, changeQuickRedirect, false, "57a47521a778b8a37b5a60e0d4413e96", new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class, MenuLayout.Menu.MenuItem.class}, Boolean.TYPE)).booleanValue();
                }
                listener.onMenuItemClick((Menu.MenuItem) subItem.tag);
                // After forwarding the sub-item, this handler returns false.
                return false;
            }
        });
        return layoutMenu;
    }

    /**
     * Copies the name and, depth first, the children; the children list is created only when the
     * source has children, so a leaf keeps whatever default children value MenuLayout gives it.
     */
    private MenuLayout.Menu.MenuItem toMenuLayoutMenuItem(Menu.MenuItem midMixMenuItem) {
        if (PatchProxy.isSupport(new Object[]{midMixMenuItem}, this, changeQuickRedirect, false, "6e0b11ae7caf3aa9645fca6b5bd6b504", 6917529027641081856L, new Class[]{Menu.MenuItem.class}, MenuLayout.Menu.MenuItem.class)) {
            return (MenuLayout.Menu.MenuItem) PatchProxy.accessDispatch(new Object[]{midMixMenuItem}, this, changeQuickRedirect, false, "6e0b11ae7caf3aa9645fca6b5bd6b504", new Class[]{Menu.MenuItem.class}, MenuLayout.Menu.MenuItem.class);
        }
        MenuLayout.Menu.MenuItem item = new MenuLayout.Menu.MenuItem();
        item.name = midMixMenuItem.getName();
        if (!CollectionUtils.isEmpty(midMixMenuItem.getChildren())) {
            item.children = new LinkedList<>();
            for (Menu.MenuItem child : midMixMenuItem.getChildren()) {
                // Sets the parent link that onMenuItemClick later reads to tell sub-items from
                // top-level items.
                child.setParent(midMixMenuItem);
                item.children.add(toMenuLayoutMenuItem(child));
            }
        }
        // Keeps the source item on the layout item so click handlers can map back to it.
        item.tag = midMixMenuItem;
        return item;
    }

    @Override
    public void onMenuItemClick(Menu.MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d0e6c48f4507b5cfdcda1d2f17ca5092", 6917529027641081856L, new Class[]{Menu.MenuItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d0e6c48f4507b5cfdcda1d2f17ca5092", new Class[]{Menu.MenuItem.class}, Void.TYPE);
            return;
        }
        // Parent links are set only during conversion, so an item reached through a layout click
        // with a null parent is top level and is logged as a main-menu click.
        if (item.getParent() == null) {
            MonitorSDKUtils.logEvent("ui_click_pub_menu");
        } else {
            MonitorSDKUtils.logEvent("ui_click_pub_sub_menu");
        }
        // TextUtils.equals accepts null, so a null type and every type other than "view" fall
        // through to sendClickRequest.
        if(TextUtils.equals(item.getType(), "view")){
            handleUrlLinkMenu(item);
        }else{
            sendClickRequest(item);
        }
    }

    private void handleUrlLinkMenu(Menu.MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "31ade9b0338e6eca7331aacd6de1607d", 6917529027641081856L, new Class[]{Menu.MenuItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "31ade9b0338e6eca7331aacd6de1607d", new Class[]{Menu.MenuItem.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The concatenation turns the value into a string; a null value becomes the text "null".
        intent.putExtra("link_url", "" + item.getValue());
        getContext().startActivity(intent);
    }

    private void sendClickRequest(Menu.MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "dbe0285c7dcb59610647591ed8da3009", 6917529027641081856L, new Class[]{Menu.MenuItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "dbe0285c7dcb59610647591ed8da3009", new Class[]{Menu.MenuItem.class}, Void.TYPE);
            return;
        }
        // Sends the current user id as "u", the chat id as "su" and the item's value as "ac".
        Map<String, Object> params = new HashMap<>();
        params.put("u", IMUIManager.getInstance().getCurrentUid());
        params.put("su", SessionCenter.getInstance().getChatId());
        params.put("ac", item.getValue());
        // Both callbacks only log, so the visible UI does not change whether the request succeeds
        // or fails.
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl(2), params, new HttpJsonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject response) throws Exception {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "b35dd0fbe4dd749bbd5dd7d8a7d46a5d", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "b35dd0fbe4dd749bbd5dd7d8a7d46a5d", new Class[]{JSONObject.class}, Void.TYPE);
                } else {
                    // A null response is logged as an empty string instead of throwing.
                    IMLog.i("MenuPlugin.sendClickRequest.onSuccess " + (response == null ? "" : response.toString()));
                }
            }

            @Override
            public void onFailure(int code, String error) throws Exception {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "0745171871392a01d4d95ae71df1ff98", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "0745171871392a01d4d95ae71df1ff98", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    IMLog.i("MenuPlugin.sendClickRequest.onFailure " + error);
                }
            }
        });
        HttpScheduler.getInstance().post(request, 0);
    }

    @Override
    public Menu getMenus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afd70e5ead64a616b641ebf78b67531c", 6917529027641081856L, new Class[0], Menu.class)) {
            return (Menu) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afd70e5ead64a616b641ebf78b67531c", new Class[0], Menu.class);
        }
        final Menu menu = new Menu();
        // Here the chat id is sent as "u", whereas sendClickRequest sends the user id under that
        // key.
        long suid = SessionCenter.getInstance().getChatId();
        long lastStamp = IMSharedPreference.getInstance().getLong(PUB_MENU_QUERY_STAMP + "_" + suid, 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("u", suid);

        // Menu items are filled in asynchronously once the query returns
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl(1), params, new HttpJsonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject response) throws Exception {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f9eb1acf17a41864febca60ddcd12183", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f9eb1acf17a41864febca60ddcd12183", new Class[]{JSONObject.class}, Void.TYPE);
                    return;
                }
                // Reads response.data.menu as a string holding the JSON menu array.
                JSONObjectWrapper rst = new JSONObjectWrapper(response);
                JSONObjectWrapper data = rst.getJsonObjectWrapper("data");
                String menuValue = data.getString("menu");
                List<Menu.MenuItem> list = parseMenuValue(menuValue);
                // When parsing fails, the list is null and no items are added, so the Menu stays
                // empty.
                if (!CollectionUtils.isEmpty(list)) {
                    for (Menu.MenuItem item : list) {
                        menu.addItem(item);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) throws Exception {
            }
        });
        HttpScheduler.getInstance().post(request, 0);
        // Returned before the response arrives; callers must expect the items to appear later on
        // this same object.
        return menu;
    }

    /**
     * Example:
     * '[{"type":"menu","name":"A","value":"[{\"type\":\"view\",\"name\":\"B\",\"value\":\"x\"}]"}]'
     * gives one item A of type menu with a single child B of type view, whose value is x.
     */
    public static List<Menu.MenuItem> parseMenuValue(String menuValue) {
        if (PatchProxy.isSupport(new Object[]{menuValue}, null, changeQuickRedirect, true, "4597c477d5aaf67b6366d68db74c8b43", 6917529027641081856L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{menuValue}, null, changeQuickRedirect, true, "4597c477d5aaf67b6366d68db74c8b43", new Class[]{String.class}, List.class);
        }
        List<Menu.MenuItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(menuValue);
            for (int i = 0; i < array.length(); i++) {
                Menu.MenuItem item = new Menu.MenuItem();
                JSONObject menuObject = array.getJSONObject(i);
                // getString throws when a key is missing, so every entry needs type, name and
                // value, or the whole call ends in the catch.
                item.setType(menuObject.getString("type"));
                item.setName(menuObject.getString("name"));
                item.setValue(menuObject.getString("value"));
                // type came from getString, so it is non-null here and equals cannot throw.
                if (item.getType().equals("menu")) {
                    // For a "menu" entry the value is itself a JSON array string; if that nested
                    // parse fails it returns null and the parent is kept without children.
                    List<Menu.MenuItem> subList = parseMenuValue((String) item.getValue());
                    if (!CollectionUtils.isEmpty(subList)) {
                        for (Menu.MenuItem subItem : subList) {
                            if (subItem != null) {
                                item.addChild(subItem);
                            }
                        }
                    }
                }
                list.add(item);
            }
        } catch (Exception e) {
            // Any error drops the items parsed so far, so callers get null rather than a partial
            // list.
            list = null;
            IMLog.e("MenuPlugin.parseMenuValue, ex=" + e.toString());
        }

        return list;
    }
}
