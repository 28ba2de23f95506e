/*
 * Robolectric tests of the fixed-order quizzes and other screens the home screen opens. They cover
 * the age dialog's input checks, answers kept when going back, scoring of the summed and
 * colour-tally quizzes, the wealth dialog, early endings, score bands, picture fallbacks, the
 * psychosis list and when back asks. Most go through the Screens helpers. The score-band check
 * instead builds ResultZhenhuanActivity directly with a result extra.
 */
package com.melrinex.various;

import static com.melrinex.various.Screens.answer;
import static com.melrinex.various.Screens.back;
import static com.melrinex.various.Screens.checkedPosition;
import static com.melrinex.various.Screens.click;
import static com.melrinex.various.Screens.confirm;
import static com.melrinex.various.Screens.dialog;
import static com.melrinex.various.Screens.message;
import static com.melrinex.various.Screens.next;
import static com.melrinex.various.Screens.start;
import static com.melrinex.various.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrinex.various.activity.CharacteColorActivity;
import com.melrinex.various.activity.PsyAgeActivity;
import com.melrinex.various.activity.ResultTrueLoveActivity;
import com.melrinex.various.activity.TrueLoveActivity;
import com.melrinex.various.activity.wealth.ResultWealthActivity;
import com.melrinex.various.activity.worry.ResultWorryActivity;
import com.melrinex.various.activity.worry.WorryActivity;
import com.melrinex.various.activity.zhenhuan.ResultZhenhuanActivity;
import com.melrinex.various.activity.zhenhuan.ZhenhuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's quizzes with a fixed order of questions, as the home screen starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private static String ageDialogSays(String age) {
		// Types the age and confirms, then expects a new dialog that is showing, so a rejected age
		// opens the dialog again; returns the toast that gives the reason.
		AlertDialog asked = dialog();
		((EditText) asked.findViewById(R.id.shijinianling)).setText(age);
		confirm(asked);
		assertNotSame(asked, dialog());
		assertTrue(dialog().isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void ageDialogTurnsAwayWhatIsNotAnAgeFromOneToAHundred() {
		InitActivity home = start(InitActivity.class);
		click(home, R.id.button_psy_age);
		// Empty, fractional, below-one and over-a-hundred inputs are each turned away with their
		// own toast.
		assertEquals("请输入年龄", ageDialogSays(""));
		assertEquals("请输入整数年龄", ageDialogSays("2.5"));
		assertEquals("您这年龄也小了点", ageDialogSays("0"));
		assertEquals("您也忒老了", ageDialogSays("101"));
		// After four rejections no screen has started.
		assertNull(shadowOf(home).getNextStartedActivity());

		((EditText) dialog().findViewById(R.id.shijinianling)).setText("30");
		confirm(dialog());
		assertEquals(PsyAgeActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// An accepted age is stored on the application object, which the age quiz uses.
		assertEquals(30, ((MyApp) home.getApplication()).shijinianling);
	}

	@Test
	public void psyAgeKeepsAnswersAndSumsThemIntoTheResult() {
		((MyApp) RuntimeEnvironment.getApplication()).shijinianling = 30;
		PsyAgeActivity quiz = start(PsyAgeActivity.class);
		// Pressing next with nothing checked only shows a toast.
		click(quiz, R.id.next);
		assertEquals("请选择一个答案", ShadowToast.getTextOfLatestToast());
		answer(quiz, 1);
		click(quiz, R.id.last);
		// Going back restores the earlier choice at position 1.
		assertEquals(1, checkedPosition(quiz));
		click(quiz, R.id.next);
		for (int i = 1; i < 30; i++) {
			answer(quiz, 0);
		}
		// question 1 gives 1; of the rest, only the nine ageing questions give 1 for their first answer
		Activity result = next(quiz);
		assertEquals("你的心理年龄10岁", text(result, R.id.xinlinianling));
		// The difference is mental age minus real age: 10 - 30 = -20.
		assertEquals("与实际年龄相差-20岁", text(result, R.id.xiangcha));
		assertEquals("幼稚度96.0%", text(result, R.id.youzhi));
		// The percentages are float values printed as they are, hence digits like 3.5714288.
		assertEquals("成熟度3.5714288%", text(result, R.id.chengshu));
		assertEquals("老化度25.0%", text(result, R.id.laohua));
	}

	@Test
	public void characterColourReversesFromQuestion16AndNamesTheTwoLeadingColours() {
		CharacteColorActivity quiz = start(CharacteColorActivity.class);
		// Questions 1 to 10 at position 1 add 10 to blue, and 11 to 15 at position 0 add 5 to red.
		for (int i = 0; i < 15; i++) {
			answer(quiz, i < 10 ? 1 : 0);
		}
		// From question 16 the positions count from the other end, so position 0 adds to green:
		// 15.
		for (int i = 15; i < 30; i++) {
			answer(quiz, 0);
		}
		Activity result = next(quiz);
		assertEquals("5", text(result, R.id.red));
		assertEquals("10", text(result, R.id.blue));
		assertEquals("0", text(result, R.id.yellow));
		assertEquals("15", text(result, R.id.green));
		// Green 15 and blue 10 lead, so the text for that pair shows.
		assertEquals(result.getString(R.string.greenblue), text(result, R.id.char_color));
	}

	@Test
	public void characterColourOverFifteenIsThatColourAlone() {
		CharacteColorActivity quiz = start(CharacteColorActivity.class);
		for (int i = 0; i < 30; i++) {
			// Position 2 on questions 1 to 15 and position 1 on 16 to 30, which reverses to the
			// same colour, give yellow 30.
			answer(quiz, i < 15 ? 2 : 1);
		}
		Activity result = next(quiz);
		assertEquals("30", text(result, R.id.yellow));
		// Above fifteen, one colour's own text replaces a pair.
		assertEquals(result.getString(R.string.yellow), text(result, R.id.char_color));
	}

	@Test
	public void trueLoveLettersPickTheirResults() {
		int[] buttons = { R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4 };
		for (int i = 0; i < 4; i++) {
			TrueLoveActivity quiz = start(TrueLoveActivity.class);
			// Choosing letter i and pressing next must end on results[i].
			click(quiz, buttons[i]);
			click(quiz, R.id.next);
			assertEquals(ResultTrueLoveActivity.results[i], text(next(quiz), R.id.true_love_resultstr));
		}
	}

	@Test
	public void wealthDialogPicksOneOfThreeQuestionsAndItsAnswerTheResult() {
		InitActivity home = start(InitActivity.class);
		String[] questions = { "发了一笔奖金，你会怎么用？", "你最喜欢哪种颜色的钱包？", "如果中了一百万，你第一件事做什么？" };
		for (int which = 0; which < 3; which++) {
			click(home, R.id.button_wealth);
			// Picks the which-th test in the list dialog before confirming.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
			confirm(dialog());
			Activity quiz = next(home);
			assertEquals(questions[which], text(quiz, R.id.question));
			answer(quiz, 3);
			Activity result = next(quiz);
			// Results come four per test, so test which with answer position 3 is results[which *
			// 4 + 3]; test 2 gives index 11.
			assertEquals(ResultWealthActivity.results[which * 4 + 3], text(result, R.id.wealth_resultstr));

			// Again asks once more, and confirming starts on the first test.
			click(result, R.id.again);
			confirm(dialog());
			assertEquals(questions[0], text(next(result), R.id.question));
		}
		// the dialog opens on the first test again, whatever was picked before
		click(home, R.id.button_wealth);
		confirm(dialog());
		assertEquals(questions[0], text(next(home), R.id.question));
	}

	@Test
	public void worryEndsOnAnAnswerValuedZero() {
		WorryActivity quiz = start(WorryActivity.class);
		// Position 2 on the first question is valued zero and ends the quiz at once.
		answer(quiz, 2);
		assertTrue(quiz.isFinishing());
		assertEquals(ResultWorryActivity.class.getName(),
				shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

		quiz = start(WorryActivity.class);
		// Position 0 instead goes on to another question.
		answer(quiz, 0);
		assertEquals("如果一切都能重来，你最想改变的是？", text(quiz, R.id.question));
		click(quiz, R.id.last);
		assertEquals(0, checkedPosition(quiz));
		click(quiz, R.id.next);
		// Position 1 here is valued zero as well, so the quiz ends.
		answer(quiz, 1);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void zhenhuanSumsSevenAnswersIntoItsScoreBands() {
		ZhenhuanActivity quiz = start(ZhenhuanActivity.class);
		for (int i = 0; i < 7; i++) {
			answer(quiz, i < 6 ? 3 : 2);
		}
		assertEquals("甄嬛", text(next(quiz), R.id.zhenhuantext1));

		// Scores on both sides of the band edges, paired with the expected name; for example, 13
		// and 14 share a band while 12 falls in another.
		int[] edges = { 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 27, 28 };
		String[] names = { "敬妃", "祺嫔", "祺嫔", "安陵容", "安陵容", "曹琴默", "槿汐", "叶澜依", "淳贵人", "皇后",
				"华妃", "华妃", "端妃", "甄嬛", "甄嬛", "沈眉庄" };
		for (int i = 0; i < edges.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultZhenhuanActivity.class);
			// Building the result screen with a result extra tests each score without answering
			// the quiz.
			Activity result = Robolectric.buildActivity(ResultZhenhuanActivity.class,
					intent.putExtra("result", edges[i])).setup().get();
			assertEquals(names[i], text(result, R.id.zhenhuantext1));
		}
	}

	@Test
	public void resultPictureFallsBackToTheAppsIcons() throws InterruptedException {
		Activity result = start(ResultZhenhuanActivity.class);
		ImageView picture = (ImageView) result.findViewById(R.id.zhenhuanimage);
		// Checks up to 100 times, 50 ms apart, running queued UI work each time, until the
		// background load sets a picture; the load fails in the test, so the picture must end on
		// icon_net_error.
		for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.icon_net_error, shadowOf(picture.getDrawable()).getCreatedFromResId());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With every network disconnected, the no-network icon is set at once, so no waiting
		// follows.
		for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		result = start(ResultZhenhuanActivity.class);
		picture = (ImageView) result.findViewById(R.id.zhenhuanimage);
		assertEquals(R.drawable.icon_net_nonet, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void psychosisListStopsAtItsEnds() {
		PsychosisActivity list = start(PsychosisActivity.class);
		// The list opens with its about dialog already showing.
		assertEquals(list.getString(R.string.about_psychosis), message(dialog()));
		String[] names = list.getResources().getStringArray(R.array.psychosis_name);
		String[] descriptions = list.getResources().getStringArray(R.array.psychosis_description);
		assertEquals(names[0], text(list, R.id.name));
		click(list, R.id.last);
		// Pressing last on the first entry only shows a toast.
		assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
		// Thirty clicks from entry 0 go past the last index, 29, so next stops there and its label
		// changes.
		for (int i = 0; i < 30; i++) {
			click(list, R.id.next);
		}
		assertEquals(names[29], text(list, R.id.name));
		assertEquals(descriptions[29], text(list, R.id.description));
		assertEquals("已经没有了", text(list, R.id.next));
	}

	@Test
	public void backAsksOnlyWhileAQuizIsUnfinished() {
		PsyAgeActivity quiz = start(PsyAgeActivity.class);
		back(quiz);
		assertEquals("是否放弃此次测试", message(dialog()));
		confirm(dialog());
		assertTrue(quiz.isFinishing());

		// The latest dialog is still the quiz's quit dialog, kept to show that the list makes a
		// new one.
		AlertDialog before = dialog();
		PsychosisActivity list = start(PsychosisActivity.class);
		AlertDialog about = dialog();
		back(list);
		// Back on the list opens no dialog, so the latest is still the about dialog.
		assertEquals(about, dialog());
		assertFalse(before == about);
	}
}
