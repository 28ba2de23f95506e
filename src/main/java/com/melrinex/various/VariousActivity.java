/*
 * Base for the test screens: it wires a shared top bar, a Back guard for tests in progress,
 * question display and an ad slot. Subclasses must call setContentView before super.onCreate,
 * because onCreate here looks up views the layout must contain: the top-left, top-right and
 * center-title views and a container with id parent. A quiz subclass fills questions,
 * questionTextView and answerRadioGroup, then calls changeValue to show a question. It keeps
 * isFinishedTest false while the user could lose answers.
 */
package com.melrinex.various;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;
import name.wwd.various.base.entity.Answer;
import name.wwd.various.base.entity.Question;
import name.wwd.various.base.widget.MyRadioButton;
import name.wwd.various.base.widget.MyRadioGroup;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class VariousActivity extends Activity {

	/**
	 * Defaults to true, so Back behaves normally unless a subclass clears it.
	 */
	protected boolean isFinishedTest = true;

	protected Button buttonTopLeft = null;
	protected Button buttonTopRight = null;
	protected TextView textTopCenter = null;

	protected TextView questionTextView = null;
	protected MyRadioGroup answerRadioGroup = null;

	protected List<Question> questions = null;
	protected int questionIndex = 0;

	/**
	 * Snapshot taken once in onCreate; it does not follow later network changes.
	 */
	protected boolean isNetworkAvailable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buttonTopLeft = (Button) findViewById(R.id.button_top_left);
		// The top-left button shares a PNG of the current screen along with a fixed text.
		buttonTopLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				byte[] picture = GetCurrentImage();
				UMSnsService.share(
						VariousActivity.this,
						picture,
						"我正在使用各种测试",// 分享文本
						null);

			}
		});

		buttonTopRight = (Button) findViewById(R.id.button_top_right);

		textTopCenter = (TextView) findViewById(R.id.text_top_center);

		// *****************友盟广告*****************
		adManager();
		
		this.isNetworkAvailable = isNetworkAvailable();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only Back during an unfinished test is intercepted; returning true keeps the screen open
		// until the user confirms.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishedTest) {
			new AlertDialog.Builder(this)
					.setTitle("程序提醒")
					.setMessage("是否放弃此次测试")
					.setNegativeButton("取消", null)
					.setPositiveButton("我要放弃",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									VariousActivity.this.finish();
								}
							}).show();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	protected byte[] GetCurrentImage() {
		// Renders the window's decor view through its drawing cache, so the image includes
		// everything in the window. PNG is lossless, so the quality argument 100 has no effect.
		View view = getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);

		Bitmap bitmap = view.getDrawingCache();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Shows the question at questionIndex: its text goes to questionTextView, and the i-th
	 * answer's text and value go to the i-th radio child. The question must have at least as many
	 * answers as the group has children, or get(i) throws.
	 */
	protected void changeValue(int questionIndex) {
		Question question = questions.get(questionIndex);
		questionTextView.setText(question.getDescriptionStr());

		for (int i = 0; i < answerRadioGroup.getChildCount(); i++) {

			MyRadioButton myRadioButton = (MyRadioButton) answerRadioGroup
					.getChildAt(i);
			Answer answer = questions.get(questionIndex).getAnswers().get(i);
			myRadioButton.setText(answer.getDescriptionStr());
			myRadioButton.setValue(answer.getValueStr());
		}
	}

	// *****************检查网络是否可用*****************
	protected boolean isNetworkAvailable() {
		// Returns true as soon as any known network reports CONNECTED; a missing manager or list
		// gives false.
		ConnectivityManager mgrConn = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgrConn != null) {
			NetworkInfo[] info = mgrConn.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// *****************友盟广告*****************

	protected ExchangeDataService service;
	protected ExchangeViewManager viewMgr;

	protected void adManager() {
		ExchangeConstants.ONLY_CHINESE = false;
		ViewGroup parent = (ViewGroup) findViewById(R.id.parent);
		service = new ExchangeDataService();
		viewMgr = new ExchangeViewManager(this, service);
		viewMgr.addView(parent, 6, new String[0]);

	}
}
