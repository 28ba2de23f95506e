/*
 * Shows a splash image picked by the current day of the week and fades it in from 40% to full
 * opacity over two seconds. When the fade ends it opens Prepare, passing the name read from the
 * context key, and finishes itself. The name is read in onCreate into a static Constants field,
 * and the animation listener later reads that field to fill the extra.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.Calendar;

import name.wwd.various.base.util.ContextUtil;

public class Prologue extends Activity{
	protected ImageView ivPrologue;
	/**
	 * Only onAnimationEnd acts; finishing here removes the splash from the back stack, so Back
	 * from Prepare does not return to it.
	 */
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			Intent intent = new Intent(Prologue.this, Prepare.class);
			intent.putExtra("name", Constants.localVariousName);
			Prologue.this.startActivity(intent);
			Prologue.this.finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity_prologue);
		// Must be set before the fade ends, because the listener copies this shared static value
		// into the "name" extra.
		Constants.localVariousName = ContextUtil.readKey(this, "VARIOUS_NAME");
		ivPrologue = (ImageView) findViewById(R.id.iv_prologue);
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_WEEK);
		switch (day) {
			case Calendar.SUNDAY:
				ivPrologue.setImageResource(R.drawable.sunday);
				break;
			case Calendar.MONDAY:
				ivPrologue.setImageResource(R.drawable.monday);
				break;
			case Calendar.TUESDAY:
				ivPrologue.setImageResource(R.drawable.tuesday);
				break;
			case Calendar.WEDNESDAY:
				ivPrologue.setImageResource(R.drawable.wednesday);
				break;
			case Calendar.THURSDAY:
				ivPrologue.setImageResource(R.drawable.thursday);
				break;
			case Calendar.FRIDAY:
				ivPrologue.setImageResource(R.drawable.friday);
				break;
			case Calendar.SATURDAY:
				ivPrologue.setImageResource(R.drawable.saturday);
				break;
			// Calendar.DAY_OF_WEEK yields SUNDAY through SATURDAY, so this branch is only a
			// fallback to the Sunday image.
			default:
				ivPrologue.setImageResource(R.drawable.sunday);
				break;
		}
		// Alpha goes from 0.4 to 1 over 2000 ms; the end of this fade is what moves the app on.
		AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
		animation.setDuration(2000);
		ivPrologue.startAnimation(animation);
		// Attaching the listener just after startAnimation still works, because the animation only
		// advances on later frame draws, after onCreate has returned.
		animation.setAnimationListener(animationListener);
	}
}
