package com.alvator.xxsy.utils;

/**
 * 静默登录回调类
 */
public interface ReloginCallback {
}
