/*
 * Renders one goods row where the user ticks the row and picks how many pieces to take, and keeps
 * a weight total and the row's data object in step with that count. The data-taking constructor
 * inflates the layout and binds the views. initListeners then fills the views through refreshView,
 * seeds the totals, and attaches click, text and key listeners. Every change to the count reaches
 * etNum's text, whether it comes from the plus and minus buttons, typing or backspace. That makes
 * the TextWatcher the one place that clamps the count, recomputes totals and reports to the owner.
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
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;

import java.math.BigDecimal;

public class TakeGoodsItemDetailLayout extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_goods_detail)
    RelativeLayout rlGoodsDetail;
    @BindView(R.id.tv_num_before_label)
    TextView tvNumBeforeLabel;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;
    @BindView(R.id.ll_calculate)
    LinearLayout llCalculate;
    @BindView(R.id.tv_remaining_sum)
    TextView tvRemainingSum;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private Context context;
    private TakeGoodsViewData takeGoodsViewData;
    /**
     * Starts true. refreshView only redraws the icon for it, and any later setCheckedState call
     * replaces it, as the head layout does right after building its rows.
     */
    private boolean checked = true;//条目选中状态标志
    /**
     * Upper limit for the count. refreshView replaces it with the data's max count, or with 1 when
     * that is zero or negative.
     */
    private int maxCount = 8;
    private int minCount = 1;
    private OnClickChangePrice priceListener;
    private enum ClickType {
        DOWN, UP
    }
    private int position;

    /**
     * onChangeRequested fires only when the user taps the tick icon. onCheckChanged fires on every
     * such tap and after every count edit, and carries the current tick state.
     */
    public interface OnClickChangePrice {
        /**
         * 点击选中框时回调
         */
        void onChangeRequested();
        void onCheckChanged(boolean checked);
    }
    public TakeGoodsItemDetailLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_take_item_detail, this, true);
        this.context = context;
        ButterKnife.bind(this);
        initListeners();
    }
    /**
     * The fields must be assigned before ButterKnife.bind and initListeners, because initListeners
     * reads takeGoodsViewData and the bound views to fill the row.
     */
    public TakeGoodsItemDetailLayout(Context context, TakeGoodsViewData takeGoodsViewData, OnClickChangePrice listener, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_take_item_detail, this, true);
        this.context = context;
        this.takeGoodsViewData = takeGoodsViewData;
        this.priceListener = listener;
        this.position = position;
        ButterKnife.bind(this);
        initListeners();
    }
    /**
     * Consumes every backspace key-down, so backspace alone can never empty the field: "25"
     * becomes "2" and "2" becomes "1". Other keys return false and reach the EditText as usual.
     */
    private boolean onEditKey(View v, int keyCode, KeyEvent event) {
        //退格键：删除最后一位，只剩一位时重置为1
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
            String text = etNum.getText().toString();
            if (text.length() > 1) {
                etNum.setText(text.substring(0, text.length() - 1));
            } else {
                etNum.setText("1");
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the summed weight to three decimals. Copies count, weight and price into the data
     * object that getTakeGoodsViewData hands out. It parses etNum, so it needs the field to hold
     * digits.
     */
    private void updateTotals() {
        double priceStr = getSumWeight().doubleValue();
        tvTotalWeight.setText(CalculateUtil.formatThreeDecimals(priceStr) + "吨");
        takeGoodsViewData.setTotalCount(Integer.parseInt(etNum.getText().toString()));
        takeGoodsViewData.setTotalWeight(getSumWeight().floatValue());
        takeGoodsViewData.setTotalPrice(getSumPrice().floatValue());
    }

    /**
     * Falls back to "0" for an empty field so callers that sum counts can always parse the result.
     */
    public String getBuyNumStr() {
        String buyNum = etNum.getText().toString();
        if (!TextUtils.isEmpty(buyNum)) {
            return buyNum;
        }
        return "0";
    }
    /**
     * Price is the summed weight times the unit price, with both passed through their string form
     * into BigDecimal; for example, 2.5 tons at 100 gives 250.
     */
    public BigDecimal getSumPrice() {
        return new BigDecimal(String.valueOf(getSumWeight().floatValue())).multiply(new BigDecimal(String.valueOf(takeGoodsViewData.getPrice())));
    }

    /**
     * Below the data's max count, the weight is the count times the average weight per piece, so 3
     * pieces at 1.2 give 3.6. At or above the max, the data's full weight is returned, so taking
     * every piece yields the stored total weight.
     */
    public BigDecimal getSumWeight() {
        if (Integer.parseInt(etNum.getText().toString()) < takeGoodsViewData.getMaxCount()) {
            return new BigDecimal(etNum.getText().toString()).multiply(new BigDecimal(String.valueOf(takeGoodsViewData.getAverageQty())));
        }
        return new BigDecimal((takeGoodsViewData.getWeight()));
    }

    /**
     * Minus does nothing at 1. Plus is pinned at maxCount and shows a toast; with maxCount 5,
     * going from 4 to 5 already shows it. The value is only written to etNum, and the watcher then
     * recomputes totals.
     */
    private void changeCount(ClickType clickType) {
        int count = Integer.parseInt(etNum.getText().toString());
        if (clickType.equals(ClickType.DOWN)) {//减法
            if (count <= 1) return;
            count--;
        } else {//加法
            count++;
        }
        if (count <= 0) {
            count = 1;
        }
        if (count >= maxCount) {
            count = maxCount;
            ToastUtil.showShortToast(context, "最多" + maxCount + "件");
        }
        etNum.setText(count + "");
    }

    private void initListeners() {
        // With no data, as from the one-argument constructor, no listener is attached and no view
        // is filled.
        if (takeGoodsViewData == null) return;
        ivCheck.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        // refreshView and updateTotals run before the watcher is added, so the initial setText of
        // maxCount does not call back into the owner.
        refreshView();
        updateTotals();
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or "0" becomes 1, and a value above maxCount becomes maxCount. Each
                // setText here re-enters this watcher with a value that passes both checks, so the
                // totals are recomputed for the corrected text.
                if (TextUtils.isEmpty(s.toString()) || "0".equals(s.toString())) {
                    etNum.setText("1");
                } else if (Integer.parseInt(s.toString()) > maxCount) {
                    etNum.setText(maxCount + "");
                    ToastUtil.showShortToast(context, "最多" + maxCount + "件");
                }
                updateTotals();
                // Reports the tick state after every count edit so the owner can refresh its sums
                // even when the tick itself did not change.
                priceListener.onCheckChanged(checked);
                // Moves the cursor back to the end, since setText resets the selection.
                etNum.setSelection(etNum.getText().toString().length());
            }
        });
        etNum.setOnKeyListener((view, i, keyEvent) -> onEditKey(view, i, keyEvent));
    }

    /**
     * Type 2 shows the remaining-piece label instead of the calculation block and the total-piece
     * label. The count field starts at maxCount, so each row initially proposes taking every
     * available piece.
     */
    private void refreshView() {
        // Passing init as true redraws the icon without calling the listener.
        setCheckedState(true, checked);
        if (takeGoodsViewData.getType() == 2) {
            tvRemainingSum.setVisibility(VISIBLE);
            llCalculate.setVisibility(GONE);
            tvCount.setVisibility(GONE);
        } else {
            llCalculate.setVisibility(VISIBLE);
            tvRemainingSum.setVisibility(GONE);
            tvCount.setVisibility(VISIBLE);
        }
        maxCount = takeGoodsViewData.getMaxCount() > 0 ? takeGoodsViewData.getMaxCount() : 1;
        etNum.setText(maxCount + "");
        tvRemainingSum.setText("可提件数: " + maxCount);
        tvNumBeforeLabel.setText(takeGoodsViewData.getNumBeforelable());
        tvName.setText(takeGoodsViewData.getBreedName());
        tvSpec.setText("规格:" + takeGoodsViewData.getSpec());
        tvMaterial.setText("材质:" + takeGoodsViewData.getMaterial());
        tvPrice.setText(takeGoodsViewData.getPrice() + "元/件");
        tvWeight.setText(takeGoodsViewData.getWeight() + "吨");
        tvCount.setText("共" + maxCount + "件");
    }

    public void setIvCheckClickable(boolean clickable) {
        ivCheck.setClickable(clickable);
    }
    /**
     * init=true is used for silent redraws from refreshView and the head layout's setCheck. Only
     * init=false, from a tap on the icon, notifies the owner: first it asks for a recalculation,
     * then it passes the new state.
     */
    public void setCheckedState(boolean init, boolean checked) {
        this.checked = checked;
        if (checked) {
            ivCheck.setImageResource(R.mipmap.take_check);
        } else {
            ivCheck.setImageResource(R.mipmap.take_uncheck);
        }

        if (!init) {
            priceListener.onChangeRequested();//请求外部处理更新数据等
            priceListener.onCheckChanged(checked);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                changeCount(ClickType.DOWN);
                break;
            case R.id.tv_add:
                changeCount(ClickType.UP);
                break;
            case R.id.iv_check:
                // Toggles the flag first; setCheckedState stores the same value again and then
                // notifies the owner.
                checked = !checked;
                setCheckedState(false, checked);
                break;
            default:
                break;
        }
    }

    public int getPosition() {
        return position;
    }

    public TakeGoodsViewData getTakeGoodsViewData() {
        return takeGoodsViewData;
    }

    public boolean isChecked() {
        return checked;
    }
}
