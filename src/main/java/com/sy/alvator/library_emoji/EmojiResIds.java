/*
 * Holds one public int constant per emoji image, each copying the id of the drawable resource
 * whose name is the same as the field's own name, so other code can refer to an image through this
 * class instead of through the generated resource class. There are no methods and no mutable
 * state: every field is static final and is set once, either inlined by the compiler or assigned
 * when the class is first initialized, depending on whether the matching resource member is itself
 * a compile-time constant. Fields are ordered by the text of their names, not by numeric value,
 * and a few names join two hexadecimal values with an underscore.
 */
package com.sy.alvator.library_emoji;

/**
 * Drawable resource ids of the emoji images, named by their code points.
 */
public final class EmojiResIds {

    /**
     * The hexadecimal part of each name is lowercase and zero-padded to at least four digits, so
     * value 0x23 appears as 0023, not 23. Java field names are case-sensitive, so an uppercase
     * spelling such as emoji_00A9 or an unpadded one such as emoji_23 names no field in this
     * class. This is the lowest value in the table.
     */
    public static final int emoji_0023 = R.drawable.emoji_0023;

    /**
     * This entry starts an unbroken run of ten values, 0030 through 0039 (decimal 48 through 57).
     * Every value in the run is below 0x80, so each such code point is a single char in a Java
     * String, and String.codePointAt(0) on it returns the same number that the field name spells.
     */
    public static final int emoji_0030 = R.drawable.emoji_0030;

    /**
     * Whether this field is a compile-time constant depends on R.drawable.emoji_0032. If that
     * member is final with a constant value, this copy is a constant too: callers get the number
     * inlined and may use it as a switch case label, but a caller compiled earlier keeps the old
     * number until it is rebuilt. If that member is not final, the value is read when this class
     * is first initialized and cannot appear as a case label.
     */
    public static final int emoji_0031 = R.drawable.emoji_0031;

    /**
     * Every value is fixed once static initialization of this class finishes. The JVM runs that
     * initialization once and makes the assigned finals visible to every thread that uses the
     * class afterwards, so reading these fields needs no locking.
     */
    public static final int emoji_0032 = R.drawable.emoji_0032;

    public static final int emoji_0033 = R.drawable.emoji_0033;

    public static final int emoji_0034 = R.drawable.emoji_0034;

    public static final int emoji_0035 = R.drawable.emoji_0035;

    public static final int emoji_0036 = R.drawable.emoji_0036;

    public static final int emoji_0037 = R.drawable.emoji_0037;

    public static final int emoji_0038 = R.drawable.emoji_0038;

    public static final int emoji_0039 = R.drawable.emoji_0039;

    /**
     * 00a9 and 00ae are not neighbours, and no value between them has a field. Like every
     * four-digit name in this class, each value is at most 0xFFFF, so it sits in the Basic
     * Multilingual Plane and takes one char in UTF-16.
     */
    public static final int emoji_00a9 = R.drawable.emoji_00a9;

    public static final int emoji_00ae = R.drawable.emoji_00ae;

    /**
     * The first five-digit name sorts here, after 00ae, because the order compares name text: at
     * the first digit, '0' comes before '1'. The same rule places every 1f name ahead of 203c,
     * even though 0x1f004 (126980) is far larger than 0x203c (8252). Values above 0xFFFF, like
     * this one, take two chars (a surrogate pair) in a Java String, so a lookup that walks a
     * string char by char instead of code point by code point never produces this name.
     */
    public static final int emoji_1f004 = R.drawable.emoji_1f004;

    public static final int emoji_1f0cf = R.drawable.emoji_1f0cf;

    /**
     * 1f170 and 1f171 are adjacent, then the values jump to 1f17e and 1f17f. Fields for two close
     * values therefore do not imply a field for every value between them.
     */
    public static final int emoji_1f170 = R.drawable.emoji_1f170;

    public static final int emoji_1f171 = R.drawable.emoji_1f171;

    public static final int emoji_1f17e = R.drawable.emoji_1f17e;

    public static final int emoji_1f17f = R.drawable.emoji_1f17f;

    /**
     * 1f18e stands alone between the 1f17 pair above and the run that starts at 1f191.
     */
    public static final int emoji_1f18e = R.drawable.emoji_1f18e;

    /**
     * From 1f191 through 1f19a the values are consecutive, ten entries in all: 0x19a − 0x191 + 1 =
     * 10. Within such a run the field for value v + 1 directly follows the field for v, because in
     * text order '9' precedes 'a', just as 9 precedes 10 numerically.
     */
    public static final int emoji_1f191 = R.drawable.emoji_1f191;

    public static final int emoji_1f192 = R.drawable.emoji_1f192;

    public static final int emoji_1f193 = R.drawable.emoji_1f193;

    public static final int emoji_1f194 = R.drawable.emoji_1f194;

    public static final int emoji_1f195 = R.drawable.emoji_1f195;

    public static final int emoji_1f196 = R.drawable.emoji_1f196;

    public static final int emoji_1f197 = R.drawable.emoji_1f197;

    public static final int emoji_1f198 = R.drawable.emoji_1f198;

    public static final int emoji_1f199 = R.drawable.emoji_1f199;

    public static final int emoji_1f19a = R.drawable.emoji_1f19a;

    /**
     * The ten names from here through 1f1fa_1f1f8 each join two values with an underscore instead
     * of naming one. Each half lies between 1f1e7 and 1f1fa, and this class declares no
     * single-value field for any of those halves. A string made of two such code points is four
     * chars long in UTF-16, so matching it against these names means reading both code points and
     * joining their lowercase hex with '_'; for example, 0x1f1e8 and 0x1f1f3 give 1f1e8_1f1f3.
     * Within the group the order is by the first half, then by the second.
     */
    public static final int emoji_1f1e8_1f1f3 = R.drawable.emoji_1f1e8_1f1f3;

    public static final int emoji_1f1e9_1f1ea = R.drawable.emoji_1f1e9_1f1ea;

    public static final int emoji_1f1ea_1f1f8 = R.drawable.emoji_1f1ea_1f1f8;

    public static final int emoji_1f1eb_1f1f7 = R.drawable.emoji_1f1eb_1f1f7;

    public static final int emoji_1f1ec_1f1e7 = R.drawable.emoji_1f1ec_1f1e7;

    public static final int emoji_1f1ee_1f1f9 = R.drawable.emoji_1f1ee_1f1f9;

    public static final int emoji_1f1ef_1f1f5 = R.drawable.emoji_1f1ef_1f1f5;

    public static final int emoji_1f1f0_1f1f7 = R.drawable.emoji_1f1f0_1f1f7;

    public static final int emoji_1f1f7_1f1fa = R.drawable.emoji_1f1f7_1f1fa;

    public static final int emoji_1f1fa_1f1f8 = R.drawable.emoji_1f1fa_1f1f8;

    /**
     * 1f201, 1f202, 1f21a and 1f22f are isolated values. The next consecutive run, 1f232 through
     * 1f23a, has nine entries (0x23a − 0x232 + 1 = 9).
     */
    public static final int emoji_1f201 = R.drawable.emoji_1f201;

    public static final int emoji_1f202 = R.drawable.emoji_1f202;

    public static final int emoji_1f21a = R.drawable.emoji_1f21a;

    public static final int emoji_1f22f = R.drawable.emoji_1f22f;

    /**
     * No array, list or map of these ids exists in this class. Getting from a runtime code point
     * to an id therefore needs either a field name written in source or a reflective lookup such
     * as EmojiResIds.class.getField("emoji_" + hex).getInt(null), where hex is the lowercase,
     * zero-padded form described at the top of the table. A name that is not declared here makes
     * getField throw NoSuchFieldException.
     */
    public static final int emoji_1f232 = R.drawable.emoji_1f232;

    public static final int emoji_1f233 = R.drawable.emoji_1f233;

    public static final int emoji_1f234 = R.drawable.emoji_1f234;

    public static final int emoji_1f235 = R.drawable.emoji_1f235;

    public static final int emoji_1f236 = R.drawable.emoji_1f236;

    public static final int emoji_1f237 = R.drawable.emoji_1f237;

    public static final int emoji_1f238 = R.drawable.emoji_1f238;

    public static final int emoji_1f239 = R.drawable.emoji_1f239;

    public static final int emoji_1f23a = R.drawable.emoji_1f23a;

    /**
     * 1f250 and 1f251 end the 1f2 values. The next field jumps to 1f300.
     */
    public static final int emoji_1f250 = R.drawable.emoji_1f250;

    public static final int emoji_1f251 = R.drawable.emoji_1f251;

    /**
     * An unbroken run of 32 values starts here, 1f300 through 1f31f (0x31f − 0x300 + 1 = 32). It
     * crosses the digit change from 1f30f to 1f310 without a gap, and the field after it is 1f330.
     */
    public static final int emoji_1f300 = R.drawable.emoji_1f300;

    public static final int emoji_1f301 = R.drawable.emoji_1f301;

    public static final int emoji_1f302 = R.drawable.emoji_1f302;

    public static final int emoji_1f303 = R.drawable.emoji_1f303;

