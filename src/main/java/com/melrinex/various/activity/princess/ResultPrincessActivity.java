/*
 * Shows the quiz outcome by parsing the value stored in MyApp and using it as an index into a
 * fixed set of result texts. The screen offers a restart of PrincessActivity, a share of the
 * current screen image through UMSnsService, and a top-right button that closes it.
 */
package com.melrinex.various.activity.princess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

public class ResultPrincessActivity extends VariousActivity {
	
	/**
	 * There are four entries, so the stored value must be "0" to "3" to select one.
	 */
	public static final String[] results = {
		"你已经很严重的感染了公主病，对于自己现在的生存环境和生活品质非常不满，自恋，孤芳自赏，周围的人不能够真正的了解你，没有知己可以倾诉自己的观点。然而你有不屑于和所有人讨论你的想法，渴望着有人来救赎自己，让自己的精神上层面和物质层面都得到提升。这样的你其实会无形间和人之间树立起了一道高墙，难以真正的磨合。",
		"你是个很任性的人，经常会像个小孩子。你的公主病只是在表面状态的，渴望别人的呵护和宠爱，希望能够穿着漂亮的衣服吃着西点在漂亮的街道散步，这是你的生活品质。你其实心里很孤独，可是却又不愿意放下你的生存方式与你所不喜欢的人交往，更像是个有着公主模样的任性的孩子。",
		"你并不是一个有着公主病的人，你喜欢依赖人，也容易信赖别人。可是你对于生活过于梦幻化，对未来充满了一些浪漫的妙想，但是并没有确切的想过要怎样去实现这些想法，让人觉得你不够有主见和想法。渴望有一天会变成公主却没有为此而做出任何行动的你，其实自己也不够相信那些美妙的憧憬。",
		"你是一个让人觉得太过于理性的人，对于任何事情都要经过自己大脑的处理分析出利害。这样的你对于周围的人会看得很清楚，也知道什么人可以交往什么人不可以，但是你却看不清楚自己到底是怎样一个人。你是有公主病的性格却能够自我控制的类型，也因此而不能够跨越自己的框架，意想不到的收获是你很难得到的，有时候也尝试让自己跳出既定的条款吧。"};
	
	private TextView resultTextView = null;
	private Button buttonShare = null;
	private Button buttonAgain = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.result_princess);
		super.onCreate(savedInstanceState);
		
		resultTextView = (TextView)findViewById(R.id.princess_resultstr);
		// A stored value of "2" shows the third text.
		int princess_value = Integer.parseInt(((MyApp)getApplication()).princess_value);
		
		String resultStr = results[princess_value];
		
		resultTextView.setText(resultStr);
		
		buttonAgain = (Button)findViewById(R.id.again);
		buttonShare = (Button)findViewById(R.id.share);
		
		buttonAgain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// PrincessActivity builds its state from scratch, and finishing here keeps only
				// one result screen alive.
				Intent intent = new Intent(ResultPrincessActivity.this ,PrincessActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		buttonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// `GetCurrentImage` comes from the base class and returns the picture as bytes for
				// the share call.
				byte[] picture = GetCurrentImage();
				
				UMSnsService.share(ResultPrincessActivity.this, picture, "我在做各种测试", null);
			}
		});
		
		textTopCenter.setText("你有公主病吗");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing this screen returns to whatever was below it, because PrincessActivity
				// already finished itself.
				finish();
			}
		});
	}
	
	

}
