/*
 * Shopping-cart row view that shows one CarGoodsViewData item, lets the user check it and edit a
 * quantity capped at the item's maxCount, and writes the row's weight and price back into that
 * data object. Construction inflates the layout and binds the views. initListeners then attaches
 * the click, text and delete-key handlers and, when data is present, fills the views with
 * refreshView and computes totals with updateTotals. Every quantity change passes through the
 * TextWatcher, which clamps the value, updates totals and reports to the OnClickChangePrice
 * listener. Items whose type is not 1 show as invalid and ignore checking.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * 购物车子项详情
 */
public class CarItemDetailLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_jian_unit)
    public TextView tvJianUnit;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_city_and_factory)
    public TextView tvCityAndFactory;
    @BindView(R.id.rl_goods_detail)
    public RelativeLayout rlGoodsDetail;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_price_unit_lable)
    public TextView tvPriceUnitLable;
    @BindView(R.id.tv_reduce)
    public TextView tvReduce;
    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.ll_change)
    public LinearLayout llChange;
    @BindView(R.id.tv_failure)
    public TextView tvFailure;
    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;
    @BindView(R.id.ll_calculate)
    public LinearLayout llCalculate;
    @BindView(R.id.tv_remaining_sum)
    public TextView tvRemainingSum;
    @BindView(R.id.v_translucent)
    public View vTranslucent;

    public Context context;
    public CarGoodsViewData goodsViewData;
    public OnClickChangePrice priceChangeListener;
    /**
     * Index of this row; it is only stored and returned by getPosition.
     */
    public int position;
    /**
     * Current check state, changed only for valid items, by setIvIsCheck, updateCheckState and
     * clicks on the check icon.
     */
    public boolean isCheck = false;
    /**
     * Quantity cap: 99 until refreshView replaces it with the item's own maxCount.
     */
    public int maxCount = 99;
    /**
     * First quantity shown: the item's total count, or 1 when that count is zero or negative.
     */
    public int defaultNum = 1;

    /**
     * Direction for changeNum: DOWN subtracts one and UP adds one.
     */
    public enum ClickType {
        DOWN, UP
    }

    public CarItemDetailLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_car_item_detail, this, true);
        this.context = context;
        ButterKnife.bind(this);
        initListeners();
    }

    /**
     * The fields must be set before initListeners, because it reads goodsViewData to fill the
     * views and compute totals. bind must follow inflate, because it looks the views up in the
     * inflated layout.
     */
    public CarItemDetailLayout(Context context, CarGoodsViewData goodsViewData, OnClickChangePrice priceChangeListener, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_car_item_detail, this, true);
        this.context = context;
        this.goodsViewData = goodsViewData;
        this.priceChangeListener = priceChangeListener;
        this.position = position;
        ButterKnife.bind(this);
        initListeners();
    }

    public CarGoodsViewData getCarGoodsViewData() {
        return goodsViewData;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChecked() {
        return isCheck;
    }

    /**
     * Invalid rows block checking, hide the quantity controls in refreshView and ignore clicks on
     * the check icon.
     */
    public boolean isValid() {
        // 1=生效
        return goodsViewData.getType() == 1;
    }
    /**
     * Unlike updateCheckState with saveSelectedState true, this always notifies the listener,
     * calling onBeforeCheckChange and then onCheckChanged; invalid items are left untouched.
     */
    public void setIvIsCheck(boolean isCheck) {
        if (!isValid()) {
            return;
        }
        this.isCheck = isCheck;
        if (isCheck) {
            ivCheck.setImageResource(R.mipmap.selected_circle);
        } else {
            ivCheck.setImageResource(R.mipmap.no_select_circle);
        }
        priceChangeListener.onBeforeCheckChange();
        priceChangeListener.onCheckChanged(isCheck, goodsViewData);

    }
    public final void initListeners() {
        ivCheck.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        // refreshView runs before the TextWatcher below is attached, so its initial setText does
        // not reach afterTextChanged, and updateTotals is therefore called here directly.
        if (goodsViewData != null) {
            refreshView();

            updateTotals();
        }


        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or "0" becomes "1". That setText re-enters afterTextChanged, so the
                // nested call computes totals before this call repeats them. When maxCount is 0,
                // "0" is kept.
                if (TextUtils.isEmpty(s.toString()) || ("0".equals(s.toString()) && maxCount > 0)) {
                    etNum.setText("1");
                } else if (Integer.parseInt(s.toString()) > maxCount) {
                    etNum.setText("" + maxCount);
                    ToastUtil.showShortToast(context, "最多" + maxCount + "件");
                }
                updateTotals();
                // Quantity edits report only onCheckChanged, not onBeforeCheckChange, and pass the
                // unchanged check state.
                priceChangeListener.onCheckChanged(isCheck, goodsViewData);
                // Moves the cursor back to the end after the text may have been replaced.
                etNum.setSelection(etNum.getText().toString().length());
            }
        });
        // 删除键逐位删除, 只剩一位时重置为 1
        etNum.setOnKeyListener((v, keyCode, event) -> {
            // Returning true consumes the key so the EditText does not delete as well. For
            // example, "12" becomes "1" in one step rather than "", and other keys return false
            // and are handled normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DEL)) {
                String count = etNum.getText().toString();
                if (count.length() > 1) {
                    etNum.setText(count.substring(0, count.length() - 1));
                } else {
                    etNum.setText("1");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Invalid items swap the check icon for a failure tag, hide the quantity controls and show the
     * failure text and overlay. Valid items restore the controls and apply the saved check state.
     */
    public final void refreshView() {
        if (!isValid()) {
            ivCheck.setImageResource(R.mipmap.icon_failure_tag);//失效
            llChange.setVisibility(View.GONE);
            tvFailure.setVisibility(View.VISIBLE);
            vTranslucent.setVisibility(View.VISIBLE);
        } else {
            llChange.setVisibility(View.VISIBLE);
            tvFailure.setVisibility(View.GONE);
            vTranslucent.setVisibility(View.GONE);
            // Passing true keeps the listener silent, so restoring the saved state is not reported
            // as a change.
            updateCheckState(true, goodsViewData.isCheckTemp());
        }
        maxCount = goodsViewData.getMaxCount();
        int num = goodsViewData.getTotalCount();
        defaultNum = num > 0 ? num : 1;
        // Once the watcher is attached, any later refreshView call makes this setText run
        // afterTextChanged, which updates the totals again.
        etNum.setText(defaultNum + "");
        tvRemainingSum.setText("可提件数: " + maxCount);
        tvName.setText(goodsViewData.getBreedName() + "   " + goodsViewData.getSpec() + "   " + goodsViewData.getMaterial());
        tvBrand.setText(goodsViewData.getBrand());
        tvCityAndFactory.setText(goodsViewData.getCity() + "    " + goodsViewData.getFactory());
        tvPrice.setText("￥" + goodsViewData.getPrice());//商品价格
        tvJianUnit.setText(goodsViewData.getWeightWay() + "：" + goodsViewData.getWeight() + "吨/件");
        tvCount.setText("共" + maxCount + "件");

    }


    /**
     * With saveSelectedState true, only the icon and isCheck change; with false, the listener also
     * gets onBeforeCheckChange and then onCheckChanged.
     */
    public void updateCheckState(boolean saveSelectedState, boolean isCheck) {
        if (!isValid()) {
            return;
        }
        this.isCheck = isCheck;
        if (isCheck) {
            ivCheck.setImageResource(R.mipmap.selected_circle);
        } else {
            ivCheck.setImageResource(R.mipmap.no_select_circle);
        }
        if (!saveSelectedState) {
            priceChangeListener.onBeforeCheckChange();
            priceChangeListener.onCheckChanged(isCheck, goodsViewData);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce: {
                changeNum(ClickType.DOWN);
            }
            break;
            case R.id.tv_add: {
                changeNum(ClickType.UP);
            }
            break;
            case R.id.iv_check: {
                if (!isValid()) {
                    return;
                }
                // Toggles first, then calls updateCheckState with false so the listener hears of
                // the new state.
                this.isCheck = !this.isCheck;
                updateCheckState(false, isCheck);
            }
            break;
        }
    }

    /**
     * Parses the current text, steps it by one and clamps it to maxCount; DOWN at 1 or below does
     * nothing. The final setText triggers the watcher, which updates the totals and notifies the
     * listener.
     */
    public final void changeNum(ClickType clickType) {
        String num = etNum.getText().toString();
        int intNum = Integer.parseInt(num);
        int newNum;
        if (clickType.equals(ClickType.DOWN)) {
            if (intNum <= 1) {
                return;
            }
            newNum = intNum - 1;
        } else {
            newNum = intNum + 1;
        }
        if (newNum <= 0) {
            newNum = 1;
        }

        // The test is >=, so reaching exactly maxCount also shows the toast: with maxCount 3 and
        // text "2", UP gives 3 plus the toast. With maxCount 0, UP from 1 sets 0.
        if (newNum >= maxCount) {
            newNum = maxCount;
            ToastUtil.showShortToast(context, "最多" + maxCount + "件");
        }
        etNum.setText(newNum + "");

    }


    /**
     * 刷新合计
     */
    public final void updateTotals() {
        // Stores the row subtotal in goodsViewData: the count parsed from etNum, and the weight
        // and price as floats; the displayed weight has three decimals.
        tvTotalWeight.setText(CalculateUtil.formatThreeDecimals(getSumWeight().doubleValue()) + "吨");
        //小计
        goodsViewData.setTotalCount(Integer.parseInt(etNum.getText().toString()));
        goodsViewData.setTotalWeight(getSumWeight().floatValue());
        goodsViewData.setTotalPrice(getSumPrice().floatValue());
    }


    /**
     * Returns "0" instead of an empty string when the field is empty.
     */
    public String getBuyNumStr() {
        String num = etNum.getText().toString();
        if (!TextUtils.isEmpty(num)) {
            return num;
        }
        return "0";
    }

    public BigDecimal getSumPrice() {
        // The weight passes through float and its string form before it is multiplied; for
        // example, a weight of 3.0 times a price of 4000 gives 12000.
        return (new BigDecimal(String.valueOf(getSumWeight().floatValue()))).multiply(new BigDecimal(String.valueOf(goodsViewData.getPrice())));
    }

    //内部具体重量:吨
    public BigDecimal getSumWeight() {
        // Quantity text times averageQty, both parsed from decimal strings into BigDecimal, so "2"
        // times 1.5 gives 3.0 tons.
        return (new BigDecimal(etNum.getText().toString())).multiply(new BigDecimal(String.valueOf(goodsViewData.getAverageQty())));
    }

    /**
     * Callbacks to the owner of the row: onBeforeCheckChange comes just before onCheckChanged when
     * the check state changes, while quantity edits send onCheckChanged alone.
     */
    public interface OnClickChangePrice {
        void onBeforeCheckChange();

        void onCheckChanged(boolean textCheck, CarGoodsViewData goodsViewData);
    }

    public void setIvCheckClickable(boolean flag) {
        // Enables or disables taps on the check icon without touching isCheck.
        ivCheck.setClickable(flag);
    }
}
