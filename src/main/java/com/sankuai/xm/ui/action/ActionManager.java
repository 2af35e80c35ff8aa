/*
 * Keeps the UI's message-click, picture and video long-press, scroll, text-link and @-input
 * callbacks so callers can register and look them up in one place. Message-click and text-link
 * listeners are stored per message type in maps keyed by the short type. The picture, video,
 * scroll and @-input listeners each occupy a single slot. Callers register through the setters and
 * read back through the getters; nothing here invokes the listeners.
 */
package com.sankuai.xm.ui.action;

import com.sankuai.xm.ui.action.actionInterface.AtInputListener;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.action.actionInterface.OnFragmentScrollEventListener;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.action.actionInterface.OnVideoLongClickListener;
import com.sankuai.xm.ui.action.actionInterface.PictureLongClickListener;

import java.util.HashMap;

public class ActionManager{
    /**
     * Keyed by message type; putting the same type again replaces the earlier listener.
     */
    private HashMap<Short,MessageClickListener> messageClickListeners;
    private PictureLongClickListener pictureLongClickListener;
    private OnVideoLongClickListener onVideoLongClickListener;
    private HashMap<Short,OnTextLinkClickListener> onTextLinkClickListeners;
    private OnFragmentScrollEventListener onFragmentScrollEventListener;
    private AtInputListener atInputListener;
    private static ActionManager actionManager;
    public ActionManager(){
        messageClickListeners = new HashMap<>();
        onTextLinkClickListeners = new HashMap<>();
    }


    /**
     * Creates the shared instance on the first call and returns that same one afterwards; the
     * constructor is public, so other instances with their own maps can still exist.
     */
    public static ActionManager getInstance(){
        if(actionManager == null){
            actionManager = new ActionManager();
        }
        return actionManager;
    }
    /**
     * Returns null when no listener was registered for this type; the short is boxed to match the
     * Short keys.
     */
    public MessageClickListener getMessageClickListeners(short type) {
        return messageClickListeners.get(type);
    }

    public void setMessageClickListeners(short type,MessageClickListener messageClickListener) {
        this.messageClickListeners.put(type,messageClickListener);
    }

    public  PictureLongClickListener getPictureLongClickListener() {
        return pictureLongClickListener;
    }

    /**
     * Single slot: a later call overwrites the previous listener, and passing null clears it.
     */
    public  void setPictureLongClickListener(PictureLongClickListener pictureLongClickListener) {
        this.pictureLongClickListener = pictureLongClickListener;
    }

    public OnVideoLongClickListener getOnVideoLongClickListener() {
        return onVideoLongClickListener;
    }

    public void setOnVideoLongClickListener(OnVideoLongClickListener onVideoLongClickListener) {
        this.onVideoLongClickListener = onVideoLongClickListener;
    }

    public OnFragmentScrollEventListener getOnFragmentScrollEventListener() {
        return onFragmentScrollEventListener;
    }

    public void setOnFragmentScrollEventListener(OnFragmentScrollEventListener onFragmentScrollEventListener) {
        this.onFragmentScrollEventListener = onFragmentScrollEventListener;
    }
    public OnTextLinkClickListener getOnTextLinkClickListener(short type) {
        return onTextLinkClickListeners.get(type);
    }
    public void setOnTextLinkClickListener(short type,OnTextLinkClickListener onTextLinkClickListener) {
        this.onTextLinkClickListeners.put(type,onTextLinkClickListener);
    }

    public AtInputListener getAtInputListener() {
        return atInputListener;
    }

    public void setAtInputListener(AtInputListener atInputListener) {
        this.atInputListener = atInputListener;
    }
}
