/*
 * Holds the catalogue of the server's mobile endpoint URLs. Every method joins the static ip root
 * with a fixed path under /CreatorWorkshop/mobile/ and returns the result, so the string reflects
 * ip at the moment of the call and nothing is cached. The methods read no instance state, and the
 * private constructor plus getUrl keep callers on one shared instance. Several methods return the
 * same path under different names. A method's name also does not always match the path segment it
 * returns, so trace server calls by the returned string rather than by the name.
 */
package com.lormerel.lane.net;

public class RequestUrl {
	/**
	 * Set once, when the class loads, from the lane.server system property, falling back to the
	 * default when the property is unset. It is public, static and non-final, so it can be
	 * reassigned. The methods here read it on every call, so a reassignment affects every later
	 * URL. Each path begins with a slash, so a value ending in a slash would produce a doubled
	 * slash in every result.
	 */
	public static String ip=System.getProperty("lane.server", "http://m.service.example");

	
	/**
	 * 单例
	 * @return
	 */
	private static RequestUrl url;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 * Since no method reads instance fields, any instance would yield identical strings.
	 */
	public static RequestUrl getUrl() {
		if (url == null) {
			url = new RequestUrl();
		}
		return url;
	}
	/**
	 * Private, so instances come only from getUrl.
	 */
	private RequestUrl(){
		
	}
	
	/***************广告********************/
	
	
	/**
	 * 广告首页轮播图,参数：id 
	 * return :id	Integer --广告id    image	String--广告图片  adName	String--广告名称
	 * > details	String--广告详情地址
	 */	
	public String ad_listAds(){
		return ip+"/CreatorWorkshop/mobile/ad_listAds";
	}
	
	
	/**
	 * 广告详细,参数：id
	 * return :id Integer--广告编号 adName	String--广告名称 adDescription	String--广告描述
	 *  details	String--广告详细信息  > viewNumber	ViewNumber--浏览量 image	String--广告图片 type	Integer--广告类型
	 *  url	String--广告链接   startTime	Date--广告开始时间 endTime	Date--广告结束时间publishTime	Date--广告被发布时间
	 * abandoned	Boolean--是否作废
	 */	
	public String ad_detailOfAd(){
		return ip+"/CreatorWorkshop/mobile/ad_detailOfAd";
	}
	
	/***************联系人********************/
	
	/**
	 * 主动添加好友,参数：idType,id,friendId,friendIdType
	 * idType Integer,id Long,friendId Long,firendIdType Integer,备注reason String
	 * return new String("申请成功")
	 */	
	public String contacts_applyFriend(){
		return ip+"/CreatorWorkshop/mobile/contacts_applyFriend";
	}
	
	
	
	
	/***************用户登录********************/
	
	
	/**
	 * 用户登录(支持手机登录,邮箱登录 、用户名登录),不同用户的参数不同都需要（手机号码/邮箱/用户名，密码）
	 * password String--密码 email String--邮箱 telephone	String--手机 idType Integer--创客1/创客互助联盟200/投资人300/投资机构400/第三方500 name String--账号 token Integer--当前版本号 type Integer--手机类型（0-安卓 1-IOS）
	 *  JSON格式：  success  Boolean--true/false message String--信息，例如账号被禁用，密码错误等 name String--账号 id Long---账号id
	 *  idType Integer--  创客1/投资人300/投资机构400 token String--手机登录token arg1 Long--最新的好友消息id arg2 Long--最新的任务通知消息id arg3 Long--最新的客栈消息id
	 */	
	public String login(){

		// The method name omits the userEntry_ prefix that the returned path carries.
		return ip+"/CreatorWorkshop/mobile/userEntry_login";
	}
	
	
	
