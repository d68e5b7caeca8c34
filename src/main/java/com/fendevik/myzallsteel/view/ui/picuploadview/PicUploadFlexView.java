/*
 * Shows a wrapping grid of picture thumbnails, each a PicUploadView, followed by one add button
 * that stays the last child. Pictures enter through addPic or setPicsWithStatus, which sort each
 * path into a local file waiting for upload or an already uploaded URL and pass it to addPicView.
 * A picture is removed through onOperate when its thumbnail reports back. Three records must
 * change together: the child views, dataList with the raw paths, and pathMap from each view id to
 * its shown path in insertion order. onMeasure derives the height from dataList and the column
 * count, and getAttachments or getPicPath read the uploaded URLs back from the children.
 */
package com.fendevik.myzallsteel.view.ui.picuploadview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.util.Pair;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.OkGo;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the thumbnail callback interface so that each PicUploadView it creates reports
 * removals and taps back to this container.
 */
public class PicUploadFlexView extends FlexboxLayout implements PicUploadView.UploadOperatorListener {

    public Context context;
    /**
     * Pixel height of each picture slot and the side length of the add button; onMeasure also
     * multiplies it by the row count.
     */
    public float itemSize;
    public boolean showAdd = true;
    /**
     * Share of a row that each slot takes; the constructor replaces this default with 1 / columns.
     */
    public float flexBasisPercent = 0.33F;
    /**
     * Kept as the last child once set: addPicView inserts before it and setStatus skips it by
     * position.
     */
    public View addButton;
    public boolean enabled = false;
    /**
     * Applied to every picture view created later, and pushed to existing ones by
     * setChildEditVisible.
     */
    public boolean childEditVisible = true;
    /**
     * Upper bound on dataList size, checked by addPic and by the add button visibility logic.
     */
    public int maxPic = 100;
    public int columns = 3;

    public List<String> pendingPaths = new ArrayList<>();
    public List<String> extraPaths = new ArrayList<>();
    public Map<String, PicUploadView> viewMap = new HashMap<>();
    /**
     * Raw paths in the order they were added; onMeasure counts these, not the children, when it
     * sizes the rows.
     */
    public List<String> dataList = new ArrayList<>();
    //路径集合
    public LinkedHashMap<String, String> pathMap = new LinkedHashMap<>();

    /**
     * Chains through the two-argument constructor to the three-argument one, which reads the
     * attributes and builds the add button.
     */
    public PicUploadFlexView(Context context) {
        this(context, null);
    }

    /**
     * Click handler wired to the add button by setAddView; it does nothing while no UploadListener
     * is set.
     */
    private void onAddViewClick(View view) {
        if (uploadListener != null) {
            uploadListener.onAddClick(this);
        }
    }

    public UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Called by a picture view to remove itself: cancels OkGo requests tagged with its id, drops
     * its path from dataList and pathMap, and removes the child. An unknown id removes nothing,
     * but the add button and the listener are still updated.
     */
    @Override
    public void onOperate(String viewId) {
        boolean hasPic;
        // 遍历当前容器的所有子视图
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // 判断当前子视图是否是一个UploadView

            if (getChildAt(i) instanceof PicUploadView) {
                // 如果是，判断当前UploadView的ID是否等于要移除的ID
                if (((PicUploadView) getChildAt(i)).getViewId().equals(viewId)) {
                    // 如果等于，取消上传请求并移除当前UploadView
                    OkGo.getInstance().cancelTag(viewId);
                    // The path is read from pathMap before that entry is removed;
                    // List.remove(Object) drops only the first equal string, so with duplicate
                    // paths one copy leaves.
                    dataList.remove(pathMap.get(viewId));
                    pathMap.remove(viewId);
                    removeViewAt(i);
                    break;
                }
            }
        }

        // 未达到上限时显示添加按钮
        int childCount = getChildCount();
        // The count includes the add button even while it is GONE. With maxPic 3, removing one of
        // three pictures leaves 3 children, and 3 <= 3 shows the button again.
        if (showAdd && childCount <= maxPic) {
            addButton.setVisibility(VISIBLE);
        }
        // 除添加按钮外是否还有图片
        hasPic = childCount - 0 > 1;

