/*
 * Shows the buyer's shopping cart as a column of CarItemDetailLayout rows inside llDynamic, backed
 * by cartGoodsList, whose entries match the rows by index. Each onResume goes through refreshCart.
 * A guest's cart is read from the local greenDAO table. For a logged-in user, any local rows are
 * first uploaded with createCartBatchService; onDataSuccess then deletes them locally and requests
 * queryCartService, whose reply showOnlineCart renders. Checking a row recalculates the totals and
 * saves the change locally or on the server, while a manage mode swaps the settle bar for delete
 * and clear-invalid actions that remove rows from the list, the view and the store together.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.entity.CarListData;
import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;
import com.fendevik.myzallsteel.greendao.gen.CartGreenDaoBeanDao;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReDelCarData;
import com.fendevik.myzallsteel.requestentity.ReLocalToOnlineData;
import com.fendevik.myzallsteel.requestentity.ReUpdateCar;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.ConfirmIntentionOrderActivity;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.ConfirmOrderActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.manager.MatchGoodsListActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyGoMemberDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.CarItemDetailLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {
    @BindView(R.id.iv_ischeck)
    ImageView ivIscheck;
    @BindView(R.id.tv_ischeck)
    TextView tvIscheck;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;//结算
    @BindView(R.id.btn_delete)
    Button btnDelete;//删除
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_management)
    TextView tvManagement;//管理
    @BindView(R.id.tv_clear_invalid)
    TextView tvClearInvalid;//清理失效物资
    @BindView(R.id.tv_combined)
    TextView tvCombined;//合计
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_shopping)
    Button btnShopping;//去选购
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;//整个空界面
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;//标题头
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;//底部
    @BindView(R.id.rl_management)
    RelativeLayout rlManagement;//管理部分
    @BindView(R.id.sv_main)
    ScrollView svMain;//主要部分
    @BindView(R.id.ll_check_alls)
    LinearLayout llCheckAlls;

    /**
     * True while the bottom bar shows delete and clear-invalid instead of totals and settle;
     * toggleManageMode is the only place that flips it.
     */
    private boolean isManaging = false;//记录是不是管理状态
    /**
     * State of the select-all toggle; refreshCheckAllIcon pushes it onto every row, and it is
     * reset to false whenever manage mode toggles.
     */
    private boolean isAllChecked = false;//全选
    /**
     * Row data in display order: entry i belongs to child i of llDynamic, so updateTotal reads
     * both by the same index and every removal deletes the same index from both.
     */
    private List<CarGoodsViewData> cartGoodsList = new ArrayList<>();//购物车数据
    /**
     * Created lazily by refreshCart on the first resume; the delete, clear and check handlers use
     * it assuming a resume has already happened.
     */
    private CartGreenDaoBeanDao cartDao;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initListeners() {

    }

    private void onPriceChanged() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
    }

    /**
     * Sums weight and price over the checked rows only, adding in BigDecimal and converting to
     * float just for display; with no rows checked, both totals are zero. For example, checked
     * rows priced 100.5 and 200 give 300.5 for the money label.
     */
    private void updateTotal() {
        BigDecimal totalWeight = new BigDecimal(0);//总重量
        BigDecimal totalPrice = new BigDecimal(0);//总价格

        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            // Relies on every child being a CarItemDetailLayout; any other view type in llDynamic
            // would throw ClassCastException here.
            CarItemDetailLayout ci = (CarItemDetailLayout) llDynamic.getChildAt(i);
            if (ci.isChecked()) {
                totalWeight=totalWeight.add(BigDecimal.valueOf(cartGoodsList.get(i).getTotalWeight()));
                totalPrice=totalPrice.add(BigDecimal.valueOf(cartGoodsList.get(i).getTotalPrice()));
            }
        }
        tvTotalMoney.setText("￥" + CalculateUtil.formatTwoDecimals(totalPrice.floatValue()));
        tvTotalWeight.setText(CalculateUtil.formatFourDecimals(totalWeight.floatValue()) + "吨");
    }

    //清除失效放的
    private void clearInvalidItems() {
        // A logged-in user gets one request asking the server to drop its expired items, and the
        // local table is left alone; for a guest, each invalid row is deleted from the local table
        // by id.
        boolean loggedIn = Tools.isLoggedIn(mContext);
        if (loggedIn) {
            NetUtils.postJsonSilent(this, mContext, BaseData.class, new BaseRequestData(), "deleteExpiryCartService");
        }
        // Walks from the last row to the first, so removing index i does not shift rows still to
        // be visited, and the same index is dropped from cartGoodsList to keep both aligned.
        for (int i = llDynamic.getChildCount() - 1; i >= 0; i--) {
            CarItemDetailLayout item = (CarItemDetailLayout) llDynamic.getChildAt(i);

            if (!item.isValid()) {
                if (!loggedIn) {
                    cartDao.deleteByKey(item.getCarGoodsViewData().getId());
                }
                llDynamic.removeViewAt(i);
                cartGoodsList.remove(i);
            }
        }
        updateTotal();
        updateEmptyView();
    }

    /**
     * Posts batchDeleteCartService with the ids in the request; an empty or missing id list sends
     * nothing.
     */
    public void deleteCartItems(ReDelCarData cartRequest) {
        if (!Tools.isListEmpty(cartRequest.getData())) {
            NetUtils.postJsonSilent(this, mContext, BaseData.class, cartRequest, "batchDeleteCartService");
        }
    }

    /**
     * Collects the ids of checked rows, deletes them on the server when logged in or from the
     * local table otherwise, then removes the same rows from the view. The removal loop checks
     * isChecked again rather than reusing the id list, so both loops must see the same check
     * states.
     */
    private void deleteSelectedItems() {
        ReDelCarData cartRequest = new ReDelCarData();
        List<Long> ids = new ArrayList<>();

        for (int i = llDynamic.getChildCount() - 1; i >= 0; i--) {
            CarItemDetailLayout item = (CarItemDetailLayout) llDynamic.getChildAt(i);
            if (item.isChecked()) {
                ids.add(item.getCarGoodsViewData().getId());
            }
        }
        cartRequest.setData(ids);
        if (Tools.isLoggedIn(mContext)) {
            deleteCartItems(cartRequest);
        } else {
            //删除本地
            cartDao.deleteByKeyInTx(ids);

        }

        // Second backward pass: removing from the end keeps the indexes of earlier rows valid
        // while rows and list entries are dropped together.
        for (int i = llDynamic.getChildCount() - 1; i >= 0; i--) {
            CarItemDetailLayout item = (CarItemDetailLayout) llDynamic.getChildAt(i);
            if (item.isChecked()) {
                llDynamic.removeViewAt(i);
                cartGoodsList.remove(i);
            }
        }
        updateTotal();
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart every time the fragment returns to the foreground, so changes made on
        // other screens show up here.
        refreshCart();
    }

    /**
     * Chooses the source by login state: guests see the local table directly, and logged-in users
     * get the server cart, possibly after their local rows are merged into it.
     */
    public void refreshCart() {
        if (cartDao == null) {
            initCartDao();
        }

        if (!Tools.isLoggedIn(mContext)) {
            loadLocalCart();
        } else {
            syncLocalCart();
        }
    }

    private void initCartDao() {
        // Requires the fragment to be attached to an activity whose application is MyApplication,
        // since getActivity() is null while detached.
        cartDao = ((MyApplication) getActivity().getApplication()).getDaoSession().getCartGreenDaoBeanDao();
    }

    /**
     * Rebuilds the list and rows from scratch out of the local table, so repeated calls never
     * duplicate rows.
     */
    private void loadLocalCart() {
        List<CartGreenDaoBean> cartData = cartDao.loadAll();
        cartGoodsList.clear();
        llDynamic.removeAllViews();

        // 退出管理状态
        if (isManaging) {
            toggleManageMode();
        }
        // With an empty table only updateEmptyView runs, which shows the empty screen and hides
        // the list.
        if (cartData != null && !Tools.isListEmpty(cartData)) {
            rlEmpty.setVisibility(View.GONE);
            svMain.setVisibility(View.VISIBLE);
            for (int i = 0; i < cartData.size(); i++) {
                CartGreenDaoBean greenDaoBean = cartData.get(i);
                CarGoodsViewData item = new CarGoodsViewData();
                item.setId(greenDaoBean.getId());
                item.setType(greenDaoBean.getType());
                item.setBreedName(greenDaoBean.getBreedName());
                item.setSpec(greenDaoBean.getSpec());
                item.setMaterial(greenDaoBean.getMaterial());
                item.setBrand(greenDaoBean.getBrand());
                item.setCity(greenDaoBean.getCity());
                item.setFactory(greenDaoBean.getFactory());
                item.setPrice(greenDaoBean.getPrice());
                // Local rows carry no separate weight, so averageQty is used for both weight and
                // averageQty.
                item.setWeight(greenDaoBean.getAverageQty());
                item.setTotalCount(greenDaoBean.getTotalCount());
                // Local items get a fixed upper count of 99, whereas online items take their limit
                // from the server's num.
                item.setMaxCount(99);
                item.setAverageQty(greenDaoBean.getAverageQty());
                item.setWeightWay(greenDaoBean.getWeightWay());

                // 只有类型为1的商品才记录选中状态
                if (greenDaoBean.getType() == 1) {
                    item.setCheckTemp(greenDaoBean.isCheckTemp());
                } else {
                    item.setCheckTemp(false);
                }

                cartGoodsList.add(item);
            }

            for (int i = 0; i < cartGoodsList.size(); i++) {
                // Each row gets its position and a callback; on a check change, the callback
                // recomputes the totals before saving the new check state and count to the local
                // table.
                CarItemDetailLayout item = new CarItemDetailLayout(mContext, cartGoodsList.get(i), new CarItemDetailLayout.OnClickChangePrice() {
                    @Override
                    public void onBeforeCheckChange() {

                    }

                    @Override
                    public void onCheckChanged(boolean isChecked, CarGoodsViewData carData) {
                        updateTotal();
                        updateLocalCartItem(isChecked, carData);
                        onPriceChanged();
                    }
                }, i);
                llDynamic.addView(item);
            }
            // Totals are computed once after all rows are added, so restored check states show in
            // the footer.
            updateTotal();
        }

        updateEmptyView();
    }

    /**
     * If the guest cart still has rows after login, they are uploaded as id and count pairs, and
     * the server cart is fetched only after that upload succeeds, in onDataSuccess. With no local
     * rows, the cart is queried straight away.
     */
    private void syncLocalCart() {
        List<CartGreenDaoBean> localCart = cartDao.loadAll();
        if (localCart.size() > 0) {
            List<ReLocalToOnlineData.DataEntity> data = new ArrayList<>();
            data.clear();
            ReLocalToOnlineData cartRequest = new ReLocalToOnlineData();
            for (CartGreenDaoBean local : localCart) {
                ReLocalToOnlineData.DataEntity request = new ReLocalToOnlineData.DataEntity();
                request.setId(local.getId());
                request.setNum(local.getTotalCount());
                data.add(request);
            }
            cartRequest.setData(data);
            // The local rows are deleted only in onDataSuccess for this tag, so they stay in the
            // table until a successful reply arrives.
            NetUtils.postJsonSilent(this, mContext, BaseData.class, cartRequest, "createCartBatchService");
        } else {
            NetUtils.postJsonSilent(this, mContext, CarListData.class, new BaseRequestData(), "queryCartService");
        }
    }

    /**
     * Shows either the list with its bottom bar and manage button or the empty screen, based on
     * cartGoodsList alone, and leaves manage mode when the cart empties. It then reports the item
     * count for the cart badge, which requires the host activity to be a BuyerHomeActivity.
     */
    private void updateEmptyView() {
        if (!Tools.isListEmpty(cartGoodsList)) {
            rlEmpty.setVisibility(View.GONE);
            svMain.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);//底部的操作东西
            rlManagement.setVisibility(View.VISIBLE);//管理按钮
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            svMain.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);//底部的操作东西
            rlManagement.setVisibility(View.GONE);//管理按钮
            if (isManaging) {
                toggleManageMode();
            }
        }
        // 购物车数量展示更新
        ((BuyerHomeActivity) getActivity()).showCartBadge(cartGoodsList.size());
    }

    /**
     * Same rebuild as loadLocalCart but fed from a queryCartService reply: status plays the role
     * of the local type, brand is taken from the factory name, factory from the warehouse name,
     * and the DTO's num becomes the count limit.
     */
    private void showOnlineCart(CarListData cartData) {
        cartGoodsList.clear();
        llDynamic.removeAllViews();

        // 退出管理状态
        if (isManaging) {
            toggleManageMode();
        }

        if (cartData.getData() != null && !Tools.isListEmpty(cartData.getData().getList())) {
            rlEmpty.setVisibility(View.GONE);
            svMain.setVisibility(View.VISIBLE);
            List<CarListData.DataEntity.ListEntity> carData = cartData.getData().getList();
            for (int i = 0; i < carData.size(); i++) {
                CarListData.DataEntity.ListEntity data = carData.get(i);
                CarListData.DataEntity.ListEntity.CartDataDTOEntity dtoEntity = data.getCartDataDTO();
                CarGoodsViewData item = new CarGoodsViewData();
                item.setId(data.getId());
                item.setType(data.getStatus());
                item.setBreedName(dtoEntity.getCategoryName());
                item.setSpec(dtoEntity.getSpecName());
                item.setMaterial(dtoEntity.getMaterialName());
                item.setBrand(dtoEntity.getFactoryName());
                item.setCity(dtoEntity.getAreaName());
                item.setFactory(dtoEntity.getWarehouseName());
                // Price and average quantity arrive as strings; Float.parseFloat throws
                // NumberFormatException on non-numeric text and NullPointerException on null,
                // which aborts the whole rebuild.
                item.setPrice(Float.parseFloat(dtoEntity.getPrice()));
                item.setWeight(Float.parseFloat(dtoEntity.getAverageQty()));
                item.setTotalCount(data.getNum());
                item.setMaxCount(dtoEntity.getNum());
                item.setAverageQty(Float.parseFloat(dtoEntity.getAverageQty()));
                item.setWeightWay(dtoEntity.getWeightWay());

                // 只有状态为1的商品才记录选中状态
                if (data.getStatus() == 1) {
                    item.setCheckTemp(data.isSelected());
                } else {
                    item.setCheckTemp(false);
                }
                cartGoodsList.add(item);
            }

            for (int i = 0; i < cartGoodsList.size(); i++) {
                // Online rows save each check change through updateOnlineCartItem, one request per
                // change.
                CarItemDetailLayout item = new CarItemDetailLayout(mContext, cartGoodsList.get(i), new CarItemDetailLayout.OnClickChangePrice() {
                    @Override
                    public void onBeforeCheckChange() {

                    }

                    @Override
                    public void onCheckChanged(boolean isChecked, CarGoodsViewData carData) {
                        updateTotal();
                        updateOnlineCartItem(isChecked, carData);
                        onPriceChanged();
                    }
                }, i);
                llDynamic.addView(item);
            }

            updateTotal();
        }

        updateEmptyView();
    }


    /**
     * Gathers the checked rows from last to first, so the list passed on is in reverse display
     * order. If nothing is checked, a toast is shown. A guest goes to the intention order screen,
     * and a logged-in user who is not identified gets the member dialog instead of the order
     * screen.
     */
    private void goSettlement() {
        ArrayList<CarGoodsViewData> list = new ArrayList<>();
        boolean isChecked = false;
        for (int i = llDynamic.getChildCount() - 1; i >= 0; i--) {
            CarItemDetailLayout item = (CarItemDetailLayout) llDynamic.getChildAt(i);
            if (item.isChecked()) {
                isChecked = true;
                list.add(item.getCarGoodsViewData());
            }
        }
        if (!isChecked) {
            ToastUtil.showShortToast(mContext, "请选中物资");
        } else {
            if (Tools.isLoggedIn(mContext)) {
                if (!Tools.isIdentified(mContext)) {
                    new MyGoMemberDialog(mContext).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The list travels under the key "list" as a Serializable ArrayList, so
                    // CarGoodsViewData must be serializable for the bundle to be written out.
                    bundle.putSerializable("list", list);
                    openActivityWithBundle(ConfirmOrderActivity.class, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                openActivityWithBundle(ConfirmIntentionOrderActivity.class, bundle);
            }
        }
    }

    /**
     * Sets the select-all icon and pushes the same check state onto every row, so both selecting
     * all and clearing all overwrite each row's own choice.
     */
    private void refreshCheckAllIcon() {
        if (isAllChecked) {
            ivIscheck.setImageResource(R.mipmap.selected_circle);
        } else {
            ivIscheck.setImageResource(R.mipmap.no_select_circle);
        }
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            CarItemDetailLayout item = (CarItemDetailLayout) llDynamic.getChildAt(i);
            item.setIvIsCheck(isAllChecked);
        }
    }

    /**
     * Flips manage mode and always clears select-all first, which unchecks every row in both
     * directions. In manage mode the totals and settle button hide and clear-invalid and delete
     * show; leaving it restores the opposite.
     */
    private void toggleManageMode() {

        isManaging = !isManaging;//转换状态

        isAllChecked = false;
        refreshCheckAllIcon();

        if (isManaging) {
            tvManagement.setText("完成");
            tvCombined.setVisibility(View.GONE);
            llTotal.setVisibility(View.GONE);
            btnSettlement.setVisibility(View.GONE);
            tvClearInvalid.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            tvManagement.setText("管理");
            tvCombined.setVisibility(View.VISIBLE);//合计
            llTotal.setVisibility(View.VISIBLE);
            btnSettlement.setVisibility(View.VISIBLE);
            tvClearInvalid.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Single click entry for the six views bound in CartFragment_ViewBinding, dispatched by view
     * id.
     */
    @OnClick({R.id.rl_management, R.id.ll_check_alls, R.id.btn_settlement,
            R.id.btn_delete, R.id.tv_clear_invalid, R.id.btn_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_management:
                toggleManageMode();
                break;
            case R.id.ll_check_alls:
                // Tapping the select-all bar toggles the state and applies it to all rows.
                isAllChecked = !isAllChecked;
                refreshCheckAllIcon();

                break;
            case R.id.btn_settlement:
                goSettlement();
                break;
            case R.id.btn_delete:
                deleteSelectedItems();
                break;
            case R.id.tv_clear_invalid:
                clearInvalidItems();
                break;
            case R.id.btn_shopping:
                openActivity(MatchGoodsListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the local row by the item id and saves both the check state and the current count; the
     * row must exist, since greenDAO's load returns null for a missing key and setCheckTemp would
     * then throw.
     */
    private void updateLocalCartItem(boolean isChecked, CarGoodsViewData carData) {
        CartGreenDaoBean cart = cartDao.load(carData.getId());
        cart.setCheckTemp(isChecked);
        cart.setTotalCount(carData.getTotalCount());
        cartDao.update(cart);
    }

    /**
     * Sends id, selected state and count to updateCartService; its reply falls to the default
     * branch of onDataSuccess and is not used.
     */
    private void updateOnlineCartItem(boolean isChecked, CarGoodsViewData carData) {
        ReUpdateCar cartRequest = new ReUpdateCar();
        ReUpdateCar.DataEntity dataEntity = new ReUpdateCar.DataEntity();
        dataEntity.setSelected(isChecked);
        dataEntity.setId(carData.getId());
        dataEntity.setNum(carData.getTotalCount());
        cartRequest.setData(dataEntity);
        NetUtils.postJsonSilent(this, mContext, BaseData.class, cartRequest, "updateCartService");
    }

    @Override
    public void onDataSuccess(BaseData result, String netTag) {
        switch (netTag) {
            case "queryCartService":
                showOnlineCart((CarListData) result);
                break;
            case "createCartBatchService":
                cartDao.deleteAll();
                NetUtils.postJsonSilent(this, mContext, CarListData.class, new BaseRequestData(), "queryCartService");
                break;
            default:
                break;
        }
    }
}