	/***************用户注册********************/
	
	
	/**
	 *用户注册,参数：eamil,password,name,phone
	 * success : Boolean  message: String
	 */	
	public String sign(){
		// Like login, this name omits the userEntry_ prefix found in the path.
		return ip+"/CreatorWorkshop/mobile/userEntry_sign";
	}
	
	
	/**
	 * 校验用户名,手机,参数:type 0--身份证  1--电话 .idCard String的身份证,telephone String的电话
	 * 成功：true 失败：false； 
	 */
	public String validatePhone(){

		return ip+"/CreatorWorkshop/mobile/userEntry_validatePhone";
	}
	
	/**
	 * 修改密码,参数idType Integer  id Long   original String 
	 * new1 String  new2 String 1表示成功，0、2表示失败
	 */
	public String modifyPassword(){
		// Targets the userEntry_modifyPassword path. ummodifyPassword below has the same
		// description but returns userManagement_modifyPassword, so the two are different
		// endpoints.
		return ip+"/CreatorWorkshop/mobile/userEntry_modifyPassword";
	}
	/**
	 * 修改密码,参数idType Integer  id Long   original String 
	 * new1 String  new2 String 1表示成功，0、2表示失败
	 */
	public String ummodifyPassword(){
		return ip+"/CreatorWorkshop/mobile/userManagement_modifyPassword";
	}
	
	
	
	/**
	 * 获得用户信息,参数：idType Integer id Long 
	 * return：name String--坚果名 personalInformation  PersonalInformation--用户头像，名字等 returnally  ReturnAlly--直接下线 indirectly  ReturnAlly--间接下线
	 */
	public String detailOfAccount(){
		// Returns exactly the same string as userManagement_detailOfAccount further down, so a
		// path change must be made in both.
		return ip+"/CreatorWorkshop/mobile/userManagement_detailOfAccount";
	}
	/**
	 * 社友互动---增加评论
	 * 参数：idType   id  toIdType  toId  content
	 * return：id: Long-- id
	 */
	public String addComment(){
		// Returns the same string as comment_addComment.
		return ip+"/CreatorWorkshop/mobile/comment_addComment";
	}
	/**
	 * 活动--获取评论
	 * 参数：id
	 * return： title  String--目标名称(动态id或者文章id) content String--内容 time Date--评论时间 idType Integer 3-创客微圈评论 7-Symbio活动评论 id Long 评论id(用户动态互动时等同于目标id)
	 */

	public String listComment(){
		// The path uses the plural comment_listComments, and comment_listComment returns the
		// identical string.
		return ip+"/CreatorWorkshop/mobile/comment_listComments";
	}

/****************************互动(点赞评论)****************************/
	/**
	 * 点赞
	 * 参数：   idType Integer  id  String  osdName String --点赞用户名称：
	 * return：id: Long-- id
	 */
	public String addGreat(){
		return ip+"/CreatorWorkshop/mobile/great_addGreat";
	}

	/**
	 * 获得活动列表,参数：id Long-- 0 不加载     estimateTime 
	 * return:id Long--创客活动id activityName	String--Symbio活动名称startTime	Date--开始时间  endTime	Date--结束时间
	 */
	public String listActivities(){
		// Returns the same string as activity_listActivities.
		return ip+"/CreatorWorkshop/mobile/activity_listActivities";
	}
	
	/**
	 * 获得Symbio活动详细,参数	id Long--
	 * return  id	Long--Symbio活动id         activityName String--活动名称  image	String--活动图片地址
	 * entrepreneurRelation  Array<EntrepreneurRelation>
	 * > idType	Integer--用户类型    id	Long--用户id  > relationName	String--解决方案名称
	 * startTime	Date--开始时间  endTime	Date--结束时间  description	String--描述  address	String--地址
	 * organizerName	String--组织者  sourceLocation	SourceLocation--地址  solutionDetails	String--解决方案介绍
	 * entreRequirementDetails	String--创客需求介绍  investorRequirementDetails	String--投资人需求介绍
	 */
	public String detailOfActivit(){
		// Returns the same string as activity_detailOfActivity.
		return ip+"/CreatorWorkshop/mobile/activity_detailOfActivity";
	}
	
