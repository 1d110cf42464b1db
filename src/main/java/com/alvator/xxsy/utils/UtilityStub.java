/*
 * Empty final class declaring no fields or methods.
 */
package com.alvator.xxsy.utils;

public final class UtilityStub {
}
