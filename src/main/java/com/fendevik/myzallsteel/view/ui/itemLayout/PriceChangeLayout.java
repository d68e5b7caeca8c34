/*
 * Shows up to three price rows, each with a city-plus-category name, a price, and a change amount
 * marked by an up, down or flat icon and colour. The constructor stores the three PriceListEntity
 * values, inflates and binds the layout, then calls refreshPrices. refreshPrices always fills row
 * 1, and fills rows 2 and 3 only when their entity is not null. The sign of the parsed change
 * value picks the icon, colour and text. position is only stored and exposed through its getter
 * and setter.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.HotRollData;

/**
 * Information: 价格波动Layout
 */
public class PriceChangeLayout extends LinearLayout {
	
	public Context context;
	public int position;  //当前位置
	@BindView(R.id.tv_name1) 	   public TextView tvName1;
	@BindView(R.id.tv_price1) 	   public TextView tvPrice1;
	@BindView(R.id.tv_range1) 	   public TextView tvRange1;
	@BindView(R.id.iv_up_down1)    public ImageView ivUpDown1;
	@BindView(R.id.tv_name2)       public TextView tvName2;
	@BindView(R.id.tv_price2)      public TextView tvPrice2;
	@BindView(R.id.tv_range2)      public TextView tvRange2;
	@BindView(R.id.iv_up_down2)    public ImageView ivUpDown2;
	@BindView(R.id.tv_name3)       public TextView tvName3;
	@BindView(R.id.tv_price3)      public TextView tvPrice3;
	@BindView(R.id.tv_range3)      public TextView tvRange3;
	@BindView(R.id.iv_up_down3)    public ImageView ivUpDown3;
	
	/**
	 * firstPrice must be non-null, because refreshPrices reads it without a check. secondPrice and
	 * thirdPrice may be null, and their rows then keep whatever their views already show.
	 */
	public HotRollData.DataEntity.PriceListEntity firstPrice;
	public HotRollData.DataEntity.PriceListEntity secondPrice;
	public HotRollData.DataEntity.PriceListEntity thirdPrice;
	
	public PriceChangeLayout(Context context,
	                         HotRollData.DataEntity.PriceListEntity first,
	                         HotRollData.DataEntity.PriceListEntity second,
	                         HotRollData.DataEntity.PriceListEntity third,
							 int position) {
		super(context);
		// Views are inflated and bound before refreshPrices, so the TextViews exist when it writes
		// to them.
		LayoutInflater.from(context).inflate(R.layout.layout_price_change, this, true);
		this.context = context;
		this.position = position;
		this.firstPrice = first;
		this.secondPrice = second;
		this.thirdPrice = third;
		ButterKnife.bind(this);
		refreshPrices();
	}
	
	/**
	 * 刷新价格
	 */
	public final void refreshPrices(){
		//价格变化
		tvName1.setText(firstPrice.getCityName() + firstPrice.getCategoryName());
		// getPriceIimit is parsed as a float up to three times per row. Text that does not parse
		// throws, and a NaN matches no branch, so the icon and range stay unchanged.
		tvPrice1.setText(firstPrice.getPrice());
		if(Float.parseFloat(firstPrice.getPriceIimit())>0){
			ivUpDown1.setImageResource(R.mipmap.icon_up);
			tvRange1.setTextColor(ContextCompat.getColor(context,R.color.colorFF3F3F));
			// Only positive values get a '+' added, so 12 shows as +12. A negative value such as
			// -5 already carries its sign and shows as -5.
			tvRange1.setText("+"+firstPrice.getPriceIimit());
		}else if(Float.parseFloat(firstPrice.getPriceIimit())<0){
            ivUpDown1.setImageResource(R.mipmap.icon_down);
            tvRange1.setTextColor(ContextCompat.getColor(context,R.color.color169E4C));
            tvRange1.setText(""+firstPrice.getPriceIimit());
		}else if(Float.parseFloat(firstPrice.getPriceIimit())==0){
            ivUpDown1.setImageResource(R.mipmap.icon_zero);
            tvRange1.setTextColor(ContextCompat.getColor(context,R.color.color666666));
            // The flat branch shows the string exactly as received, so text such as 0.00 keeps its
            // form.
            tvRange1.setText(""+firstPrice.getPriceIimit());
		}

		// A null second entity skips the whole row, including its name and price.
		if(secondPrice!=null){
			tvName2.setText(secondPrice.getCityName() + secondPrice.getCategoryName());
			// Concatenating with an empty string renders the price as text, so a null price would
			// show as the word null.
			tvPrice2.setText(secondPrice.getPrice() + "");
			if(Float.parseFloat(secondPrice.getPriceIimit())>0){
				ivUpDown2.setImageResource(R.mipmap.icon_up);
				tvRange2.setTextColor(ContextCompat.getColor(context,R.color.colorFF3F3F));
				tvRange2.setText("+"+secondPrice.getPriceIimit());
			}else if(Float.parseFloat(secondPrice.getPriceIimit())<0){
                ivUpDown2.setImageResource(R.mipmap.icon_down);
                tvRange2.setTextColor(ContextCompat.getColor(context,R.color.color169E4C));
                tvRange2.setText(""+secondPrice.getPriceIimit());
			}else if(Float.parseFloat(secondPrice.getPriceIimit())==0){
                ivUpDown2.setImageResource(R.mipmap.icon_zero);
                tvRange2.setTextColor(ContextCompat.getColor(context,R.color.color666666));
                tvRange2.setText(""+secondPrice.getPriceIimit());
			}
		}
		if(thirdPrice!=null){
			tvName3.setText(thirdPrice.getCityName()+thirdPrice.getCategoryName());
			tvPrice3.setText(thirdPrice.getPrice()+"");
			if(Float.parseFloat(thirdPrice.getPriceIimit())>0){
				ivUpDown3.setImageResource(R.mipmap.icon_up);
				tvRange3.setTextColor(ContextCompat.getColor(context,R.color.colorFF3F3F));
				tvRange3.setText("+"+thirdPrice.getPriceIimit());
			}else if(Float.parseFloat(thirdPrice.getPriceIimit())<0){
                ivUpDown3.setImageResource(R.mipmap.icon_down);
                tvRange3.setTextColor(ContextCompat.getColor(context,R.color.color169E4C));
                tvRange3.setText(""+thirdPrice.getPriceIimit());
			}else if(Float.parseFloat(thirdPrice.getPriceIimit())==0){
                ivUpDown3.setImageResource(R.mipmap.icon_zero);
                tvRange3.setTextColor(ContextCompat.getColor(context,R.color.color666666));
                tvRange3.setText(""+thirdPrice.getPriceIimit());
			}
		}
	}
	/**
	 * The layout itself never reads position; it is only held for callers.
	 */
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
}
