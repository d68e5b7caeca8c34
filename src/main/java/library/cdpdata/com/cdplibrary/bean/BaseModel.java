/*
 * Gson fills this wrapper from a reply and maps the "data" key onto the payload type.
 */
package library.cdpdata.com.cdplibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The vendor's reply envelope; data holds the payload (CheckUserModel for the key check).
 */
public class BaseModel<T> {

    @SerializedName("data")
    public T data;
}
