/*
 * Holds fixed strings shared across the app: the city name, where the local SQLite database lives,
 * and the service addresses for the home, more, tools and update pages. All of them are static
 * constants built once when the class first loads, so the update address reads the application
 * instance's version at that moment and that instance must be available by then.
 */
package com.normenex.shenzhen.tools;

import android.os.Environment;

import com.normenex.shenzhen.manager.NormenexApplication;

/**
 * 存放一些常用的固定的字符串
 */

public class StringValue {

	public static final String APPCITY="shenzhen";
	/**
	 * 底层数据存入的sqlite数据库的文件名称
	 */
	public static final String SQLITE_NAME="4887.guide.v8.8.8.sqlite";
	
	// 外部存储根目录下的数据目录
	public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LvrenData/4887";
	
	/**
	 * Joins the data directory and the database file name with a slash, so the database sits under
	 * external storage.
	 */
	public static final String SQLFILE_PATH = DATAPATH + "/" + SQLITE_NAME;
	
	/**
	 * 热门推荐首页的地址
	 */
	public static final String HOME_COMMONURL = "http://www.guide-api.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname=" + APPCITY + "&page=1";
	/**
	 * Sends the same city parameter as the home list, but asks for the top-list action.
	 */
	public static final String HOME_RECOMMENDURL = "http://www.guide-api.example/index.php?act=guideapi.getArticleTopList&appname=" + APPCITY + "&platform=ios&version=2.2";
	
	/**
	 * 其他更多页面的地址
	 */
	//更多（最新应用）url
	public static final String MORE_APPINFOSURL = "http://www.guide-api.example/index.php?act=guideapi.getMoreNewApps";
	
	/**
	 * 实用tool工具页面的地址
	 */
	//天气url
	public static final String TOOLS_WEATHERURL = "http://www.guide-api.example/index.php?act=guideapi.getWeather&key=101280601";
	//货币汇率换算url
	public static final String TOOLS_CURRENCYCONVERTERURL = "http://www.guide-api.example/index.php?act=guideapi.getExchangeRate";
	//提交意见的url
	public static final String TOOLS_SUBMITIDEARURL = "http://www.guide-api.example/guideapi/submitFeedback";
	
	//更新app
	public static final String updateUrl="http://www.guide-api.example/index.php?act=guideapi.checkAppUpdate&appname=" + APPCITY + "&platform=android&version=" + NormenexApplication.getInstance().appVersion;
	
	
}
