/*
 * A singleton entry point for a liveness check. init stores the context, obtains the three
 * Retrofit services, registers the default preferences with SPUtil and calls checkUser. checkUser
 * fetches an API key, a secret and product values asynchronously and writes them into static
 * Constant fields, and startLiveness later copies the key and secret into the Intent for
 * MotionLivenessActivity. init must run first because the other methods read apiUrlService and
 * preferences, and startLiveness should wait for checkUser's success callback so the credentials
 * are set.
 */
package library.cdpdata.com.cdplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sensetime.liveness.motion.MotionLivenessActivity;

import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.bean.InterfaceProduct;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.net.ApiUrlService;
import library.cdpdata.com.cdplibrary.net.FileApiUrlService;
import library.cdpdata.com.cdplibrary.net.HomeUrlService;
import library.cdpdata.com.cdplibrary.util.Constant;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.SPUtil;
import library.cdpdata.com.cdplibrary.util.Settings;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CDPDataApi {
    public static final CDPDataApi instance = new CDPDataApi();
    public static final String sensetimeDir = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    public static final String livenessDir = sensetimeDir + "interactive_liveness/";
    public SharedPreferences preferences;
    public HomeUrlService homeUrlService;
    public ApiUrlService apiUrlService;
    public FileApiUrlService fileApiUrlService;
    public Context context;

    public void init(Context context, String appKey,final CallBackListener callBackListener) {
        this.context = context;
        homeUrlService = HomeUrlService.getInstance();
        apiUrlService = ApiUrlService.getInstance();
        fileApiUrlService = FileApiUrlService.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SPUtil.setPreferences(preferences);
        checkUser(appKey,callBackListener);
    }

    public void startLiveness(final Activity activity, final Context context) {
        // Voice prompts default to on when no notice value has been stored.
        boolean isVoiceOpen = (boolean) SPUtil.getValue("notice",true);
        final Intent motionIntent = new Intent(activity, MotionLivenessActivity.class);
        motionIntent.putExtra(Constant.EXTRA_API_SECRET,Constant.apiSecret);
        motionIntent.putExtra(Constant.EXTRA_API_KEY,Constant.apiKey);
        motionIntent.putExtra("extra_difficulty", Settings.INSTANCE.getComplexityLevel(context,preferences));
        motionIntent.putExtra("extra_voice", isVoiceOpen);
        motionIntent.putExtra("extra_sequences",Settings.INSTANCE.getDetectTypes(context,preferences));
        // The result arrives in the given activity's onActivityResult with request code 0; the
        // context argument is used only for reading settings.
        activity.startActivityForResult(motionIntent,0);
    }

    public static CDPDataApi getInstance(){ return instance; }

    public void checkUser(String tempKey,final CallBackListener callBackListener){
        Call<ResponseBody> checkUserCall = apiUrlService.requestUrl(tempKey);
        checkUserCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls this for any HTTP reply, including error statuses. In that case
                // body() is null, and the resulting exception lands in the catch below as a server
                // error.
                try {
                    String jsonString = new String(response.body().bytes());
                    BaseModel<CheckUserModel> baseModel = GsonUtils.getInstance().parseModel(jsonString,CheckUserModel.class);
                    if (baseModel==null || baseModel.data ==null){
                        callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                        return;
                    }
                    // Both values are stored before the emptiness check, so an empty key or secret
                    // still overwrites the previous ones, and that case returns without calling
                    // either listener method.
                    Constant.apiSecret = baseModel.data.apiSecret;
                    Constant.apiKey = baseModel.data.apiKey;
                    if (TextUtils.isEmpty(baseModel.data.apiKey) || TextUtils.isEmpty(baseModel.data.apiSecret)){
                        return;
                    }
                    if (baseModel.data.interfaceProductOne == null && baseModel.data.interfaceProductTwo==null){
                        callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                        return;
                    }
                    // Success is reported before the loops below store the product values, so the
                    // listener cannot rely on them being updated yet.
                    callBackListener.onSuccess(jsonString);
                    if (baseModel.data.interfaceProductOne != null){
                        // Each id is matched separately. If a list repeats an id, its last entry
                        // wins, and an id absent from the list leaves its old value in place.
                        for (InterfaceProduct model : baseModel.data.interfaceProductOne) {
                            if (model.id == 1985)
                                Constant.productValue1985 = model.value;
                            if (model.id == 1882)
                                Constant.productValue1882 = model.value;
                            if (model.id == 2061)
                                Constant.productValue2061 = model.value;
                        }
                    }
                    if (baseModel.data.interfaceProductTwo != null){
                        for (InterfaceProduct model : baseModel.data.interfaceProductTwo) {
                            if (model.id == 1882)
                                Constant.extraProductValue1882 = model.value;
                            if (model.id == 2061)
                                Constant.extraProductValue2061 = model.value;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures arrive here, and the message passed on may be
                // null.
                callBackListener.onFailure(t.getMessage());
            }
        });
    }
}