    public static final int emoji_1f304 = R.drawable.emoji_1f304;

    public static final int emoji_1f305 = R.drawable.emoji_1f305;

    public static final int emoji_1f306 = R.drawable.emoji_1f306;

    public static final int emoji_1f307 = R.drawable.emoji_1f307;

    public static final int emoji_1f308 = R.drawable.emoji_1f308;

    public static final int emoji_1f309 = R.drawable.emoji_1f309;

    public static final int emoji_1f30a = R.drawable.emoji_1f30a;

    public static final int emoji_1f30b = R.drawable.emoji_1f30b;

    public static final int emoji_1f30c = R.drawable.emoji_1f30c;

    public static final int emoji_1f30d = R.drawable.emoji_1f30d;

    public static final int emoji_1f30e = R.drawable.emoji_1f30e;

    public static final int emoji_1f30f = R.drawable.emoji_1f30f;

    public static final int emoji_1f310 = R.drawable.emoji_1f310;

    public static final int emoji_1f311 = R.drawable.emoji_1f311;

    public static final int emoji_1f312 = R.drawable.emoji_1f312;

    public static final int emoji_1f313 = R.drawable.emoji_1f313;

    public static final int emoji_1f314 = R.drawable.emoji_1f314;

    public static final int emoji_1f315 = R.drawable.emoji_1f315;

    public static final int emoji_1f316 = R.drawable.emoji_1f316;

    public static final int emoji_1f317 = R.drawable.emoji_1f317;

    public static final int emoji_1f318 = R.drawable.emoji_1f318;

    public static final int emoji_1f319 = R.drawable.emoji_1f319;

    public static final int emoji_1f31a = R.drawable.emoji_1f31a;

    public static final int emoji_1f31b = R.drawable.emoji_1f31b;

    public static final int emoji_1f31c = R.drawable.emoji_1f31c;

    public static final int emoji_1f31d = R.drawable.emoji_1f31d;

    public static final int emoji_1f31e = R.drawable.emoji_1f31e;

    public static final int emoji_1f31f = R.drawable.emoji_1f31f;

    /**
     * 1f330 through 1f335 are consecutive, but the following field is 1f337. Code that derives a
     * name by adding one to a value, for example 0x1f335 + 1 = 0x1f336, finds no field of that
     * name in this class.
     */
    public static final int emoji_1f330 = R.drawable.emoji_1f330;

    public static final int emoji_1f331 = R.drawable.emoji_1f331;

    public static final int emoji_1f332 = R.drawable.emoji_1f332;

    public static final int emoji_1f333 = R.drawable.emoji_1f333;

    public static final int emoji_1f334 = R.drawable.emoji_1f334;

    public static final int emoji_1f335 = R.drawable.emoji_1f335;

    /**
     * From 1f337 the values run without a break through 1f37c, 70 entries (0x37c − 0x337 + 1 =
     * 0x46 = 70).
     */
    public static final int emoji_1f337 = R.drawable.emoji_1f337;

    public static final int emoji_1f338 = R.drawable.emoji_1f338;

    public static final int emoji_1f339 = R.drawable.emoji_1f339;

    public static final int emoji_1f33a = R.drawable.emoji_1f33a;

    public static final int emoji_1f33b = R.drawable.emoji_1f33b;

    public static final int emoji_1f33c = R.drawable.emoji_1f33c;

    public static final int emoji_1f33d = R.drawable.emoji_1f33d;

    public static final int emoji_1f33e = R.drawable.emoji_1f33e;

    public static final int emoji_1f33f = R.drawable.emoji_1f33f;

    public static final int emoji_1f340 = R.drawable.emoji_1f340;

    public static final int emoji_1f341 = R.drawable.emoji_1f341;

    public static final int emoji_1f342 = R.drawable.emoji_1f342;

    public static final int emoji_1f343 = R.drawable.emoji_1f343;

    public static final int emoji_1f344 = R.drawable.emoji_1f344;

    public static final int emoji_1f345 = R.drawable.emoji_1f345;

    public static final int emoji_1f346 = R.drawable.emoji_1f346;

    public static final int emoji_1f347 = R.drawable.emoji_1f347;

    public static final int emoji_1f348 = R.drawable.emoji_1f348;

    public static final int emoji_1f349 = R.drawable.emoji_1f349;

    public static final int emoji_1f34a = R.drawable.emoji_1f34a;

    public static final int emoji_1f34b = R.drawable.emoji_1f34b;

    public static final int emoji_1f34c = R.drawable.emoji_1f34c;

    public static final int emoji_1f34d = R.drawable.emoji_1f34d;

    public static final int emoji_1f34e = R.drawable.emoji_1f34e;

    public static final int emoji_1f34f = R.drawable.emoji_1f34f;

    public static final int emoji_1f350 = R.drawable.emoji_1f350;

    public static final int emoji_1f351 = R.drawable.emoji_1f351;

    public static final int emoji_1f352 = R.drawable.emoji_1f352;

    public static final int emoji_1f353 = R.drawable.emoji_1f353;

    public static final int emoji_1f354 = R.drawable.emoji_1f354;

    public static final int emoji_1f355 = R.drawable.emoji_1f355;

    public static final int emoji_1f356 = R.drawable.emoji_1f356;

    public static final int emoji_1f357 = R.drawable.emoji_1f357;

    public static final int emoji_1f358 = R.drawable.emoji_1f358;

    public static final int emoji_1f359 = R.drawable.emoji_1f359;

    public static final int emoji_1f35a = R.drawable.emoji_1f35a;

    public static final int emoji_1f35b = R.drawable.emoji_1f35b;

    public static final int emoji_1f35c = R.drawable.emoji_1f35c;

    public static final int emoji_1f35d = R.drawable.emoji_1f35d;

    public static final int emoji_1f35e = R.drawable.emoji_1f35e;

    public static final int emoji_1f35f = R.drawable.emoji_1f35f;

    public static final int emoji_1f360 = R.drawable.emoji_1f360;

    public static final int emoji_1f361 = R.drawable.emoji_1f361;

    public static final int emoji_1f362 = R.drawable.emoji_1f362;

    public static final int emoji_1f363 = R.drawable.emoji_1f363;

    public static final int emoji_1f364 = R.drawable.emoji_1f364;

    public static final int emoji_1f365 = R.drawable.emoji_1f365;

    public static final int emoji_1f366 = R.drawable.emoji_1f366;

    public static final int emoji_1f367 = R.drawable.emoji_1f367;

    public static final int emoji_1f368 = R.drawable.emoji_1f368;

    public static final int emoji_1f369 = R.drawable.emoji_1f369;

    public static final int emoji_1f36a = R.drawable.emoji_1f36a;

    public static final int emoji_1f36b = R.drawable.emoji_1f36b;

    public static final int emoji_1f36c = R.drawable.emoji_1f36c;

    public static final int emoji_1f36d = R.drawable.emoji_1f36d;

    public static final int emoji_1f36e = R.drawable.emoji_1f36e;

    public static final int emoji_1f36f = R.drawable.emoji_1f36f;

    public static final int emoji_1f370 = R.drawable.emoji_1f370;

    public static final int emoji_1f371 = R.drawable.emoji_1f371;

    public static final int emoji_1f372 = R.drawable.emoji_1f372;

    public static final int emoji_1f373 = R.drawable.emoji_1f373;

    public static final int emoji_1f374 = R.drawable.emoji_1f374;

    public static final int emoji_1f375 = R.drawable.emoji_1f375;

    public static final int emoji_1f376 = R.drawable.emoji_1f376;

    public static final int emoji_1f377 = R.drawable.emoji_1f377;

    public static final int emoji_1f378 = R.drawable.emoji_1f378;

    public static final int emoji_1f379 = R.drawable.emoji_1f379;

    public static final int emoji_1f37a = R.drawable.emoji_1f37a;

    public static final int emoji_1f37b = R.drawable.emoji_1f37b;

    public static final int emoji_1f37c = R.drawable.emoji_1f37c;

    /**
     * 1f380 through 1f393 form a run of twenty (0x393 − 0x380 + 1 = 20). Text order puts 1f37c
     * before 1f380 because '7' precedes '8' at the fourth digit.
     */
    public static final int emoji_1f380 = R.drawable.emoji_1f380;

    public static final int emoji_1f381 = R.drawable.emoji_1f381;

    public static final int emoji_1f382 = R.drawable.emoji_1f382;

    public static final int emoji_1f383 = R.drawable.emoji_1f383;

    public static final int emoji_1f384 = R.drawable.emoji_1f384;

    public static final int emoji_1f385 = R.drawable.emoji_1f385;

    public static final int emoji_1f386 = R.drawable.emoji_1f386;

    public static final int emoji_1f387 = R.drawable.emoji_1f387;

    public static final int emoji_1f388 = R.drawable.emoji_1f388;

    public static final int emoji_1f389 = R.drawable.emoji_1f389;

    public static final int emoji_1f38a = R.drawable.emoji_1f38a;

    public static final int emoji_1f38b = R.drawable.emoji_1f38b;

    public static final int emoji_1f38c = R.drawable.emoji_1f38c;

