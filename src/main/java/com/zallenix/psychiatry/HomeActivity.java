/*
 * A stateless fragment that only inflates the cover layout; it holds no views or listeners of its
 * own.
 */
package com.zallenix.psychiatry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home section: the book's cover, shown when MainActivity starts and by the Home button.
 */
public class HomeActivity extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false lets the fragment manager attach the returned view; passing true would add
		// it to the container twice.
		return inflater.inflate(R.layout.home_activity_layout, container,
				false);
	}

}
