package com.meituan.banma.errand.quickpublish.events;

import com.meituan.banma.errand.quickpublish.bean.PlatformErrorEvent;
import com.meituan.peisong.paotui.capture.bean.OrderList;

import java.util.List;

/**
 * Events of the quick-publish model on the module's bus. type/platform is the platform id (1 Eleme, 2 Baidu,
 * 3 Meituan). The model posts the *Event classes; screens that subscribe to ShopListLoaded/ShopListError get
 * them too, as the bus also delivers an event to handlers of its superclasses.
 */
public final class QuickPublishEvents {

    private QuickPublishEvents() {
    }

    public static class ShopListLoaded {
        public int type;

        public ShopListLoaded(int type) {
            this.type = type;
        }
    }

    public static class ShopListLoadedEvent extends ShopListLoaded {
        public List shops;

        public ShopListLoadedEvent(int platformId, List shops) {
            super(platformId);
            this.shops = shops;
        }
    }

    public static class ShopListError {
        public int type;

        public ShopListError(int type) {
            this.type = type;
        }
    }

    public static class ShopListErrorEvent extends ShopListError {
        public PlatformErrorEvent error;

        public ShopListErrorEvent(PlatformErrorEvent error) {
            super(error.platform);
            this.error = error;
        }
    }

    public static class OrderListLoadedEvent {
        public int platform;
        public OrderList orderList;

        public OrderListLoadedEvent(int platform, OrderList orderList) {
            this.platform = platform;
            this.orderList = orderList;
        }
    }

    public static class OrderListErrorEvent {
        public PlatformErrorEvent error;

        public OrderListErrorEvent(PlatformErrorEvent error) {
            this.error = error;
        }
    }

    /** A platform account was bound by password login. */
    public static class LoginPasswordSuccess {
        public int type;

        public LoginPasswordSuccess(int type) {
            this.type = type;
        }
    }

    /** A platform's password login failed; message is shown to the user. */
    public static class LoginPasswordError {
        public int type;
        public String message;

        public LoginPasswordError(int type, String message) {
            this.type = type;
            this.message = message;
        }
    }

    /** A platform's login state changed to logged in. */
    public static class LoginStateEvent {
        public int platform;

        public LoginStateEvent(int platform) {
            this.platform = platform;
        }
    }
}
