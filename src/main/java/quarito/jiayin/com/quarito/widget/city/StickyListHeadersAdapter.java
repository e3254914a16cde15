package quarito.jiayin.com.quarito.widget.city;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/** List adapter that also supplies section headers. */
public interface StickyListHeadersAdapter extends ListAdapter{
    /** Returns the header view for the given position. */
    View getHeaderView(int position, View convertView, ViewGroup parent);
    /** Returns the header id for the given position. */
    long getHeaderId(int position);
}
