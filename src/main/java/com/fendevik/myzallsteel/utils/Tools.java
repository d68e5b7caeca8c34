/*
 * Static helpers for an Android app: login and identity gates, picker dialogs, countdown text,
 * phone dialing, and small conversions and fixed option lists. Login state and role are read from
 * two KvUtils keys: a non-empty user token means logged in, and a non-zero role means identified.
 * The gate methods show a toast and start the login or identity screen when those checks fail.
 * Each picker method hides the keyboard, preselects from the target TextView's current text, and
 * on confirm writes the chosen label to the text and often an id to the tag. Many methods cast the
 * Context to AppCompatActivity, so callers must pass an activity of that type.
 */
package com.fendevik.myzallsteel.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CityJsonBean;
import com.fendevik.myzallsteel.entity.PickerData;
import com.fendevik.myzallsteel.entity.QueryBuzTypeData;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.listenter.OnTimePickerClickListener;
import com.fendevik.myzallsteel.view.ui.listenter.OptionSelectListenter;
import com.fendevik.myzallsteel.view.ui.listenter.SearchEmptyListener;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 包含工具类函数
 */

public class Tools {

    /**
     * Builds a new mutable list on every call, so a caller can edit its copy without changing what
     * later calls return; the order of the five labels is the display order.
     */
    public static List<String> getSteelTypes() {
        List<String> list = new ArrayList<>();
        list.add("螺纹钢");
        list.add("热轧");
        list.add("中板");
        list.add("唐山钢坯");
        list.add("冷轧");
        return list;
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideKeyboard(Context activity) {
        // The window token comes from the activity's decor view, so the context must be an
        // AppCompatActivity or the cast throws ClassCastException; a null service just makes the
        // call do nothing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(((AppCompatActivity) activity).getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 检测是否登录
     *
     * @return
     */
    public static boolean checkLogin(Context context) {
        // Login is judged only by a non-empty stored token (see isLoggedIn); on failure it also
        // opens the login screen, so callers should stop their own flow when this returns false.
        if (!Tools.isLoggedIn(context)) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测是否已认证
     *
     * @return
     */
    public static boolean checkIdentity(Context context) {
        // Role 0 means not identified, the same key and rule as isIdentified; a false result has
        // already shown a toast and launched the identity selection screen.
        if (KvUtils.getInt(context, "com.fendevik.myzallsteel.role") == 0) {
            Toast.makeText(context, "请先认证", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, SelectIdentityActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /***
     * 判断网络是否可用
     *
     * @return 网络可用true  网络不可用false
     */
    public static boolean isNetworkAvailable(Context pContext) {
        // Stays false unless an active network reports itself available; a null context, a missing
        // service or any exception thrown while querying all yield false.
        boolean flag = false;
        try {
            if (pContext == null) {
                return false;
            }
            // The application context is used for the system service lookup, so an activity
            // context passed in is not held by the manager.
            ConnectivityManager manager = (ConnectivityManager) pContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            // Only the currently active network is checked, so a device with a network that is
            // connected but not active still counts as unavailable.
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()) {
                flag = true;
            }
        } catch (Exception ignored) {
        }
        return flag;
    }

    /**
     * 判断手机是否安装了QQ
     */
    public static boolean isQqInstalled(Context context) {
        // Scans the full installed package list and compares each name, lowercased with the
        // English locale, to one fixed package name; the first match returns true.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null list and a list with no match both fall through to false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断手机是否安装了微信
     */
    public static boolean isWechatInstalled(Context context) {
        // Same scan as isQqInstalled but against a different fixed package name; it costs a full
        // package list query on each call.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 拨打客服热线
     *
     * @param context
     * @param pop
     * @param view
     */
    public static void callServiceHotline(Context context, PopupWindow pop, View view) {
        // Delegates to callPhone with a fixed number and title, then dismisses the popup right
        // away, whether or not the dial dialog or permission request was shown.
        callPhone(context, "021-55501234", "客服热线");
        pop.dismiss();
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     * @param title
     */
    public static void callPhone(Context context, String phone, String title) {
        // Without CALL_PHONE it only explains and requests the permission with request code 666
        // and does not dial; the caller has to invoke this again after the grant, since nothing
        // here resumes the call.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
            new PermissionsPop(context).show("拨打电话权限使用说明:", "用于联系客服、联系卖家等场景");
            // The permission request needs an activity, so the context is cast to
            // AppCompatActivity here.
            EasyPermissions.requestPermissions((AppCompatActivity) context, "请授予相关权限才能正常运行", 666, Manifest.permission.CALL_PHONE);
        } else {
            // An empty or null number stops after a toast and shows no dialog.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(context, "手机号为空,请联系管理员");
                return;
            }
            try {
                // The number is shown in a confirm dialog; dialing happens only in onConfirm, so
                // cancelling leaves nothing to undo.
                new MyConfirmDialog(context, phone, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL with a tel: URI opens a dialer with the number filled in
                        // rather than placing the call directly.
                        Uri uri = Uri.parse("tel:" + phone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        // NEW_TASK lets the intent start even when the context is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // If no app handles the dial intent, the exception is logged and a
                            // toast tells the user, instead of crashing.
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            LogUtils.log(ex.toString());
                            Toast.makeText(context, "抱歉，未找到打电话的应用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Cancel needs no action because nothing was started before confirmation.
                    @Override
                    public void onCancel() {

                    }
                }).setTitleText(TextUtils.isEmpty(title) ? "拨打电话" : title).setConfirmText("呼叫").show();
            } catch (Exception e) {
                // Any exception from building or showing the dialog is only logged, so the user
                // sees nothing in that case.
                LogUtils.log(e.toString());
            }
        }
    }

    /**
     * 获取城市数据
     *
     * @param result
     * @return
     */
    public static ArrayList<CityJsonBean> parseCityJson(String result) {//Gson 解析
        // Returns what was parsed before any error: a bad element stops the loop and keeps earlier
        // cities, while input that is not a JSON array gives an empty list, never null.
        ArrayList<CityJsonBean> cityList = new ArrayList<>();
        try {
            // The input must be a JSON array of objects; a non-object element makes optJSONObject
            // return null, and the following toString throws, which ends parsing at that index.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is re-serialized and handed to Gson, so field mapping follows
                // CityJsonBean's declared fields.
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                cityList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * 设置支付倒计时
     *
     * @param context
     * @param tvTitle
     * @param seconds
     */
    public static void setSecondsDuration(Context context, TextView tvTitle, int seconds) {
        // Hours default to "0" so the text always shows all three units, even under an hour.
        String hour = "0";
        String minute;
        String second;
        // Under 60 seconds only seconds are set; a negative value also takes this branch and is
        // shown as negative seconds.
        if (seconds < 60) {
            second = "" + seconds;
            minute = "0";
        } else if (seconds > 60 && seconds < 60 * 60) {
            minute = "" + (seconds / 60);
            second = "" + (seconds % 60);
        } else {
            // Example: 3725 seconds gives 3725/3600 = 1 hour, remainder 125, so 125/60 = 2 minutes
            // and 125%60 = 5 seconds.
            hour = "" + (seconds / 3600);
            int tempMint = (seconds % 3600);
            minute = "" + (tempMint / 60);
            second = "" + (tempMint % 60);
        }
        // Clears the view first because each part is added with append; without this, repeated
        // ticks would pile up text.
        tvTitle.setText("");
        SpannableString spHour = new SpannableString(hour);
        // Each number gets colour, bold and 1.4x size spans over its full length, while the unit
        // characters between numbers stay plain.
        spHour.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spHour.setSpan(new StyleSpan(Typeface.BOLD), 0, hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spHour.setSpan(new RelativeSizeSpan(1.4f), 0, hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spHour);
        tvTitle.append(new SpannableString("时"));
        SpannableString spMinute = new SpannableString(minute);
        spMinute.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, minute.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spMinute.setSpan(new StyleSpan(Typeface.BOLD), 0, minute.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spMinute.setSpan(new RelativeSizeSpan(1.4f), 0, minute.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spMinute);
        tvTitle.append(new SpannableString("分"));
        SpannableString spSecond = new SpannableString(second);
        spSecond.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spSecond.setSpan(new StyleSpan(Typeface.BOLD), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spSecond.setSpan(new RelativeSizeSpan(1.4f), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spSecond);
        tvTitle.append(new SpannableString("秒"));
    }

    /**
     * 设置锁定时倒计时
     *
     * @param context
     * @param tvTitle
     * @param seconds
     */
    public static void setLockedDuration(Context context, TextView tvTitle, long seconds) {
        // Same hour, minute and second split as setSecondsDuration, using long so large durations
        // do not overflow int.
        String hour = "0";
        String minute;
        String second;
        if (seconds < 60) {
            second = "" + seconds;
            minute = "0";
        } else if (seconds > 60 && seconds < 60 * 60) {
            minute = "" + (seconds / 60);
            second = "" + (seconds % 60);
        } else {
            hour = "" + (seconds / 3600);
            long tempMint = (seconds % 3600);
            minute = "" + (tempMint / 60);
            second = "" + (tempMint % 60);
        }
        // setText writes the leading message and replaces any earlier content, so the appends
        // below build on a fresh line on each call.
        tvTitle.setText("已为您锁货");
        SpannableString spHour = new SpannableString(hour);
        // Numbers here get only the colour span, with no bold or size change, unlike
        // setSecondsDuration.
        spHour.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spHour);
        tvTitle.append(new SpannableString("时"));
        SpannableString spMinute = new SpannableString(minute);
        spMinute.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, minute.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spMinute);
        tvTitle.append(new SpannableString("分"));
        SpannableString spSecond = new SpannableString(second);
        spSecond.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(spSecond);
        tvTitle.append(new SpannableString("秒"));
        // The closing payment reminder is added after the seconds unit so it always ends the line.
        tvTitle.append(new SpannableString("，为保证钢材时价，请您及时付款！"));
    }

    /**
     * 显示钢价地图权限实现
     *
     * @param context
     */
    public static void showPriceMapPermissionPopup(Context context) {
        // Inflated with a null parent, so the layout's own root size is replaced by the popup's
        // MATCH_PARENT size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_price_map_permission, null);
        // The final true makes the popup focusable, so it takes touches and back presses while it
        // is shown.
        final PopupWindow mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setTouchable(true);
        // A background drawable is set so touches outside the content and the back key can dismiss
        // the popup.
        mPop.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.translucent));
        // Tapping the full-screen root area dismisses the popup, which acts as tapping the dimmed
        // backdrop.
        contentView.findViewById(R.id.rl_pop_main).setOnClickListener(view -> Tools.dismissOnTouch(mPop, view));
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> Tools.dismissOnClose(mPop, view));
        // The open icon dials the service line through callServiceHotline, which also dismisses
        // this popup.
        contentView.findViewById(R.id.iv_open).setOnClickListener(view -> Tools.callServiceHotline(context, mPop, view));
        // Anchors to the first child of the activity's content view and centres the popup there,
        // so the context must be an AppCompatActivity with content already set.
        mPop.showAtLocation(((ViewGroup) (((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))).getChildAt(0), Gravity.CENTER, 0, 0);
        // Set after showing the popup, so it may only take effect once the popup is updated or
        // shown again.
        mPop.setOutsideTouchable(true);
    }

    /**
     * 城市选择器
     *
     * @param context
     * @param tv
     * @param cityItems
     * @param districtItems
     */
    public static void showCityPicker(Context context, TextView tv, ArrayList<CityJsonBean> cityItems, ArrayList<ArrayList<String>> districtItems) {
        // Hides the soft keyboard first so the bottom picker is not covered by it.
        hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityItems.get(options1).getPickerViewText()
                        + " "
                        + districtItems.get(options1).get(option2);
                // The tag stores "city,district" joined by a comma for callers to split, while the
                // visible text joins the same parts with a space.
                tv.setTag(cityItems.get(options1).getPickerViewText() + "," + districtItems.get(options1).get(option2));
                tv.setText(tx);
            }
        }).setTitleText("城市选择")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // districtItems must line up with cityItems by index, since district lists are fetched by
        // the selected city position.
        pvOptions.setPicker(cityItems, districtItems);
        pvOptions.show();
    }

    /**
     * Three-level variant: streetItems is indexed by city, then district, matching the nesting of
     * the two lists before it.
     */
    public static void showThreeLevelCityPicker(Context context, TextView tv, ArrayList<CityJsonBean> cityItems, ArrayList<ArrayList<String>> districtItems, ArrayList<ArrayList<ArrayList<String>>> streetItems) {
        hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityItems.get(options1).getPickerViewText()
                        + districtItems.get(options1).get(option2)
                        + streetItems.get(options1).get(option2).get(options3);
                // Visible text joins the three names with no separator, while the tag joins them
                // with commas, for example "A,B,C", so read the tag for the parts.
                tv.setTag(cityItems.get(options1).getPickerViewText() + "," + districtItems.get(options1).get(option2) + "," + streetItems.get(options1).get(option2).get(options3));
                tv.setText(tx);
            }
        }).setTitleText("城市选择")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Passing three levels makes the picker show three linked columns; mismatched list sizes
        // cause index errors in the selection callback.
        pvOptions.setPicker(cityItems, districtItems, streetItems);
        pvOptions.show();
    }

    /**
     * 日期选择
     *
     * @param context
     * @param tv
     */
    public static void showDatePicker(Context context, TextView tv) {
        // Keyboard is hidden before building the picker so the wheel is fully visible.
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        // A non-empty field is parsed as yyyy-MM-dd so the wheel opens on the date already chosen;
        // an empty field opens on today.
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM-dd"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the time of day stays
        // at the current time.
        startDate.set(1900, 0, 1);
        // Setting the end to its own year, month and day leaves it at today, so future dates
        // cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // The selected date is written back in the same yyyy-MM-dd format used to parse it, so
        // reopening the picker restores it.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Shown inside the activity's content view, set by setDecorView above, so the context must
        // be an AppCompatActivity.
        pvTime.show();
    }

    /**
     * Same range (1 January 1900 to today) and format as showDatePicker, plus a listener call
     * after the text is updated.
     */
    public static void showDatePickerWithCallback(Context context, TextView tv, OnTimePickerClickListener onTimePickerClickListener) {
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        // The field text must be in yyyy-MM-dd for the preselect to parse.
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM-dd"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        // End date is today, so the newest date on the wheel is the current day.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM-dd"));
                // Runs after setText, so a listener reading the TextView sees the new date.
                onTimePickerClickListener.onTimePickerClick();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 日期选择（从2018年开始）
     *
     * @param context
     * @param tv
     */
    public static void showDatePickerFrom2018(Context context, TextView tv, OnTimePickerClickListener onTimePickerClickListener) {
        // Same flow as showDatePickerWithCallback but the earliest selectable date is later.
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM-dd"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Zero-based month: (2018, 0, 1) is 1 January 2018.
        startDate.set(2018, 0, 1);
        // The end date stays at today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM-dd"));
                // The listener runs after the field holds the new date.
                onTimePickerClickListener.onTimePickerClick();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 日期选择（到2025）
     *
     * @param context
     * @param tv
     */
    public static void showDatePickerUntil2025(Context context, TextView tv) {
        // Unlike the other date pickers, the range starts today and runs forward.
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM-dd"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Resets the start to its own date, which leaves it at today with the current time.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // Months are zero-based, so 12 - 1 = 11 is December, making the last pickable day 30
        // December 2025.
        endDate.set(2025, 12 - 1, 30);
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // No callback here; callers must read the TextView after the picker closes.
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 日期时间选择器
     *
     * @param context
     * @param tv
     * @param onTimePickerClickListener
     */
    public static void showDateTimePicker(Context context, TextView tv, OnTimePickerClickListener onTimePickerClickListener) {
        // The field is read and written as yyyy-MM-dd HH:mm, so a date-only value in the TextView
        // would not match this pattern.
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM-dd HH:mm"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Range runs from 1 January 2018 to today; the end keeps the current time of day.
        startDate.set(2018, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes date and time to minute precision, then notifies the listener.
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM-dd HH:mm"));
                onTimePickerClickListener.onTimePickerClick();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 月份选择（从2018年开始）
     *
     * @param context
     * @param tv
     */
    public static void showMonthPicker(Context context, TextView tv) {
        // Uses the yyyy-MM pattern for both parsing and output, so the field holds a month such as
        // 2020-03.
        hideKeyboard(context);
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            selectedDate.setTime(DateUtils.parseDateWithPattern(tv.getText().toString(), "yyyy-MM"));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Range is January 2018 through the current month.
        startDate.set(2018, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept in the text; the day is dropped.
                tv.setText(DateUtils.formatDateWith(date, "yyyy-MM"));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 计算百分比
     *
     * @param numerator
     * @param denominator
     * @return
     */
    public static float calculatePercent(String numerator, String denominator) {
        // Empty or null inputs return 0 rather than throwing.
        float result = 0.00f;
        if (TextUtils.isEmpty(numerator) || TextUtils.isEmpty(denominator)) {
            return result;
        }
        // Non-numeric text throws NumberFormatException and a zero denominator throws
        // ArithmeticException, since neither is caught.
        BigDecimal a = new BigDecimal(numerator);
        BigDecimal b = new BigDecimal(denominator);
        // Divides to four decimal places with half-up rounding, then scales to a percent: "1" over
        // "3" gives 0.3333, then 33.33 (as a float, so close to but maybe not exactly 33.33).
        result = a.divide(b, 4, RoundingMode.HALF_UP).floatValue() * 100;
        return result;
    }

    /**
     * 业务类型选择
     *
     * @param context
     * @param tv
     * @param items
     */
    public static void showBusinessTypePicker(Context context, TextView tv, List<QueryBuzTypeData.DataEntity> items) {
        // Keyboard is hidden so the picker wheel is not covered.
        hideKeyboard(context);
        // Preselects the first item whose label equals the field text; with no match, or an empty
        // list, the index stays 0.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPickerViewText().equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = items.get(options1).getPickerViewText();
                // The tag holds the business type id, so callers read the tag for the id and the
                // text for the label.
                tv.setTag(items.get(options1).getBuzTypeId());
                tv.setText(tx);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setSelectOptions(index)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Single-level picker; only options1 is meaningful in the callback.
        pvOptions.setPicker(items);
        pvOptions.show();
    }


    /**
     * 字符串类型选择
     *
     * @param context
     * @param tv
     * @param items
     */
    public static void showStringPicker(Context context, TextView tv, List<String> items) {
        // Keyboard hidden first, as in the other pickers.
        hideKeyboard(context);
        // Preselect index is the first exact match of the current text, else 0; duplicates resolve
        // to the first occurrence.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = items.get(options1);
                // Only the text is set; no tag is written, unlike the PickerData pickers.
                tv.setText(tx);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setSelectOptions(index)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // A single list gives one wheel column.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * 复制到系统剪切板
     *
     * @param content
     * @param context
     */
    public static void copyToClipboard(String content, Context context) {
        // Replaces the current primary clip with plain text that has a null label; the service is
        // not null-checked.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * 字符串类型选择
     *
     * @param context
     * @param tv
     * @param items
     */
    public static void showStringPickerWithCallback(Context context, TextView tv, List<String> items, OptionSelectListenter onOptionSelectListenter) {
        // Same as showStringPicker, but notifies a listener after the text changes.
        hideKeyboard(context);
        // Index falls back to 0 when the field text matches no item.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = items.get(options1);
                tv.setText(tx);
                // Called after setText so the listener sees the updated field.
                onOptionSelectListenter.onOptionSelected();
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setSelectOptions(index)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Single-column wheel of the given strings.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * dp转px 获取dp所对应的px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        // density is the dp-to-px scale factor of the current display.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * PickerData 选择
     *
     * @param context
     * @param tv
     * @param items
     */
    public static void showPickerDataPicker(Context context, TextView tv, List<PickerData> items) {
        // Hides the keyboard before showing the picker.
        hideKeyboard(context);
        // Preselects the first item whose label equals the field text, defaulting to 0.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPickerViewText().equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = items.get(options1).getPickerViewText();
                // Stores the item's id as the tag, so callers read the tag for the id and the text
                // for the name.
                tv.setTag(items.get(options1).getId());
                tv.setText(tx);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setSelectOptions(index)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Single-column picker over the given items.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * 获取当前日期
     *
     * @param format 格式
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatCurrentDate(String format) {
        // Uses the default locale and the device time zone; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * PickerData 选择回调
     *
     * @param context
     * @param tv
     * @param items
     */
    public static void showPickerDataPickerWithCallback(Context context, TextView tv, List<PickerData> items, OptionSelectListenter onOptionSelectListenter) {
        // Same as showPickerDataPicker, plus a listener call after selection.
        hideKeyboard(context);
        // Index defaults to 0 when no label matches the current text.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPickerViewText().equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = items.get(options1).getPickerViewText();
                // Tag is set before the text and before the listener, so the listener can read
                // both.
                tv.setTag(items.get(options1).getId());
                tv.setText(tx);
                // Runs last, after the tag and text are updated.
                onOptionSelectListenter.onOptionSelected();
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setSelectOptions(index)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setOutSideColor(0x66000000)
                .setDecorView((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Single-column wheel over the given items.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public static void showKeyboard(EditText editText) {
        // The input method service is not null-checked here, unlike hideKeyboard; the EditText
        // usually needs focus for the keyboard to appear.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 得到app目录
     *
     * @return app目录路径
     */
    public static String getAppDirPath() {
        // The path is built under external storage root on each call; every branch below returns
        // this same path string.
        String storeDir = Environment.getExternalStorageDirectory().getPath() + "/fendevik";
        String dir;
        File f = new File(storeDir);
        // An existing plain file at that path is deleted but no directory is created in its place
        // during this call.
        if (f.exists()) {
            //目录已经存在，如果不是文件夹，先删除
            if (!f.isDirectory()) {
                f.delete();
                dir = storeDir;
            } else {
                dir = storeDir;
            }
        } else {
            // mkdir creates only the last path segment, so a missing parent makes it fail.
            if (f.mkdir()) {
                dir = storeDir;
            } else {
                dir = storeDir;
                //文件夹创建失败
                LogUtils.log("create bank steel dir fail.");
            }
        }
        // The returned path is the same whether or not the directory exists.
        return dir;
    }

    /**
     * 引导用户到当前软件的设置中去
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        // Opens this app's details screen in system settings, where the user can grant permissions
        // by hand.
        Intent intent = new Intent();
        // NEW_TASK allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<this app's package name>, which the settings screen
        // uses to pick the app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // If no activity handles the action, startActivity throws, since nothing is caught here.
        context.startActivity(intent);
    }

    /**
     * 设置空布局
     *
     * @return
     */
    public static View getEmptyView(Context context) {
        // Inflated with a null parent, so the attach flag has no effect and the layout's own root
        // view is returned for the caller to attach.
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_empty, null, true);
    }

    /**
     * 设置空布局
     *
     * @return
     */
    public static View getEmptyViewWithText(Context context, String text) {
        // Same layout as getEmptyView, but with the message view filled in from the text argument.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_empty, null, true);
        // The layout must contain a tv_empty view; otherwise setText below throws
        // NullPointerException.
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(text);
        return view;
    }

    /**
     * 获取LinkedHashMap key的下标
     *
     * @param mLinkedHashMap linkedHashMap
     * @param key            key
     * @return 返回key对应的下表
     */
    public static int indexOfKey(LinkedHashMap<String, String> mLinkedHashMap, String key) {
        // Copies the keys in insertion order so the position can be found; this is linear time in
        // the map size.
        List<String> keys = new ArrayList<>();
        keys.addAll(mLinkedHashMap.keySet());
        // Returns -1 when the key is missing; for keys a, b, c, looking up "b" gives 1.
        return keys.indexOf(key);
    }

    /**
     * 币种列表
     *
     * @return
     */
    public static List<String> getCurrencyList() {
        // Returns a new mutable list on each call, in display order.
        List<String> list = new ArrayList<>();
        list.add("人民币");
        list.add("美元");
        list.add("港币");
        return list;
    }

    /**
     * 获取加工类型
     *
     * @return
     */
    public static List<PickerData> getCuttingTypes() {
        // Ids are numeric strings "1" to "3" that getPickerNameById parses back to ints.
        List<PickerData> list = new ArrayList<>();
        list.add(new PickerData("1", "纵剪"));
        list.add(new PickerData("2", "开平"));
        list.add(new PickerData("3", "其他方式"));
        return list;
    }

    /**
     * 获得名称
     *
     * @param id
     * @return
     */
    public static String getPickerNameById(int id) {
        // Rebuilds the cutting type list on each call and searches it linearly.
        List<PickerData> pickerDataList = getCuttingTypes();
        // An id with no match returns the empty string, not null.
        String name = "";
        for (PickerData pickerData : pickerDataList) {
            // Compares parsed int ids, so id 2 returns the second entry's name.
            if (Integer.parseInt(pickerData.getId()) == id) {
                name = pickerData.getName();
                break;
            }
        }
        return name;
    }

    /**
     * 屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Uses the resources' display metrics, which may exclude system bars depending on the
        // device.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕的高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Height in pixels from the same display metrics as getScreenWidth.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 手机号码隐私化处理
     *
     * @param mobile
     * @return
     */
    public static String maskPhoneNumber(String mobile) {
        // Masks the middle four digits of each 11-digit run: "12345678901" becomes "123****8901";
        // shorter digit strings are returned unchanged and a null input throws
        // NullPointerException.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 返回时间戳
     *
     * @return
     */
    public static String getTimestamp() {
        // Milliseconds since the epoch, as a decimal string.
        return System.currentTimeMillis() + "";
    }

    /**
     * 获取屏幕坐标
     *
     * @param view
     * @return
     */
    public static PointF getScreenLocation(View view) {
        // getLocationOnScreen fills index 0 with x and index 1 with y in screen pixels.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Converted to float coordinates; the view must be laid out for non-zero values.
        return new PointF(location[0], location[1]);
    }

    /**
     * 获取搜索空布局
     *
     * @param context
     * @param emptyTip
     * @return
     */
    public static View getSearchEmptyView(Context context, String emptyTip) {
        // Uses a separate search-empty layout; tv_empty must exist in it.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_search_empty, null, true);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyTip);
        return view;
    }

    /**
     * 获取搜索空布局带重新加载
     *
     * @param context       上下文
     * @param emptyTip      文案
     * @param searchEmptyListener 监听
     * @return 空布局view
     */
    public static View getSearchEmptyViewWithReload(Context context, String emptyTip, SearchEmptyListener searchEmptyListener) {
        // Same layout as getSearchEmptyView, plus a reload button wired to the listener.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_search_empty, null, true);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyTip);
        Button btnReload = view.findViewById(R.id.btn_reload_search);
        // The click goes through invokeReload, which calls the listener; a null listener would
        // throw on click, not here.
        btnReload.setOnClickListener(view1 -> invokeReload(searchEmptyListener, view1));
        return view;
    }

    /**
     * Calls the listener's onSearchEmpty each time the reload button is clicked.
     */
    public static void invokeReload(SearchEmptyListener searchEmptyListener, View view1) {
        searchEmptyListener.onSearchEmpty();
    }

    /**
     * 返回状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the status bar height through reflection on the platform's internal dimen class
        // and resolves it to pixels through the context's resources.
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        // -1 is the result whenever any reflection step fails.
        int x = 0, statusBarHeight = -1;
        try {
            // Any failure in these lookups, such as a missing class or field or access being
            // denied, is caught below and gives -1.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The field holds a resource id, not a size, so it must be turned into pixels by
            // getDimensionPixelSize.
            x = (Integer) field.get(obj);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so this always returns -1.
        return statusBarHeight;
    }

    /**
     * 获取装货区域类型选择
     *
     * @param areaType 区域类型
     * @return
     */
    public static List<PickerData> getDeliveryTypes(int areaType) {
        // Ids are not list positions: area type 1 gives ids 1, 2, 3, while any other area type
        // gives only ids 1 and 3.
        List<PickerData> list = new ArrayList<>();
        list.add(new PickerData("1", "凭车船号提货"));
        // Only area type 1 offers the option with id "2".
        if (areaType == 1) {
            list.add(new PickerData("2", "直接过户"));
        }
        list.add(new PickerData("3", "凭身份证提货"));
        return list;
    }

    /**
     * 空布局--专题布局
     *
     * @param context
     * @return
     */
    public static View getTopicEmptyView(Context context) {
        // Inflated with a null parent, so the caller attaches the returned root.
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_topic_empty, null, true);
    }

    /**
     * New mutable list on each call; the order of the six labels is the display order.
     */
    public static List<String> getIndexNames() {
        List<String> list = new ArrayList<>();
        list.add("PMI");
        list.add("生产指数");
        list.add("新订单指数");
        list.add("产成品库存指数");
        list.add("原材料库存指数");
        list.add("新出口订单指数");
        return list;
    }

    /**
     * 判断列表是否为空
     *
     * @param list 数据列表
     * @return 为空返回true
     */
    public static boolean isListEmpty(List list) {
        // Null and zero size both count as empty.
        return list == null || list.size() <= 0;

    }

    /**
     * 判断用户是否已经登录
     *
     * @param context 上下文
     * @return 是返回true
     */
    public static boolean isLoggedIn(Context context) {
        // Uses the same token key that checkLogin relies on through this method; an empty or
        // missing token means logged out.
        return !TextUtils.isEmpty(KvUtils.getString(context, "com.fendevik.myzallsteel.userToken"));
    }

    /**
     * 是否已经认证
     *
     * @param context
     * @return
     */
    public static boolean isIdentified(Context context) {
        // Role 0 means not identified; any other value, negative included, counts as identified.
        return KvUtils.getInt(context, "com.fendevik.myzallsteel.role") != 0;
    }

    /**
     * 校验是否位正整数
     *
     * @param str 字符串
     * @return true-是正整数，false-不是正整数
     */
    public static boolean isPositiveInteger(String str) {
        // Accepts an optional leading plus sign and no leading zeros: "+5" and "12" pass, while
        // "0", "05", "-3" and "" fail; a null input throws NullPointerException.
        return Pattern.compile("^\\+?[1-9][0-9]*$").matcher(str).matches();
    }

    /**
     * 关闭弹窗
     *
     * @param mPop 弹窗
     * @param view view
     */
    public static void dismissOnTouch(PopupWindow mPop, View view) {
        // The clicked view is not used; the popup is dismissed whatever was tapped.
        mPop.dismiss();
    }

    /**
     * Dismisses the popup; used for the close icon in showPriceMapPermissionPopup.
     */
    public static void dismissOnClose(PopupWindow mPop, View view) {
        mPop.dismiss();
    }

    /**
     * 根据网络请求相应码返回回应话
     *
     * @param code 网络请求响应码
     * @return 回应语
     */
    public static String getNetworkErrorMessage(int code) {
        // 200 returns the empty string, so callers can treat an empty message as success.
        String message = "";
        if (code == 200) {
            return message;
        } else if (code == 404) {
            return "网络异常404啦";
        } else if (code == 503) {
            return "连接超时503啦";
        } else if (code == 500) {
            return "连接异常500啦";
        } else {
            // Any code not listed above, including other 2xx codes, gets the generic service
            // message.
            return "服务暂时不给力";
        }

    }

    /**
     * 校验小数的合法性
     *
     * @param str 待校验字符串
     * @return true合法，false不合法
     */
    public static boolean isValidDecimal(String str) {
        // Requires digits, optionally followed by one or two decimals: "12", "12.5" and "12.50"
        // pass, "12.505", ".50", "12." and "-1" fail. Null throws NullPointerException.
        return Pattern.compile("^[0-9]+(\\.[0-9]{1,2})?$").matcher(str).matches();
    }
}
