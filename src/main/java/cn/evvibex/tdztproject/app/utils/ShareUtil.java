package cn.evvibex.tdztproject.app.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtil {
	/**
	 * 新浪微博分享
	 * @param content 内容
	 * @param path 图片
	 * @param listener 监听
	 */
	public static void sinaShare(String content,String path ,PlatformActionListener listener) {
		Platform.ShareParams sp = new Platform.ShareParams();
		// Null or whitespace-only content is left unset rather than sent as blank.
		if (content != null && !content.trim().equals("")){
			sp.setText(content);
		}
		if (path != null && !path.trim().equals("")){
			// Any path beginning with "http", which includes "https", is sent as an image URL.
			// Anything else is treated as a local file path.
			if (path.startsWith("http")){
				sp.setImageUrl(path);
			}else{
				sp.setImagePath(path);
			}
		}
		Platform WeiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
		WeiBo.setPlatformActionListener(listener);
		WeiBo.share(sp);
	}

	/**
	 * qq好友分享
	 * @param title 标题
	 * @param titleUrl // 分享跳转的网页
	 * @param content 内容
	 * @param path 图片
	 * @param listener 监听
	 */
	public static void qqShare(String title,String titleUrl,String content,String path ,PlatformActionListener listener) {
		Platform.ShareParams sp = new Platform.ShareParams();
		if (title != null && !title.trim().equals("")){
			sp.setTitle(title);
		}
		if (content != null && !content.trim().equals("")){
			sp.setText(content);
		}
		// Set even when null, unlike the other fields here.
		sp.setTitleUrl(titleUrl); // 分享跳转的网页
		if (path != null && !path.trim().equals("")){
			if (path.startsWith("http")){
				sp.setImageUrl(path);
			}else{
				sp.setImagePath(path);
			}
		}
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(listener);
		qq.share(sp);
	}

	/**
	 * qq空间分享
	 * @param title 标题
	 * @param titleUrl 分享跳转的网页
	 * @param content 内容
	 * @param path 图片
	 * @param site 分享的QQ空间的说说来自哪。（必须）
	 * @param siteUrl 分享的QQ空间的说说来自哪。要链接（必须）
	 * @param listener 监听
	 */
	public static void qqZoneShare(Context context,String title,String titleUrl,String content,String path,String site,
								   String siteUrl,PlatformActionListener listener){
		// Every field is set without a blank check. path always goes in as an image URL, so a
		// local file path is not turned into setImagePath here.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);   // 必须
		sp.setTitleUrl(titleUrl); // 分享跳转的网页
		sp.setText(content);
		sp.setImageUrl(path);
		sp.setSite(site); // 分享的QQ空间的说说来自哪。必须
		sp.setSiteUrl(siteUrl); // 分享的QQ空间的说说来自哪。必须

		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		qzone.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		qzone.share(sp);
	}

	/**
	 * 微信好友分享
	 * @param title 标题
	 * @param content 内容
	 * @param path 图片
	 * @param url 分享跳转的网页
	 * @param listener 监听
	 */
	public static void weChatShare(Context context,String title,String content,String path,String url,
								   PlatformActionListener listener){
		// path is always passed as an image URL. SHARE_WEBPAGE makes url the link target.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);   // 必须
		sp.setText(content);
		sp.setImageUrl(path);
		sp.setShareType(Platform.SHARE_WEBPAGE);

		sp.setUrl(url);
		Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
		weChat.setPlatformActionListener(listener);
		weChat.share(sp);
	}

	/**
	 * 微信朋友圈分享
	 * @param title 标题
	 * @param content 内容
	 * @param path 图片
	 * @param url 分享跳转的网页
	 * @param listener 监听
	 */
	public static void weChatMomentShare(Context context,String title,String content,String path,String url,
								   PlatformActionListener listener){
		Platform.ShareParams sp = new Platform.ShareParams();
		// Blank title, content and path are skipped as in sinaShare. The share is always sent as a
		// web page pointing at url.
		if (title != null && !title.trim().equals("")){
			sp.setTitle(title);
		}
		if (content != null && !content.trim().equals("")){
			sp.setText(content);
		}
		if (path != null && !path.trim().equals("")){
			if (path.startsWith("http")){
				sp.setImageUrl(path);
			}else{
				sp.setImagePath(path);
			}
		}

		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(url);
		Platform weChatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
		weChatMoment.setPlatformActionListener(listener);
		weChatMoment.share(sp);
	}

	/**
	 * 短信分享
	 * @param content 内容
	 * @param path 图片
	 * @param listener 监听
	 */
	public static void smmShare(Context context,String content,String path,
								PlatformActionListener listener){
		Platform.ShareParams sp = new Platform.ShareParams();
		if (content != null && !content.trim().equals("")){
			sp.setText(content);
		}
		// path is only ever taken as a local file; no "http" check is made here.
		if (path != null && !path.trim().equals("")){
			sp.setImagePath(path);
		}
		Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
		sms.setPlatformActionListener(listener);
		sms.share(sp);
	}

	/**
	 * 邮件分享
	 * @param title 标题
	 * @param content 内容
	 * @param path 图片
	 * @param listener 监听
	 */
	public static void emailShare(Context context,String title,String content,String path,
								  PlatformActionListener listener){
		Platform.ShareParams sp = new Platform.ShareParams();
		if (title != null && !title.trim().equals("")){
			sp.setTitle(title);
		}
		if (content != null && !content.trim().equals("")){
			sp.setText(content);
		}
		// As with SMS, the attachment must be a local path.
		if (path != null && !path.trim().equals("")){
			sp.setImagePath(path);
		}

		Platform email = ShareSDK.getPlatform(Email.NAME);
		email.setPlatformActionListener(listener);
		email.share(sp);
	}
}
