/* Stand-in for the share SDK, which no registry serves: OnekeyShare.show hands what it was given to Android's share sheet (ACTION_SEND). */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
