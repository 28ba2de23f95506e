/*
 * Shows the quiz result picked by the letter A to E that the quiz screen left in the application
 * object, pairing a title and one of the results texts with an image. The image is fetched on a
 * background thread only when the network flag is set. The worker writes the shared bitmap field
 * and posts back through handler so the ImageView is changed on the main thread. Buttons restart
 * the quiz, share through UMSnsService, or just close the screen.
 */
package com.melrinex.various.activity.gongxinji;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;
import com.melrinex.various.util.ImageUtil;

import java.io.IOException;

public class ResultGongxinjiActivity extends VariousActivity {
	
	// 定义控件
	private Button buttonShare = null;
	private Button buttonAgain = null;
	private ImageView gongxinjiImageView = null;
	private TextView gongxinjiTextView1 = null;
	private TextView gongxinjiTextView2 = null;
	
	/**
	 * Created in onCreate on the main thread, so the runnables posted by processImage run there
	 * rather than on the download thread.
	 */
	Handler handler;
	/**
	 * Written by the download thread and read by the posted runnable; processImage(true) is called
	 * only after the assignment has finished.
	 */
	Bitmap bitmap = null;
	
	
	// 定义在此次测试中的结果分类
	public final static String[] results = {
		"你就像是《宫心计》中的姚金铃，集美丽与脆弱、浮躁与阴险于一身，是一个百分百的谋士。对你来讲，谋算人心的本事就像是与生俱来的，与人接触时，你总会不自觉地就揣测起对方的心理来。你的个性相对比较内敛，属于有本事，却深藏不露的类型。一般情况下大家不会对你产生什么戒心，因为你绝不是那种阴险的人，你从来就没有害人之心。不过，谁要是把你逼急了，你绝对是“有仇不报非女子”。", 
		"你就像是《宫心计》中的钟雪霞，对古今中外那些谋算人心的故事抱有极大的兴趣，而且也总觉得自己就是故事里那种能够看透世事，洞悉人心的人。可你一到真正做事的时候，就什么都忘了，只顾依着自己的性子来，还经常把事情搞得一团糟。不过事后你还是会非常释然，你通常会用自己的方式安慰自己“老虎不发威，并不代表我就是Hello Kitty”。", 
		"你就像是《宫心计》中的谭艳裳，对于计谋之术，你不是不会，只是很不屑。因为你向来摆出一副高高在上的姿态，喜欢凌驾一切之上。你从不屑于掩饰自己的好恶，若你讨厌一个人，外人很容易就能看出来，甚至你会直接告诉对方，这也使得你并不太得人心。要是有人惹火了你，就算明知会得不偿失，你也一定要发泄出来让自己心里痛快。所以，人们对你的印象通常是：够霸道但不够聪明。可事实上，一旦你的潜力爆发出来，也会是挺可怕的一个人物呢。", 
		"你就像是《宫心计》中的阮翠云，很喜欢谋算人心，只可惜并不老道。你的个性很随和，好相处，更何况你本身就很爱主动结识朋友。要是别人有求于你，不管是否出自真心，你都会尽力相助。你虽算不上是能说会道，但也很能切合他人的心理，让人听了很舒服。不过，你很少有可以谈心的深交。你笼络人心的方法，似乎总是经不起时间的考验，毕竟，只靠虚情假意是换不回别人的真心的。", 
		"你就像《宫心计》中的刘三好，是一个品行纯良的人，与任何人交往都会坦诚相待，自己从未想过那些谋算人心的事，永远信奉“存好心、说好话、做好事”的三好精神。虽然你对待有些自己不喜欢的人时，也会尽量掩饰自己心里的反感，但这绝不是虚伪，只是你的个性总的来说并不够凌厉，很多时候不喜欢计较，总认为多一事不如少一事而已。在你看来，那些心计之事，都是些很阴暗的东西，听起来就挺吓人的。不过，还是别总把事情想得那么天真，说害人之心不可有，可防人之心不可无噢。"
	};	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.setContentView(R.layout.result_gongxinji);
		super.onCreate(savedInstanceState);
		
