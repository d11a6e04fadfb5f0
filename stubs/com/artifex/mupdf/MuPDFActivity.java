/*
 * Stand-in for MuPDF's viewer, which no package registry here serves; it renders no PDF. It opens
 * the file that the intent's data names (a bare path) and shows the document's name and the page
 * that "pagenumber" asks for, or says that the file can't be opened.
 */
package com.artifex.mupdf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MuPDFActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File file = new File(getIntent().getData().getPath());
		int page = getIntent().getIntExtra("pagenumber", 0);

		TextView text = new TextView(this);
		try (FileInputStream in = new FileInputStream(file)) {
			text.setText(file.getName() + "\nPage " + page);
		} catch (IOException e) {
			text.setText("Cannot open " + file.getName());
		}
		setContentView(text);
	}

}
