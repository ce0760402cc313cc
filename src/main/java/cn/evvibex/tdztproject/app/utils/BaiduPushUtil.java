/*
 * Every method here has an empty body, and isPushEnabled always returns false, so callers see push
 * as off and their calls change nothing.
 */
package cn.evvibex.tdztproject.app.utils;

import android.content.Context;

import java.util.List;

public class BaiduPushUtil {
	/**
	 * 开启百度推送
	 */
	public static void start(Context context){

	}

	/**
	 * 关闭百度推送
	 */
	public static void stop(Context context){}

	/**
	 * 百度推送是否可用
	 */
	public static boolean isPushEnabled(Context context){
		return false;
	}

	/**
	 * 设置百度推送标签
	 */
	public static void setTags(Context context, List tags){

	}

}
