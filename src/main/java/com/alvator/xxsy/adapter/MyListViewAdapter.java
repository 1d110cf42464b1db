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

/**
 * Builds each row according to type and caches it by position under a SoftReference. An empty data
 * list shows one placeholder row.
 */
public class MyListViewAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private List data;
    private Map viewCache;
    private boolean isEmpty;
    private boolean isShowListNocontent;
    private int type;
    private Handler handler;
    private String headUrl;
    private String emptyTipes;
    private int SKIPTYPE;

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
     * Only SKIPTYPE 0 builds rows; any other value yields a null view.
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

    public void clearCache(int i) {
        viewCache.remove(Integer.valueOf(i));
    }

    /**
     * Reports 1 when data is null or empty, so the placeholder appears. isEmpty, which getItem,
     * getView and isEmpty() read, is updated only here.
     */
    @Override
    public int getCount() {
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

    @Override
    public Object getItem(int i) {
        // Positions are shifted by one here: position 1 returns data[0], and getItemId(0) is -1.
        if (isEmpty) {
            return null;
        } else {
            return data.get(i - 1);
        }
    }

    @Override
    public long getItemId(int i) {
        return (long) (i - 1);
    }

    /**
     * Returns null if the row was never built or its view was reclaimed by the garbage collector.
     */
    public View getItemView(int i) {
        View view = null;
        SoftReference softreference = (SoftReference) viewCache.get(Integer.valueOf(i));
        if (softreference != null) {
            view = (View) softreference.get();
        }
        return view;
    }

    public HashMap getMapItem(int i) {
        if (isEmpty) {
            return null;
        } else {
            return (HashMap) data.get(i - 1);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = null;
        // The placeholder is inflated anew and never cached. Its text is blank when
        // isShowListNoContent(false) was called.
        if (isEmpty) {
            if (isShowListNocontent) {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.nocontent_list_item, null);
                ((TextView) view1.findViewById(R.id.nocontent_text)).setText(emptyTipes);
            } else {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.nocontent_list_item, null);
                ((TextView) view1.findViewById(R.id.nocontent_text)).setText("");
            }
        } else {
            view1 = null;
            // A cleared SoftReference counts as a miss, and the row is rebuilt.
            SoftReference softreference = (SoftReference) viewCache.get(Integer.valueOf(i));
            if (softreference != null) {
                view1 = (View) softreference.get();
            }
            if (view1 == null) {
                switch (SKIPTYPE) {
                    default:
                        break;

                    case 0:
                        BaseActivity basefragmentactivity = mContext;
                        Handler handler1 = handler;
                        int j = type;
                        // Every item must be a HashMap.
                        HashMap hashmap = (HashMap) data.get(i);
                        String s = headUrl;
                        LayoutInflater layoutinflater = (LayoutInflater) basefragmentactivity.getSystemService("layout_inflater");
                        switch (j) {
                            case 0:
                                view1 = ListItemViews.createStockActionView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 1: {
                                String s1 = (String) hashmap.get("type");
                                view1 = layoutinflater.inflate(R.layout.infomation_market_item, null);
                                TextView textview = (TextView) view1.findViewById(R.id.market_item_title);
                                TextView textview1 = (TextView) view1.findViewById(R.id.market_item_share_title);
                                TextView textview2 = (TextView) view1.findViewById(R.id.market_item_date);
                                ImageButton imagebutton = (ImageButton) view1.findViewById(R.id.market_item_share);
                                LinearLayout linearlayout = (LinearLayout) view1.findViewById(R.id.market_item_chart);
                                // "data" is "@"-separated and needs at least two fields. Types 1
                                // and 2 also need as[2] and as[3], and a non-empty as[3] must have
                                // at least 10 characters.
                                String as[] = ((String) hashmap.get("data")).split("@");
                                textview.setText(as[1]);
                                if ("1".equals(s1)) {
                                    textview2.setVisibility(View.VISIBLE);
                                    if (StringUtils.isEmpty(as[3]))
                                        textview2.setText("- -");
                                    else
                                        textview2.setText(as[3].substring(0, 10));
                                    MarketSummaryView marketsummaryview = new MarketSummaryView(basefragmentactivity, as[2]);
                                    linearlayout.addView(marketsummaryview.rootView);
                                    ChartPanel2 chartpanel2 = new ChartPanel2(basefragmentactivity, as[0]);
                                    linearlayout.addView(chartpanel2.rootView);
                                } else if ("2".equals(s1)) {
                                    textview2.setVisibility(View.VISIBLE);
                                    if (StringUtils.isEmpty(as[3]))
                                        textview2.setText("- -");
                                    else
                                        textview2.setText(as[3].substring(0, 10));
                                    MarketSummaryView marketsummaryview2 = new MarketSummaryView(basefragmentactivity, as[2], handler1);
                                    linearlayout.addView(marketsummaryview2.rootView);
                                    ChartPanel chartpanel1 = new ChartPanel(basefragmentactivity, as[0]);
                                    linearlayout.addView(chartpanel1.root);
                                } else if ("3".equals(s1)) {
                                    IndexChartPanel indexchartpanel = new IndexChartPanel(basefragmentactivity, as[0]);
                                    linearlayout.addView(indexchartpanel.rootView);
                                } else if ("4".equals(s1)) {
                                    StockAmountPanel stockamountpanel = new StockAmountPanel(basefragmentactivity, as[0]);
                                    linearlayout.addView(stockamountpanel.rootView);
                                } else if ("5".equals(s1)) {
                                    if (Build.VERSION.SDK_INT >= 11) {
                                        ChartTabView charttabview = new ChartTabView(basefragmentactivity, as[0], handler1);
                                        view1 = charttabview.root;
                                    } else {
                                        view1 = layoutinflater.inflate(R.layout.infomation_market_item2, null);
                                        TextView textview6 = (TextView) view1.findViewById(R.id.market_item2_text);
                                        textview6.setOnTouchListener(new TopFiveTouchListener(textview6, basefragmentactivity, as));
                                    }
                                }
                                imagebutton.setFocusable(true);
                                imagebutton.setFocusableInTouchMode(true);
                                imagebutton.requestFocus();
                                imagebutton.requestFocusFromTouch();
                                imagebutton.setOnTouchListener(new CardShareTouchListener(basefragmentactivity, imagebutton, view1, textview, textview1));
                                break;
                            }

                            case 2:
                                view1 = ListItemViews.createPublishOrgView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 3:
                                view1 = ListItemViews.createNewsWithOrgView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 4:
                                view1 = ListItemViews.createReportView(basefragmentactivity, layoutinflater, hashmap, s);
                                break;

                            case 5: {
                                String s1 = (String) hashmap.get("type");
                                // Each tab view is stored in a static ListItemViews field and
                                // posted to the handler (what 111, 112 or 113) so the owner can
                                // reach it. These types need a non-null handler.
                                if ("1".equals(s1)) {
                                    view1 = new QuotePanel(basefragmentactivity, (String) hashmap.get("data"), handler1).rootView;
                                } else if ("2".equals(s1)) {
                                    ListItemViews.newsViewHelper = new StockTabView(basefragmentactivity, (String) hashmap.get("data"), handler1);
                                    view1 = ListItemViews.newsViewHelper.rootView;
                                    android.os.Message message = Message.obtain();
                                    message.obj = ListItemViews.newsViewHelper;
                                    message.what = 111;
                                    handler1.sendMessage(message);
                                } else if ("3".equals(s1)) {
                                    ListItemViews.stockViewHelper = new MarketTabView(basefragmentactivity, (String) hashmap.get("data"), handler1);
                                    view1 = ListItemViews.stockViewHelper.rootView;
                                    android.os.Message message1 = Message.obtain();
                                    message1.obj = ListItemViews.stockViewHelper;
                                    message1.what = 112;
                                    handler1.sendMessage(message1);
                                } else if ("4".equals(s1)) {
                                    ListItemViews.reportViewHelper = new QuoteTabView(basefragmentactivity, (String) hashmap.get("data"), handler1);
                                    view1 = ListItemViews.reportViewHelper.rootView;
                                    android.os.Message message2 = Message.obtain();
                                    message2.obj = ListItemViews.reportViewHelper;
                                    message2.what = 113;
                                    handler1.sendMessage(message2);
                                } else {
                                    view1 = null;
                                }
                                break;
                            }

                            case 6:
                                view1 = ListItemViews.createNewsSummaryView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 7:
                                // These builders also receive the row position.
                                view1 = ListItemViews.createCompanyTeamView(basefragmentactivity, layoutinflater, hashmap, i);
                                break;

                            case 8:
                                view1 = ListItemViews.createInfoView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 9:
                                view1 = ListItemViews.createStockTypeView(basefragmentactivity, layoutinflater, hashmap, i);
                                break;

                            case 10:
                                view1 = ListItemViews.createStockTradingView(basefragmentactivity, layoutinflater, hashmap, i);
                                break;

                            case 11:
                                view1 = ListItemViews.createStockView(basefragmentactivity, layoutinflater, hashmap, i);
                                break;

                            case 12:
                                view1 = ListItemViews.createCommentView(layoutinflater, hashmap);
                                break;

                            case 13:
                                view1 = ListItemViews.createNewsView(basefragmentactivity, layoutinflater, hashmap);
                                break;

                            case 14:
                                view1 = ListItemViews.createStockRankView(basefragmentactivity, layoutinflater, hashmap, i, s);
                                break;

                            default:
                                view1 = null;
                                break;
                        }
                        break;
                }
                // The result is cached even when null. Only clearCache or
                // notifyDataSetChangedAndClearCachedViews forces a rebuild.
                viewCache.put(Integer.valueOf(i), new SoftReference(view1));
            }
        }
        return view1;
    }

    @Override
    public boolean isEmpty() {
        return isEmpty;
    }

    public void isShowListNoContent(boolean flag) {
        isShowListNocontent = flag;
    }

    /**
     * The cache is cleared before notifying so every row is rebuilt from current data. getCount()
     * then recomputes isEmpty.
     */
    public void notifyDataSetChangedAndClearCachedViews() {
        isEmpty = false;
        viewCache.clear();
        notifyDataSetChanged();
    }

    public void setHeadUrl(String s) {
        headUrl = s;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver datasetobserver) {
        // The base implementation rejects a null observer, so a null one is ignored here.
        if (datasetobserver != null)
            super.unregisterDataSetObserver(datasetobserver);
    }
}
