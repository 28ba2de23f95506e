/*
 * Runs the worry test as a quiz whose questions DocManager.listQuestion reads from a raw resource.
 * The questions are shown one at a time through the inherited questionIndex and changeValue.
 * Before moving, the previous and next buttons store the current question's selected radio button
 * id in checked. They then restore the saved id for the question they move to, so choices survive
 * going back and forth. Picking an answer whose value is "0" ends the test and opens
 * ResultWorryActivity.
 */
package com.melrinex.various.activity.worry;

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
import name.wwd.various.base.widget.MyRadioGroup;

import java.io.InputStream;

public class WorryActivity extends VariousActivity
{
	/**
	 * Selected radio button id per question index, with -1 meaning no choice yet. Passing -1 to
	 * RadioGroup.check clears the selection.
	 */
	private int checked[] = {-1, -1};
	
	private Button buttonLast = null;
	private Button buttonNext = null;
	
	View.OnClickListener listenerLast = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// Going back always resets the next button's label.
			buttonNext.setText("下一题");
			if(questionIndex <=0)
			{
				Toast.makeText(WorryActivity.this, "已经是第一题", 5).show();
			}
			else
			{
				// The choice is saved before the index drops, so stepping forward again restores
				// it.
				checked[questionIndex] = answerRadioGroup.getCheckedRadioButtonId();
				questionIndex--;
				changeValue(questionIndex);
				answerRadioGroup.check(checked[questionIndex]);
				
			}
		}
	};

	View.OnClickListener listenerNext = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			if (answerRadioGroup.getCheckedRadioButtonId()==View.NO_ID)
			{
				Toast.makeText(WorryActivity.this, "请选择一个答案", 5).show();
			}
			else
			{
				// A value of "0" ends the test at once, without saving the choice or advancing.
				if (answerRadioGroup.getValue().equals("0"))
				{
					finishTest();
				}
				else
				{
					// The choice is saved under the old index before questionIndex is incremented.
					checked[questionIndex] = answerRadioGroup.getCheckedRadioButtonId();
					questionIndex++;
					changeValue(questionIndex);
					answerRadioGroup.check(checked[questionIndex]);
				}
			}
			
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.layout_worry);
		super.onCreate(savedInstanceState);
		// Cleared on start; finishTest sets it to true just before leaving.
		isFinishedTest=false;
		
		//设置标题
		textTopCenter.setText("你在担心什么");
		//建立右上方按钮
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new Button.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				new AlertDialog.Builder(WorryActivity.this)
				.setTitle("你在担心什么").setMessage(R.string.about_worry)
				.setPositiveButton("确认", null)
				.show();				
			}
		});
		//获得测试文档
		InputStream inputStream = getResources().openRawResource(
				R.raw.doc_worry);
		questions = DocManager.listQuestion(inputStream);
		// 测试题目显示
		questionTextView = (TextView) findViewById(R.id.question);
		// 测试题目答案单选
		answerRadioGroup = (MyRadioGroup) findViewById(R.id.answer);
		// 用第一题作为初始值
		changeValue(questionIndex);

		buttonLast = (Button) findViewById(R.id.last);
		buttonNext = (Button) findViewById(R.id.next);
		
		buttonLast.setOnClickListener(listenerLast);
		buttonNext.setOnClickListener(listenerNext);

	}

	private void finishTest()
	{
		isFinishedTest = true;
	    //处理下一个activity
		Intent intent = new Intent(this,
				ResultWorryActivity.class);
		startActivity(intent);
		// Closing the quiz means pressing back on the result screen does not return to a finished
		// test.
		finish();
		

	}

	
}
