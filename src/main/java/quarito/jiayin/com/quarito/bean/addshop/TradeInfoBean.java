/*
 * Holds a list of trade entries (id and name) and flattens their names into a plain string list.
 */
package quarito.jiayin.com.quarito.bean.addshop;

import java.util.ArrayList;
import java.util.List;

public class TradeInfoBean {

    public String size;

    public List<TradeItemBean> resultList;

    public class TradeItemBean {
        public String id;
        public String name;
    }

    /**
     * Reads only the argument; returns null for a null argument, an empty list for a missing or
     * empty resultList, and keeps null names as null items in list order.
     */
    public ArrayList<String> getTradeName(TradeInfoBean tradeInfoBean) {
        if (tradeInfoBean == null)
            return null;
        ArrayList<String> tradeInfoName = new ArrayList<>();
        if (tradeInfoBean.resultList != null && tradeInfoBean.resultList.size() > 0) {
            for (int i = 0; i < tradeInfoBean.resultList.size(); i++) {
                TradeItemBean tradeItemBean = tradeInfoBean.resultList.get(i);
                tradeInfoName.add(tradeItemBean.name);
            }
        }
        return tradeInfoName;
    }
}
