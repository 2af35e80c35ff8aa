/*
 * Fills a chat list with conversations, split by whether each message's extension marks it as
 * folded. It starts by showing only the unfolded ones and offers a footer that shows the rest.
 * fetchChatList reads the inherited sessionInfos and runs a DB thread task that either drops the
 * folded entries or builds the full list with folded entries moved to the end, then hands the
 * result to the callback. The showAll flag and the footer's TextView are shared by the fetch path,
 * the task callbacks and the footer click handler. The fragment switches to the full list when
 * there is nothing to fold, when filtering leaves nothing, or on a footer click.
 */
package com.sankuai.wme.im.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.R;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.utils.ChatMessageUtils;
import com.sankuai.wme.imapi.util.IMUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.ArrayList;
import java.util.List;

public class IMAllChatListFragment extends IMChatListFragment {
    /**
     * Set from the runtime class's simple name, so a subclass logs under its own name; used only
     * as the tag of the debug log in fetchChatList.
     */
    private String logTag2;
    /**
     * Bound in getFooterView; fetchChatList dereferences it without a null check, so the footer
     * must have been created before the first fetch.
     */
    private TextView footerText;
    /**
     * False lists only unfolded conversations, true lists all of them with folded ones last. It
     * starts false and becomes true on an empty session list, a zero folded count or an empty
     * filter result, and is toggled by a footer click.
     */
    private boolean showAll;
    /**
     * Each method here first asks PatchProxy whether a replacement is registered through this
     * field and, if so, returns the dispatched result instead of running its own body; each
     * anonymous task below has its own field used the same way.
     */
    public static ChangeQuickRedirect patchRedirect2;
    public IMAllChatListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "cb1aaff48e76a91326626185f283b90f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "cb1aaff48e76a91326626185f283b90f", new Class[0], Void.TYPE);
        } else {
            logTag2 = getClass().getSimpleName();
            showAll = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, "b0e10fe6acd0bf9818e71f87d7b65817", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, "b0e10fe6acd0bf9818e71f87d7b65817", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The inherited view is built first and the inherited emptyView is customized only
        // afterwards, with the empty-list icon and the no-message text.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        emptyView.setEmptyTextImage(R.drawable.icon_im_empty_msg, getString(R.string.string_im_no_message));
        return view;
    }

    @Override
    public final View getFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "53272ffb7ac78073182bc7f103eb9bb7", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "53272ffb7ac78073182bc7f103eb9bb7", new Class[0], View.class);
        }
        // Inflated with a null root, so no parent layout params are applied and the caller
        // attaches the view.
        View footerView = View.inflate(getContext(), R.layout.im_view_im_chatlist_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
        // The listener sits on the fl_footer container, so a click anywhere on the footer area
        // counts, not only on the text.
        footerView.findViewById(R.id.fl_footer).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f58c1526ec89d420090f1aee92e02527", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f58c1526ec89d420090f1aee92e02527", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Context context = getContext();
                // Reports the footer click
                if (PatchProxy.isSupport(new Object[]{context}, null, IMUtils2.patchRedirect, true, "96297fd22ae006104c2be6569a8679df", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context}, null, IMUtils2.patchRedirect, true, "96297fd22ae006104c2be6569a8679df", new Class[]{Context.class}, Void.TYPE);
                } else {
                    // The cid sent here is the same identifier that getPageName returns, paired
                    // with a button-specific bid.
                    OceanTracker.with(context).setCid("c_waimai_e_0yyp8jj0").setBid("b_waimai_e_1abw3bu5_mc").build().send();
                }
                // Hidden before the toggle so the footer is not clicked again during the refresh;
                // from the initial false, the toggle turns on the full list.
                footerText.setVisibility(View.GONE);
                showAll = !showAll;
                // Reloads through the inherited refreshChatList so the changed showAll mode is
                // applied; the string only labels why the refresh happened.
                refreshChatList("click footer");
            }
        });
        return footerView;
    }

    @Override
    public final int getSourceType() {
        return 0;
    }

    @Override
    public final void fetchChatList(final ChatDataCallback callback, final String logTag) {
        if (PatchProxy.isSupport(new Object[]{callback, logTag}, this, patchRedirect2, false, "9f9c004ef8570205ef623df286661c75", 4611686018427387904L, new Class[]{ChatDataCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, logTag}, this, patchRedirect2, false, "9f9c004ef8570205ef623df286661c75", new Class[]{ChatDataCallback.class, String.class}, Void.TYPE);
            return;
        }
        LogUtils.debug(logTag2, "getShowData logTag:" + logTag);
        // With nothing to list there is nothing to fold, so the fragment moves to full mode and
        // the callback receives sessionInfos as is, which may be null.
        if (sessionInfos == null || sessionInfos.size() == 0) {
            showAll = true;
            footerText.setVisibility(View.GONE);
            callback.onResult(sessionInfos);
            return;
        }
        // The folded count runs only while the footer is visible; footer visibility is only ever
        // set to GONE in this class, so once hidden it is never recounted.
        if (footerText.getVisibility() == View.VISIBLE) {
            // Hides the footer when no conversation is folded
            new ThreadManager.ThreadTask<List<UIChatlistInfo>, Integer>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final Integer doInBackground(List<UIChatlistInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "31ceba913b6043895d60a49825b4cd28", 4611686018427387904L, new Class[]{List.class}, Integer.class)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "31ceba913b6043895d60a49825b4cd28", new Class[]{List.class}, Integer.class);
                    }
                    // A second check, against ChatMessageUtils.patchRedirect, lets a replacement
                    // of the counting logic return its count in place of the loop below.
                    if (PatchProxy.isSupport(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "402800d05befe9ed4bb2ac5e859a8950", 4611686018427387904L, new Class[]{List.class}, int.class)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "402800d05befe9ed4bb2ac5e859a8950", new Class[]{List.class}, int.class);
                    }
                    int count = 0;
                    for (UIChatlistInfo info : list) {
                        // Null entries, null bodies and empty extensions are not counted. Example:
                        // extensions folded, normal, empty and folded give a count of 2.
                        if (info != null && info.body != null && !TextUtils.isEmpty(info.body.getExtension())) {
                            // A new Gson is built for each entry; malformed JSON makes fromJson
                            // throw JsonSyntaxException, which this task does not catch.
                            Extension extension = new Gson().fromJson(info.body.getExtension(), Extension.class);
                            if (extension != null && ChatMessageUtils.isFoldedMessage(extension)) {
                                count++;
                            }
                        }
                    }
                    return count;
                }

                @Override
                public final void onPostExecute(Integer num) {
                    if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "38d8a48363ef5cb4068fafe2e134ca47", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "38d8a48363ef5cb4068fafe2e134ca47", new Class[]{Integer.class}, Void.TYPE);
                    } else if (num.intValue() == 0) {
                        // Only a zero count changes state; a positive count leaves the footer
                        // visible and showAll unchanged.
                        footerText.setVisibility(View.GONE);
                        showAll = true;
                    }
                }
            }.execute(sessionInfos).start(ThreadManager.ThreadType.DB);
        }
        // showAll is read right away and the count task above is not awaited, so a zero count it
        // reports changes this choice only if its onPostExecute has already run, otherwise only
        // for a later fetch.
        if (showAll) {
            loadChatsAsync(callback);
        } else {
            // Shows only conversations that are not folded
            new ThreadManager.ThreadTask<List<UIChatlistInfo>, List<UIChatlistInfo>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final List<UIChatlistInfo> doInBackground(List<UIChatlistInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "097d3bb37b80c8da4eeab00cb3277463", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "097d3bb37b80c8da4eeab00cb3277463", new Class[]{List.class}, List.class);
                    }
                    if (PatchProxy.isSupport(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "5de940dcb5057a629ba1f18297d3c20c", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "5de940dcb5057a629ba1f18297d3c20c", new Class[]{List.class}, List.class);
                    }
                    List<UIChatlistInfo> result = new ArrayList<>();
                    for (UIChatlistInfo info : list) {
                        IMMessage body = info.body;
                        String extensionJson = "";
                        if (body != null) {
                            extensionJson = body.getExtension();
                        }
                        // An entry whose body is null or whose extension is empty is kept here
                        // as unfolded. It is listed with the unfolded ones in the full list too.
                        if (TextUtils.isEmpty(extensionJson)) {
                            result.add(info);
                        } else {
                            // An extension that parses to null, such as the JSON literal null, is
                            // not added, so that entry is dropped from this list.
                            Extension extension = new Gson().fromJson(extensionJson, Extension.class);
                            if (extension != null && !ChatMessageUtils.isFoldedMessage(extension)) {
                                result.add(info);
                            }
                        }
                    }
                    // Keeps the order of sessionInfos. Example: A unfolded, B folded, C unfolded
                    // gives A, C.
                    return result;
                }

                @Override
                public final void onPostExecute(List<UIChatlistInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "e9750c8e9c3dc388f859bece96269d82", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "e9750c8e9c3dc388f859bece96269d82", new Class[]{List.class}, Void.TYPE);
                    } else if (list == null || list.size() == 0) {
                        // If every entry was folded or dropped, the fragment switches to full mode
                        // and loads everything, so the screen is not left empty while
                        // conversations exist. Example: A and B both folded give an empty filter
                        // result, then A, B from loadChatsAsync.
                        footerText.setVisibility(View.GONE);
                        showAll = true;
                        loadChatsAsync(callback);
                    } else {
                        // A non-empty filter result goes straight to the callback; the folded
                        // entries stay out until showAll becomes true.
                        callback.onResult(list);
                    }
                }
            }.execute(sessionInfos).start(ThreadManager.ThreadType.DB);
        }
    }

    /**
     * Sorts the current sessionInfos on a DB thread task and delivers the result to callback from
     * onPostExecute; unlike the filtered path it changes neither showAll nor the footer.
     */
    private void loadChatsAsync(final ChatDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect2, false, "e8a98a789df2684d70dbe9fd0418fd17", 4611686018427387904L, new Class[]{ChatDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect2, false, "e8a98a789df2684d70dbe9fd0418fd17", new Class[]{ChatDataCallback.class}, Void.TYPE);
        } else {
            // Lists all conversations, folded ones last
            new ThreadManager.ThreadTask<List<UIChatlistInfo>, List<UIChatlistInfo>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final List<UIChatlistInfo> doInBackground(List<UIChatlistInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d1d4bc25df1dde1c5da259ddec07fa8e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d1d4bc25df1dde1c5da259ddec07fa8e", new Class[]{List.class}, List.class);
                    }
                    if (PatchProxy.isSupport(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "5959bb22b1f19f53850135d0727aa70d", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{list}, null, ChatMessageUtils.patchRedirect, true, "5959bb22b1f19f53850135d0727aa70d", new Class[]{List.class}, List.class);
                    }
                    List<UIChatlistInfo> result = new ArrayList<>();
                    List<UIChatlistInfo> normalChats = new ArrayList<>();
                    List<UIChatlistInfo> foldedChats = new ArrayList<>();
                    for (UIChatlistInfo info : list) {
                        IMMessage body = info.body;
                        String extensionJson = "";
                        if (body != null) {
                            extensionJson = body.getExtension();
                        }
                        // Example: A normal, B folded, C normal, D without extension gives A, C,
                        // D, B. D counts as unfolded.
                        if (TextUtils.isEmpty(extensionJson)) {
                            normalChats.add(info);
                        } else {
                            Extension extension = new Gson().fromJson(extensionJson, Extension.class);
                            // An extension that parses to null falls into neither list, so that
                            // entry is left out of the result.
                            if (extension != null) {
                                if (ChatMessageUtils.isFoldedMessage(extension)) {
                                    foldedChats.add(info);
                                    // continue skips the add below, so a folded entry is not also
                                    // listed as normal.
                                    continue;
                                }
                                normalChats.add(info);
                            }
                        }
                    }
                    // Both lists keep the input order, so this is a stable partition: unfolded
                    // entries first, then folded ones, each group in its original order.
                    result.addAll(normalChats);
                    result.addAll(foldedChats);
                    return result;
                }

                @Override
                public final void onPostExecute(List<UIChatlistInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d6c9fbfecd0eb1dd1daf00fa778dbf51", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d6c9fbfecd0eb1dd1daf00fa778dbf51", new Class[]{List.class}, Void.TYPE);
                    } else {
                        callback.onResult(list);
                    }
                }
            }.execute(sessionInfos).start(ThreadManager.ThreadType.DB);
        }
    }

    @Override
    @Nullable
    public final String getPageName() {
        // Same identifier as the cid sent with the footer click report.
        return "c_waimai_e_0yyp8jj0";
    }
}
