/*
 * Drives a chat screen with one counterpart, customising the shared chat base fragment's title
 * bar, send panel, message views and send hooks. onCreateView starts a complaint-check request and
 * reads the counterpart's name and logo from the session extras. When the request answers,
 * updateRightTextButton rewires the title bar's right button. With no complaint result, or when
 * isTestCity is not 1, the button opens nickname settings; otherwise it shows a "more" label with
 * a pending count and opens a popup. Outgoing messages get a JSON extension with counterpart and
 * current POI data in onPrepareMsg, and successful sends are reported to statistics in
 * onPostSendMessage.
 */
package com.sankuai.wme.im.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.im.setting.IMBdEntryNickNameSettingActivity;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.view.BdGeneralMsgProvider;
import com.sankuai.wme.im.view.IMMorePOPWindow;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.imui.theme.Theme;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMBDChatFragment extends IMBaseChatFragment {
    /**
     * Tag passed to LogUtils2 when onPostSendMessage logs the send result code.
     */
    private static final String logTag = "IMBDChatFragment";
    /**
     * Redirect hook checked at the top of each method: when PatchProxy.isSupport reports support,
     * the call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * bdName and bdLogo come from the session extras bundle in onCreateView; they stay null when
     * there are no params or no bundle, and are copied as-is into every outgoing message's
     * extension.
     */
    private String bdName;
    private String bdLogo;
    /**
     * Holds the adapter made by the latest getTitleBarAdapter call; it is null until then, and
     * onCreateView and updateRightTextButton skip their title work while it is null.
     */
    private MyDefaultTitleBarAdapter titleBarAdapter;
    /**
     * Set only by the complaint-check callback. Until it arrives, the right button keeps
     * nickname-setting behaviour and showMorePopWindow does nothing.
     */
    private CheckComplainResult complainResult;

    public IMBDChatFragment() {
        // Apart from the redirect check, the constructor does no work.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77982801c994f3391dc983e97f7cf6f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77982801c994f3391dc983e97f7cf6f0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c30bcdba4a0153799c580b6de4eebd16", 4611686018427387904L, new Class[0], TitleBarAdapter.class)) {
            return (TitleBarAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c30bcdba4a0153799c580b6de4eebd16", new Class[0], TitleBarAdapter.class);
        }
        // Each call builds a new adapter and overwrites the field, so later button updates reach
        // only the adapter returned most recently.
        titleBarAdapter = new MyDefaultTitleBarAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public View createView(Context context, ViewGroup container) {
                if (PatchProxy.isSupport(new Object[]{context, container}, this, patchRedirect, false, "3c1dd3af6c62e4906549bbba6c9d6af8", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{context, container}, this, patchRedirect, false, "3c1dd3af6c62e4906549bbba6c9d6af8", new Class[]{Context.class, ViewGroup.class}, View.class);
                }
                // The base view is created first because the colour, background and back-image
                // setters below act on it.
                View view = super.createView(context, container);
                setBackgroundResource(R.color.title_bg_color);
                setTitleTextColor(IMBDChatFragment.this.getResources().getColor(R.color.white));
                setSubTitleTextColor(IMBDChatFragment.this.getResources().getColor(R.color.white));
                setBackImage(R.drawable.ic_actionbar_back);
                // Only makes the right button visible; its text and click action are set by
                // updateRightTextButton once the complaint check answers.
                showRightTextButton();
                return view;
            }

            @Override
            public void onThemeChanged(Theme theme) {
                if (PatchProxy.isSupport(new Object[]{theme}, this, patchRedirect, false, "119a221bdc3d8844e72dc904a52c2e2d", 4611686018427387904L, new Class[]{Theme.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{theme}, this, patchRedirect, false, "119a221bdc3d8844e72dc904a52c2e2d", new Class[]{Theme.class}, Void.TYPE);
                    return;
                }
                // The right-button colour is set after super.onThemeChanged, so it is the last
                // colour applied for this theme.
                super.onThemeChanged(theme);
                setRightTextButtonColor(R.color.im_white);
            }
        };
        return titleBarAdapter;
    }

    /**
     * Chooses the right button's text and click action from complainResult. Nothing happens if no
     * title bar adapter exists yet.
     */
    private void updateRightTextButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a66ef5bf00788cffd0863b2318c1f7b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a66ef5bf00788cffd0863b2318c1f7b2", new Class[0], Void.TYPE);
        } else if (titleBarAdapter != null) {
            // A null result, or any isTestCity other than 1, selects the nickname-setting entry;
            // only isTestCity == 1 reaches the "more" branch below.
            if (complainResult == null || complainResult.isTestCity != 1) {
                titleBarAdapter.setRightTextButtonText(getResources().getString(R.string.im_bd_nick_name_setting_entry));
                titleBarAdapter.setRightTextButtonListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f0d06bbb532be0370b4d66cae55540ed", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f0d06bbb532be0370b4d66cae55540ed", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The settings screen is started from the clicked view's own context
                        // rather than the fragment's activity.
                        Intent intent = new Intent(view.getContext(), IMBdEntryNickNameSettingActivity.class);
                        view.getContext().startActivity(intent);
                    }
                });
                return;
            }
            // The count is shown only when positive and is capped at "9+". For example, 3 gives
            // "<more>(3)", 12 gives "<more>(9+)", and 0 or a negative count gives the bare
            // "<more>" string.
            String complainText = complainResult.notCommentCompliantCount > 0 ? String.format(Locale.CHINA, "%s(%s)", getResources().getString(R.string.im_more), complainResult.notCommentCompliantCount > 9 ? "9+" : Integer.valueOf(complainResult.notCommentCompliantCount)) : getResources().getString(R.string.im_more);
            titleBarAdapter.setRightTextButtonText(complainText);
            titleBarAdapter.setRightTextButtonListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c3947b16d7ca6aae4e51c39c83f7ce61", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c3947b16d7ca6aae4e51c39c83f7ce61", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The popup reads the activity at click time, so a detached fragment
                        // passes null and showMorePopWindow ignores the click.
                        IMBDChatFragment.this.showMorePopWindow(IMBDChatFragment.this.getActivity());
                    }
                }
            });
        }
    }

    /**
     * Shows the complaint popup anchored under the right text button. It needs a complaint result
     * and a live activity; if either is missing, or the activity is finishing, nothing is shown.
     */
    private void showMorePopWindow(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "8658104f26fa739bda6d88e914b1f334", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "8658104f26fa739bda6d88e914b1f334", new Class[]{Activity.class}, Void.TYPE);
        } else if (complainResult != null && activity != null && !activity.isFinishing()) {
            IMMorePOPWindow morePopupWindow = new IMMorePOPWindow(activity, complainResult);
            // The showAsDropDown overload that takes a gravity exists only from KITKAT on; older
            // devices use the default drop-down placement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Gravity.BOTTOM | Gravity.END
                morePopupWindow.showAsDropDown(activity.findViewById(com.sankuai.xm.ui.R.id.btn_right_text_button), 0, 0, 8388693);
            } else {
                morePopupWindow.showAsDropDown(activity.findViewById(com.sankuai.xm.ui.R.id.btn_right_text_button));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3cf760d50f66f713bbcdabf4c2ee6985", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3cf760d50f66f713bbcdabf4c2ee6985", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The complaint check is queued before the view is built and is tagged with the activity's
        // context tag; its reply arrives later through onSuccess.
        WMNetwork.enqueue(WMNetwork.getService(ComplainBDRequest.class).checkComplaint(), new ResponseCallback<BaseResponse<CheckComplainResult>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<CheckComplainResult> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "f1fe549c3512f62fc2c0e17bdeeed20d", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "f1fe549c3512f62fc2c0e17bdeeed20d", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // response.data may be null, which updateRightTextButton treats as no result and
                // falls back to the nickname-setting entry.
                IMBDChatFragment.this.complainResult = response.data;
                IMBDChatFragment.this.updateRightTextButton();
            }
        }, ContextTagUtils.getTag(getActivity()));
        // The counterpart's display name and logo are read from the extras before super builds the
        // view, so they are set before any message is prepared.
        SessionParams params = getSessionParams();
        if (params != null) {
            Bundle bundle = params.getExtraParamBundle();
            if (bundle != null) {
                this.bdName = bundle.getString("bdName");
                this.bdLogo = bundle.getString("bdLogo");
            }
        }
        // The base class builds the view; the title calls after it depend on titleBarAdapter
        // having been filled by then.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.titleBarAdapter != null) {
            // Sets a fixed default title and hides the subtitle, also clearing its text.
            this.titleBarAdapter.setTitle(getString(R.string.im_bd_default_title));
            this.titleBarAdapter.hideSubTitle();
            this.titleBarAdapter.setSubTitle("");
        }
        // A reconnect starts only when a connection client exists and is not authenticated; a null
        // client is left alone.
        ConnectionClient connectionClient = IMManager.getInstance().getIMClient().getConnectionClient();
        if (connectionClient != null && !connectionClient.isAuthed()) {
            IMManager.getInstance().connect();
        }
        return rootView;
    }

    @Override
    public boolean onPrepareMsg(UIMessage uiMessage) {
        if (PatchProxy.isSupport(new Object[]{uiMessage}, this, patchRedirect, false, "93347e76fcd89bc71d463a1bdd65dbd0", 4611686018427387904L, new Class[]{UIMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uiMessage}, this, patchRedirect, false, "93347e76fcd89bc71d463a1bdd65dbd0", new Class[]{UIMessage.class}, Boolean.TYPE)).booleanValue();
        }
        // A null message is passed over untouched.
        if (uiMessage == null) {
            return false;
        }
        Extension extension = new Extension();
        extension.c_name = this.bdName;
        extension.c_avatar_url = this.bdLogo;
        // POI fields are filled only when a current POI exists; otherwise they are left at the
        // Extension defaults.
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        if (poiInfo != null) {
            extension.poi_id = poiInfo.wmPoiId;
            extension.poi_name = poiInfo.poiName;
            extension.poi_logo_url = poiInfo.logo;
        }
        extension.poi_nickname = IMSettingHelper.getNickName();
        // When the message has no raw message, the built extension is discarded.
        if (uiMessage.getRawMsg() == null) {
            return false;
        }
        uiMessage.getRawMsg().setExtension(extension.toJSONString());
        // The body returns false on every path.
        return false;
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58ead2ec4a4b21649342b752e6e812f0", 4611686018427387904L, new Class[0], ISendPanelAdapter.class)) {
            return (ISendPanelAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58ead2ec4a4b21649342b752e6e812f0", new Class[0], ISendPanelAdapter.class);
        }
        // Supplies a send panel with a reversed voice plugin, a custom set of extra-plugin options
        // and a custom input-bar layout.
        return new DefaultSendPanelAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public View createView(Context context, ViewGroup container) {
                if (PatchProxy.isSupport(new Object[]{context, container}, this, patchRedirect, false, "142d4e92588a34da0967592780ba616c", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{context, container}, this, patchRedirect, false, "142d4e92588a34da0967592780ba616c", new Class[]{Context.class, ViewGroup.class}, View.class);
                }
                View mPanelView = super.createView(context, container);
                // The voice plugin is optional in the panel layout, so reversal is applied only
                // when it is found.
                VoicePlugin voicePlugin = (VoicePlugin) mPanelView.findViewById(R.id.voice_plugin);
                if (voicePlugin != null) {
                    voicePlugin.setReverse(true);
                }
                ((ExtraPlugin) mPanelView.findViewById(R.id.extra_plugin)).setOptionConfigResource(R.array.wm_bd_xm_sdk_extra_plugins);
                return mPanelView;
            }

            @Override
            public int getInputBarLayout(Context context) {
                // Replaces the default input bar with an emotion-enabled layout.
                return R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion;
            }
        };
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "60ab36edf037fd8364d6af0006fbb333", 4611686018427387904L, new Class[0], IMsgViewAdapter.class)) {
            return (IMsgViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "60ab36edf037fd8364d6af0006fbb333", new Class[0], IMsgViewAdapter.class);
        }
        // Supplies a message-view adapter that renders one message type with a custom provider and
        // overrides style and avatar handling.
        return new MsgViewAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public IExtraAdapter getExtraAdapter(int msgType) {
                if (PatchProxy.isSupport(new Object[]{new Integer(msgType)}, this, patchRedirect, false, "dc70740ae09acb5b8942f7ba7a3f7831", 4611686018427387904L, new Class[]{Integer.TYPE}, IExtraAdapter.class)) {
                    return (IExtraAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(msgType)}, this, patchRedirect, false, "dc70740ae09acb5b8942f7ba7a3f7831", new Class[]{Integer.TYPE}, IExtraAdapter.class);
                }
                // Message type 16 is drawn by BdGeneralMsgProvider; every other type uses the base
                // adapter's choice.
                if (msgType == 16) {
                    return new BdGeneralMsgProvider();
                }
                return super.getExtraAdapter(msgType);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4bf396963e358ef9d9cf35bda937928f", 4611686018427387904L, new Class[0], ICommonAdapter.class)) {
                    return (ICommonAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4bf396963e358ef9d9cf35bda937928f", new Class[0], ICommonAdapter.class);
                }
                return new MyCommonAdapter() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public int getStyle(UIMessage message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "54f510436fcc5e7c4f1d7a026bfc4dde", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "54f510436fcc5e7c4f1d7a026bfc4dde", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                        }
                        // A GeneralMessage whose type is 17 gets style 1; every other message
                        // keeps the base style.
                        if (message.getRawMsg() instanceof GeneralMessage) {
                            IMMessage msg = message.getRawMsg();
                            if (msg.getMsgType() == 17) {
                                return 1;
                            }
                        }
                        return super.getStyle(message);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage message) {
                        // Avatars that have no image of their own fall back to this drawable.
                        return R.drawable.im_icon_bd_default_img;
                    }

                    @Override
                    public int getAvatarCornerRadius(UIMessage message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "3ab2491b99a8b30b88d0acb8c9cc9fa0", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "3ab2491b99a8b30b88d0acb8c9cc9fa0", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                        }
                        // The corner radius is 2dp, converted to pixels for the current screen
                        // density.
                        return DensityUtils.dp2px(2.0f);
                    }
                };
            }
        };
    }

    @Override
    public boolean onPostSendMessage(int resCode, UIMessage msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resCode), msg}, this, patchRedirect, false, "f3d600cae25260d4b249b631a0695bdd", 4611686018427387904L, new Class[]{Integer.TYPE, UIMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(resCode), msg}, this, patchRedirect, false, "f3d600cae25260d4b249b631a0695bdd", new Class[]{Integer.TYPE, UIMessage.class}, Boolean.TYPE)).booleanValue();
        }
        // The result code is logged for every send, including failures.
        LogUtils2.log(logTag, "onPostSendMessage resCode:" + resCode);
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // A report needs result code 0, a message, an attached activity and an active session; the
        // session id is only checked here and is not used later.
        if (resCode == 0 && msg != null && getActivity() != null && sessionId != null) {
            IMMessage raw = msg.getRawMsg();
            // Maps the message class to a reply type: text is 2, audio is 3, image is 4 and
            // anything else is 0. For example, an ImageMessage fails the text test and matches the
            // second one, giving 4.
            int messageType = raw instanceof TextMessage ? 2 : raw instanceof ImageMessage ? 4 : raw instanceof AudioMessage ? 3 : 0;
            try {
                // The extension must be JSON with a "user_id" key. If it is malformed or the key
                // is missing, a JSONException is logged and no report is sent.
                JSONObject jsonObject = new JSONObject(raw.getExtension());
                String bdSid = jsonObject.getString("user_id");
                Map<String, Object> params = new HashMap<>();
                params.put("reply_type", messageType);
                // session_type is the constant 3 for this screen, and session_id is derived from
                // the counterpart's user id through MonitorKeys.buildDailyKey.
                params.put("session_type", 3);
                params.put("session_id", MonitorKeys.buildDailyKey(bdSid));
                params.put("msg_id", raw.getMsgId());
                IMChatStatistics.report(getActivity(), params);
            } catch (JSONException e) {
                LogUtils2.logException(e);
            }
        }
        // The base class is called whether or not a report was sent, and its result is returned.
        return super.onPostSendMessage(resCode, msg);
    }

    /**
     * Non-static inner class, so its methods can read the enclosing fragment's resources.
     */
    class MyDefaultTitleBarAdapter extends DefaultTitleBarAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public MyDefaultTitleBarAdapter() {
            // Apart from the redirect check, the constructor does no work.
            if (PatchProxy.isSupport(new Object[]{IMBDChatFragment.this}, this, patchRedirect, false, "c01e34fcdafd9cc53f307dfc52ac5426", 6917529027641081856L, new Class[]{IMBDChatFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMBDChatFragment.this}, this, patchRedirect, false, "c01e34fcdafd9cc53f307dfc52ac5426", new Class[]{IMBDChatFragment.class}, Void.TYPE);
            }
        }

        /**
         * Takes a colour resource id, not a colour value, and resolves it as a ColorStateList so
         * pressed and normal states can differ; it does nothing when the right text button is
         * absent.
         */
        public final void setRightTextButtonColor(int rightTextColor) {
            if (PatchProxy.isSupport(new Object[]{new Integer(rightTextColor)}, this, patchRedirect, false, "9c05580e2896f38e20157ac3189ac672", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(rightTextColor)}, this, patchRedirect, false, "9c05580e2896f38e20157ac3189ac672", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (getRightTextButton() != null) {
                getRightTextButton().setTextColor(IMBDChatFragment.this.getResources().getColorStateList(rightTextColor));
            }
        }
    }
}
