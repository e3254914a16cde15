/*
 * Binds a list of yearly sales records to list rows, each row a grid of twelve month cells, and
 * reports which month the user taps. setDataList hands in the year beans. getView inflates or
 * reuses a row, caches its views in a ViewHorld tag, writes the year title, and passes the bean to
 * setClickLisenterAndSetValue. That method sorts the year's month entries into twelve slots by
 * their months value, fills each month's amount text, paints the selected and disabled looks, and
 * puts a tap listener on every month cell. A tap repaints the row so that only the tapped month
 * looks selected and, when a SelectedMonthCallBack is set, sends it a year-and-month string built
 * from the row's title text and the month label.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

import java.util.List;

/**
 * List adapter with one row per year; the row count and items come straight from the list given to
 * setDataList, and item ids are positions. Besides the list, the only state is the Context used
 * for inflating and for color lookups, and the optional month callback. Both are read when a row
 * is bound and again each time a month is tapped.
 */
public class SalesAnalysisMothsAtapter extends BaseAdapter {
    /**
     * Used to inflate rows and to look up colors. Every tap listener built in
     * setClickLisenterAndSetValue reads it through the adapter when tapped, so the adapter must
     * stay alive while its rows are on screen.
     */
    private Context context;
    /**
     * The caller's own list, held by reference; null and empty both mean no rows. Entries may be
     * null, which getView tolerates, and the month entries inside them have their flags rewritten
     * each time a row is bound.
     */
    private List<SalesAnalysisMothsBean> list;
    /**
     * Read at tap time, not at bind time. When it is null, taps still repaint the row but nothing
     * is reported.
     */
    private SelectedMonthCallBack selectedMonthCallBack;//选中年月回调

