/*
 * Swaps the SwitchablePanel's shown page when its radio group changes, keeping selectedIndex in
 * step. The trend tab reloads the chart only while refreshEnabled is set and then clears it, so
 * later switches skip the reload until refreshSelectedPage sets it again. The realtime tab reloads
 * the overview whenever its enabled flag is set.
 */
package com.alvator.xxsy.view;

import android.view.View;
import android.widget.RadioGroup;

import com.alvator.xxsy.R;

final class SwitchablePanelTabListener implements RadioGroup.OnCheckedChangeListener {
	final SwitchablePanel panel;
	
	 SwitchablePanelTabListener(SwitchablePanel owner) {
		 this.panel = owner;
	 }
	 
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
	    // Removing first keeps a single page in the container; an unknown id leaves it empty.
	    panel.contentContainer.removeAllViews();
	    switch (checkedId) {
	      case R.id.title_realtime:
	    	  panel.selectedIndex = 0;
	    	  panel.contentContainer.addView((View)panel.pages.get(0));
	        if ((panel.firstPage != null) && (panel.firstPage.enabled)) {
	        	panel.firstPage.loadData();
	        	panel.firstPage.enabled = true;
	        }
	        break;
	      case R.id.title_trend:
	    	  panel.selectedIndex = 1;
	    	  panel.contentContainer.addView((View)panel.pages.get(1));
	        if ((panel.secondPage != null) && (panel.secondPage.refreshEnabled)) {
	        	panel.secondPage.selectedDate = "";
	        	panel.secondPage.loadData(true);
	        	panel.secondPage.refreshEnabled = false;
	        }
	        break;
	      default:
	        break;
	    }
	  }
}
