/*
 * Unit tests fix the SDK's context contract by return values: registration and max-length lookup,
 * length-bounded writes and reads, update callbacks until removed, and one request handler per
 * context name.
 */
package com.lordelin;

import static org.junit.Assert.*;

import org.junit.Test;

public class SKRobotSDKTest {
    final SKRobotSDK sdk = new SKRobotSDK();

    @Test
    public void registersContext() {
        assertEquals(SKRobotSDK.RB_SUCCESS, sdk.SKROBOT_RegContext("reg", 0, 8, ""));
        assertEquals(8, sdk.SKROBOT_GetContextMaxLen("reg"));
        // Registering an existing name is expected to fail with ERROR_CONTEXTNAME, even with
        // another length.
        assertEquals(SKRobotSDK.ERROR_CONTEXTNAME, sdk.SKROBOT_RegContext("reg", 0, 4, ""));
        assertEquals(SKRobotSDK.ERROR_NULL, sdk.SKROBOT_GetContextMaxLen("none"));
    }

    @Test
    public void writesAndReadsBack() {
        sdk.SKROBOT_RegContext("rw", 0, 2, "");
        byte[] out = {0, 0, 5};
        assertTrue(sdk.SKROBOT_WriteContextData("rw", 2, new byte[] {7, 8, 9}));
        assertTrue(sdk.SKROBOT_ReadContextData("rw", out));
        // With max length 2 only bytes 7 and 8 are stored and read back, so out's third byte keeps
        // its 5.
        assertArrayEquals(new byte[] {7, 8, 5}, out);
        // Writes are expected to fail when the length exceeds the registered 2 or the data holds
        // fewer bytes than the length.
        assertFalse(sdk.SKROBOT_WriteContextData("rw", 3, new byte[3]));
        assertFalse(sdk.SKROBOT_WriteContextData("rw", 2, new byte[1]));
        assertTrue(sdk.SKROBOT_ReadContextData("rw", new byte[1]));
        assertFalse(sdk.SKROBOT_ReadContextData("none", out));
    }

    @Test
    public void hearsUpdatesUntilRemoved() {
        sdk.SKROBOT_RegContext("ev", 10, 4, "");
        StringBuilder heard = new StringBuilder();
        assertTrue(sdk.SKROBOT_RegisterEvent("ev", (SKRobotContextEventInterface)
                (data, len, value) -> heard.append(new String(data) + len + value)));
        assertFalse(sdk.SKROBOT_RegisterEvent("none", heard));
        sdk.SKROBOT_WriteContextString("ev", "hi");
        sdk.SKROBOT_RemoveAllEvent();
        sdk.SKROBOT_WriteContextString("ev", "no");
        // Expects one callback with data hi, length 2 and value 11.0; the write after
        // RemoveAllEvent adds nothing.
        assertEquals("hi211.0", heard.toString());
    }

    @Test
    public void callsServer() {
        sdk.SKROBOT_RegContext("srv", 0, 8, "");
        SKRobotContextServerEventInterface server = (name, pid) -> {
            byte[] req = new byte[3];
            sdk.SKROBOT_ReadContextData(name, req);
            return name + pid + new String(req);
        };
        assertTrue(sdk.SKROBOT_RegContextServer("srv", "", server));
        assertFalse(sdk.SKROBOT_RegContextServer("srv", "", server));
        // The handler reads the request abc back from the context and gets the short 42 as pid,
        // giving srv42abc.
        assertEquals("srv42abc", sdk.SKROBOT_UseContextServer("srv", "abc", "", (short) 42));
        assertNull(sdk.SKROBOT_UseContextServer("none", "", "", (short) 1));
    }
}
