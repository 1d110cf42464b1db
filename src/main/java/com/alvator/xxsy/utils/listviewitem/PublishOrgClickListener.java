/*
 * Opens InfomationPublicActivity for the publisher of a list row. It passes publish_org and
 * publish_org_id from the row's map as extras with the same names. Clicks that StringUtils reports
 * as fast repeats are ignored.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.InfomationPublicActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

final class PublishOrgClickListener
  implements View.OnClickListener
{
  private final BaseActivity baseActivity;
  private final HashMap data;

  PublishOrgClickListener(BaseActivity baseActivity, HashMap data)
  {
    this.baseActivity = baseActivity;
    this.data = data;
  }

  @Override
  public final void onClick(View view)
  {
    if (!StringUtils.isFastDoubleClick())
    {
      Intent intent = new Intent(this.baseActivity, InfomationPublicActivity.class);
      // Key and value arrays are parallel, so both need the same order and length.
      ActivityNavigator.startActivityWithExtras(this.baseActivity, intent, new String[] { "publish_org", "publish_org_id" }, new String[] { (String)this.data.get("publish_org"), (String)this.data.get("publish_org_id") }, false);
    }
  }
}
