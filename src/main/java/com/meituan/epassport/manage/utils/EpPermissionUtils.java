/*
 * Runs permission requests one after another on a Handler bound to the main looper, and each
 * request checks its permissions one at a time through the Privacy permission guard. request posts
 * an add message, and the handler either starts the request or queues it when one is already
 * running. Each step polls one permission, asks the guard, reports onStepResult, and then posts
 * the next step. When no permissions remain, it reports onResult and posts a check message that
 * starts the next queued request or clears the running flag.
 */
package com.meituan.epassport.manage.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.epassport.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EpPermissionUtils {
    public final static String TAG="EpPermissionUtils";

    /**
     * Set once a handler is created; together with handlerForPerm it turns later initHandler calls
     * into no-ops.
     */
    public AtomicBoolean atomicForCreate = new AtomicBoolean(false);
    public Handler handlerForPerm;
    /**
     * Handler message codes: DO_NEXT runs one permission step, DO_CHECK moves on to the next
     * queued request, and DO_ADD queues or starts a new request.
     */
    public static final int MSG_PERM_DO_NEXT = 10087;
    public static final int MSG_PERM_DO_CHECK = 10088;
    public static final int MSG_PERM_DO_ADD = 10089;
    /**
     * Requests waiting while another one runs. doAddTaskToList fills it and doCheck drains it, and
     * both run only inside handler messages.
     */
    public LinkedList<RequestPermissionModel> linkedForPermModel = new LinkedList<>();
    public static EpPermissionUtils instance;
    /**
     * True from the moment a request starts until doCheck finds the queue empty; it decides
     * whether a new request must wait.
     */
    public AtomicBoolean atomicCheckTaskRunning=new AtomicBoolean(false);

    static {
        Paladin.record(-2472835362472414302L);
    }

    /**
     * One request: its permissions, a copy that doAction consumes by polling, a flag for whether
     * every step was granted, the callback, and the activity passed to the guard.
     */
    private static class RequestPermissionModel{
        public String businessId;
        public ArrayList<String> listPermissions;
        public LinkedList<String> linkedListPermissions;
        public boolean allPermissionsAllowed;
        public PermissionResult permissionResult;
        public Activity activity;
        public RequestPermissionModel(String businessId,
                               PermissionResult permissionResult,Activity activity,String... permissions){
            // If building the lists throws, every field is cleared; a null permissions array makes
            // Arrays.asList throw, for example. doAction then fails on the null list, and its
            // catch ends the task without a callback because permissionResult is null too.
            try{
                List<String> tmpList = Arrays.asList(permissions);
                this.listPermissions=new ArrayList<>(tmpList);
                this.linkedListPermissions=new LinkedList<>(tmpList);
                this.permissionResult=permissionResult;
                this.activity=activity;
                this.businessId=businessId;
                // Starts true and turns false only when a requested permission comes back with a
                // result of zero or less.
                this.allPermissionsAllowed=true;
            }catch (Throwable e){
                this.listPermissions=null;
                this.permissionResult=null;
                this.linkedListPermissions=null;
                this.activity=null;
                this.businessId="";
                this.allPermissionsAllowed=false;
            }
        }
    }

    /**
     * Callbacks for a request: onStepResult for each permission handled, with its name and
     * outcome, then onResult with whether all of them were allowed.
     */
    public interface PermissionResult{
        public void onResult(boolean allowed);
        public void onStepResult(String s,boolean isAllow);
    }

    /**
     * Lazily creates the shared instance, using a double-checked lock on the class.
     */
    public static EpPermissionUtils getInstance(){
        if(instance==null){
            synchronized (EpPermissionUtils.class){
                if(instance==null){
                    instance=new EpPermissionUtils();
                }
            }
        }
        return instance;
    }

    public void request(Activity activity,String businessId,PermissionResult permissionResult,String... s){
        // An invalid call is only logged, and no callback is made.
        if(activity==null||TextUtils.isEmpty(businessId)){
            LogUtils.message(TAG,"EpPermissionUtils#request function use invalid params");
            return;
        }
        // The handler must exist before the add message is posted, because doAddPermissionTask
        // drops the request when handlerForPerm is null.
        initHandler(activity);
        doAddPermissionTask(new RequestPermissionModel(businessId,permissionResult,activity,s));
    }

    private void initHandler(Activity activity){
        // The handler is built once, on the main looper of the first activity passed in, and later
        // activities reuse it.
        if(handlerForPerm!=null&&atomicForCreate.get()){
            return;
        }
        atomicForCreate.set(true);
        handlerForPerm=new Handler(activity.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Every step runs here on the main thread, so the queue and the running flag
                // change only in message order.
                switch (msg.what){
                    case MSG_PERM_DO_NEXT:
                        doAction((RequestPermissionModel) msg.obj);
                        break;
                    case MSG_PERM_DO_CHECK:
                        doCheck();
                        break;
                    case MSG_PERM_DO_ADD:
                        doAddTaskToList((RequestPermissionModel)msg.obj);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    // Only one request runs at a time; later ones wait in the queue.
    private void doAddTaskToList(RequestPermissionModel obj){
        if(atomicCheckTaskRunning.get()){
            linkedForPermModel.add(obj);
        }else{
            atomicCheckTaskRunning.set(true);
            doRequestPermission(obj);
        }
    }
    /**
     * Posts the request instead of adding it directly, so the queue decision happens on the
     * handler thread whichever thread called request.
     */
    private void doAddPermissionTask(RequestPermissionModel obj){
        if(obj==null||handlerForPerm==null) return;
        Message message=Message.obtain();
        message.what=MSG_PERM_DO_ADD;
        message.obj=obj;
        handlerForPerm.sendMessage(message);
    }

    /**
     * Each step is posted as its own message, so one permission is handled per message and other
     * messages can run between steps.
     */
    private void doRequestPermission(RequestPermissionModel obj){
        if(obj==null||handlerForPerm==null) return;
        Message message=Message.obtain();
        message.obj=obj;
        message.what=MSG_PERM_DO_NEXT;
        handlerForPerm.sendMessage(message);
        LogUtils.message(TAG,"doRequestPermission, run MSG_PERM_DO_NEXT");
    }

    // Starts the next queued request, or marks the queue idle.
    private void doCheck(){
        // poll takes from the head, so queued requests start in the order they were added.
        if(linkedForPermModel.size()!=0) {
            doRequestPermission(linkedForPermModel.poll());
        }else{
            atomicCheckTaskRunning.set(false);
        }
    }

    /**
     * Takes the next permission from the request. A guard result above zero counts as granted and
     * continues at once; otherwise the guard asks the user and its callback continues the request.
     */
    private void doAction(RequestPermissionModel requestPermissionModel){
        try{
            String s=requestPermissionModel.linkedListPermissions.poll();
            int i = Privacy.createPermissionGuard().checkPermission(requestPermissionModel.activity, s, requestPermissionModel.businessId);
            if(i>0){
                LogUtils.message(TAG,String.format("createPermissionGuard#checkPermission:%s -> %d",s,i));
                if(requestPermissionModel.permissionResult!=null){
                    requestPermissionModel.permissionResult.onStepResult(s,true);
                }
                doNextRequest(requestPermissionModel);
            }else{
                LogUtils.message(TAG,requestPermissionModel.linkedListPermissions.toString()+" "+requestPermissionModel.linkedListPermissions.size());
                // The request uses the same activity and business id, and control resumes only
                // when the callback fires.
                Privacy.createPermissionGuard().requestPermission(
                        requestPermissionModel.activity, s, requestPermissionModel.businessId, new PermissionCallback() {
                            @Override
                            public void onResult(String s, int i) {
                                LogUtils.message(TAG,String.format("%s -> %d",s,i));
                                if (TextUtils.isEmpty(s)){
                                    LogUtils.message(TAG,"invalid param s in onResult ");
                                }
                                // A single denial marks the whole request as not allowed, but the
                                // remaining permissions are still asked for.
                                if (i<=0){
                                    requestPermissionModel.allPermissionsAllowed=false;
                                }
                                if(requestPermissionModel.permissionResult!=null){
                                    requestPermissionModel.permissionResult.onStepResult(s,i>0);
                                }
                                doNextRequest(requestPermissionModel);
                            }
                        });
            }
        }catch (Throwable e){
            LogUtils.error(TAG,e);
            handlerForPerm.sendEmptyMessage(MSG_PERM_DO_CHECK);
            if(requestPermissionModel!=null&&requestPermissionModel.permissionResult!=null){
                requestPermissionModel.permissionResult.onResult(false);
            }
        }
    }

    /**
     * Called after every step. When nothing is left it reports the collected result and frees the
     * queue through a check message; otherwise it posts the next step.
     */
    private void doNextRequest(RequestPermissionModel requestPermissionModel){
        try{
            // With three permissions, the third step leaves size 0, so onResult fires once, after
            // three onStepResult calls.
            if(requestPermissionModel.linkedListPermissions.size()==0){
                if(requestPermissionModel.permissionResult!=null){
                    requestPermissionModel.permissionResult.onResult(
                            requestPermissionModel.allPermissionsAllowed);
                }
                handlerForPerm.sendEmptyMessage(MSG_PERM_DO_CHECK);
            }else {
                doRequestPermission(requestPermissionModel);
            }
        }catch (Throwable e){
            LogUtils.error(TAG,e);
        }
    }
}
