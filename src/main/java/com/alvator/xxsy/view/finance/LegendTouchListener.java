/*
 * Toggles one of the three pie legend entries when a finger lifts from its button. The ACTION_DOWN
 * is consumed so the ACTION_UP of the same gesture arrives. On that up, the matching
 * iSlice*Visible field in the shared ShareholderPieView flips between 1 and 2. The button image
 * and the label for that slice index are switched to match, and a redraw is requested.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

/**
 * 饼状图图例触控事件监听器
 */
final class LegendTouchListener implements View.OnTouchListener 
{
	final ShareholderPieView holder;
	
	/**
	 * Expected range is 0 to 2. Any other value skips the switch but still posts a redraw and
	 * returns true.
	 */
	private final int index;
	/**
	 * The same three-button array is shared by all three listeners that PieDataLoader creates, and
	 * is indexed by slice position.
	 */
	private final ImageButton[] hmIgbvView;
	
	LegendTouchListener(ShareholderPieView shareholderPieView, int index, ImageButton[] hmIgbvView) 
	{
		this.holder = shareholderPieView;
		this.index = index;
		this.hmIgbvView = hmIgbvView;
	}

	/**
	 * Returning true for ACTION_DOWN is needed, because a view that declines the down stops
	 * receiving the rest of the gesture. Other actions such as move or cancel return false.
	 */
	public boolean onTouch(View v, MotionEvent motionEvent) 
	{
		boolean handled = false;

		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) 
		{
			handled = true;
		} 
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (index) 
			{
			case 0:
				// 1 means hidden and any other value counts as shown. Example: slice 0 starts at
				// 2, so the first tap sets it to 1, the normal image and a hidden label.
				if (holder.iSlice0Visible == 1) 
				{
					holder.iSlice0Visible = 2;
					hmIgbvView[0]
							.setImageResource(R.drawable.radiobox_sharehold_selected);
					holder.pb.setShowLabelByIndex(0, true);
				} 
				else 
				{
					holder.iSlice0Visible = 1;
					hmIgbvView[0]
							.setImageResource(R.drawable.radiobox_sharehold_normal);
					holder.pb.setShowLabelByIndex(0, false);
				}
				break;
			case 1:
				if (holder.iSlice1Visible == 1) 
				{
					holder.iSlice1Visible = 2;
					hmIgbvView[1].setImageResource(R.drawable.radiobox_sharehold_selected);
					holder.pb.setShowLabelByIndex(1, true);
				} 
				else 
				{
					holder.iSlice1Visible = 1;
					hmIgbvView[1]
							.setImageResource(R.drawable.radiobox_sharehold_normal);
					holder.pb.setShowLabelByIndex(1, false);
				}
				break;
			case 2:
				if (holder.iSlice2Visible == 1) 
				{
					holder.iSlice2Visible = 2;
					hmIgbvView[2]
							.setImageResource(R.drawable.radiobox_sharehold_selected);
					holder.pb.setShowLabelByIndex(2, true);
				} 
				else 
				{
					holder.iSlice2Visible = 1;
					hmIgbvView[2]
							.setImageResource(R.drawable.radiobox_sharehold_normal);
					holder.pb.setShowLabelByIndex(2, false);
				}
				break;
			}
			// Redraw runs after every up, whether or not the index matched a case.
			holder.pb.postInvalidate();
			handled = true;
		}

		return handled;
	}
	
}
