/*
 * Central table of server addresses. Host settings and the base address come from JVM system
 * properties, with built-in defaults, and every API, resource and page address is built by
 * appending a fixed path to that base when the class loads. Other code reads these static fields
 * directly. Each derived address is computed once, so the base can only be changed through the
 * xxsy.baseUrl property before the class is first touched; reassigning baseUrl later leaves every
 * derived string unchanged.
 */
package com.alvator.xxsy.utils;

/**
 * Static fields initialize top to bottom, so baseUrl must stay declared above the fields that
 * concatenate it, or Java rejects the forward reference. An override of xxsy.baseUrl must end in a
 * slash because no suffix starts with one; for a base ending in app/, marketUrl becomes
 * app/companyInter/getMarketCompanyInter.dhtml.
 */
public final class ServerUrls {

	/**
	 * Taken from the xxsy.xmppHost system property when it is set, otherwise from the default; the
	 * field is non-final, so other code can reassign it.
	 */
	public static String serverIp = System.getProperty("xxsy.xmppHost", "192.168.1.49");
	/**
	 * Fixed value with no property override.
	 */
	public static String serverName = "localhost";
	/**
	 * The port is stored as a string, so a caller that needs a number must parse it.
	 */
	public static String serverPort = "5222";
	/** 基本地址 */
	public static String baseUrl = System.getProperty("xxsy.baseUrl", "http://api.example:8080/app/");

	/** Logo地址 */
	public static String reportLogoUrl = baseUrl + "resource/reportLogo/";

	/** 图片显示地址 */
	public static String industryIconUrl = baseUrl + "resource/industryIcon/";

	/** 股票信息 */
	public static String searchCompanyUrl = baseUrl + "companyInter/searchCompanyCompanyInter.dhtml";
	/** 关注股票 */
	public static final String attentionCompanyUrl = baseUrl + "companyInter/attentionCompanyCompanyInter.dhtml";
	/**
	 * Sibling of attentionCompanyUrl in the same companyInter group; both are final and fixed when
	 * the class loads.
	 */
	public static final String unAttentionCompanyUrl = baseUrl + "companyInter/unAttentionCompanyCompanyInter.dhtml";
	/** 公司个股信息 */
	public static final String companyInfoUrl = baseUrl + "companyInter/getCompanyInfoOneCompanyInter.dhtml";
	/** 管理层地址 */
	public static final String leaderUrl = baseUrl + "companyInter/getLeaderCompanyInter.dhtml";
	/** 拼图比价 - 估值比较接口 */
	public static final String valuationContrastChartUrl = baseUrl + "companyInter/getValuationContrastChartCompanyInter.dhtml";
	/** 股权结构 */
	public static final String ownershipStructureUrl = baseUrl + "companyInter/ownershipStructureCompanyInter.dhtml";
	/** 财务摘要 */
	public static final String financialSummaryUrl = baseUrl + "companyInter/getFinancialSummaryCompanyInter.dhtml";
	/** 首页 */
	public static final String homeIndexUrl = baseUrl + "companyInter/newAlvatorIndexCompanyInter.dhtml";
	/** 新闻 */
	public static final String companyNewsUrl = baseUrl + "companyInter/getCompanyNewsCompanyInter.dhtml";
	/** 新闻详情 */
	public static final String companyNewsDetailUrl = baseUrl + "companyInter/getCompanyNewsDetailCompanyInter.dhtml";
	/** 新闻评论 */
	public static final String addCommentUrl = baseUrl + "companyInter/addCommentCompanyInter.dhtml";
	/** 获取新闻评论 */
	public static final String commentUrl = baseUrl + "companyInter/getCommentCompanyInter.dhtml";
	/** 公告 */
	public static final String noticeUrl = baseUrl + "companyInter/getNoticeCompanyInter.dhtml";
	/** 根据代码获取研报 */
	public static final String reportBySecuCodeUrl = baseUrl + "companyInter/getReportBySecuCodeCompanyInter.dhtml";
	/**
	 * This WeChat endpoint is in the companyInter group, alongside wxByOrgIdUrl and
	 * weChatDetailUrl below.
	 */
	public static final String weChatUrl = baseUrl + "companyInter/getWeChatCompanyInter.dhtml";
	/** 根据机构id获取微信 */
	public static final String wxByOrgIdUrl = baseUrl + "companyInter/getWxByOrgIdCompanyInter.dhtml";
	/** 获取微信详情 */
	public static final String weChatDetailUrl = baseUrl + "companyInter/getWeChatDetailCompanyInter.dhtml";
	/** 研究报告路径 */
	public static final String allResearchReportUrl = baseUrl + "companyInter/getAllResearchReportCompanyInter.dhtml";
	/** 获取公告列表 */
	public static final String announcementListUrl = baseUrl + "companyInter/getAnnouncementListCompanyInter.dhtml";
	/** 获取研究报告详情 */
	public static final String researchReportDetailUrl = baseUrl + "companyInter/getResearchReportDetailCompanyInter.dhtml";
	/** 发现提醒 */
	public static final String tipsCountUrl = baseUrl + "foundInter/getTipsCountFoundInter.dhtml";
	/** 新股新债接口 */
	public static final String stockNewUrl = baseUrl + "foundInter/getStockNewFoundInter.dhtml";
	/** 定增分配 */
	public static final String fixedIncreaseDistributionUrl = baseUrl + "foundInter/getFixedIncreaseDistributionFoundInter.dhtml";
	/** 增发股东接口 */
	public static final String increaseShareUrl = baseUrl + "foundInter/getIncreaseShareFoundInter.dhtml";
	/** 交易类型变更接口 */
	public static final String tradingTypeChangeUrl = baseUrl + "foundInter/getTradingTypeChangeFoundInter.dhtml";
	/** 参与券商集合竞价交易 */
	public static final String joinBrokerTradingUrl = baseUrl + "foundInter/getJoinBrokerTradingFoundInter.dhtml";
	/**
	 * Part of the foundInter group, like tipsCountUrl and stockNewUrl above.
	 */
	public static final String schIncPlanUrl = baseUrl + "foundInter/getSchIncPlanFoundInter.dhtml";
	/** 获取大盘接口 */
	public static final String marketUrl = baseUrl + "companyInter/getMarketCompanyInter.dhtml";
	/**
	 * A separate endpoint from companyNewsUrl, in the same group.
	 */
	public static final String allCompanyNewsUrl = baseUrl + "companyInter/getAllCompanyNewsCompanyInter.dhtml";
	/** 意见反馈 */
	public static final String addFeedBackUrl = baseUrl + "systemInter/addFeedBackSystemInter.dhtml";
	/** 获取验证码 */
	public static final String pushValidateCodeUrl = baseUrl + "myInter/pushValidateCodeMyInter.dhtml";
	/** 用户注册 */
	public static final String userRegisterUrl = baseUrl + "myInter/userRegisterInterMyInter.dhtml";
	/**
	 * A myInter endpoint with its own path, separate from updateMyInfoUrl further down.
	 */
	public static final String updateInfoUrl = baseUrl + "myInter/updateInfoMyInter.dhtml";
	/** 用户登录 */
	public static final String userLoginUrl = baseUrl + "myInter/userLoginMyInter.dhtml";
	/** 发送找回密码邮件 */
	public static final String sendPwdEmailUrl = baseUrl + "myInter/sendPwdEmailMyInter.dhtml";
	/** 修改密码 */
	public static final String updateUserPwdUrl = baseUrl + "myInter/updateUserPwdMyInter.dhtml";
	/** 用户下线 */
	public static final String offlineUserUrl = baseUrl + "myInter/offlineUserMyInter.dhtml";
	/** 修改用户信息 */
	public static final String updateMyInfoUrl = baseUrl + "myInter/updateMyInfoMyInter.dhtml";
	/** 获取版本号 */
	public static final String versionUrl = baseUrl + "systemInter/getVersionSystemInter.dhtml";
	/** 根据股票代码获取股票详情 */
	public static final String secuDetailsUrl = baseUrl + "companyInter/getSecuDetailsCompanyInter.dhtml";
	/** 获取选股列表 */
	public static final String selStockPageUrl = baseUrl + "selStockPageInter/getSelStockPageSelStockPageInter.dhtml";
	/**
	 * The only address under the chanceInter path.
	 */
	public static final String chancePageUrl = baseUrl + "chanceInter/getChancePageChanceInter.dhtml";

