/*
 * Measures how quickly each server address from IPSelector accepts a connection, and stores the
 * durations so getSpeedList can rank the addresses fastest first. A test round starts after login,
 * after a configuration refresh, or after a change of network type or local IP. It runs only when
 * there is a network and the IPSpeedConfig switches and intervals allow it. Each round opens one
 * IPSpeedSocketQueue link per address with this object as the handler; mLinksMap ties link ids to
 * addresses, and mSpeedMap holds each address's start time, network and local IP. The link's first
 * callback ends the test as a success or a failure, and the outcome is saved to IPSpeedConfig and
 * reported to IPSpeedStatistics unless the network changed in the meantime.
 */
package com.sankuai.xm.login.ipspeed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.extendwrapper.PlatformHelperWrapper;
import com.sankuai.xm.extendwrapper.ThreadPoolWrapper;
import com.sankuai.xm.login.CoreLog;
import com.sankuai.xm.login.CoreStateManager;
import com.sankuai.xm.login.manager.lvs.Address;
import com.sankuai.xm.login.manager.lvs.IPSelector;
import com.sankuai.xm.login.net.INetLinkHandler;
import com.sankuai.xm.login.net.IPSpeedSocketQueue;
import com.sankuai.xm.login.net.mempool.heap.TiHeapByteBuffer;
import com.sankuai.xm.network.setting.EnvType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the socket-queue handler for its own test links, so the four INetLinkHandler callbacks
 * below receive only events for links created in runIPTest. Most methods first ask PatchProxy
 * whether a redirect is installed for them; if one is, they return through it instead of running
 * their body.
 */
