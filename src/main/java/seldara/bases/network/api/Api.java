package seldara.bases.network.api;

/**
 * Api接口
 */
public interface Api {
    /**
     * 域名地址
     */
    String APP_DOMAIN = "http://apponline.example/";

    /**
     * 常用UA
     */
    String COMMON_UA_STR = "Mozilla/5.0 BiliDroid/5.15.0 (someone@mail.example)";
    /**
     * 请求成功code
     */
    String RequestSuccess = "0";


}
