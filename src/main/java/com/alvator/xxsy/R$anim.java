/*
 * Holds integer resource IDs for animation resources, which Android code passes to
 * animation-loading calls in place of file paths. Each value follows the platform's 0xPPTTEEEE
 * layout: 0x7f marks the app's own package, 0x04 is the type byte every constant here shares, and
 * the low four hex digits are the entry index.
 */
package com.alvator.xxsy;

public final class R$anim {
    /**
     * Entries rise by one in listing order, from 0x0000 here to 0x0013 for slide_top_out, twenty
     * IDs in all.
     */
    public static final int alpha_in=0x7f040000;
    public static final int applaud_animation=0x7f040001;
    public static final int cycle=0x7f040002;
    public static final int dialog_enter=0x7f040003;
    public static final int dialog_exit=0x7f040004;
    public static final int left_in=0x7f040005;
    public static final int left_out=0x7f040006;
    public static final int out=0x7f040007;
    public static final int pop_gone=0x7f040008;
    public static final int pop_visible=0x7f040009;
    public static final int right_in=0x7f04000a;
    public static final int right_out=0x7f04000b;
    public static final int rotate=0x7f04000c;
    public static final int shake=0x7f04000d;
    public static final int slide_bottom_in=0x7f04000e;
    public static final int slide_in_from_bottom=0x7f04000f;
    public static final int slide_in_from_top=0x7f040010;
    public static final int slide_out_to_bottom=0x7f040011;
    public static final int slide_out_to_top=0x7f040012;
    public static final int slide_top_out=0x7f040013;
}
