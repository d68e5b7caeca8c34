/*
 * Shows picture thumbnails as fixed-size squares with top and left margins, wrapping in a flex
 * layout, with one add button kept as the last child. Paths arrive through addPic or
 * setPicsWithStatus, are sorted into local files waiting for upload or already uploaded URLs, and
 * become PicUploadView children through addPicView. onOperate removes one picture when its
 * thumbnail reports back, and clearPics removes them all. The children, dataList and pathMap (view
 * id to shown path, in insertion order) must change together. Sizing is left to the flex layout,
 * and getAttachments returns the uploaded URLs only once every picture has one.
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
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives removal and tap callbacks from every PicUploadView it creates.
 */
public class PicUploadFlexView2 extends FlexboxLayout implements PicUploadView.UploadOperatorListener {

    public Context context;
    /**
     * Pixel width and height of each picture and of the add button.
     */
    public float itemSize;
    public boolean showAdd = true;
    /**
     * Kept as the last child: addPicView inserts before it and setStatus skips the final position.
     */
    public View addButton;
    public boolean enabled = false;
    public boolean childEditVisible = true;
    public int maxPic = 100;
    /**
     * Pixel top and left margin around every slot; the constructor reads 15 as a dp default and
     * converts it when the attribute is absent.
     */
    public float addMargin = 15;

    public List<String> pendingPaths = new ArrayList<>();
    public List<String> extraPaths = new ArrayList<>();
    public Map<String, PicUploadView> viewMap = new HashMap<>();
    /**
     * Paths in the order they were added; setPicsWithStatus appends to this list and clearPics
     * empties it, so it remains this view's own list.
     */
    public List<String> dataList = new ArrayList<>();
    //路径集合
    public LinkedHashMap<String, String> pathMap = new LinkedHashMap<>();

    /**
     * Chains through the two-argument constructor to the three-argument one, which reads the
     * attributes and builds the add button.
     */
    public PicUploadFlexView2(Context context) {
        this(context, null);
    }

