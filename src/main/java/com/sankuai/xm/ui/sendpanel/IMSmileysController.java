/*
 * Connects the chat panel's smiley picker to messaging and to the shared smiley data in
 * SmileysCenter. Tapping a large smiley sends it straight away as an emotion message through
 * MessageTransferManager. For small smileys, the base controller asks for the parser map and a
 * per-set style map, both built from SmileysCenter data for the current context.
 */
package com.sankuai.xm.ui.sendpanel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.panel.SmallSmileysPanel;
import com.sankuai.xm.chatkit.panel.SmileyParser;
import com.sankuai.xm.chatkit.panel.controller.DefaultSmileysController;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionActivity;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMSmileysController extends DefaultSmileysController implements DefaultSmileysController.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SessionActivity mActivity;

    public IMSmileysController(SessionActivity activity) {
        // The smiley data for this activity is handed to the base controller as it is built.
        super(activity, SmileysCenter.get(activity));
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8c6f6a36479dc48161ba84f9dfdbbd21", 6917529027641081856L, new Class[]{SessionActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8c6f6a36479dc48161ba84f9dfdbbd21", new Class[]{SessionActivity.class}, Void.TYPE);
            return;
        }
        this.mActivity = activity;
        // Registers this object so big-smiley clicks arrive at onBigSmileyClicked.
        setCallback(this);
    }

    @Override
    public void onBigSmileyClicked(DefaultSmileysController defaultSmileysController, String chars, Smileys smileys) {
        if (PatchProxy.isSupport(new Object[]{defaultSmileysController, chars, smileys}, this, changeQuickRedirect, false, "2b316e9f911aa3360ab94d7ddb1eefeb", 6917529027641081856L, new Class[]{DefaultSmileysController.class, String.class, Smileys.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultSmileysController, chars, smileys}, this, changeQuickRedirect, false, "2b316e9f911aa3360ab94d7ddb1eefeb", new Class[]{DefaultSmileysController.class, String.class, Smileys.class}, Void.TYPE);
        } else {
            // The category, the extend value cast to String and the clicked characters form the
            // emotion message, which is sent at once with no further input from the user.
            MessageTransferManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createEmotionMessage(smileys.category, (String) smileys.extend, chars), false);
        }
    }

    @Override
    public Map<Smileys, SmileyParser> getSmallSmileysParsers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "981937fdf2c2b1cfb876b6f0435194eb", 6917529027641081856L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "981937fdf2c2b1cfb876b6f0435194eb", new Class[0], Map.class);
        }
        // Parsers come straight from SmileysCenter each call; nothing is cached here.
        return SmileysCenter.get(getContext()).getSmallParsers();
    }

    @Override
    public Map<Smileys, SmallSmileysPanel.SmileysStyle> getSmallSmileysStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d072cad9a60481fcaf226dc1086f882a", 6917529027641081856L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d072cad9a60481fcaf226dc1086f882a", new Class[0], Map.class);
        }
        // Each details entry is itself a Smileys, so it serves directly as the map key.
        List<SmileysCenter.SmallSmileyDetails> detailsList = SmileysCenter.get(getContext()).getAllSmallSmileysDetails();
        // An empty or null list returns null rather than an empty map.
        if (CollectionUtils.isEmpty(detailsList)) {
            return null;
        }
        Map<Smileys, SmallSmileysPanel.SmileysStyle> smilesStyle = new HashMap<>();
        for (SmileysCenter.SmallSmileyDetails detail : detailsList) {
            // Entries with no style are left out of the map.
            if (detail.style != null) {
                smilesStyle.put(detail, detail.style);
            }
        }
        // If no entry had a style, this also returns null, so callers see null rather than an
        // empty map.
        if (smilesStyle.isEmpty()) {
            return null;
        }
        return smilesStyle;
    }
}
