// Stand-in for the XMod engine's API, which lives in the engine and is not available here. It
// holds no compiled-script cache and runs no mini web server.
package cn.dorbera.xmod.core;

public class XModAPI {

    public static void purgeCache(String path) {
    }

    // -1: the mini web server is not started
    public static int miniwebPort() {
        return -1;
    }
}
