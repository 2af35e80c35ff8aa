/*
 * Group-chat delegate built on the base message filter delegate. processMessage narrows the base
 * stream to messages on this delegate's channel. process hands the base stream back to the caller
 * and also subscribes a side pipeline that turns each message into an assembled model, switches to
 * the main thread, keeps models with extend data, clears the message cache and feeds
 * GroupMessageNotifier. The notifier decides per group whether to show an in-app reach notice or a
 * system notification, and whether to play the at-me sound. Most methods first let PatchProxy
 * dispatch to a patch registered on changeQuickRedirect, and otherwise run the body shown.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.domain.model.IMAssembleModel;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.meituan.retail.utils.ImAllGroupMsgStore;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.SessionActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public final class GroupMessageDelegate extends MessageFilterDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3551728086492071188L);
    }

    /**
     * The channel goes straight to MessageFilterDelegate; this class keeps no instance state of
     * its own.
     */
    public GroupMessageDelegate(short channel) {
        super(channel);
    }

    @Override
    public final Observable<IMMessage> process(List<IMMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, "d72c9868c12013ca925a45d0f2043241", 4611686018427387904L)) {
            return (Observable<IMMessage>) PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, "d72c9868c12013ca925a45d0f2043241");
        }
        // In the side chain below, flatMap builds one model per message and observeOn moves the
        // remaining steps to the main thread, where the notifier touches the Activity.
        // ExtendPresentFilter then drops null or extend-less models before CacheClearFilter clears
        // the cache, and only the surviving models reach GroupMessageNotifier. Errors and
        // completion go to ErrorAction and CompleteAction unless a patch supplies those handlers.
        Observable<IMMessage> observable = super.process(messages);
        // Group notifications are handled on a separate subscription; the original stream is returned unchanged
        observable
                .flatMap(new MessageToModelMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ExtendPresentFilter(this))
                .filter(new CacheClearFilter(this))
                .subscribe(
                        new GroupMessageNotifier(),
                        PatchProxy.isSupport(new Object[0], this, MessageFilterDelegate.changeQuickRedirect, false, "22500b45ce5cbab6412db37c9b256dda", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[0], this, MessageFilterDelegate.changeQuickRedirect, false, "22500b45ce5cbab6412db37c9b256dda") : new ErrorAction(),
                        PatchProxy.isSupport(new Object[0], this, MessageFilterDelegate.changeQuickRedirect, false, "af6b6c53febea8723f095ef39ad031e1", 4611686018427387904L) ? (Action0) PatchProxy.accessDispatch(new Object[0], this, MessageFilterDelegate.changeQuickRedirect, false, "af6b6c53febea8723f095ef39ad031e1") : new CompleteAction());
        // Callers still receive every message from the base stream, including messages the side
        // chain filtered out.
        return observable;
    }

    @Override
    public final Observable<IMMessage> processMessage(List<IMMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, "52d55e5e3cc941f58e9c9b4ff93029eb", 4611686018427387904L)) {
            return (Observable<IMMessage>) PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, "52d55e5e3cc941f58e9c9b4ff93029eb");
        }
        Observable<IMMessage> observable = super.processMessage(messages);
        // Example: a message whose channel is not equal to the owner's parser is removed here and
        // never reaches subscribers of processMessage.
        return observable.filter(new ChannelFilter(this));
    }

    /**
     * Final subscriber of the side chain; it runs on the main thread because of observeOn and
     * keeps no state, reading each group's notification rules from ImAllGroupMsgStore on every
     * call.
     */
    protected static final class GroupMessageNotifier implements Action1<IMAssembleModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GroupMessageNotifier() {
        }

        @Override
        public final void call(IMAssembleModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "c1031f8d1f2c55edad02edd157d506d8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "c1031f8d1f2c55edad02edd157d506d8");
                return;
            }

            // Without a current activity neither notice nor sound is produced, since both notice
            // paths need an Activity.
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity == null) return;

            // atMe is false for a null model, and it feeds both store checks below.
            final boolean atMe = model != null && MsgUtils.isAtMeMessage(model.getMessage());
            // A missing group extension maps to id 0. For example, a model without getGroupExtend
            // returns at the next check with no notice and no sound. This early return also
            // guarantees that showGroupNotification gets a non-null extension.
            final long dataGroupId = (model != null && model.getGroupExtend() != null) ? model.getGroupExtend().groupId : 0L;
            if (dataGroupId <= 0L) {
                return;
            }

            // shouldNotify and shouldNotifyAtMe are checked independently, so one message can
            // produce a notice, the sound, both, or neither.
            if (ImAllGroupMsgStore.getInstance().shouldNotify(dataGroupId, atMe)) {
                // With a foreground activity the notice goes out in-app through notifyInActivity;
                // otherwise a system group notification is posted.
                if (isNotificationEnabled()) {
                    notifyInActivity(activity, model);
                } else {
                    showGroupNotification(activity, model);
                }
            }
            if (ImAllGroupMsgStore.getInstance().shouldNotifyAtMe(dataGroupId, atMe)) {
                RetailIMManager.getInstance();
                SoundManager.playSound(21);
            }
        }

        private void notifyInActivity(Activity activity, IMAssembleModel model) {
            if (PatchProxy.isSupport(new Object[]{activity, model}, this, changeQuickRedirect, false, "1b5eceecd74f320c655c1e548ed15e0e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity, model}, this, changeQuickRedirect, false, "1b5eceecd74f320c655c1e548ed15e0e");
                return;
            }
            if (model != null && activity != null) {
                // No notice while the current screen is exactly SessionActivity; the check
                // compares canonical class names, so a subclass of SessionActivity would not match
                // and would still get the notice.
                if (activity.getClass().getCanonicalName().equals(SessionActivity.class.getCanonicalName())) {
                    return;
                }
                SpannableString buildTitleSpannable = MsgContentFactory.buildTitleSpannable(activity, model.getMessage());
                String defaultGroupName = TextResources.getString(R.string.retail_im_fans_group_default_title);
                // Falls back to the retail_im_fans_group_default_title string when the extension
                // is null or its group name is null or empty.
                String groupName = (model.getGroupExtend() != null && !TextUtils.isEmpty(model.getGroupExtend().groupName)) ? model.getGroupExtend().groupName : defaultGroupName;
                // Sends the model's channel, the message, an empty string, the title spannable
                // turned into plain text by String.valueOf, and the chosen group name.
                ImNoticeSender.sendReachNotice(model.getChannel(), model.getMessage(), "", String.valueOf(buildTitleSpannable), groupName);
            }
        }

        /**
         * Requires a non-null getGroupExtend, which call ensures by returning early whenever the
         * group id is not positive.
         */
        private void showGroupNotification(Activity activity, IMAssembleModel model) {
            if (PatchProxy.isSupport(new Object[]{activity, model}, this, changeQuickRedirect, false, "de7930378816988128bb1d798d9510a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity, model}, this, changeQuickRedirect, false, "de7930378816988128bb1d798d9510a3");
                return;
            }
            // The title is app_name, and the content is the group name, a colon, then the preview
            // text. For example, an empty group name gives the default fans-group title followed
            // by ':' and the preview.
            IMNotifier.notifyGroupEvent(
                    TextResources.getString(R.string.app_name),
                    (TextUtils.isEmpty(model.getGroupExtend().groupName)
                            ? TextResources.getString(R.string.retail_im_fans_group_default_title) : model.getGroupExtend().groupName) +
                            ":" +
                            MsgContentFactory.buildPreviewSpannable(activity, model.getMessage()),
                    model.getChatId(),
                    model.getSessionId(),
                    model.getGroupExtend());
        }

        /**
         * Returns whether ActivityStackTracker reports a foreground activity; true selects the
         * in-app notice path in call.
         */
        private boolean isNotificationEnabled() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ff7910cc46f04e4a0529beafe2790d8", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ff7910cc46f04e4a0529beafe2790d8");
            }
            return ActivityStackTracker.hasForegroundActivity();
        }
    }
}