    public static final int emoji_1f38d = R.drawable.emoji_1f38d;

    public static final int emoji_1f38e = R.drawable.emoji_1f38e;

    public static final int emoji_1f38f = R.drawable.emoji_1f38f;

    public static final int emoji_1f390 = R.drawable.emoji_1f390;

    public static final int emoji_1f391 = R.drawable.emoji_1f391;

    public static final int emoji_1f392 = R.drawable.emoji_1f392;

    public static final int emoji_1f393 = R.drawable.emoji_1f393;

    /**
     * 1f3a0 through 1f3c4 are 37 consecutive values (0x3c4 − 0x3a0 + 1 = 0x25 = 37). This class
     * declares no field for 1f3c5, and the values resume at 1f3c6.
     */
    public static final int emoji_1f3a0 = R.drawable.emoji_1f3a0;

    public static final int emoji_1f3a1 = R.drawable.emoji_1f3a1;

    public static final int emoji_1f3a2 = R.drawable.emoji_1f3a2;

    public static final int emoji_1f3a3 = R.drawable.emoji_1f3a3;

    public static final int emoji_1f3a4 = R.drawable.emoji_1f3a4;

    public static final int emoji_1f3a5 = R.drawable.emoji_1f3a5;

    public static final int emoji_1f3a6 = R.drawable.emoji_1f3a6;

    public static final int emoji_1f3a7 = R.drawable.emoji_1f3a7;

    public static final int emoji_1f3a8 = R.drawable.emoji_1f3a8;

    public static final int emoji_1f3a9 = R.drawable.emoji_1f3a9;

    public static final int emoji_1f3aa = R.drawable.emoji_1f3aa;

    public static final int emoji_1f3ab = R.drawable.emoji_1f3ab;

    public static final int emoji_1f3ac = R.drawable.emoji_1f3ac;

    public static final int emoji_1f3ad = R.drawable.emoji_1f3ad;

    public static final int emoji_1f3ae = R.drawable.emoji_1f3ae;

    public static final int emoji_1f3af = R.drawable.emoji_1f3af;

    public static final int emoji_1f3b0 = R.drawable.emoji_1f3b0;

    public static final int emoji_1f3b1 = R.drawable.emoji_1f3b1;

    public static final int emoji_1f3b2 = R.drawable.emoji_1f3b2;

    public static final int emoji_1f3b3 = R.drawable.emoji_1f3b3;

    public static final int emoji_1f3b4 = R.drawable.emoji_1f3b4;

    public static final int emoji_1f3b5 = R.drawable.emoji_1f3b5;

    public static final int emoji_1f3b6 = R.drawable.emoji_1f3b6;

    public static final int emoji_1f3b7 = R.drawable.emoji_1f3b7;

    public static final int emoji_1f3b8 = R.drawable.emoji_1f3b8;

    public static final int emoji_1f3b9 = R.drawable.emoji_1f3b9;

    public static final int emoji_1f3ba = R.drawable.emoji_1f3ba;

    public static final int emoji_1f3bb = R.drawable.emoji_1f3bb;

    public static final int emoji_1f3bc = R.drawable.emoji_1f3bc;

    public static final int emoji_1f3bd = R.drawable.emoji_1f3bd;

    public static final int emoji_1f3be = R.drawable.emoji_1f3be;

    public static final int emoji_1f3bf = R.drawable.emoji_1f3bf;

    public static final int emoji_1f3c0 = R.drawable.emoji_1f3c0;

    public static final int emoji_1f3c1 = R.drawable.emoji_1f3c1;

    public static final int emoji_1f3c2 = R.drawable.emoji_1f3c2;

    public static final int emoji_1f3c3 = R.drawable.emoji_1f3c3;

    public static final int emoji_1f3c4 = R.drawable.emoji_1f3c4;

    /**
     * 1f3c6 through 1f3ca are five consecutive values, after which the names jump to 1f3e0.
     */
    public static final int emoji_1f3c6 = R.drawable.emoji_1f3c6;

    public static final int emoji_1f3c7 = R.drawable.emoji_1f3c7;

    public static final int emoji_1f3c8 = R.drawable.emoji_1f3c8;

    public static final int emoji_1f3c9 = R.drawable.emoji_1f3c9;

    public static final int emoji_1f3ca = R.drawable.emoji_1f3ca;

    /**
     * 1f3e0 through 1f3f0 are seventeen consecutive values (0x3f0 − 0x3e0 + 1 = 17).
     */
    public static final int emoji_1f3e0 = R.drawable.emoji_1f3e0;

    public static final int emoji_1f3e1 = R.drawable.emoji_1f3e1;

    public static final int emoji_1f3e2 = R.drawable.emoji_1f3e2;

    public static final int emoji_1f3e3 = R.drawable.emoji_1f3e3;

    public static final int emoji_1f3e4 = R.drawable.emoji_1f3e4;

    public static final int emoji_1f3e5 = R.drawable.emoji_1f3e5;

    public static final int emoji_1f3e6 = R.drawable.emoji_1f3e6;

    public static final int emoji_1f3e7 = R.drawable.emoji_1f3e7;

    public static final int emoji_1f3e8 = R.drawable.emoji_1f3e8;

    public static final int emoji_1f3e9 = R.drawable.emoji_1f3e9;

    public static final int emoji_1f3ea = R.drawable.emoji_1f3ea;

    public static final int emoji_1f3eb = R.drawable.emoji_1f3eb;

    public static final int emoji_1f3ec = R.drawable.emoji_1f3ec;

    public static final int emoji_1f3ed = R.drawable.emoji_1f3ed;

    public static final int emoji_1f3ee = R.drawable.emoji_1f3ee;

    public static final int emoji_1f3ef = R.drawable.emoji_1f3ef;

    public static final int emoji_1f3f0 = R.drawable.emoji_1f3f0;

    /**
     * 1f400 through 1f43e run for 63 values (0x43e − 0x400 + 1 = 63) with no break. Each field
     * reads the drawable of exactly its own name, so adding an entry needs a drawable with that
     * same name; otherwise R.drawable has no such member and this class does not compile.
     */
    public static final int emoji_1f400 = R.drawable.emoji_1f400;

    public static final int emoji_1f401 = R.drawable.emoji_1f401;

    public static final int emoji_1f402 = R.drawable.emoji_1f402;

    public static final int emoji_1f403 = R.drawable.emoji_1f403;

    public static final int emoji_1f404 = R.drawable.emoji_1f404;

    public static final int emoji_1f405 = R.drawable.emoji_1f405;

    public static final int emoji_1f406 = R.drawable.emoji_1f406;

    public static final int emoji_1f407 = R.drawable.emoji_1f407;

    public static final int emoji_1f408 = R.drawable.emoji_1f408;

    public static final int emoji_1f409 = R.drawable.emoji_1f409;

    public static final int emoji_1f40a = R.drawable.emoji_1f40a;

    public static final int emoji_1f40b = R.drawable.emoji_1f40b;

    public static final int emoji_1f40c = R.drawable.emoji_1f40c;

    public static final int emoji_1f40d = R.drawable.emoji_1f40d;

    public static final int emoji_1f40e = R.drawable.emoji_1f40e;

    public static final int emoji_1f40f = R.drawable.emoji_1f40f;

    public static final int emoji_1f410 = R.drawable.emoji_1f410;

    public static final int emoji_1f411 = R.drawable.emoji_1f411;

    public static final int emoji_1f412 = R.drawable.emoji_1f412;

    public static final int emoji_1f413 = R.drawable.emoji_1f413;

    public static final int emoji_1f414 = R.drawable.emoji_1f414;

    public static final int emoji_1f415 = R.drawable.emoji_1f415;

    public static final int emoji_1f416 = R.drawable.emoji_1f416;

    public static final int emoji_1f417 = R.drawable.emoji_1f417;

    public static final int emoji_1f418 = R.drawable.emoji_1f418;

    public static final int emoji_1f419 = R.drawable.emoji_1f419;

    public static final int emoji_1f41a = R.drawable.emoji_1f41a;

    public static final int emoji_1f41b = R.drawable.emoji_1f41b;

    public static final int emoji_1f41c = R.drawable.emoji_1f41c;

    public static final int emoji_1f41d = R.drawable.emoji_1f41d;

    public static final int emoji_1f41e = R.drawable.emoji_1f41e;

    public static final int emoji_1f41f = R.drawable.emoji_1f41f;

    public static final int emoji_1f420 = R.drawable.emoji_1f420;

    public static final int emoji_1f421 = R.drawable.emoji_1f421;

    public static final int emoji_1f422 = R.drawable.emoji_1f422;

    public static final int emoji_1f423 = R.drawable.emoji_1f423;

    public static final int emoji_1f424 = R.drawable.emoji_1f424;

    public static final int emoji_1f425 = R.drawable.emoji_1f425;

    public static final int emoji_1f426 = R.drawable.emoji_1f426;

    public static final int emoji_1f427 = R.drawable.emoji_1f427;

    public static final int emoji_1f428 = R.drawable.emoji_1f428;

    public static final int emoji_1f429 = R.drawable.emoji_1f429;

    public static final int emoji_1f42a = R.drawable.emoji_1f42a;

