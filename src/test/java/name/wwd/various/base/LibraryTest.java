/*
 * Robolectric tests of the quiz screens against a server read from the stubs/server folder through
 * a file URI. AsyncTask work is held on a paused executor, so nothing loads until a test calls
 * download(), and a test can check state before and after a load. Constants.SERVER_URL and
 * localVariousName are static and shared by all tests, so setUp resets them each time, which also
 * undoes a test's switch to an unreachable server. The tests cover the list of other quizzes, a
 * full quiz run, load errors, the fallback to a saved download and the splash screen.
 */
package name.wwd.various.base;

import static com.melrinex.various.Screens.answer;
import static com.melrinex.various.Screens.back;
import static com.melrinex.various.Screens.checkedPosition;
import static com.melrinex.various.Screens.click;
import static com.melrinex.various.Screens.dialog;
import static com.melrinex.various.Screens.message;
import static com.melrinex.various.Screens.next;
import static com.melrinex.various.Screens.start;
import static com.melrinex.various.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import name.wwd.various.base.adapter.VariousesAdapter;
import name.wwd.various.base.entity.Various;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Receives every AsyncTask the app starts; queued tasks run only on runAll.
     */
    private PausedExecutorService executor;

    @Before
    public void setUp() {
        executor = new PausedExecutorService();
        // Set before any activity is built, so the app's first load is held as well.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // toURI ends the URI with a slash only when stubs/server exists as a directory, relative
        // to the working directory.
        Constants.SERVER_URL = new File("stubs/server").toURI().toString();
        // The quiz that counts as the app's own, which the first test expects the list to leave
        // out.
        Constants.localVariousName = "various";
    }

    @After
    public void tearDown() {
        // Drops tasks still queued so they cannot run into the next test.
        executor.shutdownNow();
    }

    /** Runs the downloads started so far, and those that their results start. */
    private void download() {
        // Three rounds cover chains such as a list and then its rows' logos: a task's result
        // arrives on the main looper and can start another task, which the next round runs.
        for (int i = 0; i < 3; i++) {
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void moreQuizzesListsTheServersButTheLocalOne() {
        GenericMoreActivity more = start(GenericMoreActivity.class);
        download();
        ListView list = (ListView) more.findViewById(R.id.lv_variouses);
        // The ListView wraps the adapter because it has a header or footer, so the app's adapter
        // is unwrapped first.
        VariousesAdapter adapter = (VariousesAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Two rows, none of them the local quiz.
        assertEquals(2, adapter.getCount());
        for (Various various : adapter.getList()) {
            assertTrue(!"various".equals(various.name));
        }
        // A new row, with no view to recycle, must show its logo without another download().
        View row = adapter.getView(0, null, list);
        ImageView logo = (ImageView) row.findViewById(R.id.iv_logo);
        assertNotNull(logo.getDrawable());
        // A quiz whose logo path gives no image, drawn into the same row, checks that a recycled
        // row drops the old logo.
        Various noLogo = new Various();
        noLogo.logo = "logos/none.png";
        adapter.getList().add(noLogo);
        adapter.getView(2, row, list);
        download();
        assertNull(logo.getDrawable());
        // The first row opens Prepare, with the quiz name in the name extra.
        list.performItemClick(row, 0, 0);
        Intent prepare = shadowOf(more).getNextStartedActivity();
        assertEquals(Prepare.class.getName(), prepare.getComponent().getClassName());
        assertEquals("animal", prepare.getStringExtra("name"));
    }

    @Test
    public void downloadedQuizRunsFromPrepareToItsResult() {
        // Built with the name extra directly, as the list click sends it.
        Prepare prepare = Robolectric.buildActivity(Prepare.class,
                new Intent().putExtra("name", "animal")).setup().get();
        download();
        assertEquals("三道小题，看看你骨子里是哪种小动物。", text(prepare, R.id.tv_about));
        assertNotNull(((ImageView) prepare.findViewById(R.id.iv_logo)).getDrawable());
        click(prepare, R.id.button_begin);
        Activity quiz = next(prepare);
        download();
        assertEquals(View.GONE, quiz.findViewById(R.id.ll_loading).getVisibility());
        assertEquals("周末你最喜欢？", text(quiz, R.id.question));
        // Top right shows the description in a dialog; top left shares through UMSnsService, which
        // here only logs, so the log is checked.
        click(quiz, R.id.button_top_right);
        assertEquals("三道小题，看看你骨子里是哪种小动物。", message(dialog()));
        click(quiz, R.id.button_top_left);
        assertTrue(ShadowLog.getLogsForTag("UMSnsService").get(0).msg.startsWith("share \"我测出了自己是哪种小动物，你也来试试\""));
        // Back asks for confirmation; the dialog is left unanswered and the test goes on tapping
        // the quiz behind it.
        back(quiz);
        assertEquals("是否放弃此次测试", message(dialog()));

        // Next with no answer is refused with a toast, and the first question stays.
        click(quiz, R.id.next);
        assertEquals("请选择一个答案", ShadowToast.getTextOfLatestToast());
        answer(quiz, 1);
        assertEquals("遇到麻烦时你会？", text(quiz, R.id.question));
        // Going back shows the earlier answer, position 1, still checked.
        click(quiz, R.id.last);
        assertEquals("周末你最喜欢？", text(quiz, R.id.question));
        assertEquals(1, checkedPosition(quiz));
        click(quiz, R.id.last);
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());
        // Returns to question two, answered with 0; then 2 answers the third and last, which ends
        // the quiz.
        click(quiz, R.id.next);
        answer(quiz, 0);
        answer(quiz, 2);
        assertTrue(quiz.isFinishing());

        Activity transit = next(quiz);
        // Advances the main looper's clock by a second, running what the transit screen posted
        // with a delay up to then, before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(transit, R.id.button_see_result);
        Activity result = next(transit);
        assertEquals("你是哪种小动物", text(result, R.id.tv_short_descri));
        assertEquals("你是一只小狗：真诚热情，是朋友们最忠实的伙伴。", text(result, R.id.tv_long_descri));
    }

    @Test
    public void failedLoadsShowTheErrorText() {
        // Port 9 on localhost is expected to refuse connections, so every load fails.
        Constants.SERVER_URL = "http://localhost:9/";
        GenericMoreActivity more = start(GenericMoreActivity.class);
        download();
        assertEquals("加载错误，返回重试", text(more, R.id.tv_loaddata));
        assertEquals(View.GONE, more.findViewById(R.id.pb_loaddata).getVisibility());

        // Restored so that the next load fails only because the quiz name is unknown.
        Constants.SERVER_URL = new File("stubs/server").toURI().toString();
        Prepare unknown = Robolectric.buildActivity(Prepare.class,
                new Intent().putExtra("name", "nothing")).setup().get();
        download();
        assertEquals("加载错误，返回重试", text(unknown, R.id.tv_about));
        // INVISIBLE, not GONE: the start button keeps its space but cannot be tapped.
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.button_begin).getVisibility());
    }

    @Test
    public void theLastDownloadServesWhenTheServerFails() {
        // A first load of love from the working server, whose result the app keeps.
        Robolectric.buildActivity(Prepare.class, new Intent().putExtra("name", "love")).setup();
        download();
        // The server now fails, yet the second Prepare must show the text from the first download.
        Constants.SERVER_URL = "http://localhost:9/";
        Prepare prepare = Robolectric.buildActivity(Prepare.class,
                new Intent().putExtra("name", "love")).setup().get();
        download();
        assertEquals("三道小题，看看谈恋爱时的你是什么样子。", text(prepare, R.id.tv_about));
    }

    @Test
    public void splashOpensPrepareForTheManifestsQuiz() {
        // Cleared so the expected name various cannot come from Constants.localVariousName.
        Constants.localVariousName = null;
        Prologue prologue = start(Prologue.class);
        // Three seconds of looper time runs the splash screen's delayed start of Prepare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent prepare = shadowOf(prologue).getNextStartedActivity();
        assertNotNull(prepare);
        assertEquals("various", prepare.getStringExtra("name"));
        assertTrue(prologue.isFinishing());
    }
}
