package com.alvator.xxsy.utils;

/*
 * 空类
 */
public final class EmptyHolder {
}
