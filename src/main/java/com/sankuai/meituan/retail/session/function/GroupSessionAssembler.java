/*
 * Fills group details into a list of chat session UI models and hands the same list back through
 * an RxJava Observable, so it can be used as a flatMap step. The flow is: ChatIdCollector picks
 * the chat ids of qualifying sessions, GroupInfoFetcher loads group info for them from
 * IMGroupRepository, EmptyOnErrorFunc turns any failure into an empty list, and SessionGroupMerger
 * writes the results back into the sessions. The nested Func1 classes hold no logic of their own;
 * each delegates to a private method of the shared assembler. Sessions are changed in place, so
 * callers see the updates on the objects they passed in.
 */
package com.sankuai.meituan.retail.session.function;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.view.adapter.vh.LabelDrawableFactory;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 功能丰富会话列表的主组装器，负责将会话数据与后端补充信息（群信息等）拼装，集中补全群组数据逻辑。
 */
public final class GroupSessionAssembler implements Func1<List<IMSessionUIModel>, Observable<List<IMSessionUIModel>>> {

    /**
     * Static hook passed to PatchProxy.isSupport at the top of most methods here. When isSupport
     * returns true, the method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance. The class has no instance fields, so one object can serve every
     * subscription.
     */
    public static final GroupSessionAssembler INSTANCE;

    static {
        Paladin.record(6915250496689296850L);
        // Created in the static block right after Paladin.record, so INSTANCE is set before any
        // caller can read it.
        INSTANCE = new GroupSessionAssembler();
    }

    /**
     * Func1 entry point. It lets the assembler be passed straight to flatMap on a stream of
     * session lists.
     */
    @Override
    public Observable<List<IMSessionUIModel>> call(List<IMSessionUIModel> sessions) {
        return loadGroupSessions(sessions);
    }

