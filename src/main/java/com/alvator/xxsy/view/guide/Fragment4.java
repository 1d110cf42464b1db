/*
 * Guide page fragment that inflates fragment_4 and wires imageView1 to GuideNextClickListener,
 * which leaves the guide for MainActivity.
 */
package com.alvator.xxsy.view.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvator.xxsy.R;

public class Fragment4 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View root = inflater.inflate(R.layout.fragment_4, container, false);
		
		root.findViewById(R.id.imageView1).setOnClickListener(new GuideNextClickListener(this));
		

		return root;
	}

}
