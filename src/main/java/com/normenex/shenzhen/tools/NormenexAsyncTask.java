/*
 * Background task base; its default work does nothing and returns null.
 */
package com.normenex.shenzhen.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object>{

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}
}
