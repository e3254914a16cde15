/*
 * Holds a list of regions (name and code) and turns it into a list of maps keyed code, name and
 * spell, where spell is the name in Hanyu Pinyin from pinyin4j. getRegionBeanValue reads only its
 * argument, not the instance it is called on. As it builds the maps, it also writes each region's
 * spell field, so the input beans are changed as well as copied out.
 */
package quarito.jiayin.com.quarito.bean.addshop;

import com.basic.framework.Util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ProvincesBean {
    public String type;
    public String size;

    public List<RegionBean> resultList;

    public class RegionBean {
        public String name;
        public String code;

        public String spell;
    }


    /**
     * Returns null for a null argument and an empty list when resultList is null or empty; regions
     * whose name TextUtil.isNull rejects are skipped, so the output can be shorter than the input.
     */
    public ArrayList<HashMap<String, String>> getRegionBeanValue(ProvincesBean data) {
        if (data == null)
            return null;
        ArrayList<HashMap<String, String>> provcesList = new ArrayList<>();


        List<RegionBean> regionBean = data.resultList;
        if (regionBean != null && regionBean.size() > 0) {

            // 创建输出格式
            HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
            outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE); // 输出大写
            outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不需要音调字符

            for (int k = 0; k < regionBean.size(); k++) {
                // 转成拼音
                HashMap<String, String> prvinceRegion = new HashMap<>();
                RegionBean mRegionBean = regionBean.get(k);
                if (TextUtil.isNull(mRegionBean.name)) {
                    continue;
                }
                // Readings build up across the name in upper case without tones, e.g. 北京 gives
                // BEIJING. Only the first reading of a character is appended.
                StringBuffer mNameSb = new StringBuffer();
                char[] charArr = mRegionBean.name.toCharArray();
                for (int i = 0; i < charArr.length; i++) {
                    char nameChar = charArr[i];
                    try {
                        String[] strings = PinyinHelper.toHanyuPinyinStringArray(nameChar, outputFormat);
                        // Characters with no pinyin reading, such as digits or Latin letters,
                        // return nothing from pinyin4j and add nothing to the spelling.
                        if (strings != null && strings.length > 0) {
                            mNameSb.append(strings[0]);
                            // spell is rewritten after each character that has a reading; if no
                            // character has one, spell keeps its earlier value, which is null for
                            // a fresh bean.
                            mRegionBean.spell = mNameSb.toString();
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                }
                prvinceRegion.put("code", mRegionBean.code);
                prvinceRegion.put("name", mRegionBean.name);
                // spell may be null here, and HashMap stores that null under the key.
                prvinceRegion.put("spell", mRegionBean.spell);

                provcesList.add(prvinceRegion);
            }
        }
        return provcesList;
    }
}
