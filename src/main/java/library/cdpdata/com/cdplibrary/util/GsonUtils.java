/*
 * Parses JSON into a BaseModel whose type argument is a class chosen at runtime. It builds the
 * ParameterizedType by hand, because a plain Class value cannot express a generic type after
 * erasure.
 */
package library.cdpdata.com.cdplibrary.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class GsonUtils {
	public final Gson gson = new Gson();
	// 得到实体
	public BaseModel parseModel(String json,Class paramtype) {
		// For example, paramtype CheckUserModel.class gives BaseModel<CheckUserModel>, so Gson
		// reads fields typed by the type variable as CheckUserModel.
		ParameterizedType type = newParameterizedType(BaseModel.class, paramtype);
		return gson.fromJson(json,type);
	}

	public static final GsonUtils instance = new GsonUtils();

	public static GsonUtils getInstance() {
		return instance;
	}

	public static ParameterizedType newParameterizedType(final Class rawType, final Type... typeArguments) {
		return new ParameterizedType() {
			@Override
			public Type getOwnerType() {
				// A null owner marks the type as top-level, not nested.
				return null;
			}

			@Override
			public Type getRawType() {
				return rawType;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return typeArguments;
			}
		};
	}
}
