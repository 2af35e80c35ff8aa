/*
 * Works out whether the signed-in IM user is an administrator of a group session, and which member
 * holds the moderator role. A request carrying AdminParams starts a group-member query through
 * GroupQueryManager. MembersCallback scans the returned members and reports an AdminState through
 * the inherited callback. A null request, a failed query or an empty member list each give a state
 * with no moderator and administrator false.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.manager.GroupQueryManager;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;

import java.util.List;

public final class GroupAdminUseCase extends BasePresenter3 {
    static {
        Paladin.record(-4047202224349694170L);
    }

    /**
     * A null request is answered at once through deliver with the empty state, so no query is
     * sent. Otherwise the answer arrives later in MembersCallback, and needRefresh is passed to
     * the query manager unchanged.
     */
    private void loadAdminState(@Nullable AdminParams adminParams) {
        if (adminParams == null) {
            deliver(new AdminState(null, false));
            return;
        }
        GroupQueryManager.getInstance().queryGroupMembers(adminParams.sessionId, adminParams.needRefresh, new MembersCallback());
    }

    /**
     * Result for the presenter: administrator is true only when the current user's uid appears
     * with the administrator role, and moderator is the last moderator found, or null.
     */
    public static final class AdminState implements BasePresenter3.Response2 {
        public boolean administrator;
        public GroupMember moderator;

        public AdminState(GroupMember groupMember, boolean isAdmin) {
            this.moderator = groupMember;
            this.administrator = isAdmin;
        }
    }

    /**
     * Input for one lookup; needRefresh is forwarded as the query manager's refresh flag.
     */
    public static final class AdminParams implements BasePresenter3.Request2 {
        public final SessionId sessionId;
        public boolean needRefresh;

        public AdminParams(SessionId sessionId, boolean needRefresh) {
            this.sessionId = sessionId;
            this.needRefresh = needRefresh;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A request that is not an AdminParams makes this cast throw ClassCastException, while
        // null passes through to the empty-state branch.
        loadAdminState((AdminParams) request);
    }

    private final class MembersCallback implements Callback {
        private MembersCallback() {
        }

        /**
         * Derives the AdminState from an already typed list with the same scan as onSuccess and
         * reports it through the presenter's callback.
         */
        private void applyMembers(List<GroupMember> list) {
            if (callback == null) {
                return;
            }

            if (CollectionUtils2.isEmpty(list)) {
                callback.onResult(new AdminState(null, false));
                return;
            }

            boolean isAdmin = false;
            GroupMember moderator = null;

            RetailIMManager.getInstance();
            long myUid = IMClient.getInstance().getUid();
            // Each non-null member is checked in turn, and the administrator test needs both the
            // role string and a uid match.
            for (GroupMember member : list) {
                if (member != null) {
                    if (TextUtils.equals(member.getRole(), "administrator") && member.getUid() == myUid) {
                        isAdmin = true;
                    } else if (TextUtils.equals(member.getRole(), "moderator")) {
                        moderator = member;
                    }
                }
            }

            callback.onResult(new AdminState(moderator, isAdmin));
        }

        @Override
        public final void onSuccess(Object obj) {
            // The query hands back an untyped object, which is treated as a list of GroupMember.
            List<GroupMember> list = (List<GroupMember>) obj;
            // Without a registered callback the result is dropped.
            if (callback != null) {
                boolean isAdmin;
                if (CollectionUtils2.isEmpty(list)) {
                    callback.onResult(new AdminState(null, false));
                    return;
                }

                GroupMember moderator = null;
                isAdmin = false;

                RetailIMManager.getInstance();
                long myUid = IMClient.getInstance().getUid();
                // Another user's administrator entry sets nothing, and a moderator later in the
                // list replaces an earlier one. Example: [moderator A, administrator with my uid,
                // moderator B] gives moderator B and administrator true.
                for (GroupMember member : list) {
                    if (member != null) {
                        if (TextUtils.equals(member.getRole(), "administrator") && member.getUid() == myUid) {
                            isAdmin = true;
                        } else if (TextUtils.equals(member.getRole(), "moderator")) {
                            moderator = member;
                        }
                    }
                }

                callback.onResult(new AdminState(moderator, isAdmin));
            }
        }

        @Override
        public final void onFailure(int code, String message) {
            // The failure code and message are not passed on, so the caller sees the same empty
            // state as for no members.
            if (callback != null) {
                callback.onResult(new AdminState(null, false));
            }
        }
    }
}
