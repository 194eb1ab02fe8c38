/*
 * Holds the server address, the privacy page address and the status codes that responses are
 * compared with.
 */
package com.zk.dan.zazhimi.api;

public class ApiConstant {

    public static final String BASEURL = "https://android2026.magazine.example/";
    public static String ERROR_HTTPCODE = "2";
    public static final String PRIVATEURL = "https://www.magazine.example/yinsizhengce.html";

    public static String OK_HTTPCODE = "200";
}
