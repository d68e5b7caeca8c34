/*
 * Fills one purchase-request row in the hall list. It shows a status icon, the breed path, spec
 * and material, region, tonnage, factory, delivery date and remaining validity. One countdown
 * value from the item drives both the status styling and the remaining-time text. Taps on the
 * quote button go to the adapter's child-click listener.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.QueryBuyListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.Tools;

/**
 * 大厅求购适配器
 */

public class HallReleaseAdapter extends BaseQuickAdapter<QueryBuyListData.DataEntity.ListEntity,BaseViewHolder> {

    public Context context;

    public HallReleaseAdapter(Context context) {
        super(R.layout.item_release_buy);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QueryBuyListData.DataEntity.ListEntity item) {
        ImageView iv_status=(ImageView) helper.getView(R.id.iv_status);
        // The countdown is read once, so the status check and the duration text use the same
        // value.
        int remainTime=item.getCountDown();
        // Only status 1 with time left takes this branch. Status 1 with a countdown of zero or
        // below gets the other icon and the opposite ll_bottom visibility.
        if(item.getStatus()==1 && remainTime>0){
            iv_status.setImageResource(R.mipmap.icon_ask_price);
            helper.setGone(R.id.ll_bottom,true);
        }else{
            iv_status.setImageResource(R.mipmap.icon_asof_price);
            helper.setGone(R.id.ll_bottom,false);
        }
        String text="";
        // Each present level is followed by two spaces, and trim removes the last pair; for
        // example first "A", second empty and third "C" give "A  C".
        if(!TextUtils.isEmpty(item.getFirstCategoryName())){
            text+=item.getFirstCategoryName()+"  ";
        }
        if(!TextUtils.isEmpty(item.getSecondCategoryName())){
            text+=item.getSecondCategoryName()+"  ";
        }
        if(!TextUtils.isEmpty(item.getCategoryName())){
            text+=item.getCategoryName()+"  ";
        }
        text=text.trim();
        helper.setText(R.id.tv_breed_name,text);
        helper.setText(R.id.tv_model,item.getSpec()+"  "+item.getMaterial());
        helper.setText(R.id.tv_address,"地         区："+item.getProvince()+"  "+item.getCity());
        helper.setText(R.id.tv_count,"数         量："+item.getNum()+" 吨");
        // A null or empty factory shows only the label.
        helper.setText(R.id.tv_factory,"厂         家："+(TextUtils.isEmpty(item.getFactory())?"":item.getFactory()));
        helper.setText(R.id.tv_date,"交货时间："+DateUtils.formatDateTime(item.getDeliveryTime()));

        TextView tv_valid_time=(TextView) helper.getView(R.id.tv_valid_time);
        // Receives the same countdown that decided the status icon above.
        Tools.setSecondsDuration(context,tv_valid_time,remainTime);

        // Registers btn_quote so its clicks reach the listener set through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_quote);
    }
}
