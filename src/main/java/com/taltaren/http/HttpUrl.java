/*
 * Base addresses; BASE_URL is the root every Api request resolves against.
 */
package com.taltaren.http;

public class HttpUrl {
    public static final String BASE_URL = "http://apponline.example/";
    public static final String BASE_IM = "http://image.example/";

}
