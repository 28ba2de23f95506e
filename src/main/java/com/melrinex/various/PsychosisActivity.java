/*
 * Shows a fixed list of named entries with descriptions, one at a time, stepped with previous and
 * next buttons. The about text appears in a dialog when the screen opens and again from the
 * top-right button. Names and descriptions come from two parallel string-array resources indexed
 * by the inherited questionIndex.
 */
package com.melrinex.various;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class PsychosisActivity extends VariousActivity {

	private Button buttonLast = null;
	private Button buttonNext = null;

	String[] psychosis_name = null;
	String[] psychosis_description = null;
	
	protected TextView nameTextView = null;
	protected TextView descriptionTextView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the base class can find the top bar views it wires up.
		setContentView(R.layout.layout_psychosis);
		super.onCreate(savedInstanceState);

		// Marked finished at once, so the base class's Back handler closes this screen without the
		// abandon prompt.
		this.isFinishedTest = true;
		textTopCenter.setText("精神病测试");

		buttonTopRight.setText("关于");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PsychosisActivity.this)
						.setTitle("关于精神病测试")
						.setMessage(R.string.about_psychosis)
						.setPositiveButton("确定", null).show();
			}
		});

		psychosis_name = getResources().getStringArray(R.array.psychosis_name);
		psychosis_description = getResources().getStringArray(
				R.array.psychosis_description);

		nameTextView = (TextView) findViewById(R.id.name);
		descriptionTextView = (TextView) findViewById(R.id.description);

		// The index runs from 0 to 29, so both arrays must hold at least 30 items at matching
		// positions.
		questionIndex = 0;
		nameTextView.setText(psychosis_name[questionIndex]);
		descriptionTextView.setText(psychosis_description[questionIndex]);

		buttonLast = (Button) findViewById(R.id.last);
		buttonNext = (Button) findViewById(R.id.next);

		buttonLast.setOnClickListener(listenerLast);
		
		buttonNext.setOnClickListener(listenerNext);
		
		new AlertDialog.Builder(this)
		.setTitle("关于精神病测试")
		.setMessage(R.string.about_psychosis)
		.setPositiveButton("确定", null).show();
	}

	View.OnClickListener listenerLast = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Stepping back always restores the Next label, which may have been switched to the
			// end text.
			buttonNext.setText("下一个");
			if (questionIndex <= 0) {
				Toast.makeText(PsychosisActivity.this, "已经是第一个了",
						5).show();
			} else {
				questionIndex--;
				nameTextView.setText(psychosis_name[questionIndex]);
				descriptionTextView.setText(psychosis_description[questionIndex]);
			}
		}
	};
	
	View.OnClickListener listenerNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 29 is the last index, and at it a tap only sets the end label. Example: from 28, a
			// tap moves to 29 and sets the label at once, so the user sees it before trying again.
			if (questionIndex >= 29) {
				buttonNext.setText("已经没有了");
			} else {
				questionIndex++;
				nameTextView.setText(psychosis_name[questionIndex]);
				descriptionTextView.setText(psychosis_description[questionIndex]);
				if (questionIndex == 29)
					buttonNext.setText("已经没有了");
			}
		}
	};
}
