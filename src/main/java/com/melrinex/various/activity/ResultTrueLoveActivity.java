/*
 * Shows the result of the one-question true-love test. The answer letter passed in the launching
 * intent picks one of four fixed texts to display. From here the user can share a picture through
 * UMSnsService, restart the test in TrueLoveActivity, or close the screen from the header button.
 */
package com.melrinex.various.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

public class ResultTrueLoveActivity extends VariousActivity {
	/**
	 * Results in answer order: index 0 for "A", through index 3 for "D" and any other value.
	 */
	public static final String[] results = { "相隔十万八千里。就看它是骑白马来，还是翻跟头来，耐心等着吧！",
			"一万英尺的天边。或许哪天你走狗屎运，一不小心就被它砸中！赶紧多出去活动活动。",
			"点球12码。就差最后起脚一射，别光顾着心动暗恋，情敌可是随时会把你的心扑出来。",
			"只差零点几毫米。远在天边，近在咫尺，是你眼睛夹了豆豉看不清，怪不得月老！" };

	private TextView resultTextView = null;
	private Button buttonShare = null;
	private Button buttonAgain = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.result_true_love);
		super.onCreate(savedInstanceState);
		resultTextView = (TextView) findViewById(R.id.true_love_resultstr);
		// TrueLoveActivity sets this extra from the selected radio button's value. Because equals
		// is called on the literal, a missing extra reaches the else branch instead of throwing,
		// so null, "D" or any other string shows the last text.
		String ABCD = this.getIntent().getStringExtra("ABCD");
		if ("A".equals(ABCD)) {
			resultTextView.setText(results[0]);
		} else if ("B".equals(ABCD)) {
			resultTextView.setText(results[1]);
		} else if ("C".equals(ABCD)) {
			resultTextView.setText(results[2]);
		} else {
			resultTextView.setText(results[3]);
		}

		buttonAgain = (Button) this.findViewById(R.id.again);
		buttonShare = (Button) this.findViewById(R.id.share);
		buttonAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing after starting a new quiz takes this result off the back stack, so
				// pressing back does not return to it.
				Intent intent = new Intent(ResultTrueLoveActivity.this,
						TrueLoveActivity.class);
				ResultTrueLoveActivity.this.startActivity(intent);
				ResultTrueLoveActivity.this.finish();
			}
		});

		buttonShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				byte[] picture = GetCurrentImage();
				UMSnsService.share(ResultTrueLoveActivity.this,picture,"我在做各种测试",null);
			}
		});
		
		textTopCenter.setText("真爱离你有多远");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
