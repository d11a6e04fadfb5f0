/*
 * Hosts one content area, contentLayout, below a bar of six image buttons, and swaps the fragment
 * shown there. Startup and the home button commit a HomeActivity fragment without a back-stack
 * entry. The other five buttons first clear the back stack and then commit their fragment with
 * exactly one entry, so Back from any of those sections returns to Home. videoRowClicked
 * separately starts VideoActivity with a row-specific "videoID" string.
 */
package com.zallenix.psychiatry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class MainActivity extends FragmentActivity {

	/**
	 * The buttons are looked up once in onCreate and kept only so that their listeners can be set
	 * there.
	 */
	ImageButton bookBtn, homeBtn, vidBtn, assignBtn, quizBtn, pointBtn;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Button
		bookBtn = (ImageButton) findViewById(R.id.top_book_button);
		homeBtn = (ImageButton) findViewById(R.id.top_home_button);
		vidBtn = (ImageButton) findViewById(R.id.top_video_button);
		assignBtn = (ImageButton) findViewById(R.id.top_assgn_button);
		quizBtn = (ImageButton) findViewById(R.id.top_quiz_button);
		pointBtn = (ImageButton) findViewById(R.id.top_website_button);

		// show Home by default
		getSupportFragmentManager().popBackStack(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		// Home is committed without addToBackStack, so it forms the base state that Back returns
		// to; when the activity is recreated, onCreate runs again and this replace puts a fresh
		// Home in place of whatever was restored.
		HomeActivity f1 = new HomeActivity();
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.contentLayout, f1);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();

		// Each section button follows the same pattern: clear the stack, replace, then push one
		// entry. For example, tapping Chapters and then Videos pops the Chapters entry, which
		// restores Home, then replaces Home with VideoListFragment under a new entry, so a single
		// Back shows Home, not Chapters.
		bookBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				ChaptersActivity f1 = new ChaptersActivity();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();

			}
		});
		// Unlike the other buttons, this one adds no back-stack entry, so after tapping it the
		// stack is empty and Back leaves the activity instead of returning to a previous section.
		homeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				HomeActivity f1 = new HomeActivity();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.commit();

			}
		});

		vidBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				VideoListFragment f1 = new VideoListFragment();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();

			}
		});

		assignBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				AssgnFragment f1 = new AssgnFragment();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();

			}
		});
		quizBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				QuizFragment f1 = new QuizFragment();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();

			}
		});

		// The last of the five section buttons; it repeats the clear, replace and single-entry
		// push with PointInTimeFragment as the target.
		pointBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSupportFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				PointInTimeFragment f1 = new PointInTimeFragment();
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.replace(R.id.contentLayout, f1);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();

			}
		});
	}

	/**
	 * Picks a fixed "videoID" string from the id of the tapped view and starts VideoActivity with
	 * it. A public method taking one View is the shape that a layout's android:onClick attribute
	 * can call. An id that matches no case starts nothing, and the prepared intent is simply
	 * dropped.
	 */
	public void videoRowClicked(View v) {
		Intent i = new Intent(MainActivity.this, VideoActivity.class);
		switch (v.getId()) {

		// For example, tapping video_row1 sends "68936267". The ids are put as Strings, so reading
		// them on the receiving side with an int getter would return its default instead.
		case R.id.video_row1:
			i.putExtra("videoID", "68936267");
			startActivity(i);
			break;

		case R.id.video_row2:
			i.putExtra("videoID", "68935567");
			startActivity(i);
			break;

		case R.id.video_row3:
			i.putExtra("videoID", "68935566");
			startActivity(i);
			break;

		case R.id.video_row4:
			i.putExtra("videoID", "68935565");
			startActivity(i);
			break;

		case R.id.video_row5:
			i.putExtra("videoID", "68935564");
			startActivity(i);
			break;

		case R.id.video_row6:
			i.putExtra("videoID", "68935563");
			startActivity(i);
			break;

		case R.id.video_row7:
			i.putExtra("videoID", "68933299");
			startActivity(i);
			break;

		case R.id.video_row8:
			i.putExtra("videoID", "68933297");
			startActivity(i);
			break;

		case R.id.video_row9:
			i.putExtra("videoID", "68933296");
			startActivity(i);
			break;

		case R.id.video_row10:
			i.putExtra("videoID", "68933295");
			startActivity(i);
			break;

		case R.id.video_row11:
			i.putExtra("videoID", "68933294");
			startActivity(i);
			break;

		// Values are not sorted by row; video_row12 sends "68204095" and video_row13 sends
		// "69403022", so no id can be derived from a row's position.
		case R.id.video_row12:
			i.putExtra("videoID", "68204095");
			startActivity(i);
			break;

		case R.id.video_row13:
			i.putExtra("videoID", "69403022");
			startActivity(i);
			break;

		case R.id.video_row14:
			i.putExtra("videoID", "69402314");
			startActivity(i);
			break;

		case R.id.video_row15:
			i.putExtra("videoID", "69402312");
			startActivity(i);
			break;

		case R.id.video_row16:
			i.putExtra("videoID", "69402311");
			startActivity(i);
			break;

		case R.id.video_row17:
			i.putExtra("videoID", "69402310");
			startActivity(i);
			break;

		case R.id.video_row18:
			i.putExtra("videoID", "69402309");
			startActivity(i);
			break;

		case R.id.video_row19:
			i.putExtra("videoID", "69376056");
			startActivity(i);
			break;

		case R.id.video_row20:
			i.putExtra("videoID", "69376055");
			startActivity(i);
			break;

		case R.id.video_row21:
			i.putExtra("videoID", "73067739");
			startActivity(i);
			break;

		case R.id.video_row22:
			i.putExtra("videoID", "73067738");
			startActivity(i);
			break;

		case R.id.video_row23:
			i.putExtra("videoID", "73067737");
			startActivity(i);
			break;

		case R.id.video_row24:
			i.putExtra("videoID", "73067562");
			startActivity(i);
			break;

		case R.id.video_row25:
			i.putExtra("videoID", "73067560");
			startActivity(i);
			break;

		case R.id.video_row26:
			i.putExtra("videoID", "69373264");
			startActivity(i);
			break;

		case R.id.video_row27:
			i.putExtra("videoID", "69373265");
			startActivity(i);
			break;

		case R.id.video_row28:
			i.putExtra("videoID", "69373266");
			startActivity(i);
			break;

		case R.id.video_row29:
			i.putExtra("videoID", "69373267");
			startActivity(i);
			break;

		case R.id.video_row30:
			i.putExtra("videoID", "69373270");
			startActivity(i);
			break;

		case R.id.video_row31:
			i.putExtra("videoID", "69373726");
			startActivity(i);
			break;

		case R.id.video_row32:
			i.putExtra("videoID", "69373801");
			startActivity(i);
			break;

		case R.id.video_row33:
			i.putExtra("videoID", "69373803");
			startActivity(i);
			break;

		case R.id.video_row34:
			i.putExtra("videoID", "69373804");
			startActivity(i);
			break;

		case R.id.video_row35:
			i.putExtra("videoID", "69373805");
			startActivity(i);
			break;

		case R.id.video_row36:
			i.putExtra("videoID", "69373806");
			startActivity(i);
			break;

		case R.id.video_row37:
			i.putExtra("videoID", "69374024");
			startActivity(i);
			break;

		case R.id.video_row38:
			i.putExtra("videoID", "69374025");
			startActivity(i);
			break;

		case R.id.video_row39:
			i.putExtra("videoID", "69374026");
			startActivity(i);
			break;

		case R.id.video_row40:
			i.putExtra("videoID", "69374027");
			startActivity(i);
			break;

		case R.id.video_row41:
			i.putExtra("videoID", "69374028");
			startActivity(i);
			break;

		case R.id.video_row42:
			i.putExtra("videoID", "69374725");
			startActivity(i);
			break;

		// video_row43 is the last case, so a row added to the layout needs its own case here or
		// its taps will match nothing and start no activity.
		case R.id.video_row43:
			i.putExtra("videoID", "69374724");
			startActivity(i);
			break;
		}
	}
	
}
