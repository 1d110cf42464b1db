package com.alvator.xxsy.activity;

import android.view.View;

// Referenced classes of package com.alvator.xxsy.activity:
//            CompanyFinanceActivity

final class CompanyFinanceBackClickListener
    implements android.view.View.OnClickListener
{

    final CompanyFinanceActivity activity;

    CompanyFinanceBackClickListener(CompanyFinanceActivity companyfinanceactivity)
    {
        activity = companyfinanceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f04000a, 0x7f040006);
    }
}
