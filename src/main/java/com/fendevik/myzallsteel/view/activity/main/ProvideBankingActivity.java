/*
 * Shows a single remote image on the supply-chain service page. Glide decodes it as a bitmap, and
 * the listener puts it into ivBanking.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

public class ProvideBankingActivity extends BaseActivity {

    @BindView(R.id.iv_banking)
    public ImageView ivBanking;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // Fixed remote address; no part of it comes from user data.
        String BankingUrl = "http://cdn.example/portal/app/index/eload.png";

        // submit() loads into a future and not into the view, so the listener sets the image
        // itself, posting to ivBanking so that setImageBitmap runs on the UI thread.
        Glide.with(context).asBitmap().load(BankingUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstRequest) {
                        // Returning false keeps Glide's default failure handling; the image view
                        // just stays empty.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstRequest) {
                        ivBanking.post(() -> ivBanking.setImageBitmap(resource));
                        return false;
                    }
                }).submit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageTitle() {
        return "供应链服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_provide_banking;
    }
}
