/*
 * Carries a pager's state through a Parcel. writeToParcel writes the base state, then the position
 * int, then adapterState. The Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.alvator.xxsy.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.view.View;

/**
 * LazyViewPager's saved state: the current page and the adapter's own state.
 */
public class LazyViewPagerSavedState extends View.BaseSavedState {

	public static final Parcelable.Creator CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
	int position;
	Parcelable adapterState;
	ClassLoader loader;

	LazyViewPagerSavedState(Parcelable superState) {
		super(superState);
	}

	LazyViewPagerSavedState(Parcel in, ClassLoader loader) {
		super(in);
		// When no loader is supplied, adapterState's class is looked up through this class's own
		// loader.
		if (loader == null) loader = getClass().getClassLoader();
		position = in.readInt();
		adapterState = in.readParcelable(loader);
		this.loader = loader;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(position);
		out.writeParcelable(adapterState, flags);
	}
}
