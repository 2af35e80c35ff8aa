/*
 * Process-wide store of the current city, user, login, token, network, platform and device
 * identifiers, reached through the single instance returned by getInstance. Each active setter
 * writes the value into the shared MainBoardBundle under one of the key constants, then copies it
 * into the matching public field. The Observable fields are obtained from the bundle with the same
 * keys: the constructor caches them, and each getter fetches again from the bundle only when its
 * field is null. getData reads the bundle directly, so it reflects the bundle rather than the
 * fields.
 */
package com.dianping.mainboard;

import android.location.Location;
import android.text.TextUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 全局共享的城市、用户、网络等状态，写入时同步到 MainBoardBundle 并通过对应的 Observable 通知。
 * 标记为 @Deprecated 的定位相关字段已不再保存真实值，setter 会忽略传入参数。
 */
public class MainBoard {

    /**
     * Key strings shared by the setters, getObservable and getData; changing a value changes which
     * bundle entry all three touch.
     */
    public static final String MAGICNUMBER = "magicNumber";

    public static final String USERID = "userId";
    public static final String USERNAME = "userName";
    public static final String USERAVATER = "userAvatar";
    public static final String ISLOGIN = "isLogin";

    public static final String NETWORKSTATUS = "networkStatus";
    public static final String PLATFORMTYPE = "platformType";
    public static final String DPID = "dpID";

    public static final String CITYSPELLNAME = "citySpellName";
    public static final String CITYNAME = "cityName";
    public static final String CITYID = "cityId";
    public static final String UUID = "uuid";
    public static final String USERIDENTIFIER = "userIdentifier";

    public static final String TOKEN = "token";

    public static final String PUSHTOKEN = "pushToken";

    /**
     * Codes meant for setPlatformType, which stores any int without checking it against these.
     */
    public static final int PLATFORMTYPEDP = 0;
    public static final int PLATFORMTYPEMT = 1;
    public static final int PLATFORMTYPEMTTRAVEL = 88;
    public static final int PLATFORMTYPEDPMERCHANT = 101;

    /**
     * Codes meant for setNetworkStatus; e.g. setNetworkStatus(NETWORKSTATUSWIFI) stores 1 under
     * "networkStatus", and no range check is made.
     */
    public static final int NETWORKSTATUSUNAVAILABLE = 0;
    public static final int NETWORKSTATUSWIFI = 1;
    public static final int NETWORKSTATUSCELLULAR = 2;
    public static final int NETWORKREACHABILITYMOBILE2G = 3;
    public static final int NETWORKREACHABILITYMOBILE3G = 4;
    public static final int NETWORKREACHABILITYMOBILE4G = 5;
    public static final int NETWORKREACHABILITYMOBILE5G = 6;


    /**
     * Same object as MainBoardBundle.getInstance(); it holds the keyed copy of every active value
     * written through the setters.
     */
    public MainBoardBundle bundle;
    /**
     * After any deprecated setter runs, its field holds -1; before that it keeps the Java default
     * of 0.
     */
    @Deprecated
    public double lng, lat, offsetLng, offsetLat, lat84, lng84;
    @Deprecated
    public long locatedCityId;
    @Deprecated
    public String locatedCityName, locatedCitySpellName;
    @Deprecated
    public int accuracy;
    /**
     * These fields mirror the last value passed to their setter; assigning one directly updates
     * neither the bundle nor its Observable.
     */
    public long cityId;
    public String cityName;
    public String citySpellName;
    public int magicNumber;
    public long userId;
    public String userName;
    public String userAvatar;
    public Location location;
    public boolean isLogin;
    public String token;
    public String pushToken;
    public int networkStatus;
    public int platformType;
    public String dpID;
    @Deprecated
    public String phoneNumber;
    public String uuid;
    /**
     * Starts at the same "0" placeholder that setUserIdentifier stores for empty input.
     */
    public String userIdentifier = "0";
    public static MainBoard instance;

    /**
     * Cached per-key Observables from the bundle; replaceable through the setXSignal methods.
     */
    public Observable<Long> cityIdSignal;
    public Observable<Long> userIdSignal;
    @Deprecated
    public Observable<Location> locationSignal;
    public Observable<String> tokenSignal;
    public Observable<String> dpIDSignal;
    public Observable<String> userIdentifierSignal;
    public Observable<Integer> networkStatusSignal;
    public Observable<String> pushTokenSignal;

    /**
     * Optional provider consulted by getUnionID; null until setUnionIDInterface is called.
     */
    public UnionIDInterface unionIDInterface;

