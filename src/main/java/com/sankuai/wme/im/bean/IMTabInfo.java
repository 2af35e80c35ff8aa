package com.sankuai.wme.im.bean;

import java.util.List;

/**
 * Layout of the message page: its tabs and the function buttons of its title bar.
 */
public class IMTabInfo {
    public List<TabList> tabList;
    public List<FunctionList> functionList;

    public List<TabList> getTabList() {
        return tabList;
    }

    public void setTabList(List<TabList> tabList) {
        this.tabList = tabList;
    }

    public List<FunctionList> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<FunctionList> functionList) {
        this.functionList = functionList;
    }

    /** One tab: its title, container type ("msc", "flutter"), business name and page URL. */
    public static class TabList {
        public String title;
        public String type;
        public String business;
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** One title-bar button; actionType says whether it opens url or shows popupConfig. */
    public static class FunctionList {
        public String icon;
        public String type;
        public String actionType;
        public String url;
        public PopupConfig popupConfig;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PopupConfig getPopupConfig() {
            return popupConfig;
        }

        public void setPopupConfig(PopupConfig popupConfig) {
            this.popupConfig = popupConfig;
        }
    }

    /** The menu a "popup" button shows. */
    public static class PopupConfig {
        public List<PopupItem> items;

        public List<PopupItem> getItems() {
            return items;
        }

        public void setItems(List<PopupItem> items) {
            this.items = items;
        }
    }

    /** One entry of a popup menu. */
    public static class PopupItem {
        public String type;
        public String title;
        public String url;
        public String actionType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }
    }
}
