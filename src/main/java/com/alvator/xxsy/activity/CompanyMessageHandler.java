/*
 * Receives numbered messages for the company screen and applies them to its views on the handler's
 * looper thread. Codes 0 to 7 check a tab button, 10 and 11 set the trading day text and swap the
 * color scheme, 111 to 113 install a tab view, and 500 stores the refresh timer. Any other code is
 * ignored.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.TradingTimer;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.QuoteTabView;
import com.alvator.xxsy.view.tab.StockTabView;

final class CompanyMessageHandler extends Handler
{

    final CompanyActivity activity;

    CompanyMessageHandler(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        // Codes 0 to 2 drive groupFirst, 3 and 4 drive groupSecond, and 5 to 7 drive groupThird.
        // Within each group the buttons go one, two, three in order.
        case 0: // '\0'
            activity.groupFirst.check(R.id.tab_button_one);
            break;

        case 1: // '\001'
            activity.groupFirst.check(R.id.tab_button_two);
            break;

        case 2: // '\002'
            activity.groupFirst.check(R.id.tab_button_three);
            break;

        case 3: // '\003'
            activity.groupSecond.check(R.id.tab_button_one);
            break;

        case 4: // '\004'
            activity.groupSecond.check(R.id.tab_button_two);
            break;

        case 5: // '\005'
            activity.groupThird.check(R.id.tab_button_one);
            break;

        case 6: // '\006'
            activity.groupThird.check(R.id.tab_button_two);
            break;

        case 7: // '\007'
            activity.groupThird.check(R.id.tab_button_three);
            break;

        case 10: // '\n'
            // The time text comes from the message's Bundle under the key time. Code 11 reads it
            // the same way.
            activity.tradingDayView.setText(message.getData().getString("time"));
            // Code 10 uses the green background color and the green loading background. Code 11
            // below uses the default color and the red one, with the same loading source in both
            // cases.
            activity.rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.top_backgroud_green));
            activity.listView.setBackgroundColor(activity.getResources().getColor(R.color.top_backgroud_green));
            activity.listView.getLoadingLayoutProxy().setLoadingBg(R.drawable.ptr_loading_bg_green);
            activity.listView.getLoadingLayoutProxy().setLoadingSrc(R.drawable.ptr_loading_src);
            break;

        case 11: // '\013'
            activity.tradingDayView.setText(message.getData().getString("time"));
            activity.rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.top_backgroud));
            activity.listView.setBackgroundColor(activity.getResources().getColor(R.color.top_backgroud));
            activity.listView.getLoadingLayoutProxy().setLoadingBg(R.drawable.ptr_loading_bg_red);
            activity.listView.getLoadingLayoutProxy().setLoadingSrc(R.drawable.ptr_loading_src);
            break;

        case 111: // 'o'
            // Each tab view arrives in obj and is stored before its listeners are attached,
            // because those listeners read this field when they fire. 112 and 113 follow the same
            // order.
            activity.sharePriceView = (StockTabView)message.obj;
            activity.setFirstTabTouchListeners();
            break;

        case 112: // 'p'
            activity.financeView = (MarketTabView)message.obj;
            activity.setSecondTabTouchListeners();
            break;

        case 113: // 'q'
            activity.profileView = (QuoteTabView)message.obj;
            activity.setThirdTabTouchListeners();
            break;

        case 500: 
            // Only the first timer is kept. Later 500 messages are ignored while refreshTimer is
            // non-null.
            if(activity.refreshTimer == null)
                activity.refreshTimer = (TradingTimer)message.obj;
            break;
        }
    }
}
