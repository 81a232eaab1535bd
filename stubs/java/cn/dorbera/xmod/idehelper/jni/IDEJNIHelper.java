// Stand-in, in Java, for the native IDE socket library (libidehelper), which is not available
// here. It listens on a free TCP port on all interfaces and reports clients as they connect; the
// IDE protocol spoken over the connection is the native library's and is not carried out here.
package cn.dorbera.xmod.idehelper.jni;

import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.model.ClientStateEvent;
import com.fenbevik.idehelperb.model.ServerAddressEvent;
import com.fenbevik.idehelperb.model.SocketPortEvent;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class IDEJNIHelper {

    private static ServerSocket serverSocket;

    public static synchronized void openSocketConnect() {
        final ServerSocket server;
        try {
            server = new ServerSocket(0);
        } catch (IOException e) {
            EventDispatcher.getInstance().post(new SocketPortEvent(-1));
            return;
        }
        serverSocket = server;
        int port = server.getLocalPort();
        // The address is known once the socket is bound; the port report, which checks for a
        // network address, comes last.
        EventDispatcher.getInstance().post(new ServerAddressEvent(server.getInetAddress().getHostAddress(), port));
        EventDispatcher.getInstance().post(new SocketPortEvent(port));
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        Socket client = server.accept();
                        EventDispatcher.getInstance().post(new ClientStateEvent(0));
                        client.close();
                    } catch (IOException e) {
                        if (!server.isClosed()) {
                            EventDispatcher.getInstance().post(new ClientStateEvent(-1));
                        }
                        return;
                    }
                }
            }
        });
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public static synchronized void closeSocketConnect() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
            }
            serverSocket = null;
        }
    }
}
