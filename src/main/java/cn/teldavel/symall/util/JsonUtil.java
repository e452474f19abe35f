/*
 * Wraps one shared Gson instance. getData converts an already parsed object, such as a Map or
 * List, into a typed object. It does this by serializing the object to JSON and parsing the result
 * back against the given Type.
 */
package cn.teldavel.symall.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换工具
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 把接口返回的对象（Map、List等）转为指定类型，如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     */
    public static <T> T getData(Object data, Type type) {
        return gson.fromJson(gson.toJson(data), type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
