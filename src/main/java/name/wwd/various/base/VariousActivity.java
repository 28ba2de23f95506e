/*
 * Runs a multiple-choice test: onCreate binds the views, sets up the promotion view and starts a
 * background load of the question file. When the load yields a stream, onVariousCreate parses it
 * into questions and shows the first one. The previous and next buttons move questionIndex, saving
 * the chosen position on each Question so lastOrNext can rebuild the radio buttons and restore it.
 * Finishing the last question stores the answer group's value in Constants.RESULT and opens
 * GenericTransitActivity. While a test is under way, Back asks for confirmation before leaving.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import name.wwd.various.base.dialog.AboutDialog;
import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.entity.Answer;
import name.wwd.various.base.entity.Question;
import name.wwd.various.base.listener.ShareClickListener;
import name.wwd.various.base.task.LoadingFile;
import name.wwd.various.base.widget.MyRadioButton;
import name.wwd.various.base.widget.MyRadioGroup;

public class VariousActivity extends Activity {
    protected TextView questionTextView = null;

    protected MyRadioGroup answerRadioGroup = null;

    protected Button buttonLast = null;

    protected Button buttonNext = null;

    /**
     * Filled by onVariousCreate; the navigation listeners and lastOrNext all index into it with
     * questionIndex.
     */
    protected List<Question> questions = null;

    /**
     * Kept within 0 to questions.size()-1: the previous button stops at 0, and the next button
     * finishes the test at the last index instead of advancing.
     */
    protected int questionIndex = 0;

    /**
     * Starts true so Back leaves freely while the file loads; it is set false once questions are
     * parsed and true again in finishTest.
     */
    protected boolean isFinishedTest = true;

    protected Button buttonTopLeft;
    protected Button buttonTopRight;
    protected TextView tvTopCenter;

    protected LinearLayout llLoading;
    protected ProgressBar pbLoading;
    protected TextView tvLoading;

    protected ShareClickListener shareClickListener;

    protected AboutDialog aboutDialog;


    /**
     * The promotion view manager, its data service and the container they fill are all created in
     * adManager.
     */
    protected ExchangeViewManager viewMgr;
    protected ExchangeDataService service;
    protected ViewGroup parent;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.base_activity_main);

        super.onCreate(savedInstanceState);

        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        buttonTopLeft = (Button) findViewById(R.id.button_top_left);
        buttonTopRight = (Button) findViewById(R.id.button_top_right);
        tvTopCenter = (TextView) findViewById(R.id.tv_top_center);

        questionTextView = (TextView) findViewById(R.id.question);
        answerRadioGroup = (MyRadioGroup) findViewById(R.id.answer);
        buttonLast = (Button) findViewById(R.id.last);
        buttonNext = (Button) findViewById(R.id.next);
        buttonLast.setOnClickListener(listenerLast);
        buttonNext.setOnClickListener(listenerNext);

        adManager();

        // Loading runs off the main thread; LoadingDocTask.onPostExecute continues the setup on
        // the main thread with the resulting stream or shows an error.
        new LoadingDocTask(getCacheDir()).execute(Constants.various.questions);

    }

    /**
     * Goes back one question, keeping the position chosen on the one left.
     */
    protected View.OnClickListener listenerLast = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (questionIndex <= 0) {
                showToast("已经是第一题了");
                return;
            }
            // Saves the current choice before moving, so that returning to this question restores
            // it.
            questions.get(questionIndex).setCheckedIndex(answerRadioGroup.getCheckedIndex());
            questionIndex--;
            lastOrNext();
        }
    };

    /**
     * Moves on only with an answer chosen, keeping its position; the last question ends the test.
     */
    protected View.OnClickListener listenerNext = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The group reports NO_ID while no button is checked, so the test cannot advance on an
            // empty answer.
            if (answerRadioGroup.getCheckedRadioButtonId() == RadioGroup.NO_ID) {
                showToast("请选择一个答案");
                return;
            }
            questions.get(questionIndex).setCheckedIndex(answerRadioGroup.getCheckedIndex());
            // With 10 questions, the next button at index 9 calls finishTest instead of moving to
            // a nonexistent index 10.
            if (questionIndex >= questions.size() - 1) {
                finishTest();
                return;
            }
            questionIndex++;
            lastOrNext();
        }
    };

    /**
     * 重写返回键
     *
     * @param keyCode
     * @param event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back;
        // Back is intercepted only during a test; returning true consumes the key, so the activity
        // finishes only if the dialog's positive button is pressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isFinishedTest) {
            // 创建退出对话框
            new AlertDialog.Builder(this).setTitle("程序提醒").setMessage("是否放弃此次测试")
                    .setNegativeButton("取消", null)// 设置取消按钮
                    .setPositiveButton("我要放弃", new DialogInterface.OnClickListener() {// 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();// 显示对话框
            back = true;
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    /**
     * 初始化推广
     */
    protected void adManager() {
        ExchangeConstants.ONLY_CHINESE = false;
        parent = (ViewGroup) findViewById(R.id.parent);
        service = new ExchangeDataService();
        viewMgr = new ExchangeViewManager(this, service);
        // Places the promotion view inside the layout's parent container.
        viewMgr.addView(parent, 6, new String[]{});
    }

    protected void showToast(String content) {
        Toast.makeText(VariousActivity.this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the answer buttons for questions[questionIndex] from scratch, clears any check, and
     * then restores the position saved on that question. For example, a saved index of 2 checks
     * the third child's id.
     */
    protected void lastOrNext() {
        answerRadioGroup.removeAllViews();

        Question question = questions.get(questionIndex);
        questionTextView.setText(question.getDescriptionStr());
        for (int i = 0; i < question.getAnswers().size(); i++) {// 必须重新从场景中生成答案对象
            Answer answer = question.getAnswers().get(i);
            MyRadioButton rb = new MyRadioButton(this);
            rb.setText(answer.getDescriptionStr());
            rb.setValue(answer.getValueStr());
            answerRadioGroup.addView(rb);
        }
        answerRadioGroup.invalidate();
        // Both the group's checked id and its custom index are cleared, so the previous question's
        // choice cannot carry over to the new buttons.
        answerRadioGroup.check(RadioGroup.NO_ID);
        answerRadioGroup.setCheckedIndex(RadioGroup.NO_ID);

        // Children are added in answer order, so child i matches the saved position i.
        if (question.getCheckedIndex() != RadioGroup.NO_ID) {
            for (int i = 0; i < answerRadioGroup.getChildCount(); i++) {
                if (question.getCheckedIndex() == i) {
                    answerRadioGroup.check(answerRadioGroup.getChildAt(i).getId());
                }
            }
        }
    }

    /**
     * Resource-id variant: it takes the title, share text and about text from string resources and
     * parses the questions from a raw resource, with the same setup as the stream variant.
     */
    protected void onVariousCreate(int varname, int share, int aboutMessage, int questionId, Activity activity) {
        String title = getResources().getString(varname);
        String shareString = getResources().getString(share);

        tvTopCenter.setText(title);

        shareClickListener = new ShareClickListener(shareString, activity);

        buttonTopLeft.setOnClickListener(shareClickListener);

        aboutDialog = new AboutDialog(activity, title, aboutMessage);

        buttonTopRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aboutDialog.show();
            }
        });
        isFinishedTest = false;
        this.questionIndex = 0;
        InputStream inputStream = getResources().openRawResource(questionId);
        questions = DocManager.listQuestion(inputStream);
        // The stream is closed once parsing is done; a failure while closing is ignored.
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        lastOrNext();
    }

    /**
     * Variant used after the background load: its texts come from Constants.various, and it takes
     * ownership of the stream and closes it.
     */
    protected void onVariousCreate(InputStream inputStream) {
        tvTopCenter.setText(Constants.various.title);

        shareClickListener = new ShareClickListener(Constants.various.share, this);

        buttonTopLeft.setOnClickListener(shareClickListener);

        aboutDialog = new AboutDialog(this, Constants.various.title, Constants.various.about);

        buttonTopRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aboutDialog.show();
            }
        });
        isFinishedTest = false;
        this.questionIndex = 0;
        questions = DocManager.listQuestion(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        lastOrNext();
    }

    protected void finishTest() {
        isFinishedTest = true;
        // Reads the answer group's value while the last question's buttons are still in it, then
        // hands the result over through a static field.
        Constants.RESULT = answerRadioGroup.getValue();

        Intent intent = new Intent(this, GenericTransitActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; it is paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reuses LoadingFile's loading with the cache directory, and only decides what to show once
     * the stream arrives.
     */
    private final class LoadingDocTask extends LoadingFile {

        public LoadingDocTask(File cacheDir) {
            super(cacheDir);
        }

        @Override
        protected void onPostExecute(InputStream result) {
            super.onPostExecute(result);
            // A null stream means loading failed; the spinner is hidden and the error text stays
            // shown, with questions still unset and isFinishedTest still true.
            if (result != null) {
                llLoading.setVisibility(View.GONE);
                onVariousCreate(result);
            } else {
                pbLoading.setVisibility(View.GONE);
                tvLoading.setText("加载错误，返回重试");
            }
        }
    }

}
