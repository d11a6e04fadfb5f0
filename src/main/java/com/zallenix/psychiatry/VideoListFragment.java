/*
 * Inflates the video list layout without attaching it, leaving placement in the container to the
 * fragment manager; the fragment keeps no state or listeners, so each visit only costs the
 * inflation.
 */
package com.zallenix.psychiatry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment listing the 43 video rows. Each row's android:onClick is MainActivity.videoRowClicked,
 * which starts VideoActivity for it.
 */
public class VideoListFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.video_list_layout, container, false);
	}

}
