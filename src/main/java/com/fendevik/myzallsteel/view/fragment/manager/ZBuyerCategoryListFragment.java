/*
 * Shows one tab of a buyer's purchase order list and runs the actions that can be taken on those
 * orders. The caller sets the tab with setTabType before the views are built. syncStatusFromTab
 * then turns that tab into the order status filter, and the filter decides whether the rows show
 * check boxes, which bottom-bar action appears and which list query is sent. Each network result
 * comes back through onDataSuccess, keyed by its method name. Page state is shared between the
 * refresh listeners, loadOrderList and onDataSuccess. For single and batch receipt confirmation
 * and for tonnage adjustment, orders whose authorFlag is 1 go through an SMS-code dialog; other
 * orders show the delivery proof images instead.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AdjustTonData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.DeliveryImgData;
import com.fendevik.myzallsteel.entity.OrderConfirmReceiveData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.entity.OrderPhoneData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderListData;
import com.fendevik.myzallsteel.requestentity.ReConfirmAdjustWeight;
import com.fendevik.myzallsteel.requestentity.ReOrderAdjustTonData;
import com.fendevik.myzallsteel.requestentity.ReOrderConfirmReceiveBatchData;
import com.fendevik.myzallsteel.requestentity.ReOrderConfirmReceiveData;
import com.fendevik.myzallsteel.requestentity.ReOrderIdCodeData;
import com.fendevik.myzallsteel.requestentity.ReOrderIdsData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GsonUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStep1Activity;
import com.fendevik.myzallsteel.view.activity.manager.ProcessOrderAddActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.BuyerOrderListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyAdjustTonFileDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmAdjustTonDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmReceiveDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyDeliveryFileDialog;

import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.Subscriber;

public class ZBuyerCategoryListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.btn_all)
    public Button btnAll;
    @BindView(R.id.btn_wait)
    public Button btnWait;
    @BindView(R.id.btn_part)
    public Button btnPart;
    @BindView(R.id.btn_complete)
    public Button btnComplete;
    @BindView(R.id.btn_complete_process)
    public Button btnCompleteProcess;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_sel_count)
    public TextView tvSelCount;
    @BindView(R.id.btn_take_apply)
    public Button btnTakeApply;
    @BindView(R.id.ll_no_bind)
    public LinearLayout llNoBind;
    @BindView(R.id.tv_go_bind)
    public TextView tvGoBind;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    /**
     * Tab number set through setTabType. syncStatusFromTab maps 2, 3 and 4 to the same status, 5
     * to 100, 6 to 102 and 7 to 9; any other value leaves status null.
     */
    public int tabType;
    /**
     * Created in initOrderAdapter. Its data list is the only record of which rows are selected,
     * and every selection scan and row lookup in this class reads it.
     */
    public BuyerOrderListAdapter adapter;
    // 采购订单>订单列表>开始时间
    public String startTime;
    // 采购订单>订单列表>结束时间
    public String endTime;
    // 订单状态
    public Integer status = null;
    // 提货状态筛选
    public int deliveryStatus = 0;
    // 采购订单>订单列表>选中确认收货>位置
    public int position = -1;
    // 采购订单>订单列表>选中确认收货>确认收货弹框
    public MyConfirmDialog confirmDialog = null;
    // 采购订单>订单列表>选中确认收货>id
    public long orderId = -1;

    /**
     * Kept so that onDataSuccess can dismiss it when confirmReceiptService succeeds. A new dialog
     * replaces it each time single or batch receipt is opened.
     */
    public MyConfirmReceiveDialog confirmReceiveDialog;
    /**
     * Dismissed by onDataSuccess after either the confirm or the reject result of the tonnage
     * adjustment arrives.
     */
    public MyConfirmAdjustTonDialog confirmAdjustTonDialog;

    public MyDeliveryFileDialog deliveryFileDialog;
    /**
     * Built in showAdjustTonFile from the proof image data and adjustTonData.
     */
    public MyAdjustTonFileDialog adjustTonFileDialog;
    // 是否已是会员并加载列表
    public boolean member = false;
    /**
     * Contract data parsed by showAdjustTonDialog when authorFlag is not 1. It is held here until
     * the proof-image response arrives, because that response carries only the image data and
     * showAdjustTonFile needs both.
     */
    public AdjustTonData adjustTonData;

    /**
     * Only the tag and arguments are filled here; tabType stays 0 until setTabType is called, and
     * that must happen before initViews runs.
     */
    public static ZBuyerCategoryListFragment newInstance(String type) {
        ZBuyerCategoryListFragment fragment = new ZBuyerCategoryListFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(type);
        bundle.putString("", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public boolean shouldShowLoading() {
        // Stays false until initViews finds the member flag, so a loading indicator is requested
        // only when a list load is really made.
        return member;
    }

    @Override
    public void initViews() {
        // Non-members get the bind prompt instead of the list, and no order query is sent for
        // them.
        boolean ismember = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false); // 是否会员>采购商中心
        llContent.setVisibility(ismember ? View.VISIBLE : View.GONE);
        llNoBind.setVisibility(ismember ? View.GONE : View.VISIBLE);

        // Must run before initOrderAdapter, because the adapter's checkbox mode is chosen from
        // status. tabType therefore has to be set through setTabType before the views are built.
        syncStatusFromTab();
        initRefreshListeners();
        initOrderAdapter();

        if (ismember) {
            // Set before loadOrderList so that shouldShowLoading already returns true for this
            // first request.
            member = true;
            loadOrderList();
        }
        // The bottom bar is hidden by default. Only the pick-up (3), receipt (4) and invoice (100)
        // tabs show it, each with its own button text; only the pick-up tab also shows the filter
        // row.
        rlBottom.setVisibility(View.GONE);
        if (status != null) {
            switch (status) {
                case 3:
                    btnTakeApply.setText("申请提货");
                    rlBottom.setVisibility(View.VISIBLE);
                    llFilter.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    btnTakeApply.setText("确认收货");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
                case 100:
                    btnTakeApply.setText("申请开票");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 采购订单>订单列表>申请提货
     */
    public void takeApply() {
        int selCount = 0;
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isCheck()) {
                ++selCount;
            }
        }
        if (selCount <= 0) {
            ToastUtil.showShortToast(mContext, "请至少选择一条数据");
            return;
        }
        OrderIdCodeData dataEntity = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> list = new ArrayList<>();
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isCheck()) {
                // Pick-up entries carry only id and order code. Receipt entries also carry the
                // summed quantity.
                list.add(new OrderIdCodeData.IdCodeEntity(datum.getId(), datum.getOrderCode()));
            }
        }
        dataEntity.setIdcodeList(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataEntity);
        openActivityWithBundle(ApplyTakeGoodsStep1Activity.class, bundle);
    }

    /**
     * 采购订单>订单列表>选中开票
     */
    public void openInvoiceFromSelection() {
        int selCount = 0;
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isCheck()) {
                ++selCount;
            }
        }
        if (selCount <= 0) {
            ToastUtil.showShortToast(mContext, "请至少选择一条数据");
            return;
        }
        OrderIdCodeData dataEntity = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> list = new ArrayList<>();
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isCheck()) {
                list.add(new OrderIdCodeData.IdCodeEntity(datum.getId(), datum.getOrderCode()));
            }
        }
        dataEntity.setIdcodeList(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataEntity);
        openActivityWithBundle(AddMakeInvoiceActivity.class, bundle);
    }

    @Subscriber(tag = "applyInvoiceSuccess")
    public void applyInvoiceSuccess(String str) {
        pageIndex = 1;
        loadOrderList();
    }

    /**
     * 采购订单>订单列表>申请提货成功后刷新列表
     *
     * @param str 提货成功
     */
    @Subscriber(tag = "applyTakeGoodsRefresh")
    public void applyTakeGoodsRefresh(String str) {
        // Only the pick-up tab (status 3) reloads, because that is where the picked-up orders were
        // listed.
        if (status != null && status == 3) {
            LogUtils.log("刷新列表");
            pageIndex = 1;
            loadOrderList();
        }
    }

    /**
     * With authorFlag 1, the contract JSON is parsed and a dialog is opened whose three callbacks
     * send the SMS code, confirm the tonnage or reject it. With any other flag, the proof image is
     * requested with a sub-command, so the reply reaches onDataSuccess as
     * getPrintPayImageServiceAdjustTon instead of the plain image case.
     */
    public void showAdjustTonDialog(BuyerOrderListData.DataBean.ListBean item) {
        int authorFlag = item.getAuthorFlag();
        String mobile = item.getAuthorMobile();
        // This local string shadows the orderId field, which is left untouched here.
        String orderId = "" + item.getId();
        String orderCode = "" + item.getOrderCode();
        if (authorFlag == 1) {
            // Parsed once and captured by both the confirm and the reject lambdas, so both send
            // the same confirmId.
            AdjustTonData data = GsonUtil.fromJson(item.getContractInfoJson(), AdjustTonData.class);
            confirmAdjustTonDialog = new MyConfirmAdjustTonDialog(mContext, mobile, data,
                    () -> sendAdjustTonSmsCode(mobile, orderCode), // 发送验证码
                    c -> confirmAdjustTon(mobile, orderCode, data, c), // 确认调整吨数
                    (c, reason) -> rejectAdjustTon(mobile, orderCode, data, c, reason) // 驳回调整吨数
            );
            confirmAdjustTonDialog.show();
        } else {
            // Stored in the field rather than a local because the image response arrives later, in
            // a separate onDataSuccess call.
            adjustTonData = GsonUtil.fromJson(item.getContractInfoJson(), AdjustTonData.class);
            ReOrderIdsData dataEntity = new ReOrderIdsData();
            dataEntity.setData(new ReOrderIdsData.DataBean(orderId));
            NetUtils.postJsonWithSubCmd(this, mContext, DeliveryImgData.class, dataEntity,
                    "getPrintPayImageService", "getPrintPayImageServiceAdjustTon");
        }
    }

    public final void showAdjustTonFile(DeliveryImgData.DataEntity data) {
        // Pairs the image data just received with the contract data saved by the last
        // showAdjustTonDialog call.
        adjustTonFileDialog = new MyAdjustTonFileDialog(mContext, data, adjustTonData);
        adjustTonFileDialog.show();
    }

    /**
     * Single-order receipt. With authorFlag 1, a code dialog is opened whose send callback posts
     * this one order's id, code and quantity. With any other flag, the delivery proof images are
     * fetched, and onDataSuccess shows them through showDeliveryFile.
     */
    public void showConfirmReceiveDialog(BuyerOrderListData.DataBean.ListBean item) {
        OrderIdCodeData orderIdCodeData = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> orderIdCodeList = new ArrayList<>();
        int authorFlag = item.getAuthorFlag();
        String mobile = item.getAuthorMobile();
        String orderId = "" + item.getId();
        String orderCode = "" + item.getOrderCode();
        // The quantity is included here, unlike pick-up entries, so the SMS-code request knows the
        // received amount.
        orderIdCodeList.add(new OrderIdCodeData.IdCodeEntity(item.getId(), item.getOrderCode(), item.getSumqty()));
        orderIdCodeData.setIdcodeList(orderIdCodeList);
        if (authorFlag == 1) {
            confirmReceiveDialog = new MyConfirmReceiveDialog(mContext, mobile,
                    // 发送验证码
                    () -> sendConfirmSmsCode(orderIdCodeList),
                    // 确认收货
                    c -> confirmReceipt(mobile, orderId, orderCode, c));
            confirmReceiveDialog.show();
        } else {
            // 获取交付凭证
            ReOrderIdsData data = new ReOrderIdsData();
            data.setData(new ReOrderIdsData.DataBean(orderId));
            NetUtils.postJsonList(this, mContext, DeliveryImgData.class, data, "getPrintPayImageService");
        }
    }

    /**
     * Batch receipt over the rows whose receiveCheck flag is set, which the receipt tab (4)
     * toggles. The ids and codes are joined with commas; for ids 11 and 12 the string builds to
     * "11,12," and is trimmed to "11,12". authorFlag and mobile are taken from the last selected
     * row.
     */
    public void receiveSelectedOrders() {
        int selCount = 0;
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isReceiveCheck()) {
                ++selCount;
            }
        }
        if (selCount <= 0) {
            ToastUtil.showShortToast(mContext, "请至少选择一条数据");
            return;
        }
        OrderIdCodeData dataEntity = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> list = new ArrayList<>();
        String mobile = "";
        int authorFlag = 0;
        String ids = "";
        String orderCode = "";
        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
            if (datum.isReceiveCheck()) {
                authorFlag = datum.getAuthorFlag();
                mobile = datum.getAuthorMobile();
                ids += datum.getId() + ",";
                orderCode += datum.getOrderCode() + ",";
                list.add(new OrderIdCodeData.IdCodeEntity(datum.getId(), datum.getOrderCode(), datum.getSumqty()));
            }
        }
        dataEntity.setIdcodeList(list);
        // The earlier count check guarantees at least one selected row, so the string is never
        // empty and dropping the trailing comma cannot go out of range.
        String idsStr = ids.substring(0, ids.length() - 1);
        String codesStr = orderCode.substring(0, orderCode.length() - 1);
        if (authorFlag == 1) {
            // A copy of mobile is needed because mobile is reassigned in the loop and so cannot be
            // captured by the lambda.
            String authorMobile = mobile;
            confirmReceiveDialog = new MyConfirmReceiveDialog(mContext, mobile,
                    // 发送验证码
                    () -> sendBatchConfirmSmsCode(list),
                    // 批量确认收货
                    c -> confirmReceiptBatch(authorMobile, idsStr, codesStr, c));
            confirmReceiveDialog.show();
        } else {
            ReOrderIdsData data = new ReOrderIdsData();
            data.setData(new ReOrderIdsData.DataBean(idsStr));
            // The joined ids go to the same proof-image service as the single-order path, so the
            // reply also lands in showDeliveryFile.
            NetUtils.postJsonSilent(this, mContext, DeliveryImgData.class, data, "getPrintPayImageService");
        }
    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more goes to the next page only while pages remain.
     */
    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::refreshList);
        srlContent.setOnLoadMoreListener(this::loadMoreList);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadOrderList();
    }

    private void loadMoreList(RefreshLayout refreshLayout) {
        // totalCount holds the page count from the last response, not a row count. With 3 pages,
        // pageIndex 2 loads page 3, while pageIndex 3 just ends the load-more.
        if (pageIndex < totalCount) {
            pageIndex++;
            loadOrderList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * The SMS code is sent with type 1 and the order code. A success only shows a toast.
     */
    private void sendAdjustTonSmsCode(String mobile, String orderCode) {
        ReOrderAdjustTonData data = new ReOrderAdjustTonData();
        ReOrderAdjustTonData.DataEntity dataEntity = new ReOrderAdjustTonData.DataEntity();
        dataEntity.setType(1);
        dataEntity.setMobile(mobile);
        dataEntity.setOrderCode(orderCode);
        data.setData(dataEntity);
        NetUtils.postJsonSilent(this, mContext, BaseData.class, data, "sendOrderSmsCodeService");
    }

    /**
     * Without a code the request is not sent. Status 1 marks acceptance, and confirmId comes from
     * the contract JSON parsed when the dialog opened.
     */
    private void confirmAdjustTon(String mobile, String orderCode, AdjustTonData adjustTonData, String c) {
        if (TextUtils.isEmpty(c)) {
            ToastUtil.showShortToast(mContext, "请输入验证码");
            return;
        }
        ReConfirmAdjustWeight data = new ReConfirmAdjustWeight();
        ReConfirmAdjustWeight.DataEntity entity = new ReConfirmAdjustWeight.DataEntity();
        entity.setCode(c);
        entity.setMobile(mobile);
        entity.setOrderCode(orderCode);
        entity.setConfirmId(adjustTonData.getConfirmId());
        entity.setStatus(1);
        data.setData(entity);
        NetUtils.postJsonWithSubCmd(this, mContext, BaseData.class, data,
                "confirmAdjustWeight", "confirmAdjustWeightConfirm");
    }

    /**
     * Rejection needs both a code and a reason. It sends status 2 with the reason as the remark,
     * and its reply is told apart from a confirm by its sub-command name.
     */
    private void rejectAdjustTon(String mobile, String orderCode, AdjustTonData adjustTonData, String c, String reason) {
        if (TextUtils.isEmpty(c)) {
            ToastUtil.showShortToast(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShortToast(mContext, "请输入驳回原因");
            return;
        }
        ReConfirmAdjustWeight data = new ReConfirmAdjustWeight();
        ReConfirmAdjustWeight.DataEntity entity = new ReConfirmAdjustWeight.DataEntity();
        entity.setCode(c);
        entity.setMobile(mobile);
        entity.setOrderCode(orderCode);
        entity.setConfirmId(adjustTonData.getConfirmId());
        entity.setStatus(2);
        entity.setConfirmRemark(reason);
        data.setData(entity);
        NetUtils.postJsonWithSubCmd(this, mContext, BaseData.class, data,
                "confirmAdjustWeight", "confirmAdjustWeightReject");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String method) {
        super.onDataSuccess(baseData, method);
        switch (method) {
            case "queryBuyersOrderService":
                BuyerOrderListData data = (BuyerOrderListData) baseData;
                // The page index is taken back from the server's page number, so later load-more
                // steps count from what was actually returned.
                totalCount = data.getData().getPages();
                pageIndex = data.getData().getPageNum();
                // Page 1 replaces the list and clears any earlier no-more-data state; later pages
                // are appended.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        // The bar is re-shown only for the pick-up and receipt tabs. The invoice
                        // tab relies on the visibility set in initViews.
                        if (status != null && (status == 3 || status == 4))
                            rlBottom.setVisibility(View.VISIBLE);
                        adapter.setNewData(data.getData().getList());
                        // A short first page ends paging at once. With pageSize 10, a first page
                        // of 7 rows means no further pages.
                        if (data.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears the rows, hides the batch bar and shows the
                        // empty-state text.
                        rlBottom.setVisibility(View.GONE);
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "没有符合条件的订单"));
                    }
                } else {
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        adapter.addData(data.getData().getList());
                    } else {
                        // An empty later page leaves the loaded rows as they are and only shows a
                        // toast.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
            case "sendOrderSmsCodeService":
                ToastUtil.showShortToast(mContext, "发送成功");
                break;
            // Reached by both the single and the batch receipt paths for orders whose authorFlag
            // is not 1.
            case "getPrintPayImageService":
                // 获取交付凭证
                DeliveryImgData.DataEntity deliveryImgData = ((DeliveryImgData) baseData).getData();
                showDeliveryFile(deliveryImgData);
                break;
            case "getPrintPayImageServiceAdjustTon":
                DeliveryImgData.DataEntity adjustTonData = ((DeliveryImgData) baseData).getData();
                showAdjustTonFile(adjustTonData);
                break;
            // Successful receipt closes the code dialog and reloads from page 1, so the received
            // orders leave this tab's list.
            case "confirmReceiptService":
                // 收货成功弹框
                confirmReceiveDialog.dismiss();
                ToastUtil.showShortToast(mContext, "确认收货成功");
                pageIndex = 1;
                loadOrderList();
                break;
            case "confirmAdjustWeightConfirm":
                confirmAdjustTonDialog.dismiss();
                ToastUtil.showShortToast(mContext, "提交成功");
                pageIndex = 1;
                loadOrderList();
                break;
            case "confirmAdjustWeightReject":
                confirmAdjustTonDialog.dismiss();
                ToastUtil.showShortToast(mContext, "驳回成功");
                pageIndex = 1;
                loadOrderList();
                break;
            // The contact number returned for an order is dialled. When it is empty, a fixed
            // fallback number is used and the name stays empty.
            case "getMobileByOrderId":
                OrderPhoneData.DataEntity phoneData = ((OrderPhoneData) baseData).getData();
                String phone = "";
                String name = "";
                if (!TextUtils.isEmpty(phoneData.getPhone())) {
                    phone = phoneData.getPhone();
                    name = phoneData.getName();
                } else {
                    phone = "400-000-0000";
                }
                Tools.callPhone(mContext, phone, name);
                break;
            case "sendConfirmSmsCodeService":
                ToastUtil.showShortToast(mContext, "发送成功");
                break;
            // A true result goes on to the yes/no receipt prompt. Otherwise the user is offered
            // the order detail screen, opened for the row at the position field, where the proof
            // can be uploaded.
            case "checkDeliveryFileService":
                boolean data1 = ((OrderConfirmReceiveData) baseData).isData();
                if (data1) {
                    showReceiveConfirm();
                } else {
                    new MyConfirmDialog(mContext, "此订单未完成交付证明上传", new MyConfirmDialog.IMyConfirmDialogCallBack() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            // The row is looked up by the position field, not by a callback
                            // argument.
                            bundle.putLong("orderId", adapter.getData().get(position).getId());
                            bundle.putString("orderCode", adapter.getData().get(position).getOrderCode());
                            bundle.putInt("position", 1);
                            openActivityWithBundle(ZBuyerOrderDetailActivity.class, bundle);
                        }
                    }).setConfirmText("去上传").show();
                }
                break;
        }
    }

    /**
     * Sends the SMS code for one order, using the list built in showConfirmReceiveDialog.
     */
    private void sendConfirmSmsCode(ArrayList<OrderIdCodeData.IdCodeEntity> orderIdCodeList) {
        ReOrderIdCodeData dataEntity = new ReOrderIdCodeData();
        dataEntity.setData(orderIdCodeList);
        NetUtils.postJsonSilent(this, mContext, BaseData.class, dataEntity, "sendConfirmSmsCodeService");
    }

    /**
     * Single-order confirm. It uses the same batch request type, with one id and one code in place
     * of the joined strings.
     */
    private void confirmReceipt(String mobile, String orderIds, String orderCodes,String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(mContext, "请输入验证码");
            return;
        }
        ReOrderConfirmReceiveBatchData data = new ReOrderConfirmReceiveBatchData();
        ReOrderConfirmReceiveBatchData.DataBean dataBean = new ReOrderConfirmReceiveBatchData.DataBean();
        dataBean.setSmsCode(code);
        dataBean.setAuthorMobile(mobile);
        dataBean.setOrderIds(orderIds);
        dataBean.setOrderCode(orderCodes);
        data.setData(dataBean);
        NetUtils.postJsonList(this, mContext, BaseData.class, data, "confirmReceiptService");
    }

    /**
     * Sends the SMS code for every order selected in receiveSelectedOrders.
     */
    private void sendBatchConfirmSmsCode(ArrayList<OrderIdCodeData.IdCodeEntity> list) {
        ReOrderIdCodeData dataEntity = new ReOrderIdCodeData();
        dataEntity.setData(list);
        NetUtils.postJsonSilent(this, mContext, BaseData.class, dataEntity, "sendConfirmSmsCodeService");
    }

    /**
     * Without a code nothing is sent. The comma-joined ids and codes go out in one request, and
     * its success is handled by the same confirmReceiptService case.
     */
    private void confirmReceiptBatch(String mobile, String orderIdsStr, String orderCodesStr, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(mContext, "请输入验证码");
            return;
        }
        ReOrderConfirmReceiveBatchData data = new ReOrderConfirmReceiveBatchData();
        ReOrderConfirmReceiveBatchData.DataBean dataBean = new ReOrderConfirmReceiveBatchData.DataBean();
        dataBean.setSmsCode(code);
        dataBean.setAuthorMobile(mobile);
        dataBean.setOrderIds(orderIdsStr);
        dataBean.setOrderCode(orderCodesStr);
        data.setData(dataBean);
        NetUtils.postJsonList(this, mContext, BaseData.class, data, "confirmReceiptService");

    }

    public final void showDeliveryFile(DeliveryImgData.DataEntity data) {
        deliveryFileDialog = new MyDeliveryFileDialog(mContext, data);
        deliveryFileDialog.show();
    }

    /**
     * Confirming sends a receipt request for the orderId field. Cancelling only dismisses this
     * dialog.
     */
    public final void showReceiveConfirm() {
        confirmDialog = new MyConfirmDialog(mContext, "是否确认收货", new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                confirmReceiptById();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public final void confirmReceiptById() {
        // Uses the orderId field rather than a row, so that field must already hold the target
        // order.
        ReOrderConfirmReceiveData data = new ReOrderConfirmReceiveData();
        ReOrderConfirmReceiveData.DataBean dataBean = new ReOrderConfirmReceiveData.DataBean();
        dataBean.setOrderId(orderId);
        data.setData(dataBean);
        NetUtils.postJsonList(this, mContext, BaseData.class, data, "confirmReceiptService"); // 确认收货
    }

    // 查询订单联系电话
    public final void callOrderPhone(long orderId) {
        // The reply is handled in the getMobileByOrderId case, which dials the returned number.
        ReOrderConfirmReceiveData data = new ReOrderConfirmReceiveData();
        ReOrderConfirmReceiveData.DataBean dataBean = new ReOrderConfirmReceiveData.DataBean();
        dataBean.setOrderId(orderId);
        data.setData(dataBean);
        NetUtils.postJsonList(this, mContext, OrderPhoneData.class, data, "getMobileByOrderId");
    }

    public final void initOrderAdapter() {
        // Relies on syncStatusFromTab having run, because status is still null at this point for
        // any tab type outside 2 to 7.
        boolean hideCheckbox = false;
        // The check icons are hidden only while status is still null, which is the case for any
        // tab type outside 2 to 7.
        if (status == null) {
            hideCheckbox = true;
        }
        adapter = new BuyerOrderListAdapter(getActivity(), hideCheckbox);
        rvContent.setAdapter(adapter);
        // Whole-row taps open the detail screen, and taps on child views go to onOrderChildClick.
        adapter.setOnItemClickListener(this::openOrderDetail);
        adapter.setOnItemChildClickListener(this::onOrderChildClick);
    }

    /**
     * The position parameter shadows the field of the same name; only the parameter is used here.
     */
    private void openOrderDetail(BaseQuickAdapter adap, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", adapter.getData().get(position).getId());
        bundle.putString("orderCode", adapter.getData().get(position).getOrderCode());
        openActivityWithBundle(ZBuyerOrderDetailActivity.class, bundle);
    }

    // 采购订单>订单列表>子控件点击
    private void onOrderChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BuyerOrderListData.DataBean.ListBean item = adapter.getData().get(position);
        int statCode = item.getStatusCode();
        long id = item.getId();
        OrderIdCodeData orderIdCodeData = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> orderIdCodeList = new ArrayList<>();
        orderIdCodeList.add(new OrderIdCodeData.IdCodeEntity(item.getId(), item.getOrderCode()));
        orderIdCodeData.setIdcodeList(orderIdCodeList);
        switch (view.getId()) {
            case R.id.iv_phone: // 采购订单>订单列表>拨打电话
                callOrderPhone(id);
                break;
            case R.id.tv_process_order_add:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", item);
                openActivityWithBundle(ProcessOrderAddActivity.class, bundle1); // 采购订单>订单列表>加工单
                break;
            // Statuses 3 and 100 toggle the check flag, and 4 toggles receiveCheck; any other
            // status code ignores the tap. After each toggle the whole list is rescanned, so the
            // count stays right across pages.
            case R.id.rl_check: // 复选框
                int selCount = 0;
                switch (statCode) {
                    case 3:
                        item.setCheck(!item.isCheck());
                        baseQuickAdapter.notifyItemChanged(position);
                        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
                            if (datum.isCheck()) {
                                ++selCount;
                            }
                        }
                        // For example, two checked rows give the label 已选择2笔订单.
                        tvSelCount.setText("已选择" + selCount + "笔订单");
                        break;
                    case 4:
                        item.setReceiveCheck(!item.isReceiveCheck());
                        baseQuickAdapter.notifyItemChanged(position);
                        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
                            if (datum.isReceiveCheck()) {
                                ++selCount;
                            }
                        }
                        tvSelCount.setText("已选择" + selCount + "笔订单");
                        break;
                    case 100:
                        item.setCheck(!item.isCheck());
                        baseQuickAdapter.notifyItemChanged(position);
                        for (BuyerOrderListData.DataBean.ListBean datum : adapter.getData()) {
                            if (datum.isCheck()) {
                                ++selCount;
                            }
                        }
                        tvSelCount.setText("已选择" + selCount + "笔订单");
                        break;
                }
                break;
            case R.id.tv_right_operate: // 右侧操作按钮
                switch (statCode) {
                    case 3: // 申请提货
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", orderIdCodeData);
                        openActivityWithBundle(ApplyTakeGoodsStep1Activity.class,bundle); // 申请提货
                        break;
                    case 4: // 确认收货
                        showConfirmReceiveDialog(item);
                        break;
                    case 100: // 申请开发票
                        // The invoice screen opens for 1, and the tonnage-adjustment flow for 4.
                        // Any other value does nothing.
                        int isShowInvoice = item.getIsShowInvoice();
                        if (isShowInvoice == 1) {
                            Bundle bundleAddMakeInvoice = new Bundle();
                            bundleAddMakeInvoice.putSerializable("data", orderIdCodeData);
                            openActivityWithBundle(AddMakeInvoiceActivity.class, bundleAddMakeInvoice); // 申请开票
                        } else if (isShowInvoice == 4) {
                            // 确认调整吨数
                            showAdjustTonDialog(item);
                        }
                        break;
                }
                break;
        }
    }

    // 根据标签类型设置订单状态
    public final void syncStatusFromTab() {
        switch (tabType) {
            case 2:
                status = 2;
                break;
            // 采购订单>订单状态>待提货
            case 3:
                status = 3;
                break;
            case 4: // 采购订单>确认收货
                status = 4;
                break;
            case 5:
                status = 100;
                break;
            case 6:
                status = 102;
                break;
            case 7:
                status = 9;
                break;
        }
    }

    // 采购订单>订单列表>点击事件
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search, R.id.btn_all, R.id.btn_wait, R.id.btn_part
            , R.id.btn_complete, R.id.btn_complete_process, R.id.btn_take_apply, R.id.tv_go_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all: // 所有
                if (deliveryStatus == 0) {
                    return;
                }
                deliveryStatus = 0;
                updateTabButtons();
                break;
            case R.id.btn_wait: // 待提货
                if (deliveryStatus == 1) {
                    return;
                }
                deliveryStatus = 1;
                updateTabButtons();
                break;
            case R.id.btn_part: // 部分提
                if (deliveryStatus == 3) {
                    return;
                }
                deliveryStatus = 3;
                updateTabButtons();
                break;
            case R.id.btn_complete: // 已提货
                if (deliveryStatus == 2) {
                    return;
                }
                deliveryStatus = 2;
                updateTabButtons();
                break;
            case R.id.btn_complete_process: // 完成加工
                if (deliveryStatus == 4) {
                    return;
                }
                deliveryStatus = 4;
                updateTabButtons();
                break;
            case R.id.tv_start_time: // 开始时间
                // The picker calls applyTimeFilter once a date is chosen, so the list reloads
                // without pressing search.
                Tools.showDatePickerFrom2018(getActivity(), tvStartTime, () -> applyTimeFilter());
                break;
            case R.id.tv_end_time: // 结束时间
                Tools.showDatePickerFrom2018(getActivity(), tvEndTime, () -> applyTimeFilter());
                break;
            case R.id.btn_search: // 查询
                applyTimeFilter();
                break;
            case R.id.btn_take_apply:
                // The batch button's action follows the tab status: pick-up, receipt or invoice.
                switch (status) {
                    case 3:
                        takeApply();
                        break;
                    case 4:
                        receiveSelectedOrders();
                        break;
                    case 100:
                        openInvoiceFromSelection();
                        break;
                }
                break;
            case R.id.tv_go_bind:
                openActivity(SelectIdentityActivity.class);
                break;
        }
    }

    // 采购订单>按时间筛选>查询
    public final void applyTimeFilter() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Date start = DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat);
            Date end = DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat);
            if (start.getTime() > end.getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        pageIndex = 1;
        loadOrderList();
    }

    // 采购订单>订单列表>查询
    public final void loadOrderList() {
        ReBuyerOrderListData data = new ReBuyerOrderListData();
        ReBuyerOrderListData.DataBean dataBean = new ReBuyerOrderListData.DataBean();
        if (!TextUtils.isEmpty(startTime)) {
            // The start date is sent as an epoch-millisecond string, parsed with
            // DateUtils.parseDate rather than the formatted parse used for the end date.
            dataBean.setStartCreateTime(DateUtils.parseDate(startTime).getTime() + "");
        }
        if (!TextUtils.isEmpty(endTime)) {
            Date time = DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat);
            dataBean.setEndCreateTime(time.getTime() + "");
        }
        if (status != null && status == 3) {
            dataBean.setDeliveryStatus(deliveryStatus);
        }
        dataBean.setStatus(status);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        dataBean.setOrderField("createTime");
        data.setData(dataBean);
        NetUtils.postJsonList(this, mContext, BuyerOrderListData.class, data, "queryBuyersOrderService");
    }

    @Override
    public void onRequestFinish(String method) {
        switch (method) {
            case "queryBuyersOrderService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * Resets all five filter buttons to the gray style and then highlights the one matching
     * deliveryStatus. Case 3 is the partly-picked-up button, so the cases are not in button order.
     */
    public final void updateTabButtons() {
        btnAll.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        btnAll.setBackgroundResource(R.drawable.btn_stroke_gray_corners24);
        btnWait.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        btnWait.setBackgroundResource(R.drawable.btn_stroke_gray_corners24);
        btnPart.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        btnPart.setBackgroundResource(R.drawable.btn_stroke_gray_corners24);
        btnComplete.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        btnComplete.setBackgroundResource(R.drawable.btn_stroke_gray_corners24);
        btnCompleteProcess.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        btnCompleteProcess.setBackgroundResource(R.drawable.btn_stroke_gray_corners24);

        switch (deliveryStatus) {
            case 0:
                btnAll.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                btnAll.setBackgroundResource(R.drawable.btn_blue_corners24);
                break;
            case 1:
                btnWait.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                btnWait.setBackgroundResource(R.drawable.btn_blue_corners24);
                break;
            case 3:
                btnPart.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                btnPart.setBackgroundResource(R.drawable.btn_blue_corners24);
                break;
            case 2:
                btnComplete.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                btnComplete.setBackgroundResource(R.drawable.btn_blue_corners24);
                break;
            case 4:
                btnCompleteProcess.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                btnCompleteProcess.setBackgroundResource(R.drawable.btn_blue_corners24);
                break;
        }

        // autoRefresh triggers the refresh listener, which resets to page 1 and reloads with the
        // new filter.
        srlContent.autoRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
    }

    /**
     * Must be called before the views are initialized, because initViews maps tabType to status
     * straight away.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
