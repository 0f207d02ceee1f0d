/*
 * Lets the user type text and style it with a font chosen from a dialog list of bundled assets and
 * a colour from a picker dialog. A font pick flows from the list position through fontstyle_asset
 * into a freshly loaded Typeface that is applied to the edit field. Done hides the keyboard and
 * moves on to FirstActivity only when the text is non-empty; otherwise a toast asks for text.
 */
package com.gardator.phototext;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Text editor where the user picks a font and colour. The colour, text and typeface are static, so
 * they outlive this instance. Done stores the text and opens FirstActivity.
 */
public class TextActivity extends ActionBarActivity {

	EditText text_edt;
	ImageButton font_style_but, font_color_but;
	LinearLayout font_style_lay;
	Gallery font_style_ga, font_size_ga;
	/**
	 * Being static, a colour chosen here persists across new instances; it stays black until onOk
	 * replaces it.
	 */
	static int textcolor = Color.BLACK;
	/**
	 * Null until Done is first pressed; each Done overwrites it, even with an empty string.
	 */
	static String edit_text_str;
	static Typeface externalFont;
	/**
	 * Parallel to fontstyle_asset: index i names the font file at index i. Keep both arrays the
	 * same length and order.
	 */
	String[] fontstyle_name = { "Algerian", "Amadeus", "Bonnet",
			"Butcherman", "Dancing Script", "Feed The Bears", "Great Vibes",
			"Harrington", "Jennifer", "Jokerman", "Molten", "Otaku Rant",
			"Samys Bookified Tuffy", "Vtks Fresh Mint", "ZnikomitNo25" };

	String[] fontstyle_asset = { "ALGER.TTF", "AMADEUS.TTF", "Bonnet.ttf",
			"Butcherman-Regular.ttf", "Dancing Script.ttf",
			"Feed The Bears.ttf", "GreatVibes-Regular.ttf", "HARNGTON.TTF",
			"jennifer.ttf", "JOKERMAN.TTF", "molten.ttf", "Otaku Rant.ttf",
			"SamysBookifiedTuffy.ttf", "Vtks Fresh Mint.ttf", "ZnikomitNo25.otf" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textsyles);
		setToolBar();
		text_edt = (EditText) findViewById(R.id.text_edt);
		font_style_but = (ImageButton) findViewById(R.id.font_style_but);
		font_color_but = (ImageButton) findViewById(R.id.font_color_but);
		// externalFont holds the first asset's typeface before any pick, but it is not applied to
		// text_edt here, so the field keeps its layout font until the user picks one.
		externalFont = Typeface.createFromAsset(getAssets(),
				fontstyle_asset[0]);

		font_style_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A new dialog is built on every tap, each with its own item listener bound to
					// that dialog so the listener can dismiss it.
					final Dialog dialog = new Dialog(TextActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_list);
					DisplayMetrics displayMetrics = getResources()
							.getDisplayMetrics();
					// Ninety percent of the screen width, multiplying before dividing so integer
					// division loses little: 1080 px gives 97200 / 100 = 972 px.
					int width = (displayMetrics.widthPixels * 90 / 100);
					RelativeLayout relativeLayout = (RelativeLayout) dialog
							.findViewById(R.id.dialog_lyt);
					relativeLayout.getLayoutParams().width = width;
					ListView dialog_list = (ListView) dialog
							.findViewById(R.id.dialog_list);
					// The one listAdptr is shared by every dialog and loads each row's typeface
					// from assets as the row is drawn.
					dialog_list.setAdapter(listAdptr);

					dialog_list
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View v, int position, long id) {
									try {
										// The list position indexes fontstyle_asset directly,
										// which relies on the two arrays being parallel.
										externalFont = Typeface.createFromAsset(
												getAssets(),
												fontstyle_asset[position]);
										text_edt.setTypeface(externalFont);
										// Dismiss comes after the typeface is set, so if loading
										// throws, the dialog stays open and the error is only
										// logged.
										dialog.dismiss();
									} catch (Exception ex) {
										Log.e("dialog_list: ", ex + "");
									}

								}
							});

					dialog.show();

				} catch (Exception ex) {
					Log.e("font_style_but: ", ex + "");
				}

			}
		});
		font_color_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				colorpicker();

			}
		});

	}

	private void setToolBar() {
		try {
			// Any failure in this setup, such as a missing toolbar view, is logged and onCreate
			// carries on.
			Toolbar toolbar = (Toolbar) findViewById(R.id.layoutToolbar);
			toolbar.setTitle(getString(R.string.app_name));
			toolbar.setTitleTextColor(getResources().getColor(
					android.R.color.white));
			toolbar.setNavigationIcon(R.drawable.ic_back);
			// Making the toolbar the support action bar is what lets onCreateOptionsMenu put the
			// Done item on it.
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		} catch (Exception ex) {
			Log.e("setToolBar: ", ex + "");
		}
	}

	public void colorpicker() {

		// The picker always opens on green, not on the current textcolor.
		AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, Color.GREEN,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {

						// The static field is what outlives the activity; setTextColor only
						// colours this screen's field.
						textcolor = color;
						text_edt.setTextColor(color);
                                                
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}
				});

		colorDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_text_done, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			switch (item.getItemId()) {
			case R.id.action_doneText:
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(text_edt.getWindowToken(), 0);

				// Stored even when empty, so an empty Done clears any earlier text.
				edit_text_str = text_edt.getText().toString();

				if (edit_text_str.length() > 0) {
					Intent intmain = new Intent(TextActivity.this,
							FirstActivity.class);
					// This activity is not finished here, so back from FirstActivity returns to
					// this screen.
					startActivity(intmain);
				} else {
					Toast.makeText(TextActivity.this, "Enter text",
							Toast.LENGTH_SHORT).show();
				}

				break;

			default:
				break;
			}
		} catch (Exception ex) {
			Log.e("onOptionsItemSelected: ", ex + "");
		}
		// Every item, Done included, falls through to the superclass result instead of returning
		// true.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each row shows the word Font drawn in the asset at its position; getItem and getItemId carry
	 * no data.
	 */
	public class FontStyleAdapter extends BaseAdapter {
		Context ctx;

		public FontStyleAdapter(TextActivity textActivity) {
			ctx = textActivity;
		}

		@Override
		public int getCount() {

			return fontstyle_asset.length;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView text = new TextView(ctx);
			text.setText("Font");
			String assetPath = fontstyle_asset[position];
			text.setTextSize(20);
			text.setPadding(5, 5, 5, 5);
			text.setBackgroundColor(Color.WHITE);

			// A fresh Typeface is loaded from assets for every row drawn, with no caching.
			Typeface tf = Typeface.createFromAsset(ctx.getAssets(), assetPath);
			text.setTypeface(tf);
			return text;
		}

	}

	private BaseAdapter listAdptr = new BaseAdapter() {

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored and a new row inflated each time, which is what the
			// ViewHolder lint suppression covers.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.text_style_list_row, null);
			TextView tvDialogList_row = (TextView) convertView
					.findViewById(R.id.tvDialogList_row);

			tvDialogList_row.setText(fontstyle_name[position]);
			tvDialogList_row.setTypeface(Typeface.createFromAsset(
					parent.getContext().getAssets(),
					fontstyle_asset[position]));

			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			// Returns the display name, while the item listener loads the font by position from
			// fontstyle_asset.
			return fontstyle_name[position];
		}

		@Override
		public int getCount() {
			// The count comes from fontstyle_name, so fontstyle_asset must be at least as long
			// or getView goes out of bounds.
			return fontstyle_name.length;
		}
	};
}
