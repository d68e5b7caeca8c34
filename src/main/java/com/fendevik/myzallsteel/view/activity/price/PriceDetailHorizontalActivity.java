/*
 * Shows a full-screen price detail page built from one PriceAllScreenBean taken from the launch
 * extras. A web page draws the chart, while native views show the average, low and high values,
 * their changes, the date range and the compare mode. initListener drives the setup: it hides the
 * window decorations, starts loading the chart page, and then fills the native views from the
 * bean. When the page reports that loading has finished, the bean's chart data string is pushed
 * into the page through a JavaScript call.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceAllScreenBean;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

public class PriceDetailHorizontalActivity extends BaseActivity {
    @BindView(R.id.iv_back_finish)
    public ImageView ivBack;
    @BindView(R.id.my_webView)
    public MyWebView myWebView;
    @BindView(R.id.tv_back_finish)
    public TextView tvBackFinish;
    @BindView(R.id.iv_change_calendar)
    public ImageView ivChangeCalendar;
    @BindView(R.id.tv_cal_type)
    public TextView tvCalType;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.iv_year_compare)
    public ImageView ivYearCompare;
    @BindView(R.id.iv_normal_branch)
    public ImageView ivNormalBranch;
    @BindView(R.id.tv_average)
    public TextView tvAverage;
    @BindView(R.id.tv_average_up_down)
    public TextView tvAverageUpDown;
    @BindView(R.id.tv_low)
    public TextView tvLow;
    @BindView(R.id.tv_low_up_down)
    public TextView tvLowUpDown;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_height_up_down)
    public TextView tvHeightUpDown;
    //最低价涨跌百分比
    @BindView(R.id.tv_low_percent)
    public TextView tvLowPercent;
    //最高价涨跌百分比
    @BindView(R.id.tv_height_percent)
    public TextView tvHeightPercent;
    /**
     * The only source of displayed values. Every method that reads it assumes readExtras has
     * already stored a non-null bean under the key priceAllScreenBean.
     */
    public PriceAllScreenBean screenBean;

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        screenBean = (PriceAllScreenBean) extras.getSerializable("priceAllScreenBean");
    }

    @Override
    public String getPageTitle() {
        return "详情横向";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_detail_hor;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏标题栏
        hideHeadLayout();

        initWebView();

        bindDataToViews();
    }

    @OnClick(value = {R.id.iv_back_finish,R.id.tv_back_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //退出
            case R.id.iv_back_finish:
            case R.id.tv_back_finish:
                finish();
                break;
        }
    }

    public final void initWebView() {
        String url = "https://mobile.pricecenter.example/#/charts";
        myWebView.loadUrl(url);
        //添加js交互接口类，并起别名Android_native
        myWebView.addJavascriptInterface(this, "Android_native");
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtils.log("加载出错!!!");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.log(s);
                webView.loadUrl(s);
                return true;
            }

            // Runs after every finished page load, including loads started by
            // shouldOverrideUrlLoading, so the chart data is sent again each time. super is not
            // called.
            @Override
            public void onPageFinished(WebView webView, String s) {
                //页面加载完成，首次向地图传数据
                updateMapData();
            }
        });
    }

    /**
     * 设置最大最小价涨跌颜色
     *
     * @param tv
     */
    public final void setChangeTextColor(TextView tv, String value) {
        //设置文字颜色
        if (!TextUtils.isEmpty(value)) {
            // The value is parsed as a float, so it must be numeric text such as "1.5" or "-2".
            // Only its sign decides the colour: above zero gives colorFF3F3F, below zero gives
            // color169E4C, and exactly zero (for example "0.00") gives color999999, the same as an
            // empty or null value.
            if (Float.parseFloat(value) > 0) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorFF3F3F));
            } else {
                if (Float.parseFloat(value) < 0) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color169E4C));
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color999999));
                }
            }
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color999999));
        }
    }

    /**
     * tvAverageUpDown is not written here. Low and high each pair an absolute change with a
     * percentage through setRiseFallText.
     */
    public final void bindDataToViews() {
        //设置三个显示数据
        tvAverage.setText(screenBean.getAvgVal());
        tvLow.setText(screenBean.getMinVal());
        setRiseFallText(tvLowUpDown, tvLowPercent,screenBean.getMinRiseFall(), screenBean.getMinPercent());
        tvHeight.setText(screenBean.getMaxVal());
        setRiseFallText(tvHeightUpDown, tvHeightPercent,screenBean.getMaxRiseFall(), screenBean.getMaxPercent());

        //设置日期
        tvCalType.setText(screenBean.getCalStr());
        tvStartTime.setText(screenBean.getStartTime());
        tvEndTime.setText(screenBean.getEndTime());

        //同环比
        String compareYearNormal = screenBean.getCompareYearNormal();
        // Mode "1" highlights only the year-compare icon and "2" only the other icon, leaving its
        // partner as the layout drew it. Any other value resets both icons to their normal images.
        switch (compareYearNormal) {
            default:
                ivYearCompare.setImageResource(R.mipmap.price_compare_normal);
                ivNormalBranch.setImageResource(R.mipmap.price_normal_branch_normal);
                break;
            case "1":
                ivYearCompare.setImageResource(R.mipmap.price_compare_select);
                break;

            case "2":
                ivNormalBranch.setImageResource(R.mipmap.price_normal_branch_select);
                break;
        }
    }

    /**
     * 根据当前选中的大类，设置涨跌额和百分比的显示效果
     *
     * @param tvUpDown
     * @param upDown
     * @param percent
     */
    public final void setRiseFallText(TextView tvUpDown, TextView tvPercent,String upDown, String percent) {
        //先设置颜色
        setChangeTextColor(tvUpDown, upDown);
        // Colours are chosen from the raw inputs before they are reformatted below, so the parse
        // sees plain numbers rather than text with + or %.
        setChangeTextColor(tvPercent, percent);

        //再设置正负值
        String upDowDefaultValue = "";
        String percentDefaultValue = "";
        // Placeholders apply only to empty input: "--" for the change and "--%" for the
        // percentage.
        if (TextUtils.isEmpty(upDown)) {
            upDowDefaultValue = "--";
        }
        if (TextUtils.isEmpty(percent)) {
            percentDefaultValue = "--%";
        }

        if (!TextUtils.isEmpty(upDown)) {
            // Trace for a non-宏观 category: "12.5" becomes "+12.5" and "-3" stays "-3". When
            // getCurrentStr contains 宏观 the change is itself a percentage, so "12.5" becomes
            // "+12.5%" and "-3" becomes "-3%". Zero never gets a plus sign.
            if (Float.parseFloat(upDown) > 0) {
                //如果是宏观的则添加百分号，那些是百分比数据
                if (screenBean.getCurrentStr().contains("宏观")) {
                    upDown = "+" + upDown + "%";
                } else {
                    upDown = "+" + upDown;
                }
            } else {
                if (Float.parseFloat(upDown) < 0) {

                    if (screenBean.getCurrentStr().contains("宏观")) {
                        upDown = upDown + "%";
                    }
                } else {
                    if (screenBean.getCurrentStr().contains("宏观")) {
                        upDown = upDown + "%";
                    }
                }
            }
        } else {
            upDown = upDowDefaultValue;
        }

        if (!TextUtils.isEmpty(percent)) {
            // A % is always appended, and only values above zero get a leading +. For example
            // "1.2" gives "+1.2%", while "-0.8" and "0" keep their own sign or have none.
            if (Float.parseFloat(percent) > 0) {
                percent = "+" + percent + "%";
            } else {
                percent = percent + "% ";
            }
        } else {
            percent = percentDefaultValue;
        }

        tvUpDown.setText(upDown);
        tvPercent.setText(percent);
    }


    /**
     * 更新地图数据
     */
    public final void updateMapData() {
        // Passes the bean's JS data string as one single-quoted argument to the page's
        // changeMapByData function. The call only works once the page has defined that function,
        // which is why it runs from onPageFinished.
        myWebView.loadUrl("javascript:changeMapByData('" + screenBean.getJsDataStr() + "')");

    }

}
