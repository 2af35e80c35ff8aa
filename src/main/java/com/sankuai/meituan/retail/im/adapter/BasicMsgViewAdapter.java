/*
 * Customizes how chat messages are drawn and handled in an IM session list. Subclasses override
 * the four getCustom* hooks, whose -1 default means no override, and the inner
 * DefaultCommonAdapter asks those hooks first before falling back to the base adapter. Bubble
 * backgrounds come from two static lookups tried in turn, then from the base class. A long press
 * builds a menu that may gain a report entry; choosing it fetches complaint reasons, shows them as
 * radio buttons in a dialog, and submits the picked reason id with details of the message. Taps on
 * video messages open a preview, and image messages get rounded, bordered bubbles.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.video.VideoPreviewHelper;
import com.meituan.android.ptcommonim.video.model.VideoPreviewParam;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMComplaintReason;
import com.sankuai.meituan.retail.domain.usecase.ComplaintReasonsUseCase;
import com.sankuai.meituan.retail.domain.usecase.ComplaintUserUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.RetailIMConstants;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.ixvoza.roodesign.widgets.radiobutton.BRooRadioButton;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.MsgViewType;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.ImageMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BasicMsgViewAdapter extends MsgViewAdapter {

    public static final int NO_STYLE = 0;
    /**
     * Sentinel meaning "no value, defer to the next source", checked by the corner-radius and
     * background lookups.
     */
    public static final int INVALID_RESOURCE = -1;
    /**
     * Key of the report entry; addReportMenu puts it into the long-press menu and onMenuItemClick
     * matches it.
     */
    public static final int MENU_ID_REPORT = 1001;
    /**
     * Public field; when non-null, DefaultCommonAdapter.onAvatarClick calls it after the base
     * avatar handling.
     */
    public AvatarClickListener avatarClickListener;

    public interface AvatarClickListener {
        void onAvatarClicked(View v, UIMessage message);
    }

    /**
     * Returns -1, which getStyle rejects because it accepts only 1, 2 or 3, so the base style is
     * used unless a subclass overrides this.
     */
    public int getCustomStyle(UIMessage message) {
        return -1;
    }

    /**
     * Returns -1, which is not one of View.VISIBLE, INVISIBLE or GONE, so the base visibility is
     * used; an override returning 0 means VISIBLE rather than "defer".
     */
    public int getCustomAvatarVisibility(UIMessage message) {
        return -1;
    }

    /**
     * Same contract as the avatar hook: only the three View visibility constants replace the base
     * value.
     */
    public int getCustomNickNameVisibility(UIMessage message) {
        return -1;
    }

    /**
     * Any value other than -1 is used as the radius, including 0.
     */
    public int getCustomAvatarCornerRadius(UIMessage message) {
        return -1;
    }

    /**
     * Returned by getExtraAdapter for message type 3, so image bubbles get a 10.5 dp corner radius
     * and a fixed border color.
     */
    public class RetailImageMsgAdapter extends ImageMsgAdapter {
        @Override
        public int getShapeCornerRadius(UIMessage<ImageMessage> message) {
            return DisplayUtil2.dpToPx(10.5f);
        }

        @Override
        public int getShapeBorderColor(UIMessage<ImageMessage> message) {
            return getContext().getResources().getColor(R.color.xm_sdk_chat_msg_custom_shape_border_color_left);
        }
    }

    /**
     * getCommonAdapter creates a new instance on each call, so the selected report reason is held
     * per instance.
     */
    public class DefaultCommonAdapter extends CommonAdapter {

        /**
         * Reason id checked in the report dialog; 0 means nothing is picked, so a reason whose id
         * is 0 would read as no choice.
         */
        public int selectedReasonId;

        @Override
        public boolean onClick(View v, UIMessage message) {
            // Consumes the click only for video messages; false lets the caller handle every other
            // type.
            return handleVideoMessageClick(v, message);
        }

        @Override
        public boolean onLongClick(View v, UIMessage message) {
            // Returns true so the long press is consumed once the menu is shown.
            showMsgLongClickMenu(v, message, createMenus(message));
            return true;
        }

        @Override
        public boolean onMenuItemClick(DialogInterface dialog, int id, IMMessage message) {
            // Only the report entry is handled here; any other id goes to the base handler.
            if (id == MENU_ID_REPORT) {
                reportMessage(message);
                IMOceanHelper.reportSh6tp0qrClick(String.valueOf(message.getMsgId()), String.valueOf(RetailIMConstants.getSessionType(message)));
                return true;
            }
            return super.onMenuItemClick(dialog, id, message);
        }

        @Override
        public Map<Integer, String> createMenus(UIMessage message) {
            // addReportMenu puts the report entry into this same map and returns it.
            Map<Integer, String> map = super.createMenus(message);
            return addReportMenu(message, map);
        }

        @Override
        public void onAvatarClick(View avatar, UIMessage message) {
            // Base handling runs first, then the optional listener.
            super.onAvatarClick(avatar, message);
            if (getAvatarClickListener() != null) {
                getAvatarClickListener().onAvatarClicked(avatar, message);
            }
        }

        @Override
        public int getAvatarCornerRadius(UIMessage message) {
            // -1 from the hook defers to the base radius.
            int radius = getCustomAvatarCornerRadius(message);
            if (radius != INVALID_RESOURCE) {
                return radius;
            }
            return super.getAvatarCornerRadius(message);
        }

        @Override
        public int getAvatarVisibility(UIMessage message) {
            int visibility = getCustomAvatarVisibility(message);
            // Anything other than the three View constants, including the default -1, defers to
            // the base value.
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
                return visibility;
            }
            return super.getAvatarVisibility(message);
        }

        @Override
        public int getNickNameVisibility(UIMessage message) {
            int visibility = getCustomNickNameVisibility(message);
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
                return visibility;
            }
            return super.getNickNameVisibility(message);
        }

        @Override
        public int getStyle(UIMessage message) {
            int style = getCustomStyle(message);
            // Only styles 1, 2 and 3 are accepted from the hook; any other value defers to the
            // base style.
            if (style == 1 || style == 3 || style == 2) {
                return style;
            }
            return super.getStyle(message);
        }

        @Override
        public int getDefaultAvatarDrawableResource(UIMessage message) {
            // A message on channel 1016 from someone else gets one default avatar; own messages,
            // other channels and a null message get the other.
            if (message != null && message.getRawMsg() != null &&
                    message.getRawMsg().getChannel() == 1016 && !isSelfMessage(message)) {
                return Paladin.trace(R.drawable.retail_im_bd_default);
            }
            return Paladin.trace(R.drawable.retail_im_icon_bd_default_img);
        }

        @Override
        public int getBackgroundResource(UIMessage message) {
            // Lookup order is style bubble, then general-message bubble, then base. For example, a
            // message whose view type is 0 with style 3 gets 0 from the first lookup, which is not
            // -1, so 0 is returned and the base is never asked.
            int resource = getStyleBackgroundResource(BasicMsgViewAdapter.this, message);
            if (resource == INVALID_RESOURCE) {
                resource = getGeneralBackgroundResource(BasicMsgViewAdapter.this, message);
            }
            if (resource == INVALID_RESOURCE) {
                return super.getBackgroundResource(message);
            }
            return resource;
        }

        private void reportMessage(IMMessage message) {
            // Requests the complaint reasons; the result arrives on the callback, and onComplete
            // does nothing here.
            new ComplaintReasonsUseCase(ObjectIdentity.identityOf(getContext())).setCallback(new BasePresenter3.PresenterCallback<ComplaintReasonsUseCase.ComplaintReasonsResult>() {
                @Override
                public void onResult(@NonNull ComplaintReasonsUseCase.ComplaintReasonsResult result) {
                    // The dialog needs a context, so the result is dropped when none is available.
                    if (getHostContext() == null) {
                        return;
                    }
                    // Clears any choice left from an earlier report so the confirm check starts
                    // from "nothing picked".
                    setSelectedReasonId(0);
                    showReportDialog(message, result.reasons);
                }

                @Override
                public void onComplete() {

                }
            });
        }

        private void showReportDialog(IMMessage message, List<IMComplaintReason> reasons) {
            // A null or empty reason list shows no dialog at all.
            if (CollectionUtils2.isEmpty(reasons)) {
                return;
            }
            // Inflated without a parent; the dialog attaches it as its custom view.
            View reportOptionPanel = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_im_report_option_layout), null);
            RadioGroup radioGroup = reportOptionPanel.findViewById(R.id.radio_group);
            // One radio button per reason, styled with a 12 dp bottom margin and 8 dp left
            // padding.
            for (int i = 0; i < reasons.size(); i++) {
                RadioButton button = new BRooRadioButton(getContext());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, ViewUtils2.dpToPx(12f));
                button.setLayoutParams(layoutParams);
                button.setPadding(ViewUtils2.dpToPx(8f), 0, 0, 0);
                button.setText(reasons.get(i).reason);
                button.setTextSize(14f);
                button.setTextColor(TextResources.getColor(R.color.gray_FF222222));
                button.setEnabled(true);
                // Using the reason id as the view id makes the group's checkedId equal to the
                // reason id sent to the server.
                button.setId(reasons.get(i).id);
                radioGroup.addView(button);
            }
            // Each change of checked button overwrites the selection.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                setSelectedReasonId(checkedId);
            });

            showReportConfirmDialog(message, reportOptionPanel);
        }

        private void showReportConfirmDialog(IMMessage message, View contentView) {
            // The reason list is a custom body, which only the custom-content variant shows.
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext(), MessageDialog.MessageDialogBuilder.TYPE_VARIANT_TWO);
            builder.setTitle(getContext().getString(R.string.retail_im_report_msg_dialog_title));
            builder.setContent(getContext().getString(R.string.retail_im_report_msg_dialog_content));
            builder.dialog.setCustomView(contentView);
            builder.setPositiveButton(getContext().getString(R.string.retail_im_report_msg_dialog_confirm_button), (d, which) -> {
                // With no reason picked, a toast is shown and the dialog stays open.
                if (getSelectedReasonId() == 0) {
                    ToastUtils2.showDialogToastWithDuration(d, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0", Gravity.CENTER);
                    return;
                }
                // Builds the complaint from session type, message id, chosen reason, sender uid,
                // content, current uid, target id and send time.
                ComplaintUserUseCase complaintUseCase = new ComplaintUserUseCase(ObjectIdentity.identityOf(getDialogContext()));
                ComplaintUserUseCase.ComplaintParams params = new ComplaintUserUseCase.ComplaintParams(RetailIMConstants.getSessionType(message),
                        message.getMsgId(),
                        getSelectedReasonId(),
                        message.getFromUid(),
                        getMessageContent(message),
                        RetailIMManager.getInstance().getUid(),
                        getTargetId(message),
                        message.getCts());
                complaintUseCase.execute(params, new BasePresenter3.PresenterCallback<ComplaintUserUseCase.ComplaintResult>() {
                    @Override
                    public void onResult(@NonNull ComplaintUserUseCase.ComplaintResult result) {
                        // On success a toast is shown and the dialog closed; onComplete also
                        // dismisses, so dismiss can run twice.
                        ToastUtils.showToast(getToastContext(), "\u4e3e\u62a5\u6210\u529f");
                        d.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        d.dismiss();
                    }
                });
            });
            // Cancel only closes the dialog; nothing is submitted.
            builder.setNegativeButton(getContext().getString(R.string.retail_im_report_msg_dialog_cancel_button), (d, which) -> {
                d.dismiss();
            });
            builder.dialog.show();
            // Logs the dialog exposure after it is shown.
            IMOceanHelper.reportLub5mi93View(String.valueOf(message.getMsgId()));
        }

        /**
         * Context hooks that all return getContext(), kept apart so a subclass can supply
         * different contexts for the null check, the use case and the toast.
         */
        public Context getHostContext() {
            return getContext();
        }

        public Context getDialogContext() {
            return getContext();
        }

        public Context getToastContext() {
            return getContext();
        }

        public int getSelectedReasonId() {
            return selectedReasonId;
        }

        /**
         * Stores and returns the new value.
         */
        public int setSelectedReasonId(int reasonId) {
            selectedReasonId = reasonId;
            return selectedReasonId;
        }

        // Falls back to the chat id when there is no group id and the session is not a single chat
        private long getTargetId(IMMessage message) {
            // Example: group id 0 with session type 2 gives the chat id; group id 0 with session
            // type 1 stays 0; a non-zero group id is used as is.
            int sessionType = RetailIMConstants.getSessionType(message);
            long targetId = ImMessageUtils.parseGroupExtend(message).groupId;
            if (targetId == 0 && sessionType != 1) {
                targetId = message.getChatId();
            }
            return targetId;

        }

        /**
         * Covers the three types addReportMenu allows to be reported: original URL for images, URL
         * for audio, text for text; anything else sends an empty string.
         */
        private String getMessageContent(IMMessage message) {
            if (message instanceof ImageMessage) {
                return ((ImageMessage) message).getOriginUrl();
            }
            if (message instanceof AudioMessage) {
                return ((AudioMessage) message).getUrl();
            }
            if (message instanceof TextMessage) {
                return ((TextMessage) message).getText();
            }
            return "";
        }


    }

    /**
     * Public so other adapters can reuse the video handling; returns whether the message was a
     * video.
     */
    public boolean handleVideoMessageClick(View v, UIMessage message) {
        if (message != null && message.getRawMsg() instanceof VideoMessage) {
            previewVideoMessage(v, (VideoMessage) message.getRawMsg());
            return true;
        }
        return false;
    }

    private void previewVideoMessage(View v, VideoMessage message) {
        // An empty or null path shows no preview and gives no feedback.
        final String mVideoPath = VideoPreviewHelper.getVideoPath(v.getContext(), message);
        if (!TextUtils.isEmpty(mVideoPath)) {
            JSONObject json;
            // Any failure reading the session id JSON falls back to an empty object so the preview
            // still opens.
            try {
                json = SessionContext.obtain(v.getContext()).getSessionId().getJson();
            } catch (Throwable e) {
                json = new JSONObject();
            }
            final VideoPreviewParam param = new VideoPreviewParam(0, json, mVideoPath, message.getScreenshotUrl(),
                    message.getDuration());

            // A null store id is sent as an empty string.
            String poiId = RestaurantManager.getWmPoiId();
            PTIMCommonBean bean = (new PTIMCommonBean(
                    "1702",
                    poiId == null ? "" : poiId,
                    "c_ixvoza_online_e_uy2cisgs",
                    "",
                    PTIMCommonBean.UserType.TYPE_B));

            VideoPreviewHelper.preview(v.getContext(), param, bean);
        }
    }

    /**
     * Own messages, channel 1016 messages and types other than text, image and audio get no report
     * entry; otherwise the entry is added and its exposure logged. The raw message must be
     * non-null here.
     */
    public Map<Integer, String> addReportMenu(UIMessage message, Map<Integer, String> menus) {
        if (MsgUtils.isSelfMessage(message) || message.getRawMsg().getChannel() == 1016
                || (!(message.getRawMsg() instanceof TextMessage)
                && !(message.getRawMsg() instanceof ImageMessage)
                && !(message.getRawMsg() instanceof AudioMessage))) {
            return menus;
        }
        menus.put(MENU_ID_REPORT, TextResources.getString(R.string.retail_im_report_msg_label));
        IMOceanHelper.reportDoffcjmsView(String.valueOf(message.getRawMsg().getMsgId()),
                String.valueOf(RetailIMConstants.getSessionType(message.getRawMsg())));
        return menus;
    }

    @Override
    public ICommonAdapter getCommonAdapter() {
        return new DefaultCommonAdapter();
    }


    /**
     * A message counts as own when its sender uid equals the current UI user's uid.
     */
    public final boolean isSelfMessage(@NonNull UIMessage message) {
        return message.getRawMsg().getFromUid() == IMUIManager.getInstance().getCurrentUid();
    }

    private void setAvatarClickListener(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    private AvatarClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    //根据气泡配置更换气泡背景
    private static int getStyleBackgroundResource(BasicMsgViewAdapter target, UIMessage msg) {
        // Only view types 0, 19, 1 and 18 are handled; others and a null message give -1 so the
        // next lookup runs.
        if (msg != null) {
            final int type = MsgViewType.getMsgViewType(msg.getRawMsg());
            if (type == 0
                    || type == 19
                    || type == 1
                    || type == 18) {
                if (msg.getStyle() == 1) {
                    return Paladin.trace(R.drawable.retail_im_chat_msg_bg_left_default);
                } else if (msg.getStyle() == 2) {
                    return Paladin.trace(R.drawable.retail_im_chat_msg_bg_right_default);
                }
                // 0 here is not -1, so it stops the chain in getBackgroundResource for these view
                // types when the style is neither 1 nor 2.
                return 0;
            }
        }
        return -1;
    }

    /**
     * Applies only to general messages with message type 17; the subtype read by MsgUtils.getType
     * picks the drawable.
     */
    private static int getGeneralBackgroundResource(BasicMsgViewAdapter target, UIMessage msg) {
        if (msg != null && msg.getRawMsg() instanceof GeneralMessage) {
            if (msg.getRawMsg().getMsgType() == 17) {
                int type = MsgUtils.getType((GeneralMessage) msg.getRawMsg());
                if (type == 104) {
                    // Subtype 104 uses a different coupon background for own and others' messages.
                    return target.isSelfMessage(msg) ? Paladin.trace(R.drawable.retail_im_general_coupon_msg_bg)
                            : Paladin.trace(R.drawable.retail_im_general_coupon_msg_bg_2);
                } else if (type == 109) {
                    return Paladin.trace(R.drawable.retail_im_general_transparent_bg);
                } else if (type == 106) {
                    return Paladin.trace(R.drawable.retail_im_general_strong_reminder_msg_bg);
                } else if (type == 108) {
                    return Paladin.trace(R.drawable.retail_im_general_transparent_bg);
                } else if (type == 104) {
                    return Paladin.trace(R.drawable.retail_im_general_coupon_msg_bg);
                } else if (type == 1) {
                    return Paladin.trace(R.drawable.retail_im_general_order_msg_bg);
                } else if (type == 117) {
                    return Paladin.trace(R.drawable.retail_im_general_transparent_bg);
                } else if (target.isSpecialGeneralType(type)) {
                    return Paladin.trace(R.drawable.retail_im_bg_chat_normal_right);
                } else if (type == 124) {
                    return Paladin.trace(R.drawable.retail_im_bg_chat_normal_left);
                } else if (type == 134
                        || type == 135) {
                    return Paladin.trace(R.drawable.retail_im_general_image_msg_bg);
                } else if (type == 136) {
                    return Paladin.trace(R.drawable.transparent_20);
                }

                // A subtype that matched nothing falls back to the common left or right bubble by
                // style; any other style gives -1 so the base background is used.
                if (msg.getStyle() == 1) {
                    return Paladin.trace(R.drawable.retail_shape_im_msg_common_bg_left);
                } else if (msg.getStyle() == 2) {
                    return Paladin.trace(R.drawable.retail_shape_im_msg_common_bg_right);
                }
            }
        }
        return -1;
    }

    private boolean isSpecialGeneralType(int type) {
        return type == 120 ||
                type == 119 ||
                type == 123 ||
                type == 121 ||
                type == 122 ||
                type == 126 ||
                type == 125 ||
                type == 128 ||
                type == 129 ||
                type == 133;

    }

    @Override
    public IExtraAdapter getExtraAdapter(int msgType) {
        // Message type 3 gets a new RetailImageMsgAdapter on each call; other types use the base
        // adapter.
        if (msgType == 3) {
            return new RetailImageMsgAdapter();
        }
        return super.getExtraAdapter(msgType);
    }
}
