/*
 * Builds option pickers over the price category tree that is stored as JSON under the key
 * "priceJson". getPriceList parses that JSON afresh on each call and removes supply and demand
 * entries the user has no permission for. The two picker builders turn the result into the
 * parallel nested lists that OptionsPickerView needs. When the user makes a choice, the notify
 * methods map the selected indices back to beans and pass them to the OptionSelectListener. Each
 * picker casts its context to Activity to attach itself to the content view.
 */
package com.fendevik.myzallsteel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fendevik.myzallsteel.entity.PriceJsonData;
import com.fendevik.myzallsteel.entity.PriceThreeJsonData;
import com.fendevik.myzallsteel.view.ui.listenter.OptionSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PriceUtils {
    /**
     * json解析出来的行情list
     *
     * @param context
     * @return
     */
    public static ArrayList<PriceThreeJsonData> getPriceList(Context context) {
        ArrayList<PriceThreeJsonData> priceThreeJsonDataArrayList = new ArrayList<>();
        // Expects a PriceJsonData document under "priceJson". fromJson returns null when nothing
        // is stored.
        PriceJsonData priceJsonData = GsonUtil.fromJson(KvUtils.getString(context, "priceJson"), PriceJsonData.class);
        priceThreeJsonDataArrayList.clear();
        priceThreeJsonDataArrayList.addAll(priceJsonData.getData());
        for (PriceThreeJsonData data : priceThreeJsonDataArrayList) {
            LogUtils.log(data.getName());
            // A missing permission.supply key reads as 0, so users without a stored permission are
            // filtered as well.
            if (KvUtils.getInt(context, "com.fendevik.myzallsteel.permission.supply") == 0) {
                if (data.getName().equals("供需")) {
                    Iterator<PriceThreeJsonData.ListOneBean> iterator = data.getListOne().iterator();
                    while (iterator.hasNext()) {
                        PriceThreeJsonData.ListOneBean listOneBean = iterator.next();
                        boolean code = listOneBean.getName().equals("库存") || listOneBean.getName().equals("产量") || listOneBean.getName().equals("表需");
                        if (code) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking listOne. Inside the
                            // "供需" category, only the "库存", "产量" and "表需" entries are dropped.
                            iterator.remove();
                            continue;
                        }
                    }
                }
            }
        }
        return priceThreeJsonDataArrayList;
    }

    public static void showTwoLevelPicker(Context context, String priceType, OptionSelectListener selectListener) {
        ArrayList<PriceThreeJsonData.ListOneBean> items1 = new ArrayList<>();//一级
        ArrayList<ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean>> items2 = new ArrayList<>();//二级


        // The list is freshly parsed, so changes made to its beans here do not carry over to the
        // next call.
        ArrayList<PriceThreeJsonData> priceThreeJsonDataArrayList = getPriceList(context);

        for (int i = 0; i < priceThreeJsonDataArrayList.size(); i++) {//第一步遍历priceThreeJsonDataArrayList   得到listOne
            if (priceThreeJsonDataArrayList.get(i).getName().equals(priceType)) {
                items1.clear();
                // items1 and items2 are filled in the same order: items2[j] holds the second-level
                // options of items1[j]. If no category name matches priceType, both lists stay
                // empty.
                items1.addAll(priceThreeJsonDataArrayList.get(i).getListOne());
                for (int j = 0; j < priceThreeJsonDataArrayList.get(i).getListOne().size(); j++) {//再次遍历listOne 得到listTwo
                    List<PriceThreeJsonData.ListOneBean.ListTwoBean> listTwoBeans = priceThreeJsonDataArrayList.get(i).getListOne().get(j).getListTwo();

                    ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean> childListTwo = new ArrayList<>();
                    childListTwo.addAll(listTwoBeans);
                    items2.add(childListTwo);
                }


            }


        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            notifyTwoLevelSelected(selectListener, items1, items2, options1, options2, options3, v);

        }).setTitleText(priceType)//标题
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))//设置当前的activity

                .build();
        pvOptions.setPicker(items1, items2);
        pvOptions.show();
        Tools.hideKeyboard(context);
    }

    public static void notifyTwoLevelSelected(OptionSelectListener selectListener, ArrayList<PriceThreeJsonData.ListOneBean> items1, ArrayList<ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean>> items2, int options1, int options2, int options3, View v) {
        // options1 selects the first-level bean. options2 then indexes into that bean's
        // second-level list. options3 is passed on as a raw index because this picker has no third
        // level.
        selectListener.onOptionSelected(items1.get(options1), items2.get(options1).get(options2), options3);
    }

    public static void showThreeLevelPicker(Context context, OptionSelectListener selectListener) {

        ArrayList<PriceThreeJsonData> priceThreeJsonDataArrayList = getPriceList(context);

        ArrayList<ArrayList<PriceThreeJsonData.ListOneBean>> items1 = new ArrayList<>();//二级
        ArrayList<ArrayList<ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean>>> items2 = new ArrayList<>();//三级
        for (int i = 0; i < priceThreeJsonDataArrayList.size(); i++) {//第一步遍历priceThreeJsonDataArrayList   得到listOne
            ArrayList<PriceThreeJsonData.ListOneBean> childItems1 = new ArrayList<>();
            ArrayList<ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean>> childItems2 = new ArrayList<>();
            for (int j = 0; j < priceThreeJsonDataArrayList.get(i).getListOne().size(); j++) {//再次遍历listOne 得到listTwo
                PriceThreeJsonData.ListOneBean items2Bean = priceThreeJsonDataArrayList.get(i).getListOne().get(j);
                childItems1.add(items2Bean);
                ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean> childListTwo = new ArrayList<>();
                for (int k = 0; k < priceThreeJsonDataArrayList.get(i).getListOne().get(j).getListTwo().size(); k++) {
                    PriceThreeJsonData.ListOneBean.ListTwoBean listTwoBean = priceThreeJsonDataArrayList.get(i).getListOne().get(j).getListTwo().get(k);
                    // The full name is saved before any shortening, so the full label is still
                    // available after a choice.
                    listTwoBean.setOriginalName(listTwoBean.getName());
                    // Under "套利", a name longer than 6 characters becomes its first 5 characters
                    // plus "…". For example, a 7-character name is shown as 6 characters, while a
                    // name of exactly 6 characters is left as is.
                    if(items2Bean.getName().equals("套利") && listTwoBean.getName().length()>6){
                        listTwoBean.setName(listTwoBean.getName().substring(0, 5) + "…");
                    }
                    childListTwo.add(listTwoBean);
                }
                childItems2.add(childListTwo);
            }
            items1.add(childItems1);
            items2.add(childItems2);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {

            notifyThreeLevelSelected(selectListener, priceThreeJsonDataArrayList, items1, items2, options1, options2, options3, v);

        }).setTitleText("")//标题
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))//设置当前的activity
                .build();
        // Level one is the category list itself. items1[i] and items2[i][j] hold the children of
        // category i and of its entry j, so all three levels must keep the same index order.
        pvOptions.setPicker(priceThreeJsonDataArrayList, items1, items2);
        pvOptions.show();
        Tools.hideKeyboard(context);
    }

    public static void notifyThreeLevelSelected(OptionSelectListener selectListener, ArrayList<PriceThreeJsonData> priceThreeJsonDataArrayList, ArrayList<ArrayList<PriceThreeJsonData.ListOneBean>> items1, ArrayList<ArrayList<ArrayList<PriceThreeJsonData.ListOneBean.ListTwoBean>>> items2, int options1, int options2, int options3, View v) {
        // The three indices are resolved level by level, giving the category, then its first-level
        // entry, then that entry's second-level bean.
        selectListener.onOptionSelected(priceThreeJsonDataArrayList.get(options1), items1.get(options1).get(options2), items2.get(options1).get(options2).get(options3));
    }
}