        // hasPic is true when any child besides the add button remains; 2 children means one
        // picture.
        if (picChangeListener != null) {
            picChangeListener.onPicChanged(this, hasPic);
        }
    }

    /**
     * Opens PhotoActivity on the whole pathMap and passes the tapped view's key index as the start
     * position; isLong is true only for pictures in STATUS_UPLOAD_NONE.
     */
    @Override
    public void onThumbnailClick(String viewId, PicUploadView.Upload_status status) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("currentIndex", Tools.indexOfKey(pathMap, viewId));
        intent.putExtra("imageMap", new SerializableMap(pathMap));

        if (status == PicUploadView.Upload_status.STATUS_UPLOAD_NONE) {
            intent.putExtra("isLong", true);
        } else {
            intent.putExtra("isLong", false);
        }
        context.startActivity(intent);
    }

    /**
     * Ignored once dataList already holds maxPic entries. dataList grows before addPicView runs,
     * so the limit check inside addPicView counts this path.
     */
    public void addPic(String path) {
        if (dataList.size() >= maxPic) return;
        dataList.add(path);
        PicUploadView.Upload_status status;
        String localPath;
        String netPath;
        // Any path starting with "http", which includes "https", is taken as an uploaded URL with
        // success status; anything else is a local file that starts in uploading status.
        if (!path.startsWith("http") && !path.startsWith("https")) {
            status = PicUploadView.Upload_status.STATUS_UPLOADING;
            netPath = "";
            localPath = path;
        } else {
            status = PicUploadView.Upload_status.STATUS_UPLOAD_SUCCESS;
            localPath = "";
            netPath = path;
        }
        addPicView(localPath, netPath, status);
    }

    /**
     * Creates the thumbnail, registers this container as its listener and places it before the add
     * button. Width 0 lets the flex basis percent alone set the width, while the height is fixed
     * at itemSize.
     */
    public final void addPicView(String localPath, String url, PicUploadView.Upload_status status) {
        PicUploadView view = new PicUploadView(context,
                localPath,
                url,
                Tools.getTimestamp(),
                status);
        view.setUploadOperatorListener(this);
        view.setEditViewVisible(childEditVisible);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(0, (int) itemSize);
        params.setFlexBasisPercent(flexBasisPercent);
        view.setLayoutParams(params);
        // Hides the add button once dataList has reached maxPic; with maxPic 3, the third addPic
        // hides it.
        if (dataList.size() >= maxPic) {
            addButton.setVisibility(GONE);
        }
        // Index getChildCount() - 1 is the add button's slot, so the new picture lands just before
        // it and the button stays last.
        addView(view, getChildCount() - 1);
        // Stores the local path when there is one and the URL otherwise; this is the value that
        // onOperate later removes from dataList.
        pathMap.put(view.getViewId(), TextUtils.isEmpty(view.getLocalPath()) ? view.getNetPath() : view.getLocalPath());

        if (picChangeListener != null) {
            // Any child besides the add button counts, so this is true after every successful add.
            picChangeListener.onPicChanged(this, getChildCount() > 1);
        }
    }

    public PicUploadFlexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the constructor; calling it again swaps in a freshly inflated add button through
     * setAddView.
     */
    public final void initAddView() {
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
        setAddView(LayoutInflater.from(context).inflate(R.layout.view_pic_add, null));
    }


    /**
     * 获取上传图片的附件信息
     *
     * @return 包装有两个元素的Pair对象，第一个元素是一个Boolean，表示是否有附件且所有附件都上传成功；第二个元素是一个String类型的字符串，表示所有网络附件的路径，以逗号分隔。
     */
    public Pair<Boolean, String> getAttachments() {
        // 创建一个StringBuilder对象，用于存储所有网络附件的路径
        StringBuilder sb = new StringBuilder();
        // 返回结果，仅在有附件且全部上传成功时为true
        boolean result = false;
        // 初始化一个标志变量，初始值为true
        boolean flag = true;
        // 获取子控件的数量
        int size = getChildCount();
        // 循环遍历所有子控件
        for (int i = 0; i < size; i++) {
            // 如果当前子控件是一个上传图片的视图
            if (getChildAt(i) instanceof PicUploadView) {
                // 获取当前上传图片的视图
                PicUploadView view = (PicUploadView) getChildAt(i);
                // 如果当前上传图片的视图的网络路径为空字符串
                if (TextUtils.isEmpty(view.getNetPath())) {
                    // 将标志变量设为false，并退出循环
                    flag = false;
                    // Stops at the first picture without a URL; sb keeps the earlier URLs with a
                    // trailing comma, and the result stays false.
                    break;
                }
                // 将当前上传图片的视图的网络路径添加到StringBuilder对象中
                sb.append(view.getNetPath()).append(",");
            }
        }
        // 如果标志变量为true且StringBuilder对象中有数据
        if (flag && sb.length() > 0) {
            // 移除最后一个逗号
            sb.deleteCharAt(sb.length() - 1);
            // Three pictures with URLs a, b and c build "a,b,c," which is trimmed to "a,b,c" with
            // true; no pictures leave sb empty, so the result is false with "".
            result = flag;
        }
        // 返回包装有两个元素的Pair对象，第一个元素是结果标志，第二个元素是存储所有网络附件路径的字符串
        return new Pair<>(result, sb.toString());
    }

    /**
     * 获取上传图片的网络路径
     *
     * @return 所有网络路径，以逗号分隔的字符串。如果不存在网络路径，则返回空字符串。
     */
    public String getPicPath() {
        // 获取所有网络路径，返回的是一个Pair<Boolean, String>对象，其中第一个元素表示是否存在网络路径，第二个元素表示网络路径的字符串
        Pair<Boolean, String> pair = getAttachments();
        // 如果存在网络路径，则返回网络路径的字符串
        if (pair.first != null && pair.first) {
            // Reached only when every picture has a URL and there is at least one, so a single
            // pending upload makes this method return "".
            return pair.second;
        }
        // 如果不存在网络路径，则返回空字符串
        return "";
    }

    /**
     * 获取所有上传图片的网络路径和状态信息
     *
     * @return 包含所有上传图片的网络路径和状态信息的列表
     */
    public List<Pair<String, PicUploadView.Upload_status>> getPicStatus() {
        // 创建一个列表来存储所有上传图片的网络路径和状态信息
        List<Pair<String, PicUploadView.Upload_status>> list = new ArrayList<>();
        // 遍历所有子视图中的上传图片视图
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            if (getChildAt(i) instanceof PicUploadView) {
                // 获取当前上传图片视图，并将其网络路径和状态信息添加到列表中
                PicUploadView view = (PicUploadView) getChildAt(i);
                // Order follows the children, which is the display order; local pictures still
                // waiting for a URL contribute an empty net path.
                list.add(new Pair<>(view.getNetPath(), view.getStatus()));
            }
        }
        // 返回包含所有上传图片网络路径和状态信息的列表
        return list;
    }

    /**
     * 设置上传图片控件的路径和状态
     *
     * @param list   上传图片路径的列表
     * @param status 上传图片控件的状态
     */
    public void setPicsWithStatus(List<String> list, PicUploadView.Upload_status status) {
        // 将传入的路径列表保存到数据类中
        dataList = list;
        // Pictures from an earlier call are replaced as well; the add button stays last.
        removeViews(0, getChildCount() - 1);
        // The caller's list itself became dataList above, so later addPic and onOperate calls
        // change that list; the loop below rebuilds pathMap from scratch.
        pathMap.clear();

        // 遍历路径列表，逐一添加上传图片控件
        for (int i = 0; i < list.size(); i++) {
            // dataList already holds the whole list here. When it has maxPic or more entries, the
            // first addPicView hides the add button, yet every entry is still added. In
            // STATUS_UPLOAD_NONE each entry is passed as a URL, whatever its prefix.
            if (status == PicUploadView.Upload_status.STATUS_UPLOAD_NONE) {
                // 如果上传状态为未上传，则直接添加该控件
                addPicView("", list.get(i), status);
            } else {
                String path = list.get(i);
                String netPath;
                String localPath;
                PicUploadView.Upload_status itemStatus;

                // Other statuses follow the addPic prefix rule, except that local paths take the
                // requested status instead of uploading.
                if (!path.startsWith("http") && !path.startsWith("https")) {
                    netPath = "";
                    localPath = path;
                    itemStatus = status;
                } else {
                    netPath = path;
                    localPath = "";
                    itemStatus = PicUploadView.Upload_status.STATUS_UPLOAD_SUCCESS;
                }

                addPicView(localPath, netPath, itemStatus);
            }
        }
    }

    /**
     * Forces the height to itemSize times the row count and ignores the incoming height spec.
     * Items are the dataList entries, plus one when the add button is visible. For example, 4
     * pictures plus the button in 3 columns make 5 items, so 5 / 3 = 1 with remainder 2 gives 2
     * rows and a height of 2 × itemSize.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = dataList.size();
        if (showAdd && addButton != null && addButton.getVisibility() == VISIBLE) {
            childCount++;
        }
        int column = columns;
        int rows = childCount / column;
        if (childCount % column > 0) {
            rows++;
        }

        // 处理wrap_content的情况
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under wrap_content, 1 or 2 columns get an exact width of one or two thirds of the
            // screen less 16dp. A 1080px screen at 3× density gives (1080 − 48) / 3 = 344px,
            // doubled to 688px. Other column counts keep the parent's spec.
            if (columns == 1) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (Tools.getScreenWidth(getContext())
                                - Tools.dpToPx(getContext(), 16)) / 3, MeasureSpec.EXACTLY);
            } else if (columns == 2) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (Tools.getScreenWidth(getContext())
                                - Tools.dpToPx(getContext(), 16)) / 3 * 2, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (itemSize * rows), MeasureSpec.EXACTLY));

    }

    /**
     * Replaces any previous add button and appends the new one at the end, keeping it the last
     * child as addPicView and setStatus require. It is a square of itemSize, and its visibility
     * follows showAdd.
     */
    public void setAddView(View addView) {
        if (addButton != null) {
            removeView(addButton);
        }
        addButton = addView;
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams((int) itemSize, (int) itemSize);
        params.setFlexBasisPercent(flexBasisPercent);
        addButton.setLayoutParams(params);
        addButton.setOnClickListener(this::onAddViewClick);
        addView(addButton);
        if (showAdd) {
            addButton.setVisibility(VISIBLE);
        } else {
            addButton.setVisibility(GONE);
        }
    }

    /**
     * Stores the flag for views created later and applies it to every existing picture.
     */
    public void setChildEditVisible(boolean childEditVisible) {
        this.childEditVisible = childEditVisible;
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            if (getChildAt(i) instanceof PicUploadView) {
                ((PicUploadView) getChildAt(i)).setEditViewVisible(childEditVisible);
            }
        }
    }

    /**
     * Walks all children except the last, which is the add button, and sets each picture's status;
     * when only the button is present, nothing happens.
     */
    public void setStatus(PicUploadView.Upload_status status){
        int size = getChildCount();
        if (size > 1){
            for (int i = 0; i < size-1; i++) {
                if (getChildAt(i) instanceof PicUploadView) {
                    ((PicUploadView) getChildAt(i)).setStatus(status);
                }
            }
        }
    }


    /**
     * Reads attributes by index: 1 for showAdd, 5 for itemSize (default 80dp) and 2 for columns
     * (default 3). columns must not be 0, since onMeasure divides by it and takes the remainder.
     */
    public PicUploadFlexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PicUploadFlexView, defStyleAttr, 0);
        showAdd = typedArray.getBoolean(1, true);
        itemSize = typedArray.getDimension(5, Tools.dpToPx(context,80));
        columns = typedArray.getInt(2, 3);
        // Each slot gets an equal share of the row; 4 columns give 0.25.
        flexBasisPercent = 1f / columns;
        LogUtils.log("percent:" + flexBasisPercent);
        typedArray.recycle();
        // Runs last so that the add button is built with the itemSize and flexBasisPercent read
        // above.
        initAddView();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect onMeasure and the
     * maxPic checks.
     */
    public List<String> getData() {
        return dataList;
    }

    /**
     * Expects the add button layout to hold a view with id iv_add, and needs addButton already set
     * by the constructor.
     */
    public void setAddViewBg(int res) {
        addButton.findViewById(R.id.iv_add).setBackgroundResource(res);
    }

    /**
     * Only stores the limit; the add button's visibility changes at the next addPicView or
     * onOperate.
     */
    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    /**
     * Shows the list as pictures in STATUS_UPLOAD_NONE and treats every entry as a URL.
     */
    public void setPicList(List<String> list) {
        setPicsWithStatus(list, PicUploadView.Upload_status.STATUS_UPLOAD_NONE);
    }

    /**
     * Local paths in the list start in uploading status; entries starting with http show as
     * uploaded.
     */
    public void setPicListUpload(List<String> list) {
        setPicsWithStatus(list, PicUploadView.Upload_status.STATUS_UPLOADING);
    }

    public void setPicChangeListener(PicChangeListener picChangeListener) {
        this.picChangeListener = picChangeListener;
    }

    /**
     * Told after each addPicView and onOperate whether any picture remains.
     */
    public PicChangeListener picChangeListener;

    /**
     * Receives add button taps; this view adds no picture by itself on a tap.
     */
    public interface UploadListener {

        void onAddClick(PicUploadFlexView view);
    }

    /**
     * hasPic is true when at least one picture child remains besides the add button.
     */
    public interface PicChangeListener {

        void onPicChanged(PicUploadFlexView view, boolean hasPic);
    }
}
