/*
 * Lists announcements with a date header that appears only where the day changes. Items from today
 * show their time instead of a date. The day of each older item is compared with the item just
 * before it in getData(), so the list must be ordered by show time for the headers to group
 * correctly.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MsgAnnouncementData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class MsgAnnouncementAdapter extends BaseQuickAdapter<MsgAnnouncementData.DataEntity.ListEntity, BaseViewHolder> {

    public Context context;

    public MsgAnnouncementAdapter(Context context) {
        super(R.layout.item_msg_announcement);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgAnnouncementData.DataEntity.ListEntity item) {
        // Every item from today shows its time, even when the item before it is also from today.
        // For two items from yesterday, only the first one shows the date.
        if (DateUtils.getCurrentDate().equals(DateUtils.formatTime(item.getShowTime(), "yyyy-MM-dd"))) {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, DateUtils.formatTime(item.getShowTime(), "HH:mm"));
        } else if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, DateUtils.formatTime(item.getShowTime(), "yyyy-MM-dd"));
        } else {
            // The layout position is used directly as the index into getData() to read the
            // previous item's show time.
            if (DateUtils.formatTime(item.getShowTime(), "yyyy-MM-dd")
                    .equals(DateUtils.formatTime(
                            getData().get(helper.getLayoutPosition() - 1).getShowTime(), "yyyy-MM-dd"))) {
                helper.setGone(R.id.tv_date, false);
            } else {
                helper.setVisible(R.id.tv_date, true);
                helper.setText(R.id.tv_date, DateUtils.formatTime(item.getShowTime(), "yyyy-MM-dd"));
            }
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_detail, item.getContent());
        helper.addOnClickListener(R.id.ll_jump);
    }
}
