/*
 * Drives a 16-byte context named ctx: prints each update through an event callback, writes each
 * argument, reads the bytes back, then calls a handler answering with the current text.
 */
import com.lordelin.*;

public class ContextExample {
    static SKRobotSDK sdk = new SKRobotSDK();

    public static void main(String[] args) {
        System.out.println("register: " + sdk.SKROBOT_RegContext("ctx", 0, 16, ""));
        sdk.SKROBOT_RegisterEvent("ctx", (SKRobotContextEventInterface) (data, len, value) ->
                System.out.println("update " + value + ": " + new String(data)));
        for (String arg : args)
            System.out.println("write " + arg + ": " + sdk.SKROBOT_WriteContextString("ctx", arg));
        System.out.println("read: " + read());
        sdk.SKROBOT_RegContextServer("ctx", "", (SKRobotContextServerEventInterface) (name, pid) ->
                "got " + read());
        System.out.println("answer: " + sdk.SKROBOT_UseContextServer("ctx", "ping", "", (short) 1));
    }

    static String read() {
        byte[] data = new byte[16];
        sdk.SKROBOT_ReadContextData("ctx", data);
        // trim drops the zero bytes left after shorter text, since String.trim removes characters
        // up to space.
        return new String(data).trim();
    }
}
