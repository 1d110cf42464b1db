/*
 * Builds one list row View from a data map for the app's lists: comments, news, reports, stock
 * quotes, company team members and stock search results. Each factory inflates a layout and looks
 * up its child views. It fills each view from a string key in the map inside its own try block, so
 * a missing or wrong-typed value leaves only that field unset. It then attaches a touch or click
 * listener that gets the same map for navigation. Several rows grey their text when
 * AppManager.getNewsIds() contains the row's id, and quote rows alternate pink and white
 * backgrounds by position.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.ui.CircleImageView;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.QuoteTabView;
import com.alvator.xxsy.view.tab.StockTabView;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class ListItemViews
{
  public static StockTabView newsViewHelper;
  public static MarketTabView stockViewHelper;
  public static QuoteTabView reportViewHelper;

  /**
   * Comment row: the avatar is loaded from ServerUrls.baseUrl joined to the relative headPic path,
   * followed by the nickname, a trimmed creation time and the decoded content.
   */
  public static View createCommentView(LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.news_detail_item, null);
    CircleImageView headView = (CircleImageView)itemView.findViewById(R.id.comment_avatar);
    TextView nickNameView = (TextView)itemView.findViewById(R.id.comment_nick);
    TextView createTimeView = (TextView)itemView.findViewById(R.id.comment_time);
    TextView contentView = (TextView)itemView.findViewById(R.id.comment_content);
    try
    {
      ImageLoaderHelper.displayImageOnce(headView, ServerUrls.baseUrl + (String)data.get("headPic"));
    }
    catch (Exception e) {}
    try
    {
      // A nickName that StringUtils.isEmpty accepts as empty shows a fixed placeholder string
      // instead.
      nickNameView.setText(StringUtils.isEmpty((String)data.get("nickName")) ? "匿名" : (String)data.get("nickName"));
    }
    catch (Exception e) {}
    try
    {
      // substring(5, 16) keeps characters 5 through 15. If createDate has the form yyyy-MM-dd
      // HH:mm:ss, this leaves MM-dd HH:mm without year or seconds. A shorter or null value throws,
      // and the view stays empty.
      createTimeView.setText(((String)data.get("createDate")).substring(5, 16));
    }
    catch (Exception e) {}
    try
    {
      // The content field is Base64-decoded before display; any exception leaves the content view
      // empty.
      contentView.setText(EncryptUtils.decodeBase64((String)data.get("content")));
    }
    catch (Exception e) {}
    return itemView;
  }

  /**
   * News row with title, summary and publish time; the title view is passed to
   * NewsHeadlineTouchListener together with the map.
   */
  public static View createNewsView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.infomation_public_more_item, null);
    TextView dateView = (TextView)itemView.findViewById(R.id.public_item_time);
    TextView summaryView = (TextView)itemView.findViewById(R.id.public_item_summary);
    TextView titleView = (TextView)itemView.findViewById(R.id.public_item_title);
    // items already read are shown in the read colour
    if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("news_id"))))
    {
      titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
      summaryView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
    }
    try
    {
      // Values are cast to CharSequence; a non-text value throws ClassCastException, which is
      // printed, and the field keeps its inflated text.
      titleView.setText((CharSequence)data.get("news_title"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      summaryView.setText((CharSequence)data.get("news_summary"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      dateView.setText((CharSequence)data.get("publish_time"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    itemView.setOnTouchListener(new NewsHeadlineTouchListener(titleView, activity, data));
    return itemView;
  }

  /**
   * Quote row with name, code, a two-decimal price and the former and post trading types; an empty
   * type shows "--".
   */
  public static View createStockView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position)
  {
    View itemView = inflater.inflate(R.layout.find_trade_listview_item3, null);
    TextView nameView = (TextView)itemView.findViewById(R.id.trade_item_name);
    TextView codeView = (TextView)itemView.findViewById(R.id.trade_item_code);
    TextView priceView = (TextView)itemView.findViewById(R.id.trade_item_price);
    TextView formerTypeView = (TextView)itemView.findViewById(R.id.trade_item_former);
    TextView postTypeView = (TextView)itemView.findViewById(R.id.trade_item_post);
    // Even positions get pink and odd positions white, which stripes the list: position 0 is pink,
    // 1 is white, 2 is pink.
    if (position % 2 == 0)
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.pink));
    else
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
    try
    {
      nameView.setText((CharSequence)data.get("st_name"));
    }
    catch (Exception e) {}
    try
    {
      codeView.setText((CharSequence)data.get("st_code"));
    }
    catch (Exception e) {}
    try
    {
      // The "######0.00" pattern gives at least one integer digit, exactly two decimals and no
      // grouping: "12.3456" shows "12.35" and ".5" shows "0.50". An empty price shows "0.00", and
      // a non-numeric one throws NumberFormatException, leaving the price blank.
      priceView.setText(StringUtils.isEmpty((String)data.get("latest_price")) ? "0.00"
          : new DecimalFormat("######0.00").format(Double.parseDouble((String)data.get("latest_price"))));
    }
    catch (Exception e) {}
    try
    {
      formerTypeView.setText(StringUtils.isEmpty((String)data.get("st_trading_type_former")) ? "--"
          : (String)data.get("st_trading_type_former"));
    }
    catch (Exception e) {}
    try
    {
      postTypeView.setText(StringUtils.isEmpty((String)data.get("st_trading_type_post")) ? "--"
          : (String)data.get("st_trading_type_post"));
    }
    catch (Exception e) {}
    // Taps on the row go to CompanyLinkTouchListener, which receives the same map.
    itemView.setOnTouchListener(new CompanyLinkTouchListener(activity, data));
    return itemView;
  }

  /**
   * Ranking row: a trend of "1" colours the change ratio red and "-1" colours it green; any other
   * value keeps the layout's colour.
   */
  public static View createStockRankView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position, String trend)
  {
    View itemView = inflater.inflate(R.layout.infomation_market_zdf_list_item, null);
    TextView nameView = (TextView)itemView.findViewById(R.id.zdf_item_name);
    TextView codeView = (TextView)itemView.findViewById(R.id.zdf_item_code);
    TextView priceView = (TextView)itemView.findViewById(R.id.zdf_item_price);
    TextView ratioView = (TextView)itemView.findViewById(R.id.zdf_item_ratio);
    if ("1".equals(trend))
      ratioView.setTextColor(activity.getResources().getColor(R.color.text_red));
    else if ("-1".equals(trend))
      ratioView.setTextColor(activity.getResources().getColor(R.color.text_green));
    if (position % 2 == 0)
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.pink));
    else
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
    try
    {
      nameView.setText((CharSequence)data.get("st_name"));
    }
    catch (Exception e) {}
    try
    {
      codeView.setText((CharSequence)data.get("st_code"));
    }
    catch (Exception e) {}
    try
    {
      // This row has no empty check. A null or empty latest_price makes parseDouble throw, the
      // exception is caught, and the price view stays empty.
      priceView.setText(new DecimalFormat("######0.00").format(Double.parseDouble((String)data.get("latest_price"))));
    }
    catch (Exception e) {}
    try
    {
      // net_change_ratio is shown exactly as received, without reformatting.
      ratioView.setText((CharSequence)data.get("net_change_ratio"));
    }
    catch (Exception e) {}
    // StockItemTouchListener opens the company screen from st_name and st_code in this map.
    itemView.setOnTouchListener(new StockItemTouchListener(activity, data));
    return itemView;
  }

  /**
   * Research report row. A type of "1" hides the mark image, the title greys when yb_id is in the
   * read list, and the organisation logo is fetched by organisation name.
   */
  public static View createReportView(BaseActivity activity, LayoutInflater inflater, HashMap data, String type)
  {
    View itemView = inflater.inflate(R.layout.infomation_report_item, null);
    TextView titleView = (TextView)itemView.findViewById(R.id.report_item_title);
    TextView orgView = (TextView)itemView.findViewById(R.id.report_item_org);
    ImageView orgLogoView = (ImageView)itemView.findViewById(R.id.report_item_logo);
    TextView timeView = (TextView)itemView.findViewById(R.id.report_item_time);
    TextView researcherView = (TextView)itemView.findViewById(R.id.report_item_researcher);
    ImageView markView = (ImageView)itemView.findViewById(R.id.report_item_mark);
    if ("1".equals(type))
      markView.setVisibility(View.GONE);
    try
    {
      titleView.setText((CharSequence)data.get("yb_title"));
      // The read check for reports is keyed on yb_id, and only the title is greyed.
      if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("yb_id"))))
        titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      orgView.setText((CharSequence)data.get("publish_org"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // The logo URL is ServerUrls.reportLogoUrl followed by the raw publish_org value and ".png";
      // an organisation "X" loads reportLogoUrl + "X.png".
      ImageLoaderHelper.displayImageOnce(orgLogoView, ServerUrls.reportLogoUrl + (String)data.get("publish_org") + ".png");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Commas in the researcher list become " • " separators, so "A,B" shows "A • B". A null
      // researcher throws NullPointerException, which is printed, and the view stays empty.
      researcherView.setText(((String)data.get("researcher")).replace(",", " \u2022 "));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      timeView.setText((CharSequence)data.get("publish_time"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    itemView.setOnTouchListener(new ResearchReportTouchListener(titleView, activity, data));
    return itemView;
  }

  /**
   * Title-and-date row that reuses company_news_item with the summary hidden and the title allowed
   * two lines. The read check here is keyed on the url value, not an id.
   */
  public static View createInfoView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.company_news_item, null);
    TextView titleView = (TextView)itemView.findViewById(R.id.company_news_title);
    titleView.setSingleLine(false);
    titleView.setMaxLines(2);
    TextView dateView = (TextView)itemView.findViewById(R.id.company_news_time);
    ((TextView)itemView.findViewById(R.id.company_news_summary)).setVisibility(View.GONE);
    try
    {
      titleView.setText((CharSequence)data.get("title"));
      if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("url"))))
      {
        titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
        dateView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
      }
    }
    catch (Exception e) {}
    try
    {
      dateView.setText((CharSequence)data.get("publish_date"));
    }
    catch (Exception e) {}
    // PdfOpenTouchListener gets both the title and the date view along with the map.
    itemView.setOnTouchListener(new PdfOpenTouchListener(titleView, activity, dateView, data));
    return itemView;
  }

  /**
   * Same fields and price rules as createStockView, but it shows the single st_trading_type in
   * find_trade_listview_item2 and sends taps to CompanyCardTouchListener.
   */
  public static View createStockTradingView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position)
  {
    View itemView = inflater.inflate(R.layout.find_trade_listview_item2, null);
    TextView nameView = (TextView)itemView.findViewById(R.id.trade_item_name);
    TextView codeView = (TextView)itemView.findViewById(R.id.trade_item_code);
    TextView priceView = (TextView)itemView.findViewById(R.id.trade_item_price);
    TextView tradingTypeView = (TextView)itemView.findViewById(R.id.trade_item_type);
    if (position % 2 == 0)
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.pink));
    else
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
    try
    {
      nameView.setText((CharSequence)data.get("st_name"));
    }
    catch (Exception e) {}
    try
    {
      codeView.setText((CharSequence)data.get("st_code"));
    }
    catch (Exception e) {}
    try
    {
      priceView.setText(StringUtils.isEmpty((String)data.get("latest_price")) ? "0.00"
          : new DecimalFormat("######0.00").format(Double.parseDouble((String)data.get("latest_price"))));
    }
    catch (Exception e) {}
    try
    {
      tradingTypeView.setText(StringUtils.isEmpty((String)data.get("st_trading_type")) ? "--" : (String)data.get("st_trading_type"));
    }
    catch (Exception e) {}
    itemView.setOnTouchListener(new CompanyCardTouchListener(activity, data));
    return itemView;
  }

  /**
   * News row whose read state greys title, time and summary alike; all three views go to
   * NewsTripleTouchListener.
   */
  public static View createNewsSummaryView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.company_news_item, null);
    TextView titleView = (TextView)itemView.findViewById(R.id.company_news_title);
    TextView timeView = (TextView)itemView.findViewById(R.id.company_news_time);
    TextView summaryView = (TextView)itemView.findViewById(R.id.company_news_summary);
    try
    {
      titleView.setText((CharSequence)data.get("news_title"));
      if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("news_id"))))
      {
        titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
        timeView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
        summaryView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
      }
    }
    catch (Exception e) {}
    try
    {
      timeView.setText((CharSequence)data.get("publish_time"));
    }
    catch (Exception e) {}
    try
    {
      summaryView.setText((CharSequence)data.get("news_summary"));
    }
    catch (Exception e) {}
    itemView.setOnTouchListener(new NewsTripleTouchListener(titleView, activity, timeView, summaryView, data));
    return itemView;
  }

  /**
   * Same fields and rules as createStockTradingView, but it inflates find_trade_listview_item and
   * sends taps to CompanyRowTouchListener.
   */
  public static View createStockTypeView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position)
  {
    View itemView = inflater.inflate(R.layout.find_trade_listview_item, null);
    TextView nameView = (TextView)itemView.findViewById(R.id.trade_item_name);
    TextView codeView = (TextView)itemView.findViewById(R.id.trade_item_code);
    TextView priceView = (TextView)itemView.findViewById(R.id.trade_item_price);
    TextView tradingTypeView = (TextView)itemView.findViewById(R.id.trade_item_type);
    if (position % 2 == 0)
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.pink));
    else
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
    try
    {
      nameView.setText((CharSequence)data.get("st_name"));
    }
    catch (Exception e) {}
    try
    {
      codeView.setText((CharSequence)data.get("st_code"));
    }
    catch (Exception e) {}
    try
    {
      priceView.setText(StringUtils.isEmpty((String)data.get("latest_price")) ? "0.00"
          : new DecimalFormat("######0.00").format(Double.parseDouble((String)data.get("latest_price"))));
    }
    catch (Exception e) {}
    try
    {
      tradingTypeView.setText(StringUtils.isEmpty((String)data.get("st_trading_type")) ? "--" : (String)data.get("st_trading_type"));
    }
    catch (Exception e) {}
    itemView.setOnTouchListener(new CompanyRowTouchListener(activity, data));
    return itemView;
  }

  /**
   * News row that adds the publishing organisation; a read news_id greys title and summary before
   * any text is set.
   */
  public static View createNewsWithOrgView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.infomation_news_item, null);
    TextView timeView = (TextView)itemView.findViewById(R.id.news_item_time);
    TextView summaryView = (TextView)itemView.findViewById(R.id.news_item_summary);
    TextView titleView = (TextView)itemView.findViewById(R.id.news_item_title);
    TextView orgView = (TextView)itemView.findViewById(R.id.news_item_org);
    if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("news_id"))))
    {
      titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
      summaryView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
    }
    try
    {
      titleView.setText((CharSequence)data.get("news_title"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      summaryView.setText((CharSequence)data.get("news_summary"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      orgView.setText((CharSequence)data.get("publish_org"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      timeView.setText((CharSequence)data.get("publish_time"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    itemView.setOnTouchListener(new NewsItemTouchListener(titleView, activity, data));
    return itemView;
  }

  /**
   * Company team row with five columns: position, name, gender, birth month and degree. It is
   * striped by position like the quote rows.
   */
  public static View createCompanyTeamView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position)
  {
    View itemView = inflater.inflate(R.layout.company_team_item, null);
    if (position % 2 == 0)
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.pink));
    else
      itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
    // columns company_team_tv0 .. company_team_tv4
    TextView[] columnViews = new TextView[5];
    for (int i = 0; i < 5; i++)
    {
      // Columns are resolved by name at run time, "company_team_tv0" to "company_team_tv4", so the
      // layout must define all five ids. Each column is blanked and set to black before it is
      // filled, outside any try block.
      columnViews[i] = (TextView)itemView.findViewById(activity.getResources()
          .getIdentifier("company_team_tv" + i, "id", activity.getPackageName()));
      columnViews[i].setText("");
      columnViews[i].setTextColor(activity.getResources().getColor(R.color.text_black));
    }
    try
    {
      columnViews[0].setText((CharSequence)data.get("position"));
    }
    catch (Exception e) {}
    try
    {
      columnViews[1].setText((CharSequence)data.get("leaderName"));
    }
    catch (Exception e) {}
    try
    {
      columnViews[2].setText((CharSequence)data.get("leaderGender"));
    }
    catch (Exception e) {}
    try
    {
      // birthYM is cut to its first 7 characters, so "yyyy-MM-dd" shows as "yyyy-MM". A shorter
      // value throws, and the column stays empty.
      if (!StringUtils.isEmpty((String)data.get("birthYM")))
        columnViews[3].setText(((String)data.get("birthYM")).substring(0, 7));
    }
    catch (Exception e) {}
    try
    {
      columnViews[4].setText((CharSequence)data.get("leaderDegree"));
    }
    catch (Exception e) {}
    itemView.setOnTouchListener(new TeamGeneralTouchListener(activity, data));
    return itemView;
  }

  /**
   * Publisher row with logo, organisation name, title, time and summary. The logo URL is used
   * exactly as given in publish_org_img, with no server prefix.
   */
  public static View createPublishOrgView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.infomation_public_item, null);
    LinearLayout orgLayout = (LinearLayout)itemView.findViewById(R.id.public_item_layout);
    ImageView orgLogoView = (ImageView)itemView.findViewById(R.id.public_item_logo);
    TextView orgView = (TextView)itemView.findViewById(R.id.public_item_org);
    TextView titleView = (TextView)itemView.findViewById(R.id.public_item_title);
    TextView timeView = (TextView)itemView.findViewById(R.id.public_item_time);
    TextView summaryView = (TextView)itemView.findViewById(R.id.public_item_summary);
    try
    {
      ImageLoaderHelper.displayImageOnce(orgLogoView, (String)data.get("publish_org_img"));
    }
    catch (Exception e) {}
    try
    {
      orgView.setText((CharSequence)data.get("publish_org"));
    }
    catch (Exception e) {}
    try
    {
      titleView.setText((CharSequence)data.get("news_title"));
      if ((AppManager.getNewsIds() != null) && (AppManager.getNewsIds().size() > 0) && (AppManager.getNewsIds().contains(data.get("news_id"))))
        titleView.setTextColor(activity.getResources().getColor(R.color.text_gray_unit));
    }
    catch (Exception e) {}
    try
    {
      timeView.setText((CharSequence)data.get("publish_time"));
    }
    catch (Exception e) {}
    try
    {
      summaryView.setText((CharSequence)data.get("news_summary"));
    }
    catch (Exception e) {}
    // The organisation header gets its own click listener. Because the clickable orgLayout
    // consumes gestures that start on it, only touches elsewhere on the row reach
    // NewsSummaryTouchListener.
    orgLayout.setOnClickListener(new PublishOrgClickListener(activity, data));
    itemView.setOnTouchListener(new NewsSummaryTouchListener(titleView, activity, data));
    return itemView;
  }

  /**
   * Search result row with name, code and a follow button whose look depends on the flag value.
   */
  public static View createStockActionView(BaseActivity activity, LayoutInflater inflater, HashMap data)
  {
    View itemView = inflater.inflate(R.layout.search_stock_item, null);
    TextView nameView = (TextView)itemView.findViewById(R.id.search_item_name);
    TextView codeView = (TextView)itemView.findViewById(R.id.search_item_code);
    TextView actionView = (TextView)itemView.findViewById(R.id.search_item_follow);
    try
    {
      nameView.setText((CharSequence)data.get("st_name"));
      codeView.setText((CharSequence)data.get("st_code"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The button is reset to blank and enabled first. Only a flag of exactly "1" changes it to the
    // disabled, grey followed state. Otherwise it keeps empty text and gains only the add icon.
    actionView.setText("");
    actionView.setEnabled(true);
    try
    {
      // flag "1": the action is already done and the button is disabled
      if ("1".equals((String)data.get("flag")))
      {
        actionView.setEnabled(false);
        actionView.setText(activity.getString(R.string.search_stock_followed));
        actionView.setTextColor(activity.getResources().getColor(R.color.text_gray));
        actionView.setCompoundDrawables(null, null, null, null);
      }
      else
      {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.search_follow_add);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size here, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        actionView.setCompoundDrawables(drawable, null, null, null);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // FollowClickListener receives the button itself along with the map, and the whole row view is
    // handed to CompanyItemTouchListener.
    actionView.setOnClickListener(new FollowClickListener(activity, data, actionView));
    itemView.setOnTouchListener(new CompanyItemTouchListener(itemView, activity, data));
    return itemView;
  }
}
