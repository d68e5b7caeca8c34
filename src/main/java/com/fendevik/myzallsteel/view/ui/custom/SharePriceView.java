/*
 * Builds the content of a price share card off-screen. It inflates layout_price_share without
 * attaching it to this layout, looks up the header, content, footer and time views, and measures
 * and lays out each section at screen width with a height set by its content. The header and
 * footer sizes are recorded from that pass. setTime and setInfo fill in data afterwards, and
 * setTime changes the time text after the sizes were recorded.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;

public class SharePriceView extends LinearLayout {

    public Context context;
    public LinearLayout topView;
    public LinearLayout contentLayout;
    public LinearLayout bottomView;
    public TextView timeView;//价格时间
    public View contentView;//分享页面
    public int screenWidth ;//屏宽
    public int topWidth = 0 ;//头部视图宽
    public int topHeight = 0;//头部视图高
    public int contentWidth = 0;//中间视图宽
    public int contentHeight = 0 ;//中间视图高
    public int bottomWidth = 0 ;//底部视图宽
    public int bottomHeight = 0 ; //底部视图高
    public TextView contentText;
    public  String info;
    public Listener listener;

    public SharePriceView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Stores the context before anything else, because layoutAndMeasure reads it through
     * findViews.
     */
    public final void initView(Context context){
        this.context = context;
        screenWidth = PhoneInfoUtil.getInstance().getScreenWidth(context);
        // Passing this as the parent lets the root's layout params be resolved, while false keeps
        // it from being added as a child.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_price_share,this,false);
        findViews();
    }

    /**
     * Sections are measured before setTime runs, so the recorded sizes reflect the inflated
     * layout's initial content.
     */
    public final void findViews(){
        timeView = contentView.findViewById(R.id.tv_time);
        topView = contentView.findViewById(R.id.llTopView);
        contentLayout = contentView.findViewById(R.id.llContent);
        bottomView = contentView.findViewById(R.id.llBottomView);
        contentText = contentView.findViewById(R.id.tvContent);
        layoutAndMeasure(topView);
        layoutAndMeasure(contentLayout);
        layoutAndMeasure(bottomView);
        topWidth = topView.getMeasuredWidth();
        topHeight = topView.getMeasuredHeight();

        bottomWidth = bottomView.getMeasuredWidth();
        bottomHeight = bottomView.getMeasuredHeight();

    }

    /**
     * Width is forced to the screen width, and the height bound (1 << 29) - 1 fits in the size
     * bits of a MeasureSpec, so content decides the height. The final layout call gives the view
     * real bounds without attaching it to a window.
     */
    public final void layoutAndMeasure(View view){
        int width = PhoneInfoUtil.getInstance().getScreenWidth(context);
        int height = PhoneInfoUtil.getInstance().getScreenHeight(context);
        view.layout(0,0,width,height);
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY); //宽度固定为屏宽
        //高度不限，按内容测量
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec,heightMeasureSpec);
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
    }

    public SharePriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Listener getListener() {
        return listener;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{

    }

    public void setTime(String times) {
        // Requires findViews to have run; the recorded heights are not updated for the new text.
        timeView.setText(times);
    }
}
