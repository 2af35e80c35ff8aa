/*
 * Holds the default avatar URLs and the client role name used by the info providers, and registers
 * those providers and the chat themes with IMKit per client type. initProvidersAndThemes wires
 * 1001, 1016 and 1059 to one inline provider that reads a Gson-parsed extension, and 1025, 1036
 * and 1050 to the group, fan-group and food-safety providers, then applies themes. The customer
 * avatar, BD avatar and client role name are mutable statics read by those providers. The setters
 * ignore empty input, and resetDefaults restores the built-in values.
 */
package com.sankuai.wme.im.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.IMKit;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ImConfig {
    public static final String CUSTOMER_ICON_URL = "https://images.example/im/im_icon_customer.png";
    public static final String BD_ICON_URL = "https://images.example/im/im_icon_bd.png";
    public static final String RIDER_ICON_URL = "https://images.example/im/im_icon_rider.png";
    public static final String COMMENT_ICON_URL = "https://images.example/im/im_icon_comment.png";
    /**
     * Starts null because the static block does not set it; only setClientRoleName or
     * resetDefaults assigns it.
     */
    public static String clientRoleName;
    public static String customerAvatarUrl;
    public static String bdAvatarUrl;

    static {
        Paladin.record(-1225773027742575147L);
        customerAvatarUrl = CUSTOMER_ICON_URL;
        bdAvatarUrl = BD_ICON_URL;
    }

    public static String getCustomerAvatarUrl() {
        return customerAvatarUrl;
    }

    public static String getBdAvatarUrl() {
        return bdAvatarUrl;
    }

    public static String getClientRoleName() {
        return clientRoleName;
    }

    public static void initProvidersAndThemes() {
        registerInfoProvider((short) 1001);
        registerInfoProvider((short) 1016);
        registerInfoProvider((short) 1059);
        registerGroupProvider((short) 1025);
        registerFansGroupProvider((short) 1036);
        registerFoodSafetyProvider((short) 1050);
        applyThemes();
    }

    public static void setClientRoleName(String clientRoleName) {

        // Null or empty input keeps the current value, so clearing it requires resetDefaults.
        if (!TextUtils.isEmpty(clientRoleName)) {
            ImConfig.clientRoleName = clientRoleName;
        }
    }

    public static void setCustomerAvatarUrl(String customerAvatarUrl) {

        if (!TextUtils.isEmpty(customerAvatarUrl)) {
            ImConfig.customerAvatarUrl = customerAvatarUrl;
        }
    }

    public static void setBdAvatarUrl(String bdAvatarUrl) {

        if (!TextUtils.isEmpty(bdAvatarUrl)) {
            ImConfig.bdAvatarUrl = bdAvatarUrl;
        }
    }

    /**
     * Unlike the static initializer, this also fills clientRoleName, from a string resource.
     */
    public static void resetDefaults() {
        clientRoleName = TextResources.getString(R.string.im_role_name_client_default);
        customerAvatarUrl = CUSTOMER_ICON_URL;
        bdAvatarUrl = BD_ICON_URL;
    }

    private static void applyThemes() {
        // API 23 (M) and later get the light themes, with 1025 switching to the newer light theme
        // when the gray strategy is enabled; older devices get the dark theme for all five types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1001, R.style.wme_im_theme_light);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1016, R.style.wme_im_theme_light);
            IMManager.getInstance();
            IMKit.getInstance().setTheme(
                    (short) 1025,
                    GrayStrategyManager.getInstance().isGrayEnabled() ? R.style.wme_im_theme_light_new : R.style.wme_im_theme_light);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1036, R.style.wme_im_theme_light);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1050, R.style.wme_im_theme_light);
        } else {
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1001, R.style.wme_im_theme_dark);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1016, R.style.wme_im_theme_dark);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1025, R.style.wme_im_theme_dark);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1036, R.style.wme_im_theme_dark);
            IMManager.getInstance();
            IMKit.getInstance().setTheme((short) 1050, R.style.wme_im_theme_dark);
        }
    }

    /**
     * The anonymous provider captures clientType, so one class serves 1001, 1016 and 1059 and
     * branches on it for each message.
     */
    private static void registerInfoProvider(final short clientType) {
        IMManager.getInstance();
        IMKit.getInstance().setVCardInfoProvider(clientType, new InfoProvider() {
            @Override
            public boolean queryInfo(InfoQueryParams infoQueryParams, Callback<VCardInfo> callback) {
                return false;
            }

            @Override
            public boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback) {
                if (message != null && !TextUtils.isEmpty(message.getExtension())) {
                    // Gson throws JsonSyntaxException on malformed JSON, so such input leaves by
                    // exception before reaching the callback; whitespace-only input gives null.
                    Extension extension = new Gson().fromJson(message.getExtension(), Extension.class);
                    if (extension == null) {
                        callback.onSuccess(null);
                        return true;
                    }
                    VCardInfo mCurrentVCardInfo = new VCardInfo();
                    // Direction 1 takes the name and logo straight from the extension and uses
                    // SessionCenter's current chat id as infoId instead of a sender id.
                    if (message.getDirection() == 1) {
                        mCurrentVCardInfo.name = extension.poi_nickname;
                        mCurrentVCardInfo.avatarUrl = extension.poi_logo_url;
                        mCurrentVCardInfo.bigAvatarUrl = extension.poi_logo_url;
                        mCurrentVCardInfo.infoId = SessionCenter.getInstance().getChatId();
                    } else {
                        // The name defaults to empty; only the 3012 case below, for 1001, can
                        // replace it.
                        mCurrentVCardInfo.name = "";
                        if (clientType == 1001) {
                            mCurrentVCardInfo.avatarUrl = getCustomerAvatarUrl();
                            mCurrentVCardInfo.bigAvatarUrl = getCustomerAvatarUrl();
                            //通用消息类型为3012时使用扩展中的顾客昵称和头像
                            if (message instanceof GeneralMessage) {
                                byte[] bytes = ((GeneralMessage) message).getData();
                                try {
                                    // A null payload or non-JSON text throws here, and the empty
                                    // catch keeps the defaults set above; optInt gives 0 when
                                    // "type" is absent, so such messages also keep the defaults.
                                    JSONObject data = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                                    int msgType = data.optInt("type");
                                    if (msgType == 3012) {
                                        // Each extension field overrides only when non-empty, so a
                                        // message with a name but no avatar keeps the default
                                        // customer avatar.
                                        if (!TextUtils.isEmpty(extension.c_name)) {
                                            mCurrentVCardInfo.name = extension.c_name;
                                        }
                                        if (!TextUtils.isEmpty(extension.c_avatar_url)) {
                                            mCurrentVCardInfo.avatarUrl = extension.c_avatar_url;
                                            mCurrentVCardInfo.bigAvatarUrl = extension.c_avatar_url;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else if (clientType == 1016) {
                            mCurrentVCardInfo.avatarUrl = getBdAvatarUrl();
                            mCurrentVCardInfo.bigAvatarUrl = getBdAvatarUrl();
                        } else if (clientType == 1059) {
                            mCurrentVCardInfo.avatarUrl = getBdAvatarUrl();
                            mCurrentVCardInfo.bigAvatarUrl = getBdAvatarUrl();
                        }
                        // An empty user_id gives infoId 0, and "12345" gives 12345; a non-numeric
                        // value makes Long.parseLong throw NumberFormatException, which escapes
                        // the method.
                        mCurrentVCardInfo.infoId = TextUtils.isEmpty(extension.user_id) ? 0 : Long.parseLong(extension.user_id);
                    }
                    // Type is 3 here, versus 1 in the group, fan-group and food-safety providers.
                    mCurrentVCardInfo.type = 3;
                    callback.onSuccess(mCurrentVCardInfo);
                    return true;
                } else {
                    callback.onSuccess(null);
                    return true;
                }
            }

            @Override
            public VCardInfo getInfo(InfoQueryParams infoQueryParams) {
                return null;
            }
        });
    }

    /**
     * Each of these helpers hands IMKit a new instance of its provider class for the given client
     * type.
     */
    private static void registerGroupProvider(short clientType) {
        IMManager.getInstance();
        IMKit.getInstance().setVCardInfoProvider(clientType, new GroupInfoProvider());
    }

    private static void registerFansGroupProvider(short clientType) {
        IMManager.getInstance();
        IMKit.getInstance().setVCardInfoProvider(clientType, new FansGroupInfoProvider());
    }

    private static void registerFoodSafetyProvider(short clientType) {
        IMManager.getInstance();
        IMKit.getInstance().setVCardInfoProvider(clientType, new FoodSafetyInfoProvider());
    }

}
