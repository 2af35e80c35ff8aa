/*
 * Measures network traffic per screen and per session. It reads a running counter from TrafficInfo
 * and a picture-traffic counter from TrafficPictureCalculator, and stores the differences from
 * saved baselines. The public methods start, setActivity, trafficFlag and stop only post messages
 * to a handler on ThreadManager's looper, so all page baselines and the activity name change in
 * call order on that one thread. If init found no looper, those methods do nothing. STORE writes a
 * page entity into mCache and a session entity to TrafficSessionDao. Session baselines move only
 * in getSession, which runs on its caller's thread.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.ISession;
import com.meituan.android.common.performance.serialize.SessionManager;
import com.meituan.android.common.performance.serialize.TrafficSessionDao;
import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;

import java.util.List;

public class TrafficStatistics extends AbstractSystemStatusStatistics implements ISession {

    /**
     * Handler message codes; each one selects a branch in handleMessage.
     */
    private static final int RESET = 0;
    private static final int STORE = 1;
    private static final int FLAG = 2;
    private static final int ACTIVITY = 3;
    public static final String KEY_TRAFFIC = "traffic";

    private TrafficInfo mTrafficInfo;

    /**
     * Page baselines and mid-page snapshots, read and written only inside handleMessage.
     */
    private long startTraffic;
    private long flagTraffic;
    private long pictureStartTraffic;
    private long flagPictureTraffic;

    /**
     * Session baselines stay 0 until the first getSession, so the first session delta equals the
     * raw counter values.
     */
    private long sessionStartTraffic;
    private long sessionPictureStartTraffic;
    private volatile String activity;
    private Handler handler;

    public TrafficStatistics(){
        mTrafficInfo = new TrafficInfo();
    }

    @Override
    public void init(){
        super.init();
        mCache.setJsonKey(KEY_TRAFFIC);
        SessionManager.getInstance().registerSession(this);
        Looper looper = ThreadManager.getInstance().getHandler().getLooper();
        if(looper != null){
            // All counter updates run on the statistics thread
            handler = new Handler(looper){
                @Override
                public void handleMessage(Message msg){
                    if(msg != null){
                        try {
                            switch (msg.what){
                                case RESET:
                                    // Takes both counters as the new page baseline and zeroes both
                                    // flag snapshots.
                                    resetTraffic(mTrafficInfo.getTrafficInfo(),TrafficPictureCalculator.getInstance().getPictureTraffic());
                                    break;
                                case ACTIVITY:
                                    if(msg.obj instanceof String){
                                        activity = (String) msg.obj;
                                    }
                                    break;
                                case FLAG:
                                    if(msg.obj instanceof CharSequence){
                                        CharSequence charSequence = (CharSequence) msg.obj;
                                        // TextUtils.equals treats two nulls as equal; a flag for
                                        // any other name is dropped, so a late flag from an
                                        // earlier screen cannot change the current one.
                                        if(TextUtils.equals(charSequence,activity)){
                                            flagTraffic = mTrafficInfo.getTrafficInfo();
                                            flagPictureTraffic = TrafficPictureCalculator.getInstance().getPictureTraffic();
                                        }
                                    }
                                    break;
                                case STORE:
                                    // The page entity is stored before the session entity, and
                                    // each reads the counters separately.
                                    storeTraffic();
                                    storeSessionTraffic();
                                    break;
                            }
                        }catch (Throwable e){
                            PerformanceManager.storeCrash(e, "safeRun", false);
                        }

                    }
                }
            };
            // Sets a baseline at once, so a STORE that arrives before any start() still has a
            // reference point.
            handler.sendEmptyMessage(RESET);
        }
    }

    /**
     * The name is set by message, not directly, so it lands after any RESET already queued.
     */
    public void setActivity(String activityName){
        if(handler != null) {
            Message msg = Message.obtain();
            msg.what = ACTIVITY;
            msg.obj = activityName;
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean start() {
        if(handler != null){
            handler.sendEmptyMessage(RESET);
        }
        return true;
    }

    public boolean trafficFlag(String activityName){
        if(handler != null){
            Message msg = Message.obtain();
            msg.what = FLAG;
            msg.obj = activityName;
            handler.sendMessage(msg);
        }
        return true;
    }

    @Override
    public boolean stop() {
        if(handler != null){
            handler.sendEmptyMessage(STORE);
        }
        return true;
    }

    /**
     * Example: start 1000, flag 1500, end 3000, picture start 200, flag picture 400, end picture
     * 900 gives flag 500, traffic 2000, picture 700; net traffic 1300, flagPicture 200, flag 300.
     */
    private void storeTraffic(){
        long endTraffic = mTrafficInfo.getTrafficInfo();
        // A counter reading of zero or less skips the whole store.
        if(endTraffic > 0) {
            long flag = flagTraffic - startTraffic;
            long traffic = endTraffic - startTraffic;
            long endPictureTraffic = TrafficPictureCalculator.getInstance().getPictureTraffic();
            long picture = endPictureTraffic - pictureStartTraffic;
            long flagPicture = flagPictureTraffic - pictureStartTraffic;
            // Picture traffic is subtracted only when it grew, so a picture counter that went down
            // never inflates the total.
            if(picture > 0){
                traffic = traffic - picture;
            }
            if(flagPicture > 0){
                flag = flag - flagPicture;
            }
            // Only a positive net total produces an entity; otherwise nothing is cached for this
            // page.
            if(traffic > 0){
                TrafficEntity entity = new TrafficEntity();
                entity.setName(activity);
                entity.setTraffic(traffic);
                entity.setFlagTraffic(flag);
                entity.setFlagPictureTraffic(flagPicture);
                entity.setPictureTraffic(picture);
                mCache.addData(entity);
            }
        }
    }

    /**
     * Does not move the session baseline, so each STORE writes the full total since the last
     * getSession.
     */
    private void storeSessionTraffic(){
        long endTraffic = mTrafficInfo.getTrafficInfo();
        if(endTraffic > 0){
            long traffic = endTraffic - sessionStartTraffic;
            long endPictureTraffic = TrafficPictureCalculator.getInstance().getPictureTraffic();
            long pictureTraffic = endPictureTraffic - sessionPictureStartTraffic;
            if(pictureTraffic > 0){
                traffic = traffic - pictureTraffic;
            }
            if(traffic > 0){
                final TrafficEntity entity = new TrafficEntity();
                entity.setName("session");
                entity.setTraffic(traffic);
                entity.setPictureTraffic(pictureTraffic);
                // The database insert runs as an IO task; the entity is final so the anonymous
                // Task can capture it.
                ThreadManager.getInstance().postIO(new Task() {
                    @Override
                    public void schedule() {
                        TrafficSessionDao.addTrafficSessionData(entity.toJson().toString());
                    }
                });
            }
        }
    }

    @Override
    public String getSession(){
        String result = null;
        long endTraffic = mTrafficInfo.getTrafficInfo();
        long endPictureTraffic = TrafficPictureCalculator.getInstance().getPictureTraffic();
        long traffic = endTraffic - sessionStartTraffic;
        long pictureTraffic = endPictureTraffic - sessionPictureStartTraffic;
        resetSessionTraffic(endTraffic, endPictureTraffic);
        if (pictureTraffic > 0) {
            traffic = traffic - pictureTraffic;
        }

        if (traffic > 0) {
            TrafficEntity entity = new TrafficEntity();
            entity.setName("session");
            entity.setTraffic(traffic);
            entity.setPictureTraffic(pictureTraffic);
            result = entity.toJson().toString();
        }
        return result;
    }

    private void resetTraffic(long traffic,long pictureTraffic){
        startTraffic = traffic;
        flagTraffic = 0;
        pictureStartTraffic = pictureTraffic;
        flagPictureTraffic = 0;
    }

    private void resetSessionTraffic(long traffic,long pictureTraffic){
        sessionStartTraffic = traffic;
        sessionPictureStartTraffic = pictureTraffic;
    }

    @Override
    public String getType() {
        return "tsd";
    }

    @Override
    public void clearDB() {
        TrafficSessionDao.deleteTrafficSessionData();
    }

    /**
     * Returns the first row the DAO gives back, or null when the list is empty.
     */
    @Override
    public String getSessionFromDB() {
        String result = null;
        List<String> list = TrafficSessionDao.getTrafficSessionData();
        int size = list.size();
        if(size > 0){
            result = list.get(0);
        }
        return result;
    }

    @Override
    public void release() {
        // Unregisters after super.release() so SessionManager no longer holds this instance.
        super.release();
        SessionManager.getInstance().unRegisterSession(this);
    }
}
