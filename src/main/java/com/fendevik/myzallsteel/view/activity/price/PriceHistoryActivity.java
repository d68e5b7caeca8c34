/*
 * Lists historical price records for one category and offers an Excel download of them; both are
 * driven by one RePriceHistoryData request passed in the extras. initListener builds the adapter
 * first and then posts the history request. The shared onDataSuccess callback receives both
 * network results and tells them apart by the flag string given to NetUtils.postJsonList. The
 * adapter must exist before the history response arrives, because that branch fills it.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.DownLoadModeData;
import com.fendevik.myzallsteel.entity.PriceHistoryListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePriceDetailData;
import com.fendevik.myzallsteel.requestentity.RePriceHistoryData;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.PriceHistoryAdapter;

import java.util.List;

public class PriceHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_category_name)
    public TextView tvCategoryName;
    @BindView(R.id.tv_download_template)
    public TextView tvDownloadTemplate;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_percent_title)
    public TextView tvPercentTitle;
    public PriceHistoryAdapter adapter;
    /**
     * Supplies the category for the adapter and serves as the body of both network requests.
     */
    public RePriceHistoryData historyData;

    @Override
    public String getPageTitle() {
        return "历史数据";
    }

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        historyData = (RePriceHistoryData) extras.getSerializable("rePriceHistoryData");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_history;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        initAdapter();
        requestHistoryList();
    }

    @Override
    public void onDataSuccess(BaseData data, String flag) {
        switch (flag){
            case "getAllFutureByCodeService":
                PriceHistoryListData listData=(PriceHistoryListData) data;
                // Only the first DataBean is shown; an empty data list leaves the adapter and the
                // titles unchanged.
                PriceHistoryListData.DataBean listData1 = listData.getData().isEmpty() ? null : listData.getData().get(0);
                if (listData1!=null){
                    adapter.setNewData(listData1.getFuturesIndexVOList());
                    //设置标题
                    if (listData1.getSecondName().equals("套利")){
                        tvCategoryName.setText(listData1.getFirstName()+" "+listData1.getThirdName());
                    }else {
                        tvCategoryName.setText(listData1.getFirstName()+" "+listData1.getSecondName()+" "+listData1.getThirdName());
                    }
                    //设置左侧标题
                    if (listData1.getFirstName().equals("宏观"))
                        tvPercentTitle.setText("同环比");
                }
                break;
            case "downloadExcelService":
                //下载excel
                DownLoadModeData model=(DownLoadModeData) data;
                // The returned data is a path appended to a fixed file host, and the file is saved
                // under the name 历史数据.xls.
                DownLoadFileUtil.downloadFile(context,"http://mfs.pricecenter.example/"+model.getData(),"历史数据.xls");
                break;
        }
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        adapter=new PriceHistoryAdapter(context);
        // Needs at least one entry in the request's futuresIndexVOList, because the first
        // element's first name sets the adapter category; an empty list makes get(0) throw.
        List<RePriceDetailData.DataEntity.ChannelBean> list = historyData.getData().getFuturesIndexVOList();
        adapter.setCategory(list.get(0).getFirstName());
        rvContent.setAdapter(adapter);
    }
    @OnClick(value = R.id.tv_download_template)
    public void onViewClicked() {
        //下载excel请求
        downloadExcel();
    }

    /**
     * 下载
     */
    public final void downloadExcel() {
        // Posts the same request object as the history query. Only the response class and the flag
        // differ, and the flag sends the result to the downloadExcelService branch.
        NetUtils.postJsonList(this,context, DownLoadModeData.class, historyData, "downloadExcelService");
    }

    /**
     * 获取历史数据数据
     */
    public final void requestHistoryList() {
        NetUtils.postJsonList(this,context, PriceHistoryListData.class, historyData, "getAllFutureByCodeService");
    }
}
