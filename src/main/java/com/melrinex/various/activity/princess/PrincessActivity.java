/*
 * Runs a branching multiple-choice quiz whose questions are read from a raw resource through
 * DocManager. The Next listener turns each chosen answer's value into the index of the next
 * question, and the Back listener walks back along the recorded path. The two listeners share
 * `checked` and `from` with the base class's `questionIndex`, so earlier answers are restored when
 * a question is revisited. An answer on question 13 or 14 ends the test and hands its value to
 * ResultPrincessActivity through the application object.
 */
package com.melrinex.various.activity.princess;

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

public class PrincessActivity extends VariousActivity
{
    private Button buttonLast = null;
    private Button buttonNext = null;
    
    /**
     * One slot per question holds the radio button id chosen there, with -1 marking a question not
     * yet answered, so the selection can be put back on return.
     */
    private int[]  checked = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	// question each question was reached from, used by the back button
	private int[]  from = new int[15];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_princess);
		super.onCreate(savedInstanceState);
		
		isFinishedTest = false;
		textTopCenter.setText("你有公主病吗");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				new AlertDialog.Builder(PrincessActivity.this)
                .setTitle("关于此次测试")
                .setMessage(R.string.about_princess)
                .setPositiveButton("确认",null)
                .show();
			}
		});
		
		InputStream inputStream = getResources().openRawResource(R.raw.doc_princess);
		questions = DocManager.listQuestion(inputStream);
		
		questionTextView = (TextView)findViewById(R.id.question);
		
		answerRadioGroup = (MyRadioGroup)findViewById(R.id.answer);
		
		changeValue(questionIndex);
		
		buttonLast = (Button)findViewById(R.id.last);
		buttonNext = (Button)findViewById(R.id.next);
		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);
	}
	
	View.OnClickListener listenerLast = new View.OnClickListener(){
		public void onClick(View v) {
			
			buttonNext.setText("继续");
			// Index 0 has no predecessor, so Back stops there.
			if(questionIndex <= 0){
				Toast.makeText(PrincessActivity.this, "已回到最初", 5).show();
			}else{
				// The current choice is saved before leaving, so Next can later restore it on this
				// question.
				int checkId = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = checkId;
				answerRadioGroup.check(checked[from[questionIndex]]);
				changeValue(from[questionIndex]);
				questionIndex = from[questionIndex];
			}
		}
	};
	
	View.OnClickListener listenerNext = new View.OnClickListener(){
		public void onClick(View v) {
			int checkId = answerRadioGroup.getCheckedRadioButtonId();
			
			// Indices 13 and 14 end the quiz, and their answer value is a result index rather than
			// a question number.
			if(questionIndex > 12){
				if(checkId == View.NO_ID){
					Toast.makeText(PrincessActivity.this, "请选择一个答案", 5).show();
				}else{
					//前往结果
					finishTest();
				}
			}else{
				if(checkId == View.NO_ID){
					Toast.makeText(PrincessActivity.this, "请选择一个答案", 5).show();
				}else{
					checked[questionIndex] = checkId;
					int temp = questionIndex;
					// Answer values are 1-based question numbers, so a value of "4" moves to index
					// 3 and sets `from[3]` to the old index.
					questionIndex = Integer.parseInt(answerRadioGroup.getValue()) - 1;
					from[questionIndex] = temp;
					// Restores any answer given on an earlier visit to the target question.
					answerRadioGroup.check(checked[questionIndex]);
					changeValue(questionIndex);
					
					if(questionIndex > 12){
						buttonNext.setText("完成测试");
					}
				}
			}
		}
	};
	
	private void finishTest(){
		isFinishedTest = true;
		
		((MyApp)getApplication()).princess_value = answerRadioGroup.getValue();
		Intent intent = new Intent(this, ResultPrincessActivity.class);
		startActivity(intent);
		finish();
	}
}
