/*
 * Presents a single wealth quiz question and forwards the chosen answer to ResultWealthActivity.
 * The question index comes from the "whichStr" extra, and the questions are parsed from a raw
 * document resource. The answer group's value becomes the result index. The previous button is
 * hidden and the next button goes straight to the result.
 */
package com.melrinex.various.activity.wealth;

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

public class WealthActivity extends VariousActivity {
	private Button buttonLast = null;
	private Button buttonNext = null;

	private String whichStr = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_wealth);
		super.onCreate(savedInstanceState);

		this.isFinishedTest = false;

		textTopCenter.setText("财富测试");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(WealthActivity.this)
					.setTitle("关于财富测试")
					.setMessage(R.string.about_wealth)
					.setPositiveButton("确认", null)
					.show();
			}
		});

		whichStr = getIntent().getStringExtra("whichStr");

		// questionIndex, questions and the two view fields are inherited and must all be set
		// before changeValue uses them; a missing or non-numeric "whichStr" makes parseInt throw.
		questionIndex = Integer.parseInt(whichStr);
		InputStream stream = getResources().openRawResource(R.raw.doc_wealth);
		questions = DocManager.listQuestion(stream);

		questionTextView = (TextView)findViewById(R.id.question);
		answerRadioGroup = (MyRadioGroup)findViewById(R.id.answer);

		changeValue(questionIndex);

		buttonLast = (Button)findViewById(R.id.last);
		buttonNext = (Button)findViewById(R.id.next);

		buttonLast.setVisibility(View.INVISIBLE);
		buttonNext.setText("查看结果");
		buttonNext.setOnClickListener(listenerNext);
	}

	View.OnClickListener listenerNext = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// NO_ID means no answer is checked, so the user is prompted and stays on the question.
			if(answerRadioGroup.getCheckedRadioButtonId()==View.NO_ID)
				Toast.makeText(WealthActivity.this, "请选择一个答案", 5).show();
			else
				finishTest();
		}
	};

	private void finishTest(){
		Intent intent = new Intent(this, ResultWealthActivity.class);
		// ResultWealthActivity reads this back with getStringExtra and uses it as an index into
		// its results array, so it must represent 0 through 11.
		intent.putExtra("valueStr", answerRadioGroup.getValue());
		startActivityForResult(intent, 0);
		finish();
	}
}
