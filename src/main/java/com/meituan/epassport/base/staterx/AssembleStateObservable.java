/*
 * Combines several field states into one ENABLED or DISABLED value and feeds it to a single
 * observer. Sources are added through the append methods, and non-observable widgets are wrapped
 * in per-widget observables. subscribe then attaches one shared inner observer to every source and
 * hands the combined state to the real observer. Any change in one source makes getState scan
 * every source again, rather than passing on the state that source reported.
 */
package com.meituan.epassport.base.staterx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;

import java.util.ArrayList;
import java.util.List;

public class AssembleStateObservable implements IStateObservable {


    static {
        Paladin.record(-4220537546595301036L);
    }

    /**
     * Sources kept in append order; getState walks all of them on every change.
     */
    public final List<IStateObservable> observables;

    public IStateObserver realObserver;
    /**
     * Stays false until subscribe has set realObserver, so the immediate callbacks that sources
     * fire while being subscribed are ignored.
     */
    public boolean isInit;

    public AssembleStateObservable() {
        this(3);
    }

    public AssembleStateObservable(int initCapacity) {
        this.observables = new ArrayList<>(initCapacity);
    }

    public AssembleStateObservable appendObservable(Object target) {
        // CheckBox is tested before TextView because CheckBox is itself a TextView subclass; in
        // the other order a checkbox would be watched for text instead of its checked state.
        // Unsupported types throw only in debug builds and are otherwise skipped without adding
        // anything.
        if (target instanceof IStateObservable) {
            observables.add((IStateObservable) target);
        } else if (target instanceof CheckBox) {
            observables.add(new CheckBoxObservable((CheckBox) target));
        } else if (target instanceof TextView) {
            observables.add(new TextViewObservable((TextView) target));
        } else if (EPassportSdkManager.isDebug()) {
            throw new IllegalArgumentException("only instance of " +
                    "IStateObservable, CheckBox or TextView are supported here, current instance is " + target.getClass());
        }

        return this;
    }

    public AssembleStateObservable appendTextView(TextView tv) {
        observables.add(new TextViewObservable(tv));
        return this;
    }

    public AssembleStateObservable appendCheckBox(CheckBox cb) {
        observables.add(new CheckBoxObservable(cb));
        return this;
    }

    @Override
    public State getState() {
        // Works as a logical AND over the sources, so one DISABLED source disables the whole. For
        // example, non-empty text plus an unchecked box gives DISABLED. With no sources outside
        // debug builds the loop never runs and the result is ENABLED.
        if (observables.size() == 0 && EPassportSdkManager.isDebug()) {
            throw new IllegalStateException("no observables are registered");
        }

        for (IStateObservable observable : observables) {
            if (observable.getState() == State.DISABLED) {
                return State.DISABLED;
            }
        }
        return State.ENABLED;
    }

    public void subscribe(View view) {
        subscribe(new CommonViewObserver(view));
    }

    @Override
    public void subscribe(IStateObserver observer) {
        if (observables.size() == 0 && EPassportSdkManager.isDebug()) {
            throw new IllegalStateException("no observables are registered");
        }

        // Each source called here reports back at once, but isInit is still false, so those calls
        // are dropped. The real observer gets the combined state once, through onSubscribe.
        AssembleStateObserver assembleStateObserver = new AssembleStateObserver();
        for (IStateObservable observable : observables) {
            observable.subscribe(assembleStateObserver);
        }

        this.realObserver = observer;
        this.realObserver.onSubscribe(getState());
        isInit = true;
    }

    private void notifyStateChanged() {
        if (isInit)
            this.realObserver.onStateChanged(getState());
    }

    private class AssembleStateObserver implements IStateObserver {

        @Override
        public void onSubscribe(State state) {

        }

        @Override
        public void onStateChanged(State state) {
            notifyStateChanged();
        }
    }
}
