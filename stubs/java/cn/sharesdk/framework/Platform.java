/* Stand-in for the share SDK, which no registry serves: OnekeyShare.show hands what it was given to Android's share sheet (ACTION_SEND). */
package cn.sharesdk.framework;

public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
