/*
 * Stores the running Application in a static field and reads the manifest versionName at startup;
 * getInstance and appVersion stay null until onCreate runs.
 */
package com.normenex.shenzhen.manager;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * 应用入口, 由AndroidManifest注册
 */
public class NormenexApplication extends Application {
	private static NormenexApplication instance;

	// 应用版本号(清单中的versionName)
	public String appVersion;

	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, appVersion stays null and startup continues.
			e.printStackTrace();
		}
	}
}
