/*
 * Full-screen image viewer. beforeCreate removes the title bar and sets the full-screen flag.
 * initListener reads the launch extras, copies the strings from the passed SerializableMap into
 * imageList, hands them to PhotoPagerAdapter and opens the pager at the requested index. A
 * page-change listener keeps the n/total counter in step with the pager, and the back button
 * closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.common;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.PhotoPagerAdapter;
import com.fendevik.myzallsteel.view.ui.viewpager.NoExceptionViewPager;

import java.util.ArrayList;
import java.util.Map;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.vp_photo)
    public NoExceptionViewPager vpPhoto;
    @BindView(R.id.btn_back)
    public RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_setting)
    public RelativeLayout btnSetting;
    @BindView(R.id.tv_page_num)
    public TextView tvPageNum;
    /**
     * Filled in initListener from the map's values. It is always created there, so the page
     * listener reads the size of an empty list rather than null when no map is passed.
     */
    public ArrayList<String> imageList;

    @Override
    public void beforeCreate() {
        // Android requires window features to be requested before the content view is set. That is
        // why this runs in beforeCreate and not with the rest of the setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        hideHeadLayout();
        tvTitle.setText("查看大图");
        tvPageNum.setVisibility(View.GONE);
        // currentIndex defaults to the first page. isShow controls the counter and defaults to
        // visible. isLong is passed on to the adapter unchanged.
        final int currentIndex = getIntent().getIntExtra("currentIndex", 0);
        boolean isShow = getIntent().getBooleanExtra("isShow", true);
        boolean isLong = getIntent().getBooleanExtra("isLong", true);
        if (isShow) {
            tvPageNum.setVisibility(View.VISIBLE);
        } else {
            tvPageNum.setVisibility(View.GONE);
        }
        SerializableMap myMap = (SerializableMap) getIntent().getSerializableExtra("imageMap");
        imageList = new ArrayList<>();
        // When the map is missing or empty, no adapter is set and the pager stays empty.
        if (myMap != null && myMap.getMap() != null && myMap.getMap().size() > 0) {
            // Images appear in the map's iteration order, so currentIndex refers to a position in
            // that order, not to a key.
            for (Map.Entry<String, String> entry : myMap.getMap().entrySet()) {
                imageList.add(entry.getValue());
            }
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imageList, isLong);
            vpPhoto.setAdapter(adapter);
            if (currentIndex <= imageList.size()) {
                vpPhoto.setCurrentItem(currentIndex);
                // The counter is one-based: index 2 of 5 images shows 3/5.
                tvPageNum.setText((currentIndex + 1) + "/" + imageList.size());
            }
        }
        vpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPageNum.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only the back button is wired here. btnSetting is bound but has no click handler.
     */
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }
}
