/*
 * Empty interface; ShareDialog2 keeps a field of this type that DismissListener only null-checks.
 */
package com.alvator.xxsy.view.share;

public interface ShareListener {
	
}
