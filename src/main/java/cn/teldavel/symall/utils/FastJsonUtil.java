/*
 * Thin static wrappers over fastjson's JSON class that turn objects, lists and maps into JSON text
 * and back.
 */
package cn.teldavel.symall.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

/**
 * fastjson 转换工具
 */
public class FastJsonUtil {

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T toBean(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> List<T> toList(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    /**
     * json字符串转map
     */
    public static Map stringToMap(String text) {
        // The parsed JSONObject is returned as a raw Map, so nested values keep fastjson's own
        // types such as JSONObject or JSONArray.
        return JSON.parseObject(text);
    }

    public static String mapToString(Map map) {
        return JSON.toJSONString(map);
    }
}