    public static final int emoji_1f42b = R.drawable.emoji_1f42b;

    public static final int emoji_1f42c = R.drawable.emoji_1f42c;

    public static final int emoji_1f42d = R.drawable.emoji_1f42d;

    public static final int emoji_1f42e = R.drawable.emoji_1f42e;

    public static final int emoji_1f42f = R.drawable.emoji_1f42f;

    public static final int emoji_1f430 = R.drawable.emoji_1f430;

    public static final int emoji_1f431 = R.drawable.emoji_1f431;

    public static final int emoji_1f432 = R.drawable.emoji_1f432;

    public static final int emoji_1f433 = R.drawable.emoji_1f433;

    public static final int emoji_1f434 = R.drawable.emoji_1f434;

    public static final int emoji_1f435 = R.drawable.emoji_1f435;

    public static final int emoji_1f436 = R.drawable.emoji_1f436;

    public static final int emoji_1f437 = R.drawable.emoji_1f437;

    public static final int emoji_1f438 = R.drawable.emoji_1f438;

    public static final int emoji_1f439 = R.drawable.emoji_1f439;

    public static final int emoji_1f43a = R.drawable.emoji_1f43a;

    public static final int emoji_1f43b = R.drawable.emoji_1f43b;

    public static final int emoji_1f43c = R.drawable.emoji_1f43c;

    public static final int emoji_1f43d = R.drawable.emoji_1f43d;

    public static final int emoji_1f43e = R.drawable.emoji_1f43e;

    /**
     * 1f440 stands alone: the next field is 1f442, and this class declares no field for 1f441.
     */
    public static final int emoji_1f440 = R.drawable.emoji_1f440;

    /**
     * From 1f442 to 1f4f7 every value has a field. At 182 entries (0x4f7 − 0x442 + 1 = 0xb6 =
     * 182), this is the longest unbroken run in the class.
     */
    public static final int emoji_1f442 = R.drawable.emoji_1f442;

    public static final int emoji_1f443 = R.drawable.emoji_1f443;

    public static final int emoji_1f444 = R.drawable.emoji_1f444;

    public static final int emoji_1f445 = R.drawable.emoji_1f445;

    public static final int emoji_1f446 = R.drawable.emoji_1f446;

    public static final int emoji_1f447 = R.drawable.emoji_1f447;

    public static final int emoji_1f448 = R.drawable.emoji_1f448;

    public static final int emoji_1f449 = R.drawable.emoji_1f449;

    public static final int emoji_1f44a = R.drawable.emoji_1f44a;

    public static final int emoji_1f44b = R.drawable.emoji_1f44b;

    public static final int emoji_1f44c = R.drawable.emoji_1f44c;

    public static final int emoji_1f44d = R.drawable.emoji_1f44d;

    public static final int emoji_1f44e = R.drawable.emoji_1f44e;

    public static final int emoji_1f44f = R.drawable.emoji_1f44f;

    public static final int emoji_1f450 = R.drawable.emoji_1f450;

    public static final int emoji_1f451 = R.drawable.emoji_1f451;

    public static final int emoji_1f452 = R.drawable.emoji_1f452;

    public static final int emoji_1f453 = R.drawable.emoji_1f453;

    public static final int emoji_1f454 = R.drawable.emoji_1f454;

    public static final int emoji_1f455 = R.drawable.emoji_1f455;

    public static final int emoji_1f456 = R.drawable.emoji_1f456;

    public static final int emoji_1f457 = R.drawable.emoji_1f457;

    public static final int emoji_1f458 = R.drawable.emoji_1f458;

    public static final int emoji_1f459 = R.drawable.emoji_1f459;

    public static final int emoji_1f45a = R.drawable.emoji_1f45a;

    public static final int emoji_1f45b = R.drawable.emoji_1f45b;

    public static final int emoji_1f45c = R.drawable.emoji_1f45c;

    public static final int emoji_1f45d = R.drawable.emoji_1f45d;

    public static final int emoji_1f45e = R.drawable.emoji_1f45e;

    public static final int emoji_1f45f = R.drawable.emoji_1f45f;

    public static final int emoji_1f460 = R.drawable.emoji_1f460;

    public static final int emoji_1f461 = R.drawable.emoji_1f461;

    public static final int emoji_1f462 = R.drawable.emoji_1f462;

    public static final int emoji_1f463 = R.drawable.emoji_1f463;

    public static final int emoji_1f464 = R.drawable.emoji_1f464;

    public static final int emoji_1f465 = R.drawable.emoji_1f465;

    public static final int emoji_1f466 = R.drawable.emoji_1f466;

    public static final int emoji_1f467 = R.drawable.emoji_1f467;

    public static final int emoji_1f468 = R.drawable.emoji_1f468;

    public static final int emoji_1f469 = R.drawable.emoji_1f469;

    public static final int emoji_1f46a = R.drawable.emoji_1f46a;

    public static final int emoji_1f46b = R.drawable.emoji_1f46b;

    public static final int emoji_1f46c = R.drawable.emoji_1f46c;

    public static final int emoji_1f46d = R.drawable.emoji_1f46d;

    public static final int emoji_1f46e = R.drawable.emoji_1f46e;

    public static final int emoji_1f46f = R.drawable.emoji_1f46f;

    public static final int emoji_1f470 = R.drawable.emoji_1f470;

    public static final int emoji_1f471 = R.drawable.emoji_1f471;

    public static final int emoji_1f472 = R.drawable.emoji_1f472;

    public static final int emoji_1f473 = R.drawable.emoji_1f473;

    public static final int emoji_1f474 = R.drawable.emoji_1f474;

    public static final int emoji_1f475 = R.drawable.emoji_1f475;

    public static final int emoji_1f476 = R.drawable.emoji_1f476;

    public static final int emoji_1f477 = R.drawable.emoji_1f477;

    public static final int emoji_1f478 = R.drawable.emoji_1f478;

    public static final int emoji_1f479 = R.drawable.emoji_1f479;

    public static final int emoji_1f47a = R.drawable.emoji_1f47a;

    public static final int emoji_1f47b = R.drawable.emoji_1f47b;

    public static final int emoji_1f47c = R.drawable.emoji_1f47c;

    public static final int emoji_1f47d = R.drawable.emoji_1f47d;

    public static final int emoji_1f47e = R.drawable.emoji_1f47e;

    public static final int emoji_1f47f = R.drawable.emoji_1f47f;

    public static final int emoji_1f480 = R.drawable.emoji_1f480;

    public static final int emoji_1f481 = R.drawable.emoji_1f481;

    public static final int emoji_1f482 = R.drawable.emoji_1f482;

    public static final int emoji_1f483 = R.drawable.emoji_1f483;

    public static final int emoji_1f484 = R.drawable.emoji_1f484;

    public static final int emoji_1f485 = R.drawable.emoji_1f485;

    public static final int emoji_1f486 = R.drawable.emoji_1f486;

    public static final int emoji_1f487 = R.drawable.emoji_1f487;

    public static final int emoji_1f488 = R.drawable.emoji_1f488;

    public static final int emoji_1f489 = R.drawable.emoji_1f489;

    public static final int emoji_1f48a = R.drawable.emoji_1f48a;

    public static final int emoji_1f48b = R.drawable.emoji_1f48b;

    public static final int emoji_1f48c = R.drawable.emoji_1f48c;

    public static final int emoji_1f48d = R.drawable.emoji_1f48d;

    public static final int emoji_1f48e = R.drawable.emoji_1f48e;

    public static final int emoji_1f48f = R.drawable.emoji_1f48f;

    public static final int emoji_1f490 = R.drawable.emoji_1f490;

    public static final int emoji_1f491 = R.drawable.emoji_1f491;

    public static final int emoji_1f492 = R.drawable.emoji_1f492;

    public static final int emoji_1f493 = R.drawable.emoji_1f493;

    public static final int emoji_1f494 = R.drawable.emoji_1f494;

    public static final int emoji_1f495 = R.drawable.emoji_1f495;

    public static final int emoji_1f496 = R.drawable.emoji_1f496;

    public static final int emoji_1f497 = R.drawable.emoji_1f497;

    public static final int emoji_1f498 = R.drawable.emoji_1f498;

    public static final int emoji_1f499 = R.drawable.emoji_1f499;

    public static final int emoji_1f49a = R.drawable.emoji_1f49a;

    public static final int emoji_1f49b = R.drawable.emoji_1f49b;

    public static final int emoji_1f49c = R.drawable.emoji_1f49c;

    public static final int emoji_1f49d = R.drawable.emoji_1f49d;

    public static final int emoji_1f49e = R.drawable.emoji_1f49e;

    public static final int emoji_1f49f = R.drawable.emoji_1f49f;

    public static final int emoji_1f4a0 = R.drawable.emoji_1f4a0;

    public static final int emoji_1f4a1 = R.drawable.emoji_1f4a1;

    public static final int emoji_1f4a2 = R.drawable.emoji_1f4a2;

    public static final int emoji_1f4a3 = R.drawable.emoji_1f4a3;

    public static final int emoji_1f4a4 = R.drawable.emoji_1f4a4;

