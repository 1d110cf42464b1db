/*
 * Single-method callback that receives a result as a HashMap.
 */
package com.alvator.xxsy.utils;

import java.util.HashMap;

public interface ApiCallback {
    void onResult(HashMap hashMap);
}
