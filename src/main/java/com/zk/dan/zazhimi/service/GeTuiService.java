package com.zk.dan.zazhimi.service;

import com.igexin.sdk.PushService;

/**
 * The push service that PushManager.initialize starts for this app.
 */
public class GeTuiService extends PushService {
}
