/*
 * A form row that edits one delivery vehicle entry: plate, driver name, phone and ID number. The
 * constructor inflates the row into itself, binds the views, fills them from an optional
 * DeliveryList and wires the add and delete buttons to the two caller-supplied listeners. getData
 * reads the four inputs back into a new DeliveryList.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsData;

public class CarLayout extends LinearLayout {

    @BindView(R.id.et_car_num)
    public EditText etCarNum;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_id_num)
    public EditText etIdNum;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.btn_del)
    public Button btnDel;
    public Context context;
    public int position;
    public ReApplyTakeGoodsData.DataBean.DeliveryList data;
    public OnClickCarAdd addListener;
    public OnClickCarDel delListener;

    public CarLayout(Context context, ReApplyTakeGoodsData.DataBean.DeliveryList data, int position, OnClickCarAdd addListener, OnClickCarDel delListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_take_car, this, true);
        this.context = context;
        this.position = position;
        this.data = data;
        this.addListener = addListener;
        this.delListener = delListener;
        // Binding has to follow the inflate, since the views are looked up among this layout's
        // children; setupViews then relies on the bound fields.
        ButterKnife.bind(this);
        setupViews();
    }

    public final void setupViews() {
        // Only the row at position 0 hides its delete button, so it cannot be removed. This is
        // decided once here, and a later setPosition does not change the visibility.
        if (position == 0) {
            btnDel.setVisibility(GONE);
        } else {
            btnDel.setVisibility(VISIBLE);
        }
        // With null data the inputs keep the layout's initial text.
        if (data != null) {
            etCarNum.setText(data.getVehicle());
            etName.setText(data.getName());
            etPhone.setText(data.getMobile());
            etIdNum.setText(data.getIdentity());
        }
        btnAdd.setOnClickListener(this::onAddClick);
        btnDel.setOnClickListener(this::onDelClick);
    }

    public ReApplyTakeGoodsData.DataBean.DeliveryList getData() {
        String carNum = etCarNum.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String idNum = etIdNum.getText().toString();
        carNum = TextUtils.isEmpty(carNum) ? "" : carNum;
        name = TextUtils.isEmpty(name) ? "" : name;
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        idNum = TextUtils.isEmpty(idNum) ? "" : idNum;

        // Replaces data with a fresh object holding only the four input values, so other
        // properties of the object passed to the constructor are not carried over; empty inputs
        // come out as empty strings.
        data = new ReApplyTakeGoodsData.DataBean.DeliveryList();
        data.setVehicle(carNum);
        data.setName(name);
        data.setMobile(phone);
        data.setIdentity(idNum);
        return data;
    }

    private void onAddClick(View view) {
        addListener.onAdd();
    }

    private void onDelClick(View view) {
        // Reports the position held at click time, not the one at construction, so setPosition
        // changes what the listener receives.
        delListener.onDelete(position);
    }

    public interface OnClickCarAdd {
        void onAdd();
    }

    public interface OnClickCarDel {
        void onDelete(int position);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
