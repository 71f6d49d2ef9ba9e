// Stand-in for easyframework's request callback: onProcess runs off the main thread on the
// response body, onComplete on the main thread with what onProcess returned (null on failure).
package com.easyframework.net;

public interface EasyRequestVolleyListener<T> {

	T onProcess(String httpUrl, String data);

	void onComplete(String httpUrl, Object data);
}
