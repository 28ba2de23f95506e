/*
 * Runs the Journey to the West test as a branching quiz loaded from a raw resource by
 * DocManager.listQuestion. Each answer's value is the 1-based number of the next question to show.
 * The from array records which question led to each one, so the previous button can walk back
 * along the path actually taken. Reaching an index above 16, or picking a value that is not an
 * integer, ends the test. finishTest stores the selected value in MyApp.xiyouji_value for
 * ResultXiyoujiActivity to read.
 */
package com.melrinex.various.activity.xiyouji;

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

public class XiyoujiActivity extends VariousActivity {
	
	private Button buttonLast = null;
	private Button buttonNext = null;
	/**
	 * One selected radio button id per question index (21 entries), with -1 meaning no choice.
	 * Passing -1 to check clears the group.
	 */
	private int checked[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	/**
	 * from[i] is the index of the question answered just before question i. For example, answering
	 * index 2 with value "7" moves to index 6 and sets from[6] to 2.
	 */
	private int from[]= new int[21];
	
	View.OnClickListener listenerLast = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			buttonNext.setText("继续");
			if(questionIndex<=0){
				Toast.makeText(XiyoujiActivity.this, "已回到最初", Toast.LENGTH_SHORT).show();
			}
			else{
				
				int j = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = j;
				// Restores the choice saved for the predecessor before showing it, after saving
				// the current choice above.
				answerRadioGroup.check(checked[from[questionIndex]]);
				changeValue(from[questionIndex]);
				questionIndex = from[questionIndex];
			}
		}
	};
	//listers for button next
	View.OnClickListener listenerNext = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			int j = answerRadioGroup.getCheckedRadioButtonId();
			// Indices above 16 are end questions, where any selection completes the test.
			if(questionIndex > 16){
				if(j == View.NO_ID){
					Toast.makeText(XiyoujiActivity.this, "请选择一个答案", Toast.LENGTH_SHORT).show();
				}
				else{
					finishTest();
				}
			}
			else{
				if(j == View.NO_ID){
					Toast.makeText(XiyoujiActivity.this, "请选择一个答案", Toast.LENGTH_SHORT).show();
				}
				else{
					checked[questionIndex] = j;
					int temp = questionIndex;
					int value;
					try {
						value = Integer.parseInt(answerRadioGroup.getValue());
					} catch (NumberFormatException e) {
						// A non-numeric value, such as a result letter, ends the test on this
						// answer.
						finishTest();
						return;
					}
					// Values are 1-based question numbers, so "5" moves to index 4.
					questionIndex = value - 1;
					from[questionIndex] = temp;					
					answerRadioGroup.check(checked[questionIndex]);
					changeValue(questionIndex);
					// On an end question, the button's label switches so the next press completes
					// the test.
					if(questionIndex > 16){
						buttonNext.setText("完成测试");
					}
				}
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 显示测试界面
		setContentView(R.layout.layout_gongxinji);
		super.onCreate(savedInstanceState);
		//测试没有完成
		isFinishedTest = false;
		// 设置标题
		textTopCenter.setText("西游记里你是谁");
		// 设置按钮
		buttonTopRight.setText("关于");

		// 为关于按钮创立listener

		buttonTopRight.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				new AlertDialog.Builder(XiyoujiActivity.this).setTitle("关于此次测试")
						.setMessage(R.string.about_xiyouji)
						.setPositiveButton("确认", null).show();
			}
		});
		// 获得测试文件流
		InputStream inputStream = getResources().openRawResource(
				R.raw.doc_xiyouji);
		// 将此文件流交给manager处理
		questions = DocManager.listQuestion(inputStream);
		// 测试题目显示
							questionTextView = (TextView) this
									.findViewById(R.id.question);
		// 测试题目答案单选
		answerRadioGroup = (MyRadioGroup) this.findViewById(R.id.answer);
		// 显示第一题
		changeValue(questionIndex);
		// 上一题和下一题按钮
		buttonLast = (Button) this.findViewById(R.id.last);
		buttonNext = (Button) this.findViewById(R.id.next);
		//设置listener
		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);

	}	
	private void finishTest(){
		isFinishedTest = true;
		//保存测试结果到全局变量
		((MyApp)getApplication()).xiyouji_value = answerRadioGroup.getValue();
		//处理下一个activity
		Intent intent = new Intent(this,
				ResultXiyoujiActivity.class);
		startActivity(intent);
		this.finish();		
	}
	
}
