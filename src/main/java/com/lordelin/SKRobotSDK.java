package com.lordelin;

/**
 * Java entry points into the native context library; every native method depends on the static
 * load below.
 */
public class SKRobotSDK
{
    public final static int TYPE_ONLYR = 0;
    public final static int TYPE_ALLRW = 1;
    /**
     * SKROBOT_RegContext returns this on success; any other value is an error code.
     */
    public final static int RB_SUCCESS = 1;
    /**
     * Top bit is set, so this int is negative.
     */
    public final static int ERROR_CONTEXTNAME = 0xE70001BF;
    public final static int ERROR_NULL = 0;

    public final static short CORE_AUTH = 10;
    public final static short SYSTEM_AUTH = 100;
    public final static short APP_AUTH = 150;
    public final static short DEFAULT_AUTH = 200;
    public final static short WEAK_AUTH = 240;

    static {
        // Runs once at class initialisation; a missing library throws UnsatisfiedLinkError and the
        // class cannot be used.
        System.load(System.getProperty("skrobot.lib", "/data/SKRobotPlatform/Core/Libs/libSKRobotSDK.so"));
    }

    public native boolean  SKROBOT_RegisterEvent(String context_name, Object o);
    public native void     SKROBOT_RemoveAllEvent();
    public native int      SKROBOT_RegContext(String context_name,int init_value, int max_value,String security);
    /**
     * len is passed separately, so it need not equal data.length.
     */
    public native boolean  SKROBOT_WriteContextData(String context_name,int len,byte[] data);
    public native boolean  SKROBOT_WriteContextString(String context_name,String str_data);
    public native boolean  SKROBOT_ReadContextData(String context_name,byte[] data);
    public native int      SKROBOT_GetContextMaxLen(String context_name);
    public native boolean  SKROBOT_RegContextServer(String server_name,String security,Object o);
    /**
     * PID is a short, so process IDs above 32767 cannot be passed.
     */
    public native String   SKROBOT_UseContextServer(String server_name,String server_data,String sender,short PID);

        /*
    SKROBOT_RegisterEvent
    use：java层使用该函数注册内存事件调用参数有两个(注意必须注册否则无法监听更新)
         回调函数返回void
    params：context_name 内存名称
            o 实现SKRobotContextEventInterface接口的任意一个实例
    return：boolean true 注册成功   false 注册失败
    ---------------------------------------------

    SKROBOT_RegContext
    use：java层使用该函数注册内存
    params：context_name 内存名称
            init_value 种子值
            max_value 保留值
            security 安全权限
    return：int 1注册成功 其他字段为失败编号

    ---------------------------------------------
    SKROBOT_WriteContextData
    SKROBOT_WriteContextString
    use：java层使用该函数向内存写值
    params：context_name 内存名称
           len 写入的值的大小
           data 写入的值
           str_data 写入的String值
    return：boolean true 写入成功   false 写入失败

    ---------------------------------------------
    SKROBOT_ReadContextData
    use：java层使用该函数读取内存值
    params：context_name 内存名称
            data 需要获取的byte数组
    return：boolean true 获取成功   false 获取失败

    ---------------------------------------------------------
    SKROBOT_GetContextMaxLen
    use：java层使用该函数获取内存最大长度
    params：context_name  内存名称
    return：int 返回内存值的最大长度
    ---------------------------------------------
    SKROBOT_RegContextServer
    注册从内存服务 第一个参数为服务名称 第三个为监听的对象
    use：java层注册一个从内存服务的函数
    params：server_name  从内存接口名称
    security:权限
    o:监听的对象
    return：　boolean true 注册成功   false 注册失败
    -------------------------------------------------------------
    SKROBOT_UseContextServer
    use：java层调用一个从内存服务的函数
    params：　server_name :服务名称
    server_data:服务数据
    sender:调用者
    PID:进程ID
    return：返回当前从内存服务执行的返回数据值
     */

}
