/*
 * Lists followers or followed users with a round portrait, a name and a follow button whose text,
 * background and colour follow the bean's focus flag. A tap on the button is forwarded to the
 * owner, and the adapter never changes the flag itself.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MyFansFocusListData;
import com.fendevik.myzallsteel.utils.GlideLoader;

public class MyFansFocusAdapter extends BaseQuickAdapter<MyFansFocusListData.DataBean.ListBean, BaseViewHolder> {

    public Context context;

    public MyFansFocusAdapter(Context context) {
        super(R.layout.item_my_fans);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyFansFocusListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The portrait path is appended to a fixed image host. head_icon is used both while
        // loading and when loading fails.
        GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head), "http://img.example/" + item.getPortraitUrl(), R.mipmap.head_icon, R.mipmap.head_icon);
        boolean focus = item.isFocus();
        TextView tv_focus = helper.getView(R.id.tv_focus);
        tv_focus.setText(focus ? "已关注" : "+关注");
        // For a user already followed, the button shows 已关注 with an outlined background and the
        // 5E6982 text colour. Otherwise it shows +关注 with a solid background and white text.
        tv_focus.setBackground(context.getResources().getDrawable(focus ? R.drawable.shape_4px_stroke_5e6982 : R.drawable.select_4px_solid_5e6982));
        tv_focus.setTextColor(focus ? context.getResources().getColor(R.color.color5E6982) : context.getResources().getColor(R.color.colorWhite));
        // The owner handles the tap, updates the flag and rebinds, which switches the button's
        // look.
        helper.addOnClickListener(R.id.tv_focus);
    }
}
