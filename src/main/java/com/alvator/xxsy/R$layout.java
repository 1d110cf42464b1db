/*
 * Holds integer IDs for layout resources, which code passes to view-inflation or content-setting
 * calls to build screens and list rows from XML. Each value uses type byte 0x03 under the app
 * package 0x7f. Here the entry numbers follow the listing exactly: 0x0000 for the first name, one
 * more for each line after, ending at 0x0070 for the 113th.
 */
package com.alvator.xxsy;

public final class R$layout {
    /**
     * The listing is in character-code order of the names, so the first name in that order gets
     * entry 0x0000. Even so, code must refer to layouts by name, since the numbers carry nothing
     * beyond identity.
     */
    public static final int about_us_layout=0x7f030000;
    public static final int account_change_pwd_layout=0x7f030001;
    public static final int account_layout=0x7f030002;
    public static final int account_reset_pwd_layout=0x7f030003;
    public static final int account_update_nick_layout=0x7f030004;
    public static final int activity_main=0x7f030005;
    public static final int attention_company_change_item=0x7f030006;
    public static final int attention_company_del_top_pop=0x7f030007;
    public static final int banner_detail_layout=0x7f030008;
    public static final int bigdata_layout=0x7f030009;
    public static final int chart_legend_item=0x7f03000a;
    public static final int chart_view=0x7f03000b;
    public static final int common_item_hlistview=0x7f03000c;
    public static final int company_finance_item=0x7f03000d;
    public static final int company_finance_layout=0x7f03000e;
    public static final int company_finance_list_item=0x7f03000f;
    public static final int company_info_item_layout=0x7f030010;
    public static final int company_info_layout=0x7f030011;
    /**
     * company_item1 to company_item4 take 0x0012 to 0x0015, and company_item_layout2 follows at
     * 0x0016 because the underscore sorts after digits.
     */
    public static final int company_item1=0x7f030012;
    public static final int company_item2=0x7f030013;
    public static final int company_item3=0x7f030014;
    public static final int company_item4=0x7f030015;
    public static final int company_item_layout2=0x7f030016;
    public static final int company_layout=0x7f030017;
    /**
     * company_news_item, company_news_layout and company_news_more_layout take 0x0018 to 0x001a in
     * that order.
     */
    public static final int company_news_item=0x7f030018;
    public static final int company_news_layout=0x7f030019;
    public static final int company_news_more_layout=0x7f03001a;
    public static final int company_stock_chart=0x7f03001b;
    public static final int company_summary_layout=0x7f03001c;
    public static final int company_summary_layout2=0x7f03001d;
    public static final int company_team_all_layout=0x7f03001e;
    public static final int company_team_general_layout=0x7f03001f;
    public static final int company_team_item=0x7f030020;
    public static final int company_team_layout=0x7f030021;
    public static final int company_valuation_layout=0x7f030022;
    public static final int company_valuation_listview=0x7f030023;
    public static final int data_itemtv=0x7f030024;
    public static final int dialog_datepicker_layout=0x7f030025;
    public static final int dwonload_progressbar=0x7f030026;
    public static final int feed_back_layout=0x7f030027;
    public static final int find_layout=0x7f030028;
    public static final int find_schedule_layout=0x7f030029;
    public static final int find_trade_layout=0x7f03002a;
    public static final int find_trade_listview_item=0x7f03002b;
    public static final int find_trade_listview_item2=0x7f03002c;
    public static final int find_trade_listview_item3=0x7f03002d;
    public static final int find_trade_listview_layout=0x7f03002e;
    public static final int find_trade_listview_layout2=0x7f03002f;
    public static final int find_trade_listview_layout3=0x7f030030;
    public static final int find_trade_title_layout=0x7f030031;
    public static final int find_trade_title_layout2=0x7f030032;
    public static final int find_trade_title_layout3=0x7f030033;
    /**
     * The four guide_fragment IDs are consecutive, 0x0034 to 0x0037, and guide_layout follows at
     * 0x0038.
     */
    public static final int guide_fragment_1=0x7f030034;
    public static final int guide_fragment_2=0x7f030035;
    public static final int guide_fragment_3=0x7f030036;
    public static final int guide_fragment_4=0x7f030037;
    public static final int guide_layout=0x7f030038;
    /**
     * The infomation_ names span 0x0039 to 0x004c, twenty IDs in a row.
     */
    public static final int infomation_layout=0x7f030039;
    public static final int infomation_market_item=0x7f03003a;
    public static final int infomation_market_item2=0x7f03003b;
    public static final int infomation_market_layout=0x7f03003c;
    public static final int infomation_market_list_layout=0x7f03003d;
    public static final int infomation_market_list_layout2=0x7f03003e;
    public static final int infomation_market_table_layout=0x7f03003f;
    public static final int infomation_market_zdf_layout=0x7f030040;
    public static final int infomation_market_zdf_list_item=0x7f030041;
    public static final int infomation_market_zdf_top_five_layout=0x7f030042;
    public static final int infomation_news_item=0x7f030043;
    public static final int infomation_news_layout=0x7f030044;
    public static final int infomation_notice_layout=0x7f030045;
    public static final int infomation_public_all_layout=0x7f030046;
    public static final int infomation_public_item=0x7f030047;
    public static final int infomation_public_layout=0x7f030048;
    public static final int infomation_public_more_item=0x7f030049;
    public static final int infomation_report_item=0x7f03004a;
    public static final int infomation_report_item_item=0x7f03004b;
    public static final int infomation_report_layout=0x7f03004c;
    public static final int investment_layout=0x7f03004d;
    /**
     * keyboard (0x004e) and keyboard02 (0x004f) come before keybroadlayout (0x0050), since 'o'
     * sorts before 'r'.
     */
    public static final int keyboard=0x7f03004e;
    public static final int keyboard02=0x7f03004f;
    public static final int keybroadlayout=0x7f030050;
    public static final int launcher_layout=0x7f030051;
    public static final int login_layout=0x7f030052;
    public static final int logout_dialog_c=0x7f030053;
    public static final int news_d_b_layout=0x7f030054;
    public static final int news_detail_dialog_layout=0x7f030055;
    public static final int news_detail_input=0x7f030056;
    public static final int news_detail_item=0x7f030057;
    public static final int news_detail_layout=0x7f030058;
    public static final int nocontent_list_item=0x7f030059;
    public static final int notification_alert_layout=0x7f03005a;
    public static final int optional_edit_layout=0x7f03005b;
    public static final int optional_layout=0x7f03005c;
    /**
     * professiontableitem (0x005e) follows profession_data_detail_btdialogview01 (0x005d) because
     * the underscore sorts before lowercase letters.
     */
    public static final int profession_data_detail_btdialogview01=0x7f03005d;
    public static final int professiontableitem=0x7f03005e;
    public static final int progress_dialog=0x7f03005f;
    /**
     * pull_to_refresh_header and then its _horizontal and _vertical forms take 0x0060 to 0x0062,
     * because a name that is a prefix of another sorts first.
     */
    public static final int pull_to_refresh_header=0x7f030060;
    public static final int pull_to_refresh_header_horizontal=0x7f030061;
    public static final int pull_to_refresh_header_vertical=0x7f030062;
    public static final int refresh_footer=0x7f030063;
    public static final int refresh_header=0x7f030064;
    public static final int register_complete_info_layout=0x7f030065;
    public static final int register_deallayout=0x7f030066;
    public static final int register_layout=0x7f030067;
    public static final int scroll_char_view=0x7f030068;
    public static final int search_stock_item=0x7f030069;
    public static final int search_stock_layout=0x7f03006a;
    public static final int share_dialog_layout=0x7f03006b;
    /**
     * By the same underscore rule, sliding_menu_layout (0x006c) comes before slidingmenumain
     * (0x006d).
     */
    public static final int sliding_menu_layout=0x7f03006c;
    public static final int slidingmenumain=0x7f03006d;
    public static final int toast=0x7f03006e;
    public static final int viewpager_item=0x7f03006f;
    /**
     * wx_translaterlayout holds the last entry, 0x0070, the highest layout ID in this class.
     */
    public static final int wx_translaterlayout=0x7f030070;
}
