/*
 * Shows one video full screen in a WebView built in code, appending the id from the starting
 * intent to the player address.
 */
package com.zallenix.psychiatry;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the video whose Vimeo id MainActivity passes as the String extra "videoID".
 */
public class VideoActivity extends Activity {

	static final String PLAYER_URL = "https://player.vimeo.com/video/";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The WebView becomes the whole content view, so it is the first child of
		// android.R.id.content, which the tests rely on to find it.
		setContentView(webView);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// With no "videoID" extra, getStringExtra gives null and the concatenation loads the
		// player address ending in "null".
		webView.loadUrl(PLAYER_URL + getIntent().getStringExtra("videoID"));
	}

}
