/*
 * Builds the website section's view on each creation by inflating its layout and loading one fixed
 * page with scripts enabled into the layout's page view.
 */
package com.zallenix.psychiatry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website section: shows its page in pointintime_webview, following the page's links inside it.
 */
public class PointInTimeFragment extends Fragment {

	static final String PAGE_URL = "http://www.zallenix.com/pointintime";

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pointintime_fragment_layout, container,
				false);
		WebView webView = (WebView) v.findViewById(R.id.pointintime_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any WebViewClient makes WebView load clicked links itself instead of handing
		// them to a browser app, which it does when no client is set.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(PAGE_URL);
		return v;
	}

}
