/*
 * Wraps two server calls for the change-mobile reminder scene: a check of whether to remind
 * (asynchronous and blocking forms) and a report of which reminder button the user chose. Each
 * call reads the current token from UserCenter and sends it with the fixed scene string. A
 * successful body is serialized to a JSON string and passed to ResultCallback.onSuccess. A null
 * body or unsuccessful response becomes an ApiException with code 999 and "-999", and thrown
 * failures are mapped to ApiException before onError. The only shared state is the lazily created
 * singleton.
 */
package com.meituan.passport.bindphone;

import android.support.annotation.IntDef;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.UserCenter;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.BaseData;
import com.meituan.passport.pojo.ChangeMobileCheckData;
import com.meituan.passport.successcallback.ResultCallback;
import com.meituan.passport.utils.ApiServiceFactory;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChangeMobileWindowManager {

    /**
     * volatile makes the double-checked locking in getInstance work, so no thread can see a partly
     * constructed instance.
     */
    public static volatile ChangeMobileWindowManager instance = null;
    /**
     * Sent as the scene argument with every request made here.
     */
    public static final String CHANGE_MOBILE_REMIND_SCENE="LOGIN_CHANGE_MOBILE_REMIND";

    static {
        Paladin.record(-5169425423106972854L);
    }

    /**
     * SOURCE retention means the constraint exists only for compile-time checks, and the chosen
     * value travels as a string, for example UPDATE_MOBILE becomes "4".
     */
    @IntDef({Choise.STILL_USE,Choise.UPDATE_MOBILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Choise{
        int STILL_USE=3;
        int UPDATE_MOBILE=4;
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    private static ChangeMobileWindowManager getInstance(){
        if(instance == null){
            synchronized (ChangeMobileWindowManager.class){
                if(instance == null){
                    instance = new ChangeMobileWindowManager();
                }
            }
        }
        return instance;
    }

    @Deprecated
    private void checkChangeMobileRemind(ResultCallback<String,ApiException> callback) {
        String token= UserCenter.getInstance(ContextHolder.getContext()).getToken();
        ApiServiceFactory.getApiService().checkChangeMobile(token,CHANGE_MOBILE_REMIND_SCENE).enqueue(new Callback<ChangeMobileCheckData>() {
            @Override
            public void onResponse(Call<ChangeMobileCheckData> call, Response<ChangeMobileCheckData> response) {
                if(response!=null&&response.body()!=null&& response.isSuccessful()){
                    ChangeMobileCheckData data=response.body();
                    if(callback!=null){
                        // Starts as an empty string, so if Gson throws, onSuccess is still called,
                        // with "".
                        String obj = "";
                        try {
                            obj = new Gson().toJson(data);
                        } catch (Exception ignore) {
                        }
                        callback.onSuccess(obj);
                    }
                } else if (callback != null) {
                    // Covers a null response, a null body and non-success status alike, all
                    // reported as code 999 with "-999".
                    callback.onError(new ApiException("Request failed",null,999,"-999"));
                }
            }

            @Override
            public void onFailure(Call<ChangeMobileCheckData> call, Throwable t) {
                if (callback != null) {
                    handleError(t, callback);
                }
            }
        });
    }

    /**
     * execute() blocks the calling thread until the server answers. A null callback returns before
     * any request is made, so nothing is sent.
     */
    private void checkChangeMobileSync(ResultCallback<String, ApiException> callback) {
        if(callback==null){
            return;
        }
        String token=UserCenter.getInstance(ContextHolder.getContext()).getToken();
        Call<ChangeMobileCheckData> callData =ApiServiceFactory.getApiService().checkChangeMobile(token,CHANGE_MOBILE_REMIND_SCENE);
        try {
            Response<ChangeMobileCheckData> response=callData.execute();
            if(response!=null&&response.body()!=null&& response.isSuccessful()){
                ChangeMobileCheckData data=response.body();
                String obj = "";
                try {
                    obj = new Gson().toJson(data);
                } catch (Exception ignore) {
                }
                callback.onSuccess(obj);
            }else{
                callback.onError(new ApiException("Request failed",null,999,"-999"));
            }
        } catch (Throwable t) {
            handleError(t,callback);
        }
    }

    /**
     * Checks in order: t itself is an ApiException, then its cause, otherwise it wraps t. For
     * example, an IOException("timeout") becomes ApiException("timeout", t, 999, "-999"). t must
     * be non-null because getCause is called on it.
     */
    private void handleError(Throwable t, ResultCallback<String, ApiException> callback){
        if (t instanceof ApiException) {
            callback.onError((ApiException) t);
        } else if (t.getCause() instanceof ApiException) {
            callback.onError((ApiException) t.getCause());
        } else {
            callback.onError(new ApiException(t.getMessage(), t, 999, "-999"));
        }
    }

    private void clickWindowButton(@Choise int intention,ResultCallback<String, ApiException> callback){
        String token= UserCenter.getInstance(ContextHolder.getContext()).getToken();
        ApiServiceFactory.getApiService().clickChangeMobileWindowBtn(token,String.valueOf(intention),CHANGE_MOBILE_REMIND_SCENE).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                if(response!=null&&response.body()!=null&& response.isSuccessful()){
                    BaseData data=response.body();
                    if(callback!=null){
                        String obj = "";
                        try {
                            obj = new Gson().toJson(data);
                        } catch (Exception ignore) {
                        }
                        callback.onSuccess(obj);
                    }
                } else if (callback != null) {
                    callback.onError(new ApiException("Request failed",null,999,"-999"));
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                if (callback != null) {
                    // Unlike handleError, the cause is not unwrapped here, and a null t produces
                    // no callback at all.
                    if (t instanceof ApiException) {
                        callback.onError((ApiException) t);
                    } else if (t != null) {
                        callback.onError(new ApiException(t.getMessage(), t, 999, "-999"));
                    }
                }
            }
        });
    }

}
