/*
 * Binds hot-shop entries to rows showing company name, main business, a ratio value and a rounded
 * logo loaded through GlideLoader.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.HotShopListData;
import com.fendevik.myzallsteel.utils.GlideLoader;

public class HotShopListAdapter extends BaseQuickAdapter<HotShopListData.DataBean.ListBean,BaseViewHolder> {
    public Context context;
    public HotShopListAdapter(Context context){
        super(R.layout.item_hot_shop);
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder helper, HotShopListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_shop_name,item.getCompanyName());
        // Without breed names only the label prefix is shown, so the row never prints "null".
        if(!TextUtils.isEmpty(item.getBreedNameStr())){
            helper.setText(R.id.tv_category,"主营："+item.getBreedNameStr());
        }else{
            helper.setText(R.id.tv_category,"主营：");
        }
        // Concatenation turns the ratio into text for setText.
        helper.setText(R.id.tv_hot_count,item.getRatio()+"");
        ImageView iv_shop_logo=(ImageView) helper.getView(R.id.iv_shop_logo);
        // The logo path is appended to a fixed base URL. The default shop image serves as both
        // placeholder and error image, and 4 is passed as the rounding value.
        GlideLoader.loadRoundedImage(context,iv_shop_logo,"http://images.example/"+item.getLogo(),R.mipmap.hot_shop_default,R.mipmap.hot_shop_default, 4);
    }
}
