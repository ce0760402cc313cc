/*
 * Turns a raw server response into an error message for the named request. It returns an empty
 * string only when the response is a JSON object whose parsed model reports success.
 */
package cn.evvibex.tdztproject.app.utils;

import android.text.TextUtils;

import cn.evvibex.tdztproject.app.model.BaseRequestModel;

import com.alibaba.fastjson.JSON;

public class NetRequestUtil {

	/**
	 * Callers test the result for emptiness: any non-empty result is a ready-to-show message made
	 * of requestDesc, then "失败：", then the reason.
	 */
	public static String requestSuccessError(String response, String requestDesc){
		String result = "";

		if(!TextUtils.isEmpty(response)) {
			if(JsonUtil.getJSONType(response) == JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT) {
				try {
					BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
					if(model!= null && model.isSuccess()){
							return "";
					} else {
						if(!TextUtils.isEmpty(model.getMsg())){
							result = requestDesc + "失败：" + model.getMsg();
						} else {
							result = requestDesc + "失败：请求异常";
						}
					}
				} catch (Exception e){
					result = requestDesc + "失败：服务器数据异常";
				}
			} else {
				result = requestDesc + "失败：服务器数据异常";
			}
		} else {
			result = requestDesc + "失败：服务器请求异常";
		}

		return result;
	}

}
