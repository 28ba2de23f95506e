/*
 * Shows the outcome of a wealth quiz and lets the user retake it or share it. The "valueStr" extra
 * sent by WealthActivity is parsed into an index into results, and the text at that index is
 * displayed. The retake dialog sends the chosen test index back to WealthActivity as "whichStr"
 * and closes this screen. Because each screen finishes itself after starting the other, the two
 * alternate instead of piling up.
 */
package com.melrinex.various.activity.wealth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

public class ResultWealthActivity extends VariousActivity {
	/**
	 * Twelve outcomes, so valueStr must parse to 0 through 11; a null or non-numeric string makes
	 * parseInt throw, and any other number fails the array lookup.
	 */
	public static final String[] results	= {
		"你认为金钱的重要性胜过一切，绝不轻易奢侈浪费，只想一味节省，所以常常买一些便宜货而招来不必要的损失。也由于一毛不拔的金钱观使你错失了许多朋友。",
		"你是个没有什么金钱观的人，只有在需要用钱时，你才偶尔感觉到钱的重要。你会或多或少存点钱，但3分钟热度过后马上就放弃。如果你还有钱，还是交由父母管理比较妥当。",
		"你认为'钱是要花的，而不是要存的'，对于所想要的东西，你一定会非买不可而不会考虑金额的高低。如果不节制，养成大手大脚的习惯，将来想要收敛就很难。",
		"你是位很有经济头脑的人，很有金钱观念，每分钱你都会花在最有用的地方。你的理财能力很强，既不会过于吝啬，又懂得花钱的艺术，是个能够享受人生的聪明人。",
		"你做事执著，生活讲究规律，能够抵御外界的诱惑，有很好的自制力，你的这些特质将使你财运亨通。",
		"你非常注重生活中的安全感，希望有一份稳定的工作作为生活保障，你的财运更多的取决于你的职场表现。",
		"你喜欢幻想，缺乏脚踏实地的实干精神，如果不能务实专注地做事，你的财运会很一般。",
		"你具有很好的艺术天赋，如果有机会从事表演、绘画等相关工作，你的财运将不可限量。",
		"你是'优质败家型'的富翁，懂得享受生活，花钱宠爱自己。这类型的人常常以自我为中心，会认为自己的钱花在自己身上，对自己好才有意义，否则钱只是个数字而已。",
		"你是'勤俭抠门型'的富翁，吃苦耐劳、凡事精打细算。这类型的人吃苦当成吃补，他的内心深处有传统的美德，把自己照顾好之后开始经营，不会浪费任何一分钱。",
		"你是'热心助人型'的富翁，会热心助人。这类型的人付出的时候，会感觉自己内心的收获更富足。",
		"你是'比尔·盖茨型'的富翁，享受工作，常常成为话题人物。这类型的人认为不管是在工作上的成就，还是在心灵方面的成长，都应该拿出来帮助人类进步。"
	};

	private TextView resultTextView = null;
	private Button buttonShare = null;
	private Button buttonAgain = null;

	/**
	 * Index of the test picked in the retake dialog, kept as a string because it travels as the
	 * "whichStr" extra.
	 */
	private String whichStr = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.result_wealth);
		super.onCreate(savedInstanceState);

		resultTextView = (TextView)findViewById(R.id.wealth_resultstr);
		String valueStr = getIntent().getStringExtra("valueStr");

		int value = Integer.parseInt(valueStr);
		resultTextView.setText(results[value]);

		buttonAgain = (Button)findViewById(R.id.again);
		buttonShare = (Button)findViewById(R.id.share);

		buttonAgain.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Reset to match the dialog's preselected first item, because the item listener
				// fires only when the user taps an item; confirming without a tap sends "0".
				whichStr = "0";
				new AlertDialog.Builder(ResultWealthActivity.this)
					.setTitle("选择一个测试")
					.setSingleChoiceItems(
						new String[]{"为什么你很难成为有钱人", "什么样的特质能使你财运亨通", "你将来会是哪类富人"},
						0,
						new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which) {
								// For example, tapping the third title stores "2", which
								// WealthActivity parses as its starting question index.
								whichStr = which + "";
							}
						}
					).setPositiveButton("确定", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(ResultWealthActivity.this, WealthActivity.class);
							intent.putExtra("whichStr", whichStr);
							startActivityForResult(intent, 0);
							finish();
						}
					}).setNegativeButton("取消", null).show();
			}
		});

		buttonShare.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The bytes from GetCurrentImage are sent as the shared picture with a fixed
				// caption.
				byte[] picture = GetCurrentImage();
				UMSnsService.share(ResultWealthActivity.this, picture, "我在做各种测试", null);
			}
		});

		textTopCenter.setText("财富测试");
		buttonTopRight.setText("首页");
		// Finishing here returns to whichever activity lies below this one.
		buttonTopRight.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
