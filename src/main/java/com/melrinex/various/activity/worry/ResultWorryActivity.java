/*
 * Shows the result screen of the worry test. The again button reopens WorryActivity and closes
 * this screen. The share button passes the bytes from GetCurrentImage and a fixed caption to
 * UMSnsService.share. The top-right button only closes this screen.
 */
package com.melrinex.various.activity.worry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.api.sns.UMSnsService;
import com.melrinex.various.R;
import com.melrinex.various.VariousActivity;

public class ResultWorryActivity extends VariousActivity
{
	
	private Button buttonShare=null;
	private Button buttonAgain=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onCreate, so the inherited setup runs with this view
		// already in place.
		setContentView(R.layout.result_worry);
        super.onCreate(savedInstanceState);
		buttonAgain=(Button)findViewById(R.id.again);
		buttonShare=(Button)findViewById(R.id.share);
		buttonAgain.setOnClickListener(new Button.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent=new Intent(ResultWorryActivity.this,WorryActivity.class);
				ResultWorryActivity.this.startActivity(intent);
				// Finishing keeps this result screen from staying on the back stack under the
				// restarted test.
				ResultWorryActivity.this.finish();
			}
		});
		buttonShare.setOnClickListener(new Button.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				byte[] picture=GetCurrentImage();
				UMSnsService.share(ResultWorryActivity.this, picture, "我在做各种测试", null);
			}
		});
        
        //设置标题
        textTopCenter.setText("你在担心什么");
        buttonTopRight.setText("首页");
        buttonTopRight.setOnClickListener(new Button.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				finish();				
			}
		});
	}

}