    public static final int emoji_1f4a5 = R.drawable.emoji_1f4a5;

    public static final int emoji_1f4a6 = R.drawable.emoji_1f4a6;

    public static final int emoji_1f4a7 = R.drawable.emoji_1f4a7;

    public static final int emoji_1f4a8 = R.drawable.emoji_1f4a8;

    public static final int emoji_1f4a9 = R.drawable.emoji_1f4a9;

    public static final int emoji_1f4aa = R.drawable.emoji_1f4aa;

    public static final int emoji_1f4ab = R.drawable.emoji_1f4ab;

    public static final int emoji_1f4ac = R.drawable.emoji_1f4ac;

    public static final int emoji_1f4ad = R.drawable.emoji_1f4ad;

    public static final int emoji_1f4ae = R.drawable.emoji_1f4ae;

    public static final int emoji_1f4af = R.drawable.emoji_1f4af;

    public static final int emoji_1f4b0 = R.drawable.emoji_1f4b0;

    public static final int emoji_1f4b1 = R.drawable.emoji_1f4b1;

    public static final int emoji_1f4b2 = R.drawable.emoji_1f4b2;

    public static final int emoji_1f4b3 = R.drawable.emoji_1f4b3;

    public static final int emoji_1f4b4 = R.drawable.emoji_1f4b4;

    public static final int emoji_1f4b5 = R.drawable.emoji_1f4b5;

    public static final int emoji_1f4b6 = R.drawable.emoji_1f4b6;

    public static final int emoji_1f4b7 = R.drawable.emoji_1f4b7;

    public static final int emoji_1f4b8 = R.drawable.emoji_1f4b8;

    public static final int emoji_1f4b9 = R.drawable.emoji_1f4b9;

    public static final int emoji_1f4ba = R.drawable.emoji_1f4ba;

    public static final int emoji_1f4bb = R.drawable.emoji_1f4bb;

    public static final int emoji_1f4bc = R.drawable.emoji_1f4bc;

    public static final int emoji_1f4bd = R.drawable.emoji_1f4bd;

    public static final int emoji_1f4be = R.drawable.emoji_1f4be;

    public static final int emoji_1f4bf = R.drawable.emoji_1f4bf;

    public static final int emoji_1f4c0 = R.drawable.emoji_1f4c0;

    public static final int emoji_1f4c1 = R.drawable.emoji_1f4c1;

    public static final int emoji_1f4c2 = R.drawable.emoji_1f4c2;

    public static final int emoji_1f4c3 = R.drawable.emoji_1f4c3;

    public static final int emoji_1f4c4 = R.drawable.emoji_1f4c4;

    public static final int emoji_1f4c5 = R.drawable.emoji_1f4c5;

    public static final int emoji_1f4c6 = R.drawable.emoji_1f4c6;

    public static final int emoji_1f4c7 = R.drawable.emoji_1f4c7;

    public static final int emoji_1f4c8 = R.drawable.emoji_1f4c8;

    public static final int emoji_1f4c9 = R.drawable.emoji_1f4c9;

    public static final int emoji_1f4ca = R.drawable.emoji_1f4ca;

    public static final int emoji_1f4cb = R.drawable.emoji_1f4cb;

    public static final int emoji_1f4cc = R.drawable.emoji_1f4cc;

    public static final int emoji_1f4cd = R.drawable.emoji_1f4cd;

    public static final int emoji_1f4ce = R.drawable.emoji_1f4ce;

    public static final int emoji_1f4cf = R.drawable.emoji_1f4cf;

    public static final int emoji_1f4d0 = R.drawable.emoji_1f4d0;

    public static final int emoji_1f4d1 = R.drawable.emoji_1f4d1;

    public static final int emoji_1f4d2 = R.drawable.emoji_1f4d2;

    public static final int emoji_1f4d3 = R.drawable.emoji_1f4d3;

    public static final int emoji_1f4d4 = R.drawable.emoji_1f4d4;

    public static final int emoji_1f4d5 = R.drawable.emoji_1f4d5;

    public static final int emoji_1f4d6 = R.drawable.emoji_1f4d6;

    public static final int emoji_1f4d7 = R.drawable.emoji_1f4d7;

    public static final int emoji_1f4d8 = R.drawable.emoji_1f4d8;

    public static final int emoji_1f4d9 = R.drawable.emoji_1f4d9;

    public static final int emoji_1f4da = R.drawable.emoji_1f4da;

    public static final int emoji_1f4db = R.drawable.emoji_1f4db;

    public static final int emoji_1f4dc = R.drawable.emoji_1f4dc;

    public static final int emoji_1f4dd = R.drawable.emoji_1f4dd;

    public static final int emoji_1f4de = R.drawable.emoji_1f4de;

    public static final int emoji_1f4df = R.drawable.emoji_1f4df;

    public static final int emoji_1f4e0 = R.drawable.emoji_1f4e0;

    public static final int emoji_1f4e1 = R.drawable.emoji_1f4e1;

    public static final int emoji_1f4e2 = R.drawable.emoji_1f4e2;

    public static final int emoji_1f4e3 = R.drawable.emoji_1f4e3;

    public static final int emoji_1f4e4 = R.drawable.emoji_1f4e4;

    public static final int emoji_1f4e5 = R.drawable.emoji_1f4e5;

    public static final int emoji_1f4e6 = R.drawable.emoji_1f4e6;

    public static final int emoji_1f4e7 = R.drawable.emoji_1f4e7;

    public static final int emoji_1f4e8 = R.drawable.emoji_1f4e8;

    public static final int emoji_1f4e9 = R.drawable.emoji_1f4e9;

    public static final int emoji_1f4ea = R.drawable.emoji_1f4ea;

    public static final int emoji_1f4eb = R.drawable.emoji_1f4eb;

    public static final int emoji_1f4ec = R.drawable.emoji_1f4ec;

    public static final int emoji_1f4ed = R.drawable.emoji_1f4ed;

    public static final int emoji_1f4ee = R.drawable.emoji_1f4ee;

    public static final int emoji_1f4ef = R.drawable.emoji_1f4ef;

    public static final int emoji_1f4f0 = R.drawable.emoji_1f4f0;

    public static final int emoji_1f4f1 = R.drawable.emoji_1f4f1;

    public static final int emoji_1f4f2 = R.drawable.emoji_1f4f2;

    public static final int emoji_1f4f3 = R.drawable.emoji_1f4f3;

    public static final int emoji_1f4f4 = R.drawable.emoji_1f4f4;

    public static final int emoji_1f4f5 = R.drawable.emoji_1f4f5;

    public static final int emoji_1f4f6 = R.drawable.emoji_1f4f6;

    public static final int emoji_1f4f7 = R.drawable.emoji_1f4f7;

    /**
     * After 1f4f7 the next field is 1f4f9, and 1f4f9 through 1f4fc then run for four values.
     */
    public static final int emoji_1f4f9 = R.drawable.emoji_1f4f9;

    public static final int emoji_1f4fa = R.drawable.emoji_1f4fa;

    public static final int emoji_1f4fb = R.drawable.emoji_1f4fb;

    public static final int emoji_1f4fc = R.drawable.emoji_1f4fc;

    /**
     * 1f500 through 1f53d give 62 consecutive values (0x53d − 0x500 + 1 = 0x3e = 62).
     */
    public static final int emoji_1f500 = R.drawable.emoji_1f500;

    public static final int emoji_1f501 = R.drawable.emoji_1f501;

    public static final int emoji_1f502 = R.drawable.emoji_1f502;

    public static final int emoji_1f503 = R.drawable.emoji_1f503;

    public static final int emoji_1f504 = R.drawable.emoji_1f504;

    public static final int emoji_1f505 = R.drawable.emoji_1f505;

    public static final int emoji_1f506 = R.drawable.emoji_1f506;

    public static final int emoji_1f507 = R.drawable.emoji_1f507;

    public static final int emoji_1f508 = R.drawable.emoji_1f508;

    public static final int emoji_1f509 = R.drawable.emoji_1f509;

    public static final int emoji_1f50a = R.drawable.emoji_1f50a;

    public static final int emoji_1f50b = R.drawable.emoji_1f50b;

    public static final int emoji_1f50c = R.drawable.emoji_1f50c;

    public static final int emoji_1f50d = R.drawable.emoji_1f50d;

    public static final int emoji_1f50e = R.drawable.emoji_1f50e;

    public static final int emoji_1f50f = R.drawable.emoji_1f50f;

    public static final int emoji_1f510 = R.drawable.emoji_1f510;

    public static final int emoji_1f511 = R.drawable.emoji_1f511;

    public static final int emoji_1f512 = R.drawable.emoji_1f512;

    public static final int emoji_1f513 = R.drawable.emoji_1f513;

    public static final int emoji_1f514 = R.drawable.emoji_1f514;

    public static final int emoji_1f515 = R.drawable.emoji_1f515;

    public static final int emoji_1f516 = R.drawable.emoji_1f516;

    public static final int emoji_1f517 = R.drawable.emoji_1f517;

    public static final int emoji_1f518 = R.drawable.emoji_1f518;

