/*
 * Supplies the gallery's banner rows. Each row is an ImageView into which Glide loads the banner's
 * background image URL, and rows are reused through convertView. getChangeAlphaViewId returns -1
 * rather than a view id.
 */
package quarito.jiayin.com.quarito.widget.ecogallery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.mainpage.MainPageBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页广告栏适配器
 *
 */
public class MainPageWGalleryAdapter extends BaseAdapter implements IWGalleryAdapter {

    private List<MainPageBannerBean> banners = new ArrayList<>();
    private Context context;

    /**
     * 主页广告栏适配器
     *
     * @param banners advertisement List
     */
    public MainPageWGalleryAdapter(Context context, List<MainPageBannerBean> banners) {
        // When the list is null the empty list from the field stays in place, so getCount returns
        // 0 instead of failing.
        if (banners != null) {
            // The list is kept by reference, so later changes by the caller show through getCount
            // and getItem.
            this.banners = banners;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public MainPageBannerBean getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout, and only its image is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .main_page_banner_item, parent, false);
        }
        ImageView main_scrollview_item = (ImageView) convertView.findViewById(R.id
                .main_page_banner_item_icon);
        MainPageBannerBean bannerBean = getItem(position);
        // With an empty URL nothing is loaded, and a reused view's earlier image is cleared.
        if (!TextUtils.isEmpty(bannerBean.bannerBgUrl)) {
            // Loads are tied to the context given in the constructor, not to the parent's context
            // that the inflater uses.
            Glide.with(context).load(bannerBean.bannerBgUrl).into(main_scrollview_item);
        } else {
            Glide.clear(main_scrollview_item);
        }
        return convertView;
    }

    @Override
    public int getChangeAlphaViewId() {
        // -1 is returned instead of a layout id.
        return -1;
    }
}
