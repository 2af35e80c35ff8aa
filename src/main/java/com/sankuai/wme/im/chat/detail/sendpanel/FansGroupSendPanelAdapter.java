/*
 * Builds the fans-group chat send panel and manages a generated promotional draft for the product
 * named in spuName. createView binds every view field, so it must run before anything else touches
 * them. setRecommendVisible(true) sends a chat-completion request. On success it writes the
 * returned text into both the draftText field and the editor, then shows the recommendation
 * controls. The change button either cycles through cached texts (when customPrompt is set) or
 * requests a fresh one, and cancel clears the editor and hides the controls.
 * shouldSendRecommendTextMsg and shouldReportSyncSelect read back the draft, the sync flag and the
 * view visibility that this class keeps in step.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.im.chat.bean.ChatGPTResponse;
import com.sankuai.wme.im.chat.bean.Message;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFansGroupChatInfo;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.manager.FansGuideBroadcaster;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.EmotionPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansGroupSendPanelAdapter extends BaseSendPanelAdapter {
    /**
     * Static hook read by every PatchProxy check below; when a check reports support, the call is
     * dispatched through it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same value as the tag literal passed to requestChatCompletion in requestRecommend.
     */
    public static final String RECOMMEND_TEXT_TAG = "FANS_GROUP_RECOMMEND_TEXT";
    public PhotoPlugin photoPlugin;
    public LinearLayout panel;
    public LinearLayout recommendDescLayout;
    public TextView recommendTitle;
    public TextView recommendLine;
    public RelativeLayout recommendOper;
    public LinearLayout syncLayout;
    /**
     * Editor whose text is both the source of getDraftText and the target every recommendation is
     * written into.
     */
    public IMInputEditorPlugin inputEditor;
    public ImageView checkImage;
    public String spuName;
    public boolean atEnabled = false;
    /**
     * Last recommendation written into the editor; it is not updated by user typing, so it can
     * differ from getDraftText().
     */
    public String draftText;
    /**
     * Sync-to-other-groups choice, mirrored by checkImage's selected state through the sync click
     * handler and setSyncSelected.
     */
    public boolean syncSelected = false;
    public IMFansGroupChatInfo chatInfo;
    /**
     * Selects between two modes: true caches all returned choices for local cycling, false uses
     * only the first choice and re-requests on change.
     */
    public boolean customPrompt = false;
    public List<String> recommendTexts = new ArrayList<>();
    /**
     * Position in recommendTexts of the text currently shown in customPrompt mode.
     */
    public int recommendIndex = 0;

    static {
        Paladin.record(8650694909256385835L);
    }

    public FansGroupSendPanelAdapter(IMBaseChatInfo info) {
        super(info);
        chatInfo = (IMFansGroupChatInfo) info;
    }

    @Override
    public final int getPanelType() {
        return 5;
    }

    @Override
    public View createView(Context context, ViewGroup superRoot) {
        // The base adapter inflates the layout first; every lookup below depends on the views it
        // created.
        View root = super.createView(context, superRoot);
        ViewGroup inputTopContainer = (ViewGroup) root.findViewById(R.id.ll_send_panel_input_top_view);
        panel = (LinearLayout) root.findViewById(R.id.ll_pannel);
        VoicePlugin voicePlugin = (VoicePlugin) root.findViewById(R.id.voice_plugin);
        inputEditor = (IMInputEditorPlugin) root.findViewById(R.id.editor_plugin);
        // The voice plugin may be absent from the layout, hence the null check before reversing
        // it.
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        ExtraPlugin extraPlugin = (ExtraPlugin) root.findViewById(R.id.extra_plugin);
        // Plugins are passed to setPlugins in list order: photo (with video selection enabled),
        // camera, video, then whatever buildPlugins adds.
        List<Plugin> plugins = new ArrayList<>();
        PhotoPlugin photoPlugin = new PhotoPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_album);
            }
        };
        plugins.add(photoPlugin.setVideoSelectable(true));
        plugins.add(new CameraPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_camera);
            }
        });
        plugins.add(new VideoPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_video);
            }
        });
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);
        // The recommendation views are bound after the plugins are set. Their click handlers later
        // read inputEditor, which is assigned above.
        loadInputTopView(inputTopContainer);
        bindRecommendViews(root, plugins);
        DebugPanelHelper.getInstance().attachDebugPanel((ViewStub) root.findViewById(R.id.v_im_debug_panel));
        return root;
    }

    /**
     * Binds the recommendation bar and wires its cancel, change and sync handlers; the title keeps
     * its layout text unless chatInfo.recomDesc is non-empty.
     */
    private void bindRecommendViews(View root, List<Plugin> plugins) {
        Object[] objArr = {root, plugins};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ce8f9e5a86caa2720d2fb9fca4e3fe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ce8f9e5a86caa2720d2fb9fca4e3fe4");
            return;
        }
        recommendDescLayout = (LinearLayout) root.findViewById(R.id.recommend_desc);
        recommendTitle = (TextView) root.findViewById(R.id.recommend_title);
        recommendLine = (TextView) root.findViewById(R.id.recommend_line);
        recommendOper = (RelativeLayout) root.findViewById(R.id.recommend_oper);
        TextView cancel = (TextView) root.findViewById(R.id.recommend_cancel);
        LinearLayout change = (LinearLayout) root.findViewById(R.id.recommend_change);
        checkImage = (ImageView) root.findViewById(R.id.recommend_check_img);
        syncLayout = (LinearLayout) root.findViewById(R.id.recommend_sync);
        if (!TextUtils.isEmpty(chatInfo.recomDesc)) {
            recommendTitle.setText(chatInfo.recomDesc);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Clearing the editor leaves the draftText field untouched, so the cancel event
                // below still reports the last recommendation as its content.
                FansGroupSendPanelAdapter.this.inputEditor.getEditText().setText("");
                FansGroupSendPanelAdapter.this.setRecommendVisible(false);
                FansGroupSendPanelAdapter.this.reportEvent("b_waimai_e_bebm77q6_mc", null);
            }
        });
        change.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // In customPrompt mode no request is made; the next cached text is shown instead.
                // The bounds check skips the update if the index falls outside the list.
                if (FansGroupSendPanelAdapter.this.customPrompt) {
                    FansGroupSendPanelAdapter.this.advanceRecommendIndex();
                    if (FansGroupSendPanelAdapter.this.recommendIndex >= 0 && FansGroupSendPanelAdapter.this.recommendIndex < FansGroupSendPanelAdapter.this.recommendTexts.size()) {
                        // getDraftText() is evaluated before applyRecommendText overwrites the
                        // editor, so the event records what the user had before the switch.
                        FansGroupSendPanelAdapter.this.applyRecommendText(FansGroupSendPanelAdapter.this.getDraftText(), FansGroupSendPanelAdapter.this.recommendTexts.get(FansGroupSendPanelAdapter.this.recommendIndex));
                        return;
                    }
                    return;
                }
                FansGroupSendPanelAdapter.this.requestRecommend(new IMChatInfoApi.SuccessCallback<List<ChatGPTResponse.Choice>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Applies only the first choice's content; an empty or null list changes
                    // nothing.
                    private void applyFirstChoice(List<ChatGPTResponse.Choice> choices) {
                        Object[] objArr = {choices};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4349c84a4c2b49363108c5bf09bfe354", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4349c84a4c2b49363108c5bf09bfe354");
                        } else if (!CollectionUtil.isEmpty(choices)) {
                            FansGroupSendPanelAdapter.this.applyRecommendText(FansGroupSendPanelAdapter.this.getDraftText(), choices.get(0).message.content);
                        }
                    }

                    // Non-custom mode: each change click issues a new request and applies the
                    // first returned choice over the current editor text.
                    @Override
                    public final void onSuccess(List<ChatGPTResponse.Choice> choices) {
                        Object[] objArr = {choices};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4349c84a4c2b49363108c5bf09bfe354", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4349c84a4c2b49363108c5bf09bfe354");
                        } else if (!CollectionUtil.isEmpty(choices)) {
                            FansGroupSendPanelAdapter.this.applyRecommendText(FansGroupSendPanelAdapter.this.getDraftText(), choices.get(0).message.content);
                        }
                    }
                });
            }
        });
        syncLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Flips the flag and then mirrors it on the check image before reporting, so the
                // event carries the new value (e.g. false becomes true, isSyncGroup=true).
                FansGroupSendPanelAdapter.this.syncSelected = !FansGroupSendPanelAdapter.this.syncSelected;
                FansGroupSendPanelAdapter.this.checkImage.setSelected(FansGroupSendPanelAdapter.this.syncSelected);
                Map<String, Object> params = new HashMap<>();
                params.put("isSyncGroup", Boolean.valueOf(FansGroupSendPanelAdapter.this.syncSelected));
                FansGroupSendPanelAdapter.this.reportEvent("b_waimai_e_4lerea8p_mc", params);
            }
        });
    }

    // Cycles through the cached recommendation texts.
    private void advanceRecommendIndex() {
        // With three cached texts the index goes 0, 1, 2, then back to 0. The modulo uses the list
        // size, so it expects recommendTexts to be non-empty.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e7faa01ede09e6a05ae9023465b4e11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e7faa01ede09e6a05ae9023465b4e11");
            return;
        }
        this.recommendIndex = (this.recommendIndex + 1) % this.recommendTexts.size();
    }

    /**
     * Writes nextText into the draftText field and the editor, then reports the switch.
     * reportEvent adds the new draftText as content, next to content_before. An empty or null
     * nextText is ignored and no event is sent.
     */
    private void applyRecommendText(String originText, String nextText) {
        Object[] objArr = {originText, nextText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e85aba5fb06d98579495ce2bf810e04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e85aba5fb06d98579495ce2bf810e04");
        } else if (!TextUtils.isEmpty(nextText)) {
            this.draftText = nextText;
            this.inputEditor.getEditText().setText(nextText);
            Map<String, Object> params = new HashMap<>();
            params.put("content_before", originText);
            reportEvent("b_waimai_e_jx7hqm1v_mc", params);
        }
    }

    /**
     * Hiding takes effect at once. Showing is deferred: the controls appear only after the request
     * returns a non-empty text. The boolean is boxed as a Byte (1 or 0) for the PatchProxy
     * arguments.
     */
    public final void setRecommendVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "46f6e3dd2d1cd2f2fad4e14c3acd4961", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "46f6e3dd2d1cd2f2fad4e14c3acd4961");
        } else if (!visible) {
            panel.setBackgroundResource(R.color.panel_bg);
            recommendDescLayout.setVisibility(View.GONE);
            recommendLine.setVisibility(View.GONE);
            recommendOper.setVisibility(View.GONE);
        } else {
            requestRecommend(new IMChatInfoApi.SuccessCallback<List<ChatGPTResponse.Choice>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Same handling as onSuccess: caches choices in customPrompt mode, otherwise takes
                // the first, and shows the controls only for non-empty text.
                private void handleChoices(List<ChatGPTResponse.Choice> choices) {
                    if (!CollectionUtil.isEmpty(choices)) {
                        String text = null;
                        if (FansGroupSendPanelAdapter.this.customPrompt) {
                            FansGroupSendPanelAdapter.this.recommendTexts.clear();
                            for (ChatGPTResponse.Choice choice : choices) {
                                FansGroupSendPanelAdapter.this.recommendTexts.add(choice.message.content);
                            }
                            if (!CollectionUtil.isEmpty(FansGroupSendPanelAdapter.this.recommendTexts)) {
                                text = FansGroupSendPanelAdapter.this.recommendTexts.get(0);
                            }
                        } else {
                            text = choices.get(0).message.content;
                        }
                        if (!TextUtils.isEmpty(text)) {
                            FansGroupSendPanelAdapter.this.panel.setBackgroundResource(Paladin.trace(R.drawable.fans_recommend_bg));
                            FansGroupSendPanelAdapter.this.recommendDescLayout.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.recommendLine.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.recommendOper.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.draftText = text;
                            FansGroupSendPanelAdapter.this.inputEditor.getEditText().setText(text);
                            FansGroupSendPanelAdapter.reportDraftSend(FansGroupSendPanelAdapter.this);
                            if (FansGroupSendPanelAdapter.this.chatInfo.totalGroupCount > 1) {
                                FansGroupSendPanelAdapter.this.syncLayout.setVisibility(View.VISIBLE);
                            } else {
                                FansGroupSendPanelAdapter.this.syncLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // In customPrompt mode the cache is rebuilt from every choice's content and its
                // first entry is shown; otherwise only choices.get(0) is used. The controls,
                // draftText and editor update together, then the draft view event is reported.
                @Override
                public final void onSuccess(List<ChatGPTResponse.Choice> choices) {
                    if (!CollectionUtil.isEmpty(choices)) {
                        String text = null;
                        if (FansGroupSendPanelAdapter.this.customPrompt) {
                            FansGroupSendPanelAdapter.this.recommendTexts.clear();
                            for (ChatGPTResponse.Choice choice : choices) {
                                FansGroupSendPanelAdapter.this.recommendTexts.add(choice.message.content);
                            }
                            if (!CollectionUtil.isEmpty(FansGroupSendPanelAdapter.this.recommendTexts)) {
                                text = FansGroupSendPanelAdapter.this.recommendTexts.get(0);
                            }
                        } else {
                            text = choices.get(0).message.content;
                        }
                        if (!TextUtils.isEmpty(text)) {
                            FansGroupSendPanelAdapter.this.panel.setBackgroundResource(Paladin.trace(R.drawable.fans_recommend_bg));
                            FansGroupSendPanelAdapter.this.recommendDescLayout.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.recommendLine.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.recommendOper.setVisibility(View.VISIBLE);
                            FansGroupSendPanelAdapter.this.draftText = text;
                            FansGroupSendPanelAdapter.this.inputEditor.getEditText().setText(text);
                            FansGroupSendPanelAdapter.reportDraftSend(FansGroupSendPanelAdapter.this);
                            // The sync option appears only when there is more than one group: a
                            // totalGroupCount of 1 or less hides it.
                            if (FansGroupSendPanelAdapter.this.chatInfo.totalGroupCount > 1) {
                                FansGroupSendPanelAdapter.this.syncLayout.setVisibility(View.VISIBLE);
                            } else {
                                FansGroupSendPanelAdapter.this.syncLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the same content-only view event as reportDraftSend, from this instance's draftText.
     */
    private void reportDraftEvent() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", draftText);
        OceanBuilder.forPageWithIds(this, "c_waimai_e_r9ex9b2t", "b_waimai_e_6awu8moe_mv").withParams(params).build().report();
    }

    /**
     * Reports draftText as content under a fixed view event id. It goes through report() on the
     * built object, whereas reportEvent uses send().
     */
    public static void reportDraftSend(FansGroupSendPanelAdapter adapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", adapter.draftText);
        OceanBuilder.forPageWithIds(adapter, "c_waimai_e_r9ex9b2t", "b_waimai_e_6awu8moe_mv").withParams(params).build().report();
    }

    /**
     * Extras are copied first, so content and spu_name always win. For example, extras {content:
     * "x"} are sent with content set to draftText. Null or empty extras add nothing.
     */
    public final void reportEvent(String event, Map<String, Object> extrasParams) {
        Object[] objArr = {event, extrasParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "deaa67276975ce0670084279d42e32cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "deaa67276975ce0670084279d42e32cb");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (extrasParams != null && extrasParams.size() > 0) {
            params.putAll(extrasParams);
        }
        params.put("content", draftText);
        params.put("spu_name", spuName);
        OceanBuilder.forPageWithIds(this, "c_waimai_e_r9ex9b2t", event).withParams(params).build().send();
    }

    /**
     * Builds the message list from spuName, which is the only product input to either prompt, so
     * it should be set before this is called. Custom mode sends an instruction plus a user message
     * holding the name. The other mode sends two system messages: an empty one flagged 1 with the
     * tag FIRST_CHECK, then a template with the name quoted inline.
     */
    private void requestRecommend(IMChatInfoApi.SuccessCallback<List<ChatGPTResponse.Choice>> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "7cce0ce66ce2fccb6231a304c867646c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "7cce0ce66ce2fccb6231a304c867646c");
            return;
        }
        List<Message> messages = new ArrayList<>();
        if (this.customPrompt) {
            // Asks for a short promotional blurb of at most 30 characters, with emoji, for a food
            // or drink product.
            Message system = new Message("system", "请根据给定的商品名，生成一段宣传种草文案，要求30个字以内，有表情emoji的，商品均为食品或饮品。", 0, "");
            Message user = new Message("user", this.spuName, 0, "");
            messages.add(system);
            messages.add(user);
        } else {
            Message system2 = new Message("system", "", 1, "FIRST_CHECK");
            Message systemTemplate = new Message("system", "请根据商品名\"" + this.spuName + "\"生成一段宣传种草文案，要求30个字以内，有表情emoji的", 0, "");
            messages.add(system2);
            messages.add(systemTemplate);
        }
        IMChatInfoApi.requestChatCompletion(messages, "FANS_GROUP_RECOMMEND_TEXT", callback);
    }

    /**
     * Must be set before setRecommendVisible(true): the mode decides both the prompt that is built
     * and whether choices are cached.
     */
    private void setCustomPrompt(boolean prompt) {
        this.customPrompt = prompt;
    }

    /**
     * True only when sync is selected and both the recommendation controls and the sync row are
     * visible. For example, a selected flag with a single group (sync row GONE) yields false.
     */
    public final boolean shouldReportSyncSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81027845aeef12c15c045e560180e3bb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81027845aeef12c15c045e560180e3bb")).booleanValue();
        }
        if (!syncSelected || recommendOper.getVisibility() != View.VISIBLE || syncLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Checks the draftText field, not the editor. A draft counts only while the recommendation
     * controls are visible, so after cancel this returns false.
     */
    public final boolean shouldSendRecommendTextMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f65c7cb7b2fe0784a673d2b972ccb6f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f65c7cb7b2fe0784a673d2b972ccb6f")).booleanValue();
        }
        if (TextUtils.isEmpty(draftText) || recommendOper.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    private boolean hasSyncSelection() {
        return this.syncSelected;
    }

    /**
     * Keeps the flag and the check image in step like the click handler, but reports no event.
     */
    public final void setSyncSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "59a5e6d377f267a51832f3402a0109e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "59a5e6d377f267a51832f3402a0109e6");
            return;
        }
        this.syncSelected = selected;
        checkImage.setSelected(selected);
    }

    /**
     * Reads the live editor text, which includes user edits, unlike the draftText field.
     */
    public final String getDraftText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "960a2cf976ea6149747b7b50b1bf6255", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "960a2cf976ea6149747b7b50b1bf6255");
        }
        return inputEditor.getEditText().getText().toString();
    }

    /**
     * Broadcasts a map with type show_plus_panel through FansGuideBroadcaster.
     */
    private void showPlusPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27a5c5bbbe9d337779d1518eb2c5f764", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27a5c5bbbe9d337779d1518eb2c5f764");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "show_plus_panel");
        FansGuideBroadcaster.sendFansGuideData(data);
    }

    private PhotoPlugin getPhotoPlugin() {
        return this.photoPlugin;
    }

    /**
     * Gates the mention page opened from the editor event in onPluginEvent.
     */
    private void setAtEnabled(boolean enabled) {
        this.atEnabled = enabled;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.im_fans_group_send_pannel_input_bar);
    }

    @Override
    public boolean onPluginEvent(Plugin pluginView, int type, Object data) {
        if (pluginView instanceof InputEditorPlugin && type == 3) {
            SessionId session = SessionCenter.getInstance().getSessionId();
            if (session != null && this.atEnabled) {
                WmRouterHelper.getInstance().buildMtfPage("im/fansAtDelList").putParam("xmGroupId", session.getChatId()).putIntParam("entrance", 1).open(pluginView.getContext());
            }
            return true;
        }
        // Type 65536 events on the extra plugin (excluding the dynamic inner variant), emotion,
        // photo and camera plugins each trigger their own tracking. The else-if chain means only
        // the first match fires. These events then still reach the base handler.
        if (!(pluginView instanceof BaseSendPanelAdapter.DynamicExtraPlugin.DynamicnnerExtraPlugin) && (pluginView instanceof ExtraPlugin) && type == 65536) {
            showPlusPanel();
            OceanEventTracker.trackClickGroupShare(pluginView.getContext());
        } else if ((pluginView instanceof EmotionPlugin) && type == 65536) {
            OceanEventTracker.trackClickGroupPin(pluginView.getContext());
        } else if ((pluginView instanceof PhotoPlugin) && type == 65536) {
            OceanEventTracker.trackClickGroupMute(pluginView.getContext());
        } else if ((pluginView instanceof CameraPlugin) && type == 65536) {
            OceanEventTracker.trackClickGroupExit(pluginView.getContext());
        }
        return super.onPluginEvent(pluginView, type, data);
    }
}
