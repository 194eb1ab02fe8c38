/* Stand-in for the share SDK, which no registry serves: OnekeyShare.show hands what it was given to Android's share sheet (ACTION_SEND). */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
