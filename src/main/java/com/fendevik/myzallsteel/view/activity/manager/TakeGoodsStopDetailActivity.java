/*
 * Displays one terminated stock-release record that arrives in the intent extras; the screen does
 * not require login. readExtras stores the record, initListener creates the inflater, and loadData
 * calls fillDetail. fillDetail writes the header fields and appends one inflated row per item into
 * llTakeGoodsCount. No request is made; every value comes from the passed record.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.TakeGoodsStopListData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

public class TakeGoodsStopDetailActivity extends BaseActivity {

  // data
  public LayoutInflater inflater;

  // activity data
  public TakeGoodsStopListData.DataEntity.ListEntity stopEntity;     // 终止出库单详情
  // view
  @BindView(R.id.tv_take_goods_stop_id)
  public TextView tvTakeGoodsStopId;
  @BindView(R.id.tv_status)
  public TextView tvStatus;
  @BindView(R.id.tv_create_time)
  public TextView tvCreateTime;
  @BindView(R.id.tv_update_time)
  public TextView tvUpdateTime;
  @BindView(R.id.tv_take_goods_id)
  public TextView tvTakeGoodsId;
  @BindView(R.id.ll_take_goods_count)
  public LinearLayout llTakeGoodsCount;

  @Override
  public void readExtras(Bundle extras) {
    super.readExtras(extras);
    // The "data" extra must hold a serializable ListEntity; if it is absent, stopEntity is null
    // and fillDetail fails on its first access.
    stopEntity = (TakeGoodsStopListData.DataEntity.ListEntity) extras.getSerializable("data");
  }

  @Override
  public String getPageTitle() {
    return "终止出库单详情";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_take_goods_stop_detail;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initListener() {
    // fillDetail inflates item rows with this, so it depends on this method having run first.
    inflater = LayoutInflater.from(context);
  }

  @Override
  public void loadData() {
    fillDetail();
  }

  @Override
  public boolean isLoginRequired() {
    return false;
  }

  public final void fillDetail() {
    // Prefixing "" hands setText a string whatever the id's type, never a number TextView could
    // read as a resource id.
    tvTakeGoodsStopId.setText("" + stopEntity.getStopId());
    // Status codes: 0 pending and 2 approved show blue, 1 rejected shows red; any other value
    // empties the text and leaves the previous color.
    switch (stopEntity.getAuditStatus()) {
      case 0:
        tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
        tvStatus.setText("待审核");
        break;
      case 1:
        tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
        tvStatus.setText("已驳回");
        break;
      case 2:
        tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
        tvStatus.setText("已通过");
        break;
      default:
        tvStatus.setText(null);
        break;
    }
    tvCreateTime.setText(stopEntity.getCreateTime());
    tvUpdateTime.setText(stopEntity.getUpdateTime());
    tvTakeGoodsId.setText("" + stopEntity.getDeliveryId());

    //产品列表
    for (int i = 0; i < stopEntity.getItemDTOList().size(); i++) {
      View childView = inflater.inflate(R.layout.layout_take_goods_stop_detail_sku, null, false);
      TextView tvName = childView.findViewById(R.id.tv_name);
      TextView tvSpec = childView.findViewById(R.id.tv_spec);
      TextView tvMaterial = childView.findViewById(R.id.tv_material);
      TextView tvFactory = childView.findViewById(R.id.tv_factory);
      TextView tvTakeCount = childView.findViewById(R.id.tv_take_count);
      TextView tvTakeWeight = childView.findViewById(R.id.tv_take_weight);
      TextView tvTakeStopCount = childView.findViewById(R.id.tv_take_stop_count);
      TextView tvTakeStopWeight = childView.findViewById(R.id.tv_take_stop_weight);
      View viewLine = childView.findViewById(R.id.view_line);

      TakeGoodsStopListData.DataEntity.ListEntity.ItemDTOListEntity itemDTOListEntity
          = stopEntity.getItemDTOList().get(i);
      tvName.setText(itemDTOListEntity.getBreedName());
      tvSpec.setText(itemDTOListEntity.getSpecName());
      tvMaterial.setText(itemDTOListEntity.getMaterialName());
      // The factory field shows the record-level warehouse name, so every row displays the same
      // value.
      tvFactory.setText(stopEntity.getWarehouseName());
      tvTakeCount.setText("提货件数：" + itemDTOListEntity.getNumber() + "件");
      tvTakeWeight.setText("提货重量：" + itemDTOListEntity.getQty() + "吨");
      tvTakeStopCount.setText("终止出库件数：" + itemDTOListEntity.getApplyNumber() + "件");
      tvTakeStopWeight.setText("终止出库吨数：" + itemDTOListEntity.getApplyQty() + "吨");
      // Divider hidden only under the last row: with three items, rows 0 and 1 keep their line and
      // row 2 loses it.
      if (i == stopEntity.getItemDTOList().size() - 1) {
        viewLine.setVisibility(View.GONE);
      } else {
        viewLine.setVisibility(View.VISIBLE);
      }
      llTakeGoodsCount.addView(childView);
    }
  }
}
