/*
 * Bottom sheet that lets the user tick one or more report reasons and submit them as a single
 * comma-separated string. initViews loads the reasons from the reports string-array resource into
 * unchecked ReportData items shared with ReportAdapter. Tapping an item flips its flag and redraws
 * the list. The complete button collects the checked reasons in list order, passes them to the
 * listener and closes the sheet, or shows a toast when none is checked.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ReportData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyReportDialog extends MyBottomSheetDialog {

    public Context context;

    public ClickReportListener listener;

    public ReportAdapter adapter;

    /**
     * This same list backs the adapter, so toggling an entry here changes what the adapter draws
     * after notifyDataSetChanged.
     */
    public List<ReportData> reportItems;

    public interface ClickReportListener {

        void onReport(String reason);
    }

    public MyReportDialog(@NonNull Context context, ClickReportListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_report_dialog, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();
    }

    public final void initViews(View view) {
        RecyclerView reportList = view.findViewById(R.id.rv_content);
        TextView complete = view.findViewById(R.id.tv_complete);
        this.adapter = new ReportAdapter(this.context);
        reportList.setAdapter(this.adapter);
        String[] arr = context.getResources().getStringArray(R.array.reports);
        this.reportItems = new ArrayList<>();
        for (String s : arr) {
            this.reportItems.add(new ReportData(s, false));
        }
        this.adapter.setNewData(this.reportItems);
        this.adapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(adapter1, view1, position));
        complete.setOnClickListener(v -> submitReport(v));
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
        // Because the flag is toggled, a second tap on the same reason unchecks it.
        this.reportItems.get(position).setCheck(!this.reportItems.get(position).isCheck());
        this.adapter.notifyDataSetChanged();
    }

    private void submitReport(View v) {
        // Example: with reasons A and C checked, the loop builds "A,C," and cutting the last
        // character gives "A,C".
        String s = "";
        for (ReportData r : this.reportItems) {
            if (r.isCheck()) {
                s += (r.getContent() + ",");
            }
        }
        // An empty string means nothing was checked; the listener is then not called and the sheet
        // stays open.
        if (!TextUtils.isEmpty(s)) {
            s = s.substring(0, s.length() - 1);
            this.listener.onReport(s);
            dismissIfShowing();
        } else {
            ToastUtil.showShortToast(this.context, "请选择举报内容");
        }

    }

    public final void dismissIfShowing() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public final void configureWindow() {
        Window dialogWindow = this.getWindow();
        // Throws a NullPointerException if no window is attached.
        Objects.requireNonNull(dialogWindow);
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width with wrap-content height places the list along the bottom edge at only the
        // height it needs.
        this.getWindow().setAttributes(lp);
    }
}
