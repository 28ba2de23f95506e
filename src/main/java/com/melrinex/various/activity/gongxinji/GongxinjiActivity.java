/*
 * Runs a branching personality quiz whose questions come from a raw text resource. The value of
 * each chosen option either names the next question (1-based) or, when it is not a number, ends
 * the test. The next listener saves the choice in checked, jumps to the named question and records
 * the origin in from; the back listener follows from to retrace that path. finishTest stores the
 * final value in the application object for the result screen to read.
 */
package com.melrinex.various.activity.gongxinji;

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

public class GongxinjiActivity extends VariousActivity {
	
	// 定义控件
	private Button buttonLast = null;
	private Button buttonNext = null;
	
	/**
	 * One slot per question index; -1 marks a question not yet answered, and a saved id is
	 * restored whenever the user returns to that question.
	 */
	private int[] checked = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}; // 保存用户已经选择的答案（若修改上题答案时使用）
	/**
	 * Because the answer picks the next question, the previous one is not simply index-1; for
	 * example, jumping from index 3 to index 8 stores from[8] = 3.
	 */
	private int[] from = new int[15]; // 从第from[i]题到第i题
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		this.setContentView(R.layout.layout_gongxinji);
		super.onCreate(savedInstanceState);
		// 初始化Activity
		isFinishedTest = false;
		textTopCenter.setText("宫心计里你是谁");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(GongxinjiActivity.this)
								.setTitle("关于此次测试")
								.setMessage(R.string.about_gongxinji)
								.setPositiveButton("确认", null)
								.show();
			}
		});
		
		// 读取本地测试文档
		InputStream inputStream = getResources().openRawResource(R.raw.doc_gongxinji); 
		questions = DocManager.listQuestion(inputStream); 
		
		// 找到对应的组件
		questionTextView = (TextView) findViewById(R.id.question);
		answerRadioGroup = (MyRadioGroup) findViewById(R.id.answer);
		changeValue(questionIndex);
		
		buttonLast = (Button) findViewById(R.id.last);
		buttonNext = (Button) findViewById(R.id.next);
		
		// 注册监听器
		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);
	}
	
	// 上一题
	View.OnClickListener listenerLast = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Stepping back from a final question leaves a non-final one on screen, so the label
			// set to finish at the end goes back to the normal one.
			buttonNext.setText("继续");
			if (questionIndex <= 0) {
				Toast.makeText(GongxinjiActivity.this, "已回到最初", 5).show();
			} else {
				// 保存当前题目的答案
				int checkId = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = checkId;
				
				// Restore the earlier question's saved choice before showing it, so going back
				// keeps what the user had picked there.
				answerRadioGroup.check(checked[from[questionIndex]]);
				changeValue(from[questionIndex]);
				questionIndex = from[questionIndex];
			}
		}
	};
	
	// 下一题
	View.OnClickListener listenerNext = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			int checkId = answerRadioGroup.getCheckedRadioButtonId();
			// Indexes 13 and 14 are the last questions: any selected option there finishes the
			// test with that option's value.
			if (questionIndex > 12) {
				if (checkId == View.NO_ID) {
					Toast.makeText(GongxinjiActivity.this, "请选择一个答案", 5).show();
				} else {
					// 完成测试
					finishTest();
				}
			} else {
				if (checkId == View.NO_ID) {
					Toast.makeText(GongxinjiActivity.this, "请选择一个答案", 5).show();
				} else {
					// 保存当前题目的答案
					checked[questionIndex] = checkId;
					
					// 更新到达当前题目的题号
					int temp = questionIndex;
					int value = 0;
					try {
						// Example: an option valued "7" moves to index 6 with from[6] set to the
						// current index; a letter value fails to parse and ends the test instead.
						value = Integer.parseInt(answerRadioGroup.getValue());
					} catch (NumberFormatException e) {
						finishTest();
						return;
					}
					questionIndex = value - 1;
					from[questionIndex] = temp;
					
					// 更新（已经回答过的）这个题目
					answerRadioGroup.check(checked[questionIndex]);
					changeValue(questionIndex);
					if (questionIndex > 12) {
						buttonNext.setText("完成测试");
					}
				}
			}
		}
	};
	
	// 完成测试
	private void finishTest() {
		isFinishedTest = true;
		// 保存value到全局变量
		((MyApp) getApplication()).gongxinji_value = answerRadioGroup.getValue();
		Intent intent = new Intent(GongxinjiActivity.this, ResultGongxinjiActivity.class);
		startActivity(intent);
		finish();
	}
	
}
