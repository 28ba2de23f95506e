/*
 * Builds the app's home menu: each tile in the layout opens one test screen, the top-right button
 * shows an about box, and a feedback tile opens the feedback screen. The layout must be set before
 * the base class's onCreate runs, because that method looks up the top bar views this class then
 * uses. Two tiles go through a dialog first. The wealth tile asks which of three quizzes to run
 * and passes the pick as an extra; the age tile asks for the real age, checks it and stores it on
 * the application object before opening the age test. Back asks before closing, and pause and
 * resume are reported to the analytics agent.
 */
package com.melrinex.various;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;
import com.melrinex.various.activity.CharacteColorActivity;
import com.melrinex.various.activity.PsyAgeActivity;
import com.melrinex.various.activity.TrueLoveActivity;
import com.melrinex.various.activity.WhoIsActivity;
import com.melrinex.various.activity.gongxinji.GongxinjiActivity;
import com.melrinex.various.activity.princess.PrincessActivity;
import com.melrinex.various.activity.wealth.WealthActivity;
import com.melrinex.various.activity.worry.WorryActivity;
import com.melrinex.various.activity.xiyouji.XiyoujiActivity;
import com.melrinex.various.activity.zhenhuan.ZhenhuanActivity;

import name.wwd.various.base.Constants;
import name.wwd.various.base.GenericMoreActivity;

public class InitActivity extends VariousActivity {

	RelativeLayout buttonPsyAge = null;
	RelativeLayout buttonWhoIs = null;
	RelativeLayout buttonCharacterColor = null;
	RelativeLayout buttonTrueLove = null;
	RelativeLayout buttonWealth = null;
	RelativeLayout buttonWorry = null;
	RelativeLayout buttonZhenhuan = null;
	RelativeLayout buttonPsychosis = null;
	RelativeLayout buttonPrincess = null;
	RelativeLayout buttonGongxinji = null;
	RelativeLayout buttonXiyouji = null;
	RelativeLayout buttonVarious = null;
	RelativeLayout buttonFeedback = null;
	
	EditText shijinianlingEditText = null;
	/**
	 * Index of the chosen wealth quiz as a string, "0" to "2". The single-choice dialog writes it
	 * and the OK button reads it.
	 */
	private String whichStr = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because VariousActivity.onCreate calls findViewById for
		// the top bar and the ad container, and without a content view those lookups find nothing.
		setContentView(R.layout.init);
		super.onCreate(savedInstanceState);

		//*****************检查更新*****************
		UmengUpdateAgent.update(this);
		
		
		init();

