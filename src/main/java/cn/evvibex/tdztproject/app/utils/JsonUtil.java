/*
 * Classifies a string as a JSON object, a JSON array or neither by its first character alone,
 * without parsing the rest. Null or empty input gives JSON_TYPE_ERROR.
 */
package cn.evvibex.tdztproject.app.utils;

import android.text.TextUtils;

public class JsonUtil {
	//JSON类型的标志
	public enum JSON_TYPE {
		JSON_TYPE_OBJECT,// JSONObject类型 
		JSON_TYPE_ARRAY,// JsonArray类型 
		JSON_TYPE_ERROR
		// 不是JSON格式的字符串
	};

	private static String TAG = JsonUtil.class.getSimpleName();

	/**
	 * 判定Json的类型
	 */
	public static JSON_TYPE getJSONType(String str) {
		JSON_TYPE type = null;
		if (TextUtils.isEmpty(str)) {
			type = JSON_TYPE.JSON_TYPE_ERROR;
		} else{
			// Nothing is trimmed, so leading whitespace makes valid JSON come out as
			// JSON_TYPE_ERROR, while "{x" still counts as an object.
			char[] strChar = str.substring(0, 1).toCharArray();
			char firstChar = strChar[0];
			LogUtil.i(TAG," 获取第一个数值为："+"firstChar ="+firstChar);
			if (firstChar == '{') {
				type = JSON_TYPE.JSON_TYPE_OBJECT;
			} else {
				if (firstChar == '[') {
					type = JSON_TYPE.JSON_TYPE_ARRAY;
				} else {
					type = JSON_TYPE.JSON_TYPE_ERROR;
				}
			}
		}
		return type;
	}

}
