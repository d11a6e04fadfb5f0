/*
 * Builds a table of chapter rows that each open one PDF in MuPDFActivity at a fixed page. When its
 * view is created, it first makes sure MasteringPsychiatry.pdf exists in the app's internal files
 * directory, copying it from the bundled assets when it is absent, and only then attaches the
 * click listeners. Every listener uses the same final File captured in onCreateView and differs
 * only in the integer sent under the "pagenumber" extra. The copy step therefore has to run before
 * any row is tapped, so that the viewer receives a path to a real file.
 */
package com.zallenix.psychiatry;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.artifex.mupdf.MuPDFActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A support-library Fragment despite its name; MainActivity places it in contentLayout when the
 * book button is tapped.
 */
public class ChaptersActivity extends Fragment {

	/**
	 * Each field holds one row view from the inflated layout. They are assigned again on every
	 * onCreateView and are read only there, to attach listeners.
	 */
	TableRow RowChapter1, RowChapter2, RowChapter3, RowChapter4, RowChapter5,
			RowChapter6, RowChapter7, RowChapter8, RowChapter9, RowChapter10,
			RowChapter11, RowChapter12, RowChapter13, RowChapter14,
			RowChapter15, RowChapter16, RowChapter17, RowChapter18,
			RowChapter19, RowChapter20, RowChapter21;

	/**
	 * Only delegates to the superclass; all setup happens in onCreateView.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Also only delegates; it is called after onCreateView, so the rows are already wired by then.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; with true, inflate would return the container instead of the new
		// layout.
		View v = inflater.inflate(R.layout.chapters_activity_layout, container,
				false);
		
		// Each lookup must find its id in chapters_activity_layout. A missing id leaves the field
		// null, and the matching setOnClickListener call below then throws a NullPointerException,
		// so the view is never created.
		RowChapter1 = (TableRow) v.findViewById(R.id.RowChapter1);
		RowChapter2 = (TableRow) v.findViewById(R.id.RowChapter2);
		RowChapter3 = (TableRow) v.findViewById(R.id.RowChapter3);
		RowChapter4 = (TableRow) v.findViewById(R.id.RowChapter4);
		RowChapter5 = (TableRow) v.findViewById(R.id.RowChapter5);
		RowChapter6 = (TableRow) v.findViewById(R.id.RowChapter6);
		RowChapter7 = (TableRow) v.findViewById(R.id.RowChapter7);
		RowChapter8 = (TableRow) v.findViewById(R.id.RowChapter8);
		RowChapter9 = (TableRow) v.findViewById(R.id.RowChapter9);
		RowChapter10 = (TableRow) v.findViewById(R.id.RowChapter10);
		RowChapter11 = (TableRow) v.findViewById(R.id.RowChapter11);
		RowChapter12 = (TableRow) v.findViewById(R.id.RowChapter12);
		RowChapter13 = (TableRow) v.findViewById(R.id.RowChapter13);
		RowChapter14 = (TableRow) v.findViewById(R.id.RowChapter14);
		RowChapter15 = (TableRow) v.findViewById(R.id.RowChapter15);
		RowChapter16 = (TableRow) v.findViewById(R.id.RowChapter16);
		RowChapter17 = (TableRow) v.findViewById(R.id.RowChapter17);
		RowChapter18 = (TableRow) v.findViewById(R.id.RowChapter18);
		RowChapter19 = (TableRow) v.findViewById(R.id.RowChapter19);
		RowChapter20 = (TableRow) v.findViewById(R.id.RowChapter20);
		RowChapter21 = (TableRow) v.findViewById(R.id.RowChapter21);
		
		// Copy the bundled PDF from the assets into internal storage once.
		final File pdffile = new File(getActivity().getFilesDir()
				+ "/MasteringPsychiatry.pdf");
		// Only existence is checked, so once a copy is in place it is reused for every later view
		// creation and is never refreshed from the assets.
		if (!pdffile.exists()) {
			AssetManager assetManager = getActivity().getAssets();
			try {
				InputStream inputStream = assetManager
						.open("MasteringPsychiatry.pdf");

				// The buffer is sized from available(), and readFully throws an EOFException,
				// itself an IOException, if the stream ends before the buffer is full, which sends
				// that case to the catch block below.
				int size = inputStream.available();
				byte[] buffer = new byte[size];
				new DataInputStream(inputStream).readFully(buffer);
				inputStream.close();

				// FileOutputStream creates the target or truncates an existing one, and the whole
				// buffer goes out in one write; a failure here leaves a partly written copy that
				// the catch block deletes.
				FileOutputStream fos = new FileOutputStream(pdffile);
				fos.write(buffer);
				fos.close();
			} catch (IOException e) {
				// An IOException is logged and a partial copy is removed, so the next view creation
				// copies again. The rows below are still wired to this path.
				pdffile.delete();
				e.printStackTrace();
			}
			
		}
		
		// Each row listener builds the same explicit intent for MuPDFActivity: the path becomes
		// the intent data with ACTION_VIEW, and the start page goes in the "pagenumber" extra,
		// which is 13 for RowChapter1.
		RowChapter1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Uri.parse on a bare absolute path yields a Uri with no scheme, whose path is the
				// file path itself, under getFilesDir() and ending in /MasteringPsychiatry.pdf.
				Uri uri = Uri.parse(pdffile.getPath());

				// The explicit component selects MuPDFActivity directly, so the action and data
				// set below describe the request rather than decide which activity handles it.
				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 13);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);

			}
		});

		RowChapter2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 22);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);

			}
		});

		RowChapter3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 31);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 64);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		// Page values rise strictly with the row number, from 13 for RowChapter1 to 348 for
		// RowChapter21. Adding a chapter means adding a row to the layout, a field, a findViewById
		// call and a listener like these.
		RowChapter5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 98);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 122);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);

			}
		});

		RowChapter7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 143);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 169);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 182);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);

			}
		});

		// The listeners are anonymous inner classes, so each keeps a reference to this fragment
		// and calls its getActivity() and startActivity() at tap time, not when attached.
		RowChapter10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 195);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 207);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 217);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 226);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);

			}
		});

		RowChapter14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 240);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		// Gaps between consecutive values vary, from 240 for RowChapter14 to 264 here against 9
		// between RowChapter2 and RowChapter3, so no formula on the row index gives them; each
		// listener carries its own literal.
		RowChapter15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 264);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 284);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 310);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 318);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter19.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 324);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		RowChapter20.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 329);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		// RowChapter21 is the last row and sends 348, the highest page value in this table.
		RowChapter21.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(pdffile.getPath());

				Intent intent = new Intent(getActivity(), MuPDFActivity.class);
				intent.putExtra("pagenumber", 348);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});

		// The returned view, with every listener attached, becomes the fragment's content; the
		// listeners stay reachable through the rows of this view.
		return v;
	}

}
