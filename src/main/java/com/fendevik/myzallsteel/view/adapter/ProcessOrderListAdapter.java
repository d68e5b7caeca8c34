/*
 * Binds one processing order per list row: the order code, formatted creation time and user name
 * go to text views, the numeric status picks a label and a color, and each warehouse item of the
 * order is inflated as a child row inside the ll_items container. The constructor stores the
 * Context for color lookups and builds one LayoutInflater that every bind reuses for the child
 * rows.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ProcessOrderListData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.DateUtils;

import java.util.List;

public class ProcessOrderListAdapter extends BaseQuickAdapter<ProcessOrderListData.DataEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public ProcessOrderListAdapter(Context context) {
        super(R.layout.item_process_order_list);
        this.context = context;
        // Created once here so convert does not build a new inflater for every row and every item
        // inside it.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, ProcessOrderListData.DataEntity item) {
        helper.setText(R.id.tv_code, "加工单编号:" + item.getWorkCode());
        helper.setText(R.id.tv_time, DateUtils.formatDateTime(item.getCreateTime()));
        helper.setText(R.id.tv_name, item.getUserName());
        String statusText = "";
        // Status codes 1 and 9 get the grey 999999 color, while 0, 2, 3 and 4 get the red FF3F3F
        // color. A code outside these six leaves the label text empty and sets no color on it.
        switch (item.getStatus()) {
            case 0:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorFF3F3F));
                statusText = "加工单待确认";
                break;
            case 1:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color999999));
                statusText = "加工单已完成";
                break;
            case 2:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorFF3F3F));
                statusText = "加工单待付款";
                break;
            case 3:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorFF3F3F));
                statusText = "加工单已付款";
                break;
            case 4:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorFF3F3F));
                statusText = "加工单已结算";
                break;
            case 9:
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color999999));
                statusText = "加工单已作废";
                break;
        }
        helper.setText(R.id.tv_status, statusText);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        List<ProcessOrderListData.DataEntity.WorkOrderWarehouseItemsEntity> items = item.getWorkOrderWarehouseItems();
        // Rows are recycled, so the child views added for a previous order must be cleared first;
        // otherwise a reused row would show its old items followed by the new ones.
        ll_items.removeAllViews();
        // A null or empty item list leaves the container empty after the clear above.
        if (items != null && items.size() > 0) {
            for (ProcessOrderListData.DataEntity.WorkOrderWarehouseItemsEntity item_sku :
                    items) {
                // Inflated without a parent, so the item view joins the row only through the
                // addView call at the end of the loop.
                View item_view = inflater.inflate(R.layout.item_process_order_goods_sku, null);
                TextView tv_name = (TextView) item_view.findViewById(R.id.tv_name);
                TextView tv_model = (TextView) item_view.findViewById(R.id.tv_model);
                TextView tv_count = (TextView) item_view.findViewById(R.id.tv_count);
                TextView tv_weight = (TextView) item_view.findViewById(R.id.tv_weight);

                tv_name.setText(item_sku.getBreedName());
                tv_model.setText(String.format("规格：%s  材质：%s",item_sku.getSpec(),item_sku.getMaterial()));
                tv_count.setText(String.format("X%s",item_sku.getNum()));
                tv_weight.setText(CalculateUtil.fixedToString(item_sku.getWeight()) + "吨");
                ll_items.addView(item_view);
            }
        }
    }
}
