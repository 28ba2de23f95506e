/*
 * Test helpers that drive Robolectric activities the way a user would. Each action that can post
 * work (click, back, confirm) ends by idling the main looper, so its effects are in place before
 * the caller asserts. next builds the activity that the previous one started, so a test walks
 * through the app by chaining click and next. The quiz helpers expect a RadioGroup with id answer
 * and a button with id next.
 */
package com.melrinex.various;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app's screens as a user would: taps, answers and the screens that they open.
 */
public final class Screens {

	/**
	 * Builds the activity and takes it through setup (create, start, resume), so it is returned
	 * ready for input.
	 */
	public static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Starts the screen that from asked for last, with the intent that it was given.
	 */
	public static Activity next(Activity from) {
		// Idles first so that a start posted by the last action has happened before the started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Takes one started intent off the shadow's record, so a second call for the same start
		// finds none and fails the assertion.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		try {
			// Needs an explicit intent: the component's class name is loaded, and asSubclass
			// throws ClassCastException if it is not an Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The intent is passed on, so getIntent() and its extras in the new screen are what
			// from sent.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// A class name that cannot be loaded fails the test instead of surfacing as a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	/**
	 * The click runs synchronously, then the idle lets posted work such as toasts, dialogs and
	 * started screens land.
	 */
	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks the answer at this position and taps next.
	 */
	public static void answer(Activity quiz, int position) {
		((RadioGroup) quiz.findViewById(R.id.answer)).getChildAt(position).performClick();
		// position counts every child of the group, so 1 picks the second; click then idles, so
		// the next question or the quiz's end is in place on return.
		click(quiz, R.id.next);
	}

	/**
	 * Maps the checked id back to a child index, the inverse of answer; with nothing checked the
	 * id is -1, findViewById gives null and the result is -1.
	 */
	public static int checkedPosition(Activity quiz) {
		RadioGroup group = (RadioGroup) quiz.findViewById(R.id.answer);
		return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
	}

	/**
	 * The view must be a TextView; the text becomes a String so styled text still compares with
	 * equals.
	 */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Only a key-down is sent, to the activity's onKeyDown; the idle makes a dialog it shows
	 * current.
	 */
	public static void back(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The latest dialog shown, or null if none; a dialog of another kind fails the cast.
	 */
	public static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	public static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/**
	 * The idle lets the positive listener's effects, such as a finish or a new screen, take hold.
	 */
	public static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
