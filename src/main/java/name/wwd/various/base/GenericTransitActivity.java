/*
 * Pause screen between a finished quiz and its result. The progress bar shows first, and after
 * 1000 ms a Handler swaps it for the button. The button opens GenericResultActivity and finishes
 * this screen, so back from the result skips the pause.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Shows "calculating" for a second after a quiz, then the button that opens its result.
 */
public class GenericTransitActivity extends Activity {
    protected ProgressBar pbCalculating;
    protected Button buttonSeeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_transit);
        pbCalculating = (ProgressBar) findViewById(R.id.pb_calculating);
        buttonSeeResult = (Button) findViewById(R.id.button_see_result);
        buttonSeeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GenericTransitActivity.this, GenericResultActivity.class));
                finish();
            }
        });
        // A Handler made in onCreate posts to the UI thread's looper, so the view changes in run
        // happen where views may be touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pbCalculating.setVisibility(View.GONE);
                buttonSeeResult.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }
}