	/**
	 * 增加Symbio活动,参数：idType  id description address activityName startTime	endTime solutionDetails entreRequirementDetails investorRequirementDetails
	 * return：new String--"申请成功"
	 */
	public String addActivity(){
		return ip+"/CreatorWorkshop/mobile/activity_addActivity";
	}
	
	
	/**
	 * 删除Symbio活动,参数：idType  Integer--0-创客 1-投资人 id  Long activityId  Long--Symbio活动id 0 不加载
	 * return：Boolean(是否删除成功) 
	 */
	public String deleteActivity(){
		return ip+"/CreatorWorkshop/mobile/activity_deleteActivity";
	}
	
	/**
	 * 根据相对当前位置,返回距离,参数：id	Long--circleCity的id  lat	Double--纬度  lon	Double--经度
	 * value	Double 城市表id 0 指定位置
	 */
	public String listByLocation(){
		// Returns the same string as activity_listByLocation.
		return ip+"/CreatorWorkshop/mobile/activity_listByLocation";
	}
	
	
	
	/***************Symbio活动********************/
	
	
	/**
	 * 获得Symbio活动列表,参数：	id	Long-- 0 不加载  estimateTime	Date--预计加载(用上拉刷新)
	 * return：	id	Long--Symbio活动id tag	String --标签 startTime	Date--开始时间
	 * endTime	Date--结束时间 
	 */
	public String activity_listActivities(){
		return ip+"/CreatorWorkshop/mobile/activity_listActivities";
	}
	
	/**
	 * 根据相对当前位置,返回距离,参数：	id	Long--circleCity的id estimateTime	Date--预加载(用上拉刷新)
	 * return:参照上边的返回 0 指定位置
	 */
	public String activity_listByLocation(){
		return ip+"/CreatorWorkshop/mobile/activity_listByLocation";
	}
	/**
	 * 获得Symbio活动详细,参数：id
	 * return  id	Long--Symbio活动id activityName	String--活动名称
	 *  image	String--活动图片地址 entrepreneurRelation	Array<EntrepreneurRelation>
	 * elationName	String--解决方案名称 startTime	Date--开始时间 endTime	Date--结束时间
	 *  description	String--描述 address	String--地址 organizerName	String--组织者 
	 * sourceLocation	SourceLocation--坐标  solutionDetails	String--解决方案介绍
	 * entreRequirementDetails	String--创客需求介绍 investorRequirementDetails	String--投资人需求介绍
	 */
	public String activity_detailOfActivity(){
		return ip+"/CreatorWorkshop/mobile/activity_detailOfActivity";
	}
	
	/**************社友互动***************************/
	
	/**
	 * 增加评论,参数：	idType  Integer id  toIdType  toId  content
	 * return:id: Long-- id
	 */
	public String comment_addComment(){
		return ip+"/CreatorWorkshop/mobile/comment_addComment";
	}
	
	
	/**
	 * 列出评论,参数：	id
	 * return:title  Integer--目标名称（动态id或者文章id） content String--内容 time Date--评论时间 
	 * idType Integer--类型 id	Long---评论id 
	 */
	public String comment_listComment(){
		return ip+"/CreatorWorkshop/mobile/comment_listComments";
	}
	
	
	/**************活动报名***************************/
	
