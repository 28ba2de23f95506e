/*
 * Shows the personality result of the Journey to the West test. The result is a letter from A to
 * H, read from MyApp.xiyouji_value, where XiyoujiActivity stored it. Each letter picks a character
 * name and one entry of results for the two text views. When the network is available, it also
 * picks an image address that loadingImage fetches on a background thread. processImage then posts
 * the outcome back to the main thread through handler, which shows either the fetched bitmap or an
 * error icon. The again, share and top-right buttons restart the test, share the current image, or
 * close the screen.
 */
package com.melrinex.various.activity.xiyouji;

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

public class ResultXiyoujiActivity extends VariousActivity {

	private Button buttonShare = null;
	private Button buttonAgain = null;
	private ImageView gongxinjiImageView = null;
	private TextView gongxinjiTextView1 = null;
	private TextView gongxinjiTextView2 = null;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it run on the main thread and
	 * may touch views.
	 */
	Handler handler;
	/**
	 * Written by the worker thread in loadingImage and read by the posted runnable in
	 * processImage; it holds the last fetched image.
	 */
	Bitmap bitmap=null;
	/**
	 * Indexed by result letter: A uses 0, B uses 1, and so on up to H at 7.
	 */
	public static final String[] results = new String[] {
			"非常有精神的一类人！很有精神以行动为先的你属于悟空一类人，虽然你周围的人会因为你独特的个性而时常陷入麻烦中，但你有着被人喜欢的独特魅力，而你的好奇心和食欲都相当旺",
			"害羞的王子！富有责任感会为别人着想，温柔体贴你，虽然有时会因为过于认真而碰到麻烦，但因为你有优秀的领导能力，所以能够带领身边的人解决困难",
			"忠于自己的意愿！会不知不觉对一件事非常执着的你属清一色应行,人际关系放面可能无法坦白自己",
			"微笑的疯子科学家！脑子动得快，善于隐藏自己的你属于你建一一型，因为你行为怪异，而让你身边的人对你敬而远之",
			"个性爽朗可靠的人！平时嘻皮笑脸的你，却有许多不为人知的才能，天长日久，身边的人会发现你其实是个很可靠的人",
			"不喜欢讲话，且外表冷酷，因而容易被人误会，你需要像悟空八戒一样体贴的知交",
			"会因为冲动而乱来，因无法克制自己，可能给周围人造成麻烦",
			"拥有迷人悠闲的笑容如八戒般的你，喜欢照顾身边的人。因而会被人所喜欢，你的幽默赶感和笑容是你的法宝之一，危机时你也能冷静分析的优点会帮你度过难关" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.result_gongxinji);
		super.onCreate(savedInstanceState);
		// 用于从子线程回到主线程更新界面
		handler = new Handler();
		// 得到测试判断结果
		String result = ((MyApp) getApplication()).xiyouji_value;
		// 向显示的类型赋值
		gongxinjiImageView = (ImageView) findViewById(R.id.gongxinjiimage);
		gongxinjiTextView1 = (TextView) findViewById(R.id.gongxinjitext1);
		gongxinjiTextView2 = (TextView) findViewById(R.id.gongxinjitext2);
		// With no network, a placeholder icon is shown and no fetch is started below.
		if (!isNetworkAvailable) {
			gongxinjiImageView.setImageResource(R.drawable.icon_net_nonet);
		}
		// 根据结果来显示
		if (result.equals("A")) {
			gongxinjiTextView1.setText("孙悟空");
			gongxinjiTextView2.setText(results[0]);

		} else if (result.equals("B")) {
			gongxinjiTextView1.setText("红孩儿");
			gongxinjiTextView2.setText(results[1]);

		} else if (result.equals("C")) {
			gongxinjiTextView1.setText("清一色");
			gongxinjiTextView2.setText(results[2]);

		} else if (result.equals("D")) {
			gongxinjiTextView1.setText("你建一");
			gongxinjiTextView2.setText(results[3]);

		} else if (result.equals("E")) {
			gongxinjiTextView1.setText("沙悟净");
			gongxinjiTextView2.setText(results[4]);

		} else if (result.equals("F")) {
			gongxinjiTextView1.setText("玄奘三藏");
			gongxinjiTextView2.setText(results[5]);

		} else if (result.equals("G")) {
			gongxinjiTextView1.setText("六道");
			gongxinjiTextView2.setText(results[6]);

		} else if (result.equals("H")) {
			gongxinjiTextView1.setText("猪八戒");
			gongxinjiTextView2.setText(results[7]);

		}
		// 加载图片，如果网络可用
		if (isNetworkAvailable) {
			if (result.equals("A")) {
				loadingImage("http://images.example/sunwukong.jpeg");

			} else if (result.equals("B")) {
				loadingImage("http://images.example/honghaier.jpeg");

			} else if (result.equals("C")) {
				loadingImage("http://images.example/qingyise.png");

			} else if (result.equals("D")) {
				loadingImage("http://images.example/nijianyi.png");

			} else if (result.equals("E")) {
				loadingImage("http://images.example/shawujing.jpeg");

			} else if (result.equals("F")) {
				loadingImage("http://images.example/xuanzang.jpeg");

			} else if (result.equals("G")) {
				loadingImage("http://images.example/liudao.png");

			} else if (result.equals("H")) {
				loadingImage("http://images.example/zhubajie.png");
			}
		}
		buttonAgain = (Button) findViewById(R.id.again);
		buttonShare = (Button) findViewById(R.id.share);
		buttonAgain.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResultXiyoujiActivity.this,
						XiyoujiActivity.class);
				ResultXiyoujiActivity.this.startActivity(intent);
				ResultXiyoujiActivity.this.finish();
			}
		});
		buttonShare.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				byte[] picture = GetCurrentImage();
				UMSnsService.share(ResultXiyoujiActivity.this, picture, "我在做各种测试",
						null);
			}
		});

		// 设置标题
		textTopCenter.setText("西游记里你是谁");
		// 设置按钮
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Network access runs on a new thread so onCreate returns without waiting for the download.
	 */
	private void loadingImage(final String url) {
		// 使用子线程来从网络获取图片，之后处理图片
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 确保可以获得图片
				try {
					// An IOException reports failure through processImage and returns, so the
					// success path never runs with a bitmap from a failed fetch.
					bitmap = ImageUtil.GetImage(url);
				} catch (IOException e) {
					// 调用处理出错
					processImage(false);
					return;
				}
				// 处理图片
				processImage(true);
			}

		}).start();
	}

	/**
	 * Views must only be changed on the main thread, so the update is posted to handler instead of
	 * being done on the worker thread.
	 */
	private void processImage(final boolean isLoaded) {
		// 用于处理图片
		handler.post(new Runnable() {

			@Override
			public void run() {
				// 如果已经加载进来，则使用bitmap来显示图片
				if (isLoaded) {
					// Uses the shared field that the worker assigned before posting, so the bitmap
					// is set by the time this runs.
					gongxinjiImageView.setImageBitmap(bitmap);
				} else {
					// 加载失败使用本地图片显示
					gongxinjiImageView.setImageResource(R.drawable.icon_net_error);
				}
			}
		});
	}
}
