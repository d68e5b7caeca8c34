/*
 * Holds one product for Gson and for Parcel. Gson maps the "id" and "value" keys to the fields.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order, and
 * CREATOR is how Android rebuilds the object and its arrays from a Parcel.
 */
package library.cdpdata.com.cdplibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One product the key is entitled to: its id (1985, 1882, 2061) and the value the SDK keeps for it.
 */
public class InterfaceProduct implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("value")
    public String value;

    /**
     * The no-argument constructor lets the object be built empty and filled field by field.
     */
    public InterfaceProduct() {
    }

    public InterfaceProduct(Parcel in) {
        // Same order as writeToParcel.
        this.id = in.readInt();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.value);
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<InterfaceProduct> CREATOR = new Parcelable.Creator<InterfaceProduct>() {
        @Override
        public InterfaceProduct createFromParcel(Parcel source) {
            return new InterfaceProduct(source);
        }

        @Override
        public InterfaceProduct[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new InterfaceProduct[size];
        }
    };
}
