package com.alvator.xxsy.activity;

import android.view.View;

// Referenced classes of package com.alvator.xxsy.activity:
//            CompanyNewsActivity

final class CompanyNewsBackClickListener
    implements android.view.View.OnClickListener
{

    final CompanyNewsActivity activity;

    CompanyNewsBackClickListener(CompanyNewsActivity companynewsactivity)
    {
        activity = companynewsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f04000a, 0x7f040006);
    }
}
