/*
 * One item's data, position and selected flag; PositionComparator sorts on position.
 */
package com.alvator.xxsy.ui;

final class ItemInfo
{

	Object data;
	int position;
	boolean selected;

	ItemInfo()
	{
	}
}
