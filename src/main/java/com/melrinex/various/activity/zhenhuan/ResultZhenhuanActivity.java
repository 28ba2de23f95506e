/*
 * Turns the quiz score passed in the "result" extra into a result screen: a chain of score ranges
 * picks a title and a three-line description, and, when the network is available, a second chain
 * with the same ranges picks an image to fetch. loadingImage downloads on a worker thread into the
 * shared bitmap field, then processImage posts back through the handler so the image view is
 * changed on the UI thread. The buttons restart the quiz, share the current image, or close the
 * screen. isNetworkAvailable, textTopCenter and buttonTopRight come from the base activity.
 */
package com.melrinex.various.activity.zhenhuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;
import com.melrinex.various.util.ImageUtil;

import java.io.IOException;

public class ResultZhenhuanActivity extends VariousActivity{
	//UI
	private Button buttonShare = null;
	private Button buttonAgain = null;
	private ImageView zhenhuanImageView = null;
	private TextView zhenhuanTextView1 = null;
	private TextView zhenhuanTextView2 = null;
	
	/**
	 * Written by the loader thread and read later inside the runnable posted to the handler, so it
	 * carries the downloaded image between the two threads.
	 */
	Bitmap bitmap = null;
	/**
	 * Created in onCreate on the main thread, so runnables posted through it run on the UI thread,
	 * where views may be changed.
	 */
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before the base onCreate runs, so the base class's setup already
		// works against this layout.
		setContentView(R.layout.result_zhenhuan);
		super.onCreate(savedInstanceState);
		
		handler = new Handler();
		zhenhuanImageView = (ImageView) findViewById(R.id.zhenhuanimage);
		zhenhuanTextView1 = (TextView) findViewById(R.id.zhenhuantext1);
		zhenhuanTextView2 = (TextView) findViewById(R.id.zhenhuantext2);
		
		// Without a network the no-network icon stays in place, and the image fetch further down
		// is skipped.
		if(!isNetworkAvailable) {
			zhenhuanImageView.setImageResource(R.drawable.icon_net_nonet);
		}
		
		// A missing extra defaults to 25, which lands in the 25–27 branch.
		int result = getIntent().getIntExtra("result", 25);
		
		// Bounds are tested in ascending order, so each branch covers everything above the
		// previous bound. For example, 13 and 14 share the second branch, and 22 fails the == 21
		// test and lands in <= 23. The final >= 28 test holds for every value that reaches it.
		if(result <= 12) {
			zhenhuanTextView1.setText("敬妃");
			zhenhuanTextView2.setText("通情达理\n居家温顺\n忠心耿耿");
		} else if(result <= 14) {
			zhenhuanTextView1.setText("祺嫔");
			zhenhuanTextView2.setText("胆大敢闯\n执行力强\n头脑简单");
		} else if(result <= 16) {
			zhenhuanTextView1.setText("安陵容");
			zhenhuanTextView2.setText("感情细腻\n不善言辞\n记仇易妒");
		} else if(result == 17) {
			zhenhuanTextView1.setText("曹琴默");
			zhenhuanTextView2.setText("冷静理智\n善于周旋\n自由散漫");
		} else if(result == 18) {
			zhenhuanTextView1.setText("槿汐");
			zhenhuanTextView2.setText("温柔可亲\n淡然智慧\n忠诚无二");
		} else if(result == 19) {
			zhenhuanTextView1.setText("叶澜依");
			zhenhuanTextView2.setText("傲若寒冰\n情感丰富\n舍己为人");
		} else if(result == 20) {
			zhenhuanTextView1.setText("淳贵人");
			zhenhuanTextView2.setText("活泼可爱\n古灵精怪\n缺少防备");
		} else if(result == 21) {
			zhenhuanTextView1.setText("皇后");
			zhenhuanTextView2.setText("沉稳固执\n隐忍以行\n城府深善");
		} else if(result <= 23) {
			zhenhuanTextView1.setText("华妃");
			zhenhuanTextView2.setText("直来直往\n自尊心强\n为爱痴狂");
		} else if(result == 24) {
			zhenhuanTextView1.setText("端妃");
			zhenhuanTextView2.setText("冷静理性\n眼光敏锐\n运筹帷幄");
		} else if(result <= 27) {
			zhenhuanTextView1.setText("甄嬛");
			zhenhuanTextView2.setText("足智多谋\n伶牙俐齿\n双重人格");
		} else if(result >= 28){
			zhenhuanTextView1.setText("沈眉庄");
			zhenhuanTextView2.setText("执着现实\n稳重谨慎\n性情刚烈");
		}
		
		// Uses the same ranges as the text chain above. The bounds must be kept identical, or the
		// picture and the title will name different results.
		if(isNetworkAvailable) {
			if(result <= 12) {
				loadingImage("http://images.example/jingfei.png");
			} else if(result <= 14) {
				loadingImage("http://images.example/qipin.png");
			} else if(result <= 16) {
				loadingImage("http://images.example/anlingrong.png");
			} else if(result == 17) {
				loadingImage("http://images.example/caoqingmo.png");
			} else if(result == 18) {
				loadingImage("http://images.example/jingxi.png");
			} else if(result == 19) {
				loadingImage("http://images.example/yelanyi.png");
			} else if(result == 20) {
				loadingImage("http://images.example/chunguiren.png");
			} else if(result == 21) {
				loadingImage("http://images.example/huanghou.png");
			} else if(result <= 23) {
				loadingImage("http://images.example/huafei.png");
			} else if(result == 24) {
				loadingImage("http://images.example/duanfei.png");
			} else if(result <= 27) {
				loadingImage("http://images.example/zhenhuan.png");
			} else if(result >= 28){
				loadingImage("http://images.example/shenmeizhuang.png");
			}
		}

		buttonAgain = (Button) findViewById(R.id.again);
		buttonShare = (Button) findViewById(R.id.share);
		
		// Opens a fresh quiz activity and closes this one, so the finished result does not stay on
		// the back stack.
		buttonAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResultZhenhuanActivity.this, ZhenhuanActivity.class);
				startActivity(intent);
				ResultZhenhuanActivity.this.finish();
			}
		});
		
		buttonShare.setOnClickListener(new View.OnClickListener() {//分享图片
			@Override
			public void onClick(View v) {
				// Shares the bytes of the image currently shown, with a fixed caption and a null
				// final argument.
				byte[] picture = GetCurrentImage();
				UMSnsService.share(ResultZhenhuanActivity.this, picture, "我在做各种测试", null);
			}
		});
		
		textTopCenter.setText("甄嬛传里你是谁");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResultZhenhuanActivity.this.finish();
			}
		});
	}
	
	/**
	 * The download runs on a new thread so that network access stays off the main thread. Either
	 * outcome is handed to processImage.
	 */
	private void loadingImage(final String url) {
		new Thread(new Runnable() {
			public void run() {
				try {
					bitmap = ImageUtil.GetImage(url);
				} catch (IOException e) {
					// On an IOException the bitmap field is left unchanged, and the error icon is
					// shown in its place.
					processImage(false);
					return;
				}
				processImage(true);
			}
		}).start();
	}
	
	/**
	 * Posting through the handler lets both the success and the failure path change the view
	 * safely from the worker thread.
	 */
	private void processImage(final boolean isLoaded) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(isLoaded) {
					zhenhuanImageView.setImageBitmap(bitmap);
				} else {
					zhenhuanImageView.setImageResource(R.drawable.icon_net_error);
				}
			}
		});
	}

}