    /**
     * The list starts null, so getCount returns 0 and no rows are drawn until setDataList is
     * called.
     */
    public SalesAnalysisMothsAtapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference; it does not call notifyDataSetChanged, so the caller must notify
     * the adapter afterwards for the ListView to redraw. Later changes made to the same list
     * object are picked up on the next bind.
     */
    public void setDataList(List<SalesAnalysisMothsBean> dataList) {
        list = dataList;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0. This also guards getView, which reads list without a
        // null check, because the ListView never asks for a row when the count is 0.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the year bean itself, or null when there is no data. A position at or past the
        // end still throws from List.get, as the bounds are not checked here.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes if the list is reordered or an
        // earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds or reuses a row, then binds it. Reuse through the tag saves 37 findViewById
        // lookups per bind: 1 year title plus 12 month cells, 12 month labels and 12 amount texts.
        ViewHorld viewHorld = null;
        // A null convertView means the ListView has no spare row to recycle, so a new row is
        // inflated and its views are looked up once.
        if (convertView == null) {
            viewHorld = new ViewHorld();
            // With a null parent nothing is attached here; the ListView supplies layout params
            // when it adds the returned row, and layout_ attributes on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_salesanalysis_moths, null);
            // Each month has three views: a LinearLayout cell that takes taps and is disabled for
            // months without an entry, a label TextView whose text becomes part of the reported
            // string, and an amount TextView.
            viewHorld.layout_January = (LinearLayout) convertView.findViewById(R.id.layout_January);
            viewHorld.layout_february = (LinearLayout) convertView.findViewById(R.id.layout_february);
            viewHorld.layout_March = (LinearLayout) convertView.findViewById(R.id.layout_March);
            viewHorld.layout_April = (LinearLayout) convertView.findViewById(R.id.layout_April);
            viewHorld.layout_May = (LinearLayout) convertView.findViewById(R.id.layout_May);
            viewHorld.layout_June = (LinearLayout) convertView.findViewById(R.id.layout_June);
            viewHorld.layout_July = (LinearLayout) convertView.findViewById(R.id.layout_July);
            viewHorld.layout_August = (LinearLayout) convertView.findViewById(R.id.layout_August);
            viewHorld.layout_September = (LinearLayout) convertView.findViewById(R.id.layout_September);
            viewHorld.layout_October = (LinearLayout) convertView.findViewById(R.id.layout_October);
            viewHorld.layout_November = (LinearLayout) convertView.findViewById(R.id.layout_November);
            viewHorld.layout_December = (LinearLayout) convertView.findViewById(R.id.layout_December);
            // The year title. Tap handlers read its displayed text, not the bean, when building
            // the reported string.
            viewHorld.tv_title_year = (TextView) convertView.findViewById(R.id.tv_title_year);
            viewHorld.tv_January = (TextView) convertView.findViewById(R.id.tv_January);
            viewHorld.tv_January_fund = (TextView) convertView.findViewById(R.id.tv_January_fund);
            viewHorld.tv_february = (TextView) convertView.findViewById(R.id.tv_february);
            viewHorld.tv_february_fund = (TextView) convertView.findViewById(R.id.tv_february_fund);
            viewHorld.tv_March = (TextView) convertView.findViewById(R.id.tv_March);
            viewHorld.tv_March_fund = (TextView) convertView.findViewById(R.id.tv_March_fund);
            viewHorld.tv_April = (TextView) convertView.findViewById(R.id.tv_April);
            viewHorld.tv_April_fund = (TextView) convertView.findViewById(R.id.tv_April_fund);
            viewHorld.tv_May = (TextView) convertView.findViewById(R.id.tv_May);
            viewHorld.tv_May_fund = (TextView) convertView.findViewById(R.id.tv_May_fund);
            viewHorld.tv_June = (TextView) convertView.findViewById(R.id.tv_June);
            viewHorld.tv_June_fund = (TextView) convertView.findViewById(R.id.tv_June_fund);
            viewHorld.tv_July = (TextView) convertView.findViewById(R.id.tv_July);
            viewHorld.tv_July_fund = (TextView) convertView.findViewById(R.id.tv_July_fund);
            viewHorld.tv_August = (TextView) convertView.findViewById(R.id.tv_August);
            viewHorld.tv_August_fund = (TextView) convertView.findViewById(R.id.tv_August_fund);
            viewHorld.tv_September = (TextView) convertView.findViewById(R.id.tv_September);
            viewHorld.tv_September_fund = (TextView) convertView.findViewById(R.id.tv_September_fund);
            viewHorld.tv_October = (TextView) convertView.findViewById(R.id.tv_October);
            viewHorld.tv_October_fund = (TextView) convertView.findViewById(R.id.tv_October_fund);
            viewHorld.tv_November = (TextView) convertView.findViewById(R.id.tv_November);
            viewHorld.tv_November_fund = (TextView) convertView.findViewById(R.id.tv_November_fund);
            viewHorld.tv_December = (TextView) convertView.findViewById(R.id.tv_December);
            viewHorld.tv_December_fund = (TextView) convertView.findViewById(R.id.tv_December_fund);
            // The holder rides on the row as its tag, so every later reuse of this row skips the
            // lookups above.
            convertView.setTag(viewHorld);
        } else {
            // Assumes every recycled view came from this adapter's own layout; a view carrying
            // another tag type would fail this cast with ClassCastException.
            viewHorld = (ViewHorld) convertView.getTag();
        }
        // No null check on list is needed here: getCount is 0 whenever list is null, so getView is
        // not reached in that state.
        SalesAnalysisMothsBean salesAnalysisMothsBean = list.get(position);
        // A null year entry returns the row view as it is, and nothing below is bound for it.
        if (salesAnalysisMothsBean == null) {
            return convertView;
        }
        // Written before month binding because every tap listener created below reads the year
        // back from this TextView.
        viewHorld.tv_title_year.setText(salesAnalysisMothsBean.year);
        // All month binding happens here, including new click listeners; on a recycled row each
        // bind replaces the listeners set by its earlier binding.
        setClickLisenterAndSetValue(salesAnalysisMothsBean, viewHorld);
        return convertView;
    }

