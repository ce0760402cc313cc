/*
 * Wraps JPush SDK calls for one Context: stopping, resuming and querying push, and setting an
 * alias, tags or both. All three setters pass the same callback, which only writes the meaning of
 * the result code to the log. Callers therefore get no success or failure back.
 */
package cn.evvibex.tdztproject.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class LkJPushUtil {
	private static String TAG = LkJPushUtil.class.getSimpleName();
	private Context mContext; 
	/**
	 * Construct.
	 *
	 * @param ctx The context
	 */
	public LkJPushUtil(Context ctx) {
		this.mContext = ctx;
	}
	
	/**
	 * JPush SDK - 推送停止
	 * */
	public void sendStopPush(){
		JPushInterface.stopPush(mContext);
	}

	/**
	 * JPush SDK - 推送恢复
	 * */
	public void sendResumePush(){
		JPushInterface.resumePush(mContext);
	}
	
	/**
	 * JPush SDK - 获取推送停止状态
	 * */
	public boolean sendIsPushStopped() {
		return JPushInterface.isPushStopped(mContext);
	}
	
	/**
	 * JPush SDK - 单个设置别名
	 * @param alias 别名
	 * */
	public void sendSetAlias(String alias) {
		JPushInterface.setAlias(mContext, alias, mAliasCallback);
	}
	
	/**
	 * JPush SDK - 设置标签集合
	 * @param tags 标签
	 * */
	public void sendsetTags(Set<String> tags) {
		JPushInterface.setTags(mContext, tags, mAliasCallback);
	}
	
	/**
	 * JPush SDK - 别名与标签设置 - 推送给指定用户
	 * @param shop_id 指定别名
	 * */
	public void sendJPushTagAlias(String shop_id){
		// LinkedHashSet keeps tags in insertion order; here it only ever holds the one fixed tag.
		Set<String> tagSet = new LinkedHashSet<String>();
		// A null or empty shop_id only writes a log line and sends nothing to JPush, so no alias
		// or tag is set.
		if (TextUtils.isEmpty(shop_id)) {
			Log.i(TAG, "别名(商店ID)参数为空");
		} else {
			tagSet.add("ylwdwdpush_android");// 设置用于对用户分组设置的标签。
			JPushInterface.setAliasAndTags(mContext, shop_id, tagSet, mAliasCallback);
		}
	}
	
	/**
     * JPush SDK - 别名/标签设置 结果回调
     * */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			// Code 0 logs the same success text whichever setter made the call. Codes 6001 to 6008
			// each log a fixed description at info level, and any other code logs at error level
			// with the number.
			switch (code) {
				case 0:
					logs = "发送设置别名成功";
					Log.i(TAG, logs);
					break;
				case 6001:
					logs = "无效的设置，tag/alias 不应参数都为 null";
					Log.i(TAG, logs);
					break;
				case 6002:
					logs = "设置超时";
					Log.i(TAG, logs);
					break;
				case 6003:
					logs = "alias 字符串不合法:有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。";
					Log.i(TAG, logs);
					break;
				case 6004:
					logs = "alias超长。最多 40个字节:中文 UTF-8 是 3 个字节";
					Log.i(TAG, logs);
					break;
				case 6005:
					logs = "某一个 tag 字符串不合法:有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。";
					Log.i(TAG, logs);
					break;
				case 6006:
					logs = "某一个 tag 超长。一个 tag 最多 40个字节:中文 UTF-8 是 3 个字节";
					Log.i(TAG, logs);
					break;
				case 6007:
					logs = "tags 数量超出限制。最多 100个:这是一台设备的限制。一个应用全局的标签数量无限制。";
					Log.i(TAG, logs);
					break;
				case 6008:
					logs = "tag/alias 超出总长度限制。总长度最多 1K 字节";
					Log.i(TAG, logs);
					break;
				default:
					logs = "Failed with errorCode = " + code;
					Log.e(TAG, logs);
			}
		}
	};

}
