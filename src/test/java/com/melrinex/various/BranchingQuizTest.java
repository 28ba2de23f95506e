/*
 * Robolectric tests of the quizzes whose answer values name the next question. The first tests
 * drive each quiz through the Screens helpers and check where branches lead and which result
 * shows. The last two check the question documents themselves. walk explores every branch depth
 * first: it treats a numeric value as a one-based question number until lastNumbered and any other
 * value as a result. A loop, a jump past the end or an unreachable result therefore fails.
 */
package com.melrinex.various;

import static com.melrinex.various.Screens.answer;
import static com.melrinex.various.Screens.checkedPosition;
import static com.melrinex.various.Screens.click;
import static com.melrinex.various.Screens.next;
import static com.melrinex.various.Screens.start;
import static com.melrinex.various.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.melrinex.various.activity.ResultWhoIsActivity;
import com.melrinex.various.activity.WhoIsActivity;
import com.melrinex.various.activity.gongxinji.GongxinjiActivity;
import com.melrinex.various.activity.gongxinji.ResultGongxinjiActivity;
import com.melrinex.various.activity.princess.PrincessActivity;
import com.melrinex.various.activity.princess.ResultPrincessActivity;
import com.melrinex.various.activity.xiyouji.ResultXiyoujiActivity;
import com.melrinex.various.activity.xiyouji.XiyoujiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.entity.Answer;
import name.wwd.various.base.entity.Question;

