/*
 * Runs the psychological-age questionnaire with the same Last/Next flow as the color test, keeping
 * each pick in checked and in the question's value string. finishTest parses every value string as
 * an integer and sums them into a psychological age. It subtracts the real age read from the
 * application object and builds three percentage scores from fixed sets of answer indexes. It then
 * stores these on the application object for ResultPsyAgeActivity.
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
import name.wwd.various.base.entity.Question;
import name.wwd.various.base.widget.MyRadioGroup;

import java.io.InputStream;

/**
 * ---------------	心理年龄
 */
public class PsyAgeActivity extends VariousActivity{
	
	private Button buttonLast	= null;
	private Button buttonNext	= null;
	/**
	 * Radio button id picked per question, -1 for none. It has room for 30 questions.
	 */
	private int[] checked	= {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.setContentView(R.layout.layout_psy_age);
		super.onCreate(savedInstanceState);
		
		
		this.isFinishedTest = false;
		super.textTopCenter.setText("心理年龄测试");
		super.buttonTopRight.setText("关于");
		super.buttonTopRight.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				new AlertDialog.Builder(PsyAgeActivity.this)
				.setTitle("关于心理年龄测试").setMessage(R.string.about_psy_age)
				.setPositiveButton("确认", null).show();
			}
		});
		
		InputStream input = super.getResources().openRawResource(R.raw.doc_psy_age);
		super.questions = DocManager.listQuestion(input);
		
		super.questionTextView = (TextView) super.findViewById(R.id.question);
		super.answerRadioGroup = (MyRadioGroup) super.findViewById(R.id.answer);
		super.changeValue(super.questionIndex);
		

		this.buttonLast = (Button) super.findViewById(R.id.last);
		this.buttonNext = (Button) super.findViewById(R.id.next);
		
		this.buttonLast.setOnClickListener(this.listenerLast);
		this.buttonNext.setOnClickListener(this.listenerNext);

	}
	
	/**
	 * Saves the current pick and value, then steps back. Here changeValue runs before the saved
	 * pick is restored, the reverse of the color test's order.
	 */
	View.OnClickListener listenerLast = new View.OnClickListener() {
		public void onClick(View v) {
			buttonNext.setText("下一题");
			int i;
			if(questionIndex <= 0) {
				Toast.makeText(PsyAgeActivity.this, "已经是第一题", 5).show();
			} else {
				i = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = i;
				questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());

				
				questionIndex--;
				changeValue(questionIndex);
				answerRadioGroup.check(checked[questionIndex]);
			}
		}
	};
	
	/**
	 * Index 29 is treated as the final question, so this flow expects exactly 30 questions. An
	 * answer is required before advancing or finishing.
	 */
	View.OnClickListener listenerNext = new View.OnClickListener() {
		public void onClick(View v) {
			int i;
			i = answerRadioGroup.getCheckedRadioButtonId();
			if(questionIndex >= 29) {
				if(i == View.NO_ID) {
					Toast.makeText(PsyAgeActivity.this, "请选择一个答案", 5).show();
				} else {
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
					finishTest();
				}
			} else {
				if(i == View.NO_ID) {
					Toast.makeText(PsyAgeActivity.this, "请选择一个答案", 5).show();
				} else {
					checked[questionIndex] = i;
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());

					
					questionIndex++;
					changeValue(questionIndex);
					answerRadioGroup.check(checked[questionIndex]);
					if(questionIndex >= 29)
						buttonNext.setText("完成测试");
				}
			}
		}
	};
	
	/**
	 * The real age must already be set on the application object, because the difference computed
	 * below depends on it.
	 */
	private void finishTest(){
		this.isFinishedTest = true;
		
		//实际年龄
		int shijinianling = ((MyApp)getApplication()).shijinianling;
		
		int[] value = new int[30];
		int i = 0;
		for(Question q : this.questions){
			String t = q.getValueStr();
			// Integer.parseInt throws NumberFormatException if a stored value string is not a
			// number, and value holds only 30 entries.
			value[i] = Integer.parseInt(t);
			i++;
		}
		
		//心理年龄
		int xinlinianling = 0;
		// The psychological age is the plain sum of all 30 answer values.
		for(int t : value){
			xinlinianling += t;
		}
		
		//年龄相差
		int xiangcha = xinlinianling - shijinianling;
		//幼稚度
		int youzhi = value[0] + value[1] + value[2] + value[3] + value[5] + value[7] + value[11] + value[12] + 
				value[16] + value[17] + value[18] + value[20] + value[22] + value[24] + value[26] + value[27] + value[29];
		// Dividing by 25.0f keeps float division. For example, a subtotal of 20 gives 80%, which
		// is then inverted to a score of 20.
		float youzhi_f = (youzhi / 25.0f) * 100f;
		youzhi_f = 100f - youzhi_f;
		//成熟度
		int chengshu = value[0] + value[1] + value[2] + value[5] + value[10] + value[11] + value[12] + value[15] + 
				value[17] + value[18] + value[22] + value[23] + value[28] + value[29];
		// Maturity as a share of 28. For example, a subtotal of 14 gives 50.0.
		float chengshu_f = (chengshu / 28.0f) * 100f;
		//老化
		int laohua = value[4] + value[6] + value[8] + value[9] + value[13] + value[14] + value[19] + value[21] + 
				value[25];
		// Aging as a share of 36. For example, a subtotal of 9 gives 25.0.
		float laohua_f = (laohua / 36.0f) * 100f;
		
		((MyApp)getApplication()).chengshudu = chengshu_f;
		((MyApp)getApplication()).laohuadu = laohua_f;
		((MyApp)getApplication()).xiangcha = xiangcha;
		((MyApp)getApplication()).xinlinianling = xinlinianling;
		((MyApp)getApplication()).youzhi = youzhi_f;
		
		
		Intent intent = new Intent(PsyAgeActivity.this, ResultPsyAgeActivity.class);  
		startActivity(intent);
		// Closes the quiz so the result screen replaces it.
		this.finish();
	}
	
}
