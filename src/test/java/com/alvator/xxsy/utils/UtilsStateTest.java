package com.alvator.xxsy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsStateTest {

	/** Prefs default "NULL" and JSON default "null" count as empty, as the callers check them. */
	@Test
	public void isEmptyTreatsNullWordsAsEmpty() {
		assertTrue(StringUtils.isEmpty("NULL"));
		assertTrue(StringUtils.isEmpty("null"));
		assertTrue(StringUtils.isEmpty(" "));
		assertTrue(StringUtils.isEmpty(null));
		assertFalse(StringUtils.isEmpty("0"));
	}

	/** A caller sets the flag; MainActivity.onResume reads it, acts once, then clears it to "". */
	@Test
	public void refreshFlagIsReadOnceByMainReader() {
		AppManager.setRefreshFlag("CHANGE_PIC");
		assertEquals("CHANGE_PIC", AppManager.getRefreshFlag());
		int handled = 0;
		for (int resume = 0; resume < 2; resume++) {
			if (!StringUtils.isEmpty(AppManager.getRefreshFlag())) {
				handled++;
				AppManager.setRefreshFlag("");
			}
		}
		assertEquals(1, handled);
	}
}
