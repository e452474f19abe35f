package cn.teldavel.symall.utils;

/**
 * Same Gson helpers as {@link cn.teldavel.symall.util.JsonUtil}, under the newer package.
 */
public class JsonUtil extends cn.teldavel.symall.util.JsonUtil {
}
