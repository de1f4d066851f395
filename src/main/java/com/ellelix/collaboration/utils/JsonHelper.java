/*
 * Wraps org.json calls so that callers see no exceptions. The put methods swallow any Throwable
 * and return the same object for chaining. The getters return "" or null for a missing key or a
 * value of the wrong type. parseJsonObject falls back to an empty object when the text is
 * malformed.
 */
package com.ellelix.collaboration.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	/**
	 * A failed put leaves the object unchanged, and the same instance is returned, so calls can be
	 * chained.
	 */
	public static JSONObject putString(JSONObject object, String key, String value) {
		try {
			object.put(key, value);
		} catch (Throwable t) {
		}
		return object;
	}

	/**
	 * A missing key yields "", so callers cannot tell a missing key from a stored empty string.
	 */
	public static String getString(JSONObject object, String key) {
		String value = "";
		try {
			value = object.getString(key);
		} catch (JSONException e) {
		}
		return value;
	}

	public static JSONObject putObject(JSONObject object, String key, Object value) {
		try {
			object.put(key, value);
		} catch (Throwable t) {
		}
		return object;
	}

	public static JSONObject putBoolean(JSONObject object, String key, boolean value) {
		try {
			object.put(key, value);
		} catch (Throwable t) {
		}
		return object;
	}

	public static JSONObject putJsonObject(JSONObject object, String key, JSONObject value) {
		try {
			object.put(key, value);
		} catch (Throwable t) {
		}
		return object;
	}

	public static JSONObject putJsonArray(JSONObject object, String key, JSONArray value) {
		try {
			object.put(key, value);
		} catch (Throwable t) {
		}
		return object;
	}

	/**
	 * Catching Exception also covers a null jsonObj, which yields null.
	 */
	public static Object getObject(JSONObject jsonObj, String key) {
		Object value = null;
		try {
			value = jsonObj.get(key);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Malformed text gives a new empty object, so the result can be read without a null check.
	 */
	public static JSONObject parseJsonObject(String jsonString) {
		JSONObject result;
		try {
			result = new JSONObject(jsonString);
		} catch (JSONException e) {
			result = new JSONObject();
		}
		return result;
	}

	/**
	 * An out-of-range index or an element that is not an object prints the stack trace and returns
	 * null.
	 */
	public static JSONObject getJsonObjectAt(JSONArray jsonArray, int index) {
		JSONObject jsonObject = null;
		try {
			jsonObject = jsonArray.getJSONObject(index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
