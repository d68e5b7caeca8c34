/*
 * Groups the goods rows of one warehouse under a warehouse heading and answers totals over the
 * ticked rows. The data-taking constructor stores the head data, listener and position, binds
 * views, and builds one TakeGoodsItemDetailLayout per entry in the data's view list, appending
 * each to llContent. Each row's callbacks are forwarded to the outer listener tagged with this
 * head's position, not the row's index. hasSelected, getSelGoodsList, getTotalCount and
 * getTotalWeight walk llContent and read only the rows whose tick is set.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsViewData;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;

import java.util.ArrayList;

public class TakeGoodsItemHeadLayout extends LinearLayout {

    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private Context context;
    private ApplyTakeGoodsViewData headData;
    private OnClickChangeHeadLayout changeListener;
    private int position;

    /**
     * onPriceChanged comes only from a user tapping a row's tick icon. onCheckChanged comes both
     * from those taps and from every count edit in any row.
     */
    public interface OnClickChangeHeadLayout {
        void onPriceChanged(int position);
        void onCheckChanged(int position,boolean isCheck);
    }

    public TakeGoodsItemHeadLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_take_item_head, this, true);
        this.context = context;
        ButterKnife.bind(this);
        // headData is still null here, so populateItems returns at once and the heading stays
        // empty.
        populateItems();
    }

    private void populateItems() {
        if (headData == null) {
            return;
        }
        tvWarehouse.setText(headData.getWarehouseName());
        for (int i = 0; i < headData.getViewDataList().size(); i++) {
            // The loop index becomes the row's own position. The callbacks instead report this
            // head's position, so the owner can find the warehouse group that changed.
            TakeGoodsItemDetailLayout line = new TakeGoodsItemDetailLayout(context, headData.getViewDataList().get(i), new TakeGoodsItemDetailLayout.OnClickChangePrice() {
                @Override
                public void onChangeRequested() {
                    changeListener.onPriceChanged(position);
                }
                @Override
                public void onCheckChanged(boolean checked) {
                    changeListener.onCheckChanged(position,checked);
                }
            }, i);
            llContent.addView(line);
        }
        // Silently unticks every row after building. A new group therefore starts with nothing
        // selected even though each row ticks itself on creation, and no callback fires.
        setCheck(false);
    }

    /**
     * Stops at the first ticked row and returns false when llContent has no rows.
     */
    public boolean hasSelected() {
        boolean hasSelected = false;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if(((TakeGoodsItemDetailLayout) llContent.getChildAt(i)).isChecked()){
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }
    /**
     * Returns the rows' own data objects, which each row's updateTotals keeps current with count,
     * weight and price.
     */
    public ArrayList<TakeGoodsViewData> getSelGoodsList() {
        ArrayList<TakeGoodsViewData> submitGoodsList = new ArrayList<>();
        for (int i = 0; i < llContent.getChildCount(); i++) {
            TakeGoodsItemDetailLayout takeGoodsItemLayout = (TakeGoodsItemDetailLayout) llContent.getChildAt(i);
            if(takeGoodsItemLayout.isChecked()){
                submitGoodsList.add(takeGoodsItemLayout.getTakeGoodsViewData());
            }
        }
        return submitGoodsList;
    }
    /**
     * Sums the counts of ticked rows; for example, ticked rows holding 3 and 2 give 5.
     * getBuyNumStr yields "0" for an empty field, so the parse still succeeds.
     */
    public int getTotalCount() {
        int totalCount=0;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            TakeGoodsItemDetailLayout takeGoodsItemLayout = (TakeGoodsItemDetailLayout) llContent.getChildAt(i);
            if (takeGoodsItemLayout.isChecked()) {
                totalCount += Integer.parseInt(takeGoodsItemLayout.getBuyNumStr());
            }
        }
        return totalCount;
    }
    /**
     * Adds each ticked row's getSumWeight, so a row set to its max count contributes its stored
     * total weight rather than an averaged product.
     */
    public float getTotalWeight() {
        float totalWeight = 0f;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            TakeGoodsItemDetailLayout takeGoodsItemLayout = (TakeGoodsItemDetailLayout) llContent.getChildAt(i);
            if (takeGoodsItemLayout.isChecked()) {
                totalWeight += takeGoodsItemLayout.getSumWeight().floatValue();
            }
        }
        return totalWeight;
    }
    /**
     * Uses init=true, so no row notifies the listener for this change.
     */
    public void setCheck(boolean isCheck) {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            TakeGoodsItemDetailLayout takeGoodsItemLayout = (TakeGoodsItemDetailLayout) llContent.getChildAt(i);
            takeGoodsItemLayout.setCheckedState(true, isCheck);
        }
    }

    /**
     * The fields are assigned before populateItems, which needs headData to build rows and needs
     * the listener and position for their callbacks.
     */
    public TakeGoodsItemHeadLayout(Context context, ApplyTakeGoodsViewData headData, OnClickChangeHeadLayout listener, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_take_item_head, this, true);
        this.context = context;
        this.headData = headData;
        this.changeListener=listener;
        this.position=position;
        ButterKnife.bind(this);
        populateItems();
    }
    public String getWarehouseCode(){
        return headData.getWarehouseCode();
    }
    public String getWarehouseName(){
        return headData.getWarehouseName();
    }
}
