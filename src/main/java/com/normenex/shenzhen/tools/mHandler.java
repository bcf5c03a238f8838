/*
 * Base handler that turns network-failure message codes into a long toast on the given activity,
 * followed by a subclass callback. Codes 5, 7, 8 and 9 map to no network, stream exception,
 * network failure and timeout; any other code gets only the default handling.
 */
package com.normenex.shenzhen.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.shenzhen.R;

//Handler用于管理消息,UI操作 且  与 用户交互性等必须在UI线程中完成,若采用多线程时API要求在多线程中传递消息,以此来处理UI界面
public abstract class mHandler extends Handler {
	
	private Activity activity = null;

	/**
	 * The activity supplies the toast context and the strings, so it must be non-null before any
	 * of these codes arrive.
	 */
	public mHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			Toast.makeText(activity, activity.getString(R.string.nonet),
					Toast.LENGTH_LONG).show();
			apn_notexist();
			break;
		case 7:
			Toast.makeText(activity, activity.getString(R.string.netexception),
					Toast.LENGTH_LONG).show();
			stream_exception();
			break;
		case 8:
			Toast.makeText(activity, activity.getString(R.string.netfailture),
					Toast.LENGTH_LONG).show();
			network_error();
			break;
		case 9:
			Toast.makeText(activity, activity.getString(R.string.timeout),
					Toast.LENGTH_LONG).show();
			request_timeout();
			break;
		default:
			break;
		}
		// Every message, handled above or not, still goes on to the base handling.
		super.handleMessage(msg);
	}

	public abstract void apn_notexist();   // 抽象方法

	public abstract void stream_exception();

	public abstract void network_error();

	public abstract void request_timeout();
}
