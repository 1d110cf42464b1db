/*
 * Parcel creator callbacks that rebuild LazyViewPagerSavedState from a Parcel with the given class
 * loader and allocate typed arrays of it.
 */
package com.alvator.xxsy.ui;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks
{

	SavedStateCreator()
	{
	}

	public final Object createFromParcel(Parcel parcel, ClassLoader classloader)
	{
		return new LazyViewPagerSavedState(parcel, classloader);
	}

	public final Object[] newArray(int i)
	{
		return new LazyViewPagerSavedState[i];
	}
}
