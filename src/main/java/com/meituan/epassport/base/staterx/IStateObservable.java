package com.meituan.epassport.base.staterx;

/**
 * An input whose enabled state can be read and watched; AssembleStateObservable combines several.
 */
public interface IStateObservable {

    State getState();

    void subscribe(IStateObserver observer);
}
