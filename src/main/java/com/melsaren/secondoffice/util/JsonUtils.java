/*
 * Reads single top-level fields from a JSON object text with org.json, returning a default value
 * instead of throwing on bad input. It also converts between JSON and objects with Gson. The field
 * readers parse the whole text again on every call.
 */
package com.melsaren.secondoffice.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils<T> {

	/**
	 * 获取Json中"data"对应的字符串
	 * @param mJson
	 * @return
	 */
	public static String getData(String mJson) {
		String response = "";
		try {
			// Android's getString coerces non-string values, so a nested object comes back as its
			// JSON text: {"data":{"id":1}} gives {"id":1}. A missing key or invalid JSON gives an
			// empty string.
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString("data");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}

	/**
	 * Same as getData, but for any field name.
	 */
	public static String getStringField(String mJson, String mField) {
		String response = "";
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString(mField);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}

	public static String getCount(String mJson) {
		String response = "";
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString("count");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}

	/**
	 * 获取Json中"info"对应的字符串
	 * @param mJson
	 * @return
	 */
	public static String getInfo(String mJson) {
		String response;
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString("info");
		} catch (JSONException e1) {
			// Falls back to a fixed parse-error message instead of an empty string.
			response="数据解析异常";
			e1.printStackTrace();
		}
		return response;
	}
	
	/**
	 * 获取Json中"state"对应的整数
	 * @param mJson
	 * @return 解析失败时返回0
	 */
	public static int getState(String mJson) {
		int response = 0;
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			// getInt also accepts numeric strings, so "2" gives 2. A failure gives 0, the same as
			// a real state of 0.
			response = jsonObject.getInt("state");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}
	
	public static int getStatus(String mJson) {
		int response = 0;
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getInt("status");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}
	
	public static String getType(String mJson) {
		String response = "";
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString("type");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}
	
	public static String getUrl(String mJson) {
		String response = "";
		try {
			JSONObject jsonObject = new JSONObject(mJson);
			response = jsonObject.getString("url");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return response;
	}

	/**
	 * Json转换成对象
	 *
	 * @param <T>
	 */
	public static <T> T fromJsonToObject(String mJson, Class<T> mClazz) {
		T result = null;
		try {
			Gson gson = new Gson();
			// Returns null on malformed JSON, and also for empty input, which Gson reads as null.
			result = gson.fromJson(mJson, mClazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Json转换成List
	 *
	 * @param <T>
	 */
	public static <T> ArrayList<T> fromJsonToList(String mJson,
			Class<T> mClazz) {
		// Generics are erased, so the array is first parsed as plain JsonObjects and each element
		// is then bound to mClazz.
		ArrayList<T> list = new ArrayList<T>();
		Type type = new TypeToken<ArrayList<JsonObject>>() {
		}.getType();

		// mJson must be a JSON array of objects. Other shapes throw from Gson here; an empty text
		// or a JSON null gives null, and so an empty list.
		ArrayList<JsonObject> jsonObjects = new Gson().fromJson(mJson, type);
		if (jsonObjects == null) {
			return list;
		}

		for (JsonObject jsonObject : jsonObjects) {
			list.add(new Gson().fromJson(jsonObject, mClazz));
		}
		return list;
	}

	public static String toJson(Object obj) {
		String result = null;
		try {
			// Gson writes a null object as the text null.
			result = new Gson().toJson(obj);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}
}
