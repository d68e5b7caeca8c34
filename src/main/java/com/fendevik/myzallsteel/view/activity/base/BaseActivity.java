/*
 * Provides a shared activity shell. onCreate sets the common activity_base layout, which holds a
 * title bar, a main area, an error panel and a loading panel; it then inflates the subclass layout
 * from getLayoutId into the main area and runs initView, initListener and loadData in that order.
 * viewStatus records which panel is showing, and showLoading, onRequestSuccess and showErrorView
 * switch panels and update it. Callbacks built by the factory methods receive this activity as
 * their IBaseView. The activity registers with EventBus on create; on destroy it cancels OkGo
 * requests tagged with itself, unbinds ButterKnife and unregisters.
 */
package com.fendevik.myzallsteel.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.Action;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CityJsonBean;
import com.fendevik.myzallsteel.okhttp.DefaultCallback;
import com.fendevik.myzallsteel.okhttp.EBaseViewStatus;
import com.fendevik.myzallsteel.okhttp.IBaseView;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GetJsonDataUtil;
import com.fendevik.myzallsteel.utils.RomUtils;
import com.fendevik.myzallsteel.utils.StatusBarUtils;
import com.fendevik.myzallsteel.utils.Tools;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Starts as LOADING, but the panels are only brought in line with it once initLayout calls
     * showLoading or onRequestSuccess.
     */
    public EBaseViewStatus viewStatus = EBaseViewStatus.LOADING;
    public Unbinder unbinder;
    public Context context;
    public int page = 1;
    public int pageSize = 10;
    public int count = 0;
    //省数据
    public ArrayList<CityJsonBean> provinces = new ArrayList<>();
    //市数据
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    //区数据
    public ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    public RelativeLayout rootLayout;

    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public ImageView backImage;
    public TextView leftText;
    public TextView titleText;
    public RelativeLayout rightLayout;
    public ImageView rightImage;
    public TextView rightText;

    public LinearLayout mainLayout;

    public LinearLayout errorLayout;
    public TextView reloadText;
    public TextView errorText;
    public TextView errorHintText;

    public LinearLayout loadingLayout;
    public TextView loadingMsgText;


    /**
     * Picks a vendor-specific dark-mode setter for RomUtils codes 1, 2 and 3 and passes
     * whiteContent through; any other code skips that step. In every case the status bar color is
     * then set to colorWhite.
     */
    public static void applyStatusBar(AppCompatActivity activity, boolean whiteContent) {
        int romType = RomUtils.getRomType();
        switch (romType){
            case 1:
                StatusBarUtils.setMiuiStatusBarDarkMode(activity,whiteContent);
                break;
            case 2:
                StatusBarUtils.setMeizuStatusBarDarkMode(activity,whiteContent);
                break;
            case 3:
                StatusBarUtils.setStatusBarLightMode(activity,whiteContent);
                break;
        }

        StatusBarUtil.setColor(activity, ContextCompat.getColor(activity, R.color.colorWhite));
    }

    public void checkLogin(Context context, Action action) {
        // Hands the action to the shared SingleCall instance with a LoginValid check built from
        // the given context, then calls next() to start the chain.
        SingleCall.getInstance().setAction(action).addValid(new LoginValid(context)).next();
    }

    /**
     * Layout resource that initLayout inflates into mainLayout.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    /**
     * Called once from initLayout after initView and initListener, and again each time the reload
     * text in the error panel is tapped.
     */
    public abstract void loadData();

    public abstract String getPageTitle();

    public void hideHeadLayout() {
        headLayout.setVisibility(View.GONE);
    }

    public View getHeadLayout() {
        return headLayout;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the right slot still takes up its space in the head
     * layout.
     */
    public void hideRightLayout() {
        rightLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * initLayout uses this only to choose the first panel: true shows the loading panel after
     * loadData, false shows the main panel.
     */
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Called from onCreate only when the intent carries extras, and before any view field is
     * assigned, so overrides must not touch views.
     */
    public void readExtras(Bundle extras) {
    }

    /**
     * Runs before super.onCreate, so the context field and all views are still unset here.
     */
    public void beforeCreate() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        beforeCreate();
        super.onCreate(savedInstanceState);

        context = this;

        // The base layout must be in place before initBaseViews looks up its ids. Subclass layouts
        // are never passed to setContentView; they are inflated into mainLayout instead.
        setContentView(R.layout.activity_base);

        //注册EventBus
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            readExtras(extras);
        }

        // Must come before initLayout, which writes to titleText and mainLayout.
        this.initBaseViews();
        this.initLayout(getLayoutId(), getPageTitle(), isLoginRequired());
    }

    public final void initBaseViews() {
        //含有标题栏 + 主体内容 + 加载异常View + 加载中View
        //几月几日黑白色
        if (DateUtils.getCurrentTimeMillis() >= DateUtils.parseDateTime("2022-12-05 23:59:59").getTime() && DateUtils.getCurrentTimeMillis() <= DateUtils.parseDateTime("2022-12-06 23:59:59").getTime()) {
            // Inside the fixed time window, the whole window is drawn through a hardware layer
            // whose paint has a zero-saturation color matrix, so the screen renders in grayscale.
            View decorView = getWindow().getDecorView();
            Paint paint = new Paint();

            ColorMatrix cm = new ColorMatrix();
            //饱和度
            cm.setSaturation(0);
            //设置颜色过滤器 cm
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            //用一个画笔绘制
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);

        //head
        headLayout = (RelativeLayout) findViewById(R.id.base_head);
        //返回按钮
        backLayout = (RelativeLayout) headLayout.findViewById(R.id.rl_back);
        backImage = (ImageView) headLayout.findViewById(R.id.iv_back);
        //title
        leftText = (TextView) headLayout.findViewById(R.id.tv_left);
        titleText = (TextView) headLayout.findViewById(R.id.tv_title);
        //right
        rightLayout = (RelativeLayout) headLayout.findViewById(R.id.rl_right);
        rightImage = (ImageView) headLayout.findViewById(R.id.iv_right);
        rightText = (TextView) headLayout.findViewById(R.id.tv_right);

        // The right slot starts hidden; showRightIcon, showRightText and the related methods
        // reveal it.
        rightLayout.setVisibility(View.INVISIBLE);
        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

        //加载异常View
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        reloadText = (TextView) errorLayout.findViewById(R.id.tv_reload);

        errorText = (TextView) errorLayout.findViewById(R.id.tv_error);
        errorHintText = (TextView) errorLayout.findViewById(R.id.tv_error_hint);

        //main
        mainLayout = (LinearLayout) findViewById(R.id.base_main);

        //加载中View
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);

        loadingMsgText = (TextView) findViewById(R.id.tv_base_loading_msg);

        // The main panel is visible by default until initLayout picks the first panel.
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Back goes through closeActivity, which hides the keyboard. The right slot calls the
        // onRightClick hook, which is empty by default. Reload re-runs loadData without switching
        // to the loading panel.
        backLayout.setOnClickListener(v -> onBackClick(v));
        rightLayout.setOnClickListener(v -> onRightButtonClick(v));
        reloadText.setOnClickListener(v -> onReloadClick(v));
    }

    public void setStatusBarColor(int resColor) {
        // Reads the context field, so it only works after onCreate has set it.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, resColor), 0);
    }

    public void initLayout(int layoutId, String title, boolean request) {
        setTitleText(title);

        // Inflating with mainLayout as parent but attachToRoot false applies the parent's layout
        // params; addView then attaches the view exactly once.
        View contentView = LayoutInflater.from(this).inflate(layoutId, mainLayout, false);
        mainLayout.addView(contentView);

        // Binds after the subclass layout is inside the view tree, so ButterKnife can find the
        // subclass views that initView relies on.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();

        loadData();

        // Runs after loadData returns, so any panel change loadData makes synchronously is
        // overwritten here.
        if (request) {
            showLoading();
        } else {
            onRequestSuccess();
        }
    }

    @Override
    public EBaseViewStatus getBaseViewStatus() {
        return this.viewStatus;
    }

    /**
     * Empty by default; subclasses override it to react to results reported to this IBaseView.
     */
    @Override
    public void onDataFinished(BaseData data, String tag) {

    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {

    }

    @Override
    public void showErrorView(String error) {
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        // A null or empty message leaves the previous error text in place; otherwise both error
        // texts get the same string.
        if (!TextUtils.isEmpty(error)) {
            errorText.setText(error);
            errorHintText.setText(error);
        }
        viewStatus = EBaseViewStatus.ERROR;
    }

    @Override
    public void showLoading() {
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        viewStatus = EBaseViewStatus.LOADING;
    }

    @Override
    public void onRequestSuccess() {
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        viewStatus = EBaseViewStatus.SUCCESS;
    }

    @Override
    public void onRequestFinish(String tag) {
    }

    public void setErrorMessage(String error) {
        // Changes only the text; the visible panel and viewStatus stay as they are.
        errorText.setText(error);
        errorHintText.setText(error);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public TextView getRightText() {
        return this.rightText;
    }

    public void showRightIcon(int resId) {
        rightLayout.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
    }

    public void showRightText(String text) {
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    public void showRightTextWithListener(String text, View.OnClickListener listener) {
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        // The listener is on rightText, not rightLayout, so taps on the text go here, while taps
        // elsewhere in the slot still reach onRightClick.
        rightText.setOnClickListener(listener);
    }

    /**
     * 默认显示搜索图标
     */
    public void showRightSearchButton(View.OnClickListener listener) {
        rightLayout.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.ic_search_white); //默认搜索图标
        // The listener sits on the image, so it handles taps on the icon instead of onRightClick.
        rightImage.setOnClickListener(listener);
    }

    public void onRightClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels only requests tagged with this activity. unbinder is set in initLayout, which
        // onCreate always runs.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null layout is ignored. In the Refreshing state the refresh is finished; any other state
     * is treated as a load-more and finished as one.
     */
    public void finishRefreshOrLoadMore(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    public void finishRefreshOrNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            } else {
                // Instead of finishing a load-more, marks the list as having no more data.
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void replaceActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        // Finishing right after the start removes this activity from the back stack.
        finish();
    }

    public void openActivityWithExtras(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityReorderToFront(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void replaceActivityWithExtras(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    public void closeActivity() {
        Tools.hideKeyboard(this);
        finish();
    }

    public void setViewStatus(EBaseViewStatus viewStatus) {
        // The panel methods below assign viewStatus again with the same value. ERROR always shows
        // a fixed message.
        this.viewStatus = viewStatus;
        switch (viewStatus) {
            case LOADING: {
                showLoading();
                break;
            }
            case SUCCESS: {
                onRequestSuccess();
                break;
            }
            case ERROR: {
                showErrorView("出错啦");
                break;
            }
        }
    }

    /**
     * The four factories differ only in the extra constructor arguments; each passes the context
     * field and this activity as the view, so they must be called after onCreate.
     */
    public <T> DefaultCallback<T> createCallback(Class<T> clazz, String tag) {
        return new DefaultCallback<>(context, clazz, tag, this);
    }

    public <T> DefaultCallback<T> createSilentCallback(Class<T> clazz, String tag) {
        return new DefaultCallback<>(context, clazz, tag, false, this, true);
    }

    public <T> DefaultCallback<T> createPlainCallback(Class<T> clazz, String tag) {
        return new DefaultCallback<>(context, clazz, tag, false, this);
    }

    public <T> DefaultCallback<T> createCallbackWithParam(Class<T> clazz, String tag, Object param) {
        return new DefaultCallback<>(context, clazz, tag, false, this, param);
    }

    private void onReloadClick(View view) {
        // Reloads in place; the error panel stays until loadData's callback switches panels.
        this.loadData();
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void onRightButtonClick(View view) {
        onRightClick();
    }

    /**
     * Builds lists indexed alike from the province asset: cities[i] holds the city names of
     * province i, and areas[i][j] holds the areas of city j. For example, a province with cities A
     * and B, where B has no area list, gives cities[i] = [A, B] and areas[i] = [[A's areas],
     * [""]].
     */
    public void initCityData() {
        //获取 JSON 数据
        String JSON = new GetJsonDataUtil().readAssetText(BaseActivity.this, "province.json");
        //转换实体
        provinces = Tools.parseCityJson(JSON);

        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> provincesList = new ArrayList<>();
            ArrayList<ArrayList<String>> citiesList = new ArrayList<>();

            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                provincesList.add(provinces.get(i).getCityList().get(j).getName());

                ArrayList<String> areasList = new ArrayList<>();
                if (provinces.get(i).getCityList().get(j).getArea() == null ||
                        provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    // The empty placeholder ensures every city has at least one area entry.
                    areasList.add("");
                } else {
                    for (int k = 0; k < provinces.get(i).getCityList().get(j).getArea().size(); k++) {
                        areasList.add(provinces.get(i).getCityList().get(j).getArea().get(k));
                    }
                }

                citiesList.add(areasList);
            }

            cities.add(provincesList);
            areas.add(citiesList);
        }
    }

    /**
     * Back closes the page with the keyboard hidden. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
