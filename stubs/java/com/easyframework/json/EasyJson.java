// Stand-in for easyframework's JSON helper, over Gson.
package com.easyframework.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class EasyJson {

	public static Object toBean(String json, Type type) {
		return new Gson().fromJson(json, type);
	}
}
