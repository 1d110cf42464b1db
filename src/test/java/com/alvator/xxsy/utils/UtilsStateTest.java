package com.alvator.xxsy.utils;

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
}
