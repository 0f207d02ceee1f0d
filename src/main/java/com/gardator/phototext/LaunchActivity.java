package com.gardator.phototext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: Start opens the text editor, More apps the link tiles. Back opens the exit prompt
 * and closes this screen, which the prompt's No starts again.
 */
public class LaunchActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		findViewById(R.id.btnStart).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(LaunchActivity.this,
								TextActivity.class));
					}
				});
		findViewById(R.id.btnMoreApps).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(LaunchActivity.this,
								MoreAppsActivity.class));
					}
				});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}
}
