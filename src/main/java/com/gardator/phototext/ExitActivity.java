/*
 * Shows a screen asking whether to leave, with four tiles that each open a link from string
 * resources in whatever app handles it. Yes finishes the screen. No opens LaunchActivity and then
 * finishes. The back key is swallowed, so these two buttons are the way out.
 */
package com.gardator.phototext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class ExitActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		findViewById(R.id.app_layout1).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout2).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout3).setOnClickListener(mClickListener);
		findViewById(R.id.app_layout4).setOnClickListener(mClickListener);
		findViewById(R.id.btnYes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.btnNo).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(ExitActivity.this,
								LaunchActivity.class));
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {

	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				String uri = null;
				// A view outside the four checked ids leaves uri null, so the parse or start that
				// follows fails inside the try.
				if (v.getId() == R.id.app_layout1) {
					uri = getResources().getString(R.string.str_more_link1);
				} else if (v.getId() == R.id.app_layout2) {
					uri = getResources().getString(R.string.str_house1_link);
				} else if (v.getId() == R.id.app_layout3) {
					uri = getResources().getString(R.string.str_more_link3);
				} else if (v.getId() == R.id.app_layout4) {
					uri = getResources().getString(R.string.str_house2_link);
				}

				// Failures such as no installed app able to handle the link are caught below and
				// only printed, so the screen stays as it was.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

}
