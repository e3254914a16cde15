/*
 * Lists the merchant's shops and routes taps by status. A shop whose merStatus equals
 * StoreUtil.ADD_SHOP_STATUS_AVAILABLE opens its details, and any other status opens the
 * review-result screen with that status. The add button opens the add-shop screen in "register"
 * mode. The list comes from ShopListPresenter, which reads the merchant id through getMid, and
 * arrives in getShopSuccess.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.settings.ShopListPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;

import java.util.List;

/**
 * 门店列表：运营中的门店进入详情，审核中或审核失败的进入审核结果；可添加门店
 */
public class ShopListActivity extends BaseBarActivity implements ShopListView {

    private ShopListAdpter shopListAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        setTitle(getString(R.string.shop_list_title));
        shopListAdpter = new ShopListAdpter(this);
        ListView listView = (ListView) findViewById(R.id.shop_list_view);
        listView.setAdapter(shopListAdpter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as the adapter index.
                ShopBean shopBean = (ShopBean) shopListAdpter.getItem(position);
                if (StoreUtil.ADD_SHOP_STATUS_AVAILABLE.equals(shopBean.merStatus)) {
                    RouterManager.jumpToShopDetailActivity(shopBean.merId);
                } else {
                    // The status is passed along so the result screen can choose between its
                    // failed and in-review display.
                    RouterManager.jumpToShopCheckResultAc(shopBean.merId, shopBean.merStatus);
                }
            }
        });
        findViewById(R.id.btn_shop_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new registration has no shop id or earlier data, so the three remaining
                // arguments are null.
                RouterManager.jumpToAddShopActivity("register", null, null, null);
            }
        });
        new ShopListPresenter(this, this).getShopList();
    }

    @Override
    public void getShopSuccess(List<ShopBean> list) {
        // addShopList receives the whole list from each successful callback; onCreate sends the
        // request once.
        shopListAdpter.addShopList(list);
    }

    @Override
    public void getShopFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getShopSuccessStr(String data) {
    }

    @Override
    public void getShopFailedStr(String msg) {
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }
}
