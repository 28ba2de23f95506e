/*
 * Result screen built from shared Constants fields: the quiz title, the result text and the share
 * text, so Constants.various and RESULT must be set before it starts. Again reopens the quiz and
 * More opens the list, and each finishes this screen so back does not land on an old result.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import name.wwd.various.base.listener.ShareClickListener;

/**
 * The result of the quiz in Constants.various: its title and Constants.RESULT.
 */
public class GenericResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_result);
        ((TextView) findViewById(R.id.tv_short_descri)).setText(Constants.various.title);
        ((TextView) findViewById(R.id.tv_long_descri)).setText(Constants.RESULT);
        // The window picture is taken when share is clicked, not when the listener is made.
        findViewById(R.id.button_share).setOnClickListener(new ShareClickListener(Constants.various.share, this));
        findViewById(R.id.button_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GenericResultActivity.this, VariousActivity.class));
                finish();
            }
        });
        findViewById(R.id.button_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GenericResultActivity.this, GenericMoreActivity.class));
                finish();
            }
        });
    }
}
