package com.sankuai.meituan.mtlive.ugc.tx;

import com.sankuai.meituan.mtlive.ugc.library.bean.TimedCaption;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EditorController;
import com.tencent.ugc.TXUGCPartsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Editor controller of MTTxUgcRecord over the recorder's parts manager: keeps the play state, the
 * position, the effects and captions added, and tells its listeners when editing is ready.
 */
public class MTTxUgcPartsManager implements EditorController {
    public final TXUGCPartsManager partsManager;
    private final List<EditorStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> effectNames = new ArrayList<>();
    private final List<TimedCaption> captions = new ArrayList<>();
    private int positionMs;

    public MTTxUgcPartsManager(TXUGCPartsManager partsManager) {
        this.partsManager = partsManager;
    }

    @Override
    public void start() {
        for (EditorStateListener listener : listeners) {
            if (partsManager != null) {
                listener.onReady();
            } else {
                listener.onError();
            }
        }
    }

    @Override
    public void stop() {
        positionMs = 0;
    }

    @Override
    public void seekTo(int positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    @Override
    public void addEffect(String label, int startMs) {
        effectNames.add(label);
    }

    @Override
    public void addCaption(TimedCaption caption) {
        if (caption != null) {
            captions.add(caption);
        }
    }

    @Override
    public void setStateListener(EditorStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeStateListener(EditorStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPosition() {
        return positionMs;
    }

    @Override
    public List<String> getEffectNames() {
        return new ArrayList<>(effectNames);
    }
}