	/**
	 * 报名参加活动,参数：	activityId ：创客活动id  idType: 用户类型 0-创客 1-投资人  id: 用户id
	 * information： 备注  name：姓名  phoneNumber: 电话号码
	 * 返回值  success: Boolean true || false  message: String  “报名成功” ||”报名失败”
	 *  
	 */
	public String applyJoinActivity(){
		// Returns the same string as joinActivity_applyJoinActivity.
		return ip+"/CreatorWorkshop/mobile/joinActivity_applyJoinActivity";
	}
	
	
	/**************项目列表***************************/
	
	
	/**
	 * 获取项目列表,参数：Long-- 0 不加载
	 * return:id Long--id  viewnumber	ViewNumber--热门程度  creator	_User--创建者用户名 creationTime	Date--创建时间
	 * valid	Boolean--是否合法项目
	 */
	public String project_listProjects(){
		return ip+"/CreatorWorkshop/mobile/project_listProjects";
	}
	
	
	/**
	 * 分类获取项目列表,参数：Long-- 0 不加载
	 * return:	与上面相同
	 */
	public String listByClassify(){
		return ip+"/CreatorWorkshop/mobile/project_listByClassify";
	}
	
	
	/**
	 * 获得项目详细,参数 id	String-- 项目id
	 *  return:id Long--编号 content	Map--内容 tag	String--价格阶段  state	Integer--项目状态   
	 */
	public String detailOfProject(){
		// Detail endpoints such as this one never carry the item id in the URL, since the method
		// takes no arguments; the id has to be sent with the request data.
		return ip+"/CreatorWorkshop/mobile/project_detailOfProject";
	}
	
	
	/**
	 * 根据创建者获取项目列表,参数:idType	String Integer--1-创客 200-投资人 id	Long
	 * return  id	Long--id content	Map--内容 tag	String--价格阶段 state	Integer--项目状态     
	 */
	public String project_listByPerson(){
		// The name says listByPerson, but the path segment is project_listByCreator.
		return ip+"/CreatorWorkshop/mobile/project_listByCreator";
	}
	
	
	/**
	 * 删除项目,参数 id	Long--项目id
	 * return   Boolean 
	 */
	public String project_deleteProject(){
		return ip+"/CreatorWorkshop/mobile/project_deleteProject";
	}
	
	
	/**
	 * 增加项目,参数 idType	Integer--1-创客 200-投资人 id	Long-- 0 不加载
	 * return:id  Long
	 */
	public String project_addProject(){
		return ip+"/CreatorWorkshop/mobile/project_addProject";
	}
	
	
	/**
	 * 修改项目, 参数 id	Long--项目id
	 * return: Boolean
	 */
	public String project_modifyProject(){
		return ip+"/CreatorWorkshop/mobile/project_modifyProject";
	}
	
	
	/************投资人********************************/
	
	/**
	 * 获得投资圈列表,参数:
	 * return：id	Long--投资圈id           name String--投资圈名字  descripotion	String--投资圈介绍
	 * logo	String-投资圈logo地址  coverImage	String--投资圈头部展示地址
	 *  specialWebLink	String--专属网页链接
	 */
	public String investorCircle_listInvestorCircles(){
		return ip+"/CreatorWorkshop/mobile/investorCircle_listInvestorCircles";
	}
	
	
	/**
	 * 获得投资圈信息,参数	id	Long--投资圈id
	 * return：id	Long--投资圈id  name	String--投资圈名字 description	String--投资圈介绍 logo	String--投资圈logo地址
	 * coverImage	String--投资圈头部展示地址 specialWebLink	String--专属网页链接 videoLink	String--视频链接 
	 */
	public String investorCircle_detailOfInvestorCircle(){
		return ip+"/CreatorWorkshop/mobile/investorCircle_detailOfInvestorCircle";
	}
	
	
	/**
	 * 根据相对当前位置,返回距离,参数：	lat	Double--纬度 lon	Double--经度
	 * return：加入的字段：城市名 distance	Double--距离 value	Double（已被关注的可忽略）
	 */
	public String investorCircle_listByCity(){
		return ip+"/CreatorWorkshop/mobile/investorCircle_listByCity";
	}
	
	
	/***************创新需求********************/
	
