/*
 * Renders one find-goods request, turning its breed, spec, material and factory selections plus
 * its count into labelled text. Breed text comes either from a name path of up to three levels or
 * from search input. Spec, material and factory each prefer a picked name over typed search
 * content. The nested selection objects are read without null checks, so each must be non-null.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindEditGoodsData;
import com.fendevik.myzallsteel.entity.SelectBuyBreedData;
import com.fendevik.myzallsteel.entity.SelectBuyOtherData;

public class FindHelpGoodsAdapter extends BaseQuickAdapter<FindEditGoodsData, BaseViewHolder> {
    public Context context;

    public FindHelpGoodsAdapter(Context context) {
        super(R.layout.item_find_goods);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FindEditGoodsData item) {
        // Each field starts empty, so a missing source leaves a blank after its label.
        String breed = "";
        String spec = "";
        String material = "";
        String factory = "";
        SelectBuyBreedData selectBuyBreedData = item.getSelectBuyBreedData();
        // Joins up to three levels with "-"; for example "A", "B" and "C" give "A-B-C".
        if (!TextUtils.isEmpty(selectBuyBreedData.getOneName())) {
            breed += selectBuyBreedData.getOneName();
        }
        if (!TextUtils.isEmpty(selectBuyBreedData.getTwoName())) {
            breed += "-" + selectBuyBreedData.getTwoName();
        }
        if (!TextUtils.isEmpty(selectBuyBreedData.getThreeName())) {
            breed += "-" + selectBuyBreedData.getThreeName();
        }
        // Search values replace the joined path. The content check runs last, so search content
        // wins over a search-selected name when both are set.
        if (!TextUtils.isEmpty(selectBuyBreedData.getSearchSelName())) {
            breed = selectBuyBreedData.getSearchSelName();
        }
        if (!TextUtils.isEmpty(selectBuyBreedData.getSearchContent())) {
            breed = selectBuyBreedData.getSearchContent();
        }
        // Removes one leading dash left when the first level is empty; for example empty, "B", "C"
        // first gives "-B-C", then "B-C".
        if (breed.startsWith("-")) {
            breed = breed.substring(1);
        }
        SelectBuyOtherData specData = item.getSpecData();
        // A picked name takes precedence over typed search content; if both are empty the spec
        // stays blank. Material and factory follow the same rule.
        if (!TextUtils.isEmpty(specData.getName())) {
            spec = specData.getName();
        } else if (!TextUtils.isEmpty(specData.getSearchContent())) {
            spec = specData.getSearchContent();
        }
        SelectBuyOtherData materialData = item.getMaterialData();
        if (!TextUtils.isEmpty(materialData.getName())) {
            material = materialData.getName();
        } else if (!TextUtils.isEmpty(materialData.getSearchContent())) {
            material = materialData.getSearchContent();
        }
        SelectBuyOtherData factoryData = item.getFactoryData();
        if (!TextUtils.isEmpty(factoryData.getName())) {
            factory = factoryData.getName();
        } else if (!TextUtils.isEmpty(factoryData.getSearchContent())) {
            factory = factoryData.getSearchContent();
        }
        String count = "";
        // TextUtils.isEmpty also catches null, so a null count shows as an empty value after the
        // label.
        if (!TextUtils.isEmpty(item.getCount())) {
            count = item.getCount();
        }
        helper.setText(R.id.tv_breed, breed);
        helper.setText(R.id.tv_spec, "规格：" + spec);
        helper.setText(R.id.tv_material, "材质：" + material);
        helper.setText(R.id.tv_factory, "钢厂：" + factory);
        helper.setText(R.id.tv_count, "数量：" + count);
    }
}
