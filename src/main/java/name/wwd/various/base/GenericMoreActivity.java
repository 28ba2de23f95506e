/*
 * Builds a list screen whose footer shows progress while LoadingFile fetches the server's quiz
 * list in the background. On the UI thread, DocManager parses the list, the app's own quiz is
 * dropped, the footer goes and the adapter gets the rest. A tap hands only the tapped quiz's name
 * to Prepare, which fetches the list again to find it.
 */
package name.wwd.various.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import name.wwd.various.base.adapter.VariousesAdapter;
import name.wwd.various.base.doc.DocManager;
import name.wwd.various.base.entity.Various;
import name.wwd.various.base.task.LoadingFile;

/**
 * Lists the server's quizzes but this app's own; a tap opens Prepare for the quiz tapped.
 */
public class GenericMoreActivity extends Activity {
    protected ListView lvVariouses;
    protected View footer;
    protected ProgressBar pbLoaddata;
    protected TextView tvLoaddata;
    protected VariousesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_more);
        lvVariouses = (ListView) findViewById(R.id.lv_variouses);
        footer = getLayoutInflater().inflate(R.layout.base_lv_header_or_footer, null);
        pbLoaddata = (ProgressBar) footer.findViewById(R.id.pb_loaddata);
        tvLoaddata = (TextView) footer.findViewById(R.id.tv_loaddata);
        // Passing false for isSelectable keeps the footer out of item clicks, so the click handler
        // only sees quiz rows.
        lvVariouses.addFooterView(footer, null, false);
        adapter = new VariousesAdapter(this, lvVariouses, null);
        lvVariouses.setAdapter(adapter);
        lvVariouses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GenericMoreActivity.this, Prepare.class);
                // Positions map straight onto the adapter because no header was added; the footer
                // sits after the items.
                intent.putExtra("name", ((Various) adapter.getItem(position)).name);
                startActivity(intent);
            }
        });
        new LoadingFile(getCacheDir()) {
            @Override
            protected void onPostExecute(InputStream result) {
                // A null stream means neither a download nor a cached copy exists, and a null list
                // means the XML did not parse; both show the same error text, and the footer stays
                // with its spinner hidden.
                ArrayList<Various> variouses = result == null ? null : DocManager.listVarious(result);
                if (variouses == null) {
                    pbLoaddata.setVisibility(View.GONE);
                    tvLoaddata.setText("加载错误，返回重试");
                    return;
                }
                // An explicit Iterator allows removal during the walk without a
                // ConcurrentModificationException; if localVariousName is null, equals is false
                // for every entry and nothing is removed.
                for (Iterator<Various> it = variouses.iterator(); it.hasNext();) {
                    if (it.next().name.equals(Constants.localVariousName)) {
                        it.remove();
                    }
                }
                // The footer is removed only on success, so after an error it keeps showing the
                // error text.
                lvVariouses.removeFooterView(footer);
                adapter.setList(variouses);
            }
        }.execute(Constants.VARIOUSES);
    }
}
