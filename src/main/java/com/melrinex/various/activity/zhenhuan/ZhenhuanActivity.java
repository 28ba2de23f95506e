/*
 * Runs a seven-question quiz, indexes 0 to 6, whose questions are parsed from a raw resource and
 * shown one at a time through the inherited changeValue. The Next and Last handlers store the
 * selected radio id in checked and the answer value on the question before moving the inherited
 * questionIndex, so revisiting a question restores its choice. On the last question Next calls
 * finishTest, which sums the answer values and opens the result screen.
 */
package com.melrinex.various.activity.zhenhuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;
import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.entity.Question;
import name.wwd.various.base.widget.MyRadioGroup;

import java.io.InputStream;

public class ZhenhuanActivity extends VariousActivity {
	private Button buttonLast = null;
	private Button buttonNext = null;
	
	/**
	 * Holds the radio button id chosen for each question. -1 equals View.NO_ID and means no choice
	 * yet; it is passed to check when an unanswered question is shown.
	 */
	private int[] checked = new int[]{-1,-1,-1,-1,-1,-1,-1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_zhenhuan);
		super.onCreate(savedInstanceState);
		
		// Cleared when the quiz starts and set only in finishTest.
		isFinishedTest = false;
		
		textTopCenter.setText("甄嬛传里你是谁");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(ZhenhuanActivity.this).setTitle("关于甄嬛传里你是谁").setMessage(R.string.about_zhenhuan).setPositiveButton("确认", null).show();
			}
		});
		
		// The questions must be loaded, and both views looked up, before changeValue first
		// displays the current index.
		InputStream inputStream = getResources().openRawResource(R.raw.doc_zhenhuan);
		questions = DocManager.listQuestion(inputStream);
		questionTextView = (TextView) findViewById(R.id.question);
		answerRadioGroup = (MyRadioGroup) findViewById(R.id.answer);
		changeValue(questionIndex);
		
		buttonLast = (Button) findViewById(R.id.last);
		buttonNext = (Button) findViewById(R.id.next);
		
		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);
	}

	
	View.OnClickListener listenerLast = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			buttonNext.setText("下一题");
			if(questionIndex <= 0) {
				Toast.makeText(ZhenhuanActivity.this, "已经是第一题", 5).show();
			} else {
				// Stores the current choice, even an empty one, before stepping back, so that
				// moving forward again restores it.
				int checkId = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = checkId;
				questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
				questionIndex--;
				changeValue(questionIndex);
				
				answerRadioGroup.check(checked[questionIndex]);
			}
		}
	};
	
	View.OnClickListener listenerNext = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int checkId = answerRadioGroup.getCheckedRadioButtonId();
			
			// Index 6 is the last question. Here Next requires an answer and finishes the quiz
			// instead of advancing.
			if(questionIndex >=6) {
				if(checkId == View.NO_ID) {
					Toast.makeText(ZhenhuanActivity.this, "请选择一个答案", 5).show();
				} else {
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
					
					finishTest();
				}
			} else {
				if(checkId == View.NO_ID) {
					Toast.makeText(ZhenhuanActivity.this, "请选择一个答案", 5).show();
				} else {
					// Records the choice for the current question before the index moves, so Last
					// can restore it.
					checked[questionIndex] = checkId;
					
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
					questionIndex++;
					changeValue(questionIndex);
					
					answerRadioGroup.check(checked[questionIndex]);
					
					// Relabels the button on reaching the last question. The Last handler sets the
					// label back.
					if(questionIndex >= 6)
						buttonNext.setText("完成测试");
				}
			}
		}
	};
	
	private void finishTest() {
		isFinishedTest = true;
		
		// Parses each question's stored answer as an int and adds them up; for example, answers 2,
		// 3, 4, 3, 2, 4, 3 give 21, which the result screen maps to its == 21 branch.
		int[] value = new int[7];
		int iArray = 0;
		
		for(Question q : questions) {
			value[iArray] = Integer.parseInt(q.getValueStr());
			iArray++;
		}
		
		int result = 0;
		for(int i = 0; i < value.length; i++) {
			result += value[i];
		}
		
		Intent intent = new Intent(this, ResultZhenhuanActivity.class);
		intent.putExtra("result", result);
		startActivityForResult(intent, 0);
		// Closes the quiz, so Back from the result screen does not return to the finished
		// questions.
		finish();
	}

}
