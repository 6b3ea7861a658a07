/*
 * Holds one public account's data and exposes it through BaseInfo, so generic code reads the name,
 * avatar and id from publicName, avatar and publicId. getBaseType and getTypeBySessionType convert
 * between the account type and a session type: type 1 pairs with 17, and every other value pairs
 * with 16 or the subscribe type. The nested classes hold int constants for follow,
 * message-receive, scope and account type values. The fields are nullable wrappers, filled by the
 * constructors or the setters.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.caldario.xixinbase.bean.BaseBean;
import com.caldario.xixinbase.listener.BaseInfo;

/**
 * 公众帐号
 *
 */
public class PublicAccountInfo extends BaseBean implements BaseInfo{
	
	
	private static final long serialVersionUID = 1308677671960841290L;
	
	public static final long PUBLICACCOUNT_PAIYIPAI_ID = 20925;
	
	/**
	 * A service account (type 1) gives 17, and any other non-null type, such as 2, gives 16. A
	 * null type makes the Integer unboxing in the comparison throw NullPointerException, which is
	 * caught, so the result is 0.
	 */
	@Override
	public int getBaseType() {
		try {
			// 按帐号类型换算会话类型
			return getType() == 1 ? 17 : 16;
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Reverses getBaseType: only 17 maps to the service type 1, and every other value, including 0
	 * and 16, maps to subscribe type 2. So a null type goes 0 and then back to 2.
	 */
	public  static final int getTypeBySessionType(int sessionType){
		return sessionType == 17 ? PublicAccountInfo.PublicAccountType.PUBLIC_ACCOUNT_TYPE_SERVICE : PublicAccountInfo.PublicAccountType.PUBLIC_ACCOUNT_TYPE_SUBSCRIBE; 
	}

	@Override
	public String getBaseName() {
		return getPublicName();
	}

	/**
	 * publicId is unboxed to long here, so a null publicId throws NullPointerException; unlike
	 * getBaseType, nothing catches it.
	 */
	@Override
	public long getBaseId() {
		return getPublicId();
	}

	@Override
	public String getBaseAvatar() {
		return getAvatar();
	}

	/**
	 * Writes publicId, not the id field, so getBaseId returns the value set here.
	 */
	@Override
	public void setBaseId(long id) {
		setPublicId(id);
	}
	
	/**
	 * 公众帐号关注类型
	 * 
	 *
	 */
	public static class FollowType{
		/**
		 * 小信默认关注
		 */
		public static final int FOLLOW_TYPE_GENERAL = 0;
		
		/**
		 * 全国用户关注
		 */
		public static final int FOLLOW_TYPE_NATION = 1;
		
		
		/**
		 * 学校用户关注
		 */
		public static final int FOLLOW_TYPE_SCHOOL = 2;
	}
	
	/**
	 * 公众帐号消息接收；
	 * 
	 *
	 */
	public static final class ReceiveMsgType{
		/**
		 * 接收消息
		 */
		public static final int TYPE_RECEIVE = 0;
		
		/**
		 * 屏蔽消息
		 */
		public static final int TYPE_REFUSE = 1;
	}
	
	/**
	 * 公众帐号范围
	 * 
	 *
	 */
	public static final class PublicAccountScope{
		/**
		 * 官方
		 */
		public static final int SCOPE_OFFICIAL = 1;
		
		/**
		 * 老师
		 */
		public static final int SCOPE_TEACHER = 2;
		
		/**
		 * 教授
		 */
		public static final int SCOPE_PROFESSOR = 3;
		
		/**
		 * 学校
		 */
		public static final int SCOPE_SCHOOL = 4;
		
		/**
		 * 机构
		 */
		public static final int SCOPE_INSTITUTION = 5;
		
		/**
		 * 政府
		 */
		public static final int SCOPE_GOVERNMENT = 6;
		
		/**
		 * 自媒体
		 */
		public static final int SCOPE_RESOURCE = 7;
		
		/**
		 * 报纸杂志
		 */
		public static final int SCOPE_NEWSPAPERS = 8;
		
		/**
		 * 应用
		 */
		public static final int SCOPE_APPLICATION = 9;
		
		/**
		 * 生活
		 */
		public static final int SCOPE_LIVES = 10;
		
		/**
		 * 娱乐;
		 */
		public static final int SCOPE_RECREATION = 11;
	}
	
	/**
	 * 公众帐号类型
	 * 
	 *
	 */
	public static class PublicAccountType
	{
		/**
		 * The only value getBaseType treats specially; any other stored type is reported as 16.
		 */
		public static final int PUBLIC_ACCOUNT_TYPE_SERVICE = 1;
		public static final int PUBLIC_ACCOUNT_TYPE_SUBSCRIBE = 2;
	}
	
	/**
	 * Leaves every field null.
	 */
	public PublicAccountInfo() {
		
	}

	/**
	 * Sets only the id field; publicId stays null, so getBaseId throws until setPublicId or
	 * setBaseId runs.
	 */
	public PublicAccountInfo(Long id) {
		this.id = id;
	}

	/**
	 * accountType is stored in type and msgStatus in msgStus; both int arguments are boxed, so
	 * those two fields are non-null after this constructor.
	 */
	public PublicAccountInfo(Long id, Long publicId, String publicName,
			String avatar, String scopes, int accountType, String introduce,
			int msgStatus, String menuJson, Long lastTime, Integer followType) 
	{
		this.id = id;
		this.publicId = publicId;
		this.publicName = publicName;
		this.avatar = avatar;
		this.scopes = scopes;
		this.type = accountType;
		this.introduce = introduce;
		this.msgStus = msgStatus;
		this.menuJson = menuJson;
		this.lastTime = lastTime;
		this.followType = followType;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPublicId() {
		return this.publicId;
	}

	public void setPublicId(Long publicId) {
		this.publicId = publicId;
	}

	public String getPublicName() {
		return this.publicName;
	}

	public void setPublicName(String publicName) {
		this.publicName = publicName;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getScopes() {
		return this.scopes;
	}

	public void setScopes(String scopes) {
		this.scopes = scopes;
	}

	/**
	 * May return null, a case getBaseType handles by catching the unboxing failure.
	 */
	public Integer getType() {
		return this.type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getIntroduce() {
		return this.introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public Integer getMsgStus() {
		return this.msgStus;
	}

	public void setMsgStus(Integer msgStus) {
		this.msgStus = msgStus;
	}

	public String getMenuJson() {
		return this.menuJson;
	}

	public void setMenuJson(String menuJson) {
		this.menuJson = menuJson;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}

	public Integer getFollowType() {
		return followType;
	}

	public void setFollowType(Integer followType) {
		this.followType = followType;
	}

	/**
	 * Separate from publicId, which the BaseInfo id methods use instead.
	 */
	private Long id;
	private Long publicId;
	private String publicName;
	private String avatar;
	/**
	 * Held as a String, while the PublicAccountScope values are ints.
	 */
	private String scopes;
	private Integer type;
	private String introduce;
	private Integer msgStus;
	private String menuJson;
	private Long lastTime;
	private Integer followType;
}
