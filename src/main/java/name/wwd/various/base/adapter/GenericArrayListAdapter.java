/*
 * Base list adapter over an ArrayList, leaving row building to subclasses through getView. A null
 * list counts as empty. getItem shifts positions by the ListView's header count, and replacing the
 * list through either setList triggers notifyDataSetChanged.
 */
package name.wwd.various.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public abstract class GenericArrayListAdapter<T> extends BaseAdapter {

	protected Activity mActivity;
	protected ListView mListView;
	protected ArrayList<T> mArrayList;

	public GenericArrayListAdapter(Activity activity, ListView listView, ArrayList<T> list) {

		mActivity = activity;
		mListView = listView;
		mArrayList = list;
	}

	@Override
	public int getCount() {
		return mArrayList != null ? mArrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Header rows come first in the ListView. With one header, position 3 maps to index 2, and
		// positions within the header return null.
		int size = mListView.getHeaderViewsCount();
		int index = position - size;

		if (index < 0 || index > getCount() - 1 || mArrayList == null) {
			return null;
		}

		return mArrayList.get(index);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, with no header offset.
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

	public void setList(ArrayList<T> list) {

		mArrayList = list;

		notifyDataSetChanged();
	}

	public ArrayList<T> getList() {
		return mArrayList;
	}

	/**
	 * Copies the array into a new list in order, then uses the list setter so that observers are
	 * notified.
	 */
	public void setList(T[] list) {

		ArrayList<T> arrayList = new ArrayList<T>(list.length);

		for (T t : list)
			arrayList.add(t);

		setList(arrayList);
	}
}
