/*
 * Keeps a process-wide table of bridge publishers keyed by event name and channel, and builds new
 * publishers from a fixed set of event names. Callers create a publisher with createPublisher and
 * store it with setBridgePublisher. They later look it up or remove it with the same name and
 * channel, and these three map methods share the class lock. createCallback builds a short-lived
 * publisher only to turn a bridge event result into a typed listener.
 */
package com.sankuai.xm.im.bridge.publish;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅式发布整合处理
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PublisherRepo {

    // Maps a key built by buildKey to the publisher stored for it; the synchronized static methods
    // below guard it with the class lock.
    public static final Map<String, BridgePublisher> sPublisherMap;

    static {
        Paladin.record(2714982160379539714L);
        sPublisherMap = new HashMap<>();
    }

    // Joins name and channel with an underscore: name "dxsdk.messages" with channel 3 gives
    // "dxsdk.messages_3", and channel -2 gives "dxsdk.messages_-2". The same pair always yields
    // the same key.
    private static String buildKey(String name, short channelId) {
        return name + "_" + channelId;
    }

    public static synchronized void setBridgePublisher(String name,
                                                       short channelId,
                                                       BridgePublisher publisher) {
        // A null publisher is ignored, so an existing entry stays in place. A non-null publisher
        // replaces any earlier one stored under the same name and channel.
        if (null == publisher) {
            return;
        }
        sPublisherMap.put(buildKey(name, channelId), publisher);
    }

    public static synchronized BridgePublisher getPublisher(String name, short channelId) {
        // Returns null when nothing is stored for this name and channel.
        return sPublisherMap.get(buildKey(name, channelId));
    }

    public static synchronized BridgePublisher removePublisher(String name, short channelId) {
        // Returns the removed publisher, or null when the pair had no entry.
        return sPublisherMap.remove(buildKey(name, channelId));
    }

    // Only makes a new instance and does not add it to the map. Some publishers take the channel
    // and others ignore it. An unmatched name returns null, and a null name throws
    // NullPointerException from the string switch.
    public static BridgePublisher createPublisher(String name, short channelId) {
        BridgePublisher publisher = null;

        switch (name) {
            case "dxsdk.dataSyncStatus":
                publisher = new DataSyncStatusPublisher();
                break;
            case "dxsdk.loginStatus":
                publisher = new ConnectionPublisher();
                break;
            case "dxsdk.messages":
                publisher = new ReceiveMsgPublisher(channelId);
                break;
            case "dxsdk.messagesStatusChange":
                publisher = new MsgStatusChangePublisher();
                break;
            case "dxsdk.sessionsChange":
                publisher = new SessionChangePublisher(channelId);
                break;
            case "dxsdk.sessionExtensionChange":
                publisher = new SessionExtensionPublisher(channelId);
                break;
            case "dxsdk.mediaDownload":
                publisher = new MediaDownloadPublisher();
                break;
            case "dxsdk.audioRecord":
                publisher = new AudioRecordPublisher();
                break;
            case "dxsdk.audioPlay":
                publisher = new AudioPlayPublisher();
                break;
            case "dxsdk.msgAddition":
                publisher = new MsgAdditionPublisher(channelId);
                break;
            case "dxsdk.groupOpposite":
                publisher = new GroupOppositePublisher(channelId);
                break;
            case "dxsdk.personOpposite":
                publisher = new PersonalOppositePublisher(channelId);
                break;
            case "dxsdk.pubOpposite":
                publisher = new PubOppositePublisher(channelId);
                break;
            case "dxsdk.specialTagChange":
                publisher = new SessionTagPublisher(channelId);
                break;
        }

        return publisher;
    }

    public static <T> T createCallback(Class<T> callbackz, String name, IProtoEventResult event) {
        // The channel passed here is Short.MIN_VALUE, and the publisher is never stored, so it
        // lives only for this call.
        BridgePublisher publisher = createPublisher(name, (short) -32768);
        if (null != publisher) {
            Object obj = publisher.createCallback(event);
            // Class.cast throws ClassCastException if the created callback is not of the requested
            // type; a null callback passes through as null.
            return callbackz.cast(obj);
        }
        return null;
    }
}
