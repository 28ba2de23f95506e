/*
 * Displays the five values that PsyAgeActivity.finishTest stored on the application object, each
 * with its label and unit. It offers Share, which sends a screen image through UMSnsService, and
 * two buttons that simply close the screen.
 */
package com.melrinex.various.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

/**
 * ---------------	心理年龄
 */
public class ResultPsyAgeActivity extends VariousActivity{
	
	private TextView viewXinLiNianLing	=	null;
	private TextView viewXiangCha		=	null;
	private TextView viewYouZhi			=	null;
	private TextView viewChengShu		=	null;
	private TextView viewLaoHua			=	null;
	
	private Button buttonShare	= null;
	private Button buttonAgain	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.result_psy_age);
		super.onCreate(savedInstanceState);
		
		
		viewChengShu = (TextView) findViewById(R.id.chengshu);
		viewLaoHua = (TextView) findViewById(R.id.laohua);
		viewXiangCha = (TextView) findViewById(R.id.xiangcha);
		viewXinLiNianLing = (TextView) findViewById(R.id.xinlinianling);
		viewYouZhi = (TextView) findViewById(R.id.youzhi);
		
		
		// Float scores are joined into the text in Java's default float format, for example
		// "成熟度50.0%".
		viewChengShu.setText("成熟度" + ((MyApp)getApplication()).chengshudu + "%");
		viewLaoHua.setText("老化度" + ((MyApp)getApplication()).laohuadu + "%");
		viewXiangCha.setText("与实际年龄相差" + ((MyApp)getApplication()).xiangcha + "岁");
		viewXinLiNianLing.setText("你的心理年龄" + ((MyApp)getApplication()).xinlinianling + "岁");
		viewYouZhi.setText("幼稚度" + ((MyApp)getApplication()).youzhi + "%");
		
		
		this.buttonAgain = (Button) findViewById(R.id.again);
		this.buttonShare = (Button) findViewById(R.id.share);
		// Only finishes this screen. The quiz already closed itself, so this returns to whatever
		// screen launched the quiz instead of restarting the test.
		this.buttonAgain.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ResultPsyAgeActivity.this.finish();
			}
		});
		this.buttonShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				byte[] pic = GetCurrentImage();
				UMSnsService.share(ResultPsyAgeActivity.this, pic, "我在做各种测试", null);
			}
		});

		// Only the top-right button is set up here; the title text is left as the layout or the
		// base class provides it.
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ResultPsyAgeActivity.this.finish();
			}
		});
	}
	
}
