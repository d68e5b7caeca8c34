/*
 * Holds an API key, an API secret and two product lists, with Gson field names for JSON, and
 * passes them between Android components as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package library.cdpdata.com.cdplibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckUserModel extends BaseModel implements Parcelable {

    @SerializedName("apiKey")
    public String apiKey;

    @SerializedName("apiSecret")
    public String apiSecret;

    @SerializedName("interfaceProductOne")
    public ArrayList<InterfaceProduct> interfaceProductOne;

    @SerializedName("interfaceProductTwo")
    public ArrayList<InterfaceProduct> interfaceProductTwo;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiKey);
        dest.writeString(this.apiSecret);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(interfaceProductOne);
        dest.writeTypedList(interfaceProductTwo);
    }

    public CheckUserModel() {
    }

    /**
     * Reads the two strings and then the two lists in write order; swapping any pair would put
     * values into the wrong fields.
     */
    public CheckUserModel(Parcel in) {
        this.apiKey = in.readString();
        this.apiSecret = in.readString();
        this.interfaceProductOne = in.createTypedArrayList(InterfaceProduct.CREATOR);
        this.interfaceProductTwo = in.createTypedArrayList(InterfaceProduct.CREATOR);
    }

    public static final Parcelable.Creator<CheckUserModel> CREATOR = new Parcelable.Creator<CheckUserModel>() {
        @Override
        public CheckUserModel createFromParcel(Parcel source) {
            return new CheckUserModel(source);
        }

        @Override
        public CheckUserModel[] newArray(int size) {
            return new CheckUserModel[size];
        }
    };
}