    private Observable<List<IMSessionUIModel>> loadGroupSessions(List<IMSessionUIModel> sessions) {
        if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "ca667dcf8102923b881a2526008da217", 4611686018427387904L)) {
            return (Observable<List<IMSessionUIModel>>) PatchProxy
                    .accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "ca667dcf8102923b881a2526008da217");
        }
        return loadSessions(sessions);
    }

    private Observable<List<IMSessionUIModel>> loadSessions(List<IMSessionUIModel> sessions) {
        if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "417869c4824fe568a3a270c0ad37ec11", 4611686018427387904L)) {
            return (Observable<List<IMSessionUIModel>>) PatchProxy
                    .accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "417869c4824fe568a3a270c0ad37ec11");
        }
        // The order matters. onErrorReturn sits after flatMap, so a failure in collecting ids or
        // in the repository call becomes an empty info list. The final map then returns the
        // sessions unchanged instead of ending the stream with an error. The merger uses the
        // sessions captured here, because by that point the stream carries group infos, not
        // sessions.
        return Observable.just(sessions)
                .map(new ChatIdCollector(this))
                .flatMap(new GroupInfoFetcher(this))
                .onErrorReturn(new EmptyOnErrorFunc(this))
                .map(new SessionGroupMerger(this, sessions));

    }

    /**
     * 提取会话中的群 ID 列表。
     */
    private List<Long> collectChatIds(List<IMSessionUIModel> sessionList) {
        if (PatchProxy.isSupport(new Object[]{sessionList}, this, changeQuickRedirect, false, "5010c2dc1d36b964a69cf2b401fd92c1", 4611686018427387904L)) {
            return (List<Long>) PatchProxy
                    .accessDispatch(new Object[]{sessionList}, this, changeQuickRedirect, false, "5010c2dc1d36b964a69cf2b401fd92c1");
        }
        // A new list is returned even for null or empty input. GroupInfoFetcher then sees an empty
        // list and never calls the repository.
        List<Long> chatIds = new ArrayList<>();
        if (CollectionUtils2.isEmpty(sessionList)) {
            return chatIds;
        }
        for (IMSessionUIModel wrapper : sessionList) {
            // Null wrappers, null base info and null origin sessions are skipped, not treated as
            // errors.
            if (wrapper != null && wrapper.getBaseInfo() != null &&
                    wrapper.getBaseInfo().getOriginSession() != null) {
                // Only sessions whose origin channel passes MsgUtils.isSpecialMsgCode count. Their
                // id comes from the base info's chat id. Duplicates are kept: two sessions with
                // the same chat id add it twice.
                if (MsgUtils.isSpecialMsgCode(wrapper.getBaseInfo().getOriginSession()
                        .getSessionId().getChannel())) {
                    chatIds.add(wrapper.getBaseInfo().getChatId());
                }
            }
        }
        return chatIds;
    }


    private List<IMSessionUIModel> applyGroupInfo(List<IMSessionUIModel> wrappers, List<GroupInfoBean> groupInfos) {
        if (PatchProxy.isSupport(new Object[]{wrappers, groupInfos}, this, changeQuickRedirect, false, "2c90059173647e9feb8e9698b4cd755e", 4611686018427387904L)) {
            return (List<IMSessionUIModel>) PatchProxy
                    .accessDispatch(new Object[]{wrappers, groupInfos}, this, changeQuickRedirect, false, "2c90059173647e9feb8e9698b4cd755e");
        }
        // A null or empty info list, including the one produced after an error, leaves every
        // session untouched and returns the same list.
        if (CollectionUtils2.isEmpty(groupInfos)) {
            return wrappers;
        }
        // Nested scan over infos times sessions. An info is applied to every session whose chat id
        // equals its group id. If two infos share a group id, the later one wins. For infos [A, B]
        // and sessions [s0 with chat id B, s1 with chat id A], s1 is filled when i is 0 and s0
        // when i is 1.
        for (int i = 0; i < groupInfos.size(); i++) {//获取到的群信息
            GroupInfoBean groupInfo = groupInfos.get(i);
            if (groupInfo == null) {
                continue;
            }
            for (int j = 0; j < wrappers.size(); j++) {
                IMSessionUIModel wrapper = wrappers.get(j);
                if (wrapper == null || wrapper.getBaseInfo() == null) {
                    continue;
                }
                if (groupInfo.getGroupId() == wrapper.getBaseInfo().getChatId()) {
                    // The GroupExtend is set before the UI fields, so base info and UI info
                    // reflect the same info object.
                    wrapper.getBaseInfo().setGroupExtend(buildGroupExtend(groupInfo));
                    applyGroupUi(groupInfo, wrapper);
                }
            }

        }
        return wrappers;
    }

    private IMSession.GroupExtend buildGroupExtend(GroupInfoBean groupInfoBean) {
        if (PatchProxy.isSupport(new Object[]{groupInfoBean}, this, changeQuickRedirect, false, "d5c1fcab8fd5f3d69d8c0b00f31dc39f", 4611686018427387904L)) {
            return (IMSession.GroupExtend) PatchProxy
                    .accessDispatch(new Object[]{groupInfoBean}, this, changeQuickRedirect, false, "d5c1fcab8fd5f3d69d8c0b00f31dc39f");
        }
        // A fresh GroupExtend is built for each match, so sessions never share an extend object
        // even when they share a group id.
        IMSession.GroupExtend groupExtend = new IMSession.GroupExtend();
        groupExtend.groupName = groupInfoBean.getName();
        groupExtend.groupIcon = groupInfoBean.getGroupUrl();
        groupExtend.labelList = groupInfoBean.getLabelList();
        groupExtend.groupId = groupInfoBean.getGroupId();
        return groupExtend;
    }

    private void applyGroupUi(GroupInfoBean groupInfo, IMSessionUIModel wrapper) {
        if (PatchProxy.isSupport(new Object[]{groupInfo, wrapper}, this, changeQuickRedirect, false, "d4a7451d08601ba71d03b54efc2afecc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{groupInfo, wrapper}, this, changeQuickRedirect, false, "d4a7451d08601ba71d03b54efc2afecc");
            return;
        }
        // An empty or missing URL sets the header to an empty string rather than keeping the old
        // value.
        wrapper.getUIInfo().headerUrl = groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupUrl())
                ? groupInfo.getGroupUrl() : "";
        // A blank name falls back to a default title that depends on the session's channel.
        wrapper.getUIInfo().title = groupInfo != null && !TextUtils.isEmpty(groupInfo.getName())
                ? groupInfo.getName() : defaultGroupTitle(wrapper);
        String label = firstLabel(groupInfo);
        // With no usable first label the drawable is set to null, which also clears any label
        // drawn earlier.
        wrapper.getUIInfo().mLabelDrawable = TextUtils.isEmpty(label) ? null : labelDrawable(wrapper, label);
    }

    private String defaultGroupTitle(IMSessionUIModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "d4776f2e7590b168642952b4f7e20449", 4611686018427387904L)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "d4776f2e7590b168642952b4f7e20449");
        }
        // Channels 1029 and 1038 each have their own default title. Every other channel gets the
        // general group title.
        if (model.getBaseInfo().getChannel() == 1029) {
            return TextResources.getString(R.string.retail_im_fans_group_default_title);
        }
        if (model.getBaseInfo().getChannel() == 1038) {
            return TextResources.getString(R.string.retail_im_anonymous_name);
        }
        return TextResources.getString(R.string.retail_im_group_default_title);
    }

    private Drawable labelDrawable(IMSessionUIModel model, String label) {
        if (PatchProxy.isSupport(new Object[]{model, label}, this, changeQuickRedirect, false, "6f133168c5ce343e37ee233784ccb133", 4611686018427387904L)) {
            return (Drawable) PatchProxy
                    .accessDispatch(new Object[]{model, label}, this, changeQuickRedirect, false, "6f133168c5ce343e37ee233784ccb133");
        }
        // The same channel split picks the label style: default for 1029, red fill for 1038, gray
        // for all others.
        if (model.getBaseInfo().getChannel() == 1029) {
            return LabelDrawableFactory.createDefaultLabel(label);
        }
        if (model.getBaseInfo().getChannel() == 1038) {
            return LabelDrawableFactory.createRedFillLabel(label);
        }
        return LabelDrawableFactory.createGrayLabel(label);
    }

    private static String firstLabel(GroupInfoBean groupInfo) {
        if (PatchProxy.isSupport(new Object[]{groupInfo}, null, changeQuickRedirect, true, "ecf8e8ae81d7b596a4ab4cdb3a4b0697", 4611686018427387904L)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[]{groupInfo}, null, changeQuickRedirect, true, "ecf8e8ae81d7b596a4ab4cdb3a4b0697");
        }
        // Returns an empty string for a null info, a null or empty label list, or a null first
        // item. Only the first label is ever shown.
        if (groupInfo == null || CollectionUtils2.isEmpty(groupInfo.getLabelList())) {
            return "";
        }
        List<GroupInfoBean.LabelItem> labelList = groupInfo.getLabelList();
        return labelList.get(0) != null ? labelList.get(0).getLabel() : "";
    }

    /**
     * First map step of the pipeline: turns the session list into chat ids.
     */
    private static final class ChatIdCollector implements Func1<List<IMSessionUIModel>, List<Long>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final GroupSessionAssembler assembler;

        ChatIdCollector(GroupSessionAssembler assembler) {
            this.assembler = assembler;
        }

        @Override
        public List<Long> call(List<IMSessionUIModel> sessions) {
            if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "76b6d180f611c7c9575a790182cb71fc", 4611686018427387904L)) {
                return (List<Long>) PatchProxy
                        .accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "76b6d180f611c7c9575a790182cb71fc");
            }
            return assembler.collectChatIds(sessions);
        }
    }

    /**
     * flatMap step: swaps the id list for the repository's asynchronous group info result.
     */
    private static final class GroupInfoFetcher implements Func1<List<Long>, Observable<List<GroupInfoBean>>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final GroupSessionAssembler assembler;

        GroupInfoFetcher(GroupSessionAssembler assembler) {
            this.assembler = assembler;
        }

        @Override
        public Observable<List<GroupInfoBean>> call(List<Long> chatIds) {
            // Short-circuits with an empty result so sessions with no qualifying chats cost no
            // repository call.
            if (CollectionUtils2.isEmpty(chatIds)) {
                return Observable.just(new ArrayList<>());
            }
            return IMGroupRepository.getInstance().loadGroupInfos(chatIds);
        }
    }

    /**
     * Last map step. It keeps its own reference to the session list, because the stream at this
     * stage carries only group infos.
     */
    private static final class SessionGroupMerger implements Func1<List<GroupInfoBean>, List<IMSessionUIModel>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final GroupSessionAssembler assembler;
        private final List<IMSessionUIModel> sessions;

        SessionGroupMerger(GroupSessionAssembler assembler, List<IMSessionUIModel> sessions) {
            this.assembler = assembler;
            this.sessions = sessions;
        }

        @Override
        public List<IMSessionUIModel> call(List<GroupInfoBean> groupInfoBeans) {
            if (PatchProxy.isSupport(new Object[]{groupInfoBeans}, this, changeQuickRedirect, false, "32a56a829c655502b3418e90591ade68", 4611686018427387904L)) {
                return (List<IMSessionUIModel>) PatchProxy
                        .accessDispatch(new Object[]{groupInfoBeans}, this, changeQuickRedirect, false, "32a56a829c655502b3418e90591ade68");
            }
            return assembler.applyGroupInfo(sessions, groupInfoBeans);
        }
    }

    /**
     * onErrorReturn handler. It drops the throwable and returns an empty list, so the merge step
     * leaves the sessions as they were.
     */
    private static final class EmptyOnErrorFunc implements Func1<Throwable, List<GroupInfoBean>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final GroupSessionAssembler assembler;

        EmptyOnErrorFunc(GroupSessionAssembler assembler) {
            this.assembler = assembler;
        }

        @Override
        public List<GroupInfoBean> call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e39ef4c4fdcf74b97dfd2a2b4f50caa9", 4611686018427387904L)) {
                return (List<GroupInfoBean>) PatchProxy
                        .accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e39ef4c4fdcf74b97dfd2a2b4f50caa9");
            }
            return new ArrayList<>();
        }
    }

}
