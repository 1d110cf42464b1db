/*
 * Holds integer IDs for dimension resources; code resolves an ID through the app's resources to
 * get the actual size, so a number inside a name says nothing about the ID. Every value uses type
 * byte 0x05 under the app package 0x7f, and the entries fill 0x0000 to 0x003e with one ID per
 * constant.
 */
package com.alvator.xxsy;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f050000;
    public static final int activity_vertical_margin=0x7f050001;
    /**
     * The com_sina_weibo_sdk_loginview group holds 0x0002 through 0x0008. It is listed
     * alphabetically, so the text_size entry at 0x0002 comes last and the
     * compound_drawable_padding entry at 0x0008 comes first.
     */
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f050008;
    public static final int com_sina_weibo_sdk_loginview_padding=0x7f050003;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f050007;
    public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f050004;
    public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f050005;
    public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f050006;
    public static final int com_sina_weibo_sdk_loginview_text_size=0x7f050002;
    /**
     * dim56dp and dim78dp hold the top two entries, 0x003d and 0x003e.
     */
    public static final int dim56dp=0x7f05003d;
    public static final int dim78dp=0x7f05003e;
    public static final int header_footer_internal_padding=0x7f05000e;
    public static final int header_footer_left_right_padding=0x7f05000c;
    public static final int header_footer_top_bottom_padding=0x7f05000d;
    public static final int indicator_corner_radius=0x7f05000a;
    public static final int indicator_internal_padding=0x7f05000b;
    public static final int indicator_right_padding=0x7f050009;
    /**
     * The margin_ IDs rise with the number in the name, from margin_1 at 0x0025 to margin_100 at
     * 0x0039. String sorting still lists margin_10 and margin_100 before margin_12.
     */
    public static final int margin_1=0x7f050025;
    public static final int margin_10=0x7f05002c;
    public static final int margin_100=0x7f050039;
    public static final int margin_12=0x7f05002d;
    public static final int margin_15=0x7f05002e;
    public static final int margin_17=0x7f05002f;
    public static final int margin_18=0x7f050030;
    public static final int margin_2=0x7f050026;
    public static final int margin_20=0x7f050031;
    public static final int margin_25=0x7f050032;
    public static final int margin_3=0x7f050027;
    public static final int margin_30=0x7f050033;
    public static final int margin_35=0x7f050034;
    public static final int margin_4=0x7f050028;
    public static final int margin_40=0x7f050035;
    public static final int margin_5=0x7f050029;
    public static final int margin_50=0x7f050036;
    public static final int margin_60=0x7f050037;
    public static final int margin_7=0x7f05002a;
    public static final int margin_70=0x7f050038;
    public static final int margin_8=0x7f05002b;
    /** Sliding Menu
 */
    public static final int shadow_width=0x7f05003a;
    /**
     * slidingmenu_offset takes 0x003b after shadow_width at 0x003a, and title_size below takes
     * 0x003c.
     */
    public static final int slidingmenu_offset=0x7f05003b;
    /** 文字大小
 */
    public static final int title_size=0x7f05003c;
    /**
     * The text_size IDs mostly fall as the name's number grows, from text_size35 at 0x000f to
     * text_size8 at 0x0024; text_size16 takes 0x001c and text_size17 takes 0x001d.
     */
    public static final int text_size10=0x7f050023;
    public static final int text_size11=0x7f050022;
    public static final int text_size12=0x7f050021;
    public static final int text_size13=0x7f050020;
    public static final int text_size14=0x7f05001f;
    public static final int text_size15=0x7f05001e;
    public static final int text_size16=0x7f05001c;
    public static final int text_size17=0x7f05001d;
    public static final int text_size18=0x7f05001b;
    public static final int text_size20=0x7f05001a;
    public static final int text_size21=0x7f050019;
    public static final int text_size22=0x7f050018;
    public static final int text_size23=0x7f050017;
    public static final int text_size24=0x7f050016;
    public static final int text_size25=0x7f050015;
    public static final int text_size26=0x7f050014;
    public static final int text_size27=0x7f050013;
    public static final int text_size28=0x7f050012;
    public static final int text_size29=0x7f050011;
    public static final int text_size30=0x7f050010;
    public static final int text_size35=0x7f05000f;
    public static final int text_size8=0x7f050024;
}
