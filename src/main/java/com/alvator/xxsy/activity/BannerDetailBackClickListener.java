package com.alvator.xxsy.activity;

import android.view.View;

// Referenced classes of package com.alvator.xxsy.activity:
//            BannerDetailActivity

final class BannerDetailBackClickListener
    implements android.view.View.OnClickListener
{

    final BannerDetailActivity activity;

    BannerDetailBackClickListener(BannerDetailActivity bannerdetailactivity)
    {
        activity = bannerdetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f04000a, 0x7f040006);
    }
}
