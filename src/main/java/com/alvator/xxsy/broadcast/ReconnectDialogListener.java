/*
 * A ReloginCallback given to the login dialog that holds the ReContectReciver which created it; it
 * declares no methods of its own.
 */
package com.alvator.xxsy.broadcast;

import com.alvator.xxsy.utils.ReloginCallback;

final class ReconnectDialogListener
  implements ReloginCallback
{
  final ReContectReciver receiver;
  
  ReconnectDialogListener(ReContectReciver reContectReciver)
  {
    this.receiver = reContectReciver;
  }
}