	/**
	 * 获得创新需求列表,参数	idType	Integer 创客类型  id	Long-- 0 不加载
	 * return:success	Boolean--true/false   viewNumber ViewNumber--浏览量
	 *  state	Integer--状态   creator	_User--用户 image	String--图片 type	Integer--创新需求类型（0-产品需求 1-属地招商 2-商务合作 3-团队招聘 4-创业专家） name	 String--标题  
	 */
	public String innovateDemand_listInnovateDemands(){
		return ip+"/CreatorWorkshop/mobile/innovateDemand_listInnovateDemands";
	}
	
	
	/**
	 * 获得创新需求详细,参数：	idType	Integer--0-创客 1-投资人  id	Long
	 * return：id	Long--id content	String--页面html  state	Integer--状态      
	 */
	public String innovateDemand_detailOfInnovateDemand(){
		return ip+"/CreatorWorkshop/mobile/innovateDemand_detailOfInnovateDemand";
	}
	
	
	/**
	 * 根据分类,返回创新需求列表,参数：	id	Long-- --一级需求 contactId-二级需求   third contactId-三级需求
	 * return：<InnovateDemands> id	Long--id  content	String--页面html state	Integer--状态 
	 *            返回：参照获得创新需求列表
	 */
	public String innovateDemand_listByClassify(){
		return ip+"/CreatorWorkshop/mobile/innovateDemand_listByClassify";
	}
	
	
	/**********企业展播*********************************/
	
	/**
	 * 获得企业展播列表
	 */
	public String enterpriseShow_listEnterpriseShows(){
		return ip+"/CreatorWorkshop/mobile/enterpriseShow_listEnterpriseShows";
	}
	
	
	/**
	 * 获得企业展播详细
	 */
	public String enterpriseShow_detailOfEnterpriseShow(){
		return ip+"/CreatorWorkshop/mobile/enterpriseShow_detailOfEnterpriseShow";
	}
	
	
	/**
	 * 增加企业展播
	 */
	public String enterpriseShow_addEnterpriseShow(){
		return ip+"/CreatorWorkshop/mobile/enterpriseShow_addEnterpriseShow";
	}
	
	
	/***************获得基地列表********************/
	
	
	/**
	 * 获得基地列表,参数：id
	 * return： id Long—id  name	String--基地名称  imageUrl	String--图片地址 viewnumber—浏览量 insertTime—插入时间
	 */
	public String baseLocation_listBaseLocations(){
		return ip+"/CreatorWorkshop/mobile/baseLocation_listBaseLocations";
	}
	
	
	/**
	 * 获得基地细节,参数：	id
	 * id		Long--基地id  insertTime	Date --插入时间 
	 * content	Map--内容:  name	String --名称  introduction	String --介绍 phoneNumber	String --电话号码  address	String --地址
	 * sourceLoaction	SourceLoaction --基地坐标422  sourceImage	String --基地图片 basePicture String-基地图片  deletion	Boolean --是否删除
	 * abandoned	Boolean --是否作废 viewnumber	ViewNumber --浏览量  voting ViewNumber—投票
	 */
	public String baseLocation_detailOfBaseLocation(){
		return ip+"/CreatorWorkshop/mobile/baseLocation_detailOfBaseLocation";
	}
	
	
	/**
	 * 分类获取，参数：	id	String  分类id
	 * return：id Long id  name	 String —名称 
	 */
	public String baseLocation_listByClassify(){
		return ip+"/CreatorWorkshop/mobile/baseLocation_listByClassify";
	}
	
	
	
	/***************获得线下活动列表********************/
	
	
	/**
	 * 获得线下活动列表,参数：	id
	 * return：	id	Long--id   activityName 	String--名称 image 	String--图片 time	Date--举办时间  place	String--举办地点
	 */
	public String outlineActivity_listOutlineActivities(){
		return ip+"/CreatorWorkshop/mobile/outlineActivity_listOutlineActivities";
	}
	
	
	/**
	 * 获得线下活动详细,参数：id
	 * return：activityName	String--活动名称  time	time--时间  place	String--地点
	 */
	public String outlineActivity_detailOfOutlineActivity(){
		return ip+"/CreatorWorkshop/mobile/outlineActivity_detailOfOutlineActivity";
	}
	