    /**
     * Wired to the add button by setAddView; silent while no UploadListener is set.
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
     * Removes the picture whose id matches: cancels OkGo requests tagged with that id, then
     * updates dataList, pathMap and the children together, and afterwards refreshes the add button
     * and the listener even when no id matched.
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
                    // pathMap is read before its entry is removed; only the first equal path
                    // leaves dataList.
                    dataList.remove(pathMap.get(viewId));
                    pathMap.remove(viewId);
                    removeViewAt(i);
                    break;
                }
            }
        }

        // 未达到上限时显示添加按钮
        int childCount = getChildCount();
        // The add button counts as a child even when it is GONE. With maxPic 2 and two pictures
        // there are 3 children; one removal leaves 2 and shows the button.
        if (showAdd && childCount <= maxPic) {
            addButton.setVisibility(VISIBLE);
        }
        // 除添加按钮外是否还有图片
        hasPic = childCount - 0 > 1;

        // hasPic is true while any child besides the add button remains.
        if (picChangeListener != null) {
            picChangeListener.onPicChanged(this, hasPic);
        }
    }

    /**
     * Opens PhotoActivity on the whole pathMap, starting at the tapped view's key index; isLong is
     * true only for STATUS_UPLOAD_NONE.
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
     * Ignored once dataList holds maxPic paths. dataList grows before addPicView, so its limit
     * check includes this path.
     */
    public void addPic(String path) {
        if (dataList.size() >= maxPic) return;
        dataList.add(path);
        PicUploadView.Upload_status status;
        String localPath;
        String netPath;
        // A path beginning with "http", "https" included, counts as an uploaded URL; anything else
        // is a local file that starts uploading.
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

        //调整加号view的margin和位置
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) addButton.getLayoutParams();
        // The add button is still last after the insert; its top margin is reset, and its left
        // margin becomes addMargin whenever another child precedes it.
        params.topMargin = (int) addMargin;
        if (getChildCount() >= 2) {
            params.leftMargin = (int) addMargin;
        } else {
            params.leftMargin = 0;
        }
        addButton.setLayoutParams(params);
    }

    /**
     * Builds a square thumbnail of itemSize with addMargin above and to the left, places it before
     * the add button and records its id and path.
     */
    public final void addPicView(String localPath, String url, PicUploadView.Upload_status status) {
        PicUploadView view = new PicUploadView(context,
                localPath,
                url,
                Tools.getTimestamp(),
                status);
        view.setUploadOperatorListener(this);
        view.setEditViewVisible(childEditVisible);
        view.setTint(R.color.colorBlue);
        //调整图片view的margin和尺寸
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(0, (int) itemSize);
        params.topMargin = (int)addMargin;
        params.leftMargin = (int)addMargin;
        // The width of 0 passed to the constructor is replaced here, so slots have a fixed size
        // and wrap by count; 80dp items with 15dp margins take 95dp each across.
        params.width = (int)itemSize;
        params.height= (int)itemSize;
        view.setLayoutParams(params);
        // Hides the add button once dataList has reached maxPic.
        if (dataList.size() >= maxPic) {
            addButton.setVisibility(GONE);
        }
        // Index getChildCount() - 1 is the add button's slot, so the button stays last.
        addView(view, getChildCount() - 1);
        // The local path wins when present, otherwise the URL; onOperate removes exactly this
        // value from dataList.
        pathMap.put(view.getViewId(), TextUtils.isEmpty(view.getLocalPath()) ? view.getNetPath() : view.getLocalPath());

        if (picChangeListener != null) {
            picChangeListener.onPicChanged(this, getChildCount() > 1);
        }
    }



    public PicUploadFlexView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the constructor; calling it again swaps in a freshly inflated add button.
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
                    // sb keeps the earlier URLs with a trailing comma, and the result stays false.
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
            // URLs a and b give "a,b" with true; no pictures give false with "".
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
            // Only when every picture has a URL and at least one exists; one pending upload yields
            // "".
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
                // Entries follow display order; pictures still uploading report an empty net path.
                list.add(new Pair<>(view.getNetPath(), view.getStatus()));
            }
        }
        // 返回包含所有上传图片网络路径和状态信息的列表
        return list;
    }

    /**
     * Removes every picture child and empties dataList and pathMap in place, so a list obtained
     * earlier from getData is emptied as well.
     */
    public void clearPics() {
        int size = getChildCount();
        if (size > 1) {
            // Index 0 is removed each time while it is a picture. Once only the add button
            // remains, further passes do nothing. Uploads are not cancelled and the listener is not
            // told. The add button is shown again when showAdd is set.
            for (int i = 0; i < size; i++) {
                if (getChildAt(0) instanceof PicUploadView) {
                    removeViewAt(0);
                }
            }
        }
        dataList.clear();
        pathMap.clear();
        // With showAdd false the button keeps whatever visibility it had, including GONE after
        // reaching maxPic.
        if (showAdd) {
            addButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置上传图片控件的路径和状态
     *
     * @param list   上传图片路径的列表
     * @param status 上传图片控件的状态
     */
    public void setPicsWithStatus(List<String> list, PicUploadView.Upload_status status) {
        // 将传入的路径列表保存到数据类中
        dataList.addAll(list);

        // 遍历路径列表，逐一添加上传图片控件
        for (int i = 0; i < list.size(); i++) {
            // Existing pictures are kept: the new paths were appended to dataList above, and
            // addPicView's maxPic check sees the combined count. In STATUS_UPLOAD_NONE each entry
            // is passed as a URL, whatever its prefix.
            if (status == PicUploadView.Upload_status.STATUS_UPLOAD_NONE) {
                // 如果上传状态为未上传，则直接添加该控件
                addPicView("", list.get(i), status);
            } else {
                String path = list.get(i);
                String netPath;
                String localPath;
                PicUploadView.Upload_status itemStatus;

                // Local paths take the requested status, and http entries are marked as uploaded.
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
     * Measures with the incoming specs unchanged, so the height follows the wrapped rows of
     * fixed-size children.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces any previous add button and appends the new one, keeping it the last child. It is a
     * square of itemSize with addMargin on top and left, and its visibility follows showAdd.
     */
    public void setAddView(View addView) {
        if (addButton != null) {
            removeView(addButton);
        }
        addButton = addView;
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams((int) itemSize, (int) itemSize);
        params.topMargin = (int)addMargin;
        params.leftMargin = (int)addMargin;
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
     * Stores the flag for future views and applies it to every existing picture.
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
     * Skips the last child, the add button, and sets the status on each picture before it.
     */
    public void setStatus(PicUploadView.Upload_status status) {
        int size = getChildCount();
        if (size > 1) {
            for (int i = 0; i < size - 1; i++) {
                if (getChildAt(i) instanceof PicUploadView) {
                    ((PicUploadView) getChildAt(i)).setStatus(status);
                }
            }
        }
    }


    /**
     * Reads attributes by index: 1 for showAdd, 5 for itemSize (default 80dp) and 3 for addMargin.
     */
    public PicUploadFlexView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PicUploadFlexView2, defStyleAttr, 0);
        showAdd = typedArray.getBoolean(1, true);
        itemSize = typedArray.getDimension(5, Tools.dpToPx(context, 80));
        // addMargin still holds the field default of 15 here, so the fallback converts 15dp to
        // pixels.
        addMargin = typedArray.getDimension(3, Tools.dpToPx(context, addMargin));

        typedArray.recycle();
        // Runs after itemSize and addMargin are read, because setAddView copies both into the
        // button's layout params.
        initAddView();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getData() {
        return dataList;
    }

    /**
     * Needs a view with id iv_add inside the add button layout.
     */
    public void setAddViewBg(int res) {
        addButton.findViewById(R.id.iv_add).setBackgroundResource(res);
    }

    /**
     * Only stores the limit; visibility changes at the next addPicView or onOperate.
     */
    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    /**
     * Appends the list in STATUS_UPLOAD_NONE, with every entry treated as a URL.
     */
    public void setPicList(List<String> list) {
        setPicsWithStatus(list, PicUploadView.Upload_status.STATUS_UPLOAD_NONE);
    }

    /**
     * Appends the list; local paths start uploading, and http entries show as uploaded.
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
     * Receives add button taps; the view itself adds nothing on a tap.
     */
    public interface UploadListener {

        void onAddClick(PicUploadFlexView2 view);
    }

    /**
     * hasPic is true while at least one picture child remains besides the add button.
     */
    public interface PicChangeListener {

        void onPicChanged(PicUploadFlexView2 view, boolean hasPic);
    }
}
