/*
 * Runs the one-question true-love test. The four radio buttons are tagged "A" to "D", and the next
 * button is relabelled so it goes straight to the result. When an answer is selected, its value is
 * sent as the "ABCD" extra to ResultTrueLoveActivity. The header button opens a dialog describing
 * the test.
 */
package com.melrinex.various.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;
import name.wwd.various.base.widget.MyRadioButton;
import name.wwd.various.base.widget.MyRadioGroup;

public class TrueLoveActivity extends VariousActivity {
	private Button buttonLast = null;
	private Button buttonNext = null;
	private MyRadioButton radioButton1 = null;
	private MyRadioButton radioButton2 = null;
	private MyRadioButton radioButton3 = null;
	private MyRadioButton radioButton4 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_true_love);
		super.onCreate(savedInstanceState);
		radioButton1 = (MyRadioButton) findViewById(R.id.radioButton1);
		// These values are what answerRadioGroup.getValue returns in finishTest. They must match
		// the letters that ResultTrueLoveActivity compares against.
		radioButton1.setValue("A");
		radioButton2 = (MyRadioButton) findViewById(R.id.radioButton2);
		radioButton2.setValue("B");
		radioButton3 = (MyRadioButton) findViewById(R.id.radioButton3);
		radioButton3.setValue("C");
		radioButton4 = (MyRadioButton) findViewById(R.id.radioButton4);
		radioButton4.setValue("D");
		isFinishedTest = false;
		
		textTopCenter.setText("真爱离你有多远");
		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(TrueLoveActivity.this)
						.setTitle("关于本次测试")
						.setMessage(R.string.about_true_love)
						.setPositiveButton("确认",
								null).show();
			}
		});
		answerRadioGroup = (MyRadioGroup) this.findViewById(R.id.answer);
		buttonLast = (Button) this.findViewById(R.id.last);
		buttonNext = (Button) this.findViewById(R.id.next);
		// There is only one question, so the previous button is hidden and the next button leads
		// directly to the result.
		buttonLast.setVisibility(View.INVISIBLE);
		buttonNext.setText("查看结果");
		buttonNext.setOnClickListener(listenerNext);
	}

	View.OnClickListener listenerNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int checked = answerRadioGroup.getCheckedRadioButtonId();
			// The user cannot move on until an answer is selected. View.NO_ID is the id reported
			// when nothing is checked.
			if (checked == View.NO_ID) {
				Toast.makeText(TrueLoveActivity.this, "请选择一个答案", 5).show();
			} else {
				finishTest();
			}
		}

	};

	private void finishTest() {
		Intent intent = new Intent(TrueLoveActivity.this,
				ResultTrueLoveActivity.class);
		intent.putExtra("ABCD", answerRadioGroup.getValue());
		startActivityForResult(intent, 0);
		// Finishing removes the question screen from the back stack, so pressing back from the
		// result does not reopen it.
		TrueLoveActivity.this.finish();
	}

}
