/*
 * Holds integer IDs for the app's own XML attributes, which views use to read values set in layout
 * XML. Every value uses type byte 0x01 under the app package 0x7f. The low digits run without gaps
 * from 0x0000 to 0x002f, one per constant, but the declarations are not in ID order.
 */
package com.alvator.xxsy;

public final class R$attr {
        /**
         * Listing order differs from ID order: behindWidth is 0x0004 and behindScrollScale is
         * 0x0005, so code must go by these names and never assume a constant's position in the
         * file matches its value.
         */
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int borderRadius=0x7f010024;
        public static final int border_color=0x7f010029;
        public static final int border_width=0x7f010028;
        /**
         * These six, textwidth through orientation, hold the top entries 0x002a to 0x002f, each
         * one above the previous.
         */
        public static final int textwidth=0x7f01002a;
        public static final int typeface=0x7f01002b;
        public static final int textSize=0x7f01002c;
        public static final int textColor=0x7f01002d;
        public static final int lineSpacingExtra=0x7f01002e;
        public static final int orientation=0x7f01002f;
        /**
         * Names starting with ptr fill every ID from 0x0011 to 0x0023, but they are listed out of
         * order and mixed with other names, such as right_width at 0x0027.
         */
        public static final int ptrAdapterViewBackground=0x7f010021;
        public static final int ptrAnimationStyle=0x7f01001d;
        public static final int ptrRotateDrawableWhilePulling=0x7f010020;
        public static final int ptrDrawable=0x7f010017;
        public static final int ptrListViewExtrasEnabled=0x7f01001f;
        public static final int ptrMode=0x7f010015;
        public static final int ptrHeaderBackground=0x7f010012;
        public static final int ptrRefreshableViewBackground=0x7f010011;
        public static final int ptrOverScroll=0x7f01001a;
        public static final int ptrHeaderTextAppearance=0x7f01001b;
        public static final int ptrHeaderTextColor=0x7f010013;
        public static final int ptrSubHeaderTextAppearance=0x7f01001c;
        public static final int ptrHeaderSubTextColor=0x7f010014;
        public static final int right_width=0x7f010027;
        public static final int ptrShowIndicator=0x7f010016;
        public static final int emojiconSize=0x7f01000e;
        public static final int emojiconTextLength=0x7f010010;
        public static final int emojiconTextStart=0x7f01000f;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        /**
         * mode holds entry 0x0000, the lowest attribute ID, even though it appears midway through
         * the list.
         */
        public static final int mode=0x7f010000;
        public static final int ptrDrawableBottom=0x7f010023;
        public static final int ptrDrawableEnd=0x7f010019;
        public static final int ptrDrawableStart=0x7f010018;
        public static final int ptrDrawableTop=0x7f010022;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001e;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int src=0x7f010026;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int type=0x7f010025;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
