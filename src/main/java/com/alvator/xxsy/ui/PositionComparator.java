/*
 * Orders ItemInfo objects by ascending position: positions 3 and 7 compare as -4, so 3 sorts
 * first.
 */
package com.alvator.xxsy.ui;

import java.util.Comparator;

final class PositionComparator implements Comparator
{

	PositionComparator()
	{
	}

	public final int compare(Object obj, Object obj1)
	{
		ItemInfo iteminfo = (ItemInfo) obj;
		ItemInfo iteminfo1 = (ItemInfo) obj1;
		return iteminfo.position - iteminfo1.position;
	}
}