	/**
	 * Unlike the .dhtml endpoints, this path has no suffix and no Inter group, but it is still
	 * rooted at baseUrl.
	 */
	public static String weChatShareUtilsUrl = baseUrl + "wXShareUtils";
	/**
	 * Built from the xxsy.weChatApiUrl property rather than baseUrl, so overriding the base
	 * address does not move the WeChat token endpoint.
	 */
	public static String weChatAccessTokenUrl = System.getProperty("xxsy.weChatApiUrl", "https://api.weixin.qq.com/") + "sns/oauth2/access_token";
	/**
	 * Reads the same property and default a second time; an override must end in a slash because
	 * the path is appended directly.
	 */
	public static String weChatUserInfoUrl = System.getProperty("xxsy.weChatApiUrl", "https://api.weixin.qq.com/") + "sns/userinfo";
	/** 获取我的关注置顶股票 */
	public static String topMyCompanyUrl = baseUrl + "companyInter/topMyCompanyCompanyInter.dhtml";
	/** 获取买入卖出订单列表 */
	public static String myStockOrderListUrl = baseUrl + "companyInter/myStockOrderListCompanyInter.dhtml";
	/** 获取财务摘要图表数据接口 */
	public static String financialSummaryChatUrl = baseUrl + "companyInter/getFinancialSummaryChatCompanyInter.dhtml";
	/**
	 * The plural changeRatios path here and the singular changeRatio path below are two different
	 * endpoints.
	 */
	public static String changeRatiosUrl = baseUrl + "companyInter/getChangeRatiosCompanyInter.dhtml";
	public static String changeRatioUrl = baseUrl + "companyInter/getChangeRatioCompanyInter.dhtml";
	/**
	 * The field name and the path spell the tab differently; only the string literal decides which
	 * endpoint is requested.
	 */
	public static String thirdIndexTabUrl = baseUrl + "companyInter/getTheThirdIndextTabCompanyInter.dhtml";
	/** 用户协议 */
	public static String protocolUrl = baseUrl + "selectStock/protocol.html";
	/** 免责声明 */
	public static String disclaimerUrl = baseUrl + "selectStock/disclaimer.html";
	/** 关于我们 */
	public static String aboutUsUrl = baseUrl + "selectStock/aboutUs.html";
	/** 帮助 */
	public static String helpUrl = baseUrl + "selectStock/help.html";
	/** 商务合作 */
	public static String collaborationUrl = baseUrl + "selectStock/collaboration.html";
	/** 获取交易状态 */
	public static String tradingStatusUrl = baseUrl + "systemInter/getTradingStatusSystemInter.dhtml";
}
