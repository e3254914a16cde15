/*
 * One screen walks province, city and district. type is the level the next request asks for, and
 * the presenter reads it, with provCode and cityCode, through the getters. listType is the level
 * of the list on screen, copied from type only when a response arrives. A tap on a province or
 * city stores the choice, moves type on and requests the next level; a tap on a district returns
 * all six values.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ProvincesBean;
import quarito.jiayin.com.quarito.presenter.addshop.RegionInfoPresenter;

/**
 * 选择省、市、区（type "1" 省，"2" provCode的市，"3" cityCode的区），选完区后返回
 * provinceName、provinceCode、cityName、cityCode、districtName、districtCode
 */
public class RegionListAc extends BaseBarActivity implements RegionInfoView {

    private ListView listView;
    private RegionInfoPresenter regionInfoPresenter;
    /**
     * Starts at "1", so the first request lists provinces.
     */
    private String type = "1";
    /**
     * Kept apart from type, so a tap made while the next level is loading is still read against
     * the list that is shown.
     */
    private String listType;
    /**
     * Codes start as "" rather than null, so the getters give the presenter an empty string before
     * any choice.
     */
    private String provinceName, provinceCode = "", cityName, cityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshop_list);
        setTitle(getString(R.string.addshop_region_title));
        listView = (ListView) findViewById(R.id.addshop_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProvincesBean.RegionBean region = (ProvincesBean.RegionBean) parent.getItemAtPosition(position);
                if ("1".equals(listType)) {
                    provinceName = region.name;
                    provinceCode = region.code;
                    type = "2";
                    // The presenter reads type "2" and the new provinceCode through the getters.
                    regionInfoPresenter.getRegionInfo();
                } else if ("2".equals(listType)) {
                    cityName = region.name;
                    cityCode = region.code;
                    type = "3";
                    regionInfoPresenter.getRegionInfo();
                } else {
                    Intent data = new Intent();
                    data.putExtra("provinceName", provinceName);
                    data.putExtra("provinceCode", provinceCode);
                    data.putExtra("cityName", cityName);
                    data.putExtra("cityCode", cityCode);
                    data.putExtra("districtName", region.name);
                    data.putExtra("districtCode", region.code);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        regionInfoPresenter = new RegionInfoPresenter(this, this);
        regionInfoPresenter.getRegionInfo();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getProvCode() {
        return provinceCode;
    }

    @Override
    public void getRegionInfoSuccess(ProvincesBean regionInfo) {
        listType = type;
        // listType is set only here, so it always matches the adapter that was just installed.
        listView.setAdapter(new RegionListAdapter(this, regionInfo.resultList));
    }

    @Override
    public void getRegionInfoFailed(String errorMsg) {
        // type is not put back, so after a failure the list keeps its old level while type already
        // points to the next one.
        ToastUtil.show(errorMsg);
    }
}
