/*
 * Orders NameValuePair entries by name with String.compareTo, so "devType" sorts before "pt";
 * names must be non-null.
 */
package com.alvator.xxsy.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class AndroidParamComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object arg0, Object arg1) {
        NameValuePair param1 = (NameValuePair) arg0;
        NameValuePair param2 = (NameValuePair) arg1;
        return param1.getName().compareTo(param2.getName());
    }
}
