/*
 * Under Robolectric, checks that the manifest-registered Application has already run onCreate, so
 * getInstance returns the environment's application and appVersion holds the manifest version, and
 * that StringValue's update URL and database path end as expected.
 */
package com.normenex.shenzhen.manager;

import static org.junit.Assert.*;

import com.normenex.shenzhen.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startsFromManifestAndGivesVersionToUpdateUrl() {
		NormenexApplication app = NormenexApplication.getInstance();
		assertSame(RuntimeEnvironment.getApplication(), app);
		assertEquals("1.0", app.appVersion);
		assertTrue(StringValue.updateUrl.endsWith("appname=shenzhen&platform=android&version=1.0"));
		assertTrue(StringValue.SQLFILE_PATH.endsWith("/LvrenData/4887/4887.guide.v8.8.8.sqlite"));
	}
}
