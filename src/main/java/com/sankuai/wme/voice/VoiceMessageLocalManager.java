/*
 * Keeps up to three recent voice messages in a thread-safe in-memory queue and persists them
 * through SpManager across activity lifecycles. The single instance loads any stored list when it
 * is constructed and empties the stored copy. The queue is written back when the activity is
 * destroyed; after that, every added message is saved at once until resume clears the flag.
 * Entries whose day stamp is more than three days old are dropped at the head when adding and
 * skipped when polling.
 */
package com.sankuai.wme.voice;

import android.support.annotation.Nullable;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VoiceMessageLocalManager {

    public final String TAG = "VoiceMessageLocalManager";

    public static VoiceMessageLocalManager instance;
    /**
     * Capacity of the queue: adding when full evicts the oldest entry, and loading keeps only this
     * many stored items.
     */
    public int maxQueueSize = 3;
    public boolean isActivityDestroyed = false;
    public ConcurrentLinkedQueue<VoiceMessageItem> messageQueue;
    /**
     * mTimeStamp is compared against current millis divided by this, so it is treated as a count
     * of days since the epoch.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    public static final long MAX_AGE_DAYS = 3;

    /**
     * The first call builds the instance, whose constructor reads stored messages from disk.
     */
    public static VoiceMessageLocalManager getInstance() {
        if (instance == null) {
            synchronized (VoiceMessageLocalManager.class) {
                if (instance == null) {
                    instance = new VoiceMessageLocalManager();
                }
            }
        }
        return instance;
    }

    private void addMessage(VoiceMessageItem message) {
        //add前先清除超时的msg,超出3天认为是超时
        clearTimeoutMessages();
        // Eviction runs after timeout cleanup, so expired entries go before a valid one is forced
        // out; e.g. three valid items plus a new one removes the head and keeps three.
        if (messageQueue.size() >= maxQueueSize) {
            messageQueue.remove();
        }
        messageQueue.add(message);

        //add的时候，如果已onDestroy，还需要存盘
        if (isActivityDestroyed) {
            saveToDisk();
            AppLogger.logInfo(TAG, "activity destroy add to disk! mQueue size = " + messageQueue.size());
        }
    }

    /**
     * Polls from the head, discarding entries more than three days old, and returns the first one
     * within range, or null once the queue runs out. With today at 19000, a stamp of 18997
     * (distance 3) is returned and 18996 (distance 4) is discarded.
     */
    @Nullable
    public VoiceMessageItem pollValidMessage() {
        long today = System.currentTimeMillis() / MILLIS_PER_DAY;
        VoiceMessageItem msg = messageQueue.poll();
        while (msg != null) {
            long distance = today - msg.mTimeStamp;
            if (distance <= MAX_AGE_DAYS) {
                AppLogger.logInfo(TAG, "find first valid msg. mQueue size =  " + messageQueue.size());
                break;
            }
            AppLogger.logInfo(TAG, "timeout get next msg. mQueue size =  " + messageQueue.size());
            //超时一直poll
            msg = messageQueue.poll();
        }
        return msg;
    }

    private void loadFromDisk() {
        clearQueue();
        List<VoiceMessageItem> list = SpManager.getInstance().getList(VoiceMessageItem.class);
        AppLogger.logInfo(TAG, "load from disk. list size = " + list.size());
        if (!CollectionUtils2.isEmpty(list)) {
            //读取后清零sp数据
            SpManager.getInstance().clearList(VoiceMessageItem.class);
            // Copies at most maxQueueSize items in list order; the break stops early when the list
            // is shorter.
            for (int i = 0; i < maxQueueSize; i++) {
                if (i == list.size()) {
                    break;
                }
                messageQueue.add(list.get(i));
            }
        }

    }

    private void saveToDisk() {
        // An empty queue clears the stored list instead of saving an empty one, so a later load
        // finds nothing.
        if (messageQueue.isEmpty()) {
            SpManager.getInstance().clearList(VoiceMessageItem.class);
            AppLogger.logInfo(TAG, " queue is empty,clear disk msg!");
        } else {
            ArrayList<VoiceMessageItem> msgArrayList = new ArrayList<>();
            for (VoiceMessageItem item : messageQueue) {
                msgArrayList.add(item);
            }
            AppLogger.logInfo(TAG, "save to disk. msgArrayList size = " + msgArrayList.size() + " ; mQueue size = " + messageQueue.size());
            if (!CollectionUtils2.isEmpty(msgArrayList)) {
                SpManager.getInstance().saveList(VoiceMessageItem.class, msgArrayList);
            }
        }
    }

    //Activity Destroy
    private void onActivityDestroy() {
        isActivityDestroyed = true;
        saveToDisk();
    }

    //Activity onResume
    private void onActivityResume() {
        isActivityDestroyed = false;
    }

    public VoiceMessageLocalManager() {
        messageQueue = new ConcurrentLinkedQueue<>();
        loadFromDisk();
    }

    private void clearQueue() {
        if (messageQueue != null) {
            messageQueue.clear();
        }
    }

    /**
     * Checks only from the head and stops at the first entry still within three days, so an
     * expired entry behind a newer one stays until it reaches the head.
     */
    private void clearTimeoutMessages() {
        long today = System.currentTimeMillis() / MILLIS_PER_DAY;
        VoiceMessageItem msg = messageQueue.peek();
        while (msg != null) {
            long distance = today - msg.mTimeStamp;
            AppLogger.logInfo(TAG, "clearTimeoutMsg time distance = " + distance);
            if (distance > MAX_AGE_DAYS) {
                messageQueue.remove(msg);
                msg = messageQueue.peek();
            } else {
                break;
            }
        }
    }

}
