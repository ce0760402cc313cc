/*
 * Stores login state, user profile fields, gesture-password data, identity-check status and
 * balance strings in one private SharedPreferences file named by the caller. Each getter reads
 * with a fixed default. Each setter writes through one shared editor and commits at once, so the
 * value is on disk when the setter returns. The password is the exception: it lives only in an
 * instance field and is never read from the file.
 */
package cn.evvibex.tdztproject.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

	// SharePreferencedemo用到的key
	// 是否第一次打开应用
	private static final String ISFIRST = "is_first";
	// 是否已经登录
	private static final String ISLOGIN = "isLogin";
	// 是否记住密码
	private static final String ISREMPASS = "isRemPass";
	// 用户身份证批准状态
	private static final String fIdcardVerified = "is_fIdcardVerified";
	// 用户ID
	private static final String USER_ID = "userid";
	// 用户账号
	private static final String USER_ACCOUNT = "user_account";
	// 用户密码
	private static final String USER_PASSWORD = "user_password";
	// 用户令牌
	private static final String USER_TOKEN = "user_token";
	// 用户令牌过期时间
	private static final String USER_TOKENEXPTIME = "user_tokenexptime";
	private static final String gesturePassData = "gesturePassData";
	//关闭手势密码
	private static final String gestureColse = "close_gesture";

	//用户名
	private static final String userName = "userName";
	//用户sex
	private static final String userSex = "userSex";
	//用户头像
	private static final String userHead = "userHead";

	// 可提现金额
	private static final String fAvailAsset = "fAvailAsset";

	private static final String withDrawMoney = "withDrawMoney";

	private SharedPreferences sp;


	/**
	 * Created once in the constructor and reused by every setter, so any change left on it by one
	 * setter is written by the next commit.
	 */
	private SharedPreferences.Editor editor ;

	// 用户密码，只在内存中
	private String userPassword = "";


	/**
	 * SharePreferenceUtil构造函数
	 *
	 * @param context
	 *            上下文对象
	 * @param name
	 *            名称
	 */
	@SuppressLint("CommitPrefEdits")
	public SharePreferenceUtil(Context context, String name) {
		sp = context.getSharedPreferences(name,Context.MODE_PRIVATE);
		// The editor is kept rather than committed here, which is why the lint check for
		// uncommitted edits is suppressed.
		editor = sp.edit();
	}

	/** 获取关闭手势密码 */
	public boolean isGestureColse() {
		return sp.getBoolean(gestureColse, false);
	}
	/** 设置关闭手势密码 */
	public void setGestureColse(boolean isClose) {
		editor.putBoolean(gestureColse, isClose);
		editor.commit();
	}

	/** 是否第一次启动应用 */
	public boolean isFirst() {
		// Defaults to true, so a fresh install or cleared data counts as the first launch until
		// setFirst(false) is saved.
		return sp.getBoolean(ISFIRST, true);
	}
	/** 设置是否第一次启动应用 */
	public void setFirst(boolean isFirst) {
		editor.putBoolean(ISFIRST, isFirst);
		editor.commit();
	}

	/** 是否已经登录 */
	public boolean isLogin() {
		return sp.getBoolean(ISLOGIN, false);
	}
	/** 设置是否已经登录 */
	public void setLogin(boolean islogin){
		editor.putBoolean(ISLOGIN, islogin);
		editor.commit();
	}

	/** 设置用户ID */
	public void setUserID(long userID) {
		editor.putLong(USER_ID, userID);
		editor.commit();
	}
	/** 获取用户ID */
	public Long getUserID() {
		// The primitive long is boxed to Long on return, and 0 means no user ID has been saved.
		return sp.getLong(USER_ID, 0);
	}

	/** 设置用户Token */
	public void setUserToken(String userToken){
		editor.putString(USER_TOKEN , userToken);
		editor.commit();
	}
	/** 获取用户Token */
	public String getUserToken() {
		return sp.getString(USER_TOKEN, "");
	}

	/** 设置用户的Token过期时间 */
	public void setUserTokenexpTime(long userTokenExpTime){
		editor.putLong(USER_TOKENEXPTIME , userTokenExpTime);
		editor.commit();
	}
	/** 获取用户的Token过期时间 */
	public Long getUserTokenexpTime() {
		return sp.getLong(USER_TOKENEXPTIME, 0);
	}

	/** 设置用户账号 */
	public void setUserAccount(String userAccount) {
		editor.putString(USER_ACCOUNT, userAccount);
		editor.commit();
	}
	/** 获取用户账号 */
	public String getUserAccount() {
		return sp.getString(USER_ACCOUNT, "");
	}

	/** 设置用户密码：只留在内存中，不以明文写入文件，并清除以前存下的 */
	public void setUserPass(String userPassword) {
		// Only the in-memory copy changes. The remove then deletes any password stored under
		// USER_PASSWORD, so the file holds none after this call.
		this.userPassword = userPassword;
		editor.remove(USER_PASSWORD);
		editor.commit();
	}
	/** 获取用户密码 */
	public String getUserPass() {
		// This stays an empty string until setUserPass runs on this same instance.
		return userPassword;
	}
	
	
	/** 是否记住密码 */
	public boolean isRemPass() {
		return sp.getBoolean(ISREMPASS, false);
	}
	/** 设置是否记住密码 */
	public void setRemPass(boolean isRemPass){
		editor.putBoolean(ISREMPASS, isRemPass);
		editor.commit();
	}

	/** 获取手势密码数据 */
	public String getGesturePassData(){
		return sp.getString(gesturePassData, "");
	}
	/** 设置手势密码数据 */
	public void setGesturePassData(String PassData){
		editor.putString(gesturePassData, PassData);
		editor.commit();
	}

	/** 获取用户身份证审批状态 */
	public int getFIdcardVerified(){
		// Returns 0 when no status was ever saved; any other status value comes from the caller.
		return sp.getInt(fIdcardVerified, 0);
	}
	/** 设置用户身份证审批状态 */
	public void setFIdcardVerified(int status){
		editor.putInt(fIdcardVerified, status);
		editor.commit();
	}

	/** 获取可提现金额 */
	public String getFAvailAsset(){
		// Unlike the other string getters, this one defaults to "0" rather than an empty string,
		// so a missing amount reads as zero.
		return sp.getString(fAvailAsset, "0");
	}
	/** 设置可提现金额 */
	public void setFAvailAsset(String fAvailAsset){
		// The class name is needed because the parameter hides the key constant of the same name.
		editor.putString(SharePreferenceUtil.fAvailAsset, fAvailAsset);
		editor.commit();
	}

	/** 获取可提现金额 */
	public String getwithDrawMoney(){
		return sp.getString(withDrawMoney, "");
	}
	/** 设置可提现金额 */
	public void setwithDrawMoney(String money){
		editor.putString(withDrawMoney, money);
		editor.commit();
	}

	/** 获取用户头像 */
	public String getuserHead(){
		return sp.getString(userHead, "");
	}
	/** 设置用户头像 */
	public void setuserHead(String head){
		editor.putString(userHead, head);
		editor.commit();
	}

	/** 获取用户性別 */
	public String getUserSex(){
		return sp.getString(userSex, "");
	}

	/** 设置用户性別 */
	public void setUserSex(String sex){
		editor.putString(userSex, sex);
		editor.commit();
	}

	/** 获取用户昵称 */
	public String getUserName(){
		return sp.getString(userName, "");
	}

	/** 设置用户昵称 */
	public void setUserName(String name){
		editor.putString(userName, name);
		editor.commit();
	}
}
