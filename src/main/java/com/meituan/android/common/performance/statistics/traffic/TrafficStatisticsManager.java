/*
 * Singleton that builds one TrafficStatistics on init and forwards screen lifecycle calls to it.
 * The forwarding methods do nothing until init has run. release clears the flag, releases the
 * statistics object and drops the instance, so the next getInstance creates a new one.
 */
package com.meituan.android.common.performance.statistics.traffic;

public class TrafficStatisticsManager {

    private static volatile TrafficStatisticsManager mInstance;
    private TrafficStatistics mStatistics;

    private boolean mInit;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static TrafficStatisticsManager getInstance(){
        if(mInstance == null){
            synchronized(TrafficStatisticsManager.class){
                if(mInstance == null){
                    mInstance = new TrafficStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public TrafficStatisticsManager(){}

    public static void release(){
        if(mInstance != null){
            mInstance.mInit = false;
            if(mInstance.mStatistics != null){
                mInstance.mStatistics.release();
            }
        }
        mInstance = null;
    }

    public void init(){
        mStatistics = new TrafficStatistics();
        mStatistics.init();
        mInit = true;
    }

    public boolean isInit(){
        return mInit;
    }

    /**
     * start comes before setActivity so the RESET message is queued ahead of the new name.
     */
    public void statisticsStart(String activity){
        if(mInit && mStatistics != null) {
            mStatistics.start();
            mStatistics.setActivity(activity);
        }
    }

    public void statisticsFlagTraffic(String activity){
        if(mInit && mStatistics != null) {
            mStatistics.trafficFlag(activity);
        }
    }

    public void statisticsEnd(){
        if(mInit && mStatistics != null) {
            mStatistics.stop();
        }
    }

    /**
     * Picture reports check only mInit, because TrafficPictureCalculator does not use mStatistics.
     */
    public void reportPictureTraffic(String url,int type,String activity){
        if(mInit){
            TrafficPictureCalculator.getInstance().postTraffic(url,type,activity);
        }
    }

}
