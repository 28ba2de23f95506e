package com.melrinex.various.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

public class ResultWhoIsActivity extends VariousActivity {
	/**
	 * Four results, indexed 0 to 3. The index comes from the value of the quiz's final answer.
	 */
	public static final String[] results = { "看不出来哟，你是尊贵的皇族！！！你的高贵气质是与生俱来的，即使与一屋子的贵族坐在一起，你也丝毫不会显得逊色。你的举止优雅大方，谈吐得体，精辟的见解，广博的学识更是足以令人刮目相看。穿越时空，你会成为一个真正的皇族成员，过着贵族一般奢侈、华贵的生活。但是，你始终逃不过一个“情”字，你会因为爱情而脱离正常的生活轨迹，也许还会变得一贫如洗。但尊贵的身份使得你还是要在人前拼命维持自己高贵的尊严，也绝不容许自己与市井之人一般见识。",
			"真想不到，你是修身养性的隐士！！！你对名利之类身外之物向来没多大兴趣，身上透出一股云淡风轻的淡泊气质，你向往的是一种悠然自得、不受拘束的生活。这在现世很难做到，但是穿越时空，你会过着世外高人般的隐居生活，闲适自在，物质上并不怎么丰富，但是却有自己所热爱的精神生活，与相爱之人一起，尽情享受大自然的宁静与雅致，作一对神仙伴侣，比翼双飞。",
			"末将在，原来您是驰骋沙场的将军！！！你有着远大的抱负，也有着男子般地铮铮铁骨，绝不满足于平淡的生活。虽然在现世中，凭借你的努力与才智，也能为你赢得不小的成就，但总是没有自己渴望中的那般轰轰烈烈。穿越时空，你一定能成为纵横沙场、建功立业的大将军。虽然枪林弹雨的生活总是不免艰苦，而且时时萦绕着死亡的恐惧，但是你可以在施展抱负中得到了前所未有的快乐与满足。同时，你会拥有一段同样轰轰烈烈的爱情，你们彼此深爱着对方，却免不了要经历生离死别的痛楚。",
			"哈哈，真高雅，你是随性逍遥的艺术家！！！你向来喜欢那种放荡不羁、惊世骇俗的生活，你坚持自己的想法，完全按照自己喜欢的方式生活，全然不顾他人的看法与感受。穿越时空，你很可能会成为一个到处漂泊，随遇而安的艺术家。在流浪中寻求创作的灵感，在山川河岳之间升华自己的灵魂。你会轻易的爱上，但不得不轻易的放弃，因为，你是一个天生的流浪者，绝不可能只在一个地方停留驻足。你的一生在孤独中走过，但却过得潇洒、自在。" };

	private TextView resultTextView = null;
	private Button buttonShare = null;
	private Button buttonAgain = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.result_who_is);
		super.onCreate(savedInstanceState);
		resultTextView = (TextView) findViewById(R.id.who_is_resultstr);
		// The result arrives through the application object, not the intent, so WhoIsActivity must
		// set who_is_value before it starts this screen. The string must parse to a number from 0
		// to 3. For example, "2" selects results[2], the general.
		int who_is_value = Integer.parseInt(((MyApp) this.getApplication()).who_is_value);
		String resultStr = results[who_is_value];
		resultTextView.setText(resultStr);

		buttonAgain = (Button) this.findViewById(R.id.again);
		buttonShare = (Button) this.findViewById(R.id.share);
		buttonAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new WhoIsActivity instance starts with fresh checked and from arrays, so the
				// quiz begins again from its first question.
				Intent intent = new Intent(ResultWhoIsActivity.this,
						WhoIsActivity.class);
				ResultWhoIsActivity.this.startActivity(intent);
				ResultWhoIsActivity.this.finish();
			}
		});

		buttonShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				byte[] picture = GetCurrentImage();
				UMSnsService.share(ResultWhoIsActivity.this,picture,"我在做各种测试",null);
			}
		});
		
		textTopCenter.setText("古代我是谁");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
