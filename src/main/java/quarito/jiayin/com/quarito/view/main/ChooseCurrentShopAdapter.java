/*
 * Binds a list of shop entries to rows that show a shop name and address. Each row's headings and
 * separators depend on a search mode string given at construction. getView reuses recycled rows
 * through a holder kept in the view's tag. It then sets the visibility of the title, bottom view
 * and bottom line from the mode and the row position, and fills in the entry's fields. The list
 * reference and the mode are fixed for the adapter's life, since no method replaces them.
 */
package quarito.jiayin.com.quarito.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;

import java.util.List;

public class ChooseCurrentShopAdapter extends BaseAdapter {
	private List<ChooseCurrentShopBean.ResultItemList> chooseCurrentShopList;
	private Context context;
	private String searchType;

	public ChooseCurrentShopAdapter(List<ChooseCurrentShopBean.ResultItemList> list,Context context,String searchType){
		this.chooseCurrentShopList =list;
		this.context = context;
		this.searchType = searchType;
	}
	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows.
		return chooseCurrentShopList!=null&&chooseCurrentShopList.size()>0?chooseCurrentShopList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// An empty or null list gives null here, though getCount then reports no rows to ask for.
		return chooseCurrentShopList!=null&&chooseCurrentShopList.size()>0? chooseCurrentShopList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold;
		// The row's views are inflated and looked up only for a fresh row; a recycled row brings
		// back its holder through the tag.
		if (convertView==null){
			viewHold=new ViewHold();
			convertView= LayoutInflater.from(context).inflate(R.layout.item_choose_current_shop,null);
			viewHold.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
			viewHold.tv_shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
			viewHold.tv_shopAddress = (TextView) convertView.findViewById(R.id.tv_shopAddress);
			viewHold.line_bottom = convertView.findViewById(R.id.line_bottom);
			viewHold.view_bottom = convertView.findViewById(R.id.view_bottom);
			convertView.setTag(viewHold);
		}else{
			viewHold= (ViewHold) convertView.getTag();
		}
		// In mode "1", row 0 gets the first heading with the spacer view and no line, row 1 gets
		// the second heading with the line, and every later row gets only the line.
		if("1".equals(searchType)) {
			if (position == 0) {
				viewHold.tv_title.setText(context.getString(R.string.main_page_choose_current_shop_item_title));
				viewHold.tv_title.setVisibility(View.VISIBLE);
				viewHold.view_bottom.setVisibility(View.VISIBLE);
				viewHold.line_bottom.setVisibility(View.GONE);
			} else if (1 == position) {
				viewHold.tv_title.setText(context.getString(R.string.main_page_choose_current_shop_item_title_other));
				viewHold.tv_title.setVisibility(View.VISIBLE);
				viewHold.view_bottom.setVisibility(View.GONE);
				viewHold.line_bottom.setVisibility(View.VISIBLE);
			} else {
				viewHold.tv_title.setVisibility(View.GONE);
				viewHold.view_bottom.setVisibility(View.GONE);
				viewHold.line_bottom.setVisibility(View.VISIBLE);
			}
		}else if("2".equals(searchType)) {
			viewHold.tv_title.setVisibility(View.GONE);
			viewHold.view_bottom.setVisibility(View.GONE);
			viewHold.line_bottom.setVisibility(View.VISIBLE);
		}
		ChooseCurrentShopBean.ResultItemList resultItemListBean = chooseCurrentShopList.get(position);
		if (resultItemListBean==null){
			convertView=null;
		}else {
			viewHold.tv_shopName.setText(resultItemListBean.merName);
			viewHold.tv_shopAddress.setText(resultItemListBean.merAddress);
		}
		return convertView;
	}
	/**
	 * Caches the row's child views so that findViewById runs once per inflated row.
	 */
	private class ViewHold{
		public TextView tv_title,tv_shopName,tv_shopAddress;
		public View line_bottom,view_bottom;
	}
}
