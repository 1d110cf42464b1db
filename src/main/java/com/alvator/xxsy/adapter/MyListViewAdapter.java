/*
 * Adapter that shows a list of HashMap rows in one of fifteen layouts, chosen by the type given at
 * construction. When the data is null or empty it shows a single placeholder row instead. getCount
 * sets the isEmpty flag that getItem, getMapItem and getView read, so it must run before them.
 * Each built row is cached per position behind a soft reference. The row is reused until
 * clearCache or notifyDataSetChangedAndClearCachedViews drops it, or until the garbage collector
 * clears it. Type 5 rows of sub-types 2 to 4 also hand their tab helper to the handler.
 */
package com.alvator.xxsy.adapter;

import android.database.DataSetObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.listviewitem.ListItemViews;
import com.alvator.xxsy.utils.listviewitem.TopFiveTouchListener;
import com.alvator.xxsy.utils.listviewitem.CardShareTouchListener;
import com.alvator.xxsy.view.indexchart.ChartPanel;
import com.alvator.xxsy.view.indexchart.ChartPanel2;
import com.alvator.xxsy.view.indexchart.ChartTabView;
import com.alvator.xxsy.view.indexchart.IndexChartPanel;
import com.alvator.xxsy.view.indexchart.MarketSummaryView;
import com.alvator.xxsy.view.indexchart.StockAmountPanel;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.QuotePanel;
import com.alvator.xxsy.view.tab.QuoteTabView;
import com.alvator.xxsy.view.tab.StockTabView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyListViewAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private List data;
    /**
     * Maps a position to a SoftReference of its built row. A cleared reference makes getView
     * rebuild that row.
     */
    private Map viewCache;
    /**
     * Written only by getCount and by notifyDataSetChangedAndClearCachedViews; it is false until
     * either runs.
     */
    private boolean isEmpty;
    /**
     * When false, the placeholder row shows empty text instead of emptyTipes.
     */
    private boolean isShowListNocontent;
    /**
     * Selects the row builder in getView, from 0 to 14; any other value yields no row.
     */
    private int type;
    private Handler handler;
    /**
     * Passed on to report rows (type 4) and rank rows (type 14).
     */
    private String headUrl;
    private String emptyTipes;
    /**
     * Only the value 0 lets getView build rows.
     */
    private int SKIPTYPE;

    /**
     * The placeholder text defaults to the no_content string resource.
     */
    public MyListViewAdapter(BaseActivity basefragmentactivity, List list, int i, Handler handler1) {
        isShowListNocontent = true;
        SKIPTYPE = 0;
        mContext = basefragmentactivity;
        data = list;
        type = i;
        handler = handler1;
        viewCache = new HashMap();
        emptyTipes = mContext.getResources().getString(R.string.no_content);
    }

    /**
     * Same as the first constructor, but with placeholder text supplied by the caller.
     */
    public MyListViewAdapter(BaseActivity basefragmentactivity, List list, int i, Handler handler1, String s) {
        isShowListNocontent = true;
        SKIPTYPE = 0;
        mContext = basefragmentactivity;
        data = list;
        type = i;
        handler = handler1;
        viewCache = new HashMap();
        emptyTipes = s;
    }

    /**
     * Also sets headUrl for the report and rank rows.
     */
    public MyListViewAdapter(BaseActivity basefragmentactivity, List list, int i, Handler handler1, String s, String s1) {
        isShowListNocontent = true;
        SKIPTYPE = 0;
        mContext = basefragmentactivity;
        data = list;
        type = i;
        handler = handler1;
        headUrl = s;
        viewCache = new HashMap();
        emptyTipes = s1;
    }

    /**
     * Also sets SKIPTYPE from j.
     */
    public MyListViewAdapter(BaseActivity basefragmentactivity, List list, int i, Handler handler1, String s, String s1, int j) {
        isShowListNocontent = true;
        SKIPTYPE = 0;
        mContext = basefragmentactivity;
        SKIPTYPE = j;
        data = list;
        type = i;
        handler = handler1;
        headUrl = s;
        viewCache = new HashMap();
        emptyTipes = s1;
    }

    public void clearCache() {
        viewCache.clear();
    }

    /**
     * Drops one position, so only that row is rebuilt on its next getView.
     */
    public void clearCache(int i) {
        viewCache.remove(Integer.valueOf(i));
    }

    @Override
    public int getCount() {
        // Null or empty data counts as one row so the placeholder can be shown. For example, an
        // empty list gives 1 and three items give 3.
        if (data == null || data.size() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
            return data.size();
        }
        return 1;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Index is shifted by one, so getItem(1) returns the first element. In the empty state it
     * returns null.
     */
    @Override
    public Object getItem(int i) {
        if (isEmpty) {
            return null;
        } else {
            return data.get(i - 1);
        }
    }

    @Override
    public long getItemId(int i) {
        // Returns the position minus one, matching getItem's shift; position 0 gives -1.
        return (long) (i - 1);
    }

    /**
     * Returns the cached row at i, or null if it was never built, was dropped, or was collected.
     */
    public View getItemView(int i) {
        View view = null;
        SoftReference softreference = (SoftReference) viewCache.get(Integer.valueOf(i));
        if (softreference != null) {
            view = (View) softreference.get();
        }
        return view;
    }

    /**
     * Same shift and empty handling as getItem, with the element cast to HashMap.
     */
    public HashMap getMapItem(int i) {
        if (isEmpty) {
            return null;
        } else {
            return (HashMap) data.get(i - 1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        // The placeholder is inflated fresh on each call and never cached.
        if (isEmpty) {
            if (isShowListNocontent) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.nocontent_list_item, null);
                ((TextView) itemView.findViewById(R.id.nocontent_text)).setText(emptyTipes);
            } else {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.nocontent_list_item, null);
                ((TextView) itemView.findViewById(R.id.nocontent_text)).setText("");
            }
        } else {
            itemView = null;
            // convertView is ignored, and each position keeps its own cached view while its soft
            // reference holds.
            SoftReference ref = (SoftReference) viewCache.get(Integer.valueOf(position));
            if (ref != null) {
                itemView = (View) ref.get();
            }
            if (itemView == null) {
                switch (SKIPTYPE) {
                    default:
                        break;

                    case 0:
                        // Each element must be a HashMap. Which keys it needs depends on type;
                        // types 1 and 5 read "type" and "data".
                        HashMap item = (HashMap) data.get(position);
                        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
                        switch (type) {
                            case 0:
                                itemView = ListItemViews.createStockActionView(mContext, inflater, item);
                                break;

                            case 1: {
                                // A market card, where the row's "type" value from 1 to 5 chooses
                                // which charts fill the container.
                                String itemType = (String) item.get("type");
                                itemView = inflater.inflate(R.layout.infomation_market_item, null);
                                TextView titleText = (TextView) itemView.findViewById(R.id.market_item_title);
                                TextView shareTitleText = (TextView) itemView.findViewById(R.id.market_item_share_title);
                                TextView dateText = (TextView) itemView.findViewById(R.id.market_item_date);
                                ImageButton shareButton = (ImageButton) itemView.findViewById(R.id.market_item_share);
                                LinearLayout chartContainer = (LinearLayout) itemView.findViewById(R.id.market_item_chart);
                                // "data" is "@"-separated and needs at least two fields. Types 1
                                // and 2 also need parts[2] and parts[3], and a non-empty parts[3]
                                // must have at least 10 characters.
                                String parts[] = ((String) item.get("data")).split("@");
                                // parts[1] is the title. parts[0] feeds the chart and parts[2]
                                // feeds the summary view.
                                titleText.setText(parts[1]);
                                if ("1".equals(itemType)) {
                                    dateText.setVisibility(View.VISIBLE);
                                    // Shows the first 10 characters of parts[3], or "- -" when it
                                    // is empty.
                                    if (StringUtils.isEmpty(parts[3]))
                                        dateText.setText("- -");
                                    else
                                        dateText.setText(parts[3].substring(0, 10));
                                    MarketSummaryView marketsummaryview = new MarketSummaryView(mContext, parts[2]);
                                    chartContainer.addView(marketsummaryview.rootView);
                                    ChartPanel2 chartpanel2 = new ChartPanel2(mContext, parts[0]);
                                    chartContainer.addView(chartpanel2.rootView);
                                } else if ("2".equals(itemType)) {
                                    dateText.setVisibility(View.VISIBLE);
                                    if (StringUtils.isEmpty(parts[3]))
                                        dateText.setText("- -");
                                    else
                                        dateText.setText(parts[3].substring(0, 10));
                                    // Sub-type 2 differs from sub-type 1 only in passing handler
                                    // to the summary and in using ChartPanel for the chart.
                                    MarketSummaryView marketsummaryview2 = new MarketSummaryView(mContext, parts[2], handler);
                                    chartContainer.addView(marketsummaryview2.rootView);
                                    ChartPanel chartpanel1 = new ChartPanel(mContext, parts[0]);
                                    chartContainer.addView(chartpanel1.root);
                                } else if ("3".equals(itemType)) {
                                    IndexChartPanel indexchartpanel = new IndexChartPanel(mContext, parts[0]);
                                    chartContainer.addView(indexchartpanel.rootView);
                                } else if ("4".equals(itemType)) {
                                    StockAmountPanel stockamountpanel = new StockAmountPanel(mContext, parts[0]);
                                    chartContainer.addView(stockamountpanel.rootView);
                                } else if ("5".equals(itemType)) {
                                    // On API 11 and later, itemView becomes the tab view's root,
                                    // so the inflated card with its title and share button is not
                                    // the view returned. Older devices get a simpler layout whose
                                    // text receives every part.
                                    if (Build.VERSION.SDK_INT >= 11) {
                                        ChartTabView charttabview = new ChartTabView(mContext, parts[0], handler);
                                        itemView = charttabview.root;
                                    } else {
                                        itemView = inflater.inflate(R.layout.infomation_market_item2, null);
                                        TextView moreText = (TextView) itemView.findViewById(R.id.market_item2_text);
                                        moreText.setOnTouchListener(new TopFiveTouchListener(moreText, mContext, parts));
                                    }
                                }
                                shareButton.setFocusable(true);
                                shareButton.setFocusableInTouchMode(true);
                                shareButton.requestFocus();
                                shareButton.requestFocusFromTouch();
                                // The share listener gets whatever itemView now is, plus the title
                                // and share-title texts of the inflated card.
                                shareButton.setOnTouchListener(new CardShareTouchListener(mContext, shareButton, itemView, titleText, shareTitleText));
                                break;
                            }

                            case 2:
                                itemView = ListItemViews.createPublishOrgView(mContext, inflater, item);
                                break;

                            case 3:
                                itemView = ListItemViews.createNewsWithOrgView(mContext, inflater, item);
                                break;

                            case 4:
                                itemView = ListItemViews.createReportView(mContext, inflater, item, headUrl);
                                break;

                            // Sub-type 1 builds a quote panel. Sub-types 2 to 4 put their helper
                            // in a static field of ListItemViews, replacing any earlier one, and
                            // send it to handler as obj with what 111, 112 or 113.
                            case 5: {
                                String itemType = (String) item.get("type");
                                if ("1".equals(itemType)) {
                                    itemView = new QuotePanel(mContext, (String) item.get("data"), handler).rootView;
                                } else if ("2".equals(itemType)) {
                                    ListItemViews.newsViewHelper = new StockTabView(mContext, (String) item.get("data"), handler);
                                    itemView = ListItemViews.newsViewHelper.rootView;
                                    android.os.Message message = Message.obtain();
                                    message.obj = ListItemViews.newsViewHelper;
                                    message.what = 111;
                                    // The message is queued, so the handler receives the helper
                                    // only after this getView has returned the view.
                                    handler.sendMessage(message);
                                } else if ("3".equals(itemType)) {
                                    ListItemViews.stockViewHelper = new MarketTabView(mContext, (String) item.get("data"), handler);
                                    itemView = ListItemViews.stockViewHelper.rootView;
                                    android.os.Message message1 = Message.obtain();
                                    message1.obj = ListItemViews.stockViewHelper;
                                    message1.what = 112;
                                    handler.sendMessage(message1);
                                } else if ("4".equals(itemType)) {
                                    ListItemViews.reportViewHelper = new QuoteTabView(mContext, (String) item.get("data"), handler);
                                    itemView = ListItemViews.reportViewHelper.rootView;
                                    android.os.Message message2 = Message.obtain();
                                    message2.obj = ListItemViews.reportViewHelper;
                                    message2.what = 113;
                                    handler.sendMessage(message2);
                                } else {
                                    // An unknown sub-type gives a null row, which is still cached
                                    // below.
                                    itemView = null;
                                }
                                break;
                            }

                            case 6:
                                itemView = ListItemViews.createNewsSummaryView(mContext, inflater, item);
                                break;

                            case 7:
                                itemView = ListItemViews.createCompanyTeamView(mContext, inflater, item, position);
                                break;

                            case 8:
                                itemView = ListItemViews.createInfoView(mContext, inflater, item);
                                break;

                            case 9:
                                itemView = ListItemViews.createStockTypeView(mContext, inflater, item, position);
                                break;

                            case 10:
                                itemView = ListItemViews.createStockTradingView(mContext, inflater, item, position);
                                break;

                            case 11:
                                itemView = ListItemViews.createStockView(mContext, inflater, item, position);
                                break;

                            case 12:
                                itemView = ListItemViews.createCommentView(inflater, item);
                                break;

                            case 13:
                                itemView = ListItemViews.createNewsView(mContext, inflater, item);
                                break;

                            case 14:
                                itemView = ListItemViews.createStockRankView(mContext, inflater, item, position, headUrl);
                                break;

                            // An unknown type gives a null row.
                            default:
                                itemView = null;
                                break;
                        }
                        break;
                }
                // A null row is cached too. Its null referent counts as missing on the next call,
                // which then rebuilds it.
                viewCache.put(Integer.valueOf(position), new SoftReference(itemView));
            }
        }
        return itemView;
    }

    @Override
    public boolean isEmpty() {
        // Reports the flag from the last getCount call, not the current state of data.
        return isEmpty;
    }

    public void isShowListNoContent(boolean flag) {
        isShowListNocontent = flag;
    }

    /**
     * Resets isEmpty and drops every cached row before notifying, so the next getCount works out
     * emptiness again and rows are rebuilt from the new data.
     */
    public void notifyDataSetChangedAndClearCachedViews() {
        isEmpty = false;
        viewCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Affects only rows built later; cached rows keep the old URL until they are cleared.
     */
    public void setHeadUrl(String s) {
        headUrl = s;
    }

    /**
     * A null observer is ignored instead of being passed to the base class.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver datasetobserver) {
        if (datasetobserver != null)
            super.unregisterDataSetObserver(datasetobserver);
    }
}