    public static final int emoji_1f519 = R.drawable.emoji_1f519;

    public static final int emoji_1f51a = R.drawable.emoji_1f51a;

    public static final int emoji_1f51b = R.drawable.emoji_1f51b;

    public static final int emoji_1f51c = R.drawable.emoji_1f51c;

    public static final int emoji_1f51d = R.drawable.emoji_1f51d;

    public static final int emoji_1f51e = R.drawable.emoji_1f51e;

    public static final int emoji_1f51f = R.drawable.emoji_1f51f;

    public static final int emoji_1f520 = R.drawable.emoji_1f520;

    public static final int emoji_1f521 = R.drawable.emoji_1f521;

    public static final int emoji_1f522 = R.drawable.emoji_1f522;

    public static final int emoji_1f523 = R.drawable.emoji_1f523;

    public static final int emoji_1f524 = R.drawable.emoji_1f524;

    public static final int emoji_1f525 = R.drawable.emoji_1f525;

    public static final int emoji_1f526 = R.drawable.emoji_1f526;

    public static final int emoji_1f527 = R.drawable.emoji_1f527;

    public static final int emoji_1f528 = R.drawable.emoji_1f528;

    public static final int emoji_1f529 = R.drawable.emoji_1f529;

    public static final int emoji_1f52a = R.drawable.emoji_1f52a;

    public static final int emoji_1f52b = R.drawable.emoji_1f52b;

    public static final int emoji_1f52c = R.drawable.emoji_1f52c;

    public static final int emoji_1f52d = R.drawable.emoji_1f52d;

    public static final int emoji_1f52e = R.drawable.emoji_1f52e;

    public static final int emoji_1f52f = R.drawable.emoji_1f52f;

    public static final int emoji_1f530 = R.drawable.emoji_1f530;

    public static final int emoji_1f531 = R.drawable.emoji_1f531;

    public static final int emoji_1f532 = R.drawable.emoji_1f532;

    public static final int emoji_1f533 = R.drawable.emoji_1f533;

    public static final int emoji_1f534 = R.drawable.emoji_1f534;

    public static final int emoji_1f535 = R.drawable.emoji_1f535;

    public static final int emoji_1f536 = R.drawable.emoji_1f536;

    public static final int emoji_1f537 = R.drawable.emoji_1f537;

    public static final int emoji_1f538 = R.drawable.emoji_1f538;

    public static final int emoji_1f539 = R.drawable.emoji_1f539;

    public static final int emoji_1f53a = R.drawable.emoji_1f53a;

    public static final int emoji_1f53b = R.drawable.emoji_1f53b;

    public static final int emoji_1f53c = R.drawable.emoji_1f53c;

    public static final int emoji_1f53d = R.drawable.emoji_1f53d;

    /**
     * 1f550 through 1f567 are 24 consecutive values (0x567 − 0x550 + 1 = 0x18 = 24).
     */
    public static final int emoji_1f550 = R.drawable.emoji_1f550;

    public static final int emoji_1f551 = R.drawable.emoji_1f551;

    public static final int emoji_1f552 = R.drawable.emoji_1f552;

    public static final int emoji_1f553 = R.drawable.emoji_1f553;

    public static final int emoji_1f554 = R.drawable.emoji_1f554;

    public static final int emoji_1f555 = R.drawable.emoji_1f555;

    public static final int emoji_1f556 = R.drawable.emoji_1f556;

    public static final int emoji_1f557 = R.drawable.emoji_1f557;

    public static final int emoji_1f558 = R.drawable.emoji_1f558;

    public static final int emoji_1f559 = R.drawable.emoji_1f559;

    public static final int emoji_1f55a = R.drawable.emoji_1f55a;

    public static final int emoji_1f55b = R.drawable.emoji_1f55b;

    public static final int emoji_1f55c = R.drawable.emoji_1f55c;

    public static final int emoji_1f55d = R.drawable.emoji_1f55d;

    public static final int emoji_1f55e = R.drawable.emoji_1f55e;

    public static final int emoji_1f55f = R.drawable.emoji_1f55f;

    public static final int emoji_1f560 = R.drawable.emoji_1f560;

    public static final int emoji_1f561 = R.drawable.emoji_1f561;

    public static final int emoji_1f562 = R.drawable.emoji_1f562;

    public static final int emoji_1f563 = R.drawable.emoji_1f563;

    public static final int emoji_1f564 = R.drawable.emoji_1f564;

    public static final int emoji_1f565 = R.drawable.emoji_1f565;

    public static final int emoji_1f566 = R.drawable.emoji_1f566;

    public static final int emoji_1f567 = R.drawable.emoji_1f567;

    /**
     * 1f5fb starts a run of 70 values that continues through 1f640 (0x640 − 0x5fb + 1 = 0x46 = 70)
     * and passes from 1f5ff to 1f600 without a break. Because every name here has five digits,
     * text order and numeric order agree inside this run.
     */
    public static final int emoji_1f5fb = R.drawable.emoji_1f5fb;

    public static final int emoji_1f5fc = R.drawable.emoji_1f5fc;

    public static final int emoji_1f5fd = R.drawable.emoji_1f5fd;

    public static final int emoji_1f5fe = R.drawable.emoji_1f5fe;

    public static final int emoji_1f5ff = R.drawable.emoji_1f5ff;

    /**
     * For values above 0xFFFF the UTF-16 form is two chars. Taking 0x1f600: subtract 0x10000 to
     * get 0xF600; the high char is 0xD800 + (0xF600 >> 10) = 0xD83D, and the low char is 0xDC00 +
     * (0xF600 & 0x3FF) = 0xDE00. Character.toCodePoint(0xD83D, 0xDE00) returns 0x1f600 again, and
     * Integer.toHexString of that gives 1f600, which already has five digits and so needs no
     * padding to match this name.
     */
    public static final int emoji_1f600 = R.drawable.emoji_1f600;

    public static final int emoji_1f601 = R.drawable.emoji_1f601;

    public static final int emoji_1f602 = R.drawable.emoji_1f602;

    public static final int emoji_1f603 = R.drawable.emoji_1f603;

    public static final int emoji_1f604 = R.drawable.emoji_1f604;

    public static final int emoji_1f605 = R.drawable.emoji_1f605;

    public static final int emoji_1f606 = R.drawable.emoji_1f606;

    public static final int emoji_1f607 = R.drawable.emoji_1f607;

    public static final int emoji_1f608 = R.drawable.emoji_1f608;

    public static final int emoji_1f609 = R.drawable.emoji_1f609;

    public static final int emoji_1f60a = R.drawable.emoji_1f60a;

    public static final int emoji_1f60b = R.drawable.emoji_1f60b;

    public static final int emoji_1f60c = R.drawable.emoji_1f60c;

    public static final int emoji_1f60d = R.drawable.emoji_1f60d;

    public static final int emoji_1f60e = R.drawable.emoji_1f60e;

    public static final int emoji_1f60f = R.drawable.emoji_1f60f;

    public static final int emoji_1f610 = R.drawable.emoji_1f610;

    public static final int emoji_1f611 = R.drawable.emoji_1f611;

    public static final int emoji_1f612 = R.drawable.emoji_1f612;

    public static final int emoji_1f613 = R.drawable.emoji_1f613;

    public static final int emoji_1f614 = R.drawable.emoji_1f614;

    public static final int emoji_1f615 = R.drawable.emoji_1f615;

    public static final int emoji_1f616 = R.drawable.emoji_1f616;

    public static final int emoji_1f617 = R.drawable.emoji_1f617;

    public static final int emoji_1f618 = R.drawable.emoji_1f618;

    public static final int emoji_1f619 = R.drawable.emoji_1f619;

    public static final int emoji_1f61a = R.drawable.emoji_1f61a;

    public static final int emoji_1f61b = R.drawable.emoji_1f61b;

    public static final int emoji_1f61c = R.drawable.emoji_1f61c;

    public static final int emoji_1f61d = R.drawable.emoji_1f61d;

    public static final int emoji_1f61e = R.drawable.emoji_1f61e;

    public static final int emoji_1f61f = R.drawable.emoji_1f61f;

    public static final int emoji_1f620 = R.drawable.emoji_1f620;

    public static final int emoji_1f621 = R.drawable.emoji_1f621;

    public static final int emoji_1f622 = R.drawable.emoji_1f622;

    public static final int emoji_1f623 = R.drawable.emoji_1f623;

    public static final int emoji_1f624 = R.drawable.emoji_1f624;

    public static final int emoji_1f625 = R.drawable.emoji_1f625;

    public static final int emoji_1f626 = R.drawable.emoji_1f626;

    public static final int emoji_1f627 = R.drawable.emoji_1f627;

    public static final int emoji_1f628 = R.drawable.emoji_1f628;

    public static final int emoji_1f629 = R.drawable.emoji_1f629;

    public static final int emoji_1f62a = R.drawable.emoji_1f62a;

    public static final int emoji_1f62b = R.drawable.emoji_1f62b;

    public static final int emoji_1f62c = R.drawable.emoji_1f62c;

    public static final int emoji_1f62d = R.drawable.emoji_1f62d;

