/*
 * Tests the text editor under Robolectric: its toolbar title, the font list dialog, the colour
 * picker, Done with and without text, and that no static field keeps a View after the editor is
 * destroyed. setUp builds a fresh editor for each test. Done hands the text, colour and typeface
 * on through TextActivity's static fields, which FirstActivity reads. The Done test therefore
 * builds FirstActivity from the started intent in the same process and checks that all three carry
 * over.
 */
package com.gardator.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The text editor: its toolbar, font list, colour picker and Done. */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
	/**
	 * This is the opaque ARGB green that the picker's OK is expected to give when it starts from
	 * its initial state.
	 */
	private static final int GREEN = 0xff00ff00;
	private TextActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(TextActivity.class).setup().get();
	}

	/**
	 * Opens the picker and clicks one of its buttons. Idling the main looper runs any work the
	 * click posted, so the asserts that follow see the result.
	 */
	private void pickColour(int button) {
		activity.findViewById(R.id.font_color_but).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void toolbarIsTheActionBarTitledWithTheAppName() {
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.layoutToolbar);
		assertEquals("Photo Text", toolbar.getTitle().toString());
		assertEquals("Photo Text", activity.getSupportActionBar().getTitle()
				.toString());
	}

	@Test
	public void fontDialogListsEveryFontInItsTypefaceAndAPickSetsIt() {
		activity.findViewById(R.id.font_style_but).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
		ListAdapter adapter = list.getAdapter();
		// Fifteen rows are expected, each showing its fontstyle_name entry in the same order.
		assertEquals(15, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView row = (TextView) adapter.getView(i, null, list);
			assertEquals(activity.fontstyle_name[i], row.getText().toString());
		}
		// Picking row 4 should put externalFont on the editor and dismiss the dialog.
		list.performItemClick(adapter.getView(4, null, list), 4, 4);
		assertSame(TextActivity.externalFont, activity.text_edt.getTypeface());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void colourPickerOkSetsTheTextColourAndCancelLeavesIt() {
		// Cancel runs first, so the colour it is compared with comes from the untouched editor.
		int before = activity.text_edt.getCurrentTextColor();
		pickColour(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(before, activity.text_edt.getCurrentTextColor());
		pickColour(DialogInterface.BUTTON_POSITIVE);
		assertEquals(GREEN, activity.text_edt.getCurrentTextColor());
	}

	@Test
	public void doneWithEmptyTextShowsToastAndStays() {
		// With the editor empty, Done shows a toast and starts nothing; getNextStartedActivity
		// then returns null.
		shadowOf(activity).clickMenuItem(R.id.action_doneText);
		assertEquals("Enter text", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void doneWithTextHidesKeyboardAndFirstActivityShowsIt() {
		// The colour is picked before the text is typed, so Done stores GREEN.
		pickColour(DialogInterface.BUTTON_POSITIVE);
		activity.text_edt.setText("Hello");
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so finding it hidden afterwards proves that Done hid it.
		imm.showSoftInput(activity.text_edt, 0);
		shadowOf(activity).clickMenuItem(R.id.action_doneText);
		assertFalse(shadowOf(imm).isSoftInputVisible());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FirstActivity.class.getName(), next.getComponent()
				.getClassName());
		// FirstActivity reads TextActivity's statics when it is created, so it shows what Done
		// just stored.
		TextView shown = (TextView) Robolectric
				.buildActivity(FirstActivity.class, next).setup().get()
				.findViewById(R.id.tvText);
		assertEquals("Hello", shown.getText().toString());
		assertEquals(GREEN, shown.getCurrentTextColor());
		assertSame(TextActivity.externalFont, shown.getTypeface());
	}

	@Test
	public void destroyedEditorLeavesNoViewInAStaticField() throws Exception {
		// A separate editor is built and destroyed. Every static field is then read by reflection,
		// with private fields made accessible. The test fails, naming the field, if any of them
		// holds a View; a null field passes.
		Robolectric.buildActivity(TextActivity.class).setup().destroy();
		for (Field field : TextActivity.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				assertFalse(field.getName(), field.get(null) instanceof View);
			}
		}
	}
}
