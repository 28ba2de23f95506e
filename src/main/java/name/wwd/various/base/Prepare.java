/*
 * Detail screen for one quiz. It fetches the server list again, finds the Various whose name
 * equals the "name" extra, stores it in Constants.various, fills the about text and shows begin.
 * Then AsynImageLoader fetches the logo. If there is no stream, the list does not parse, or no
 * name matches, the error text shows and begin stays hidden.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.List;

import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.entity.Various;
import name.wwd.various.base.task.AsynImageLoader;
import name.wwd.various.base.task.ImageLoader;
import name.wwd.various.base.task.LoadingFile;

/**
 * Shows the logo and the about text of the quiz named by the "name" extra, found in the server's
 * list; begin starts it.
 */
public class Prepare extends Activity {
    protected ImageView ivLogo;
    protected TextView tvAbout;
    protected Button buttonBegin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_prepare);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        tvAbout = (TextView) findViewById(R.id.tv_about);
        buttonBegin = (Button) findViewById(R.id.button_begin);
        buttonBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is not finished, so back from the quiz returns here.
                startActivity(new Intent(Prepare.this, VariousActivity.class));
            }
        });
        // Begin shows only once the quiz is found, since the quiz screen reads Constants.various.
        new LoadingFile(getCacheDir()) {
            @Override
            protected void onPostExecute(InputStream result) {
                List<Various> variouses = result == null ? null : DocManager.listVarious(result);
                // A missing extra gives null, which equals no quiz name, so that case ends in the
                // error text.
                String name = getIntent().getStringExtra("name");
                if (variouses != null) {
                    for (Various various : variouses) {
                        if (various.name.equals(name)) {
                            // Stored before the logo load starts, so begin works even if the logo
                            // never arrives.
                            Constants.various = various;
                            tvAbout.setText(various.about);
                            buttonBegin.setVisibility(View.VISIBLE);
                            // The callback fires only when the picture decodes, so a failed logo
                            // leaves the view empty while the rest of the screen works.
                            new AsynImageLoader(getCacheDir()).load(various.logo, new ImageLoader.ImageCallback() {
                                @Override
                                public void imageLoaded(Bitmap imageBitmap, String imageurl) {
                                    ivLogo.setImageBitmap(imageBitmap);
                                }
                            });
                            // Returning skips the error text; only falling out of the loop reaches
                            // it.
                            return;
                        }
                    }
                }
                tvAbout.setText("加载错误，返回重试");
            }
        }.execute(Constants.VARIOUSES);
    }
}
