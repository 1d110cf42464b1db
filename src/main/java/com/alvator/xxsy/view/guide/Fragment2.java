/*
 * A fragment whose only work is inflating fragment_2, with attachToRoot false so the fragment
 * manager adds the view itself.
 */
package com.alvator.xxsy.view.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvator.xxsy.R;

public class Fragment2 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_2, container, false);
	}

}
