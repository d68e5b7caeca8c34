/*
 * Lets the user compose a short news item and post it to the server. initListener sets up the
 * picture view, builds a fixed row of four topic tags and requests the list of WeChat groups. The
 * server's reply fills a second tag row whose taps toggle a checked flag on each group object.
 * submitFastNews checks the selected tag and requires either text or pictures, but not both. It
 * then builds the request from the tag index, the checked group ids and the comma-separated
 * picture paths, and the success reply closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.WeChatGroupData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReNewFastPublishData;
import com.fendevik.myzallsteel.requestentity.ReWeChatGroupData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

public class FastNewsPublishActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener{
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.tag_fl)
    public TagFlowLayout tagFl;
    @BindView(R.id.tag_fl2)
    public TagFlowLayout tagFl2;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_original_title)
    public EditText etOriginalTitle;
    @BindView(R.id.et_original_url)
    public EditText etOriginalUrl;
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;
    /**
     * Filled by initTagViews; the index of the chosen entry becomes the post type.
     */
    public List<String> tagNames = new ArrayList<>();
    /**
     * Display names of the WeChat groups, appended in the same order as wechatGroups, so a tag
     * position indexes both lists.
     */
    public List<String> categoryNames = new ArrayList<>();
    /**
     * Group objects from the server; their checked flag is the only record of which groups the
     * user selected.
     */
    public List<WeChatGroupData.DataBean.ListBean> wechatGroups = new ArrayList<>();


    /**
     * Selected topic tag position, or -1 when none is selected; submitFastNews refuses to post
     * while it is -1.
     */
    public int selectedTagIndex = -1;
    /**
     * Picture cap, applied to the picture view in initListener and checked again before opening
     * the album or camera.
     */
    public int maxPicCount = 1;

    @Override
    public String getPageTitle() {
        return "快讯发布";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_news_publish;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Single choice with deselect: tapping the selected tag clears it, and tapping any other tag
     * replaces it. For example, with 2 selected, tapping 2 gives -1 and tapping 0 gives 0.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if (selectedTagIndex == position) {
            selectedTagIndex = -1;
        } else {
            selectedTagIndex = position;
        }
        return true;
    }

    /**
     * Flips the checked flag on the group at the same position; this relies on categoryNames and
     * wechatGroups staying parallel.
     */
    private boolean onCategoryTagClick(View view, int position, FlowLayout parent) {
        wechatGroups.get(position).setChecked(!wechatGroups.get(position).isChecked());
        return true;
    }

    /**
     * 相机回调照片 监听
     *
     * @param picPath
     */
    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> picPath) {
        // The view is cast to PicUploadFlexView2, and each image's compressed path is added to it.
        if (picPath != null) {
            PicUploadFlexView2 pucfv = (PicUploadFlexView2) view;
            for (int i = 0; i < picPath.size(); i++) {
                LogUtils.log(picPath.get(i).getCompressPath());
                pucfv.addPic(picPath.get(i).getCompressPath());
            }
        }
    }

    /**
     * 相册图片回调 监听
     *
     * @param pufv
     */
    @Override
    public void onOpenAlbum(View pufv) {// 打开相册
        PicUploadFlexView2 pucfv = (PicUploadFlexView2) pufv;
        // The album may only add up to the remaining slots. With maxPicCount 1 and no picture yet,
        // it asks for 1; with one picture already added, it shows the limit toast instead.
        if (pucfv.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount+"张图片");
        } else {
            takePhoto.onPickMultiple(maxPicCount - pucfv.getData().size());
        }
    }

    /**
     * 相机按钮点击监听
     *
     * @param pufv
     */
    @Override
    public void onOpenCamera(View pufv) {// 打开相机
        PicUploadFlexView2 pucfv = (PicUploadFlexView2) pufv;
        if (pucfv.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount+"张图片");
        } else {
            // The camera captures a single photo into the URI from createImageUri, so only a full
            // view needs a check.
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    /**
     * PicUploadFlexView2  图片变化 监听
     *
     * @param view
     * @param isAdd
     */
    @Override
    public void onPicChanged(PicUploadFlexView2 view, boolean isAdd) {
    }

    /**
     * Requests one page of up to 1000 groups; the reply comes back in onDataSuccess under the
     * action "queryWchatGroupService".
     */
    public final void loadWechatGroups() {
        ReWeChatGroupData reWeChatGroupData = new ReWeChatGroupData();
        ReWeChatGroupData.DataBean dataBean = new ReWeChatGroupData.DataBean();
        dataBean.setPageNum(1);
        dataBean.setPageSize(1000);
        reWeChatGroupData.setData(dataBean);
        NetUtils.postJsonList(this, context, WeChatGroupData.class, reWeChatGroupData, "queryWchatGroupService");
    }

    @Override
    public void initListener() {
        // Listeners and the cap are set before any user interaction; the group request goes last
        // because its reply builds tagFl2.
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);
        initTagViews();
        loadWechatGroups();
    }

    @Override
    public void onAddClick(PicUploadFlexView2 view) {
        // Without camera permission, this shows an explanation popup and requests the permission
        // with request code 666; this tap does not open the selection popup.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop pp = new PermissionsPop(context);
            String title = "相机权限使用说明:";
            String content = "用于二维码扫描登录、拍照等场景";
            pp.show(title, content);
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
        } else {
            showSelectPopup(view);
        }
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        submitFastNews();
    }

    /**
     * Checks run in order: a tag must be chosen, then exactly one of text content or pictures must
     * be present. A draft with both, or with neither, is rejected with a toast.
     */
    public final void submitFastNews() {
        String content = etContent.getText().toString().trim();
        if (selectedTagIndex == -1) {
            ToastUtil.showShortToast(context, "请选择标签");
            return;
        }
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            ToastUtil.showShortToast(context, "请输入快讯内容或上传图片");
            return;
        }
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            ToastUtil.showShortToast(context, "不支持快讯文字跟图片同时编辑");
            return;
        }
        ReNewFastPublishData reNewFastPublishData = new ReNewFastPublishData();
        ReNewFastPublishData.DataBean dataBean = new ReNewFastPublishData.DataBean();
        dataBean.setContent(content);
        // Tag positions 0 to 3 map to types 1 to 4; for example, "原料" at position 2 is sent as
        // type 3.
        dataBean.setType(selectedTagIndex + 1);
        // The original title and URL are optional and are sent trimmed, possibly empty.
        dataBean.setOriginalTitle(etOriginalTitle.getText().toString().trim());
        dataBean.setOriginalUrl(etOriginalUrl.getText().toString().trim());
        List<String> twCodes = new ArrayList<>();
        for (WeChatGroupData.DataBean.ListBean wg : wechatGroups) {
            if (wg.isChecked()) {
                twCodes.add(wg.getId().toString());
            }
        }
        // The group id list is set only when at least one group is checked; otherwise the field is
        // left unset.
        if (twCodes.size() > 0) {
            dataBean.setWechatEnterpriseCheck(twCodes);
        }
        if (!TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            List<ReNewFastPublishData.DataBean.TopicFilesBean> topicFilesBeans = new ArrayList<>();
            String picpath = pufPicPath2.getPicPath();
            // getPicPath returns the paths joined by commas. For example, "u1,u2" becomes two file
            // entries, and a single path becomes one.
            if (picpath.contains(",")) {
                String[] splitPics = picpath.split(",");
                for (int i = 0; i < splitPics.length; i++) {
                    ReNewFastPublishData.DataBean.TopicFilesBean topicFilesBean = new ReNewFastPublishData.DataBean.TopicFilesBean();
                    topicFilesBean.setUrl(splitPics[i]);
                    topicFilesBeans.add(topicFilesBean);
                }
            } else {
                ReNewFastPublishData.DataBean.TopicFilesBean topicFilesBean = new ReNewFastPublishData.DataBean.TopicFilesBean();
                topicFilesBean.setUrl(picpath);
                topicFilesBeans.add(topicFilesBean);
            }
            dataBean.setTopicFiles(topicFilesBeans);
        }
        reNewFastPublishData.setData(dataBean);
        // The reply is handled in onDataSuccess under "saveMsgService".
        NetUtils.postJsonList(this, context, BaseData.class, reNewFastPublishData, "saveMsgService");
    }

    /**
     * Appends the four fixed tags each time it runs, so a second call would duplicate them;
     * initListener calls it once.
     */
    public final void initTagViews() {
        tagNames.add("钢材");
        tagNames.add("要闻");
        tagNames.add("原料");
        tagNames.add("钢厂");
        tagFl.setAdapter(new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String tagName) {
                TextView tag = (TextView) LayoutInflater.from(FastNewsPublishActivity.this).inflate(R.layout.layout_publish_tag, parent, false);
                tag.setText(tagName);
                return tag;
            }
        });
        tagFl.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
    }

    /**
     * Called after the group reply has filled categoryNames; each call installs a new adapter over
     * that list.
     */
    public final void initCategoryTagViews() {
        tagFl2.setAdapter(new TagAdapter<String>(categoryNames) {
            @Override
            public View getView(FlowLayout parent, int position, String tagName) {
                TextView tag = (TextView) LayoutInflater.from(FastNewsPublishActivity.this).inflate(R.layout.layout_publish_category_tag, parent, false);
                tag.setText(tagName);
                return tag;
            }
        });
        tagFl2.setOnTagClickListener((view, position, parent) -> onCategoryTagClick(view, position, parent));
    }

    @Override
    public void onDataSuccess(BaseData data, String action) {
        // The base class handles the reply first; the switch then dispatches on the action string
        // that was passed to postJsonList.
        super.onDataSuccess(data, action);
        switch (action) {
            case "saveMsgService":
                ToastUtil.showShortToast(context, "发布成功");
                finish();
                break;
            case "queryWchatGroupService":
                WeChatGroupData wcgd = (WeChatGroupData) data;
                // If the reply is null or has no groups, the second tag row is never built and no
                // groups can be selected.
                if (wcgd != null && wcgd.getData() != null && wcgd.getData().getList() != null && wcgd.getData().getList().size() > 0) {
                    List<WeChatGroupData.DataBean.ListBean> wcgdl = wcgd.getData().getList();
                    for (WeChatGroupData.DataBean.ListBean wcg : wcgdl) {
                        categoryNames.add(wcg.getGroupName());
                    }
                    // Names and group objects are appended together, so their positions line up
                    // for onCategoryTagClick.
                    wechatGroups.addAll(wcgdl);
                    initCategoryTagViews();
                }
                break;
        }
    }
}
