/*
 * Runs the character-color questionnaire one question at a time and turns the answers into four
 * color counts. The questions come from a raw resource, and the base class supplies the question
 * list, the current index, the radio group and changeValue for showing a question. The Last and
 * Next listeners both save the current choice into checked and into the question's value string
 * before moving the index, so going back and forth restores earlier picks. After the last answer,
 * finishTest adds each answer to a color counter in the application's values map, opens
 * ResultCharacterColorActivity and closes this screen.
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
import java.util.HashMap;

/**
 * ---------------	性格
 */
public class CharacteColorActivity extends VariousActivity{
	
	/**
	 * Holds the radio button id picked for each question, indexed by questionIndex, with -1
	 * meaning no pick yet; it has room for 30 questions.
	 */
	private int[] checked	= {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
							-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
							-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	private Button buttonLast	= null;
	private Button buttonNext	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.setContentView(R.layout.layout_character_color);
		super.onCreate(savedInstanceState);
		
		((MyApp)getApplication()).values = new HashMap<String, Integer>();
		((MyApp)getApplication()).values.put("RED", 0);
		((MyApp)getApplication()).values.put("BLUE", 0);
		((MyApp)getApplication()).values.put("YELLOW", 0);
		((MyApp)getApplication()).values.put("GREEN", 0);
		
		// The four color counters were reset to zero just above, so a retake does not add to an
		// earlier run's totals; isFinishedTest stays false until finishTest runs.
		this.isFinishedTest = false;
		super.textTopCenter.setText("性格色彩测试");
		super.buttonTopRight.setText("关于");
		super.buttonTopRight.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				new AlertDialog.Builder(CharacteColorActivity.this)
				.setTitle("关于性格色彩测试").setMessage(R.string.about_character_color)
				.setPositiveButton("确认", null).show();
			}
		});
		
		InputStream input = super.getResources().openRawResource(R.raw.doc_character_color);
		// Parses the question list from the raw resource before changeValue is called below, since
		// changeValue shows questions from that list.
		super.questions = DocManager.listQuestion(input);
		
		super.questionTextView = (TextView) super.findViewById(R.id.question);
		super.answerRadioGroup = (MyRadioGroup) super.findViewById(R.id.answer);
		// Shows the question at the base class's starting index before any button is pressed.
		super.changeValue(super.questionIndex);
		

		this.buttonLast = (Button) super.findViewById(R.id.last);
		this.buttonNext = (Button) super.findViewById(R.id.next);
		
		this.buttonLast.setOnClickListener(this.listenerLast);
		this.buttonNext.setOnClickListener(this.listenerNext);

	}
	
	/**
	 * Steps back one question, saving the current pick first, even if nothing is picked, so
	 * returning forward shows it again. On the first question it only shows a toast. Next is
	 * relabeled because leaving the last question means the test is no longer at its finish.
	 */
	View.OnClickListener listenerLast = new View.OnClickListener() {
		public void onClick(View v) {
			buttonNext.setText("下一题");
			int i;
			if(questionIndex <= 0) {
				Toast.makeText(CharacteColorActivity.this, "已经是第一题了", 5).show();
			} else {
				i = answerRadioGroup.getCheckedRadioButtonId();
				checked[questionIndex] = i;
				questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());

				
				questionIndex--;
				// Restores the earlier pick for the question being returned to before its text is
				// shown.
				answerRadioGroup.check(checked[questionIndex]);
				changeValue(questionIndex);
			}
		}
	};
	
	/**
	 * Requires an answer before moving. On the final question (index size - 1) it stores the value
	 * and scores the test. Otherwise it saves and advances. For example, with 30 questions, going
	 * from index 28 to 29 relabels the button to finish the test.
	 */
	View.OnClickListener listenerNext = new View.OnClickListener() {
		public void onClick(View v) {
			int i;
			i = answerRadioGroup.getCheckedRadioButtonId();
			if(questionIndex >= questions.size() - 1) {
				if(i == View.NO_ID) {
					Toast.makeText(CharacteColorActivity.this, "请选择一个答案", 5).show();
				} else {
					// checked is not updated for the final question because the activity closes
					// right after scoring.
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
					finishTest();
				}
			} else {
				if(i == View.NO_ID) {
					Toast.makeText(CharacteColorActivity.this, "请选择一个答案", 5).show();
				} else {
					checked[questionIndex] = i;
					questions.get(questionIndex).setValueStr(answerRadioGroup.getValue());
					
					
					questionIndex++;
					answerRadioGroup.check(checked[questionIndex]);
					changeValue(questionIndex);
					// Once the index reaches the final question, the Next button's label changes
					// to the finish-test text.
					if(questionIndex >= questions.size() - 1)
						buttonNext.setText("完成测试");
				}
			}
		}
	};
	
	/**
	 * Scores each question by its value string. For indexes 0 to 14, "1" counts RED, "2" BLUE, "3"
	 * YELLOW and "4" GREEN. From index 15 on, the mapping is reversed. So an answer "4" at index 3
	 * adds to GREEN, but at index 20 it adds to RED. Any other value adds nothing.
	 */
	private void finishTest(){
		this.isFinishedTest = true;
		
		//进行分析判断
		for(int i = 0; i < this.questions.size(); i ++){
			Question q = this.questions.get(i);
			String v = q.getValueStr();
			if(!(i < 15)){
				if("4".equals(v)){
					((MyApp)getApplication()).values.put("RED", ((MyApp)getApplication()).values.get("RED")+1);
				}
				if("3".equals(v)){
					((MyApp)getApplication()).values.put("BLUE", ((MyApp)getApplication()).values.get("BLUE")+1);
				}
				if("2".equals(v)){
					((MyApp)getApplication()).values.put("YELLOW", ((MyApp)getApplication()).values.get("YELLOW")+1);
				}
				if("1".equals(v)){
					((MyApp)getApplication()).values.put("GREEN", ((MyApp)getApplication()).values.get("GREEN")+1);
				}
			}else{
				if("1".equals(v)){
					((MyApp)getApplication()).values.put("RED", ((MyApp)getApplication()).values.get("RED")+1);
				}
				if("2".equals(v)){
					((MyApp)getApplication()).values.put("BLUE", ((MyApp)getApplication()).values.get("BLUE")+1);
				}
				if("3".equals(v)){
					((MyApp)getApplication()).values.put("YELLOW", ((MyApp)getApplication()).values.get("YELLOW")+1);
				}
				if("4".equals(v)){
					((MyApp)getApplication()).values.put("GREEN", ((MyApp)getApplication()).values.get("GREEN")+1);
				}
			}
		}
		
		Intent intent = new Intent(CharacteColorActivity.this, ResultCharacterColorActivity.class);  
		startActivity(intent);
		// Finishing removes the quiz from the back stack, so Back on the result screen does not
		// return to a completed quiz.
		this.finish();
	}
	
}