		handler = new Handler();
		// 初始化Activiy
		String result = ((MyApp) getApplication()).gongxinji_value;
		
		gongxinjiImageView = (ImageView) findViewById(R.id.gongxinjiimage);
		gongxinjiTextView1 = (TextView) findViewById(R.id.gongxinjitext1);
		gongxinjiTextView2 = (TextView) findViewById(R.id.gongxinjitext2);
		
		// Without network the placeholder stays, and no download starts because the later network
		// check skips loadingImage.
		if (!isNetworkAvailable) {
			gongxinjiImageView.setImageResource(R.drawable.icon_net_nonet);
		}
		// 加载不同结果的文本
		if (result.equals("A")) {
			gongxinjiTextView1.setText("10级心计魔女姚金铃");
			gongxinjiTextView2.setText(results[0]);
		} else if (result.equals("B")) {
			gongxinjiTextView1.setText("8级心计魔女钟雪霞");
			gongxinjiTextView2.setText(results[1]);
		} else if (result.equals("C")) {
			gongxinjiTextView1.setText("6级心计魔女谭艳裳");
			gongxinjiTextView2.setText(results[2]);
		} else if (result.equals("D")) {
			gongxinjiTextView1.setText("3级心计魔女阮翠云");
			gongxinjiTextView2.setText(results[3]);
		} else if (result.equals("E")) {
			gongxinjiTextView1.setText("0级心计魔女刘三好");
			gongxinjiTextView2.setText(results[4]);
		}
		
		if (isNetworkAvailable) {
			// 创建线程加载照片
			if (result.equals("A")) {
				// 第一种结果的图片url
				loadingImage("http://images.example/yaojinling.png");
			} else if (result.equals("B")) {
				// 第二种结果的图片url
				loadingImage("http://images.example/zhongxuexia.png");
			} else if (result.equals("C")) {
				// 第三种结果的图片url
				loadingImage("http://images.example/tanyanshang.png");
			} else if (result.equals("D")) {
				// 第四种结果的图片url
				loadingImage("http://images.example/ruancuiyun.png");
			} else if (result.equals("E")) {
				// 第五种结果的图片url
				loadingImage("http://images.example/liusanhao.png");
			}
		}
		
		buttonAgain = (Button) findViewById(R.id.again);
		buttonShare = (Button) findViewById(R.id.share);
		// 注册监听器
		buttonAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Starts the quiz screen again and closes this one, so the back stack does not
				// keep the old result.
				Intent intent = new Intent(ResultGongxinjiActivity.this, GongxinjiActivity.class);
				startActivity(intent);
				ResultGongxinjiActivity.this.finish();
			}
		});
		buttonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 友盟提供的分享
				byte[] picture = GetCurrentImage();
				String content = "我在做各种测试";
				UMSnsService.share(ResultGongxinjiActivity.this, picture, content, null);
			}
		});
		
		textTopCenter.setText("宫心计里你是谁");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ResultGongxinjiActivity.this.finish();
			}
		});
		
	}
	
	/**
	 * 在新线程中加载网络图片，再通过Handler更新ImageView
	 */
	private void loadingImage(final String url) {
		// The download runs on a plain background thread because blocking network reads are not
		// allowed on the Android main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					bitmap = ImageUtil.GetImage(url);
				} catch (IOException e) {
					// On IOException the assignment above never happens, and the error icon is
					// shown in place of a picture.
					processImage(false);
					return;
				}
				processImage(true);
			}
		}).start();
	}
	
	// 更新主线程组件
	private void processImage(final boolean isLoaded) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (isLoaded) {
					gongxinjiImageView.setImageBitmap(bitmap);
				} else {
					gongxinjiImageView.setImageResource(R.drawable.icon_net_error);
				}
			}
		});
	}
	
}
