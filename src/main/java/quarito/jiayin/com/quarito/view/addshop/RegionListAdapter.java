/*
 * Shows a list of ProvincesBean.RegionBean entries as rows, each with the region's name and a
 * divider line under every row except the last. A row is inflated once, and the ViewHorld stored
 * in its tag holds the two child views for later reuse.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ProvincesBean;

import java.util.List;

public class RegionListAdapter extends BaseAdapter {
    private Context context;
    private List<ProvincesBean.RegionBean> resultList;

    public RegionListAdapter(Context context,List<ProvincesBean.RegionBean> resultList) {
        this.context = context;
        this.resultList = resultList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return resultList != null && resultList.size()>0 ? resultList.size() : 0;
    }

    @Override
    public ProvincesBean.RegionBean getItem(int position) {
        return resultList != null && resultList.size()>0 ? resultList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld viewHorld;
        // A reused convertView already has its children in the tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null) {
            viewHorld = new ViewHorld();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_regionlist, null);
            viewHorld.tv_regionName = (TextView) convertView.findViewById(R.id.tv_regionName);
            viewHorld.line_regionList = convertView.findViewById(R.id.line_regionList);
            convertView.setTag(viewHorld);
        } else {
            viewHorld = (ViewHorld) convertView.getTag();
        }
        ProvincesBean.RegionBean regionBean = getItem(position);
        viewHorld.tv_regionName.setText(regionBean.name);
        // The divider is hidden only on the last row. It must be set back to VISIBLE in every
        // other case, because a reused row may have been the last one earlier. With 3 regions,
        // only position 2 hides it.
        if (position == getCount()-1) {
            viewHorld.line_regionList.setVisibility(View.GONE);
        } else {
            viewHorld.line_regionList.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHorld{
        TextView tv_regionName;
        View line_regionList;
    }

}
