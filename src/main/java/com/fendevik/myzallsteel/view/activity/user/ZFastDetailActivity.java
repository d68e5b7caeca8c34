/*
 * Shows one fast-news item, fetched by the id from the extras, with its text, type, group tags and
 * image grid. The user can delete the item, after a confirmation, or open the edit screen. Each
 * request goes through NetUtils, and onDataSuccess handles the reply by its method tag. A
 * successful delete posts "refreshMyPublish" and closes the screen. The screen also closes
 * whenever it receives that event.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.entity.ZFastDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReZFastDetailData;
import com.fendevik.myzallsteel.requestentity.ReZFastEditData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GridSpacingItemDecoration;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.adapter.FastNewsImgAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ZFastDetailActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_original_title)
    public TextView tvOriginalTitle;
    @BindView(R.id.tv_original_url)
    public TextView tvOriginalUrl;
    @BindView(R.id.tv_publish_time)
    public TextView tvPublishTime;
    @BindView(R.id.fl_tags)
    public FlexboxLayout flTags;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.tag_fl2)
    public TagFlowLayout tagFl2;
    @BindView(R.id.rv_img)
    public RecyclerView rvImg;
    /**
     * Set to -1 when the "id" extra is missing; that value is still sent by loadDetail and
     * deleteFastNews.
     */
    public long fastNewsId;
    public MyConfirmDialog confirmDialog;
    /**
     * Keys and values are both the full image URL. Insertion order follows the topic file list,
     * and a repeated URL becomes one entry.
     */
    public LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        fastNewsId = extras.getLong("id", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public String getPageTitle() {
        return "快讯详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_fast_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The detail request is sent from here, not from loadData, which is empty.
        loadDetail();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://删除
                showDeleteConfirm();
                break;
            case R.id.tv_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putLong("id", fastNewsId);
                openActivityWithExtras(ZFastNewsEditActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String method) {
        // The base handling runs first; then the two tags sent by this class are handled.
        super.onDataSuccess(data, method);
        switch (method) {
            case "queryMsgDetailService"://详情
                ZFastDetailData zFastDetailData = (ZFastDetailData) data;
                ZFastDetailData.DataBean dataBean = zFastDetailData.getData();
                tvContent.setText(dataBean.getContent());
                tvOriginalTitle.setText(dataBean.getOriginalTitle());
                tvOriginalUrl.setText(dataBean.getOriginalUrl());
                tvPublishTime.setText(DateUtils.formatTime(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                highlightType(dataBean.getType());
                // A tag view is added for each group; selected groups get a blue background and
                // white text.
                if (dataBean.getWechatGroupDTOList() != null && dataBean.getWechatGroupDTOList().size() > 0) {
                    for (ZFastDetailData.ListBean listBean : dataBean.getWechatGroupDTOList()) {
                        TextView tag = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.layout_publish_category_tag, flTags, false);
                        tag.setText(listBean.getGroupName());
                        if (listBean.getSelected()) {
                            tag.setBackgroundResource(R.drawable.shape_4px_solid_289cff);
                            tag.setTextColor(getResources().getColor(R.color.font_white));
                        }
                        flTags.addView(tag);
                    }
                }
                if (dataBean.getTopicFiles() != null && dataBean.getTopicFiles().size() > 0) {
                    // The grid defaults to three columns. One image uses one column, and two or
                    // four images use two. So four images form a 2x2 grid, while three or five
                    // stay at three columns.
                    int spanCount = 3;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
                    switch (dataBean.getTopicFiles().size()) {
                        case 1:
                            spanCount = 1;
                            break;
                        case 4:
                        case 2:
                            spanCount = 2;
                            break;
                    }
                    gridLayoutManager.setSpanCount(spanCount);
                    // Spacing of 30 between cells, with the last argument false.
                    rvImg.addItemDecoration(new GridSpacingItemDecoration(spanCount, 30, false));
                    rvImg.setLayoutManager(gridLayoutManager);
                    FastNewsImgAdapter mAdapter = new FastNewsImgAdapter(R.layout.item_fast_news_img, dataBean.getTopicFiles(), context, gridLayoutManager);
                    rvImg.setAdapter(mAdapter);
                    //设置图片点击事件
                    for (FindFastNewsListData.DataBean.TopicFilesBean topicFilesBean : dataBean.getTopicFiles()) {
                        // Each stored file path is turned into a full URL by adding a fixed
                        // prefix.
                        imageMap.put("http://mfs.example/" + topicFilesBean.getUrl(), "http://mfs.example/" + topicFilesBean.getUrl());
                    }
                    // The tapped position is passed as "currentIndex" along with the whole map, so
                    // the viewer opens at that image.
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("imageMap", new SerializableMap(imageMap));
                        intent.putExtra("currentIndex", position);
                        context.startActivity(intent);
                    });
                }
                break;
            // Only deleteFastNews uses this tag here, so this reply means the delete succeeded.
            case "modifyMsgService":
                ToastUtil.showToastRes(context, R.string.delete_success);
                EventBus.getDefault().post("", "refreshMyPublish");//刷新我的发布
                finish();
                break;
        }
    }

    /**
     * 根据类型修改页面显示
     */
    public final void highlightType(int type) {
        // type is 1-based, so child i is highlighted when i equals type - 1. For example, type 2
        // highlights the second child. A type of 0, or one above the child count, leaves every
        // child unhighlighted. Each child is cast to TextView.
        for (int i = 0; i < llTag.getChildCount(); i++) {
            TextView textView = (TextView) llTag.getChildAt(i);
            if (type - 1 == i) {
                textView.setTextColor(getResources().getColor(R.color.font_white));
                textView.setBackgroundResource(R.drawable.shape_4px_solid_5e6982);
            } else {
                textView.setTextColor(getResources().getColor(R.color.colorAccent));
                textView.setBackgroundResource(R.drawable.shape_4px_stroke_cccccc_solid_ebebeb);
            }
        }
    }

    /**
     * 显示删除对话框
     */
    public final void showDeleteConfirm() {
        (confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            // Cancel only closes the dialog; the item is left as it is.
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            // Confirm sends the delete without closing the dialog; a successful reply finishes the
            // activity.
            @Override
            public void onConfirm() {
                deleteFastNews();
            }
        }))
                .setTitleText("确定要删除该快讯么？")
                .setMessageText("")
                .show();
    }

    /**
     * 请求删除
     */
    public final void deleteFastNews() {
        // Deletion is sent as a modify request that sets status 2 for this id; the reply comes
        // back as "modifyMsgService".
        ReZFastEditData reZFastEditData = new ReZFastEditData();
        ReZFastEditData.DataEntity dataEntity = new ReZFastEditData.DataEntity();
        dataEntity.setId(fastNewsId);
        dataEntity.setStatus(2);//删除状态
        reZFastEditData.setData(dataEntity);
        NetUtils.postJsonList(this, context, BaseData.class, reZFastEditData, "modifyMsgService");
    }

    /**
     * 请求数据
     */
    public final void loadDetail() {
        // Sends the item id as msgId; the reply fills the page under "queryMsgDetailService".
        ReZFastDetailData reZFastDetailData = new ReZFastDetailData();
        ReZFastDetailData.DataEntity dataEntity = new ReZFastDetailData.DataEntity();
        dataEntity.setMsgId(fastNewsId);
        reZFastDetailData.setData(dataEntity);
        NetUtils.postJsonList(this, context, ZFastDetailData.class, reZFastDetailData, "queryMsgDetailService");
    }

    /**
     * The String payload is ignored. This uses the same tag that the delete success posts.
     */
    @Subscriber(tag = "refreshMyPublish")
    public void refreshMyPublish(String s) {
        //收到刷新我的发布的事件后关闭页面
        finish();
    }
}