    /**
     * Runs once, from MainBoardHolder; bundle must be assigned first because every signal lookup
     * below goes through it.
     */
    private MainBoard() {
        bundle = MainBoardBundle.getInstance();
        cityIdSignal = bundle.getObservable(CITYID);
        userIdSignal = bundle.getObservable(USERID);
        userIdentifierSignal = bundle.getObservable(USERIDENTIFIER);
        networkStatusSignal = bundle.getObservable(NETWORKSTATUS);
        locationSignal = PublishSubject.create();
        tokenSignal = bundle.getObservable(TOKEN);
        dpIDSignal = bundle.getObservable(DPID);
        pushTokenSignal = bundle.getObservable(PUSHTOKEN);
    }

    public interface UnionIDInterface {
        public String getUnionID();
    }

    public void setUnionIDInterface(UnionIDInterface unionIDInterface) {
        this.unionIDInterface = unionIDInterface;
    }

    /**
     * Delegates on every call rather than caching; returns null while no provider is set, or
     * whatever the provider returns.
     */
    public String getUnionID() {
        if (unionIDInterface != null) {
            return unionIDInterface.getUnionID();
        }
        return null;
    }


    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, on the
     * first getInstance call, and class initialization is done once even under concurrent callers.
     */
    private static class MainBoardHolder {
        public static final MainBoard INSTANCE = new MainBoard();
    }

    public static final MainBoard getInstance() {
        return MainBoardHolder.INSTANCE;
    }

    // 已废弃：忽略传入值，固定写入 -1
    @Deprecated
    public synchronized void setLat(double lat) {
        this.lat = -1;
    }

    @Deprecated
    public synchronized void setLng(double lng) {
        this.lng = -1;
    }

    @Deprecated
    public synchronized void setOffsetLat(double offsetLat) {
        this.offsetLat = -1;
    }

    @Deprecated
    public synchronized void setOffsetLng(double offsetLng) {
        this.offsetLng = -1;
    }

    @Deprecated
    public synchronized void setLat84(double lat84) {
        this.lat84 = -1;
    }

    @Deprecated
    public synchronized void setLng84(double lng84) {
        this.lng84 = -1;
    }

    @Deprecated
    public synchronized void setAccuracy(int accuracy) {
        this.accuracy = -1;
    }

    /**
     * The bundle is written before the field, both under the instance lock, so two concurrent
     * setCityId calls cannot interleave their two writes.
     */
    public synchronized void setCityId(long cityId) {
        bundle.putLong(CITYID, cityId);
        this.cityId = cityId;
    }

    @Deprecated
    public synchronized void setLocatedCityId(long locatedCityId) {
        this.locatedCityId = -1;
    }

    public synchronized void setCityName(String cityName) {
        bundle.putString(CITYNAME, cityName);
        this.cityName = cityName;
    }

    public synchronized void setCityspellName(String cityspellName) {
        bundle.putString(CITYSPELLNAME, cityspellName);
        this.citySpellName = cityspellName;
    }

    /**
     * Reads the field, not the bundle, so it returns what setCityspellName last stored or a direct
     * field assignment.
     */
    public synchronized String getCitySpellName() {
        return citySpellName;
    }

    // 已废弃：忽略传入值，固定写入空串
    @Deprecated
    public synchronized void setLocatedCityName(String locatedCityName) {
        this.locatedCityName = "";

    }

    @Deprecated
    public synchronized void setLocatedCitySpellName(String locatedCitySpellName) {
        this.locatedCitySpellName = "";
    }

    @Deprecated
    public synchronized String getLocatedCitySpellName() {
        return "";

    }

    public synchronized void setUserId(long userId) {
        bundle.putLong(USERID, userId);
        this.userId = userId;
    }

    // 空值统一记为 "0"
    public synchronized void setUserIdentifier(String userIdentifier) {
        if (TextUtils.isEmpty(userIdentifier)) {
            userIdentifier = "0";
        }
        bundle.putString(USERIDENTIFIER, userIdentifier);
        this.userIdentifier = userIdentifier;
    }

    public synchronized void setUserName(final String userName) {
        bundle.putString(USERNAME, userName);
        this.userName = userName;
    }

    public synchronized void setUserAvatar(String userAvatar) {
        bundle.putString(USERAVATER, userAvatar);
        this.userAvatar = userAvatar;
    }

    /**
     * Stored on its own; nothing here ties it to userId or token, so callers keep them consistent.
     */
    public synchronized void setIsLogin(boolean isLogin) {
        bundle.putBoolean(ISLOGIN, isLogin);
        this.isLogin = isLogin;
    }

    public synchronized void setNetworkStatus(int networkStatus) {
        bundle.putInt(NETWORKSTATUS, networkStatus);
        this.networkStatus = networkStatus;
    }

    /**
     * No Observable is exposed for this key; the value is reachable through the field or
     * getData(MAGICNUMBER).
     */
    public synchronized void setMagicNumber(int magicNumber) {
        bundle.putInt(MAGICNUMBER, magicNumber);
        this.magicNumber = magicNumber;
    }