    public static final int emoji_1f62e = R.drawable.emoji_1f62e;

    public static final int emoji_1f62f = R.drawable.emoji_1f62f;

    public static final int emoji_1f630 = R.drawable.emoji_1f630;

    public static final int emoji_1f631 = R.drawable.emoji_1f631;

    public static final int emoji_1f632 = R.drawable.emoji_1f632;

    public static final int emoji_1f633 = R.drawable.emoji_1f633;

    public static final int emoji_1f634 = R.drawable.emoji_1f634;

    public static final int emoji_1f635 = R.drawable.emoji_1f635;

    public static final int emoji_1f636 = R.drawable.emoji_1f636;

    public static final int emoji_1f637 = R.drawable.emoji_1f637;

    public static final int emoji_1f638 = R.drawable.emoji_1f638;

    public static final int emoji_1f639 = R.drawable.emoji_1f639;

    public static final int emoji_1f63a = R.drawable.emoji_1f63a;

    public static final int emoji_1f63b = R.drawable.emoji_1f63b;

    public static final int emoji_1f63c = R.drawable.emoji_1f63c;

    public static final int emoji_1f63d = R.drawable.emoji_1f63d;

    public static final int emoji_1f63e = R.drawable.emoji_1f63e;

    public static final int emoji_1f63f = R.drawable.emoji_1f63f;

    public static final int emoji_1f640 = R.drawable.emoji_1f640;

    /**
     * After 1f640 the values resume at 1f645 and run for eleven entries through 1f64f (0x64f −
     * 0x645 + 1 = 11).
     */
    public static final int emoji_1f645 = R.drawable.emoji_1f645;

    public static final int emoji_1f646 = R.drawable.emoji_1f646;

    public static final int emoji_1f647 = R.drawable.emoji_1f647;

    public static final int emoji_1f648 = R.drawable.emoji_1f648;

    public static final int emoji_1f649 = R.drawable.emoji_1f649;

    public static final int emoji_1f64a = R.drawable.emoji_1f64a;

    public static final int emoji_1f64b = R.drawable.emoji_1f64b;

    public static final int emoji_1f64c = R.drawable.emoji_1f64c;

    public static final int emoji_1f64d = R.drawable.emoji_1f64d;

    public static final int emoji_1f64e = R.drawable.emoji_1f64e;

    public static final int emoji_1f64f = R.drawable.emoji_1f64f;

    /**
     * 1f680 through 1f6c5 are the last five-digit values and form a 70-entry run (0x6c5 − 0x680 +
     * 1 = 0x46 = 70). The field after 1f6c5 is 203c, the first name that begins with '2'.
     */
    public static final int emoji_1f680 = R.drawable.emoji_1f680;

    public static final int emoji_1f681 = R.drawable.emoji_1f681;

    public static final int emoji_1f682 = R.drawable.emoji_1f682;

    public static final int emoji_1f683 = R.drawable.emoji_1f683;

    public static final int emoji_1f684 = R.drawable.emoji_1f684;

    public static final int emoji_1f685 = R.drawable.emoji_1f685;

    public static final int emoji_1f686 = R.drawable.emoji_1f686;

    public static final int emoji_1f687 = R.drawable.emoji_1f687;

    public static final int emoji_1f688 = R.drawable.emoji_1f688;

    public static final int emoji_1f689 = R.drawable.emoji_1f689;

    public static final int emoji_1f68a = R.drawable.emoji_1f68a;

    public static final int emoji_1f68b = R.drawable.emoji_1f68b;

    public static final int emoji_1f68c = R.drawable.emoji_1f68c;

    public static final int emoji_1f68d = R.drawable.emoji_1f68d;

    public static final int emoji_1f68e = R.drawable.emoji_1f68e;

    public static final int emoji_1f68f = R.drawable.emoji_1f68f;

    public static final int emoji_1f690 = R.drawable.emoji_1f690;

    public static final int emoji_1f691 = R.drawable.emoji_1f691;

    public static final int emoji_1f692 = R.drawable.emoji_1f692;

    public static final int emoji_1f693 = R.drawable.emoji_1f693;

    public static final int emoji_1f694 = R.drawable.emoji_1f694;

    public static final int emoji_1f695 = R.drawable.emoji_1f695;

    public static final int emoji_1f696 = R.drawable.emoji_1f696;

    public static final int emoji_1f697 = R.drawable.emoji_1f697;

    public static final int emoji_1f698 = R.drawable.emoji_1f698;

    public static final int emoji_1f699 = R.drawable.emoji_1f699;

    public static final int emoji_1f69a = R.drawable.emoji_1f69a;

    public static final int emoji_1f69b = R.drawable.emoji_1f69b;

    public static final int emoji_1f69c = R.drawable.emoji_1f69c;

    public static final int emoji_1f69d = R.drawable.emoji_1f69d;

    public static final int emoji_1f69e = R.drawable.emoji_1f69e;

    public static final int emoji_1f69f = R.drawable.emoji_1f69f;

    public static final int emoji_1f6a0 = R.drawable.emoji_1f6a0;

    public static final int emoji_1f6a1 = R.drawable.emoji_1f6a1;

    public static final int emoji_1f6a2 = R.drawable.emoji_1f6a2;

    public static final int emoji_1f6a3 = R.drawable.emoji_1f6a3;

    public static final int emoji_1f6a4 = R.drawable.emoji_1f6a4;

    public static final int emoji_1f6a5 = R.drawable.emoji_1f6a5;

    public static final int emoji_1f6a6 = R.drawable.emoji_1f6a6;

    public static final int emoji_1f6a7 = R.drawable.emoji_1f6a7;

    public static final int emoji_1f6a8 = R.drawable.emoji_1f6a8;

    public static final int emoji_1f6a9 = R.drawable.emoji_1f6a9;

    public static final int emoji_1f6aa = R.drawable.emoji_1f6aa;

    public static final int emoji_1f6ab = R.drawable.emoji_1f6ab;

    public static final int emoji_1f6ac = R.drawable.emoji_1f6ac;

    public static final int emoji_1f6ad = R.drawable.emoji_1f6ad;

    public static final int emoji_1f6ae = R.drawable.emoji_1f6ae;

    public static final int emoji_1f6af = R.drawable.emoji_1f6af;

    public static final int emoji_1f6b0 = R.drawable.emoji_1f6b0;

    public static final int emoji_1f6b1 = R.drawable.emoji_1f6b1;

    public static final int emoji_1f6b2 = R.drawable.emoji_1f6b2;

    public static final int emoji_1f6b3 = R.drawable.emoji_1f6b3;

    public static final int emoji_1f6b4 = R.drawable.emoji_1f6b4;

    public static final int emoji_1f6b5 = R.drawable.emoji_1f6b5;

    public static final int emoji_1f6b6 = R.drawable.emoji_1f6b6;

    public static final int emoji_1f6b7 = R.drawable.emoji_1f6b7;

    public static final int emoji_1f6b8 = R.drawable.emoji_1f6b8;

    public static final int emoji_1f6b9 = R.drawable.emoji_1f6b9;

    public static final int emoji_1f6ba = R.drawable.emoji_1f6ba;

    public static final int emoji_1f6bb = R.drawable.emoji_1f6bb;

    public static final int emoji_1f6bc = R.drawable.emoji_1f6bc;

    public static final int emoji_1f6bd = R.drawable.emoji_1f6bd;

    public static final int emoji_1f6be = R.drawable.emoji_1f6be;

    public static final int emoji_1f6bf = R.drawable.emoji_1f6bf;

    public static final int emoji_1f6c0 = R.drawable.emoji_1f6c0;

    public static final int emoji_1f6c1 = R.drawable.emoji_1f6c1;

    public static final int emoji_1f6c2 = R.drawable.emoji_1f6c2;

    public static final int emoji_1f6c3 = R.drawable.emoji_1f6c3;

    public static final int emoji_1f6c4 = R.drawable.emoji_1f6c4;

    public static final int emoji_1f6c5 = R.drawable.emoji_1f6c5;

    /**
     * Every remaining name has four digits and a value of at most 0xFFFF, so each is a single char
     * in a Java String. In text order 203c follows 1f6c5 because '2' follows '1', even though
     * 0x203c (8252) is smaller than 0x1f6c5 (128709).
     */
    public static final int emoji_203c = R.drawable.emoji_203c;

    public static final int emoji_2049 = R.drawable.emoji_2049;

    public static final int emoji_2122 = R.drawable.emoji_2122;

    public static final int emoji_2139 = R.drawable.emoji_2139;

    /**
     * 2194 through 2199 run for six values. 21a9 and 21aa follow after a jump; 2199 precedes 21a9
     * both as text and as a number, since '9' sorts before 'a'.
     */
    public static final int emoji_2194 = R.drawable.emoji_2194;

    public static final int emoji_2195 = R.drawable.emoji_2195;

    public static final int emoji_2196 = R.drawable.emoji_2196;

    public static final int emoji_2197 = R.drawable.emoji_2197;

    public static final int emoji_2198 = R.drawable.emoji_2198;

    public static final int emoji_2199 = R.drawable.emoji_2199;

