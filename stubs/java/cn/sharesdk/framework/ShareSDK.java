/* Stand-in for the share SDK, which no registry serves: OnekeyShare.show hands what it was given to Android's share sheet (ACTION_SEND). */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
