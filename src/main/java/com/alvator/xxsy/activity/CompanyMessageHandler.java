package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.TradingTimer;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.QuoteTabView;
import com.alvator.xxsy.view.tab.StockTabView;

// Referenced classes of package com.alvator.xxsy.activity:
//            CompanyActivity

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

        case 0: // '\0'
            activity.groupFirst.check(0x7f09009a);
            break;

        case 1: // '\001'
            activity.groupFirst.check(0x7f09009b);
            break;

        case 2: // '\002'
            activity.groupFirst.check(0x7f09009c);
            break;

        case 3: // '\003'
            activity.groupSecond.check(0x7f09009a);
            break;

        case 4: // '\004'
            activity.groupSecond.check(0x7f09009b);
            break;

        case 5: // '\005'
            activity.groupThird.check(0x7f09009a);
            break;

        case 6: // '\006'
            activity.groupThird.check(0x7f09009b);
            break;

        case 7: // '\007'
            activity.groupThird.check(0x7f09009c);
            break;

        case 10: // '\n'
            activity.tradingDayView.setText(message.getData().getString("time"));
            activity.rootLayout.setBackgroundColor(activity.getResources().getColor(0x7f080017));
            activity.listView.setBackgroundColor(activity.getResources().getColor(0x7f080017));
            activity.listView.getLoadingLayoutProxy().setLoadingBg(0x7f020000);
            activity.listView.getLoadingLayoutProxy().setLoadingSrc(0x7f020002);
            break;

        case 11: // '\013'
            activity.tradingDayView.setText(message.getData().getString("time"));
            activity.rootLayout.setBackgroundColor(activity.getResources().getColor(0x7f080016));
            activity.listView.setBackgroundColor(activity.getResources().getColor(0x7f080016));
            activity.listView.getLoadingLayoutProxy().setLoadingBg(0x7f020001);
            activity.listView.getLoadingLayoutProxy().setLoadingSrc(0x7f020002);
            break;

        case 111: // 'o'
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
            if(activity.refreshTimer == null)
                activity.refreshTimer = (TradingTimer)message.obj;
            break;
        }
    }
}