public class IPSpeedProcessor implements INetLinkHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-address snapshot taken when a test starts, used later to compute the duration and to
     * check whether the network moved while the test ran.
     */
    private class AddressSpeedTestInfo {
        private long mStartTime;
        private int mStartNet;
        private String mStartLocalIP;

        /**
         * Defaults: start time 0, network -1 and an empty local IP, until putSpeedMap sets real
         * values right after construction.
         */
        public AddressSpeedTestInfo() {
            if (PatchProxy.isSupport(new Object[]{IPSpeedProcessor.this}, this, changeQuickRedirect, false, "66b4edfb52a5cc857aeefc295e088d28", 6917529027641081856L, new Class[]{IPSpeedProcessor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IPSpeedProcessor.this}, this, changeQuickRedirect, false, "66b4edfb52a5cc857aeefc295e088d28", new Class[]{IPSpeedProcessor.class}, Void.TYPE);
                return;
            }
            mStartTime = 0;
            mStartNet = -1;
            mStartLocalIP = "";
        }

        public void setStartTime(long time) {
            if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "56ff9b0fbff6ef25769db3e4994f2fa5", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "56ff9b0fbff6ef25769db3e4994f2fa5", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            mStartTime = time;
        }

        public long getStartTime() {
            return mStartTime;
        }

        public void setStartNet(int net) {
            mStartNet = net;
        }

        public int getStartNet() {
            return mStartNet;
        }

        public void setStartLocalIP(String ip) {
            mStartLocalIP = ip;
        }

        public String getStartLocalIP() {
            return mStartLocalIP;
        }

    }

    /**
     * Round kinds passed to startIPSpeedTestByConfig; each kind is checked against its own switch
     * or interval before the shared frequency check.
     */
    private static final int SPEED_TEST_TYPE_CONFIG_FLUSH = 1;
    private static final int SPEED_TEST_TYPE_NET_SWITCH = 2;

    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance
     * publishes a fully built object.
     */
    private static volatile IPSpeedProcessor sInstance;
    /**
     * Guards init so IPSpeedConfig.init runs once; later calls only log.
     */
    private volatile boolean mInit;
    @SuppressWarnings("unused")
    private EnvType mEnvType;
    /**
     * Link id from IPSpeedSocketQueue.create mapped to the address being tested on that link;
     * every access locks the map itself, because callbacks and test rounds can run on different
     * threads.
     */
    private Map<Integer, Address> mLinksMap;
    /**
     * Address mapped to its start snapshot; an entry exists from test start until onAddressStop
     * removes it, and the map is cleared at the start of each round.
     */
    private Map<Address, AddressSpeedTestInfo> mSpeedMap;
    private IPSpeedConfig mIPSpeedConfig;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second one, made under the class lock, stops two threads from both constructing it.
     */
    public static IPSpeedProcessor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "49350182950948273f2891345fa96377", 6917529027641081856L, new Class[0], IPSpeedProcessor.class)) {
            return (IPSpeedProcessor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "49350182950948273f2891345fa96377", new Class[0], IPSpeedProcessor.class);
        }
        if (sInstance == null) {
            synchronized (IPSpeedProcessor.class) {
                if (sInstance == null) {
                    sInstance = new IPSpeedProcessor();
                }
            }
        }
        return sInstance;
    }

    public IPSpeedProcessor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b15348a00521cf6feed5a7808f17713", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b15348a00521cf6feed5a7808f17713", new Class[0], Void.TYPE);
            return;
        }
        mInit = false;
        mEnvType = EnvType.ENV_RELEASE;
        // Initial capacity 10 only sizes the table; the map grows with the number of addresses
        // tested.
        mLinksMap = new HashMap<Integer, Address>(10);
        mSpeedMap = new HashMap<Address, AddressSpeedTestInfo>();
        mIPSpeedConfig = IPSpeedConfig.getInstance();
    }

    /**
     * Passes the environment to IPSpeedConfig once; a second call returns early and leaves the
     * first environment in place.
     */
    public void init(EnvType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "bcb83943cced137e08ea47e7d261a1f3", 6917529027641081856L, new Class[]{EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "bcb83943cced137e08ea47e7d261a1f3", new Class[]{EnvType.class}, Void.TYPE);
            return;
        }
        if (mInit) {
            CoreLog.i("IPSpeedProcessor::init repeat");
            return;
        }

        mInit = true;
        mEnvType = type;
        mIPSpeedConfig.init(type);
    }

    /**
     * Unlike init, this is not blocked by mInit, so it can switch the environment at any time.
     */
    public void setEnvironment(EnvType envType) {
        if (PatchProxy.isSupport(new Object[]{envType}, this, changeQuickRedirect, false, "4aa9eb952bd21370eea8293620633afc", 6917529027641081856L, new Class[]{EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envType}, this, changeQuickRedirect, false, "4aa9eb952bd21370eea8293620633afc", new Class[]{EnvType.class}, Void.TYPE);
            return;
        }
        mEnvType = envType;
        mIPSpeedConfig.setEnvironment(envType);
    }

    /**
     * Records the start snapshot for the address; a duplicate start for an address already in
     * mSpeedMap keeps the earlier snapshot.
     */
    public void onAddressStart(Address address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "8eb359effd3ac4f36ed3432c3014829f", 6917529027641081856L, new Class[]{Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "8eb359effd3ac4f36ed3432c3014829f", new Class[]{Address.class}, Void.TYPE);
            return;
        }
        CoreLog.i("IPSpeedProcessor::onAddressStart address:%s", address.toString());
        putSpeedMap(address);
    }

    /**
     * Finishes one address test: result true means the link connected or produced data, false
     * means it disconnected or timed out.
     */
    public void onAddressStop(Address address, boolean result) {
        if (PatchProxy.isSupport(new Object[]{address, new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec0a37e3c8ff535e3f37158778d08bb9", 6917529027641081856L, new Class[]{Address.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec0a37e3c8ff535e3f37158778d08bb9", new Class[]{Address.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        CoreLog.i("IPSpeedProcessor::onAddressStop address:%s result:%b", address.toString(), result);
        // No snapshot means the start was never recorded (for example, no network at start) or the
        // round was cleared, so there is nothing to time.
        AddressSpeedTestInfo info = getSpeedMap(address);
        if (info == null) {
            CoreLog.i("IPSpeedProcessor::onAddressStop getSpeedMap not found");
            return;
        }

        // Removed before the checks below, so even a dropped result frees the entry and a later
        // start for the same address can record a fresh snapshot.
        removeSpeedMap(address);
        // A result is dropped when the network changed since the test started or there is now no
        // network.
        if (isNetChanged(info) || !hasNetWork()) {
            CoreLog.i("IPSpeedProcessor::onAddressStop isNetChanged last address:%s", address.toString());
            return;
        }

        if (!CoreStateManager.isForeground()) {
            CoreLog.i("IPSpeedProcessor::onAddressStop not foreground address:%s", address.toString());
        }


        // failed tests count as the maximum duration, and durations are capped at it
        long duration;
        // Example: a success started at 1000 and ending at 1450 gives 450; a success that took
        // 12500 is cut to 10000; any failure is stored as 10000.
        if (result) {
            duration = System.currentTimeMillis() - info.getStartTime();
        } else {
            duration = 10000L;
        }
        if (duration > 10000L) {
            duration = 10000L;
        }

        // The duration is saved with the start network and start time, so stored speeds stay tied
        // to the network they were measured on.
        saveIPSpeedConfig(address, info, duration);

        // Reported after saving, with the same duration and the start snapshot, including for
        // failures.
        IPSpeedStatistics.reportIPTestResult(address, result, duration, info.getStartNet(), info.getStartLocalIP(), info.getStartTime());
    }

    /**
     * Entry point after login: on the queue thread, it first tries a config-refresh round and then
     * a network-switch round; each applies its own gates, and both share the frequency check.
     */
    public void loginSuccessSpeedTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b172f95a5c409f95db08688fff63526c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b172f95a5c409f95db08688fff63526c", new Class[0], Void.TYPE);
        } else {
            runInThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4552c0503e0e15cdfe9f4aee08639196", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4552c0503e0e15cdfe9f4aee08639196", new Class[0], Void.TYPE);
                        return;
                    }
                    CoreLog.i("IPSpeedProcessor::loginSuccessSpeedTest");
                    configFlushSpeedTest();
                    netSwitchSpeedTest();
                }
            });
        }
    }

    /**
     * Runs a config-refresh round, subject to the refresh interval and the shared gates in
     * startIPSpeedTestByConfig.
     */
    public void configFlushSpeedTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d58face36a07143ec32b2f875611195a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d58face36a07143ec32b2f875611195a", new Class[0], Void.TYPE);
            return;
        }
        CoreLog.i("IPSpeedProcessor::configFlushSpeedTest");
        startIPSpeedTestByConfig(SPEED_TEST_TYPE_CONFIG_FLUSH);
    }

    /**
     * Compares the network and IP saved by the last round that started against the current ones.
     */
    public void netSwitchSpeedTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff8ecee6e89d8bb79cf1d2f6aac2dcb1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff8ecee6e89d8bb79cf1d2f6aac2dcb1", new Class[0], Void.TYPE);
            return;
        }
        CoreLog.i("IPSpeedProcessor::netSwitchSpeedTest");
        netSwitchSpeedTest(getLastIP(), getLastNet(), getCurrentIP(), getCurrentNet());
    }

    /**
     * True when the network type differs; with the same type, true only when the local IP strings
     * differ.
     */
    private boolean isNetChanged(int fromNet, String fromIP, int toNet, String toIP) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fromNet), fromIP, new Integer(toNet), toIP}, this, changeQuickRedirect, false, "86e14742974d29f096cb11c30ccf7cf3", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(fromNet), fromIP, new Integer(toNet), toIP}, this, changeQuickRedirect, false, "86e14742974d29f096cb11c30ccf7cf3", new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Boolean.TYPE);
        }
        if (fromNet != toNet) {
            return true;
        } else {
            return !TextUtils.equals(fromIP, toIP);

        }
    }

    /**
     * Compares the network and IP captured at test start with the current ones; a null snapshot
     * counts as unchanged.
     */
    private boolean isNetChanged(AddressSpeedTestInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "3cc009554271690de0905bc466fd9810", 6917529027641081856L, new Class[]{AddressSpeedTestInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "3cc009554271690de0905bc466fd9810", new Class[]{AddressSpeedTestInfo.class}, Boolean.TYPE);
        }
        if (info != null) {
            return isNetChanged(
                    info.getStartNet(),
                    info.getStartLocalIP(),
                    getCurrentNet(),
                    getCurrentIP());
        }
        return false;
    }


    /**
     * A real change is reported to statistics with the foreground state before any gate is
     * checked, so switch frequency is counted even when no test round follows.
     */
    public void netSwitchSpeedTest(String lastLocalIP, int lastNet, String currentIP, int currentNet) {
        if (PatchProxy.isSupport(new Object[]{lastLocalIP, new Integer(lastNet), currentIP, new Integer(currentNet)}, this, changeQuickRedirect, false, "03b3b1cc4e96d75f1d04e8334226ecf3", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastLocalIP, new Integer(lastNet), currentIP, new Integer(currentNet)}, this, changeQuickRedirect, false, "03b3b1cc4e96d75f1d04e8334226ecf3", new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CoreLog.i("IPSpeedProcessor::netSwitchSpeedTest fromIP:%s fromNet:%d toIP:%s toNet:%d", lastLocalIP, lastNet, currentIP, currentNet);

        if (isNetChanged(lastNet, lastLocalIP, currentNet, currentIP)) {
            IPSpeedStatistics.reportNetSwitchFrequency(lastLocalIP, lastNet, currentIP, currentNet, CoreStateManager.isForeground());
            startIPSpeedTestByConfig(SPEED_TEST_TYPE_NET_SWITCH);
        } else {
            CoreLog.i("IPSpeedProcessor::netSwitchSpeedTest net not changed");
        }
    }

    /**
     * Gates a round in order: network present, global switch, app switch, the check for this round
     * kind, then the shared test frequency. Stored timestamps change only after every gate passes.
     */
    private void startIPSpeedTestByConfig(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "aab772f67686c7ca72fe473669bc5784", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "aab772f67686c7ca72fe473669bc5784", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // detectNetwork returning 0 is treated as no network, and no round is attempted.
        if (!hasNetWork()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not network");
            return;
        }

        if (!CoreStateManager.isForeground()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not foreground");
        }

        // Global switch from IPSpeedConfig; when off, neither round kind runs.
        if (!isTestOpen()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not open");
            return;
        }

        if (!isAppTestOpen()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not app open");
            return;
        }

        // Config-refresh rounds also need their own interval to have passed since the last refresh
        // round.
        if (type == SPEED_TEST_TYPE_CONFIG_FLUSH && !isReachConfigFlushTime()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not flush time");
            return;
        }

        if (type == SPEED_TEST_TYPE_NET_SWITCH && !isOpenNetSwitchTest()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not net switch open");
            return;
        }

        // Shared minimum gap between any two rounds, whatever their kind.
        if (!isReachTestFrequency()) {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig not test frequency");
            return;
        }

        // Only config-refresh rounds move the refresh timestamp, so a network-switch round does
        // not delay the next refresh round.
        if (type == SPEED_TEST_TYPE_CONFIG_FLUSH) {
            saveLastConfigFlushTime();
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig start config speed test");
        } else {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTestByConfig start net switch speed test");
        }
        // Stamped before the tests run, so another trigger arriving during this round is held back
        // by isReachTestFrequency.
        saveLastTestFrequency();
        // Saving the current network and IP here makes this state the "last" one for the next
        // netSwitchSpeedTest comparison.
        saveLastNetInfoConfig(getCurrentIP(), getCurrentNet());

        // The round itself runs on the queue thread, so the caller returns right after the gates.
        startIPSpeedTestOnThread();
    }

    /**
     * Any non-zero result from detectNetwork counts as having a network.
     */
    private boolean hasNetWork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cac40f9ad9b9ce98e35542d69261f56e", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cac40f9ad9b9ce98e35542d69261f56e", new Class[0], Boolean.TYPE);
        }
        return PlatformHelperWrapper.getInstance().detectNetwork() != 0;
    }

    /**
     * Hands startIPSpeedTest to the same queue used by runInThread.
     */
    private void startIPSpeedTestOnThread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4270d884c57ea10a54ae01eb1c7f3f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4270d884c57ea10a54ae01eb1c7f3f3", new Class[0], Void.TYPE);
        } else {
            runInThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "372fe9b06ae755e7ee33704e1dcfd325", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "372fe9b06ae755e7ee33704e1dcfd325", new Class[0], Void.TYPE);
                    } else {
                        startIPSpeedTest();
                    }
                }
            });
        }

    }

    /**
     * Starts the socket queue, resets state from any earlier round, then launches one connection
     * test per address. Any exception is logged and ends the launch loop; tests already started
     * keep running.
     */
    private void startIPSpeedTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e63982f3be74b6391afe0d6adbc43d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e63982f3be74b6391afe0d6adbc43d", new Class[0], Void.TYPE);
            return;
        }
        try {
            CoreLog.i("IPSpeedProcessor::startIPSpeedTest");
            // The queue is started before any link is created in runIPTest.
            IPSpeedSocketQueue.getInstance().start();
            List<Address> addressList = IPSelector.getInstance().getAddressList();
            // With no addresses, the previous round's maps and links are left as they are.
            if (CollectionUtils.isEmpty(addressList)) {
                CoreLog.i("IPSpeedProcessor::startIPSpeedTest addressList is empty");
                return;
            }

            // Cleared first so snapshots left by an unfinished earlier round do not make
            // putSpeedMap skip these addresses.
            clearSpeedMap();
            // Closes links still open from an earlier round; their late callbacks then find no
            // address and are ignored.
            clearLinkMapAndCloseConnection();

            printIPSpeedTestList(addressList);

            // All tests are launched without waiting, so they run concurrently and finish through
            // the callbacks.
            for (Address address : addressList) {
                runIPTest(address);
            }
        } catch (Exception e) {
            CoreLog.e(e, "IPSpeedProcessor::startIPSpeedTest");
        }
    }

    /**
     * Opens one test link for an address. The link must be in mLinksMap before noticeAddressStart,
     * which checks for it, and before connect, so that any callback can find the address. Null
     * addresses are skipped.
     */
    private void runIPTest(Address address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "837b3815ed82c48521e4899d6993a06a", 6917529027641081856L, new Class[]{Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "837b3815ed82c48521e4899d6993a06a", new Class[]{Address.class}, Void.TYPE);
            return;
        }
        if (address == null) {
            return;
        }
        // This object is passed as the handler, so the result for this link comes back through
        // onConnected, onData, onDisconnected or onTimeout.
        int linkId = IPSpeedSocketQueue.getInstance().create(true, this);
        putLinkMap(linkId, address);
        noticeAddressStart(linkId, address);
        // The IP to dial comes from IPSelector rather than from the address directly.
        String ip = IPSelector.getConnectIp(address);
        short port = address.getPort();
        IPSpeedSocketQueue.getInstance().connect(linkId, ip, port);
        // The timeout is armed after connect; if it fires first, onTimeout ends the test as a
        // failure.
        IPSpeedSocketQueue.getInstance().addTimeout(linkId, 10, 10000);
    }

    /**
     * A completed connection ends the test as a success for link fd.
     */
    @Override
    public void onConnected(int fd, int byType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fd), new Integer(byType)}, this, changeQuickRedirect, false, "6a0749aa28d0d7e2ebc23247fa8ea20e", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fd), new Integer(byType)}, this, changeQuickRedirect, false, "6a0749aa28d0d7e2ebc23247fa8ea20e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        dealConnectResult(fd, true);
    }

    /**
     * Data on the link also ends the test as a success; the first argument is used as the link id.
     */
    @Override
    public void onData(int type, TiHeapByteBuffer thbb) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), thbb}, this, changeQuickRedirect, false, "119c3a3f8d9899de14bd2a5ab7ffe2c1", 6917529027641081856L, new Class[]{Integer.TYPE, TiHeapByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), thbb}, this, changeQuickRedirect, false, "119c3a3f8d9899de14bd2a5ab7ffe2c1", new Class[]{Integer.TYPE, TiHeapByteBuffer.class}, Void.TYPE);
            return;
        }
        dealConnectResult(type, true);
    }

    /**
     * A disconnect ends the test as a failure; the first argument is used as the link id.
     */
    @Override
    public void onDisconnected(int type, int linkType, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(linkType), new Integer(errorCode)}, this, changeQuickRedirect, false, "5dabce7c9e4c5dcc6bc94468c649c1bc", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(linkType), new Integer(errorCode)}, this, changeQuickRedirect, false, "5dabce7c9e4c5dcc6bc94468c649c1bc", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        dealConnectResult(type, false);
    }

    /**
     * A timeout ends the test as a failure; the first argument is used as the link id.
     */
    @Override
    public void onTimeout(int value, int byType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), new Integer(byType)}, this, changeQuickRedirect, false, "d538aded1dd9bc55298c0cdc8952762a", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value), new Integer(byType)}, this, changeQuickRedirect, false, "d538aded1dd9bc55298c0cdc8952762a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        dealConnectResult(value, false);
    }

    /**
     * Every background step in this class runs through this one queue call, with the same queue
     * argument.
     */
    private void runInThread(Runnable run) {
        if (PatchProxy.isSupport(new Object[]{run}, this, changeQuickRedirect, false, "b80680eb86dfcdd278894014dbfae1c8", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{run}, this, changeQuickRedirect, false, "b80680eb86dfcdd278894014dbfae1c8", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        ThreadPoolWrapper.getInstance().runOnQueueThread(32, run);

    }

    private int getLinkMapCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cb522de78f2e8ba92ae50c50e77bbe6", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cb522de78f2e8ba92ae50c50e77bbe6", new Class[0], Integer.TYPE);
        }
        synchronized (mLinksMap) {
            return mLinksMap.size();
        }
    }

    /**
     * Overwrites any address already stored under the same id.
     */
    private void putLinkMap(int id, Address address) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), address}, this, changeQuickRedirect, false, "b46b7cf178070036fb30db44d0316de5", 6917529027641081856L, new Class[]{Integer.TYPE, Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), address}, this, changeQuickRedirect, false, "b46b7cf178070036fb30db44d0316de5", new Class[]{Integer.TYPE, Address.class}, Void.TYPE);
            return;
        }
        synchronized (mLinksMap) {
            mLinksMap.put(id, address);
        }
    }

    /**
     * Locked like every other mLinksMap access.
     */
    private boolean isExistLink(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "4b7ba9ee7d35464bb086f1fc3b44ad8e", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "4b7ba9ee7d35464bb086f1fc3b44ad8e", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        synchronized (mLinksMap) {
            return mLinksMap.containsKey(id);
        }
    }

    /**
     * The map entry is removed under the lock, but the timeout and the link are dropped outside
     * it, so socket-queue calls never run while the map lock is held.
     */
    private void removeLinkMapAndCloseConnection(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "8abe1a251616121559eea00109309bf6", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "8abe1a251616121559eea00109309bf6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        synchronized (mLinksMap) {
            mLinksMap.remove(id);
        }

        // The pending timeout is removed before close, so a finished link's timer does not end the
        // test again.
        IPSpeedSocketQueue.getInstance().removeTimeout(id);
        IPSpeedSocketQueue.getInstance().close(id);
    }

    /**
     * Copies and empties the map under the lock, then closes each copied link outside it, so
     * callbacks that take the lock are not blocked during the closes.
     */
    private void clearLinkMapAndCloseConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fa999f11fa699167bbe93a0483399d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fa999f11fa699167bbe93a0483399d5", new Class[0], Void.TYPE);
            return;
        }
        Map<Integer, Address> tmp = new HashMap<Integer, Address>();
        synchronized (mLinksMap) {
            tmp.putAll(mLinksMap);
            mLinksMap.clear();
        }

        // Nothing is logged or closed when no links were open.
        if (tmp.size() > 0) {
            CoreLog.i("IPSpeedProcessor::clearLinkMapAndCloseConnection count:%d", tmp.size());

            Set<Integer> key = tmp.keySet();
            for (int id : key) {
                CoreLog.i("IPSpeedProcessor::clearLinkMapAndCloseConnection link id is %d", id);
                IPSpeedSocketQueue.getInstance().removeTimeout(id);
                IPSpeedSocketQueue.getInstance().close(id);
            }
        }
    }

    /**
     * Creates the start snapshot for an address: skipped when there is no network or when the
     * address already has one, so the first start wins.
     */
    private void putSpeedMap(Address address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "9513f1179555726c69c02f7e2aff4412", 6917529027641081856L, new Class[]{Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "9513f1179555726c69c02f7e2aff4412", new Class[]{Address.class}, Void.TYPE);
            return;
        }
        // Network 0 means none; no snapshot is stored, so the matching onAddressStop later finds
        // nothing and drops the result.
        int net = getCurrentNet();
        if (net == 0) {
            CoreLog.i("IPSpeedProcessor::putSpeedMap not network address:%s", address.toString());
            return;
        }

        synchronized (mSpeedMap) {
            // The check and the put share one lock, so two starts for the same address cannot both
            // insert.
            if (mSpeedMap.containsKey(address)) {
                CoreLog.i("IPSpeedProcessor::putSpeedMap contain address:%s", address.toString());
                return;
            }

            // Start time, IP and network are captured together; onAddressStop later compares the
            // IP and network with the current ones.
            AddressSpeedTestInfo info = new AddressSpeedTestInfo();
            info.setStartTime(System.currentTimeMillis());
            info.setStartLocalIP(getCurrentIP());
            info.setStartNet(net);

            mSpeedMap.put(address, info);
            CoreLog.i("IPSpeedProcessor::putSpeedMap address:%s", address.toString());
        }

    }

    /**
     * Returns null, after logging, when the address has no snapshot.
     */
    private AddressSpeedTestInfo getSpeedMap(Address address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "400c1405b3cdbf1034ba723ab86e89a5", 6917529027641081856L, new Class[]{Address.class}, AddressSpeedTestInfo.class)) {
            return (AddressSpeedTestInfo) PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "400c1405b3cdbf1034ba723ab86e89a5", new Class[]{Address.class}, AddressSpeedTestInfo.class);
        }
        synchronized (mSpeedMap) {
            AddressSpeedTestInfo info = mSpeedMap.get(address);
            if (info == null) {
                CoreLog.i("IPSpeedProcessor::getSpeedMap not found address:%s", address.toString());
            }
            return info;
        }

    }

    /**
     * Removing a missing address changes nothing.
     */
    private void removeSpeedMap(Address address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "8291de9b4c11ab1a379f531534ab1afd", 6917529027641081856L, new Class[]{Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "8291de9b4c11ab1a379f531534ab1afd", new Class[]{Address.class}, Void.TYPE);
            return;
        }
        synchronized (mSpeedMap) {
            mSpeedMap.remove(address);
        }
    }

    /**
     * Drops every snapshot; tests still running then end in onAddressStop without a record.
     */
    private void clearSpeedMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d2c49972d63e0eba04af3499e01ac16", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d2c49972d63e0eba04af3499e01ac16", new Class[0], Void.TYPE);
            return;
        }
        synchronized (mSpeedMap) {
            mSpeedMap.clear();
        }
    }

    /**
     * Records the start only if the link is still in mLinksMap; runIPTest adds it just before this
     * call.
     */
    private void noticeAddressStart(int id, Address address) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), address}, this, changeQuickRedirect, false, "cea9583a77acafbcbc00e9877aadbfef", 6917529027641081856L, new Class[]{Integer.TYPE, Address.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), address}, this, changeQuickRedirect, false, "cea9583a77acafbcbc00e9877aadbfef", new Class[]{Integer.TYPE, Address.class}, Void.TYPE);
            return;
        }
        if (isExistLink(id)) {
            CoreLog.i("IPSpeedProcessor::noticeAddressStart::  link id is " + id
                    + ", address " + IPSelector.getConnectIp(address)
                    + ", port " + address.getPort());

            onAddressStart(address);
        } else {
            CoreLog.i("IPSpeedProcessor::noticeAddressStart::  not found link id is " + id);
        }
    }

    /**
     * Looks up the address for the link and finishes its test; an id with no address (already
     * handled or cleared) returns without reporting.
     */
    private void noticeAddressStop(int id, boolean result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec2ee52232e880f4c5d3430c530cb695", 6917529027641081856L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec2ee52232e880f4c5d3430c530cb695", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Address address;
        // Only the lookup is locked; onAddressStop runs outside the lock.
        synchronized (mLinksMap) {
            address = mLinksMap.get(id);
        }
        if (address == null) {
            CoreLog.i("IPSpeedProcessor::noticeAddressStart::  not found link id is " + id);
            return;
        }

        CoreLog.i("IPSpeedProcessor::noticeAddressStop::  link id is " + id
                + ", address " + IPSelector.getConnectIp(address)
                + ", port " + address.getPort()
                + ", result " + result);

        // Timing, the network-change check, saving and reporting all happen in onAddressStop.
        onAddressStop(address, result);
    }

    /**
     * Shared end path for all four callbacks: reports the result and then closes the link.
     * Exceptions are logged, so one failing link does not break the queue's callback.
     */
    private void dealConnectResult(int id, boolean result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87dc54c36afd156f58e99a43b5eea662", 6917529027641081856L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87dc54c36afd156f58e99a43b5eea662", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            // Must run before removal, because it reads the address from mLinksMap; after removal,
            // later callbacks for this id find nothing, so each link is reported once.
            noticeAddressStop(id, result);
            // The link is closed whether the result was a success or a failure.
            removeLinkMapAndCloseConnection(id);
        } catch (Exception e) {
            CoreLog.e(e, "IPSpeedProcessor::dealConnectResult");
        }
    }

    /**
     * Returns the addresses from IPSpeedConfig's stored durations, ordered from the shortest
     * duration to the longest; if anything here throws, an empty list is returned.
     */
    public List<Address> getSpeedList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4abd46780973dede51fa679cfcc0596", 6917529027641081856L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4abd46780973dede51fa679cfcc0596", new Class[0], List.class);
        }
        try {
            final Map<Address, Long> speedList = IPSpeedConfig.getInstance().getSpeedList();
            // Sorts a copy of the entries, so the stored map's own order is untouched.
            List<Map.Entry<Address, Long>> list = new ArrayList<Map.Entry<Address, Long>>(speedList.entrySet());
            // shortest measured duration first
            Collections.sort(list, new Comparator() {
                // Raw-type bridge: the untyped Comparator passes both objects to the typed
                // overload below.
                @Override
                public int compare(Object o1, Object o2) {
                    return compare((Map.Entry<Address, Long>) o1, (Map.Entry<Address, Long>) o2);
                }

                public int compare(Map.Entry<Address, Long> o1, Map.Entry<Address, Long> o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "366bd6f1858b4bf6fabc1050ec40627d", 6917529027641081856L, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "366bd6f1858b4bf6fabc1050ec40627d", new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE);
                    }
                    // Example: o1 = 300 and o2 = 800 give 500 > 0, so -1 puts o1 first; equal
                    // durations give 0 and keep their order, since Collections.sort is stable.
                    Long result = o2.getValue() - o1.getValue();
                    if (result > 0) {
                        return -1;
                    } else if (result < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            // Only the addresses are returned; the durations are dropped after sorting.
            List<Address> speedAddressList = new ArrayList<Address>();
            for (Map.Entry<Address, Long> entry : list) {
                speedAddressList.add(entry.getKey());
            }
            return speedAddressList;
        } catch (Exception e) {
            CoreLog.e(e, "IPSpeedProcessor::getSpeedList");
        }

        return new ArrayList<Address>();
    }

    /**
     * Logs the count and each address of a round before the tests start; a null list logs nothing.
     */
    private void printIPSpeedTestList(List<Address> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ac82b16a6ff49c9da0988d43e7ec0464", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ac82b16a6ff49c9da0988d43e7ec0464", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (list == null) {
            return;
        }

        CoreLog.i("IPSpeedProcessor::printIPSpeedTestList begin count:%d", list.size());
        for (Address a : list) {
            CoreLog.i("IPSpeedProcessor::printIPSpeedTestList address:%s", a.toString());
        }
        CoreLog.i("IPSpeedProcessor::printIPSpeedTestList end");

    }

    /**
     * Network saved by the last round that started, read back from IPSpeedConfig.
     */
    private int getLastNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e91a11f758a172a1cd6387a8ec99fb29", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e91a11f758a172a1cd6387a8ec99fb29", new Class[0], Integer.TYPE);
        }
        return mIPSpeedConfig.getLastNet();
    }

    private String getLastIP() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8c23eb58787a40591c6af606023166a", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8c23eb58787a40591c6af606023166a", new Class[0], String.class);
        }
        return mIPSpeedConfig.getLastIP();
    }

    /**
     * Current network as IPSpeedConfig reports it; 0 is treated as no network in putSpeedMap.
     */
    private int getCurrentNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d530d2ff2e607d61cadbe5873c0b59e", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d530d2ff2e607d61cadbe5873c0b59e", new Class[0], Integer.TYPE);
        }
        return mIPSpeedConfig.getCurrentNet();
    }

    private String getCurrentIP() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eda9123aab98202d006ab7f0ed2b366", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eda9123aab98202d006ab7f0ed2b366", new Class[0], String.class);
        }
        return mIPSpeedConfig.getCurrentIP();
    }

    /**
     * True when the configured frequency is 0 or negative, or when at least that much time has
     * passed since the last round was stamped. Example: frequency 60000, last 1000, now 70000
     * gives 69000 >= 60000, so the round is due.
     */
    private boolean isReachTestFrequency() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbe8650a44e60c34c59abfde59541d47", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbe8650a44e60c34c59abfde59541d47", new Class[0], Boolean.TYPE);
        }
        long currentFrequency = mIPSpeedConfig.getTestFrequency();
        long lastTestTime = mIPSpeedConfig.getLastTestFrequency();
        if (currentFrequency <= 0) {
            return true;
        }
        long currentTime;
        // If the stored time is ahead of the clock, the elapsed time is taken as 0, so with a
        // positive frequency the round is not due.
        if (System.currentTimeMillis() < lastTestTime) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = lastTestTime;
        }
        return (System.currentTimeMillis() - currentTime) >= currentFrequency;
    }

    /**
     * Stamps the current time as the last round start; checked by isReachTestFrequency.
     */
    private void saveLastTestFrequency() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50d078c73d2be4cd85ea6a405393ece8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50d078c73d2be4cd85ea6a405393ece8", new Class[0], Void.TYPE);
        } else {
            mIPSpeedConfig.saveLastTestFrequency(System.currentTimeMillis());
        }
    }

    /**
     * Stores the network and IP that the next netSwitchSpeedTest() compares against.
     */
    private void saveLastNetInfoConfig(String lastIP, int lastNet) {
        if (PatchProxy.isSupport(new Object[]{lastIP, new Integer(lastNet)}, this, changeQuickRedirect, false, "00f284542c57f9bc36cd241b123ec64a", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastIP, new Integer(lastNet)}, this, changeQuickRedirect, false, "00f284542c57f9bc36cd241b123ec64a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            mIPSpeedConfig.saveLastNetInfoConfig(lastIP, lastNet);
        }
    }

    /**
     * Persists one address's capped duration together with the start network and start time from
     * its snapshot.
     */
    private void saveIPSpeedConfig(Address address, AddressSpeedTestInfo info, long duration) {
        if (PatchProxy.isSupport(new Object[]{address, info, new Long(duration)}, this, changeQuickRedirect, false, "97ecd86c5d7d1ac428e6baadf32a29cc", 6917529027641081856L, new Class[]{Address.class, AddressSpeedTestInfo.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, info, new Long(duration)}, this, changeQuickRedirect, false, "97ecd86c5d7d1ac428e6baadf32a29cc", new Class[]{Address.class, AddressSpeedTestInfo.class, Long.TYPE}, Void.TYPE);
        } else {
            mIPSpeedConfig.saveIPSpeedConfig(address, duration, info.getStartNet(), info.getStartTime());
        }
    }

    /**
     * Global test switch held by IPSpeedConfig.
     */
    private boolean isTestOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d971132790a0b73a7b47629a4184837", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d971132790a0b73a7b47629a4184837", new Class[0], Boolean.TYPE);
        }
        return mIPSpeedConfig.isTestOpen();
    }

    /**
     * Per-app switch looked up with the app id from IMCore.
     */
    private boolean isAppTestOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de61bca43879f17a0f0c397e1f46c38a", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de61bca43879f17a0f0c397e1f46c38a", new Class[0], Boolean.TYPE);
        }
        return mIPSpeedConfig.isAppTestOpen(IMCore.getInstance().getAppId());
    }

    /**
     * Same rule as isReachTestFrequency, applied to the config-refresh interval and its own
     * timestamp: a non-positive interval is always due, and a stored time ahead of the clock is
     * not due.
     */
    private boolean isReachConfigFlushTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e1afb384f9294a451ef9965b2531249", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e1afb384f9294a451ef9965b2531249", new Class[0], Boolean.TYPE);
        }
        long currentFrequency = mIPSpeedConfig.getConfigFlushTime();
        long lastFlushTime = mIPSpeedConfig.getLastConfigFlushTime();
        if (currentFrequency <= 0) {
            return true;
        }
        long currentTime;
        if (System.currentTimeMillis() < lastFlushTime) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = lastFlushTime;
        }
        return (System.currentTimeMillis() - currentTime) >= currentFrequency;
    }

    /**
     * Stamped only for config-refresh rounds, in startIPSpeedTestByConfig.
     */
    private void saveLastConfigFlushTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aed1e7f6fdbb1b913c75f3bf22f0a247", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aed1e7f6fdbb1b913c75f3bf22f0a247", new Class[0], Void.TYPE);
        } else {
            mIPSpeedConfig.saveLastConfigFlushTime(System.currentTimeMillis());
        }
    }

    /**
     * Switch that allows network-change rounds; config-refresh rounds ignore it.
     */
    private boolean isOpenNetSwitchTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f43f884eddf00843702644b579a75a3", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f43f884eddf00843702644b579a75a3", new Class[0], Boolean.TYPE);
        }
        return mIPSpeedConfig.isOpenNetSwitchTest();
    }
}
