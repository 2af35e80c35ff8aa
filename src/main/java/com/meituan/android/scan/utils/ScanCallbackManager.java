/*
 * Keeps one process-wide ScanCallbackManager that holds a list of QrEventListener objects.
 * getInstance creates it lazily with double-checked locking. Adding and removing are private and
 * synchronized on the instance, and they keep the list free of duplicates. clearListeners is
 * public and empties the list without taking that lock.
 */
package com.meituan.android.scan.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.scan.qrinterface.QrEventListener;

import java.util.ArrayList;
import java.util.List;

public class ScanCallbackManager {

    static {
        Paladin.record(-3043157327597571430L);
    }

    public static ScanCallbackManager instance;
    public List<QrEventListener> listeners = new ArrayList<>();

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that raced past the outer one from creating two instances.
     */
    public static ScanCallbackManager getInstance(){
        if (instance == null){
            synchronized (ScanCallbackManager.class){
                if (instance == null){
                    instance = new ScanCallbackManager();
                }
            }
        }
        return instance;
    }

    private List<QrEventListener> getListeners(){
        return listeners;
    }

    private synchronized void addListener(QrEventListener listener){
        // The contains check keeps each listener at most once, using equals for the comparison.
        if(listeners != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    private synchronized void removeListener(QrEventListener listener){
        // Only a listener that is present is removed, and remove drops just its first occurrence.
        if (listeners != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * Unlike add and remove, this method is not synchronized.
     */
    public void clearListeners(){
        if (listeners != null){
            listeners.clear();
        }
    }

}
