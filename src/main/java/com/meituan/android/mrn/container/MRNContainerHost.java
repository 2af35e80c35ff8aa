/*
 * Adds access to the scene delegate and container view, event dispatch to a given set of
 * containers, and release.
 */
package com.meituan.android.mrn.container;

import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableArray;

import java.util.Set;

public interface MRNContainerHost extends MRNContainer{

	MRNSceneCompatDelegate getMRNDelegate();

	ViewGroup getContainerView();

	boolean dispatchEvent(Set<MRNContainer> selfAndChildren, String eventName, ReadableArray params);

	void release();
}
