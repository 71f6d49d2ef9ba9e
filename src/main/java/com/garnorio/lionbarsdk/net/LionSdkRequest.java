/*
 * executeAsync reads the wanted type from the listener's own class. EasyRequestVolley then fetches
 * the url, onProcess turns the body into that type, and onComplete hands it to the listener.
 */
package com.garnorio.lionbarsdk.net;

import com.easyframework.json.EasyJson;
import com.easyframework.net.EasyRequestVolley;
import com.easyframework.net.EasyRequestVolleyListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fetches a url and parses its JSON into the listener's type argument.
 */
public class LionSdkRequest {

    private String url;

    public LionSdkRequest(String url) {
        this.url = url;
    }

    public <T> void executeAsync(final LionSdkRequestListener<T> listener) {
        // The listener must be a class, usually anonymous, that directly implements
        // LionSdkRequestListener with a concrete type argument, as SdkMainActivity does with
        // ArrayList<AppInfoVo>. For a lambda or a raw implementation this is not a
        // ParameterizedType, and the cast throws.
        final Type type = ((ParameterizedType) listener.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        new EasyRequestVolley(0, url).executeAsync(null, new EasyRequestVolleyListener<T>() {
            @Override
            public T onProcess(String httpUrl, String data) {
                return (T) EasyJson.toBean(data, type);
            }

            @Override
            public void onComplete(String httpUrl, Object data) {
                listener.onComplete(httpUrl, (T) data);
            }
        });
    }
}
