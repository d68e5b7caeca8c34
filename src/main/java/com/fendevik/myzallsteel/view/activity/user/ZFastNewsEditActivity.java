/*
 * Edits an existing quick-news message identified by the "id" extra. initListener sets up the
 * picture view and calls loadDetail. The detail reply fills the text fields, preselects one of
 * four fixed tags and the message's groups, and shows the stored pictures. Taps on tags and groups
 * update selectedTagIndex and the selected flags in wechatGroups. submit reads that state, checks
 * it and posts the modify request. On success the activity fires the event that reloads the
 * my-publish list, then closes.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.ZFastDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReNewFastPublishData;
import com.fendevik.myzallsteel.requestentity.ReZFastDetailData;
import com.fendevik.myzallsteel.requestentity.ReZFastEditData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadView;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 快讯编辑
 */
public class ZFastNewsEditActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {
    @BindView(R.id.tag_fl)
    public TagFlowLayout tagFl;
    @BindView(R.id.et_original_title)
    public EditText etOriginalTitle;
    @BindView(R.id.et_original_url)
    public EditText etOriginalUrl;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_publish_time)
    public TextView tvPublishTime;
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;
    @BindView(R.id.tag_fl2)
    public TagFlowLayout tagFl2;
    /**
     * Labels of the four fixed tags, filled by initTagFlow. A label's position is its tag index.
     */
    public List<String> tagNames = new ArrayList<>();
    /**
     * Index of the chosen tag, or -1 when none is chosen. submit rejects -1 and sends index + 1 as
     * the type.
     */
    public int selectedTagIndex = -1;
    /**
     * Picture limit for pufPicPath2, checked by both the album and the camera handlers.
     */
    public int maxPicCount = 1;
    /**
     * Group names shown in tagFl2. They are filled in the same order as wechatGroups, so one tag
     * position indexes both lists.
     */
    public List<String> groupNames = new ArrayList<>();
    /**
     * Group entries from the detail reply. Taps toggle their selected flags, and submit reads
     * those flags.
     */
    public List<ZFastDetailData.ListBean> wechatGroups = new ArrayList<>();
    /**
     * Id of the message being edited, or -1 if the extra is missing. Both the detail query and the
     * modify request use it.
     */
    public long msgId;

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        msgId = extras.getLong("id", -1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageTitle() {
        return "快讯编辑";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_fast_edit;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The picture view is set up before loadDetail, so the detail reply can fill it with the
        // existing pictures.
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);
        loadDetail();
    }

    @Override
    public void onTakeSuccess(View v, ArrayList<TImage> info) {
        // Adds the compressed path of each returned image to the view that started the pick. A
        // null list adds nothing.
        if (info != null) {
            PicUploadFlexView2 pic = (PicUploadFlexView2) v;
            for (int i = 0; i < info.size(); i++) {
                LogUtils.log(info.get(i).getCompressPath());
                pic.addPic(info.get(i).getCompressPath());
            }
        }
    }

    @Override
    public void onAddClick(PicUploadFlexView2 view) {
        // Without camera permission, a popup explains the need and the permission is requested
        // with request code 666. The method then returns without opening the picker, so the user
        // must tap add again after granting.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop pop = new PermissionsPop(context);
            pop.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
            return;
        }
        showSelectPopup(view);
    }

    @Override
    public void onOpenAlbum(View view) {
        int size = ((PicUploadFlexView2) view).getData().size();
        if (size >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        // Free slots are maxPicCount minus the current picture count. With the limit of 1 and no
        // picture, one image may be picked. With one picture, the earlier toast already stopped
        // the pick.
        int count = maxPicCount - ((PicUploadFlexView2) view).getData().size();
        takePhoto.onPickMultiple(count);
    }

    @Override
    public void onOpenCamera(View view) {
        int size = ((PicUploadFlexView2) view).getData().size();
        if (size >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        // Same limit check as the album path, then the photo is captured into a new image URI.
        Uri imageUri = createImageUri();
        takePhoto.onPickFromCapture(imageUri);
    }

    @Override
    public void onPicChanged(PicUploadFlexView2 view, boolean isSuccess) {

    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        submit();
    }

    public final void submit() {
        // Checks run in order: a tag must be chosen, then text or a picture must be given, but not
        // both.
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
        ReZFastEditData requestData = new ReZFastEditData();
        ReZFastEditData.DataEntity dataEntity = new ReZFastEditData.DataEntity();
        dataEntity.setId(msgId);
        dataEntity.setContent(content);
        dataEntity.setOriginalTitle(etOriginalTitle.getText().toString().trim());
        dataEntity.setOriginalUrl(etOriginalUrl.getText().toString().trim());
        // Turns the zero-based tag index back into a type from 1 to 4. For example, index 2 is
        // sent as type 3.
        dataEntity.setType(selectedTagIndex + 1);
        List<String> groupIds = new ArrayList<>();
        // Only groups with the selected flag set are sent, by id as a string. When none is
        // selected, the field is left unset.
        for (ZFastDetailData.ListBean wechatGroup : wechatGroups) {
            if (wechatGroup.getSelected()) {
                groupIds.add(wechatGroup.getId().toString());
            }
        }
        if (groupIds.size() > 0) {
            dataEntity.setWechatEnterpriseCheck(groupIds);
        }
        // Picture paths arrive as one comma-separated string. Each entry has the file-host prefix
        // removed, which reverses the prefixing done when the detail loaded. A path with no comma
        // gives a single entry.
        if (!TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            List<ReNewFastPublishData.DataBean.TopicFilesBean> topicFiles = new ArrayList<>();
            String picPath = pufPicPath2.getPicPath();
            if (picPath.contains(",")) {
                String[] picPaths = picPath.split(",");
                for (int i = 0; i < picPaths.length; i++) {
                    ReNewFastPublishData.DataBean.TopicFilesBean topicFilesBean = new ReNewFastPublishData.DataBean.TopicFilesBean();
                    topicFilesBean.setUrl(picPaths[i].replaceAll("http://mfs.files.example/", ""));
                    topicFiles.add(topicFilesBean);
                }
            } else {
                ReNewFastPublishData.DataBean.TopicFilesBean topicFilesBean = new ReNewFastPublishData.DataBean.TopicFilesBean();
                topicFilesBean.setUrl(picPath.replaceAll("http://mfs.files.example/", ""));
                topicFiles.add(topicFilesBean);
            }
            dataEntity.setTopicFiles(topicFiles);
        }
        requestData.setData(dataEntity);
        NetUtils.postJsonList(this, context, BaseData.class, requestData, "modifyMsgService");
    }

    /**
     * Asks for the message detail by msgId. The reply arrives in onDataSuccess under
     * queryMsgDetailService.
     */
    public final void loadDetail() {
        ReZFastDetailData requestData = new ReZFastDetailData();
        ReZFastDetailData.DataEntity dataEntity = new ReZFastDetailData.DataEntity();
        dataEntity.setMsgId(msgId);
        requestData.setData(dataEntity);
        NetUtils.postJsonList(this, context, ZFastDetailData.class, requestData, "queryMsgDetailService");
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryMsgDetailService":
                ZFastDetailData detailData = (ZFastDetailData) data;
                ZFastDetailData.DataBean dataBean = detailData.getData();
                etContent.setText(dataBean.getContent());
                etOriginalTitle.setText(dataBean.getOriginalTitle());
                etOriginalUrl.setText(dataBean.getOriginalUrl());
                tvPublishTime.setText(DateUtils.formatTime(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

                // Server types 1 to 4 map to tag indexes 0 to 3, and any other value falls back to
                // the first tag. For example, type 3 becomes index 2, while type 0 or 7 becomes
                // index 0.
                int type = dataBean.getType();
                type = type > 0 && type <= 4 ? type : 1;
                type--;
                selectedTagIndex = type;
                initTagFlow(selectedTagIndex);

                // Groups go into wechatGroups and their names into groupNames in the same order.
                // The positions of groups already marked selected become the initial selection in
                // tagFl2.
                if (dataBean.getWechatGroupDTOList() != null && dataBean.getWechatGroupDTOList().size() > 0) {
                    List<ZFastDetailData.ListBean> wechatGroupDTOList = dataBean.getWechatGroupDTOList();
                    wechatGroups.addAll(wechatGroupDTOList);
                    List<Integer> selectedCategories = new ArrayList<>();
                    for (int i = 0; i < wechatGroupDTOList.size(); i++) {
                        groupNames.add(wechatGroupDTOList.get(i).getGroupName());
                        if (wechatGroupDTOList.get(i).getSelected()) {
                            selectedCategories.add(i);
                        }
                    }
                    // The boxed list is copied into an int array for the varargs initCategoryFlow.
                    int[] categories = new int[selectedCategories.size()];
                    for (int i = 0; i < selectedCategories.size(); i++) {
                        categories[i] = selectedCategories.get(i);
                    }
                    initCategoryFlow(categories);
                }

                // Stored pictures become full URLs by adding the file-host prefix, and they are
                // marked as already uploaded.
                List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles = detailData.getData().getTopicFiles();
                if (!Tools.isListEmpty(topicFiles)) {
                    List<String> pics = new ArrayList<>();
                    for (FindFastNewsListData.DataBean.TopicFilesBean topicFile : topicFiles) {
                        pics.add("http://mfs.files.example/" + topicFile.getUrl());
                    }
                    pufPicPath2.setPicsWithStatus(pics, PicUploadView.Upload_status.STATUS_UPLOAD_SUCCESS);
                }
                break;
            case "modifyMsgService":
                // After saving, posts the refreshMyPublish event so the list screen reloads from
                // page 1, then closes this screen.
                ToastUtil.showToastRes(context, R.string.edit_success);
                EventBus.getDefault().post("", "refreshMyPublish");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the four fixed tags and preselects selectedIndex. Later taps change selectedTagIndex
     * through onTagSelected.
     */
    public final void initTagFlow(int selectedIndex) {
        tagNames.add("钢材");
        tagNames.add("要闻");
        tagNames.add("原料");
        tagNames.add("钢厂");
        TagAdapter<String> adapter = new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ZFastNewsEditActivity.this).inflate(R.layout.layout_publish_tag,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFl.setAdapter(adapter);
        adapter.setSelectedList(selectedIndex);
        tagFl.setOnTagClickListener((view, position, parent) -> onTagSelected(view, position, parent));
    }

    /**
     * Tapping the already chosen tag clears the choice to -1, which submit then rejects. Returning
     * true marks the tap as handled.
     */
    private boolean onTagSelected(View view, int position, FlowLayout parent) {
        if (selectedTagIndex == position) {
            selectedTagIndex = -1;
        } else {
            selectedTagIndex = position;
        }
        return true;
    }

    /**
     * Shows the group names with the given positions preselected. Each tap toggles the matching
     * wechatGroups entry.
     */
    public final void initCategoryFlow(int... selectedCategories) {
        TagAdapter<String> adapter = new TagAdapter<String>(groupNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ZFastNewsEditActivity.this).inflate(R.layout.layout_publish_category_tag,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFl2.setAdapter(adapter);
        adapter.setSelectedList(selectedCategories);
        tagFl2.setOnTagClickListener((view, position, parent) -> onCategorySelected(view, position, parent));
    }

    private boolean onCategorySelected(View view, int position, FlowLayout parent) {
        // Depends on groupNames and wechatGroups sharing positions. The flag flipped here is the
        // one submit reads.
        wechatGroups.get(position).setSelected(!wechatGroups.get(position).getSelected());
        return true;
    }
}
