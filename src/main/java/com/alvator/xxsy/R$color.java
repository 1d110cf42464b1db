/*
 * Holds integer IDs for color resources; code passes an ID to a resource lookup to get the actual
 * color, and the ID itself is not a color value. All IDs here share type byte 0x08 under the app
 * package 0x7f, and the constants are listed alphabetically rather than by entry number.
 */
package com.alvator.xxsy;

public final class R$color {
    /**
     * Because the listing is alphabetical, neighbouring names need not have neighbouring IDs:
     * attention_pop_normal is 0x0025, while background, two lines down, is 0x0018.
     */
    public static final int attention_pop_normal=0x7f080025;
    public static final int attention_pop_press=0x7f080026;
    public static final int background=0x7f080018;
    public static final int black=0x7f080006;
    public static final int black_50=0x7f080005;
    public static final int black_80=0x7f080004;
    public static final int chart_alllable_c=0x7f080015;
    /**
     * The two lowest entries, 0x0000 and 0x0001, belong to the two com_sina_weibo_sdk names.
     */
    public static final int com_sina_weibo_sdk_blue=0x7f080000;
    public static final int com_sina_weibo_sdk_loginview_text_color=0x7f080001;
    public static final int company_tab=0x7f080027;
    public static final int fail_bgc=0x7f08000e;
    public static final int find_tab=0x7f080028;
    public static final int horizontal_divider=0x7f080002;
    public static final int horizontal_vertical=0x7f080003;
    public static final int line=0x7f080023;
    public static final int main_tab_color=0x7f080029;
    public static final int one_gridc=0x7f080012;
    public static final int one_shdowc1=0x7f080010;
    public static final int one_shdowc2=0x7f080011;
    public static final int orange0=0x7f08000b;
    public static final int orange1=0x7f08000c;
    public static final int orange2=0x7f08000d;
    public static final int pink=0x7f08000f;
    public static final int progress_dialog=0x7f080024;
    public static final int sty2_linelable_txtc=0x7f080014;
    public static final int tab_background=0x7f080019;
    public static final int tab_top_color=0x7f08002a;
    public static final int text_black=0x7f08001a;
    public static final int text_gray=0x7f08001c;
    public static final int text_gray_unit=0x7f08001b;
    public static final int text_green=0x7f08001f;
    public static final int text_pink=0x7f080020;
    public static final int text_press=0x7f080022;
    public static final int text_red=0x7f08001d;
    public static final int text_red_press=0x7f08001e;
    public static final int text_tab=0x7f080021;
    public static final int text_white_bg=0x7f08002b;
    public static final int top_backgroud=0x7f080016;
    public static final int top_backgroud_green=0x7f080017;
    /**
     * transparent, white, white_60 and white_80 sit at 0x000a, 0x0008, 0x0009 and 0x0007; the 44
     * names in this class map to 44 distinct IDs, 0x0000 through 0x002b.
     */
    public static final int transparent=0x7f08000a;
    public static final int white=0x7f080008;
    public static final int white_60=0x7f080009;
    public static final int white_80=0x7f080007;
    public static final int xy_axisc=0x7f080013;
}
