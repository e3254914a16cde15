/*
 * Holds a size string and a list of shop entries, each with merchant id, short and full names, and
 * address.
 */
package quarito.jiayin.com.quarito.bean.addshop;

import java.util.List;

public class ChooseCurrentShopBean {

    public List<ResultItemList> resultList;
    public String size;

    public class ResultItemList {
        public String merAddress;
        public String merFullname;
        public String merId;
        public String merName;
    }


}
