/*
 * Picks the Fragment for the chat list home page. The URL comes from TabGrayConfig's IM home
 * setting. A null or empty URL gives a Flutter route fragment opened by the page name "im/home".
 * Any other URL is parsed into a Uri and handed to the same builder. Both paths build an
 * IMHomeFlutterFragment, and callers share the one instance from getInstance.
 */
package com.sankuai.wme.im.chat.list;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.TabGrayConfig;

/**
 * 消息列表页工厂
 * <p>
 * fragmentUrl 为空时打开默认的 im/home 页面，否则按 fragmentUrl 打开 Flutter 页面
 */
public class ChatHomeFragmentFactory {

    public static ChatHomeFragmentFactory instance;

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops a thread
     * that passed the first check from replacing an instance made while it waited.
     */
    public static ChatHomeFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (ChatHomeFragmentFactory.class) {
                if (instance == null) {
                    instance = new ChatHomeFragmentFactory();
                }
            }
        }
        return instance;
    }

    /**
     * A null URL returns here, and createRouteFragment catches the empty string, so only a
     * non-empty URL ever reaches Uri.parse.
     */
    public final Fragment createHomeFragment() {
        String fragmentUrl = TabGrayConfig.getInstance().getImHomeUrl();
        if (fragmentUrl == null) {
            return createDefaultFragment();
        }
        return createRouteFragment(fragmentUrl);
    }

    private Fragment createRouteFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return createDefaultFragment();
        } else {
            FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(IMHomeFlutterFragment.class);
            builder.uri = Uri.parse(url);
            return builder.build();
        }
    }

    @NonNull
    private Fragment createDefaultFragment() {
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(IMHomeFlutterFragment.class);
        // The default page is picked by page name, not by a URI.
        builder.pageName = "im/home";
        return builder.build();
    }
}
