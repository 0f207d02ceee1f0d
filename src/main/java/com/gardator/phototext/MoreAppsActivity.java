/*
 * Reuses the exit screen's layout as a plain list of four link tiles, with its Yes/No buttons and
 * prompt text hidden. Each tile opens its string-resource link in whatever app handles it, and
 * back simply closes the screen.
 */
package com.gardator.phototext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class MoreAppsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		findViewById(R.id.app_layout1).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout2).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout3).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout4).setOnClickListener(mClickListener);
		// Hiding these two views, rather than using a separate layout, leaves the four tile ids
		// identical to ExitActivity's.
		findViewById(R.id.lytYesNoBtns).setVisibility(View.GONE);
		findViewById(R.id.textView1).setVisibility(View.GONE);

	}

	

	@Override
	public void onBackPressed() {
		finish();
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				String uri = null;
				if (v.getId() == R.id.app_layout1) {
					uri = getResources().getString(R.string.str_more_link1);
				} else if (v.getId() == R.id.app_layout2) {
					uri = getResources().getString(R.string.str_house1_link);
				} else if (v.getId() == R.id.app_layout3) {
					uri = getResources().getString(R.string.str_more_link3);
				} else if (v.getId() == R.id.app_layout4) {
					uri = getResources().getString(R.string.str_house2_link);
				}

				// If no tile id matched, uri is null, and that or any failure to open the link
				// ends in the catch, which only prints the trace.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

}
