/*
 * Shows the outcome of the color test from the four counters left in the application's values map.
 * Each count is printed on its colored button. If one count is above 15, that color's description
 * is shown. Otherwise setMixedColorText picks a description from the two entries that sort last.
 * The Again button restarts the quiz, Share sends the current screen image through UMSnsService,
 * and the top-right button closes the screen.
 */
package com.melrinex.various.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.MyApp;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ResultCharacterColorActivity extends VariousActivity{

	/**
	 * Local copies of the four counters, read once in onCreate.
	 */
	int RED	=	0;
	int BLUE	=	0;
	int YELLOW	=	0;
	int GREEN	=	0;
	
	private Button redButton		= null;
	private Button blueButton		= null;
	private Button yellowButton		= null;
	private Button greenButton		= null;
	private TextView charColorTextView	= null;
	private Button buttonShare = null;
	private Button buttonAgain = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.result_character_color_);
		super.onCreate(savedInstanceState);
		
		// Unboxing needs all four keys to be in the map, which the quiz sets when it starts.
		this.RED = ((MyApp)getApplication()).values.get("RED");
		this.BLUE = ((MyApp)getApplication()).values.get("BLUE");
		this.YELLOW = ((MyApp)getApplication()).values.get("YELLOW");
		this.GREEN = ((MyApp)getApplication()).values.get("GREEN");
		
		this.redButton = (Button) super.findViewById(R.id.red);
		this.blueButton = (Button) super.findViewById(R.id.blue);
		this.yellowButton = (Button) super.findViewById(R.id.yellow);
		this.greenButton = (Button) super.findViewById(R.id.green);
		this.redButton.setText(this.RED + "");
		this.blueButton.setText(this.BLUE + "");
		this.yellowButton.setText(this.YELLOW + "");
		this.greenButton.setText(this.GREEN + "");
		this.charColorTextView = (TextView) super.findViewById(R.id.char_color);
		
		// Checks run in the order red, blue, yellow, green. Each answer adds to at most one color,
		// so with 30 answers no more than one count can exceed 15.
		if(this.RED > 15){
			charColorTextView.setText(R.string.red);
		}else if(this.BLUE > 15){
			charColorTextView.setText(R.string.blue);
		}else if(this.YELLOW > 15){
			charColorTextView.setText(R.string.yellow);
		}else if(this.GREEN > 15){
			charColorTextView.setText(R.string.green);
		}else{
			setMixedColorText();
		}
		
		this.buttonAgain = (Button) findViewById(R.id.again);
		this.buttonShare = (Button) findViewById(R.id.share);
		this.buttonAgain.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Starts a fresh quiz, which resets the counters, and closes this result screen.
				Intent intent = new Intent(ResultCharacterColorActivity.this, CharacteColorActivity.class);  
				startActivity(intent);
				ResultCharacterColorActivity.this.finish();
			}
		});
		this.buttonShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Captures the current screen as bytes using the base class helper and passes them
				// to the share call.
				byte[] pic = GetCurrentImage();
				UMSnsService.share(ResultCharacterColorActivity.this, pic, "我在做各种测试", null);
			}
		});
		
		
		textTopCenter.setText("性格色彩测试");
		buttonTopRight.setText("首页");
		buttonTopRight.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ResultCharacterColorActivity.this.finish();
			}
		});
	}
	
	/**
	 * Sorts the map entries with ColorCountComparator and takes the last entry as first and the
	 * one before it as second. Only the eight listed pairs have their own text. Any other pair,
	 * such as RED then BLUE, falls through to the generic text. When counts are tied, the pair
	 * depends on how the comparator orders the entries.
	 */
	private void setMixedColorText(){
		List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(((MyApp)getApplication()).values.entrySet());
		//排序前
		
		Collections.sort(infoIds, new ColorCountComparator());  
		int len = infoIds.size();
		String first = infoIds.get(len - 1).getKey();
		String second = infoIds.get(len - 2).getKey();
		// Logs the two chosen keys at error level.
		Log.e("first", first);
		Log.e("second", second);
		if( ("RED".equals(first)) && ("YELLOW".equals(second)) ){
			charColorTextView.setText(R.string.redyellow);
		}else if( ("RED".equals(first)) && ("GREEN".equals(second)) ){
			charColorTextView.setText(R.string.redgreen);
		}else if( ("BLUE".equals(first)) && ("YELLOW".equals(second)) ){
			charColorTextView.setText(R.string.blueyellow);
		}else if( ("BLUE".equals(first)) && ("GREEN".equals(second)) ){
			charColorTextView.setText(R.string.bluegreen);
		}else if( ("YELLOW".equals(first)) && ("RED".equals(second)) ){
			charColorTextView.setText(R.string.yellowred);
		}else if( ("YELLOW".equals(first)) && ("BLUE".equals(second)) ){
			charColorTextView.setText(R.string.yellowblue);
		}else if( ("GREEN".equals(first)) && ("RED".equals(second)) ){
			charColorTextView.setText(R.string.greenred);
		}else if( ("GREEN".equals(first)) && ("BLUE".equals(second)) ){
			charColorTextView.setText(R.string.greenblue);
		}else{
			charColorTextView.setText("你的性格色彩比较复杂");
		}
	}
	
}
