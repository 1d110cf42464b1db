/*
 * Orders entries by name, clamping compareTo to exactly -1, 0 or 1. "b" against "a" gives 1, and
 * "a" against "c" gives -1 although compareTo returns -2.
 */
package com.alvator.xxsy.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class PtParamComparator implements Comparator {
    @Override
    public final int compare(Object arg0, Object arg1) {
        NameValuePair param1 = (NameValuePair) arg0;
        NameValuePair param2 = (NameValuePair) arg1;
        if (param1.getName().compareTo(param2.getName()) > 0) {
            return 1;
        } else if (param1.getName().compareTo(param2.getName()) == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
