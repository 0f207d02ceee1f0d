package com.gardator.phototext;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text that TextActivity's Done stored, in the colour and typeface picked there.
 */
public class FirstActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		TextView tvText = (TextView) findViewById(R.id.tvText);
		tvText.setText(TextActivity.edit_text_str);
		tvText.setTextColor(TextActivity.textcolor);
		tvText.setTypeface(TextActivity.externalFont);
	}
}
