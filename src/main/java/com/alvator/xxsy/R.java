package com.alvator.xxsy;

public final class R {
}
