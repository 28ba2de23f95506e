/*
 * On each click, captures the whole window from its drawing cache, compresses it to PNG in memory
 * and passes the bytes with the stored text to UMSnsService.share.
 */
package name.wwd.various.base.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.umeng.api.sns.UMSnsService;

import java.io.ByteArrayOutputStream;

/**
 * Shares a PNG picture of the activity's window with the given text.
 */
public class ShareClickListener implements View.OnClickListener {
    private String share;
    private Activity activity;

    public ShareClickListener(String share, Activity activity) {
        this.share = share;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect on the result.
        view.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);
        UMSnsService.share(activity, out.toByteArray(), share, null);
    }
}
