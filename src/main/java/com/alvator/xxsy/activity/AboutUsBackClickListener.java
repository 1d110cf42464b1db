package com.alvator.xxsy.activity;

import android.view.View;

// Referenced classes of package com.alvator.xxsy.activity:
//            AboutUsActivity

final class AboutUsBackClickListener
    implements android.view.View.OnClickListener
{

    final AboutUsActivity activity;

    AboutUsBackClickListener(AboutUsActivity aboutusactivity)
    {
        activity = aboutusactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f04000a, 0x7f040006);
    }
}
