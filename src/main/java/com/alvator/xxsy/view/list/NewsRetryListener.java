/*
 * The retry button reloads news with a progress indicator as a non-refresh load, so the current
 * cursor is sent unchanged.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

final class NewsRetryListener
  implements View.OnClickListener
{
  final NewsPanel owner;

  NewsRetryListener(NewsPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.load(false, true);
  }
}
