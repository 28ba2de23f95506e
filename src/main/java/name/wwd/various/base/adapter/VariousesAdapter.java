/*
 * Lists Various entries as rows holding a title and a logo, reusing inflated rows through
 * ViewHolder tags. Logos come from AsynImageLoader, which caches in the activity's cache
 * directory. Each logo ImageView is tagged with its URL, so the asynchronous callback can find the
 * row that still shows that URL through findViewWithTag and skip rows recycled for another item.
 */
package name.wwd.various.base.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import name.wwd.various.base.R;
import name.wwd.various.base.entity.Various;
import name.wwd.various.base.task.AsynImageLoader;
import name.wwd.various.base.task.ImageLoader;

public class VariousesAdapter extends GenericArrayListAdapter<Various> {
	/**
	 * Field initializers run after the superclass constructor, so mActivity is already set when
	 * these two fields are built.
	 */
	private LayoutInflater mInflater = LayoutInflater.from(mActivity);
	public AsynImageLoader loader = new AsynImageLoader(mActivity.getCacheDir());

	public VariousesAdapter(Activity activity, ListView listView, ArrayList<Various> list) {
		super(activity, listView, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.base_rl_more_element, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		final Various various = mArrayList.get(position);

		holder.tvTitle.setText(various.title);
		// The tag is set before loading so the callback can match this row by its logo URL.
		holder.ivLogo.setTag(various.logo);
		final Bitmap bitmap = loader.load(various.logo, new ImageLoader.ImageCallback() {

			@Override
			public void imageLoaded(Bitmap imageBitmap, String imageurl) {
				// This finds nothing when the row has since been reused for another logo or is no
				// longer attached, and in that case the bitmap is dropped.
				ImageView imageViewByTag = (ImageView) mListView.findViewWithTag(imageurl);
				if (imageViewByTag != null) {
					imageViewByTag.setImageBitmap(imageBitmap);
				}
			}
		});
		// A non-null result means the image was available at once. Otherwise the row is cleared of
		// a recycled item's logo, and the image is set later by the callback.
		if (bitmap != null) {
			holder.ivLogo.setImageBitmap(bitmap);
		} else {
			holder.ivLogo.setImageDrawable(null);
		}

		return (convertView);
	}

	/**
	 * Caches a row's child views in its tag, so a recycled row skips the findViewById lookups.
	 */
	public static final class ViewHolder {
		public TextView tvTitle;
		public ImageView ivLogo;
	}
}
