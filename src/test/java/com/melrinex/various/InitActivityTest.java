/*
 * Robolectric tests of the home screen. Each tile must start its own screen, the corner buttons
 * open the about dialog and share, back asks before leaving, and feedback reaches the feedback
 * service. Share and feedback are checked through ShadowLog entries under the service names, so
 * those calls must log what the assertions expect.
 */
package com.melrinex.various;

import static com.melrinex.various.Screens.back;
import static com.melrinex.various.Screens.click;
import static com.melrinex.various.Screens.confirm;
import static com.melrinex.various.Screens.dialog;
import static com.melrinex.various.Screens.message;
import static com.melrinex.various.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melrinex.various.activity.CharacteColorActivity;
import com.melrinex.various.activity.TrueLoveActivity;
import com.melrinex.various.activity.WhoIsActivity;
import com.melrinex.various.activity.gongxinji.GongxinjiActivity;
import com.melrinex.various.activity.princess.PrincessActivity;
import com.melrinex.various.activity.worry.WorryActivity;
import com.melrinex.various.activity.xiyouji.XiyoujiActivity;
import com.melrinex.various.activity.zhenhuan.ZhenhuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import name.wwd.various.base.GenericMoreActivity;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

	@Test
	public void tilesOpenTheirScreensAboutAndBackAsks() {
		InitActivity home = start(InitActivity.class);
		int[] tiles = { R.id.button_who_is, R.id.button_character_color, R.id.button_true_love,
				R.id.button_worry, R.id.button_zhenhuan, R.id.button_psychosis, R.id.button_princess,
				R.id.button_gongxinji, R.id.button_xiyouji, R.id.button_various };
		Class<?>[] screens = { WhoIsActivity.class, CharacteColorActivity.class, TrueLoveActivity.class,
				WorryActivity.class, ZhenhuanActivity.class, PsychosisActivity.class, PrincessActivity.class,
				GongxinjiActivity.class, XiyoujiActivity.class, GenericMoreActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			click(home, tiles[i]);
			// getNextStartedActivity removes the intent it returns, so each step sees only the
			// intent its own click started.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}

		click(home, R.id.button_top_right);
		assertEquals(home.getString(R.string.about_app), message(dialog()));

		back(home);
		assertEquals("是否退出程序？", message(dialog()));
		// The question dialog alone must not finish the screen; only confirming it does.
		assertFalse(home.isFinishing());
		confirm(dialog());
		assertTrue(home.isFinishing());
	}

	@Test
	public void shareHandsAPngOfTheWindowToTheShareService() {
		InitActivity home = start(InitActivity.class);
		byte[] picture = home.GetCurrentImage();
		// In a PNG file, bytes 1 to 3 spell PNG after the first byte of the signature.
		assertEquals("PNG", new String(Arrays.copyOfRange(picture, 1, 4)));
		click(home, R.id.button_top_left);
		// The log line must carry the share text and the same byte count, tying the tile to what
		// GetCurrentImage returns.
		assertEquals("share \"我正在使用各种测试\" with a picture of " + picture.length + " bytes",
				ShadowLog.getLogsForTag("UMSnsService").get(0).msg);
	}

	@Test
	public void feedbackTileOpensTheFeedbackService() {
		InitActivity home = start(InitActivity.class);
		click(home, R.id.button_feedback);
		// Index 1 expects one earlier entry under that tag before the one the feedback click
		// writes.
		assertEquals("openUmengFeedbackSDK from " + InitActivity.class.getName(),
				ShadowLog.getLogsForTag("UMFeedbackService").get(1).msg);
	}
}