		// buttonTopRight is only assigned inside the base class's onCreate, so this listener can
		// be attached only after that call.
		buttonTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(InitActivity.this).setTitle("关于本应用")
						.setMessage(R.string.about_app).setPositiveButton("确认", null)
						.show();
			}
		});
	}
	
	private void init() {
		buttonPsyAge =  (RelativeLayout) findViewById(R.id.button_psy_age);
		buttonWhoIs = (RelativeLayout) findViewById(R.id.button_who_is);
		buttonCharacterColor = (RelativeLayout) findViewById(R.id.button_character_color);
		buttonTrueLove = (RelativeLayout) findViewById(R.id.button_true_love);
		buttonWealth = (RelativeLayout) findViewById(R.id.button_wealth);
		buttonWorry = (RelativeLayout) findViewById(R.id.button_worry);
		buttonZhenhuan = (RelativeLayout) findViewById(R.id.button_zhenhuan);
		buttonPsychosis = (RelativeLayout) findViewById(R.id.button_psychosis);
		buttonPrincess = (RelativeLayout) findViewById(R.id.button_princess);
		buttonGongxinji = (RelativeLayout) findViewById(R.id.button_gongxinji);
		buttonXiyouji = (RelativeLayout) findViewById(R.id.button_xiyouji);
		buttonVarious = (RelativeLayout) findViewById(R.id.button_various);
		
		// Sets a static value in Constants before any tile can be tapped, including the one that
		// opens GenericMoreActivity.
		Constants.localVariousName = "various";

		buttonPsyAge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoPsyAge();
			}
		});

		buttonWhoIs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, WhoIsActivity.class);
				startActivity(intent);
			}
		});

		buttonCharacterColor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, CharacteColorActivity.class);
				startActivity(intent);
			}
		});

		buttonTrueLove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, TrueLoveActivity.class);
				startActivity(intent);
			}
		});

		buttonWealth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset on each tap because the dialog below preselects item 0. Without the reset,
				// a choice left from an earlier dialog would be sent when the user accepts the
				// default. Example: pick item 2, cancel, tap again and press OK at once; "0" is
				// sent, matching the shown selection.
				whichStr = "0";
				new AlertDialog.Builder(InitActivity.this)
						.setTitle("选择一个测试")
						.setSingleChoiceItems(
								new String[] { "为什么你很难成为有钱人",
										"什么样的特质能使你财运亨通", "你将来会是哪类富人" }, 0,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// which is the 0-based row, so the three titles map to
										// "0", "1" and "2".
										whichStr = String.valueOf(which);
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(
												InitActivity.this,
												WealthActivity.class);
										intent.putExtra("whichStr", whichStr);
										// The chosen quiz reaches WealthActivity only through the
										// "whichStr" extra.
										startActivityForResult(intent, 0);
									}
								}).setNegativeButton("取消", null).show();
			}
		});

		buttonWorry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, WorryActivity.class);
				startActivity(intent);
			}
		});

		buttonZhenhuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, ZhenhuanActivity.class);
				startActivity(intent);
			}
		});

		buttonPsychosis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, PsychosisActivity.class);
				startActivity(intent);
			}
		});

		buttonPrincess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, PrincessActivity.class);
				startActivity(intent);
			}
		});

		buttonGongxinji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, GongxinjiActivity.class);
				startActivity(intent);
			}
		});

		buttonXiyouji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, XiyoujiActivity.class);
				startActivity(intent);
			}
		});

		buttonVarious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InitActivity.this, GenericMoreActivity.class);
				startActivity(intent);
			}
		});
		
		//*****************用户反馈*****************
		buttonFeedback = (RelativeLayout) findViewById(R.id.button_feedback);
		buttonFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UMFeedbackService.setGoBackButtonVisible();
				UMFeedbackService.openUmengFeedbackSDK(InitActivity.this);
			}
		});
	}
	
	/**
	 * Inflates a fresh dialog view on each call, so a retry after bad input starts with an empty
	 * field.
	 */
	private void gotoPsyAge() {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_psy_age,
				(ViewGroup) findViewById(R.id.dialog_psy_age));

		shijinianlingEditText = (EditText) layout
				.findViewById(R.id.shijinianling);

		new AlertDialog.Builder(this).setTitle("心理年龄测试").setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String shijinianlingStr = shijinianlingEditText.getText()
								.toString();
						// On invalid input, isValid has already shown a toast. The dialog is
						// closed and this method calls itself to show a new one, so the user loops
						// until a valid age is entered or Cancel is pressed.
						if (!isValid(shijinianlingStr)) {
							dialog.dismiss();
							gotoPsyAge();
						} else {
							// The age is not put in the intent; it travels only through
							// MyApp.shijinianling, which isValid set.
							Intent intent = new Intent(InitActivity.this,
									PsyAgeActivity.class);
							startActivity(intent);
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Accepts only a whole number from 1 to 100 and, on success, stores it on the application
	 * object as a side effect; each rejection shows its own toast and returns false. Examples: ""
	 * gives the enter-age toast, "abc" or "12.5" fail Integer.parseInt, "0" is too small, "101" is
	 * too old, and "35" is stored and returns true.
	 */
	private boolean isValid(String shijinianlingStr) {
		boolean result = false;

		int shijinianling;
		if (shijinianlingStr == null || "".equals(shijinianlingStr)) {
			Toast.makeText(this, "请输入年龄", 5).show();
		} else {
			try {
				shijinianling = Integer.parseInt(shijinianlingStr);
			} catch (NumberFormatException e) {
				Toast.makeText(this, "请输入整数年龄", 5).show();
				return result;
			}

			if (shijinianling <= 0) {
				Toast.makeText(this, "您这年龄也小了点", 5).show();
			} else if (shijinianling > 100) {
				Toast.makeText(this, "您也忒老了", 5).show();
			} else {
				((MyApp) getApplication()).shijinianling = shijinianling;
				result = true;
			}
		}

		return result;
	}

	/**
	 * Back bypasses the base class's abandon-test prompt and finishes the activity only after the
	 * user confirms. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// true marks Back as handled, so the system does not close the screen before the user
		// answers the dialog.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle("程序提醒")
					.setMessage("是否退出程序？")
					.setNegativeButton("不啊", null)
					.setPositiveButton("退出",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									InitActivity.this.finish();
								}
							}).show();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	
	//*****************友盟统计*****************
	@Override
	protected void onPause() {
		super.onPause();
		// Each onResume report below has a matching onPause report here.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
