/*
 * Supplies the three pages of a bottom-tab pager and the custom views for its tabs. The three
 * fragments are built once in the constructor and returned on every getItem call, so each position
 * always maps to the same instance. Both the page count and the page titles come from the titles
 * array. getTabView pairs each title with an unselected-state icon by position.
 */
package quarito.jiayin.com.quarito.view.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;

public class MainActivityPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles ;
    private Context context;
    private MainPageFragment mainPageFragment;
    private SalesAnalysisFragment salesAnalysisFragment;
    private BusinessCenterFragment mainMineFragment;

    /**
     * The fragments are created here, before the pager asks for any page, and are never replaced.
     */
    public MainActivityPagerAdapter(Context context,FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
        this.context =context;
        mainPageFragment = new MainPageFragment();
        salesAnalysisFragment = new SalesAnalysisFragment();
        mainMineFragment = new BusinessCenterFragment();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 maps to salesAnalysisFragment, 2 to mainMineFragment, and every other
        // position, including 0, to mainPageFragment.
        if (1==position){
            return salesAnalysisFragment;
        }else if(2==position){
            return mainMineFragment;
        }
        return mainPageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * 设置底部导航栏的标题和图片
     */
    public View getTabView(int position) {
        // Inflated without a parent, so the root view is returned unattached for the caller to
        // place in a tab.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.main_tab_name);
        textView.setText(mTitles[position]);
        ImageView imageView = (ImageView) view.findViewById(R.id.main_tab_icon);
        // Only positions 0 to 2 get an icon; any other position leaves the image view without a
        // background.
        switch (position) {
            case 0:
                imageView.setBackgroundResource(R.drawable.main_main_unselected);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.main_business_unselected);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.main_mine_unseledted);
                break;
            default:
                break;
        }
        return view;
    }
}
