/*
 * Runs a branching quiz whose questions DocManager.listQuestion reads from the raw resource
 * doc_who_is. The value of each chosen answer names the next question, so different users take
 * different routes. The checked array remembers the selected radio id for each question, and the
 * from array records where each question was reached from. Together they let the previous button
 * walk back along the route and restore earlier choices. An answer to question index 10 or 11 ends
 * the test.
 */
package com.melrinex.various.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;
import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.widget.MyRadioGroup;

import java.io.InputStream;

public class WhoIsActivity extends VariousActivity {
	private Button buttonLast = null;
	private Button buttonNext = null;
	/**
	 * One slot for each question index from 0 to 11. A value of -1, which equals View.NO_ID, marks
	 * a question with no remembered answer.
	 */
	private int[] checked = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * from[i] holds the index of the question that led to question i. It is overwritten each time
	 * i is reached, and from[0] is never read because going back stops at index 0.
	 */
	private int[] from = new int[12];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_who_is);
		super.onCreate(savedInstanceState);

		isFinishedTest = false;
		
		textTopCenter.setText("古代你是谁");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(WhoIsActivity.this)
						.setTitle("关于“古代你是谁”")
						.setMessage(R.string.about_who_is)
						.setPositiveButton("确认",
								null).show();
			}
		});

		InputStream inputStream = this.getResources().openRawResource(
				R.raw.doc_who_is);
		questions = DocManager.listQuestion(inputStream);
		questionTextView = (TextView) this.findViewById(R.id.question);
		answerRadioGroup = (MyRadioGroup) this.findViewById(R.id.answer);
		changeValue(questionIndex);

		buttonLast = (Button) this.findViewById(R.id.last);
		buttonNext = (Button) this.findViewById(R.id.next);

		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);

	}

	View.OnClickListener listenerLast = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			buttonNext.setText("继续");
			if (questionIndex <= 0) {
				Toast.makeText(WhoIsActivity.this, "已回到最初", 5).show();
			} else {
				// remember this answer, then go back to the question this one was reached from
				int check = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = check;
				answerRadioGroup.check(checked[from[questionIndex]]);
				changeValue(from[questionIndex]);
				questionIndex = from[questionIndex];
			}
		}
	};

	View.OnClickListener listenerNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int check = answerRadioGroup.getCheckedRadioButtonId();
			// At indexes 10 and 11 the chosen answer is not a jump to another question. finishTest
			// stores its value as the result instead.
			if (questionIndex > 9) {
				if (check == View.NO_ID) {
					Toast.makeText(WhoIsActivity.this, "请选择一个答案", 5).show();
				} else {
					finishTest();
				}
			} else {
				if (check == View.NO_ID) {
					Toast.makeText(WhoIsActivity.this, "请选择一个答案", 5).show();
				} else {
					checked[questionIndex] = check;
					int temp = questionIndex;
					// the chosen answer's value is the 1-based number of the next question
					questionIndex = Integer.parseInt(answerRadioGroup
							.getValue()) - 1;
					// Example: answering question index 2 with value "7" moves to index 6 and sets
					// from[6] = 2. A later back press then returns to index 2 and reselects
					// checked[2].
					from[questionIndex] = temp;
					answerRadioGroup.check(checked[questionIndex]);
					changeValue(questionIndex);
					if (questionIndex > 9) {
						buttonNext.setText("完成测试");
					}
				}
			}
		}
	};

	private void finishTest() {
		isFinishedTest = true;
		((MyApp) this.getApplication()).who_is_value = answerRadioGroup
				.getValue();
		Intent intent = new Intent(WhoIsActivity.this,
				ResultWhoIsActivity.class);
		WhoIsActivity.this.startActivity(intent);
		WhoIsActivity.this.finish();
	}
}
