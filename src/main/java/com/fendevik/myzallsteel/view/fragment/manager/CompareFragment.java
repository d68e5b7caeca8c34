/*
 * Shows one breed's purchase or sales figures. initViews reads the type and breed code from the
 * arguments, sets the title labels and the current date, and creates the chart manager. loadData
 * posts a request tagged "sequentialService", and onDataSuccess passes the reply to
 * showSequentialData. That method fills the totals, colours four percentage fields by their sign,
 * draws a two-bar chart and splits this month's and last month's weights across two proportion
 * views. An event tagged "purchaseChangeMemberId" stores a member id and reloads; that id is sent
 * only when type is 1.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SequentialData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReSequentialData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.BarChartManager;
import com.fendevik.myzallsteel.view.ui.custom.PowerCompareView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CompareFragment extends BaseFragment {
    @BindView(R.id.weight_title_tv)
    public TextView weightTitleTv;
    @BindView(R.id.weight_count_tv)
    public TextView weightCountTv;
    @BindView(R.id.buy_money_title_tv)
    public TextView buyMoneyTitleTv;
    @BindView(R.id.buy_money_count_tv)
    public TextView buyMoneyCountTv;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_weight_today)
    public TextView tvWeightToday;
    @BindView(R.id.tv_weight_hb)
    public TextView tvWeightHb;
    @BindView(R.id.tv_weight_ztb)
    public TextView tvWeightZtb;
    @BindView(R.id.tv_price_today)
    public TextView tvPriceToday;
    @BindView(R.id.tv_price_hb)
    public TextView tvPriceHb;
    @BindView(R.id.tv_price_ztb)
    public TextView tvPriceZtb;
    @BindView(R.id.bar_chart)
    public BarChart barChart;
    @BindView(R.id.iv_rise_fall)
    public ImageView ivRiseFall;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.pcv_month)
    public PowerCompareView pcvMonth;
    @BindView(R.id.pcv_last_month)
    public PowerCompareView pcvLastMonth;
    public String breedCode = "";
    public int type = 1;//1：采购数据 2：销售数据

    /**
     * -1 means no member has been chosen; loadData sends the id only when it is greater than 0.
     */
    public long memberId = -1;

    /**
     * Created in initViews; showSequentialData uses it, so a reply must not be handled before
     * initViews has run.
     */
    public BarChartManager chartManager;

    public static CompareFragment newInstance(String title, String breedCode, int type) {
        CompareFragment fragment = new CompareFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(title);
        bundle.putString("", title);
        bundle.putInt("type", type);
        bundle.putString("breedCode", breedCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compare;
    }

    @Override
    public void initAdapter() {


    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        breedCode = arguments.getString("breedCode");


        // Only type 1 gets the purchase labels; any other value, including 0 when the argument is
        // missing, gets the sales labels.
        if (type == 1) {
            weightTitleTv.setText("累计采购重量");
            buyMoneyTitleTv.setText("累计采购金额");
        } else {
            weightTitleTv.setText("累计销售重量");
            buyMoneyTitleTv.setText("累计销售金额");
        }
        tvTime.setText(DateUtils.getCurrentDate());


        chartManager = new BarChartManager(barChart, null);
    }

    @Override
    public void loadData() {
        ReSequentialData reSequentialData = new ReSequentialData();
        ReSequentialData.DataEntity data = new ReSequentialData.DataEntity();
        data.setType(type);
        // The member filter is added only for type 1 and a positive id, so an id of 0 or the
        // default -1 sends no member.
        if (type == 1) {
            if (memberId > 0) {
                data.setMemberId(memberId);
            }
        }
        data.setBreedCode(breedCode);
        reSequentialData.setData(data);
        NetUtils.postJson(this, mContext, SequentialData.class, reSequentialData, "sequentialService");
    }

    /**
     * The event bus calls this with the "purchaseChangeMemberId" tag; the int is widened to long
     * and the reload reuses the current type and breed code.
     */
    @Subscriber(tag = "purchaseChangeMemberId")
    public void purchaseChangeMemberId(int memberId) {
        this.memberId = memberId;
        loadData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDataSuccess(BaseData baseRes, String tag) {
        switch (tag) {
            case "sequentialService"://走势
                showSequentialData((SequentialData) baseRes);
                break;
        }
    }

    public final void showSequentialData(SequentialData baseData) {
        // A reply with no data leaves every view showing its previous values.
        if (baseData.getData() == null) return;
        SequentialData.DataEntity sequentialData = baseData.getData();
        weightCountTv.setText(sequentialData.getTotalWeight() + "");
        buyMoneyCountTv.setText(sequentialData.getTotalAmt() + "");

        tvWeightToday.setText(sequentialData.getTodayWeight() + "吨");
        tvPriceToday.setText(sequentialData.getTodayAmt() + "元");

        // Each percentage follows the same rule, shown with weight "2.5": a positive value is
        // shown in the FF3F3F colour as "+2.5%", a negative one such as "-1.2" keeps its own sign
        // as "-1.2%" in the 169E4C colour, and zero shows "0%" in grey. A string that is not a
        // number makes parseFloat throw, and the views after that point are then left unfilled.
        if (Float.parseFloat(sequentialData.getMonthSequentialWeight()) > 0) {
            tvWeightHb.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            tvWeightHb.setText("+" + sequentialData.getMonthSequentialWeight() + "%");
        } else if (Float.parseFloat(sequentialData.getMonthSequentialWeight()) < 0) {
            tvWeightHb.setTextColor(ContextCompat.getColor(mContext, R.color.color169E4C));
            tvWeightHb.setText(sequentialData.getMonthSequentialWeight() + "%");
        } else {
            tvWeightHb.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvWeightHb.setText(sequentialData.getMonthSequentialWeight() + "%");
        }

        // The same sign rule as above, applied to the amount figure shown in tvPriceHb.
        if (Float.parseFloat(sequentialData.getMonthSequentialAmt()) > 0) {
            tvPriceHb.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            tvPriceHb.setText("+" + sequentialData.getMonthSequentialAmt() + "%");
        } else if (Float.parseFloat(sequentialData.getMonthSequentialAmt()) < 0) {
            tvPriceHb.setTextColor(ContextCompat.getColor(mContext, R.color.color169E4C));
            tvPriceHb.setText(sequentialData.getMonthSequentialAmt() + "%");
        } else {
            tvPriceHb.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvPriceHb.setText(sequentialData.getMonthSequentialAmt() + "%");
        }


        // The same sign rule, applied to the basis weight figure shown in tvWeightZtb.
        if (Float.parseFloat(sequentialData.getMonthBasisWeight()) > 0) {
            tvWeightZtb.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            tvWeightZtb.setText("+" + sequentialData.getMonthBasisWeight() + "%");
        } else if (Float.parseFloat(sequentialData.getMonthBasisWeight()) < 0) {
            tvWeightZtb.setTextColor(ContextCompat.getColor(mContext, R.color.color169E4C));
            tvWeightZtb.setText(sequentialData.getMonthBasisWeight() + "%");
        } else {
            tvWeightZtb.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvWeightZtb.setText(sequentialData.getMonthBasisWeight() + "%");
        }

        // The same sign rule, applied to the basis amount figure shown in tvPriceZtb.
        if (Float.parseFloat(sequentialData.getMonthBasisAmt()) > 0) {
            tvPriceZtb.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            tvPriceZtb.setText("+" + sequentialData.getMonthBasisAmt() + "%");
        } else if (Float.parseFloat(sequentialData.getMonthBasisAmt()) < 0) {
            tvPriceZtb.setTextColor(ContextCompat.getColor(mContext, R.color.color169E4C));
            tvPriceZtb.setText(sequentialData.getMonthBasisAmt() + "%");
        } else {
            tvPriceZtb.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvPriceZtb.setText(sequentialData.getMonthBasisAmt() + "%");
        }


        // The arrow and percent repeat the tvWeightHb figure without a "+" prefix; a zero value
        // hides the arrow instead of choosing an image.
        if (Float.parseFloat(sequentialData.getMonthSequentialWeight()) > 0) {
            ivRiseFall.setImageResource(R.mipmap.up_rose);
            tvPercent.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            tvPercent.setText(sequentialData.getMonthSequentialWeight() + "%");
        } else if (Float.parseFloat(sequentialData.getMonthSequentialWeight()) < 0) {
            ivRiseFall.setImageResource(R.mipmap.down_fall);
            tvPercent.setTextColor(ContextCompat.getColor(mContext, R.color.color169E4C));
            tvPercent.setText(sequentialData.getMonthSequentialWeight() + "%");
        } else {
            ivRiseFall.setVisibility(View.GONE);
            tvPercent.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvPercent.setText(sequentialData.getMonthSequentialWeight() + "%");
        }


        // Bar order follows xValues: the first bar is today's weight and the second is the value
        // from getLastMonthWeight.
        String[] xValues = new String[]{"本次交易日", "上一次交易日"};
        List<Float> yValues = new ArrayList<>();
        yValues.add(Float.parseFloat(baseData.getData().getTodayWeight()));
        yValues.add(Float.parseFloat(baseData.getData().getLastMonthWeight()));
        chartManager.showCompareData(yValues, xValues);


        // Each proportion view gets its own weight against the sum of both. For example, 30 and 70
        // become 30 of 100 and 70 of 100.
        float thisMonthWeight = Float.parseFloat(sequentialData.getThisMonthWeight());
        float lastMonthWeight = Float.parseFloat(sequentialData.getLastMonthWeight());

        pcvMonth.setData(thisMonthWeight, thisMonthWeight + lastMonthWeight, "吨");
        pcvLastMonth.setData(lastMonthWeight, thisMonthWeight + lastMonthWeight, "吨");


    }
}
