/*
 * Millisecond timeouts that OkhttpClientFactory reads when timeOut is not positive, plus constants
 * for retry count and retry delay.
 */
package seldara.bases.network.api;

public class RetrofitConfig {
    //call超时时间
    public static final long CONNECT_TIME_OUT = 10000L;
    public static final long READ_TIME_OUT = 10000L;
    public static final long WRITE_TIME_OUT = 10000L;
    //重连次数
    public static final int RETRY_COUNT = 3;
    //call重连间隔时间
    public static final long RETRY_DELAY_MILLS = 3000;
}