	/**
	 * 根据相对当前位置,返回距离,参数：lat	Double--纬度 lon	Double--经度
	 * return:	id	Long--id value	Double--距离 
	 */
	public String outlineActivity_listByLocation(){
		return ip+"/CreatorWorkshop/mobile/outlineActivity_listByLocation";
	}

	
	/***************资料设置********************/
	
	/**
	 * 修改资料,参数：	id	Long--用户id  idType	Integer--用户类型  information	JSONObject--JSON对象
	 * return：	[true] 成功，否则失败
	 */
	public String userManagement_modifyAccount(){
		// The path has a ByIdType suffix that the method name lacks, ending in
		// userManagement_modifyAccountByIdType.
		return ip+"/CreatorWorkshop/mobile/userManagement_modifyAccountByIdType";
	}
	
	/**
	 * 获得用户信息,参数idType　id Integer Long   " "
	 * return:name    String--坚果名    personalInformation     PersonalInformation--用户头像，名字等    returnally  ReturnAlly直接下线  
	 * indirectly   ReturnAlly--间接下线          
	 * ReturnAlly:undertake					String承接
	 * 		get								Double总收获
	 * 		one								Double第一天
	 * 		two								Double第二天
	 * 		three							Double第三天
	 * 		four							Double第四天
	 * 		five 							Double第五天
	 * 		six  							Double第六天
	 * 		seven							Double第七天
	 * PersonalInformation:birthday			Date生日
	 * 		follow							Array<long>关注的人
	 * 		vitality						Double活力值
	 * 		founder							String创始人
	 * 		place							String地区 
	 * 		specialInvestorCircle			Boolean--	是否绑定投资圈
	 * 		followee						account被关注的人
	 * 		name							String用户名字
	 * 		constellation					String--星座 用户登录后直接得到
	 * 		address							String--居住地址
	 * 		graduateSchool					String--毕业学校
	 * 		major							String--学习专业
	 * 		blog							String--博客链接
	 * 		vote							Integer--投票数量
	 * 		bloodType						String--血型      
	 * 		laneNumber           			Integer--    赞
	 * 		sex                     		Integer-- 0:女  1:男
	 * 		officialStartup       			Boolean--    是否是官方创客
	 *  	this             			object--用户
	 *  	gotItNumber                		Integer-- 赞
	 *  	commentNumber         			Integer--    评论数量
	 *  	score                 			Integer--    积分
	 *  	income                			Integer--		XX币  	 
	 */
	public String userManagement_detailOfAccount(){
		// Returns the same URL as detailOfAccount above.
		return ip+"/CreatorWorkshop/mobile/userManagement_detailOfAccount";
	}
	
	
	
	/***************导师				********************/
	
	
	/**
	 * 获取导师列表,参数：	id	Long-- 0 不加载estimateTime	
	 * return：	id	Long--导帅id  name	String--名字 position	String--职位 image	String--图片
	 * company	String--公司  tagFeild	String--行业标签   beWithOne	BeWithOne--创客与导师 paticipationNumber	Integer --参与人数
	 */
	public String tutor_listTutors(){
		return ip+"/CreatorWorkshop/mobile/tutor_listTutors";
	}
	
	
	/**
	 * 详细获取导师列表,参数	id	Long-- 0 不加载
	 * return：	id	Long--导帅id name	String名字  position	String--职位  company	String--公司领域  introduction	String--简介
	 * image	String--图片地址 officialPageAdress	String--官方地址 tagFeild	String --行业标签   advantages	String--优势
	 * beWithOnes	Array<BeWithOne> --创客与导师（内部与导师相关约见信息） idType	Integer --0-创客 1-投资人 id	Long
	 * content	Map --导师想约见的对象 address	String --见面地点   beWithName	String --创客名字  
	 * beWithTime	Date --约见时间  state	Integer --导师约见状态
	 */
	public String tutor_detailOfTutor(){
		return ip+"/CreatorWorkshop/mobile/tutor_detailOfTutor";
	}
	
	
	/**
	 * 根据相对当前位置,返回距离,参数：	id	Long--circleCity的id  lat	Double--纬度  lon	Double--经度
	 * value	Double 城市表id 0 指定位置
	 */
	public String tutor_listByCity(){
		return ip+"/CreatorWorkshop/mobile/tutor_listByCity";
	}

