/*
 * Shows whether location, camera and storage permissions are granted, and links out to two policy
 * pages and the app settings screen. The status labels are refreshed in onResume, so coming back
 * from the settings screen after changing a permission shows the new state.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class PrivacyActivity extends BaseActivity {
    /**
     * Both storage permissions are checked together, so the gallery label reads on only when both
     * are granted.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.tv_location_status)
    public TextView tvLocationStatus;
    @BindView(R.id.tv_camera_status)
    public TextView tvCameraStatus;
    @BindView(R.id.tv_gallery_status)
    public TextView tvGalleryStatus;

    @Override
    public void onResume() {
        super.onResume();
        // Either fine or coarse location is enough for the on text.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tvLocationStatus.setText("已开启");
        } else {
            tvLocationStatus.setText("未开启");
        }

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            tvCameraStatus.setText("已开启");
        } else {
            tvCameraStatus.setText("未开启");
        }

        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            tvGalleryStatus.setText("已开启");
        } else {
            tvGalleryStatus.setText("未开启");
        }
    }

    @Override
    public String getPageTitle() {
        return "隐私";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * The two policy rows open PublicWebActivity with the page address under the url key. No
     * permission is requested here: the three permission rows go to Tools.openAppSettings, and
     * onResume picks up any change on return.
     */
    @OnClick({R.id.rl_privacy_policy, R.id.rl_user_policy, R.id.rl_open_location, R.id.rl_open_camera, R.id.rl_open_gallery})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_privacy_policy:
                bundle = new Bundle();
                bundle.putString("url", "https://mobile.shop.example/#/userPrivacy");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
            case R.id.rl_user_policy:
                bundle = new Bundle();
                bundle.putString("url", "https://mobile.shop.example/#/protocol");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
            case R.id.rl_open_location:
            case R.id.rl_open_camera:
            case R.id.rl_open_gallery:
                Tools.openAppSettings(context);
                break;
        }
    }
}