    public synchronized void setToken(String token) {
        bundle.putString(TOKEN, token);
        this.token = token;
    }

    public synchronized void setPushToken(String pushToken) {
        bundle.putString(PUSHTOKEN, pushToken);
        this.pushToken = pushToken;
    }

    // 已废弃：忽略传入值，固定写入空的 Location
    @Deprecated
    public synchronized void setLocation(Location location) {
        this.location = new Location("");
    }

    /**
     * Example: setPlatformType(PLATFORMTYPEMT) stores 1 under "platformType".
     */
    public synchronized void setPlatformType(int platformType) {
        bundle.putInt(PLATFORMTYPE, platformType);
        this.platformType = platformType;
    }

    public synchronized void setDpID(String dpID) {
        bundle.putString(DPID, dpID);
        this.dpID = dpID;
    }

    /**
     * Unlike the other setters this method is not synchronized; the value is reachable through the
     * field or getData(UUID), since no signal exists for it.
     */
    public void setUuid(String uuid) {
        bundle.putString(UUID, uuid);
        this.uuid = uuid;
    }

    @Deprecated
    public synchronized void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = "";
    }

    /**
     * Returns the raw Object the bundle holds for key, so the caller casts it; keys written only
     * to fields, such as the deprecated location ones, have no entry set here.
     */
    public synchronized Object getData(String key) {
        return bundle.getData(key);
    }

    /**
     * Refetches from the bundle only when the field is null, which after construction happens only
     * if setCityIdSignal(null) was called.
     */
    public Observable<Long> getCityIdSignal() {
        if (cityIdSignal == null) {
            cityIdSignal = bundle.getObservable(CITYID);
        }

        return cityIdSignal;
    }

    /**
     * A non-null replacement is returned as is by getCityIdSignal, so setCityId keeps writing the
     * bundle but callers of the getter no longer see the bundle's Observable.
     */
    public void setCityIdSignal(Observable<Long> cityIdSignal) {
        this.cityIdSignal = cityIdSignal;
    }

    /**
     * Same lazy refetch as getCityIdSignal, under the USERID key.
     */
    public Observable<Long> getUserIdSignal() {
        if (userIdSignal == null) {
            userIdSignal = bundle.getObservable(USERID);
        }

        return userIdSignal;
    }

    public void setUserIdSignal(Observable<Long> userIdSignal) {
        this.userIdSignal = userIdSignal;
    }

    /**
     * Same lazy refetch, under USERIDENTIFIER.
     */
    public Observable<String> getUserIdentifierSignal() {
        if (userIdentifierSignal == null) {
            userIdentifierSignal = bundle.getObservable(USERIDENTIFIER);
        }
        return userIdentifierSignal;
    }

    public void setUserIdentifierSignal(Observable<String> userIdentifierSignal) {
        this.userIdentifierSignal = userIdentifierSignal;
    }

    /**
     * Same lazy refetch, under NETWORKSTATUS.
     */
    public Observable<Integer> getNetworkStatusSignal() {
        if (networkStatusSignal == null) {
            networkStatusSignal = bundle.getObservable(NETWORKSTATUS);
        }

        return networkStatusSignal;
    }

    public void setNetworkStatusSignal(Observable<Integer> networkStatusSignal) {
        this.networkStatusSignal = networkStatusSignal;
    }

    // 已废弃：每次返回一个新的、不会发射数据的 PublishSubject
    @Deprecated
    public Observable<Location> getLocationSignal() {
        return PublishSubject.create();
    }

    /**
     * Body is empty, so the argument is dropped and the locationSignal field keeps its value.
     */
    @Deprecated
    public void setLocationSignal(Observable<Location> locationSignal) {
    }

    /**
     * Same lazy refetch, under TOKEN.
     */
    public Observable<String> getTokenSignal() {
        if (tokenSignal == null) {
            tokenSignal = bundle.getObservable(TOKEN);
        }

        return tokenSignal;
    }

    public void setTokenSignal(Observable<String> tokenSignal) {
        this.tokenSignal = tokenSignal;
    }

    /**
     * Same lazy refetch, under DPID.
     */
    public Observable<String> getDpIDSignal() {
        if (dpIDSignal == null) {
            dpIDSignal = bundle.getObservable(DPID);
        }

        return dpIDSignal;
    }

    public void setDpIDSignal(Observable<String> dpIDSignal) {
        this.dpIDSignal = dpIDSignal;
    }

    /**
     * Same lazy refetch, under PUSHTOKEN.
     */
    public Observable<String> getPushTokenSignal() {
        if (pushTokenSignal == null) {
            pushTokenSignal = bundle.getObservable(PUSHTOKEN);
        }

        return pushTokenSignal;
    }

    public void setPushTokenSignal(Observable<String> pushTokenSignal) {
        this.pushTokenSignal = pushTokenSignal;
    }
}