    /**
     * 给每月份设置点击事件并赋值
     */
    private void setClickLisenterAndSetValue(SalesAnalysisMothsBean salesAnalysisMothsBean, final ViewHorld viewHorld) {
        // Each entry is placed by its own month value, so the order of this list does not matter.
        List<SalesAnalysisMothsBean.SalesAnalysisMothsItemBean> itemBeanList = salesAnalysisMothsBean.itemBeanList;
        // When the year has no month entries, none of the twelve cells is touched: amounts,
        // colors, enabled states and listeners stay as the row already had them.
        if (itemBeanList != null && itemBeanList.size() > 0) {
            // Twelve placeholder beans, one per month, each an inner-class instance tied to this
            // year bean. A slot keeps its placeholder unless an entry for that month is found.
            // Their starting flag values come from SalesAnalysisMothsItemBean's own defaults, and
            // the matching loop acts on a slot only while its isFirstForbidden is true.
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemJanuaryBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemfebruaryBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemMarchBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemAprilBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemMayBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemJuneBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemJulyBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemAugustBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemSeptemberBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemOctoberBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemNovemberBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            // Placeholders are created fresh on every bind, so flags written to them never carry
            // into the next bind. Flags written to entries taken from itemBeanList do carry over,
            // since those are the list's own objects.
            SalesAnalysisMothsBean.SalesAnalysisMothsItemBean itemDecemberBean = salesAnalysisMothsBean.new SalesAnalysisMothsItemBean();
            //给月份赋值并设置点击失效
            for (int i = 0; i < itemBeanList.size(); i++) {
                SalesAnalysisMothsBean.SalesAnalysisMothsItemBean salesAnalysisMothsItemBean = itemBeanList.get(i);
                // A null entry is skipped; the other entries are still placed.
                if (salesAnalysisMothsItemBean == null) {
                    continue;
                }
                // j runs over the twelve month indexes 0..11, so this loop only asks which of them
                // the current entry's month index is. The months value is parsed as a base-10
                // integer and shifted to a zero-based index, so "3" gives 2. A null or non-numeric
                // value throws NumberFormatException out of getView.
                for (int j = 0; j < 12; j++) {
                    // Integer.valueOf runs on each of the twelve j steps, and at most one j can
                    // match. A months value outside 1..12, such as "0" or "13", matches none, so
                    // the entry is dropped and that month's slot stays on its placeholder.
                    if (j == (Integer.valueOf(salesAnalysisMothsItemBean.months) - 1)) {

                        // Each of the twelve blocks below runs once per matched entry and looks at
                        // one slot. A slot still marked isFirstForbidden takes the entry when j is
                        // its month index, otherwise it is marked forbidden. With placeholders
                        // that start flagged, entries for months "1" and "3" give j 0 then j 2:
                        // January takes the first entry, March the second, and the other ten
                        // placeholders are marked forbidden on the first pass and stay so.
                        if (itemJanuaryBean.isFirstForbidden) {
                            if (j == 0) {
                                // Takes the list's own object, not a new bean, so the two flag
                                // writes below change that entry inside itemBeanList as well.
                                itemJanuaryBean = itemBeanList.get(i);
                                itemJanuaryBean.isForbidden = false;
                                // Clearing isFirstForbidden closes this slot. Later entries for
                                // the same month fail the check above, so when a months value
                                // repeats, the first such entry in list order is the one shown.
                                itemJanuaryBean.isFirstForbidden = false;
                            } else {
                                // Forbidden marks a month with no entry so far. It survives only
                                // if no later entry claims the slot, because a claim swaps the
                                // placeholder for an entry whose isForbidden is set false.
                                itemJanuaryBean.isForbidden = true;
                            }
                        }

                        // February slot, index 1: only an entry whose months parses to 2 fills it;
                        // any other matched entry marks this slot forbidden while it is still
                        // unclaimed.
                        if (itemfebruaryBean.isFirstForbidden) {
                            if (1 == j) {
                                itemfebruaryBean = itemBeanList.get(i);
                                itemfebruaryBean.isForbidden = false;
                                itemfebruaryBean.isFirstForbidden = false;
                            } else {
                                itemfebruaryBean.isForbidden = true;
                            }
                        }

                        // March slot, index 2, filled by months "3". Once claimed, later entries
                        // leave it alone, whatever their month.
                        if (itemMarchBean.isFirstForbidden) {
                            if (2 == j) {
                                itemMarchBean = itemBeanList.get(i);
                                itemMarchBean.isForbidden = false;
                                itemMarchBean.isFirstForbidden = false;
                            } else {
                                itemMarchBean.isForbidden = true;

                            }
                        }

                        // April slot, index 3, filled by months "4"; each entry parsed to another
                        // valid month marks this placeholder forbidden while it is unclaimed.
                        if (itemAprilBean.isFirstForbidden) {
                            if (3 == j) {
                                itemAprilBean = itemBeanList.get(i);
                                itemAprilBean.isForbidden = false;
                                itemAprilBean.isFirstForbidden = false;
                            } else {
                                itemAprilBean.isForbidden = true;
                            }
                        }

                        // May slot, index 4, filled by months "5". The forbidden mark set on
                        // earlier passes is dropped along with the placeholder when an entry
                        // claims the slot.
                        if (itemMayBean.isFirstForbidden) {
                            if (4 == j) {
                                itemMayBean = itemBeanList.get(i);
                                itemMayBean.isForbidden = false;
                                itemMayBean.isFirstForbidden = false;
                            } else {
                                itemMayBean.isForbidden = true;
                            }
                        }

                        // June slot, index 5, filled by months "6"; the same claim-or-forbid rule
                        // as the slots above.
                        if (itemJuneBean.isFirstForbidden) {
                            if (5 == j) {
                                itemJuneBean = itemBeanList.get(i);
                                itemJuneBean.isForbidden = false;
                                itemJuneBean.isFirstForbidden = false;
                            } else {
                                itemJuneBean.isForbidden = true;
                            }
                        }

                        // July slot, index 6, filled by months "7". A months value with a leading
                        // zero such as "07" still parses to 7 and lands here.
                        if (itemJulyBean.isFirstForbidden) {
                            if (6 == j) {
                                itemJulyBean = itemBeanList.get(i);
                                itemJulyBean.isForbidden = false;
                                itemJulyBean.isFirstForbidden = false;
                            } else {
                                itemJulyBean.isForbidden = true;
                            }
                        }

                        // August slot, index 7, filled by months "8"; same claim-or-forbid rule.
                        if (itemAugustBean.isFirstForbidden) {
                            if (7 == j) {
                                itemAugustBean = itemBeanList.get(i);
                                itemAugustBean.isForbidden = false;
                                itemAugustBean.isFirstForbidden = false;
                            } else {
                                itemAugustBean.isForbidden = true;
                            }
                        }

                        // September slot, index 8, filled by months "9". This is the last slot
                        // whose tap handler adds a zero before the month label.
                        if (itemSeptemberBean.isFirstForbidden) {
                            if (8 == j) {
                                itemSeptemberBean = itemBeanList.get(i);
                                itemSeptemberBean.isForbidden = false;
                                itemSeptemberBean.isFirstForbidden = false;
                            } else {
                                itemSeptemberBean.isForbidden = true;
                            }
                        }

                        // October slot, index 9, filled by months "10"; same claim-or-forbid rule.
                        if (itemOctoberBean.isFirstForbidden) {
                            if (9 == j) {
                                itemOctoberBean = itemBeanList.get(i);
                                itemOctoberBean.isForbidden = false;
                                itemOctoberBean.isFirstForbidden = false;
                            } else {
                                itemOctoberBean.isForbidden = true;
                            }
                        }

                        // November slot, index 10, filled by months "11"; same claim-or-forbid
                        // rule.
                        if (itemNovemberBean.isFirstForbidden) {
                            if (10 == j) {
                                itemNovemberBean = itemBeanList.get(i);
                                itemNovemberBean.isForbidden = false;
                                itemNovemberBean.isFirstForbidden = false;
                            } else {
                                itemNovemberBean.isForbidden = true;
                            }
                        }

                        // December slot, index 11, filled by months "12", the highest value that
                        // matches any j; "13" and above fall through every block.
                        if (itemDecemberBean.isFirstForbidden) {
                            if (11 == j) {
                                itemDecemberBean = itemBeanList.get(i);
                                itemDecemberBean.isForbidden = false;
                                itemDecemberBean.isFirstForbidden = false;
                            } else {
                                itemDecemberBean.isForbidden = true;
                            }
                        }


                    }
                }
            }

            //给月份数量和单位赋值
            if (TextUtil.isNull(itemJanuaryBean.monthsFund) || itemJanuaryBean.isForbidden) {
                // The amount is blank when TextUtil.isNull flags monthsFund or the month is
                // forbidden, so a forbidden slot shows no amount even if its bean carries one.
                viewHorld.tv_January_fund.setText("");
            } else {
                viewHorld.tv_January_fund.setText("\u00A5" + itemJanuaryBean.monthsFund);
            }

            // Same rule for February. The twelve amount checks read only their own slot, so their
            // order does not matter.
            if (TextUtil.isNull(itemfebruaryBean.monthsFund) || itemfebruaryBean.isForbidden) {
                viewHorld.tv_february_fund.setText("");
            } else {
                viewHorld.tv_february_fund.setText("\u00A5" + itemfebruaryBean.monthsFund);
            }

            if (TextUtil.isNull(itemMarchBean.monthsFund) || itemMarchBean.isForbidden) {
                viewHorld.tv_March_fund.setText("");
            } else {
                viewHorld.tv_March_fund.setText("\u00A5" + itemMarchBean.monthsFund);
            }

            if (TextUtil.isNull(itemAprilBean.monthsFund) || itemAprilBean.isForbidden) {
                viewHorld.tv_April_fund.setText("");
            } else {
                viewHorld.tv_April_fund.setText("\u00A5" + itemAprilBean.monthsFund);
            }

            if (TextUtil.isNull(itemMayBean.monthsFund) || itemMayBean.isForbidden) {
                viewHorld.tv_May_fund.setText("");
            } else {
                viewHorld.tv_May_fund.setText("\u00A5" + itemMayBean.monthsFund);
            }

            if (TextUtil.isNull(itemJuneBean.monthsFund) || itemJuneBean.isForbidden) {
                viewHorld.tv_June_fund.setText("");
            } else {
                viewHorld.tv_June_fund.setText("\u00A5" + itemJuneBean.monthsFund);
            }

            if (TextUtil.isNull(itemJulyBean.monthsFund) || itemJulyBean.isForbidden) {
                viewHorld.tv_July_fund.setText("");
            } else {
                viewHorld.tv_July_fund.setText("\u00A5" + itemJulyBean.monthsFund);
            }

            if (TextUtil.isNull(itemAugustBean.monthsFund) || itemAugustBean.isForbidden) {
                viewHorld.tv_August_fund.setText("");
            } else {
                viewHorld.tv_August_fund.setText("\u00A5" + itemAugustBean.monthsFund);
            }

            if (TextUtil.isNull(itemSeptemberBean.monthsFund) || itemSeptemberBean.isForbidden) {
                viewHorld.tv_September_fund.setText("");
            } else {
                viewHorld.tv_September_fund.setText("\u00A5" + itemSeptemberBean.monthsFund);
            }

            if (TextUtil.isNull(itemOctoberBean.monthsFund) || itemOctoberBean.isForbidden) {
                viewHorld.tv_October_fund.setText("");
            } else {
                viewHorld.tv_October_fund.setText("\u00A5" + itemOctoberBean.monthsFund);
            }

            if (TextUtil.isNull(itemNovemberBean.monthsFund) || itemNovemberBean.isForbidden) {
                viewHorld.tv_November_fund.setText("");
            } else {
                viewHorld.tv_November_fund.setText("\u00A5" + itemNovemberBean.monthsFund);
            }

            if (TextUtil.isNull(itemDecemberBean.monthsFund) || itemDecemberBean.isForbidden) {
                viewHorld.tv_December_fund.setText("");
            } else {
                // December's amount, last of the twelve; a blank is also written here on recycled
                // rows so an earlier year's amount does not remain.
                viewHorld.tv_December_fund.setText("\u00A5" + itemDecemberBean.monthsFund);
            }

            //选中之后选中状态颜色变化
            if (itemJanuaryBean.isSelected) {
                // The selected look comes only from the bean's isSelected. The tap handlers below
                // repaint views but never write isSelected, so a rebind shows whatever the beans
                // hold.
                viewHorld.tv_January.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                // setBackgroundResource(0) removes the background, and the text goes back to
                // black, so a recycled row does not keep a month selected in its earlier binding.
                viewHorld.tv_January.setBackgroundResource(0);
                viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            // Same selected-or-plain rule for February; placeholders use
            // SalesAnalysisMothsItemBean's default isSelected.
            if (itemfebruaryBean.isSelected) {
                viewHorld.tv_february.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_february.setBackgroundResource(0);
                viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemMarchBean.isSelected) {
                viewHorld.tv_March.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_March.setBackgroundResource(0);
                viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemAprilBean.isSelected) {
                viewHorld.tv_April.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_April.setBackgroundResource(0);
                viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemMayBean.isSelected) {
                viewHorld.tv_May.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_May.setBackgroundResource(0);
                viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemJuneBean.isSelected) {
                viewHorld.tv_June.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_June.setBackgroundResource(0);
                viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemJulyBean.isSelected) {
                viewHorld.tv_July.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_July.setBackgroundResource(0);
                viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemAugustBean.isSelected) {
                viewHorld.tv_August.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_August.setBackgroundResource(0);
                viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemSeptemberBean.isSelected) {
                viewHorld.tv_September.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_September.setBackgroundResource(0);
                viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemOctoberBean.isSelected) {
                viewHorld.tv_October.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_October.setBackgroundResource(0);
                viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemNovemberBean.isSelected) {
                viewHorld.tv_November.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_November.setBackgroundResource(0);
                viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            if (itemDecemberBean.isSelected) {
                viewHorld.tv_December.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHorld.tv_December.setBackgroundResource(0);
                viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            //设置失效颜色变化
            if (itemJanuaryBean.isForbidden) {
                // This pass runs after the selection pass so gray text wins for forbidden months.
                // The background set by the selection pass is left as is, so a forbidden month
                // whose isSelected is true keeps the selected drawable under gray text.
                viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                // A disabled cell does not run its click listener when touched, so a month without
                // an entry cannot be reported. The else branch re-enables cells because a recycled
                // row may have been disabled in an earlier binding.
                viewHorld.layout_January.setEnabled(false);
            } else {
                viewHorld.layout_January.setEnabled(true);
            }

            // Same disable rule for February; every month gets either setEnabled(false) or
            // setEnabled(true) on each bind, so no enabled state is left over.
            if (itemfebruaryBean.isForbidden) {
                viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_february.setEnabled(false);
            } else {
                viewHorld.layout_february.setEnabled(true);
            }

            if (itemMarchBean.isForbidden) {
                viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_March.setEnabled(false);
            } else {
                viewHorld.layout_March.setEnabled(true);
            }

            if (itemAprilBean.isForbidden) {
                viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_April.setEnabled(false);
            } else {
                viewHorld.layout_April.setEnabled(true);
            }

            if (itemMayBean.isForbidden) {
                viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_May.setEnabled(false);
            } else {
                viewHorld.layout_May.setEnabled(true);
            }

            if (itemJuneBean.isForbidden) {
                viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_June.setEnabled(false);
            } else {
                viewHorld.layout_June.setEnabled(true);
            }

            if (itemJulyBean.isForbidden) {
                viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_July.setEnabled(false);
            } else {
                viewHorld.layout_July.setEnabled(true);
            }

            if (itemAugustBean.isForbidden) {
                viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_August.setEnabled(false);
            } else {
                viewHorld.layout_August.setEnabled(true);
            }

            if (itemSeptemberBean.isForbidden) {
                viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_September.setEnabled(false);
            } else {
                viewHorld.layout_September.setEnabled(true);
            }

            if (itemOctoberBean.isForbidden) {
                viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_October.setEnabled(false);
            } else {
                viewHorld.layout_October.setEnabled(true);
            }

            if (itemNovemberBean.isForbidden) {
                viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_November.setEnabled(false);
            } else {
                viewHorld.layout_November.setEnabled(true);
            }

            if (itemDecemberBean.isForbidden) {
                viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.tv_cccdd0));
                viewHorld.layout_December.setEnabled(false);
            } else {
                viewHorld.layout_December.setEnabled(true);
            }

            //点击效果展示
            viewHorld.layout_January.setOnClickListener(new View.OnClickListener() {
                // January tap handler. setOnClickListener replaces whatever listener this cell had
                // from an earlier binding, so each cell has one handler, built around this bind's
                // viewHorld.
                @Override
                public void onClick(View v) {
                    // The trace enter and exit calls bracket the whole handler body; if the
                    // callback throws, the exit call is not reached.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The tapped month gets the selected drawable and white text, and the other
                    // eleven are set to no background and black text, so exactly one month in this
                    // row looks selected.
                    viewHorld.tv_January.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // Builds year + "0" + month label. If the title shows 2018 and the January
                        // label shows 1, the string is 201801. Both texts are read at tap time
                        // from the views.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_January.getText().toString());
                    }
                    // Closes the trace bracket opened at the top of the handler.
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_february.setOnClickListener(new View.OnClickListener() {
                // February tap handler; same repaint as January with February as the selected
                // month.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a February label of 2, the reported string is
                        // 201802.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_february.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_March.setOnClickListener(new View.OnClickListener() {
                // March tap handler; resets the other eleven months to the plain look.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a March label of 3, the reported string is
                        // 201803.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_March.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_April.setOnClickListener(new View.OnClickListener() {
                // April tap handler; same repaint pattern with April selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and an April label of 4, the reported string is
                        // 201804.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_April.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            viewHorld.layout_May.setOnClickListener(new View.OnClickListener() {
                // May tap handler; same repaint pattern with May selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a May label of 5, the reported string is 201805.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_May.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            viewHorld.layout_June.setOnClickListener(new View.OnClickListener() {
                // June tap handler; same repaint pattern with June selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a June label of 6, the reported string is
                        // 201806.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_June.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_July.setOnClickListener(new View.OnClickListener() {
                // July tap handler; same repaint pattern with July selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a July label of 7, the reported string is
                        // 201807.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_July.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_August.setOnClickListener(new View.OnClickListener() {
                // August tap handler; same repaint pattern with August selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and an August label of 8, the reported string is
                        // 201808.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_August.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_September.setOnClickListener(new View.OnClickListener() {
                // September tap handler; the last one that adds a zero between year and month.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a September label of 9, the reported string is
                        // 201809.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + "0" + viewHorld.tv_September.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_October.setOnClickListener(new View.OnClickListener() {
                // October tap handler; same repaint pattern with October selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // No zero is added from October on: with the title 2018 and an October
                        // label of 10, the string is 201810, the same six characters as for the
                        // earlier months.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + viewHorld.tv_October.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_November.setOnClickListener(new View.OnClickListener() {
                // November tap handler; same repaint pattern with November selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    viewHorld.tv_December.setBackgroundResource(0);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a November label of 11, the reported string is
                        // 201811.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + viewHorld.tv_November.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            viewHorld.layout_December.setOnClickListener(new View.OnClickListener() {
                // December tap handler; same repaint pattern with December selected.
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    viewHorld.tv_January.setBackgroundResource(0);
                    viewHorld.tv_January.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_february.setBackgroundResource(0);
                    viewHorld.tv_february.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_March.setBackgroundResource(0);
                    viewHorld.tv_March.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_April.setBackgroundResource(0);
                    viewHorld.tv_April.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_May.setBackgroundResource(0);
                    viewHorld.tv_May.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_June.setBackgroundResource(0);
                    viewHorld.tv_June.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_July.setBackgroundResource(0);
                    viewHorld.tv_July.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_August.setBackgroundResource(0);
                    viewHorld.tv_August.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_September.setBackgroundResource(0);
                    viewHorld.tv_September.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_October.setBackgroundResource(0);
                    viewHorld.tv_October.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_November.setBackgroundResource(0);
                    viewHorld.tv_November.setTextColor(context.getResources().getColor(R.color.colorBlack));

                    viewHorld.tv_December.setBackgroundResource(R.drawable.sales_analysis_days_selected);
                    viewHorld.tv_December.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    //返回选中的年月
                    if (selectedMonthCallBack != null) {
                        // With the title 2018 and a December label of 12, the reported string is
                        // 201812.
                        selectedMonthCallBack.getSelectedMonth(viewHorld.tv_title_year.getText().toString() + viewHorld.tv_December.getText().toString());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }
    }

    /**
     * One holder per inflated row, stored as that row's tag. Its fields are filled once in getView
     * and never reassigned, so listeners built on later binds of the row still point at the same
     * views.
     */
    class ViewHorld {
        /**
         * Read back by every tap handler to start the reported string.
         */
        public TextView tv_title_year;
        /**
         * Each month's LinearLayout is the tap target; its enabled state follows the month's
         * isForbidden flag on every bind.
         */
        public LinearLayout layout_January;
        /**
         * Month label; the selected drawable and text colors are applied to it, and its text ends
         * the reported string.
         */
        public TextView tv_January;
        /**
         * Amount text: either blank or ¥ followed by the month's monthsFund.
         */
        public TextView tv_January_fund;
        public LinearLayout layout_february;
        public TextView tv_february;
        public TextView tv_february_fund;
        public LinearLayout layout_March;
        public TextView tv_March;
        public TextView tv_March_fund;
        public LinearLayout layout_April;
        public TextView tv_April;
        public TextView tv_April_fund;
        public LinearLayout layout_May;
        public TextView tv_May;
        public TextView tv_May_fund;
        public LinearLayout layout_June;
        public TextView tv_June;
        public TextView tv_June_fund;
        public LinearLayout layout_July;
        public TextView tv_July;
        public TextView tv_July_fund;
        public LinearLayout layout_August;
        public TextView tv_August;
        public TextView tv_August_fund;
        public LinearLayout layout_September;
        public TextView tv_September;
        public TextView tv_September_fund;
        public LinearLayout layout_October;
        public TextView tv_October;
        public TextView tv_October_fund;
        public LinearLayout layout_November;
        public TextView tv_November;
        public TextView tv_November_fund;
        public LinearLayout layout_December;
        public TextView tv_December;
        public TextView tv_December_fund;

    }

    /**
     * Package-private, so only code in this package can implement it and pass it to
     * setSelectedMonthCallBack.
     */
    interface SelectedMonthCallBack {//选中年月回调
        /**
         * Called from a tap handler, once per tap on an enabled month cell, with the year text
         * followed by the month part, such as 201803.
         */
        void getSelectedMonth(String yearMonth);
    }

    /**
     * May be set or cleared at any time; handlers read the field when tapped rather than when
     * bound, so the change also applies to rows already on screen.
     */
    public void setSelectedMonthCallBack(SelectedMonthCallBack onSelectionsCallBack) {
        this.selectedMonthCallBack = onSelectionsCallBack;
    }
}