/**
 * The quizzes whose answers name the next question.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchingQuizTest {

	/** Starts the quiz, answers at these positions and opens the result. */
	private static Activity take(Class<? extends Activity> quiz, int... positions) {
		Activity screen = start(quiz);
		for (int position : positions) {
			answer(screen, position);
		}
		// Each path must finish the quiz screen on its last answer, so a path with too many or too
		// few answers fails here before the result opens.
		assertTrue(screen.isFinishing());
		return next(screen);
	}

	@Test
	public void whoIsFollowsTheChosenBranchAndBackRetracesIt() {
		WhoIsActivity quiz = start(WhoIsActivity.class);
		answer(quiz, 0);
		answer(quiz, 2);
		assertEquals("你最欣赏哪种人？", text(quiz, R.id.question));
		// last retraces the branch just taken, back to the question answered at position 2, and
		// that choice is still checked.
		click(quiz, R.id.last);
		assertEquals("你最想拥有哪种本领？", text(quiz, R.id.question));
		assertEquals(2, checkedPosition(quiz));
		click(quiz, R.id.next);
		answer(quiz, 2);
		answer(quiz, 2);
		// Before the final answer, next already reads the finish text, so the quiz knows this
		// question ends it.
		assertEquals("完成测试", text(quiz, R.id.next));
		answer(quiz, 1);
		// The final answer at position 1 must show results[1] on the result screen.
		assertEquals(ResultWhoIsActivity.results[1], text(next(quiz), R.id.who_is_resultstr));
	}

	@Test
	public void princessReachesEachResult() {
		// Each row is one path of answer positions, and the rows differ only in their last two
		// answers; row i must reach results[i].
		int[][] paths = { { 2, 2, 2, 2, 0, 0 }, { 2, 2, 2, 2, 0, 1 }, { 2, 2, 2, 2, 0, 2 }, { 2, 2, 2, 2, 1, 2 } };
		for (int result = 0; result < 4; result++) {
			assertEquals(ResultPrincessActivity.results[result],
					text(take(PrincessActivity.class, paths[result]), R.id.princess_resultstr));
		}
	}

	@Test
	public void gongxinjiEndsOnALetterOnAnyQuestion() {
		// Three answers already end this quiz, so a result can come from an early question; the
		// level line and results[4] both follow from it.
		Activity result = take(GongxinjiActivity.class, 2, 0, 2);
		assertEquals("0级心计魔女刘三好", text(result, R.id.gongxinjitext1));
		assertEquals(ResultGongxinjiActivity.results[4], text(result, R.id.gongxinjitext2));
		// A six-answer path ends elsewhere, so the ending is not tied to one question number.
		result = take(GongxinjiActivity.class, 2, 2, 2, 2, 0, 1);
		assertEquals("8级心计魔女钟雪霞", text(result, R.id.gongxinjitext1));
	}

	@Test
	public void xiyoujiEndsOnALetterOnAnyQuestion() {
		// Five answers end one path and six another, with both texts checked on the second.
		assertEquals("猪八戒", text(take(XiyoujiActivity.class, 2, 2, 1, 0, 0), R.id.gongxinjitext1));
		Activity result = take(XiyoujiActivity.class, 2, 2, 2, 2, 2, 2);
		assertEquals("孙悟空", text(result, R.id.gongxinjitext1));
		assertEquals(ResultXiyoujiActivity.results[0], text(result, R.id.gongxinjitext2));
	}

	/** Walks every path from question index; from lastNumbered on every value is a result. */
	private static void walk(List<Question> questions, int index, int lastNumbered, Set<Integer> path,
			Set<String> results) {
		// path holds the questions on the current branch; adding one that is already there means
		// the branch returns to itself, and the message gives its one-based number.
		assertTrue("question " + (index + 1) + " loops", path.add(index));
		for (Answer answer : questions.get(index).getAnswers()) {
			String value = answer.getValueStr();
			// From lastNumbered on, every value counts as a result even when it is digits; before
			// it, only non-numeric values do. For example, with lastNumbered 10, value "3" at
			// index 5 jumps to index 2, but at index 10 it is result "3".
			if (index >= lastNumbered || !value.matches("\\d+")) {
				results.add(value);
			} else {
				// Values are one-based, so "1" means index 0.
				int next = Integer.parseInt(value) - 1;
				assertTrue(value + " is past the last question", next < questions.size());
				walk(questions, next, lastNumbered, path, results);
			}
		}
		// Removing on the way back lets several branches reach the same question without being
		// called a loop; only a cycle on one branch fails.
		path.remove(index);
	}

	@Test
	public void everyPathEndsAtAResultAndEveryResultIsReached() {
		int[] docs = { R.raw.doc_who_is, R.raw.doc_princess, R.raw.doc_gongxinji, R.raw.doc_xiyouji };
		// One entry per document: the index from which answer values are results.
		int[] lastNumbered = { 10, 13, 13, 17 };
		// split("") turns "ABCDE" into five one-letter results; set equality below means every
		// result is reached and no other value is.
		String[] results = { "0123", "0123", "ABCDE", "ABCDEFGH" };
		for (int i = 0; i < docs.length; i++) {
			Set<String> reached = new HashSet<String>();
			walk(DocManager.listQuestion(RuntimeEnvironment.getApplication().getResources().openRawResource(docs[i])),
					0, lastNumbered[i], new HashSet<Integer>(), reached);
			assertEquals(new HashSet<String>(Arrays.asList(results[i].split(""))), reached);
		}
	}

	@Test
	public void everyQuestionHasAnAnswerForEachButtonOfItsLayout() {
		int[] docs = { R.raw.doc_psy_age, R.raw.doc_character_color, R.raw.doc_wealth, R.raw.doc_worry,
				R.raw.doc_zhenhuan, R.raw.doc_who_is, R.raw.doc_princess, R.raw.doc_gongxinji, R.raw.doc_xiyouji };
		int[] layouts = { R.layout.layout_psy_age, R.layout.layout_character_color, R.layout.layout_wealth,
				R.layout.layout_worry, R.layout.layout_zhenhuan, R.layout.layout_who_is, R.layout.layout_princess,
				R.layout.layout_gongxinji, R.layout.layout_gongxinji };
		// Expected question count per document; the last two documents share one layout, so they
		// need the same number of answers per question.
		int[] counts = { 30, 30, 3, 2, 7, 12, 15, 15, 21 };
		InitActivity context = start(InitActivity.class);
		for (int i = 0; i < docs.length; i++) {
			// The child count of the answer group is the number of buttons each question must
			// fill.
			int buttons = ((ViewGroup) context.getLayoutInflater().inflate(layouts[i], null)
					.findViewById(R.id.answer)).getChildCount();
			List<Question> questions = DocManager.listQuestion(context.getResources().openRawResource(docs[i]));
			assertEquals(counts[i], questions.size());
			for (Question question : questions) {
				// The question text is the failure message, so a failure names that question.
				assertEquals(question.getDescriptionStr(), buttons, question.getAnswers().size());
			}
		}
	}
}