	/**
	 * 
	 * 上传图片
	 * @return
	 */
	public String picture_UploadPicture(){
		// The method name capitalises Upload, while the returned path segment is
		// picture_uploadPicture.
		return ip+"/CreatorWorkshop/mobile/picture_uploadPicture";
	}

	/**
	 * 融云
	 * @return
	 */
	public String chatAccount_detailOfChatAccount(){
		return ip + "/CreatorWorkshop/mobile/chatAccount_detailOfChatAccount";
	}
	/**
	 * 检查更新
	 * @return
	 */
	public String userEntry_getVersionNumber(){
		return ip + "/CreatorWorkshop/mobile/userEntry_getVersionNumber";
	}
	/**
	 * 获取token
	 * @return
	 */
	public String userEntry_getToken(){
		// Despite the userEntry_ name, the returned path segment is security_getToken.
		return ip + "/CreatorWorkshop/mobile/security_getToken";
	}
	/**
	 * 报名参加活动
	 * @return
	 */
	public String joinActivity_applyJoinActivity(){
		// Returns the same string as applyJoinActivity.
		return ip + "/CreatorWorkshop/mobile/joinActivity_applyJoinActivity";
	}
	/**
	 * 线下活动报名参加
	 * @return
	 */
	public String joinOutlineActivity_applyJoinOutlineActivity(){
		// Returns a separate path from joinActivity_applyJoinActivity, so the two cannot be
		// swapped.
		return ip + "/CreatorWorkshop/mobile/joinOutlineActivity_applyJoinOutlineActivity";
	}
	/**
	 * 添加联系投资人,参数：	contactInvestorIdType  Integer--0-创客 1-投资人   
	 * 							contactInvestorId  Long contactedInvestorIdType Integer--0-创客 1-投资人
	 * 							contactedInvestorId Long complete Boolean--是否一并得到投资人详细状况
	 * 		
	 * return ： 成功:complete = true 返回ReturnAlly线上下线对象	
	 */
	public String contactInvestor_addContactInvestor(){
		return ip + "/CreatorWorkshop/mobile/contactInvestor_addContactInvestor";
	}
	/**
	 * 第三方登陆
	 * 
	 * 成功：message  例如：success   success String --
	 * @return
	 */
	public String userEntry_otherPlatformlogin(){
		// The name has a lower-case l in Platformlogin, while the path segment is
		// userEntry_otherPlatformLogin.
		return ip + "/CreatorWorkshop/mobile/userEntry_otherPlatformLogin";
	}
	/**
	 * 获取匹配项目
	 * 参数   id                Long   --资源提供人id
	 * 		idType		     String ----资源提供人idType
	 * 		resourceDescription  String ----资源描述
	 * 		hourAmount  		Double--小时总量
	 * 		residualHour       Double--小时余量 
	 * 		
	 * 返回值  message
	 * @return
	 */
	public String project_getMatchProject(){
		return ip + "/CreatorWorkshop/mobile/project_getMatchProject";
	}
	
	
	/***************投票活动********************/
	
	/**
	 * 投票活动投票,参数： id voteName
	 * return success：true 成功,否则失败
	 */

	public String vote_addVote(){
		return ip+"/CreatorWorkshop/mobile/vote_addVote";
	}
	
	/***************投递简历********************/
	/**solicitationFor 应聘角色
	 * 投递简历,参数： name role telephone email []
	 * return success 成功,否则失败
	 */

	public String solicitationName_add(){
		return ip+"/CreatorWorkshop//mobile/solicitationName_add";
	}
}
