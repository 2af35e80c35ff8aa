/*
 * Sends replies to comments. replyComment posts a new reply built from a form map, and editComment
 * edits an existing reply by passing its arguments straight to CommentService. Each call gets its
 * service from WMNetwork.getService, runs it with WMNetwork.request under the caller's tag, and
 * delivers the result to the caller's subscriber.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.api.CommentService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentReplyResponse;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentReplyService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.HashMap;

public final class CommentApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3669886180809072916L);
    }

    public static void replyComment(String key, String commId, String replyContent, ResponseSubscriber<CommentReplyResponse> subscriber) {
        Object[] objArr = {key, commId, replyContent, subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15bc78c6922dfda1b044463c10413cdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15bc78c6922dfda1b044463c10413cdf");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The map keys commId and comment become the names the reply service receives. A null
        // argument is stored in the HashMap as a null value rather than rejected here.
        hashMap.put("commId", commId);
        hashMap.put("comment", replyContent);
        WMNetwork.request(WMNetwork.getService(CommentReplyService.class).request(hashMap), subscriber, key);
    }

    /**
     * 编辑评论回复
     */
    public static void editComment(String tag, String commId, String comment, ResponseSubscriber<CommentService.CommentEditResponse> subscriber) {
        Object[] objArr = {tag, commId, comment, subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8df4ccdbee29ecfaf18d87709fc58f6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8df4ccdbee29ecfaf18d87709fc58f6a");
            return;
        }
        // Unlike replyComment, no map is built here; the names the arguments carry in the request
        // are set by CommentService.editReply.
        WMNetwork.request(WMNetwork.getService(CommentService.class).editReply(commId, comment), subscriber, tag);
    }
}
