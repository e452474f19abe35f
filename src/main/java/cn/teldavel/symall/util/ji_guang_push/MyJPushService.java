package cn.teldavel.symall.util.ji_guang_push;

import cn.jpush.android.service.JCommonService;

/**
 * @Description: 自定义极光通知推送的服务类
 */
public class MyJPushService extends JCommonService {
}