    public static final int emoji_21a9 = R.drawable.emoji_21a9;

    public static final int emoji_21aa = R.drawable.emoji_21aa;

    public static final int emoji_231a = R.drawable.emoji_231a;

    public static final int emoji_231b = R.drawable.emoji_231b;

    /**
     * 23e9 through 23ec are four consecutive values. 23f0 and 23f3 follow, but no value between
     * them has a field.
     */
    public static final int emoji_23e9 = R.drawable.emoji_23e9;

    public static final int emoji_23ea = R.drawable.emoji_23ea;

    public static final int emoji_23eb = R.drawable.emoji_23eb;

    public static final int emoji_23ec = R.drawable.emoji_23ec;

    public static final int emoji_23f0 = R.drawable.emoji_23f0;

    public static final int emoji_23f3 = R.drawable.emoji_23f3;

    /**
     * 24c2 is the only name in the table that begins with 24.
     */
    public static final int emoji_24c2 = R.drawable.emoji_24c2;

    /**
     * 25aa and 25ab are adjacent, while 25b6 and 25c0 stand alone. Any lookup built from a code
     * point must use lowercase letters here, since these names contain hex letters in several
     * positions.
     */
    public static final int emoji_25aa = R.drawable.emoji_25aa;

    public static final int emoji_25ab = R.drawable.emoji_25ab;

    public static final int emoji_25b6 = R.drawable.emoji_25b6;

    public static final int emoji_25c0 = R.drawable.emoji_25c0;

    /**
     * 25fb through 25fe are four consecutive values, followed directly by the 2600 and 2601 pair.
     */
    public static final int emoji_25fb = R.drawable.emoji_25fb;

    public static final int emoji_25fc = R.drawable.emoji_25fc;

    public static final int emoji_25fd = R.drawable.emoji_25fd;

    public static final int emoji_25fe = R.drawable.emoji_25fe;

    public static final int emoji_2600 = R.drawable.emoji_2600;

    public static final int emoji_2601 = R.drawable.emoji_2601;

    public static final int emoji_260e = R.drawable.emoji_260e;

    public static final int emoji_2611 = R.drawable.emoji_2611;

    public static final int emoji_2614 = R.drawable.emoji_2614;

    public static final int emoji_2615 = R.drawable.emoji_2615;

    public static final int emoji_261d = R.drawable.emoji_261d;

    public static final int emoji_263a = R.drawable.emoji_263a;

    /**
     * 2648 through 2653 are twelve consecutive values (0x2653 − 0x2648 + 1 = 12), crossing from
     * 264f to 2650 without a break.
     */
    public static final int emoji_2648 = R.drawable.emoji_2648;

    public static final int emoji_2649 = R.drawable.emoji_2649;

    public static final int emoji_264a = R.drawable.emoji_264a;

    public static final int emoji_264b = R.drawable.emoji_264b;

    public static final int emoji_264c = R.drawable.emoji_264c;

    public static final int emoji_264d = R.drawable.emoji_264d;

    public static final int emoji_264e = R.drawable.emoji_264e;

    public static final int emoji_264f = R.drawable.emoji_264f;

    public static final int emoji_2650 = R.drawable.emoji_2650;

    public static final int emoji_2651 = R.drawable.emoji_2651;

    public static final int emoji_2652 = R.drawable.emoji_2652;

    public static final int emoji_2653 = R.drawable.emoji_2653;

    /**
     * 2660, 2663, 2665 and 2666 are close but not consecutive. This class declares no field for
     * 2661, 2662 or 2664.
     */
    public static final int emoji_2660 = R.drawable.emoji_2660;

    public static final int emoji_2663 = R.drawable.emoji_2663;

    public static final int emoji_2665 = R.drawable.emoji_2665;

    public static final int emoji_2666 = R.drawable.emoji_2666;

    public static final int emoji_2668 = R.drawable.emoji_2668;

    public static final int emoji_267b = R.drawable.emoji_267b;

    public static final int emoji_267f = R.drawable.emoji_267f;

    public static final int emoji_2693 = R.drawable.emoji_2693;

    /**
     * 26a0 and 26a1, 26aa and 26ab, 26bd and 26be, and 26c4 and 26c5 are adjacent pairs separated
     * by jumps. In every four-digit name, the hex letters 'a' to 'f' sort after '0' to '9' both as
     * text and numerically, so the two orders agree throughout this part of the table.
     */
    public static final int emoji_26a0 = R.drawable.emoji_26a0;

    public static final int emoji_26a1 = R.drawable.emoji_26a1;

    public static final int emoji_26aa = R.drawable.emoji_26aa;

    public static final int emoji_26ab = R.drawable.emoji_26ab;

    public static final int emoji_26bd = R.drawable.emoji_26bd;

    public static final int emoji_26be = R.drawable.emoji_26be;

    public static final int emoji_26c4 = R.drawable.emoji_26c4;

    public static final int emoji_26c5 = R.drawable.emoji_26c5;

    public static final int emoji_26ce = R.drawable.emoji_26ce;

    public static final int emoji_26d4 = R.drawable.emoji_26d4;

    public static final int emoji_26ea = R.drawable.emoji_26ea;

    public static final int emoji_26f2 = R.drawable.emoji_26f2;

    public static final int emoji_26f3 = R.drawable.emoji_26f3;

    public static final int emoji_26f5 = R.drawable.emoji_26f5;

    public static final int emoji_26fa = R.drawable.emoji_26fa;

    public static final int emoji_26fd = R.drawable.emoji_26fd;

    public static final int emoji_2702 = R.drawable.emoji_2702;

    public static final int emoji_2705 = R.drawable.emoji_2705;

    /**
     * 2708 through 270c are five consecutive values, after which the next field is 270f.
     */
    public static final int emoji_2708 = R.drawable.emoji_2708;

    public static final int emoji_2709 = R.drawable.emoji_2709;

    public static final int emoji_270a = R.drawable.emoji_270a;

    public static final int emoji_270b = R.drawable.emoji_270b;

    public static final int emoji_270c = R.drawable.emoji_270c;

    public static final int emoji_270f = R.drawable.emoji_270f;

    public static final int emoji_2712 = R.drawable.emoji_2712;

    public static final int emoji_2714 = R.drawable.emoji_2714;

    public static final int emoji_2716 = R.drawable.emoji_2716;

    public static final int emoji_2728 = R.drawable.emoji_2728;

    public static final int emoji_2733 = R.drawable.emoji_2733;

    public static final int emoji_2734 = R.drawable.emoji_2734;

    public static final int emoji_2744 = R.drawable.emoji_2744;

    public static final int emoji_2747 = R.drawable.emoji_2747;

    public static final int emoji_274c = R.drawable.emoji_274c;

    public static final int emoji_274e = R.drawable.emoji_274e;

    /**
     * 2753 through 2755 are consecutive, and the next field skips to 2757.
     */
    public static final int emoji_2753 = R.drawable.emoji_2753;

    public static final int emoji_2754 = R.drawable.emoji_2754;

    public static final int emoji_2755 = R.drawable.emoji_2755;

    public static final int emoji_2757 = R.drawable.emoji_2757;

    public static final int emoji_2764 = R.drawable.emoji_2764;

    /**
     * 2795 through 2797 form a run of three values.
     */
    public static final int emoji_2795 = R.drawable.emoji_2795;

    public static final int emoji_2796 = R.drawable.emoji_2796;

    public static final int emoji_2797 = R.drawable.emoji_2797;

    public static final int emoji_27a1 = R.drawable.emoji_27a1;

    public static final int emoji_27b0 = R.drawable.emoji_27b0;

    public static final int emoji_27bf = R.drawable.emoji_27bf;

    /**
     * 2934 and 2935 are the only names that begin with 29.
     */
    public static final int emoji_2934 = R.drawable.emoji_2934;

    public static final int emoji_2935 = R.drawable.emoji_2935;

    /**
     * 2b05 through 2b07 form a run of three. They sort after 2935 because, at the second digit,
     * 'b' follows '9' in text just as 0xb follows 9 numerically.
     */
    public static final int emoji_2b05 = R.drawable.emoji_2b05;

    public static final int emoji_2b06 = R.drawable.emoji_2b06;

    public static final int emoji_2b07 = R.drawable.emoji_2b07;

    public static final int emoji_2b1b = R.drawable.emoji_2b1b;

    public static final int emoji_2b1c = R.drawable.emoji_2b1c;

    public static final int emoji_2b50 = R.drawable.emoji_2b50;

    public static final int emoji_2b55 = R.drawable.emoji_2b55;

    /**
     * Only four names begin with '3': 3030, 303d, 3297 and 3299. This class declares no field for
     * 3298, between the last two.
     */
    public static final int emoji_3030 = R.drawable.emoji_3030;

    public static final int emoji_303d = R.drawable.emoji_303d;

    public static final int emoji_3297 = R.drawable.emoji_3297;

    /**
     * 3299 is the highest value and the last field. Because the order is by name text, a new
     * four-digit name above 3299 would go after this line, while a new five-digit name starting
     * with 1f would go among the 1f entries instead.
     */
    public static final int emoji_3299 = R.drawable.emoji_3299;
}
